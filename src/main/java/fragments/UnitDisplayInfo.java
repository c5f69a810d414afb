package fragments;

/**
 * One row of the all-units screen: a unit and the value converted into it.
 */
public class UnitDisplayInfo {
    private final String code;
    private final String name;
    private final String symbol;
    private final String value;

    public UnitDisplayInfo(String code, String name, String symbol, String value) {
        this.code = code;
        this.name = name;
        this.symbol = symbol;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getValue() {
        return value;
    }
}
