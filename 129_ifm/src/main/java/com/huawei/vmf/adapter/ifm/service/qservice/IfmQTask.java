/*
 * Maps port and interface commands from task manager 5 onto handler methods. Each @TaskDes
 * annotation ties a command code to one public method, which receives the decoded request, a
 * response to fill and the Task context. Nearly every handler runs the same sequence: log the
 * request, call TrackerWrapper.taskBeginCallBack, run a task object against req and resp, then
 * pass a result code read back from resp to taskEndCallBack, so that code is only read after the
 * task returns. A few handlers add their own logic: LAG ID bookkeeping after port creation,
 * name-to-FDN and FDN-to-name translation, pruning of unknown ports before a status query, a
 * sender-based choice of detail task, and a linkage step after a detail update. Optional behaviour
 * is switched by looking up extension point services through ExtendPointServiceMgr, where a null
 * service selects the built-in path.
 */
package com.huawei.vmf.adapter.ifm.service.qservice;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_interface_model.QAsnNEAndPortString;
import com.huawei.network.qasn.m_q_interface_model.QAsnPortIndexAndString;
import com.huawei.network.qasn.m_q_interface_model.QAsnPortResultRsp;
import com.huawei.network.qasn.m_q_interface_op.QAsnAddAggrPortMemberReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnCreatePortReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnDeletePortReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetAggrIfByMebIfReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetAggrIfByMebIfRsp;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnGetAggrPortReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetAggrPortRsp;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetAllBridgesByNeIDReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetAllBridgesByNeIDRsp;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetIfBindSrvReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetIfBindSrvRsp;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetIfIndexByFDNReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetIfIndexByFDNRsp;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetL3VERelationByEthTrunkReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetL3VERelationByEthTrunkRsp;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetL3VERelationByL2VEReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetL3VERelationByL2VERsp;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetLoopBackIfReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetLoopBackIfRsp;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetNull0IfReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetNull0IfRsp;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetPortByIPAddrReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetPortByIPAddrRsp;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetPortFdnByResourceReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetPortFdnByResourceRsp;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetPortIndexByStringReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetPortIndexByStringRsp;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetPortStringInfoReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetPortStringInfoRsp;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetVERelationReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetVERelationRsp;
import com.huawei.network.qasn.m_q_interface_op.QAsnQueryL3VEIfByVlanAggIfReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnQueryL3VEIfByVlanAggIfRsp;
import com.huawei.network.qasn.m_q_interface_op.QAsnQueryVlanAggIfReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnQueryVlanAggIfRsp;
import com.huawei.network.qasn.m_q_interface_op.QAsnSetIfStatisticReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnSetIfStatisticRsp;
import com.huawei.network.qasn.m_q_interface_op.QAsnSetPortDetailInfoReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnSetPortDetailInfoRsp;
import com.huawei.network.qasn.m_q_interface_op.QAsnSetPortStatusReq;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortResult;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortResultList;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetAggrPortMemberReq;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetAggrPortMemberRsp;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortDetailInfoReq;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortDetailInfoRsp;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortStatusReq;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortStatusRsp;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_op.QAsnGetSubInterfaceReq;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_op.QAsnGetSubInterfaceRsp;
import com.huawei.network.qasn.m_q_inventory_port.QAsnGetPortIpAndDescReq;
import com.huawei.network.qasn.m_q_inventory_port.QAsnGetPortIpAndDescRsp;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnGetTPNameReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnGetTPNameRsp;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnCreateCTPInfoReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnCreateCTPInfoRsp;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnDeleteCTPInfoReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnDeleteCTPInfoRsp;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnDeleteCtpReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnDeleteCtpRsp;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnGetCesFreeBoardMapReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnGetCesFreeBoardMapRsp;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnModifyCTPInfoReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnModifyCTPInfoRsp;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnVerifyPortVlanIDReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnVerifyPortVlanIDRsp;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetPortStatusFromDevReq;
import com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnGetPortStatusFromDevRsp;
import com.huawei.network.qasn.m_q_ip_link_op.QAsnGetIPDeviceReqList;
import com.huawei.network.qasn.m_q_ip_link_op.QAsnGetIPDeviceRspList;
import com.huawei.network.qasn.m_q_ip_link_op.QAsnGetIPInterfaceReq;
import com.huawei.network.qasn.m_q_ip_link_op.QAsnGetIPInterfaceRsp;
import com.huawei.network.qasn.m_q_ip_nemgr_sptn_op.QAsnGetPortVlanInfoReq;
import com.huawei.network.qasn.m_q_ip_nemgr_sptn_op.QAsnGetPortVlanInfoRsp;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnCreateSrvLinkReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnCreateSrvLinkRsp;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnCreateTrafficDescriptorReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnCreateTrafficDescriptorRsp;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnDelTrafficDescriptorReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnDelTrafficDescriptorRsp;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnGetAlarmCtpReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnGetAlarmCtpRsp;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnGetAllTrafficDescriptorIDReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnGetAllTrafficDescriptorIDRsp;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnGetAllTrafficDescriptorReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnGetAllTrafficDescriptorRsp;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnGetTrafficDescriptorListReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnGetTrafficDescriptorListRsp;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnModifySrvLinkQosPolicyReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnModifySrvLinkQosPolicyRsp;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnModifySrvLinkReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnModifySrvLinkRsp;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnGetIfLstByDevIDAndAbstractTypeReq;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnGetIfLstByDevIDAndAbstractTypeRsp;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnGetIfPrimaryIPLstByDevIDReq;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnGetIfPrimaryIPLstByDevIDRsp;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnGetIfPrimaryIPv6LstByDevIDRsp;
import com.huawei.network.qasn.m_q_ip_slice_op.QAsnCreateChannelSapReq;
import com.huawei.network.qasn.m_q_ip_slice_op.QAsnCreateChannelSapRsp;
import com.huawei.network.qasn.m_q_ip_slice_op.QAsnModifyChannelSapReq;
import com.huawei.network.qasn.m_q_ip_slice_op.QAsnModifyChannelSapRsp;
import com.huawei.network.qasn.m_q_ip_slice_op.QAsnModifyNeSliceReq;
import com.huawei.network.qasn.m_q_ip_slice_op.QAsnModifyNeSliceRsp;
import com.huawei.network.qasn.m_q_ip_slice_op.QAsnQryCtpBandwidthReq;
import com.huawei.network.qasn.m_q_ip_slice_op.QAsnQryCtpBandwidthRsp;
import com.huawei.network.qasn.m_q_ip_slice_op.QAsnQuerySlicePortByNeIDReq;
import com.huawei.network.qasn.m_q_ip_slice_op.QAsnQuerySlicePortByNeIDRsp;
import com.huawei.network.qasn.m_q_ip_slice_op.QAsnSetSliceCtpReq;
import com.huawei.network.qasn.m_q_ip_slice_op.QAsnSetSliceCtpRsp;
import com.huawei.network.qasn.m_q_ipbase.QAsnQryRunStatusReq;
import com.huawei.network.qasn.m_q_ipbase.QAsnQryRunStatusRsp;
import com.huawei.network.qasn.m_q_pms_oam.QAsnGetMainIFInfobyIFReq;
import com.huawei.network.qasn.m_q_pms_oam.QAsnGetMainIFbyIFRsp;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.task.ILagIDMgrExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnAggrPortMemberTaskExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnGetPortDetailInfoFor98VRPTaskExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnSetPortDetailInfoTaskFor98VRPExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IInterfaceUtilExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IInterfaceUtilExtPointBatch;
import com.huawei.vmf.adapter.framework.task.IQTask;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.fdn.LagFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Lag;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.ifm.business.task.GetAllBridgesByNEIDTask;
import com.huawei.vmf.adapter.ifm.business.task.GetPortStatusFromDevTask;
import com.huawei.vmf.adapter.ifm.business.task.QAsnGetAlarmCtpTask;
import com.huawei.vmf.adapter.ifm.business.task.QAsnGetIfBindSrvTask;
import com.huawei.vmf.adapter.ifm.business.task.QAsnGetL3VEIfByVlanAggIfTask;
import com.huawei.vmf.adapter.ifm.business.task.QAsnGetL3VERelationByEthTrunkTask;
import com.huawei.vmf.adapter.ifm.business.task.QAsnGetL3VERelationByL2VETask;
import com.huawei.vmf.adapter.ifm.business.task.QGetIfLstByDevIDAndAbstractTypeTask;
import com.huawei.vmf.adapter.ifm.business.task.QGetIfPrimaryIPLstByDevIDTask;
import com.huawei.vmf.adapter.ifm.business.task.QGetIfPrimaryIPv6LstByDevIDTask;
import com.huawei.vmf.adapter.ifm.business.task.QQueryCesFreeBoardMapTask;
import com.huawei.vmf.adapter.ifm.business.task.atm.QAsnCreateSrvLinkTask;
import com.huawei.vmf.adapter.ifm.business.task.atm.QAsnCreateTrafficDescTask;
import com.huawei.vmf.adapter.ifm.business.task.atm.QAsnDeleteSrvLinkTask;
import com.huawei.vmf.adapter.ifm.business.task.atm.QAsnDeleteTrafficDescTask;
import com.huawei.vmf.adapter.ifm.business.task.atm.QAsnGetAllTrafficDescIDTask;
import com.huawei.vmf.adapter.ifm.business.task.atm.QAsnGetAllTrafficDescTask;
import com.huawei.vmf.adapter.ifm.business.task.atm.QAsnGetSingleTrafficDescTask;
import com.huawei.vmf.adapter.ifm.business.task.atm.QAsnModifySrvLinkQosPolicyTask;
import com.huawei.vmf.adapter.ifm.business.task.atm.QAsnModifySrvLinkTask;
import com.huawei.vmf.adapter.ifm.business.task.flexe.QAsnModifyNeSliceTask;
import com.huawei.vmf.adapter.ifm.business.task.flexe.QAsnQuerySlicePortByNeIDTask;
import com.huawei.vmf.adapter.ifm.business.task.flexe.QAsnSetSliceCtpTask;
import com.huawei.vmf.adapter.ifm.business.task.ftask.QAsnGetPortDetailInfoTask;
import com.huawei.vmf.adapter.ifm.business.task.ftask.QAsnGetPortIPAndDescTask;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnAPITest;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnAddAggrPortMemberTask;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnCreateCTPInfoTask;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnCreateChannelSapTask;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnCreatePortTask;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnDeleteCTPInfoTask;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnDeleteCtpTask;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnDeletePortTask;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnGetAggrIfByMebIfTask;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnGetAggrPortMemberTask;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnGetAggrPortTask;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnGetIPDeviceTask;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnGetIPInterfaceTask;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnGetIfIndexByFDNTask;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnGetInterfaceStatisticCfgTask;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnGetLoopBackIfTask;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnGetMainIFInfoByIFTask;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnGetNull0IfTask;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnGetPortByIPAddrTask;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnGetPortDCNStatTask;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnGetPortDetailInfoTaskVRP;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnGetPortFDNByResourceTask;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnGetPortStatusTask;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnGetPortVlanInfoTask;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnGetSubInterfaceTask;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnGetTPNameTask;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnGetVERelationTask;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnGetVlanIfMember;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnModifyCTPInfoTask;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnModifyChannelSapTask;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnQryCtpBandwidthTask;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnQryRunStatusTask;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnQueryVlanAggIfTask;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnSetIfStatisticTask;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnSetInterfaceStatisticCfgTask;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnSetPortDCNStatTask;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnSetPortDetailInfoTask;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnSetPortStatusTask;
import com.huawei.vmf.adapter.ifm.business.task.qtask.QAsnVerifyPortVlanIDTask;
import com.huawei.vmf.adapter.ifm.common.Utils;
import com.huawei.vmf.adapter.ifm.model.asn.QAsnGetInterfaceStatisticCfgReq;
import com.huawei.vmf.adapter.ifm.model.asn.QAsnGetInterfaceStatisticCfgRsp;
import com.huawei.vmf.adapter.ifm.model.asn.QAsnSetInterfaceStatisticCfgReq;
import com.huawei.vmf.adapter.ifm.model.asn.QAsnSetInterfaceStatisticCfgRsp;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 端口相关的任务处理
 *
 */
