/*
 * Exercises the sign-up form opened from the login screen against the real database, checking that
 * accepted sign-ups store their fields and reopen the login view, and that refused ones store
 * nothing and set a status message. Each signUp call loads a fresh login screen, opens the form,
 * fills it on the JavaFX thread and presses the sign-up button. Test rows are deleted in finally
 * blocks so failures leave no users behind.
 */
package gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import org.junit.jupiter.api.Test;

class NewUserTest extends FxTest {

    /**
     * Holds the form from the latest signUp call, so status and age checks read the form of the
     * last attempt.
     */
    private Parent form;

    /** Fills the sign-up form opened from the login screen, leaving the age unchosen when it is null. */
    @SuppressWarnings("unchecked")
    private Parent signUp(String user, String password, String confirm, String age) throws Exception {
        Parent login = load("/game/Login.fxml");
        form = opens(((Button) login.lookup("#newUserButton"))::fire);
        // Controls are changed through onFx so the edits happen on the JavaFX thread; the null
        // return only satisfies Callable.
        onFx(() -> {
            ((TextField) form.lookup("#newUserID")).setText(user);
            ((TextField) form.lookup("#newPassword")).setText(password);
            ((TextField) form.lookup("#confirmPassword")).setText(confirm);
            ((TextField) form.lookup("#mail")).setText("signup@example.com");
            ((ChoiceBox<String>) form.lookup("#gender")).setValue("girl");
            // Skipping this leaves the age box unset, which the refused case with a null age
            // relies on to get "Choose your age."
            if (age != null) {
                ((ChoiceBox<String>) form.lookup("#age")).setValue(age);
            }
            return null;
        });
        // Returns null when pressing the button opens no window, which is how the refusal tests
        // detect a rejected sign-up.
        return opens(((Button) form.lookup("#signUp"))::fire);
    }

    private ResultSet find(Connection db, String user) throws Exception {
        PreparedStatement find = db.prepareStatement("select id, password, gender, age, mail from usertable where user = ?");
        find.setString(1, user);
        return find.executeQuery();
    }

    @Test
    void signUpStoresEachUserAndReopensLogin() throws Exception {
        try (Connection db = db()) {
            try {
                Parent again = signUp("signup_test_user", "pw1", "pw1", "15");
                assertNotNull(again.lookup("#loginButton"));
                // Checked on the form that stays in the field after the successful sign-up.
                assertTrue(((ChoiceBox<?>) form.lookup("#age")).getItems().contains("18"));
                // A second accepted sign-up in the same test shows another row can be stored
                // alongside the first.
                assertNotNull(signUp("signup_test_second", "pw2", "pw2", "12"));

                ResultSet row = find(db, "signup_test_user");
                assertTrue(row.next());
                assertEquals("pw1", row.getString("password"));
                assertEquals("girl", row.getString("gender"));
                assertEquals(15, row.getInt("age"));
                assertEquals("signup@example.com", row.getString("mail"));
                ResultSet second = find(db, "signup_test_second");
                assertTrue(second.next());
                // Ids differ between the two rows, so each insert receives its own id.
                assertNotEquals(row.getInt("id"), second.getInt("id"));
            } finally {
                removeUser(db, "signup_test_user");
                removeUser(db, "signup_test_second");
            }
        }
    }

    @Test
    void refusedSignUpsStoreNothingAndSayWhy() throws Exception {
        // Sixteen characters repeated 20 times gives a 320-character name, for which the form is
        // expected to report a failed sign-up.
        String tooLong = "signup_test_user".repeat(20);
        try (Connection db = db()) {
            try {
                assertNull(signUp("signup_test_user", "pw1", "pw2", "15"));
                assertEquals("Passwords do not match.", ((Label) form.lookup("#status")).getText());
                assertNull(signUp("signup_test_user", "pw1", "pw1", null));
                assertEquals("Choose your age.", ((Label) form.lookup("#status")).getText());
                // Checked after both refusals and before the long-name attempt, so neither
                // mismatch nor missing age stored a row.
                assertFalse(find(db, "signup_test_user").next());

                assertNull(signUp(tooLong, "pw1", "pw1", "15"));
                assertEquals("Sign up failed.", ((Label) form.lookup("#status")).getText());
            } finally {
                // Both names are deleted even when no row is expected, covering a refusal that
                // unexpectedly stored one.
                removeUser(db, "signup_test_user");
                removeUser(db, tooLong);
            }
        }
    }
}
