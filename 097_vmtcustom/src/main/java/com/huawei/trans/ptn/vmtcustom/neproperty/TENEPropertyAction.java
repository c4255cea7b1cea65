/*
 * Reads and writes a network element's basic properties (name, location, memo and physical NE ID)
 * both on the device and in the local database and device cache. The device is reached through MO
 * batches built from per-device schemas. A read either takes stored records only, or queries the
 * device, writes what it reports back to storage, and falls back to stored data when the device
 * query fails. A write first validates its input and commits MO batches to the device. Only after
 * the device accepts them are the cached-object edits, collected in a change Context, merged
 * through the DAO and published. The executors, schema manager, MO builder, GUI type and operation
 * logger are injected through setters and shared by every call.
 */
package com.huawei.trans.ptn.vmtcustom.neproperty;

import com.huawei.commextend.frameutil.CommonUtil;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnShelfChgRpt;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfo;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnSetNEInfoReq;
import com.huawei.network.qasn.m_q_inventory_shelf.QAsnShelfInfo;
import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.bscfg.equipment.TEEquipmentRecord;
import com.huawei.nglct.util.string.TECharsetConverter;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.devicecache.TEDeviceConstants;
import com.huawei.trans.common.devicecache.model.TETransDevicePara;
import com.huawei.trans.common.util.ForwardToSvc;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.trans.devicemgr.common.BaseOper;
import com.huawei.trans.devicemgr.notify.TENotifyTopoDevUtil;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.trans.fasn.asn_bscfg.ems_inventory_sync.AsnV8ModifyNEParaReq;
import com.huawei.trans.fasn.asn_bscfg.ems_inventory_sync.AsnV8ModifyNEParaRsp;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNameAndValueString;
import com.huawei.trans.ptn.vmtcustom.TEServiceCenter;
import com.huawei.trans.ptn.vmtcustom.inf.TENEPropertyInf;
import com.huawei.trans.util.neutil.TEIPUtil;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevGlobalPara;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TEEthGne;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainLayerType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.common.xpath.XpathManager;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.security.support.UserInfo;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.enumeration.LRVRType;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.CommitExecutor;
import com.huawei.vmf.qat.service.support.GetExecutor;
import com.huawei.vmf.qat.service.support.OperLoggerWritter;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 网元属性持久化类<br>
 *
 */
public class TENEPropertyAction implements TENEPropertyInf
{
    
    /**
     * 网元属性变更上报事件
     */
    private static final int TE_RELIEVENT_NE_ATTR_CHG_RPT_EX = 3822;

    /**
     *子架信息变更事件
     */
    private static final int TE_RELIEVENT_SHELF_CHG_INV = 3827;

    /**
     * 当前类日志操作
     */
    private static Logger logger = LoggerFactory.getLogger(TENEPropertyAction.class);

    /**
     * Sends the MO batches built by the modify paths to the device; it is used only through
     * commitSetNeProperty.
     */
    private CommitExecutor commitExecutor;

    /**
     * Runs the read batches in queryNEPropertyFromNE, one batch per schema feature (system, dcn,
     * devm).
     */
    private GetExecutor getExecutor;

    /**
     * SchemaInfoMgr
     */
    private SchemaInfoMgr schemaInfoMgr;

    /**
     * MOXMLBuilder
     */
    private MOXMLBuilder moXMLBuilder;

    /**
     * GUI类型
     */
    private GUIType guiType;

    /**
     * 从网元查询
     */

    private static final int queryFromNE = 1;

    /**
     * 日志写入器
     */
    protected OperLoggerWritter operLoggerWritter;
    
    /**
     * Entry point for property reads: an operFlag equal to queryFromNE (1) reads from the device,
     * and any other value, e.g. 0, reads only stored data.
     */
    @Override
    public OperResult<TENEProperty, ErrorTypeInfo> queryNEProperty(final DeviceForm deviceForm,
            final int operFlag)
    {
        OperResult<TENEProperty, ErrorTypeInfo> operResult = new OperResult<TENEProperty, ErrorTypeInfo>();
        if (queryFromNE != operFlag)
        {
            operResult = queryNEPropertyFromDB(deviceForm);
        }
        else
        {
            // If the device call throws, operResult is still the empty result created above, so it
            // is marked failed and the fallback below still runs.
            try
            {
                operResult = queryNEPropertyFromNE(deviceForm);
            }
            catch (VMFException e)
            {
                logger.error("[queryNEPropertyFromNE]error!", e);
                operResult.setResultType(OperResultType.OPER_NOK);
            }
            // Any result other than OPER_OK, including the early NOK returns for a missing schema
            // MO type, triggers the database read.
            if (operResult.getResultType() != OperResultType.OPER_OK)
            {
                // query failed from ne and query ne property from db instead.
                List<OperErrorInfo<ErrorTypeInfo>> errors = operResult.getErrors();
                // The errors are taken before the reassignment, so the caller gets the stored
                // values together with the reason the device read failed.
                operResult = queryNEPropertyFromDB(deviceForm);
                operResult.setErrors(errors);
            }
        }
        return operResult;
    }

    /**
     * 功能描述: 从网元获取网元属性 输入参数:deviceForm 设备标识 operResult
     * 返回结果操作描述 输出参数:operResult 操作结果描述 返回类型:OperResult
     */
    private OperResult<TENEProperty, ErrorTypeInfo> queryNEPropertyFromNE(
            final DeviceForm deviceForm) throws VMFException
    {

        // Builds the result from stored data, then reads name and location from /system, the NE ID
        // from /dcn and the memo from /devm on the device, and writes them back. Any failing step
        // returns NOK at once, with whatever values were gathered so far.
        OperResult<TENEProperty, ErrorTypeInfo> operResult =
                new OperResult<TENEProperty, ErrorTypeInfo>();
        TENEProperty neProperty = new TENEProperty();
        operResult.setReturnObj(neProperty);

        // Stored fields (IP, port, type, gateway type, build time, version) are filled first. The
        // device reads below only add or replace name, location, memo and the NE ID parts, so an
        // early return still carries the stored values.
        getNEPropertyFromDB(operResult, deviceForm);

        // The system, dcn and devm features each have their own schema id, so each read uses a
        // separate MO type and batch; the same LR-domain FeatureForm is reused for all three.
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, "system");
        List<LightMO> queryMOList = new ArrayList<LightMO>();
        FeatureForm featureForm = new FeatureForm();
        featureForm.setDomain(DomainLayerType.LR);

        // These defaults remain when the device returns no MO: empty strings and a physical ID of
        // 0.
        String neName = "";
        String comment = "";
        String physicalLocation = "";
        Integer phyId = 0;

        String xpath = "/system";
        MOType moType = schemaInfoMgr.getMOType(schemaId, new DevInstanceLayerInfo(deviceForm,
                DomainLayerType.LR), xpath, guiType);
        // With no MO type for /system the method stops before any device call and before any
        // write-back.
        if (null == moType)
        {
            operResult.setResultType(OperResultType.OPER_NOK);
            return operResult;
        }

        LightMO nePropertyMo = moXMLBuilder.createMO(moType);