public class IfmQTask
{
    /**
     * One static logger serves every handler. Apart from it the class holds only constants, so
     * handlers share no state through the instance and each call builds its own task object.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(IfmQTask.class);

    // QAsnVerifyPortVlanIDReq 获取端口ID和服务VLAN关联时的判断
    private static final int QCMD_QASN_VERIFY_PORT_VLAN_ID = 11536787;

    // **************************************************************************
    // port 操作处理函数
    // **************************************************************************

    /**
     * 聚合端口类型
     *
     */
    private static final int LAG_PORT_TYPE = 0x00010003;

    // **************************************************************************
    // 端口的操作处理函数
    // **************************************************************************

    /**
     * 增加聚合组中的成员
     *
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535942, cmdForServer = 1)
    public void addAggrPortMember(QAsnAddAggrPortMemberReq req, QAsnPortResultRsp resp, Task task)
    {
        // The same QAsnAddAggrPortMemberTask class serves member addition, deletion and
        // modification; only the EOperationType given to its constructor differs, CREATE here. The
        // end callback reads resp.result.result, so the task must have filled that field before it
        // returns, or tracking records whatever value the response held beforehand.
        LOGGER.debug("addAggrPortMember() begin, QAsnAddAggrPortMemberReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnAddAggrPortMemberTask(EOperationType.CREATE).execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("addAggrPortMember() end");
    }

    /**
     * Handles CTP info creation by delegating entirely to QAsnCreateCTPInfoTask. The request is
     * logged, tracking is opened, the task fills resp, and tracking is closed with
     * resp.result.result as the outcome code.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535948, cmdForServer = 1)
    public void createCTPInfo(QAsnCreateCTPInfoReq req, QAsnCreateCTPInfoRsp resp, Task task)
    {
        LOGGER.debug("createCTPInfo() begin, QAsnCreateCTPInfoReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        // A new task instance is built per call, so no state carries over between requests.
        new QAsnCreateCTPInfoTask().execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("createCTPInfo() end");
    }

    /**
     * 创建端口
     *
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535937, cmdForServer = 1)
    public void createPort(QAsnCreatePortReq req, QAsnPortResultRsp resp, Task task)
    {
        // LAG ID bookkeeping happens only after the create task finishes, because it depends on
        // the per-port return codes the task writes into resp.portResultList.
        LOGGER.debug("createPort() begin, QAsnCreatePortReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The LAG ID manager is looked up before the task runs. When no such service is registered
        // the lookup yields null and all LAG ID bookkeeping below is skipped, leaving only the
        // plain create.
        ILagIDMgrExtPoint lagMgr = (ILagIDMgrExtPoint) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(ILagIDMgrExtPoint.class);
        new QAsnCreatePortTask().execute(req, resp, task);
        // Only requests whose portType equals LAG_PORT_TYPE (0x00010003, decimal 65539) touch LAG
        // ID state. Any other port type, or a missing manager, leaves it unchanged even when ports
        // were created.
        if (null != lagMgr && req.portType == LAG_PORT_TYPE)
        {
            LagFdnParser lagParser = new LagFdnParser();
            QAsnPortResultList portList = resp.portResultList;
            // Each entry in the result list is handled on its own, so one batch may mark some LAG
            // IDs in use and free others. The list is iterated as raw Objects and cast, so it must
            // hold only QAsnPortResult entries.
            for (Object object : portList)
            {
                QAsnPortResult port = (QAsnPortResult) object;
                // The port's resource ID is parsed back into a Lag model; its device ID and LAG ID
                // identify the slot to update in the manager.
                Lag lag = (Lag) lagParser.getIndexMo(port.portIndex);
                // A retCode of 0 means the port was created, so its LAG ID is marked in use; any
                // other code releases the ID so it can be handed out again. Example: a batch
                // returning codes 0 and 5 marks the first LAG ID in use and frees the second.
                if (port.result.retCode == 0)
                {
                    lagMgr.setLagIDInUse(lag.getDevID(), lag.getLagID());
                }
                else
                {
                    lagMgr.setLagIDFree(lag.getDevID(), lag.getLagID());
                }
            }
        }
        // Tracking is closed after the bookkeeping, so the tracked span also covers the LAG ID
        // updates.
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("createPort() end");
    }

    /**
     * 创建服务链路
     *
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535663, cmdForServer = 1)
    public void createSrvLink(QAsnCreateSrvLinkReq req, QAsnCreateSrvLinkRsp resp, Task task)
    {
        // Creates a service link through QAsnCreateSrvLinkTask; the outcome passed to tracking is
        // resp.result.result once the task has filled it.
        LOGGER.debug("createSrvLink() begin, QAsnCreateSrvLinkReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnCreateSrvLinkTask().execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("createSrvLink() end");
    }

    /**
     * 删除聚合组中的成员
     *
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535943, cmdForServer = 1)
    public void delAggrPortMember(QAsnAddAggrPortMemberReq req, QAsnPortResultRsp resp, Task task)
    {
        // Shares the add task and the add request type; passing EOperationType.DELETE selects
        // removal of members instead of adding them.
        LOGGER.debug("delAggrPortMember() begin, QAsnAddAggrPortMemberReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnAddAggrPortMemberTask(EOperationType.DELETE).execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("delAggrPortMember() end");
    }

    /**
     * Handles CTP info deletion by delegating to QAsnDeleteCTPInfoTask, with the usual begin and
     * end tracking around it.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535950, cmdForServer = 1)
    public void deleteCTPInfo(QAsnDeleteCTPInfoReq req, QAsnDeleteCTPInfoRsp resp, Task task)
    {
        LOGGER.debug("deleteCTPInfo() begin, QAsnDeleteCTPInfoReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnDeleteCTPInfoTask().execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("deleteCTPInfo() end");
    }

    /**
     * 删除端口
     *
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535939, cmdForServer = 1)
    public void deletePort(QAsnDeletePortReq req, QAsnPortResultRsp resp, Task task)
    {
        // Runs the delete task with no extra step around it; the per-port outcomes are whatever
        // QAsnDeletePortTask writes into resp.
        LOGGER.debug("deletePort() begin, QAsnDeletePortReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnDeletePortTask().execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("deletePort() end");
    }

    /**
     * 删除服务链路
     *
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535665, cmdForServer = 1)
    public void deleteSrvLink(QAsnCreateSrvLinkReq req, QAsnCreateSrvLinkRsp resp, Task task)
    {
        // Takes the same request and response types as createSrvLink; QAsnDeleteSrvLinkTask
        // decides from that request what to remove.
        LOGGER.debug("deleteSrvLink() begin, QAsnCreateSrvLinkReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnDeleteSrvLinkTask().execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("deleteSrvLink() end");
    }

    /**
     * 根据端口名称反向查询FDN
     *
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536119, cmdForServer = 1)
    public void queryFDNByPortName(QAsnGetPortIndexByStringReq req, QAsnGetPortIndexByStringRsp resp, Task task)
    {
        // Translates each (NE ID, port name) pair into a resource ID. Both paths add exactly one
        // response entry per request entry, in request order, so callers can match answers by
        // position.
        LOGGER.debug("getFDNByPortName() begin, QAsnGetPortIndexByStringReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The overall result starts at 0 and is only overwritten when a lookup misses on the
        // parser path, so an empty request list, or the extension point path, reports 0.
        resp.oResult.result = 0;
        // When the interface utility extension point is registered it owns the name-to-FDN
        // packing; otherwise names are resolved locally through InterfaceFdnParser.
        IInterfaceUtilExtPoint interfaceUtilExtPoint = (IInterfaceUtilExtPoint) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IInterfaceUtilExtPoint.class);
        if (null != interfaceUtilExtPoint)
        {
            for (Object obj : req.portStringList)
            {
                QAsnNEAndPortString port = (QAsnNEAndPortString) obj;
                QAsnPortIndexAndString portStr = new QAsnPortIndexAndString();
                // The extension point fills portStr itself, including index and per-entry result.
                // The outer result stays 0 on this path whatever the extension point reports for
                // each entry.
                interfaceUtilExtPoint.packFdnByIfName(port, portStr);
                // The original name bytes are echoed back after packing, overwriting anything the
                // extension point set in that field.
                portStr.portInfoStr = port.portInfoStr;
                resp.portInfoList.add(portStr);
            }
        }
        else
        {
            // One parser instance is reused for every entry in the loop.
            InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();
            for (Object obj : req.portStringList)
            {
                QAsnNEAndPortString port = (QAsnNEAndPortString) obj;
                QAsnPortIndexAndString portStr = new QAsnPortIndexAndString();
                // A temporary Interface model holding only device ID and name serves as the lookup
                // key for the parser.
                Interface mo = new Interface();
                mo.setDevID(port.neID);
                // portInfoStr arrives as bytes; StringUtil.globalString converts it to the String
                // form the model stores.
                mo.setIfName(StringUtil.globalString(port.portInfoStr));
                QAsnUniResID qAsnUniResID = interfaceFdnParser.getUniResID(mo);
                portStr.portIndex = qAsnUniResID;

                // A fresh per-entry result is created so each entry reports its own success or
                // failure independently of the others.
                portStr.poOperResult = new QAsnSingleReturn();
                // Logged at error level for every entry, whether or not the name was found.
                LOGGER.error("portStr.portIndex.strFDN={}", StringUtil.globalString(portStr.portIndex.strFDN));
                // ArrayUtils.isEmpty treats a null and a zero-length FDN array alike, and either
                // counts as no interface matching the name.
                if (ArrayUtils.isEmpty(portStr.portIndex.strFDN))
                {
                    // A miss marks only this entry failed and sets the overall result to a failure
                    // code, but the loop goes on, so the remaining names are still resolved.
                    // Several misses all set the same overall code.
                    portStr.poOperResult.isSuccess = false;
                    portStr.poOperResult.retCode = 1107499886;
                    resp.oResult.result = 1107499878;
                    LOGGER.error("getFDNByPortName() failed:{}", 1107499878);

                    // The miss is also recorded in the tracker's extended info under the entry's
                    // error code, with the empty FDN text followed by " MO_NOT_EXIST".
                    TrackerWrapper.getInstance().addErrorInfo2ExtInfo(1107499886,
                            StringUtil.globalString(portStr.portIndex.strFDN) + " MO_NOT_EXIST");
                }
                else
                {
                    // A found FDN marks the entry successful with return code 0; the overall
                    // result is left as it is, so an earlier miss still stands.
                    portStr.poOperResult.isSuccess = true;
                    portStr.poOperResult.retCode = 0;

                }
                // The request's name bytes are echoed back so each answer carries the name it was
                // resolved from.
                portStr.portInfoStr = port.portInfoStr;
                resp.portInfoList.add(portStr);
            }
        }
        // The end callback receives 0 unless at least one parser lookup missed. Example: three
        // names with the second unknown give entries success, failure, success and a nonzero
        // overall code.
        TrackerWrapper.getInstance().taskEndCallBack(resp.oResult.result);
        LOGGER.debug("getFDNByPortName() end");
    }

    /**
     * 根据端口FDN反向查询name
     *
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536123, cmdForServer = 1)
    public void queryPortNameByFDN(QAsnGetPortStringInfoReq req, QAsnGetPortStringInfoRsp resp, Task task)
    {
        // Performs the reverse lookup from resource IDs to names. Both helpers issue the end
        // callback themselves, so it is not called again here.
        LOGGER.debug("getPortNameByFDN begin.");
        TrackerWrapper.getInstance().taskBeginCallBack();

        // The parser is created up front because both branches need it.
        final InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();
        // The overall result is set to 0 before either helper runs; neither helper changes it, so
        // the end callback always reports 0 for this command.
        resp.oResult.result = 0;
        IInterfaceUtilExtPoint interfaceUtilExtPoint = (IInterfaceUtilExtPoint) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IInterfaceUtilExtPoint.class);

        // Without the interface utility extension point, each FDN is resolved singly in
        // processV8Router, and the method returns right after it.
        if (null == interfaceUtilExtPoint)
        {
            // V8
            processV8Router(req, resp, interfaceFdnParser);
            return;
        }

        // V8PTN查询接口上送多个接口FDN查询, 不是每一个都存在
        processV8ptn(req, resp, interfaceFdnParser, interfaceUtilExtPoint);

        // Only reached on the extension point path; the router path logs its own end message.
        LOGGER.debug("getPortNameByFDN end.");
    }

    /**
     * Resolves names in bulk. All FDNs are parsed to Interface models, handed as a set to the
     * batch extension point for name packing, then matched back by FDN string. FDNs with no
     * matching model are passed one by one to interfaceUtilExtPoint.packIfNameByFdn. Found entries
     * are added first in request order and unresolved ones after them, so response order can
     * differ from request order.
     */
    private void processV8ptn(QAsnGetPortStringInfoReq req, QAsnGetPortStringInfoRsp resp,
            InterfaceFdnParser interfaceFdnParser, IInterfaceUtilExtPoint interfaceUtilExtPoint)
    {
        // batch扩展点
        final IInterfaceUtilExtPointBatch interfaceUtilExtPointNew = (IInterfaceUtilExtPointBatch) ExtendPointServiceMgr
                .getInstance().getExtendPoitService(IInterfaceUtilExtPointBatch.class);

        // getIndexMos parses the whole request list in one call. Any FDN without a matching model
        // in the returned list is treated as missing by the lookup below.
        final List<Interface> ifms = interfaceFdnParser.getIndexMos(req.portIndexList);

        {
            // Copying into a HashSet collapses models that Interface.equals treats as equal, so
            // one interface is packed once even if requested twice.
            Set<Interface> indexes = new HashSet<>(ifms);
            // batch批量调用
            if (null != interfaceUtilExtPointNew)
            {
                // The return value is not used, so any packed names must come back through the
                // model objects held in the set, which the map below reads.
                interfaceUtilExtPointNew.packInterfaceNameForPTN2(indexes);
            }

            // 转换结果
            final Map<String, Interface> fdn2PackIfName = new HashMap<>();
            if (!CollectionUtils.isEmpty(indexes))
            {
                for (Interface ifm : indexes)
                {
                    fdn2PackIfName.put(ifm.getFdn(), ifm);
                }
            }

            // 如果获取不到接口, 则交给扩展点重新获取
            final Collection<QAsnUniResID> nonExists = new ArrayList<>(req.portIndexList.size());
            // Walks the original request so every resource ID, duplicates included, gets its own
            // response entry.
            for (Object obj : req.portIndexList)
            {
                QAsnUniResID resId = (QAsnUniResID) obj;
                QAsnPortIndexAndString portStr = new QAsnPortIndexAndString();
                // The lookup key is the FDN bytes decoded as UTF-8; a key that differs in any
                // character from the string getFdn returns counts as missing.
                Interface ifm = fdn2PackIfName.get(new String(resId.strFDN, StandardCharsets.UTF_8));
                if (null == ifm)
                {
                    // A missing FDN is deferred rather than failed, so the extension point can
                    // still try to resolve it below.
                    nonExists.add(resId);
                    continue;
                }

                // 优先使用打包后的接口名称
                final String ifName = null == ifm.getPackIfName() ? ifm.getIfName() : ifm.getPackIfName();
                // The chosen name is encoded as UTF-8, the same charset used to decode the FDN
                // keys above.
                portStr.portInfoStr = ifName.getBytes(StandardCharsets.UTF_8);
                // The request's own resource ID object is reused as the entry index rather than a
                // copy built from the model.
                portStr.portIndex = resId;
                portStr.poOperResult = new QAsnSingleReturn();
                portStr.poOperResult.isSuccess = true;
                portStr.poOperResult.retCode = 0;
                resp.portStringList.add(portStr);
            }

            // The deferred IDs are resolved after all found entries, with one extension call each;
            // the extension fills the entry's name, index and per-entry result.
            if (!CollectionUtils.isEmpty(nonExists))
            {
                for (QAsnUniResID resId : nonExists)
                {
                    QAsnPortIndexAndString portStr = new QAsnPortIndexAndString();
                    interfaceUtilExtPoint.packIfNameByFdn(resId, portStr);
                    resp.portStringList.add(portStr);
                }
            }
        }
        // The outer result is never changed on this path, so the end callback receives the 0 set
        // by the caller.
        TrackerWrapper.getInstance().taskEndCallBack(resp.oResult.result);
    }

