/*
 * Holds one investment calculation and derives totals and month-by-month series from its inputs:
 * an initial value, a monthly deposit, a monthly rate in percent, a number of months and a simple
 * or compound flag. The derived getters and the id carry Firestore's @Exclude, so only the inputs,
 * date, view type and setting fields are mapped to a document. Unknown stored properties are
 * ignored on read, and the no-argument constructor serves Firestore deserialization.
 */
package com.callelor.reginaldo.juroscompostos.data.model;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.IgnoreExtraProperties;

import java.io.Serializable;
import java.util.Date;

@IgnoreExtraProperties
public class Calculation implements Serializable {

    @Exclude
    public static int AD_TYPE = 1;
    @Exclude
    public static int CALC_TYPE = 0;
    private String id;
    private Date date;
    private int viewType = CALC_TYPE;
    /**
     * interestMonthRate is a percentage per month: every formula divides it by 100, so 1.5 means
     * 1.5%.
     */
    private double initialValue, monthlyValue, interestMonthRate;
    private int monthlyPeriod;
    private boolean isSimpleInterest;

    //configurações
    private int interestRateType = 0;
    private double interestAnnualRate = 0;
    private double visualInterest = 0;
    private int visualPeriod = 0;

    public Calculation(double initialValue, double monthlyValue, double interestMonthRate, int monthlyPeriod,
                       Date date, boolean isSimpleInterest) {
        this.initialValue = initialValue;
        this.monthlyValue = monthlyValue;
        this.interestMonthRate = interestMonthRate;
        this.monthlyPeriod = monthlyPeriod;
        this.date = date;
        this.isSimpleInterest = isSimpleInterest;
    }
    public Calculation(int viewType){
        this.viewType = viewType;
    }
    public Calculation(){
    }
    public double getInitialValue() {
        return initialValue;
    }
    public double getMonthlyValue() {
        return monthlyValue;
    }
    public double getInterestMonthRate() {
        return interestMonthRate;
    }
    public int getMonthlyPeriod() {
        return monthlyPeriod;
    }
    public void setInitialValue(double initialValue) {
        this.initialValue = initialValue;
    }
    public void setMonthlyValue(double monthlyValue) {
        this.monthlyValue = monthlyValue;
    }
    public void setInterestMonthRate(double interestMonthRate) {
        this.interestMonthRate = interestMonthRate;
    }
    public void setMonthlyPeriod(int monthlyPeriod) {
        this.monthlyPeriod = monthlyPeriod;
    }

