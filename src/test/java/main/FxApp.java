package main;

import app.model.AppPaths;
import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import javafx.application.Platform;
import javafx.stage.Stage;
import javafx.stage.Window;

/**
 * Starts the program once per test run as JavaFX starts it (init, then start on the FX thread
 * with a new Stage), on a fresh Data folder beside the classes, and runs code on the FX thread.
 */
final class FxApp {
    static Financial_Calculator app;
    static Stage stage;

    static synchronized Financial_Calculator start() throws Exception {
        if (app == null) {
            deleteData();
            Platform.startup(() -> { });
            Platform.setImplicitExit(false);
            app = new Financial_Calculator();
            app.init();
            fx(() -> {
                stage = new Stage();
                app.start(stage);
                return null;
            });
        }
        return app;
    }

    static File dataFolder() throws Exception {
        return new File(AppPaths.getAppDirectory(), "Data");
    }

    static void deleteData() throws Exception {
        File[] files = dataFolder().listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    /** Runs the code on the FX thread and waits for its result. */
    static <T> T fx(Callable<T> code) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                result.complete(code.call());
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        });
        return result.get(20, TimeUnit.SECONDS);
    }

    /** Runs code that opens a modal window on the FX thread, without waiting for it to close. */
    static void later(Runnable code) {
        Platform.runLater(code);
    }

    /** Waits for a window other than the main one to be showing and returns it. */
    static Stage dialog() throws Exception {
        for (int i = 0; i < 100; i++) {
            List<Window> open = fx(() -> Window.getWindows().stream()
                    .filter(w -> w != stage && w.isShowing()).collect(Collectors.toList()));
            if (!open.isEmpty()) {
                return (Stage) open.get(open.size() - 1);
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog opened");
    }
}
