/*
 * Looks up ready-made size correspondences for clothing instead of computing them.
 * getPredefinedResults picks one size table by the sub-category code, covering men's, women's,
 * children's and accessory groups. It then asks that table's buildResults for the rows that match
 * the source and target unit codes. The base fragment supplies the codes and displays the returned
 * list.
 */
package fragments;

import com.soltavik.converter.fragments.PredefinedConverterWithSubCategoryFragment;

import java.util.ArrayList;
import java.util.List;

import reflection.PredefinedResultInfo;
import reflection.clothing.ClothingChildrenShoesUOM;
import reflection.clothing.ClothingGloveUOM;
import reflection.clothing.ClothingMenHatUOM;
import reflection.clothing.ClothingMenShirtsUOM;
import reflection.clothing.ClothingMenShoesUOM;
import reflection.clothing.ClothingMenSuitsUOM;
import reflection.clothing.ClothingMenSweatersUOM;
import reflection.clothing.ClothingMenUnderwearUOM;
import reflection.clothing.ClothingRingUOM;
import reflection.clothing.ClothingWomenBlousesUOM;
import reflection.clothing.ClothingWomenDressUOM;
import reflection.clothing.ClothingWomenShoesUOM;

public class ClothingFragment extends PredefinedConverterWithSubCategoryFragment {

    /**
     * Returns the rows for one sub-category; the unit codes are matched only within the table the
     * sub-category code selects.
     */
    @Override
    protected List<PredefinedResultInfo> getPredefinedResults(String subCategoryCode, String sourceUnitCode, String targetUnitCode) {
        // Starts as an empty list, so a sub-category code that matches no case yields an empty
        // result rather than null.
        List<PredefinedResultInfo> retValue = new ArrayList<PredefinedResultInfo>();

        // A String switch compares with equals, so codes must match exactly, including case, and a
        // null code throws NullPointerException.
        switch (subCategoryCode) {
            // 1. Men
            case "menshirts":
                // Every builder receives the source and target unit codes as given; this method
                // does no parsing of its own.
                retValue = ClothingMenShirtsUOM.buildResults(sourceUnitCode, targetUnitCode);
                break;

            // Each case selects one table and breaks, so exactly one builder runs per call.
            case "mensweaters":
                retValue = ClothingMenSweatersUOM.buildResults(sourceUnitCode, targetUnitCode);
                break;

            case "mensuits":
                retValue = ClothingMenSuitsUOM.buildResults(sourceUnitCode, targetUnitCode);
                break;

            case "menhat":
                retValue = ClothingMenHatUOM.buildResults(sourceUnitCode, targetUnitCode);
                break;

            case "menunderwear":
                retValue = ClothingMenUnderwearUOM.buildResults(sourceUnitCode, targetUnitCode);
                break;

            case "menshoe":
                retValue = ClothingMenShoesUOM.buildResults(sourceUnitCode, targetUnitCode);
                break;

            // 2. Women
            case "womendress":
                retValue = ClothingWomenDressUOM.buildResults(sourceUnitCode, targetUnitCode);
                break;

            case "womenblouses":
                retValue = ClothingWomenBlousesUOM.buildResults(sourceUnitCode, targetUnitCode);
                break;

            // Shoe tables are kept separate for men, women and children, and each group's code
            // picks its own table.
            case "womenshoe":
                retValue = ClothingWomenShoesUOM.buildResults(sourceUnitCode, targetUnitCode);
                break;

            // 3. Children
            case "childrenshoes":
                retValue = ClothingChildrenShoesUOM.buildResults(sourceUnitCode, targetUnitCode);
                break;

            // 4. Accessories
            case "glove":
                retValue = ClothingGloveUOM.buildResults(sourceUnitCode, targetUnitCode);
                break;

            // A ring size sits under accessories with gloves but uses its own table like every
            // other case.
            case "ringsize":
                retValue = ClothingRingUOM.buildResults(sourceUnitCode, targetUnitCode);
                break;
        }

        // Returns either the list produced by the chosen builder or, when no case matched, the
        // initial empty list.
        return retValue;
    }

}
