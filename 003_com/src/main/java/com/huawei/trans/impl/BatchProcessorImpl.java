/*
 * Sends a batch of configuration objects (LightMO) to a device as NETCONF edit-config or action
 * requests, and keeps per-TableId progress and cancel state that other callers can poll or set
 * while the batch runs. A batch call first groups the objects by a key built from their ancestors'
 * key attributes, cleans each group's attributes, turns the group into XML maps, and passes every
 * dispatch XML of each map to sendSingleCmd, which adds per-object errors to one shared list.
 * After each map, an integer percentage is written to cometEventMap. Before each group, the cancel
 * flag is read from isCancleSendFalgMap, so a cancel takes effect between groups. moXMLBuilder and
 * sender must be injected through their setters before any batch is sent.
 */
package com.huawei.trans.impl;

import com.huawei.trans.qat.TETransQatUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.netconf.common.service.ErrorOperationType;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.TargetType;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.data.XmlMOMap;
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
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 批量配置处理类
 */
public class BatchProcessorImpl implements BatchProcessor, CometRegistry
{
   
    /**
     * 百分之一百的进度
     */
    private static final int PERCENT_100 = 100;
    
    /**
     * 当进度为0时将其设置为1
     */
    private static final int SIZE_ONE = 1;
    
    private Logger logger = LoggerFactory.getLogger(BatchProcessorImpl.class);
    
    /**
     * Builds XML from MO groups and creates missing root objects in getRoot; it is null until
     * setMoXMLBuilder is called.
     */
    private MOXMLBuilder moXMLBuilder = null;
    
    /**
     * Performs the device sends in sendSingleCmd; it is null until setSender is called.
     */
    private Sender sender = null;
    
    /**
     * Listeners are only added and removed in this class, and the ArrayList is not guarded by any
     * lock.
     */
    private List<CometListener> cometListenerList;
    
    /**
     * Batch progress per TableId, stored as the decimal string of a percentage that is at least 1
     * once stored and at most 100. Writers and the session cleanup synchronize on the map itself.
     */
    private Map<TableId, String> cometEventMap;
    
    /**
     * Cancel request per TableId; a missing entry means not cancelled. Access is guarded by
     * synchronizing on the map itself.
     */
    private Map<TableId, Boolean> isCancleSendFalgMap;
    
    public BatchProcessorImpl()
    {
        cometListenerList = new ArrayList<CometListener>();
        cometEventMap = new HashMap<TableId, String>();
        isCancleSendFalgMap = new HashMap<TableId, Boolean>();
    }
    
    
    /**
     * {@inheritDoc}
     */
    public void clearCacheBySession(String httpSessionID)
    {
        // Locks are taken in the order cometEventMap, then isCancleSendFalgMap. Any code that
        // takes both locks must use the same order to avoid deadlock.
        synchronized(this.cometEventMap)
        {
            Iterator<Map.Entry<TableId, String>> cometEventIterator = cometEventMap.entrySet().iterator();
            while(cometEventIterator.hasNext() == true)
            {
                Map.Entry<TableId, String> tableId = cometEventIterator.next();
                String session = tableId.getKey().getHttpSessionID();
                // A cancel flag is removed only when its TableId also has a progress entry. A flag
                // saved for a batch that never stored progress therefore stays in
                // isCancleSendFalgMap.
                if(session.equals(httpSessionID) == true)
                {
                    // Removing through the iterator is what allows deleting entries while walking
                    // the entry set without a ConcurrentModificationException.
                    cometEventIterator.remove();
                    synchronized(this.isCancleSendFalgMap)
                    {
                        isCancleSendFalgMap.remove(tableId.getKey());
                    }
                }
            }
        }

    }
    
    /**
     * 获取是否取消下发
     * 
     * @param tableId tableID
     * @return 是否取消下发标记
     */
    public boolean getCancleFlag(TableId tableId)
    {
        boolean isCancleSendFalg = false;
        synchronized(this.isCancleSendFalgMap)
        {
            // An absent key reads as false, meaning not cancelled.
            isCancleSendFalg = (null == this.isCancleSendFalgMap.get(tableId)) ? false : this.isCancleSendFalgMap.get(tableId);
        }
        return isCancleSendFalg;
    }
    
