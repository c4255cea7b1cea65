package com.huawei.nglct.nemgr.device.marine.ngwdm.subrack;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.functions.SubFunc;

import java.util.ArrayList;

/**
 * <p>
 * Title: TESubrackIDModifyBean.java
 * </p>
 * <p>
 * Description: Modify the subrack ID.
 * </p>
 */
public class TESubrackIDModifyBean extends TECommonWriteLogBean
{
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Adds no behaviour of its own. Any local subrack list update after an ID change is left
        // to the superclass.
        super.handleMessage(neid, operationList, subfunc);
    }
}
