package com.huawei.nglct.nemgr.ason.tl1ngwdm.ason;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * Description ：设置域内路由参数
 */
public class TEControlPlaneSetBean extends TETL1NEExplorerBean
{
    /**
     * Description 转换part的值
     * 
     * @param part Part
     * @param oldParams RowParams
     * @return boolean true 真 false 假
     */
    protected boolean convertPartValue(Part part, RowParams oldParams)
    {
        // 带宽权值
        if (part.getName().equalsIgnoreCase("BANDWIDTHWT"))
        {
            // All three weights are copied as they are from the row. The row must hold
            // "bandweight", "distanceweight" and "hopweight", because each value is read without a
            // null check.
            part.setValue(oldParams.getParam("bandweight").getValue());
            return true;
        }// end if
        
        // 长度权值
        if (part.getName().equalsIgnoreCase("DISTANCEWT"))
        {
            part.setValue(oldParams.getParam("distanceweight").getValue());
            return true;
        }// end if
        
        // 跳数权值
        if (part.getName().equalsIgnoreCase("HOPNUMWT"))
        {
            part.setValue(oldParams.getParam("hopweight").getValue());
            return true;
        }// end if
        

        
        return super.convertPartValue(part, oldParams);
    }// end convertPartValue
}
