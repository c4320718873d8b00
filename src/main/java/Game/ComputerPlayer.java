package Game;

import AI.Tree;
import GUI.Game_2;
import GarvaVo.User;

/**
 * A computerized opponent, choosing its moves by minimax at its user's difficulty level.
 */
public class ComputerPlayer extends Player {

    public ComputerPlayer(Game_2 game, User user, String color) {
        super(game, user, color);
    }

    @Override
    public void doMove() {
        int dif = user.getDif();
        game.field.putDisc(new Tree(dif, game.field).minimaxAB(dif), this);
    }
}
