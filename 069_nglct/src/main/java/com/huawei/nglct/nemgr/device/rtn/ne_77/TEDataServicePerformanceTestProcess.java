/*
 * Filters a function-tree node by the board types in main control slots 7 and 8. It reports the
 * node unsupported when either slot holds 2994, 2995 or 4096, and supported otherwise.
 */
package com.huawei.nglct.nemgr.device.rtn.ne_77;

import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import org.w3c.dom.Element;

public class TEDataServicePerformanceTestProcess extends TENEExplorerBean
    implements TEFuncTreeInterface {
    public boolean isSupportFunc(int neid, int funcId , String boardType, Element element)
    {
    	int slot7BoardType = TEConfigurationDataMgr.getInstance().getBoardType(
                neid, 7);
    	int slot8BoardType = TEConfigurationDataMgr.getInstance().getBoardType(
                neid, 8);
    	// 主控槽位板卡类型为2994、2995或4096时不支持
    	if(slot7BoardType== 2994||slot7BoardType==2995)
    	{
    		return false;
    	}
    	// The three checks do not depend on each other, so their order does not change the result.
    	if (slot7BoardType == 4096 || slot8BoardType == 4096)
        {
    		return false;
        }
    	if(slot8BoardType== 2994||slot8BoardType==2995)
    	{
    		return false;
    	}
    	
        // Reached only when neither slot holds any excluded type. The funcId, boardType and
        // element arguments are ignored.
        return true;
    }

}
