/*
 * Keeps a longitude as signed decimal degrees and as unsigned degrees, minutes and an E/W letter.
 * Each constructor derives one form from the other; the setters change single fields only.
 */
package com.huawei.nglct.nemgr.marine.e2ecommon.longlatcalculor;

import java.text.DecimalFormat;

/**
 * 经度
 * 
 */
public class Longitude {
    /**
     * 西经方向标识符
     */
    public final static char WEST_ORT = 'W';
    
    /**
     * 东经方向标识符
     */
    public final static char EAST_ORT = 'E';
    
    private DecimalFormat degreeformat = null;
    
    /**
     * The doubled quote in the pattern emits a literal apostrophe marking minutes, followed by a
     * space.
     */
    private DecimalFormat minuteformat = new DecimalFormat("0.###'' ");
    
    /**
     * 以度、分、秒为单位的经度
     */
    private double longitude;

    /**
     * 经度分量的度数
     */
    private int degree;

    /**
     * 经度分量的分
     */
    private double minute;

    /**
     * 方向标识,一般为E或W
     */
    private char orientation;

    public Longitude(double longitude) {
        this.longitude = longitude;
        this.degree = Math.abs((int)longitude);
        // -120.25 gives degree 120, minute 15 and W; exactly 0 is labelled W because only positive
        // values get E.
        this.minute = (Math.abs(longitude) - this.degree) * 60;
        this.orientation = longitude > 0 ? EAST_ORT : WEST_ORT;
        degreeformat = new DecimalFormat("#'"+'\u00b0'+"'");

    }
    public Longitude(int degree, double minute, char orientation) {
        this.degree = Math.abs(degree);
        this.minute = Math.abs(minute);
        this.orientation = orientation;
        // A negative degree sets the sign, so (-120, 15, 'E') gives -120.25; the W letter negates
        // only a positive result, so (120, 15, 'W') also gives -120.25.
        longitude = degree < 0 ? degree - minute / 60 : degree + minute / 60;
        if (orientation == WEST_ORT && longitude > 0) {
            longitude = -longitude;
        }
        
        degreeformat = new DecimalFormat("#'"+'\u00b0'+"'");
    }

    public double getLongitude(){
        return longitude;
    }
    
    public void setLongitude(double longitude) {
        this.longitude = longitude;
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
        // Uses the same layout as Latitude, e.g. 120°15' W.
        return degreeformat.format(degree) + minuteformat.format(minute) + orientation;
    }
}
