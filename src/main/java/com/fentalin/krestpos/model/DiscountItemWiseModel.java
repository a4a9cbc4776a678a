/*
 * Plain holder of four discount values and an item bill amount, all doubles, set together by the
 * constructor and readable or replaceable through getters and setters.
 */
package com.fentalin.krestpos.model;

public class DiscountItemWiseModel {

    double cd, cdrs, specialcd, otherCD, itemBillAmount;

    public double getCd() {
        return cd;
    }

    public void setCd(double cd) {
        this.cd = cd;
    }

    public double getCdrs() {
        return cdrs;
    }

    public void setCdrs(double cdrs) {
        this.cdrs = cdrs;
    }

    public double getSpecialcd() {
        return specialcd;
    }

    public void setSpecialcd(double specialcd) {
        this.specialcd = specialcd;
    }

    public double getOtherCD() {
        return otherCD;
    }

    public void setOtherCD(double otherCD) {
        this.otherCD = otherCD;
    }

    public double getItemBillAmount() {
        return itemBillAmount;
    }

    public void setItemBillAmount(double itemBillAmount) {
        this.itemBillAmount = itemBillAmount;
    }

    /**
     * Argument order is cdrs before cd: new DiscountItemWiseModel(50, 10, 0, 0, 1000.0) sets cdrs
     * to 50 and cd to 10. A null billAmount throws NullPointerException on unboxing.
     */
    public DiscountItemWiseModel(double cdrs, double cd, double specialcd, double otherCD, Double billAmount) {
        this.cd = cd;
        this.cdrs = cdrs;
        this.specialcd = specialcd;
        this.otherCD = otherCD;
        this.itemBillAmount = billAmount;
    }

}