    /**
     * Resolves each resource ID on its own through the parser and keeps request order. An empty
     * name marks that entry failed, but the overall result stays at the 0 set by the caller.
     */
    private void processV8Router(QAsnGetPortStringInfoReq req, QAsnGetPortStringInfoRsp resp,
            InterfaceFdnParser interfaceFdnParser)
    {
        for (Object obj : req.portIndexList)
        {
            QAsnUniResID fdn = (QAsnUniResID) obj;
            QAsnPortIndexAndString portStr = new QAsnPortIndexAndString();
            // getIndexMo must return a non-null model with a non-null name here, since getIfName
            // is read without a check.
            Interface mo = interfaceFdnParser.getIndexMo(fdn);
            portStr.portIndex = fdn;

            // The name is copied into the entry before the check, so a failed entry carries an
            // empty name rather than none.
            portStr.portInfoStr = StringUtil.globalByte(mo.getIfName());
            portStr.poOperResult = new QAsnSingleReturn();
            // An empty name is the signal that the FDN matched no interface.
            if (mo.getIfName().isEmpty())
            {
                portStr.poOperResult.isSuccess = false;
                portStr.poOperResult.retCode = 1107499886;

                // With the name empty, the tracker text is only the " MO_NOT_EXIST" suffix.
                TrackerWrapper.getInstance().addErrorInfo2ExtInfo(1107499886,
                        mo.getIfName() + " MO_NOT_EXIST");
            }
            else
            {
                // A non-empty name marks the entry successful with return code 0.
                portStr.poOperResult.isSuccess = true;
                portStr.poOperResult.retCode = 0;

            }
            resp.portStringList.add(portStr);
        }
        // Tracking is closed here because the caller returns straight after this helper.
        TrackerWrapper.getInstance().taskEndCallBack(resp.oResult.result);
        LOGGER.debug("getPortNameByFDN end.");
    }

