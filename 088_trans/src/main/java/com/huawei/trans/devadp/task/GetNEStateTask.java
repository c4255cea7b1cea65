/*
 * Looks up device records for a set of network elements and builds one node-state refresh
 * notification that holds each element's login state. It then pushes that notification to several
 * consumers. executeTask and notifyNEStatToClient follow the same path: encode builds the
 * notification, which goes to the status sender, the client channel and TopoStatusUtil. Last, it
 * is sent either as an ASN topology notification over MDP or as a JSON POST to the topology REST
 * endpoint, depending on TESysManagerBean.isV8Status. encode can block, because it retries each
 * element's login lookup with two-second sleeps.
 */
package com.huawei.trans.devadp.task;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.nglct.topo.TopoStatusUtil;
import com.huawei.trans.asn.base.data.configuration.AsnGetNEStateReq;
import com.huawei.trans.common.util.restful.RestfulUtil;
import com.huawei.trans.devadp.util.TENMCommUtil;
import com.huawei.trans.devicemgr.devmgr.TEEMSideNEStatusSender;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.trans.devicemgr.util.TENEStateAsnBuilder;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_imaptopocmd.MapIfFreshNodeStatNtf;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_imaptopocmd.MapIfFreshNodeStatReq;
import com.huawei.trans.util.sysmanager.TESysManagerBean;
import com.huawei.vmf.adapter.common.exception.MdpCommunicationException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.MSGCommon;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.beldatra.imap.common.asn1.common.resource.AsnSeviceState;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatusInfo;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatusInfoReq;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetNEStateTask {

	private static final Logger LOGGER = LoggerFactory.getLogger(GetNEStateTask.class);
    private static final int TOPO_CMD_UPDATE_STATE_BY_EMS = 0x108;
    /**
     * Obtained once per instance; if it is null, doQueryDevsInfo returns an empty list and
     * executeTask stops before sending anything.
     */
    private IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
    /**
     * Used as the communication iStatus when the node's commuState is missing; the same value 3
     * also results from any commuState other than 1.
     */
    private static final int NE_COMMUNICATION_ABNORMAL_STATUS = 3;
    /**
     * Value that getNeLoginStatus returns when no login state is known; encode retries while it
     * sees it.
     */
    private static final int LOGIN_STATE_INVALID = -1;
    
	/**
	 * query the requested NEs and publish their state
	 * @param req
	 * @param task
	 */
	protected void executeTask(final AsnGetNEStateReq req, final Task task) {
        // Only req is checked; task is handed on to TENMCommUtil without a null check.
        if (null == req) {
            LOGGER.error(
                "req or rsp is null. execute Qtask error, taskName:{}",
                this.getClass().getName());
            return;
        }
        LOGGER.info("class:{},{}", req.getClass().getName(),
            AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        // A null or empty neList makes doQueryDevsInfo query every device, not none.
        Collection<DevSysInfo> mos = doQueryDevsInfo(req.neList);
        // An empty result ends the task silently; this covers both no matching devices and a query
        // that failed and was logged.
        if (null == mos || mos.isEmpty())
        {
            LOGGER.info("neMOs is Empty");
            return;
        }
        // Can block: each element whose login state stays -1 costs three two-second sleeps, so two
        // such elements add about 12 seconds.
        MapIfFreshNodeStatNtf neStateRefreshNtf = encode(mos);
        
        
        TEEMSideNEStatusSender.getInstance().sendSingleNEStatusToNM(neStateRefreshNtf);

        // 发送上层
        TENMCommUtil
            .sendAsysMessage(2109466,task, neStateRefreshNtf);
        TopoStatusUtil.sendTopoStatus(neStateRefreshNtf);
        // When isV8Status is false, states go out as an ASN notification; when true, they are
        // posted as JSON instead.
        if (!TESysManagerBean.getInstance().isV8Status())
        {
            AsnTopoStatusInfoReq devStatusInfo = new AsnTopoStatusInfoReq();
            // Fills devStatusInfo in place with one topology entry per node in the notification.
            NodeStat2TopoStatus(devStatusInfo, neStateRefreshNtf);
            sendNotification(devStatusInfo, '\u0fcb',
                (byte) 0, TOPO_CMD_UPDATE_STATE_BY_EMS);
            LOGGER.info("sendNtfToPubSvc devStatusInfo={}",devStatusInfo);
        }
        else
        {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (Iterator<MapIfFreshNodeStatReq> nodeStatReq = neStateRefreshNtf
                .iterator(); nodeStatReq.hasNext();)
            {
                
                // addAll is used because getJSONObject's result is merged as a collection, so one
                // node can add several JSON items.
                jsonArray.addAll(TopoStatusUtil.getJSONObject(nodeStatReq.next()));
            }
            jsonObject.put("objectStates", jsonArray);
            // Body has the form {"objectStates":[...]} holding every node's items in notification
            // order.
            RestfulUtil.post("/rest/topology/v3/states", jsonObject.toString());
        }
    }

    /**
     * @param devStatusInfo 填充此参数
     * @param ntf 从这里获取数据
     */
    protected void NodeStat2TopoStatus(AsnTopoStatusInfoReq devStatusInfo,
                                       MapIfFreshNodeStatNtf ntf)
    {
        MapIfFreshNodeStatReq nodeStatReq = null;
        for (Iterator<MapIfFreshNodeStatReq> e = ntf.iterator(); e.hasNext();)
        {
            nodeStatReq = e.next();
            AsnTopoStatusInfo topoStatusInfo = new AsnTopoStatusInfo();
            // Object ID is "NE=" followed by the device ID, so device 5 gives "NE=5", as bytes in
            // the platform charset.
            topoStatusInfo.strObjID = ("NE=" + nodeStatReq.devID).getBytes();
            // 连接状态
            AsnSeviceState commuState = new AsnSeviceState();
            // A missing communication state is still reported, as abnormal (3), so every node
            // always carries this first entry.
            if(nodeStatReq.nodeStatus.commuState == null)
            {
            	LOGGER.error("nodeStatReq is error,please check ths nodeStatus.communicate! neid is:{}",nodeStatReq.devID);
            	commuState.iStatus = BigInteger.valueOf(NE_COMMUNICATION_ABNORMAL_STATUS);
            }
            else
            {
            	// Only 1 passes through as 1; any other value, such as 0 or 2, becomes 3.
            	commuState.iStatus = BigInteger.valueOf(1==nodeStatReq.nodeStatus.commuState.intValue()?1:3);
            }
            // The communication entry is the only one at position 0; all later entries use
            // position 1 with different masks.
            commuState.iStatusMask = BigInteger.valueOf(0x000F);
            commuState.iPos = BigInteger.valueOf(0x0000);
            topoStatusInfo.oStatus.add(commuState);
            // 工程状态
            if (null == nodeStatReq.nodeStatus.neengineeringstatus)
            {
                LOGGER.error("nodeStatReq is error,please check ths nodeStatus.neengineeringstatus! neid is:{}",nodeStatReq.devID);
            }
            else
            {
                AsnSeviceState neengState = new AsnSeviceState();

                // Any positive status sets 0x20 under mask 0xE0; zero or negative gives 0.
                neengState.iStatus = BigInteger
                    .valueOf(nodeStatReq.nodeStatus.neengineeringstatus
                        .intValue() > 0 ? 0x000020 : 0x000000);
                neengState.iStatusMask = BigInteger.valueOf(0x0000E0);
                neengState.iPos = BigInteger.valueOf(0x0001);
                topoStatusInfo.oStatus.add(neengState);
            }
            // 自动/手动
            if (nodeStatReq.nodeStatus.gwType != null)
            {
                AsnSeviceState gwStateState = new AsnSeviceState();

                // gwType is copied unchanged under mask 0x200100.
                gwStateState.iStatus = BigInteger
                    .valueOf(nodeStatReq.nodeStatus.gwType.intValue());
                gwStateState.iStatusMask = BigInteger.valueOf(0x200100);
                gwStateState.iPos = BigInteger.valueOf(0x0001);
                topoStatusInfo.oStatus.add(gwStateState);
            }
            // 手动(paramDown)
            if (nodeStatReq.nodeStatus.configState != null)
            {
                AsnSeviceState configState = new AsnSeviceState();
                // Inverted mapping: configState 0 gives 1, any other value gives 0.
                configState
                    .iStatus = BigInteger
                        .valueOf(nodeStatReq.nodeStatus.configState.intValue() == 0 ? 0x000001
                            : 0x000000);
                configState.iStatusMask = BigInteger.valueOf(0x200200);
                configState.iPos = BigInteger.valueOf(0x0001);
                topoStatusInfo.oStatus.add(configState);
            }
            // 预配置(preConfig)
            if (nodeStatReq.nodeStatus.preconfigState != null)
            {
                AsnSeviceState preconfigState = new AsnSeviceState();
                // preconfigState 1 gives 1, any other value gives 0.
                preconfigState
                    .iStatus = BigInteger
                        .valueOf(nodeStatReq.nodeStatus.preconfigState.intValue() == 1 ? 0x000001
                            : 0x000000);
                preconfigState.iStatusMask = BigInteger.valueOf(0x200400);
                preconfigState.iPos = BigInteger.valueOf(0x0001);
                topoStatusInfo.oStatus.add(preconfigState);
            }
            // 登录状态
            if (nodeStatReq.nodeStatus.loginState != null)
            {
                AsnSeviceState loginState = new AsnSeviceState();

                // loginState is copied unchanged under mask 0x200000.
                loginState.iStatus = BigInteger
                    .valueOf(nodeStatReq.nodeStatus.loginState.intValue());
                loginState.iStatusMask = BigInteger.valueOf(0x200000);
                loginState.iPos = BigInteger.valueOf(0x0001);
                topoStatusInfo.oStatus.add(loginState);
            }
            // Each node adds exactly one topology entry holding one to six status entries.
            devStatusInfo.add(topoStatusInfo);

        }
    }

    protected void sendNotification(FStruct rpt, char procID, byte taskmgr,
                                   int cmd)
    {
        // Header is built from procID, taskmgr and cmd before the try, so it is available to both
        // error logs.
        MSGHead head = MSGCommon.getMSGHead(procID, taskmgr, cmd);

        try
        {

            // A new MDP session is created for every notification.
            MdpSessionImpl mdp = new MdpSessionImpl();
            mdp.sendNotification(head, rpt);
        }
        catch (MdpCommunicationException e)
        {
            // Send failures are only logged, with the report printed up to 10240000 characters;
            // callers continue as if it succeeded.
            LOGGER.error(
                "send notification error. head=" + head + ", rpt="
                    + AsnUtil.toString(rpt, 10240000),
                e);
        }
        catch (RuntimeException e)
        {
            // Runtime failures are caught too, so no exception from sending reaches executeTask or
            // notifyNEStatToClient.
            LOGGER.error(
                "send notification error, May can not get MDP proxy servcie. head="
                    + head + ", rpt= "
                    + AsnUtil.toString(rpt, 10240000), e);
        }
    }
    
    /**
	 * notify the NE state to client
	 * @param devs
	 */
    public void notifyNEStatToClient(final Collection<DevSysInfo> devs) {
        // Unlike executeTask, the devices come from the caller, and no query is made here.
        if (null == devs || devs.isEmpty()) {
            LOGGER.info("neMOs is Empty");
            return;
        }
        // Same blocking encode as in executeTask: up to six seconds for each element with no known
        // login state.
        MapIfFreshNodeStatNtf neStateRefreshNtf = this.encode(devs);
        
        TEEMSideNEStatusSender.getInstance().sendSingleNEStatusToNM(neStateRefreshNtf);
        // Client send and TopoStatusUtil share one try, so a VMFException from sendMessageToClient
        // skips sendTopoStatus, but the topology branch below still runs.
        try {
            LOGGER.info("Send nestatus data to client");
            MdpSessionImpl mdp = new MdpSessionImpl();
			mdp.sendMessageToClient(2109466,
			        neStateRefreshNtf);
			TopoStatusUtil.sendTopoStatus(neStateRefreshNtf);
		} catch (VMFException e) {
			final String errInfo = "Send nestatus data to client,but it is failed.";
			LOGGER.error(errInfo, e);
		}
        // Same branch as in executeTask: ASN notification when isV8Status is false, JSON POST when
        // true.
        if (!TESysManagerBean.getInstance().isV8Status())
        {

            AsnTopoStatusInfoReq devStatusInfo = new AsnTopoStatusInfoReq();
            NodeStat2TopoStatus(devStatusInfo, neStateRefreshNtf);
            sendNotification(devStatusInfo, '\u0fcb',
                (byte) 0, TOPO_CMD_UPDATE_STATE_BY_EMS);
            LOGGER.info("sendNtfToPubSvc devStatusInfo={}",devStatusInfo);
        }
        else
        {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (Iterator<MapIfFreshNodeStatReq> nodeStatReq = neStateRefreshNtf
                .iterator(); nodeStatReq.hasNext();)
            {
                
                jsonArray.addAll(TopoStatusUtil.getJSONObject(nodeStatReq.next()));
            }
            jsonObject.put("objectStates", jsonArray);
            RestfulUtil.post("/rest/topology/v3/states", jsonObject.toString());
        }
    }

    /**
	 * query the device info of the given NEs, or of all NEs when none are given
	 * @param neIDs
	 * @return the found devices, never null
	 */
	private Collection<DevSysInfo> doQueryDevsInfo(final Collection<Integer> neIDs)
	{	
		// Stays null if the query throws; the finally block relies on that.
		Collection<DevSysInfo> mos = null;

		if (dao == null) {
			return new ArrayList<DevSysInfo>();
		}
		
		try {

			// The false flag is passed as is to queryByNeID; a null or empty list falls through to
			// queryAll.
			if (neIDs != null && !neIDs.isEmpty()) {
				mos = dao.queryByNeID(DevSysInfo.class, neIDs, false);
			} else {
				mos = dao.queryAll(DevSysInfo.class);
			}

		} catch (VMFException vmfe) {
			final String errInfo = "query DevsysInfo mo info error.";
			LOGGER.error(errInfo, vmfe);

		} catch (Exception ex) {

			final String errInfo = "query DevsysInfo mo info error.";
			LOGGER.error(errInfo, ex);

		} finally {
			// Replaces null from either a thrown exception or a DAO that returned null, which
			// keeps the never-null promise.
			if (null == mos) {
				mos = new ArrayList<DevSysInfo>();
			}
		}

		
		return mos;  
	}

	/**
	 * encode the specified osdevsysinfo to MapIfFreshNodeStatNtf
	 * @param mos
	 * @return
	 */
	private MapIfFreshNodeStatNtf encode(final Collection<DevSysInfo> mos) {
		MapIfFreshNodeStatNtf neStateRefreshNtf = new MapIfFreshNodeStatNtf();
		MapIfFreshNodeStatReq nodeStatReq = null;

		// Service presence is checked once; if it is absent, an empty notification is returned and
		// callers still send it on.
		if(null == TEServiceFactory.getNeCommuStatusService())
        {
            LOGGER.error("null == TEServiceFactory.getNeCommuStatusService()");
            return neStateRefreshNtf;
        }
		
		for (final DevSysInfo neInfo : mos) {
		    // Reset for each element, so one element's result never carries over to the next.
		    int iloginstate = LOGIN_STATE_INVALID;
		    // Trace: if attempts return -1, -1, 4, the loop breaks with 4 after two sleeps; three
		    // -1 results end the loop with -1 after three sleeps.
		    for (int iCount = 0; iCount < 3; iCount++)
		    {
		        iloginstate = TEServiceFactory.getNeCommuStatusService().getNeLoginStatus(neInfo.getDevID());
		        if (LOGIN_STATE_INVALID != iloginstate)
		        {
		            break;
		        }
		        else
		        {
		            try
                    {
                        // Sleeps after every failed attempt, including the third, before the loop
                        // ends.
                        Thread.sleep(2000);
                    }
                    catch (InterruptedException e)
                    {
                        LOGGER.error("encode:sleep 1 second error!", e);
                    }
		        }
		    }
		   
			// After three failures, the element is reported with login state 0, and 0 is also
			// passed to addNeLoginStatus for that device ID.
			if (LOGIN_STATE_INVALID == iloginstate)
			{
			    LOGGER.info("GetNEStateTask encode:get login state : -1");
			    nodeStatReq = TENEStateAsnBuilder.getNeStateReqForNew(
	                    neInfo.getDevID(), 0);
			    TEServiceFactory.getNeCommuStatusService().addNeLoginStatus(
                        neInfo.getDevID(), 0);
			}
			else
			{
			    nodeStatReq = TENEStateAsnBuilder.getNeStateReqForNew(
	                    neInfo.getDevID(), iloginstate);
    		}
			// One request per device, added in the iteration order of the given collection.
			neStateRefreshNtf.add(nodeStatReq);

		}
		return neStateRefreshNtf;
	}
	
}
