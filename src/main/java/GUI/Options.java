/*
 * Holds the game settings (difficulty, board width and height, first and second player, keyboard
 * or mouse control) in static fields and offers a dialog to edit them. Init loads the fields from
 * options.txt in the working directory, and the static getters hand them to the rest of the
 * program without any dialog being open. Opening the dialog copies the fields into its radio
 * buttons and combo boxes. Save copies the widgets back, rewrites options.txt in the same six-line
 * order that Init reads, and closes the dialog. Restore resets the fields to built-in defaults,
 * and Cancel closes without reading the widgets. A null second player marks one-player mode
 * throughout.
 */
package GUI;

import GarvaVo.GarvaVo_2;
import GarvaVo.User;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.NoSuchElementException;
import java.util.Scanner;

/**
 * Every setting lives in static fields, so all instances of the dialog and all callers of the
 * getters share one copy; an open dialog only mirrors that copy in its widgets until Save or
 * Restore writes to it.
 */
public class Options extends javax.swing.JDialog {

    /**
     * Difficulty level, 0 to 4 when set through the d0..d4 buttons; a value read from the file is
     * stored exactly as read.
     */
    static int difficulty = 0;
    /**
     * Board width in cells; the dialog offers 4 to 10 and the default of 7 matches the preselected
     * x7 button.
     */
    static int width = 7;
    /**
     * Board height in cells, with the same range and default as width, tied to the y4..y10
     * buttons.
     */
    static int height = 7;
    /**
     * Stays null until Init, Save or Restore assigns it, so getPlayer1 returns null if it is
     * called before any of them.
     */
    static User player1 = null;
    /**
     * Null means one-player mode: the dialog then shows selectOnePlayer checked, and getPlayer2
     * picks an opponent by difficulty instead.
     */
    static User player2 = null;
    /**
     * True for keyboard control; false means mouse control, which the dialog offers only in
     * one-player mode.
     */
    static boolean controlKeyboard = true;
    /**
     * When true, the player lists show every entry of GarvaVo_2.users instead of only the
     * human users. Nothing in this class changes it.
     */
    static boolean computerasuser = false;


    /**
     * Creates new form Options
     */
    public Options(java.awt.Frame parent, boolean modal) {
        // Order matters: initComponents creates the widgets, fillUserLists then gives the combos
        // their User models, and fillControls can select player1 and player2 only once those
        // models hold the users, because a non-editable JComboBox ignores setSelectedItem for an
        // item not in its list.
        super(parent, modal);
        initComponents();
        fillUserLists();
        fillControls();
    }

    /**
     * Loads the saved settings into the static fields; being static, it can run at startup before
     * any dialog exists. A missing or unreadable file leaves the defaults, and afterwards player1
     * gets the first human user if it is still null.
     */
    public static void Init()
    {
        // Relative path, so the file is looked up in the process's working directory, the same
        // place bSaveActionPerformed writes it.
        File sourceFile = new File("options.txt");
        // isFile is false both for a missing path and for a directory with this name, so either
        // case skips reading and keeps the current values.
        if(sourceFile.isFile())
        {
            // read file
            try (Scanner sc = new Scanner(sourceFile)) {
                // Splits tokens on a run of one or two CR or LF characters, so both "\n" and
                // "\r\n" line endings written by println work; for example "3\r\n7\r\n" yields the
                // tokens "3" and "7".
                sc.useDelimiter("[\r\n]{1,2}");
                // The read order (difficulty, width, height, player1 ID, player2 ID, keyboard
                // flag) must stay identical to the println order in bSaveActionPerformed. A short
                // or non-numeric file ends the reading at the bad line; the fields read before it
                // keep their new values and the rest keep theirs.
                difficulty = sc.nextInt();
                width = sc.nextInt();
                height = sc.nextInt();
                // The saved number is the getID of the player chosen at save time, or -1 when that
                // player was null; whatever getUserByID returns for it is stored unchanged in the
                // field.
                player1 = GarvaVo_2.getUserByID(sc.nextInt());
                player2 = GarvaVo_2.getUserByID(sc.nextInt());
                // nextBoolean accepts the "true" or "false" that println wrote for the keyboard
                // flag; any other token raises InputMismatchException, which the catch below
                // handles because it extends NoSuchElementException.
                controlKeyboard = sc.nextBoolean();
            } catch (FileNotFoundException | NoSuchElementException ex) {
                // no file found or a bad value, not a big problem because defaults are chosen.
            }
        }
        // just in case: set player1 to first on the list
        if(player1 == null)
            player1 = GarvaVo_2.getHumanUsers()[0];
    }
    /**
     * These accessors read the shared static fields directly, so they report whatever Init, Save
     * or Restore last stored, even while an open dialog shows different, unsaved choices.
     */
    public static int getDifficulty(){ return difficulty; }
    public static int getFieldWidth(){ return width; }
    public static int getFieldHeight(){ return height; }
    public static boolean getControlKeyboard(){ return controlKeyboard; }
    public static User getPlayer1(){ return player1; }
    /**
     * In two-player mode this returns the chosen second user. Otherwise it asks GarvaVo_2
     * for the user that matches the current difficulty, so callers always get an opponent.
     */
    public static User getPlayer2(){
        if(player2!=null)
            return player2;
        // Passes the stored difficulty straight through, for example 3 when d3 was selected at the
        // last Save.
        return GarvaVo_2.getUserByDiff(getDifficulty());
    }

