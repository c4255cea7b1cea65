/*
 * Decides whether an NE supports QinQ configuration from the third and fourth dot-separated fields
 * of its host version, read as integers.
 */
package com.huawei.nglct.nemgr.ip.ngwdm;

import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

import org.w3c.dom.Element;

public class TEFilterQinQTypeNode implements TEFuncTreeInterface
{
    /**
     * (功能简述) <br>
     * R3C23及以上版本支持QinQ配置
     * 
     * @param neID 参数
     * @param slotID 参数
     * @param type 参数
     * @param node 参数
     * @return boolean
     */
    public boolean isSupportFunc(int neID, int slotID, String type, Element node)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String hostversion = ne.getHostVersion();
        String[] str = hostversion.split("\\.");
        // The version needs at least four numeric fields, or indexing or parsing throws.
        int RVer = Integer.parseInt(str[2]);
        int CVer = Integer.parseInt(str[3]);
        // A third field above 3 passes at once. At 3 the fourth must reach 23, so x.x.3.23 passes
        // while x.x.3.22 and x.x.2.40 fail.
        if (RVer <= 3)
        {
            if (RVer == 3 && CVer >= 23)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        return true;
    }
}
