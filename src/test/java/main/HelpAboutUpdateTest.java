/*
 * Tests the Help window, the About dialog's license button and the update check. A browser opening
 * is seen through the log file named by STANDIN_BROWSER_LOG: a test notes the log's line count,
 * acts, then nextBrowserLine waits for the line at that index. The update test serves an HTML page
 * from a separate Java process and routes HTTP through it with proxy properties. It runs the
 * checker on the test thread, then calls the main window's close-request handler to see whether
 * the update alert opens.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Hyperlink;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextArea;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;
import javafx.stage.Window;
import javafx.stage.WindowEvent;
import org.junit.jupiter.api.Test;

/** Help window, About dialog links and the update check, with the stand-ins of stubs/. */
class HelpAboutUpdateTest {

    @Test
    void helpWindowShowsItsTextAndLinkAndCloses() throws Exception {
        Financial_Calculator app = FxApp.start();
        FxApp.fx(() -> { app.viewHelpItem.fire(); return null; });
        Stage help = FxApp.dialog();
        // The help window's root is a ScrollPane around a BorderPane holding the text in the
        // centre, the link on top and the close button at the bottom.
        BorderPane pane = FxApp.fx(() -> (BorderPane) ((ScrollPane) help.getScene().getRoot()).getContent());
        assertEquals(app.viewHelpItem.getText(), help.getTitle());
        assertTrue(((TextArea) pane.getCenter()).getText().startsWith("It is a simple program"));
        // The next address opened will be the log line at this index.
        int opened = browserLog().size();
        FxApp.fx(() -> { ((Hyperlink) pane.getTop()).fire(); return null; });
        assertEquals("http://www.profile.example/app-page", nextBrowserLine(opened));
        FxApp.fx(() -> { ((Button) pane.getBottom()).fire(); return null; });
        assertFalse(FxApp.fx(help::isShowing));
    }

    @Test
    void aboutLicenseButtonOpensTheLicensePage() throws Exception {
        Financial_Calculator app = FxApp.start();
        FxApp.fx(() -> { app.aboutItem.fire(); return null; });
        Stage about = FxApp.dialog();
        int opened = browserLog().size();
        FxApp.fx(() -> { app.licenseButton.fire(); return null; });
        assertEquals("http://creativecommons.org/licenses/by/4.0", nextBrowserLine(opened));
        FxApp.fx(() -> { app.closeButton.fire(); return null; });
        assertFalse(FxApp.fx(about::isShowing));
    }

    @Test
    void updateCheckAgainstTheStandInPage() throws Exception {
        Financial_Calculator app = FxApp.start();
        Path page = Files.createTempFile("update-page", ".html");
        Files.writeString(page, "<html><body>Financial Calculator 4.0 </body></html>");
        int port;
        // Binding port 0 lets the system pick a free port; the socket is closed so the server
        // process can bind that port.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Process server = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "stubs/update-page/UpdatePageServer.java", "" + port, page.toString()).redirectErrorStream(true).start();
        try {
            // Waits for the server process's first line of output before the checker makes a
            // request.
            new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            // With these proxy properties, the checker's HTTP requests go to the local server
            // whatever host they name.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", "" + port);
            // The page still names version 4.0: no update, and closing the window shows nothing.
            app.updateChecker.run();
            assertFalse(app.updateChecker.isUpdateAvailable());
            FxApp.fx(() -> { closeRequest(); return null; });
            assertTrue(FxApp.fx(HelpAboutUpdateTest::otherWindowsShowing).isEmpty());

            Files.writeString(page, "<html><body>Financial Calculator 5.0 </body></html>");
            app.updateChecker.run();
            assertTrue(app.updateChecker.isUpdateAvailable());
            // later is needed because the close request shows the modal alert; waiting through fx
            // would block until the alert closed.
            FxApp.later(HelpAboutUpdateTest::closeRequest);
            Stage alert = FxApp.dialog();
            DialogPane pane = FxApp.fx(() -> (DialogPane) alert.getScene().getRoot());
            // Strings 249 and 250 of the active table are the alert's title and text.
            assertEquals(app.activeStrings.get(249), alert.getTitle());
            assertEquals(app.activeStrings.get(250), pane.getContentText());
            int opened = browserLog().size();
            FxApp.fx(() -> { ((Button) pane.lookupButton(ButtonType.OK)).fire(); return null; });
            // Then the program's page opens.
            assertEquals("http://financial-calculator.example/p/financial-calculator.html", nextBrowserLine(opened));
            // The alert is shown only once.
            FxApp.fx(() -> { closeRequest(); return null; });
            assertTrue(FxApp.fx(HelpAboutUpdateTest::otherWindowsShowing).isEmpty());
        } finally {
            // The proxy properties are global, so they are cleared before other tests make HTTP
            // calls; then the server stops and its page is deleted.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.destroy();
            server.waitFor();
            Files.delete(page);
        }
    }

    // Runs the main window's close-request handler, as the window's close box does.
    private static void closeRequest() {
        // Calls the handler with a synthetic close-request event, without going through the window
        // system.
        FxApp.stage.getOnCloseRequest().handle(new WindowEvent(FxApp.stage, WindowEvent.WINDOW_CLOSE_REQUEST));
    }

    private static List<Window> otherWindowsShowing() {
        // Filters the live window list and copies the result.
        return List.copyOf(Window.getWindows().filtered(w -> w != FxApp.stage && w.isShowing()));
    }

    // The addresses the stand-in browser was asked to open (pom.xml sets its record file).
    private static List<String> browserLog() throws Exception {
        // Requires STANDIN_BROWSER_LOG to be set; Path.of with a null argument throws.
        Path log = Path.of(System.getenv("STANDIN_BROWSER_LOG"));
        // No log file yet means no address has been opened.
        return Files.exists(log) ? Files.readAllLines(log) : List.of();
    }

    private static String nextBrowserLine(int seen) throws Exception {
        // Polls up to 100 times, 100 ms apart, for a line beyond the seen count; if none arrives,
        // get throws IndexOutOfBoundsException.
        for (int i = 0; i < 100 && browserLog().size() <= seen; i++) {
            Thread.sleep(100);
        }
        return browserLog().get(seen);
    }
}
