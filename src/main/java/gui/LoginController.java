/*
 * Handles the login form, which checks a user ID and password against usertable in a MySQL
 * database and opens the next window. The connection URL comes from the DB_URL environment
 * variable, or from the built-in fallback. A matching row whose user is "admin" and whose password
 * equals ADMIN_PASSWORD opens the admin monitor; any other match opens Game4. A failed match shows
 * a red message and clears both fields. Any exception along the way, from the driver, SQL or FXML
 * loading, ends in the "Log in failed." status.
 */
package gui;

import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.geometry.Pos;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.PasswordField;
import javafx.scene.control.TextField;
import javafx.scene.paint.Color;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

public class LoginController implements Initializable {
    
    // Log In
    @FXML
    private TextField userID;
    @FXML
    private Button newUserButton;
    @FXML
    private Label status;
    @FXML
    private PasswordField password;
    @FXML
    private Button loginButton;
    
    @Override
    public void initialize(URL url, ResourceBundle rb) {
    }
    
       /**
        * Opens the sign-up form in a new undecorated window and leaves the login window open; load
        * errors propagate out of the handler.
        */
       @FXML
    private void NewUser(ActionEvent event) throws Exception {
        Parent root = FXMLLoader.load(getClass().getResource("/gui/NewUser.fxml"));
        Scene scene = new Scene(root);
        scene.getStylesheets().add(getClass().getResource("application.css").toExternalForm());
        Stage stage = new Stage();
        stage.initStyle(StageStyle.UNDECORATED);
        stage.setScene(scene);
        stage.show();
    }
    
    /**
     * Reads both fields once at the start, so edits made while the query runs are not seen.
     */
    @FXML // Log In button clicked
    private void Login(ActionEvent event) {
        String user = userID.getText();
        String pw = password.getText();
        
        try {
            // Create a connection to the database
            Class.forName("com.mysql.cj.jdbc.Driver");
            Connection myConn = DriverManager.getConnection(System.getenv().getOrDefault("DB_URL", "jdbc:mysql://203.0.113.10:3306/example_game?useLegacyDatetimeCode=false&serverTimezone=Europe/Brussels"), "db_user", "DB_PASSWORD");
            
            // Create a statement
            PreparedStatement myStmt = myConn.prepareStatement("select * from usertable where user = ? and password = ?");
            myStmt.setString(1, user);
            myStmt.setString(2, pw);
            
            // Execute SQL query
            ResultSet myRs = myStmt.executeQuery();
            
            // Check each matching user against the input
            boolean matched = false;
            // Each returned row is checked again with Java equals, which is exact and
            // case-sensitive; the first row that passes sets matched and leaves the loop.
            while (myRs.next()) {
                String userDb = myRs.getString("user");
                String pwDb = myRs.getString("password");
               
                
                // Compare input to database user ID
                if (userDb.equals(user) && pwDb.equals(pw)) {
                    matched = true;
                    System.out.println("User ID and password are correct.");
                    
                    status.setText("User ID & password correct.");
                    status.setTextFill(Color.GREEN);
                    status.setAlignment(Pos.CENTER);
                    
                    
                    // The admin route needs the user "admin" and a password equal to
                    // ADMIN_PASSWORD, or its fallback when that variable is unset; every other
                    // matched account goes to Game4.
                    if(userDb.equals("admin") && pwDb.equals(System.getenv().getOrDefault("ADMIN_PASSWORD", "admin"))){
                        // Go to Admin console
                        Parent root = FXMLLoader.load(getClass().getResource("/gui/AdminConsoleMonitor.fxml"));
                        Scene scene = new Scene(root);
                        scene.getStylesheets().add(getClass().getResource("application.css").toExternalForm());
                        Stage stage = new Stage();
                        stage.initStyle(StageStyle.UNDECORATED);
                        stage.setScene(scene);
                        stage.show(); 
                    }
                    else{
                        // Go to main menu (game4)
                        Parent root = FXMLLoader.load(getClass().getResource("/gui/Game4.fxml"));
                        Scene scene = new Scene(root);
                        scene.getStylesheets().add(getClass().getResource("application.css").toExternalForm());
                        Stage stage = new Stage();
                        stage.initStyle(StageStyle.UNDECORATED);
                        stage.setScene(scene);
                        stage.show();               
                    }
                    // Stops at the first match, so a single login opens only one window.
                    break;
                }
            }
            // matched stays false when the query returns no rows or when no row passes the exact
            // check.
            if (!matched) { // Input and database do not match
                System.out.println("User ID and password are not correct!");
                
                status.setText("User ID & password not correct.");
                status.setTextFill(Color.RED);
                status.setAlignment(Pos.CENTER);
                userID.setText("");
                password.setText("");
            }
            myConn.close();
            
        } catch(Exception e) {
            e.printStackTrace();
            status.setText("Log in failed.");
            status.setTextFill(Color.RED);
        }
    } 
}
