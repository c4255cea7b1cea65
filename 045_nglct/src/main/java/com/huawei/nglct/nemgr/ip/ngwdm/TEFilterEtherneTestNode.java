package com.huawei.nglct.nemgr.ip.ngwdm;

import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

import org.w3c.dom.Element;

public class TEFilterEtherneTestNode implements TEFuncTreeInterface
{
    public boolean isSupportFunc(int neid, int slotId, String boardType, Element node)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        String hostVersion = ne.getHostVersion();
        String[] verNums = hostVersion.split("\\.");
        if ("919".equals(boardType) || "920".equals(boardType)
                || "921".equals(boardType))
        {
            // Requires the third and fourth fields together to be at least 3.26, compared in order;
            // for example x.x.4.10 passes because 4 > 3. The version string needs at least four
            // dot-separated numeric fields.
            if (Integer.parseInt(verNums[2]) > 3
                    || (Integer.parseInt(verNums[2]) == 3 && Integer.parseInt(verNums[3]) >= 26))
            {
                return true;
            }
            return false;
        }
        // Board types other than 919, 920 and 921 are always supported.
        return true;
    }
}
