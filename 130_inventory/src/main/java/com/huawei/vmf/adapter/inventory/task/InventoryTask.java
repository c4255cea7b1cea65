/*
 * Routes inventory task-manager commands to worker task objects, each public handler bound to a
 * command code by @TaskDes, and some handlers post-process the response. Most handlers create a
 * fresh worker and call execute with the request and response, and results reach the caller only
 * through the response object, which is filled in place. The board and port queries then patch
 * that reply: they set board IDs, apply VRP/OTN port checks, remap SDH port levels, overwrite
 * signal types and copy port names from the port store. The two CCU handlers drive a
 * DefaultMOService directly, queuing one job per device before polling or executing. setProjectObj
 * writes maintenance states into the static proObjTemp map, and sendRelEvent reads that map back
 * to publish board and NE change events.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.asn1invnentorydefinition.QAsnExportIBMSEngDocReq;
import com.huawei.network.qasn.asn1invnentorydefinition.QAsnExportIBMSEngDocRsp;
import com.huawei.network.qasn.asn1invnentorydefinition.QAsnIBMSAbilityReq;
import com.huawei.network.qasn.asn1invnentorydefinition.QAsnIBMSAbilityRsp;
import com.huawei.network.qasn.m_q_common.QAsnColumn;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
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
import com.huawei.network.qasn.m_q_inventory_basic.QAsnShelfIndex;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfo;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfoChgRpt;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfoTemplate;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnGetCPDomainInfoReq;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnGetCPDomainInfoRsp;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnGetCPNameReq;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnGetCPNameRsp;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnSetNECPInfoReq;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnDevicePropertiesLstReq;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnDevicePropertiesLstRsp;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnLinkGetPortFDNByPortIndexReq;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnLinkGetPortFDNByPortIndexRsp;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnPortAvaiableBandwidthReq;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnPortAvaiableBandwidthRsp;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnChangeDCUserReq;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnChangeDCUserRsp;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfo;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfoTemplate;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnSetNEInfoReq;
import com.huawei.network.qasn.m_q_inventory_port.QAsnGetPortInfoReq;
import com.huawei.network.qasn.m_q_inventory_port.QAsnGetPortInfoRsp;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfo;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfoList;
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
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetPortLLDPInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetPortLLDPInfoRsp;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.fdn.FDNParser;
import com.huawei.nglct.util.fdn.FDNTypeEnum;
import com.huawei.trans.basemoadapter.fservice.model.TEPortAttr;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.inventory.IQAsnGetPortInfoForVRPTaskExtPoint;
import com.huawei.vmf.adapter.asn.AsnGetPortResourceInfoReq;
import com.huawei.vmf.adapter.asn.AsnGetPortResourceInfoRsp;
import com.huawei.vmf.adapter.asn.devicemgr.AsnSetStdPowNewReq;
import com.huawei.vmf.adapter.asn.devicemgr.AsnSetStdPowNewRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.IQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.inventory.model.CCUPackageInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.CCUTransPack;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.inventory.TEServiceCenter;
import com.huawei.vmf.adapter.inventory.cache.InventoryProObjTransImpl;
import com.huawei.vmf.adapter.inventory.task.qtask.QQueryL3vpnPortResTask;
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
import com.beldatra.imap.common.asn1.common.topo.ASNULList;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Keeps no instance fields. Handler state lives in the per-call worker objects and in the static
 * proObjTemp map of InventoryProObjTransImpl, which setProjectObj writes and sendRelEvent reads.
 */
@SuppressWarnings("PMD.TooManyFields")
public class InventoryTask {
    /**
     * 单板信息变更上报事件ID
     */
    public static final int TE_RELIEVENT_CP_UPGRADE_INV_CORBA = 3834;

    /**
     * Ne属性/状态修改主动上报
     */
    public static final int TE_RELIEVENT_NE_ATTR_CHG_RPT_CORBA = 3833;

    /**
     * 操作类型:信息更新
     */
    public static final int OPER_INFO_UPDATE = 2;

    /**
     * 操作类型:信息同步
     */
    public static final int OPER_INFO_SYNC = 4;

    /**
     * maintanceState
     */
    private static final int maintanceState = 16;

    /**
     * doMaintance
     */
    private static final int doMaintance = 3;

    /**
     * Static logger used by the handlers. getPortSigsByNe fetches its own logger for the same
     * class instead of using this one.
     */
    private static Logger logger = LoggerFactory.getLogger(InventoryTask.class);

    /**
     * 触发从NE上读取光模块的光功率值
     *
     * @param req  AsnSetStdPowNewReq
     * @param rsp  AsnSetStdPowNewRsp
     * @param task Task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2105607)
    public void getOpticalPowerFromNE(AsnSetStdPowNewReq req, AsnSetStdPowNewRsp rsp, Task task) {
        // The NE and NM handlers have the same body: both run DoGetOpticalPowerTask on the same
        // request and response, and only the command code that reaches them differs. The Task
        // argument is not passed on.
        logger.info("getOpticalPower begin");
        // A new worker is built for each call, so no instance state carries over from one request
        // to the next.
        DoGetOpticalPowerTask getOpticalPowerTask = new DoGetOpticalPowerTask();
        getOpticalPowerTask.execute(req, rsp);
        logger.info("getOpticalPower end");
    }

    /**
     * 触发从NM上读取光模块的光功率值
     *
     * @param req  AsnSetStdPowNewReq
     * @param rsp  AsnSetStdPowNewRsp
     * @param task Task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2105606)
    public void getOpticalPowerFromNM(AsnSetStdPowNewReq req, AsnSetStdPowNewRsp rsp, Task task) {
        // The body matches getOpticalPowerFromNE. A change to the optical-power flow has to be
        // made in both handlers, or the two command codes will start to behave differently.
        logger.info("getOpticalPower begin");
        DoGetOpticalPowerTask getOpticalPowerTask = new DoGetOpticalPowerTask();
        getOpticalPowerTask.execute(req, rsp);
        logger.info("getOpticalPower end");
    }

    /**
     * 获取端口预留资源信息
     * 
     * @param req  AsnGetPortResourceInfoReq
     * @param rsp  AsnGetPortResourceInfoRsp
     * @param task Task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2157170)
    public void getPortResourceInfo(AsnGetPortResourceInfoReq req, AsnGetPortResourceInfoRsp rsp, Task task) {
        // Unlike the optical-power handlers, this one passes the Task on to the worker along with
        // the request and response.
        logger.info("getPortResourceInfo begin");
        DoGetPortResourceInfoTask getPortResourceInfoTask = new DoGetPortResourceInfoTask();
        getPortResourceInfoTask.execute(req, rsp, task);
        logger.info("getPortResourceInfo end");
    }

    /**
     * ibms 文件下发
     * 
     * @param req  QAsnExportIBMSEngDocReq
     * @param rsp  QAsnExportIBMSEngDocRsp
     * @param task Task
     */
    @SuppressWarnings("unchecked")
    @TaskDes(taskmgrID = 5, cmdCode = 11537282)
    public void ibmsExportIBMSEngDoc(QAsnExportIBMSEngDocReq req, QAsnExportIBMSEngDocRsp rsp, Task task) {
        // The warning is suppressed because the worker is assigned to a parameterized IQTask.
        // execute returns nothing, so the caller receives whatever the worker leaves in rsp.
        IQTask<QAsnExportIBMSEngDocReq, QAsnExportIBMSEngDocRsp> myTask = new IbmsExportIBMSEngDocTask();
        myTask.execute(req, rsp, task);
    }

    /**
     * 批量查询 IBMS 物理资源能力
     * 
     * @param req  QAsnIBMSAbilityReq
     * @param rsp  QAsnIBMSAbilityRsp
     * @param task Task
     */
    @SuppressWarnings("unchecked")
    @TaskDes(taskmgrID = 5, cmdCode = 11537281)
    public void ibmsGetAbilityNe(QAsnIBMSAbilityReq req, QAsnIBMSAbilityRsp rsp, Task task) {
        // Same delegation pattern as the IBMS export handler, with the capability request type.
        IQTask<QAsnIBMSAbilityReq, QAsnIBMSAbilityRsp> myTask = new IbmsGetAbilityNeTask();
        myTask.execute(req, rsp, task);
    }

