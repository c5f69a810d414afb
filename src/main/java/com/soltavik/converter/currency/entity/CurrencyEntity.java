package com.soltavik.converter.currency.entity;

/**
 * Holds a currency id and its rate; the rate stays a string. toString shows only id and rate, so
 * numericCode, alphaCode and date are not printed.
 */
public class CurrencyEntity {
    private String id;
    private String rate;
    private String date;
    private String numericCode;
    private String alphaCode;

    public CurrencyEntity() {
    }

    public CurrencyEntity(String id, String rate) {
        this.id = id;
        this.rate = rate;
    }

    public String getId() {
        return id;
    }

    public void setAlphaCode(String alphaCode) {
        this.alphaCode = alphaCode;
    }

    public String getRate() {
        return rate;
    }

    public void setNumericCode(String numericCode) {
        this.numericCode = numericCode;
    }

    public void setDate(String date) {
        this.date = date;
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
