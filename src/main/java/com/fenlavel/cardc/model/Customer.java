/*
 * Holds four String values, sumKehu, sumChengjiao, sumZhanbai and daigenjin, behind plain getters
 * and setters. Even the sum-prefixed ones are text, so a caller must parse them before any
 * arithmetic, and an unset one returns null.
 */
package com.fenlavel.cardc.model;

public class Customer {
    private String sumKehu;
    private String sumChengjiao;
    private String sumZhanbai;
    private String daigenjin;

    public String getSumKehu() {
        return sumKehu;
    }

    public void setSumKehu(String sumKehu) {
        this.sumKehu = sumKehu;
    }

    public String getSumChengjiao() {
        return sumChengjiao;
    }

    public void setSumChengjiao(String sumChengjiao) {
        this.sumChengjiao = sumChengjiao;
    }

    public String getSumZhanbai() {
        return sumZhanbai;
    }

    public void setSumZhanbai(String sumZhanbai) {
        this.sumZhanbai = sumZhanbai;
    }

    public String getDaigenjin() {
        return daigenjin;
    }

    public void setDaigenjin(String daigenjin) {
        this.daigenjin = daigenjin;
    }
}
