/*
 * Exposes the inventory commands of task manager 5 as annotated entry points. Every public method
 * except getUserId carries @TaskDes with its own cmdCode, and receives a decoded request, a
 * response to fill and the Task. The usual sequence is: log the request as Base64, call
 * TrackerWrapper's taskBeginCallBack, create a fresh worker that writes into rsp, pass the
 * response's own result field to taskEndCallBack, and log the end. Some commands first check the
 * caller's rights through ImapRight, using the user id that getUserId parses from the message
 * token. queryCCU and transCCUPackageAction build DefaultMOService jobs directly, queryCPInfo
 * chains several tasks and an extension point, and setProjectObj pushes maintenance states to
 * InventoryProObjImpl and an optional extension point. The class keeps no instance state; only
 * static constants and the logger are shared.
 */
package com.huawei.vmf.adapter.inventory.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.network.qasn.asn1invnentorydefinition.QAsnExportIBMSEngDocReq;
import com.huawei.network.qasn.asn1invnentorydefinition.QAsnExportIBMSEngDocRsp;
import com.huawei.network.qasn.asn1invnentorydefinition.QAsnIBMSAbilityReq;
import com.huawei.network.qasn.asn1invnentorydefinition.QAsnIBMSAbilityRsp;
import com.huawei.network.qasn.inventory_evpn_ip_link.QAsnActiveIpLinkReq;
import com.huawei.network.qasn.inventory_evpn_ip_link.QAsnActiveIpLinkRsp;
import com.huawei.network.qasn.inventory_evpn_ip_link.QAsnDeactiveIpLinkReq;
import com.huawei.network.qasn.inventory_evpn_ip_link.QAsnDeactiveIpLinkRsp;
import com.huawei.network.qasn.inventory_evpn_ip_link.QAsnQueryVntLinkReq;
import com.huawei.network.qasn.inventory_evpn_ip_link.QAsnQueryVntLinkRsp;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetCPInfoReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetCPInfoRsp;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetCPStateReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetCPStateRsp;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetPortSpecialInfoReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetPortSpecialInfoRsp;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetShelfInfoByNeReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetShelfInfoReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetShelfInfoRsp;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetSlotInfoListReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetSlotInfoReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetSlotInfoRsp;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnQueryCPExInfoReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnQueryCPExInfoRsp;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnSetSlotsInfoReq;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfo;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnGetCPDomainInfoReq;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnGetCPDomainInfoRsp;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnGetCPNameReq;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnGetCPNameRsp;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnSetNECPInfoReq;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnDevicePropertiesLstReq;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnDevicePropertiesLstRsp;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortDetailInfoReq;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortDetailInfoRsp;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnLinkGetPortFDNByPortIndexReq;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnLinkGetPortFDNByPortIndexRsp;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnPortAvaiableBandwidthReq;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnPortAvaiableBandwidthRsp;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnChangeDCUserReq;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnChangeDCUserRsp;
import com.huawei.network.qasn.m_q_inventory_port.QAsnGetPortInfoReq;
import com.huawei.network.qasn.m_q_inventory_port.QAsnGetPortInfoRsp;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfo;
import com.huawei.network.qasn.m_q_inventory_port.QAsnSetPortInfoReq;
import com.huawei.network.qasn.m_q_inventory_shelf.QAsnSetShelfInfoReq;
import com.huawei.network.qasn.m_q_inventory_shelf.QAsnSetShelfInfoRsp;
import com.huawei.network.qasn.m_q_inventory_slot.QAsnNeStatSlotNumReq;
import com.huawei.network.qasn.m_q_inventory_slot.QAsnNeStatSlotNumRsp;
import com.huawei.network.qasn.m_q_inventory_slot.QAsnStatSlotNumReq;
import com.huawei.network.qasn.m_q_inventory_slot.QAsnStatSlotNumRsp;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnGetEthPortResReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnGetEthPortResRsp;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnGetL3vpnPortResReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnGetL3vpnPortResRsp;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnGetVplsPortResReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnGetVplsPortResRsp;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnOldGetEthPortResRsp;
import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnGetPortnameReq;
import com.huawei.network.qasn.m_q_ip_inventory_port.QAsnGetPortnameRsp;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnSetPortLoopbackStateReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnSetPortLoopbackStateRsp;
import com.huawei.network.qasn.m_q_projectalm.QAsnGetImportObjFdnReq;
import com.huawei.network.qasn.m_q_projectalm.QAsnGetImportObjFdnRsp;
import com.huawei.network.qasn.m_q_projectalm.QAsnGetProjectAlarmObjInfoReq;
import com.huawei.network.qasn.m_q_projectalm.QAsnGetProjectAlarmObjInfoRsp;
import com.huawei.network.qasn.m_q_projectalm.QAsnProjectAlarmObjInfo;
import com.huawei.network.qasn.m_q_projectalm.QAsnSetProjectAlarmObjStatusReq;
import com.huawei.network.qasn.m_q_projectalm.QAsnSetProjectAlarmObjStatusRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetDCUserReq;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetDCUserRsp;
import com.huawei.network.qasn.m_q_unitedmgr_ne.QAsnGetResNameByFdnReq;
import com.huawei.network.qasn.m_q_unitedmgr_ne.QAsnGetResNameByFdnRsp;
import com.huawei.network.qasn.m_q_unitedmgr_ne.QAsnQuerySupportFunReq;
import com.huawei.network.qasn.m_q_unitedmgr_ne.QAsnQuerySupportFunRsp;
import com.huawei.vmf.adapter.asn.AsnGetPortResourceInfoReq;
import com.huawei.vmf.adapter.asn.AsnGetPortResourceInfoRsp;
import com.huawei.vmf.adapter.asn.devicemgr.AsnSetStdPowNewRsp;
import com.huawei.vmf.adapter.asn.devicemgr.AsnSetStdPowReq;
import com.huawei.vmf.adapter.asn.inventory.AsnQueryPTNRestrictReq;
import com.huawei.vmf.adapter.asn.inventory.AsnQueryPTNRestrictRsp;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnGetCPInfoFor98VRPTaskExtPoint;
import com.huawei.vmf.adapter.extendpoint.inventory.sync.ISetProjectAlarmMgr;
import com.huawei.vmf.adapter.extendpoint.inventory.task.INEPhyIDExtPoint;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.ImapRight;
import com.huawei.vmf.adapter.framework.task.IQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.inventory.model.CCUPackageInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.CCUTransPack;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.inventory.cache.InventoryProObjImpl;
import com.huawei.vmf.adapter.inventory.task.ActiveIPLinkTask;
import com.huawei.vmf.adapter.inventory.task.DeactiveIPLinkTask;
import com.huawei.vmf.adapter.inventory.task.DoRefreshOpticalTask;
import com.huawei.vmf.adapter.inventory.task.DoSetPortMarkerFieldTask;
import com.huawei.vmf.adapter.inventory.task.IQSetTask;
import com.huawei.vmf.adapter.inventory.task.QQueryDCMMLInfoTask;
import com.huawei.vmf.adapter.inventory.task.QQueryNeStatSlotNumTask;
import com.huawei.vmf.adapter.inventory.task.QQueryStatSlotNumTask;
import com.huawei.vmf.adapter.inventory.task.QQuerySupportFunTask;
import com.huawei.vmf.adapter.inventory.task.QQueryVntLinkTask;
import com.huawei.vmf.adapter.inventory.task.QSetCPInfoTask;
import com.huawei.vmf.adapter.inventory.task.QSetChangeDCUserTask;
import com.huawei.vmf.adapter.inventory.task.QSetChassisInfoTask;
import com.huawei.vmf.adapter.inventory.task.QSetPortInfoTask;
import com.huawei.vmf.adapter.inventory.task.QSetPortLoopbackStateTask;
import com.huawei.vmf.adapter.inventory.task.QSetProjectObjTask;
import com.huawei.vmf.adapter.inventory.task.QSetSlotsInfoTask;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnCPIndexTranslator;
import com.huawei.vmf.adaptor.inventory.asn.AsnAddPortMarkerFieldReq;
import com.huawei.vmf.adaptor.inventory.asn.AsnAddPortMarkerFieldRsp;
import com.huawei.vmf.adaptor.inventory.asn.AsnCCUGetUpgradeFileReq;
import com.huawei.vmf.adaptor.inventory.asn.AsnCCUGetUpgradeFileRsp;
import com.huawei.vmf.adaptor.inventory.asn.AsnCCUUpgradeFile;
import com.huawei.vmf.adaptor.inventory.asn.AsnCUUPassUpgradeFileReq;
import com.huawei.vmf.adaptor.inventory.asn.AsnCUUPassUpgradeFileRsp;
import com.huawei.vmf.adaptor.inventory.asn.AsnDevUpgradeInfo;
import com.huawei.vmf.adaptor.inventory.asn.AsnDevUpgradeInfoList;
import com.huawei.vmf.adaptor.inventory.asn.AsnErrObject;
import com.huawei.vmf.adaptor.inventory.asn.AsnRefreshDevOpticalDataReq;
import com.huawei.vmf.adaptor.inventory.asn.AsnRefreshDevOpticalDataRsp;
import com.huawei.vmf.adaptor.inventory.asn.AsnSetOpticalPowerBaseLineReq;
import com.huawei.vmf.adaptor.inventory.asn.AsnSetOpticalPowerBaseLineRsp;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.beldatra.imap.common.asn1.common.topo.ASNULList;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class InventoryTask
{
	/**
	 * Map value that setProjectObj stores for every FDN when operType is 1, whatever maStatus the
	 * request carried; its value is 16.
	 */
	private final static int maintanceState = 0x10;// 维护状态
			
	public static final int SUB_TYPE = 16;
	
	/**
	 * Result code that queryCPInfo writes into rsp.result.result on its early-exit path when the
	 * message came from NIB_CORBA_PRO_NUM and no card was returned; it replaces whatever code the
	 * card query set, even 0.
	 */
	public static final int ERROR_CODE = 1092092111;
	
	/**
	 * Compared with senderProcID from the incoming message header in queryCPInfo; only a message
	 * from this process number has an empty card list turned into ERROR_CODE.
	 */
	public static final int NIB_CORBA_PRO_NUM = 0x400;//   1024
	
	private static final Logger LOGGER = LoggerFactory.getLogger(InventoryTask.class);
	
	// 用户ID取自令牌中以分号分隔的第四个字段
	public static int getUserId(Task task){
		// A null task yields -1, the same value as a missing or short token, and the callers pass
		// that -1 to ImapRight.checkRight unchanged.
		if( null == task){
			return -1;
		}
		// The task is expected to carry a message with a header, because both are read here
		// without a check.
		MSGPacketExt msg = task.getMsg();
		MSGHead msgHeader = msg.mheader;
		String token = msgHeader.getTokenString();
		// StringUtils.isEmpty treats both null and an empty string as empty, so either case
		// returns -1 without splitting.
		if( !StringUtils.isEmpty(token)){
			String[] args = token.split(";");
			// String.split drops trailing empty fields. For example, "a;b;c;42" gives four fields
			// and returns 42, while "a;b;c;" gives only three and falls through to -1.
			if( args.length > 3){
				String userIdStr = args[3];
				// A fourth field that is not a decimal int, such as "42x" or a number above
				// Integer.MAX_VALUE, makes parseInt throw NumberFormatException. It is not caught
				// here and reaches the calling command method.
				return Integer.parseInt(userIdStr);
			}
		}
		return -1;
	}
	
	/**
	 * 从网元获取光功率
	 */
	@TaskDes(taskmgrID = 5, cmdCode = 2105607)
	public void getOpticalPowerFromNE(AsnSetStdPowReq req, AsnSetStdPowNewRsp rsp, Task task)
	{
		// The request dump is Base64 of its UTF-8 toString, so any characters or line breaks in it
		// are logged as one unbroken ASCII token; decode it to read the request.
		LOGGER.info("getOpticalPowerFromNE() begin, AsnSetStdPowReq={}",
		        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
		// Opens the tracker's task scope; the matching taskEndCallBack below receives the result
		// code that the worker left in rsp.
		TrackerWrapper.getInstance().taskBeginCallBack();
		// The command code handed to the worker equals this method's cmdCode.
		// getOpticalPowerFromNM builds the same worker with its own code, so this number is the
		// only input that differs between the two entry points.
		DoGetFiberOpticalPowerTask getOpticalPowerTask = new DoGetFiberOpticalPowerTask(task, 2105607);
		getOpticalPowerTask.execute(req, rsp);
		// retCode is read only after execute returns, so it holds what the worker wrote into
		// rsp.result.
		TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
		LOGGER.info("getOpticalPowerFromNE() end");
	}
    
	/**
	 * 从NM获取光功率
	 */
	@TaskDes(taskmgrID = 5, cmdCode = 2105606)
    public void getOpticalPowerFromNM(AsnSetStdPowReq req, AsnSetStdPowNewRsp rsp, Task task)
    {
		LOGGER.info("getOpticalPowerFromNM() begin, AsnSetStdPowReq={}",
		        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
		TrackerWrapper.getInstance().taskBeginCallBack();		
		// Same worker class and request and response types as getOpticalPowerFromNE; only the
		// command code 2105606 passed here differs.
		DoGetFiberOpticalPowerTask getFiberOpticalPowerTask = new DoGetFiberOpticalPowerTask(task, 2105606);
		getFiberOpticalPowerTask.execute(req, rsp);
		TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
		LOGGER.info("getOpticalPowerFromNM() end");	
    }
    
    /**
     * 根据端口查询带宽统计
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11538344)
    public void getBeUsedPortDetail(QAsnGetPortDetailInfoReq req, QAsnGetPortDetailInfoRsp rsp, Task task)
    {
    	LOGGER.info("getBeUsedPortDetail() begin, QAsnGetPortDetailInfoReq={}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
    	// GetBeUsedPortDetailTask is driven through executeTask and fills rsp in place. A new
    	// instance is made per call, so nothing carries over between requests.
    	GetBeUsedPortDetailTask getBeUsedPortDetailTask = new GetBeUsedPortDetailTask();
        getBeUsedPortDetailTask.executeTask(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
        // The end log also dumps the response, again Base64-encoded, so the bandwidth details
        // returned can be read back from the log.
        LOGGER.info("getBeUsedPortDetail() end, QAsnGetPortDetailInfoRsp={}",
                Base64.getEncoder().encodeToString(rsp.toString().getBytes(StandardCharsets.UTF_8)));
    }
    
    
    /**
     * 查询资源接口
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2182542)
    public void getPortResourceInfo(AsnGetPortResourceInfoReq req, AsnGetPortResourceInfoRsp rsp, Task task)
    {
    	LOGGER.info("getPortResourceInfo() begin, AsnGetPortResourceInfoReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
    	// The same worker class, with the same request and response types, also serves
    	// queryPortResourceInfoForSDH.
    	DoGetPortResourceInfoTask getPortResourceInfoTask = new DoGetPortResourceInfoTask();
        getPortResourceInfoTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
        LOGGER.info("getPortResourceInfo() end");
    }
    
    /**
     * 查询资源统计接口(清单)
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2157170)
    public void queryPortResourceInfoForSDH(AsnGetPortResourceInfoReq req, AsnGetPortResourceInfoRsp rsp, Task task){
    	LOGGER.info("queryPortResourceInfoForSDH() begin, AsnGetPortResourceInfoReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
    	// Identical to getPortResourceInfo apart from the @TaskDes cmdCode and the log messages,
    	// so any change to DoGetPortResourceInfoTask affects both commands.
    	DoGetPortResourceInfoTask getPortResourceInfoTask = new DoGetPortResourceInfoTask();
        getPortResourceInfoTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
        LOGGER.info("queryPortResourceInfoForSDH() end");
    }
    
    /**
     * 获取资源统计信息上报
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11538936)
    public void queryNetworkResourceStatisReport(AsnQueryPTNRestrictReq req, AsnQueryPTNRestrictRsp rsp, Task task)
    {
    	LOGGER.info("queryNetworkResourceStatisReport() begin, AsnQueryPTNRestrictReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // QQueryNetResStatisTask fills rsp through executeTask; the retCode it leaves in
        // rsp.result is what the tracker receives.
        QQueryNetResStatisTask queryNetResStaReportTask = new QQueryNetResStatisTask();
        queryNetResStaReportTask.executeTask(req, rsp,task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
        LOGGER.info("queryNetworkResourceStatisReport() end");
    }
    
    /**
     * 导出工程文档
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537282, cmdForServer = 1)
    public void ibmsExportIBMSEngDoc(QAsnExportIBMSEngDocReq req, QAsnExportIBMSEngDocRsp rsp, Task task)
    {
    	LOGGER.info("ibmsExportIBMSEngDoc() begin, QAsnExportIBMSEngDocReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // Held through the IQTask interface, typed on the request and response classes; most
        // commands in this class use this shape, where execute(req, rsp, task) fills rsp in place.
        IQTask<QAsnExportIBMSEngDocReq, QAsnExportIBMSEngDocRsp> myTask = new IbmsExportIBMSEngDocTask();
        myTask.execute(req, rsp, task);
        // This response keeps its code in iReturnCode rather than in a nested result object. Each
        // method here must read the field that its own response type defines, or the tracker gets
        // the wrong value.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.iReturnCode);
        LOGGER.info("ibmsExportIBMSEngDoc() end, QAsnExportIBMSEngDocRsp = {}",
                Base64.getEncoder().encodeToString(rsp.toString().getBytes(StandardCharsets.UTF_8)));
    }
    
    /**
     * 请求网元的单板端口等能力
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537281, cmdForServer = 1)
    public void ibmsGetAbilityNe(QAsnIBMSAbilityReq req, QAsnIBMSAbilityRsp rsp, Task task)
    {
    	LOGGER.info("ibmsGetAbilityNe() begin, QAsnIBMSAbilityReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
    	// Same shape as ibmsExportIBMSEngDoc; the outcome is again read from rsp.iReturnCode after
    	// execute, and the end log dumps the response.
    	IQTask<QAsnIBMSAbilityReq, QAsnIBMSAbilityRsp> myTask = new IbmsGetAbilityNeTask();
        myTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.iReturnCode);
        LOGGER.info("ibmsGetAbilityNe() end, QAsnIBMSAbilityRsp = {}",
                Base64.getEncoder().encodeToString(rsp.toString().getBytes(StandardCharsets.UTF_8)));
    }
    
    /**
     * 设置基准值
     */
    @TaskDes(taskmgrID = 5, cmdCode = 8454630)
    public void optModuleSetOpticalPowerBaseLine(AsnSetOpticalPowerBaseLineReq req, AsnSetOpticalPowerBaseLineRsp rsp, Task task)
    {
    	LOGGER.info("optModuleSetOpticalPowerBaseLine() begin, AsnSetOpticalPowerBaseLineReq={}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // OpticalModuleSetOpticalPowerBaseLine writes its outcome into rsp.iErrCode, which is then
        // handed to the tracker.
        IQTask<AsnSetOpticalPowerBaseLineReq, AsnSetOpticalPowerBaseLineRsp> myTask = new OpticalModuleSetOpticalPowerBaseLine();
        myTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.iErrCode);
        LOGGER.info("optModuleSetOpticalPowerBaseLine() end");
    }
       
    /**
     * 查询升级包
     */
    @TaskDes(taskmgrID = 5, cmdCode = 8586057)
    public void queryCCU(AsnCCUGetUpgradeFileReq req, AsnCCUGetUpgradeFileRsp rsp, Task task){
    	// The tracker scope opens before the request is validated.
    	TrackerWrapper.getInstance().taskBeginCallBack();
  
        // A null request, or a null or empty device list, leaves rsp untouched: no data entries
        // and no error entries are added.
        if( null == req || null == req.lstIDevID || req.lstIDevID.isEmpty()){
        	return ;
        }
    	
    	// First pass: collects the distinct device ids for the rights check and skips null
    	// entries. Each element must be a BigInteger, and intValue keeps only its low 32 bits, so
    	// duplicates such as 7 and 7 collapse to one id.
    	ASNULList lstIDevID = req.lstIDevID;
    	BigInteger devID;
    	Set<Integer> devIdSet = new HashSet<Integer>();
    	for( Object id : lstIDevID){
    		devID = (BigInteger) id;
    		if ( null == devID){
        		continue;
        	}
    		devIdSet.add(devID.intValue());
    	}
    	
    	// One rights check covers every requested device at once; any nonzero result rejects the
    	// whole request rather than single devices.
    	int rightRet = ImapRight.checkRight(getUserId(task), task, devIdSet, 8586057);
		if (0 != rightRet) {
			BigInteger errRet = BigInteger.valueOf(rightRet);
			// Walks the original list again, not the set. A duplicated id therefore gets one error
			// entry per occurrence (a list of 5 and 5 gives two entries), and a null id skipped
			// above gets an entry whose iDevID is null. Every entry carries rightRet and an empty
			// description.
			for (Object objDevID : req.lstIDevID) {
				devID = (BigInteger) objDevID;
				AsnErrObject errInfo = new AsnErrObject();
				errInfo.iDevID = devID;
				errInfo.iResult = errRet;
				errInfo.strErrDesc = "".getBytes(StandardCharsets.UTF_8);
				rsp.lstErrInfo.add(errInfo);
			}
			return;
		}
    	// One DefaultMOService collects the query jobs for all devices; each device's result is
    	// fetched back from it by that device's int id.
    	IMOService pollService = new DefaultMOService();
        
    	QuerySchemaTranslatorContext queryContext;
    	// Only the softwareVersion attribute of CCUPackageInfo is requested from the DEVM feature.
    	List<String> softwareVersion = Arrays.asList(new String[]{"softwareVersion"});   	    	
    	for( Object id: lstIDevID){
    		devID = (BigInteger) id;
    		if ( null == devID){
        		continue;
        	}
    	    // For each device, a fresh CCUPackageInfo template and query context are built, queued
    	    // and polled before the next device is handled. A VMFException is therefore caught and
    	    // recorded for the device being polled, and the loop goes on to the next.
    	    CCUPackageInfo ccumode = new CCUPackageInfo();
    	    queryContext = new QuerySchemaTranslatorContext(devID.intValue());
    	    queryContext.addQueryAttributes(FeatureName.DEVM, ccumode, softwareVersion);
    	    pollService.addQueryJob(queryContext);    		
    	    try {
                pollService.poll();
                // The result is looked up by the same intValue id that built the context above.
                Collection<CCUPackageInfo> ccuMos = pollService.getQueryContext(devID.intValue()).getQueryResult(CCUPackageInfo.class);
                // A device with no returned CCUPackageInfo produces neither a data entry nor an
                // error entry, so the caller sees it only by its absence from both lists.
                if (ccuMos != null && !ccuMos.isEmpty()) {
                    AsnCCUUpgradeFile ccuData = new AsnCCUUpgradeFile();
                    ccuData.iDevID = devID;
                    // Only the first MO in the returned collection supplies the version, converted
                    // to UTF-8 bytes.
                    ccuData.softwareVersion = ccuMos.iterator().next().getSoftwareVersion().getBytes(StandardCharsets.UTF_8);
                    // The upgrade file names and path are not queried. They are set to empty byte
                    // arrays, so only iDevID and softwareVersion carry data.
                    ccuData.localUpgradeFilename = "".getBytes(StandardCharsets.UTF_8);
                    ccuData.remoteUpgradeFilename = "".getBytes(StandardCharsets.UTF_8);
                    ccuData.remoteUpgradePath = "".getBytes(StandardCharsets.UTF_8);
                    rsp.lstData.add(ccuData);
                }
            } catch (VMFException e) {
            	// The error entry copies this exception's code and message for the current device;
            	// the remaining devices in the list are still queried.
            	AsnErrObject errInfo = new AsnErrObject();
				errInfo.iDevID = devID;
				errInfo.iResult = BigInteger.valueOf(e.getErrorCode());
				errInfo.strErrDesc = e.getErrorMessage().getBytes(StandardCharsets.UTF_8);
				rsp.lstErrInfo.add(errInfo);				
            }          	
    	}
        // This response has no single result code, so the tracker is given null; per-device
        // outcomes live in lstData and lstErrInfo.
        TrackerWrapper.getInstance().taskEndCallBack(null);
        
    }
          
    /**
     * 查单板机框/机槽/单板表
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535616, cmdForServer = 1)
    public void queryChassis(QAsnGetShelfInfoReq req, QAsnGetShelfInfoRsp rsp, Task task)
    {
    	LOGGER.info("queryChassis() begin, QAsnGetShelfInfoReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // QQueryChassisTask fills the shelf response; the tracker then receives rsp.result.result.
        IQTask<QAsnGetShelfInfoReq, QAsnGetShelfInfoRsp> queryChassisTask = new QQueryChassisTask();
        queryChassisTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
        LOGGER.info("queryChassis() end");
    }    
    

    /**
     * 查单板机框/机槽/单板表（客户端）
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11544583)
    public void queryChassisForClient(QAsnGetShelfInfoReq req, QAsnGetShelfInfoRsp rsp, Task task){
    	TrackerWrapper.getInstance().taskBeginCallBack();
    	// Client variant of queryChassis: rights are checked against the one network element in
    	// req.neID, using this command's code 11544583, which matches its @TaskDes.
    	int devID = req.neID;
    	int rightRet = ImapRight.checkRight(getUserId(task), task, devID, 11544583);
		// On refusal the rights result becomes the response code and the chassis query is not run.
		if (0 != rightRet) {
			rsp.result.result = rightRet;
			return;
		}
        // Same worker as queryChassis, so once the rights check passes both commands return
        // identically shaped data.
        IQTask<QAsnGetShelfInfoReq, QAsnGetShelfInfoRsp> queryChassisTask = new QQueryChassisTask();
        queryChassisTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }
    
    /**
     * 获取NE所有机框
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535701, cmdForServer = 1)
    public void queryChassisByNe(QAsnGetShelfInfoByNeReq req, QAsnGetShelfInfoRsp rsp, Task task)
    {
    	LOGGER.info("queryChassisByNe() begin, QAsnGetShelfInfoByNeReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // QQueryChassisByNeTask takes a by-NE request but fills the same QAsnGetShelfInfoRsp type
        // that queryChassis uses.
        IQTask<QAsnGetShelfInfoByNeReq, QAsnGetShelfInfoRsp> queryChassisByNeTask = new QQueryChassisByNeTask();
        queryChassisByNeTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
        LOGGER.info("queryChassisByNe() end");
    }
    
    /**
     * 查询supervlan绑定关系集合
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2171647, cmdForServer = 1)
    public void queryCPDomainInfo(QAsnGetCPDomainInfoReq req, QAsnGetCPDomainInfoRsp rsp, Task task)
    {
    	LOGGER.info("queryCPDomainInfo() begin, QAsnGetCPDomainInfoReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
        IQTask<QAsnGetCPDomainInfoReq, QAsnGetCPDomainInfoRsp> queryCPDomainInfoTask = new QQueryCPDomainInfoTask();
        queryCPDomainInfoTask.execute(req, rsp, task);
        // For this response, result is itself the code handed to taskEndCallBack, not a field of a
        // nested result object.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result);
        LOGGER.info("queryCPDomainInfo() end");
    }
    
    /**
     * 查询单板扩展信息
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2621491, cmdForServer = 1)
    public void queryCPExInfo(QAsnQueryCPExInfoReq req, QAsnQueryCPExInfoRsp rsp, Task task)
    {
    	LOGGER.info("queryCPExInfo() begin, QAsnQueryCPExInfoReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // Two-stage query: QQueryCPExInfoTask fills the card extension data, and
        // QQuerySfpInfoListInCardTask may then add SFP data to the same rsp.
        IQTask<QAsnQueryCPExInfoReq, QAsnQueryCPExInfoRsp> queryCPExInfoTask = new QQueryCPExInfoTask();
        queryCPExInfoTask.execute(req, rsp, task);
        // The SFP stage is skipped when the first stage failed, or when a template is given
        // without sfpInfoList. With attrTemplate null and result 0 both stages run; a template
        // whose sfpInfoList is null stops after the first.
        if( 0 != rsp.result.result || (null != req.attrTemplate && null == req.attrTemplate.sfpInfoList)){
        	return;
        }
        IQTask<QAsnQueryCPExInfoReq, QAsnQueryCPExInfoRsp> querySfpInfoListInCardTask = new QQuerySfpInfoListInCardTask();
        querySfpInfoListInCardTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
        LOGGER.info("queryCPExInfo() end, QAsnQueryCPExInfoRsp = {}", 
            Base64.getEncoder().encodeToString(rsp.toString().getBytes(StandardCharsets.UTF_8)));
    }
    
    /**
     * 查单板（客户端）
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11544584)
    public void queryCPInfoForClient(QAsnGetCPInfoReq req, QAsnGetCPInfoRsp rsp, Task task){
    	LOGGER.info("queryCPInfoForClient() begin, QAsnGetCPInfoReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // Decodes each card index into Card objects only to learn which devices the request
        // touches. These Cards are not passed on; queryCPInfo later reads req itself.
        List<Card> moIndexs = new ArrayList<Card>();
        IAsnTranslator<QAsnCPIndex, List<Card>> asnCPIndexTranslator = new QAsnCPIndexTranslator();
        IAsnTranslationContext context = new AsnTranslationContext();
        // The context property and req.attrTemplate are set before decoding, so
        // QAsnCPIndexTranslator receives them on every decode call.
        context.addProperty("QQueryCPInfoTask", "QAsnGetCPInfoReq");
        context.setTemplate(req.attrTemplate);
        for (Object cpIndex : req.cpIndexList) {
            try {
                // Each element is cast to QAsnCPIndex. A VMFException for one index is logged and
                // skipped, so that index adds no device to the rights check below.
                asnCPIndexTranslator.decode((QAsnCPIndex)cpIndex, moIndexs, context);
            } catch (VMFException e) {
                LOGGER.error("queryCPInfoForClient", e);
            }

        }
        
        // Distinct device ids of the decoded cards; several cards on one device count once.
        Set<Integer> devIdSet = new HashSet<Integer>();
       for( Card card : moIndexs){
    	   devIdSet.add(card.getDevID());
       }
       // A single rights check over all those devices. Any nonzero result becomes
       // rsp.result.result and the card query is not run.
       int rightRet = ImapRight.checkRight(getUserId(task), task, devIdSet, 11544584);
		if (0 != rightRet) {
			rsp.result.result = rightRet;
			LOGGER.info("queryCPInfoForClient() end, checkright failed:{}", rightRet);
			return;
		}
    	// Delegates to queryCPInfo, which makes its own taskBeginCallBack and taskEndCallBack
    	// calls. For this command the tracker therefore receives an inner begin/end pair inside
    	// this method's pair.
    	queryCPInfo(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
        LOGGER.info("queryCPInfoForClient() end");
    }
    
	/**
	 * 查单板
	 */
	@TaskDes(taskmgrID = 5, cmdCode = 2621459, cmdForServer = 1)
	public void queryCPInfo(QAsnGetCPInfoReq req, QAsnGetCPInfoRsp rsp, Task task) {
		LOGGER.info("queryCPInfo() begin, QAsnGetCPInfoReq = {}",
                Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
		TrackerWrapper.getInstance().taskBeginCallBack();
		// First stage: QQueryCPInfoTask fills rsp.cpInfoList and rsp.result.
		IQTask<QAsnGetCPInfoReq, QAsnGetCPInfoRsp> queryCPInfoTask = new QQueryCPInfoTask();
		queryCPInfoTask.execute(req, rsp, task);
		// Stops after the card stage when it failed, or when a template is present but does not
		// ask for portList. With no template at all, the port stage below also runs.
		if (0 != rsp.result.result || (null != req.attrTemplate && null == req.attrTemplate.portList)) {
			// Reads the sender process number from the message header, so task and its message are
			// required on this path.
			int senderProcID = task.getMsg().mheader.senderProcID;
			// The code is replaced only for a message from NIB_CORBA_PRO_NUM with zero returned
			// cards. For example, sender 1024 with result 0 and an empty cpInfoList ends with
			// ERROR_CODE, while sender 1024 with one card keeps 0.
			if (senderProcID == NIB_CORBA_PRO_NUM && rsp.cpInfoList.size() == 0) {
				rsp.result.result = ERROR_CODE;
			}
			TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
			// This log line is written on every early exit, whichever process sent the request.
			LOGGER.info("queryCPInfo() end for NBI_CORBA, QAsnGetCPInfoRsp = {}", 
					Base64.getEncoder().encodeToString(rsp.toString().getBytes(StandardCharsets.UTF_8)));
			return;
		}

		// Second stage: QQueryPortInfoListInCardTask adds port data to the cards already in rsp.
		IQTask<QAsnGetCPInfoReq, QAsnGetCPInfoRsp> queryPortInfoListInCardTask = new QQueryPortInfoListInCardTask();
		queryPortInfoListInCardTask.execute(req, rsp, task);

        // Optional extension looked up through ExtendPointServiceMgr. When none is registered this
        // stage is skipped; otherwise doQuery receives req and rsp and can add to or change the
        // response.
        IQAsnGetCPInfoFor98VRPTaskExtPoint getCPTaskForVRP = (IQAsnGetCPInfoFor98VRPTaskExtPoint) ExtendPointServiceMgr
                .getInstance().getExtendPoitService(
                		IQAsnGetCPInfoFor98VRPTaskExtPoint.class);
        if (null != getCPTaskForVRP) {
        	getCPTaskForVRP.doQuery(req, rsp);
        }
        
		// 当域为3时，所有portIndex.portID + 0x30000
		if (null != req.domain && 3 == req.domain.intValue()) {
			// Runs after the extension point, so ports it added are shifted too. Each portID has
			// 0x30000 added in place in the response objects.
			QAsnCPInfo asnCPInfo = null;
			QAsnPortInfo asnPortInfo = null;
			int portID;
			int iCpCount = rsp.cpInfoList.size();
			for (int i = 0; i < iCpCount; i++) {
				asnCPInfo = (QAsnCPInfo) rsp.cpInfoList.get(i);
				// Cards without a port list and ports without a portIndex are left unchanged; the
				// card count is fixed before the loop.
				if (null != asnCPInfo.portList) {
					int iPortCount = asnCPInfo.portList.size();
					for (int j = 0; j < iPortCount; j++) {
						asnPortInfo = (QAsnPortInfo) asnCPInfo.portList.get(j);
						if (null != asnPortInfo.portIndex) {
							portID = asnPortInfo.portIndex.portID;
							// Example: portID 5 becomes 0x30005, that is 196613, and a port
							// already at 0x30000 ends at 0x60000.
							portID += 0x30000;
							asnPortInfo.portIndex.portID = portID;
						}
					}
				}
			}
			TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
			// Dumps the whole response only for up to 10 cards; a larger answer logs just the card
			// count.
			if (iCpCount <= 10) {
			    LOGGER.info("queryCPInfo() end, QAsnGetCPInfoRsp = {}", 
		            Base64.getEncoder().encodeToString(rsp.toString().getBytes(StandardCharsets.UTF_8)));
			} else {
                LOGGER.info("queryCPInfo() end, QAsnGetCPInfoRsp size = {}", iCpCount);
			}
			return;
		}
		// Path for a missing domain or any domain other than 3: the tracker gets the result, but
		// no end line is logged.
		TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
	}
    
    /**
     * 获取单板名称
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2622075, cmdForServer = 1)
    public void queryCPName(QAsnGetCPNameReq req, QAsnGetCPNameRsp rsp, Task task){
    	LOGGER.info("queryCPName() begin, QAsnGetCPNameReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // QQueryCPNameTask reports its outcome in rsp.errInfo.result, which is the field passed to
        // the tracker.
        IQTask<QAsnGetCPNameReq, QAsnGetCPNameRsp> queryCPNameTask = new QQueryCPNameTask();
        queryCPNameTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.errInfo.result);
        LOGGER.info("queryCPName() end");
    }
    
    /**
     * 查询单板状态
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2621464, cmdForServer = 1)
    public void queryCPState(QAsnGetCPStateReq req, QAsnGetCPStateRsp rsp, Task task){
    	LOGGER.info("queryCPState() begin, QAsnGetCPStateReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // QQueryCPStateTask fills the state response; rsp.result.result carries its code to the
        // tracker.
        IQTask<QAsnGetCPStateReq, QAsnGetCPStateRsp> queryCPStateTask = new QQueryCPStateTask();
        queryCPStateTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
        LOGGER.info("queryCPState() end");
    } 
    
    /**
     * 查询网络资源利用率（以太网）
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536642, cmdForServer = 1)
    public void queryEthPortRes(QAsnGetEthPortResReq req, QAsnGetEthPortResRsp rsp, Task task)
    {
    	LOGGER.info("queryEthPortRes() begin, QAsnGetEthPortResReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // The worker is typed with FStruct as its response, so the same QQueryEthPortResTask class
        // serves both this response and the QAsnOldGetEthPortResRsp of queryEthPortResForL2VPN.
        IQTask<QAsnGetEthPortResReq,FStruct> queryEthPortResTask = new QQueryEthPortResTask();
        queryEthPortResTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
        LOGGER.info("queryEthPortRes() end");
    }

    /**
     * 查询网络资源利用率（以太网）
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536091, cmdForServer = 1)
    public void queryEthPortResForL2VPN(QAsnGetEthPortResReq req, QAsnOldGetEthPortResRsp rsp, Task task)
    {
    	LOGGER.info("queryEthPortResForL2VPN() begin, QAsnGetEthPortResReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // Same worker as queryEthPortRes, given the older response type with the same request
        // type; both responses expose result.result for the tracker.
        IQTask<QAsnGetEthPortResReq,FStruct> queryEthPortResTask = new QQueryEthPortResTask();
        queryEthPortResTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
        LOGGER.info("queryEthPortResForL2VPN() end");
    }

    
    /**
     * 查询网络资源利用率（L3VPN）
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536090, cmdForServer = 1)
    public void queryL3vpnPortRes(QAsnGetL3vpnPortResReq req, QAsnGetL3vpnPortResRsp rsp, Task task){
    	LOGGER.info("queryL3vpnPortRes() begin, QAsnGetL3vpnPortResReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // QQueryL3vpnPortResTask fills rsp, and rsp.result.result carries its code.
        IQTask<QAsnGetL3vpnPortResReq,QAsnGetL3vpnPortResRsp> queryl3vpnPortResTask = new QQueryL3vpnPortResTask();
        queryl3vpnPortResTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
        LOGGER.info("queryL3vpnPortRes() end");
    }

    
    /**
     * 查询网元单板，自插卡个数，单板类型
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536935, cmdForServer = 1)
    public void queryNeStatSlotNum(QAsnNeStatSlotNumReq req, QAsnNeStatSlotNumRsp rsp, Task task){
    	LOGGER.info("queryNeStatSlotNum() begin, QAsnNeStatSlotNumReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // The response's result is an int code by itself and goes to the tracker directly; the end
        // log dumps the whole response.
        IQTask<QAsnNeStatSlotNumReq, QAsnNeStatSlotNumRsp> queryNeStatSlotNumTask = new QQueryNeStatSlotNumTask();
        queryNeStatSlotNumTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result);
        LOGGER.info("queryNeStatSlotNum() end, QAsnNeStatSlotNumRsp = {}",
                Base64.getEncoder().encodeToString(rsp.toString().getBytes(StandardCharsets.UTF_8)));
    }
    
    /**
     * 查询网络剩余可用带宽
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535816, cmdForServer = 1)
    public void queryPortAvaiableBandwidth(QAsnPortAvaiableBandwidthReq req, QAsnPortAvaiableBandwidthRsp rsp, Task task)
    {
    	LOGGER.info("queryPortAvaiableBandwidth() begin, QAsnPortAvaiableBandwidthReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // refreshPortRemainBw creates this same worker with the same types, so query and refresh
        // run the same code here and differ only in cmdCode and log text.
        IQTask<QAsnPortAvaiableBandwidthReq, QAsnPortAvaiableBandwidthRsp> queryTask = new QQueryPortAvaiableBandwidthTask();
        queryTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
        LOGGER.info("queryPortAvaiableBandwidth() end");
    }
    
    /**
     * 查端口
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2621460, cmdForServer = 1)
    public void queryPortInfo (QAsnGetPortInfoReq req, QAsnGetPortInfoRsp rsp, Task task){
    	LOGGER.info("queryPortInfo() begin, QAsnGetPortInfoReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // queryPortInfoForFDDI uses the same QQueryPortInfoTask with the same request and response
        // types.
        IQTask<QAsnGetPortInfoReq, QAsnGetPortInfoRsp> queryPortInfoTask = new QQueryPortInfoTask();
        queryPortInfoTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
        LOGGER.info("queryPortInfo() end");
    }
    
    /**
     * 查端口（FDDI）
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537205, cmdForServer = 1)
    public void queryPortInfoForFDDI (QAsnGetPortInfoReq req, QAsnGetPortInfoRsp rsp, Task task){
    	LOGGER.info("queryPortInfoForFDDI() begin, QAsnGetPortInfoReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // Same body as queryPortInfo apart from cmdCode and log text, so changes to the worker
        // affect both commands.
        IQTask<QAsnGetPortInfoReq, QAsnGetPortInfoRsp> queryPortInfoTask = new QQueryPortInfoTask();
        queryPortInfoTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
        LOGGER.info("queryPortInfoForFDDI() end");
    }
    
    /**
     * 查单板端口名称
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2621934, cmdForServer = 1)
    public void queryPortname(QAsnGetPortnameReq req, QAsnGetPortnameRsp rsp, Task task){
    	LOGGER.info("queryPortname() begin, QAsnGetPortnameReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // QQueryPortnameTask fills the port names; rsp.result.retCode holds its outcome.
        IQTask<QAsnGetPortnameReq, QAsnGetPortnameRsp> queryPortnameTask = new QQueryPortnameTask();
        queryPortnameTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
        LOGGER.info("queryPortname() end");
    }
    
    /**
     * 查询单板端口特殊信息
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535618, cmdForServer = 1)
    public void queryPortSpecialInfo(QAsnGetPortSpecialInfoReq req, QAsnGetPortSpecialInfoRsp rsp, Task task)
    {
    	LOGGER.info("queryPortSpecialInfo() begin, QAsnGetPortSpecialInfoReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // QQueryPortSpecialInfoTask fills rsp; the tracker reads rsp.result.retCode.
        IQTask<QAsnGetPortSpecialInfoReq, QAsnGetPortSpecialInfoRsp> queryPortSpecialInfoTask = new QQueryPortSpecialInfoTask();
        queryPortSpecialInfoTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
        LOGGER.info("queryPortSpecialInfo() end");
    }
    
    /**
     * 查询关注对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536430, cmdForServer = 1)
    public void queryProjectObj(QAsnGetProjectAlarmObjInfoReq req, QAsnGetProjectAlarmObjInfoRsp rsp, Task task){
    	LOGGER.info("queryProjectObj() begin, QAsnGetProjectAlarmObjInfoReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
		TrackerWrapper.getInstance().taskBeginCallBack();
		// QQueryProjectObjTask is given req at construction as well as in execute.
		IQTask<QAsnGetProjectAlarmObjInfoReq, QAsnGetProjectAlarmObjInfoRsp> qTask = new QQueryProjectObjTask(req);
		qTask.execute(req, rsp, task);
		// Optional extension from FrameExtendPointServiceMgr, a different registry from the
		// ExtendPointServiceMgr used in queryCPInfo. When present, getProjectAlarmNEPhyID works on
		// the already-filled rsp, and it is called whatever the query result was.
		INEPhyIDExtPoint pytIDHandler = (INEPhyIDExtPoint) FrameExtendPointServiceMgr.getInstance()
		        .getExtendPoitService(INEPhyIDExtPoint.class);
		if (pytIDHandler != null) {
			pytIDHandler.getProjectAlarmNEPhyID(rsp);
		}
		TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
		LOGGER.info("queryProjectObj() end");
    }
    /**
     * 查询重要告警对象FDN
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536495, cmdForServer = 1)
    public void queryProjectObjFdn(QAsnGetImportObjFdnReq req, QAsnGetImportObjFdnRsp rsp, Task task) {
    	LOGGER.info("queryProjectObjFdn() begin, QAsnGetImportObjFdnReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
		TrackerWrapper.getInstance().taskBeginCallBack();
		// QQueryProjectObjFdnTask fills the FDN response; rsp.result.result holds its code.
		IQTask<QAsnGetImportObjFdnReq, QAsnGetImportObjFdnRsp> qTask = new QQueryProjectObjFdnTask();
		qTask.execute(req, rsp, task);
		TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
		LOGGER.info("queryProjectObjFdn() end");
    }
    
    /**
     * 查槽位
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2621477, cmdForServer = 1)
    public void querySlotInfo (QAsnGetSlotInfoReq req, QAsnGetSlotInfoRsp rsp, Task task){
    	LOGGER.info("querySlotInfo() begin, QAsnGetSlotInfoReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
		TrackerWrapper.getInstance().taskBeginCallBack();
		// QQuerySlotInfoTask fills one slot query; rsp.result.result holds its code.
		IQTask<QAsnGetSlotInfoReq, QAsnGetSlotInfoRsp> querySlotInfoTask = new QQuerySlotInfoTask();
		querySlotInfoTask.execute(req, rsp, task);
		TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
		LOGGER.info("querySlotInfo() end");
    }
    
    /**
     * 查询多槽位
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535617, cmdForServer = 1)
    public void querySlotInfoList (QAsnGetSlotInfoListReq req, QAsnGetSlotInfoRsp rsp, Task task){
    	LOGGER.info("querySlotInfoList() begin, QAsnGetSlotInfoListReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // Returns the same QAsnGetSlotInfoRsp type as querySlotInfo, so single and multiple slot
        // queries fill one response layout.
        IQTask<QAsnGetSlotInfoListReq, QAsnGetSlotInfoRsp> querySlotInfoListTask = new QQuerySlotInfoListTask();
        querySlotInfoListTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
        LOGGER.info("querySlotInfoList() end");
    }
    
    /**
     * 查询网元单板，自插卡个数，单板类型
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535711, cmdForServer = 1)
    public void queryStatSlotNum(QAsnStatSlotNumReq req, QAsnStatSlotNumRsp rsp, Task task){
    	LOGGER.info("queryStatSlotNum() begin, QAsnStatSlotNumReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // The response's result is the int code handed to the tracker, and the end log dumps the
        // whole response.
        IQTask<QAsnStatSlotNumReq, QAsnStatSlotNumRsp> queryStatSlotNumTask = new QQueryStatSlotNumTask();
        queryStatSlotNumTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result);
        LOGGER.info("queryStatSlotNum() end, QAsnStatSlotNumRsp = {}",
                Base64.getEncoder().encodeToString(rsp.toString().getBytes(StandardCharsets.UTF_8)));
    }
    
    /**
     * 查询端口资源利用率(VPLS)
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536446, cmdForServer = 1)
    public void queryVplsPortRes(QAsnGetVplsPortResReq req, QAsnGetVplsPortResRsp rsp, Task task){
    	LOGGER.info("queryVplsPortRes() begin, QAsnGetVplsPortResReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // QQueryVplsPortResTask fills rsp; rsp.result.result carries its code.
        IQTask<QAsnGetVplsPortResReq,QAsnGetVplsPortResRsp> queryVplsPortResTask = new QQueryVplsPortResTask();
        queryVplsPortResTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
        LOGGER.info("queryVplsPortRes() end");
    }
    
    /**
     * 刷新光模块光功率数据
     */
    @TaskDes(taskmgrID = 5, cmdCode = 8585785, cmdForServer = 1)
    public void refreshOpticalForInv(AsnRefreshDevOpticalDataReq req, AsnRefreshDevOpticalDataRsp rsp, Task task)
    {
    	LOGGER.info("refreshOpticalForInv() begin, AsnRefreshDevOpticalDataReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // DoRefreshOpticalTask takes req, rsp and task in its constructor and runs with a
        // no-argument execute; its outcome lands in rsp.iErrCode.
        DoRefreshOpticalTask refreshOpticalTask = new DoRefreshOpticalTask(req, rsp, task);
        refreshOpticalTask.execute();
        TrackerWrapper.getInstance().taskEndCallBack(rsp.iErrCode);
        LOGGER.info("refreshOpticalForInv() end");
    }
    
    /**
     * 刷新网络剩余可用带宽
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535821, cmdForServer = 1)
    public void refreshPortRemainBw(QAsnPortAvaiableBandwidthReq req, QAsnPortAvaiableBandwidthRsp rsp, Task task)
    {
    	LOGGER.info("refreshPortRemainBw() begin, QAsnPortAvaiableBandwidthReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // Same worker as queryPortAvaiableBandwidth with the same types; refresh and query differ
        // here only in cmdCode and log text.
        IQTask<QAsnPortAvaiableBandwidthReq, QAsnPortAvaiableBandwidthRsp> queryTask = new QQueryPortAvaiableBandwidthTask();
        queryTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
        LOGGER.info("refreshPortRemainBw() end");
    }
    
    /**
     * 修改机框参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535622, cmdForServer = 1)
    public void setChassisInfo(QAsnSetShelfInfoReq req, QAsnSetShelfInfoRsp rsp, Task task)
    {
    	LOGGER.info("setChassisInfo() begin, QAsnSetShelfInfoReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // IQSetTask workers get req and rsp at construction and are not given the Task; the
        // outcome is read from rsp.oErrResult.result.
        IQSetTask setTask  = new QSetChassisInfoTask(req, rsp);
        setTask.execute();
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oErrResult.result);
        LOGGER.info("setChassisInfo() end");
    }
    
    /**
     * 修改单板参数。包括SVLAN与端口绑定关系
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2621475, cmdForServer = 1)
    public void setCPInfo(QAsnSetNECPInfoReq req, QAsnErrInfoReturn rsp, Task task)
    {
    	LOGGER.info("setCPInfo() begin, QAsnSetNECPInfoReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // For set commands with a QAsnErrInfoReturn response, the code is in rsp.result, which
        // goes to the tracker; the end log dumps that response.
        IQSetTask setTask  = new QSetCPInfoTask(req, rsp);
        setTask.execute();
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result);
        LOGGER.info("setCPInfo() end, QAsnErrInfoReturn = {}",
                Base64.getEncoder().encodeToString(rsp.toString().getBytes(StandardCharsets.UTF_8)));
    }
    
    /**
     * 修改端口参数
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2621492, cmdForServer = 1)
    public void setPort(QAsnSetPortInfoReq req, QAsnErrInfoReturn rsp, Task task)
    {
    	LOGGER.info("setPort() begin, QAsnSetPortInfoReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // QSetPortInfoTask follows the same IQSetTask shape as setCPInfo, with rsp.result as the
        // outcome.
        IQSetTask setTask  = new QSetPortInfoTask(req, rsp);
        setTask.execute();
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result);
        LOGGER.info("setPort() end, QAsnErrInfoReturn = {}",
                Base64.getEncoder().encodeToString(rsp.toString().getBytes(StandardCharsets.UTF_8)));
    }
    
    /**
     * 端口自环修改命令
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536219, cmdForServer = 1)
    public void setPortLoopbackState(QAsnSetPortLoopbackStateReq req, QAsnSetPortLoopbackStateRsp rsp, Task task)
    {
    	LOGGER.info("setPortLoopbackState() begin, QAsnSetPortLoopbackStateReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // Although this is a set command, it runs through the IQTask shape with the Task passed
        // in, not through IQSetTask.
        IQTask<QAsnSetPortLoopbackStateReq, QAsnSetPortLoopbackStateRsp> qTask = new QSetPortLoopbackStateTask();
        qTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
        LOGGER.info("setPortLoopbackState() end");
    }
    
    /**
     * 端口业务经营状态切换
     */
    @TaskDes(taskmgrID = 5, cmdCode = 8394971)
    public void setPortMarkerField(AsnAddPortMarkerFieldReq req, AsnAddPortMarkerFieldRsp rsp, Task task)
    {
    	LOGGER.info("setPortMarkerField() begin, AsnAddPortMarkerFieldReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // DoSetPortMarkerFieldTask is built with req, rsp and task and run with a no-argument
        // execute; rsp.iErrCode holds the outcome.
        DoSetPortMarkerFieldTask setPortMarkerFieldTask = new DoSetPortMarkerFieldTask(req, rsp, task);
    	setPortMarkerFieldTask.execute();
        TrackerWrapper.getInstance().taskEndCallBack(rsp.iErrCode);
        LOGGER.info("setPortMarkerField() end");
    }
    
    
    /**
     * 根据PortIndex查询返回端口的FDN跟PortID
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536837, cmdForServer = 1)
    public void getPortFDNByPortIndexTask(QAsnLinkGetPortFDNByPortIndexReq req, QAsnLinkGetPortFDNByPortIndexRsp rsp, Task task)
    {
    	LOGGER.info("getPortFDNByPortIndexTask() begin, QAsnLinkGetPortFDNByPortIndexReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
    	// QQuerytPortFDNByPortIndexTask is called directly through its execute(req, rsp, task);
    	// rsp.result.result carries the code.
    	QQuerytPortFDNByPortIndexTask getPortFDNByPortIndexTask = new QQuerytPortFDNByPortIndexTask();
    	getPortFDNByPortIndexTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
        LOGGER.info("getPortFDNByPortIndexTask() end");
    }
    
    /**
     * 设置重要告警对象维护状态
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536432, cmdForServer = 1)
    public void setProjectObj(QAsnSetProjectAlarmObjStatusReq req, QAsnSetProjectAlarmObjStatusRsp rsp, Task task){
    	LOGGER.info("setProjectObj() begin, QAsnSetProjectAlarmObjStatusReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // The set task runs first. The maintenance-state map below is built from the request only
        // afterwards, and only when the set result allows it.
        IQSetTask setTask  = new QSetProjectObjTask(req, rsp);
        setTask.execute();
        // Maps an FDN string to a maintenance state. Because this is a HashMap, when one FDN
        // appears twice in objStatusList the later entry's value wins.
        Map<String, Integer> stateMap = new HashMap<String, Integer>();
        QAsnUniResID resId = null;
        // The map is filled only when the set result is 0 or positive and operType is present;
        // otherwise it stays empty. Example: result -1 leaves the map empty, whatever the list
        // holds.
        if (rsp.result.result > -1 && null != req.operType) {
			// operType 1 marks every listed object with maintanceState and ignores each entry's
			// maStatus; an entry with maStatus 3 still stores 16.
			if (1 == req.operType.intValue()) {
				String reqstr;
				for (Object asnObj : req.objStatusList) {
					resId = ((QAsnProjectAlarmObjInfo) asnObj).objIndex;
					// StringUtil.globalString turns the FDN field into the String used as the map
					// key.
					reqstr = StringUtil.globalString(resId.strFDN);
					stateMap.put(reqstr, maintanceState);
					LOGGER.info("setProjectObj() put {}", reqstr);
				}
			} else {
				String reqstr;
				QAsnProjectAlarmObjInfo qasnAlm = null;
				for (Object asnObj : req.objStatusList) {
					qasnAlm = (QAsnProjectAlarmObjInfo) asnObj;
					resId = qasnAlm.objIndex;
					reqstr = StringUtil.globalString(resId.strFDN);
					// For any other operType the stored value is maStatus itself in both branches,
					// 0 included; the branches differ only in log text. Example: maStatus 5 stores
					// 5, while maStatus 0 stores 0 and logs a removal.
					if (0 != qasnAlm.maStatus) {
						stateMap.put(reqstr, qasnAlm.maStatus);
						LOGGER.info("setProjectObjmodify() put {}", reqstr);
					} else {
						stateMap.put(reqstr, 0);
						LOGGER.info("setProjectObj() remove {}", reqstr);
					}
				}
			}
		}

        // The cache in InventoryProObjImpl is updated only when at least one FDN was collected.
        if (!stateMap.isEmpty()) {
        	InventoryProObjImpl.getInstance().updateProtectObjMap(stateMap);
        }
        // The extension is looked up and called regardless of the set result, so it can receive an
        // empty map; when none is registered, nothing is sent.
        Object neSyncFileAdapterImpl = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(
                ISetProjectAlarmMgr.class);
        if (null != neSyncFileAdapterImpl) {
			LOGGER.info("setProjectObjmodify() send stateMap to v8ptn start");
			((ISetProjectAlarmMgr)neSyncFileAdapterImpl).sendMaintanceStateToNM(stateMap);
			LOGGER.info("setProjectObjmodify() send stateMap to v8ptn end");
        }
        // The tracker receives the set task's result, not anything derived from the map updates.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
        LOGGER.info("setProjectObj() end");
    }
    
    /**
     * 添加、删除槽位
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2622106, cmdForServer = 1)
    public void setSlotsInfo(QAsnSetSlotsInfoReq req, QAsnErrInfoReturn rsp, Task task)
    {
    	LOGGER.info("setSlotsInfo() begin, QAsnSetSlotsInfoReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // QSetSlotsInfoTask runs through the IQTask shape with the Task passed in; rsp.result
        // carries the code.
        IQTask<QAsnSetSlotsInfoReq, QAsnErrInfoReturn> qTask = new QSetSlotsInfoTask();
        qTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result);
        LOGGER.info("setSlotsInfo() end, QAsnErrInfoReturn = {}",
                Base64.getEncoder().encodeToString(rsp.toString().getBytes(StandardCharsets.UTF_8)));
    }
    
    /**
     * 执行CCU升级
     */
    @TaskDes(taskmgrID = 5, cmdCode = 8586064)
    public void transCCUPackageAction(AsnCUUPassUpgradeFileReq req, AsnCUUPassUpgradeFileRsp rsp, Task task){
    	TrackerWrapper.getInstance().taskBeginCallBack();
    	// Every entry in lstDevInfo becomes one DEVM action job. The jobs are only queued in this
    	// loop; moService.execute runs them later.
    	AsnDevUpgradeInfoList asnDevUpgradeInfoList = req.lstDevInfo;
    	IMOService moService = new DefaultMOService();
    	AsnDevUpgradeInfo devUpgradeInfo;
    	ActionSchemaTranslatorContext actionContext;
    	CCUTransPack viCondition;
    	String openPasswd;
    	Set<Integer> devIdSet = new HashSet<Integer>();
    	for (Object obj : asnDevUpgradeInfoList){
    		devUpgradeInfo = (AsnDevUpgradeInfo)obj;
    		viCondition = new CCUTransPack();
    		// The device id is taken from the BigInteger's intValue and is also added to the set
    		// used for the rights check.
    		viCondition.setDevID(devUpgradeInfo.iDevID.intValue()); 
    		devIdSet.add(viCondition.getDevID());   		
	    	// The server address and password arrive as byte arrays and are decoded as UTF-8
	    	// strings into the CCUTransPack condition.
	    	viCondition.setServerIpAddress(new String(devUpgradeInfo.strIpAddr, StandardCharsets.UTF_8));
			openPasswd = new String(devUpgradeInfo.strPassword, StandardCharsets.UTF_8);
			viCondition.setPassword(openPasswd);
	        actionContext = new ActionSchemaTranslatorContext(devUpgradeInfo.iDevID.intValue());
	        actionContext.addAction(FeatureName.DEVM, viCondition);
	        moService.addActionJob(actionContext);        
    	}
    	
    	// The rights check happens after all jobs are queued. On refusal execute is never called,
    	// so no queued job runs, iTotalErr holds the rights result and lstErrInfo stays empty.
    	int rightRet = ImapRight.checkRight(getUserId(task), task, devIdSet, 8586064);
		if (0 != rightRet) {
			rsp.iTotalErr = BigInteger.valueOf(rightRet);
			return;
		}
        try {
        	// All queued jobs run in this one call; if it completes without a VMFException, the
        	// total error is zero.
        	moService.execute();
        	rsp.iTotalErr = BigInteger.ZERO;
        } catch(VMFException e) {
			// A single error entry describes the failure for the whole batch. Its iDevID is not
			// set, and iTotalErr gets a fixed code rather than the exception's own code.
			AsnErrObject errInfo = new AsnErrObject();
			errInfo.iResult = BigInteger.valueOf(e.getErrorCode());
			errInfo.strErrDesc = e.getErrorMessage().getBytes(StandardCharsets.UTF_8);
			rsp.lstErrInfo.add(errInfo);
			rsp.iTotalErr = BigInteger.valueOf(603980187L);
        }
        // The tracker is given the BigInteger iTotalErr rather than an int code.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.iTotalErr);
    }
    
    /**
     * 查询网元配置的DCM用户信息
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2183470)
    public void queryDCUserInfo(QAsnGetDCUserReq req, QAsnGetDCUserRsp rsp, Task task)
    {
    	LOGGER.info("queryDCUserInfo() begin, QAsnGetDCUserReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
    	// This overload of checkRight takes no device ids, only the user, the task and the command
    	// code. Refusal puts the rights result into rsp.result.retCode and skips the query.
    	int rightRet = ImapRight.checkRight(getUserId(task), task, 2183470);
		if (0 != rightRet) {
			rsp.result.retCode = rightRet;
			return;
		}
        QQueryDCUserTask queryDCUserTask = new QQueryDCUserTask();
        queryDCUserTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
        LOGGER.info("queryDCUserInfo() end");
    }
    
    /**
     * 修改网元上的DCM用户信息
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2183471)
    public void setDCUserInfo(QAsnChangeDCUserReq req, QAsnChangeDCUserRsp rsp, Task task)
    {
    	// Unlike its neighbours, the begin line logs no request content.
    	LOGGER.info("setDCUserInfo() begin");
    	TrackerWrapper.getInstance().taskBeginCallBack();
    	// Same device-less rights check as queryDCUserInfo, with this command's own code 2183471.
    	int rightRet = ImapRight.checkRight(getUserId(task), task, 2183471);
		if (0 != rightRet) {
			rsp.result.retCode = rightRet;
			return;
		}
        QSetChangeDCUserTask setDCUserTask = new QSetChangeDCUserTask();
        setDCUserTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
        LOGGER.info("setDCUserInfo() end");
    }
    
    /**
     * 获取DCMML信息
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2621894, cmdForServer = 1)
    public void queryDCMMLInfo(QAsnDevicePropertiesLstReq req, QAsnDevicePropertiesLstRsp rsp, Task task)
    {
    	LOGGER.info("queryDCMMLInfo() begin, QAsnDevicePropertiesLstReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // rsp.iErrorCode is the field this response uses for its outcome, and it is what the
        // tracker receives.
        QQueryDCMMLInfoTask queryDCMMLTask = new QQueryDCMMLInfoTask();
        queryDCMMLTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.iErrorCode);
        LOGGER.info("queryDCMMLInfo() end");
    }
    
    /**
     * 获取网关中的vmf功能
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537903, cmdForServer = 1)
    public void querySupportFun(QAsnQuerySupportFunReq req, QAsnQuerySupportFunRsp rsp, Task task)
    {
    	LOGGER.info("querySupportFun() begin, QAsnQuerySupportFunReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // QQuerySupportFunTask fills rsp; rsp.result.result carries its code.
        QQuerySupportFunTask querySupportTask = new QQuerySupportFunTask();
        querySupportTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
        LOGGER.info("querySupportFun() end");
    }
    
    /**
     * 根据FDN查询资源名称
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537904, cmdForServer = 1)
    public void getResNameByFdn(QAsnGetResNameByFdnReq req, QAsnGetResNameByFdnRsp rsp, Task task)
    {
    	LOGGER.info("getResNameByFdn() begin, QAsnGetResNameByFdnReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // QGetResNameByFdnTask fills the names; rsp.result.result carries its code.
        QGetResNameByFdnTask getResNameByFdnTask = new QGetResNameByFdnTask();
        getResNameByFdnTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
        LOGGER.info("getResNameByFdn() end");
    }
        
    /**
     * 静态VNT链路激活请求
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545844, cmdForServer = 1)
    public void activeIPLink(QAsnActiveIpLinkReq req, QAsnActiveIpLinkRsp rsp, Task task)
    {
    	LOGGER.info("activeIPLink() begin. QAsnActiveIpLinkReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // ActiveIPLinkTask fills rsp.result.retCode, and the end log dumps the whole response.
        ActiveIPLinkTask activeIPLinkTask = new ActiveIPLinkTask();
        activeIPLinkTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
        LOGGER.info("activeIPLink() end. QAsnActiveIpLinkRsp = {}",
                Base64.getEncoder().encodeToString(rsp.toString().getBytes(StandardCharsets.UTF_8)));
    }
    
    /**
     * 静态VNT链路去激活请求
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545845, cmdForServer = 1)
    public void deactiveIPLink(QAsnDeactiveIpLinkReq req, QAsnDeactiveIpLinkRsp rsp, Task task)
    {
    	LOGGER.info("deactiveIPLink() begin. QAsnDeactiveIpLinkReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // DeactiveIPLinkTask mirrors the activation path, with the same retCode field and a full
        // response dump at the end.
        DeactiveIPLinkTask deactiveIPLinkTask = new DeactiveIPLinkTask();
        deactiveIPLinkTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
        LOGGER.info("deactiveIPLink() end. QAsnDeactiveIpLinkRsp = {}",
                Base64.getEncoder().encodeToString(rsp.toString().getBytes(StandardCharsets.UTF_8)));
    }
    
    /**
     * VNT链路查询请求
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545873, cmdForServer = 1)
    public void queryIPLink(QAsnQueryVntLinkReq req, QAsnQueryVntLinkRsp rsp, Task task)
    {
    	LOGGER.info("queryIPLink() begin, QAsnQueryVntLinkReq = {}",
    	        Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));
    	TrackerWrapper.getInstance().taskBeginCallBack();
        // QQueryVntLinkTask fills the link list; rsp.result.retCode goes to the tracker before the
        // response is logged.
        QQueryVntLinkTask queryVntLinkTask = new QQueryVntLinkTask();
        queryVntLinkTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.retCode);
        LOGGER.info("queryIPLink() end. QAsnQueryVntLinkRsp = {}",
                Base64.getEncoder().encodeToString(rsp.toString().getBytes(StandardCharsets.UTF_8)));
    }
    
}