    @Exclude
    public double getTotalWithInterest(){
        double result;
        if(isSimpleInterest){
            result = (getInitialValue() * (getInterestMonthRate()/100))*getMonthlyPeriod()+getInitialValue();
        } else if((getInterestMonthRate() == 0 && getMonthlyPeriod() == 0) ||
                (getInterestMonthRate() != 0 && getMonthlyPeriod() == 0)){
            result = getInitialValue();
        } else if(getInterestMonthRate() == 0 && getMonthlyPeriod()!=0){
            result = getInitialValue() + (monthlyValue * getMonthlyPeriod());
        } else if(getInterestMonthRate() != 0 && getMonthlyPeriod()!=0){
            // Lump sum plus end-of-month deposits, P(1+r)^n + M((1+r)^n-1)/r with r = rate/100;
            // the divisor ((r+1)-1) equals r up to rounding. With 1000, 100 a month, 1% and 2
            // months: 1020.1 + 100*0.0201/0.01 = 1221.1.
            result = getInitialValue()*Math.pow((getInterestMonthRate()/100)+ 1, getMonthlyPeriod()) +
                    (getMonthlyValue() *(Math.pow((getInterestMonthRate()/100) + 1, getMonthlyPeriod()) - 1)) /
                    (((getInterestMonthRate()/100) + 1) - 1);
            // A NaN rate lands in this branch, since NaN != 0 is true, and its NaN result is
            // reported as 0.
            if(Double.isNaN(result)){
                result = 0;
            }
        } else{
            result = 0;
        }
        return result;
    }
    @Exclude
    public double getTotalWithoutInterest(){
        double result = getInitialValue() + (getMonthlyValue()*getMonthlyPeriod());
        return Double.isNaN(result) ? 0 : result;
    }
    @Exclude
    public double getTotalInterest(){
        // With 1000, 100 a month, 1% and 2 months this is 1221.1 - 1200 = 21.1.
        double result = getTotalWithInterest() - getTotalWithoutInterest();
        return Double.isNaN(result) ? 0 : result;
    }
    @Exclude
    public double[] getArrayWithInterest() {

        // monthlyPeriod must not be negative, or this allocation throws
        // NegativeArraySizeException; zero gives an empty array.
        double[] array = new double[monthlyPeriod];
        double temp = initialValue;
        if(isSimpleInterest){
            for(int i = 0; i < monthlyPeriod; i++){
                // temp never changes in this branch, so month i+1 holds the initial interest times
                // i+1 plus the initial value, with no deposits: 1000 at 1% gives 1010, 1020, 1030.
                array[i] = (((temp * interestMonthRate) / 100) * (i+1)) + temp;
            }
        } else{
            for (int i = 0; i < monthlyPeriod; i++) {
                // Interest is applied before the month's deposit, so each deposit starts earning
                // the next month: 1000, 100 and 1% give 1110, then 1221.1.
                temp = temp + (interestMonthRate * temp) / 100;
                temp = temp + monthlyValue;
                array[i] = temp;
            }
        }
        return array;
    }

    @Exclude
    private double[] getArrayWithoutInterest(){
        // Running total of the initial value plus deposits, counting the first month's deposit:
        // 1000 and 100 give 1100, 1200, 1300.
        double temp = initialValue + monthlyValue;
        double[] resultArray = new double[0];
        if (monthlyPeriod>0)
            resultArray = new double[monthlyPeriod];

        // Index 0 is written only when that first total is positive; otherwise it keeps Java's
        // default 0.0 while later entries still grow from temp.
        if(temp > 0 && monthlyPeriod>0){
            resultArray[0] = temp;
        }
        for(int i = 1; i < monthlyPeriod; i++){
            temp = temp + monthlyValue;
            resultArray[i] = temp;
        }

        return resultArray;
    }

    @Exclude
    public double[] getArrayInterestResults(){
        double[] withInterest = getArrayWithInterest();
        double[] withoutInterest = getArrayWithoutInterest();
        double[] doubleArrayInterestResults = new double[monthlyPeriod];

        if(isSimpleInterest){
            for(int i = 0; i < monthlyPeriod; i++){
                doubleArrayInterestResults[i] = withInterest[i] - initialValue;
            }
        } else {
            for(int i = 0; i < monthlyPeriod; i++){
                doubleArrayInterestResults[i] = withInterest[i] - withoutInterest[i];
            }
        }
        return doubleArrayInterestResults;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }

    public void setId(String id) {
        this.id = id;
    }
    @Exclude
    public String getId() {
        return id;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isSimpleInterest() {
        return isSimpleInterest;
    }

    public void setSimpleInterest(boolean simpleInterest) {
        isSimpleInterest = simpleInterest;
    }

    public int getInterestRateType() {
        return interestRateType;
    }

    public void setInterestRateType(int interestRateType) {
        this.interestRateType = interestRateType;
    }

    public double getInterestAnnualRate() {
        return interestAnnualRate;
    }

    public void setInterestAnnualRate(double interestAnnualRate) {
        this.interestAnnualRate = interestAnnualRate;
    }

    public double getVisualInterest() {
        return visualInterest;
    }

    public void setVisualInterest(double visualInterest) {
        this.visualInterest = visualInterest;
    }

    public int getVisualPeriod() {
        return visualPeriod;
    }

    public void setVisualPeriod(int visualPeriod) {
        this.visualPeriod = visualPeriod;
    }
}
