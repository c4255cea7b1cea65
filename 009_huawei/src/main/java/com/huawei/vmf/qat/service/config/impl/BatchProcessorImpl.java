/*
 * Sends lists of LightMO objects to a device as NETCONF commands in groups and tracks each run in
 * two maps keyed by table. The public send methods first split the MOs into groups that share a
 * parent key. The private sendBatchXmlCmd then cleans each group, turns it into XML items with the
 * MOXMLBuilder, rewrites them for YANG devices where needed and hands each command to
 * sendSingleCmd, which calls the Sender and merges replies and errors into one OperResult.
 * Progress percentages go into cometEventMap, and a cancel flag in isCancleSendFalgMap is read
 * once per MO group; both are keyed by a TableId built from the operation info, and
 * clearCacheBySession drops both for one HTTP session. setSender and setMoXMLBuilder must be
 * called before any send, and setOperLogger supplies the logger for every command.
 */
package com.huawei.vmf.qat.service.config.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.extendpoint.netconf.namspace.IYangNameSpace;
import com.huawei.vmf.extendpoint.netconf.namspace.YangNameSpaceService;
import com.huawei.vmf.extendpoint.qat.IYangModelExtPoint;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.netconf.common.datadefination.RpcNamespaceArg;
import com.huawei.vmf.netconf.common.service.ErrorOperationType;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.data.XmlMOMap;
import com.huawei.vmf.qat.common.log.OperLogger;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.devicemgr.util.NEUtil;
import com.huawei.vmf.qat.security.comet.CometListener;
import com.huawei.vmf.qat.security.comet.CometRegistry;
import com.huawei.vmf.qat.service.config.BatchProcessor;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.ViewType;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthResultInfo;
import com.huawei.vmf.qat.service.domain.enumeration.NetConfOperType;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureOperInfo;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.Sender;
import com.huawei.vmf.qat.service.util.Util;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;
import com.huawei.vmf.qat.xmlprocessor.util.XMLTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sends batched NETCONF commands and records the progress per table.
 */
public class BatchProcessorImpl implements BatchProcessor, CometRegistry
{
    
    /**
     * Upper bound of the progress percentage stored per table.
     */
    private static final int PERCENT_100 = 100;
    
    /**
     * Smallest progress value stored once sending has begun, so a started run never reads as the 0
     * that getExecutePercent returns for an unknown table.
     */
    private static final int SIZE_ONE = 1;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(BatchProcessorImpl.class);
    
    /**
     * cometListenerList
     */
    private List<CometListener> cometListenerList;
    
    /**
     * cometEventMap
     */
    private Map<TableId, String> cometEventMap;
    
    /**
     * isCancelSend to MAP
     */
    private Map<TableId, Boolean> isCancleSendFalgMap;
    
    /**
     * MOXMLBuilder
     */
    private MOXMLBuilder moXMLBuilder = null;
    
    /**
     * Handed to Util.writeOperlogger after every command, on both the reply path and the exception
     * path.
     */
    private OperLogger operlogger;
    
    /**
     * sender
     */
    private Sender sender = null;
    
    /**
     * rpc namespace
     */
    private static final String schemaRpcNamespace = "http://www.huawei.com/netconf/vrp";
    
    /**
     * BatchProcessorImpl
     */
    public BatchProcessorImpl()
    {
        cometListenerList = new ArrayList<CometListener>();
        // A plain HashMap whose writes in saveProgressInfo and whose sweep in clearCacheBySession
        // both lock on this map object.
        cometEventMap = new HashMap<TableId, String>();
        // Cancel flags are written by saveIsCancleFlag2Map and read by the send loop without a
        // shared lock, so a concurrent map holds them.
        isCancleSendFalgMap = new ConcurrentHashMap<TableId, Boolean>();
    }
    
