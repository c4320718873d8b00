/*
 * Builds a dialog of game statistics: a head-to-head win count between two chosen human users, and
 * a ranked table of how human users fared against a chosen computer user. The constructor creates
 * the widgets, fills the three combo boxes from GarvaVo_2, then draws the computer table. After
 * that, combo selection events drive each recalculation. Both views read game results from
 * GarvaVo_2 and match players with ==, so a result only counts if it refers to the same User
 * instances the combos were filled with. The computer table collects results into ScoreAI records,
 * sorts them, and lays out the top ten for three time windows.
 */
package GUI;

import GarvaVo.GameResult;
import GarvaVo.GarvaVo_2;
import GarvaVo.User;

import java.awt.Font;
import java.text.DecimalFormat;
import java.util.Arrays;

import javax.swing.JLabel;

/**
 * The three combo boxes, the two win labels and panelLabels are the only widgets read or changed
 * after construction. The rest are layout containers and fixed captions.
 */
public class HighScore extends javax.swing.JDialog {

    private javax.swing.JComboBox comboDiff;
    private javax.swing.JComboBox jComboP1;
    private javax.swing.JComboBox jComboP2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanelComputer;
    private javax.swing.JPanel jPanelHuman;
    private javax.swing.JPanel panelLabels;
    private javax.swing.JLabel wonPlayer1;
    private javax.swing.JLabel wonPlayer2;

    /**
     * Order matters: initComponents creates every field the next two calls use, and displayScoreAI
     * reads comboDiff's selection, which only exists once fillUserLists has given it a model.
     */
    public HighScore(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        fillUserLists();
        displayScoreAI();
    }

    /**
     * Each human combo gets its own model, so choosing in one does not move the other. The
     * difficulty combo lists computer users, and its selected item is the opponent that
     * calculateScoreAI filters on.
     */
    private void fillUserLists() {
        jComboP1.setModel(new javax.swing.DefaultComboBoxModel(GarvaVo_2.getHumanUsers()));
        jComboP2.setModel(new javax.swing.DefaultComboBoxModel(GarvaVo_2.getHumanUsers()));
        comboDiff.setModel(new javax.swing.DefaultComboBoxModel(GarvaVo_2.getComputerUsers()));
    }

    /**
     * Running tally of one human user's record against the currently selected computer user, built
     * up game by game in calculateScoreAI. moves is the sum over every counted game, not an
     * average.
     */
    private class ScoreAI implements Comparable<ScoreAI> {

        int wins;
        int nofGames;
        int moves;
        User user;

        ScoreAI(User usr) {
            user = usr;
        }

        /**
         * Sorts in descending order: a higher win percentage comes first, and at equal percentage
         * the record with more total moves comes first. For example, 50% with 40 moves sorts ahead
         * of 50% with 30 moves, and both come after 60% with any move count. Returns 0 only when
         * both keys are equal.
         */
        public int compareTo(ScoreAI comp) {
            if (this.percentage() < comp.percentage()) {
                return 1;
            }
            if (this.percentage() > comp.percentage()) {
                return -1;
            }
            if (this.getMoves() < comp.getMoves()) {
                return 1;
            }
            if (this.getMoves() > comp.getMoves()) {
                return -1;
            }
            return 0;
        }

        public void addWin() {
            wins++;
        }

        public void addGame() {
            nofGames++;
        }

        public void addMoves(int m) {
            moves += m;
        }

        /**
         * Casting to double first makes 2 wins of 3 games give 66.666... rather than the integer
         * result 0. With nofGames at 0 this would be NaN, but calculateScoreAI calls addGame on
         * each record right after creating it.
         */
        double percentage() {
            return ((double) wins / nofGames) * 100;
        }

        int getMoves() {
            return moves;
        }

        /**
         * The #.## pattern keeps at most two decimals and drops trailing zeros, so 66.666... shows
         * as 66.67 and 50.0 as 50, giving text like "name (66.67%)".
         */
        public String toString() {
            DecimalFormat df = new DecimalFormat("#.##");
            return user.toString() + " (" + df.format(this.percentage()) + "%)";
        }
    }

