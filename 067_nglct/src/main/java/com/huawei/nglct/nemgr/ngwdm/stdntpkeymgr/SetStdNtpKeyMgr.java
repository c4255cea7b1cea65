/*
 * Sends an NTP key change through the base explorer-bean processing and converts the NE reply into
 * outputData. performBussinessProcess adds nothing of its own. handleMessage appends one extra
 * error code to the caller's filter list before TEDataConverter builds the result, so the
 * converter receives that code along with any codes the caller supplied.
 */
package com.huawei.nglct.nemgr.ngwdm.stdntpkeymgr;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

/**
 * This class is quest bean for set standard Ntp Key config information<br>
 * <p>
 */
public class SetStdNtpKeyMgr extends TENEExplorerBean
{
    /**
     * Value passed to the converter as an extra filtered error code in handleMessage.
     */
    private static final int DATABASE_REDUPLICATE_OPERATION = 46470;

    /**
     * Override function. <BR>
     * 
     * @see com.huawei.nglct.explorer.TENEExplorerBean#performBussinessProcess(int,
     *      com.huawei.nglct.common.functions.SubFunc,
     *      com.huawei.nglct.common.datainterface.Datainterface,
     *      com.huawei.nglct.common.datainterface.Datainterface, String,
     *      String)
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
        String user, String subnetsCookieStr)
    {
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, subnetsCookieStr);
    }

    /**
     * Override function. <BR>
     * 
     * @see com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int,
     *      java.util.ArrayList, com.huawei.nglct.common.functions.SubFunc,
     *      java.util.ArrayList)
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // The code is added to the caller's own list, not a copy, so the caller still sees the
        // extra code after this method returns.
        filterErrorCodeList.add(new Integer(DATABASE_REDUPLICATE_OPERATION));
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
    }
}
