/*
 * Holds a size chart in nine systems and lists it as from/to pairs, one per row in table order.
 * buildResults asks cellFor for the requested source and target columns of each row. Cells are
 * display text rather than numbers, so placeholders and ranges pass through unchanged.
 */
package reflection.clothing;

import java.util.ArrayList;
import java.util.List;

import reflection.PredefinedResultInfo;

public class ClothingMenShoesUOM {
    /**
     * Columns are us, millimeter, centimeter, inch, uk, europe, mexico, brazil, japan. "--" marks
     * a row with no size in that system, as in the first five mexico cells, and europe and brazil
     * cells may hold ranges such as "35-36". The millimeter and centimeter columns state the same
     * length, for example 225 and 22.5 in the first row.
     */
    private static final String [][] sizeTable =  new String[][]{
            {"3", "225", "22.5", "8 7/8", "2½", "34", "--", "--", "21"},
            {"3½", "229", "22.9", "9", "3", "35", "--", "--", "21.5"},
            {"4", "232", "23.2", "9 1/8", "3½", "35-36", "--", "--", "22"},
            {"4½", "235", "23.5", "9 1/4", "4", "36", "--", "--", "22.5"},
            {"5", "238", "23.8", "9 3/8", "4½", "37", "--", "--", "23"},
            {"5½", "241", "24.1", "9 1/2", "5", "37-38", "4.5", "--", "23.5"},
            {"6", "245", "24.5", "9 5/8", "5½", "38", "5", "--", "24"},
            {"6½", "248", "24.8", "9 3/4", "6", "38-39", "5.5", "--", "24.5"},
            {"7", "251", "25.1", "9 7/8", "6½", "39", "6", "38", "25"},
            {"7½", "254", "25.4", "10", "7", "40", "6.5", "38", "25.5"},
            {"8", "257", "25.7", "10 1/8", "7½", "41", "7", "39", "26"},
            {"8½", "260", "26.0", "10 1/4", "8", "42", "7.5", "39", "26.5"},
            {"9", "264", "26.4", "10 3/8", "8½", "43", "8", "40", "27"},
            {"9½", "267", "26.7", "10 1/2", "9", "43-44", "8.5", "40", "27.5"},
            {"10", "270", "27.0", "10 5/8", "9½", "44", "9", "41", "28"},
            {"10½", "273", "27.3", "10 3/4", "10", "44-45", "9.5", "41-42", "28.5"},
            {"11", "276", "27.6", "10 7/8", "10½", "45", "10", "42", "29"},
            {"11½", "279", "27.9", "11", "11", "45-46", "10.5", "42", "29.5"},
            {"12", "283", "28.3", "11 1/8", "11½", "46", "11", "43", "30"},
            {"12½", "286", "28.6", "11 1/4", "12", "46-47", "11.5", "43", "30.5"},
            {"13", "289", "28.9", "11 3/8", "12½", "47", "12", "43-44", "31"},
            {"13½", "292", "29.2", "11 1/2", "13", "47-48", "12.5", "44", "31.5"},
            {"14", "295", "29.5", "11 5/8", "13½", "48", "13", "--", "32"}
    };


    private static int rowCount() {
        return sizeTable.length;
    }

    /**
     * Case order follows column index order, so inserting a column means shifting every later
     * index.
     */
    private static String cellFor(int rowIndex, String system) {
        String value;
        switch (system) {
            case "us":
                value = sizeTable[rowIndex][0];
                break;
            case "millimeter":
                value = sizeTable[rowIndex][1];
                break;
            case "centimeter":
                value = sizeTable[rowIndex][2];
                break;
            case "inch":
                value = sizeTable[rowIndex][3];
                break;
            case "uk":
                value = sizeTable[rowIndex][4];
                break;
            case "europe":
                value = sizeTable[rowIndex][5];
                break;
            case "mexico":
                value = sizeTable[rowIndex][6];
                break;
            case "brazil":
                value = sizeTable[rowIndex][7];
                break;
            case "japan":
                value = sizeTable[rowIndex][8];
                break;
            // An unknown key yields an empty string rather than an exception, so callers still get
            // all 23 pairs.
            default:
                value = "";
                break;
        }
        return value;
    }

    /**
     * For ("us", "brazil") the first eight pairs carry "--" on the target side and the ninth is
     * ("7", "38"). The last pair, ("14", "--"), has no brazil size either.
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
