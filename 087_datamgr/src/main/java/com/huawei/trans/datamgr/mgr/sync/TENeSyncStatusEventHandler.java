/*
 * Handles asynchronous NE status change events by reading the NE id and status from a map event
 * and wrapping them in a single-entry refresh notification. That notification goes to the network
 * manager, to clients over a new MDP session and to TopoStatusUtil. The topology state is then
 * reported on one of two paths chosen by TESysManagerBean: when isV8Status is false,
 * NodeStat2TopoStatus converts the node status into an ASN topology request and sendNotification
 * sends it, and otherwise the node status is turned into JSON and posted to the REST topology
 * states endpoint.
 */
package com.huawei.trans.datamgr.mgr.sync;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.communicate.core.MSGHead;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.nglct.topo.TopoStatusUtil;
import com.huawei.trans.common.util.restful.RestfulUtil;
import com.huawei.trans.devicemgr.devmgr.TEEMSideNEStatusSender;
import com.huawei.trans.devicemgr.util.TENEStateAsnBuilder;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_imaptopocmd.MapIfFreshNodeStatNtf;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_imaptopocmd.MapIfFreshNodeStatReq;
import com.huawei.trans.util.sysmanager.TESysManagerBean;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.MdpCommunicationException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.MSGCommon;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.beldatra.imap.common.asn1.common.resource.AsnSeviceState;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatusInfo;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatusInfoReq;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 北向设备状态变更:
 * <li>
 *     <ul>南向获取状态变化通知</ul>
 *     <ul>北向上报状态变化事件</ul>
 *     <ul>监听北向上报REST数据</ul>
 * </li>
 */
@EventHandlerAnnotation(topic = "com.huawei.trans.datamgr.NE_CONFIG_STATUS_CHANGE", type = NemgrEventType.ASYNC_EVENT)
public class TENeSyncStatusEventHandler implements IEventListener {
    private static final Logger LOGGER = LoggerFactory.getLogger(TENeSyncStatusEventHandler.class);
    /**
     * Passed as the cmd argument of sendNotification on the non-V8 path only.
     */
    private static final int TOPO_CMD_UPDATE_STATE_BY_EMS = 0x108;// 由服务器修改资源状态
    @Override
    public EventResponse processEvent(IEvent iEvent) {
        // Events that are not MapEvent instances are ignored and the method returns null without
        // sending anything.
        if(iEvent instanceof MapEvent){
            MapEvent mapevent=(MapEvent)iEvent;
            if(mapevent.getObject("status") == null){
                LOGGER.error("[TENeSyncStatusEventHandler] get status null");
                return null;
            }
            // Both values are cast to Integer before unboxing, so the publisher must store them as
            // Integer objects in the map.
            int status = (Integer)mapevent.getObject("status");
            int neid = (Integer)mapevent.getObject("neID");
            MapIfFreshNodeStatNtf neStateRefreshNtf=new MapIfFreshNodeStatNtf();
            // The same nodeStatReq feeds the refresh notification and both topology paths below,
            // so every receiver gets identical status data.
            MapIfFreshNodeStatReq nodeStatReq = TENEStateAsnBuilder.getNeStateReqForNew(neid,status);
            neStateRefreshNtf.add(nodeStatReq);//本次同步的状态数据
            TEEMSideNEStatusSender.getInstance().sendSingleNEStatusToNM(neStateRefreshNtf);//状态数据上报网管

            // Only the client send and TopoStatusUtil are guarded here. A VMFException from the
            // first call skips sendTopoStatus, but the topology report below still runs.
            try{
                LOGGER.info("Send nestatus data to client");
                new MdpSessionImpl().sendMessageToClient(2109466, neStateRefreshNtf);
                TopoStatusUtil.sendTopoStatus(neStateRefreshNtf);
            }catch(VMFException e){
                String errInfo = "Send nestatus data to client,but it is failed.";
                LOGGER.error(errInfo,e);
            }
            // 非V8状态通过通知消息上报拓扑状态，V8状态通过REST接口上报
            if(!TESysManagerBean.getInstance().isV8Status()){
                AsnTopoStatusInfoReq devStatusInfo = new AsnTopoStatusInfoReq();
                NodeStat2TopoStatus(devStatusInfo, nodeStatReq);
                // The procID and taskmgr values are passed as fixed literals together with the
                // command code constant.
                sendNotification(devStatusInfo, '\u0fcb', (byte)0, TOPO_CMD_UPDATE_STATE_BY_EMS);
                LOGGER.info("sendNtfToPubSvc devStatusInfo={}", devStatusInfo);
            }else{
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                // Whatever TopoStatusUtil builds for nodeStatReq becomes the objectStates array,
                // and the whole object is posted as a JSON string.
                jsonArray.addAll(TopoStatusUtil.getJSONObject(nodeStatReq));
                jsonObject.put("objectStates",jsonArray);
                RestfulUtil.post("/rest/topology/v3/states", jsonObject.toString());
            }
        }

        return null;
    }

