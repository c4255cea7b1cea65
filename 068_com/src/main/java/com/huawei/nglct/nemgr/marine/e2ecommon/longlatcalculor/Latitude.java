/*
 * Keeps a latitude both as signed decimal degrees and as unsigned degrees, minutes and an N/S
 * letter. Each constructor derives one form from the other, but the setters change one field
 * without updating the rest.
 */
package com.huawei.nglct.nemgr.marine.e2ecommon.longlatcalculor;

import java.text.DecimalFormat;

/**
 * 纬度
 * 
 */
public class Latitude {
    /**
     * 北纬方向标识符
     */
    public final static char NORTH_ORT = 'N';
    
    /**
     * 南纬方向标识符
     */
    public final static char SOUTH_ORT = 'S';
    
    private DecimalFormat degreeformat = null;
    
    private DecimalFormat minuteformat = new DecimalFormat("0.###'' ");
    
    /**
     * 以度、分、秒为单位的纬度
     */
    private double latitude;

    /**
     * 纬度分量的度数
     */
    private int degree;

    /**
     * 纬度分量的分
     */
    private double minute;

    /**
     * 方向标识,一般为N或S
     */
    private char orientation;

    public Latitude(double latitude) {
        this.latitude = latitude;
        // The cast truncates toward zero, so -33.5 gives degree 33, minute 30 and orientation S;
        // exactly 0 is labelled S because only positive values get N.
        this.degree = Math.abs((int)latitude);
        this.minute = (Math.abs(latitude) - this.degree) * 60;
        this.orientation = latitude > 0 ? NORTH_ORT : SOUTH_ORT;
        degreeformat = new DecimalFormat("#'"+'\u00b0'+"'");

    }
    public Latitude(int degree, double minute, char orientation) {
        this.degree = Math.abs(degree);
        this.minute = Math.abs(minute);
        this.orientation = orientation;
        // For S the value is rebuilt from the unsigned parts, so (33, 30, 'S') gives -33.5; other
        // letters keep degree + minute/60 from the raw arguments.
        latitude = degree + minute / 60;
        if (orientation == SOUTH_ORT) {
            latitude = -(this.degree + this.minute / 60);
        }
        
        degreeformat = new DecimalFormat("#'"+'\u00b0'+"'");
    }

    public double getLatitude(){
        return latitude;
    }
    
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getDegree() {
        return degree;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public double getMinute() {
        return minute;
    }

    public void setMinute(double minute) {
        this.minute = minute;
    }

    public char getOrientation() {
        return orientation;
    }

    public void setOrientation(char orientation) {
        this.orientation = orientation;
    }

    public String toString(){
        // Prints the degree with a degree sign, then minutes with up to three decimals followed by
        // an apostrophe and a space, then the letter, e.g. 33°30' S.
        return degreeformat.format(degree) + minuteformat.format(minute) + orientation;
    }
}
