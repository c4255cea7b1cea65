/*
 * Converts a bit error rate into a Q factor in decibels for display. A rational approximation
 * gives a first Q, calculate refines it by fixed-point iteration, and getBERConvertQValue appends
 * the result to a value string.
 */
package com.huawei.trans.ptn.vmtperformance.impl.indicator.indicatorvalue;

import java.text.DecimalFormat;

/**
 * ber 转换为Q 值的计算方法，以便显示.
 */
public class BerToQFactorConverter {

    private static DecimalFormat dcformat = new DecimalFormat("#.00");

    public static double BERConvertQValue(double m_dBer) {
        double Q = 0;
        double t = 0;
        double QTH = 0.0001;
        t = Math.sqrt(-2 * Math.log(m_dBer));
        double dQ0 = t - (2.307 + 0.2706 * t) / (1 + t * (0.9923 + 0.0448 * t));

        // Iteration stops once successive Q values differ by at most 0.0001 relative to the newest
        // one. The first square root is real only for a BER in (0, 1].
        double dQn = calculate(m_dBer, dQ0);
        // 迭代直到相对误差小于门限
        while (Math.abs(dQ0 - dQn) / dQn > QTH) {

            dQ0 = dQn;
            dQn = calculate(m_dBer, dQ0);

        }

        Q = 20 * Math.log10(dQn);
        return Q;
    }

    private static double calculate(double m_dBer, double dQ0) {
        // 0.6816901138162093 = 1 - 1/PI
        double dQn = Math.sqrt(-2
                * Math.log(m_dBer * Math.sqrt(2 * Math.PI)
                        * (0.6816901138162093 * dQ0 + Math.sqrt(Math.pow(dQ0, 2) + 2 * Math.PI) / Math
                                .PI)));
        return dQn;
    }
    
    public static String getBERConvertQValue(String value, double m_dBer)
    {   
    	// The "#.00" pattern keeps two decimals and drops a leading zero, so a Q of 0.5 would show
    	// as "(Q=.50dB)".
    	return value + "(Q=" + dcformat.format(BERConvertQValue(m_dBer)) + "dB)";
    }
}
