/*
 * Runs Main.start on a fresh Stage inside opens to capture the window it shows, then checks that
 * the login view's controls are present.
 */
package gui;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import javafx.scene.Parent;
import javafx.stage.Stage;
import org.junit.jupiter.api.Test;

class MainTest extends FxTest {

    @Test
    void startShowsTheLoginScreen() throws Exception {
        Parent root = opens(() -> {
            try {
                new Main().start(new Stage());
            } catch (Exception e) {
                // Runnable cannot throw checked exceptions, so start's Exception is wrapped.
                throw new RuntimeException(e);
            }
        });
        for (String field : new String[] {"#userID", "#password", "#loginButton", "#newUserButton", "#status"}) {
            assertNotNull(root.lookup(field), field);
        }
    }
}