    /**
     * clear clearCacheBySession
     * @param httpSessionID httpSessionID
     */
    @Override
    public void clearCacheBySession(String httpSessionID)
    {
        // Removing through the iterator is required here. Calling cometEventMap.remove inside the
        // loop would throw ConcurrentModificationException. This loop holds the cometEventMap
        // lock that saveProgressInfo takes.
        synchronized (cometEventMap)
        {
            Iterator<Map.Entry<TableId, String>> iterator = cometEventMap.entrySet().iterator();
            while (iterator.hasNext())
            {
                Map.Entry<TableId, String> tableId = iterator.next();
                String session = tableId.getKey().getHttpSessionID();
                if (session.equals(httpSessionID))
                {
                    iterator.remove();
                    // The cancel flag of the same table is dropped together with its progress
                    // entry; a flag whose table never saved progress is not reached by this sweep.
                    isCancleSendFalgMap.remove(tableId.getKey());
                }
            }
        }
    }
    
    // 判断是否被取消
    @Override
    public boolean getCancleFlag(TableId tableId)
    {
        // A table with no stored flag counts as not cancelled.
        return null == isCancleSendFalgMap.get(tableId) ? false : isCancleSendFalgMap.get(tableId);
    }
    
    /**
     * Returns 0 for a table with no saved progress and otherwise parses the stored string, which
     * sendBatchXmlCmd always writes as a decimal from 1 to 100.
     */
    @Override
    public Integer getExecutePercent(TableId tableId)
    {
        String progress = cometEventMap.get(tableId);
        if (null == progress)
        {
            return 0;
        }
        return Integer.valueOf(progress);
    }
    
    /**
     * Appends to an ArrayList, so the same listener can be registered more than once.
     */
    public void registeListener(CometListener listener)
    {
        cometListenerList.add(listener);
    }
    
    /**
     * Stores the flag that sendBatchXmlCmd reads for the same TableId at the start of each MO
     * group.
     */
    @Override
    public void saveIsCancleFlag2Map(TableId tableId, boolean isCancelSendFlag)
    {
        isCancleSendFalgMap.put(tableId, isCancelSendFlag);
    }
    
    /**
     * Replaces any earlier value for the table, under the same lock that clearCacheBySession holds
     * while sweeping.
     */
    @Override
    public void saveProgressInfo(TableId tableId, String progress)
    {
        // 保存进度写并行控制
        synchronized (cometEventMap)
        {
            cometEventMap.put(tableId, progress);
        }
    }
    
    /**
     * Groups the MOs by the key attributes of their topmost ancestor through
     * getMoLstLstBySameParent, then runs the shared sending loop.
     */
    @Override
    public OperResult<String, String> sendBatchXmlCmd(NetConfOperType netConfOperType,
        FeatureOperInfo featureOperInfo, List<LightMO> lightMos, long cmdCode, int errCode,
        DeviceForm deviceForm, FeatureForm featureForm, SecondAuthResultInfo resultInfo)
    {
        List<List<LightMO>> moLstLst = getMoLstLstBySameParent(lightMos);
        
        return sendBatchXmlCmd(netConfOperType,
            featureOperInfo,
            cmdCode,
            deviceForm,
            featureForm,
            resultInfo,
            moLstLst);
    }
    
