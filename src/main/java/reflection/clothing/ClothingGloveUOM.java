/*
 * Holds a size chart and builds one from/to pair per row by reading the two requested system
 * columns through cellFor, with an empty string for an unknown key.
 */
package reflection.clothing;

import java.util.ArrayList;
import java.util.List;

import reflection.PredefinedResultInfo;

public class ClothingGloveUOM {
    /**
     * Columns are us, europe, inch, centimeter; the europe and inch columns hold the same number
     * in every row.
     */
    private static final String [][] sizeTable =  new String[][]{
            {"XS", "6", "6", "15.2"},
            {"S", "7", "7", "17.8"},
            {"M", "8", "8", "20"},
            {"L", "9", "9", "23"},
            {"XL", "10", "10", "25"},
            {"XXL", "11", "11", "28"},
            {"XXXL", "12", "12", "30.5"}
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
            case "inch":
                value = sizeTable[rowIndex][2];
                break;
            case "centimeter":
                value = sizeTable[rowIndex][3];
                break;
            default:
                // Returning an empty string instead of throwing means a mismatched key still
                // yields seven pairs, each with an empty side.
                value = "";
                break;
        }
        return value;
    }

    /**
     * For ("us", "centimeter") the seven pairs run from ("XS", "15.2") to ("XXXL", "30.5").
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
