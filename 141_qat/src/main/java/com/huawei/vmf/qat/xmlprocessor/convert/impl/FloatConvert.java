package com.huawei.vmf.qat.xmlprocessor.convert.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.qat.xmlprocessor.convert.ValueConvert;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Float type converter.
 */
public class FloatConvert implements ValueConvert {
    /**
     * This method divides the value by the float multiple of the attribute.
     *   A multiple of -1 or 0 leaves the value unchanged, a value of "0" gives "".
     *   @param attribute attribute
     *   @param neValue value
     *   @return str value
     */
    @Override
    public String convert(AttributeType attribute, String neValue) {
        // The multiple is cut to an int, so a fractional multiple loses its fraction.
        int floatMultiple = (int) attribute.getFloatMultiple();

        // no convert
        if (floatMultiple == -1 || floatMultiple == 0) {
            return neValue;
        }
        // Throws NullPointerException on a null value once a real multiple is set. "0" gives an
        // empty string, but "0.0" or "00" are still formatted.
        if (neValue.equals("0")) {
            return "";
        }

        StringBuilder zeroCount = new StringBuilder();
        zeroCount.append(".");

        // one decimal place per digit of the multiple after the first, at least one
        int tmpCount = String.valueOf(floatMultiple).length() - 1;
        if (tmpCount <= 0) {
            tmpCount = 1;
        }

        for (int i = 0; i < tmpCount; i++) {
            zeroCount.append("0");
        }

        // A pattern with no integer digits prints values below one without a leading zero, e.g.
        // "50" with multiple 100 gives ".50".
        NumberFormat nf = new DecimalFormat(zeroCount.toString());
        // A value that is not numeric throws NumberFormatException.
        return nf.format(Double.valueOf(neValue) / floatMultiple);
    }

    /**
     * Not be implemented now.
     * @param nmsValue nmsValue
     * @return String
     */
    @Override
    public String revert(String nmsValue) {
        return null;
    }
}