    /**
     * Runs every group in list order: cleans empty attributes, builds XML items, sends each
     * command and merges each reply into one result, saving progress after each XML item.
     */
    private OperResult<String, String> sendBatchXmlCmd(NetConfOperType netConfOperType,
        FeatureOperInfo featureOperInfo, long cmdCode, DeviceForm deviceForm,
        FeatureForm featureForm, SecondAuthResultInfo resultInfo, List<List<LightMO>> moLstLst)
    {
        OperResult<String, String> operResult = new OperResult<String, String>();
        TableId currentTableId = null;
        
        // The TableId built here is the key under which progress is saved and the cancel flag is
        // looked up, so it must match the one callers use with saveIsCancleFlag2Map and
        // getExecutePercent.
        if (deviceForm == null)
        {
            currentTableId = new TableId(featureOperInfo, null, null);
        }
        else
        {
            currentTableId = new TableId(featureOperInfo,
                ViewType.valueOf(deviceForm.getViewType()),
                deviceForm.getE2eViewId());
        }
        currentTableId.setBatchOperType(featureOperInfo.getBatchOperType());
        List<OperErrorInfo<String>> errLst = new ArrayList<OperErrorInfo<String>>();
        // Becomes true after the first command not answered NOK and stays true; later failures
        // then yield a partial result instead of NOK.
        boolean hasOneSuccess = false;
        List<LightMO> moLst = null;
        int size = moLstLst.size();
        for (int i = 0; i < size; i++)
        {
            moLst = moLstLst.get(i);
            // 去除值为空的非关键属性(不允许为空，默认值为空，创建和修改操作)，尤其是数字和时间属性(避免非法数字，空串，空格)
            // 去除值为空的非关键属性(不允许为空，默认值为空，创建和修改操作)，尤其是字符串属性(避免空串)
            cleanEmptyAttributes(moLst);
            // Each XmlMOMap contributes only its first entry's commands, log texts and MOs, read
            // by getKey, getLogKey and getValue.
            List<XmlMOMap> netconfXMLs = moXMLBuilder.parseMOsToXML(moLst);
            // When the builder returns no XML items the loop body never runs, so the progress
            // division by this count never sees zero.
            int netconfXmlCount = netconfXMLs.size();
            int sendCount = 0;
            // Read once per group, so a cancel set while a group is sending takes effect at the
            // start of the next group.
            boolean isCancel = getCancleFlag(currentTableId);
            for (XmlMOMap netconfXML : netconfXMLs)
            {
                List<String> netconfs = getKey(netconfXML);
                List<String> logNetconfs = getLogKey(netconfXML);
                List<LightMO> mos = getValue(netconfXML);
                if (isCancel)
                {
                    // 构造取消错误信息
                    String actionXpath = mos.get(0).getMOType().getXPath();
                    errLst.addAll(handleCancelInfo(mos, actionXpath));
                    setOperReturnResult(operResult, OperResultType.OPER_NOK, hasOneSuccess);
                    // break ends only this group's XML loop; the outer loop goes on, and the next
                    // group's first item again becomes cancel errors while the flag is set. No
                    // progress is saved for a cancelled item.
                    break;
                }
                
                // logNetconfs is read at the same index j, so it needs at least as many entries as
                // netconfs.
                int n = netconfs.size();
                for (int j = 0; j < n; j++)
                {
                    String devID =
                        deviceForm == null ? null : deviceForm.getDevId();
                    
                    String netconfXMLYang = netconfs.get(j);
                    // The YANG rewrite runs only when the device id is non-empty, the YANG
                    // extension point is registered and reports YANG support; devID must then
                    // parse as an int and featureForm must be non-null.
                    if (!StringUtils.isEmpty(devID))
                    {
                        Object yangModelObj = FrameExtendPointServiceMgr.getInstance()
                            .getExtendPoitService(IYangModelExtPoint.class);
                        if (null != yangModelObj
                            && ((IYangModelExtPoint)yangModelObj).isSupportYang(Integer.parseInt(devID),
                                null))
                        {
                            // String.replace acts on every occurrence: both version attributes are
                            // removed with their leading space and the fixed VRP namespace URI is
                            // swapped for the YANG namespace.
                            String strNameSpace = getYangNamespace(featureForm.getFeatureName(),
                                Integer.parseInt(devID));
                            //删除content-version="1.0" 和 format-version="1.0"
                            netconfXMLYang =
                                netconfXMLYang.replace(" content-version=\"1.0\"", "")
                                    .replace(" format-version=\"1.0\"", "")
                                    .replace(schemaRpcNamespace, strNameSpace);
                        }
                        
                    }
                    // 下发netConf
                    OperResultType res = sendSingleCmd(netConfOperType,
                        featureOperInfo,
                        deviceForm,
                        featureForm,
                        netconfXMLYang,
                        logNetconfs.get(j),
                        errLst,
                        mos,
                        cmdCode,
                        resultInfo);
                    hasOneSuccess = setOneSuccess(res, hasOneSuccess);
                    // Example: a first NOK reply sets the result to NOK; a following OK reply
                    // makes hasOneSuccess true and the NOK becomes POK, which then never changes.
                    setOperReturnResult(operResult, res, hasOneSuccess);
                }
                // Counts XML items, not single commands, so an item holding several commands
                // advances progress once.
                sendCount++;
                // 设置执行百分比
                int iProgress = PERCENT_100 * i / size + PERCENT_100 * sendCount / netconfXmlCount
                    / size;
                // 若百分比为0显示1
                if (0 == iProgress)
                {
                    // The first term covers finished groups and the second the share of the
                    // current group, divided left to right in integers: with 4 groups, group i=1
                    // and 2 of 3 items sent gives 25 + 200/3/4 = 25 + 16 = 41, and the last item
                    // of the last group gives 75 + 25 = 100. One of one item in the first of 200
                    // groups gives 0, raised here to 1.
                    iProgress = SIZE_ONE;
                }
                String progress = String.valueOf(iProgress);
                saveProgressInfo(currentTableId, progress);
            }
        }
        // Errors from all groups, including those appended inside sendSingleCmd, are attached once
        // at the end.
        operResult.addErrors(errLst);
        return operResult;
    }
    
