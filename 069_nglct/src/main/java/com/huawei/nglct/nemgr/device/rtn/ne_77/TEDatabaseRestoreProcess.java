/*
 * Filters the database restore node by main control board type. It returns false when slot 7 or
 * slot 8 holds type 2077 or 2078.
 */
package com.huawei.nglct.nemgr.device.rtn.ne_77;

import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import org.w3c.dom.Element;

public class TEDatabaseRestoreProcess extends TENEExplorerBean implements
    TEFuncTreeInterface {
    public boolean isSupportFunc(int neid, int funcId, String boardType, Element element)
    {
    	 int slot7BoardType = TEConfigurationDataMgr.getInstance()
                 .getBoardType(neid, 7);
         
         int slot8BoardType = TEConfigurationDataMgr.getInstance()
                 .getBoardType(neid, 8);
    	// 主控槽位板卡类型为2077或2078时不支持数据库恢复
    	if(slot7BoardType== 2077||slot7BoardType==2078 ||slot8BoardType== 2077||slot8BoardType==2078)
    	{
    		return false;
    	}
    		
        // Reached when neither slot holds 2077 or 2078. The other arguments play no part in the
        // decision.
        return true;
    }

}
