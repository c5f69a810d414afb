package reflection;

/**
 * One row of a size table: the size in the source system and its equivalent in the target.
 */
public class PredefinedResultInfo {
    private final String name;
    private final String value;

    public PredefinedResultInfo(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
