package gui;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.stage.Window;
import org.junit.jupiter.api.BeforeAll;

/** Runs the real views on the JavaFX thread and reaches the local database through DB_URL. */
abstract class FxTest {

    @BeforeAll
    static void startToolkit() {
        try {
            // A second startup throws IllegalStateException, so catching it lets every test class
            // call this.
            Platform.startup(() -> { });
        } catch (IllegalStateException alreadyStarted) {
            // one toolkit serves every test class
        }
        // Keeps the toolkit alive after tests close their last window, so later tests can still
        // run.
        Platform.setImplicitExit(false);
    }

    static <T> T onFx(Callable<T> task) throws Exception {
        FutureTask<T> future = new FutureTask<>(task);
        Platform.runLater(future);
        // Waits at most 30 seconds; errors thrown by the task come back wrapped in an
        // ExecutionException.
        return future.get(30, TimeUnit.SECONDS);
    }

    static Parent load(String view) throws Exception {
        return onFx(() -> FXMLLoader.load(FxTest.class.getResource(view)));
    }

    /** Runs the action on the JavaFX thread and returns the root of the one window that it opened. */
    static Parent opens(Runnable action) throws Exception {
        return onFx(() -> {
            // Copied because the window list is live and would change during the action.
            List<Window> before = new ArrayList<>(Window.getWindows());
            action.run();
            List<Window> opened = new ArrayList<>(Window.getWindows());
            opened.removeAll(before);
            // Null when the action opened no window or more than one.
            return opened.size() == 1 ? opened.get(0).getScene().getRoot() : null;
        });
    }

    static Connection db() throws Exception {
        return DriverManager.getConnection(System.getenv("DB_URL"), "db_user", "DB_PASSWORD");
    }

    static void removeUser(Connection db, String user) throws Exception {
        PreparedStatement remove = db.prepareStatement("delete from usertable where user = ?");
        remove.setString(1, user);
        remove.executeUpdate();
    }
}
