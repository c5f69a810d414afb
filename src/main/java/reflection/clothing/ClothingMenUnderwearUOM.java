/*
 * Lists sizes as pairs across five systems, taking the source and target cells of each row of a
 * fixed table through cellFor and keeping table order.
 */
package reflection.clothing;

import java.util.ArrayList;
import java.util.List;

import reflection.PredefinedResultInfo;

public class ClothingMenUnderwearUOM {
    /**
     * Columns are us, europe, uk, france, russia, and the us and uk columns hold the same letters
     * in every row. The trailing comma in each row initializer is legal Java and adds no element,
     * so every row has five cells.
     */
    private static final String [][] sizeTable =  new String[][]{
            {"S", "1", "S", "2", "44",},
            {"M", "2", "M", "3", "46",},
            {"L", "3", "L", "4", "48",},
            {"XL", "4", "XL", "5", "50",},
            {"XXL", "5", "XXL", "6", "52",}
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
            case "uk":
                value = sizeTable[rowIndex][2];
                break;
            case "france":
                value = sizeTable[rowIndex][3];
                break;
            case "russia":
                value = sizeTable[rowIndex][4];
                break;
            default:
                value = "";
                break;
        }
        return value;
    }

    /**
     * For ("uk", "russia") the five pairs run from ("S", "44") to ("XXL", "52").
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
