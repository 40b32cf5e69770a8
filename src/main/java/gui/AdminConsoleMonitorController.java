/*
 * Controller for the admin monitor view, which fills four charts with fixed numbers written into
 * the code. FXMLLoader injects the annotated fields from the matching fx:id elements, and then
 * calls initialize, so every chart exists by the time the data is added. No database or other
 * source is read, so the charts look the same on every load. Three bar charts get series of
 * labelled points, and the pie chart gets two slices.
 */
package gui;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.chart.BarChart;
import javafx.scene.chart.CategoryAxis;
import javafx.scene.chart.NumberAxis;
import javafx.scene.chart.PieChart;
import javafx.scene.chart.XYChart;
import javafx.scene.text.Font;

public class AdminConsoleMonitorController implements Initializable {
    
    @FXML
    private Font x1;
    @FXML
    CategoryAxis timeSpentXAxis;
    @FXML
    NumberAxis timeSpentYAxis;
    @FXML
    private BarChart<String, Number> timeSpent;
    @FXML
    CategoryAxis topicsXAxis;
    @FXML
    NumberAxis topicsYAxis;
    @FXML
    private BarChart<String, Number> topics;
    @FXML
    CategoryAxis ageXAxis;
    @FXML
    NumberAxis ageYAxis;
    @FXML
    private BarChart<String, Number> ages;
    @FXML
    PieChart genderPieChart;
    @FXML
    private Font x11;
    
    
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        
        // One series per topic, and each point pairs a level label with a number; two series that
        // share the labels "Level 1" to "Level 3" are drawn as grouped bars, one bar per topic in
        // each level.
        XYChart.Series<String, Number> timeSpentSeries1 = new XYChart.Series<>();
        timeSpentSeries1.setName("Authentication");
        timeSpentSeries1.getData().add(new XYChart.Data("Level 1", 20));
        timeSpentSeries1.getData().add(new XYChart.Data("Level 2", 30));
        timeSpentSeries1.getData().add(new XYChart.Data("Level 3", 40));
        XYChart.Series timeSpentSeries2 = new XYChart.Series();
        timeSpentSeries2.setName("Social bots");
        timeSpentSeries2.getData().add(new XYChart.Data("Level 1", 35));
        timeSpentSeries2.getData().add(new XYChart.Data("Level 2", 45));
        timeSpentSeries2.getData().add(new XYChart.Data("Level 3", 60));
        // Both series are added in one call once they are filled; their order sets the order of
        // the bars and of the legend entries.
        timeSpent.getData().addAll(timeSpentSeries1, timeSpentSeries2);

        
        // The topics chart uses the same two-series layout by level, with its own values.
        XYChart.Series<String, Number> authenticationSeries = new XYChart.Series<>();
        authenticationSeries.setName("Authentication");
        authenticationSeries.getData().add(new XYChart.Data("Level 1", 80));
        authenticationSeries.getData().add(new XYChart.Data("Level 2", 60));
        authenticationSeries.getData().add(new XYChart.Data("Level 3", 50));
        XYChart.Series socialBotsSeries = new XYChart.Series();
        socialBotsSeries.setName("Social bots");
        socialBotsSeries.getData().add(new XYChart.Data("Level 1", 50));
        socialBotsSeries.getData().add(new XYChart.Data("Level 2", 30));
        socialBotsSeries.getData().add(new XYChart.Data("Level 3", 20));
        topics.getData().addAll(authenticationSeries, socialBotsSeries);
        
        
        // Ages are string categories, so the CategoryAxis shows them in the order they were added,
        // "12" through "18", and does not sort them numerically.
        XYChart.Series<String, Number> agesSeries = new XYChart.Series<>();
        agesSeries.setName("Ages");
        agesSeries.getData().add(new XYChart.Data("12", 11));
        agesSeries.getData().add(new XYChart.Data("13", 15));
        agesSeries.getData().add(new XYChart.Data("14", 12));
        agesSeries.getData().add(new XYChart.Data("15", 20));
        agesSeries.getData().add(new XYChart.Data("16", 15));
        agesSeries.getData().add(new XYChart.Data("17", 14));
        agesSeries.getData().add(new XYChart.Data("18", 5));
        ages.getData().add(agesSeries);
        
        
        // Slice sizes are shares of the total: 70 and 30 sum to 100, so the slices take 70% and
        // 30% of the circle.
        ObservableList<PieChart.Data> genderPieChartData = FXCollections.observableArrayList(
                new PieChart.Data("Male", 70),
                new PieChart.Data("Female", 30));
        genderPieChart.setData(genderPieChartData);
        
        
    }
    
}
