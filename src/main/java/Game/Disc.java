package Game;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;

/**
 * A disc in the playing field, at its column and row.
 */
public class Disc {

    private Player owner;
    private int column;
    private int row;

    Disc(Player owner, int column, int row) {
        this.owner = owner;
        this.column = column;
        this.row = row;
    }

    public Player getOwner() {
        return owner;
    }

    public int getColumn() {
        return column;
    }

    public int getRow() {
        return row;
    }

    /**
     * Plays the drop sound in the background and closes the clip when it stops. A failure is only
     * printed, so the game goes on without sound.
     */
    public void playSound() {
        try {
            Clip clip = AudioSystem.getClip();
            AudioInputStream in = AudioSystem.getAudioInputStream(getClass().getResource("/GUI/resources/drop.wav"));
            clip.open(in);
            in.close();
            clip.addLineListener(e -> { if (e.getType() == LineEvent.Type.STOP) clip.close(); });
            clip.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
