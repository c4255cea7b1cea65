/*
 * Post-processes LMP query replies and sets which error codes are filtered before they reach the
 * shared explorer bean. handleMessage blanks the authCode part of every output whose first fault
 * code is "0", then delegates to the base class. getFilterErrorCodeList returns three fixed codes
 * once a subfunction is set.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TELMPQueryIdentify extends TENEExplorerBean
{
    
    private static final int ERRORCODE_RETURN_NULL = 40544;
    
    /**
     * <p>
     * 对于查询LMP的结果中，如果错误码为0则清空认证信息
     * <p>
     */
    @Override
    public void handleMessage(final int neid, final ArrayList<Operation> operationList,
        final SubFunc subfunc)
    {
        // Blanking happens before super.handleMessage, so the base handling receives successful
        // replies with an empty authCode instead of the returned authentication value.
        for (Operation operation : operationList)
        {
            Output[] outputs = operation.getOutput();
            
            Output output = null;
            for (int i = 0, length = outputs.length; i < length; i++ )
            {
                output = outputs[i];
                if (output.getFault(0).getCode().equals("0"))
                {
                    output.setPartValue("authCode", "");
                }
            }
        }
        super.handleMessage(neid, operationList, subfunc);
    }

    @Override
    public ArrayList<Integer> getFilterErrorCodeList()
    {
        // With no subfunction bound, an empty list is returned and no error code is filtered.
        if (null == subfunc)
        {
            return new ArrayList<Integer>();
        }
        ArrayList<Integer> errorCodeList = new ArrayList<Integer>();
        
        errorCodeList.add(Integer.valueOf(ERRORCODE_RETURN_NULL));
        errorCodeList.add(Integer.valueOf(38737));
        errorCodeList.add(Integer.valueOf(37898));
        return errorCodeList;
    }
    
}
