/*
 * Dispatches interface-management commands from the task manager. Each public method is bound by
 * @TaskDes to task manager 5 and one cmdCode, and receives a request, a response to fill and the
 * running Task. Every method calls TrackerWrapper taskBeginCallBack first, then hands the work to
 * a per-command task object, the shared IfmQTask, an extension point looked up at call time, or
 * inline FDN handling through InterfaceFdnParser. It then passes a result code read back from the
 * response to taskEndCallBack, so that callback must come after the delegate has filled the
 * response. Several methods make the end callback only when their error-code field is non-null.
 */
package com.huawei.vmf.adapter.ifm.service.fservice;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_interface_model.QAsnNEAndPortString;
import com.huawei.network.qasn.m_q_interface_model.QAsnPortIndexAndString;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetPortIndexByStringReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetPortIndexByStringRsp;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortDetailInfoReq;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortDetailInfoRsp;
import com.huawei.network.qasn.m_q_inventory_port.QAsnGetPortIpAndDescReq;
import com.huawei.network.qasn.m_q_inventory_port.QAsnGetPortIpAndDescRsp;
import com.huawei.network.qasn.m_q_ip_if_ext.AsnEmlNeIfGetCommonIfReq;
import com.huawei.network.qasn.m_q_ip_inventory_interface.AsnResModifyInfoParaReq;
import com.huawei.network.qasn.m_q_ip_inventory_interface.AsnResModifyInfoParaRsp;
import com.huawei.network.qasn.m_q_ip_nemgr_sptn_op.QAsnCreateGveGroupReq;
import com.huawei.network.qasn.m_q_ip_nemgr_sptn_op.QAsnCreateGveGroupRsp;
import com.huawei.network.qasn.m_q_ip_nemgr_sptn_op.QAsnDeleteGveGroupReq;
import com.huawei.network.qasn.m_q_ip_nemgr_sptn_op.QAsnDeleteGveGroupRsp;
import com.huawei.network.qasn.m_q_ip_nemgr_sptn_op.QAsnGetNemgrPortAvailVlanReq;
import com.huawei.network.qasn.m_q_ip_nemgr_sptn_op.QAsnGetNemgrPortAvailVlanRsp;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnQueryTDMeasureResultReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnQueryTDMeasureResultRsp;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnStartTDMeasureReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnStartTDMeasureRsp;
import com.huawei.network.qasn.m_q_ip_slice_model.QAsnConfigPhyFlexEReq;
import com.huawei.vmf.adapter.asn.common.AsnQueryFdnReq;
import com.huawei.vmf.adapter.asn.common.AsnQueryFdnRsp;
import com.huawei.vmf.adapter.asn.ifmres.AsnGetPTNPortResourceInfoRsp;
import com.huawei.vmf.adapter.asn.ifmres.AsnGetSortPTNPortResourceInfoReq;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IAsnGetPtn79InterfaceResInfoTaskExtPoint;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.ifm.business.task.flexe.QAsnConfigFlexELogicPortTask;
import com.huawei.vmf.adapter.ifm.business.task.flexe.QAsnConfigFlexEServicePortTask;
import com.huawei.vmf.adapter.ifm.business.task.ftask.AsnEmlIfHardCapaFileTask;
import com.huawei.vmf.adapter.ifm.business.task.ftask.AsnEmlNeIfGetCommonIfDetailTask;
import com.huawei.vmf.adapter.ifm.business.task.ftask.AsnEmlNeIfGetCommonIfTask;
import com.huawei.vmf.adapter.ifm.business.task.ftask.AsnEmlNeIfGetCposDetailTask;
import com.huawei.vmf.adapter.ifm.business.task.ftask.AsnEmlVplsCmdVsiGetTask;
import com.huawei.vmf.adapter.ifm.business.task.ftask.AsnEmlVplsCmdVsiQueryTask;
import com.huawei.vmf.adapter.ifm.business.task.ftask.AsnEmlVrfCmdVrfGetTask;
import com.huawei.vmf.adapter.ifm.business.task.ftask.AsnEmlVrfCmdVrfQueryTask;
import com.huawei.vmf.adapter.ifm.business.task.ftask.AsnNeInterfaceCmdGetEthernetifDetailTask;
import com.huawei.vmf.adapter.ifm.business.task.ftask.AsnResModifyInfoParaTask;
import com.huawei.vmf.adapter.ifm.business.task.ftask.QAsnGetPortDetailInfoTask;
import com.huawei.vmf.adapter.ifm.business.task.ftask.QAsnGetPortIPAndDescTask;
import com.huawei.vmf.adapter.ifm.business.task.ftask.QAsnQueryTDMeasureResultTask;
import com.huawei.vmf.adapter.ifm.business.task.ftask.QAsnStartTDMeasureTask;
import com.huawei.vmf.adapter.ifm.business.task.sptn.QAsnCreateVeGroupInfoTask;
import com.huawei.vmf.adapter.ifm.business.task.sptn.QAsnDeleteVeGroupTask;
import com.huawei.vmf.adapter.ifm.business.task.sptn.QAsnGetPortAvailVlanTask;
import com.huawei.vmf.adapter.ifm.model.asn.AsnEmlIFHardCapaFileReq;
import com.huawei.vmf.adapter.ifm.model.asn.AsnEmlIFHardCapaFileResp;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodel.AsnEmlRouterNeIfGetCommonIfDetailRsp;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodel.AsnEmlRouterNeIfGetCommonIfRsp;
import com.huawei.vmf.adapter.ifm.model.asn.emlifmodel.AsnEmlRouterNeIfGetDetailDefaultReq;
import com.huawei.vmf.adapter.ifm.model.asn.emlifoper.AsnEmlNeIfGetCposDetailRsp;
import com.huawei.vmf.adapter.ifm.model.asn.emlifoper.AsnEmlNeIfGetEthDetailRsp;
import com.huawei.vmf.adapter.ifm.model.asn.l3vpn.AsnEmlL3vpnDetailReq;
import com.huawei.vmf.adapter.ifm.model.asn.l3vpn.AsnEmlL3vpnDetailRsp;
import com.huawei.vmf.adapter.ifm.model.asn.l3vpn.AsnEmlL3vpnListReq;
import com.huawei.vmf.adapter.ifm.model.asn.l3vpn.AsnEmlL3vpnListRsp;
import com.huawei.vmf.adapter.ifm.model.asn.vpls.AsnEmlVplsGetVsiInfoReq;
import com.huawei.vmf.adapter.ifm.model.asn.vpls.AsnEmlVplsGetVsiInfoRsp;
import com.huawei.vmf.adapter.ifm.model.asn.vpls.AsnEmlVplsQueryVsiBaseReq;
import com.huawei.vmf.adapter.ifm.model.asn.vpls.AsnEmlVplsQueryVsiBaseRsp;
import com.huawei.vmf.adapter.ifm.service.qservice.IfmQTask;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IfmFTask
{

    private static final Logger logger = LoggerFactory.getLogger(IfmFTask.class);
    
    /**
     * Created once per IfmFTask instance; only queryFDNByPortNameForClient uses it, and the other
     * commands build a fresh task object per call.
     */
    private IfmQTask ifmQTask = new IfmQTask();

    /**
     * Resolves port names to FDNs by delegating the whole request/response pair to
     * IfmQTask.queryFDNByPortName.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11544580)
    public void queryFDNByPortNameForClient(QAsnGetPortIndexByStringReq req, QAsnGetPortIndexByStringRsp resp, Task task)
    {
        logger.debug("getFDNByPortNameForClient() begin, QAsnGetPortIndexByStringReq = {}", req);

        TrackerWrapper.getInstance().taskBeginCallBack();
        ifmQTask.queryFDNByPortName(req, resp, task);
        // Reads resp.oResult.result only after queryFDNByPortName returns, so the tracker gets
        // whatever code that call wrote; moving this above the delegate would report the
        // response's initial value.
        TrackerWrapper.getInstance().taskEndCallBack(resp.oResult.result);

        logger.debug("getFDNByPortNameForClient() end");
    }

    /**
     * Fills port detail information through QAsnGetPortDetailInfoTask and reports
     * resp.result.retCode to the tracker.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11544581)
    public void queryDetailInfoForClient(QAsnGetPortDetailInfoReq req, QAsnGetPortDetailInfoRsp resp, Task task)
    {
        // Logs the request as the Base64 form of its toString() encoded in UTF-8, not as plain
        // text, so the logged value must be Base64-decoded to read it.
        logger.debug("queryDetailInfoForClient() begin, QAsnGetPortDetailInfoReq = {}",
                Base64.getEncoder().encodeToString(req.toString().getBytes(StandardCharsets.UTF_8)));

        TrackerWrapper.getInstance().taskBeginCallBack();
        // The task object receives req and resp in its constructor and again as execute()
        // arguments.
        new QAsnGetPortDetailInfoTask(req, resp).execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.retCode);

        logger.debug("queryDetailInfoForClient() end");
    }

    /**
     * Builds an interface FDN locally from device ID, VR ID and interface name, without delegating
     * to a task object, and returns it in rsp.strFdn.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 15654566)
    public void queryFdn(AsnQueryFdnReq req, AsnQueryFdnRsp rsp, Task task)
    {
        logger.debug("queryFdn() begin, AsnQueryFdnReq = {}", req);

        TrackerWrapper.getInstance().taskBeginCallBack();
        // intValue() on iDevID and iVrID throws NullPointerException if either field is null,
        // after taskBeginCallBack has run and before the response or the end callback is reached.
        int devID = req.iDevID.intValue();
        int vrId = req.iVrID.intValue();
        // StringUtil.globalString converts the request's name field to a String, and
        // StringUtil.globalByte turns the resulting FDN back into the response's field type
        // further down.
        String ifName = StringUtil.globalString(req.strIfName);

        InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();
        // The Interface model carries only device ID, VR ID and interface name here, so getFdn
        // derives the FDN from these three values alone.
        Interface mo = new Interface();
        mo.setDevID(devID);
        mo.setVrID(vrId);
        mo.setIfName(ifName);
        String fdn = interfaceFdnParser.getFdn(mo);
        
        // Success, return code 0 and an empty reason are set without checking the FDN that getFdn
        // returned.
        rsp.oResult.isSuccess = true;
        rsp.oResult.retCode = BigInteger.valueOf(0L);
        rsp.oResult.reason = new byte[]{};
        rsp.strFdn = StringUtil.globalByte(fdn);
        
        // retCode was just set to 0, so this method always reports 0 to the tracker once it gets
        // this far.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.retCode.intValue());

        logger.debug("queryFdn() end, fdn={}", fdn);
    }

    /**
     * Fills a port's IP address and description through QAsnGetPortIPAndDescTask and reports
     * resp.result.retCode.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11544582)
    public void queryPortIPandDescrForClient(QAsnGetPortIpAndDescReq req, QAsnGetPortIpAndDescRsp resp, Task task)
    {
        logger.debug("queryPortIPandDescrForClient() begin, QAsnGetPortIpAndDescReq = {}", req);

        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnGetPortIPAndDescTask(req, resp).execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.retCode);

        logger.debug("queryPortIPandDescrForClient() end");
    }

    /**
     * Maps each port string back to an interface name, the reverse of queryFdn. Each input
     * portInfoStr is parsed as an FDN into an Interface, and one response entry per input is
     * appended in input order. An empty portStringList leaves resp.portInfoList unchanged and
     * still reports result 0.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 8454931)
    public void queryIfNameByPackName(QAsnGetPortIndexByStringReq req, QAsnGetPortIndexByStringRsp resp, Task task)
    {
        logger.debug("getIfNameByPackName() begin, QAsnGetPortIndexByStringReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        InterfaceFdnParser fdnParser = new InterfaceFdnParser();
        // portStringList is iterated as raw Objects and cast below, so an element of any other
        // type ends the loop with ClassCastException.
        for (Object obj : req.portStringList)
        {
            QAsnNEAndPortString port = (QAsnNEAndPortString) obj;
            QAsnPortIndexAndString portStr = new QAsnPortIndexAndString();
            String fdn = StringUtil.globalString(port.portInfoStr);
            // getIndexMo recovers the Interface model from the FDN text; only its interface name
            // is used below.
            Interface ifm = fdnParser.getIndexMo(fdn);
            portStr.portIndex.neID = port.neID;
            portStr.portIndex.strMOC = StringUtil.globalByte("");//去掉moc
            // The original FDN bytes are copied into portIndex.strFDN as received, not re-encoded
            // from the converted string.
            portStr.portIndex.strFDN = port.portInfoStr;
            // Each entry gets its own QAsnSingleReturn marked successful with retCode 0; no
            // per-port failure is signalled here.
            portStr.poOperResult = new QAsnSingleReturn();
            portStr.poOperResult.isSuccess = true;
            portStr.poOperResult.retCode = 0;
            // The entry's portInfoStr now holds the interface name, so in the response the FDN
            // lives only in portIndex.strFDN.
            portStr.portInfoStr = StringUtil.globalByte(ifm.getIfName());
            resp.portInfoList.add(portStr);
        }

        // The overall result is set to 0 unconditionally once every entry has been added.
        resp.oResult.result = 0;
        TrackerWrapper.getInstance().taskEndCallBack(resp.oResult.result);

        logger.debug("getIfNameByPackName() end");
    }

    /**
     * Queries the available VLANs on a port through QAsnGetPortAvailVlanTask and reports
     * resp.oResult.result without a null check.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11538047)
    public void queryPortAvailVlanTask(QAsnGetNemgrPortAvailVlanReq req, QAsnGetNemgrPortAvailVlanRsp resp,
            Task task)
    {
        logger.debug("queryPortAvailVlanTask() begin, QAsnGetNemgrPortAvailVlanReq = {}", req);

        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnGetPortAvailVlanTask().execute(req, resp, task);

        TrackerWrapper.getInstance().taskEndCallBack(resp.oResult.result);

        logger.debug("queryPortAvailVlanTask() end");
    }

    /**
     * Gets common interface data through AsnEmlNeIfGetCommonIfTask. The end callback follows the
     * same pattern as the commands below it: it runs only when poiTotalErrCode is non-null, so a
     * response with no code set leaves the tracker without an end callback for this begin.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 49930)
    public void queryNeCommonIfTaskForClient(AsnEmlNeIfGetCommonIfReq req, AsnEmlRouterNeIfGetCommonIfRsp resp, Task task)
    {
        logger.debug("AsnEmlNeIfGetCommonIfTask begin.");

        TrackerWrapper.getInstance().taskBeginCallBack();
        new AsnEmlNeIfGetCommonIfTask().execute(req, resp, task);

        // 下层返回码错误,需要上报消息
        if (resp.oResult.poiTotalErrCode != null)
        {
            TrackerWrapper.getInstance().taskEndCallBack(resp.oResult.poiTotalErrCode.intValue());
        }

        logger.debug("AsnEmlNeIfGetCommonIfTask end.");
    }

    /**
     * Lists VRFs through AsnEmlVrfCmdVrfQueryTask, reporting poiTotalErrCode only when the task
     * set it.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 51861)
    public void queryVRFList(AsnEmlL3vpnListReq req, AsnEmlL3vpnListRsp resp, Task task)
    {
        logger.debug("AsnEmlVrfCmdVrfQueryTask begin.");

        TrackerWrapper.getInstance().taskBeginCallBack();
        new AsnEmlVrfCmdVrfQueryTask().execute(req, resp, task);

        // 下层返回码错误,需要上报消息
        if (resp.oResult.poiTotalErrCode != null)
        {
            TrackerWrapper.getInstance().taskEndCallBack(resp.oResult.poiTotalErrCode.intValue());
        }

        logger.debug("AsnEmlVrfCmdVrfQueryTask end.");
    }

    /**
     * Gets the detail of a VRF through AsnEmlVrfCmdVrfGetTask, with the same conditional end
     * callback on poiTotalErrCode.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 51860)
    public void queryVRFDetail(AsnEmlL3vpnDetailReq req, AsnEmlL3vpnDetailRsp resp, Task task)
    {
        logger.debug("AsnEmlVrfCmdVrfGetTask begin.");

        TrackerWrapper.getInstance().taskBeginCallBack();
        new AsnEmlVrfCmdVrfGetTask().execute(req, resp, task);

        // 下层返回码错误,需要上报消息
        if (resp.oResult.poiTotalErrCode != null)
        {
            TrackerWrapper.getInstance().taskEndCallBack(resp.oResult.poiTotalErrCode.intValue());
        }

        logger.debug("AsnEmlVrfCmdVrfGetTask end.");
    }

    /**
     * Lists VSIs through AsnEmlVplsCmdVsiQueryTask; the tracker end callback depends on
     * poiTotalErrCode being non-null.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 51967)
    public void queryVSIList(AsnEmlVplsQueryVsiBaseReq req, AsnEmlVplsQueryVsiBaseRsp resp, Task task)
    {
        logger.debug("AsnEmlVplsCmdVsiQueryTask begin.");

        TrackerWrapper.getInstance().taskBeginCallBack();
        new AsnEmlVplsCmdVsiQueryTask().execute(req, resp, task);

        // 下层返回码错误,需要上报消息
        if (resp.oResult.poiTotalErrCode != null)
        {
            TrackerWrapper.getInstance().taskEndCallBack(resp.oResult.poiTotalErrCode.intValue());
        }

        logger.debug("AsnEmlVplsCmdVsiQueryTask end.");
    }

    /**
     * Gets VSI detail through AsnEmlVplsCmdVsiGetTask, with the same conditional end callback.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 51966)
    public void queryVSIDetail(AsnEmlVplsGetVsiInfoReq req, AsnEmlVplsGetVsiInfoRsp resp, Task task)
    {
        logger.debug("AsnEmlVplsCmdVsiGetTask begin.");

        TrackerWrapper.getInstance().taskBeginCallBack();
        new AsnEmlVplsCmdVsiGetTask().execute(req, resp, task);

        // 下层返回码错误,需要上报消息
        if (resp.oResult.poiTotalErrCode != null)
        {
            TrackerWrapper.getInstance().taskEndCallBack(resp.oResult.poiTotalErrCode.intValue());
        }

        logger.debug("AsnEmlVplsCmdVsiGetTask end.");
    }

    /**
     * Fills an Ethernet interface detail response through
     * AsnNeInterfaceCmdGetEthernetifDetailTask; the end callback runs only when poiTotalErrCode is
     * set.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 49731)
    public void queryInterfaceMappingVLANID(AsnEmlRouterNeIfGetDetailDefaultReq req, AsnEmlNeIfGetEthDetailRsp resp,
            Task task)
    {
        logger.debug("AsnNeInterfaceCmdGetEthernetifDetailTask begin.");

        TrackerWrapper.getInstance().taskBeginCallBack();
        new AsnNeInterfaceCmdGetEthernetifDetailTask().execute(req, resp, task);

        // 下层返回码错误,需要上报消息
        if (resp.oResult.poiTotalErrCode != null)
        {
            TrackerWrapper.getInstance().taskEndCallBack(resp.oResult.poiTotalErrCode.intValue());
        }

        logger.debug("AsnNeInterfaceCmdGetEthernetifDetailTask end.");
    }

    /**
     * Gets detail for a common interface through AsnEmlNeIfGetCommonIfDetailTask, reporting
     * poiTotalErrCode only when present.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 49931)
    public void queryNeCommonIfDetailTaskForClient(AsnEmlRouterNeIfGetDetailDefaultReq req,
            AsnEmlRouterNeIfGetCommonIfDetailRsp resp, Task task)
    {
        logger.debug("AsnEmlNeIfGetCommonIfDetailTask begin.");

        TrackerWrapper.getInstance().taskBeginCallBack();
        new AsnEmlNeIfGetCommonIfDetailTask().execute(req, resp, task);

        // 下层返回码错误,需要上报消息
        if (resp.oResult.poiTotalErrCode != null)
        {
            TrackerWrapper.getInstance().taskEndCallBack(resp.oResult.poiTotalErrCode.intValue());
        }

        logger.debug("AsnEmlNeIfGetCommonIfDetailTask end.");
    }

    /**
     * Handles the interface hardware capability file command through AsnEmlIfHardCapaFileTask.
     * This response has no oResult, so the code checked and reported is resp.iErrCode.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 8454377)
    public void queryEmlIfHardCapaFileTaskForClient(AsnEmlIFHardCapaFileReq req, AsnEmlIFHardCapaFileResp resp,
            Task task)
    {
        logger.debug("AsnEmlIfHardCapaFileTask begin.");

        TrackerWrapper.getInstance().taskBeginCallBack();
        new AsnEmlIfHardCapaFileTask().execute(req, resp, task);

        // 下层返回码错误,需要上报消息
        if (resp.iErrCode != null)
        {
            TrackerWrapper.getInstance().taskEndCallBack(resp.iErrCode.intValue());
        }

        logger.debug("AsnEmlIfHardCapaFileTask end.");

    }

    /**
     * Fills the PTN interface resource table through the IAsnGetPtn79InterfaceResInfoTaskExtPoint
     * extension, if one is registered. Without it, the response is left as received apart from an
     * info log, and the end callback depends only on whether result.retCode is already non-null.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11538742)
    public void queryPtnInterfaceResourceTableForClient(AsnGetSortPTNPortResourceInfoReq req,
            AsnGetPTNPortResourceInfoRsp resp, Task task)
    {
        logger.debug("getPtnInterfaceResourceTableForClient begin.");

        TrackerWrapper.getInstance().taskBeginCallBack();

        // The extension service is looked up on every call rather than cached, so a service
        // registered later is picked up by the next command.
        IAsnGetPtn79InterfaceResInfoTaskExtPoint extPoint = ((IAsnGetPtn79InterfaceResInfoTaskExtPoint) ExtendPointServiceMgr
                .getInstance().getExtendPoitService(IAsnGetPtn79InterfaceResInfoTaskExtPoint.class));
        if (null != extPoint)
        {
            extPoint.getPtnInterfaceResourceInfo(req, resp, task);
        }
        else
        {
            logger.info("getPtnInterfaceResourceTableForClient extPoint is null.");
        }

        // 下层返回码错误,需要上报消息
        if (resp.result.retCode != null)
        {
            TrackerWrapper.getInstance().taskEndCallBack(resp.result.retCode.intValue());
        }

        logger.debug("getPtnInterfaceResourceTableForClient end.");
    }

    /**
     * Uses the same extension lookup as the previous method but calls
     * queryPtnInterfaceResourceInfo. Its log lines carry the text
     * queryPtnInterfaceResourceTableForClient, not this method's name.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11538743)
    public void queryPtnInterfaceResourceTableOnNE(AsnGetSortPTNPortResourceInfoReq req,
            AsnGetPTNPortResourceInfoRsp resp, Task task)
    {
        logger.debug("queryPtnInterfaceResourceTableForClient begin.");

        TrackerWrapper.getInstance().taskBeginCallBack();
        IAsnGetPtn79InterfaceResInfoTaskExtPoint extPoint = ((IAsnGetPtn79InterfaceResInfoTaskExtPoint) ExtendPointServiceMgr
                .getInstance().getExtendPoitService(IAsnGetPtn79InterfaceResInfoTaskExtPoint.class));
        if (null != extPoint)
        {
            extPoint.queryPtnInterfaceResourceInfo(req, resp, task);
        }
        else
        {
            logger.info("queryPtnInterfaceResourceTableForClient extPoint is null.");
        }

        // 下层返回码错误,需要上报消息
        if (resp.result.retCode != null)
        {
            TrackerWrapper.getInstance().taskEndCallBack(resp.result.retCode.intValue());
        }

        logger.debug("queryPtnInterfaceResourceTableForClient end.");
    }

    /**
     * Calls filterPtnInterfaceResourceInfo on the same extension. When no extension is registered,
     * its info log line reads the same as the one in queryPtnInterfaceResourceTableForClient.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2179589)
    public void filterPtnInterfaceResourceTableForClient(AsnGetSortPTNPortResourceInfoReq req,
            AsnGetPTNPortResourceInfoRsp resp, Task task)
    {
        logger.debug("filterPtnInterfaceResourceTableForClient begin.");

        TrackerWrapper.getInstance().taskBeginCallBack();
        IAsnGetPtn79InterfaceResInfoTaskExtPoint extPoint = ((IAsnGetPtn79InterfaceResInfoTaskExtPoint) ExtendPointServiceMgr
                .getInstance().getExtendPoitService(IAsnGetPtn79InterfaceResInfoTaskExtPoint.class));
        if (null != extPoint)
        {
            extPoint.filterPtnInterfaceResourceInfo(req, resp, task);
        }
        else
        {
            logger.info("getPtnInterfaceResourceTableForClient extPoint is null.");
        }

        // 下层返回码错误,需要上报消息
        if (resp.result.retCode != null)
        {
            TrackerWrapper.getInstance().taskEndCallBack(resp.result.retCode.intValue());
        }

        logger.debug("filterPtnInterfaceResourceTableForClient end.");
    }

    /**
     * Creates a VE group through QAsnCreateVeGroupInfoTask and always reports resp.result.result,
     * with no null check.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545790)
    public void createVeGroupInfoTask(QAsnCreateGveGroupReq req, QAsnCreateGveGroupRsp resp, Task task)
    {
        logger.debug("CreateVeGroupInfoTask begin.");

        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnCreateVeGroupInfoTask().execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);

        logger.debug("CreateVeGroupInfoTask end.");
    }

    /**
     * Deletes a VE group through QAsnDeleteVeGroupTask and reports resp.result.result
     * unconditionally.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545791)
    public void deleteVeGroupInfoTask(QAsnDeleteGveGroupReq req, QAsnDeleteGveGroupRsp resp, Task task)
    {
        logger.debug("DeleteVeGroupInfoTask begin.");

        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnDeleteVeGroupTask().execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);

        logger.debug("DeleteVeGroupInfoTask end.");
    }

    /**
     * Starts a TD measurement through QAsnStartTDMeasureTask; the end log prints the whole
     * response as well as the request logged at the start.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545636)
    public void startTDMeasureTask(QAsnStartTDMeasureReq req, QAsnStartTDMeasureRsp rsp, Task task)
    {
        logger.debug("startTDMeasureTask() begin, QAsnStartTDMeasureReq = {}", req);

        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnStartTDMeasureTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);

        logger.debug("startTDMeasureTask() end, QAsnStartTDMeasureRsp = {}", rsp);
    }

    /**
     * Reads TD measurement results through QAsnQueryTDMeasureResultTask. Its begin log labels the
     * request with the QAsnStartTDMeasureReq name although the parameter is
     * QAsnQueryTDMeasureResultReq.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545637)
    public void queryTDMeasureResultTask(QAsnQueryTDMeasureResultReq req, QAsnQueryTDMeasureResultRsp rsp, Task task)
    {
        logger.debug("queryTDMeasureResultTask() begin, QAsnStartTDMeasureReq = {}", req);

        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnQueryTDMeasureResultTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);

        logger.debug("queryTDMeasureResultTask() end, QAsnQueryTDMeasureResultRsp = {}", rsp);
    }

    /**
     * Chooses the FlexE configuration task by the JVM system property appName. Both branches take
     * the same request and QAsnErrInfoReturn response and report resp.result directly to the
     * tracker.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545961)
    public void configFlexELogicPortTask(QAsnConfigPhyFlexEReq req, QAsnErrInfoReturn resp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The literal comes first, so an unset appName makes getProperty return null and equals
        // return false. That case, like any value other than nemgr_v8ptn, takes the else branch
        // with QAsnConfigFlexELogicPortTask.
        if ("nemgr_v8ptn".equals(System.getProperty("appName")))
        {
            logger.debug("ConfigFlexEServicePortTask for v8ptn begin.");
            new QAsnConfigFlexEServicePortTask().execute(req, resp, task);
            TrackerWrapper.getInstance().taskEndCallBack(resp.result);
            logger.debug("ConfigFlexEServicePortTask for v8ptn end.");
        }
        else
        {
            logger.debug("ConfigFlexELogicPortTask begin.");
            new QAsnConfigFlexELogicPortTask().execute(req, resp, task);
            TrackerWrapper.getInstance().taskEndCallBack(resp.result);
            logger.debug("ConfigFlexELogicPortTask end.");
        }
    }

    /**
     * Gets CPOS interface detail through AsnEmlNeIfGetCposDetailTask, with no debug logging. The
     * tracker end callback runs only when poiTotalErrCode is non-null.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 49771)
    public void queryNeIfGetCposDetailTaskForClient(AsnEmlRouterNeIfGetDetailDefaultReq req,
            AsnEmlNeIfGetCposDetailRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new AsnEmlNeIfGetCposDetailTask().execute(req, rsp, task);

        if (rsp.oResult.poiTotalErrCode != null)
        {
            TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.poiTotalErrCode.intValue());
        }

    }

    /**
     * Modifies an inventory interface's info parameters through AsnResModifyInfoParaTask,
     * reporting poiTotalErrCode only when the task set it.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 48770)
    public void modifyInventoryInterfaceMemo(AsnResModifyInfoParaReq req, AsnResModifyInfoParaRsp rsp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        new AsnResModifyInfoParaTask().execute(req, rsp, task);

        if (rsp.oResult.poiTotalErrCode != null)
        {
            TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.poiTotalErrCode.intValue());
        }
    }

}
