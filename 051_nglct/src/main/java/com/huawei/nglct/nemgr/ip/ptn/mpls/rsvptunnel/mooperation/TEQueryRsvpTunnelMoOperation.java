/*
 * Handles a query reply that lists a network element's RSVP dynamic tunnels. One tunnel object is
 * built from each result row. The stored container is then replaced by these objects plus the
 * tunnels not yet deployed centrally, and a change notice is sent. The old container list is read
 * before the delete so that step 4 can compare old tunnels against new ones. The database step and
 * the notice step each have their own try, so a failed database write is logged and the notice is
 * still attempted.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls.rsvptunnel.mooperation;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.jni.TEJNIFacadeUtil;
import com.huawei.nglct.nemgr.f_interface.rsvp.AsnPtnDnyTunnelIndexChangemeRsp;
import com.huawei.nglct.nemgr.ip.ptn.mpls.rsvptunnel.notice.TERsvpTunnelNoticeUtil;
import com.huawei.nglct.neobj.TEAsnNeInfo;
import com.huawei.nglct.po.embeddednemgrmo.rtn.rsvp.TEDynTunnelObjMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rtn.rsvp.TEDynamicTunnelMoContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

/**
 * RSVP 动态隧道查询结果处理类
 * 对得到的RSVP动态隧道列表保存到MO对象的容器，并与数据库中现有的进行对比，发送JNI消息
 */
public class TEQueryRsvpTunnelMoOperation implements TEWNEMgrBusinessInterface {

    /**
     * 对得到的RSVP动态隧道列表保存到MO对象的容器，并与数据库中现有的进行对比，发送JNI消息
     *
     * <p>处理流程如下：</p>
     * <pre>
     *     1、根据命令行返回结果构建设备隧道MO对象；
     *     2、读取数据库中原有的隧道；
     *     3、清空数据库，按照查询返回的最新隧道列表及未集中下发的隧道重新插入；
     *     4、根据新旧隧道构造通知请求，不为空时发送JNI消息给PTN
     * </pre>
     *
     * @param neId 网元ID
     * @param inputData 输入参数
     * @param outputData 输出结果
     */
    @Override
    public void perfomWNEMgrBussinessProcess(int neId, Datainterface inputData,
        Datainterface outputData) {
        // Without output rows there is nothing to rebuild from, so the stored tunnels and the
        // notice are both left untouched.
        if (outputData == null || outputData.getBussinessParams() == null
            || outputData.getBussinessParams().getRowParams() == null) {
            return;
        }
        //1、根据命令行返回结果构建设备隧道MO对象；
        List<TEDynTunnelObjMOPO> dynTunnelObjList = constructDynTunnelObj(neId, outputData);

        //2、读取数据库中原有的隧道；
        List<TEDynamicTunnelMoContainer> dynTunnelObjDBList = TERsvpTunnelDBMgr
            .getContainerFromDB(neId);

        //未集中下发的动态隧道
        Set<TEDynTunnelObjMOPO> unDeployTunelObjList = TERsvpTunnelDBMgr.
            getUnDeployDynamicTunnel(neId);

        //3、清空数据库，按照查询返回的最新隧道列表重新插入；
        try {
            // The container returned by the delete is reused to hold the new list; a null return
            // is replaced by a fresh empty container so the insert below still runs.
            TEDynamicTunnelMoContainer container = TERsvpTunnelDBMgr.
                deleteContainerToDB(dynTunnelObjDBList, neId);
            if (null == container) {
                container = new TEDynamicTunnelMoContainer();
            }
            // Every parsed tunnel goes in first and the undeployed ones are appended after it, so
            // a query that returns zero rows leaves only the undeployed tunnels stored.
            container.getDynamicTunnelList().addAll(dynTunnelObjList);

            //添加未集中下发的动态隧道
            if (null != unDeployTunelObjList && !unDeployTunelObjList.isEmpty()) {
                container.getDynamicTunnelList().addAll(unDeployTunelObjList);
            }
            TERsvpTunnelDBMgr.createContainerToDB(neId, container);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                "operate rsvp Tunnel DB: query RsvpTunnel failed!");
        }

        //4、根据新旧隧道构造通知请求，不为空时发送JNI消息给PTN
        try {
            // dynTunnelObjDBList was captured before the delete, so it still holds the pre-query
            // tunnels that the builder compares against the freshly parsed list.
            FStruct req = TERsvpTunnelNoticeUtil.getRsvpEventReqFromDB(neId, dynTunnelObjDBList,
                dynTunnelObjList);
            FStruct rsp = new AsnPtnDnyTunnelIndexChangemeRsp(neId);
            // A null request means no message is sent at all.
            if (null != req) {
                //发送JNI消息
                TEAsnNeInfo neInfo = new TEAsnNeInfo();
                neInfo.setNeid(neId);
                // The reply object is created for every call, but it is only passed here as the
                // holder for the response, and the element is identified by its id alone.
                TEJNIFacadeUtil.sendJNIMessage(neInfo, 37022, req, rsp);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Failed to send message of rsvp tunnel to PTN!");
        }
    }

    /**
     * Builds one object per output row, in row order, with the list presized to the row count;
     * setDynTunnelObj fills each object from its row with the flag set to false.
     */
    private List<TEDynTunnelObjMOPO> constructDynTunnelObj(int neId, Datainterface outputData) {
        RowParams[] rowParams = outputData.getBussinessParams().getRowParams();
        List<TEDynTunnelObjMOPO> moList = new ArrayList<TEDynTunnelObjMOPO>(rowParams.length);
        TEDynTunnelObjMOPO dynTunnelObjMOPO = null;
        for (RowParams row : rowParams) {
            dynTunnelObjMOPO = new TEDynTunnelObjMOPO();
            TERsvpTunnelDBMgr.setDynTunnelObj(dynTunnelObjMOPO, row, false);
            moList.add(dynTunnelObjMOPO);
        }
        return moList;
    }
}
