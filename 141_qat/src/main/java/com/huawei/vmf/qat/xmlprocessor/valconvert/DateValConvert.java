/*
 * Converts datetime text between a T/Z form and a space-separated form; convert turns every T into
 * a space and drops every Z, revert reverses the swap.
 */
package com.huawei.vmf.qat.xmlprocessor.valconvert;

public class DateValConvert extends ValueConvertBase {
    @Override
    public String convert(String val) {
        if (null == val) {
            return val;
        }
        return val.replaceAll("T", " ").replaceAll("Z", "");
    }

    @Override
    public String revert(String val) {
        if (null == val) {
            return val;
        }
        // Trimming first keeps outer spaces from becoming T; no Z is added back here.
        return val.trim().replaceAll(" ", "T");
    }
}
