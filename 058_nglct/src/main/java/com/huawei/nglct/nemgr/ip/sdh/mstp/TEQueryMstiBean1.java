/*
 * Converts the replies of the queued operations into outputData with the filter code list passed
 * on to TEDataConverter. That list is the subfunction's filter codes plus 44036, or an empty list
 * when no subfunction is set.
 */
package com.huawei.nglct.nemgr.ip.sdh.mstp;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

public class TEQueryMstiBean1 extends TENEExplorerBean
{
    public void handleMessage(int neid, ArrayList operationList,SubFunc subfunc, ArrayList filterErrorCodeList)
    {

        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
            filterErrorCodeList);

    } 
    
    /**
     * 过滤ne time错误码(44036)
     */
    public ArrayList getFilterErrorCodeList()
    {
        if (null == subfunc)
        {
            return new ArrayList();
        }
        
        ArrayList errCodeList = subfunc.getFilterErrCodeList();

        errCodeList.add(Integer.valueOf(44036));

        return errCodeList;
    }
}
