/*
 * Builds the text label for a wave from its frequency. When the static wave table has a wave
 * number for the frequency, the label uses that number and the table's own frequency string;
 * otherwise it prints the raw frequency with a decimal point and a plus-or-minus half bandwidth.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.spectrum.flexgrid;

import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;

import java.text.DecimalFormat;

public class TL1FreqConvertUtil {
    
    /**
     * Band selector passed to both wave-table lookups, so every label starts with the fixed "C"
     * prefix.
     */
    private static final int BAND_TYPE = 1;

    public static String getGridLessShowWavelenth(int waveFreq, float bandWidth) {
        StringBuffer sb = new StringBuffer();
        // Integer division truncates, so 1931250 becomes 1931 before the lookup; -1 means no
        // matching wave number.
        int waveNo = TEWaveLengthInfoStaticData.getInstance().getWaveNoByFrequency(BAND_TYPE, waveFreq/1000);
        if (waveNo != -1) {
            sb.append("C");
            sb.append("/");
            sb.append(waveNo);
            sb.append("/");
            String freqStr = TEWaveLengthInfoStaticData.getInstance().getFrequency(BAND_TYPE, 
                    waveNo);
            sb.append(freqStr);
            sb.append("THz");
            sb.append(";");
        } else {
            // The pattern ".000" always prints three decimals and drops the leading zero below
            // one: bandWidth 50 gives "25.000", bandWidth 1 gives ".500".
            DecimalFormat decimalFormat = new DecimalFormat(".000");
            String realFreq = String.valueOf(waveFreq);
            // Puts a decimal point after the third digit, so 193125 gives "193.125"; the value
            // needs at least three digits.
            realFreq = realFreq.substring(0,3) + "." + realFreq.substring(3);
            sb.append("C");
            sb.append("/");
            sb.append(realFreq);
            sb.append("THz");
            sb.append("+-");
            sb.append(decimalFormat.format(bandWidth / 2.0));
            sb.append("GHz");
            sb.append(";");
        }

        return sb.toString();
    }
}
