/*
 * Returns the value with leading and trailing whitespace removed.
 */
package com.huawei.nglct.nemgr.rtn.eventconvertor;

import com.huawei.nglct.nelist.model.eventinterpret.frame.IEventCommentConvert;

public class TEL3cfgStringConvertor implements IEventCommentConvert {

    public String convertValue(String partVal, int neid) {
        return partVal.trim();
    }
    
}
