package Game;

/**
 * The board of a game: width columns of height cells, with row 0 at the bottom. The players take
 * turns dropping discs into the columns, and four discs of one player in a row, in any direction,
 * win.
 */
public class PlayingField {

    private int width;
    private int height;
    private Player player1;
    private Player player2;
    private Player turn;
    private Disc lastMove;
    /** Indexed [column][row] */
    private Disc[][] discs;
    /** The number of discs in each column, which is also the row the next disc lands in */
    public int[] discsincol;

    public PlayingField(int width, int height, Player player1, Player player2, Player startingPlayer) {
        this.width = width;
        this.height = height;
        this.player1 = player1;
        this.player2 = player2;
        this.turn = startingPlayer;
        discs = new Disc[width][height];
        discsincol = new int[width];
    }

    public int getWidth() {
        return width;
    }

    public int getheight() {
        return height;
    }

    /**
     * Returns the disc in the cell, or null for an empty cell and for any cell off the board.
     */
    public Disc getDiscAt(int col, int row) {
        if (col < 0 || col >= width || row < 0 || row >= height) {
            return null;
        }
        return discs[col][row];
    }

    /** Column -1 stands for no move and is never full. */
    public boolean isColumnFull(int col) {
        return col >= 0 && discsincol[col] == height;
    }

    /**
     * Drops a disc of the player into the lowest free cell of the column, makes it the last move
     * and passes the turn to the other player. A full column changes nothing.
     */
    public void putDisc(int col, Player player) {
        if (isColumnFull(col)) {
            return;
        }
        lastMove = new Disc(player, col, discsincol[col]);
        discs[col][discsincol[col]] = lastMove;
        discsincol[col]++;
        turn = (player == player1) ? player2 : player1;
    }

    public Player getTurn() {
        return turn;
    }

    public Disc getLastMove() {
        return lastMove;
    }

    /**
     * Returns the player with four discs in a row horizontally, vertically or diagonally, or null.
     */
    public Player checkWin() {
        Disc[] sequence = getWinningSequence();
        return (sequence == null) ? null : sequence[0].getOwner();
    }

    /**
     * Returns the four discs of a winning row, or null when no one has four in a row.
     */
    public Disc[] getWinningSequence() {
        // right, up, up-right and down-right cover every direction from the row's first disc
        int[][] directions = {{1, 0}, {0, 1}, {1, 1}, {1, -1}};
        for (int col = 0; col < width; col++) {
            for (int row = 0; row < discsincol[col]; row++) {
                for (int[] d : directions) {
                    Disc[] sequence = new Disc[4];
                    int n = 0;
                    while (n < 4) {
                        Disc disc = getDiscAt(col + n * d[0], row + n * d[1]);
                        if (disc == null || disc.getOwner() != discs[col][row].getOwner()) {
                            break;
                        }
                        sequence[n] = disc;
                        n++;
                    }
                    if (n == 4) {
                        return sequence;
                    }
                }
            }
        }
        return null;
    }

    public boolean isFull() {
        return countDiscs() == width * height;
    }

    public int countDiscs() {
        int count = 0;
        for (int n : discsincol) {
            count += n;
        }
        return count;
    }

    /**
     * Returns a copy with its own cells, sharing the players and the discs, which never change.
     */
    @Override
    public PlayingField clone() {
        PlayingField copy = new PlayingField(width, height, player1, player2, turn);
        for (int col = 0; col < width; col++) {
            copy.discs[col] = discs[col].clone();
        }
        copy.discsincol = discsincol.clone();
        copy.lastMove = lastMove;
        return copy;
    }
}
