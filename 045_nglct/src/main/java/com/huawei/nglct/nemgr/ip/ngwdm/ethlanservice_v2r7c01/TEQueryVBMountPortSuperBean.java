package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01;

import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEVBInfoListUtil;

import java.util.ArrayList;

/**
 * This class is subtype of TEQueryVBMountPortSuperBean, is used as query across port bean.
 */

public abstract class TEQueryVBMountPortSuperBean extends com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEQueryVBMountPortSuperBean{
    /**
    * 
    * 获取当前VB的链接端口列表
    * 
    * @param neid E5网元管理标识
    */
    @Override
    protected ArrayList getPortList(int neid) {

        // The slot number comes from the request, so the cache instance is chosen per NE and slot.
        int slotID = TEVBInfoListUtil.getSlotID(inputData); //从inputData获取slotID（槽位号）

        ArrayList portList = TENEVBContainer.getInstance(neid
                , slotID).getVBList(neid).getLinkPorts(vbid); //获取该网元该槽位下当前vbid的所有linkport
        
        return portList; 
    }

}
