/*
 * Converts women's dress sizes among seven systems using a fixed twelve-row table, with one
 * equivalent size per row. buildResults reads each row in order through cellValue, which turns a
 * system key into a column index, and returns one pair per row. The result therefore always has
 * twelve entries, whatever the keys.
 */
package reflection.clothing;

import java.util.ArrayList;
import java.util.List;

import reflection.PredefinedResultInfo;

@SuppressWarnings("squid:S1192")
public class ClothingWomenDressUOM {

    /**
     * Columns are us, usLetter, uk, europe, italy, japan and russia, in the order cellValue
     * indexes them. Letter sizes repeat across rows; "S", for instance, appears in the rows for US
     * 4 and US 6.
     */
    private static final String [][] sizeTable = {
            {"2","XS","4","32","36","5","38"},
            {"4","S","6","34","38","7","40"},
            {"6","S","8","36","40","9","42"},
            {"8","M","10","38","42","11","44"},
            {"10","M","12","40","44","13","46"},
            {"12","L","14","42","46","15","48"},
            {"14","L","16","44","48","17","50"},
            {"16","XL","18","46","50","19","52"},
            {"18","XL","20","48","52","21","54"},
            {"20","XXL","22","50","54","23","56"},
            {"22","XXXL","24","52","56","25","58"},
            {"24","XXXL","26","54","58","27","60"}
    };

    private static int rowCount () {
        return sizeTable.length;
    }

    /**
     * An unrecognized key returns an empty string for every row instead of failing, while a null
     * key throws NullPointerException.
     */
    private static String cellValue (int row, String key) {
        switch (key) {
            case "us": return sizeTable[row][0];
            case "usLetter": return sizeTable[row][1];
            case "uk": return sizeTable[row][2];
            case "europe": return sizeTable[row][3];
            case "italy": return sizeTable[row][4];
            case "japan": return sizeTable[row][5];
            case "russia": return sizeTable[row][6];
        }
        return "";
    }

    /**
     * Example: ("usLetter", "us") yields ("XS","2"), ("S","4"), ("S","6") and so on, so one source
     * value can pair with several different targets.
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
