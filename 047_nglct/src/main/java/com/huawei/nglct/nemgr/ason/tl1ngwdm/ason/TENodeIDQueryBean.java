/*
 * Maps a node-ID query response onto row parameters. nename is looked up for the inherited neid,
 * and nodeID is copied from the NODEID part.
 */
package com.huawei.nglct.nemgr.ason.tl1ngwdm.ason;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

/**
 * 描述：查询网元节点ID
 **/
public class TENodeIDQueryBean extends TETL1NEExplorerBean
{
	protected Param convertParamValue(Param oldParam, HashMap partmap)
	{
        // 网元的nename
        if(oldParam.getName().equalsIgnoreCase("nename"))
        {
            // The NE name comes from TEConfigurationDataMgr, not from the response.
            String nename = TEConfigurationDataMgr.getInstance().getNE(neid).getNEName();
            oldParam.setValue(nename);
            return oldParam;
        }// end if
      
            // 网元节点id
            if(oldParam.getName().equalsIgnoreCase("nodeID"))
            {
                Part part = (Part)partmap.get("NODEID");
                // If NODEID is absent the old nodeID value stays, and the superclass is not
                // called.
                if(null != part)
                {
                    oldParam.setValue(part.getValue());
                }// end if
                
                return oldParam;
            }// end if

		return super.convertParamValue(oldParam, partmap);
	}
}
