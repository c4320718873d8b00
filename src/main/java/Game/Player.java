package Game;

import GUI.Game_2;
import GarvaVo.User;

/**
 * One of the two players of a game, played by a person or by the computer.
 */
public abstract class Player {

    public User user;
    /** "yellow" or "red" */
    public String color;
    protected Game_2 game;

    public Player(Game_2 game, User user, String color) {
        this.game = game;
        this.user = user;
        this.color = color;
    }

    /** Makes this player's move in the game's field. */
    public abstract void doMove() throws InterruptedException;
}
