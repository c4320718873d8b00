package GUI;

import GarvaVo.GarvaVo_2;

import java.awt.Window;

import org.jdesktop.application.SingleFrameApplication;

/**
 * The main class.
 */
public class Application extends SingleFrameApplication {

    /**
     * At startup create and show the main frame of the application.
     */
    @Override
    protected void startup() {
        // Scores and options are set up before the main menu is built, so they are ready when it
        // is shown.
        GarvaVo_2.Init();
        Options.Init();
        show(new MainMenu(this));
    }

    /**
     * Leaves the specified window as it is.
     */
    @Override
    protected void configureWindow(Window root) {
    }

    /**
     * A convenient static getter for the application instance.
     *
     * @return the instance of Application
     */
    public static Application getApplication() {
        // Returns the single instance created by launch.
        return Application.getInstance(Application.class);
    }

    /**
     * Main method launching the application.
     */
    public static void main(String[] args) {
        // Starts the application lifecycle, which calls startup().
        launch(Application.class, args);
    }
}
