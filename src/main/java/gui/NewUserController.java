/*
 * Handles the sign-up form: it fills the gender and age choice boxes, checks the input, inserts a
 * new row into usertable, and then opens the login window. Two checks run before any database
 * work: the two passwords must be equal, and an age must be chosen. The new id is computed inside
 * the INSERT statement. If the insert fails, the form stays open and shows "Sign up failed."
 */
package gui;

import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.ResourceBundle;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Label;
import javafx.scene.control.PasswordField;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

public class NewUserController implements Initializable{
    
    ObservableList<String> genders = FXCollections.observableArrayList("Choose your gender", "boy", "girl");
    /**
     * The first entry is a prompt; signUp compares the selection with ages.get(0) to tell that no
     * age was picked.
     */
    ObservableList<String> ages = FXCollections.observableArrayList("Choose your age", "12","13","14", "15", "16", "17", "18");
    @FXML
    private TextField newUserID;
    @FXML
    private Button signUp;
    @FXML
    private Label status;
    @FXML
    private PasswordField newPassword;
    @FXML
    private PasswordField confirmPassword;
    @FXML
    private ChoiceBox<String> gender;
    @FXML
    private ChoiceBox<String> age;
    @FXML
    private TextField mail;
    
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        gender.setValue("Choose your gender");
        gender.setItems(genders);
        age.setValue("Choose your age");
        age.setItems(ages);
    }
    
    @FXML // Sign Up button clicked
    private void signUp(ActionEvent event) throws Exception {
        String newUser = newUserID.getText();
        String newPassword = this.newPassword.getText();
        String confirmPassword = this.confirmPassword.getText();
        String gender = this.gender.getValue();
        // On a mismatch it returns before the database is touched, and the typed fields keep their
        // contents.
        if (!newPassword.equals(confirmPassword)) {
            status.setText("Passwords do not match.");
            return;
        }
        if (ages.get(0).equals(this.age.getValue())) {
            status.setText("Choose your age.");
            return;
        }
        // Every age item after the prompt is a digit string from "12" to "18", so parsing yields
        // 12 to 18.
        Integer age = Integer.parseInt(this.age.getValue());
        String mail = this.mail.getText();
        
        try {// Create a connection to the database
            Class.forName("com.mysql.cj.jdbc.Driver");
            Connection myConn = DriverManager.getConnection(System.getenv().getOrDefault("DB_URL", "jdbc:mysql://203.0.113.10:3306/example_game?useLegacyDatetimeCode=false&serverTimezone=Europe/Brussels"), "db_user", "DB_PASSWORD");
            
            // Add the user to the database
            PreparedStatement myStmt = myConn.prepareStatement("insert into usertable select coalesce(max(id), 0) + 1, ?, ?, ?, ?, ?, 0 from usertable");
            myStmt.setString(1, newUser);
            myStmt.setString(2, newPassword);
            myStmt.setString(3, gender);
            myStmt.setInt(4, age);
            myStmt.setString(5, mail);
            myStmt.executeUpdate();
            
           myConn.close();
            
        } catch(Exception e) {
            e.printStackTrace();
            status.setText("Sign up failed.");
            return;
        }
        
        // Reached only after a successful insert; it opens a new login window, and the sign-up
        // window is not closed.
        Parent root = FXMLLoader.load(getClass().getResource("/game/Login.fxml"));
        Scene scene = new Scene(root);
        scene.getStylesheets().add(getClass().getResource("application.css").toExternalForm());
        Stage stage = new Stage();
        stage.initStyle(StageStyle.UNDECORATED);
        stage.setScene(scene);
        stage.show();    
    }
}
