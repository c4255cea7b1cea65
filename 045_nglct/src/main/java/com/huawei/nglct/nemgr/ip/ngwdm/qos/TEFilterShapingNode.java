package com.huawei.nglct.nemgr.ip.ngwdm.qos;

import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

import org.w3c.dom.Element;

public class TEFilterShapingNode implements TEFuncTreeInterface{
 
    /**
     * Description: 根据网元主机版本判断是否支持该功能节点
     * @param neid 网元ID
     * @param funcId 功能ID
     * @param boardType 单板类型
     * @param element 功能节点对象
     * @return true-支持； false-不支持
     */
    public boolean isSupportFunc(int neid, int funcId, String boardType, Element element)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        
        String hostVersion = ne.getHostVersion();
        String[] verNums = hostVersion.split("\\.");
        if(Integer.parseInt(verNums[2]) >= 3){
            if(Integer.parseInt(verNums[2]) > 3 || Integer.parseInt(verNums[3]) >= 26)
                return true;
        }
        return false;
    }
}
