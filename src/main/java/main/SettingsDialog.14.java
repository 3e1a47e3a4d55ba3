package main;

import javafx.event.ActionEvent;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.input.KeyEvent;

public abstract class SettingsDialog extends BaseForm {
    private boolean pendingLabel = false;
    private boolean pendingReload = false;
    private boolean isEscaping = false;
    protected Helpers.DecimalStrings formatter = new Helpers.DecimalStrings();
    private Label pageCountLabel = new Label();

    // apply the single selected list entry to the current mode and show it on the button.
    private void applySelection(ListView listview, Button button) {
        // Acts only when exactly one entry is selected; with none, or with several, the button is
        // cleared below instead.
        if ((listview.getSelectionModel().getSelectedItems().size()) == 1) {
            // The mode index picks which of the eleven page spinners supplies the number. An index
            // outside 0..10, such as -1 when no mode is selected, hits the default and fills
            // nothing, but the button text below is still set.
            switch (modeSelector.getSelectionModel().getSelectedIndex()) {
                case 0:
                    // The entry text gets a leading "*" because populateList strips the first
                    // character of each stored entry for display. The spinner's editor text goes
                    // through cleanDecimal rather than the spinner value, so a typed but
                    // uncommitted number is the one used.
                    fillFormFromSettings("*" + ((String) (listview.getSelectionModel().getSelectedItem())), formatter.cleanDecimal(spinner0.getEditor().getText()), listview.getSelectionModel().getSelectedIndex());
                    break;
                case 1:
                    fillFormFromSettings("*" + ((String) (listview.getSelectionModel().getSelectedItem())), formatter.cleanDecimal(spinner1.getEditor().getText()), listview.getSelectionModel().getSelectedIndex());
                    break;
                case 2:
                    fillFormFromSettings("*" + ((String) (listview.getSelectionModel().getSelectedItem())), formatter.cleanDecimal(spinner2.getEditor().getText()), listview.getSelectionModel().getSelectedIndex());
                    break;
                case 3:
                    fillFormFromSettings("*" + ((String) (listview.getSelectionModel().getSelectedItem())), formatter.cleanDecimal(spinner3.getEditor().getText()), listview.getSelectionModel().getSelectedIndex());
                    break;
                case 4:
                    fillFormFromSettings("*" + ((String) (listview.getSelectionModel().getSelectedItem())), formatter.cleanDecimal(spinner4.getEditor().getText()), listview.getSelectionModel().getSelectedIndex());
                    break;
                case 5:
                    fillFormFromSettings("*" + ((String) (listview.getSelectionModel().getSelectedItem())), formatter.cleanDecimal(spinner5.getEditor().getText()), listview.getSelectionModel().getSelectedIndex());
                    break;
                case 6:
                    fillFormFromSettings("*" + ((String) (listview.getSelectionModel().getSelectedItem())), formatter.cleanDecimal(spinner6.getEditor().getText()), listview.getSelectionModel().getSelectedIndex());
                    break;
                case 7:
                    fillFormFromSettings("*" + ((String) (listview.getSelectionModel().getSelectedItem())), formatter.cleanDecimal(spinner7.getEditor().getText()), listview.getSelectionModel().getSelectedIndex());
                    break;
                case 8:
                    fillFormFromSettings("*" + ((String) (listview.getSelectionModel().getSelectedItem())), formatter.cleanDecimal(spinner8.getEditor().getText()), listview.getSelectionModel().getSelectedIndex());
                    break;
                case 9:
                    fillFormFromSettings("*" + ((String) (listview.getSelectionModel().getSelectedItem())), formatter.cleanDecimal(spinner9.getEditor().getText()), listview.getSelectionModel().getSelectedIndex());
                    break;
                case 10:
                    fillFormFromSettings("*" + ((String) (listview.getSelectionModel().getSelectedItem())), formatter.cleanDecimal(spinner10.getEditor().getText()), listview.getSelectionModel().getSelectedIndex());
                    break;
                default:
                    break;
            }
            // Set for any valid single selection, even when the mode index matched no case above.
            button.setText((String) (listview.getSelectionModel().getSelectedItem()));
            // Clears only the flag that belongs to the current mode; the flags of the other modes
            // are left as they were.
            switch (modeSelector.getSelectionModel().getSelectedIndex()) {
                case 0:
                    modeFlag0 = false;
                    break;
                case 1:
                    modeFlag1 = false;
                    break;
                case 2:
                    modeFlag2 = false;
                    break;
                case 3:
                    modeFlag3 = false;
                    break;
                case 4:
                    modeFlag4 = false;
                    break;
                case 5:
                    modeFlag5 = false;
                    break;
                case 6:
                    modeFlag6 = false;
                    break;
                case 7:
                    modeFlag7 = false;
                    break;
                case 8:
                    modeFlag8 = false;
                    break;
                case 9:
                    modeFlag9 = false;
                    break;
                case 10:
                    modeFlag10 = false;
                    break;
                default:
                    break;
            }
        } else {
            // An empty button signals that no single entry is applied.
            button.setText("");
        }
    }

