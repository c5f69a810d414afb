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

/**
 * Clothing sizes are not computed: each subcategory builds a list of predefined results from its
 * own size class.
 */
public class ClothingFragment extends PredefinedConverterWithSubCategoryFragment {

    @Override
    protected List<PredefinedResultInfo> getPredefinedResults(String subCategoryCode, String categoryCode, String fromValue) {
        // An unmatched subcategory code leaves this empty list, so unknown codes give no results
        // rather than an error.
        List<PredefinedResultInfo> retValue = new ArrayList<PredefinedResultInfo>();

        // Codes are matched exactly and case-sensitively; a null code makes the String switch
        // throw NullPointerException.
        switch (subCategoryCode) {
            // 1. Men
            case "menshirts":
                // Every builder receives the category code and fromValue as given; this method
                // does no parsing of its own.
                retValue = ClothingMenShirtsUOM.buildResults(categoryCode, fromValue);
                break;

            case "mensweaters":
                retValue = ClothingMenSweatersUOM.buildResults(categoryCode, fromValue);
                break;

            case "mensuits":
                retValue = ClothingMenSuitsUOM.buildResults(categoryCode, fromValue);
                break;

            case "menhat":
                retValue = ClothingMenHatUOM.buildResults(categoryCode, fromValue);
                break;

            case "menunderwear":
                retValue = ClothingMenUnderwearUOM.buildResults(categoryCode, fromValue);
                break;

            case "menshoe":
                retValue = ClothingMenShoesUOM.buildResults(categoryCode, fromValue);
                break;

            // 2. Women
            case "womendress":
                retValue = ClothingWomenDressUOM.buildResults(categoryCode, fromValue);
                break;

            case "womenblouses":
                retValue = ClothingWomenBlousesUOM.buildResults(categoryCode, fromValue);
                break;

            case "womenshoe":
                retValue = ClothingWomenShoesUOM.buildResults(categoryCode, fromValue);
                break;

            // 3. Children
            case "childrenshoes":
                retValue = ClothingChildrenShoesUOM.buildResults(categoryCode, fromValue);
                break;

            // 4. Accessories
            case "glove":
                retValue = ClothingGloveUOM.buildResults(categoryCode, fromValue);
                break;

            case "ringsize":
                retValue = ClothingRingUOM.buildResults(categoryCode, fromValue);
                break;
        }

        return retValue;
    }

}