    @Override
    public OperResult<String, String> sendBatchXmlCmdForTrans(NetConfOperType netConfOperType,
        FeatureOperInfo featureOperInfo, List<LightMO> lightMos, long cmdCode, int errCode,
        DeviceForm deviceForm, FeatureForm featureForm)
    {
        // Same as the overload below with no second-authorization result.
        return sendBatchXmlCmdForTrans(netConfOperType,
            featureOperInfo,
            lightMos,
            cmdCode,
            errCode,
            deviceForm,
            featureForm,
            null);
    }
    
    @Override
    public OperResult<String, String> sendBatchXmlCmdForTrans(NetConfOperType netConfOperType,
        FeatureOperInfo featureOperInfo, List<LightMO> lightMos, long cmdCode, int errCode,
        DeviceForm deviceForm, FeatureForm featureForm, SecondAuthResultInfo resultInfo)
    {
        // Unlike sendBatchXmlCmd, grouping here goes through getRoot and hangs each grouped MO
        // under one shared root object.
        List<List<LightMO>> moLstLst = getMoLstLstBySameParentSpec(lightMos);
        return sendBatchXmlCmd(netConfOperType,
            featureOperInfo,
            cmdCode,
            deviceForm,
            featureForm,
            resultInfo,
            moLstLst);
    }
    
    /**
     * Groups MOs by the key attributes of their root MO; when getRoot returns null the MO is taken
     * as its own root. MOs whose root type has no key attributes each get a group under a counter
     * key such as "0" or "1", which cannot clash with attribute keys since those always contain
     * "=". A later MO with a known key joins that group's list and becomes a child of the root
     * saved for the group's first MO.
     */
    private List<List<LightMO>> getMoLstLstBySameParentSpec(List<LightMO> lightMos)
    {
        List<List<LightMO>> moLstLst = new ArrayList<List<LightMO>>();
        Map<String, List<LightMO>> moLstMap = new HashMap<String, List<LightMO>>();
        Map<String, LightMO> parentLstMap = new HashMap<String, LightMO>();
        if (CommonUtil.isEmpty(lightMos))
        {
            return moLstLst;
        }
        LightMO parent = null;
        String key = "";
        List<LightMO> tmp = null;
        int count = 0;
        for (LightMO mo : lightMos)
        {
            parent = getRoot(mo);
            if (null == parent)
            {
                parent = mo;
            }
            key = getParentKeyInfo(parent.getMOType(), parent);
            if ("".equals(key))
            {
                tmp = new ArrayList<LightMO>();
                tmp.add(mo);
                moLstMap.put("" + count, tmp);
                count++;
                continue;
            }
            
            if (moLstMap.containsKey(key))
            {
                moLstMap.get(key).add(mo);
                parentLstMap.get(key).addChild(mo);
            }
            else
            {
                tmp = new ArrayList<LightMO>();
                tmp.add(mo);
                moLstMap.put(key, tmp);
                parentLstMap.put(key, parent);
            }
        }
        // HashMap values come out in no set order, so groups are not sent in input order; MOs
        // inside one group keep their input order.
        moLstLst.addAll(moLstMap.values());
        return moLstLst;
    }
    
