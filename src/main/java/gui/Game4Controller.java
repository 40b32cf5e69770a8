/*
 * Controller for the Game4 view, which fills the topic and scenario choice boxes, loads an
 * embedded video page into a WebView, and reacts to topic selection. Choosing a topic calls
 * topicAction, which loads Game4.fxml into a new undecorated Stage with application.css applied.
 * The current window stays open, so each selection adds another window.
 */
package gui;

import java.io.IOException;
import java.net.URL;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.TextArea;
import javafx.scene.text.Font;
import javafx.scene.web.WebView;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

public class Game4Controller implements Initializable {
    /**
     * The first item of each list is an ordinary entry, so the user can select it like any other
     * value.
     */
    ObservableList<String> topics = FXCollections.observableArrayList("Choose topic", "Authentication", "Social bots");
    ObservableList<String> scenarios = FXCollections.observableArrayList("Choose scenario", "Fake news");
    @FXML
    private Font x1;
    @FXML
    private ChoiceBox<String> topic;
    @FXML
    private ChoiceBox<String> scenario;
    @FXML
    private Font x11;
    @FXML
    private WebView youtube;
    @FXML
    private Font x111;
    @FXML
    private TextArea feedback;
    
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        topic.setItems(topics);
        // The handler is registered below, after this value is set, so choosing the starting topic
        // here does not open a window.
        topic.setValue("Social bots");
        
        // The autoplay parameter in the embed URL starts playback as soon as the page loads.
        youtube.getEngine().load("https://www.youtube.com/embed/XkIrv83qSWQ?autoplay=1");
        
        // ChoiceBox Handlers (topic)
        topic.setOnAction((event) -> {
            topicAction(event);
        });
        
        scenario.setItems(scenarios);
        scenario.setValue("Fake news");
        
    }    
    
    @FXML
    private void topicAction(ActionEvent event) {
        // The if and else branches run the same load-and-show steps, so whichever topic is picked,
        // the same view opens.
        if (topic.getValue().equals("Social bots")) { // Display Game 4
            try {
                // A leading slash resolves the FXML from the classpath root, while
                // "application.css" has none and resolves next to this class in package gui.
                Parent root = FXMLLoader.load(getClass().getResource("/gui/Game4.fxml"));
                Scene scene = new Scene(root);
                scene.getStylesheets().add(getClass().getResource("application.css").toExternalForm());
                Stage stage = new Stage();
                stage.initStyle(StageStyle.UNDECORATED);
                stage.setScene(scene);
                stage.show();
            } catch (IOException ex) {
                // On a load failure, the error is logged at SEVERE and no new window appears.
                Logger.getLogger(Game4Controller.class.getName()).log(Level.SEVERE, null, ex);
            }
        } else {
            try {
                Parent root = FXMLLoader.load(getClass().getResource("/gui/Game4.fxml"));
                Scene scene = new Scene(root);
                scene.getStylesheets().add(getClass().getResource("application.css").toExternalForm());
                Stage stage = new Stage();
                stage.initStyle(StageStyle.UNDECORATED);
                stage.setScene(scene);
                stage.show();
            } catch (IOException ex) {
                Logger.getLogger(Game4Controller.class.getName()).log(Level.SEVERE, null, ex);
            }
        }   
    }
}
