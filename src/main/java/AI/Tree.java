/*
 * Picks the computer's column by scoring each one with depth-limited alpha-beta minimax over Node
 * objects rooted at topNode. Each root child is scored as an opponent (minimizing) position, and
 * the highest score wins.
 */
package AI;

import Game.PlayingField;

public class Tree {

    public Node topNode;

    public Tree(int diff, PlayingField afield) {
        // Search depth is two plies per difficulty level, so diff 3 gives 6.
        topNode = new Node(diff * 2, null, afield, -1);
    }

    public int minimaxAB(int diff) {
        int[] movelist = new int[this.topNode.field.getWidth()];
        int bmove = 0;
        int bmoveammount = 0;

        for (int i = 0; i < this.topNode.field.getWidth(); i++) {
            // The window -1000..1000 brackets terminal scores of ±999.
            movelist[i] = alpha_beta_pruning(this.topNode.setChild(), (diff * 2) - 1, -1000, 1000, false);

            System.out.println("move " + i + " has value " + movelist[i]);

            if (movelist[i] > movelist[bmove]) {
                bmove = i;
                bmoveammount = 0;
            }
            // choose randomly among moves with the same value
            if (movelist[i] == movelist[bmove]) {
                // The k-th tied move replaces the pick with probability 1/k, so tied moves end
                // equally likely. A new best resets the count and is always taken.
                if (Math.random() < (1.0 / (bmoveammount + 1))) {
                    bmove = i;
                }
                bmoveammount++;
            }
        }
        return bmove;
    }

    public int alpha_beta_pruning(Node node, int depth, int a, int b, boolean isComp) {
        // Depth zero, a full field or a heuristic magnitude of 999 or more scores the node
        // directly.
        if (depth <= 0 || node.heurval >= 999 || node.heurval <= -999 || node.field.isFull()) {
            return node.calHeuristicValue();
        }

        if (isComp) {
            while (node.nchilds < node.field.getWidth()) {
                a = max(a, alpha_beta_pruning(node.setChild(), depth - 1, a, b, !isComp));
                if (b <= a) {
                    break;
                }
            }
            return a;
        }

        while (node.nchilds < node.field.getWidth()) {
            b = min(b, alpha_beta_pruning(node.setChild(), depth - 1, a, b, !isComp));

            if (b <= a) {
                break;
            }
        }
        return b;

    }

    private int max(int x, int y) {
        if (x > y) {
            return x;
        } else {
            return y;
        }
    }

    private int min(int x, int y) {
        if (x < y) {
            return x;
        } else {
            return y;
        }
    }
}
