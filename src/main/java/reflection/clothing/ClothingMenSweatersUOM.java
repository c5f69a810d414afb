/*
 * Lists sizes as pairs drawn from a five-row table, matching a letter size in the us column with a
 * europe range in the same row.
 */
package reflection.clothing;

import java.util.ArrayList;
import java.util.List;

import reflection.PredefinedResultInfo;

public class ClothingMenSweatersUOM {
    /**
     * Europe cells are slash-separated ranges kept as text, and neighbouring rows overlap, since
     * "50/52" and "52/54" both contain 52.
     */
    private static final String [][] sizeTable =  new String[][]{
            {"S", "38/40"},
            {"M", "42/44"},
            {"L", "46/48"},
            {"XL", "50/52"},
            {"XXL", "52/54"}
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
     * For ("us", "europe") the list runs from ("S", "38/40") to ("XXL", "52/54").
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
