package GarvaVo;

/**
 * A user of the gaming machine, human or computerized opponent.
 */
public class User {

    private int id;
    private String name;
    /** Difficulty level 0 to 4 of a computerized opponent, -1 for a human user */
    private int dif;

    public User(int id, String name, int dif) {
        this.id = id;
        this.name = name;
        this.dif = dif;
    }

    public int getID() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDif() {
        return dif;
    }

    /** Computerized opponents are the users with a difficulty level */
    public boolean isComputer() {
        return dif >= 0;
    }

    /** The name, as the player lists show it */
    @Override
    public String toString() {
        return name;
    }
}
