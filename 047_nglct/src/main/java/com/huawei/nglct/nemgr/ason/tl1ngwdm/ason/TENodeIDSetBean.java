package com.huawei.nglct.nemgr.ason.tl1ngwdm.ason;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TENodeIDSetBean extends TETL1NEExplorerBean
{
    /**
     * Description 转换part的值
     * 
     * @param part Part
     * @param oldParams RowParams
     * @return boolean  true 真  false 假
     */
    protected boolean convertPartValue(Part part, RowParams oldParams )
    {
        Param tmpParam = null;
        // Returns false when the row has no "nodeID" or it is empty, so no empty node ID is filled
        // in. A non-empty value is sent unchanged.
        if(part.getName().equalsIgnoreCase("NODEID"))
        {
            tmpParam = oldParams.getParam("nodeID");
            // A non-null param with a null value would throw here.
            if(tmpParam==null||tmpParam.getValue().equals(""))
            {
                return false;
            }// end if
            part.setValue(tmpParam.getValue());
            return true;
        }// end if


        
        return super.convertPartValue(part, oldParams);
    }// end convertPartValue
}