    /**
     * Supplies the logger passed to Util.writeOperlogger after each command.
     */
    public void setOperLogger(OperLogger operlogger)
    {
        this.operlogger = operlogger;
    }
    
    /**
     * List.remove drops only the first equal occurrence of a listener registered more than once.
     */
    public void unregisteListener(CometListener listener)
    {
        cometListenerList.remove(listener);
    }
    
    /**
     * description: 去除值为空的非关键属性(不允许为空，默认值为空，创建和修改操作)， <br>
     * 尤其是所有属性(只要设置，不管是关键属性，非空非法属性，下发操作时都不带属性，避免网元上出错)
     */ 
    private void cleanEmptyAttributes(List<LightMO> mos)
    {
        // A null or empty list returns at once; otherwise both Util cleanups run on each MO before
        // the XML is built.
        if (CommonUtil.isEmpty(mos))
        {
            return;
        }
        for (LightMO mo : mos)
        {
            // 若在xml中有属性下发为null属性mo.getOperatorType()为UNDO时,
            // 会判断默认值是否为null的情况(尤其是unsubtree操作),若是不让修改，不让创建，
            // 会将属性设置为EMPTY
            Util.removeNullProsWhenDefaultIsNull(mo);
            // 去除值为空的非关键属性(不允许为空，默认值为空)(xml中属性值为空串或空格，在分发下去时会自动变NULL)
            Util.removeNullProsWhenProNotAllowNull(mo);
        }
    }
    
    /**
     * Reads only index 0 of the map; an empty map yields an empty list, so the command loop in
     * sendBatchXmlCmd sends nothing for that item.
     */
    private List<String> getKey(XmlMOMap netconfXML)
    {
        int size = netconfXML.getXmlMoMapSize();
        if (size == 0)
        {
            return new ArrayList<String>();
        }
        return netconfXML.getDispatchXmlList(0);
    }
    
    /**
     * Log texts from index 0, paired by position with the commands from getKey.
     */
    private List<String> getLogKey(XmlMOMap netconfXML)
    {
        int size = netconfXML.getXmlMoMapSize();
        if (size == 0)
        {
            return new ArrayList<String>();
        }
        return netconfXML.getLogXmlList(0);
    }
    
    /**
     * The key comes from the last ancestor the loop reaches, since each pass overwrites it. A MO
     * whose topmost reached ancestor type has no key attributes therefore also gets "" and a group
     * of its own, even if a lower ancestor has keys. Two MOs under different ancestor objects
     * share a group when those ancestors have the same key xpaths and values.
     */
    private List<List<LightMO>> getMoLstLstBySameParent(List<LightMO> lightMos)
    {
        List<List<LightMO>> moLstLst = new ArrayList<List<LightMO>>();
        Map<String, List<LightMO>> moLstMap = new HashMap<String, List<LightMO>>();
        if (CommonUtil.isEmpty(lightMos))
        {
            return moLstLst;
        }
        // get parent which key attributes
        MOType parentType = null;
        LightMO parent = null;
        String key = "";
        List<LightMO> tmp = null;
        int count = 0;
        for (LightMO mo : lightMos)
        {
            parentType = mo.getMOType().getParent();
            parent = mo.getParent();
            key = "";
            // The loop advances parentType and parent together. The resulting key pairs the
            // attribute xpaths of the topmost ancestor reached with that ancestor's attribute
            // values.
            while (null != parentType && null != parent)
            {
                key = getParentKeyInfo(parentType, parent);
                
                parentType = parentType.getParent();
                parent = parent.getParent();
            }
            // key is reset for each MO. An MO with no parent type gets a group of its own.
            if ("".equals(key))
            {
                tmp = new ArrayList<LightMO>();
                tmp.add(mo);
                moLstMap.put("" + count, tmp);
                count++;
                continue;
            }
            
            if (moLstMap.containsKey(key))
            {
                moLstMap.get(key).add(mo);
            }
            else
            {
                tmp = new ArrayList<LightMO>();
                tmp.add(mo);
                moLstMap.put(key, tmp);
            }
        }
        moLstLst.addAll(moLstMap.values());
        return moLstLst;
    }
    
