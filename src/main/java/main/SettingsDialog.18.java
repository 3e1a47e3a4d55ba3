package main;
import javafx.stage.Modality;
import javafx.stage.Stage;

public abstract class SettingsDialog extends BaseForm {

    protected Formats.DecimalStrings formatter = new Formats.DecimalStrings();

    // Opens the export dialog for the selected category if its state is saved, otherwise warns.
    protected final void runSelectedAction(Stage owner) {
        // An index of -1 (nothing selected) or anything above 10 falls to default and does
        // nothing, with no warning shown. Each category is gated only by its own savedState flag.
        switch (categoryList.getSelectionModel().getSelectedIndex()) {
            case 0 -> {
                if (savedState0) {
                    showExportDialog(owner);
                } else {
                    showMessageDialog(null, Modality.APPLICATION_MODAL, warningTitle, warningMessage);
                }
            }
            case 1 -> {
                if (savedState1) {
                    showExportDialog(owner);
                } else {
                    showMessageDialog(null, Modality.APPLICATION_MODAL, warningTitle, warningMessage);
                }
            }
            case 2 -> {
                if (savedState2) {
                    showExportDialog(owner);
                } else {
                    showMessageDialog(null, Modality.APPLICATION_MODAL, warningTitle, warningMessage);
                }
            }
            case 3 -> {
                if (savedState3) {
                    showExportDialog(owner);
                } else {
                    showMessageDialog(null, Modality.APPLICATION_MODAL, warningTitle, warningMessage);
                }
            }
            case 4 -> {
                if (savedState4) {
                    showExportDialog(owner);
                } else {
                    showMessageDialog(null, Modality.APPLICATION_MODAL, warningTitle, warningMessage);
                }
            }
            case 5 -> {
                if (savedState5) {
                    showExportDialog(owner);
                } else {
                    showMessageDialog(null, Modality.APPLICATION_MODAL, warningTitle, warningMessage);
                }
            }
            case 6 -> {
                if (savedState6) {
                    showExportDialog(owner);
                } else {
                    showMessageDialog(null, Modality.APPLICATION_MODAL, warningTitle, warningMessage);
                }
            }
            case 7 -> {
                if (savedState7) {
                    showExportDialog(owner);
                } else {
                    showMessageDialog(null, Modality.APPLICATION_MODAL, warningTitle, warningMessage);
                }
            }
            case 8 -> {
                if (savedState8) {
                    showExportDialog(owner);
                } else {
                    showMessageDialog(null, Modality.APPLICATION_MODAL, warningTitle, warningMessage);
                }
            }
            case 9 -> {
                if (savedState9) {
                    showExportDialog(owner);
                } else {
                    showMessageDialog(null, Modality.APPLICATION_MODAL, warningTitle, warningMessage);
                }
            }
            case 10 -> {
                if (savedState10) {
                    showExportDialog(owner);
                } else {
                    showMessageDialog(null, Modality.APPLICATION_MODAL, warningTitle, warningMessage);
                }
            }
            default -> {
            }
        }
    }