    /**
     * User selects a difficulty from a combobox. This method returns a sorted
     * array of results ScoreAI-objects
     */
    private ScoreAI[] calculateScoreAI(GameResult[] gameScores) {
        // Players are compared with == throughout, so only results that refer to this exact User
        // object are counted.
        User computer = (User) (comboDiff.getSelectedItem());
        int noGameResults = gameScores.length;
        int count = 0;
        // Sized to the number of results, which caps the number of distinct human opponents. count
        // tracks how many leading slots are filled.
        ScoreAI[] selOfScores = new ScoreAI[noGameResults];
        for (GameResult g : gameScores) {
            if (g.player1 == computer || g.player2 == computer) {
                // The opponent is whichever seat the computer is not in.
                User hPlayer = (g.player1 == computer ? g.player2 : g.player1);
                ScoreAI updateRecord = null;
                // Linear scan for an existing record of this opponent. The null check skips the
                // unfilled end of the array.
                for (ScoreAI s : selOfScores) {
                    if (s != null && s.user == hPlayer) {
                        updateRecord = s;
                    }
                }
                // First game against this opponent, so it takes the next free slot.
                if (updateRecord == null) {
                    selOfScores[count] = new ScoreAI(hPlayer);
                    updateRecord = selOfScores[count];
                    count++;
                }
                // Every matching game adds to games and moves, but only a game whose winner is the
                // human adds a win. A computer win, or any other winner value, therefore only
                // lowers the percentage.
                updateRecord.addGame();
                updateRecord.addMoves(g.moves);
                if (g.winner == hPlayer) {
                    updateRecord.addWin();
                }
            }
        }
        // Copies just the filled slots so Arrays.sort never meets a null entry. Example: Ann beats
        // the computer in 20 moves, the computer beats Bob in 15, and the computer beats Ann in
        // 30. Ann ends at 1 of 2 games (50%, 50 moves) and Bob at 0 of 1 (0%, 15 moves), so the
        // sorted order is Ann, then Bob.
        ScoreAI[] scoreRecord = new ScoreAI[count];
        for (int i = 0; i != count; i++) {
            scoreRecord[i] = selOfScores[i];
        }
        Arrays.sort(scoreRecord);
        return scoreRecord;
    }

    private void displayScoreAI() {
        // Clears the previous table, because this also runs whenever the difficulty selection
        // changes and the new labels are appended.
        panelLabels.removeAll();

        // One ranking per time window, each computed against the same selected computer user.
        ScoreAI[] allTime = calculateScoreAI(GarvaVo_2.games);
        ScoreAI[] lastWeek = calculateScoreAI(GarvaVo_2.getGamesWeek());
        ScoreAI[] lastDay = calculateScoreAI(GarvaVo_2.getGamesDay());

        // add column header
        JLabel c1 = new JLabel();
        JLabel c2 = new JLabel("Last Day");
        JLabel c3 = new JLabel("Last week");
        JLabel c4 = new JLabel("All time");
        // XOR flips the bold bit of the label's current style, so the headers turn bold when the
        // base font is plain.
        Font f = c2.getFont();
        c2.setFont(f.deriveFont(f.getStyle() ^ Font.BOLD));
        c3.setFont(f.deriveFont(f.getStyle() ^ Font.BOLD));
        c4.setFont(f.deriveFont(f.getStyle() ^ Font.BOLD));
        // The panel's grid has four columns, so these four labels form the header row, with the
        // blank one above the rank numbers.
        panelLabels.add(c1);
        panelLabels.add(c2);
        panelLabels.add(c3);
        panelLabels.add(c4);

        // Always draws ten ranked rows. A window with fewer records leaves its remaining cells
        // blank, so each row still has four cells and the columns stay aligned. Records past the
        // tenth are not shown.
        for (int i = 0; i != 10; i++) {
            JLabel label1 = new JLabel(Integer.toString(i + 1));
            label1.setHorizontalAlignment(JLabel.CENTER);
            String strLabel2;
            if (i < lastDay.length) {
                strLabel2 = lastDay[i].toString();
            } else {
                strLabel2 = "";
            }
            JLabel label2 = new JLabel(strLabel2);
            String strLabel3;
            if (i < lastWeek.length) {
                strLabel3 = lastWeek[i].toString();
            } else {
                strLabel3 = "";
            }
            JLabel label3 = new JLabel(strLabel3);
            String strLabel4;
            if (i < allTime.length) {
                strLabel4 = allTime[i].toString();
            } else {
                strLabel4 = "";
            }
            JLabel label4 = new JLabel(strLabel4);
            panelLabels.add(label1);
            panelLabels.add(label2);
            panelLabels.add(label3);
            panelLabels.add(label4);
        }
        // Lays out the freshly added labels inside the panel.
        panelLabels.doLayout();
    }