        // system.nename
        String namexpath =
                XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                        schemaId.getDeviceVersion(), "system_nename");
        // Setting each wanted attribute to an empty string is how the get batch is told which
        // fields to fetch.
        nePropertyMo.setAttributeValue(namexpath, "");

        // system.location
        String locationXpath =
                XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                        schemaId.getDeviceVersion(), "system_location");
        nePropertyMo.setAttributeValue(locationXpath, "");
        queryMOList.add(nePropertyMo);
        OperResult<List<LightMO>, String> queryResult =
                getExecutor.batchCommitGet(JSONRPCContextHolder.getBrowserId(), deviceForm,
                        featureForm, queryMOList);
        // On failure only the first error code is carried into the result, tagged with the device
        // name as the operated object. The dcn and devm failures below set NOK without adding an
        // error.
        if (!queryResult.getResultType().equals(OperResultType.OPER_OK))
        {
            QatOperException ex =
                    new QatOperException(queryResult.getErrors().get(0).getErrorCode(),
                            "Query ne property from system error.");
            logger.error("Query NeProperty From NE error. errorcode=" + ex.getErrorCode(), ex);
            operResult.setResultType(OperResultType.OPER_NOK);
            String devName = TECommonUtils.getDevName(Integer.valueOf(deviceForm.getDevId()));
            operResult.addError(ex.getErrorCode());
            ErrorTypeInfo errorTypeInfo = new ErrorTypeInfo();
            errorTypeInfo.setOperObject(devName);
            operResult.getErrors().get(0).setOperObj(errorTypeInfo);
            return operResult;
        }

        // If the batch returns several MOs, the values of the last one win.
        for (LightMO mo : queryResult.getReturnObj())
        {
            neName = mo.getAttributeValue(XpathManager.INSTANCE.getPnpXpath(
                    schemaId.getDeviceType(), schemaId.getDeviceVersion(), "system_nename"));
            physicalLocation =
                    mo.getAttributeValue(XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                            schemaId.getDeviceVersion(), "system_location"));
        }

        // A fresh list is used so the /system MO is not sent again with the /dcn batch.
        queryMOList = new ArrayList<LightMO>();
        xpath = "/dcn";
        schemaId = ConfigFrameUtil.genSchemaId(deviceForm, "dcn");
        moType = schemaInfoMgr.getMOType(schemaId, new DevInstanceLayerInfo(deviceForm,
                DomainLayerType.LR), xpath, guiType);
        if (null == moType)
        {
            operResult.setResultType(OperResultType.OPER_NOK);
            return operResult;
        }
        LightMO neIdMo = moXMLBuilder.createMO(moType);
        String neIdXpath =
                XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                        schemaId.getDeviceVersion(), "dcn_neid");
        neIdMo.setAttributeValue(neIdXpath, "");
        queryMOList.add(neIdMo);
        queryResult =
                getExecutor.batchCommitGet(JSONRPCContextHolder.getBrowserId(), deviceForm,
                        featureForm, queryMOList);
        if (!queryResult.getResultType().equals(OperResultType.OPER_OK))
        {
            QatOperException ex =
                    new QatOperException(queryResult.getErrors().get(0).getErrorCode(),
                            "Query ne property from dcn error.");
            logger.error("Query NeProperty From NE error. errorcode=" + ex.getErrorCode(), ex);
            operResult.setResultType(OperResultType.OPER_NOK);
            return operResult;
        }

        for (LightMO mo : queryResult.getReturnObj())
        {

            // neid
            String neIdStr =
                    mo.getAttributeValue(XpathManager.INSTANCE.getPnpXpath(
                            schemaId.getDeviceType(), schemaId.getDeviceVersion(), "dcn_neid"));
            // The device value is split on "0x" and the part after it is parsed as base 16, e.g.
            // "0x1A" gives 26; an empty value leaves phyId at 0.
            if (!StringUtils.isEmpty(neIdStr))
            {
                phyId = Integer.parseInt(neIdStr.split("0x")[1], 16);
            }
        }

        queryMOList = new ArrayList<LightMO>();
        xpath = "/devm";
        schemaId = ConfigFrameUtil.genSchemaId(deviceForm, "devm");
        moType = schemaInfoMgr.getMOType(schemaId, new DevInstanceLayerInfo(deviceForm,
                DomainLayerType.LR), xpath, guiType);
        if (null == moType)
        {
            operResult.setResultType(OperResultType.OPER_NOK);
            return operResult;
        }

        LightMO globalParaMo = moXMLBuilder.createMO(moType);
        String globalParaMoXpath =
                XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                        schemaId.getDeviceVersion(), "devm_nememo");
        globalParaMo.setAttributeValue(globalParaMoXpath, "");
        queryMOList.add(globalParaMo);
        queryResult =
                getExecutor.batchCommitGet(JSONRPCContextHolder.getBrowserId(), deviceForm,
                        featureForm, queryMOList);
        if (!queryResult.getResultType().equals(OperResultType.OPER_OK))
        {
            QatOperException ex =
                    new QatOperException(queryResult.getErrors().get(0).getErrorCode(),
                            "Query ne property from devm error.");
            logger.error("Query NeProperty From NE error. errorcode=" + ex.getErrorCode(), ex);
            operResult.setResultType(OperResultType.OPER_NOK);
            return operResult;
        }

        // As with the other batches, the memo of the last returned MO is the one kept.
        for (LightMO mo : queryResult.getReturnObj())
        {

            comment =
                    mo.getAttributeValue(XpathManager.INSTANCE.getPnpXpath(
                            schemaId.getDeviceType(), schemaId.getDeviceVersion(), "devm_nememo"));
        }

        // The cached DevSysInfo is the object edited below, so the cache shows the new location
        // and physical ID even before the database merge.
        DevSysInfo devSysInfo =
                TEDeviceCache.getInstance().getDevice(Integer.parseInt(deviceForm.getDevId()));
        if (null == devSysInfo)
        {
            logger.error("[NEPropertyAction]cannot find device,deviceID:" + deviceForm.getDevId());
            operResult.setResultType(OperResultType.OPER_NOK);
            return operResult;
        }

        neProperty.setMemo(comment);
        // A null location from the device is shown as an empty string, but the null itself is
        // still put into the cache object below.
        if (null != physicalLocation)
        {
            neProperty.setPhyLocation(physicalLocation);
        }
        else
        {
            neProperty.setPhyLocation("");
        }
        // parsePhyId turns the combined physical ID into the object ID and extend ID shown to the
        // user; with no dcn value both are derived from 0.
        int[] neIdPara = TECommonUtils.parsePhyId(phyId);
        int objID = neIdPara[0];
        int extendID = neIdPara[1];
        neProperty.setNeID(objID);
        neProperty.setExtendID(extendID);

        // An empty name, or the fixed default name compared here ignoring case, is neither copied
        // into the result nor into the cache, so the name filled from the database is kept.
        if (StringUtils.isEmpty(neName) || neName.equalsIgnoreCase("HUAWEI"))
        {
            logger.info("TENEPropertyAction.queryNEPropertyFromNE(): get ne name for default value so not change to db:"
                    + neName);
        }
        else
        {
            neProperty.setNeName(neName);
            devSysInfo.setDevName(neName);
        }
        devSysInfo.setDevLocation(physicalLocation);
        devSysInfo.setDevPhyID(phyId);
        // All write-backs go into one Context, so saveNePropertyChanges merges and publishes them
        // together.
        Context ctx = new Context();
        IMOChangeRecord<DevSysInfo> recorder = ctx.addChangeRecord(DevSysInfo.class);
        // devDescr is listed as modified here, although this method does not set it.
        recorder.addModify(
                devSysInfo,
                Arrays.asList(new String[] { "devName", "devDescr", "devLocation", "devPhyID" }));
        // The connection record mirrors the physical ID; when no record exists the lookup logs an
        // error and only DevSysInfo carries the new ID.
        TECommuNE commuNE = getCommuNEByNeId(devSysInfo.getDevID());
        if (null != commuNE)
        {
            commuNE.setDevPhyID(phyId);
            ctx.addChangeRecord(TECommuNE.class).addModify(commuNE,
                    Arrays.asList(new String[] { "devPhyID" }));
        }

        // The memo lives in a separate global-parameter record: an existing record is modified,
        // and a missing one is created with the device ID and the memo.
        DevGlobalPara devGlobalPara =
                TEDaoUtility.doGetDevGlobalParaByNeid(devSysInfo.getDevID());
        if (devGlobalPara != null)
        {
            devGlobalPara.setDevMemo(comment);
            
            IMOChangeRecord<DevGlobalPara> devGlobalParaRecorder =
                    ctx.addChangeRecord(DevGlobalPara.class);
            devGlobalParaRecorder.addModify(devGlobalPara,
                    Arrays.asList(new String[] { "devMemo" }));
        }else{
            devGlobalPara = new DevGlobalPara();
            devGlobalPara.setDevID(devSysInfo.getDevID());
            devGlobalPara.setDevMemo(comment);
            IMOChangeRecord<DevGlobalPara> devGlobalParaRecorder = ctx.addChangeRecord(DevGlobalPara.class);
            devGlobalParaRecorder.addCreate(devGlobalPara);
        }
        // Persistence happens only after all three device reads succeeded and the cache entry was
        // found; any earlier return leaves storage untouched.
        saveNePropertyChanges(ctx);
        return operResult;

    }

    /**
     * 功能描述: 获取连接网元
     * 输入参数:neId 网元Id
     */
    private TECommuNE getCommuNEByNeId(int neId) throws VMFException
    {
        // Returns the first connection record stored for the NE ID, or null when none exists; DAO
        // errors reach the caller as VMFException.
        TECommuNE commuNE = null;
        Collection<TECommuNE> teCommuNEs =
                DaoFactory.getInstance()
                        .getDefaultVmfDao(null)
                        .queryByNeID(TECommuNE.class, Arrays.asList(new Integer[] { neId }), true);
        if (!CollectionUtils.isEmpty(teCommuNEs))
        {
            commuNE = teCommuNEs.iterator().next();
        }
        else
        {
            logger.error("Cannot find TECommuNE!NeId is:" + neId);
        }
        return commuNE;
    }

    /**
     * 功能描述: 持久化网元属性变化
     * 输入参数:ctx 上下文
     */
    private void saveNePropertyChanges(Context ctx)
    {
        // An empty context skips both the DAO merge and the change notification.
        if (CollectionUtils.isEmpty(ctx.getAllChanges()))
        {
            logger.info("[SaveNePropertyChanges]no data changes!");
            return;
        }
        // The DAO is bound to this context, so each merge call writes the records collected in it
        // for the given type.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        try
        {
            // Only DevSysInfo, and DevGlobalPara when its record has changes, are merged here.
            // Merge failures are logged and not returned, and the notification below is still
            // sent.
            dao.merge(DevSysInfo.class, false);
            if (!CollectionUtils.isEmpty(ctx.getChangeRecord(DevGlobalPara.class).getAllChanges()))
            {
                dao.merge(DevGlobalPara.class, false);
            }
            
            
        }
        catch (VMFException e)
        {
            logger.error("[ModifyNE]modify neid failed!", e);
        }

        // Listeners get every change in the context, after the merge attempt, whether or not the
        // merge succeeded.
        MOChangePublisher.getInstance().notifyChanges(ctx);
    }

    /**
     * 
     * 功能描述: 持久化网元备注到TENE
     * 输入参数:deviceForm 设备标识
     *            
     */
    private void saveFramePropertyChanges(final DeviceForm deviceForm)
    {
        // Copies the memo now held by the stored global-parameter record into the in-memory NE
        // object, inside a startModify/save pair. Nothing happens when either the NE or the record
        // is missing. It must run after saveNePropertyChanges so the record already holds the new
        // memo.
        int devID = Integer.parseInt(deviceForm.getDevId());
        DevGlobalPara globalPara = TEDaoUtility.doGetDevGlobalParaByNeid(devID);
        TETransNE tene = TEServiceFactory.getTENEListIF().getNE(devID);
        if (tene != null)
        {
            if (globalPara != null)
            {
                tene.startModify();
                logger.debug("Set ne memo=" + globalPara.getDevMemo() + ". neID->" + devID);
                tene.setMemo(globalPara.getDevMemo());
                tene.save();
            }
        }
    }

    /**
     * Informs the service side of a physical ID change with a single name/value attribute. The
     * user ID comes from the session user when one is set, otherwise from the task context.
     */
    private Result<Object> forwardToSvcNeidChag(final DevSysInfo devsys, final int phyid)
    {
        UserInfo operUserInfo = SessionDataHolder.getUserInfo();
        AsnV8ModifyNEParaReq req = new AsnV8ModifyNEParaReq();
        if (operUserInfo != null)
        {
            // The session user ID string is parsed as an int and then widened to BigInteger for
            // the request.
            req.userID = BigInteger.valueOf(Integer.parseInt(operUserInfo.getUserID()));
        }
        else
        {
            req.userID = BigInteger.valueOf(TaskContext.getUserID());
        }
        req.neID = BigInteger.valueOf(devsys.getDevID());

        AsnNameAndValueString nv = new AsnNameAndValueString();
        // Name and value are sent as bytes in the platform default charset; the value is the
        // decimal physical ID, e.g. 26 becomes "26".
        nv.name = "NE-ATTR-PHYID".getBytes();
        nv.value = String.valueOf(phyid).getBytes();
        req.nExAttribList.add(nv);

        AsnV8ModifyNEParaRsp rsp = new AsnV8ModifyNEParaRsp();

        logger.info(req.getClass().getName() + "="
                + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));

        // A non-zero return means forwarding itself failed and is returned as is; the response is
        // read only when this is zero.
        int errcode =
                ForwardToSvc.forward(req, rsp, 2181017,
                        TaskContext.getSenderTask());

        logger.info(rsp.getClass().getName() + "="
                + AsnUtil.toString(rsp, AsnUtil.getRequestAsnPrintTruncateSize()));
        if (errcode != 0)
        {
            logger.error("Send modify neid to svc failed:" + errcode + " neid=" + devsys.getDevID()
                    + " phyid=" + phyid);
            return new Result<Object>(errcode);
        }
        else
        {
            // After a successful forward, the final code is the response retCode when present,
            // otherwise it stays 0.
            if (null != rsp.result.retCode)
            {
                errcode = (int) rsp.result.retCode.intValue();
            }
        }

        logger.info("Send modify neid to svc result:" + errcode + " neid=" + devsys.getDevID()
                + " phyid=" + phyid);
        return new Result<Object>(errcode);
    }

    /**
     * Wraps a fresh TENEProperty in a new result and fills it from storage only. It serves plain
     * stored reads and the fallback after a failed device read.
     */
    private OperResult<TENEProperty, ErrorTypeInfo> queryNEPropertyFromDB(final DeviceForm deviceForm)
    {

        OperResult<TENEProperty, ErrorTypeInfo> operResult =
                new OperResult<TENEProperty, ErrorTypeInfo>();
        TENEProperty neProperty = new TENEProperty();
        operResult.setReturnObj(neProperty);

        getNEPropertyFromDB(operResult, deviceForm);
        return operResult;

    }

    /**
     * Fills the property already held by operResult in place and also returns it. A missing cache
     * entry ends the read with NOK and an empty property. A failing DAO query only marks NOK, and
     * the other fields are still filled.
     */
    private TENEProperty getNEPropertyFromDB(
            final OperResult<TENEProperty, ErrorTypeInfo> operResult, final DeviceForm deviceForm)
    {
        TENEProperty neProperty = operResult.getReturnObj();
        operResult.setReturnObj(neProperty);
        int neid = Integer.parseInt(deviceForm.getDevId());
        DevSysInfo devSysInfo = null;
        TEEthGne ethGne = null;
        TECommuNE commuNE = null;
        // The DAO is taken without a context because this path only reads.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        devSysInfo = TEDeviceCache.getInstance().getDevice(neid);
        if (null == devSysInfo)
        {
            logger.error("[NEPropertyAction]cannot find device,deviceIP:" + deviceForm.getDevId());
            operResult.setResultType(OperResultType.OPER_NOK);
            return neProperty;
        }

        try
        {
            Collection<TEEthGne> teEthGnes =
                    dao.queryByNeID(TEEthGne.class,
                            Arrays.asList(new Integer[] { devSysInfo.getDevID() }), true);
            if (!CollectionUtils.isEmpty(teEthGnes))
            {
                ethGne = teEthGnes.iterator().next();
            }
        }
        catch (VMFException e)
        {
            operResult.setResultType(OperResultType.OPER_NOK);
        }

        try
        {
            Collection<TECommuNE> commuNEs =
                    dao.queryByNeID(TECommuNE.class,
                            Arrays.asList(new Integer[] { devSysInfo.getDevID() }), true);
            if (!CollectionUtils.isEmpty(commuNEs))
            {
                commuNE = commuNEs.iterator().next();
            }
        }
        catch (VMFException e)
        {
            operResult.setResultType(OperResultType.OPER_NOK);
        }
        // IP, port and connect mode are set only when an Ethernet gateway record exists; the
        // connect mode is looked up from the port number.
        if (null != ethGne)
        {
            neProperty.setIpAddress(ethGne.getDevIP());
            neProperty.setPort(ethGne.getDevPort());
            int connMode =
                    TEDeviceConstants.ConnectMode.getConnectMode(ethGne.getDevPort()).getConnMode();
            neProperty.setConnetMode(connMode);
        }
        neProperty.setNeTypeId(devSysInfo.getDevTypeID());
        // The type name comes from the equipment description only when a type ID exists; an
        // unknown type ID leaves the name unset.
        if (devSysInfo.getDevTypeID() != null)
        {
            TEEquipmentRecord record =
                    TEEquipmentDescription.getInstance().getNERecord(devSysInfo.getDevTypeID());
            if (record != null)
            {
                String devTypeName = record.getM_TypeName();
                neProperty.setNeType(devTypeName);
            }
        }
        neProperty.setNeName(devSysInfo.getDevName());
        if (commuNE != null && commuNE.getDevGneType() != null)
        {
            neProperty.setGateWayType(commuNE.getDevGneType());
        }
        // The build time is reported in epoch milliseconds taken from the cached create time.
        neProperty.setNeBuildTime(devSysInfo.getCreateTime().getTimeInMillis());

        neProperty.setProductVersion(devSysInfo.getRealProductVersion());
        DevGlobalPara globalPara = TEDaoUtility.doGetDevGlobalParaByNeid(devSysInfo.getDevID());
        // A missing record or missing memo gives an empty string, so the result never carries a
        // null memo.
        neProperty.setMemo((globalPara != null && globalPara.getDevMemo() != null)
                ? globalPara.getDevMemo() : "");
        if (null != devSysInfo.getDevLocation())
        {
            neProperty.setPhyLocation(devSysInfo.getDevLocation());
        }
        else
        {
            neProperty.setPhyLocation("");
        }
        // The stored physical ID is split into object ID and extend ID only when the connection
        // record holds one.
        if (commuNE != null && commuNE.getDevPhyID() != null)
        {
            int[] neIdPara = TECommonUtils.parsePhyId(commuNE.getDevPhyID());
            int objID = neIdPara[0];
            int extendID = neIdPara[1];
            neProperty.setObjID(objID);
            neProperty.setExtendID(extendID);
        }

        // Every stored read reports this same fixed subrack type.
        neProperty.setSubrackType("/devmSubDeviceType/Standard_d");
        return neProperty;

    }

    /**
     * Changes the physical NE ID in a fixed order. It validates through the pre-create event,
     * checks use on the NM side, commits the dcn MO to the device, and forwards the change to the
     * service. Only then does it persist, publish and notify topology.
     */
    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> modifyNeId(final DeviceForm deviceForm,
            final List<TENEProperty> lstModify)
    {
        OperResult<DataTableModel, ErrorTypeInfo> operResult =
                new OperResult<DataTableModel, ErrorTypeInfo>();
        List<LightMO> lstModifyMo = null;
        // Only the first entry of lstModify is used; an empty list makes get(0) throw.
        TENEProperty modifyNeProperty = lstModify.get(0);
        DevSysInfo devSysInfo =
                TEDeviceCache.getInstance().getDevice(Integer.parseInt(deviceForm.getDevId()));

        /**
         * 判断phyid是否合法和重复
         */
        MapEvent preCreateEvent =
                new MapEvent("com.huawei.trans.devicemgr.handler.TECreateNEHandler.PRE_CREATE_NE_TOPIC");
        TETransDevicePara devpara = new TETransDevicePara();
        // The combined ID built here is the value checked, forwarded to the service and sent to
        // topology. composeModifyNEIDMo builds the same value again for the device.
        int phyid = TECommonUtils.getPhyId(modifyNeProperty.getNeID(), modifyNeProperty.getExtendID());
        devpara.setPhyId(phyid);
        preCreateEvent.setObject("com.huawei.trans.common.devicecache.model.TETransDevicePara",
                devpara);
        Result<?> iret = TEServiceCenter.getNemgrEventService().checkSyncEvent(preCreateEvent);
        if (iret.isFailed())
        {
            logger.error("modifyNeId error for invalid phyid. deviceForm=" + deviceForm);
            operResult.setResultType(OperResultType.OPER_NOK);
            // getOperResult builds a fresh NOK result carrying the code, the device name and its
            // message, replacing the result marked on the line above.
            operResult =
                    getOperResult(OperResultType.OPER_NOK, iret.getErrcode(),
                            devSysInfo.getDevName(), TEErrorResourceUtil.getErrCodeResWithDot(iret.getErrcode()));
            return operResult;
        }

        /**
         * IS查重
         */
        // 冲突时返回多个不同的错误码， 如果该错误码不为1090593025/1090593026/1107316852， 则统一返回1107316852
        Result<?> checkPhyIDUsed = BaseOper.checkIsPhyIDUsedOnNM(String.valueOf(phyid));
        // For example, a failure code of 1090593026 is returned unchanged, while any other code,
        // say 42, is reported as 1107316852.
        if (!checkPhyIDUsed.isSucess())
        {
            int errCode = checkPhyIDUsed.getErrcode();
            if (errCode != 1090593025 && errCode != 1090593026 && errCode != 1107316852)
            {
                errCode = 1107316852;
            }
            logger.error("modifyNeId error for repeat phyid from IS. deviceForm=" + deviceForm);
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult =
                    getOperResult(OperResultType.OPER_NOK, errCode, devSysInfo.getDevName(),
                            TEErrorResourceUtil.getErrCodeResWithDot(errCode));
            return operResult;
        }
        // The context collects cache edits made while composing the MO; they are persisted only
        // when both the device commit and the service forward succeed.
        Context ctx = new Context();
        try
        {
            // composeModifyNEIDMo already edits the cached DevSysInfo and the connection record
            // before the device commit is attempted.
            lstModifyMo = composeModifyNEIDMo(deviceForm, modifyNeProperty, devSysInfo, ctx);
            operResult = commitSetNeProperty(deviceForm, lstModifyMo);
            if (operResult.getResultType().equals(OperResultType.OPER_OK))
            {
                // If forwarding fails, the context is not saved and no topology notification is
                // sent; the result carries the forwarding error code and its message.
                Result<Object> result = forwardToSvcNeidChag(devSysInfo, phyid);
                if (result.isSucess())
                {
                    saveNePropertyChanges(ctx);
                    logger.info("[TENEPropertyAction]update ne address on top for "
                            + devSysInfo.getDevID());
                    // Topology is told after the database merge, using the same combined physical
                    // ID.
                    TENotifyTopoDevUtil.notifyTopoUpdatePhyId(devSysInfo.getDevID(), phyid);
                }
                else
                {
                    QatOperException exInfo =
                            new QatOperException(result.getErrcode(), "Modify NEID info error.");
                    operResult =
                            getOperResult(OperResultType.OPER_NOK, exInfo.getErrorCode(),
                                    devSysInfo.getDevName(), TEErrorResourceUtil.getErrCodeResWithDot(result.getErrcode()));
                    logger.error("Modify NEID error. errorcode=" + result, exInfo);
                }
            }
            else
            {
                // A failed device commit is reported with its first error code and the device's
                // own error message.
                QatOperException exInfo =
                        new QatOperException(operResult.getErrors().get(0).getErrorCode(),
                                "Modify NEID info error.");
                operResult =
                        getOperResult(OperResultType.OPER_NOK, exInfo.getErrorCode(),
                                devSysInfo.getDevName(), operResult.getErrors().get(0).getNeErrorMsg());
                logger.error("Modify NEID error. errorcode=" + exInfo.getErrorCode(), exInfo);
            }
        }
        catch (QatOperException e)
        {
            logger.error("compositeModifyNEIDMO error. deviceForm=" + deviceForm, e);
            operResult.setResultType(OperResultType.OPER_NOK);
            // A QatOperException without a code gets the fixed code 1090594152, the same code used
            // for unexpected exceptions below.
            if (e.getErrorCode() == 0)
            {
                operResult.addError(1090594152);
            }
            else
            {
                operResult.addError(e.getErrorCode());
            }
            return operResult;
        }
        catch (VMFException e)
        {
            logger.error("compositeModifyNEIDMO error. deviceForm=" + deviceForm, e);
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(e.getErrorCode());
            return operResult;
        }
        catch (Exception e)
        {
            logger.error("compositeModifyNEIDMO error. deviceForm=" + deviceForm, e);
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(1090594152);
            return operResult;
        }
        finally
        {
            // The operation log is written whenever the MO list was built, whatever the outcome.
            // If no session user is set, one is created from the task context's user ID and sender
            // IP so the log has an operator.
            String xpath = "/dcn";
            if (lstModifyMo != null)
            {
                if (SessionDataHolder.getUserInfo() == null)
                {
                    SessionDataHolder.setUserInfo(new UserInfo(String.valueOf(TaskContext
                            .getUserID()), false, TEIPUtil.conversion(TaskContext.getSenderIP())));
                }
                operLoggerWritter.writeOperlogger(lstModifyMo, xpath, devSysInfo.getDevName(), "",
                        LRVRType.LR, operResult.getResultType(), 11544600L,
                        operResult.getErrors());
            }
        }
        return operResult;

    }


    /**
     * Updates name, location and memo. The charset check and name check run first, then the
     * /system batch is committed. The /devm batch is committed only when the system batch
     * succeeded or was empty. Storage, the NE object and the reliable events follow only when both
     * steps succeed.
     */
    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> modifySystemInfo(final DeviceForm deviceForm,
            final List<TENEProperty> lstModify)
    {
        List<LightMO> lstModifySystemFeatureMo = null;
        List<LightMO> lstModifyDevmFeatureMo = new ArrayList<LightMO>();
        int neid = Integer.parseInt(deviceForm.getDevId());
        // The cached DevSysInfo is edited in place while the system MO is composed, before any
        // device commit.
        DevSysInfo devSysInfo = TEDeviceCache.getInstance().getDevice(neid);
        DevGlobalPara devGlobalPara =
                TEDaoUtility.doGetDevGlobalParaByNeid(devSysInfo.getDevID());
        TENEProperty modifyNeProperty = lstModify.get(0);
        OperResult<DataTableModel, ErrorTypeInfo> operResult =
                new OperResult<DataTableModel, ErrorTypeInfo>();
        OperResult<DataTableModel, ErrorTypeInfo> operResultCheckStr =
                new OperResult<DataTableModel, ErrorTypeInfo>();

        // checkWords may set NOK before any field is tested, so the errors list rather than the
        // result type decides whether to stop.
        checkWords(deviceForm, modifyNeProperty, operResultCheckStr);
        if (!operResultCheckStr.getErrors().isEmpty())
        {
            return operResultCheckStr;
        }

        // An empty name skips the duplicate check, and composeModifySystemFeatureMo then leaves
        // the name untouched too.
        if (StringUtils.isNotEmpty(modifyNeProperty.getNeName()))
        {
            operResult = checkNeName(deviceForm, modifyNeProperty);
            if (operResult.getResultType() != OperResultType.OPER_OK)
            {
                return operResult;
            }
        }
        // Both recorders belong to one context, so the system and devm edits are saved together in
        // a single saveNePropertyChanges call.
        Context ctx = new Context();
        IMOChangeRecord<DevSysInfo> devSysRecorder = ctx.addChangeRecord(DevSysInfo.class);
        IMOChangeRecord<DevGlobalPara> devGlobalParaRecorder =
                ctx.addChangeRecord(DevGlobalPara.class);

        OperResult<DataTableModel, ErrorTypeInfo> systemOperResult = null;
        OperResult<DataTableModel, ErrorTypeInfo> devmOperResult = null;
        try
        {
            lstModifySystemFeatureMo =
                    composeModifySystemFeatureMo(deviceForm, modifyNeProperty, devSysInfo,
                            devSysRecorder);
            lstModifyDevmFeatureMo =
                    composeModifyDevmFeatureMo(deviceForm, modifyNeProperty, devGlobalPara,
                            devGlobalParaRecorder);
            // The result starts as OK so that an empty system list counts as success and the devm
            // step still runs.
            operResult.setResultType(OperResultType.OPER_OK);
            if (!lstModifySystemFeatureMo.isEmpty())
            {
                operResult = commitSetNeProperty(deviceForm, lstModifySystemFeatureMo);
            }
            // systemOperResult is set whenever composing succeeded, so a /system log entry is
            // written even when nothing was sent.
            systemOperResult = operResult;
            if (!lstModifySystemFeatureMo.isEmpty()
                    && !operResult.getResultType().equals(OperResultType.OPER_OK))
            {
                QatOperException exInfo =
                        new QatOperException(operResult.getErrors().get(0).getErrorCode(),
                                "Modify SystemFeatureMo info error.");
                logger.error("Modify SystemFeatureMo error. errorcode=" + exInfo.getErrorCode(),
                        exInfo);
                operResult =
                        getOperResult(OperResultType.OPER_NOK, exInfo.getErrorCode(),
                                devSysInfo.getDevName(), operResult.getErrors().get(0).getNeErrorMsg());
                systemOperResult = operResult;
            }
            else
            {
                // updateDevInfo runs once the system step succeeded or had nothing to send, before
                // the devm commit.
                BaseOper.updateDevInfo(devSysInfo);
                if (!lstModifyDevmFeatureMo.isEmpty())
                {
                    operResult = commitSetNeProperty(deviceForm, lstModifyDevmFeatureMo);
                }
                // With an empty devm list, e.g. a name-only change, operResult is still the system
                // step's OK result, so storage is still saved.
                devmOperResult = operResult;
                if (!operResult.getResultType().equals(OperResultType.OPER_OK))
                {
                    QatOperException exInfo =
                            new QatOperException(operResult.getErrors().get(0).getErrorCode(),
                                    "Modify DevmFeatureMo info error.");
                    logger.error("Modify DevmFeatureMo error. errorcode=" + exInfo.getErrorCode(),
                            exInfo);
                    operResult =
                            getOperResult(OperResultType.OPER_NOK, exInfo.getErrorCode(),
                                    devSysInfo.getDevName(), operResult.getErrors().get(0)
                                            .getNeErrorMsg());
                    devmOperResult = operResult;    
                }
                else
                {
                    // saveNePropertyChanges must run first so that saveFramePropertyChanges reads
                    // the new memo from the stored record.
                    saveNePropertyChanges(ctx);
                    saveFramePropertyChanges(deviceForm);
                    // The shelf and NE change events are sent only when this node is on the EM
                    // side.
                    if (CommonUtil.isNodeInEMSide())
                    {
                        modifyShelfRemark(deviceForm);
                        // 子架信息上报后等待一秒，再上报网元信息
                        try
                        {
                            // An interruption only ends the wait early; the NE event is still sent
                            // afterwards.
                            Thread.sleep(1000);
                        }
                        catch (InterruptedException e)
                        {
                            logger.error("the Exception is " + e);
                        }
                        modifyNERemark(deviceForm);
                    }
                }
            }
        }
        catch (QatOperException e)
        {
            // Only the compose methods throw this, when an MO type is missing; both step results
            // then stay null, and the current result is returned as NOK.
            logger.error("compositeModifyNEMO error. deviceForm=" + deviceForm, e);
            operResult.setResultType(OperResultType.OPER_NOK);
            return operResult;
        }
        finally
        {
            // One log entry is written per step that ran: /system for the system batch and /devm
            // for the devm batch. When neither ran, a single entry is written under /devm using
            // the system MO list.
            if (systemOperResult != null)
            {
                operLoggerWritter.writeOperlogger(lstModifySystemFeatureMo, "/system",
                        devSysInfo.getDevName(), "", LRVRType.LR, systemOperResult.getResultType(),
                        11544600L, systemOperResult.getErrors());
            }
            if (devmOperResult != null)
            {
                operLoggerWritter.writeOperlogger(lstModifyDevmFeatureMo, "/devm",
                        devSysInfo.getDevName(), "", LRVRType.LR, devmOperResult.getResultType(),
                        11544600L, devmOperResult.getErrors());
            }
            if (systemOperResult == null && devmOperResult == null && operResult != null)
            {
                operLoggerWritter.writeOperlogger(lstModifySystemFeatureMo, "/devm",
                        devSysInfo.getDevName(), "", LRVRType.LR, operResult.getResultType(),
                        11544600L, operResult.getErrors());
            }
        }
        return operResult;

    }

    /**
     * Applies only when the device ID is set and the NE exists with charset ISO-8859-1. Then each
     * of name, memo and location for which isChinese is true adds its own error code, tagged with
     * the NE name. Results go into the passed object; nothing is returned.
     */
    public void checkWords(final DeviceForm deviceForm, final TENEProperty modifyNeProperty,
            final OperResult<DataTableModel, ErrorTypeInfo> operResultCheckStr)
    {
        if (deviceForm.getDevId() != null && !deviceForm.getDevId().trim().equals(""))
        {
            TETransNE ne = TEServiceFactory.getTENEListIF().getNE(Integer.parseInt(deviceForm.getDevId()));
            if (ne != null)
            {
                String checkName = modifyNeProperty.getNeName();
                String checkMemo = modifyNeProperty.getMemo();
                String checkLoc = modifyNeProperty.getPhyLocation();
                String charset = ne.getCharset();
                // The charset compare ignores case, so "iso-8859-1" also matches.
                if (charset != null && charset.equalsIgnoreCase("ISO-8859-1"))
                {
                    operResultCheckStr.setResultType(OperResultType.OPER_NOK);
                    ErrorTypeInfo errorTypeInfo = new ErrorTypeInfo();
                    errorTypeInfo.setOperObject(ne.getName());
                    if (TECharsetConverter.isChinese(checkName))
                    {
                        operResultCheckStr.addError(1090615042,
                                errorTypeInfo, TEErrorResourceUtil.getErrCodeResWithDot(
                                        1090615042));
                    }
                    if (TECharsetConverter.isChinese(checkMemo))
                    {
                        operResultCheckStr.addError(1090615051,
                                errorTypeInfo, TEErrorResourceUtil.getErrCodeResWithDot(
                                        1090615051));
                    }
                    if (TECharsetConverter.isChinese(checkLoc))
                    {
                        operResultCheckStr.addError(
                                1090615199,
                                errorTypeInfo, TEErrorResourceUtil.getErrCodeResWithDot(
                                        1090615199));
                    }
                }
            }
        }
    }

    /**
     * Validates the new name through the same pre-create event used for NE creation, with only
     * devName set. On failure the result carries the event's code and message, with the new name
     * as the operated object.
     */
    private OperResult<DataTableModel, ErrorTypeInfo> checkNeName(final DeviceForm deviceForm,
            final TENEProperty modifyNeProperty)
    {
        OperResult<DataTableModel, ErrorTypeInfo> operResult =
                new OperResult<DataTableModel, ErrorTypeInfo>();
        MapEvent preCreateEvent =
                new MapEvent("com.huawei.trans.devicemgr.handler.TECreateNEHandler.PRE_CREATE_NE_TOPIC");
        TETransDevicePara devpara = new TETransDevicePara();
        devpara.devName = modifyNeProperty.getNeName();
        preCreateEvent.setObject("com.huawei.trans.common.devicecache.model.TETransDevicePara",
                devpara);
        Result<?> iret = TEServiceCenter.getNemgrEventService().checkSyncEvent(preCreateEvent);
        if (iret.isFailed())
        {
            logger.error("Ne name is modify failed. deviceForm=" + deviceForm);
            operResult =
                    getOperResult(OperResultType.OPER_NOK, iret.getErrcode(),
                            modifyNeProperty.getNeName(), TEErrorResourceUtil.getErrCodeResWithDot(iret.getErrcode()));
        }
        else
        {
            operResult.setResultType(OperResultType.OPER_OK);
        }
        return operResult;
    }

    /**
     * Builds a new result holding one error whose operated object is errorObj; the caller's
     * earlier result object is not reused.
     */
    private OperResult<DataTableModel, ErrorTypeInfo> getOperResult(
            final OperResultType operResultType, final int errorCode, final String errorObj,
            final String errorMsg)
    {
        OperResult<DataTableModel, ErrorTypeInfo> operResult =
                new OperResult<DataTableModel, ErrorTypeInfo>();
        operResult.setResultType(operResultType);
        ErrorTypeInfo errorTypeInfo = new ErrorTypeInfo();
        errorTypeInfo.setOperObject(errorObj);
        operResult.addError(errorCode, errorTypeInfo, errorMsg);
        return operResult;
    }

    /**
     * 提交修改网元属性结果
     */
    private OperResult<DataTableModel, ErrorTypeInfo> commitSetNeProperty(
            final DeviceForm deviceForm, final List<LightMO> lstModifyMo)
    {
        // Every modify commit uses the LR domain, matching the LR layer used for the MO type
        // lookups in the compose methods.
        FeatureForm featureForm = new FeatureForm();
        featureForm.setDomain(DomainLayerType.LR);
        return commitExecutor.batchCommit(JSONRPCContextHolder.getBrowserId(), deviceForm,
                featureForm, lstModifyMo);
    }

    /**
     * 功能描述: 下发系统信息发生变化ＭＯ
     * 输入参数:deviceForm 设备标识
     * modifyNeProperty 修改后的网元属性
     * devSysInfo 网元对象
     * 	recorder
     * 返回类型:List lstModifySystemFeatureMo
     */
    private List<LightMO> composeModifySystemFeatureMo(final DeviceForm deviceForm,
            final TENEProperty modifyNeProperty, final DevSysInfo devSysInfo,
            final IMOChangeRecord<DevSysInfo> recorder) throws QatOperException
    {
        // Builds at most one /system MO and mirrors each attribute it sets into devSysInfo and the
        // recorder. For example, a new name with an unflagged location gives one MO with only the
        // name and records devName. Neither change gives an empty list and no record.
        List<LightMO> result = new ArrayList<LightMO>();
        // 查询系统配置信息路径为system
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, "system");
        String xpath = "/system";
        MOType moType = schemaInfoMgr.getMOType(schemaId, new DevInstanceLayerInfo(deviceForm,
                DomainLayerType.LR), xpath, guiType);
        List<String> propertyList = new ArrayList<String>();
        if (null == moType)
        {
            // A missing MO type throws before devSysInfo is touched.
            throw new QatOperException("Get MoType failed.");
        }
        LightMO nePropertyMo = moXMLBuilder.createMO(moType);
        if (StringUtils.isNotEmpty(modifyNeProperty.getNeName()))
        {
            // 设备名
            String namexpath =
                    XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                            schemaId.getDeviceVersion(), "system_nename");
            nePropertyMo.setAttributeValue(namexpath, modifyNeProperty.getNeName());
            devSysInfo.setDevName(modifyNeProperty.getNeName());
            propertyList.add("devName");
        }
        // Location is sent only when the caller flagged it as changed, so an unchanged location,
        // even an empty one, is not rewritten.
        if (modifyNeProperty.getPhyLocation() != null && modifyNeProperty.isPhyLocationChanged())
        {
            String namexpath =
                    XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                            schemaId.getDeviceVersion(), "system_location");
            nePropertyMo.setAttributeValue(namexpath, modifyNeProperty.getPhyLocation());
            devSysInfo.setDevLocation(modifyNeProperty.getPhyLocation());
            propertyList.add("devLocation");
        }

        if (!propertyList.isEmpty())
        {
            recorder.addModify(devSysInfo, propertyList);
            result.add(nePropertyMo);
        }
        return result;
    }

    /**
     * 功能描述: 下发设备信息发生变化ＭＯ
     * 输入参数:deviceForm 设备标识
     * modifyNeProperty 修改后的网元属性
     * devGlobalPara 网元全局参数
     * recorder
     * 返回类型:List lstModifyDevmFeatureMo
     */
    private List<LightMO> composeModifyDevmFeatureMo(final DeviceForm deviceForm,
            final TENEProperty modifyNeProperty, DevGlobalPara devGlobalPara,
            final IMOChangeRecord<DevGlobalPara> recorder) throws QatOperException
    {
        // Builds at most one /devm MO carrying the memo, and only when the memo is non-null and
        // flagged as changed.
        List<LightMO> result = new ArrayList<LightMO>();
        // 查询系统配置信息路径为devm
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, "devm");
        String xpath = "/devm";
        MOType moType = schemaInfoMgr.getMOType(schemaId, new DevInstanceLayerInfo(deviceForm,
                DomainLayerType.LR), xpath, guiType);
        List<String> propertyList = new ArrayList<String>();
        if (null == moType)
        {
            throw new QatOperException("Get MoType failed.");
        }

        if (modifyNeProperty.getMemo() != null && modifyNeProperty.isMemoChanged())
        {
            // With no stored global-parameter record, a new one is recorded for creation; its
            // device ID comes from the cache entry for this device form.
            if (devGlobalPara == null)
            {
                logger.info("Unkown globalPara for " + deviceForm.toString());
                DevSysInfo devSysInfo =
                        TEDeviceCache.getInstance().getDevice(
                                Integer.parseInt(deviceForm.getDevId()));
                devGlobalPara = new DevGlobalPara();
                devGlobalPara.setDevID(devSysInfo.getDevID());
                devGlobalPara.setDevMemo(modifyNeProperty.getMemo());
                recorder.addCreate(devGlobalPara);
                propertyList.add("devMemo");
            }
            else
            {
                devGlobalPara.setDevMemo(modifyNeProperty.getMemo());
                propertyList.add("devMemo");
                recorder.addModify(devGlobalPara, propertyList);
            }

        }
        // The MO is built only after propertyList gained an entry, so an unchanged memo sends
        // nothing and the caller skips the devm commit.
        if (!propertyList.isEmpty())
        {
            String namexpath =
                    XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                            schemaId.getDeviceVersion(), "devm_nememo");
            LightMO nePropertyMo = moXMLBuilder.createMO(moType);
            nePropertyMo.setAttributeValue(namexpath, modifyNeProperty.getMemo());
            result.add(nePropertyMo);
        }
        return result;
    }

    /**
     * 功能描述: 上报子架信息变更事件
     * 输入参数:deviceForm 设备标识
     */
    private void modifyShelfRemark(final DeviceForm deviceForm)
    {
        // Reports a change of shelf 0 of this device, with an empty shelf name, through a reliable
        // event addressed to this one NE; send failures are only logged.
        int devID = Integer.parseInt(deviceForm.getDevId()), shelfID = 0;
        QAsnShelfChgRpt shelfChgRpt = new QAsnShelfChgRpt();
        QAsnShelfInfo shelfInfo = new QAsnShelfInfo();

        List<Integer> neIDS = new ArrayList<Integer>();
        neIDS.add(devID);
        shelfInfo.neID = devID;
        shelfInfo.shelfID = shelfID;
        shelfInfo.shelfName = new byte[0];
        shelfChgRpt.shelfInfoList.add(shelfInfo);

        try
        {
            new MdpSessionImpl().sendReliableEvent(TE_RELIEVENT_SHELF_CHG_INV, shelfChgRpt, neIDS);
        }
        catch (VMFException e)
        {
            logger.info("send sendReliableEvent failed , the Exception is:" + e);
        }
    }

    /**
     * 功能描述: 上报网元信息变更事件
     * 输入参数:deviceForm 设备标识
     */

    private void modifyNERemark(final DeviceForm deviceForm)
    {
        // Reports an NE attribute change with an empty name for this device, addressed to this one
        // NE; send failures are only logged.
        int devID = Integer.parseInt(deviceForm.getDevId());
        List<Integer> neIDS = new ArrayList<Integer>();
        neIDS.add(devID);
        QAsnSetNEInfoReq neRpt = new QAsnSetNEInfoReq();
        QAsnNEInfo neInfo = new QAsnNEInfo();

        neInfo.neID = devID;
        neInfo.name = new byte[0];
        neRpt.neInfoList.add(neInfo);
        try
        {
            new MdpSessionImpl().sendReliableEvent(TE_RELIEVENT_NE_ATTR_CHG_RPT_EX, neRpt, neIDS);
        }
        catch (VMFException e)
        {
            logger.info("send sendReliableEvent failed , the Exception is:" + e);
        }
    }

    /**
     * Always returns exactly one /dcn MO unless the MO type lookup throws. The ID attribute and
     * the cache edits are added only when both neID and extendID are non-zero; otherwise the MO is
     * sent with no attribute set.
     */
    private List<LightMO> composeModifyNEIDMo(final DeviceForm deviceForm,
            final TENEProperty modifyNeProperty, final DevSysInfo devSysInfo, final Context ctx)
            throws QatOperException, VMFException
    {
        List<LightMO> result = new ArrayList<LightMO>();
        // Change records for DevSysInfo and TECommuNE are registered in the caller's context,
        // which saves them later.
        IMOChangeRecord<DevSysInfo> devRecorder = ctx.addChangeRecord(DevSysInfo.class);
        IMOChangeRecord<TECommuNE> commuNERecord = ctx.addChangeRecord(TECommuNE.class);
        // 查询系统配置信息路径为dcn
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, "dcn");
        String xpath = "/dcn";
        MOType moType = schemaInfoMgr.getMOType(schemaId, new DevInstanceLayerInfo(deviceForm,
                DomainLayerType.LR), xpath, guiType);
        if (null == moType)
        {
            throw new QatOperException("composite dcn xpath error!");
        }

        LightMO nePropertyMo = moXMLBuilder.createMO(moType);

        if (modifyNeProperty.getNeID() != 0 && modifyNeProperty.getExtendID() != 0)
        {        
            String neidXpath =
                    XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                            schemaId.getDeviceVersion(), "dcn_neid");
            int phyId = TECommonUtils.getPhyId(modifyNeProperty.getNeID(), modifyNeProperty.getExtendID());
            // The combined ID is written as lower-case hex without a "0x" prefix, e.g. 26 becomes
            // "1a".
            nePropertyMo.setAttributeValue(neidXpath, Integer.toHexString(phyId));
            // The cached DevSysInfo changes here, before the device commit; the database record
            // changes only when the caller saves the context.
            devSysInfo.setDevPhyID(phyId);
            devRecorder.addModify(devSysInfo, Arrays.asList(new String[] { "devPhyID" }));
            TECommuNE commuNE = getCommuNEByNeId(devSysInfo.getDevID());
            if (null != commuNE)
            {
                commuNE.setDevPhyID(phyId);
                commuNERecord.addModify(commuNE, Arrays.asList(new String[] { "devPhyID" }));
            }
        }

        result.add(nePropertyMo);
        return result;
    }

    /**
     * @return operLoggerWritter
     */
    protected OperLoggerWritter getOperLoggerWritter()
    {
        return operLoggerWritter;
    }

    /**
     * @param commitExecutor
     */
    public void setCommitExecutor(final CommitExecutor commitExecutor)
    {
        // These collaborators are set only through the setters and are used without null checks,
        // so all of them must be set before any query or modify call.
        this.commitExecutor = commitExecutor;
    }

    /**
     * @return GetExecutor
     */
    public GetExecutor getGetExecutor()
    {
        return getExecutor;
    }

    /**
     * @param getExecutor
     */
    public void setGetExecutor(final GetExecutor getExecutor)
    {
        this.getExecutor = getExecutor;
    }

    /**
     * @param schemaInfoMgr
     */
    public void setSchemaInfoMgr(final SchemaInfoMgr schemaInfoMgr)
    {
        this.schemaInfoMgr = schemaInfoMgr;
    }

    public void setMoXMLBuilder(final MOXMLBuilder moXMLBuilder)
    {
        this.moXMLBuilder = moXMLBuilder;
    }

    /**
     * @param guiType
     */
    public void setGuiType(final GUIType guiType)
    {
        this.guiType = guiType;
    }

    /**
     * @param operLoggerWritter
     */
    public void setOperLoggerWritter(final OperLoggerWritter operLoggerWritter)
    {
        this.operLoggerWritter = operLoggerWritter;
    }

}