    /**
     * 获取当前批量操作执行百分比
     * 
     * @param tableId HTTPSessionID、界面类型、E2EID拼装在一起
     * @return 批量操作百分比
     */
    public Integer getExecutePercent(TableId tableId)
    {
        // An absent entry (no progress yet, or cleared by clearCacheBySession) reports 0.
        // Otherwise the string saved by saveProgressInfo is parsed back to its integer.
        String progress = cometEventMap.get(tableId);
        if(null == progress)
        {
            return 0;
        }
        else
        {
            return Integer.valueOf(progress);
        }
    }

    /**
     * 注册并添加Listener
     * 
     * @param listener 监听器
     */
    public void registeListener(CometListener listener)
    {
        this.cometListenerList.add(listener);
    }

    /**
     * 批量取消下发标记保存到map中
     * 
     * @param tableId 配置窗口类型
     * @param isCancelSendFlag 是否取消
     */
    public void saveIsCancleFlag2Map(TableId tableId, boolean isCancelSendFlag)
    {
        synchronized(this.isCancleSendFalgMap)
        {
            // Overwrites any earlier flag for the same TableId. Batch sends read this flag once
            // per MO group, so a cancel applies from the next group that starts.
            isCancleSendFalgMap.put(tableId, isCancelSendFlag);
        }
        
    }

    /**
     * 保存当前进度，以供后续请求使用
     * 
     * @param tableId 配置窗口类型、httpSessionID
     * @param progress 下发百分比
     */
    public void saveProgressInfo(TableId tableId, String progress)
    {
        synchronized(this.cometEventMap){
            cometEventMap.put(tableId, progress);
        }    
    }

    /**
     * 批量配置发送xml接口
     * 
     * @param netConfOperType create，modify，delete
     * @param featureOperInfo featureOperInfo
     * @param lightMos 待下发的对象列表
     * @param cmdCode 命令对应的TR码
     * @param errCode 命令对应的ErrorCode
     * @param deviceForm 此次下发属于的设备实例
     * @param featureForm 此次下发属于的Feature实例
     * @return 批量下发结果
     */
    public OperResult<String, String> sendBatchXmlCmd(NetConfOperType netConfOperType,
            FeatureOperInfo featureOperInfo,
            List<LightMO> lightMos,
            long cmdCode,
            int errCode,
            DeviceForm deviceForm,
            FeatureForm featureForm, SecondAuthResultInfo resultInfo)
    {
        OperResult<String, String> operResult = new OperResult<String, String>();
        // This TableId ties the batch to the session, view type and E2E view id. It is the key
        // under which progress is saved and the cancel flag is read.
        TableId currentTableId = new TableId(featureOperInfo, ViewType.valueOf(deviceForm.getViewType()), deviceForm.getE2eViewId());
        currentTableId.setBatchOperType(featureOperInfo.getBatchOperType());
        // Each inner list holds MOs whose ancestor chain produced the same key. Groups are visited
        // in HashMap order, not input order.
        List<List<LightMO>> moLstLst = getMoLstLstBySameParent(lightMos);
        List<OperErrorInfo<String>> errLst = new ArrayList<OperErrorInfo<String>>();
        boolean hasOneSuccess = false;
        List<LightMO> moLst = null;
        int size = moLstLst.size();
        for(int i = 0; i < size; i++)
        {
            moLst = moLstLst.get(i);
            cleanEmptyAttributes(moLst);
            List<XmlMOMap> netconfXMLs = null;
            // cmdCode chooses the builder: codes that TETransQatUtil.isMoNoKey accepts go through
            // parseMOsToAverageXml, and all others go through moXMLBuilder.
            if(TETransQatUtil.isMoNoKey(cmdCode))
            {
                netconfXMLs = TETransQatUtil.parseMOsToAverageXml(cmdCode, moLst);
            }
            else
            {
                netconfXMLs = moXMLBuilder.parseMOsToXML(moLst);
            }
            int netconfXmlCount = 0;
            // A null XML list skips the group entirely, so the group gets no send, no error and no
            // progress update.
            if(netconfXMLs != null)
            {
                netconfXmlCount = netconfXMLs.size();
                int sendCount = 0;
                // The flag is read once per group, so a cancel saved while this group's maps are
                // being sent only applies from the next group on.
                boolean isCancel = this.getCancleFlag(currentTableId);
                for(XmlMOMap netconfXML : netconfXMLs)
                {
                    List<String> netconfs = getKey(netconfXML);
                    List<String> logNetconfs = getLogKey(netconfXML);
                    List<LightMO> mos = getValue(netconfXML);
                    // On cancel, only the MOs of the current map receive a cancel error, and the
                    // break skips the rest of this group's maps. The outer loop then moves to the
                    // next group, where the flag is read again.
                    if(isCancel == true)
                    {
                        String actionXpath = mos.get(0).getMOType().getXPath();
                        errLst.addAll(Objects.requireNonNull(handleCancelInfo(mos,actionXpath)));
                        setOperReturnResult(operResult, OperResultType.OPER_NOK, hasOneSuccess);
                        break;
                    }
                    else
                    {
                        // The dispatch and log lists are walked in step: entry j of each is passed
                        // together to sendSingleCmd.
                        int n = netconfs.size();
                        for(int j = 0; j < n; j++)
                        {
                            OperResultType res = sendSingleCmd(netConfOperType,
                                    featureOperInfo,
                                    deviceForm, 
                                    featureForm, 
                                    netconfs.get(j),
                                    logNetconfs.get(j),
                                    errLst, 
                                    mos,
                                    cmdCode, resultInfo);
                            // hasOneSuccess stays true once any send returns something other than
                            // OPER_NOK. setOperReturnResult uses it to turn a later or earlier
                            // failure into a partial success.
                            hasOneSuccess = setOneSuccess(res, hasOneSuccess);
                            setOperReturnResult(operResult, res, hasOneSuccess);                                           
                        }
                        sendCount++;
                        // This uses integer division: finished groups contribute 100*i/size, and
                        // the current group adds its share by maps sent. For example, size=4, i=1,
                        // netconfXmlCount=2 and sendCount=1 give 25 + 50/4 = 25 + 12 = 37.
                        int iProgress = PERCENT_100 * i / size + PERCENT_100 * sendCount / netconfXmlCount / size;
                        // Early maps of the first group can round to 0 (for example, i=0,
                        // sendCount=1, netconfXmlCount=200 gives 0). Since getExecutePercent
                        // reports 0 as not started, 1 is stored instead.
                        if(0 == iProgress)
                        {
                            iProgress = SIZE_ONE;
                        }                        
                        String progress = String.valueOf(iProgress);
                        saveProgressInfo(currentTableId,progress);
                    }
                }
            }            
        }
        // Errors from all groups, sends and cancels are attached to the result once, at the end.
        operResult.addErrors(errLst);
        return operResult;
    }
    
