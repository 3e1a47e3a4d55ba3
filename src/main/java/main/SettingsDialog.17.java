package main;
import java.util.ArrayList;
import javafx.stage.Modality;
import javafx.stage.Stage;

/**
 * Exports the on-screen reports to .doc, .html, .xls or plain-text files. The report comes from
 * formatChoice and the file format from the chosen file's name.
 */
public abstract class SettingsDialog extends BaseForm  {
    /**
     * One formatter is shared by every export. Each value field's text goes through toDecimalComma
     * or toDecimalPoint before it is written. Label texts are written unconverted.
     */
    protected Formatting.DecimalStrings formatter = new Formatting.DecimalStrings();

    //EVENTS FUNCTION
    private void showExportDialog(Stage parentStage) {
        // savedFormats and savedExtensions are parallel lists. Entry i of one describes entry i of
        // the other, so both must be extended or reordered together. For example, index 2 pairs
        // xlsFilterDescription with "*.xls".
        ArrayList<String> savedFormats = new ArrayList<String>();
        savedFormats.add(docFilterDescription);
        savedFormats.add(htmlFilterDescription);
        savedFormats.add(xlsFilterDescription);
        savedFormats.add(txtFilterDescription);
        ArrayList<String> savedExtensions = new ArrayList<String>();
        savedExtensions.add("*.doc");
        savedExtensions.add("*.html");
        savedExtensions.add("*.xls");
        savedExtensions.add("*.txt");
        // The export button's own caption is passed as the dialog title.
        String selectedFile = this.showSaveFileDialog(parentStage, this.exportButton.getText(), "New", savedFormats, savedExtensions);
        // A null result means no file was chosen. The method returns before the writers are
        // replaced, so the previous writer instances stay as they were.
        if (selectedFile == null) {
            return;
        }
        // New writer objects are created for each export, so nothing added to the previous
        // instances ends up in this file.
        this.htmlWriter = new Exporters.HtmlWriter();
        this.excelWriter = new Exporters.ExcelWriter();
        this.wordWriter = new Exporters.WordWriter();
        // prepareExport runs only after the new writers are assigned, so it sees this export's
        // instances. Moving it above these assignments would change which instances it can reach.
        this.prepareExport();
        
        // the selected report decides the content, the file extension decides the writer
        switch (this.formatChoice.getSelectionModel().getSelectedIndex()) {
            // The first report delegates every format to helper methods.
            case 0: {
                // Matching uses the case-sensitive String.endsWith. "report.html" takes the HTML
                // branch, while "report.HTML" or "report.csv" falls through to plain text. The
                // same rule applies in every case below.
                if (selectedFile.endsWith(".doc")) {
                    this.exportFirstReportDoc(selectedFile);
                }
                else if (selectedFile.endsWith(".html")) {
                    this.exportFirstReportHtml(selectedFile);
                }
                else if (selectedFile.endsWith(".xls")) {
                    this.exportFirstReportXls(selectedFile);
                }
                else {
                    this.exportFirstReportTxt(selectedFile);
                }
                break;
            }
            // The second report is written inline as a title followed by twelve label/value pairs.
            // Rows four and five take their label from a choice box instead of a fixed label.
            case 1: {
                // Each format branch ends with break. Only one format is written per call, and the
                // later endsWith checks are skipped.
                if (selectedFile.endsWith(".doc")) {
                    try {
                        // The order of the addText calls is the order of the output. The title
                        // comes first, then label, value, label, value and so on.
                        this.wordWriter.create(selectedFile);
                        this.wordWriter.addText(this.secondReportTitle.getText());
                        this.wordWriter.addText(this.secondReportRowOneLabel.getText());
                        // useDecimalComma picks the separator for each value as it is written.
                        // Only the value fields are converted, never the labels or the title.
                        if (this.useDecimalComma) {
                            this.wordWriter.addText(this.formatter.toDecimalComma(this.secondReportRowOneValue.getText()));
                        }
                        else {
                            this.wordWriter.addText(this.formatter.toDecimalPoint(this.secondReportRowOneValue.getText()));
                        }
                        this.wordWriter.addText(this.secondReportRowTwoLabel.getText());
                        if (this.useDecimalComma) {
                            this.wordWriter.addText(this.formatter.toDecimalComma(this.secondReportRowTwoValue.getText()));
                        }
                        else {
                            this.wordWriter.addText(this.formatter.toDecimalPoint(this.secondReportRowTwoValue.getText()));
                        }
                        this.wordWriter.addText(this.secondReportRowThreeLabel.getText());
                        if (this.useDecimalComma) {
                            this.wordWriter.addText(this.formatter.toDecimalComma(this.secondReportRowThreeValue.getText()));
                        }
                        else {
                            this.wordWriter.addText(this.formatter.toDecimalPoint(this.secondReportRowThreeValue.getText()));
                        }
                        // getSelectedItem returns null when nothing is selected in the choice box,
                        // and that null is what addText receives as this row's label. The cast
                        // does not convert anything. An item that is not a String throws
                        // ClassCastException, which the catch below reports as a save error.
                        this.wordWriter.addText((String)this.secondReportRowFourChoice.getSelectionModel().getSelectedItem());
                        if (this.useDecimalComma) {
                            this.wordWriter.addText(this.formatter.toDecimalComma(this.secondReportRowFourValue.getText()));
                        }
                        else {
                            this.wordWriter.addText(this.formatter.toDecimalPoint(this.secondReportRowFourValue.getText()));
                        }
                        this.wordWriter.addText((String)this.secondReportRowFiveChoice.getSelectionModel().getSelectedItem());
                        if (this.useDecimalComma) {
                            this.wordWriter.addText(this.formatter.toDecimalComma(this.secondReportRowFiveValue.getText()));
                        }
                        else {
                            this.wordWriter.addText(this.formatter.toDecimalPoint(this.secondReportRowFiveValue.getText()));
                        }
                        this.wordWriter.addText(this.secondReportRowSixLabel.getText());
                        if (this.useDecimalComma) {
                            this.wordWriter.addText(this.formatter.toDecimalComma(this.secondReportRowSixValue.getText()));
                        }
                        else {
                            this.wordWriter.addText(this.formatter.toDecimalPoint(this.secondReportRowSixValue.getText()));
                        }
                        this.wordWriter.addText(this.secondReportRowSevenLabel.getText());
                        if (this.useDecimalComma) {
                            this.wordWriter.addText(this.formatter.toDecimalComma(this.secondReportRowSevenValue.getText()));
                        }
                        else {
                            this.wordWriter.addText(this.formatter.toDecimalPoint(this.secondReportRowSevenValue.getText()));
                        }
                        this.wordWriter.addText(this.secondReportRowEightLabel.getText());
                        if (this.useDecimalComma) {
                            this.wordWriter.addText(this.formatter.toDecimalComma(this.secondReportRowEightValue.getText()));
                        }
                        else {
                            this.wordWriter.addText(this.formatter.toDecimalPoint(this.secondReportRowEightValue.getText()));
                        }
                        this.wordWriter.addText(this.secondReportRowNineLabel.getText());
                        if (this.useDecimalComma) {
                            this.wordWriter.addText(this.formatter.toDecimalComma(this.secondReportRowNineValue.getText()));
                        }
                        else {
                            this.wordWriter.addText(this.formatter.toDecimalPoint(this.secondReportRowNineValue.getText()));
                        }
                        this.wordWriter.addText(this.secondReportRowTenLabel.getText());
                        if (this.useDecimalComma) {
                            this.wordWriter.addText(this.formatter.toDecimalComma(this.secondReportRowTenValue.getText()));
                        }
                        else {
                            this.wordWriter.addText(this.formatter.toDecimalPoint(this.secondReportRowTenValue.getText()));
                        }
                        this.wordWriter.addText(this.secondReportRowElevenLabel.getText());
                        if (this.useDecimalComma) {
                            this.wordWriter.addText(this.formatter.toDecimalComma(this.secondReportRowElevenValue.getText()));
                        }
                        else {
                            this.wordWriter.addText(this.formatter.toDecimalPoint(this.secondReportRowElevenValue.getText()));
                        }
                        this.wordWriter.addText(this.secondReportRowTwelveLabel.getText());
                        if (this.useDecimalComma) {
                            this.wordWriter.addText(this.formatter.toDecimalComma(this.secondReportRowTwelveValue.getText()));
                        }
                        else {
                            this.wordWriter.addText(this.formatter.toDecimalPoint(this.secondReportRowTwelveValue.getText()));
                        }
                        // Font and text colour are set only after all text has been added and just
                        // before save. The .doc output never receives a background colour, unlike
                        // .html and .xls.
                        this.wordWriter.setFont(this.fontFamily, this.fontSize);
                        // The int cast truncates each component toward zero, so 200.9 becomes 200.
                        // java.awt.Color rejects components outside 0..255 with
                        // IllegalArgumentException. The catch below reports that as a save error,
                        // and save is then never reached.
                        this.wordWriter.setTextColor(new java.awt.Color((int)this.textRed, (int)this.textGreen, (int)this.textBlue));
                        // save is the last step. Any exception thrown before it leaves this branch
                        // without save being called.
                        this.wordWriter.save();
                    }
                    catch (Exception ex) {
                        // Any exception in the block ends here, including one from the formatter
                        // or from a cast. The user sees errorTitle and fileSaveErrorMessage with
                        // the file path on its own line. The message has no owner window, and the
                        // method then continues to break.
                        this.showMessage(null, Modality.APPLICATION_MODAL, this.errorTitle, this.fileSaveErrorMessage + System.lineSeparator() + selectedFile);
                    }
                    break;
                }
                // The HTML branch writes the same sequence as the .doc branch. It also sets a
                // background colour before save.
                if (selectedFile.endsWith(".html")) {
                    try {
                        this.htmlWriter.create(selectedFile);
                        this.htmlWriter.addText(this.secondReportTitle.getText());
                        this.htmlWriter.addText(this.secondReportRowOneLabel.getText());
                        if (this.useDecimalComma) {
                            this.htmlWriter.addText(this.formatter.toDecimalComma(this.secondReportRowOneValue.getText()));
                        }
                        else {
                            this.htmlWriter.addText(this.formatter.toDecimalPoint(this.secondReportRowOneValue.getText()));
                        }
                        this.htmlWriter.addText(this.secondReportRowTwoLabel.getText());
                        if (this.useDecimalComma) {
                            this.htmlWriter.addText(this.formatter.toDecimalComma(this.secondReportRowTwoValue.getText()));
                        }
                        else {
                            this.htmlWriter.addText(this.formatter.toDecimalPoint(this.secondReportRowTwoValue.getText()));
                        }
                        this.htmlWriter.addText(this.secondReportRowThreeLabel.getText());
                        if (this.useDecimalComma) {
                            this.htmlWriter.addText(this.formatter.toDecimalComma(this.secondReportRowThreeValue.getText()));
                        }
                        else {
                            this.htmlWriter.addText(this.formatter.toDecimalPoint(this.secondReportRowThreeValue.getText()));
                        }
                        this.htmlWriter.addText((String)this.secondReportRowFourChoice.getSelectionModel().getSelectedItem());
                        if (this.useDecimalComma) {
                            this.htmlWriter.addText(this.formatter.toDecimalComma(this.secondReportRowFourValue.getText()));
                        }
                        else {
                            this.htmlWriter.addText(this.formatter.toDecimalPoint(this.secondReportRowFourValue.getText()));
                        }
                        this.htmlWriter.addText((String)this.secondReportRowFiveChoice.getSelectionModel().getSelectedItem());
                        if (this.useDecimalComma) {
                            this.htmlWriter.addText(this.formatter.toDecimalComma(this.secondReportRowFiveValue.getText()));
                        }
                        else {
                            this.htmlWriter.addText(this.formatter.toDecimalPoint(this.secondReportRowFiveValue.getText()));
                        }
                        this.htmlWriter.addText(this.secondReportRowSixLabel.getText());
                        if (this.useDecimalComma) {
                            this.htmlWriter.addText(this.formatter.toDecimalComma(this.secondReportRowSixValue.getText()));
                        }
                        else {
                            this.htmlWriter.addText(this.formatter.toDecimalPoint(this.secondReportRowSixValue.getText()));
                        }
                        this.htmlWriter.addText(this.secondReportRowSevenLabel.getText());
                        if (this.useDecimalComma) {
                            this.htmlWriter.addText(this.formatter.toDecimalComma(this.secondReportRowSevenValue.getText()));
                        }
                        else {
                            this.htmlWriter.addText(this.formatter.toDecimalPoint(this.secondReportRowSevenValue.getText()));
                        }
                        this.htmlWriter.addText(this.secondReportRowEightLabel.getText());
                        if (this.useDecimalComma) {
                            this.htmlWriter.addText(this.formatter.toDecimalComma(this.secondReportRowEightValue.getText()));
                        }
                        else {
                            this.htmlWriter.addText(this.formatter.toDecimalPoint(this.secondReportRowEightValue.getText()));
                        }
                        this.htmlWriter.addText(this.secondReportRowNineLabel.getText());
                        if (this.useDecimalComma) {
                            this.htmlWriter.addText(this.formatter.toDecimalComma(this.secondReportRowNineValue.getText()));
                        }
                        else {
                            this.htmlWriter.addText(this.formatter.toDecimalPoint(this.secondReportRowNineValue.getText()));
                        }
                        this.htmlWriter.addText(this.secondReportRowTenLabel.getText());
                        if (this.useDecimalComma) {
                            this.htmlWriter.addText(this.formatter.toDecimalComma(this.secondReportRowTenValue.getText()));
                        }
                        else {
                            this.htmlWriter.addText(this.formatter.toDecimalPoint(this.secondReportRowTenValue.getText()));
                        }
                        this.htmlWriter.addText(this.secondReportRowElevenLabel.getText());
                        if (this.useDecimalComma) {
                            this.htmlWriter.addText(this.formatter.toDecimalComma(this.secondReportRowElevenValue.getText()));
                        }
                        else {
                            this.htmlWriter.addText(this.formatter.toDecimalPoint(this.secondReportRowElevenValue.getText()));
                        }
                        this.htmlWriter.addText(this.secondReportRowTwelveLabel.getText());
                        if (this.useDecimalComma) {
                            this.htmlWriter.addText(this.formatter.toDecimalComma(this.secondReportRowTwelveValue.getText()));
                        }
                        else {
                            this.htmlWriter.addText(this.formatter.toDecimalPoint(this.secondReportRowTwelveValue.getText()));
                        }
                        this.htmlWriter.setFont(this.fontFamily, this.fontSize);
                        this.htmlWriter.setTextColor(new java.awt.Color((int)this.textRed, (int)this.textGreen, (int)this.textBlue));
                        // Only the .html and .xls writers receive the background colour. The same
                        // truncation and 0..255 rule applies as for the text colour.
                        this.htmlWriter.setBackgroundColor(new java.awt.Color((int)this.backgroundRed, (int)this.backgroundGreen, (int)this.backgroundBlue));
                        this.htmlWriter.save();
                    }
                    catch (Exception ex) {
                        this.showMessage(null, Modality.APPLICATION_MODAL, this.errorTitle, this.fileSaveErrorMessage + System.lineSeparator() + selectedFile);
                    }
                    break;
                }
                // The .xls branch writes the same sequence as .html, including the background
                // colour.
                if (selectedFile.endsWith(".xls")) {
                    try {
                        this.excelWriter.create(selectedFile);
                        this.excelWriter.addText(this.secondReportTitle.getText());
                        this.excelWriter.addText(this.secondReportRowOneLabel.getText());
                        if (this.useDecimalComma) {
                            this.excelWriter.addText(this.formatter.toDecimalComma(this.secondReportRowOneValue.getText()));
                        }
                        else {
                            this.excelWriter.addText(this.formatter.toDecimalPoint(this.secondReportRowOneValue.getText()));
                        }
                        this.excelWriter.addText(this.secondReportRowTwoLabel.getText());
                        if (this.useDecimalComma) {
                            this.excelWriter.addText(this.formatter.toDecimalComma(this.secondReportRowTwoValue.getText()));
                        }
                        else {
                            this.excelWriter.addText(this.formatter.toDecimalPoint(this.secondReportRowTwoValue.getText()));
                        }
                        this.excelWriter.addText(this.secondReportRowThreeLabel.getText());
                        if (this.useDecimalComma) {
                            this.excelWriter.addText(this.formatter.toDecimalComma(this.secondReportRowThreeValue.getText()));
                        }
                        else {
                            this.excelWriter.addText(this.formatter.toDecimalPoint(this.secondReportRowThreeValue.getText()));
                        }
                        this.excelWriter.addText((String)this.secondReportRowFourChoice.getSelectionModel().getSelectedItem());
                        if (this.useDecimalComma) {
                            this.excelWriter.addText(this.formatter.toDecimalComma(this.secondReportRowFourValue.getText()));
                        }
                        else {
                            this.excelWriter.addText(this.formatter.toDecimalPoint(this.secondReportRowFourValue.getText()));
                        }
                        this.excelWriter.addText((String)this.secondReportRowFiveChoice.getSelectionModel().getSelectedItem());
                        if (this.useDecimalComma) {
                            this.excelWriter.addText(this.formatter.toDecimalComma(this.secondReportRowFiveValue.getText()));
                        }
                        else {
                            this.excelWriter.addText(this.formatter.toDecimalPoint(this.secondReportRowFiveValue.getText()));
                        }
                        this.excelWriter.addText(this.secondReportRowSixLabel.getText());
                        if (this.useDecimalComma) {
                            this.excelWriter.addText(this.formatter.toDecimalComma(this.secondReportRowSixValue.getText()));
                        }
                        else {
                            this.excelWriter.addText(this.formatter.toDecimalPoint(this.secondReportRowSixValue.getText()));
                        }
                        this.excelWriter.addText(this.secondReportRowSevenLabel.getText());
                        if (this.useDecimalComma) {
                            this.excelWriter.addText(this.formatter.toDecimalComma(this.secondReportRowSevenValue.getText()));
                        }
                        else {
                            this.excelWriter.addText(this.formatter.toDecimalPoint(this.secondReportRowSevenValue.getText()));
                        }
                        this.excelWriter.addText(this.secondReportRowEightLabel.getText());
                        if (this.useDecimalComma) {
                            this.excelWriter.addText(this.formatter.toDecimalComma(this.secondReportRowEightValue.getText()));
                        }
                        else {
                            this.excelWriter.addText(this.formatter.toDecimalPoint(this.secondReportRowEightValue.getText()));
                        }
                        this.excelWriter.addText(this.secondReportRowNineLabel.getText());
                        if (this.useDecimalComma) {
                            this.excelWriter.addText(this.formatter.toDecimalComma(this.secondReportRowNineValue.getText()));
                        }
                        else {
                            this.excelWriter.addText(this.formatter.toDecimalPoint(this.secondReportRowNineValue.getText()));
                        }
                        this.excelWriter.addText(this.secondReportRowTenLabel.getText());
                        if (this.useDecimalComma) {
                            this.excelWriter.addText(this.formatter.toDecimalComma(this.secondReportRowTenValue.getText()));
                        }
                        else {
                            this.excelWriter.addText(this.formatter.toDecimalPoint(this.secondReportRowTenValue.getText()));
                        }
                        this.excelWriter.addText(this.secondReportRowElevenLabel.getText());
                        if (this.useDecimalComma) {
                            this.excelWriter.addText(this.formatter.toDecimalComma(this.secondReportRowElevenValue.getText()));
                        }
                        else {
                            this.excelWriter.addText(this.formatter.toDecimalPoint(this.secondReportRowElevenValue.getText()));
                        }
                        this.excelWriter.addText(this.secondReportRowTwelveLabel.getText());
                        if (this.useDecimalComma) {
                            this.excelWriter.addText(this.formatter.toDecimalComma(this.secondReportRowTwelveValue.getText()));
                        }
                        else {
                            this.excelWriter.addText(this.formatter.toDecimalPoint(this.secondReportRowTwelveValue.getText()));
                        }
                        this.excelWriter.setFont(this.fontFamily, this.fontSize);
                        this.excelWriter.setTextColor(new java.awt.Color((int)this.textRed, (int)this.textGreen, (int)this.textBlue));
                        this.excelWriter.setBackgroundColor(new java.awt.Color((int)this.backgroundRed, (int)this.backgroundGreen, (int)this.backgroundBlue));
                        this.excelWriter.save();
                    }
                    catch (Exception ex) {
                        this.showMessage(null, Modality.APPLICATION_MODAL, this.errorTitle, this.fileSaveErrorMessage + System.lineSeparator() + selectedFile);
                    }
                    break;
                }
                // For plain text there is no font, no colour and no save call. Each writeLine call
                // produces one line: the title, then a label, then its value, and so on. textFile
                // is declared inside the case braces, so case 2 can declare its own textFile under
                // the same name.
                Exporters.TextFileManager textFile = new Exporters.TextFileManager();
                try {
                    // create is called before open, both on the chosen path.
                    textFile.create(selectedFile);
                    textFile.open(selectedFile);
                    textFile.writeLine(this.secondReportTitle.getText());
                    textFile.writeLine(this.secondReportRowOneLabel.getText());
                    if (this.useDecimalComma) {
                        textFile.writeLine(this.formatter.toDecimalComma(this.secondReportRowOneValue.getText()));
                    }
                    else {
                        textFile.writeLine(this.formatter.toDecimalPoint(this.secondReportRowOneValue.getText()));
                    }
                    textFile.writeLine(this.secondReportRowTwoLabel.getText());
                    if (this.useDecimalComma) {
                        textFile.writeLine(this.formatter.toDecimalComma(this.secondReportRowTwoValue.getText()));
                    }
                    else {
                        textFile.writeLine(this.formatter.toDecimalPoint(this.secondReportRowTwoValue.getText()));
                    }
                    textFile.writeLine(this.secondReportRowThreeLabel.getText());
                    if (this.useDecimalComma) {
                        textFile.writeLine(this.formatter.toDecimalComma(this.secondReportRowThreeValue.getText()));
                    }
                    else {
                        textFile.writeLine(this.formatter.toDecimalPoint(this.secondReportRowThreeValue.getText()));
                    }
                    // As in the other formats, a missing selection hands null to writeLine for
                    // this row's label.
                    textFile.writeLine((String)this.secondReportRowFourChoice.getSelectionModel().getSelectedItem());
                    if (this.useDecimalComma) {
                        textFile.writeLine(this.formatter.toDecimalComma(this.secondReportRowFourValue.getText()));
                    }
                    else {
                        textFile.writeLine(this.formatter.toDecimalPoint(this.secondReportRowFourValue.getText()));
                    }
                    textFile.writeLine((String)this.secondReportRowFiveChoice.getSelectionModel().getSelectedItem());
                    if (this.useDecimalComma) {
                        textFile.writeLine(this.formatter.toDecimalComma(this.secondReportRowFiveValue.getText()));
                    }
                    else {
                        textFile.writeLine(this.formatter.toDecimalPoint(this.secondReportRowFiveValue.getText()));
                    }
                    textFile.writeLine(this.secondReportRowSixLabel.getText());
                    if (this.useDecimalComma) {
                        textFile.writeLine(this.formatter.toDecimalComma(this.secondReportRowSixValue.getText()));
                    }
                    else {
                        textFile.writeLine(this.formatter.toDecimalPoint(this.secondReportRowSixValue.getText()));
                    }
                    textFile.writeLine(this.secondReportRowSevenLabel.getText());
                    if (this.useDecimalComma) {
                        textFile.writeLine(this.formatter.toDecimalComma(this.secondReportRowSevenValue.getText()));
                    }
                    else {
                        textFile.writeLine(this.formatter.toDecimalPoint(this.secondReportRowSevenValue.getText()));
                    }
                    textFile.writeLine(this.secondReportRowEightLabel.getText());
                    if (this.useDecimalComma) {
                        textFile.writeLine(this.formatter.toDecimalComma(this.secondReportRowEightValue.getText()));
                    }
                    else {
                        textFile.writeLine(this.formatter.toDecimalPoint(this.secondReportRowEightValue.getText()));
                    }
                    textFile.writeLine(this.secondReportRowNineLabel.getText());
                    if (this.useDecimalComma) {
                        textFile.writeLine(this.formatter.toDecimalComma(this.secondReportRowNineValue.getText()));
                    }
                    else {
                        textFile.writeLine(this.formatter.toDecimalPoint(this.secondReportRowNineValue.getText()));
                    }
                    textFile.writeLine(this.secondReportRowTenLabel.getText());
                    if (this.useDecimalComma) {
                        textFile.writeLine(this.formatter.toDecimalComma(this.secondReportRowTenValue.getText()));
                    }
                    else {
                        textFile.writeLine(this.formatter.toDecimalPoint(this.secondReportRowTenValue.getText()));
                    }
                    textFile.writeLine(this.secondReportRowElevenLabel.getText());
                    if (this.useDecimalComma) {
                        textFile.writeLine(this.formatter.toDecimalComma(this.secondReportRowElevenValue.getText()));
                    }
                    else {
                        textFile.writeLine(this.formatter.toDecimalPoint(this.secondReportRowElevenValue.getText()));
                    }
                    textFile.writeLine(this.secondReportRowTwelveLabel.getText());
                    if (this.useDecimalComma) {
                        textFile.writeLine(this.formatter.toDecimalComma(this.secondReportRowTwelveValue.getText()));
                    }
                    else {
                        textFile.writeLine(this.formatter.toDecimalPoint(this.secondReportRowTwelveValue.getText()));
                    }
                }
                catch (Exception ex) {
                    this.showMessage(null, Modality.APPLICATION_MODAL, this.errorTitle, this.fileSaveErrorMessage + System.lineSeparator() + selectedFile);
                }
                // close sits outside the try, so it runs after both a complete write and a
                // reported failure. An exception thrown by close itself is not caught here and
                // leaves this method.
                textFile.close();
                break;
            }
            // The third report has eleven label/value pairs, one fewer than the second report.
            // Rows four and five are again labelled from choice boxes. Its .doc, .html and text
            // branches follow the same order and rules as the second report.
            case 2: {
                if (selectedFile.endsWith(".doc")) {
                    try {
                        this.wordWriter.create(selectedFile);
                        this.wordWriter.addText(this.thirdReportTitle.getText());
                        this.wordWriter.addText(this.thirdReportRowOneLabel.getText());
                        if (this.useDecimalComma) {
                            this.wordWriter.addText(this.formatter.toDecimalComma(this.thirdReportRowOneValue.getText()));
                        }
                        else {
                            this.wordWriter.addText(this.formatter.toDecimalPoint(this.thirdReportRowOneValue.getText()));
                        }
                        this.wordWriter.addText(this.thirdReportRowTwoLabel.getText());
                        if (this.useDecimalComma) {
                            this.wordWriter.addText(this.formatter.toDecimalComma(this.thirdReportRowTwoValue.getText()));
                        }
                        else {
                            this.wordWriter.addText(this.formatter.toDecimalPoint(this.thirdReportRowTwoValue.getText()));
                        }
                        this.wordWriter.addText(this.thirdReportRowThreeLabel.getText());
                        if (this.useDecimalComma) {
                            this.wordWriter.addText(this.formatter.toDecimalComma(this.thirdReportRowThreeValue.getText()));
                        }
                        else {
                            this.wordWriter.addText(this.formatter.toDecimalPoint(this.thirdReportRowThreeValue.getText()));
                        }
                        this.wordWriter.addText((String)this.thirdReportRowFourChoice.getSelectionModel().getSelectedItem());
                        if (this.useDecimalComma) {
                            this.wordWriter.addText(this.formatter.toDecimalComma(this.thirdReportRowFourValue.getText()));
                        }
                        else {
                            this.wordWriter.addText(this.formatter.toDecimalPoint(this.thirdReportRowFourValue.getText()));
                        }
                        this.wordWriter.addText((String)this.thirdReportRowFiveChoice.getSelectionModel().getSelectedItem());
                        if (this.useDecimalComma) {
                            this.wordWriter.addText(this.formatter.toDecimalComma(this.thirdReportRowFiveValue.getText()));
                        }
                        else {
                            this.wordWriter.addText(this.formatter.toDecimalPoint(this.thirdReportRowFiveValue.getText()));
                        }
                        this.wordWriter.addText(this.thirdReportRowSixLabel.getText());
                        if (this.useDecimalComma) {
                            this.wordWriter.addText(this.formatter.toDecimalComma(this.thirdReportRowSixValue.getText()));
                        }
                        else {
                            this.wordWriter.addText(this.formatter.toDecimalPoint(this.thirdReportRowSixValue.getText()));
                        }
                        this.wordWriter.addText(this.thirdReportRowSevenLabel.getText());
                        if (this.useDecimalComma) {
                            this.wordWriter.addText(this.formatter.toDecimalComma(this.thirdReportRowSevenValue.getText()));
                        }
                        else {
                            this.wordWriter.addText(this.formatter.toDecimalPoint(this.thirdReportRowSevenValue.getText()));
                        }
                        this.wordWriter.addText(this.thirdReportRowEightLabel.getText());
                        if (this.useDecimalComma) {
                            this.wordWriter.addText(this.formatter.toDecimalComma(this.thirdReportRowEightValue.getText()));
                        }
                        else {
                            this.wordWriter.addText(this.formatter.toDecimalPoint(this.thirdReportRowEightValue.getText()));
                        }
                        this.wordWriter.addText(this.thirdReportRowNineLabel.getText());
                        if (this.useDecimalComma) {
                            this.wordWriter.addText(this.formatter.toDecimalComma(this.thirdReportRowNineValue.getText()));
                        }
                        else {
                            this.wordWriter.addText(this.formatter.toDecimalPoint(this.thirdReportRowNineValue.getText()));
                        }
                        this.wordWriter.addText(this.thirdReportRowTenLabel.getText());
                        if (this.useDecimalComma) {
                            this.wordWriter.addText(this.formatter.toDecimalComma(this.thirdReportRowTenValue.getText()));
                        }
                        else {
                            this.wordWriter.addText(this.formatter.toDecimalPoint(this.thirdReportRowTenValue.getText()));
                        }
                        this.wordWriter.addText(this.thirdReportRowElevenLabel.getText());
                        if (this.useDecimalComma) {
                            this.wordWriter.addText(this.formatter.toDecimalComma(this.thirdReportRowElevenValue.getText()));
                        }
                        else {
                            this.wordWriter.addText(this.formatter.toDecimalPoint(this.thirdReportRowElevenValue.getText()));
                        }
                        // As for the second report, font and text colour come after the text. The
                        // .doc output gets no background colour.
                        this.wordWriter.setFont(this.fontFamily, this.fontSize);
                        this.wordWriter.setTextColor(new java.awt.Color((int)this.textRed, (int)this.textGreen, (int)this.textBlue));
                        this.wordWriter.save();
                    }
                    catch (Exception ex) {
                        this.showMessage(null, Modality.APPLICATION_MODAL, this.errorTitle, this.fileSaveErrorMessage + System.lineSeparator() + selectedFile);
                    }
                    break;
                }
                if (selectedFile.endsWith(".html")) {
                    try {
                        this.htmlWriter.create(selectedFile);
                        this.htmlWriter.addText(this.thirdReportTitle.getText());
                        this.htmlWriter.addText(this.thirdReportRowOneLabel.getText());
                        if (this.useDecimalComma) {
                            this.htmlWriter.addText(this.formatter.toDecimalComma(this.thirdReportRowOneValue.getText()));
                        }
                        else {
                            this.htmlWriter.addText(this.formatter.toDecimalPoint(this.thirdReportRowOneValue.getText()));
                        }
                        this.htmlWriter.addText(this.thirdReportRowTwoLabel.getText());
                        if (this.useDecimalComma) {
                            this.htmlWriter.addText(this.formatter.toDecimalComma(this.thirdReportRowTwoValue.getText()));
                        }
                        else {
                            this.htmlWriter.addText(this.formatter.toDecimalPoint(this.thirdReportRowTwoValue.getText()));
                        }
                        this.htmlWriter.addText(this.thirdReportRowThreeLabel.getText());
                        if (this.useDecimalComma) {
                            this.htmlWriter.addText(this.formatter.toDecimalComma(this.thirdReportRowThreeValue.getText()));
                        }
                        else {
                            this.htmlWriter.addText(this.formatter.toDecimalPoint(this.thirdReportRowThreeValue.getText()));
                        }
                        this.htmlWriter.addText((String)this.thirdReportRowFourChoice.getSelectionModel().getSelectedItem());
                        if (this.useDecimalComma) {
                            this.htmlWriter.addText(this.formatter.toDecimalComma(this.thirdReportRowFourValue.getText()));
                        }
                        else {
                            this.htmlWriter.addText(this.formatter.toDecimalPoint(this.thirdReportRowFourValue.getText()));
                        }
                        this.htmlWriter.addText((String)this.thirdReportRowFiveChoice.getSelectionModel().getSelectedItem());
                        if (this.useDecimalComma) {
                            this.htmlWriter.addText(this.formatter.toDecimalComma(this.thirdReportRowFiveValue.getText()));
                        }
                        else {
                            this.htmlWriter.addText(this.formatter.toDecimalPoint(this.thirdReportRowFiveValue.getText()));
                        }
                        this.htmlWriter.addText(this.thirdReportRowSixLabel.getText());
                        if (this.useDecimalComma) {
                            this.htmlWriter.addText(this.formatter.toDecimalComma(this.thirdReportRowSixValue.getText()));
                        }
                        else {
                            this.htmlWriter.addText(this.formatter.toDecimalPoint(this.thirdReportRowSixValue.getText()));
                        }
                        this.htmlWriter.addText(this.thirdReportRowSevenLabel.getText());
                        if (this.useDecimalComma) {
                            this.htmlWriter.addText(this.formatter.toDecimalComma(this.thirdReportRowSevenValue.getText()));
                        }
                        else {
                            this.htmlWriter.addText(this.formatter.toDecimalPoint(this.thirdReportRowSevenValue.getText()));
                        }
                        this.htmlWriter.addText(this.thirdReportRowEightLabel.getText());
                        if (this.useDecimalComma) {
                            this.htmlWriter.addText(this.formatter.toDecimalComma(this.thirdReportRowEightValue.getText()));
                        }
                        else {
                            this.htmlWriter.addText(this.formatter.toDecimalPoint(this.thirdReportRowEightValue.getText()));
                        }
                        this.htmlWriter.addText(this.thirdReportRowNineLabel.getText());
                        if (this.useDecimalComma) {
                            this.htmlWriter.addText(this.formatter.toDecimalComma(this.thirdReportRowNineValue.getText()));
                        }
                        else {
                            this.htmlWriter.addText(this.formatter.toDecimalPoint(this.thirdReportRowNineValue.getText()));
                        }
                        this.htmlWriter.addText(this.thirdReportRowTenLabel.getText());
                        if (this.useDecimalComma) {
                            this.htmlWriter.addText(this.formatter.toDecimalComma(this.thirdReportRowTenValue.getText()));
                        }
                        else {
                            this.htmlWriter.addText(this.formatter.toDecimalPoint(this.thirdReportRowTenValue.getText()));
                        }
                        this.htmlWriter.addText(this.thirdReportRowElevenLabel.getText());
                        if (this.useDecimalComma) {
                            this.htmlWriter.addText(this.formatter.toDecimalComma(this.thirdReportRowElevenValue.getText()));
                        }
                        else {
                            this.htmlWriter.addText(this.formatter.toDecimalPoint(this.thirdReportRowElevenValue.getText()));
                        }
                        // The .html output of the third report receives font, text colour and
                        // background colour before save.
                        this.htmlWriter.setFont(this.fontFamily, this.fontSize);
                        this.htmlWriter.setTextColor(new java.awt.Color((int)this.textRed, (int)this.textGreen, (int)this.textBlue));
                        this.htmlWriter.setBackgroundColor(new java.awt.Color((int)this.backgroundRed, (int)this.backgroundGreen, (int)this.backgroundBlue));
                        this.htmlWriter.save();
                    }
                    catch (Exception ex) {
                        this.showMessage(null, Modality.APPLICATION_MODAL, this.errorTitle, this.fileSaveErrorMessage + System.lineSeparator() + selectedFile);
                    }
                    break;
                }
                // For .xls, the third report is delegated to a helper method, unlike its inline
                // .doc, .html and text branches. Any error message for this format comes from that
                // method, not from this one.
                if (selectedFile.endsWith(".xls")) {
                    this.exportThirdReportXls(selectedFile);
                    break;
                }
                // This textFile is scoped to the case 2 block, separate from the one in case 1.
                Exporters.TextFileManager textFile = new Exporters.TextFileManager();
                try {
                    textFile.create(selectedFile);
                    textFile.open(selectedFile);
                    textFile.writeLine(this.thirdReportTitle.getText());
                    textFile.writeLine(this.thirdReportRowOneLabel.getText());
                    if (this.useDecimalComma) {
                        textFile.writeLine(this.formatter.toDecimalComma(this.thirdReportRowOneValue.getText()));
                    }
                    else {
                        textFile.writeLine(this.formatter.toDecimalPoint(this.thirdReportRowOneValue.getText()));
                    }
                    textFile.writeLine(this.thirdReportRowTwoLabel.getText());
                    if (this.useDecimalComma) {
                        textFile.writeLine(this.formatter.toDecimalComma(this.thirdReportRowTwoValue.getText()));
                    }
                    else {
                        textFile.writeLine(this.formatter.toDecimalPoint(this.thirdReportRowTwoValue.getText()));
                    }
                    textFile.writeLine(this.thirdReportRowThreeLabel.getText());
                    if (this.useDecimalComma) {
                        textFile.writeLine(this.formatter.toDecimalComma(this.thirdReportRowThreeValue.getText()));
                    }
                    else {
                        textFile.writeLine(this.formatter.toDecimalPoint(this.thirdReportRowThreeValue.getText()));
                    }
                    textFile.writeLine((String)this.thirdReportRowFourChoice.getSelectionModel().getSelectedItem());
                    if (this.useDecimalComma) {
                        textFile.writeLine(this.formatter.toDecimalComma(this.thirdReportRowFourValue.getText()));
                    }
                    else {
                        textFile.writeLine(this.formatter.toDecimalPoint(this.thirdReportRowFourValue.getText()));
                    }
                    textFile.writeLine((String)this.thirdReportRowFiveChoice.getSelectionModel().getSelectedItem());
                    if (this.useDecimalComma) {
                        textFile.writeLine(this.formatter.toDecimalComma(this.thirdReportRowFiveValue.getText()));
                    }
                    else {
                        textFile.writeLine(this.formatter.toDecimalPoint(this.thirdReportRowFiveValue.getText()));
                    }
                    textFile.writeLine(this.thirdReportRowSixLabel.getText());
                    if (this.useDecimalComma) {
                        textFile.writeLine(this.formatter.toDecimalComma(this.thirdReportRowSixValue.getText()));
                    }
                    else {
                        textFile.writeLine(this.formatter.toDecimalPoint(this.thirdReportRowSixValue.getText()));
                    }
                    textFile.writeLine(this.thirdReportRowSevenLabel.getText());
                    if (this.useDecimalComma) {
                        textFile.writeLine(this.formatter.toDecimalComma(this.thirdReportRowSevenValue.getText()));
                    }
                    else {
                        textFile.writeLine(this.formatter.toDecimalPoint(this.thirdReportRowSevenValue.getText()));
                    }
                    textFile.writeLine(this.thirdReportRowEightLabel.getText());
                    if (this.useDecimalComma) {
                        textFile.writeLine(this.formatter.toDecimalComma(this.thirdReportRowEightValue.getText()));
                    }
                    else {
                        textFile.writeLine(this.formatter.toDecimalPoint(this.thirdReportRowEightValue.getText()));
                    }
                    textFile.writeLine(this.thirdReportRowNineLabel.getText());
                    if (this.useDecimalComma) {
                        textFile.writeLine(this.formatter.toDecimalComma(this.thirdReportRowNineValue.getText()));
                    }
                    else {
                        textFile.writeLine(this.formatter.toDecimalPoint(this.thirdReportRowNineValue.getText()));
                    }
                    textFile.writeLine(this.thirdReportRowTenLabel.getText());
                    if (this.useDecimalComma) {
                        textFile.writeLine(this.formatter.toDecimalComma(this.thirdReportRowTenValue.getText()));
                    }
                    else {
                        textFile.writeLine(this.formatter.toDecimalPoint(this.thirdReportRowTenValue.getText()));
                    }
                    textFile.writeLine(this.thirdReportRowElevenLabel.getText());
                    if (this.useDecimalComma) {
                        textFile.writeLine(this.formatter.toDecimalComma(this.thirdReportRowElevenValue.getText()));
                    }
                    else {
                        textFile.writeLine(this.formatter.toDecimalPoint(this.thirdReportRowElevenValue.getText()));
                    }
                }
                catch (Exception ex) {
                    this.showMessage(null, Modality.APPLICATION_MODAL, this.errorTitle, this.fileSaveErrorMessage + System.lineSeparator() + selectedFile);
                }
                // As in case 1, close runs whether or not the write failed, and its own exceptions
                // are not caught.
                textFile.close();
                break;
            }
            // Reports four to eleven hand every format to helper methods. This method shows no
            // message for them, so any error reporting belongs to those methods.
            case 3: {
                if (selectedFile.endsWith(".doc")) {
                    this.init(selectedFile);
                    break;
                }
                if (selectedFile.endsWith(".html")) {
                    this.exportFourthReportHtml(selectedFile);
                    break;
                }
                if (selectedFile.endsWith(".xls")) {
                    this.exportFourthReportXls(selectedFile);
                    break;
                }
                this.exportFourthReportTxt(selectedFile);
                break;
            }
            case 4: {
                if (selectedFile.endsWith(".doc")) {
                    this.exportFifthReportDoc(selectedFile);
                    break;
                }
                if (selectedFile.endsWith(".html")) {
                    this.exportFifthReportHtml(selectedFile);
                    break;
                }
                if (selectedFile.endsWith(".xls")) {
                    this.exportFifthReportXls(selectedFile);
                    break;
                }
                this.exportFifthReportTxt(selectedFile);
                break;
            }
            case 5: {
                if (selectedFile.endsWith(".doc")) {
                    this.exportSixthReportDoc(selectedFile);
                    break;
                }
                if (selectedFile.endsWith(".html")) {
                    this.exportSixthReportHtml(selectedFile);
                    break;
                }
                if (selectedFile.endsWith(".xls")) {
                    this.exportSixthReportXls(selectedFile);
                    break;
                }
                this.exportSixthReportTxt(selectedFile);
                break;
            }
            case 6: {
                if (selectedFile.endsWith(".doc")) {
                    this.exportSeventhReportDoc(selectedFile);
                    break;
                }
                if (selectedFile.endsWith(".html")) {
                    this.exportSeventhReportHtml(selectedFile);
                    break;
                }
                if (selectedFile.endsWith(".xls")) {
                    this.exportSeventhReportXls(selectedFile);
                    break;
                }
                this.exportSeventhReportTxt(selectedFile);
                break;
            }
            case 7: {
                if (selectedFile.endsWith(".doc")) {
                    this.exportEighthReportDoc(selectedFile);
                    break;
                }
                if (selectedFile.endsWith(".html")) {
                    this.exportEighthReportHtml(selectedFile);
                    break;
                }
                if (selectedFile.endsWith(".xls")) {
                    this.exportEighthReportXls(selectedFile);
                    break;
                }
                this.exportEighthReportTxt(selectedFile);
                break;
            }
            case 8: {
                if (selectedFile.endsWith(".doc")) {
                    this.exportNinthReportDoc(selectedFile);
                    break;
                }
                if (selectedFile.endsWith(".html")) {
                    this.exportNinthReportHtml(selectedFile);
                    break;
                }
                if (selectedFile.endsWith(".xls")) {
                    this.exportNinthReportXls(selectedFile);
                    break;
                }
                this.exportNinthReportTxt(selectedFile);
                break;
            }
            case 9: {
                if (selectedFile.endsWith(".doc")) {
                    this.exportTenthReportDoc(selectedFile);
                    break;
                }
                if (selectedFile.endsWith(".html")) {
                    this.exportTenthReportHtml(selectedFile);
                    break;
                }
                if (selectedFile.endsWith(".xls")) {
                    this.exportTenthReportXls(selectedFile);
                    break;
                }
                this.exportTenthReportTxt(selectedFile);
                break;
            }
            case 10: {
                if (selectedFile.endsWith(".doc")) {
                    this.exportEleventhReportDoc(selectedFile);
                    break;
                }
                if (selectedFile.endsWith(".html")) {
                    this.exportEleventhReportHtml(selectedFile);
                    break;
                }
                if (selectedFile.endsWith(".xls")) {
                    this.exportEleventhReportXls(selectedFile);
                    break;
                }
                // The last case needs no break because control leaves the switch here anyway. A
                // case added after this one would need a break added here first.
                this.exportEleventhReportTxt(selectedFile);
            }
        }
    }
}
