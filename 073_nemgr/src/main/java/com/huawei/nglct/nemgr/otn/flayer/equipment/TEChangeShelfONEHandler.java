package com.huawei.nglct.nemgr.otn.flayer.equipment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_projectalm.QAsnProjectAlarmObjInfo;
import com.huawei.network.qasn.m_q_projectalm.QAsnSetProjectAlarmObjStatusReq;
import com.huawei.network.qasn.m_q_projectalm.QAsnSetProjectAlarmObjStatusRsp;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.nemgr.servicemgr.TEOtnFlayerServiceCenter;
import com.huawei.nglct.topo.TopoStatusUtil;
import com.huawei.nglct.util.datastruct.TEASNConvertor;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.common.util.restful.RestfulUtil;
import com.huawei.trans.communication.para.service.ITENELoginStatusService;
import com.huawei.trans.devicemgr.common.BaseOper;
import com.huawei.trans.devicemgr.util.TENEStateAsnBuilder;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_equipmentinfo.AsnChangeShelfConONEReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_equipmentinfo.AsnChangeShelfConONERsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_equipmentinfo.AsnShelfConONE;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_imaptopocmd.MapIfFreshNodeStatNtf;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_imaptopocmd.MapIfFreshNodeStatReq;
import com.huawei.trans.util.sysmanager.TESysManagerBean;
import com.huawei.vmf.adapter.common.exception.MdpCommunicationException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MSGCommon;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.beldatra.imap.common.asn1.common.resource.AsnSeviceState;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatus;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatusInfo;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatusInfoReq;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEChangeShelfONEHandler extends TEAbstractTaskHandler<AsnChangeShelfConONEReq, AsnChangeShelfConONERsp> {
    private static final int TOPO_CMD_UPDATE_STATE_BY_EMS = 0x0108;
    private final Logger logger = LoggerFactory.getLogger(TEChangeShelfONEHandler.class);

    public TEChangeShelfONEHandler(int cmdcode) {
        super(cmdcode);
    }

    @Override
    protected Result<?> executeTask(AsnChangeShelfConONEReq req, AsnChangeShelfConONERsp rsp, Task task) {
        for (Object obj : req.shelfONEList) {
            AsnShelfConONE shelf = (AsnShelfConONE) obj;
            if (shelf.isControlShelf) {
                TEOtnFlayerServiceCenter.getTEMOService().modifyOneID(shelf.neID.intValue(), shelf.oneID.intValue());
            }

            int len = shelf.slotIDList.size();
            for (int i = 0; i < len; i++) {
                int slotID = Integer.parseInt(String.valueOf(shelf.slotIDList.get(i)));
                int subrackid = TEBoardUtil.getSubrackIDFromSlot(shelf.neID.intValue(), slotID);
                int slotid = TEBoardUtil.getSlotIDFromSlot(shelf.neID.intValue(), slotID);
                TEOtnFlayerServiceCenter.getTEMOService().modifyOneID(shelf.neID.intValue(), subrackid, slotid,
                        shelf.oneID.intValue());
            }
            TETransNE ne = TEOtnFlayerServiceCenter.getTENEListIF().getNE(shelf.neID.intValue());
            if (null != ne) {
                int status = 0;
                Result<String> res = ne.getDynamicAttr("maintanceStatus");
                if (res.isSucess()) {
                    status = Integer.parseInt(res.getResultObj());
                }
                sendNtfToRefreshMaintanceStatus(req.userID.intValue(), shelf.neID.intValue(), shelf.oneID.intValue(),
                        status);
            }
        }
        TEASN1CommMgr.sendCommand(new TEProcID('\u0fc9', '\u0001'), req, rsp,
                2236419);
        TEASNConvertor.cfgFillRspRslt(0, rsp.result);
        return Result.SUCESS();
    }

    private void sendNtfToRefreshMaintanceStatus(int userID, int neID, int oneID, int status) {
        if (0 == oneID || -1 == oneID) {
            sendNtfToTopoAgent(userID, status, neID);
        } else {
            sendNtfToPubSvc(neID);
        }
    }

    private void sendNtfToPubSvc(int neID) {
        ITENELoginStatusService iTENELoginStatusService = TEOtnFlayerServiceCenter.getITENELoginStatusService();
        if (null == iTENELoginStatusService) {
            return;
        }
        int neloginState = iTENELoginStatusService.getNeLoginStatus(neID);

        MapIfFreshNodeStatNtf neStateRefreshNtf = new MapIfFreshNodeStatNtf();
        MapIfFreshNodeStatReq nodeStatReq = TENEStateAsnBuilder.getNeStateReqForNew(neID, neloginState);
        neStateRefreshNtf.add(nodeStatReq);

        try {
            new MdpSessionImpl().sendMessageToClient(2109466,
                    neStateRefreshNtf);

            TopoStatusUtil.sendTopoStatus(neStateRefreshNtf);
        } catch (VMFException e) {
            logger.error("send maintanceStatus to client failed");
        }

        // 公共服务的拓扑节点状态同步
        new MdpSessionImpl().sendAyncMessage('\u00b2', (byte) 0,
                2109466, neStateRefreshNtf);
		if(!TESysManagerBean.getInstance().isV8Status()) {	
	        AsnTopoStatusInfoReq devStatusInfo = new AsnTopoStatusInfoReq();
	        NodeStat2TopoStatus(devStatusInfo, nodeStatReq);
	        sendNotification(devStatusInfo, '\u0fcb', (byte) 0,
	                TOPO_CMD_UPDATE_STATE_BY_EMS);
	        logger.info("sendNtfToPubSvc devStatusInfo={}", devStatusInfo);
		}
		else {

	    	JSONObject jsonObject = new JSONObject();
	    	JSONArray jsonArray = new JSONArray();
	    	jsonArray.addAll(TopoStatusUtil.getJSONObject(nodeStatReq));
	    	jsonObject.put("objectStates", jsonArray);
				
	        RestfulUtil.post("/rest/topology/v3/states", jsonObject.toString());
	 	}
    }

    protected void NodeStat2TopoStatus(AsnTopoStatusInfoReq devStatusInfo, MapIfFreshNodeStatReq nodeStatReq) {
        // 设备状态信息对象
        AsnTopoStatusInfo info = new AsnTopoStatusInfo();
        info.strObjID = ("NE=" + nodeStatReq.devID).getBytes();

        // 通信状态
        AsnSeviceState commState = new AsnSeviceState();
        commState.iStatus =
                BigInteger.valueOf((1 == nodeStatReq.nodeStatus.commuState.intValue()) ? 1 // 通信状态为1，即为连接状态
                        : 3); // 通信状态不为1，即为断链状态
        commState.iStatusMask = BigInteger.valueOf(0xF);
        commState.iPos = BigInteger.valueOf(0);
        info.oStatus.add(commState);

        AsnSeviceState neengState = new AsnSeviceState();
        neengState.iStatus = BigInteger.valueOf((nodeStatReq.nodeStatus.neengineeringstatus.intValue() > 0) ? 0x20 : 0);
        neengState.iStatusMask = BigInteger.valueOf(0xE0);
        neengState.iPos = BigInteger.valueOf(1);
        info.oStatus.add(neengState);

        AsnSeviceState gwState = new AsnSeviceState();
        gwState.iStatus = BigInteger.valueOf(nodeStatReq.nodeStatus.gwType.intValue());
        gwState.iStatusMask = BigInteger.valueOf(0x200100);
        gwState.iPos = BigInteger.valueOf(1);
        info.oStatus.add(gwState);

        AsnSeviceState confState = new AsnSeviceState();
        confState.iStatus = BigInteger.valueOf((0 == nodeStatReq.nodeStatus.configState.intValue()) ? 1 : 0);
        confState.iStatusMask = BigInteger.valueOf(0x200200);
        confState.iPos = BigInteger.valueOf(1);
        info.oStatus.add(confState);

        AsnSeviceState preconfState = new AsnSeviceState();
        preconfState
                .iStatus = BigInteger.valueOf((1 == nodeStatReq.nodeStatus.preconfigState.intValue()) ? 1 : 0);
        preconfState.iStatusMask = BigInteger.valueOf(0x200400);
        preconfState.iPos = BigInteger.valueOf(1);
        info.oStatus.add(preconfState);

        AsnSeviceState loginState = new AsnSeviceState();
        loginState.iStatus = BigInteger.valueOf(nodeStatReq.nodeStatus.loginState.intValue());
        loginState.iStatusMask = BigInteger.valueOf(0x200000);
        loginState.iPos = BigInteger.valueOf(1);
        info.oStatus.add(loginState);

        devStatusInfo.add(info);
    }

    private void sendNtfToTopoAgent(int userID, int status, int neID) {
        QAsnSetProjectAlarmObjStatusReq req = new QAsnSetProjectAlarmObjStatusReq();
        QAsnSetProjectAlarmObjStatusRsp rsp = new QAsnSetProjectAlarmObjStatusRsp();
        req.userID = userID;
        QAsnProjectAlarmObjInfo objStatus = new QAsnProjectAlarmObjInfo();
        req.objStatusList.add(objStatus);
        objStatus.maStatus = status;
        QAsnUniResID nefdn = TECommonUtils.getNEFDN(neID, 0);
        objStatus.objIndex = nefdn;

        int cmdCode = 11536432;
        char receiverProcID = '\u0bcf';
        byte receiverModule = 0x01;
        if (BaseOper.isEMSide()) {
            AsnTopoStatusInfoReq topoReq = new AsnTopoStatusInfoReq();
            AsnTopoStatusInfo topoStatusInfo = new AsnTopoStatusInfo();
            topoReq.add(topoStatusInfo);
            topoStatusInfo.strObjID = objStatus.objIndex.strFDN;
            AsnTopoStatus oStatus = new AsnTopoStatus();
            AsnSeviceState state = new AsnSeviceState();
            state.iPos = BigInteger.ONE;
            state.iStatus = BigInteger.valueOf((16 == objStatus.maStatus) ? 0x20 : 0);
            state.iStatusMask = BigInteger.valueOf(0xE0);
            oStatus.add(state);
            topoStatusInfo.oStatus = oStatus;
            sendNotification(topoReq, '\u0fcb', (byte) 0, 0x0108);
        }
        IMessageSession session = new MdpSessionImpl();
        session.sendSyncMessage(receiverProcID, receiverModule, cmdCode, req, rsp);
    }

    protected IMessageSession getMessageSession() {
        return new MdpSessionImpl();
    }

    protected void sendNotification(FStruct rpt, char procID, byte taskmgr, int cmd) {
        MSGHead head = MSGCommon.getMSGHead(procID, taskmgr, cmd);
        try {
            getMessageSession().sendNotification(head, rpt);
        } catch (MdpCommunicationException e) {// 发送通知失败,不影响后台
            logger.error("send notification error. head=" + head + ", rpt=" + AsnUtil.toString(rpt, 10240000), e);
        } catch (RuntimeException e) { // 捕获vmf创建消息session代理可能出现的运行时异常
            logger.error(
                    "send notification error, May can not get MDP proxy servcie. head=" + head + ", rpt= "
                            + AsnUtil.toString(rpt, AsnUtil.getAsnPrintTruncateSize()),
                    e);
        }
    }
}
