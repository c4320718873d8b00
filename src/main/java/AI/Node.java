package AI;

import Game.Disc;
import Game.Player;
import Game.PlayingField;

/**
 * Search-tree node holding its own copy of the board. Depth counts down towards the leaves, so a
 * larger depth is closer to the root.
 */
public class Node {
    private int depth;
    private Node parent;
    public int nchilds;
    PlayingField field;
    public int heurval;
    private int maxrow = 0;
    private int fwidth;
    private int fheight;
    private Player turn;
    /**
     * The board is cloned before the move, so sibling nodes never share one field, and move -1
     * adds no disc. Scores set here are markers (±1001 full column, ±999 win) that
     * calHeuristicValue later turns into final values.
     */
    Node(int depth, Node par, PlayingField afield, int move){
        this.depth = depth;
        this.parent = par;
        this.nchilds = 0;
        this.field = afield.clone(); 
        // Both start as the top row index. maxrow is later narrowed to the highest occupied row,
        // while fheight keeps the top row.
        maxrow = field.getheight()-1;
        fheight = maxrow;
        fwidth = field.getWidth()-1;
        // Read before putDisc, so turn owns the disc placed below and is the player the _c checks
        // count for. The _h checks count every disc not owned by turn.
        turn = field.getTurn();
        // The sign follows depth parity only: odd depth gets -1001, even depth +1001.
        if(field.isColumnFull(move)){
            if(depth%2 != 0){
                this.heurval = -1001;
            } else {
                this.heurval = 1001;
            }
        }
        if(move > -1) this.field.putDisc(move, turn);
        // The winner returned by checkWin is not inspected, and the sign comes from depth parity
        // alone. A win found here overrides a full-column marker set above.
        if(field.checkWin() != null){
            if(depth%2 != 0){
                this.heurval = 999;
            } else {
                this.heurval = -999;
            }
        }
    }
    /**
     * nchilds doubles as the column of the next child, so repeated calls try columns 0, 1, 2 and
     * so on in order. Each child is one level deeper, at depth-1.
     */
    public Node setChild(){
        Node nNode = new Node(depth-1, this, this.field, this.nchilds);
        this.nchilds++;
        return nNode;
    }
    @Override
    public Node clone(){
        // Move -1 puts no disc, so the copy keeps this board and parent. It gets a fresh field
        // copy, nchilds 0 and a heurval recomputed from the board.
        return new Node(depth, parent, this.field, -1);
    }
    /**
     * Checks run in a fixed order and the first match decides, so priority comes from order, not
     * from the size of the value. For example, vertical_2 (±50) is tested before the two-disc row
     * patterns (±350 to ±400). Positive values favour turn, negative values favour the other
     * player.
     */
    public int calHeuristicValue(){ //fwidth, fheight, maxrow and turn are variables referring to the deep copy field of this node.
        if(heurval == 999){ //Make wins very attractive but with depth to favor wins in less moves.
            // Example: a win at depth 3 scores 983 and one at depth 1 scores 981, so a win reached
            // higher in the tree ranks first. The marker 999 itself is never returned.
            heurval = 980+depth;
            return heurval;
        } else if(heurval == -999){
            heurval = -980-depth;
            return heurval;
        } else if(heurval == 1001 || heurval == -1001){ //The move was made into a full column
            // Returned unchanged. ±1001 lies outside the win values 980+depth as long as depth
            // stays below 21.
            return heurval;
        }
        if(field.isFull()){ //All moves made
            heurval = 0;
            return heurval;
        }
        // Recompute maxrow as the highest row holding any disc, since the row loops in the checks
        // stop there. Example: discsincol {0, 3, 1} gives 3, then 2 after the decrement. An empty
        // board gives -1, so no row loop runs.
        maxrow = 0;
        for(int i = 0; i <= fwidth; i++){
            if(field.discsincol[i] > maxrow){
                maxrow = field.discsincol[i];
            }
        }
        maxrow = maxrow-1; //Converting max amount of discs in a column into the actual max row which has discs
        //The checks below are ordered by priority of heuristic value.
        //They return the heuristic value as soon as any is found.
        if(topleftbotright_2_c()){ //One away from constructing straight
            heurval = 920;
            Node n = this;
            while(n.parent != null && n.parent.topleftbotright_2_c()){
                heurval++;
                n = n.parent;
            }
            return heurval;
        }
        if(topleftbotright_2_h()){
            heurval = -920;
            Node n = this;
            while(n.parent != null && n.parent.topleftbotright_2_h()){
                heurval--;
                n = n.parent;
            }
            return heurval;
        }
        if(toprightbotleft_2_c()){ //one away from constructing straight
            heurval = 920;
            Node n = this;
            while(n.parent != null && n.parent.toprightbotleft_2_c()){
                heurval++;
                n = n.parent;
            }
            return heurval;
        }
        if(toprightbotleft_2_h()){
            heurval = -920;
            Node n = this;
            while(n.parent != null && n.parent.toprightbotleft_2_h()){
                heurval--;
                n = n.parent;
            }
            return heurval;
        }
        if(horizontal_2_c()){ //one away from constructing straight
            heurval = 900;
            Node n = this;
            while(n.parent != null && n.parent.horizontal_2_c()){
                heurval++;
                n = n.parent;
            }
            return heurval;
        }
        if(horizontal_2_h()){
            heurval = -900;
            Node n = this;
            while(n.parent != null && n.parent.horizontal_2_h()){
                heurval--;
                n = n.parent;
            }
            return heurval;
        }
        if(toprightbotleft_1g_c()){
            heurval = 880;
            Node n = this;
            while(n.parent != null && n.parent.toprightbotleft_1g_c()){
                heurval++;
                n = n.parent;
            }
            return heurval;
        }
        if(topleftbotright_1g_c()){
            heurval = 880;
            Node n = this;
            while(n.parent != null && n.parent.topleftbotright_1g_c()){
                heurval++;
                n = n.parent;
            }
            return heurval;
        }
        if(topleftbotright_1g_h()){
            heurval = -880;
            Node n = this;
            while(n.parent != null && n.parent.topleftbotright_1g_h()){
                heurval--;
                n = n.parent;
            }
            return heurval;
        }
        if(toprightbotleft_1g_h()){
            heurval = -880;
            Node n = this;
            while(n.parent != null && n.parent.toprightbotleft_1g_h()){
                heurval--;
                n = n.parent;
            }
            return heurval;
        }
        if(toprightbotleft_1_c()){
            heurval = 860;
            Node n = this;
            while(n.parent != null && n.parent.toprightbotleft_1_c()){
                heurval++;
                n = n.parent;
            }
            return heurval;
        }
        if(topleftbotright_1_c()){
            heurval = 860;
            Node n = this;
            while(n.parent != null && n.parent.topleftbotright_1_c()){
                heurval++;
                n = n.parent;
            }
            return heurval;
        }
        if(toprightbotleft_1_h()){
            heurval = -860;
            Node n = this;
            while(n.parent != null && n.parent.toprightbotleft_1_h()){
                heurval--;
                n = n.parent;
            }
            return heurval;
        }
        if(topleftbotright_1_h()){
            heurval = -860;
            Node n = this;
            while(n.parent != null && n.parent.topleftbotright_1_h()){
                heurval--;
                n = n.parent;
            }
            return heurval;
        }
        if(horizontal_1gap_h()){
            heurval = -840;
            Node n = this;
            while(n.parent != null && n.parent.horizontal_1gap_h()){
                heurval--;
                n = n.parent;
            }
            return heurval;
        }
        if(horizontal_1_c()){
            heurval = 820;
            Node n = this;
            while(n.parent != null && n.parent.horizontal_1_c()){
                heurval++;
                n = n.parent;
            }
            return heurval;
        }
        if(horizontal_1_h()){
            heurval = -820;
            Node n = this;
            while(n.parent != null && n.parent.horizontal_1_h()){
                heurval--;
                n = n.parent;
            }
            return heurval;
        }
        if(vertical_1_c()){
            heurval = 800;
            Node n = this;
            while(n.parent != null && n.parent.vertical_1_c()){
                heurval++;
                n = n.parent;
            }
            return heurval;
        }
        if(vertical_1_h()){
            heurval = -800;
            Node n = this;
            while(n.parent != null && n.parent.vertical_1_h()){
                heurval--;
                n = n.parent;
            }
            return heurval;
        }
        // No ancestor bonus here, unlike the checks above.
        if(vertical_2_c()){
            heurval = 50;
            return heurval;
        }
        if(vertical_2_h()){
            heurval = -50;
            return heurval;
        }
        // Falls back to the two-disc row patterns, which give 1 when nothing matches.
        heurval = horizontaltwo_2gap_c();
        return heurval;
    }
    /**
     * Three own discs running up-left from (ccol, crow), with both end cells (ccol-3, crow+3) and
     * (ccol+1, crow-1) empty. Needs at least 5 columns and an occupied row 4.
     */
    public boolean topleftbotright_2_c(){ //Check if computer has 3 in a row to the top left and bot right with empty spaces otherwise
        if(fwidth < 4 || maxrow < 4){
            return false;
        }
        int cons = 0;
        int r = 0;
        int crow = 1;
        // The bounds ccol 3..fwidth-1 and crow 1..maxrow-3 keep both end cells on the board. Empty
        // means no disc is there; whether a disc could be dropped there yet is not checked.
        for(int ccol = 3; ccol < fwidth; ccol++){
            for(crow = 1; crow <= maxrow-3; crow++){
                cons = 0; //Return if 3 in a row and a blank space at both the upper left and bot right end.
                //So a straight of 4 can be constructed.
                for(r = 0; r <= 2; r++){
                    // cons resets on any miss and only three cells are read, so cons == 3 means
                    // all three cells belong to turn.
                    if(field.getDiscAt(ccol-r, crow+r) != null && field.getDiscAt(ccol-r, crow+r).getOwner() == turn){
                        cons++;
                    } else {
                        cons = 0;
                    }
                    if(cons == 3 && field.getDiscAt(ccol-r-1, crow+r+1) == null && field.getDiscAt(ccol+1, crow-1) == null){
                        return true;
                    }
                }
            }
        }
        return false;
    }
    /**
     * Mirror of topleftbotright_2_c, counting discs not owned by turn.
     */
    public boolean topleftbotright_2_h(){ //Check if human has 3 in a row to the top left and bot right with empty spaces otherwise
        if(fwidth < 4 || maxrow < 4){
            return false;
        }
        int cons = 0;
        int r = 0;
        int crow = 1;
        for(int ccol = 3; ccol < fwidth; ccol++){
            for(crow = 1; crow <= maxrow-3; crow++){
                cons = 0; //Return if 3 in a row and a blank space at both the upper left and bot right end.
                //So a straight of 4 can be constructed.
                for(r = 0; r <= 2; r++){
                    if(field.getDiscAt(ccol-r, crow+r) != null && field.getDiscAt(ccol-r, crow+r).getOwner() != turn){
                        cons++;
                    } else {
                        cons = 0;
                    }
                    if(cons == 3 && field.getDiscAt(ccol-r-1, crow+r+1) == null && field.getDiscAt(ccol+1, crow-1) == null){
                        return true;
                    }
                }
            }
        }
        return false;
    }
    /**
     * Three own discs running down-left from (ccol, crow), where the end cells (ccol-3, crow-3)
     * and (ccol+1, crow+1) must be empty.
     */
    public boolean toprightbotleft_2_c(){ //Check if computer has 3 in a row to the top right and bot left with empty spaces otherwise
        if(fwidth < 4 || maxrow < 4){
            return false;
        }
        int cons = 0;
        int r = 0;
        int crow = 3;
        // The bounds ccol 3..fwidth-1 and crow 3..maxrow-1 keep both end cells on the board.
        for(int ccol = 3; ccol < fwidth; ccol++){
            for(crow = 3; crow <= maxrow-1; crow++){
                cons = 0; //Return if 3 in a row and a blank space at both the upper right and bot left end.
                //So a straight of 4 can be constructed.
                for(r = 0; r <= 2; r++){
                    if(field.getDiscAt(ccol-r, crow-r) != null && field.getDiscAt(ccol-r, crow-r).getOwner() == turn){
                        cons++;
                    } else {
                        cons = 0;
                    }
                    if(cons == 3 && field.getDiscAt(ccol-r-1, crow-r-1) == null && field.getDiscAt(ccol+1, crow+1) == null){
                        return true;
                    }
                }
            }
        }
        return false;
    }
    public boolean toprightbotleft_2_h(){ //Check if human has 3 in a row to the top right and bot left with empty spaces otherwise
        if(fwidth < 4 || maxrow < 4){
            return false;
        }
        int cons = 0;
        int r = 0;
        int crow = 3;
        for(int ccol = 3; ccol < fwidth; ccol++){
            for(crow = 3; crow <= maxrow-1; crow++){
                cons = 0; //Return if 3 in a row and a blank space at both the upper right and bot left end.
                //So a straight of 4 can be constructed.
                for(r = 0; r <= 2; r++){
                    if(field.getDiscAt(ccol-r, crow-r) != null && field.getDiscAt(ccol-r, crow-r).getOwner() != turn){
                        cons++;
                    } else {
                        cons = 0;
                    }
                    if(cons == 3 && field.getDiscAt(ccol-r-1, crow-r-1) == null && field.getDiscAt(ccol+1, crow+1) == null){
                        return true;
                    }
                }
            }
        }
        return false;
    }
    public boolean horizontal_2_c(){
        if(fwidth < 4){
            return false;
        }
        // Column 0 is only ever read as a left end, because cons reaches 3 at col 3 at the
        // earliest, with the run at col-2..col. cons resets at each row change, so runs never span
        // rows.
        int col = 1;
        int row = 0;
        int cons = 0;
        Disc d;
        while(row <= maxrow){ //Check if computer has 3 in a row with an empty space on both sides horizontally.
            d = field.getDiscAt(col, row);
            if(d != null && d.getOwner() == turn){
                cons++;
            } else {
                cons = 0;
            }
            if(cons == 3 && field.getDiscAt(col-3, row) == null && field.getDiscAt(col+1, row) == null){
                return true;
            }
            col++;
            if(col == fwidth+1){
                row++;
                col = 1;
                cons = 0;
            }
        }
        return false;
    }
    public boolean horizontal_2_h(){ //Check if human has 3 in a row with an empty space on both sides horizontally.
        if(fwidth < 4){
            return false;
        }
        int col = 1;
        int row = 0;
        int cons = 0;
        Disc d;
        while(row <= maxrow){
            d = field.getDiscAt(col, row);
            if(d != null && d.getOwner() != turn){
                cons++;
            } else {
                cons = 0;
            }
            if(cons == 3 && field.getDiscAt(col-3, row) == null && field.getDiscAt(col+1, row) == null){
                return true;
            }
            col++;
            if(col == fwidth+1){
                row++;
                col = 1;
                cons = 0;
            }
        }
        return false;
    }
    public boolean toprightbotleft_1_c(){ //Check if computer has 3 in a row diagonally with an empty space at one end.
        int cons = 0;
        int r = 0;
        int crow = 2;
        for(int ccol = 2; ccol <= fwidth; ccol++){
            for(crow = 2; crow <= maxrow; crow++){
                cons = 0;
                for(r = 0; r <= 2; r++){
                    if(field.getDiscAt(ccol-r, crow-r) != null && field.getDiscAt(ccol-r, crow-r).getOwner() == turn){
                        cons++;
                    } else {
                        cons = 0;
                    }
                    if(cons == 3){
                        // The lower end (ccol-3, crow-3) is tested only when both indices are at
                        // least 3, and the upper end (ccol+1, crow+1) only when ccol < fwidth and
                        // crow < fheight, so neither read leaves the board. One empty end is
                        // enough.
                        if(ccol-2 > 0 && crow > 2){
                            if(field.getDiscAt(ccol-3, crow-3) == null){
                                return true;
                            }
                        }
                        if(ccol < fwidth && crow < fheight){
                            if(field.getDiscAt(ccol+1, crow+1) == null){
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
    /**
     * Same test as toprightbotleft_1_c for discs not owned by turn, over ccol 2..fwidth and crow
     * 2..maxrow.
     */
    public boolean toprightbotleft_1_h(){ //Check if human has 3 in a row diagonally with an empty space at one end.
        int cons = 0;
        int r = 0;
        int crow = 2;
        for(int ccol = 2; ccol <= fwidth; ccol++){
            for(crow = 2; crow <= maxrow; crow++){
                cons = 0;
                for(r = 0; r <= 2; r++){
                    if(field.getDiscAt(ccol-r, crow-r) != null && field.getDiscAt(ccol-r, crow-r).getOwner() != turn){
                        cons++;
                    } else {
                        cons = 0;
                    }
                    if(cons == 3){
                        if(ccol-2 > 0 && crow > 2){
                            if(field.getDiscAt(ccol-3, crow-3) == null){
                                return true;
                            }
                        }
                        if(ccol < fwidth && crow < fheight){
                            if(field.getDiscAt(ccol+1, crow+1) == null){
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
    public boolean topleftbotright_1_c(){ //Check if computer has 3 in a row diagonally with an empty space at one end.
        int cons = 0;
        int r = 0;
        int crow = 1;
        for(int ccol = 2; ccol < fwidth; ccol++){
            for(crow = 1; crow <= maxrow-2; crow++){
                cons = 0;
                for(r = 0; r <= 2; r++){
                    if(field.getDiscAt(ccol-r, crow+r) != null && field.getDiscAt(ccol-r, crow+r).getOwner() == turn){
                        cons++;
                    } else {
                        cons = 0;
                    }
                    // Either end suffices: the lower-right (ccol+1, crow-1) or the upper-left
                    // (ccol-3, crow+3). The upper-left one needs crow+3 <= fheight.
                    if(cons == 3){
                        if(ccol < fwidth && crow > 0){
                            if(field.getDiscAt(ccol+1, crow-1) == null) return true;
                        }
                        if(ccol > 2 && crow < fheight-2){
                            if(field.getDiscAt(ccol-3, crow+3) == null) return true;
                        }
                    }
                }
            }
        }
        return false;
    }
    public boolean topleftbotright_1_h(){ //Check if human has 3 in a row diagonally with an empty space at one end.
        int cons = 0;
        int r = 0;
        int crow = 1;
        for(int ccol = 2; ccol < fwidth; ccol++){
            for(crow = 1; crow <= maxrow-2; crow++){
                cons = 0;
                for(r = 0; r <= 2; r++){
                    if(field.getDiscAt(ccol-r, crow+r) != null && field.getDiscAt(ccol-r, crow+r).getOwner() != turn){
                        cons++;
                    } else {
                        cons = 0;
                    }
                    if(cons == 3){
                        if(ccol < fwidth && crow > 0){
                            if(field.getDiscAt(ccol+1, crow-1) == null) return true;
                        }
                        if(ccol > 2 && crow < fheight-2){
                            if(field.getDiscAt(ccol-3, crow+3) == null) return true;
                        }
                    }
                }
            }
        }
        return false;
    }
    public boolean toprightbotleft_1g_c(){ //Check if computer has 3 discs on a diagonal of four with one empty in between.
        int crow = 0;
        Disc d;
        Disc e;
        // ccol < fwidth-2 and crow <= maxrow-3 keep the far corner (ccol+3, crow+3) on the board.
        for(int ccol = 0; ccol < fwidth-2; ccol++){
            for(crow = 0; crow <= maxrow-3; crow++){
                d = field.getDiscAt(ccol, crow);
                if(d != null && d.getOwner() == turn){
                    d = field.getDiscAt(ccol+3, crow+3);
                    if(d != null && d.getOwner() == turn){
                        d = field.getDiscAt(ccol+1, crow+1);
                        e = field.getDiscAt(ccol+2, crow+2);
                        // Exactly one of the two middle cells must be own and the other empty.
                        // Both empty, or an opponent disc in the middle, does not count.
                        if((d != null && d.getOwner() == turn && e == null) || (d == null && e != null && e.getOwner() == turn)){
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
    public boolean toprightbotleft_1g_h(){ //Check if human has 3 discs on a diagonal of four with one empty in between.
        int crow = 0;
        Disc d;
        Disc e;
        for(int ccol = 0; ccol < fwidth-2; ccol++){
            for(crow = 0; crow <= maxrow-3; crow++){
                d = field.getDiscAt(ccol, crow);
                if(d != null && d.getOwner() != turn){
                    d = field.getDiscAt(ccol+3, crow+3);
                    if(d != null && d.getOwner() != turn){
                        d = field.getDiscAt(ccol+1, crow+1);
                        e = field.getDiscAt(ccol+2, crow+2);
                        if((d != null && d.getOwner() != turn && e == null) || (d == null && e != null && e.getOwner() != turn)){
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
    public boolean topleftbotright_1g_c(){ //Check if computer has 3 discs on a diagonal of four with one empty in between.
        int crow = 0;
        Disc d;
        Disc e;
        // Mirror in the other diagonal. ccol starts at 3, so (ccol-3, crow+3) stays on the board.
        for(int ccol = 3; ccol <= fwidth; ccol++){
            for(crow = 0; crow <= maxrow-3; crow++){
                d = field.getDiscAt(ccol, crow);
                if(d != null && d.getOwner() == turn){
                    d = field.getDiscAt(ccol-3, crow+3);
                    if(d != null && d.getOwner() == turn){
                        d = field.getDiscAt(ccol-1, crow+1);
                        e = field.getDiscAt(ccol-2, crow+2);
                        if((d != null && d.getOwner() == turn && e == null) || (d == null && e != null && e.getOwner() == turn)){
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
    public boolean topleftbotright_1g_h(){ //Check if human has 3 discs on a diagonal of four with one empty in between.
        int crow = 0;
        Disc d;
        Disc e;
        for(int ccol = 3; ccol <= fwidth; ccol++){
            for(crow = 0; crow <= maxrow-3; crow++){
                d = field.getDiscAt(ccol, crow);
                if(d != null && d.getOwner() != turn){
                    d = field.getDiscAt(ccol-3, crow+3);
                    if(d != null && d.getOwner() != turn){
                        d = field.getDiscAt(ccol-1, crow+1);
                        e = field.getDiscAt(ccol-2, crow+2);
                        if((d != null && d.getOwner() != turn && e == null) || (d == null && e != null && e.getOwner() != turn)){
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
    public boolean horizontal_1_c(){ //Three discs in a row horizontally with an empty space at one end
        int col = 0;
        int row = 0;
        int cons = 0;
        Disc d;
        while(row <= maxrow){
            d = field.getDiscAt(col, row);
            if(d != null && d.getOwner() == turn){
                cons++;
            } else {
                cons = 0;
            }
            // cons == 3 means columns col-2..col are own. At the left edge only the right end is
            // checked, at the right edge only the left end, and elsewhere either end being empty
            // suffices.
            if(cons == 3){
                if(col-2 == 0){
                    if(field.getDiscAt(col+1, row) == null){
                        return true;
                    }
                } else if(col == fwidth){
                    if(field.getDiscAt(col-3, row) == null){
                        return true;
                    }
                } else {
                    if(field.getDiscAt(col-3, row) == null || field.getDiscAt(col+1, row) == null)
                    {
                        return true;
                    }
                }
            }
            col++;
            if(col == fwidth+1){
                row++;
                col = 0;
                cons = 0;
            }
        }
        return false;
    }
    public boolean horizontal_1_h(){ //Three discs in a row horizontally with an empty space at one end
        int col = 0;
        int row = 0;
        int cons = 0;
        Disc d;
        while(row <= maxrow){
            d = field.getDiscAt(col, row);
            if(d != null && d.getOwner() != turn){
                cons++;
            } else {
                cons = 0;
            }
            if(cons == 3){
                if(col-2 == 0){
                    if(field.getDiscAt(col+1, row) == null){
                        return true;
                    }
                } else if(col == fwidth){
                    if(field.getDiscAt(col-3, row) == null){
                        return true;
                    }
                } else {
                    if(field.getDiscAt(col-3, row) == null || field.getDiscAt(col+1, row) == null){
                        return true;
                    }
                }
            }
            col++;
            if(col == fwidth+1){
                row++;
                col = 0;
                cons = 0;
            }
        }
        return false;
    }
    public boolean vertical_1_c(){ //Three discs in a row vertically
        int col = 0;
        int row = 0;
        int cons = 0;
        Disc d;
        while(col <= fwidth){
            // Columns with fewer than three discs cannot hold a run of three and are skipped
            // whole.
            if(field.discsincol[col] >= 3){
                d = field.getDiscAt(col, row);
                if(d != null && d.getOwner() == turn){
                    cons++;
                } else {
                    cons = 0;
                }
                // row is advanced before the check, so the cell tested for emptiness is the one
                // directly above the run.
                row++;
                if(cons == 3){
                    if(field.getDiscAt(col, row) == null){ //An empty space, so a disc can be set to construct a straight.
                        return true;
                    }
                }
                // Rows 0..fheight-1 are scanned, so a run ending just below the top row still has
                // the top row checked above it.
                if(row >= fheight){
                    col++;
                    row = 0;
                    cons = 0;
                }
            } else {
                col++;
            }
        }
        return false;
    }
    public boolean vertical_1_h(){ //Three discs in a row vertically
        int col = 0;
        int row = 0;
        int cons = 0;
        Disc d;
        while(col <= fwidth){
            if(field.discsincol[col] >= 3){
                d = field.getDiscAt(col, row);
                if(d != null && d.getOwner() != turn){
                    cons++;
                } else {
                    cons = 0;
                }
                row++;
                if(cons == 3){
                    if(field.getDiscAt(col, row) == null){ //An empty space, so opponent can set a disc and construct straight.
                        return true;
                    }
                }
                if(row >= fheight){
                    col++;
                    row = 0;
                    cons = 0;
                }
            } else {
                col++;
            }
        }
        return false;
    }
    public boolean horizontal_1gap_c(){ //Check if computer horizontally has three discs in a span of four, with just one empty in between.
        int col = 0;
        int row = 0;
        Disc d;
        Disc e;
        while(row <= maxrow){
            d = field.getDiscAt(col, row);
            if(d != null && d.getOwner() == turn){
                d = field.getDiscAt(col+3, row);
                if(d != null && d.getOwner() == turn){
                    d = field.getDiscAt(col+1, row);
                    e = field.getDiscAt(col+2, row);
                    if((d != null && d.getOwner() == turn && e == null) || (e != null && e.getOwner() == turn && d == null)){
                        return true;
                    }
                }
            }
            col++;
            if(col >= fwidth-2){
                col = 0;
                row++;
            }
        }
        return false;
    }
    public boolean horizontal_1gap_h(){ //Check if human horizontally has three discs in a span of four, with just one empty in between.
        int col = 0;
        int row = 0;
        Disc d;
        Disc e;
        while(row <= maxrow){
            d = field.getDiscAt(col, row);
            if(d != null && d.getOwner() != turn){
                d = field.getDiscAt(col+3, row);
                if(d != null && d.getOwner() != turn){
                    d = field.getDiscAt(col+1, row);
                    e = field.getDiscAt(col+2, row);
                    if((d != null && d.getOwner() != turn && e == null) || (e != null && e.getOwner() != turn && d == null)){
                        return true;
                    }
                }
            }
            col++;
            // Wrapping at fwidth-2 keeps col+3 within the last column.
            if(col >= fwidth-2){
                col = 0;
                row++;
            }
        }
        return false;
    }
    public boolean vertical_2_c(){ //Check if computer has two discs in a row vertically
        int col = 0;
        int row = 0;
        int cons = 0;
        Disc d;
        while(col <= fwidth){
            if(field.discsincol[col] >= 2){
                d = field.getDiscAt(col, row);
                if(d != null && d.getOwner() == turn){
                    cons++;
                } else {
                    cons = 0;
                }
                // Checked before row++, so row+1 is the cell directly above the pair.
                if(cons == 2){
                    if(field.getDiscAt(col, row+1) == null){ //An empty space above the two discs.
                        return true;
                    }
                }
                row++;
                if(row >= fheight){
                    col++;
                    row = 0;
                    cons = 0;
                }
            } else {
                col++;
            }
        }
        return false;
    }
    public boolean vertical_2_h(){ //Check if human has two discs in a row vertically
        int col = 0;
        int row = 0;
        int cons = 0;
        Disc d;
        while(col <= fwidth){
            if(field.discsincol[col] >= 2){
                d = field.getDiscAt(col, row);
                if(d != null && d.getOwner() != turn){
                    cons++;
                } else {
                    cons = 0;
                }
                if(cons == 2){
                    if(field.getDiscAt(col, row+1) == null){
                        return true;
                    }
                }
                row++;
                if(row >= fheight){
                    col++;
                    row = 0;
                    cons = 0;
                }
            } else {
                col++;
            }
        }
        return false;
    }
    /**
     * Each row becomes an int with column 0 in the highest bits and column fwidth in the lowest
     * two, so a 7-wide row fills 14 bits. An int holds at most 16 columns before the leftmost
     * cells are shifted out.
     */
    public int horizontaltwo_2gap_c(){
        //Two-disc patterns horizontally, each cell encoded in two bits: own 11, opponent 10, empty 00
        int[] binNr = new int[maxrow+1]; //row major vector with each row corresponding to the binary number generated from pieces in that row.
        int col = 0;
        int row = 0;
        Disc d;
        int line = 0;
        for(row = 0; row <= maxrow; row++){
            line = 0;
            for(col = 0; col <= fwidth; col++){
                d = field.getDiscAt(col, row);
                if(d != null){
                    if(d.getOwner() == turn){
                        line = (line << 2) | 3;
                    } else {
                        line = (line << 2) | 2;
                    }
                } else {
                    line = (line << 2) | 0;
                }
            }
            binNr[row] = line;
            // 204 is 11001100. Under the 10-bit mask 1023 it reads 00 11 00 11 00, i.e. _X_X_: two
            // own discs with empty cells on both sides, worth 400.
            int pattern = 204;
            int mask = 1023;
            // Each shift moves the window one cell toward column 0. Bits above column 0 are zero
            // and read like empty cells, so windows that reach past the left edge can still match.
            for(int j = 0; j <= fwidth; j++){
                if((line & mask) == pattern) return 400;
                pattern <<= 2;
                mask <<= 2;
            }
        }
        for(int i = 0; i <= maxrow; i++){ //Own discs like X_X_ or _X_X
            line = binNr[i];
            // 204 (11001100) is X_X_ and 51 (00110011) is _X_X, each four cells under the mask
            // 255.
            int pattern1 = 204;
            int pattern2 = 51;
            int mask = 255;
            for(int j = 0; j <= fwidth; j++){
                if((line & mask) == pattern1 || (line & mask) == pattern2) return 390;
                pattern1 <<= 2;
                pattern2 <<= 2;
                mask <<= 2;
            }
        }
        for(int i = 0; i <= maxrow; i++){ //Opponent discs like O_O_ or _O_O
            line = binNr[i];
            // 136 (10001000) is O_O_ and 34 (00100010) is _O_O.
            int pattern1 = 136;
            int pattern2 = 34;
            int mask = 255;
            for(int j = 0; j <= fwidth; j++){
                if((line & mask) == pattern1 || (line & mask) == pattern2) return -390;
                pattern1 <<= 2;
                pattern2 <<= 2;
                mask <<= 2;
            }
        }
        for(int i = 0; i <= maxrow; i++){ //Own discs like X__X
            line = binNr[i];
            // 195 is 11000011.
            int pattern = 195;
            int mask = 255;
            for(int j = 0; j <= fwidth; j++){
                if((line & mask) == pattern) return 380;
                pattern <<= 2;
                mask <<= 2;
            }
        }
        for(int i = 0; i <= maxrow; i++){ //Opponent discs like O__O
            line = binNr[i];
            // 130 is 10000010.
            int pattern = 130;
            int mask = 255;
            for(int j = 0; j <= fwidth; j++){
                if((line & mask) == pattern) return -380;
                pattern <<= 2;
                mask <<= 2;
            }
        }
        for(int i = 0; i <= maxrow; i++){ //Own discs like XX__, __XX or _XX_
            line = binNr[i];
            // 240 is 11110000, 15 is 00001111 and 60 is 00111100.
            int pattern1 = 240;
            int pattern2 = 15;
            int pattern3 = 60;
            int mask = 255;
            for(int j = 0; j <= fwidth; j++){
                if((line & mask) == pattern1 || (line & mask) == pattern2 || (line & mask) == pattern3) return 350;
                pattern1 <<= 2;
                pattern2 <<= 2;
                pattern3 <<= 2;
                mask <<= 2;
            }
        }
        for(int i = 0; i <= maxrow; i++){ //Opponent discs like OO__, __OO or _OO_
            line = binNr[i];
            // 160 is 10100000, 10 is 00001010 and 40 is 00101000.
            int pattern1 = 160;
            int pattern2 = 10;
            int pattern3 = 40;
            int mask = 255;
            for(int j = 0; j <= fwidth; j++){
                if((line & mask) == pattern1 || (line & mask) == pattern2 || (line & mask) == pattern3) return -350;
                pattern1 <<= 2;
                pattern2 <<= 2;
                pattern3 <<= 2;
                mask <<= 2;
            }
        }
        // No pattern gives 1, which keeps it apart from the full-board draw score of 0.
        return 1;
    }
    /**
     * Longest run of turn's discs goes into sequences[0] and of other discs into sequences[1],
     * over rows 0..maxrow-1, so sequences needs at least two slots. A run ending at an empty cell
     * is always recorded. A run ending at the row edge or at the other player's disc is recorded
     * only once an empty cell has appeared earlier in that row.
     */
    private void horizontal_sequence(int[] sequences){
        int w = field.getWidth();
        int maxseqlen1 = 0;
        int maxseqlen2 = 0;
        for(int y = 0; y < maxrow; y++){
            int seqlen1 = 0;
            int seqlen2 = 0;
            boolean seqempty1 = false;
            boolean seqempty2 = false;
            for(int x = 0; x < w; x++){
                Disc d = field.getDiscAt(x, y);
                if(d == null){
                    if(seqlen1 > maxseqlen1) maxseqlen1 = seqlen1;
                    if(seqlen2 > maxseqlen2) maxseqlen2 = seqlen2;
                    seqempty1 = true;
                    seqempty2 = true;
                    seqlen1 = 0;
                    seqlen2 = 0;
                } else if(d.getOwner() == turn){
                    if(seqempty2){
                        if(seqlen2 > maxseqlen2) maxseqlen2 = seqlen2;
                    }
                    seqlen1++;
                    seqlen2 = 0;
                } else {
                    if(seqempty1){
                        if(seqlen1 > maxseqlen1) maxseqlen1 = seqlen1;
                    }
                    seqlen1 = 0;
                    seqlen2++;
                }
            }
            if(seqempty1 && seqlen1 > maxseqlen1) maxseqlen1 = seqlen1;
            if(seqempty2 && seqlen2 > maxseqlen2) maxseqlen2 = seqlen2;
        }
        sequences[0] = maxseqlen1;
        sequences[1] = maxseqlen2;
    }
}