    /**
     * 批量配置发送xml接口
     * 
     * @param netConfOperType create，modify，delete
     * @param featureOperInfo featureOperInfo
     * @param lightMos 待下发的对象列表
     * @param cmdCode 命令对应的TR码
     * @param errCode 命令对应的ErrorCode
     * @param deviceForm 此次下发属于的设备实例
     * @param featureForm 此次下发属于的Feature实例
     * @return 批量下发结果
     */
    @Override
    public OperResult<String, String> sendBatchXmlCmdForTrans(NetConfOperType netConfOperType,
            FeatureOperInfo featureOperInfo,
            List<LightMO> lightMos,
            long cmdCode,
            int errCode,
            DeviceForm deviceForm,
            FeatureForm featureForm)
    {
        // Delegates with no second-authentication result.
        return sendBatchXmlCmdForTrans(netConfOperType,
                featureOperInfo,
                lightMos,
                cmdCode,
                errCode,
                deviceForm,
                featureForm,
                null);
    }


    /**
     * TRANS使用 批量配置发送xml接口
     *
     * @param netConfOperType create，modify，delete
     * @param featureOperInfo featureOperInfo
     * @param lightMos 待下发的对象列表
     * @param cmdCode 命令对应的TR码
     * @param errCode 命令对应的ErrorCode
     * @param deviceForm 此次下发属于的设备实例
     * @param featureForm 此次下发属于的Feature实例
     * @return 批量下发结果
     */
    public OperResult<String, String> sendBatchXmlCmdForTrans(NetConfOperType netConfOperType,
            FeatureOperInfo featureOperInfo,
            List<LightMO> lightMos,
            long cmdCode,
            int errCode,
            DeviceForm deviceForm,
            FeatureForm featureForm, SecondAuthResultInfo resultInfo)
    {
        OperResult<String, String> operResult = new OperResult<String, String>();
        TableId currentTableId = new TableId(featureOperInfo, ViewType.valueOf(deviceForm.getViewType()), deviceForm.getE2eViewId());
        currentTableId.setBatchOperType(featureOperInfo.getBatchOperType());
        // The flow matches sendBatchXmlCmd except for grouping. Here MOs are grouped by their root
        // object, and MOs of one group are joined under one shared root MO.
        List<List<LightMO>> moLstLst = getMoLstLstBySameParentSpec(lightMos);
        List<OperErrorInfo<String>> errLst = new ArrayList<OperErrorInfo<String>>();
        boolean hasOneSuccess = false;
        List<LightMO> moLst = null;
        int size = moLstLst.size();
        for(int i = 0; i < size; i++)
        {
            moLst = moLstLst.get(i);
            cleanEmptyAttributes(moLst);
            List<XmlMOMap> netconfXMLs = null;
            if(TETransQatUtil.isMoNoKey(cmdCode))
            {
                netconfXMLs = TETransQatUtil.parseMOsToAverageXml(cmdCode, moLst);
            }
            else
            {
                netconfXMLs = moXMLBuilder.parseMOsToXML(moLst);
            }
            int netconfXmlCount = 0;
            if(netconfXMLs != null)
            {
                netconfXmlCount = netconfXMLs.size();
                int sendCount = 0;
                boolean isCancel = this.getCancleFlag(currentTableId);
                for(XmlMOMap netconfXML : netconfXMLs)
                {
                    List<String> netconfs = getKey(netconfXML);
                    List<String> logNetconfs = getLogKey(netconfXML);
                    List<LightMO> mos = getValue(netconfXML);
                    if(isCancel == true)
                    {
                        String actionXpath = mos.get(0).getMOType().getXPath();
                        errLst.addAll(handleCancelInfo(mos,actionXpath));
                        setOperReturnResult(operResult, OperResultType.OPER_NOK, hasOneSuccess);
                        break;
                    }
                    else
                    {
                        int n = netconfs.size();
                        for(int j = 0; j < n; j++)
                        {
                            OperResultType res = sendSingleCmd(netConfOperType,
                                    featureOperInfo,
                                    deviceForm, 
                                    featureForm, 
                                    netconfs.get(j),
                                    logNetconfs.get(j),
                                    errLst, 
                                    mos,
                                    cmdCode, resultInfo);
                            hasOneSuccess = setOneSuccess(res, hasOneSuccess);
                            setOperReturnResult(operResult, res, hasOneSuccess);                                           
                        }
                        sendCount++;
                        // The progress formula and the clamp to 1 below work as in
                        // sendBatchXmlCmd.
                        int iProgress = PERCENT_100 * i / size + PERCENT_100 * sendCount / netconfXmlCount / size;
                        if(0 == iProgress)
                        {
                            iProgress = SIZE_ONE;
                        }                        
                        String progress = String.valueOf(iProgress);
                        saveProgressInfo(currentTableId,progress);
                    }
                }
            }            
        }
        operResult.addErrors(errLst);
        return operResult;
    }
    
