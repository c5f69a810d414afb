/*
 * Holds a size chart and lists it as pairs. buildResults reads the source and target columns of
 * each row through cellFor and keeps table order, and an unrecognised key leaves that side empty.
 */
package reflection.clothing;

import java.util.ArrayList;
import java.util.List;

import reflection.PredefinedResultInfo;

public class ClothingMenHatUOM {
    /**
     * Columns are us, uk, france, circCm, circInch. Cells are display text, with fractions written
     * out and a ½ character in the france column, so they are shown as they are and never parsed
     * as numbers.
     */
    private static final String [][] sizeTable =  new String[][]{
            {"6", "5 7/8", "½", "48", "18.90"},
            {"6 1/8", "6", "1", "49", "19.29"},
            {"6 1/4", "6 1/8", "1½", "50", "19.69"},
            {"6 3/8", "6 1/4", "2", "51", "20.08"},
            {"6 1/2", "6 3/8", "2½", "52", "20.47"},
            {"6 5/8", "6 1/2", "3", "53", "20.87"},
            {"6 3/4", "6 5/8", "3½", "54", "21.26"},
            {"6 7/8", "6 3/4", "4", "55", "21.65"},
            {"7", "6 7/8", "4½", "56", "22.05"},
            {"7 1/8", "7", "5", "57", "22.44"},
            {"7 1/4", "7 1/8", "5½", "58", "22.83"},
            {"7 3/8", "7 1/4", "6", "59", "23.23"},
            {"7 1/2", "7 3/8", "6½", "60", "23.62"},
            {"7 5/8", "7 1/2", "7", "61", "24.02"},
            {"7 3/4", "7 5/8", "7½", "62", "24.41"},
            {"7 7/8", "7 3/4", "8", "63", "24.80"},
            {"8", "7 7/8", "8½", "64", "25.20"}
    };


    private static int rowCount() {
        return sizeTable.length;
    }

    /**
     * Keys are exact, case-sensitive matches, so "circcm" falls through to the default.
     */
    private static String cellFor(int rowIndex, String system) {
        String value;
        switch (system) {
            case "us":
                value = sizeTable[rowIndex][0];
                break;
            case "uk":
                value = sizeTable[rowIndex][1];
                break;
            case "france":
                value = sizeTable[rowIndex][2];
                break;
            case "circCm":
                value = sizeTable[rowIndex][3];
                break;
            case "circInch":
                value = sizeTable[rowIndex][4];
                break;
            default:
                value = "";
                break;
        }
        return value;
    }

    /**
     * For ("circCm", "us") the 17 pairs run from ("48", "6") to ("64", "8"), and the ninth pair is
     * ("56", "7").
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
