/*
 * Converts women's shoe sizes among nine systems, including foot length in millimeters,
 * centimeters and inches, using a fixed sixteen-row table of equivalent sizes. buildResults walks
 * the rows in order, asks cellValue for the source and target cells of each row and returns one
 * pair per row.
 */
package reflection.clothing;

import java.util.ArrayList;
import java.util.List;

import reflection.PredefinedResultInfo;

@SuppressWarnings("squid:S1192")
public class ClothingWomenShoesUOM {

    /**
     * Cells are display strings, not numbers. They hold fractions written with ½ or as "9 1/8",
     * ranges such as "35-36", and "--" in some mexico and brazil cells. Each row must keep nine
     * cells in the column order cellValue uses.
     */
    private static final String [][] sizeTable = {
            {"5", "228", "22.8", "9", "2½", "35", "--", "--", "21"},
            {"5½", "231", "23.1", "9 1/8", "3", "35-36", "--", "35", "21.5"},
            {"6", "235", "23.5", "9 1/4", "3½", "36", "--", "36", "22"},
            {"6½", "238", "23.8", "9 3/8", "4", "37", "--", "37", "22.5"},
            {"7", "241", "24.1", "9 1/2", "4½", "37-38", "--", "37", "23"},
            {"7½", "245", "24.5", "9 5/8", "5", "38", "4.5", "37", "23.5"},
            {"8", "248", "24.8", "9 3/4", "5½", "38-39", "5", "37-38", "24"},
            {"8½", "251", "25.1", "9 7/8", "6", "39", "5.5", "38", "24.5"},
            {"9", "254", "25.4", "10", "6½", "40", "6", "39", "25"},
            {"9½", "257", "25.7", "10 1/8", "7", "41", "6.5", "40", "25.5"},
            {"10", "260", "26.0", "10 1/4", "7½", "42", "7", "--", "26"},
            {"10½", "267", "26.7", "10 1/2", "8", "43", "7.5", "--", "27"},
            {"12", "273", "27.3", "10 3/4", "9½", "44", "9", "--", "28"},
            {"13", "279", "27.9", "11", "10½", "45", "10", "--", "29"},
            {"14", "286", "28.6", "11 1/4", "11½", "46-47", "11", "--", "30"},
            {"15½", "292", "29.2", "11 1/2", "13", "48-49", "12.5", "--", "31"}
    };

    private static int rowCount () {
        return sizeTable.length;
    }

    /**
     * An unknown key gives an empty string for every row instead of an error; a null key throws
     * NullPointerException.
     */
    private static String cellValue (int row, String key) {
        switch (key) {
            case "us": return sizeTable[row][0];
            case "millimeter": return sizeTable[row][1];
            case "centimeter": return sizeTable[row][2];
            case "inch": return sizeTable[row][3];
            case "uk": return sizeTable[row][4];
            case "europe": return sizeTable[row][5];
            case "mexico": return sizeTable[row][6];
            case "brazil": return sizeTable[row][7];
            case "japan": return sizeTable[row][8];
        }
        return "";
    }

    /**
     * Example: ("us", "mexico") starts with ("5","--") for five rows before reaching ("7½","4.5").
     * The list keeps all sixteen rows, including the "--" cells.
     */
    public static List<PredefinedResultInfo> buildResults (String fromKey, String toKey) {
        List<PredefinedResultInfo> listInfo = new ArrayList<>();
        for (int i = 0; i < rowCount (); i++) {
            PredefinedResultInfo info =
                    new PredefinedResultInfo (cellValue (i, fromKey), cellValue (i, toKey));
            listInfo.add (info);
        }
        return listInfo;
    }

}
