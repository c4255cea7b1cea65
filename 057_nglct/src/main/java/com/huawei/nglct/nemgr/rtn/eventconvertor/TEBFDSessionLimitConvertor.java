/*
 * Appends a closing parenthesis to the trimmed value, so " 16 " becomes "16)".
 */
package com.huawei.nglct.nemgr.rtn.eventconvertor;

import com.huawei.nglct.nelist.model.eventinterpret.frame.IEventCommentConvert;

public class TEBFDSessionLimitConvertor implements IEventCommentConvert {

    @Override
    public String convertValue(String partVal, int neid) {
        return partVal.trim() + ")";
    }

}
