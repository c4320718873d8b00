package GarvaVo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Scanner;

/**
 * Class for loading, saving and access to games and users of the gaming machine.
 */
public class GarvaVo_2 {
    
    /** This array includes all known users, human and computerized */
    public static User[] users;
    /** This array includes all games played on this gaming machine */
    public static GameResult[] games;

    /** Loads user and game data from their files */
    public static void Init() {
        // Users must load first, because reading scores turns stored IDs into User objects through
        // getUserByID.
        readUserFile();
        readScoresFile();
    }

    /** Reads in all users from user.txt. If the file doesn't exist it will be created 
     * and be initialized with default values */
    private static void readUserFile() {
        try {
            File sourceFile = new File("user.txt");
            // Only a missing file is replaced; an existing file is read as it is. The default
            // holds five computer opponents with difficulties 0 to 4 and one entry with -1, the
            // value addUser gives new users.
            if(!sourceFile.isFile()) {
                PrintWriter pw = new PrintWriter(sourceFile);
                // The first line is the number of users. Each user then takes two lines, name and
                // difficulty.
                pw.println(6);
                pw.println("Very easy");
                pw.println(0);
                pw.println("Easy");
                pw.println(1);
                pw.println("Medium");
                pw.println(2);
                pw.println("Hard");
                pw.println(3);
                pw.println("Expert");
                pw.println(4);
                pw.println("John Doe");
                pw.println(-1);
                pw.close();
            }
            
            Scanner sc = new Scanner(sourceFile);
            // Each line is one token, whether lines end in LF or CRLF, so names with spaces such
            // as "Very easy" stay a single token and an empty name is an empty token.
            sc.useDelimiter("\r?\n");
            int arrayLength = sc.nextInt();
            users = new User[arrayLength];
            for(int i = 0;i != arrayLength; i++) {
                // IDs are not stored in the file. A user's ID is their position in it, so
                // reordering user.txt changes which users the IDs in scores.txt refer to.
                users[i] = new User(i, sc.next(), sc.nextInt());
            }
            sc.close();
        } 
        catch (FileNotFoundException e) {
            System.out.println("Could not open file due to");
            System.out.println(e);
        }
    }
    
    /** 
     * Reads in all scores from scores.txt. If the file doesn't exist 
     * initialize with length 0 
     */
    private static void readScoresFile() {
        try {
            File sourceFile = new File("scores.txt");
            // Unlike user.txt, a missing scores.txt is not created here; it first appears when
            // addGame writes it.
            Scanner sc = new Scanner(sourceFile);
            // This uses the default whitespace delimiter. The format is a count, then for each
            // game player1 ID, player2 ID, winner ID, date and moves, each a single token.
            int arrayLength = sc.nextInt();
            games = new GameResult[arrayLength];

            for(int i = 0;i != arrayLength; i++) {
                // Java evaluates arguments left to right, so the three IDs are read in file order.
                // A winner of -1 matches no ID, since IDs start at 0, and becomes null.
                games[i] = new GameResult(getUserByID(sc.nextInt()),
                        getUserByID(sc.nextInt()),
                        getUserByID(sc.nextInt()),
                        sc.next(), sc.nextInt());
            }
            sc.close();
        } 
        catch (FileNotFoundException e) {
            games = new GameResult[0];
        }
    }

    /**
     * Writes new game result to scores.txt, adds it to the internal datastructure
     * @param game A new game result object
     */
    public static void addGame(GameResult game) {
        // The whole list, old and new, is rewritten on every call.
        games = Arrays.copyOf(games, games.length+1);
        games[games.length-1] = game;

        try {
            File targetFile = new File("scores.txt");
            PrintWriter pw = new PrintWriter(targetFile);
            pw.println(games.length);

            for(int i = 0; i != games.length; i++) {
                pw.println(games[i].player1.getID());
                pw.println(games[i].player2.getID());
                // No winner is stored as -1, which readScoresFile turns back into null.
                pw.println((games[i].winner == null) ? -1 : games[i].winner.getID());
                pw.println(games[i].date);
                pw.println(games[i].moves);
            }
            pw.close();
        } 
        catch (FileNotFoundException e) {
            System.out.println("Could not open file due to");
            System.out.println(e);
        }
    }

