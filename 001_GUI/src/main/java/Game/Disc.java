package Game;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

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
     * Plays the drop sound in the background. A failure is only printed, so the game goes on
     * without sound.
     */
    public void playSound() {
        try {
            Clip clip = AudioSystem.getClip();
            clip.open(AudioSystem.getAudioInputStream(getClass().getResource("/GUI/resources/drop.wav")));
            clip.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
