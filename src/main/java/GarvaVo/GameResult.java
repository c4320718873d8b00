package GarvaVo;

/**
 * The result of one game played on the gaming machine.
 */
public class GameResult {

    public User player1;
    public User player2;
    /** null when no one won */
    public User winner;
    /** Day of the game as dd-MM-yyyy */
    public String date;
    public int moves;

    public GameResult(User player1, User player2, User winner, String date, int moves) {
        this.player1 = player1;
        this.player2 = player2;
        this.winner = winner;
        this.date = date;
        this.moves = moves;
    }
}