    /**
     * Groups MOs by the key info of their root object, which is the result of getRoot, or the MO
     * itself when getRoot returns null. The first root seen for a key is kept in parentLstMap, and
     * each later MO with that key is added as a child of that root. An empty key puts the MO in a
     * group of its own under the string form of a running counter. Empty input gives an empty
     * list.
     */
    private List<List<LightMO>> getMoLstLstBySameParentSpec(List<LightMO> lightMos){
        List<List<LightMO>> moLstLst = new ArrayList<List<LightMO>>();
        Map<String, List<LightMO>> moLstMap = new HashMap<String, List<LightMO>>();
        Map<String, LightMO> parentLstMap = new HashMap<String, LightMO>();
        if(CommonUtil.isEmpty(lightMos))
        {
            return moLstLst;
        }
        LightMO parent = null;
        String keyValue = "";
        List<LightMO> tmp = null;
        int count = 0;
        for(LightMO mo : lightMos)
        {
            parent = getRoot(mo);
            if(null == parent){
                parent = mo;
            }
            keyValue = getParentKeyInfo(parent.getMOType(), parent);
            if("".equals(keyValue))
            {
                tmp = new ArrayList<LightMO>();
                tmp.add(mo);
                moLstMap.put("" + count++, tmp);
            }
            else 
            {
                if(moLstMap.containsKey(keyValue))
                {
                    moLstMap.get(keyValue).add(mo);
                    parentLstMap.get(keyValue).addChild(mo);
                }
                else
                {
                    tmp = new ArrayList<LightMO>();
                    tmp.add(mo);
                    moLstMap.put(keyValue, tmp);
                    parentLstMap.put(keyValue, parent);
                }
            }
        }
        // Groups come out in HashMap iteration order.
        moLstLst.addAll(moLstMap.values());
        return moLstLst;
    }
    
