package com.huawei.nglct.nemgr.ip.ptn.mpls.rsvptunnel.mooperation;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.jni.TEJNIFacadeUtil;
import com.huawei.nglct.nemgr.f_interface.rsvp.AsnPtnDnyTunnelIndexChangemeRsp;
import com.huawei.nglct.nemgr.ip.ptn.mpls.rsvptunnel.notice.TERsvpTunnelNoticeUtil;
import com.huawei.nglct.neobj.TEAsnNeInfo;
import com.huawei.nglct.po.embeddednemgrmo.rtn.rsvp.TEDynRouteResObjMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rtn.rsvp.TEDynTunnelObjMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rtn.rsvp.TEDynamicTunnelMoContainer;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

/**
 * Deletes the tunnels that the device confirmed, then sends a notice about them. Cached tunnel
 * entries and all route restriction entries whose index is in the success list are removed,
 * whatever their LSP type, and the container is saved. A separate try then builds the notice
 * request and sends it through TEJNIFacadeUtil, so a failed cache update does not stop the notice.
 */
public class TEDeleteRsvpTunnelMoOperation implements TEWNEMgrBusinessInterface {
    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData) {
        //1.得到删除成功索引
        List<String> deleteSuccessID = TERsvpTunnelDBMgr.getOpeDynTnlSuccessID("tunnelindex", inputData, outputData);
        // An empty list returns before either step, so no notice is sent when nothing was deleted.
        if (deleteSuccessID.isEmpty()) {
            return;
        }
        try{
            //2.获取数据库数据
            TEDynamicTunnelMoContainer dynamicTunnelMoContainer = TERsvpTunnelDBMgr.getContainer(neID);
            if(null == dynamicTunnelMoContainer){
                return;
            }
            //3.移除对应数据
            Set<TEDynTunnelObjMOPO> dynTunnelObjList = dynamicTunnelMoContainer.getDynamicTunnelList();
            //3.1剔除删除成功隧道对应的动态隧道表项
            Iterator<TEDynTunnelObjMOPO> dynTunnelObjIterator = dynTunnelObjList.iterator();
            TEDynTunnelObjMOPO dynTunnelObjMOPO = null;
            while(dynTunnelObjIterator.hasNext()){
                dynTunnelObjMOPO = dynTunnelObjIterator.next();
                // The long index is turned into its decimal text to match the success list. For
                // example, index 12 matches "12" but not "012".
                if (deleteSuccessID.contains(String.valueOf(dynTunnelObjMOPO.getTunnelIndex()))) {
                    dynTunnelObjIterator.remove();
                }
            }
            //3.2剔除删除成功隧道对应的路由限制表项
            Set<TEDynRouteResObjMOPO> dynRouteResObjList = dynamicTunnelMoContainer.getRouteRestrictList();
            Iterator<TEDynRouteResObjMOPO> dynRouteResObjIterator = dynRouteResObjList.iterator();
            TEDynRouteResObjMOPO dynRouteResObjMOPO = null;
            while(dynRouteResObjIterator.hasNext()){
                dynRouteResObjMOPO = dynRouteResObjIterator.next();
                // Route entries are removed for every LSP type, unlike the cancel operation, which
                // removes only type 2.
                if (deleteSuccessID.contains(String.valueOf(dynRouteResObjMOPO.getTunnelIndex()))) {
                    dynRouteResObjIterator.remove();
                }
            }
            //4.更新数据库
            TERsvpTunnelDBMgr.updateContainerToDB(neID, dynamicTunnelMoContainer);
        }catch (Exception e){
            TELogFactory.getNormalLogger().error("operate rsvp Tunnel DB: delete RsvpTunnel failed!");
        }
        try{
        	//发送隧道删除通知消息
        	FStruct req = TERsvpTunnelNoticeUtil.getRsvpDeleteReqEvent(neID, inputData, deleteSuccessID);
            // The response object is created for each call and filled by the JNI send. Its
            // contents are not read afterwards.
            FStruct rsp = new AsnPtnDnyTunnelIndexChangemeRsp(neID);
            if (null != req) {
                TEAsnNeInfo neInfo = new TEAsnNeInfo();
                neInfo.setNeid(neID);
                TEJNIFacadeUtil.sendJNIMessage(neInfo, 37022, req, rsp);
            }
        } catch (Exception e){
            TELogFactory.getNormalLogger().error("Failed to send deleted message of rsvp tunnel to PTN!");
        }
    }
    
}
