/*
 * Pairs a size in one system with the same row's size in another, reading only the us and europe
 * columns of a fixed table.
 */
package reflection.clothing;

import java.util.ArrayList;
import java.util.List;

import reflection.PredefinedResultInfo;

public class ClothingMenShirtsUOM {
    /**
     * The us column holds sizes written with ¼, ½ and ¾ characters; europe holds whole numbers
     * from 36 to 46, one per row across 11 rows.
     */
    private static final String [][] sizeTable =  new String[][]{
            {"14", "36"},
            {"14½", "37"},
            {"15", "38"},
            {"15½", "39"},
            {"15¾", "40"},
            {"16¼", "41"},
            {"16½", "42"},
            {"17", "43"},
            {"17½", "44"},
            {"18", "45"},
            {"18½", "46"}
    };


    private static int rowCount() {
        return sizeTable.length;
    }

    private static String cellFor(int rowIndex, String system) {
        String value;
        switch (system) {
            case "us":
                value = sizeTable[rowIndex][0];
                break;
            case "europe":
                value = sizeTable[rowIndex][1];
                break;
            // Any key other than "us" or "europe" gives an empty string for that side of all 11
            // pairs.
            default:
                value = "";
                break;
        }
        return value;
    }

    public static List<PredefinedResultInfo> buildResults(String fromSystem, String toSystem) {
        List<PredefinedResultInfo> predefinedResultInfos = new ArrayList<>();
        for (int row = 0; row < rowCount(); row++) {
            PredefinedResultInfo resultInfo = new PredefinedResultInfo(
                    cellFor(row, fromSystem), cellFor(row, toSystem));
            predefinedResultInfos.add(resultInfo);
        }
        return predefinedResultInfos;
    }
}