    /**
     * Joins each key attribute as xpath=value with a trailing comma, in the type's key order; a
     * null or empty value becomes an empty value. For keys p and q with values 1 and null the
     * result is "p=1,q=,". A type with no key attributes yields "", which both grouping methods
     * treat as having no shared key.
     */
    private String getParentKeyInfo(MOType parentType, LightMO parent)
    {
        List<AttributeType> keyatts = parentType.getKeyAttributeTypeList();
        StringBuffer tmpKey = new StringBuffer();
        if (!CommonUtil.isEmpty(keyatts))
        {
            String value = null;
            for (AttributeType att : keyatts)
            {
                value = parent.getAttributeValue(att.getXPath());
                tmpKey.append(att.getXPath() + "=" + (StringUtil.isEmpty(value) ? "" : value) + ",");
            }
        }
        return tmpKey.toString();
    }
    
    /**
     * The MO list at index 0, used for cancel errors, reply errors and the operation log of that
     * item's commands.
     */
    private List<LightMO> getValue(XmlMOMap netconfXML)
    {
        int size = netconfXML.getXmlMoMapSize();
        if (size == 0)
        {
            return new ArrayList<LightMO>();
        }
        return netconfXML.getMoList(0);
    }
    
    // 构造取消错误信息
    private List<OperErrorInfo<String>> handleCancelInfo(List<LightMO> mos, String xpath)
    {
        // One error per MO, all with the same fixed code; the object text is built from the given
        // xpath, which the caller takes from the item's first MO type, and is XML-escaped.
        List<OperErrorInfo<String>> errLst = new ArrayList<OperErrorInfo<String>>(mos.size());
        String objStr = null;
        OperErrorInfo<String> err = null;
        for (LightMO mo : mos)
        {
            objStr = Util.escapeXml(Util.getOperObjectInfo(mo, xpath, true));
            err = new OperErrorInfo<String>(objStr, 1107525807);
            errLst.add(err);
        }
        return errLst;
    }
    
