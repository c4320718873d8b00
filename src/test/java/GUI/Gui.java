/*
 * Drives the running program for the tests. start launches it once per JVM with no data files
 * present, and waitFor polls a condition. onEdt and clickLater run Swing actions on the event
 * thread, while window and find look up showing windows and named components.
 */
package GUI;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Starts the program once for all tests, as main does, and finds its windows and components.
 */
final class Gui {

    private static boolean started;

    static synchronized void start() throws Exception {
        if (!started) {
            // Deleting the data files first keeps files from an earlier run from being read, so
            // tests see the data the program sets up at start.
            for (String name : new String[] {"user.txt", "scores.txt", "options.txt"}) {
                new File(name).delete();
            }
            Application.main(new String[0]);
            // Start counts as done only once the Quit button is in a showing window.
            waitFor(() -> find("buttonQuit") != null);
            started = true;
        }
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 50 ms and gives up after 1200 checks, about 60 seconds.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 1200) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(50);
        }
    }

    static void onEdt(Runnable action) throws Exception {
        // invokeAndWait blocks the test thread until the action has run on the event thread, so
        // its effects are in place on return; it must not be called from the event thread itself.
        SwingUtilities.invokeAndWait(action);
    }

    /** Clicks later, so that a modal dialog the click opens does not block the test. */
    static void clickLater(String name) {
        AbstractButton button = find(name);
        SwingUtilities.invokeLater(button::doClick);
    }

    /** Waits for a showing window of the type. */
    static <T extends Window> T window(Class<T> type) throws InterruptedException {
        waitFor(() -> showing(type) != null);
        return showing(type);
    }

    private static <T extends Window> T showing(Class<T> type) {
        for (Window w : Window.getWindows()) {
            if (type.isInstance(w) && w.isShowing()) {
                return type.cast(w);
            }
        }
        return null;
    }

    /** The component of the name in a showing window. */
    static <T extends Component> T find(String name) {
        for (Window w : Window.getWindows()) {
            // Windows that are not showing are skipped, so dialogs disposed by earlier tests are
            // not searched.
            T found = w.isShowing() ? find(w, name) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends Component> T find(Component c, String name) {
        // Searches depth first by component name; the unchecked cast means a component of another
        // type fails only where the caller uses it.
        if (name.equals(c.getName())) {
            return (T) c;
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                T found = find(child, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
