/*
 * Splits a hex string into two-character pairs joined by dashes, so "001122AABBCC" becomes
 * "00-11-22-AA-BB-CC".
 */
package com.huawei.nglct.nemgr.rtn.eventconvertor;

import com.huawei.nglct.nelist.model.eventinterpret.frame.IEventCommentConvert;

public class TEMacAddressConvertor implements IEventCommentConvert {

    public String convertValue(String partVal, int neid) {
        return macFormat(partVal);
    }
    
    public String macFormat(String macAddr){
        StringBuffer macStr = new StringBuffer();
        // Takes six pairs at offsets 0, 2 and so on up to 10, so input shorter than 12 characters
        // throws StringIndexOutOfBoundsException.
        for (int k = 0; k <= 5; k++) {
            if (k < 6) {
                macStr.append(macAddr.substring(2 * k, 2 * k + 2));
            } else {
                macStr.append(macAddr.substring(2 * k));
            }

            // The dash goes after each of the first five pairs only, so the result never ends with
            // one.
            if (k < 5) {
                macStr.append('-');
            }
        }
        return macStr.toString();
    }
}