    /**
     * Sends one command text either as edit-config, continuing on errors, or as an action, builds
     * per-MO errors, appends them to the shared errorLst and writes the operation log. Any other
     * operation type sends nothing, returns OPER_OK and still writes the log.
     */
    private OperResultType sendSingleCmd(NetConfOperType netConfOperType,
        FeatureOperInfo featureOperInfo, DeviceForm deviceForm, FeatureForm featureForm,
        String tmpXML, String logTmpXML, List<OperErrorInfo<String>> errorLst, List<LightMO> mos,
        long cmdCode, SecondAuthResultInfo resultInfo)
    {
        // 获得分发的cfgDB类型
        TargetType targetType = Util.getDataCfgDbType(featureOperInfo.getIsWorkspace());
        List<IRpcReply> rspCmds = new ArrayList<IRpcReply>();
        OperResultType result = OperResultType.OPER_OK;
        // 根据root判断属性状态
        LightMO actionMO = mos.get(0);
        // Copy of the operation info carrying the first MO's xpath, used to describe objects in
        // errors and in the log.
        FeatureOperInfo actionOperInfo = new FeatureOperInfo(featureOperInfo.getSessionId(),
            featureOperInfo.getDeviceIP(),
            featureOperInfo.getDevId(),
            featureOperInfo.getNeName(),
            featureOperInfo.getVrId(),
            featureOperInfo.getIsWorkspace(),
            featureOperInfo.getFeatureName(),
            actionMO.getMOType().getXPath());
        List<OperErrorInfo<String>> errors = new ArrayList<OperErrorInfo<String>>(mos.size());
        String objStr = null;
        try
        {
            if (NetConfOperType.EDIT_CFG == netConfOperType)
            {
                rspCmds = sender.sendEditConfigCmd(featureOperInfo.getSessionId(),
                    new DevInstanceLayerInfo(deviceForm, featureForm),
                    tmpXML,
                    logTmpXML,
                    targetType,
                    ErrorOperationType.CONTINUE_ON_ERROR);
            }
            else if (NetConfOperType.EXECUTE_ACTION == netConfOperType)
            {
                rspCmds = sender.sendActionCmd(featureOperInfo.getSessionId(),
                    new DevInstanceLayerInfo(deviceForm, featureForm),
                    tmpXML,
                    logTmpXML);
            }
        }
        catch (QatOperException e)
        {
            // On a send failure every MO gets an error with the exception's code; the log receives
            // only these new errors and an empty reply list, and NOK is returned without reading
            // any reply.
            LOGGER.error("Send EditConfigCmd is failed!", e);
            OperErrorInfo<String> err = null;
            for (LightMO mo : mos)
            {
                objStr = Util.escapeXml(Util.getOperObjectInfo(mo, actionOperInfo, true));
                err = new OperErrorInfo<String>(objStr, e.getErrorCode());
                // 所有错误，需要加上批操作，xml中所有对象都在此函数，只要设置flag为TRUE即可
                errorLst.add(err);
                errors.add(err);
            }
            Util.writeOperlogger(mos,
                rspCmds,
                actionOperInfo,
                cmdCode,
                errors,
                operlogger,
                resultInfo);
            return OperResultType.OPER_NOK;
        }
        // 处理非最外层信息组
        if (null != rspCmds && !rspCmds.isEmpty())
        {
            // 解析事件
            IRpcReply rspCmd = rspCmds.get(0);
            // 去除OK事件(分发有错的)
            if (null != rspCmd.getContent() || !rspCmd.isOK())
            {
                // Only the first reply is examined, and only when it has content or is not OK;
                // NEUtil then decides the result and fills the errors list.
                result = NEUtil.orderAnalyseRspCmd(rspCmd, errors, mos);
                // 如果清空数据库，没有错误原因解析，则此处添加操作对象
                if (null == errors.get(0).getOperObj() && mos.size() == 1)
                {
                    // The object is filled in only for a single-MO item, where the reply's error
                    // can only concern that MO.
                    objStr = Util.escapeXml(Util.getOperObjectInfo(actionMO,
                        actionOperInfo,
                        true));
                    errors.get(0).setOperObj(objStr);
                }
                // 所有错误，需要加上批操作，xml中所有对象都在此函数，只要设置flag为TRUE即可
                errorLst.addAll(errors);
            }
        }
        // Passes the shared errorLst, which also holds errors from earlier commands and groups of
        // this batch, unlike the exception path above; a null or empty reply list leaves the
        // result OPER_OK.
        Util.writeOperlogger(mos,
            rspCmds,
            actionOperInfo,
            cmdCode,
            errorLst,
            operlogger,
            resultInfo);
        return result;
    }
    
    /**
     * POK counts as a success as well as OK; once true the flag is never reset.
     */
    private boolean setOneSuccess(OperResultType resultType, boolean hasOneSuccess)
    {
        if (hasOneSuccess)
        {
            return true;
        }
        return OperResultType.OPER_NOK != resultType;
    }
    
