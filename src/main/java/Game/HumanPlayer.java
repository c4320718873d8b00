package Game;

import GUI.Game_2;
import GarvaVo.User;

/**
 * A player whose moves come from the mouse or the keyboard of the game dialog.
 */
public class HumanPlayer extends Player {

    /** The column the preview disc is over */
    public int selectedColumn;
    /** The column handed on by putDisc, -1 while none is */
    private int column = -1;

    public HumanPlayer(Game_2 game, User user, String color) {
        super(game, user, color);
    }

    /** Hands the column to doMove; called by the dialog's key and mouse handlers. */
    public synchronized void putDisc(int column) {
        this.column = column;
        notifyAll();
    }

    /** Waits on the game thread for a column chosen after this turn began, then drops the disc. */
    @Override
    public synchronized void doMove() throws InterruptedException {
        column = -1;
        while (column < 0) {
            wait();
        }
        game.field.putDisc(column, this);
    }
}