    /**
     * 移除监听器
     * 
     * @param listener 监听器
     */
    public void unregisteListener(CometListener listener)
    {
        this.cometListenerList.remove(listener);
    }
    
    /**
     * Runs each MO through Util.removeNullProsWhenDefaultIsNull and then
     * Util.removeNullProsWhenProNotAllowNull before its XML is built. An empty list does nothing.
     */
    private void cleanEmptyAttributes(List<LightMO> mos){
        if(CommonUtil.isEmpty(mos)){
            return;
        }
        for(LightMO mo : mos){
            
            Util.removeNullProsWhenDefaultIsNull(mo);
            Util.removeNullProsWhenProNotAllowNull(mo);
        }
    }
   
    private List<String> getKey(XmlMOMap netconfXML)
    {
        // Only the first entry of the XML map is used. A map with no entries yields an empty list,
        // so nothing is sent for it, yet it still counts toward progress.
        int size = netconfXML.getXmlMoMapSize();
        if(size == 0)
        {
            return new ArrayList<>();
        }
        return netconfXML.getDispatchXmlList(0);
        
    }
    
    private List<String> getLogKey(XmlMOMap netconfXML)
    {
        // Reads the log form of the same first entry, in step with getKey.
        int size = netconfXML.getXmlMoMapSize();
        if(size == 0)
        {
            return new ArrayList<>();
        }
        return netconfXML.getLogXmlList(0);
    }
    
    /**
     * Walks each MO's type chain and object chain upward together, as long as both exist. MOs that
     * end with the same key share a group, and an empty key gives the MO a group of its own under
     * a counter key.
     */
    private List<List<LightMO>> getMoLstLstBySameParent(List<LightMO> lightMos)
    {
        List<List<LightMO>> moLstLst = new ArrayList<List<LightMO>>();
        Map<String, List<LightMO>> moLstMap = new HashMap<String, List<LightMO>>();
        if(CommonUtil.isEmpty(lightMos))
        {
            return moLstLst;
        }
        MOType parentType = null;
        LightMO parent = null;
        String keyValue = "";
        List<LightMO> tmp = null;
        int count = 0;
        for(LightMO mo : lightMos)
        {
            parentType = mo.getMOType().getParent();
            parent = mo.getParent();
            while((null != parentType) && (null != parent))
            {
                // Each step overwrites keyValue, so the highest ancestor reached decides the
                // group.
                keyValue = getParentKeyInfo(parentType, parent);
                parentType = parentType.getParent();
                parent = parent.getParent();
            }
            if("".equals(keyValue))
            {
                tmp = new ArrayList<LightMO>();
                tmp.add(mo);
                moLstMap.put("" + count++, tmp);
            }
            else
            {
                if(moLstMap.containsKey(keyValue))
                {
                    moLstMap.get(keyValue).add(mo);
                }
                else
                {
                    tmp = new ArrayList<LightMO>();
                    tmp.add(mo);
                    moLstMap.put(keyValue, tmp);
                }
            }
        }
        moLstLst.addAll(moLstMap.values());
        return moLstLst;
    }
    
    /*
     *  父类key的关键信息（keyXPath1=value1,keyXPath2=value2,），无key属性时为父类型的XPath
     */
    private String getParentKeyInfo(MOType parentType, LightMO parent)
    {
        // Keys follow the order of getKeyAttributeTypeList. For example, key attributes /a/name
        // with value x and /a/id with an empty value give /a/name=x,/a/id=, because empty values
        // are written as blank.
        List<AttributeType> keyatts = parentType.getKeyAttributeTypeList();
        StringBuffer tmpKey = new StringBuffer();
        if(!CommonUtil.isEmpty(keyatts))
        {
            String value = null;
            for(AttributeType att : keyatts)
            {
                value = parent.getAttributeValue(att.getXPath());
                tmpKey.append(att.getXPath() + "=" + (StringUtil.isEmpty(value) ? "" : value) + ",");
            }
        }
        else
        {
            tmpKey.append(parentType.getXPath());
        }
        return tmpKey.toString();
    }
    
