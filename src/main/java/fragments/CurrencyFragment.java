/*
 * Converts money amounts using exchange rates held by the CurrencyService singleton rather than a
 * fixed helper. Creating the view starts a rate fetch, and once the view exists a toast warns if
 * rates are not available. updateExtraInfo fills two text lines that show the rate in each
 * direction for one unit of currency. Both convert methods follow the type-check-then-reload
 * pattern of the other converter fragments.
 */
package fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltavik.converter.R;
import com.soltavik.converter.currency.CurrencyService;
import com.soltavik.converter.error.ConversionException;
import com.soltavik.converter.fragments.BasicConverterFragment;
import com.soltavik.converter.util.AppPrefs;

import reflection.ResultFormatter;
import reflection.currency.CurrencyUnitOfMeasure;

public class CurrencyFragment extends BasicConverterFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fetch is started before the base class builds the view, so it is requested again
        // each time the view is recreated.
        CurrencyService.getInstance(getContext()).fetchRates(getContext());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after the base view setup and only warns; the screen still opens and conversions
        // still go to the service.
        if (!CurrencyService.isAvailable(getContext())) {
            AppPrefs.showToast(getContext(), R.string.msg_currencies_not_available);
        }
    }

    /**
     * Builds both rate lines from fresh one-unit conversions, so it depends on the currently
     * selected source and target units.
     */
    @Override
    public void updateExtraInfo() {
        TextView textViewLine1 = (TextView) findViewById(R.id.textViewCurrencyExchangeRateLine1);
        TextView textViewLine2 = (TextView) findViewById(R.id.textViewCurrencyExchangeRateLine2);

        // With no result shown, both rate lines are cleared instead of showing a rate for empty
        // input.
        if (isResultEmpty()) {
            textViewLine1.setText("");
            textViewLine2.setText("");
        } else {
            try {
                // The rate is found by converting the literal "1": if it returns "0.9", the first
                // line reads "1 A = 0.9 B", with the number formatted for the locale.
                String r = convertValue(getContext(), "1");
                String targetSymbol = getTargetUnit().getDisplayedSymbol(getContext());
                String fromSymbol = getSourceUnit().getDisplayedSymbol(getContext());
                textViewLine1.setText(String.format("1 %s = %s%s%s",
                        fromSymbol, ResultFormatter.formatWithLocale(getContext(), r), " ", targetSymbol));

                // This is an exact string comparison, so only a result of "1" hides the reverse
                // line, while a result such as "1.0" still produces a second line.
                if ("1".equals(r)) {
                    textViewLine2.setText("");
                } else {
                    // The reverse rate comes from convertValueBack on "1" and reads, for example,
                    // "1 B = 1.11 A".
                    textViewLine2.setText("1" +
                            " " + targetSymbol +
                            " = " + ResultFormatter.formatWithLocale(getContext(), convertValueBack(getContext(), "1")) + " " + fromSymbol
                    );
                }
            } catch (ConversionException e) {
                // No rate for the pair: neither line keeps the previous pair's rate.
                textViewLine1.setText("");
                textViewLine2.setText("");
            }
        }
    }

    @Override
    protected String convertValue(Context context, String fromValue) {
        String retValue = "";
        if (!(getSourceUnit().getUnitOfMeasure() instanceof CurrencyUnitOfMeasure)) {
            reloadFromUnits(getCategory());
        } else if (getTargetUnit().getUnitOfMeasure() instanceof CurrencyUnitOfMeasure) {
            // The service instance is taken from the fragment's own context, while the context
            // argument is passed on to convert.
            retValue = CurrencyService.getInstance(getContext()).convert(context, fromValue,
                    (CurrencyUnitOfMeasure) getSourceUnit().getUnitOfMeasure(),
                    (CurrencyUnitOfMeasure) getTargetUnit().getUnitOfMeasure());
        } else {
            reloadToUnits(getCategory());
        }
        return retValue;
    }

    @Override
    protected String convertValueBack(Context context, String fromValue) {
        String retValue = "";
        if (!(getSourceUnit().getUnitOfMeasure() instanceof CurrencyUnitOfMeasure)) {
            reloadFromUnits(getCategory());
        } else if (getTargetUnit().getUnitOfMeasure() instanceof CurrencyUnitOfMeasure) {
            retValue = CurrencyService.getInstance(getContext()).convert(context, fromValue,
                    (CurrencyUnitOfMeasure) getTargetUnit().getUnitOfMeasure(),
                    (CurrencyUnitOfMeasure) getSourceUnit().getUnitOfMeasure());
        } else {
            reloadToUnits(getCategory());
        }
        return retValue;
    }

}
