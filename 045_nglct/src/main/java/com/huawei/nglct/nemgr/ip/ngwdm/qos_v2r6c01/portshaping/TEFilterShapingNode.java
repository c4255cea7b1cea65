package com.huawei.nglct.nemgr.ip.ngwdm.qos_v2r6c01.portshaping;

import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

import org.w3c.dom.Element;

/**
 * 功能树过滤:根据网元主机版本判断是否支持端口整形功能
 */
public class TEFilterShapingNode implements TEFuncTreeInterface {
    /**
     * 主机版本第三段与第四段按顺序比较不低于3.26时支持
     * {@inheritDoc}
     */
    @Override
    public boolean isSupportFunc(int neid, int funcId, String boardType, Element element) {
        // The host version must have at least four dot-separated numeric segments, or the split
        // and parse below throw.
        TENE ne=TENEListMgr.getInstance().getNE(neid);
        String hostVersion =ne.getHostVersion();
        String [] verNums=hostVersion.split("\\.");
        // The third segment is compared first and the fourth only breaks a tie: for example
        // x.y.3.26, x.y.4.30 and x.y.4.10 pass, while x.y.3.10 fails.
        if(Integer.parseInt(verNums[2])>3||(Integer.parseInt(verNums[2])==3&&Integer.parseInt(verNums[3])>=26))
            return true;
        return false;
    }

}