    private List<LightMO> getValue(XmlMOMap netconfXML)
    {
        // Returns the MOs of the first entry, matching getKey and getLogKey. An empty map gives an
        // empty list.
        int size = netconfXML.getXmlMoMapSize();
        if(size == 0)
        {
            return new ArrayList<>();
        }
        return netconfXML.getMoList(0);
    }
    
    /**
     * Builds one cancel error per MO, with the object description escaped for XML and a fixed
     * error code. An empty list returns null, not an empty list.
     */
    private List<OperErrorInfo<String>> handleCancelInfo(List<LightMO> mos, String xpath)
    {
        if(0 == mos.size())
        {
            return null;
        }
        List<OperErrorInfo<String>> errLst = new ArrayList<OperErrorInfo<String>>(mos.size());
        String objStr = null;
        OperErrorInfo<String> err = null;
        for(LightMO mo : mos)
        {
            objStr = Util.escapeXml(Util.getOperObjectInfo(mo,xpath,true));
            err = new OperErrorInfo<String>(objStr, 1107525807);
            errLst.add(err);
        }
        return errLst;
    }
    
    
    /**
     * Sends one dispatch XML and returns OPER_OK, OPER_NOK, or whatever NEUtil.orderAnalyseRspCmd
     * reports. Entries go to the shared errorLst, while the local errors list holds this call's
     * entries so the first can be completed before they are appended.
     */
    private OperResultType sendSingleCmd(NetConfOperType netConfOperType,
            FeatureOperInfo featureOperInfo,
            DeviceForm deviceForm,
            FeatureForm featureForm,
            String tmpXML,
            String logTmpXML, 
            List<OperErrorInfo<String>> errorLst,
            List<LightMO> mos,
            long cmdCode, SecondAuthResultInfo resultInfo)
    {        
        // The target datastore comes from the workspace flag of the operation.
        TargetType targetType = Util.getDataCfgDbType(featureOperInfo.getIsWorkspace());
        List<IRpcReply> rspCmds = new ArrayList<IRpcReply>();
        OperResultType result = OperResultType.OPER_OK;
        LightMO actionMO = mos.get(0);
        // Copies the operation info with the first MO's type XPath, used to describe objects in
        // error entries.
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
        try {
            // Only EDIT_CFG and EXECUTE_ACTION send anything. Any other type leaves rspCmds empty
            // and the result OPER_OK.
            if(NetConfOperType.EDIT_CFG == netConfOperType)
            {
                // CONTINUE_ON_ERROR lets the device keep applying the rest of the edit after a
                // failed item, so one reply can mix successes and errors.
                rspCmds = this.sender.sendEditConfigCmd(featureOperInfo.getSessionId(),  
                        new DevInstanceLayerInfo(deviceForm, featureForm),
                        tmpXML, logTmpXML,targetType, ErrorOperationType.CONTINUE_ON_ERROR);
            }else if(NetConfOperType.EXECUTE_ACTION == netConfOperType)
            {
                rspCmds = this.sender.sendActionCmd(featureOperInfo.getSessionId(),
                        new DevInstanceLayerInfo(deviceForm, featureForm),
                        tmpXML, logTmpXML);
            }
            
        } catch (QatOperException e) {
            // A send failure marks every MO in the group failed with the exception's error code
            // and returns at once.
            this.logger.error("Send EditConfigCmd is failed!",e);
            OperErrorInfo<String> err = null;
            for(LightMO mo : mos)
            {
                objStr = Util.escapeXml(Util.getOperObjectInfo(mo,actionOperInfo,true));
                err = new OperErrorInfo<String>(objStr, e.getErrorCode());
                errorLst.add(err);
                errors.add(err);
            }
            result = OperResultType.OPER_NOK;
            return result;
        }  
        if(null != rspCmds && !rspCmds.isEmpty())
        {
            // Only the first reply is examined.
            IRpcReply rspCmd = rspCmds.get(0);
            // 仅在应答带内容或应答失败时解析错误信息
            if(null != rspCmd.getContent() || !rspCmd.isOK())
            {
                result = NEUtil.orderAnalyseRspCmd(rspCmd, errors, mos);
                // The reply parser may leave the first error without an object. When the group is
                // a single MO, that MO's description is filled in so the error can be shown
                // against it.
                if(null == errors.get(0).getOperObj() && mos.size() == 1)
                {
                    objStr = Util.escapeXml(Util.getOperObjectInfo(actionMO,actionOperInfo,true));
                    errors.get(0).setOperObj(objStr);
                }
                errorLst.addAll(errors);
            }
        }
        return result;
    }
    
