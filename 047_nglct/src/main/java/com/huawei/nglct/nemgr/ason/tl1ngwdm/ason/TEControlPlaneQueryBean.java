/*
 * Maps a routing-weight query response onto row parameters. nename comes from the configuration
 * data for the inherited neid. The bandwidth, distance and hop-count weights are copied from the
 * BANDWIDTHWT, DISTANCEWT and HOPNUMWT parts. Other parameters go to the inherited conversion.
 */
package com.huawei.nglct.nemgr.ason.tl1ngwdm.ason;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

/**
 * Description ：查询路由权值
 */
public class TEControlPlaneQueryBean extends TETL1NEExplorerBean
{
    
    protected Param convertParamValue(Param oldParam, HashMap partmap)
    {
        // 网元名称
        if (oldParam.getName().equalsIgnoreCase("nename"))
        {
            // Unlike the weights, the NE name is not read from the response but looked up through
            // TEConfigurationDataMgr using neid.
            oldParam.setValue(TEConfigurationDataMgr.getInstance().getNE(neid).getNEName());
            return oldParam;
        }// end if

        // 带宽权值
        if (oldParam.getName().equalsIgnoreCase("bandweight"))
        {
            Part part = (Part)partmap.get("BANDWIDTHWT");
            // A missing part leaves the old value in place. The parameter is still returned here
            // and not passed to the superclass.
            if (null != part)
            {
                oldParam.setValue(part.getValue());
            }// end if
            
            return oldParam;
        }// end if
        
        // 长度权值
        if (oldParam.getName().equalsIgnoreCase("distanceweight"))
        {
            Part part = (Part)partmap.get("DISTANCEWT");
            if (null != part)
            {
                oldParam.setValue(part.getValue());
            }// end if
            
            return oldParam;
        }// end if
        
        // 跳数权值
        if (oldParam.getName().equalsIgnoreCase("hopweight"))
        {
            Part part = (Part)partmap.get("HOPNUMWT");
            if (null != part)
            {
                oldParam.setValue(part.getValue());
            }// end if
            
            return oldParam;
        }// end if

        return super.convertParamValue(oldParam, partmap);
    }// end convertParamValue
    
}
