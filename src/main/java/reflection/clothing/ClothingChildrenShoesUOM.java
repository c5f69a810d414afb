/*
 * Holds a fixed size chart and turns it into pairs, one per row. buildResults walks every row in
 * table order and asks cellFor for the source-system cell and the target-system cell, so each pair
 * shows one size in both systems. No value is computed; every cell is a stored string. A system
 * key that cellFor does not know yields an empty string for that side of every pair.
 */
package reflection.clothing;

import java.util.ArrayList;
import java.util.List;

import reflection.PredefinedResultInfo;

public class ClothingChildrenShoesUOM {
    /**
     * Column order must match the indexes in cellFor: us, europe, uk, russia, japan, inch,
     * millimeter, centimeter. The us and uk columns restart at 1 after 13.5, and several columns
     * repeat a value in neighbouring rows. A size is therefore not unique within a column, and row
     * order is what keeps each pair meaningful; there are 41 rows in all.
     */
    private static final String[][] sizeTable = new String[][]{
            {"0", "15", "0", "15", "7.5", "3 1/8", "79", "7.9"},
            {"0.5", "16", "0.5", "16", "8", "3 1/4", "83", "8.3"},
            {"1", "16", "1", "16", "8.5", "3 1/2", "89", "8.9"},
            {"1.5", "17", "1", "17", "9", "3 5/8", "92", "9.2"},
            {"2", "17", "1", "17", "9.5", "3 3/4", "95", "9.5"},
            {"2.5", "18", "1.5", "18", "10", "4", "102", "10.2"},
            {"3", "18", "2", "18", "10.5", "4 1/8", "105", "10.5"},
            {"3.5", "19", "2.5", "19", "11", "4 1/4", "108", "10.8"},
            {"4", "19", "3", "19", "11.5", "4 1/2", "114", "11.4"},
            {"4.5", "20", "3.5", "20", "12", "4 5/8", "117", "11.7"},
            {"5", "20", "4", "20", "12.5", "4 3/4", "121", "12.1"},
            {"5.5", "21", "4.5", "21", "13", "5", "127", "12.7"},
            {"6", "22", "5", "22", "13.5", "5 1/8", "130", "13.0"},
            {"6.5", "22", "5.5", "22", "14", "5 1/4", "133", "13.3"},
            {"7", "23", "6", "23", "14.5", "5 1/2", "140", "14.0"},
            {"7.5", "24", "6.5", "24", "15", "5 5/8", "143", "14.3"},
            {"8", "24", "7", "24", "15.5", "5 3/4", "146", "14.6"},
            {"8.5", "25", "7.5", "25", "15.5", "6", "152", "15.2"},
            {"9", "25", "8", "25", "16", "6 1/8", "156", "15.6"},
            {"9.5", "26", "8.5", "26", "16.5", "6 1/4", "159", "15.9"},
            {"10", "27", "9", "27", "17", "6 1/2", "165", "16.5"},
            {"10.5", "27", "9.5", "27", "17.5", "6 5/8", "168", "16.8"},
            {"11", "28", "10", "28", "18", "6 3/4", "171", "17.1"},
            {"11.5", "29", "10.5", "29", "18.5", "7", "178", "17.8"},
            {"12", "30", "11", "30", "18.5", "7 1/8", "181", "18.1"},
            {"12.5", "30", "11.5", "30", "19", "7 1/4", "184", "18.4"},
            {"13", "31", "12", "31", "19.5", "7 1/2", "191", "19.1"},
            {"13.5", "31", "12.5", "31", "20", "7 5/8", "194", "19.4"},
            {"1", "32", "13", "32", "20.5", "7 3/4", "197", "19.7"},
            {"1.5", "33", "13.5", "33", "21", "8", "203", "20.3"},
            {"2", "33", "1", "33", "21.5", "8 1/8", "206", "20.6"},
            {"2.5", "34", "1.5", "34", "21.5", "8 1/4", "210", "21.0"},
            {"3", "34", "2", "34", "22", "8 1/2", "216", "21.6"},
            {"3.5", "35", "2.5", "35", "22.5", "8 5/8", "219", "21.9"},
            {"4", "36", "3", "36", "23", "8 3/4", "222", "22.2"},
            {"4.5", "36", "3.5", "36", "23.5", "9", "229", "22.9"},
            {"5", "37", "4", "37", "24", "9 1/8", "232", "23.2"},
            {"5.5", "37", "4.5", "37", "24.5", "9 1/4", "235", "23.5"},
            {"6", "38", "5", "38", "25", "9 1/2", "241", "24.1"},
            {"6.5", "38", "5.5", "38", "25.5", "9 5/8", "244", "24.4"},
            {"7", "39", "6", "39", "26", "9 3/4", "248", "24.8"}};


    /**
     * Drives the loop in buildResults, so adding or removing a table row changes the list length
     * with no other edit.
     */
    private static int rowCount() {
        return sizeTable.length;
    }

    /**
     * Maps a system key to a column index. Switching on a String throws NullPointerException when
     * system is null, and any unmatched key falls to the default.
     */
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
            case "russia":
                value = sizeTable[rowIndex][3];
                break;
            case "japan":
                value = sizeTable[rowIndex][4];
                break;
            case "inch":
                value = sizeTable[rowIndex][5];
                break;
            case "millimeter":
                value = sizeTable[rowIndex][6];
                break;
            case "centimeter":
                value = sizeTable[rowIndex][7];
                break;
            default:
                value = "";
                break;
        }
        return value;
    }

    /**
     * Returns one PredefinedResultInfo per table row, even when both keys are the same or unknown.
     * For example, ("us", "europe") starts with ("0", "15") and ("0.5", "16") and ends with ("7",
     * "39").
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
