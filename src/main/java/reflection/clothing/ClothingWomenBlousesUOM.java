/*
 * Converts women's blouse sizes between US, UK and European systems using a fixed table whose rows
 * are equivalent sizes. buildResults walks every row and pairs the source system's cell with the
 * target system's cell.
 */
package reflection.clothing;

import java.util.ArrayList;
import java.util.List;

import reflection.PredefinedResultInfo;

@SuppressWarnings("squid:S1192")
public class ClothingWomenBlousesUOM {

    private static final String [][] sizeTable = {
            {"32", "34", "40"},
            {"34", "36", "42"},
            {"36", "38", "44"},
            {"38", "40", "46"},
            {"40", "42", "48"},
            {"42", "44", "50"}
    };

    private static int rowCount () {
        return sizeTable.length;
    }

    /**
     * Maps a system key to its column index. Any other key yields an empty string, and a null key
     * throws NullPointerException from the string switch.
     */
    private static String cellValue (int row, String key) {
        switch (key) {
            case "us": return sizeTable[row][0];
            case "uk": return sizeTable[row][1];
            case "europe": return sizeTable[row][2];
        }
        return "";
    }

    /**
     * Example: ("us", "europe") gives six pairs, from ("32","40") through ("42","50"), in table
     * order.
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
