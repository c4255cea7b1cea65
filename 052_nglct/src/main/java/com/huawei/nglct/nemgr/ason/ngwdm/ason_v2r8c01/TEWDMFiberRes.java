/*
 * Shows WDM fiber resource rows read from an NE. After the reply is converted, any row whose
 * payloadtype is 43 is dropped. The class also supplies two reply error codes that the conversion
 * is asked to filter.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r8c01;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

public class TEWDMFiberRes extends TENEExplorerBean
{

    static final String PAYLOADTYPE_VC4 = "43";
    private final static int RESULT_NULL_1 = 40457;
    private final static int RESULT_NULL_2 = 40640;
    
    @Override
    public void handleMessage(int neid,
                              ArrayList operationList,
                              SubFunc subfunc, 
                              ArrayList filterErrorCodeList)
    {
        outputData = TEDataConverter.convertToDatainterface(neid,subfunc, operationList, filterErrorCodeList);
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        // Walks backwards so that removing a row does not shift the indices still to be visited;
        // rows without a payloadtype are kept.
        for (int i = rows.length - 1; i >= 0; i--)
        {
                if (rows[i].getParam("payloadtype") != null)
                {
                    String payloadtype = rows[i].getParam("payloadtype").getValue();
                    if (PAYLOADTYPE_VC4.equals(payloadtype)){
                        outputData.getBussinessParams().removeRowParams(i);
                    }
                }
        }
    }
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new list is built on each call, so callers may change it freely.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(new Integer(RESULT_NULL_1));
        errorCodeList.add(new Integer(RESULT_NULL_2));
        return errorCodeList;
    }




}
