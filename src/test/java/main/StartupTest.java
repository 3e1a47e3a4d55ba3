/*
 * Opens the calculator through FxApp and checks its startup layout: the stage is showing, its root
 * BorderPane has the app's own menu bar object on top with three menus, and the tab titles, read
 * inside FxApp.fx, match the eleven expected names in this exact order.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;
import javafx.scene.layout.BorderPane;
import org.junit.jupiter.api.Test;

class StartupTest {
    @Test
    void showsMenuBarAndElevenTabs() throws Exception {
        Financial_Calculator app = FxApp.start();
        assertTrue(FxApp.fx(() -> FxApp.stage.isShowing()));
        BorderPane root = FxApp.fx(() -> (BorderPane) FxApp.stage.getScene().getRoot());
        assertSame(app.menuBar, root.getTop());
        assertEquals(3, app.menuBar.getMenus().size());
        List<String> tabs = FxApp.fx(() -> app.tabPane.getTabs().stream().map(t -> t.getText()).collect(Collectors.toList()));
        assertEquals(List.of("Bank", "Bourse", "Buy and Sell", "Commodity", "Dividing Money", "Inflation", "Interest",
                "Internet", "Loan", "Phone", "Tax"), tabs);
    }
}
