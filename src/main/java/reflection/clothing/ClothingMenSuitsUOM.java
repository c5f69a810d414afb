/*
 * Lists sizes as us/europe pairs by reading two columns of a fixed nine-row table in row order,
 * with an empty side for any other system key.
 */
package reflection.clothing;

import java.util.ArrayList;
import java.util.List;

import reflection.PredefinedResultInfo;

public class ClothingMenSuitsUOM {
    /**
     * Each europe size is the us size plus 10, from 38/48 to 54/64. The values are stored rather
     * than computed, so editing one column does not update the other.
     */
    private static final String [][] sizeTable =  new String[][]{
            {"38", "48"},
            {"40", "50"},
            {"42", "52"},
            {"44", "54"},
            {"46", "56"},
            {"48", "58"},
            {"50", "60"},
            {"52", "62"},
            {"54", "64"}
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
            default:
                value = "";
                break;
        }
        return value;
    }

    /**
     * For ("europe", "us") the first pair is ("48", "38") and the last is ("64", "54").
     */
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
