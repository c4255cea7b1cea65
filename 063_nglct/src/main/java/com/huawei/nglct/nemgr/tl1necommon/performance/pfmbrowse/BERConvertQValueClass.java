/*
 * Turns a bit error rate (BER) into a Q value in dB and builds the display text for one
 * performance value. convertQValue picks the text by event ID. For a pre-correction BER in range,
 * it calls BERConvertQValue, which starts from a rational approximation and refines it through
 * calculate until the estimate settles; formatNumber then gives two decimals. No state is kept,
 * and every method is static.
 */
package com.huawei.nglct.nemgr.tl1necommon.performance.pfmbrowse;

import java.text.DecimalFormat;

/**
 * BER转Q值类<br>
 * <p>
 * 
 * 
 */
public class BERConvertQValueClass
{

    // 圆周率
    private static final double PI = 3.141592653589793;

    /**
     * BER转Q值
     */
    public BERConvertQValueClass()
    {
    }

    /**
     * FEC纠错前BER
     */
    public static final String FEC_BEFCOR_ER = "FEC-BEFCOR-ER(BER)";

    /**
     * FEC纠错后BER
     */
    public static final String FEC_AFTCOR_ER = "FEC-AFTCOR-ER(BER)";

    /**
     * 转换Q值
     * 
     * @param peid
     *            性能事件ID
     * @param peValue
     *            当前性能事件值
     * @return String
     */
    public static String convertQValue(String peid, double peValue)
    {
        // Default text for any case not matched below, including a pre-correction BER of 1.0E-307
        // or less, or of 0.15 or more.
        String pValue = String.valueOf(peValue);
        if (peid.equals(FEC_BEFCOR_ER))
        {
            // An exact zero gets a fixed label instead of a Q value, since the logarithm in
            // BERConvertQValue would be infinite.
            if (peValue == 0)
            {
                // 当前值为0时，说明值超过18dB
                return "0(Q over 18dB)";
            }
            else if (peValue > 1.0E-307 && peValue < 0.15)
            {
                // 当前值大于1.0E-307并且小于0.15时，需要进行转换Q值
                double tmpValue = BERConvertQValue(peValue);
                // Example: a BER of 1.0E-9 gives Q of about 15.56 dB, so the text is
                // "1.0E-9(Q=15.56dB)".
                return pValue + "(Q=" + formatNumber(tmpValue) + "dB)";
            }
        }
        else if (peid.equals(FEC_AFTCOR_ER))
        {
            // Post-correction BER never gets a Q value, only the "(-)" marker.
            return pValue + "(-)";
        }
        return pValue;
    }

    /**
     * BER转Q值
     * 
     * @param m_dBer
     *            ber值
     * @return Q值计算结果
     */
    public static double BERConvertQValue(double m_dBer)
    {
        double QTH = 1E-04;
        int iterationNum = 0;
        double t = 0.0;
        // For a BER of 1.0E-9, t = sqrt(41.45), about 6.438.
        t = Math.sqrt(-2 * Math.log(m_dBer));

        double a0 = 2.307;
        double a1 = 0.2706;
        double b1 = 0.9923;
        double b2 = 0.0448;
        // Starting estimate of linear Q from t; for t of 6.438 this gives about 6.000, which the
        // loop then refines.
        double dQ0 = t - (a0 + a1 * t) / (1 + t * (b1 + b2 * t));

        double dQn = calculate(m_dBer, dQ0);

        // Stops once the relative change between two estimates is at most 1.0E-4; there is no cap
        // on the number of passes.
        while ((Math.abs(dQ0 - dQn) / dQn) > QTH)
        {
            iterationNum++;
            dQ0 = dQn;
            dQn = calculate(m_dBer, dQ0);
        }

        // Linear Q to dB: 20 * log10(6.0) is about 15.56.
        return 20 * Math.log10(dQn);
    }

    /**
     * @param pdouble
     *            数值
     * @return String 格式化后字符串
     */
    private static String formatNumber(double pdouble)
    {
        // Two fixed decimals and no forced integer digit, so 15.563 becomes "15.56" and 0.5
        // becomes ".50".
        DecimalFormat dcformat = new DecimalFormat("#.00");
        return dcformat.format(pdouble);
    }

    /**
     * 迭代公式计算<br>
     * 
     * @param m_dBer
     *            m_dBer
     * @param dQ0
     *            dQ0
     * @return double
     */
    private static double calculate(double m_dBer, double dQ0)
    {
        double dQn;
        // The new estimate is sqrt(-2 * ln(BER * sqrt(2π) * g)), where g is the bracketed sum
        // built from dQ0; a fixed point Q satisfies BER = exp(-Q²/2) / (sqrt(2π) * g(Q)).
        dQn = Math
                .sqrt(-2
                        * Math.log(m_dBer * Math.sqrt(2 * PI)
                                * (0.6816901138162093 * dQ0 + Math.sqrt(Math.pow(dQ0, 2) + 2 * PI)
                                        / PI)));
        return dQn;
    }
}