    /**
     * The flag is sticky: once true it stays true. Otherwise any result other than OPER_NOK,
     * including OPER_POK, counts as a success.
     */
    private boolean setOneSuccess(OperResultType resultType, boolean hasOneSuccess){
        if(hasOneSuccess == true)
        {
            return true;
        }
        else
        {
            return (OperResultType.OPER_NOK != resultType);
        }
    }
    
    /**
     * Merges one send result into the overall result. OPER_POK is final, and a new OPER_POK sets
     * it. With a success already seen, a failure now or before gives OPER_POK; with none, a
     * failure sets OPER_NOK. For example, OK then NOK gives OPER_POK, NOK then OK also gives
     * OPER_POK, and NOK then NOK stays OPER_NOK. All-OK runs leave the type as the OperResult was
     * created.
     */
    private void setOperReturnResult(OperResult<String, String> operResult, OperResultType resultType, boolean hasOneSuccess)
    {
        OperResultType oldResultType = operResult.getResultType();
        if(OperResultType.OPER_POK == oldResultType)
        {
            return;
        }
        if(OperResultType.OPER_POK == resultType)
        {
            operResult.setResultType(OperResultType.OPER_POK);
            return;
        }
        if(hasOneSuccess == true)
        {
            if(OperResultType.OPER_NOK == resultType || OperResultType.OPER_NOK == oldResultType)
            {
                operResult.setResultType(OperResultType.OPER_POK);
            }
        }
        else
        {
            if(OperResultType.OPER_NOK == resultType)
            {
                operResult.setResultType(OperResultType.OPER_NOK);
            }
        }
    }
    
    /**
     * 批量配置发送xml接口，不带二次鉴权结果
     * 
     * @param netConfOperType create，modify，delete
     * @param featureOperInfo  featureOperInfo
     * @param lightMos 待下发的对象列表
     * @param cmdCode 命令对应的TR码
     * @param errCode 命令对应的ErrorCode
     * @param deviceForm 此次下发属于的设备实例
     * @param featureForm 此次下发属于的Feature实例
     * @return 批量下发结果
     */
    public OperResult<String, String> sendBatchXmlCmd(NetConfOperType netConfOperType,
            FeatureOperInfo featureOperInfo,
            List<LightMO> lightMos,
            long cmdCode,
            int errCode,
            DeviceForm deviceForm,
            FeatureForm featureForm)
    {    
        // Delegates with a null second-authentication result.
        return this.sendBatchXmlCmd(netConfOperType,
                featureOperInfo,
                lightMos,
                cmdCode,
                errCode,
                deviceForm,
                featureForm,
                null);
    }
    
    /**
     * 获得根对象
     * 
     * @param mo 对象
     * @return 根对象
     */
    private LightMO getRoot(LightMO mo)
    {
        if(null == mo)
        {
            return null;
        }
        LightMO rootMO = mo;
        LightMO tempMO = mo;
        // Climbs one tree level for each type level above the MO's original type. If the type has
        // no parent, the MO itself is returned. If the tree ends just below the top-level type, a
        // new root of that type is created and the last object reached is attached to it. If the
        // tree ends lower down, null is returned.
        MOType pType = XMLTools.getOriginalMoType(mo).getParent();
        while(null != pType)
        {
            rootMO = tempMO.getParent();
            // 从树中找到终点
            if(null != rootMO)
            {
                tempMO = rootMO;
                pType = pType.getParent();
            }
            else if(null == pType.getParent())
            {
                // 树中缺少顶层父对象时，按顶层类型创建根对象并挂接当前对象
                rootMO = moXMLBuilder.createMO(pType);
                rootMO.addChild(tempMO);
                break;
            }
            else
            {
                return null;
            }
        }
        return rootMO;
    }

    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder)
    {
        // Must be set before any batch call, since the XML step and getRoot use it.
        this.moXMLBuilder = moXMLBuilder;
    }

    public void setSender(Sender sender)
    {
        // Must be set before any batch call, since sendSingleCmd uses it.
        this.sender = sender;
    }

}