    /**
     * 根据端口FDN反向查询ifIndex
     *
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536997, cmdForServer = 1)
    public void queryIfIndexByFDN(QAsnGetIfIndexByFDNReq req, QAsnGetIfIndexByFDNRsp rsp, Task task)
    {
        // Delegates to QAsnGetIfIndexByFDNTask; the outcome code comes from rsp.errMsg.result, not
        // the result field most handlers read.
        LOGGER.debug("getIfIndexByFDN() begin, QAsnGetIfIndexByFDNReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnGetIfIndexByFDNTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.errMsg.result);
        LOGGER.debug("getIfIndexByFDN() end");
    }

    /**
     * 修改聚合组中的成员
     *
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535944, cmdForServer = 1)
    public void modAggrPortMember(QAsnAddAggrPortMemberReq req, QAsnPortResultRsp resp, Task task)
    {
        // Shares the add task and request type; EOperationType.MODIFY selects changing existing
        // members.
        LOGGER.debug("modAggrPortMember() begin, QAsnAddAggrPortMemberReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnAddAggrPortMemberTask(EOperationType.MODIFY).execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("modAggrPortMember() end");
    }

    /**
     * Handles CTP info modification by delegating to QAsnModifyCTPInfoTask, closing tracking with
     * resp.result.result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535949, cmdForServer = 1)
    public void modifyCTPInfo(QAsnModifyCTPInfoReq req, QAsnModifyCTPInfoRsp resp, Task task)
    {
        LOGGER.debug("modifyCTPInfo() begin, QAsnModifyCTPInfoReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnModifyCTPInfoTask().execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("modifyCTPInfo() end");
    }

    /**
     * 修改服务链路
     *
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535664, cmdForServer = 1)
    public void modifySrvLink(QAsnModifySrvLinkReq req, QAsnModifySrvLinkRsp resp, Task task)
    {
        // Delegates the link change to QAsnModifySrvLinkTask; only resp.result.result is reported
        // to tracking.
        LOGGER.debug("modifySrvLink() begin, QAsnModifySrvLinkReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnModifySrvLinkTask().execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("modifySrvLink() end");
    }

    /**
     * 修改服务链路QOS策略
     *
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535681, cmdForServer = 1)
    public void modifySrvLinkQos(QAsnModifySrvLinkQosPolicyReq req, QAsnModifySrvLinkQosPolicyRsp resp, Task task)
    {

        // Logs at info rather than debug level, so these lines appear under a default info log
        // configuration.
        LOGGER.info("modifySrvLinkQos() begin, QAsnModifySrvLinkQosPolicyReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Delegates the QoS policy change to QAsnModifySrvLinkQosPolicyTask; the outcome code is
        // resp.result.result.
        new QAsnModifySrvLinkQosPolicyTask().execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.info("createSrvLink() end");
    }

    /**
     * 查询板卡槽位可用CES资源
     *
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536088, cmdForServer = 1)
    public void queryCesFreeBoardMapRes(QAsnGetCesFreeBoardMapReq req, QAsnGetCesFreeBoardMapRsp rsp, Task task)
    {
        // Queries free CES resources per board slot through QQueryCesFreeBoardMapTask.
        LOGGER.debug("queryCesFreeBoardMapRes() begin, QAsnGetCesFreeBoardMapReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The task is held through the IQTask interface with its request and response types fixed,
        // so only execute is reachable from here.
        IQTask<QAsnGetCesFreeBoardMapReq, QAsnGetCesFreeBoardMapRsp> queryCesFreeBoardMapTask = new QQueryCesFreeBoardMapTask();
        queryCesFreeBoardMapTask.execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
        LOGGER.debug("queryCesFreeBoardMapRes() end");
    }

    /**
     * 获取接口的详细信息
     *
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535935, cmdForServer = 1)
    public void queryDetailInfo(QAsnGetPortDetailInfoReq req, QAsnGetPortDetailInfoRsp resp, Task task)
    {
        // Chooses between the generic and the VRP detail task from the extension point's presence
        // and the sender's process ID.
        LOGGER.debug("queryDetailInfo() begin, QAsnGetPortDetailInfoReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        // Only whether the service exists matters; it is never called here, it just enables the
        // sender-based choice below.
        Object getPortDetailInfoTaskForVRP = ExtendPointServiceMgr.getInstance().getExtendPoitService(
                IQAsnGetPortDetailInfoFor98VRPTaskExtPoint.class);
        // With no extension point registered every request runs the generic task regardless of
        // sender. With it registered, a request from process 2000, for example, runs
        // QAsnGetPortDetailInfoTaskVRP.
        if (null != getPortDetailInfoTaskForVRP)
        {

            // 来自这两个进程的请求走通用查询, 其余走VRP查询
            if ((960 == task.getMsg().mheader.senderProcID)
                    || (1024 == task.getMsg().mheader.senderProcID))
            {
                // Both detail tasks receive req and resp in the constructor as well as in execute.
                new QAsnGetPortDetailInfoTask(req, resp).execute(req, resp, task);
            }
            else
            {
                new QAsnGetPortDetailInfoTaskVRP(req, resp).execute(req, resp, task);
            }
        }
        else
        {
            new QAsnGetPortDetailInfoTask(req, resp).execute(req, resp, task);
        }
        // The outcome is read from resp.result.retCode, a different field from most handlers.
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.retCode);
        LOGGER.debug("QAsnGetPortDetailInfoReq() end");
    }

    /**
     * 查询接口DCN状态
     *
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11546121, cmdForServer = 1)
    public void queryPortDCNStat(QAsnGetPortDetailInfoReq req, QAsnGetPortDetailInfoRsp resp, Task task)
    {
        // Runs the DCN status task with no tracker begin or end callbacks; only the debug logs
        // bracket it.
        LOGGER.debug("QAsnGetPortDCNStatTask start!");
        new QAsnGetPortDCNStatTask().execute(req, resp, task);
        LOGGER.debug("QAsnGetPortDCNStatTask end!");
    }

    /**
     * Lists all bridges for a device ID by delegating to GetAllBridgesByNEIDTask; the outcome code
     * is rsp.result.result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537458, cmdForServer = 1)
    public void queryAllBridgesByNEID(QAsnGetAllBridgesByNeIDReq req, QAsnGetAllBridgesByNeIDRsp rsp, Task task)
    {
        LOGGER.debug("getAllBridgesByNEID() begin, QAsnGetAllBridgesByNeIDReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new GetAllBridgesByNEIDTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
        LOGGER.debug("getAllBridgesByNEID() end");
    }

    /**
     * Queries VLAN aggregation interfaces; the task receives req and resp in its constructor as
     * well as in execute.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537066, cmdForServer = 1)
    public void queryVlanAggIf(QAsnQueryVlanAggIfReq req, QAsnQueryVlanAggIfRsp resp, Task task)
    {
        LOGGER.debug("queryVlanAggIf() begin, QAsnQueryVlanAggIfReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnQueryVlanAggIfTask(req, resp).execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("queryVlanAggIf() end");

    }

    /**
     * Queries VE relations through QAsnGetVERelationTask, reporting resp.result.result to
     * tracking.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537009, cmdForServer = 1)
    public void queryVERelation(QAsnGetVERelationReq req, QAsnGetVERelationRsp resp, Task task)
    {
        LOGGER.debug("getVERelation() begin, QAsnGetVERelationReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnGetVERelationTask(req, resp).execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("getVERelation() end");

    }

    /**
     * Uses executeTask rather than execute, passing the Task context along with the request and
     * response.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11538042, cmdForServer = 1)
    public void queryL3VERelationByL2VE(QAsnGetL3VERelationByL2VEReq req, QAsnGetL3VERelationByL2VERsp rsp, Task task)
    {
        LOGGER.debug("queryL3VERelationByL2VE() begin, QAsnGetL3VERelationByL2VEReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnGetL3VERelationByL2VETask().executeTask(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
        LOGGER.debug("queryL3VERelationByL2VE() end");
    }

    /**
     * Finds L3 VE relations for an Eth-Trunk and reports rsp.result.result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11538043, cmdForServer = 1)
    public void queryL3VERelationByEthTrunk(QAsnGetL3VERelationByEthTrunkReq req, QAsnGetL3VERelationByEthTrunkRsp rsp,
            Task task)
    {
        LOGGER.debug("queryL3VERelationByEthTrunk() begin, QAsnGetL3VERelationByEthTrunkReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        // executeTask receives only req and rsp here, so this task runs without access to the Task
        // context.
        new QAsnGetL3VERelationByEthTrunkTask().executeTask(req, rsp);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
        LOGGER.debug("queryL3VERelationByEthTrunk() end");
    }

    /**
     * Lists interfaces of a device filtered by abstract type through
     * QGetIfLstByDevIDAndAbstractTypeTask.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536363, cmdForServer = 1)
    public void queryIfLstByDevIDAndAbstractType(QAsnGetIfLstByDevIDAndAbstractTypeReq req,
            QAsnGetIfLstByDevIDAndAbstractTypeRsp resp, Task task)
    {
        LOGGER.debug("queryIfLstByDevIDAndAbstractType() begin, QAsnGetIfLstByDevIDAndAbstractTypeReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        // 执行查询接口列表的task
        new QGetIfLstByDevIDAndAbstractTypeTask().execute(req, resp, task);

        // The end callback is given null instead of a code read from resp.
        TrackerWrapper.getInstance().taskEndCallBack(null);
        LOGGER.debug("queryIfLstByDevIDAndAbstractType() end");
    }

    /**
     * Lists primary IPv4 addresses of a device's interfaces through QGetIfPrimaryIPLstByDevIDTask.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536364, cmdForServer = 1)
    public void queryIIfPrimaryIPLstByDevID(QAsnGetIfPrimaryIPLstByDevIDReq req,
            QAsnGetIfPrimaryIPLstByDevIDRsp resp, Task task)
    {
        LOGGER.debug("queryIIfPrimaryIPLstByDevID() begin, QAsnGetIfPrimaryIPLstByDevIDReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QGetIfPrimaryIPLstByDevIDTask(req, resp).execute(req, resp, task);
        // As with the interface list query, the end callback is given null rather than a response
        // code.
        TrackerWrapper.getInstance().taskEndCallBack(null);
        LOGGER.debug("queryIIfPrimaryIPLstByDevID() end");
    }

    /**
     * Takes the same request type as the IPv4 variant but its own response type.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537136, cmdForServer = 1)
    public void queryIIfPrimaryIPv6LstByDevID(QAsnGetIfPrimaryIPLstByDevIDReq req,
            QAsnGetIfPrimaryIPv6LstByDevIDRsp resp, Task task)
    {
        LOGGER.debug("queryIIfPrimaryIPv6LstByDevID() begin, QAsnGetIfPrimaryIPv6LstByDevIDReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QGetIfPrimaryIPv6LstByDevIDTask(req, resp).execute(req, resp, task);
        // Unlike the IPv4 variant, passes resp.oRetErrorCode.retCode to the end callback.
        TrackerWrapper.getInstance().taskEndCallBack(resp.oRetErrorCode.retCode);
        LOGGER.debug("queryIIfPrimaryIPv6LstByDevID() end");
    }

    /**
     * Queries IP device records in a list request through QAsnGetIPDeviceTask.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536106, cmdForServer = 1)
    public void queryIPDevice(QAsnGetIPDeviceReqList req, QAsnGetIPDeviceRspList resp, Task task)
    {
        LOGGER.debug("queryIPDevice() begin, QAsnGetIPDeviceReqList = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnGetIPDeviceTask(req, resp).execute(req, resp, task);
        // The end callback is given the whole response with the field path "result.retCode"
        // instead of an extracted value.
        TrackerWrapper.getInstance().taskEndCallBack(resp, "result.retCode");
        LOGGER.debug("queryIPDevice() end");
    }

    /**
     * Queries IP interface data through QAsnGetIPInterfaceTask and reports resp.result.retCode.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536105, cmdForServer = 1)
    public void queryIPInterface(QAsnGetIPInterfaceReq req, QAsnGetIPInterfaceRsp resp, Task task)
    {
        LOGGER.debug("queryIPInterface() begin, QAsnGetIPInterfaceReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnGetIPInterfaceTask(req, resp).execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.retCode);
        LOGGER.debug("queryIPInterface() end");
    }

    /**
     * Queries loopback interfaces; the outcome code is rsp.oResult.result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536537, cmdForServer = 1)
    public void queryLoopBackIf(QAsnGetLoopBackIfReq req, QAsnGetLoopBackIfRsp rsp, Task task)
    {
        LOGGER.debug("queryLoopBackIf() begin, QAsnGetLoopBackIfReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnGetLoopBackIfTask(req, rsp).execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
        LOGGER.debug("queryLoopBackIf() end");
    }

    /**
     * Queries Null0 interfaces; the outcome code is rsp.oResult.result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536544, cmdForServer = 1)
    public void queryNull0Interface(QAsnGetNull0IfReq req, QAsnGetNull0IfRsp rsp, Task task)
    {
        LOGGER.debug("queryNull0Interface() begin, QAsnGetNull0IfReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnGetNull0IfTask(req, rsp).execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
        LOGGER.debug("queryNull0Interface() end");
    }

    /**
     * Looks up ports by IP address through QAsnGetPortByIPAddrTask, reporting resp.result.retCode.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535947, cmdForServer = 1)
    public void queryPortByIP(QAsnGetPortByIPAddrReq req, QAsnGetPortByIPAddrRsp resp, Task task)
    {
        LOGGER.debug("queryPortByIP() begin, QAsnGetPortByIPAddrReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnGetPortByIPAddrTask(req, resp).execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.retCode);
        LOGGER.debug("queryPortByIP() end");
    }

    /**
     * Fetches port IP addresses and descriptions through QAsnGetPortIPAndDescTask; the outcome
     * code is resp.result.retCode.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536093, cmdForServer = 1)
    public void queryPortIPandDescr(QAsnGetPortIpAndDescReq req, QAsnGetPortIpAndDescRsp resp, Task task)
    {

        LOGGER.debug("queryPortIPandDescr() begin, QAsnGetPortIpAndDescReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnGetPortIPAndDescTask(req, resp).execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.retCode);
        LOGGER.debug("queryPortIPandDescr() end");

    }

    /**
     * Filters the request before querying: any resource ID that does not parse to an interface
     * with a non-empty name is removed from req.portIndexList in place, so the status task and the
     * caller both see the shortened list.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535936, cmdForServer = 1)
    public void queryPortStatus(QAsnGetPortStatusReq req, QAsnGetPortStatusRsp resp, Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        // An explicit Iterator is used because it.remove() allows deleting from the list during
        // the walk without a ConcurrentModificationException.
        Iterator<QAsnUniResID> it = req.portIndexList.iterator();
        InterfaceFdnParser parser = new InterfaceFdnParser();
        while (it.hasNext())
        {

            QAsnUniResID asnUnires = it.next();
            final Interface mo = parser.getIndexMo(asnUnires);
            // Spring's StringUtils.isEmpty treats null and "" as empty, so both a missing model
            // and an unnamed one drop the entry. Example: three IDs where the second has no name
            // leave two IDs for the task.
            if (null == mo || StringUtils.isEmpty(mo.getIfName()))
            {
                it.remove();
            }

        }
        // Logged after filtering, so the debug output shows the request as it is actually queried.
        LOGGER.debug("queryPortStatus() begin, QAsnGetPortStatusReq = {}", req);

        // The third constructor argument is true here, while queryPortStatusFromDev passes false
        // to its own task.
        new QAsnGetPortStatusTask(req, resp, true).execute(req, resp, task);

        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("queryPortStatus() end");

    }

    /**
     * Queries alarm CTP data through QAsnGetAlarmCtpTask and reports resp.result.result.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11538026, cmdForServer = 1)
    public void queryAlarmCtpInfo(QAsnGetAlarmCtpReq req, QAsnGetAlarmCtpRsp resp, Task task)
    {
        LOGGER.debug("queryAlarmCtpInfo() begin, QAsnGetAlarmCtpReq = {}", req);

        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnGetAlarmCtpTask().execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("queryAlarmCtpInfo() end");
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11536556, cmdForServer = 1)
    public void queryPortStatusFromDev(QAsnGetPortStatusFromDevReq req, QAsnGetPortStatusFromDevRsp resp, Task task)
    {
        // Reads port status through GetPortStatusFromDevTask, with false as its third constructor
        // argument.
        LOGGER.debug("queryPortStatusFromDev() begin, QAsnGetPortStatusFromDevReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new GetPortStatusFromDevTask(req, resp, false).execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("queryPortStatusFromDev() end");
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11535945, cmdForServer = 1)
    public void querySubInterface(QAsnGetSubInterfaceReq req, QAsnGetSubInterfaceRsp resp, Task task)
    {
        // Queries sub-interfaces through QAsnGetSubInterfaceTask; the outcome code is
        // resp.result.result.
        LOGGER.debug("querySubInterface() begin, QAsnGetSubInterfaceReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnGetSubInterfaceTask(req, resp).execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("querySubInterface() end");

    }

    @TaskDes(taskmgrID = 5, cmdCode = 11537211, cmdForServer = 1)
    public void queryTPName(QAsnGetTPNameReq req, QAsnGetTPNameRsp resp, Task task)
    {
        // Queries TP names through QAsnGetTPNameTask, reporting resp.result.retCode.
        LOGGER.debug("queryTPName() begin, QAsnGetTPNameReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnGetTPNameTask(req, resp).execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.retCode);
        LOGGER.debug("queryTPName() end");
    }

    /**
     * 查询trunk信息
     *
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535914, cmdForServer = 1)
    public void queryTrunk(QAsnGetAggrPortReq req, QAsnGetAggrPortRsp resp, Task task)
    {
        // A registered IQAsnAggrPortMemberTaskExtPoint takes over the whole query through
        // getAggrPortLag; only without it does the built-in QAsnGetAggrPortTask run. Either way
        // the outcome is read from resp.result.retCode.
        LOGGER.debug("queryTrunk() begin, QAsnGetAggrPortReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        IQAsnAggrPortMemberTaskExtPoint extPoint = (IQAsnAggrPortMemberTaskExtPoint) ExtendPointServiceMgr
                .getInstance().getExtendPoitService(IQAsnAggrPortMemberTaskExtPoint.class);
        if (null != extPoint)
        {
            extPoint.getAggrPortLag(req, resp, task);
        }
        else
        {
            new QAsnGetAggrPortTask(req, resp).execute(req, resp, task);
        }
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.retCode);
        LOGGER.debug("queryTrunk() end");
    }

    /**
     * 查询trunk成员信息
     *
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535941, cmdForServer = 1)
    public void queryTrunkMember(QAsnGetAggrPortMemberReq req, QAsnGetAggrPortMemberRsp resp, Task task)
    {
        // Follows the same extension-point-first pattern as queryTrunk, using
        // getAggrPortMemberLag, but reports resp.result.result instead of retCode.
        LOGGER.debug("queryTrunkMember() begin, QAsnGetAggrPortMemberReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        IQAsnAggrPortMemberTaskExtPoint extPoint = (IQAsnAggrPortMemberTaskExtPoint) ExtendPointServiceMgr
                .getInstance().getExtendPoitService(IQAsnAggrPortMemberTaskExtPoint.class);
        if (null != extPoint)
        {
            extPoint.getAggrPortMemberLag(req, resp, task);
        }
        else
        {

            new QAsnGetAggrPortMemberTask().execute(req, resp, task);
        }
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);

        LOGGER.debug("queryTrunkMember() end");
    }

    // **************************************************************************
    // 统计配置信息下发
    // **************************************************************************
    /**
     * 下发单接口统计配置
     *
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536451, cmdForServer = 1)
    public void setIfStatistic(QAsnSetIfStatisticReq req, QAsnSetIfStatisticRsp resp, Task task)
    {
        // Delegates the statistic settings to QAsnSetIfStatisticTask; the end callback reads
        // resp.iErrorCode directly.
        LOGGER.debug("setIfStatistic() begin, QAsnSetIfStatisticReq = {}", req);

        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnSetIfStatisticTask().execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.iErrorCode);
        LOGGER.debug("setIfStatistic() end");

    }

    // **************************************************************************
    // 修改接口信息
    // **************************************************************************
    /**
     * 修改接口信息操作的处理函数
     *
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535938, cmdForServer = 1)
    public void setPortDetailInfo(QAsnSetPortDetailInfoReq req, QAsnSetPortDetailInfoRsp resp, Task task)
    {
        // The main detail update runs and its tracking closes first. The linkage step below runs
        // after the end callback has already received resp.result.result.
        LOGGER.debug("setPortDetailInfo() begin, QAsnSetPortDetailInfoReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnSetPortDetailInfoTask().execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        // AsnUtil.strValue turns the poTaskFlg field into a string for the comparison below.
        String taskFlg = AsnUtil.strValue(req.poTaskFlg);
        // V8判断
        if (Utils.isV8Trans() && "NBI".equalsIgnoreCase(taskFlg))
        {
            // Extra linkage handling applies only when Utils.isV8Trans() is true and the task flag
            // equals "NBI" ignoring case, so "nbi" also qualifies.
            IQAsnSetPortDetailInfoTaskFor98VRPExtPoint extPntForVRP = (IQAsnSetPortDetailInfoTaskFor98VRPExtPoint) ExtendPointServiceMgr
                    .getInstance()
                    .getExtendPoitService(IQAsnSetPortDetailInfoTaskFor98VRPExtPoint.class);
            if (extPntForVRP != null)
            {
                // The returned code is only logged; this method does not act on it.
                int retCode = extPntForVRP.processEthInfLinkageAttr(req, resp, task);
                LOGGER.debug("QAsnSetPortDetailInfoReq processEthInfLinkageAttr  result={}", retCode);
            }
            else
            {
                // Without the extension point the linkage step is skipped and only this debug line
                // records it.
                LOGGER.debug("QAsnSetPortDetailInfoReq getTrans extPoint is null ");
            }
        }

        LOGGER.debug("setPortDetailInfo() end");
    }

    /**
     * 接口IP地址检查
     *
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11546036, cmdForServer = 1)
    public void setPortDetailInfoForCheckIP(QAsnSetPortDetailInfoReq req, QAsnSetPortDetailInfoRsp resp, Task task)
    {
        // Runs the same task as setPortDetailInfo under another command code, without the linkage
        // step.
        LOGGER.debug("setPortDetailInfoForCheckIP() begin, QAsnSetPortDetailInfoReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnSetPortDetailInfoTask().execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("setPortDetailInfoForCheckIP() end");
    }

    /**
     * 下发接口DCN状态
     *
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11546122, cmdForServer = 1)
    public void setPortDCNStat(QAsnSetPortDetailInfoReq req, QAsnSetPortDetailInfoRsp resp, Task task)
    {
        // Runs the DCN status setting with no tracker callbacks, logging at info level.
        LOGGER.info("QAsnSetPortDCNStatTask begin.");
        new QAsnSetPortDCNStatTask().execute(req, resp, task);
        LOGGER.info("QAsnSetPortDCNStatTask end.");
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11546020, cmdForServer = 1)
    public void setInterfaceDCNStat(QAsnSetPortDetailInfoReq req, QAsnSetPortDetailInfoRsp resp, Task task)
    {
        // Runs the same task as setPortDCNStat under another command code, logging at debug level
        // and again without tracker callbacks.
        LOGGER.debug("QAsnSetPortDCNStatTask setInterfaceDCNStat begin.");
        new QAsnSetPortDCNStatTask().execute(req, resp, task);
        LOGGER.debug("QAsnSetPortDCNStatTask setInterfaceDCNStat end.");
    }

    /**
     * 下发接口状态
     *
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535940, cmdForServer = 1)
    public void setPortStatus(QAsnSetPortStatusReq req, QAsnPortResultRsp resp, Task task)
    {
        // Delegates the status change to QAsnSetPortStatusTask; per-port outcomes land in the
        // shared port result response type.
        LOGGER.debug("setPortStatus() begin, QAsnSetPortStatusReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnSetPortStatusTask().execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("setPortStatusReq() end");

    }

    @TaskDes(taskmgrID = 5, cmdCode = 11535980, cmdForServer = 1)
    public void testAPITask(QAsnCreateCTPInfoReq req, QAsnCreateCTPInfoRsp resp, Task task)
    {
        // Takes the CTP creation request and response types but runs QAsnAPITest on them.
        LOGGER.debug("testAPITask() begin, QAsnCreateCTPInfoReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnAPITest().execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("testAPITask() end");
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11537277, cmdForServer = 1)
    public void queryAggrIfByMember(QAsnGetAggrIfByMebIfReq req, QAsnGetAggrIfByMebIfRsp resp, Task task)
    {
        // Finds the aggregation interface a member belongs to through QAsnGetAggrIfByMebIfTask.
        LOGGER.debug("queryAggrIfByMember() begin, QAsnGetAggrIfByMebIfReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnGetAggrIfByMebIfTask(req, resp).execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("queryAggrIfByMember() end");
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11537768, cmdForServer = 1)
    public void queryMainIfInfoByIf(QAsnGetMainIFInfobyIFReq req, QAsnGetMainIFbyIFRsp resp, Task task)
    {
        // Queries main interface information through QAsnGetMainIFInfoByIFTask.
        LOGGER.debug("queryMainIfInfoByIf() begin, QAsnGetMainIFInfobyIFReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnGetMainIFInfoByIFTask().executeTask(req, resp, task);
        // The end callback runs only when errMsg.errorCode is non-null, with its intValue boxed
        // into an Integer. When errorCode is null, tracking began but no end callback is issued
        // here.
        if (null != resp.errMsg.errorCode)
        {
            TrackerWrapper.getInstance().taskEndCallBack(Integer.valueOf(resp.errMsg.errorCode.intValue()));
        }
        LOGGER.debug("queryMainIfInfoByIf() end");
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11537756, cmdForServer = 1)
    public void queryIfBindSrvInfo(QAsnGetIfBindSrvReq req, QAsnGetIfBindSrvRsp resp, Task task)
    {
        // Queries the services bound to an interface through QAsnGetIfBindSrvTask, reporting
        // resp.result.result.
        LOGGER.debug("queryIfBindSrvInfo() begin, QAsnGetIfBindSrvReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnGetIfBindSrvTask().executeTask(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("queryIfBindSrvInfo() end");
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11537845, cmdForServer = 1)
    public void queryVlanIfMember(QAsnGetAggrPortMemberReq req, QAsnGetAggrPortMemberRsp rsp, Task task)
    {
        // Reuses the aggregation member request and response types for VLAN interface members.
        LOGGER.debug("queryVlanIfMember() begin, QAsnGetAggrPortMemberReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnGetVlanIfMember().executeTask(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
        LOGGER.debug("queryVlanIfMember() end");
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11537889, cmdForServer = 1)
    public void queryL3VEIfByVlanAggIf(QAsnQueryL3VEIfByVlanAggIfReq req, QAsnQueryL3VEIfByVlanAggIfRsp resp, Task task)
    {
        // Queries L3 VE interfaces for a VLAN aggregation interface through
        // QAsnGetL3VEIfByVlanAggIfTask.
        LOGGER.debug("queryL3VEIfByVlanAggIf() begin, QAsnQueryL3VEIfByVlanAggIfReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnGetL3VEIfByVlanAggIfTask().executeTask(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("queryL3VEIfByVlanAggIf() end");
    }

    // **************************************************************************
    // 获取服务流量描述接口
    // **************************************************************************
    @TaskDes(taskmgrID = 5, cmdCode = 11535687, cmdForServer = 1)
    public void queryAllTrafficDescriptor(QAsnGetAllTrafficDescriptorReq req, QAsnGetAllTrafficDescriptorRsp resp, Task task)
    {
        // Lists all traffic descriptors through QAsnGetAllTrafficDescTask; the outcome code is
        // resp.result.result.
        LOGGER.debug("getAllTrafficDescriptor() begin, QAsnGetAllTrafficDescriptorReq = {}", req);

        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnGetAllTrafficDescTask().executeTask(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("getAllTrafficDescriptor() end");

    }

    @TaskDes(taskmgrID = 5, cmdCode = 11535686, cmdForServer = 1)
    public void queryAllTrafficDescriptorID(QAsnGetAllTrafficDescriptorIDReq req, QAsnGetAllTrafficDescriptorIDRsp resp,
            Task task)
    {

        // Lists traffic descriptor IDs only, through QAsnGetAllTrafficDescIDTask.
        LOGGER.debug("getAllTrafficDescriptorID() begin, QAsnGetAllTrafficDescriptorIDReq = {}", req);

        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnGetAllTrafficDescIDTask().executeTask(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("getAllTrafficDescriptorID() end");

    }

    @TaskDes(taskmgrID = 5, cmdCode = 11535688, cmdForServer = 1)
    public void querySingleTrafficDescriptor(QAsnGetTrafficDescriptorListReq req, QAsnGetTrafficDescriptorListRsp resp,
            Task task)
    {

        // Fetches the descriptors named in the request list through QAsnGetSingleTrafficDescTask.
        LOGGER.debug("getSingleTrafficDescriptor() begin, QAsnGetTrafficDescriptorListReq = {}", req);

        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnGetSingleTrafficDescTask().executeTask(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("getSingleTrafficDescriptor() end");

    }

    @TaskDes(taskmgrID = 5, cmdCode = 11535689, cmdForServer = 1)
    public void createTrafficDescriptor(QAsnCreateTrafficDescriptorReq req, QAsnCreateTrafficDescriptorRsp resp, Task task)
    {

        // Creates a traffic descriptor through QAsnCreateTrafficDescTask and reports
        // resp.result.result.
        LOGGER.debug("createTrafficDescriptor() begin, QAsnCreateTrafficDescriptorReq = {}", req);

        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnCreateTrafficDescTask().execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("createTrafficDescriptor() end");

    }

    /**
     * This overload shares the name createTrafficDescriptor but takes the delete types and runs
     * QAsnDeleteTrafficDescTask; the two are told apart by parameter types and command codes.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535690, cmdForServer = 1)
    public void createTrafficDescriptor(QAsnDelTrafficDescriptorReq req, QAsnDelTrafficDescriptorRsp resp, Task task)
    {

        LOGGER.debug("createTrafficDescriptor() begin, QAsnDelTrafficDescriptorReq = {}", req);

        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnDeleteTrafficDescTask().execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("createTrafficDescriptor() end");
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11538307, cmdForServer = 1)
    public void querySlicePortByNeIDTask(QAsnQuerySlicePortByNeIDReq req, QAsnQuerySlicePortByNeIDRsp resp, Task task)
    {
        // Queries slice ports for a device ID through QAsnQuerySlicePortByNeIDTask.
        LOGGER.debug("querySlicePortByNeIDTask() begin, QAsnQuerySlicePortByNeIDReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnQuerySlicePortByNeIDTask().execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("querySlicePortByNeIDTask() end");
    }

    /**
     * 获取端口ID和服务VLAN关联时的判断
     *
     */
    @TaskDes(taskmgrID = 5, cmdCode = QCMD_QASN_VERIFY_PORT_VLAN_ID, cmdForServer = 1)
    public void qAsnVerifyPortVlanIDTask(QAsnVerifyPortVlanIDReq req, QAsnVerifyPortVlanIDRsp resp, Task task)
    {
        // Bound through the QCMD_QASN_VERIFY_PORT_VLAN_ID constant rather than a literal code; the
        // check runs via executeTask with the Task context.
        LOGGER.debug("QAsnVerifyPortVlanIDTask() begin, QAsnVerifyPortVlanIDReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnVerifyPortVlanIDTask().executeTask(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("QAsnVerifyPortVlanIDTask() end");
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11538311, cmdForServer = 1)
    public void modifyNeSliceTask(QAsnModifyNeSliceReq req, QAsnModifyNeSliceRsp resp, Task task)
    {
        // Applies a device slice change through QAsnModifyNeSliceTask, reporting
        // resp.result.result.
        LOGGER.debug("modifyNeSliceTask() begin, QAsnModifyNeSliceReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnModifyNeSliceTask().execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("modifyNeSliceTask() end");
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11538306, cmdForServer = 1)
    public void createChannelSapTask(QAsnCreateChannelSapReq req, QAsnCreateChannelSapRsp resp, Task task)
    {
        // Creates a channel SAP through QAsnCreateChannelSapTask.
        LOGGER.debug("createChannelSapTask() begin, QAsnCreateChannelSapReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnCreateChannelSapTask().execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("createChannelSapTask() end");
    }

    /**
     * 修改通道
     *
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545980, cmdForServer = 1)
    public void modifyChannelSapTask(QAsnModifyChannelSapReq req, QAsnModifyChannelSapRsp resp, Task task)
    {
        // Applies the channel change through QAsnModifyChannelSapTask; the outcome code is
        // resp.result.result.
        LOGGER.debug("modifyChannelSapTask() begin, QAsnModifyChannelSapReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnModifyChannelSapTask().execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("modifyChannelSapTask() end");
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11538308, cmdForServer = 1)
    public void setSliceCtpTask(QAsnSetSliceCtpReq req, QAsnSetSliceCtpRsp resp, Task task)
    {
        // Sets slice CTP data through QAsnSetSliceCtpTask.
        LOGGER.debug("setSliceCtpTask() begin, QAsnSetSliceCtpReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnSetSliceCtpTask().execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("setSliceCtpTask() end");
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11538310, cmdForServer = 1)
    public void qryCtpBandwidthTask(QAsnQryCtpBandwidthReq req, QAsnQryCtpBandwidthRsp resp, Task task)
    {
        // Queries CTP bandwidth through QAsnQryCtpBandwidthTask.
        LOGGER.debug("qryCtpBandwidthTask() begin, QAsnQryCtpBandwidthReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnQryCtpBandwidthTask().execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("qryCtpBandwidthTask() end");
    }

    @TaskDes(taskmgrID = 5, cmdCode = 11538322, cmdForServer = 1)
    public void deleteCTPTask(QAsnDeleteCtpReq req, QAsnDeleteCtpRsp resp, Task task)
    {
        // Deletes CTPs through QAsnDeleteCtpTask, a different task and request type from
        // deleteCTPInfo.
        LOGGER.debug("deleteCTPTask() begin, QAsnDeleteCtpReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnDeleteCtpTask().execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("deleteCTPTask() end");
    }

    // **************************************************************************
    // 统计配置同步
    // **************************************************************************
    /**
     * 查询接口的统计配置
     *
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545661, cmdForServer = 1)
    public void queryInterfaceStatisticCfgTask(QAsnGetInterfaceStatisticCfgReq req, QAsnGetInterfaceStatisticCfgRsp resp,
            Task task)
    {
        // Reads interface statistic settings through QAsnGetInterfaceStatisticCfgTask, using
        // request and response models from this adapter's own asn package.
        LOGGER.debug("QAsnGetInterfaceStatisticCfgTask begin.");
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnGetInterfaceStatisticCfgTask().execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("QAsnGetInterfaceStatisticCfgTask end.");
    }

    /**
     * 下发接口统计配置
     *
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545662, cmdForServer = 1)
    public void setInterfaceStatisticCfgTask(QAsnSetInterfaceStatisticCfgReq req, QAsnSetInterfaceStatisticCfgRsp resp,
            Task task)
    {
        // Sends interface statistic settings through QAsnSetInterfaceStatisticCfgTask and reports
        // resp.result.result.
        LOGGER.debug("QAsnSetInterfaceStatisticCfgTask begin.");
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnSetInterfaceStatisticCfgTask().execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.result);
        LOGGER.debug("QAsnSetInterfaceStatisticCfgTask end.");
    }

    // **************************************************************************
    // 获取端口或者端口关联的VLAN信息
    // **************************************************************************
    /**
     * 获取端口或者端口关联的VLAN信息
     *
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545714, cmdForServer = 1)
    public void queryPortVlanInfoTask(QAsnGetPortVlanInfoReq req, QAsnGetPortVlanInfoRsp resp, Task task)
    {
        // Fetches VLAN data for a port through QAsnGetPortVlanInfoTask; the outcome code is
        // resp.oResult.result.
        LOGGER.debug("GetPortVlanInfoTask begin, QAsnGetPortVlanInfoReq = {}", req);
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnGetPortVlanInfoTask().execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.oResult.result);
        LOGGER.debug("GetPortVlanInfoTask end.");
    }

    // **************************************************************************
    // 根据资源反向获取FDN
    // **************************************************************************
    /**
     * 根据资源查询端口FDN
     *
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11545859, cmdForServer = 1)
    public void queryPortFDNByResource(QAsnGetPortFdnByResourceReq req, QAsnGetPortFdnByResourceRsp resp, Task task)
    {
        // The request is converted to a string before the call whatever the log level, unlike the
        // placeholder form most handlers pass.
        LOGGER.debug("QAsnGetPortFDNByResourceTask begin, QAsnGetPortFdnByResourceReq = {}", req.toString());
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnGetPortFDNByResourceTask().execute(req, resp, task);
        // The outcome code is resp.result.retCode.
        TrackerWrapper.getInstance().taskEndCallBack(resp.result.retCode);
        LOGGER.debug("QAsnGetPortFDNByResourceTask end.");
    }

    // **************************************************************************
    // 查询接口当前运行状态
    // **************************************************************************
    @TaskDes(taskmgrID = 5, cmdCode = 11545869, cmdForServer = 1)
    public void queryRunStatus(QAsnQryRunStatusReq req, QAsnQryRunStatusRsp resp, Task task)
    {
        // The request string is built eagerly here too; the outcome code passed to tracking is
        // resp.oResult.result.
        LOGGER.debug("QAsnQryRunStatusTask begin, QAsnGetPortFdnByResourceReq = {}", req.toString());
        TrackerWrapper.getInstance().taskBeginCallBack();
        new QAsnQryRunStatusTask().execute(req, resp, task);
        TrackerWrapper.getInstance().taskEndCallBack(resp.oResult.result);
        LOGGER.debug("QAsnQryRunStatusTask end");
    }

}