    /**
     * Builds three new models from the same User array, one for the manage list and one for each
     * combo. A DefaultComboBoxModel made from a non-empty array selects its first element, so
     * every refill resets both combo selections to the first user.
     */
    private void fillUserLists()
    {
        // The array is read once and feeds all three models, so the list and both combos show the
        // same entries in the same order.
        User[] users = (computerasuser) ? GarvaVo_2.users : GarvaVo_2.getHumanUsers();
        // DefaultComboBoxModel also implements ListModel, which is why a combo box model can back
        // the JList here.
        listOfPlayers.setModel(new javax.swing.DefaultComboBoxModel(users));
        comboP1.setModel(new javax.swing.DefaultComboBoxModel(users));
        comboP2.setModel(new javax.swing.DefaultComboBoxModel(users));
    }

    /**
     * Copies the static fields into the widgets and never writes them back; it runs once after
     * construction and again from Restore.
     */
    private void fillControls()
    {
        // If player1 is not in the combo's list the current selection stays, which right after
        // fillUserLists is the first user.
        comboP1.setSelectedItem(player1);
        comboP2.setSelectedItem(player2);
        // Both count buttons are set from the same test, so exactly one of them shows as selected
        // and it matches whether player2 is null.
        selectTwoPlayers.setSelected(player2!=null);
        selectOnePlayer.setSelected(player2==null);
        // The second combo is usable only in two-player mode, the same rule
        // selectTwoPlayersActionPerformed applies on clicks.
        comboP2.setEnabled(selectTwoPlayers.isSelected());

        // A width outside 4..10 matches no case, so the Horizontal group keeps its earlier choice,
        // x7 on a fresh dialog; for example a saved width of 12 shows x7, and pressing Save then
        // stores 7.
        switch(width)
        {
            case 4: x4.setSelected(true); break;
            case 5: x5.setSelected(true); break;
            case 6: x6.setSelected(true); break;
            case 7: x7.setSelected(true); break;
            case 8: x8.setSelected(true); break;
            case 9: x9.setSelected(true); break;
            case 10: x10.setSelected(true); break;
            default: break;
        }
        // Heights map to y4..y10 the same way; an unmatched value leaves y7 checked on a fresh
        // dialog, and Save would then store 7.
        switch(height)
        {
            case 4: y4.setSelected(true); break;
            case 5: y5.setSelected(true); break;
            case 6: y6.setSelected(true); break;
            case 7: y7.setSelected(true); break;
            case 8: y8.setSelected(true); break;
            case 9: y9.setSelected(true); break;
            case 10: y10.setSelected(true); break;
            default: break;
        }
        // An unmatched difficulty, say 6 from the file, leaves d3 checked because initComponents
        // preselects it, and a later Save stores 3.
        switch(difficulty)
        {
            case 0: d0.setSelected(true); break;
            case 1: d1.setSelected(true); break;
            case 2: d2.setSelected(true); break;
            case 3: d3.setSelected(true); break;
            case 4: d4.setSelected(true); break;
            default: break;
        }
        // Mouse control is offered only in one-player mode, so the mouse button is disabled
        // whenever two players are selected.
        radioMouse.setEnabled(!selectTwoPlayers.isSelected());
        // Both buttons are set explicitly from controlKeyboard, so the saved method shows even
        // when the mouse button is disabled.
        radioMouse.setSelected(!controlKeyboard);
        radioKeyboard.setSelected(controlKeyboard);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Each ButtonGroup keeps its radio buttons mutually exclusive: Horizontal for widths,
        // Vertical for heights, Difficulty for levels, nofPlayers for the player count and
        // controls for the input method.
        Horizontal = new javax.swing.ButtonGroup();
        Vertical = new javax.swing.ButtonGroup();
        Difficulty = new javax.swing.ButtonGroup();
        nofPlayers = new javax.swing.ButtonGroup();
        controls = new javax.swing.ButtonGroup();
        panelMain = new javax.swing.JPanel();
        panelOptions = new javax.swing.JPanel();
        panelPlayers = new javax.swing.JPanel();
        comboP1 = new javax.swing.JComboBox();
        comboP2 = new javax.swing.JComboBox();
        lableP1 = new javax.swing.JLabel();
        lableP2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        panelManagePlayers = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        listOfPlayers = new javax.swing.JList();
        bNewPlayer = new javax.swing.JButton();
        jNewPlayer = new javax.swing.JTextField();
        panelDifficulty = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        d0 = new javax.swing.JRadioButton();
        d1 = new javax.swing.JRadioButton();
        d2 = new javax.swing.JRadioButton();
        d3 = new javax.swing.JRadioButton();
        d4 = new javax.swing.JRadioButton();
        panelGridSize = new javax.swing.JPanel();
        lableGridTitle = new javax.swing.JLabel();
        panelVertical = new javax.swing.JPanel();
        y4 = new javax.swing.JRadioButton();
        y5 = new javax.swing.JRadioButton();
        y6 = new javax.swing.JRadioButton();
        y7 = new javax.swing.JRadioButton();
        y8 = new javax.swing.JRadioButton();
        y9 = new javax.swing.JRadioButton();
        y10 = new javax.swing.JRadioButton();
        panelHorizontal = new javax.swing.JPanel();
        x4 = new javax.swing.JRadioButton();
        x5 = new javax.swing.JRadioButton();
        x6 = new javax.swing.JRadioButton();
        x7 = new javax.swing.JRadioButton();
        x8 = new javax.swing.JRadioButton();
        x9 = new javax.swing.JRadioButton();
        x10 = new javax.swing.JRadioButton();
        panelControls = new javax.swing.JPanel();
        bSave = new javax.swing.JButton();
        bRestore = new javax.swing.JButton();
        bCancel = new javax.swing.JButton();
        panelNoPlayers = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        selectOnePlayer = new javax.swing.JRadioButton();
        selectTwoPlayers = new javax.swing.JRadioButton();
        jPanel1 = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        radioKeyboard = new javax.swing.JRadioButton();
        radioMouse = new javax.swing.JRadioButton();
        labelTitle = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // Texts, colours and fonts are looked up by keys of the form "component.property", such as
        // "d0.text", in the Swing Application Framework resource map for Options, so labels are
        // changed in the resources rather than here.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance().getContext().getResourceMap(Options.class);
        setBackground(resourceMap.getColor("Form.background")); // NOI18N
        setName("Form"); // NOI18N

        panelMain.setBackground(resourceMap.getColor("panelMain.background")); // NOI18N
        panelMain.setName("panelMain"); // NOI18N

        panelOptions.setBackground(resourceMap.getColor("panelOptions.background")); // NOI18N
        panelOptions.setName("panelOptions"); // NOI18N

        panelPlayers.setBackground(resourceMap.getColor("panelPlayers.background")); // NOI18N
        panelPlayers.setName("panelPlayers"); // NOI18N

        // These placeholder strings are shown only until the constructor's fillUserLists replaces
        // both combo models with User arrays.
        comboP1.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        comboP1.setName("comboP1"); // NOI18N

        comboP2.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        // Starts disabled to match the preselected one-player button; fillControls enables it when
        // player2 is set.
        comboP2.setEnabled(false);
        comboP2.setName("comboP2"); // NOI18N

        lableP1.setText(resourceMap.getString("lableP1.text")); // NOI18N
        lableP1.setName("lableP1"); // NOI18N

        lableP2.setText(resourceMap.getString("lableP2.text")); // NOI18N
        lableP2.setName("lableP2"); // NOI18N

        jLabel3.setFont(resourceMap.getFont("jLabel3.font")); // NOI18N
        jLabel3.setText(resourceMap.getString("jLabel3.text")); // NOI18N
        jLabel3.setName("jLabel3"); // NOI18N

        // The two label and combo rows align with the heading; each combo is fixed at 136 pixels
        // wide while the gap before it may grow without limit to fill the panel.
        javax.swing.GroupLayout panelPlayersLayout = new javax.swing.GroupLayout(panelPlayers);
        panelPlayers.setLayout(panelPlayersLayout);
        panelPlayersLayout.setHorizontalGroup(
            panelPlayersLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelPlayersLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelPlayersLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(panelPlayersLayout.createSequentialGroup()
                        .addComponent(lableP2)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 270, Short.MAX_VALUE)
                        .addComponent(comboP2, javax.swing.GroupLayout.PREFERRED_SIZE, 136, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelPlayersLayout.createSequentialGroup()
                        .addComponent(lableP1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 270, Short.MAX_VALUE)
                        .addComponent(comboP1, javax.swing.GroupLayout.PREFERRED_SIZE, 136, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(jLabel3, javax.swing.GroupLayout.Alignment.TRAILING))
                .addContainerGap())
        );
        panelPlayersLayout.setVerticalGroup(
            panelPlayersLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelPlayersLayout.createSequentialGroup()
                .addGap(12, 12, 12)
                .addComponent(jLabel3)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(panelPlayersLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(comboP1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lableP1))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(panelPlayersLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lableP2)
                    .addComponent(comboP2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        panelManagePlayers.setBackground(resourceMap.getColor("panelManagePlayers.background")); // NOI18N
        panelManagePlayers.setName("panelManagePlayers"); // NOI18N

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel2.setText(resourceMap.getString("jLabel2.text")); // NOI18N
        jLabel2.setName("jLabel2"); // NOI18N

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        // Placeholder entries for the list, replaced by fillUserLists before the dialog is shown.
        listOfPlayers.setModel(new javax.swing.AbstractListModel() {
            String[] strings = { "Anna", "Bram", "Cees", "Dirk", "Eva", "Femke", "Gijs" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        // Single selection, so at most one user in the list is highlighted at a time.
        listOfPlayers.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        listOfPlayers.setName("listOfPlayers"); // NOI18N
        jScrollPane1.setViewportView(listOfPlayers);

        bNewPlayer.setText(resourceMap.getString("bNewPlayer.text")); // NOI18N
        bNewPlayer.setName("bNewPlayer"); // NOI18N
        // Clicking this button adds the text field's content as a new user; see
        // bNewPlayerActionPerformed.
        bNewPlayer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bNewPlayerActionPerformed(evt);
            }
        });

        jNewPlayer.setText(resourceMap.getString("jNewPlayer.text")); // NOI18N
        jNewPlayer.setName("jNewPlayer"); // NOI18N

        javax.swing.GroupLayout panelManagePlayersLayout = new javax.swing.GroupLayout(panelManagePlayers);
        panelManagePlayers.setLayout(panelManagePlayersLayout);
        panelManagePlayersLayout.setHorizontalGroup(
            panelManagePlayersLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelManagePlayersLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelManagePlayersLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 449, Short.MAX_VALUE)
                    .addComponent(jLabel2, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelManagePlayersLayout.createSequentialGroup()
                        .addComponent(jNewPlayer, javax.swing.GroupLayout.PREFERRED_SIZE, 118, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bNewPlayer)))
                .addContainerGap())
        );
        panelManagePlayersLayout.setVerticalGroup(
            panelManagePlayersLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelManagePlayersLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel2)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelManagePlayersLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(bNewPlayer)
                    .addComponent(jNewPlayer, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        panelDifficulty.setBackground(resourceMap.getColor("panelDifficulty.background")); // NOI18N
        panelDifficulty.setName("panelDifficulty"); // NOI18N

        jLabel1.setFont(resourceMap.getFont("jLabel1.font")); // NOI18N
        jLabel1.setText(resourceMap.getString("jLabel1.text")); // NOI18N
        jLabel1.setName("jLabel1"); // NOI18N

        // d0 to d4 join one group in order, and Save maps whichever is selected to difficulty 0 to
        // 4.
        Difficulty.add(d0);
        d0.setText(resourceMap.getString("d0.text")); // NOI18N
        d0.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        d0.setName("d0"); // NOI18N

        Difficulty.add(d1);
        d1.setText(resourceMap.getString("d1.text")); // NOI18N
        d1.setToolTipText(resourceMap.getString("d1.toolTipText")); // NOI18N
        d1.setName("d1"); // NOI18N

        Difficulty.add(d2);
        d2.setText(resourceMap.getString("d2.text")); // NOI18N
        d2.setName("d2"); // NOI18N

        Difficulty.add(d3);
        // Preselected default; fillControls replaces it for any difficulty 0 to 4, so it remains
        // only when the stored difficulty has no matching button.
        d3.setSelected(true);
        d3.setText(resourceMap.getString("d3.text")); // NOI18N
        d3.setName("d3"); // NOI18N

        Difficulty.add(d4);
        d4.setText(resourceMap.getString("d4.text")); // NOI18N
        d4.setName("d4"); // NOI18N

        javax.swing.GroupLayout panelDifficultyLayout = new javax.swing.GroupLayout(panelDifficulty);
        panelDifficulty.setLayout(panelDifficultyLayout);
        panelDifficultyLayout.setHorizontalGroup(
            panelDifficultyLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelDifficultyLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelDifficultyLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(d0, javax.swing.GroupLayout.DEFAULT_SIZE, 393, Short.MAX_VALUE)
                    .addComponent(d1, javax.swing.GroupLayout.DEFAULT_SIZE, 393, Short.MAX_VALUE)
                    .addComponent(d2, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 393, Short.MAX_VALUE)
                    .addComponent(d3, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 393, Short.MAX_VALUE)
                    .addComponent(d4, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 393, Short.MAX_VALUE)
                    .addComponent(jLabel1, javax.swing.GroupLayout.Alignment.TRAILING))
                .addContainerGap())
        );
        panelDifficultyLayout.setVerticalGroup(
            panelDifficultyLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelDifficultyLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addGap(7, 7, 7)
                .addComponent(d0)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(d1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(d2)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(d3)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(d4)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        panelGridSize.setBackground(resourceMap.getColor("panelGridSize.background")); // NOI18N
        panelGridSize.setName("panelGridSize"); // NOI18N

        lableGridTitle.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lableGridTitle.setText(resourceMap.getString("lableGridTitle.text")); // NOI18N
        lableGridTitle.setName("lableGridTitle"); // NOI18N

        panelVertical.setName("panelVertical"); // NOI18N

        // y4 to y10 stand for heights 4 to 10; the number in each button's name is the value Save
        // stores.
        Vertical.add(y4);
        y4.setText(resourceMap.getString("y4.text")); // NOI18N
        y4.setName("y4"); // NOI18N

        Vertical.add(y5);
        y5.setText(resourceMap.getString("y5.text")); // NOI18N
        y5.setName("y5"); // NOI18N

        Vertical.add(y6);
        y6.setText(resourceMap.getString("y6.text")); // NOI18N
        y6.setName("y6"); // NOI18N

        Vertical.add(y7);
        // Default height button, matching the field default of 7.
        y7.setSelected(true);
        y7.setText(resourceMap.getString("y7.text")); // NOI18N
        y7.setName("y7"); // NOI18N

        Vertical.add(y8);
        y8.setText(resourceMap.getString("y8.text")); // NOI18N
        y8.setName("y8"); // NOI18N

        Vertical.add(y9);
        y9.setText(resourceMap.getString("y9.text")); // NOI18N
        y9.setName("y9"); // NOI18N

        Vertical.add(y10);
        y10.setText(resourceMap.getString("y10.text")); // NOI18N
        y10.setName("y10"); // NOI18N

        javax.swing.GroupLayout panelVerticalLayout = new javax.swing.GroupLayout(panelVertical);
        panelVertical.setLayout(panelVerticalLayout);
        panelVerticalLayout.setHorizontalGroup(
            panelVerticalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelVerticalLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(panelVerticalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(y5)
                    .addComponent(y9)
                    .addComponent(y8)
                    .addComponent(y7)
                    .addComponent(y6)
                    .addComponent(y10)
                    .addComponent(y4))
                .addContainerGap())
        );
        // Stacks y10 at the top down to y4 at the bottom, so larger heights appear higher, like
        // the values on a vertical axis.
        panelVerticalLayout.setVerticalGroup(
            panelVerticalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelVerticalLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(y10)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(y9)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(y8)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(y7)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(y6)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(y5, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(y4)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        panelHorizontal.setName("panelHorizontal"); // NOI18N

        // x4 to x10 stand for widths 4 to 10 and are laid out left to right in that order.
        Horizontal.add(x4);
        x4.setText(resourceMap.getString("x4.text")); // NOI18N
        x4.setName("x4"); // NOI18N

        Horizontal.add(x5);
        x5.setText(resourceMap.getString("x5.text")); // NOI18N
        x5.setName("x5"); // NOI18N

        Horizontal.add(x6);
        x6.setText(resourceMap.getString("x6.text")); // NOI18N
        x6.setName("x6"); // NOI18N

        Horizontal.add(x7);
        // Default width button, matching the field default of 7.
        x7.setSelected(true);
        x7.setText(resourceMap.getString("x7.text")); // NOI18N
        x7.setName("x7"); // NOI18N

        Horizontal.add(x8);
        x8.setText(resourceMap.getString("x8.text")); // NOI18N
        x8.setName("x8"); // NOI18N

        Horizontal.add(x9);
        x9.setText(resourceMap.getString("x9.text")); // NOI18N
        x9.setName("x9"); // NOI18N

        Horizontal.add(x10);
        x10.setText(resourceMap.getString("x10.text")); // NOI18N
        // x10 alone gets trailing and bottom alignment; the vertical group below aligns it by its
        // trailing edge while x4..x9 share a baseline.
        x10.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        x10.setName("x10"); // NOI18N
        x10.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        x10.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

        javax.swing.GroupLayout panelHorizontalLayout = new javax.swing.GroupLayout(panelHorizontal);
        panelHorizontal.setLayout(panelHorizontalLayout);
        panelHorizontalLayout.setHorizontalGroup(
            panelHorizontalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelHorizontalLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(x4)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(x5)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(x6)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(x7)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(x8)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(x9)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(x10)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        panelHorizontalLayout.setVerticalGroup(
            panelHorizontalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelHorizontalLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelHorizontalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(x10)
                    .addGroup(panelHorizontalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(x4)
                        .addComponent(x5)
                        .addComponent(x6)
                        .addComponent(x7)
                        .addComponent(x8)
                        .addComponent(x9)))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The height column and the title share one row, with the width row beneath them, indented
        // by 56 pixels.
        javax.swing.GroupLayout panelGridSizeLayout = new javax.swing.GroupLayout(panelGridSize);
        panelGridSize.setLayout(panelGridSizeLayout);
        panelGridSizeLayout.setHorizontalGroup(
            panelGridSizeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelGridSizeLayout.createSequentialGroup()
                .addGroup(panelGridSizeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(panelGridSizeLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(panelVertical, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 254, Short.MAX_VALUE)
                        .addComponent(lableGridTitle))
                    .addGroup(panelGridSizeLayout.createSequentialGroup()
                        .addGap(56, 56, 56)
                        .addComponent(panelHorizontal, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        panelGridSizeLayout.setVerticalGroup(
            panelGridSizeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelGridSizeLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelGridSizeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(panelVertical, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lableGridTitle))
                .addGap(7, 7, 7)
                .addComponent(panelHorizontal, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        panelControls.setBackground(resourceMap.getColor("panelControls.background")); // NOI18N
        panelControls.setName("panelControls"); // NOI18N

        bSave.setFont(resourceMap.getFont("bSave.font")); // NOI18N
        bSave.setText(resourceMap.getString("bSave.text")); // NOI18N
        bSave.setName("bSave"); // NOI18N
        // Save is the only action in this class that writes options.txt.
        bSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bSaveActionPerformed(evt);
            }
        });

        bRestore.setFont(resourceMap.getFont("bRestore.font")); // NOI18N
        bRestore.setText(resourceMap.getString("bRestore.text")); // NOI18N
        bRestore.setName("bRestore"); // NOI18N
        // Restore changes the static fields at once but does not write the file.
        bRestore.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bRestoreActionPerformed(evt);
            }
        });

        bCancel.setText(resourceMap.getString("bCancel.text")); // NOI18N
        bCancel.setName("bCancel"); // NOI18N
        // Cancel closes the dialog without reading any widget.
        bCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bCancelActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout panelControlsLayout = new javax.swing.GroupLayout(panelControls);
        panelControls.setLayout(panelControlsLayout);
        panelControlsLayout.setHorizontalGroup(
            panelControlsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelControlsLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(bSave)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(bRestore)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(bCancel)
                .addContainerGap(126, Short.MAX_VALUE))
        );
        panelControlsLayout.setVerticalGroup(
            panelControlsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelControlsLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(panelControlsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(bSave)
                    .addComponent(bRestore)
                    .addComponent(bCancel))
                .addContainerGap())
        );

        panelNoPlayers.setBackground(resourceMap.getColor("panelNoPlayers.background")); // NOI18N
        panelNoPlayers.setName("panelNoPlayers"); // NOI18N

        jLabel4.setFont(resourceMap.getFont("jLabel4.font")); // NOI18N
        jLabel4.setText(resourceMap.getString("jLabel4.text")); // NOI18N
        jLabel4.setName("jLabel4"); // NOI18N

        selectOnePlayer.setBackground(resourceMap.getColor("selectOnePlayer.background")); // NOI18N
        // Both count buttons join nofPlayers so only one can be selected; selectOnePlayer starts
        // selected, matching a null player2.
        nofPlayers.add(selectOnePlayer);
        selectOnePlayer.setSelected(true);
        selectOnePlayer.setText(resourceMap.getString("selectOnePlayer.text")); // NOI18N
        selectOnePlayer.setName("selectOnePlayer"); // NOI18N
        // Both count buttons share selectTwoPlayersActionPerformed, which reads the buttons' state
        // rather than the event, so a click on either one updates the second combo and the control
        // options.
        selectOnePlayer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selectTwoPlayersActionPerformed(evt);
            }
        });

        selectTwoPlayers.setBackground(resourceMap.getColor("selectTwoPlayers.background")); // NOI18N
        nofPlayers.add(selectTwoPlayers);
        selectTwoPlayers.setText(resourceMap.getString("selectTwoPlayers.text")); // NOI18N
        selectTwoPlayers.setName("selectTwoPlayers"); // NOI18N
        selectTwoPlayers.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selectTwoPlayersActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout panelNoPlayersLayout = new javax.swing.GroupLayout(panelNoPlayers);
        panelNoPlayers.setLayout(panelNoPlayersLayout);
        panelNoPlayersLayout.setHorizontalGroup(
            panelNoPlayersLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelNoPlayersLayout.createSequentialGroup()
                .addContainerGap(332, Short.MAX_VALUE)
                .addComponent(jLabel4)
                .addContainerGap())
            .addGroup(panelNoPlayersLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(selectOnePlayer)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(selectTwoPlayers)
                .addContainerGap(299, Short.MAX_VALUE))
        );
        panelNoPlayersLayout.setVerticalGroup(
            panelNoPlayersLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelNoPlayersLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel4)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(panelNoPlayersLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(selectOnePlayer)
                    .addComponent(selectTwoPlayers))
                .addContainerGap(17, Short.MAX_VALUE))
        );

        jPanel1.setBackground(resourceMap.getColor("jPanel1.background")); // NOI18N
        jPanel1.setName("jPanel1"); // NOI18N

        jLabel5.setFont(resourceMap.getFont("jLabel5.font")); // NOI18N
        jLabel5.setText(resourceMap.getString("jLabel5.text")); // NOI18N
        jLabel5.setName("jLabel5"); // NOI18N

        radioKeyboard.setBackground(resourceMap.getColor("radioKeyboard.background")); // NOI18N
        // Keyboard and mouse are exclusive through the controls group; neither is preselected
        // here, and fillControls selects one.
        controls.add(radioKeyboard);
        radioKeyboard.setText(resourceMap.getString("radioKeyboard.text")); // NOI18N
        radioKeyboard.setName("radioKeyboard"); // NOI18N

        radioMouse.setBackground(resourceMap.getColor("radioMouse.background")); // NOI18N
        controls.add(radioMouse);
        radioMouse.setText(resourceMap.getString("radioMouse.text")); // NOI18N
        radioMouse.setName("radioMouse"); // NOI18N

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(15, 15, 15)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(radioMouse)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(radioKeyboard)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 262, Short.MAX_VALUE)
                        .addComponent(jLabel5)))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabel5))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(20, 20, 20)
                        .addComponent(radioKeyboard)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(radioMouse)
                .addContainerGap(13, Short.MAX_VALUE))
        );

        // Two columns: the player count, players, player management and control-method panels on
        // the left, and grid size, difficulty and the button panel on the right.
        javax.swing.GroupLayout panelOptionsLayout = new javax.swing.GroupLayout(panelOptions);
        panelOptions.setLayout(panelOptionsLayout);
        panelOptionsLayout.setHorizontalGroup(
            panelOptionsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelOptionsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelOptionsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(panelNoPlayers, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(panelPlayers, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(panelManagePlayers, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelOptionsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(panelControls, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(panelDifficulty, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(panelGridSize, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The false flag makes this parallel group non-resizable, so GroupLayout uses its
        // preferred height as its minimum and maximum.
        panelOptionsLayout.setVerticalGroup(
            panelOptionsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelOptionsLayout.createSequentialGroup()
                .addGap(15, 15, 15)
                .addGroup(panelOptionsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addGroup(panelOptionsLayout.createSequentialGroup()
                        .addComponent(panelGridSize, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(panelDifficulty, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(panelControls, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(panelOptionsLayout.createSequentialGroup()
                        .addComponent(panelNoPlayers, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(panelPlayers, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(panelManagePlayers, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap(48, Short.MAX_VALUE))
        );

        labelTitle.setFont(resourceMap.getFont("labelTitle.font")); // NOI18N
        labelTitle.setForeground(resourceMap.getColor("labelTitle.foreground")); // NOI18N
        labelTitle.setText(resourceMap.getString("labelTitle.text")); // NOI18N
        labelTitle.setName("labelTitle"); // NOI18N

        javax.swing.GroupLayout panelMainLayout = new javax.swing.GroupLayout(panelMain);
        panelMain.setLayout(panelMainLayout);
        // The title is pushed to the right edge by a gap of at least 802 pixels, while
        // panelOptions spans the full width below it.
        panelMainLayout.setHorizontalGroup(
            panelMainLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelMainLayout.createSequentialGroup()
                .addContainerGap(802, Short.MAX_VALUE)
                .addComponent(labelTitle)
                .addContainerGap())
            .addComponent(panelOptions, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        panelMainLayout.setVerticalGroup(
            panelMainLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelMainLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(labelTitle)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(panelOptions, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(panelMain, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(panelMain, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        // pack sizes the dialog to the preferred sizes computed by all the layouts above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Keeps the dependent controls consistent with the player count: the second combo is usable
     * only for two players and mouse control only for one. It runs on clicks of either count
     * button.
     */
    private void selectTwoPlayersActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_selectTwoPlayersActionPerformed
        comboP2.setEnabled(selectTwoPlayers.isSelected());
        radioMouse.setEnabled(!selectTwoPlayers.isSelected());
        // If mouse was chosen and has just been disabled by switching to two players, the choice
        // moves to keyboard; selecting keyboard deselects mouse through their shared group.
        if(!radioMouse.isEnabled() && radioMouse.isSelected())
        {
            radioMouse.setSelected(false);
            radioKeyboard.setSelected(true);
        }

    }//GEN-LAST:event_selectTwoPlayersActionPerformed

    /**
     * Resets the static fields to the same values their declarations use, with the first human
     * user as player1, then refreshes the widgets. The new values are live immediately, so a
     * Cancel afterwards keeps them in memory, while options.txt changes only on Save.
     */
    private void bRestoreActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bRestoreActionPerformed
        difficulty = 0;
        width = 7;
        height = 7;
        // Same fallback that Init uses when no first player was loaded.
        player1 = GarvaVo_2.getHumanUsers()[0];
        player2 = null;
        controlKeyboard = true;
        // Needed so the widgets show the reset values; without it a following Save would read the
        // old selections back into the fields.
        fillControls();
    }//GEN-LAST:event_bRestoreActionPerformed

    /**
     * Reads every widget into the static fields, writes them to options.txt and closes the dialog;
     * the order of the values written must match the order Init reads them.
     */
    private void bSaveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bSaveActionPerformed
        // The Vertical group lets at most one of these be selected, so at most one assignment
        // runs; for example with y9 checked height becomes 9. With none selected, height would
        // keep its previous value.
        if (y4.isSelected())
            height = 4;
        if (y5.isSelected())
            height = 5;
        if (y6.isSelected())
            height = 6;
        if (y7.isSelected())
            height = 7;
        if (y8.isSelected())
            height = 8;
        if (y9.isSelected())
            height = 9;
        if (y10.isSelected())
            height = 10;

        // Same mapping for width through the Horizontal group: x4..x10 give 4..10.
        if (x4.isSelected())
            width = 4;
        if (x5.isSelected())
            width = 5;
        if (x6.isSelected())
            width = 6;
        if (x7.isSelected())
            width = 7;
        if (x8.isSelected())
            width = 8;
        if (x9.isSelected())
            width = 9;
        if (x10.isSelected())
            width = 10;

        // Same mapping for difficulty: d0..d4 give 0..4.
        if (d0.isSelected())
            difficulty = 0;
        if (d1.isSelected())
            difficulty = 1;
        if (d2.isSelected())
            difficulty = 2;
        if (d3.isSelected())
            difficulty = 3;
        if (d4.isSelected())
            difficulty = 4;

        // False means mouse control, since the controls group keeps exactly one of the two buttons
        // selected once fillControls has run.
        controlKeyboard = radioKeyboard.isSelected();
        // The combo models hold the User array from fillUserLists, so the cast matches;
        // getSelectedItem returns null for an empty list, and that null is written as -1 below.
        player1 = (User) comboP1.getSelectedItem();
        // One-player mode stores null even if a user is still shown in the disabled second combo,
        // which is how getPlayer2 and the next dialog recognise one-player mode.
        player2 = (selectOnePlayer.isSelected()) ? null : (User) comboP2.getSelectedItem();

        // store in file
        try {
            File sourceFile = new File("options.txt");
            // A PrintWriter on a File creates the file or truncates an existing one, and throws
            // FileNotFoundException when it cannot be opened for writing.
            PrintWriter pw = new PrintWriter(sourceFile);
            // One value per line, for example 3, 7, 7, the first player's ID, -1, true for a
            // one-player game; println's platform line ending is accepted by Init's delimiter.
            pw.println(difficulty);
            pw.println(width);
            pw.println(height);
            // -1 is written for a null player so the file always has six lines and Init's read
            // order stays aligned.
            pw.println(player1 == null ? -1 : player1.getID());
            pw.println(player2 == null ? -1 : player2.getID());
            pw.println(controlKeyboard);
            // close flushes the buffered lines to the file before the dialog goes away.
            pw.close();
        } catch (FileNotFoundException ex) {
            // don't save to file
        }

        // The fields are already updated at this point, so any code reading the getters after the
        // dialog closes sees the new settings.
        setVisible(false);
        dispose(); // close the dialog
    }//GEN-LAST:event_bSaveActionPerformed

    /**
     * Passes the field text unchanged to GarvaVo_2.addUser, then rebuilds all three lists; the
     * rebuild resets both combos to the first user, discarding combo choices made earlier in this
     * dialog.
     */
    private void bNewPlayerActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bNewPlayerActionPerformed
        GarvaVo_2.addUser(jNewPlayer.getText());
        fillUserLists();
    }//GEN-LAST:event_bNewPlayerActionPerformed

    /**
     * Closes without reading the widgets, so the static fields keep their values unless Restore
     * changed them earlier in this dialog.
     */
    private void bCancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bCancelActionPerformed
        setVisible(false);
        dispose(); // close the dialog
    }//GEN-LAST:event_bCancelActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup Difficulty;
    /**
     * Group of x4..x10, whose selection Save turns into the width.
     */
    private javax.swing.ButtonGroup Horizontal;
    /**
     * Group of y4..y10, whose selection Save turns into the height.
     */
    private javax.swing.ButtonGroup Vertical;
    private javax.swing.JButton bCancel;
    private javax.swing.JButton bNewPlayer;
    private javax.swing.JButton bRestore;
    private javax.swing.JButton bSave;
    /**
     * Holds the first player's User; its model comes from fillUserLists.
     */
    private javax.swing.JComboBox comboP1;
    /**
     * Holds the second player's User; Save reads it only when selectTwoPlayers is checked.
     */
    private javax.swing.JComboBox comboP2;
    /**
     * Group of radioKeyboard and radioMouse.
     */
    private javax.swing.ButtonGroup controls;
    private javax.swing.JRadioButton d0;
    private javax.swing.JRadioButton d1;
    private javax.swing.JRadioButton d2;
    private javax.swing.JRadioButton d3;
    private javax.swing.JRadioButton d4;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    /**
     * Name typed for a new user, handed to addUser as entered.
     */
    private javax.swing.JTextField jNewPlayer;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel labelTitle;
    private javax.swing.JLabel lableGridTitle;
    private javax.swing.JLabel lableP1;
    private javax.swing.JLabel lableP2;
    /**
     * Shows the same users as the two combos; its model is rebuilt each time a player is added.
     */
    private javax.swing.JList listOfPlayers;
    /**
     * Group of selectOnePlayer and selectTwoPlayers.
     */
    private javax.swing.ButtonGroup nofPlayers;
    private javax.swing.JPanel panelControls;
    private javax.swing.JPanel panelDifficulty;
    private javax.swing.JPanel panelGridSize;
    private javax.swing.JPanel panelHorizontal;
    private javax.swing.JPanel panelMain;
    private javax.swing.JPanel panelManagePlayers;
    private javax.swing.JPanel panelNoPlayers;
    private javax.swing.JPanel panelOptions;
    private javax.swing.JPanel panelPlayers;
    private javax.swing.JPanel panelVertical;
    private javax.swing.JRadioButton radioKeyboard;
    /**
     * Disabled whenever two players are selected, both by fillControls and by
     * selectTwoPlayersActionPerformed.
     */
    private javax.swing.JRadioButton radioMouse;
    private javax.swing.JRadioButton selectOnePlayer;
    private javax.swing.JRadioButton selectTwoPlayers;
    private javax.swing.JRadioButton x10;
    private javax.swing.JRadioButton x4;
    private javax.swing.JRadioButton x5;
    private javax.swing.JRadioButton x6;
    private javax.swing.JRadioButton x7;
    private javax.swing.JRadioButton x8;
    private javax.swing.JRadioButton x9;
    private javax.swing.JRadioButton y10;
    private javax.swing.JRadioButton y4;
    private javax.swing.JRadioButton y5;
    private javax.swing.JRadioButton y6;
    private javax.swing.JRadioButton y7;
    private javax.swing.JRadioButton y8;
    private javax.swing.JRadioButton y9;
    // End of variables declaration//GEN-END:variables

}
