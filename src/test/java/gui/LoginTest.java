/*
 * Drives the real login view against the database, checking which screen opens for a seeded
 * player, for the admin account and for a wrong password. logIn stores the loaded view in a field
 * so that status() and later lookups read that same screen, so status() is only meaningful after
 * logIn. The player test inserts its own row and deletes it in finally, so a failed assertion
 * still leaves the table as it was.
 */
package gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.sql.Connection;
import java.sql.PreparedStatement;

import javafx.scene.Parent;
import javafx.scene.chart.BarChart;
import javafx.scene.chart.PieChart;
import javafx.scene.control.Button;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import org.junit.jupiter.api.Test;

class LoginTest extends FxTest {

    /**
     * Replaced on every logIn call, so it always refers to the most recent login screen.
     */
    private Parent login;

    private Parent logIn(String user, String password) throws Exception {
        login = load("/game/Login.fxml");
        ((TextField) login.lookup("#userID")).setText(user);
        ((TextField) login.lookup("#password")).setText(password);
        // Yields null unless pressing the button opened exactly one new window.
        return opens(((Button) login.lookup("#loginButton"))::fire);
    }

    private String status() {
        return ((Label) login.lookup("#status")).getText();
    }

    @Test
    void playerReachesTheGameScreenAndChoosesATopic() throws Exception {
        try (Connection db = db()) {
            // Values are positional, so they must match usertable's column order; the id is fixed
            // at 2 here.
            PreparedStatement add = db.prepareStatement("insert into usertable values (2, ?, ?, 'girl', 14, ?, 0)");
            add.setString(1, "login_test_player");
            add.setString(2, "secret");
            add.setString(3, "player@example.com");
            add.executeUpdate();
            try {
                Parent game = logIn("login_test_player", "secret");
                assertEquals("User ID & password correct.", status());
                assertNotNull(game.lookup("#youtube"));

                ChoiceBox<?> topic = (ChoiceBox<?>) game.lookup("#topic");
                // Changing the topic is expected to open one more window; if it opens none or
                // several, another is null and the lookup below throws.
                Parent another = opens(() -> topic.getSelectionModel().select(1));
                assertEquals("Authentication", topic.getValue());
                assertNotNull(another.lookup("#youtube"));
            } finally {
                removeUser(db, "login_test_player");
            }
        }
    }

    @Test
    void adminReachesTheMonitorWithItsCharts() throws Exception {
        Parent monitor = logIn("admin", "admin");
        assertEquals("User ID & password correct.", status());
        // getData counts series, not data points, so these numbers are the series the monitor
        // builds from the stored rows.
        assertEquals(2, ((BarChart<?, ?>) monitor.lookup("#timeSpent")).getData().size());
        assertEquals(2, ((BarChart<?, ?>) monitor.lookup("#topics")).getData().size());
        assertEquals(1, ((BarChart<?, ?>) monitor.lookup("#ages")).getData().size());
        assertEquals(2, ((PieChart) monitor.lookup("#genderPieChart")).getData().size());
    }

    @Test
    void wrongPasswordIsRefusedAndEmptiesTheFields() throws Exception {
        // A refused login opens no window, so opens returns null, and the screen is expected to
        // clear both fields.
        assertNull(logIn("admin", "wrong"));
        assertEquals("User ID & password not correct.", status());
        assertEquals("", ((TextField) login.lookup("#userID")).getText());
        assertEquals("", ((TextField) login.lookup("#password")).getText());
    }
}