    /**
     * 网元状态转换为拓扑状态
     * @param devStatusInfo 拓扑状态请求，转换结果加入其中
     * @param statIn 网元状态
     */
    protected void NodeStat2TopoStatus(AsnTopoStatusInfoReq devStatusInfo, MapIfFreshNodeStatReq statIn) {
        // Builds one topology entry per call, keyed by "NE=" plus devID (devID 17 gives "NE=17").
        // Its status items are appended to oStatus in the fixed order below, each with its own
        // mask and position.
        AsnTopoStatusInfo newDev = new AsnTopoStatusInfo();
        newDev.strObjID = ("NE=" + statIn.devID).getBytes();
        //填充网元状态
        {
            // 通信状态：1为正常，3为断链
            AsnSeviceState commState = new AsnSeviceState();
            // Any commuState other than 1, including 0, is reported as 3.
            commState.iStatus =  BigInteger.valueOf(1 == statIn.nodeStatus.commuState.intValue() ? 1L : 3L);
            commState.iStatusMask = BigInteger.valueOf(15L);
            commState.iPos = BigInteger.valueOf(0);
            newDev.oStatus.add(commState);
            AsnSeviceState neengState = new AsnSeviceState();
            // Any positive engineering status gives 32 (e.g. 2 becomes 32), and zero or negative
            // gives 0.
            neengState.iStatus = BigInteger.valueOf(statIn.nodeStatus.neengineeringstatus.intValue() > 0 ?
                    32L : 0L);
            neengState.iStatusMask = BigInteger.valueOf(224L);
            neengState.iPos = BigInteger.valueOf(1);
            newDev.oStatus.add(neengState);

            //填充版本状态
            AsnSeviceState gwState = new AsnSeviceState();
            // The gateway type is copied unchanged, as is the login state further down.
            gwState.iStatus = BigInteger.valueOf(statIn.nodeStatus.gwType.intValue());
            gwState.iStatusMask = BigInteger.valueOf(2097408L);
            gwState.iPos = BigInteger.valueOf(1);
            newDev.oStatus.add(gwState);

            //填充配置状态
            AsnSeviceState confState = new AsnSeviceState();
            // The value is inverted: configState 0 gives 1, and any other value gives 0.
            confState.iStatus = BigInteger.valueOf(statIn.nodeStatus.configState.intValue() == 0 ? 1 : 0);
            confState.iStatusMask = BigInteger.valueOf(2097664L);
            confState.iPos = BigInteger.valueOf(1);
            newDev.oStatus.add(confState);

            //填充预配状态
            AsnSeviceState preconfState = new AsnSeviceState();
            // Only preconfigState exactly 1 gives 1, and every other value gives 0.
            preconfState.iStatus = BigInteger.valueOf(statIn.nodeStatus.preconfigState.intValue() == 1 ? 1 : 0);
            preconfState.iStatusMask = BigInteger.valueOf(2098176L);
            preconfState.iPos = BigInteger.valueOf(1);
            newDev.oStatus.add(preconfState);

            //填充登录状态
            AsnSeviceState loginState = new AsnSeviceState();
            loginState.iStatus = BigInteger.valueOf(statIn.nodeStatus.loginState.intValue());
            loginState.iStatusMask = BigInteger.valueOf(2097152L);
            loginState.iPos = BigInteger.valueOf(1);
            newDev.oStatus.add(loginState);
        }

        // Appends rather than replaces, so the request holds one entry per call. processEvent
        // passes a fresh request, so it ends up with exactly one.
        devStatusInfo.add(newDev);
    }
    /**
     * 发送通知消息
     * @param rpt 消息体
     * @param procID 进程ID
     * @param taskmgr 任务管理标识
     * @param cmd 命令码
     */
    protected void sendNotification(FStruct rpt, char procID, byte taskmgr, int cmd) {
        // The header is built only from the given parameters, and a new MdpSessionImpl is created
        // for every send.
        MSGHead head = MSGCommon.getMSGHead(procID, taskmgr, cmd);
        try {
            new MdpSessionImpl().sendNotification(head, rpt);
        } catch (MdpCommunicationException e) {
            // Both failure kinds are only logged, with the head and the rpt rendered up to the
            // given length bound. Nothing is rethrown, so the caller carries on.
            LOGGER.error("send notification error. head=" + head + ", rpt="+ AsnUtil.toString(rpt,10240000), e);
        } catch (RuntimeException e) {
            //可能出现取不到MDP服务的情况
            LOGGER.error("send notification error, May can not get MDP proxy servcie. head=" + head + ", rpt= "+ AsnUtil.toString(rpt,10240000), e);
        }
    }
}
