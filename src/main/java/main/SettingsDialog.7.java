package main;

import javafx.scene.control.ListView;
import javafx.scene.control.Spinner;

/**
 * Base for settings forms. Its label arrays and combos are not declared here but inherited, and
 * populateChoices pairs each array with the combo of the same number.
 */
public abstract class SettingsDialog extends LocalizedForm {
    protected ListView resultList2;

    /**
     * Relabels items already in each combo instead of adding new ones, so every combo must hold at
     * least as many items as its label array, or set throws IndexOutOfBoundsException. Items past
     * the array's length keep their old text.
     */
    protected final void populateChoices() {
        for (int i = 0; i < promptLabels.length; i++) {
            promptCombo.getItems().set(i, promptLabels[i]);
        }
        // Each combo's selection is reset to its default index after relabeling, so any earlier
        // user choice is dropped every time this runs.
        promptCombo.getSelectionModel().select(0);
        for (int i = 0; i < choices2.length; i++) {
            combo2.getItems().set(i, choices2[i]);
        }
        combo2.getSelectionModel().select(0);
        for (int i = 0; i < choices3.length; i++) {
            combo3.getItems().set(i, choices3[i]);
        }
        combo3.getSelectionModel().select(0);
        for (int i = 0; i < choices4.length; i++) {
            combo4.getItems().set(i, choices4[i]);
        }
        combo4.getSelectionModel().select(0);
        for (int i = 0; i < choices5.length; i++) {
            combo5.getItems().set(i, choices5[i]);
        }
        combo5.getSelectionModel().select(0);
        for (int i = 0; i < choices6.length; i++) {
            combo6.getItems().set(i, choices6[i]);
        }
        combo6.getSelectionModel().select(0);
        for (int i = 0; i < choices7.length; i++) {
            // The a and b combos take the same labels and show the same options, but each keeps
            // its own selection.
            combo7a.getItems().set(i, choices7[i]);
            combo7b.getItems().set(i, choices7[i]);
        }
        combo7a.getSelectionModel().select(0);
        combo7b.getSelectionModel().select(0);
        for (int i = 0; i < choices8.length; i++) {
            combo8a.getItems().set(i, choices8[i]);
            combo8b.getItems().set(i, choices8[i]);
        }
        combo8a.getSelectionModel().select(0);
        combo8b.getSelectionModel().select(0);
        for (int i = 0; i < choices9.length; i++) {
            combo9.getItems().set(i, choices9[i]);
        }
        combo9.getSelectionModel().select(0);
        for (int i = 0; i < choices10.length; i++) {
            combo10.getItems().set(i, choices10[i]);
        }
        combo10.getSelectionModel().select(0);
        for (int i = 0; i < choices11.length; i++) {
            combo11.getItems().set(i, choices11[i]);
        }
        combo11.getSelectionModel().select(0);
        for (int i = 0; i < choices12.length; i++) {
            combo12.getItems().set(i, choices12[i]);
        }
        combo12.getSelectionModel().select(0);
        for (int i = 0; i < choices13.length; i++) {
            combo13.getItems().set(i, choices13[i]);
        }
        combo13.getSelectionModel().select(0);
        for (int i = 0; i < choices14.length; i++) {
            combo14.getItems().set(i, choices14[i]);
        }
        combo14.getSelectionModel().select(0);
        for (int i = 0; i < choices15.length; i++) {
            combo15.getItems().set(i, choices15[i]);
        }
        // Unlike most combos, this one and several below start at index 1 or 2. Reordering their
        // label arrays changes which option is selected by default, and such a combo needs at
        // least three items for index 2 to be selectable.
        combo15.getSelectionModel().select(2);
        for (int i = 0; i < choices16.length; i++) {
            combo16.getItems().set(i, choices16[i]);
        }
        combo16.getSelectionModel().select(2);
        for (int i = 0; i < choices17.length; i++) {
            combo17.getItems().set(i, choices17[i]);
        }
        combo17.getSelectionModel().select(0);
        for (int i = 0; i < choices18.length; i++) {
            combo18.getItems().set(i, choices18[i]);
        }
        combo18.getSelectionModel().select(2);
        for (int i = 0; i < choices19.length; i++) {
            combo19.getItems().set(i, choices19[i]);
        }
        combo19.getSelectionModel().select(1);
        for (int i = 0; i < choices20.length; i++) {
            combo20.getItems().set(i, choices20[i]);
        }
        combo20.getSelectionModel().select(1);
        for (int i = 0; i < choices21.length; i++) {
            combo21.getItems().set(i, choices21[i]);
        }
        combo21.getSelectionModel().select(0);
        for (int i = 0; i < choices22.length; i++) {
            combo22.getItems().set(i, choices22[i]);
        }
        combo22.getSelectionModel().select(0);
        for (int i = 0; i < choices23.length; i++) {
            combo23.getItems().set(i, choices23[i]);
        }
        combo23.getSelectionModel().select(0);
        for (int i = 0; i < choices24.length; i++) {
            combo24.getItems().set(i, choices24[i]);
        }
        combo24.getSelectionModel().select(2);
        for (int i = 0; i < choices25.length; i++) {
            combo25.getItems().set(i, choices25[i]);
        }
        combo25.getSelectionModel().select(2);
        for (int i = 0; i < choices26.length; i++) {
            combo26.getItems().set(i, choices26[i]);
        }
        combo26.getSelectionModel().select(0);
        for (int i = 0; i < choices27.length; i++) {
            combo27.getItems().set(i, choices27[i]);
        }
        combo27.getSelectionModel().select(2);
        for (int i = 0; i < choices28.length; i++) {
            combo28.getItems().set(i, choices28[i]);
        }
        combo28.getSelectionModel().select(1);
        for (int i = 0; i < choices29.length; i++) {
            combo29.getItems().set(i, choices29[i]);
        }
        combo29.getSelectionModel().select(1);
        for (int i = 0; i < choices30.length; i++) {
            combo30.getItems().set(i, choices30[i]);
        }
        combo30.getSelectionModel().select(0);
    }

    private void configureSpinnerList(ControlFactory.IntSpinnerBuilder d) {
        populateList(resultList2);
        Spinner spinner = d.create(1, 1, Integer.MAX_VALUE);
        populateList(resultList2);
        addSpinnerFocusListener(spinner, 1, D);
    }
}