    /**
     * Counts head-to-head wins over the whole game list, whichever seat each user sat in. A game
     * whose winner is neither selected user adds nothing to either count, so the two numbers need
     * not add up to the games the pair played.
     */
    private void calculateScorePlayer() {
        User Player1 = (User) jComboP1.getSelectedItem();
        User Player2 = (User) jComboP2.getSelectedItem();

        int winP1 = 0;
        int winP2 = 0;

        for (int i = 0; i != GarvaVo_2.games.length; i++) {
            // Matches the pair in either seat order.
            if ((GarvaVo_2.games[i].player1 == Player1 && GarvaVo_2.games[i].player2 == Player2)
                    || (GarvaVo_2.games[i].player1 == Player2 && GarvaVo_2.games[i].player2 == Player1)) {
                if (GarvaVo_2.games[i].winner == Player1) {
                    winP1++;
                }
                if (GarvaVo_2.games[i].winner == Player2) {
                    winP2++;
                }
            }
        }
        // The counts replace the 0 that initComponents put in these labels.
        wonPlayer1.setText(Integer.toString(winP1));
        wonPlayer2.setText(Integer.toString(winP2));
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jPanelHuman = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        jComboP1 = new javax.swing.JComboBox();
        jComboP2 = new javax.swing.JComboBox();
        wonPlayer1 = new javax.swing.JLabel();
        wonPlayer2 = new javax.swing.JLabel();
        jPanelComputer = new javax.swing.JPanel();
        jLabel6 = new javax.swing.JLabel();
        comboDiff = new javax.swing.JComboBox();
        panelLabels = new javax.swing.JPanel();

        // Closing disposes the dialog instead of only hiding it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Highscores");
        setResizable(false);

        jPanel1.setBackground(new java.awt.Color(52, 127, 191));
        jPanel1.setMinimumSize(new java.awt.Dimension(200, 500));
        jPanel1.setName("jPanel1");

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(255, 255, 255));
        jLabel1.setText("Highscores");
        jLabel1.setName("jLabel1");

        jPanel2.setName("jPanel2");

        jPanelHuman.setBackground(new java.awt.Color(220, 220, 220));
        jPanelHuman.setName("jPanelHuman");

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel3.setText("Versus Human");
        jLabel3.setName("jLabel3");

