package com.huawei.nglct.nemgr.ngwdm.clock;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;

/**
 * Query clock center shelf
 * Description: this bean is used to add clock center shelf info to the
 *              output data so the table will display the shelf
 */
public class TEQueryClockCenterShelf extends TENEExplorerBean
{
    
    /**
     * Marks that no slot was found in the response.
     */
    private final static int INVALID_VALUE = 0xFF00FF; 
    
    /**
     * Constructor
     *
     */
    public TEQueryClockCenterShelf()
    {
        
    }
    
    /**
     * handle the response mesage 
     * 
     * @param neid: ne id
     * @param operationList : the operation  list
     * @param subfunc : the sub func
     * @param filterErrorCodeList : the filter error code List
     */
    public void handleMessage(int neid, ArrayList operationList,
        SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        outputData = TEDataConverter.convertToDatainterface
            (neid,subfunc,operationList,filterErrorCodeList);
        BussinessParams bussiness = outputData.getBussinessParams();
        
        int count = bussiness.getRowParamsCount();
        if (count > 0)
        {
            // Only the first row gets a shelf column; with no rows nothing is added.
            RowParams rowparam = bussiness.getRowParams(0);
            int slotID = INVALID_VALUE;
            Param param = rowparam.getParam("slotid");
            if (null != param )
            {
                slotID = Integer.parseInt(param.getValue());
            }
            
            param = rowparam.getParam("secondslotid");
            // "secondslotid" is used only when "slotid" is absent, so "slotid" wins when both
            // exist.
            if (slotID == INVALID_VALUE
                && null != param)
            {
                slotID = Integer.parseInt(param.getValue());
            }
            // "/" is shown when neither slot parameter exists.
            String shelfName="/";
            if (slotID != INVALID_VALUE)
            {
                shelfName = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
            }
            rowparam.addParam("clockcentershelf",shelfName);
        }
    }
}
