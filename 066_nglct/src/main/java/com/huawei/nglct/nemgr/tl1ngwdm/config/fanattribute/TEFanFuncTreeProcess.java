/*
 * Decides whether the fan function tree is offered for an NE. It reads the NE's type and shelf
 * type and hides the function for only one combination of the two. Both values are logged on each
 * call.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.fanattribute;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nemgr.tl1ngwdm.TETL1NE_1800A;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;

import org.w3c.dom.Element;

public class TEFanFuncTreeProcess implements TEFuncTreeInterface
{    
    private static int NETYPE_1800A = 66;
    
    private static int SELFTYPE_AUTOCOOLANT = 142; 
    

    @Override
    public boolean isSupportFunc(int neid, int funcId, String str, Element subElement)
    {
        int neType = 0;
        int shelfType = 0;
        // In single status, a missing NE leaves both values at 0, which matches neither constant,
        // so the function stays supported.
        if (TESysManagerBean.getInstance().getSysStauts() == TESysManagerConstants.SYS_SINGLE_STATUS)
        {
            TENE ne = TENEListUtils.getNEObj(neid);
            if (null != ne)
            {
				neType = ne.getNEType();
				shelfType = ne.getShelfType();
            }
        }
        else
        {
            // In the non-single status both the NE type and the shelf type are read from the NE.
            TETL1NE_1800A ne = (TETL1NE_1800A)TENEListUtils.getNEObj(neid);
			neType = ne.getNEType();
			shelfType = ne.getShelfType();
        }
        TELogFactory.getNormalLogger().info("Deal fan tree netype=" + neType + " shelfType=" + shelfType);

		// Both must match: type 66 with shelf type 142 returns false, while type 66 with any other
		// shelf type returns true.
		if (neType == NETYPE_1800A && shelfType == SELFTYPE_AUTOCOOLANT)
        {
            return false;
        }
        return true;
    }

}