    private void exportToFile(String pathName) {
        TextFiles.TextFileManager writer = new TextFiles.TextFileManager();
        try {
            // The file is reset before its path is set on the writer, and the appends below depend
            // on that order.
            writer.resetFile(pathName);
            writer.setFilePath(pathName);
            writer.appendLine(titleField.getText());
            writer.appendLine(subtitleField.getText());
            // Only fields A, C, E and G go through the formatter. B, D and F are written exactly
            // as typed.
            if (useGrouping) {
                writer.appendLine(formatter.groupedDecimal(fieldA.getText()));
            } else {
                writer.appendLine(formatter.localizedDecimal(fieldA.getText()));
            }
            writer.appendLine(fieldB.getText());
            if (useGrouping) {
                writer.appendLine(formatter.groupedDecimal(fieldC.getText()));
            } else {
                writer.appendLine(formatter.localizedDecimal(fieldC.getText()));
            }
            writer.appendLine(fieldD.getText());
            if (useGrouping) {
                writer.appendLine(formatter.groupedDecimal(fieldE.getText()));
            } else {
                writer.appendLine(formatter.localizedDecimal(fieldE.getText()));
            }
            writer.appendLine(fieldF.getText());
            if (useGrouping) {
                writer.appendLine(formatter.groupedDecimal(fieldG.getText()));
            } else {
                writer.appendLine(formatter.localizedDecimal(fieldG.getText()));
            }
            // Arrays y_values, left_endpoints and right_endpoints must be at least as long as
            // x_values. Otherwise indexing throws, the catch below shows the error dialog, and the
            // file keeps only the rows written before the failure.
            for (int i = 0; i < x_values.length; i++) {
                writer.appendLine(labelB.getText());
                // Row numbers start at 1 in the file, so index 0 is written as "1".
                writer.appendLine(String.valueOf(i + 1));
                writer.appendLine(labelC.getText());
                if (useGrouping) {
                    writer.appendLine(formatter.groupedDecimal(String.valueOf(x_values[i])));
                    writer.appendLine(labelD.getText());
                    writer.appendLine(formatter.groupedDecimal(String.valueOf(y_values[i])));
                    writer.appendLine(labelE.getText());
                    writer.appendLine(formatter.groupedDecimal(String.valueOf(left_endpoints[i])));
                    writer.appendLine(labelF.getText());
                    writer.appendLine(formatter.groupedDecimal(String.valueOf(right_endpoints[i])));
                } else {
                    writer.appendLine(formatter.localizedDecimal(String.valueOf(x_values[i])));
                    writer.appendLine(labelD.getText());
                    writer.appendLine(formatter.localizedDecimal(String.valueOf(y_values[i])));
                    writer.appendLine(labelE.getText());
                    writer.appendLine(formatter.localizedDecimal(String.valueOf(left_endpoints[i])));
                    writer.appendLine(labelF.getText());
                    writer.appendLine(formatter.localizedDecimal(String.valueOf(right_endpoints[i])));
                }
                writer.appendLine("");
            }
        } catch (Exception ex) {
            // The failing path goes on its own line under the prefix, so the user can see which
            // file was affected.
            showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle, errorPrefix + System.lineSeparator() + pathName);
        }
        // This sits outside the try, so the writers are closed both after a full write and after a
        // caught failure.
        writer.closeWriters();
    }

    private void writeReport(String pathName) {
        try {
            // The header and row layout below matches exportToFile line for line. A change to one
            // should be made to the other so both outputs keep the same shape.
            report.startReport(pathName);
            report.writeLine(titleField.getText());
            report.writeLine(subtitleField.getText());
            if (useGrouping) {
                report.writeLine(formatter.groupedDecimal(fieldA.getText()));
            } else {
                report.writeLine(formatter.localizedDecimal(fieldA.getText()));
            }
            report.writeLine(fieldB.getText());
            if (useGrouping) {
                report.writeLine(formatter.groupedDecimal(fieldC.getText()));
            } else {
                report.writeLine(formatter.localizedDecimal(fieldC.getText()));
            }
            report.writeLine(fieldD.getText());
            if (useGrouping) {
                report.writeLine(formatter.groupedDecimal(fieldE.getText()));
            } else {
                report.writeLine(formatter.localizedDecimal(fieldE.getText()));
            }
            report.writeLine(fieldF.getText());
            if (useGrouping) {
                report.writeLine(formatter.groupedDecimal(fieldG.getText()));
            } else {
                report.writeLine(formatter.localizedDecimal(fieldG.getText()));
            }
            for (int i = 0; i < x_values.length; i++) {
                report.writeLine(labelB.getText());
                report.writeLine(String.valueOf(i + 1));
                report.writeLine(labelC.getText());
                if (useGrouping) {
                    report.writeLine(formatter.groupedDecimal(String.valueOf(x_values[i])));
                    report.writeLine(labelD.getText());
                    report.writeLine(formatter.groupedDecimal(String.valueOf(y_values[i])));
                    report.writeLine(labelE.getText());
                    report.writeLine(formatter.groupedDecimal(String.valueOf(left_endpoints[i])));
                    report.writeLine(labelF.getText());
                    report.writeLine(formatter.groupedDecimal(String.valueOf(right_endpoints[i])));
                } else {
                    report.writeLine(formatter.localizedDecimal(String.valueOf(x_values[i])));
                    report.writeLine(labelD.getText());
                    report.writeLine(formatter.localizedDecimal(String.valueOf(y_values[i])));
                    report.writeLine(labelE.getText());
                    report.writeLine(formatter.localizedDecimal(String.valueOf(left_endpoints[i])));
                    report.writeLine(labelF.getText());
                    report.writeLine(formatter.localizedDecimal(String.valueOf(right_endpoints[i])));
                }
                report.writeLine("");
            }
            // The text field, text colour and background are written only after all rows, so they
            // follow the data in the report.
            report.writeField(textTitle, textValue);
            // The (int) casts drop any fractional part, so 200.9 becomes 200. java.awt.Color
            // rejects components outside 0 to 255 with IllegalArgumentException, which the catch
            // reports as a write error.
            report.writeColor(new java.awt.Color((int) textRed, (int) textGreen, (int) textBlue));
            report.setBackground(new java.awt.Color((int) backgroundRed, (int) backgroundGreen, (int) backgroundBlue));
            // finishReport is reached only when every earlier step succeeded. After a caught
            // exception it is not called.
            report.finishReport();
        } catch (Exception ex) {
            showMessageDialog(null, Modality.APPLICATION_MODAL, errorTitle, errorPrefix + System.lineSeparator() + pathName);
        }
    }
}
