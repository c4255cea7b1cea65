/*
 * Treats a non-empty value as a long and divides it by 1000, so "2500" becomes "2.5"; an empty
 * value gives "".
 */
package com.huawei.nglct.nemgr.rtn.eventconvertor;

import com.huawei.nglct.nelist.model.eventinterpret.frame.IEventCommentConvert;
import com.huawei.nglct.util.string.TEStringUtils;

public class TEFreqConvertor implements IEventCommentConvert {

    public String convertValue(String partVal, int neid) {
        if(!TEStringUtils.isEmpty(partVal)){
            long temp = Long.parseLong(partVal);
            return String.valueOf(temp/1000.0);
        }
        return "";
    }

}
