/*
 * Starts the JavaFX application by loading the login view from the absolute classpath resource,
 * styling it with a stylesheet found beside this class in the gui package, and showing it.
 */
package gui;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class Main extends Application {

    @Override
    public void start(Stage stage) throws Exception {
        Parent root = FXMLLoader.load(getClass().getResource("/game/Login.fxml"));
        Scene scene = new Scene(root);
        // getResource returns null when the stylesheet is absent, so toExternalForm would then
        // throw before the stage is shown.
        scene.getStylesheets().add(getClass().getResource("application.css").toExternalForm());
        stage.setScene(scene);
        stage.show();
    }
}
