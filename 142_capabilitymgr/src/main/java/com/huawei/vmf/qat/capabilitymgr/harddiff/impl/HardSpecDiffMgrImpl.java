/*
 * Answers hardware-spec difference and index queries for a device. It builds a query object from a
 * schema file under the device's plug-and-play directory, sends it as a NETCONF get, and maps the
 * reply objects back into domain beans. Difference queries can run twice for the same key: a
 * pre-query registers a placeholder in a shared map and fills it when it finishes, and the later
 * formal query polls that map for about three seconds before reusing the result or querying on its
 * own. Index queries run on a background thread, and its progress is recorded per session, device
 * type and version; queryNEHardSpecIndexList reads that record before serving cached index data.
 * Parsed schema types are cached per device type and version for both paths, and the query methods
 * use the injected collaborators without null checks.
 */
package com.huawei.vmf.qat.capabilitymgr.harddiff.impl;

import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.common.pnp.domain.PnpPath;
import com.huawei.vmf.common.pnp.service.PnpPathUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.FeatureSchemaType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaBuilder;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.common.util.VMFLRUMap;
import com.huawei.vmf.extendpoint.qat.IYangModelExtPoint;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.netconf.common.datadefination.GetArg;
import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.datadefination.ReqCmd;
import com.huawei.vmf.netconf.datadefination.RpcArg;
import com.huawei.vmf.qat.capabilitymgr.domain.AttributePara;
import com.huawei.vmf.qat.capabilitymgr.domain.HardSpecDiffData;
import com.huawei.vmf.qat.capabilitymgr.domain.HardSpecEntity;
import com.huawei.vmf.qat.capabilitymgr.domain.NEHardSpecIndex;
import com.huawei.vmf.qat.capabilitymgr.harddiff.HardSpecConfigInfoFactory;
import com.huawei.vmf.qat.capabilitymgr.harddiff.HardSpecDiffMgr;
import com.huawei.vmf.qat.capabilitymgr.harddiff.HardSpecIndexDataFactory;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.common.xpath.XpathManager;
import com.huawei.vmf.qat.devicemgr.cmdsender.CommandSender;
import com.huawei.vmf.qat.devicemgr.devinfo.SessionType;
import com.huawei.vmf.qat.devicemgr.devmgr.DeviceMgr;
import com.huawei.vmf.qat.devicemgr.netconfmgr.NetConfManager;
import com.huawei.vmf.qat.security.util.PlatformCheckRightUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;
import com.huawei.vmf.qat.xmlprocessor.util.XMLTools;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class HardSpecDiffMgrImpl implements HardSpecDiffMgr {
    /**
     * 硬件差异查询的xpath关键字
     */
    private static final String HARDDIFF_XPATH_KEY = "fei_hardDiff";

    /**
     * 发送命令实例
     */
    private CommandSender commandSender;

    /**
     * 设备管理模块
     */
    private DeviceMgr deviceMgr = null;

    /**
     * 硬件特性查询MO的MOType对象
     */
    private Map<String, MOType> hardDiffMOTypes =
            new VMFLRUMap(VmfCommonContants.LRUMAP_MAX_SIZE);

    /** 日志 */
    private static final Logger LOGGER = LoggerFactory.getLogger(HardSpecDiffMgrImpl.class);

    /**
     * xml生成器
     */
    private MOXMLBuilder moXMLBuilder = null;

    /**
     * netconf配置管理器
     */
    private NetConfManager netConfManager = null;

    /**
     * Pre-query bookkeeping keyed by getKeyString. A pre-query puts an unfinished placeholder
     * here. When it finishes, it replaces the placeholder with its result, but only if the
     * placeholder is still present. A formal query removes the entry after reading it, so each
     * entry serves at most one pre-query and formal-query pair.
     */
    private Map<String, DiffDataQueryInfo> preQureyDiffData = new ConcurrentHashMap<String, DiffDataQueryInfo>();

    /**
     * 关系仅供增加硬件多版本下硬件特性指标请求或执行返回状态使用
     */
    private Hashtable<String, Boolean> queryHardSpecIndexThreadFlagTable = new Hashtable<String, Boolean>();


    /**
     * 记录查询的差异数据和查询标志
     */
    private static class DiffDataQueryInfo {
        /**
         * Result of the pre-query. It stays null in a placeholder, so a formal query that stops
         * waiting before completion gets null and runs its own device query.
         */
        private List<HardSpecDiffData> diffDatas = null;

        /**
         * Set to true only through the two-argument constructor; an entry built with the
         * no-argument constructor marks a pre-query that is still running.
         */
        private boolean hasFinishQueried = false;

        /**
         * 构造函数
         */
        private DiffDataQueryInfo() {
            super();
        }

        private DiffDataQueryInfo(boolean hasFinishQueried, List<HardSpecDiffData> diffDatas) {
            super();
            this.hasFinishQueried = hasFinishQueried;
            this.diffDatas = diffDatas;
        }

        /**
         * 查询差异数据
         * 
         * @return 差异数据
         */
        public List<HardSpecDiffData> getDiffDatas() {
            return diffDatas;
        }

        /**
         * 查询是否完成
         * 
         * @return 是否完成
         */
        public boolean isHasFinishQueried() {
            return hasFinishQueried;
        }
    }

    /**
     * xmlschema解析器
     */
    private SchemaBuilder schemaBuilder = null;


    /** {@inheritDoc} */
    @Override
    public OperResult<List<HardSpecDiffData>, String> queryHardSpecDiffDataList(
            PnpForm pnpForm, String deviceIp, String devId,
            HardSpecEntity hsEntity, boolean isPreQuery, String lrvrType, String vrId) {
        PerfLogger.debug("start queryHardSpecDiffDataList isPreQuery is " + isPreQuery);
        LOGGER.info("start queryHardSpecDiffDataList isPreQuery is " + isPreQuery);
        
        /**权限校验**/
        long cmdCode = 11544604;
        // Checks the caller's rights for this device and command code before any work. devId must
        // be numeric, because it is parsed here and again in several calls below.
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(), deviceIp, Integer.parseInt(devId),
                (int) cmdCode, true);
        
        // The result starts as not-OK and is switched to OK only by the early returns or after the
        // reply is mapped. An exception in the try block therefore returns not-OK together with an
        // empty list.
        OperResult<List<HardSpecDiffData>, String> operResult = new OperResult<List<HardSpecDiffData>, String>();
        operResult.setResultType(OperResultType.OPER_NOK);

        String deviceType = pnpForm.getDeviceType();
        String deviceVersion = pnpForm.getDeviceVersion();

        String httpSessionID = JSONRPCContextHolder.getHttpSessionId();

        // 首先检查硬件特性查询文件是否存在，如果不存在直接返回成功,返回的列表为空
        String pnpPath = PnpPathUtil.getPnpPathByDevIdOrIp(Integer.parseInt(devId), deviceIp);
        // The XSD path is the default. When the YANG extension point is registered and reports
        // support for this IP, the YANG module path replaces it. A missing file is treated as "no
        // such data" and answered with OK and an empty list.
        String hardDiffSchemaFilePath = pnpPath + File.separator + "schema" + File.separator
                + "fei" + ".xsd";
        Object yangModelObj = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IYangModelExtPoint.class);
        if (null != yangModelObj && ((IYangModelExtPoint) yangModelObj).isSupportYang(null, deviceIp)) {
            hardDiffSchemaFilePath = pnpPath + File.separator + "yang" + File.separator
                    + "huawei-" + "fei" + ".yang";
        }
        if (!CommonUtil.exists(hardDiffSchemaFilePath)) {
            LOGGER.info("The FEI file don't exist,the file path is " + CommonUtil.getRelativePath(hardDiffSchemaFilePath));
            operResult.setResultType(OperResultType.OPER_OK);
            operResult.setReturnObj(new ArrayList<HardSpecDiffData>());
            return operResult;
        }

        // Non-null only for a formal query that found a pre-query entry holding data. A pre-query
        // always gets null here, having just registered its placeholder, so it goes on to query
        // the device.
        List<HardSpecDiffData> hsDiffDataList = getDiffDataFromCache(deviceIp, hsEntity, isPreQuery);
        if (null != hsDiffDataList) {
            operResult.setResultType(OperResultType.OPER_OK);
            operResult.setReturnObj(hsDiffDataList);
            PerfLogger.debug("**************end queryHardSpecDiffDataList from cache");
            return operResult;
        }

        hsDiffDataList = new ArrayList<HardSpecDiffData>();

        try {
            // The query object carries the configured return attributes plus the condition values
            // read from hsEntity.
            LightMO queryHardSpecDiffMO = getQueryHardSpecDiffLightMO(pnpForm.getDeviceType(),
                    pnpForm.getDeviceVersion(), hsEntity, deviceIp, Integer.parseInt(devId));
            String queryContent = moXMLBuilder.parseMOToQueryXML(queryHardSpecDiffMO);

            // An empty query is only logged; the request is still sent.
            if (StringUtils.isEmpty(queryContent)) {
                LOGGER.warn("queryHardSpecDiffDataList, queryContent is null or empty.queryContent=" + queryContent);
            }

            // A heavy clone with its password attribute values reset is serialized separately. The
            // logged copy of the request therefore differs from the sent one only in those values.
            LightMO logQueryHardSpecDiffMO = XMLTools.getRoot((LightMO) queryHardSpecDiffMO.createHeavyClone());
            logQueryHardSpecDiffMO.resetPasswordAttributeValue();
            String logQueryContent = moXMLBuilder.parseMOToQueryXML(logQueryHardSpecDiffMO);
            PerfLogger.debug("end parseMOToQueryXML");
            // lrvrType and vrId are passed to sendGetCommand unchanged.
            String rspContent = commandSender.sendGetCommand(httpSessionID, deviceIp, Integer.valueOf(devId),
                    queryContent, logQueryContent, lrvrType, vrId);
            
            // An empty reply is only logged and still handed to the parser below.
            if (StringUtils.isEmpty(rspContent)) {
                LOGGER.warn("queryHardSpecDiffDataList, rspContent is null or rspContent=" + rspContent);
            }

            PerfLogger.debug("end sendGetCommand");

            // The reply XML is parsed into LightMOs against the same cached MOType that was used
            // to build the query.
            List<LightMO> mos = moXMLBuilder.createMos(rspContent,
                    getHardDiffMOType(deviceType, deviceVersion, deviceIp, Integer.parseInt(devId)), true);

            PerfLogger.debug("end moXMLBuilder.createMos");
            // Each returned MO becomes one HardSpecDiffData, in reply order.
            hsDiffDataList = getNEHardSpecDiffDataList(deviceType, deviceVersion, mos);

            operResult.setResultType(OperResultType.OPER_OK);
        } catch (Exception e) {
            LOGGER.error("HardSpecDiffMgrImpl.queryHardSpecDiffDataList", e);
        }

        // 对预查询结果刷新
        if (isPreQuery) {
            // The map is locked so that this check-then-put does not interleave with a formal
            // query removing the key. The result is stored only while the placeholder still
            // exists; if a formal query already gave up and removed it, nothing is written. The
            // entry is marked finished even after a failure, and then carries the empty list.
            String keyString = getKeyString(deviceIp, hsEntity);
            synchronized (preQureyDiffData) {
                DiffDataQueryInfo diffData = preQureyDiffData.get(keyString);
                if (null != diffData) {
                    preQureyDiffData.put(keyString, new DiffDataQueryInfo(true, hsDiffDataList));
                }
            }
        }
        // Set on both the success and failure paths, so callers always receive a list, never null.
        operResult.setReturnObj(hsDiffDataList);
        PerfLogger.debug("end queryHardSpecDiffDataList");
        LOGGER.info("end queryHardSpecDiffDataList");
        return operResult;
    }

    @Override
    public void queryHardSpecIndexList(String deviceType, String deviceVersion, String deviceIp, Integer devId) {
        LOGGER.info("enter queryHardSpecIndexList");
        // Read on the calling thread and captured by the lambda, so the background query and its
        // flag key both use the caller's session ID.
        final String httpSessionID = JSONRPCContextHolder.getHttpSessionId();
        String hardDiffSchemaFilePath = null;
        String pnpPath = PnpPathUtil.getPnppPathByDevIp(deviceIp);
        // In independent deployment the path is built from PNP_DIR, the device type and the
        // version; otherwise it uses the device's PnP path. The YANG override below uses the PnP
        // path in both modes.
        if (VmfCommonContants.isDeploymentIndependent()) {
            hardDiffSchemaFilePath = PnpConstants.PNP_DIR + File.separator + deviceType + File.separator + deviceVersion
                    + File.separator + "schema" + File.separator + "fei" + ".xsd";
        } else {
            hardDiffSchemaFilePath = pnpPath + File.separator + "schema" + File.separator
                    + "fei" + ".xsd";
        }

        Object yangModelObj = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IYangModelExtPoint.class);
        if (null != yangModelObj && ((IYangModelExtPoint) yangModelObj).isSupportYang(null, deviceIp)) {
            hardDiffSchemaFilePath = pnpPath + File.separator + "yang" + File.separator
                    + "huawei-" + "fei" + ".yang";
        }
        if (!CommonUtil.exists(hardDiffSchemaFilePath)) {
            LOGGER.info("The FEI file don't exist,the file path is " + CommonUtil.getRelativePath(hardDiffSchemaFilePath));
            return;
        }

        // When index data for this type and version already exists, it is parsed synchronously and
        // the schema type is loaded into the cache. No device query is sent and no thread flag is
        // written in that case.
        if (HardSpecIndexDataFactory.getInstance().isExistHardSpecIndexData(deviceType, deviceVersion)) {
            try {
                HardSpecIndexDataFactory.getInstance().parseHardSpecIndexFile(deviceType, deviceVersion);
                getHardDiffMOType(deviceType, deviceVersion, deviceIp, devId);
            } catch (Exception e) {
                LOGGER.info("HardSpecDiffMgrImpl.queryHardSpecIndexList", e);
            }
            return;
        }
        
        Runnable queryHardSpecIndexRunable = () -> {
            LOGGER.info("start queryHardSpecIndexList");

            // The key has the form sessionId_type_version; for example, session "s1", type "T" and
            // version "V1" give "s1_T_V1". FALSE makes queryNEHardSpecIndexList answer with an
            // empty list until TRUE is written. An exception or a null query MO leaves FALSE in
            // place.
            queryHardSpecIndexThreadFlagTable.put(httpSessionID + "_" + deviceType + "_" + deviceVersion, Boolean.FALSE);

            try {
                LightMO queryHardSpecIndexMO = getQueryHardSpecIndexLightMO(deviceType, deviceVersion, deviceIp, devId);
                if (null != queryHardSpecIndexMO) {
                    String queryContent = moXMLBuilder.parseMOToQueryXML(queryHardSpecIndexMO);
                    LightMO logQueryHardSpecIndexMO = XMLTools.getRoot((LightMO) queryHardSpecIndexMO.createHeavyClone());
                    logQueryHardSpecIndexMO.resetPasswordAttributeValue();
                    String logQueryContent = moXMLBuilder.parseMOToQueryXML(logQueryHardSpecIndexMO);
                    // Always built with "LR" and no vrId, so constructReqCmd adds no RPC
                    // arguments.
                    ReqCmd reqCmd = constructReqCmd(queryContent, logQueryContent, "LR", null);

                    // sendCommand returns a list of replies. Each reply is parsed and merged into
                    // one list, so the factory receives the whole result in a single call.
                    List<IRpcReply> rpcReplys = commandSender.sendCommand(httpSessionID, deviceIp, devId, reqCmd,
                            SessionType.ONLINE);
                    List<LightMO> mos = new ArrayList<LightMO>();
                    String rspContent = null;
                    for (IRpcReply rpcReply : rpcReplys) {
                        rspContent = rpcReply.getContent();
                        mos.addAll(moXMLBuilder.createMos(rspContent,
                                getHardDiffMOType(deviceType, deviceVersion, deviceIp, devId), true));
                    }
                    HardSpecIndexDataFactory.getInstance().addHardSpecIndexMOList(deviceType, deviceVersion, mos);
                    queryHardSpecIndexThreadFlagTable.put(httpSessionID + "_" + deviceType + "_" + deviceVersion,
                            Boolean.TRUE);
                    LOGGER.info("end queryHardSpecIndexList");
                }
            } catch (Exception e1) {
                LOGGER.error("HardSpecDiffMgrImpl.queryHardSpecIndexList", e1);
            }
        };

        Thread queryHardSpecIndexThread = new Thread(queryHardSpecIndexRunable, HardSpecDiffMgrImpl.class.getName());
        LOGGER.info("old Thread: {} , new Thread: {} .", Thread.currentThread(), queryHardSpecIndexThread);
        // The thread is started and not joined, so this method returns before the device query
        // completes.
        queryHardSpecIndexThread.start();
    }

    /**
     * Builds a get command with a subtree filter. "LR" gives a command with no RPC arguments. "VR"
     * adds one hwcontext argument of "vs=" plus vrId; for example, vrId "3" yields "vs=3". Any
     * other lrvrType, including null, returns null. A NetconfException from GetArg is rethrown as
     * a QatOperException carrying the same error code.
     */
    ReqCmd constructReqCmd(final String content, final String logContent, final String lrvrType, final String vrId) throws QatOperException {
        FilterType filter = null;
        OperationArg operationArg = null;

        try {
            filter = FilterType.SUBTREE;
            operationArg = new GetArg(filter);
        } catch (NetconfException nex) {
            QatOperException ex = new QatOperException(nex.getErrorCode(), "Generate operationArg error.");
            LOGGER.error("Generate operationArg error. errorcode=" + nex.getErrorCode(), ex);
            throw ex;
        }

        List<RpcArg> rpcArgList = new ArrayList<RpcArg>();
        ReqCmd reqCmd = null;
        if ("LR".equals(lrvrType)) {
            reqCmd = new ReqCmd(content, logContent, true, null, operationArg);
        } else if ("VR".equals(lrvrType)) {
            rpcArgList.add(new RpcArg("hwcontext", "vs=" + vrId));
            reqCmd = new ReqCmd(content, logContent, true, rpcArgList, operationArg);
        }

        return reqCmd;
    }

    @Override
    public List<NEHardSpecIndex> queryNEHardSpecIndexList(String currentDeviceType, String currentDeviceVersion,
            MOType moType, String[] xpathList) {
        // The flag key is rebuilt from the current session and must match the one written by
        // queryNEHardSpecIndexList's sibling queryHardSpecIndexList in the same session. A missing
        // flag or TRUE lets the factory serve its data; FALSE returns an empty list. The factory
        // lookup uses the schema root name, so moType and its schema must be non-null.
        String httpSessionID = JSONRPCContextHolder.getHttpSessionId();
        String key = httpSessionID + "_" + currentDeviceType + "_" + currentDeviceVersion;
        Boolean flag = queryHardSpecIndexThreadFlagTable.get(key);

        if (flag != null && !flag) {
            return new ArrayList<NEHardSpecIndex>();
        }

        return HardSpecIndexDataFactory.getInstance().getNEHardSpecIndexList(currentDeviceType, currentDeviceVersion,
                moType.getSchema().getRootName(), xpathList);
    }

    /**
     * 从缓存里面获取差异对比数据
     * 
     * @param deviceIp 设备IP
     * @param hsEntity 硬件规格对比关键字
     * @param isPreQuery 是否预查询
     * @return 差异对比数据
     */
    private List<HardSpecDiffData> getDiffDataFromCache(String deviceIp, HardSpecEntity hsEntity, boolean isPreQuery) {
        // The formal query waits by polling: it sleeps 100 ms, adds 100 to time, and stops once
        // the entry is finished or time exceeds 3000. That allows at most 31 sleeps, about 3.1 s.
        // An InterruptedException is logged and the loop continues.
        int defaultMaxWaitTime = 3000;// 默认设置为3000ms
        int sleepInterval = 100;
        DiffDataQueryInfo diffdataInfo = null;
        String keyString = getKeyString(deviceIp, hsEntity);
        if (isPreQuery) {
            // Overwrites any existing entry for the key with an unfinished placeholder.
            // diffdataInfo stays null, so the caller goes on to query the device.
            preQureyDiffData.put(keyString, new DiffDataQueryInfo());
        } else {
            // 正式查询时判断预查询是否完成，没有就循环等待
            diffdataInfo = preQureyDiffData.get(keyString);
            if (null != diffdataInfo && !diffdataInfo.isHasFinishQueried()) {
                int time = 0;
                while (true) {
                    try {
                        Thread.sleep(sleepInterval);
                    } catch (InterruptedException e) {
                        LOGGER.error("sleep exception ", e);
                    }
                    time = time + sleepInterval;
                    diffdataInfo = preQureyDiffData.get(keyString);
                    if (diffdataInfo.isHasFinishQueried() || time > defaultMaxWaitTime) {
                        PerfLogger.debug("end waiting time = " + time);
                        break;
                    }
                }
            }
            // The entry is removed whether or not it finished, so a pre-query result is consumed
            // by at most one formal query.
            synchronized (preQureyDiffData) {
                preQureyDiffData.remove(keyString);
            }
        }
        return null == diffdataInfo ? null : diffdataInfo.getDiffDatas();
    }


    /**
     * 获取硬件特性查询的MOType的类型定义
     * 
     * @param deviceType 设备类型
     * @param deviceVersion 设备版本
     * @param deviceIp 设备IP
     * @param devId 设备ID
     * @return 硬件特性查询的MOType类型定义
     */
    private MOType getHardDiffMOType(String deviceType, String deviceVersion, String deviceIp, int devId) {
        PerfLogger.debug("start getHardDiffMOType");
        String filePath = null;
        // Outside independent deployment, the type and version are replaced by the regular device
        // type and version from PnpPath when that is found. The cache key then follows those
        // values rather than the arguments.
        if (!VmfCommonContants.isDeploymentIndependent()) {
            PnpPath pnpPathObj = PnpPathUtil.getPnpPathById(devId);
            String pnpPath = PnpPathUtil.getPnpPathByDevIdOrIp(devId, deviceIp);
            if (null != pnpPathObj) {
                deviceType = pnpPathObj.getRegularDevType();
                deviceVersion = pnpPathObj.getDevVersion();
            }
            filePath = pnpPath + File.separator + "schema" + File.separator + "fei"
                    + ".xsd";
        } else {
            filePath = PnpConstants.PNP_DIR + File.separator + deviceType + File.separator + deviceVersion
                    + File.separator + "schema" + File.separator + "fei" + ".xsd";
        }
        // A missing schema file is only logged; the cache lookup and parsing still go ahead with
        // this path.
        if (!CommonUtil.exists(filePath)) {
            LOGGER.error("The FEI file don't exist,the file path is " + CommonUtil.getRelativePath(filePath));

        }
        // The cache key has the form "type_version", for example "T_V1". It is shared by the
        // difference and index paths, so whichever runs first loads the type for both.
        String key = deviceType + "_" + deviceVersion;

        MOType moType = hardDiffMOTypes.get(key);
        if (null == moType) {
            Object yangModelObj = FrameExtendPointServiceMgr.getInstance()
                    .getExtendPoitService(IYangModelExtPoint.class);
            // In the YANG case the schema is parsed with a SchemaId built from the type, version,
            // module name and devId. A failure is logged and null is returned without caching, so
            // the next call tries again. In the other branch, exceptions from buildSchema
            // propagate to the caller. Both branches pick the MOType at the xpath registered under
            // HARDDIFF_XPATH_KEY for this type and version.
            if (null != yangModelObj && ((IYangModelExtPoint) yangModelObj).isSupportYang(devId, deviceIp)) {
                SchemaId schemaId = new SchemaId(deviceType, deviceVersion, "huawei-fei", String.valueOf(devId),
                        FeatureSchemaType.data, "vmf");
                try {
                    Schema schema = schemaBuilder.parseSchema(filePath, schemaId);
                    moType = schema.getMOType(
                            XpathManager.INSTANCE.getPnpXpath(deviceType, deviceVersion, HARDDIFF_XPATH_KEY));
                    hardDiffMOTypes.put(key, moType);
                } catch (Exception e) {
                    LOGGER.error("parser HardDiff Schema Failed. + schemaId : " + schemaId);
                }
            } else {
                Schema schema = schemaBuilder.buildSchema(filePath);
                moType = schema.getMOType(XpathManager.INSTANCE.getPnpXpath(deviceType, deviceVersion, HARDDIFF_XPATH_KEY));
                hardDiffMOTypes.put(key, moType);
            }
        }
        PerfLogger.debug("end getHardDiffMOType");
        return moType;
    }

    /**
     * 获取对比数据key
     * 
     * @param deviceIp 设备IP
     * @param hsEntity 查询的关键字对象
     * @return 硬件对比数据Key
     */
    private String getKeyString(String deviceIp, HardSpecEntity hsEntity) {
        // key中包含httpsessionId
        return deviceIp + JSONRPCContextHolder.getHttpSessionId() + hsEntity.getKeyString();
    }

    /**
     * 获取差异对象列表
     * 
     * @param deviceType 设备类型
     * @param deviceVersion 设备版本
     * @param mos 查询结果mo集合
     * @return 硬件特性差异对比对象集合
     */
    private List<HardSpecDiffData> getNEHardSpecDiffDataList(String deviceType, String deviceVersion, List<LightMO> mos) {
        // For each MO, every configured return attribute is read by its xpath and passed to the
        // HardSpecDiffData setter derived from the attribute name. The first letter is upper-cased
        // in the default locale; for example, "boardType" maps to setBoardType(String). A missing
        // setter, an empty name or a failing invoke is logged and skips only that attribute. The
        // output has one bean per MO in order, and an empty mos list gives an empty list.
        List<HardSpecDiffData> hsDiffList = new ArrayList<HardSpecDiffData>(mos.size());
        List<AttributePara> returnDiffAttriParaList = HardSpecConfigInfoFactory.getInstance()
                .getHardSpecDiffReturnParaMap(deviceType, deviceVersion);
        String attriValue = null;
        String attriParaName = null;
        String attriParaXpath = null;
        String methodName = null;

        for (LightMO mo : mos) {
            HardSpecDiffData hsDiffData = new HardSpecDiffData();

            for (AttributePara attriPara : returnDiffAttriParaList) {
                attriParaName = attriPara.getName();
                attriParaXpath = attriPara.getXpath();

                attriValue = mo.getAttributeValue(attriParaXpath);

                try {
                    methodName = "set"
                            + StringUtil.toDefaultLocaleUpperCase(attriParaName.toCharArray()[0] + "")
                            + attriParaName.substring(1);
                    hsDiffData.getClass().getMethod(methodName, String.class).invoke(hsDiffData, attriValue);
                } catch (Exception e) {
                    LOGGER.error("HardSpecDiffMgrImpl.getNEHardSpecDiffDataList", e);
                }

            }

            hsDiffList.add(hsDiffData);
        }

        return hsDiffList;
    }

    /**
     * 获取硬件特性差异对比的查询MO
     * 
     * @param deviceType 设备类型
     * @param deviceVersion 设备版本
     * @param hsEntity 硬件特性对比查询关键字
     * @param deviceIp 设备IP
     * @param devId 设备ID
     * @return 硬件特性差异对比的查询对象
     */
    private LightMO getQueryHardSpecDiffLightMO(String deviceType, String deviceVersion, HardSpecEntity hsEntity,
            String deviceIp, int devId) {
        // The configured return attributes are set first. Then each condition attribute's xpath
        // gets the value returned by the matching getter on hsEntity; for example, "boardType"
        // calls getBoardType(), and the result is cast to String. A failing getter is logged, and
        // that condition is left unset. The method name is built outside the try, so an empty name
        // throws out of this method into the caller's catch.
        MOType hardDiffMOType = getHardDiffMOType(deviceType, deviceVersion, deviceIp, devId);
        LightMO hardDiffMO = moXMLBuilder.createMO(hardDiffMOType);
        List<AttributePara> returnAttriParaList = HardSpecConfigInfoFactory.getInstance()
                .getHardSpecDiffReturnParaMap(deviceType, deviceVersion);
        setMOQueryAttribute(hardDiffMO, returnAttriParaList);

        String attriParaName = null;
        String attriParaXpath = null;
        String methodName = null;
        String value = "";

        // 根据子类关键字查询，设置叶子节点
        List<AttributePara> conditionAttriParaList = HardSpecConfigInfoFactory.getInstance()
                .getHardSpecDiffConditionParaMap(deviceType, deviceVersion);
        for (AttributePara attriPara : conditionAttriParaList) {
            attriParaName = attriPara.getName();
            attriParaXpath = attriPara.getXpath();

            methodName = "get"
                    + StringUtil.toDefaultLocaleUpperCase(attriParaName.toCharArray()[0] + "")
                    + attriParaName.substring(1);
            try {
                value = (String) hsEntity.getClass().getMethod(methodName).invoke(hsEntity);
                hardDiffMO.setAttributeValue(attriParaXpath, value);
            } catch (Exception e) {
                LOGGER.error("HardSpecDiffMgrImpl.getQueryHardSpecDiffLightMO", e);
            }
        }
        return hardDiffMO;
    }

    /**
     * 获取硬件特性指标查询的查询MO
     * 
     * @param deviceType 设备类型
     * @param deviceVersion 设备版本
     * @param deviceIp 设备IP
     * @param devId 设备ID
     * @return 硬件特性指标查询的查询MO
     */
    private LightMO getQueryHardSpecIndexLightMO(String deviceType, String deviceVersion, String deviceIp, int devId) {
        // Returns null when no MOType could be loaded. The index thread then skips the device
        // query, and its flag stays FALSE.
        MOType hardDiffMOType = getHardDiffMOType(deviceType, deviceVersion, deviceIp, devId);
        LightMO hardDiffMO = null;
        if (null != hardDiffMOType) {
            hardDiffMO = moXMLBuilder.createMO(hardDiffMOType);
            List<AttributePara> queryAttriParaList = HardSpecConfigInfoFactory.getInstance()
                    .getHardSpecIndexQueryParaMap(deviceType, deviceVersion);
            setMOQueryAttribute(hardDiffMO, queryAttriParaList);
        }

        return hardDiffMO;
    }

    /**
     * 设置查询MO绑定的属性子节点
     * 
     * @param mo 查询MO
     * @param attriParaList 硬件特性对比查询参数配置对象集合
     */
    private void setMOQueryAttribute(LightMO mo, List<AttributePara> attriParaList) {
        // A null or empty list is logged and leaves the MO untouched. Otherwise each configured
        // xpath is set to its configured value, with later entries for the same xpath applied
        // last.
        if (CollectionUtils.isEmpty(attriParaList)) {
            LOGGER.error("QueryHardSpecIndexLightMO's QueryAttribute is empty!");
            return;
        }

        for (AttributePara attriPara : attriParaList) {
            mo.setAttributeValue(attriPara.getXpath(), attriPara.getValue());
        }
    }


    /**
     * @return 返回 commandSender
     */
    public CommandSender getCommandSender() {
        return this.commandSender;
    }

    /**
     * @param commandSender 要设置的 commandSender
     */
    public void setCommandSender(CommandSender commandSender) {
        // Used for both the single get in difference queries and the multi-reply command in index
        // queries.
        this.commandSender = commandSender;
    }

    /**
     * @return 返回 deviceMgr
     */
    public DeviceMgr getDeviceMgr() {
        return this.deviceMgr;
    }

    /**
     * @param deviceMgr 要设置的 deviceMgr
     */
    public void setDeviceMgr(DeviceMgr deviceMgr) {
        this.deviceMgr = deviceMgr;
    }

    /**
     * @return 返回 moXMLBuilder
     */
    public MOXMLBuilder getMoXMLBuilder() {
        return this.moXMLBuilder;
    }

    /**
     * @param moXMLBuilder 要设置的 moXMLBuilder
     */
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        // Builds the query MOs, serializes them to query XML and parses replies; both query paths
        // depend on it.
        this.moXMLBuilder = moXMLBuilder;
    }

    /**
     * @return 返回 netConfManager
     */
    public NetConfManager getNetConfManager() {
        return this.netConfManager;
    }

    /**
     * @param netConfManager 要设置的 netConfManager
     */
    public void setNetConfManager(NetConfManager netConfManager) {
        this.netConfManager = netConfManager;
    }

    /**
     * @return 返回 schemaBuilder
     */
    public SchemaBuilder getSchemaBuilder() {
        return schemaBuilder;
    }

    /**
     * @param schemaBuilder 要设置的 schemaBuilder
     */
    public void setSchemaBuilder(SchemaBuilder schemaBuilder) {
        // Builds and parses the schema files read by getHardDiffMOType.
        this.schemaBuilder = schemaBuilder;
    }

}
