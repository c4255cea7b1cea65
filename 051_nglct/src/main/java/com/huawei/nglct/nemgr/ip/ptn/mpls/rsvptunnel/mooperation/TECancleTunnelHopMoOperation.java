/*
 * Cancels the backup path of one tunnel in the cached container of a network element after the
 * device reply passes the check. The tunnel entry with the input tunnel index gets its backup
 * type, hold time and revertive mode set to 255. Route entries with LSP type 2 for that index, the
 * type that the backup hop query writes, are removed. The container is then saved as a whole.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls.rsvptunnel.mooperation;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.rtn.rsvp.TEDynRouteResObjMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rtn.rsvp.TEDynTunnelObjMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rtn.rsvp.TEDynamicTunnelMoContainer;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.Iterator;
import java.util.Set;

public class TECancleTunnelHopMoOperation implements TEWNEMgrBusinessInterface {
    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData) {
        if (isInalidOutput(outputData)) {
            return;
        }
        // The input is read before the try, so a missing first row or a bad tunnelindex throws to
        // the caller and is not logged below.
        BussinessParams businessparams = inputData.getBussinessParams();
        RowParams rowparams = businessparams.getRowParams(0);
        // 隧道物理索引
        Param tunnelindexParam = rowparams.getParam("tunnelindex");
        // When tunnelindex is absent the index stays 0, and both updates below then act on entries
        // whose index is 0.
        long tunnelindex = 0;
        if(!TEStringUtils.isParamEmpty(tunnelindexParam)){
            tunnelindex = Long.parseLong(tunnelindexParam.getValue());
        }
        try {
            TEDynamicTunnelMoContainer dynamicTunnelMoContainer = TERsvpTunnelDBMgr.getContainer(neID);
            if(null == dynamicTunnelMoContainer){
                return;
            }
            // 根据tunnelindex找到数据库中的表项, 关闭备份隧道
            Set<TEDynTunnelObjMOPO> dynTunnelObjList = dynamicTunnelMoContainer.getDynamicTunnelList();
            // 隧道路由信息
            Set<TEDynRouteResObjMOPO> dynTunnelHopObjList = dynamicTunnelMoContainer.getRouteRestrictList();
            // 隧道状态表项数据库更新
            modifyExistMo(tunnelindex, dynTunnelObjList);
            // 隧道路由表项数据库更新
            deleteExistBackupRouteMo(tunnelindex, dynTunnelHopObjList);
            TERsvpTunnelDBMgr.updateContainerToDB(neID, dynamicTunnelMoContainer);
        }catch (Exception e){
            TELogFactory.getNormalLogger().error("operate rsvp Tunnel DB: apply Tunnel route failed!");
        }
    }

    /**
     * 删除对应的隧道路由信息
     * @param tunnelindex 隧道物理索引
     * @param dynTunnelHopObjList 隧道路由信息
     */
    private void deleteExistBackupRouteMo(long tunnelindex, Set<TEDynRouteResObjMOPO> dynTunnelHopObjList) {
        Iterator<TEDynRouteResObjMOPO> iter = dynTunnelHopObjList.iterator();
        while (iter.hasNext()){
            TEDynRouteResObjMOPO tmpMo = iter.next();
            // 从数据库找到相同tunnelIndex和lspType的表项, 并删除
            if((tmpMo.getTunnelIndex() == tunnelindex) && (tmpMo.getLspType() == 2)){
                iter.remove();
            }
        }
    }


    /**
     * 刷新隧道状态数据库
     * @param tunnelindex 隧道物理索引
     * @param dynTunnelObjList 隧道状态表
     */
    private void modifyExistMo(long tunnelindex, Set<TEDynTunnelObjMOPO> dynTunnelObjList) {
        Iterator<TEDynTunnelObjMOPO> iter = dynTunnelObjList.iterator();
        while (iter.hasNext()){
            TEDynTunnelObjMOPO tmpMo = iter.next();
            // 从数据库找到相同tunnelIndex的表项, 修改数据库值
            if(tmpMo.getTunnelIndex() == tunnelindex){
                // All matching entries get the same value 255 in these three fields. The entry
                // stays in the set rather than being removed.
                tmpMo.setBackupType((short) 255);
                tmpMo.setHoldTime(255L);
                tmpMo.setRevertiveMode((short) 255);
            }
        }
    }

    /**
     * 判断输出参数是否无效
     * @param outputData 输出参数
     * @return 是否无效
     */
    private boolean isInalidOutput(Datainterface outputData){
        if (outputData == null || outputData.getBussinessParams() == null || outputData.getBussinessParams().getRowParams() == null) {
            return true;
        }
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (errorCode == 2) {
            return true;
        }
        return false;
    }
}
