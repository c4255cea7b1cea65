/*
 * Formats a performance value as display text, chosen by the event id and the unit it is measured
 * in. For event id FEC_BEF_CORER_FLOAT, a value in range is kept as raw text and a Q-factor in dB
 * is appended. For FEC_AFT_CORER_FLOAT, a "(-)" marker is appended. Every other case is rounded to
 * a precision picked from the unit. The Q-factor comes from BERConvertQValue, which repeats
 * calculate until the estimate settles. formatNumber then prints it with two decimals. All members
 * are static, and no state is shared between calls.
 */
package com.huawei.nglct.nemgr.necommon.performance;

import java.text.DecimalFormat;

/**
 * 
 * ※ Function: convert QValue
 *
 */
public class BERConvertQValueClass
{
    
    private final static double PI = 3.141592653589793D;
    
    private static final int FEC_BEF_CORER_FLOAT = 14926;
    
    private static final int FEC_AFT_CORER_FLOAT = 14927;
    
    /**
     * Picks the pattern by exact comparison with the unit, so a unit such as 0.05 matches no
     * branch and the raw String.valueOf text is returned. For example, value 3.14159 with unit
     * 0.01 gives "3.14".
     */
    private static String formatValue(double peValue, double peUnit) {
        String pValue = "";
        pValue = String.valueOf(peValue);
        DecimalFormat format = null;
        if (Double.compare(peUnit, 1) == 0)
        {
            format = new DecimalFormat("0");
        }
        else if(Double.compare(peUnit, 0.1) == 0)
        {
            format = new DecimalFormat("0.0");
        }
        else if(Double.compare(peUnit, 0.01) == 0)
        {
            format = new DecimalFormat("0.00");
        }
        else if(Double.compare(peUnit, 0.001) == 0)
        {
            format = new DecimalFormat("0.000");
        }
        else if(Double.compare(peUnit, 9.9999998E-5) == 0)
        {
            format = new DecimalFormat("0.00000");
        }
        else if(Double.compare(peUnit, 0.0001) <= 0 && peValue != 0)
        {
            format = new DecimalFormat("0.####E0");
        }
        if (null != format)
        {
            pValue = format.format(peValue);
        }
        return pValue;
    }
    
    /**
     * convert QValue
     *
     */
    
    public static String convertQValue(int peid, double peValue, double peUnit) {
        
        String pValue = String.valueOf(peValue);
        
        if (peid == FEC_BEF_CORER_FLOAT)
        {
            
            // Zero returns early because BERConvertQValue takes its logarithm, which would be
            // infinite.
            if (peValue == 0)
            {
                return "0";
            }
            // Values outside this open range do not return here; they fall through to formatValue
            // with no Q suffix.
            if (peValue > 1E-307 && peValue < 0.15)
            {
                double tmpValue = BERConvertQValueClass.BERConvertQValue(peValue);
                // The input is shown unrounded, and only the Q value in dB is rounded to two
                // places.
                return pValue + "(Q=" + formatNumber(tmpValue) + "dB)";
            }
        }
        
        if (peid == FEC_AFT_CORER_FLOAT)
        {
            
            return pValue + "(-)";
        }
        return formatValue(peValue, peUnit);
    }
    
    /**
     * format number
     *
     */
    
    private static String formatNumber(double pdouble) {
        String dstring = null;
        // "#.00" prints no leading zero, so 0.5 becomes ".50" and 12.345 rounds to two fraction
        // digits.
        DecimalFormat dcformat = new DecimalFormat("#.00");
        dstring = dcformat.format(pdouble);
        return dstring;
    }
    
    /**
     * convert BER Value to Q Value
     *
     */
    
    /*************************************************************************************
     * 先求初值 dQ0，再按下式迭代，直到相邻两次结果的相对差不大于 QTH：
     * Qn=sqrt(-2ln(m_dBer*sqrt(2PI)*((1-1/PI)*dQ0+sqrt(pow(dQ0,2)+2PI)/PI)))
     * 结果以 dB 表示：20*log10(Qn)
     *************************************************************************************/
    
    public static double BERConvertQValue(double m_dBer) {
        double t = 0;
        double Qn = 0, dQ0 = 0;
        double QTH = 0.0001;
        /*
         * Qn为下一次迭代时的Q值，dQ0为第k次迭代的Q值
         */
        t = Math.sqrt(-2 * Math.log(m_dBer));
        // Starting estimate, a rational function of t = sqrt(-2 ln BER), which the loop below
        // refines.
        dQ0 = t - (2.307 + 0.2706 * t) / (1 + t * (0.9923 + 0.0448 * t));
        Qn = calculate(m_dBer, dQ0);
        // Each pass feeds the last result back in, and the loop stops once the relative change is
        // at most QTH. There is no iteration cap.
        while (Math.abs(dQ0 - Qn) / Qn > QTH)
        {
            dQ0 = Qn;
            Qn = calculate(m_dBer, dQ0);
        }
        // Converts the linear Q to dB; for example, Qn = 10 gives 20 dB.
        return 20 * Math.log10(Qn);
    }
    
    /**
     * One refinement step: applies the formula from the comment above BERConvertQValue to the
     * current estimate dQ0.
     */
    private static double calculate(double m_dBer, double dQ0) {
        double dQn;
        dQn = Math.sqrt(-2 * Math.log(m_dBer * Math.sqrt(2 * PI) * ((1 - 1 / PI) * dQ0 + Math.sqrt(Math.pow(dQ0, 2) + 2 * PI) / PI)));
        return dQn;
    }

}