    /**
     * Returns all games played on the current day
     * @return Array containing all matching entries
     */
    public static GameResult[] getGamesDay() {
        Calendar date = Calendar.getInstance();
        // Games store their date as text, so only entries written in this same dd-MM-yyyy form are
        // found.
        SimpleDateFormat dateformatter = new SimpleDateFormat("dd-MM-yyyy");
        String strToday = dateformatter.format(date.getTime());

        // Sized for the case where every game matches, then trimmed to count.
        GameResult[] gamesDay = new GameResult[games.length];
        int count = 0;
        for(int i = 0; i != games.length; i++) {
            if(games[i].date.equals(strToday)) {
                gamesDay[count] = games[i];
                count++;
            }
        }

        GameResult[] returnGamesDay = new GameResult[count];
        for(int i = 0; i != returnGamesDay.length; i++) {
            returnGamesDay[i] = gamesDay[i];
        }
        return returnGamesDay;

    }

    /**
     * Returns all games played on the last seven days including today
     * @return Array containing all matching entries
     */
    public static GameResult[] getGamesWeek() {
        String dates[] = new String[7];
        Calendar date = Calendar.getInstance();
        SimpleDateFormat dateformatter = new SimpleDateFormat("dd-MM-yyyy");

        // dates[0] is today and dates[6] is six days back; Calendar.add rolls over month and year
        // boundaries.
        for(int i = 0; i != dates.length; i++){
            dates[i] = dateformatter.format(date.getTime());
            date.add(Calendar.DATE, -1);
        }

        GameResult[] gamesWeek = new GameResult[games.length];
        int count = 0;
        for(int i = 0; i != games.length; i++) {
            // The seven strings all differ, so each game matches at most once and count cannot
            // exceed games.length.
            for(int j = 0; j != dates.length; j++) {
                if(games[i].date.equals(dates[j])) {
                    gamesWeek[count] = games[i];
                    count++;
                }
            }
        }

        GameResult[] returnGamesWeek = new GameResult[count];
        for(int i = 0; i != returnGamesWeek.length; i++) {
            returnGamesWeek[i] = gamesWeek[i];
        }
        return returnGamesWeek;

    }

    /**
     * Returns all users that are not computerized opponents
     * @return Array with all user entries
     */
    public static User[] getHumanUsers() {
        User[] humans = new User[users.length];
        int count = 0;
        for(int i = 0; i != humans.length; i++) {
            if(!users[i].isComputer()) {
                humans[count] = users[i];
                count++;
            }
        }
        User[] returnUsers = new User[count];
        for(int i = 0; i != returnUsers.length; i++) {
            returnUsers[i] = humans[i];
        }
        return returnUsers;
    }

    /**
     * Returns all computerized opponents
     * @return Array with all user entries
     */
    public static User[] getComputerUsers() {
        User[] computers = new User[users.length];
        int count = 0;
        for(int i = 0; i != computers.length; i++) {
            if(users[i].isComputer()) {
                computers[count] = users[i];
                count++;
            }
        }
        User[] returnUsers = new User[count];
        for(int i = 0; i != returnUsers.length; i++) {
            returnUsers[i] = computers[i];
        }
        return returnUsers;
    }

    /**
     * Adds a new user and writes them to user.txt, adds them to the internal datastructure.
     * @param user Name of the new user
     */
    public static void addUser(String user) {
        User[] oldUsers = new User[users.length];
        for(int i = 0; i != users.length; i++) {
            oldUsers[i] = users[i];
        }
        users = new User[users.length+1];
        for(int i = 0; i != oldUsers.length; i++) {
            users[i] = oldUsers[i];
        }
        // The new ID equals the last index, keeping ID and position equal as readUserFile assigns
        // them on the next load. Names are not checked for duplicates.
        users[users.length-1] = new User(users.length-1, user, -1);

        try {
            File targetFile = new File("user.txt");
            PrintWriter pw = new PrintWriter(targetFile);
            // Same layout readUserFile expects: a count, then name and difficulty per user, with
            // IDs implied by order.
            pw.println(users.length);

            for(int i = 0; i != users.length; i++) {
                pw.println(users[i].getName());
                pw.println(users[i].getDif());
            }
            pw.close();
        } 
        catch (FileNotFoundException e) {
            System.out.println("Could not open file due to");
            System.out.println(e);
        }
    }

    /**
     * Returns a user by the specified ID
     * @param ident ID of the requested user
     * @return User object or null when no user with the ID was found
     */
    public static User getUserByID(int ident) {
        // Returns null for -1 and for any ID past the last user.
        for(int i = 0; i != users.length; i++) {
            if(users[i].getID() == ident) {
                return users[i];
            }
        }
        return null;
    }

    /**
     * Returns the first user with the specified difficulty level
     * @param diff Difficulty level of the computerized opponent
     * @return User object or null when no user with that difficulty was found
     */
    public static User getUserByDiff(int diff) {
        // Returns the first match in array order. Among users sharing a difficulty, such as added
        // users with -1, the earliest is returned.
        for(User u : users) {
            if(u.getDif() == diff) {
                return u;
            }
        }
        return null;
    }
}