    // fill the top window, the listview, with up to a page size # of entries (pageSize).
    private void populateList(ListView listview) {
        try {
            // All three state flags start false on every reload, whatever the previous page left
            // behind.
            pendingLabel = false;
            pendingReload = false;
            isEscaping = false;

            // Clears every row first, so the fill check further down always finds an empty list.
            listview.getItems().removeAll(listview.getItems());

            applySelectedMode();
            // The history holds Integer positions, not text; each is resolved through itemAt when
            // the rows are filled.
            historyList = sharedHelper.measureLabel("*");

            // Rounds up so a partial last page still counts. For example, 23 entries with pageSize
            // 10 gives 3 pages, and 20 entries gives 2.
            pageCount = (int) ((Math.ceil(historyList.size() / (double) pageSize)));
            // An empty history would give 0 pages; it is shown as 1 so the label never reads "/
            // 0".
            if (pageCount == 0)
                pageCount = 1;

            // Only the spinner of the current mode is reset to page 1; the other spinners keep
            // their values.
            switch (modeSelector.getSelectionModel().getSelectedIndex()) {
                case 0:
                    spinner0.getValueFactory().setValue(1);
                    break;
                case 1:
                    spinner1.getValueFactory().setValue(1);
                    break;
                case 2:
                    spinner2.getValueFactory().setValue(1);
                    break;
                case 3:
                    spinner3.getValueFactory().setValue(1);
                    break;
                case 4:
                    spinner4.getValueFactory().setValue(1);
                    break;
                case 5:
                    spinner5.getValueFactory().setValue(1);
                    break;
                case 6:
                    spinner6.getValueFactory().setValue(1);
                    break;
                case 7:
                    spinner7.getValueFactory().setValue(1);
                    break;
                case 8:
                    spinner8.getValueFactory().setValue(1);
                    break;
                case 9:
                    spinner9.getValueFactory().setValue(1);
                    break;
                case 10:
                    spinner10.getValueFactory().setValue(1);
                    break;
                default:
                    break;
            }
            // Shows the total next to the spinner, for example "/ 3".
            pageCountLabel.setText("/ " + String.valueOf(pageCount));

            // Fills the first page only, the history positions 0 to pageSize-1. substring(1) drops
            // the leading character of each stored entry.
            if (listview.getItems().size() == 0)
                for (int i = 0; i < pageSize; i++)
                    listview.getItems().add((sharedHelper.itemAt(((Integer) historyList.get(i)).intValue())).substring(1));
        } catch (Exception e) {
        }
        // This registration sits outside the try, so the spinners get their handlers even when
        // loading the list throws. Each spinner 0..10 gets the same four hooks: a filter on every
        // key event, the editor's Enter action, a text-change listener and its own focus listener.
        spinner0.addEventFilter(KeyEvent.ANY, (KeyEvent event) -> {
            onKey0(event);
        });
        spinner0.getEditor().setOnAction((ActionEvent event) -> {
            onAction0(event);
        });
        spinner0.getEditor().textProperty().addListener((observable, oldValue, newValue) -> {
            onText0Changed(observable, oldValue, newValue);
        });
        // The focus listeners are separate classes per spinner and receive this dialog, so each
        // one can reach the dialog's state when focus changes.
        spinner0.focusedProperty().addListener(new SpinnerValueListener2(this));
        spinner1.addEventFilter(KeyEvent.ANY, (KeyEvent event) -> {
            onKey1(event);
        });
        spinner1.getEditor().setOnAction((ActionEvent event) -> {
            onAction1(event);
        });
        spinner1.getEditor().textProperty().addListener((observable, oldValue, newValue) -> {
            onText1Changed(observable, oldValue, newValue);
        });
        spinner1.focusedProperty().addListener(new SpinnerSyncListener2(this));
        spinner2.addEventFilter(KeyEvent.ANY, (KeyEvent event) -> {
            onKey2(event);
        });
        spinner2.getEditor().setOnAction((ActionEvent event) -> {
            onAction2(event);
        });
        spinner2.getEditor().textProperty().addListener((observable, oldValue, newValue) -> {
            onText2Changed(observable, oldValue, newValue);
        });
        spinner2.focusedProperty().addListener(new SecondarySpinnerListener(this));
        spinner3.addEventFilter(KeyEvent.ANY, (KeyEvent event) -> {
            onKey3(event);
        });
        spinner3.getEditor().setOnAction((ActionEvent event) -> {
            onAction3(event);
        });
        spinner3.getEditor().textProperty().addListener((observable, oldValue, newValue) -> {
            onText3Changed(observable, oldValue, newValue);
        });
        spinner3.focusedProperty().addListener(new SpinnerValueListener(this));
        spinner4.addEventFilter(KeyEvent.ANY, (KeyEvent event) -> {
            onKey4(event);
        });
        spinner4.getEditor().setOnAction((ActionEvent event) -> {
            onAction4(event);
        });
        spinner4.getEditor().textProperty().addListener((observable, oldValue, newValue) -> {
            onText4Changed(observable, oldValue, newValue);
        });
        spinner4.focusedProperty().addListener(new SpinnerSyncListener(this));
        spinner5.addEventFilter(KeyEvent.ANY, (KeyEvent event) -> {
            onKey5(event);
        });
        spinner5.getEditor().setOnAction((ActionEvent event) -> {
            onAction5(event);
        });
        spinner5.getEditor().textProperty().addListener((observable, oldValue, newValue) -> {
            onText5Changed(observable, oldValue, newValue);
        });
        spinner5.focusedProperty().addListener(new CountSpinnerListener(this));
        spinner6.addEventFilter(KeyEvent.ANY, (KeyEvent event) -> {
            onKey6(event);
        });
        spinner6.getEditor().setOnAction((ActionEvent event) -> {
            onAction6(event);
        });
        spinner6.getEditor().textProperty().addListener((observable, oldValue, newValue) -> {
            onText6Changed(observable, oldValue, newValue);
        });
        spinner6.focusedProperty().addListener(new PrimarySpinnerListener(this));
        spinner7.addEventFilter(KeyEvent.ANY, (KeyEvent event) -> {
            onKey7(event);
        });
        spinner7.getEditor().setOnAction((ActionEvent event) -> {
            onAction7(event);
        });
        spinner7.getEditor().textProperty().addListener((observable, oldValue, newValue) -> {
            onText7Changed(observable, oldValue, newValue);
        });
        spinner7.focusedProperty().addListener(new PrimarySpinnerSync(this));
        spinner8.addEventFilter(KeyEvent.ANY, (KeyEvent event) -> {
            onKey8(event);
        });
        spinner8.getEditor().setOnAction((ActionEvent event) -> {
            onAction8(event);
        });
        spinner8.getEditor().textProperty().addListener((observable, oldValue, newValue) -> {
            onText8Changed(observable, oldValue, newValue);
        });
        spinner8.focusedProperty().addListener(new PageSpinnerListener(this));
        spinner9.addEventFilter(KeyEvent.ANY, (KeyEvent event) -> {
            onKey9(event);
        });
        spinner9.getEditor().setOnAction((ActionEvent event) -> {
            onAction9(event);
        });
        spinner9.getEditor().textProperty().addListener((observable, oldValue, newValue) -> {
            onText9Changed(observable, oldValue, newValue);
        });
        spinner9.focusedProperty().addListener(new SpinnerSyncListener3(this));
        spinner10.addEventFilter(KeyEvent.ANY, (KeyEvent event) -> {
            onKey10(event);
        });
        spinner10.getEditor().setOnAction((ActionEvent event) -> {
            onAction10(event);
        });
        spinner10.getEditor().textProperty().addListener((observable, oldValue, newValue) -> {
            onText10Changed(observable, oldValue, newValue);
        });
        spinner10.focusedProperty().addListener(new LastSpinnerListener(this));
    }
}