        jComboP1.setName("jComboP1");
        // Any action on either human combo recomputes the head-to-head count for the current pair.
        jComboP1.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboP1ActionPerformed(evt);
            }
        });

        jComboP2.setName("jComboP2");
        jComboP2.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboP2ActionPerformed(evt);
            }
        });

        wonPlayer1.setBackground(new java.awt.Color(255, 255, 255));
        wonPlayer1.setFont(new java.awt.Font("Tahoma", 0, 24)); // NOI18N
        wonPlayer1.setText("0");
        wonPlayer1.setName("wonPlayer1");

        wonPlayer2.setFont(new java.awt.Font("Tahoma", 0, 24)); // NOI18N
        wonPlayer2.setText("0");
        wonPlayer2.setName("wonPlayer2");

        javax.swing.GroupLayout jPanelHumanLayout = new javax.swing.GroupLayout(jPanelHuman);
        jPanelHuman.setLayout(jPanelHumanLayout);
        jPanelHumanLayout.setHorizontalGroup(
                jPanelHumanLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanelHumanLayout.createSequentialGroup().addContainerGap(401, Short.MAX_VALUE).addComponent(jLabel3).addContainerGap()).addGroup(
                jPanelHumanLayout.createSequentialGroup().addGroup(jPanelHumanLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false).addGroup(jPanelHumanLayout.createSequentialGroup().addContainerGap().addComponent(jComboP1, javax.swing.GroupLayout.PREFERRED_SIZE, 99, javax.swing.GroupLayout.PREFERRED_SIZE)).addGroup(jPanelHumanLayout.createSequentialGroup().addGap(56, 56, 56).addComponent(wonPlayer1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))).
		addGroup(jPanelHumanLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false).addGroup(jPanelHumanLayout.createSequentialGroup().addGap(12, 12, 12).addComponent(jComboP2, javax.swing.GroupLayout.PREFERRED_SIZE, 99, javax.swing.GroupLayout.PREFERRED_SIZE)).addGroup(jPanelHumanLayout.createSequentialGroup().addGap(56, 56, 56).addComponent(wonPlayer2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))).addGap(104, 104, 104)));
        jPanelHumanLayout.setVerticalGroup(
                jPanelHumanLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(jPanelHumanLayout.createSequentialGroup().addContainerGap().addComponent(jLabel3).addGap(18, 18, 18).addGroup(jPanelHumanLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(jComboP1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(jComboP2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)).
		addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addGroup(jPanelHumanLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(wonPlayer2).addComponent(wonPlayer1)).addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        jPanelComputer.setBackground(new java.awt.Color(220, 220, 220));
        jPanelComputer.setName("jPanelComputer");

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel6.setText("Versus Computer");
        jLabel6.setName("jLabel6");

        comboDiff.setName("comboDiff");
        // Changing the difficulty rebuilds the whole ranking table.
        comboDiff.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboDiffActionPerformed(evt);
            }
        });

        panelLabels.setName("panelLabels");
        // Zero rows lets the grid add rows as labels arrive, four cells per row. displayScoreAI
        // relies on this to form one header row plus ten ranked rows.
        panelLabels.setLayout(new java.awt.GridLayout(0, 4));

        javax.swing.GroupLayout jPanelComputerLayout = new javax.swing.GroupLayout(jPanelComputer);
        jPanelComputer.setLayout(jPanelComputerLayout);
        jPanelComputerLayout.setHorizontalGroup(
                jPanelComputerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(jPanelComputerLayout.createSequentialGroup().addContainerGap().addGroup(jPanelComputerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(panelLabels, javax.swing.GroupLayout.DEFAULT_SIZE, 492, Short.MAX_VALUE).addGroup(jPanelComputerLayout.createSequentialGroup().addComponent(comboDiff, javax.swing.GroupLayout.PREFERRED_SIZE, 123, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 248, Short.MAX_VALUE).addComponent(jLabel6))).addContainerGap()));
        // panelLabels gets a fixed preferred height of 295, which its eleven grid rows share.
        jPanelComputerLayout.setVerticalGroup(
                jPanelComputerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(jPanelComputerLayout.createSequentialGroup().addContainerGap().addGroup(jPanelComputerLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(jLabel6).addComponent(comboDiff, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(18, 18, 18).addComponent(panelLabels, javax.swing.GroupLayout.PREFERRED_SIZE, 295, javax.swing.GroupLayout.PREFERRED_SIZE).addContainerGap()));

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup().addContainerGap().addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING).addComponent(jPanelComputer, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jPanelHuman, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()));
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(jPanel2Layout.createSequentialGroup().addContainerGap().addComponent(jPanelHuman, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(jPanelComputer, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addContainerGap().addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(jPanel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jLabel1, javax.swing.GroupLayout.Alignment.TRAILING)).addContainerGap()));
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addContainerGap().addComponent(jLabel1).addGap(11, 11, 11).addComponent(jPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(38, 38, 38)));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        // Sizes the dialog to the preferred sizes from these layouts. The dialog was made
        // non-resizable above, so this size stays.
        pack();
    }

    /**
     * Both human combo handlers run the same recalculation, so a change in either one refreshes
     * both win labels.
     */
    private void jComboP1ActionPerformed(java.awt.event.ActionEvent evt) {
        calculateScorePlayer();
    }

    private void jComboP2ActionPerformed(java.awt.event.ActionEvent evt) {
        calculateScorePlayer();
    }

    /**
     * Reruns the full table build, which also clears the old rows.
     */
    private void comboDiffActionPerformed(java.awt.event.ActionEvent evt) {
        displayScoreAI();
    }
}
