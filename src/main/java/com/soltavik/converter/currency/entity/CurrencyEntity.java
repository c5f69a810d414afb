package com.soltavik.converter.currency.entity;

/**
 * Holds a currency id and its rate; the rate stays a string. toString shows only id and rate, so
 * symbol, label and extra are not printed.
 */
public class CurrencyEntity {
    private String id;
    private String rate;
    private String extra;
    private String symbol;
    private String label;

    public CurrencyEntity() {
    }

    public CurrencyEntity(String id, String rate) {
        this.id = id;
        this.rate = rate;
    }

    public String getId() {
        return id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getRate() {
        return rate;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    @Override
    public String toString() {
        return "CurrencyEntity{" +
                "id='" + id + '\'' +
                ", rate='" + rate + '\'' +
                '}';
    }
}
