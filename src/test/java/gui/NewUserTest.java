package gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.TextField;
import org.junit.jupiter.api.Test;

class NewUserTest extends FxTest {

    @SuppressWarnings("unchecked")
    @Test
    void signUpStoresTheUserAndReopensLogin() throws Exception {
        Parent login = load("/game/Login.fxml");
        Parent form = opens(((Button) login.lookup("#newUserButton"))::fire);
        ChoiceBox<String> gender = (ChoiceBox<String>) form.lookup("#gender");
        ChoiceBox<String> age = (ChoiceBox<String>) form.lookup("#age");
        assertTrue(gender.getItems().contains("girl"));
        assertTrue(age.getItems().contains("15"));

        ((TextField) form.lookup("#newUserID")).setText("signup_test_user");
        ((TextField) form.lookup("#newPassword")).setText("pw1");
        ((TextField) form.lookup("#confirmPassword")).setText("pw1");
        ((TextField) form.lookup("#mail")).setText("signup@example.com");
        gender.setValue("girl");
        age.setValue("15");
        try (Connection db = db()) {
            try {
                Parent again = opens(((Button) form.lookup("#signUp"))::fire);
                assertNotNull(again.lookup("#loginButton"));

                PreparedStatement find = db.prepareStatement("select password, gender, age, mail from usertable where user = ?");
                find.setString(1, "signup_test_user");
                ResultSet row = find.executeQuery();
                assertTrue(row.next());
                assertEquals("pw1", row.getString("password"));
                assertEquals("girl", row.getString("gender"));
                assertEquals(15, row.getInt("age"));
                assertEquals("signup@example.com", row.getString("mail"));
            } finally {
                removeUser(db, "signup_test_user");
            }
        }
    }
}