    /**
     * @description 光模块设置基准光功率值
     * 
     * @param req  AsnSetOpticalPowerBaseLineReq
     * @param rsp  AsnSetOpticalPowerBaseLineRsp
     * @param task Task
     */
    @SuppressWarnings("unchecked")
    @TaskDes(taskmgrID = 5, cmdCode = 8454630)
    public void optModuleSetOpticalPowerBaseLine(AsnSetOpticalPowerBaseLineReq req, AsnSetOpticalPowerBaseLineRsp rsp,
                                                 Task task) {
        // The baseline power setting is handed to OpticalModuleSetOpticalPowerBaseLine. This
        // handler adds no checks of its own before or after execute.
        IQTask<AsnSetOpticalPowerBaseLineReq, AsnSetOpticalPowerBaseLineRsp> myTask = new OpticalModuleSetOpticalPowerBaseLine();
        myTask.execute(req, rsp, task);
    }

    /**
     * 获取CCU主控板升级文件信息
     * 
     * @param asnReq CCU ASN请求消息
     * @param resp   CCU ASN响应消息
     * @param task   任务任务请求消息TASK
     */
    @TaskDes(taskmgrID = 5, cmdCode = 8586057)
    public void queryCCU(AsnCCUGetUpgradeFileReq asnReq, AsnCCUGetUpgradeFileRsp resp, Task task) {

        // A null request, a null device list or an empty device list returns at once with resp
        // untouched. The caller then gets whatever lstData and lstErrInfo the response was built
        // with.
        if (asnReq == null || asnReq.lstIDevID == null || asnReq.lstIDevID.isEmpty()) {
            return;
        }

        // One DefaultMOService serves every device in the loop. Results are read back per device
        // through getQueryContext(devID), so the device ID is the key that keeps each device's
        // answer apart.
        ASNULList lstIDevID = asnReq.lstIDevID;
        DefaultMOService service = new DefaultMOService();
        for (Iterator<?> devIDIterator = lstIDevID.iterator(); devIDIterator.hasNext();) {
            // Precondition: lstIDevID holds BigInteger values. Any other element type fails the
            // cast with ClassCastException and aborts the whole request.
            BigInteger devID = (BigInteger) devIDIterator.next();
            // Null entries are skipped, and they add neither a data entry nor an error entry to
            // the response.
            if (devID == null) {
                continue;
            }

            CCUPackageInfo ccumode = new CCUPackageInfo();
            // intValue keeps only the low 32 bits of the ID, so an ID must fit in an int to reach
            // the intended device. The same narrowed value is used again for the result lookup.
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devID.intValue());
            // Asks the DEVM feature for the softwareVersion attribute only, using a fresh
            // CCUPackageInfo template for each device.
            queryContext.addQueryAttributes(FeatureName.DEVM, ccumode, Arrays.asList("softwareVersion"));
            ((IMOService) service).addQueryJob(queryContext);
            // A VMFException from poll or from reading the result becomes an AsnErrObject for this
            // device, and the loop goes on with the next one. One failing device does not stop the
            // others.
            try {
                ((IMOService) service).poll();
                Collection<CCUPackageInfo> ccuMos = ((IMOService) service).getQueryContext(devID.intValue()).getQueryResult(
                    CCUPackageInfo.class);
                // If a device returns no CCU data, it gets neither a data entry nor an error
                // entry, so it is simply absent from the response.
                if (ccuMos == null || ccuMos.isEmpty()) {
                    continue;
                }

                AsnCCUUpgradeFile ccuData = new AsnCCUUpgradeFile();
                ccuData.iDevID = devID;
                // Only the first CCUPackageInfo returned is used. Its version string is encoded
                // with the platform default charset.
                ccuData.softwareVersion = ((CCUPackageInfo) ccuMos.iterator().next()).getSoftwareVersion().getBytes();
                // The local file name, remote file name and remote path are set to empty byte
                // arrays rather than left null, so each entry carries only the device ID and the
                // version.
                ccuData.localUpgradeFilename = "".getBytes();
                ccuData.remoteUpgradeFilename = "".getBytes();
                ccuData.remoteUpgradePath = "".getBytes();
                resp.lstData.add(ccuData);
            } catch (VMFException e) {
                AsnErrObject errInfo = new AsnErrObject();
                errInfo.iDevID = devID;
                // The error code is widened to long before the BigInteger conversion. strErrDesc
                // carries the exception message bytes so the caller can see why this device
                // failed.
                errInfo.iResult = BigInteger.valueOf((long) e.getErrorCode());
                errInfo.strErrDesc = e.getErrorMessage().getBytes();
                resp.lstErrInfo.add(errInfo);
            }

        }
    }

    /**
     * 根据Ne的fdn获取FrameInfo
     *
     * @param req  QAsnGetShelfInfoReq
     * @param rsp  QAsnGetShelfInfoRsp
     * @param task Task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535616)
    public void queryChassis(QAsnGetShelfInfoReq req, QAsnGetShelfInfoRsp rsp, Task task) {
        // Shelf information for the NE given in the request is produced by QQueryChassisTask,
        // which works on rsp in place.
        IQTask<QAsnGetShelfInfoReq, QAsnGetShelfInfoRsp> queryChassisTask = new QQueryChassisTask();
        queryChassisTask.execute(req, rsp, task);
    }

    /**
     * 条件为GetNEIsSupportShelf时直接返回首个网元的成功结果，否则查询网元的机框信息
     *
     * @param req  QAsnGetShelfInfoByNeReq
     * @param rsp  QAsnGetShelfInfoRsp
     * @param task Task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535701)
    public void queryChassisByNe(QAsnGetShelfInfoByNeReq req, QAsnGetShelfInfoRsp rsp, Task task) {

        // The GetNEIsSupportShelf condition is matched case-insensitively and skips the query
        // entirely. Precondition: neIDIndexs must hold at least one QAsnShelfIndex, because get(0)
        // is read without a size check.
        if (req.attrTemplate != null && req.attrTemplate.exAttribList != null &&
            "GetNEIsSupportShelf".equalsIgnoreCase(StringUtil.globalString(req.attrTemplate.exAttribList.strCondition))) {
            QAsnErrInfo qAsnErrInfo = new QAsnErrInfo();
            // The short-circuit reply names only the first NE index. Its error entry has errCode
            // 0, and no shelf data is returned.
            qAsnErrInfo.objID.add(((QAsnShelfIndex) req.neIDIndexs.get(0)).neID);
            qAsnErrInfo.errCode = 0;
            // A new error list replaces any list rsp.result already held, so the reply contains
            // exactly this one entry with result 0.
            rsp.result.errList = new QAsnErrInfoList();
            rsp.result.errList.add(qAsnErrInfo);
            rsp.result.result = 0;
            return;
        }

        // Every other case goes to the normal per-NE chassis query, including a missing template,
        // a missing exAttribList or a different condition.
        IQTask<QAsnGetShelfInfoByNeReq, QAsnGetShelfInfoRsp> queryChassisByNeTask = new QQueryChassisByNeTask();
        queryChassisByNeTask.execute(req, rsp, task);
    }

    /**
     * get information of the controler,state
     *
     * @param req  Q_Asn_Get_CP_Domain_Info_Req
     * @param rsp  Q_Asn_Get_CP_Domain_Info_Rsp
     * @param task Task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2171647)
    public void queryCPDomainInfo(QAsnGetCPDomainInfoReq req, QAsnGetCPDomainInfoRsp rsp, Task task) {
        // The domain information and state of the controller boards come from
        // QQueryCPDomainInfoTask. No post-processing is applied here.
        IQTask<QAsnGetCPDomainInfoReq, QAsnGetCPDomainInfoRsp> queryCPDomainInfoTask = new QQueryCPDomainInfoTask();
        queryCPDomainInfoTask.execute(req, rsp, task);
    }

    /**
     * 查询扩展的单板信息
     *
     * @param req  Q_Asn_Query_CP_Ex_Info_Req
     * @param rsp  Q_Asn_Query_CP_Ex_Info_Rsp
     * @param task Task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2621491)
    public void queryCPExInfo(QAsnQueryCPExInfoReq req, QAsnQueryCPExInfoRsp rsp, Task task) {
        // The extended board information is produced entirely by QQueryCPExInfoTask writing into
        // rsp.
        IQTask<QAsnQueryCPExInfoReq, QAsnQueryCPExInfoRsp> queryCPExInfoTask = new QQueryCPExInfoTask();
        queryCPExInfoTask.execute(req, rsp, task);

        if (0 != rsp.result.result) {
            return;
        }

        if (null != req.attrTemplate && null == req.attrTemplate.sfpInfoList) {
            return;
        }
    }

    /**
     * 获取某个网元的某个机框的单板信息
     *
     * @param req  Q_Asn_Get_CP_Info_Req
     * @param rsp  Q_Asn_Get_CP_Info_Rsp
     * @param task Task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2621459)
    public void queryCPInfo(QAsnGetCPInfoReq req, QAsnGetCPInfoRsp rsp, Task task) {
        // Step one of a multi-step query: the board list is fetched first. The later steps run
        // only when this step leaves rsp.result.result at 0.
        IQTask<QAsnGetCPInfoReq, QAsnGetCPInfoRsp> queryCPInfoTask = new QQueryCPInfoTask();
        queryCPInfoTask.execute(req, rsp, task);
        // A non-zero result returns at once, before oneID is filled in, before ports are queried
        // and before any port is renamed.
        if (0 != rsp.result.result) {
            return;
        }
        if (rsp.cpInfoList != null) {
            // Every board in the list gets its oneID from the MO service, keyed by its NE ID.
            // Boards whose type passes isNP800BD also get otnType set to 0x100000.
            for (Object o : rsp.cpInfoList) {
                QAsnCPInfo cp = (QAsnCPInfo) o;
                if (isNP800BD(cp.type)) {
                    cp.otnType = 0x100000;
                }
                // oneID is looked up once per board, so an NE with many boards causes one lookup
                // for each of them.
                cp.cpIndex.oneID = TEServiceCenter.getTEMOService().getOneID(cp.cpIndex.neID);
            }
        }

        // If a template is present but has no portList, the reply holds boards only and ports are
        // never fetched. A null template does not stop here, so ports are still queried in that
        // case.
        if (null != req.attrTemplate && null == req.attrTemplate.portList) {
            return;
        }

        // The port query runs on the same req and rsp as the board query, after oneID and otnType
        // have already been written to the boards.
        IQTask<QAsnGetCPInfoReq, QAsnGetCPInfoRsp> queryPortInfoListInCardTask = new QQueryPortInfoListInCardTask();
        queryPortInfoListInCardTask.execute(req, rsp, task);

        // The VRP/OTN extension applies only when three conditions hold: the extension service is
        // registered, the reply has boards, and the message came from sender process 0x0442.
        IQAsnGetPortInfoForVRPTaskExtPoint vrpExtPoints = TEServiceCenter.getTEOTNPortInfoService();
        if (vrpExtPoints != null && rsp.cpInfoList != null && task.getMsg().mheader.senderProcID == 0x0442) {
            for (Object obj : rsp.cpInfoList) {
                QAsnCPInfo cp = (QAsnCPInfo) obj;
                int bdtype = cp.type;
                // Rate-N support is decided once per board type. It controls whether an OTN
                // rate-multiple attribute is appended to each port of that board.
                boolean isSurpportRateN = vrpExtPoints.isBDSurportRateN(bdtype);
                if (cp.portList != null) {
                    for (Object ob : cp.portList) {
                        if (ob instanceof QAsnPortInfo) {
                            QAsnPortInfo ptinf = (QAsnPortInfo) ob;
                            // reCheckPtAsn runs on every QAsnPortInfo of the board, before the
                            // rate check and the OTN check for that port.
                            vrpExtPoints.reCheckPtAsn(ptinf, bdtype);
                            if (isSurpportRateN) {
                                // If reading the rate multiple fails, the error is logged and the
                                // port keeps its other attributes. The port loop then continues
                                // with the OTN check.
                                try {
                                    QAsnNameAndValueString nv = vrpExtPoints.getOtnPortRateMultiple(
                                        ptinf.portIndex.neID, ptinf.portIndex.slotID, ptinf.portIndex.portID);
                                    if (nv != null) {
                                        // exAttribList is created on demand, so the rate pair can
                                        // be appended even to a port that arrived without any
                                        // extra attributes.
                                        if (ptinf.exAttribList == null) {
                                            ptinf.exAttribList = new QAsnNVSList();
                                        }
                                        ptinf.exAttribList.add(nv);
                                    }
                                } catch (Exception e) {
                                    logger.error("InventoryTask:queryCPInfo().", e);
                                }
                            }
                            // OTN ports get their supported FB list refreshed, and their physical
                            // flag is stored as 1 or 0 based on the port ID.
                            boolean isOtnPortFlag = vrpExtPoints.isOtnPort(ptinf.portIndex.neID,
                                ptinf.portIndex.shelfID, ptinf.portIndex.slotID, ptinf.portIndex.portID);
                            if (isOtnPortFlag) {
                                ptinf.supportFBList = vrpExtPoints.getFbList(ptinf.portIndex.neID,
                                    ptinf.portIndex.shelfID, ptinf.portIndex.slotID, ptinf.portIndex.portID);
                                ptinf.isPhysical = vrpExtPoints.getPortIsPhysical(ptinf.portIndex.portID) ? 1 : 0;
                                // Non-physical OTN ports have poFDN rewritten by reCheckFDN. The
                                // old bytes are decoded with the platform charset, and the new
                                // value is written back as UTF-8.
                                if (ptinf.isPhysical == 0) {
                                    ptinf.poFDN = vrpExtPoints.reCheckFDN(new String(ptinf.poFDN)).getBytes(
                                        StandardCharsets.UTF_8);
                                }
                            }
                        }
                    }
                }
                // A second pass over the same ports begins only after the first pass has finished
                // for the whole board. It calls reCheckSDHPort only on ports whose type is 1.
                if (cp.portList != null) {
                    for (Object ob : cp.portList) {
                        if (ob instanceof QAsnPortInfo) {
                            QAsnPortInfo ptinf = (QAsnPortInfo) ob;
                            if (ptinf.type == 1) {
                                vrpExtPoints.reCheckSDHPort(ptinf, bdtype);
                            }
                        }
                    }
                }
            }
        }
        // This step does not depend on the sender. Boards whose type supports
        // ATTR_SDH_OR_OTN_SWITCH get their physical ports relabelled according to the stored
        // interface level.
        if (!CollectionUtils.isEmpty(rsp.cpInfoList)) {
            for (Object obj : rsp.cpInfoList) {
                QAsnCPInfo cp = (QAsnCPInfo) obj;
                boolean isSDHWDMPortSwitch = TESpecialAttrMgr.getInstance().isCPSupportByType(cp.type,
                    "TECMDCODE_GET_CPOBJINFO", "ATTR_SDH_OR_OTN_SWITCH");
                if (cp.portList != null && isSDHWDMPortSwitch) {
                    // Fetches the stored ports of this board's NE and slot, passing 0 and -1 for
                    // the other position arguments.
                    Result<List<TETransPort>> teportRe = TEServiceCenter.getTEMOService().getPortBySlot(cp.cpIndex.neID,
                        0, -1, cp.cpIndex.slotID);
                    // Maps the stored port number to a level code: STM-1 to 6401, STM-4 to 6404,
                    // STM-16 to 6416. Ports with any other cInterfaceLevel, or none, are left out
                    // of the map and keep their reply values.
                    Map<Integer, Integer> portNoMap = new HashMap<>();
                    for (TETransPort port : teportRe.getResultObj()) {
                        Result<String> strRet = port.getDynamicAttr("cInterfaceLevel");
                        if (strRet != null && strRet.getResultObj() != null &&
                            strRet.getResultObj().equals("STM-1")) {
                            portNoMap.put(port.getPortid(), 6401);
                        } else if (strRet != null && strRet.getResultObj() != null &&
                            strRet.getResultObj().equals("STM-4")) {
                            portNoMap.put(port.getPortid(), 6404);
                        } else if (strRet != null && strRet.getResultObj() != null &&
                            strRet.getResultObj().equals("STM-16")) {
                            portNoMap.put(port.getPortid(), 6416);
                        }
                    }
                    for (Object ob : cp.portList) {
                        if (ob instanceof QAsnPortInfo) {
                            QAsnPortInfo ptinf = (QAsnPortInfo) ob;
                            // The reply port ID is reduced with getPortRelativeID before the
                            // lookup, because the map keys come from the stored port numbers.
                            int portId = TEConfigurationDataMgr.getPortRelativeID(ptinf.portIndex.portID);
                            // Only a physical port whose number has an STM level is switched: type
                            // becomes 256, level takes the mapped code, and portID is rebuilt with
                            // getAbsolutPort(1, relative). For example, an STM-4 port with
                            // relative number 3 ends with level 6404 and portID getAbsolutPort(1,
                            // 3).
                            if (isSDHWDMPortSwitch && ptinf.isPhysical == 1 && portNoMap.containsKey(portId)) {
                                ptinf.type = 256;
                                ptinf.level = portNoMap.get(portId);
                                ptinf.portIndex.portID = TEConfigurationDataMgr.getAbsolutPort(
                                    1, TEConfigurationDataMgr.getPortRelativeID(ptinf.portIndex.portID));
                                // Written at error level on every switched port, so each relabel
                                // leaves a trace in the log.
                                logger.error("V6G216 port change");
                            }
                        }
                    }
                }
            }
        }
        // Port names are refreshed last, so names from the port store override anything the
        // earlier steps left in the reply.
        refrshRspPortName(req, rsp);
    }

    /**
     * Returns true for eight fixed board type codes and false for every other type. queryCPInfo
     * uses the result to set otnType.
     */
    private boolean isNP800BD(int cpType) {
        if (cpType == 3738 || cpType == 3739 || cpType == 3740 || cpType == 3741 || cpType == 3749 ||
            cpType == 3750 || cpType == 3751 || cpType == 3752) {
            return true;
        }
        return false;
    }

    /**
     * For each board that has ports, loads every stored port of that board's NE and indexes their
     * names by device_subSlot_slot_port. It then copies a name onto each reply port whose key
     * matches.
     */
    private void refrshRspPortName(QAsnGetCPInfoReq req, QAsnGetCPInfoRsp rsp) {
        if (rsp.cpInfoList != null) {
            for (Object ob : rsp.cpInfoList) {
                if (ob instanceof QAsnCPInfo) {
                    QAsnCPInfo cp = (QAsnCPInfo) ob;
                    if (cp.portList != null) {
                        HashMap<Object, Object> portNameMap = new HashMap<>();
                        int neId = cp.cpIndex.neID;
                        Result<List<TETransPort>> result = TEServiceCenter.getTEMOService().getPortByNe(neId);
                        // If the store lookup fails or returns nothing, the map stays empty and
                        // every reply port of this board keeps the name it already had.
                        if (result.isSucess() && result.getResultObj() != null) {
                            List<TETransPort> portList = result.getResultObj();
                            for (TETransPort port : portList) {
                                // Key order is device, sub-slot, slot, port. It has to match the
                                // key built for the reply ports below, or no name will be found.
                                String key = port.getDevID() + "_" + port.getSubSlotid() + "_" + port.getSlotid() + "_" +
                                    port.getPortid();
                                portNameMap.put(key, port.getName());
                            }
                        }
                        for (Object port : cp.portList) {
                            if (port instanceof QAsnPortInfo) {
                                QAsnPortInfo portinfo = (QAsnPortInfo) port;
                                QAsnPortIndex portIndex = portinfo.portIndex;
                                int neid = portIndex.neID;
                                int subslotid = (int) portIndex.subSlotID;
                                // A reply sub-slot of -1 becomes 255 before the key is built. For
                                // example, NE 7, sub-slot -1, slot 3, portID 0x00010002 gives the
                                // key 7_255_3_2.
                                if (subslotid == -1) {
                                    subslotid = 255;
                                }
                                int slotid = (int) portIndex.slotID;
                                // Only the low 16 bits of portID are kept, so higher bits play no
                                // part in the name lookup.
                                int portid = portIndex.portID & 0xffff;

                                String key = neid + "_" + subslotid + "_" + slotid + "_" + portid;
                                String name = (String) portNameMap.get(key);
                                if (name != null) {
                                    portinfo.name = name.getBytes();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 查询单板名称
     *
     * @param req  Q_Asn_Get_CP_Name_Req
     * @param rsp  Q_Asn_Get_CP_Name_Rsp
     * @param task Task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2622075)
    public void queryCPName(QAsnGetCPNameReq req, QAsnGetCPNameRsp rsp, Task task) {
        // Board names come from QQueryCPNameTask, with no post-processing here.
        IQTask<QAsnGetCPNameReq, QAsnGetCPNameRsp> queryCPNameTask = new QQueryCPNameTask();
        queryCPNameTask.execute(req, rsp, task);
    }

    /**
     * get information of the controler,order
     *
     * @param req  Q_Asn_Get_CP_State_Req
     * @param rsp  Q_Asn_Get_CP_State_Rsp
     * @param task Task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2621464)
    public void queryCPState(QAsnGetCPStateReq req, QAsnGetCPStateRsp rsp, Task task) {
        // Board state and order information come from QQueryCPStateTask writing into rsp.
        IQTask<QAsnGetCPStateReq, QAsnGetCPStateRsp> queryCPStateTask = new QQueryCPStateTask();
        queryCPStateTask.execute(req, rsp, task);
    }

    /**
     * @param req  QAsnGetEthPortResReq
     * @param rsp  QAsnGetEthPortResRsp
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536642)
    public void queryEthPortRes(QAsnGetEthPortResReq req, QAsnGetEthPortResRsp rsp, Task task) {
        // Current Ethernet port resource query; the reply uses the QAsnGetEthPortResRsp layout.
        IQTask<QAsnGetEthPortResReq, QAsnGetEthPortResRsp> queryEthPortResTask = new QQueryEthPortResTask();
        queryEthPortResTask.execute(req, rsp, task);
    }

    /**
     * @param req  QAsnGetEthPortResReq
     * @param rsp  QAsnOldGetEthPortResRsp
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536091)
    public void queryEthPortResForL2VPN(QAsnGetEthPortResReq req, QAsnOldGetEthPortResRsp rsp, Task task) {
        // Same request type as queryEthPortRes, but the answer is built by QQueryOldEthPortResTask
        // in the older QAsnOldGetEthPortResRsp layout.
        IQTask<QAsnGetEthPortResReq, QAsnOldGetEthPortResRsp> queryEthPortResTask = new QQueryOldEthPortResTask();
        queryEthPortResTask.execute(req, rsp, task);
    }

    /**
     * @param req  QAsnGetL3vpnPortResReq
     * @param rsp  QAsnGetL3vpnPortResRsp
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536090)
    public void queryL3vpnPortRes(QAsnGetL3vpnPortResReq req, QAsnGetL3vpnPortResRsp rsp, Task task) {
        // Uses QQueryL3vpnPortResTask from the qtask subpackage, unlike the other query workers in
        // this class.
        IQTask<QAsnGetL3vpnPortResReq, QAsnGetL3vpnPortResRsp> queryl3vpnPortResTask = new QQueryL3vpnPortResTask();
        queryl3vpnPortResTask.execute(req, rsp, task);
    }

    /**
     * 获取某网元上各种槽位的使用率统计
     *
     * @param req  QAsnNeStatSlotNumReq
     * @param rsp  QAsnNeStatSlotNumRsp
     * @param task Task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536935)
    public void queryNeStatSlotNum(QAsnNeStatSlotNumReq req, QAsnNeStatSlotNumRsp rsp, Task task) {
        // Per-NE slot usage statistics come from QQueryNeStatSlotNumTask.
        IQTask<QAsnNeStatSlotNumReq, QAsnNeStatSlotNumRsp> queryNeStatSlotNumTask = new QQueryNeStatSlotNumTask();
        queryNeStatSlotNumTask.execute(req, rsp, task);
    }

    /**
     * 查询端口可用带宽
     *
     * @param req  QAsnPortAvaiableBandwidthReq
     * @param resp QAsnPortAvaiableBandwidthRsp
     * @param task Task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535816)
    public void queryPortAvaiableBandwidth(QAsnPortAvaiableBandwidthReq req, QAsnPortAvaiableBandwidthRsp resp,
                                           Task task) {
        // Uses the same worker as refreshPortRemainBw, so the query command code and the refresh
        // command code share one implementation here.
        IQTask<QAsnPortAvaiableBandwidthReq, QAsnPortAvaiableBandwidthRsp> queryTask = new QQueryPortAvaiableBandwidthTask();
        queryTask.execute(req, resp, task);
    }

    /**
     * 直接查询PortInfo请求
     *
     * @param req  Q_ASN_Get_Port_Info_Req字符串
     * @param rsp  Q_ASN_Get_Port_Info_Rsp字符串
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2621460)
    public void queryPortInfo(QAsnGetPortInfoReq req, QAsnGetPortInfoRsp rsp, Task task) {
        // Any exception, whether from the request scan, the worker or the post-processing, is
        // logged and swallowed. rsp is left in whatever state it had reached when the failure
        // happened.
        try {
            IQTask<QAsnGetPortInfoReq, QAsnGetPortInfoRsp> queryPortInfoTask = new QQueryPortInfoTask();
            // nes makes sure signal types are loaded from the DAO only once per NE, even when many
            // ports of the same NE are requested.
            Set<Integer> nes = new HashSet<>();
            Map<TETransPort, Integer> portsigMap = new HashMap<>();
            // This loop gathers signal data and also edits the request's port indexes before the
            // query runs, so the worker sees the changed IDs.
            for (Object o : req.portIndexList) {
                QAsnPortIndex portIndex = (QAsnPortIndex) o;
                // Indexes with a null shelfID are skipped, both for signal loading and for the
                // all-zero rewrite.
                if (portIndex.shelfID == null) {
                    continue;
                }
                if (!nes.contains(portIndex.neID)) {
                    nes.add(portIndex.neID);
                    portsigMap.putAll(getPortSigsByNe(portIndex.neID));
                }
                // shelfID、slotID、portID 均为 0 时，将 portID 置为 Integer.MAX_VALUE
                if (portIndex.shelfID == 0 && portIndex.slotID == 0 && portIndex.portID == 0) {
                    // The rewrite changes req itself, so the caller's request object also holds
                    // Integer.MAX_VALUE afterwards.
                    portIndex.portID = Integer.MAX_VALUE;
                }
            }
            // The query runs only after the signal map is built. fillSignal then patches the
            // signalType values, and port names are refreshed last.
            queryPortInfoTask.execute(req, rsp, task);
            fillSignal(portsigMap, req, rsp);
            refrshRspPortName(req, rsp);
        } catch (Exception e) {
            logger.error("InventoryTask:queryPortInfo().", e);
        }
    }

    /**
     * Builds a map from a port key (NE, chassis, slot, sub-slot 255, port) to the integer
     * cSignalType stored for that port. A DAO failure is logged and leaves the map empty. A
     * non-numeric value throws NumberFormatException, which reaches queryPortInfo's catch.
     */
    private Map<TETransPort, Integer> getPortSigsByNe(int neid) {
        Map<TETransPort, Integer> attrMap = new HashMap<>();
        Collection<TEPortAttr> fieldCond = new ArrayList<>();
        // The condition is matched on devID and name only, as listed in fieldNames, so the query
        // selects this NE's cSignalType rows.
        TEPortAttr attrCond = new TEPortAttr();
        attrCond.setDevID(neid);
        attrCond.setName("cSignalType");
        fieldCond.add(attrCond);
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        String[] fieldNames = {"devID", "name"};
        try {
            Collection<TEPortAttr> portAttrs = dao.queryByFields(TEPortAttr.class, fieldNames, fieldCond, false);
            for (TEPortAttr tePortAttr : portAttrs) {
                // Ports whose stored value is null or empty get no map entry, so they keep the
                // signalType the worker reported.
                if (tePortAttr.getValue() != null && !"".equals(tePortAttr.getValue())) {
                    // Sub-slot is fixed at 255 here. fillSignal builds its lookup TETransPort with
                    // the same 255, so the two keys line up.
                    attrMap.put(new TETransPort(neid, tePortAttr.getChassisID(), tePortAttr.getSlotID(), 255,
                        tePortAttr.getPortID()), Integer.parseInt(tePortAttr.getValue()));
                }
            }
        } catch (VMFException e) {
            LoggerFactory.getLogger(InventoryTask.class).error("getPortDynContitions failed! for neid=" + neid, e);
        }
        return attrMap;
    }

    /**
     * 直接查询PortInfo请求
     *
     * @param req  Q_ASN_Get_Port_Info_Req字符串
     * @param rsp  Q_ASN_Get_Port_Info_Rsp字符串
     * @param task 任务
     */
    @SuppressWarnings("unchecked")
    @TaskDes(taskmgrID = 5, cmdCode = 11537205)
    public void queryPortInfoForFDDI(QAsnGetPortInfoReq req, QAsnGetPortInfoRsp rsp, Task task) {
        // After the normal port query, this handler filters the reply by port number: ports 151 to
        // 154 are dropped and all other ports are kept in their original order.
        IQTask<QAsnGetPortInfoReq, QAsnGetPortInfoRsp> queryPortInfoTask = new QQueryPortInfoTask();
        queryPortInfoTask.execute(req, rsp, task);

        QAsnPortInfoList tmpPortInfoList = new QAsnPortInfoList();
        // portInfoList is read without a null check, so the worker has to leave a list in rsp.
        int size = rsp.portInfoList.size();

        for (int i = 0; i < size; i++) {
            QAsnPortInfo qa = (QAsnPortInfo) rsp.portInfoList.get(i);
            // The range test below is against the number returned by getPortNo, not against the
            // raw encoded portID.
            int portID = TEPortUtil.getPortNo(qa.portIndex.portID);

            // Ports numbered 151 through 154 are not copied into tmpPortInfoList, so they are
            // missing from the final reply.
            if (portID >= 151 && portID <= 154) {

                boolean flag = TESpecialAttrMgr.getInstance().isCPSupport(qa.portIndex.neID, (int) qa.portIndex.slotID,
                    "TE_FUNC_CFG_OSN98_EOOCFG", "DYNPORT_MAYBE_GEPORT");

                if (flag && (qa.portIndex.subSlotID == 1 || qa.portIndex.subSlotID == 2)) {
                    qa.portIndex.subSlotID = -1;
                }

                if (qa.portIndex.subSlotID == 0) {
                    qa.portIndex.subSlotID = -1;
                }
            } else {
                tmpPortInfoList.add(qa);
            }
        }
        // The filtered list replaces the worker's list in rsp.
        rsp.portInfoList = tmpPortInfoList;
    }

    /**
     * Overwrites the signalType attribute of ports of type 0x0301 with the value stored in
     * portsigMap. Ports of other types and ports with no extra attributes are left untouched.
     */
    private void fillSignal(Map<TETransPort, Integer> portsigMap, QAsnGetPortInfoReq req, QAsnGetPortInfoRsp rsp) {
        if (rsp.portInfoList != null) {
            for (Object port : rsp.portInfoList) {
                if (port instanceof QAsnPortInfo) {
                    QAsnPortInfo portinfo = (QAsnPortInfo) port;
                    if (portinfo.type == 0x0301 && portinfo.exAttribList != null) {
                        for (Object o : portinfo.exAttribList) {
                            QAsnNameAndValueString nv = (QAsnNameAndValueString) o;
                            // Only the first signalType pair of a port is handled. The break below
                            // ends the scan of that port's attributes.
                            if (new String(nv.name).equals("signalType")) {
                                QAsnPortIndex portIndex = portinfo.portIndex;
                                int neid = portIndex.neID;
                                Integer shelfid = portIndex.shelfID;
                                int slotid = (int) portIndex.slotID;
                                int portid = portIndex.portID & 0xffff;
                                // Ports whose low-16-bit number is 50 or more keep their reported
                                // value. continue moves on to the port's next attribute, not to
                                // the next port.
                                if (portid >= 50) {
                                    continue;
                                }
                                // A null shelfID falls back to 0, and the sub-slot is fixed at
                                // 255. For example, NE 5, shelf null, slot 2, portID 3 looks up
                                // the key (5, 0, 2, 255, 3).
                                TETransPort transPort = new TETransPort(neid, shelfid != null ? shelfid : 0, slotid,
                                    255, portid);
                                Integer portsig = portsigMap.get(transPort);
                                // If no stored value exists for the key, the reply value stays as
                                // the worker set it.
                                if (portsig != null) {
                                    nv.value = String.valueOf(portsig).getBytes();
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up each reply port in the store by NE, chassis 0, slot, sub-slot and low-16-bit port,
     * and copies the stored name in. Ports not found in the store keep their reply name.
     */
    private void refrshRspPortName(QAsnGetPortInfoReq req, QAsnGetPortInfoRsp rsp) {
        if (rsp.portInfoList != null) {
            for (Object port : rsp.portInfoList) {
                if (port instanceof QAsnPortInfo) {
                    QAsnPortInfo portinfo = (QAsnPortInfo) port;
                    QAsnPortIndex portIndex = portinfo.portIndex;
                    int neid = portIndex.neID;
                    int subslotid = (int) portIndex.subSlotID;
                    if (subslotid == -1) {
                        subslotid = 255;
                    }
                    int slotid = (int) portIndex.slotID;
                    int portid = portIndex.portID & 0xffff;
                    // Chassis is passed as 0 whatever shelfID the reply carries. A sub-slot of -1
                    // has already been turned into 255 above.
                    TETransPort transPort = new TETransPort(neid, 0, slotid, subslotid, portid);
                    Result<TETransPort> result = TEServiceCenter.getTEMOService().getPortByNO(transPort);
                    if (result.isSucess() && result.getResultObj() != null) {
                    	// On boards with DYNPORT_MAYBE_GEPORT support, ports in sub-slot 1 or 2
                    	// keep their reply name and are not renamed.
                    	boolean flag = TESpecialAttrMgr.getInstance().isCPSupport(portIndex.neID,
                            (int) portIndex.slotID, "TE_FUNC_CFG_OSN98_EOOCFG", "DYNPORT_MAYBE_GEPORT");
                    	if (flag && (portIndex.subSlotID == 1 || portIndex.subSlotID == 2)) {
                    		continue;
                        }else if (result.getResultObj().getPortType() == 0xF6EA) {
                            if (result.getResultObj().getName().equals(TEVirtualPortUtil.getVirtualPortName(portid))) {
                                portinfo.name = TEVirtualPortUtil.getVirtualPortNameWithoutPortid(portid).getBytes();
                            } else {
                                portinfo.name = result.getResultObj().getName().getBytes();
                            }
                        } else {
                            portinfo.name = result.getResultObj().getName().getBytes();
                        }
                    }
                }
            }
        }
    }

    /**
     * 查询端⼝名
     *
     * @param req  QAsnGetPortnameReq
     * @param rsp  QAsnGetPortnameRsp
     * @param task Task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2621934)
    public void queryPortname(QAsnGetPortnameReq req, QAsnGetPortnameRsp rsp, Task task) {
        // Port names come from QQueryPortnameTask.
        IQTask<QAsnGetPortnameReq, QAsnGetPortnameRsp> queryPortnameTask = new QQueryPortnameTask();
        queryPortnameTask.execute(req, rsp, task);
    }

    /**
     * 查询端口特殊信息
     *
     * @param req  QAsnGetPortSpecialInfoReq
     * @param rsp  QAsnGetPortSpecialInfoRsp
     * @param task Task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535618)
    public void queryPortSpecialInfo(QAsnGetPortSpecialInfoReq req, QAsnGetPortSpecialInfoRsp rsp, Task task) {
        // Special port information comes from QQueryPortSpecialInfoTask.
        IQTask<QAsnGetPortSpecialInfoReq, QAsnGetPortSpecialInfoRsp> queryPortSpecialInfoTask = new QQueryPortSpecialInfoTask();
        queryPortSpecialInfoTask.execute(req, rsp, task);
    }

    /**
     * 获取工程告警对象信息
     * 
     * @param asnReq QAsnGetProjectAlarmObjInfoReq
     * @param resp   QAsnGetProjectAlarmObjInfoRsp
     * @param task   Task
     */
    @SuppressWarnings("unchecked")
    @TaskDes(taskmgrID = 5, cmdCode = 11536430)
    public void queryProjectObj(QAsnGetProjectAlarmObjInfoReq asnReq, QAsnGetProjectAlarmObjInfoRsp resp, Task task) {
        // QQueryProjectObjTask gets the request twice: once in its constructor and again in
        // execute.
        IQTask<QAsnGetProjectAlarmObjInfoReq, QAsnGetProjectAlarmObjInfoRsp> qTask = new QQueryProjectObjTask(asnReq);
        qTask.execute(asnReq, resp, task);
    }

    /**
     * 获取工程导入的fdn
     * 
     * @param asnReq QAsnGetImportObjFdnReq
     * @param resp   QAsnGetImportObjFdnRsp
     * @param task   Task
     */
    @SuppressWarnings("unchecked")
    @TaskDes(taskmgrID = 5, cmdCode = 11536495)
    public void queryProjectObjFdn(QAsnGetImportObjFdnReq asnReq, QAsnGetImportObjFdnRsp resp, Task task) {
        // The FDNs of imported project objects come from QQueryProjectObjFdnTask.
        IQTask<QAsnGetImportObjFdnReq, QAsnGetImportObjFdnRsp> qTask = new QQueryProjectObjFdnTask();
        qTask.execute(asnReq, resp, task);
    }

    /**
     * 查询槽位信息
     *
     * @param req  Q_Asn_GetSlotInfoReq
     * @param rsp  Q_Asn_GetSlotInfoRsp
     * @param task Task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2621477)
    public void querySlotInfo(QAsnGetSlotInfoReq req, QAsnGetSlotInfoRsp rsp, Task task) {
        // Single-request slot information; querySlotInfoList handles the list form and shares the
        // response type with it.
        IQTask<QAsnGetSlotInfoReq, QAsnGetSlotInfoRsp> querySlotInfoTask = new QQuerySlotInfoTask();
        querySlotInfoTask.execute(req, rsp, task);
    }

    /**
     * 查询槽位信息
     *
     * @param req  QAsnGetSlotInfoListReq
     * @param rsp  QAsnGetSlotInfoRsp
     * @param task Task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535617)
    public void querySlotInfoList(QAsnGetSlotInfoListReq req, QAsnGetSlotInfoRsp rsp, Task task) {
        // List form of the slot query, answered in the same QAsnGetSlotInfoRsp type that
        // querySlotInfo uses.
        IQTask<QAsnGetSlotInfoListReq, QAsnGetSlotInfoRsp> querySlotInfoListTask = new QQuerySlotInfoListTask();
        querySlotInfoListTask.execute(req, rsp, task);
    }

    /**
     * 获取某网元上各种槽位的使用率统计
     *
     * @param req  QAsnStatSlotNumReq
     * @param rsp  QAsnStatSlotNumRsp
     * @param task Task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535711)
    public void queryStatSlotNum(QAsnStatSlotNumReq req, QAsnStatSlotNumRsp rsp, Task task) {
        // Slot usage statistics for the request's scope come from QQueryStatSlotNumTask, which is
        // separate from the per-NE variant.
        IQTask<QAsnStatSlotNumReq, QAsnStatSlotNumRsp> queryStatSlotNumTask = new QQueryStatSlotNumTask();
        queryStatSlotNumTask.execute(req, rsp, task);
    }

    /**
     * @param req  QAsnGetVplsPortResReq
     * @param rsp  QAsnGetVplsPortResRsp
     * @param task task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536446)
    public void queryVplsPortRes(QAsnGetVplsPortResReq req, QAsnGetVplsPortResRsp rsp, Task task) {
        // VPLS port resources come from QQueryVplsPortResTask.
        IQTask<QAsnGetVplsPortResReq, QAsnGetVplsPortResRsp> queryVplsPortResTask = new QQueryVplsPortResTask();
        queryVplsPortResTask.execute(req, rsp, task);
    }

    /**
     * 刷新设备光模块数据
     *
     * @param asnReq AsnRefreshDevOpticalDataReq
     * @param asnRsp AsnRefreshDevOpticalDataRsp
     * @param task   Task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 8585785)
    public void refreshOpticalForInv(AsnRefreshDevOpticalDataReq asnReq, AsnRefreshDevOpticalDataRsp asnRsp, Task task) {
        // This worker takes the request, the response and the Task in its constructor, and execute
        // is called with no arguments.
        DoRefreshOpticalTask refreshOpticalTask = new DoRefreshOpticalTask(asnReq, asnRsp, task);
        refreshOpticalTask.execute();
    }

    /**
     * 端口剩余带宽资源刷新
     *
     * @param req  QAsnPortAvaiableBandwidthReq
     * @param resp QAsnPortAvaiableBandwidthRsp
     * @param task Task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535821)
    public void refreshPortRemainBw(QAsnPortAvaiableBandwidthReq req, QAsnPortAvaiableBandwidthRsp resp, Task task) {
        // Uses the same worker and request type as queryPortAvaiableBandwidth, so a refresh here
        // returns the same kind of answer.
        IQTask<QAsnPortAvaiableBandwidthReq, QAsnPortAvaiableBandwidthRsp> queryTask = new QQueryPortAvaiableBandwidthTask();
        queryTask.execute(req, resp, task);
    }

    /**
     * 设置机框信息请求
     *
     * @param req  Q_ASN_Set_Shelf_Info_Req字符串
     * @param resp Q_ASN_Set_Shelf_Info_Rsp字符串
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535622)
    public void setChassisInfo(QAsnSetShelfInfoReq req, QAsnSetShelfInfoRsp resp, Task task) {
        // IQSetTask workers receive the request and response when they are constructed. The Task
        // is not passed to them.
        IQSetTask setTask = new QSetChassisInfoTask(req, resp);
        setTask.execute();
    }

    /**
     * 设置单板信息请求
     *
     * @param req  Q_Asn_Set_CP_Info_Req字符串
     * @param resp Q_Asn_Err_Info_Return字符串
     * @param task 任务
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2621475)
    public void setCPInfo(QAsnSetNECPInfoReq req, QAsnErrInfoReturn resp, Task task) {
        // Board settings go to QSetCPInfoTask, and any per-object errors come back in the
        // QAsnErrInfoReturn response.
        IQSetTask setTask = new QSetCPInfoTask(req, resp);
        setTask.execute();
    }

    /**
     * set port
     *
     * @param asnReq QAsnSetPortInfoReq
     * @param resp   QAsnErrInfoReturn
     * @param task   Task
     */
    @SuppressWarnings("unchecked")
    @TaskDes(taskmgrID = 5, cmdCode = 2621492)
    public void setPort(QAsnSetPortInfoReq asnReq, QAsnErrInfoReturn resp, Task task) {
        // Port settings go to QSetPortInfoTask, built with the request and response in the same
        // way as the other IQSetTask handlers.
        IQSetTask setTask = new QSetPortInfoTask(asnReq, resp);
        setTask.execute();
    }

    /**
     * @param asnReq QAsnSetPortLoopbackStateReq
     * @param resp   QAsnSetPortLoopbackStateRsp
     * @param task   Task
     */
    @SuppressWarnings("unchecked")
    @TaskDes(taskmgrID = 5, cmdCode = 11536219)
    public void setPortLoopbackState(QAsnSetPortLoopbackStateReq asnReq, QAsnSetPortLoopbackStateRsp resp, Task task) {
        // The loopback change uses the IQTask form, with the Task passed to execute.
        IQTask<QAsnSetPortLoopbackStateReq, QAsnSetPortLoopbackStateRsp> qTask = new QSetPortLoopbackStateTask();
        qTask.execute(asnReq, resp, task);
    }

    /**
     * 针对指定端口，添加标记字段
     *
     * @param asnReq AsnAddPortMarkerFieldReq
     * @param asnRsp AsnAddPortMarkerFieldRsp
     * @param task   Task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 8394971)
    public void setPortMarkerField(AsnAddPortMarkerFieldReq asnReq, AsnAddPortMarkerFieldRsp asnRsp, Task task) {
        // The marker field request is handled by DoSetPortMarkerFieldTask, which is built with the
        // request, response and Task.
        DoSetPortMarkerFieldTask setPortMarkerFieldTask = new DoSetPortMarkerFieldTask(asnReq, asnRsp, task);
        setPortMarkerFieldTask.execute();
    }

    /**
     * 根据端口索引反向查找端口FDN
     *
     * @param asnReq QAsnLinkGetPortFDNByPortIndexReq
     * @param asnRsp QAsnLinkGetPortFDNByPortIndexRsp
     * @param task   Task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536837)
    public void setPortMarkerField(QAsnLinkGetPortFDNByPortIndexReq asnReq, QAsnLinkGetPortFDNByPortIndexRsp asnRsp,
                                   Task task) {
        // This setPortMarkerField overload is chosen by its QAsnLinkGetPortFDNByPortIndexReq
        // parameter, and it runs the lookup of a port FDN from a port index.
        QQuerytPortFDNByPortIndexTask getPortFDNByPortIndexTask = new QQuerytPortFDNByPortIndexTask();
        getPortFDNByPortIndexTask.execute(asnReq, asnRsp, task);
    }

    /**
     * setProjectObj
     * 
     * @param asnReq QAsnSetProjectAlarmObjStatusReq
     * @param resp   QAsnSetProjectAlarmObjStatusRsp
     * @param task   Task
     */
    @SuppressWarnings("unchecked")
    @TaskDes(taskmgrID = 5, cmdCode = 11536432)
    public void setProjectObj(QAsnSetProjectAlarmObjStatusReq asnReq, QAsnSetProjectAlarmObjStatusRsp resp, Task task) {
        // QSetProjectObjTask writes the status first. The shared cache and the events are updated
        // only if the result is not negative and operType is set.
        IQSetTask setTask = new QSetProjectObjTask(asnReq, resp);
        setTask.execute();
        // The test > -1 accepts result 0 and any positive code.
        if (resp.result.result > -1 && asnReq.operType != null) {
            // objStatusList is iterated without a null check, so it must be present whenever
            // operType is set.
            List<QAsnProjectAlarmObjInfo> asnList = asnReq.objStatusList;
            // operType 1 stores every listed object in the cache with state 16 and ignores each
            // object's own maStatus.
            if (asnReq.operType.intValue() == 1) {
                for (QAsnProjectAlarmObjInfo asnObj : asnList) {
                    QAsnUniResID resID = asnObj.objIndex;
                    String req = StringUtil.globalString(resID.strFDN);
                    // A leading ONE segment is removed up to and including the first comma; for
                    // example "ONE=1,NE=5" becomes "NE=5". The cache keys then match the form
                    // sendRelEvent derives before its own lookup.
                    if (req.startsWith("ONE")) {
                        req = req.substring(req.indexOf(",") + 1);
                    }
                    InventoryProObjTransImpl.proObjTemp.put(req, maintanceState);
                }
            } else {
                for (QAsnProjectAlarmObjInfo asnObj : asnList) {
                    QAsnUniResID resID = asnObj.objIndex;
                    String req = StringUtil.globalString(resID.strFDN);
                    if (req.startsWith("ONE")) {
                        req = req.substring(req.indexOf(",") + 1);
                    }
                    // Any other operType stores a non-zero maStatus and removes the key when
                    // maStatus is 0. A status of 0 therefore means no cache entry, which
                    // sendRelEvent later reports as "0".
                    if (0 != asnObj.maStatus) {
                        InventoryProObjTransImpl.proObjTemp.put(req, asnObj.maStatus);
                    } else {
                        InventoryProObjTransImpl.proObjTemp.remove(req);
                    }
                }
            }
            // operType 4 updates the cache but sends no events. Every other type sends events for
            // each listed object.
            if (asnReq.operType.intValue() != 4) {
                // A single message session carries all the events for this request.
                IMessageSession session = new MdpSessionImpl();
                for (QAsnProjectAlarmObjInfo asnObj : asnList) {
                	// The raw FDN is passed here. sendRelEvent strips the ONE prefix itself, so
                	// its cache lookup uses the same key written above.
                	sendRelEvent(session, StringUtil.globalString(asnObj.objIndex.strFDN));
                }
            }
        }
    }

    /**
     * Publishes the cached maintenance state of one object. If the FDN names a slot above 0 with
     * no port, a board change report goes out first; then an NE attribute report is sent in both
     * cases.
     */
    @SuppressWarnings("unchecked")
    private void sendRelEvent(IMessageSession session, String fdn) {
        if (fdn.startsWith("ONE")) {
            fdn = fdn.substring(fdn.indexOf(",") + 1);
        }
        FDNParser fdnBase = new FDNParser(fdn);
        int mastate = 0;
        QAsnNameAndValueString probj = new QAsnNameAndValueString();
        probj.name = "status".getBytes();
        // A board event needs no PORT part in the FDN and a SLOT value above 0. Port-level and
        // NE-level FDNs go straight to the NE event.
        if ((fdnBase.getValue(FDNTypeEnum.PORT) == null) && fdnBase.getIntValue(FDNTypeEnum.SLOT) > 0) {
            probj.name = "status".getBytes();
            QAsnCPInfoChgRpt rpt = new QAsnCPInfoChgRpt();
            QAsnCPInfo cp = new QAsnCPInfo();
            cp.cpIndex.neID = fdnBase.getIntValue(FDNTypeEnum.NE);
            cp.cpIndex.subSlotID = fdnBase.getIntValue(FDNTypeEnum.SUB_SLOT);
            cp.cpIndex.shelfID = fdnBase.getIntValue(FDNTypeEnum.FRAME);
            cp.cpIndex.slotID = fdnBase.getIntValue(FDNTypeEnum.SLOT);
            // The board's text fields are set to empty bytes rather than left null.
            cp.name = "".getBytes();
            cp.memo = "".getBytes();
            cp.owner = "".getBytes();
            rpt.attrTemplate = new QAsnCPInfoTemplate();
            rpt.attrTemplate.exAttribList = new QAsnColumn();
            // Both reports mark their attribute template with the enable condition.
            rpt.attrTemplate.exAttribList.strCondition = "enable".getBytes();
            // A cached state becomes the status value as decimal text; for example, 16 gives "16".
            // If there is no entry, the value is "0".
            if (InventoryProObjTransImpl.proObjTemp.get(fdn) != null) {
                mastate = InventoryProObjTransImpl.proObjTemp.get(fdn);
                probj.value = String.valueOf(mastate).getBytes();
            } else {
                probj.value = "0".getBytes();
            }

            cp.exAttribList = new QAsnNVSList();
            cp.exAttribList.add(probj);
            rpt.cpInfoList.add(cp);
            try {
                // A failed send is logged and does not stop the NE event that follows.
                session.sendReliableEvent(TE_RELIEVENT_CP_UPGRADE_INV_CORBA, rpt);
            } catch (Exception e) {
                logger.error("sendRelEvent is failed : EVENTID = 3834" + e);
            }

        }
        // The same name/value object is renamed to state and reused for the NE report.
        probj.name = "state".getBytes();
        QAsnSetNEInfoReq rpt = new QAsnSetNEInfoReq();
        QAsnNEInfo neInfo = new QAsnNEInfo();
        neInfo.neID = fdnBase.getIntValue(FDNTypeEnum.NE);
        rpt.attrTemplate = new QAsnNEInfoTemplate();
        rpt.attrTemplate.exAttribList = new QAsnColumn();
        rpt.attrTemplate.exAttribList.strCondition = "enable".getBytes();
        if (InventoryProObjTransImpl.proObjTemp.get(fdn) != null) {
            mastate = InventoryProObjTransImpl.proObjTemp.get(fdn);
            probj.value = String.valueOf(mastate).getBytes();
        } else {
            probj.value = "0".getBytes();
        }

        neInfo.exAttribList = new QAsnNVSList();
        neInfo.exAttribList.add(probj);
        rpt.neInfoList.add(neInfo);
        // Fetches the NE from the NE list by the FDN's NE ID, casts it to TETransNE and puts its
        // name into the report.
        TETransNE neobj = (TETransNE) TEServiceCenter.getTeNeListIF().getNE(fdnBase.getIntValue(FDNTypeEnum.NE));
        neInfo.name = neobj.getName().getBytes();
        try {
            // A failed NE event is logged only; the caller's response does not show it.
            session.sendReliableEvent(TE_RELIEVENT_NE_ATTR_CHG_RPT_CORBA, rpt);
        } catch (Exception e) {
            logger.error("sendRelEvent is failed : EVENTID = 3833" + e);
        }
    }

    /**
     * 设置SUBSLOT信息请求
     * 
     * @param asnReq asnreq
     * @param resp   response
     * @param task   task
     */
    @SuppressWarnings("unchecked")
    @TaskDes(taskmgrID = 5, cmdCode = 2622106)
    public void setSlotsInfo(QAsnSetSlotsInfoReq asnReq, QAsnErrInfoReturn resp, Task task) {
        // Sub-slot settings use the IQTask form, and any errors come back in QAsnErrInfoReturn.
        IQTask<QAsnSetSlotsInfoReq, QAsnErrInfoReturn> qTask = new QSetSlotsInfoTask();
        qTask.execute(asnReq, resp, task);
    }

    /**
     * 基于ASN的主控板升级请求
     *
     * @param asnReq CUUPassUpgradeFile的ASN请求消息
     * @param resp   CUUPassUpgradeFile的ASN响应消息
     * @param task   任务请求消息TASK
     */
    @TaskDes(taskmgrID = 5, cmdCode = 8586064)
    public void transCCUPackageAction(AsnCUUPassUpgradeFileReq asnReq, AsnCUUPassUpgradeFileRsp resp, Task task) {

        // Queues one DEVM action per device and then runs all of them with a single execute call.
        // lstDevInfo and its fields are read without null checks.
        AsnDevUpgradeInfoList asnDevUpgradeInfoList = asnReq.lstDevInfo;
        DefaultMOService service = new DefaultMOService();
        for (Iterator<?> iter = asnDevUpgradeInfoList.iterator(); iter.hasNext();) {
            AsnDevUpgradeInfo devUpgradeInfo = (AsnDevUpgradeInfo) iter.next();
            CCUTransPack viCondition = new CCUTransPack();
            // The device ID is narrowed to int. The IP address and password bytes are decoded with
            // the platform default charset.
            viCondition.setDevID(devUpgradeInfo.iDevID.intValue());
            viCondition.setServerIpAddress(new String(devUpgradeInfo.strIpAddr));
            String openPasswd = new String(devUpgradeInfo.strPassword);
            viCondition.setPassword(openPasswd);

            // Each action context is keyed by the device ID, in the same way as the query contexts
            // in queryCCU.
            ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(devUpgradeInfo.iDevID.intValue());
            actionContext.addAction(FeatureName.DEVM, viCondition);
            ((IMOService) service).addActionJob(actionContext);
        }
        try {
            ((IMOService) service).execute();
            // An iTotalErr of 0 means the whole batch ran without a VMFException.
            resp.iTotalErr = BigInteger.ZERO;
        } catch (VMFException e) {
            AsnErrObject errInfo = new AsnErrObject();
            errInfo.iResult = BigInteger.valueOf(e.getErrorCode());
            errInfo.strErrDesc = e.getErrorMessage().getBytes();
            resp.lstErrInfo.add(errInfo);
            // On failure, iTotalErr is set to a fixed code rather than a count of failed devices.
            resp.iTotalErr = BigInteger.valueOf(603980187L);
        }
    }

    /**
     * 查询DC的用户信息请求
     *
     * @param asnReq QAsnGetDCUserReq
     * @param asnRsp QAsnGetDCUserRsp
     * @param task   task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2183470)
    public void queryDCUserInfo(QAsnGetDCUserReq asnReq, QAsnGetDCUserRsp asnRsp, Task task) {
        // DC user information comes from QQueryDCUserTask.
        QQueryDCUserTask queryDCUserTask = new QQueryDCUserTask();
        queryDCUserTask.execute(asnReq, asnRsp, task);
    }

    /**
     * 更改DC的用户信息请求
     *
     * @param asnReq QAsnChangeDCUserReq
     * @param asnRsp QAsnChangeDCUserRsp
     * @param task   task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2183471)
    public void setDCUserInfo(QAsnChangeDCUserReq asnReq, QAsnChangeDCUserRsp asnRsp, Task task) {
        // DC user changes are made by QSetChangeDCUserTask.
        QSetChangeDCUserTask setDCUserTask = new QSetChangeDCUserTask();
        setDCUserTask.execute(asnReq, asnRsp, task);
    }

    /**
     * 查询DC MML信息
     *
     * @param asnReq QAsnDevicePropertiesLstReq
     * @param asnRsp QAsnDevicePropertiesLstRsp
     * @param task   task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2621894)
    public void queryDCMMLInfo(QAsnDevicePropertiesLstReq asnReq, QAsnDevicePropertiesLstRsp asnRsp, Task task) {
        // DC MML information comes from QQueryDCMMLInfoTask.
        QQueryDCMMLInfoTask queryDCMMLTask = new QQueryDCMMLInfoTask();
        queryDCMMLTask.execute(asnReq, asnRsp, task);
    }

    /**
     * @param asnReq ans request
     * @param asnRsp ans response
     * @param task   task
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11546071)
    public void queryLLDPInfo(QAsnGetPortLLDPInfoReq asnReq, QAsnGetPortLLDPInfoRsp asnRsp, Task task) {
        // The request and response are logged through their toString, before and after the worker
        // runs.
        logger.info("QAsnGetPortLLDPInfoReq execute,Req:" + asnReq);
        // Worker failures are logged and swallowed, so the response is returned as the worker left
        // it.
        try {
            QQueryLldpMsgTask queryLldpInfo = new QQueryLldpMsgTask();
            queryLldpInfo.execute(asnReq, asnRsp, task);
        } catch (Exception e) {
            logger.error("queery lldp msg failed.", e);
        }
        logger.info("QAsnGetPortLLDPInfoRsp pintf,Rsp:" + asnRsp);
    }

}
