package AI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import Game.ComputerPlayer;
import Game.HumanPlayer;
import Game.Player;
import Game.PlayingField;
import GarvaVo.User;

import org.junit.Test;

public class TreeTest {

    private final Player computer = new ComputerPlayer(null, new User(0, "Easy", 1), "yellow");
    private final Player person = new HumanPlayer(null, new User(1, "John Doe", -1), "red");

    /** A field with the columns played in turn, the computer first. */
    private PlayingField play(int width, int height, int... columns) {
        PlayingField field = new PlayingField(width, height, computer, person, computer);
        for (int col : columns) {
            field.putDisc(col, field.getTurn());
        }
        return field;
    }

    @Test
    public void theComputerCompletesAFourWhenOneMoveWins() {
        for (int dif = 0; dif <= 1; dif++) {
            PlayingField field = play(7, 6, 0, 6, 1, 6, 2, 5);
            assertEquals("difficulty " + dif, 3, new Tree(dif, field).minimaxAB(dif));
        }
    }

    @Test
    public void theComputerBlocksTheOpponentsFour() {
        PlayingField field = play(7, 6, 6, 0, 6, 1, 5, 2);
        assertEquals(3, new Tree(1, field).minimaxAB(1));
    }

    @Test
    public void theComputerNeverChoosesAFullColumn() {
        for (int dif = 0; dif <= 1; dif++) {
            PlayingField field = play(4, 4, 0, 0, 0, 0);
            assertNotEquals("difficulty " + dif, 0, new Tree(dif, field).minimaxAB(dif));
        }
    }
}