    /**
     * POK is final once set. A POK reply sets POK; a NOK reply, or an earlier NOK, after some
     * success gives POK; a NOK with no success gives NOK. An OK reply never writes OK itself, so
     * the result keeps its previous type unless an earlier NOK turns into POK.
     */
    private void setOperReturnResult(OperResult<String, String> operResult,
        OperResultType resultType, boolean hasOneSuccess)
    {
        OperResultType oldResultType = operResult.getResultType();
        
        if (OperResultType.OPER_POK == oldResultType)
        {
            return;
        }
        
        if (OperResultType.OPER_POK == resultType)
        {
            operResult.setResultType(OperResultType.OPER_POK);
            return;
        }
        
        if (hasOneSuccess)
        {
            if (OperResultType.OPER_NOK == resultType
                || OperResultType.OPER_NOK == oldResultType)
            {
                operResult.setResultType(OperResultType.OPER_POK);
            }
        }
        else if (OperResultType.OPER_NOK == resultType)
        {
            operResult.setResultType(OperResultType.OPER_NOK);
        }
    }
    
    /**
     * Overload without a second-authorization result.
     */
    @Override
    public OperResult<String, String> sendBatchXmlCmd(NetConfOperType netConfOperType,
        FeatureOperInfo featureOperInfo, List<LightMO> lightMos, long cmdCode, int errCode,
        DeviceForm deviceForm, FeatureForm featureForm)
    {
        return sendBatchXmlCmd(netConfOperType,
            featureOperInfo,
            lightMos,
            cmdCode,
            errCode,
            deviceForm,
            featureForm,
            null);
    }
    
    /**
     * Walks up parent objects while the original MO type still has a parent type. If a parent
     * object is missing below the top type it returns null; if only the top-level object is
     * missing it creates one of that type and adds the highest MO found as its child. A MO whose
     * type has no parent is its own root. Example: for types A over B over C, a C object whose B
     * parent has no parent object gets a new A holding that B.
     */
    private LightMO getRoot(LightMO mo)
    {
        if (null == mo)
        {
            return null;
        }
        
        LightMO rootMO = mo;
        LightMO tempMO = mo;
        MOType pType = XMLTools.getOriginalMoType(mo).getParent();
        while (null != pType)
        {
            rootMO = tempMO.getParent();
            if (null != rootMO)
            {
                tempMO = rootMO;
                pType = pType.getParent();
            }
            else if (null != pType.getParent())
            {
                return null;
            }
            else
            {
                rootMO = moXMLBuilder.createMO(pType);
                rootMO.addChild(tempMO);
                break;
            }
        }
        
        return rootMO;
    }
    
    /**
     * 获取yang自定义namespace
     * @param featureName featureName
     * @param devId devId
     * @return String
     */
    private static String getYangNamespace(String featureName, Integer devId)
    {
        // Falls back to the operation namespace from RpcNamespaceArg when no namespace handler is
        // registered or the handler has no namespace for this feature and device.
        IYangNameSpace yangNameSpaceHandle = YangNameSpaceService.getInstance().getYangNameSpaceHandle();
        if(null == yangNameSpaceHandle){
            return RpcNamespaceArg.getOperNamespace(featureName, true);
        }
        String namespace = yangNameSpaceHandle.getYangNamespace(featureName, devId);
        if (null == namespace)
        {
            return RpcNamespaceArg.getOperNamespace(featureName, true);
        }
        else
        {
            return namespace;
        }
    }
    /**
     * @param moXMLBuilder the moXMLBuilder to set
     */
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder)
    {
        // Used by sendBatchXmlCmd and getRoot without a null check, so it must be set before any
        // send.
        this.moXMLBuilder = moXMLBuilder;
    }
    
    /**
     * @param sender the sender to set
     */
    public void setSender(Sender sender)
    {
        // Used by sendSingleCmd without a null check, so it must be set before any send.
        this.sender = sender;
    }
    
}
