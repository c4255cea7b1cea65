/*
 * Builds device queries for alarm suppression settings and turns the replies back into per-alarm
 * results. queryAlarmSuppesses drives the flow: getObjTypeMap and addOtherObj group object infos
 * by alarm object type, and getAlarmSuppMap wraps each group in an AlarmSuppresses with an empty
 * name. getAlmSuppQueryMolist then builds one alarm-object LightMO per object under an alarmCfg
 * parent MO, getExecutor.batchCommitGet sends them, and parseAlarmSuppresses with updateTotalValue
 * folds the reply into one entry per alarm name. isHasXpath checks the device schema for an
 * attribute, and that check decides whether chassis, board, severity and report state are written.
 * moXMLBuilder, getExecutor, guiType and schemaInfoMgr come in through setters and must be set
 * before any query runs.
 */
package com.huawei.trans.alarm.webimpl.alarmsuppress.business.impl;

import com.huawei.core.util.database.UserCfgParamMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.trans.alarm.webimpl.alarmsuppress.business.view.AlarmSuppessViewFactory;
import com.huawei.trans.alarm.webimpl.alarmsuppress.domain.AlarmSuppObjInfo;
import com.huawei.trans.alarm.webimpl.alarmsuppress.domain.AlarmSuppresses;
import com.huawei.trans.alarm.webimpl.alarmsuppress.domain.BoardChildObj;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainLayerType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.log.RunLogger;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.common.xpath.XpathManager;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.GetExecutor;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * 告警屏蔽
 * 告警屏蔽到逻辑层、接入层
 * 
 */

public class AlarmSuppressViewImpl implements AlarmSuppessViewFactory {
    /**
     * Shared run logger; it records failed MO list builds and failed device queries.
     */
    private static final Logger LOGGER = RunLogger.getRunLogger();
    
    /**
     * Creates LightMO instances from resolved MOTypes; both query builders depend on it.
     */
    public MOXMLBuilder moXMLBuilder;
    
    /**
     * Sends the batched get requests to the access layer for queryAlarmSuppesses and
     * getAPSTunnelGroupInfo.
     */
    private GetExecutor getExecutor;
    
    /**
     * Passed to every schemaInfoMgr.getMOType lookup, together with the schema id and layer info.
     */
    private GUIType guiType;
    
    /**
     * Resolves the MOType for a schema id and xpath; it is used to build MOs and to check
     * attribute presence in isHasXpath.
     */
    private SchemaInfoMgr schemaInfoMgr;
    
    /**
     * Static tunnel attribute paths: the name is set as the lookup key, the other four are sent as
     * "" and read back from the reply in getAPSTunnelGroupInfo.
     */
    private static final String TUNNELNAMEXPATH = "/mpls/mplsTe/staticTunnels/staticTunnel/tunnelName";
    
    private static final String TUNNELIDXPATH = "/mpls/mplsTe/staticTunnels/staticTunnel/tunnelId";
    
    private static final String INGRESSLSRIDXPATH = "/mpls/mplsTe/staticTunnels/staticTunnel/ingressLsrId";
    
    private static final String EGRESSLSRIDXPATH = "/mpls/mplsTe/staticTunnels/staticTunnel/egressLsrId";
    
    private static final String LSRROLEXPATH = "/mpls/mplsTe/staticTunnels/staticTunnel/lsrRole";
    
    
    /**
     * 将按对象类型分组的告警对象信息转换为告警屏蔽对象列表
     * @param oMos 按对象类型分组的告警对象信息
     * @return 告警信息列表
     */
    public List<AlarmSuppresses> getAlarmSuppMap(Map<String, List<AlarmSuppObjInfo>> oMos) {
        // A null map gives an empty list, so a null input to queryAlarmSuppesses yields no groups.
        if (null == oMos) {
            return new ArrayList<AlarmSuppresses>();
        }
        
        List<AlarmSuppresses> lstAlmMos;
        
        // 创建lstMO，并且设置大小
        lstAlmMos = new ArrayList<AlarmSuppresses>(oMos.entrySet().size());
        AlarmSuppresses oAlmSuppTemp;
        for (Map.Entry<String, List<AlarmSuppObjInfo>> childMoEntry : oMos.entrySet()) {
            
            // 创建以及设置根对象
            oAlmSuppTemp = new AlarmSuppresses();
            // The name stays empty on the query side; parseAlarmSuppresses later takes each name
            // from the parent MO in the reply.
            oAlmSuppTemp.setStrAlmName("");
            // The group list is handed over as is, so getAlmSuppQueryMolist iterates the same
            // objects getObjTypeMap collected.
            oAlmSuppTemp.setLstObjInfo(childMoEntry.getValue());
            
            lstAlmMos.add(oAlmSuppTemp);
        }
        
        return lstAlmMos;
    }
    
    
    /**
     * 根据传入的告警屏蔽信息，构造查询用的告警对象MO列表
     * @param deviceForm 设备
     * @param oLstInfo 告警实例
     * @param actionType 操作类型
     * @return MO列表
     * @throws QatOperException 
     */
    public List<LightMO> getAlmSuppQueryMolist(DeviceForm deviceForm, List<AlarmSuppresses> oLstInfo, String actionType)
        throws QatOperException {
        List<LightMO> lstMo = new ArrayList<LightMO>();
        
        if (null == oLstInfo) {
            return lstMo;
        }
        
        // Dots are removed before parsing, e.g. "5.11" becomes 511; a version with other non-digit
        // characters makes parseInt throw NumberFormatException.
        int devVersion = Integer.parseInt(deviceForm.getDeviceVersion().replace(".", ""));
        for (AlarmSuppresses oInfo : oLstInfo) {
            int devId = Integer.parseInt(deviceForm.getDevId());
            // Only the first object of a group drives the skip checks below, so an empty group
            // would make get(0) throw IndexOutOfBoundsException.
            int boardId = oInfo.getLstObjInfo().get(0).getBoardObj().getBoard();
            String objAlmType = oInfo.getLstObjInfo().get(0).getBoardObj().getObjAlmType();
            String objAlmInst = oInfo.getLstObjInfo().get(0).getBoardObj().getObjAlmInst();
            
            // 单板不支持ODUCN_TCM且设备版本较低时跳过
            if (boardId > 0) {
                int boardType = TEConfigurationDataMgr.getInstance().getBoardType(devId, boardId);
                boolean isNotSupportOducnTcm =
                    TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_WDM_UNIT",
                        "PORT_ATTR_NOTSURPPORT_ODUCNTCM");
                if (isNotSupportOducnTcm && objAlmType.contains("ODUCN_TCM") && devVersion < 51110630) {
                    continue;
                }
            }
            
            // The same skip test, using a slot taken from the instance text between the first "="
            // and the first ","; e.g. "slot=3,port=1" gives 3, and the board type is looked up for
            // slot 3.
            if (objAlmInst != null && objAlmInst.contains("=") && objAlmInst.contains(",")) {
                String slotid = objAlmInst.substring(objAlmInst.indexOf("=") + 1, objAlmInst.indexOf(","));
                int slotId = Integer.parseInt(slotid);
                
                int boardType = TEConfigurationDataMgr.getInstance().getBoardType(devId, slotId);
                boolean isNotSupportOducnTcm =
                    TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_WDM_UNIT",
                        "PORT_ATTR_NOTSURPPORT_ODUCNTCM");
                if (isNotSupportOducnTcm && objAlmType.contains("ODUCN_TCM") && devVersion < 51110630) {
                    continue;
                }
            }
            
            String xpath;
            
            // 获得树根MO，即分配到具体的单个MO即alarmCfg
            SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, "fm");
            String strDevVersion = schemaId.getDeviceVersion();
            String strDevType = schemaId.getDeviceType();
            xpath = XpathManager.INSTANCE.getPnpXpath(strDevType, strDevVersion, "fm_alarmCfg");
            
            MOType alarmcfgMoType =
                schemaInfoMgr.getMOType(schemaId, new DevInstanceLayerInfo(deviceForm, DomainLayerType.LR), xpath,
                    guiType);
            // A missing MOType or MO aborts the whole list with QatOperException;
            // queryAlarmSuppesses catches it and logs it.
            if (null == alarmcfgMoType) {
                throw new QatOperException("alarmcfgMoType is null.");
            }
            // One alarmCfg MO per group; it becomes the parent of each alarm-object MO built in
            // the loop below.
            LightMO oAlmCfgMo = moXMLBuilder.createMO(alarmcfgMoType);
            if (null == oAlmCfgMo) {
                throw new QatOperException("oAlmCfgMo is null.");
            }
            
            // 设置告警名称
            String namexpath = XpathManager.INSTANCE.getPnpXpath(strDevType, strDevVersion, "fm_alarmName");
            // For groups from getAlarmSuppMap this writes the empty name.
            oAlmCfgMo.setAttributeValue(namexpath, oInfo.getStrAlmName());
            
            // 获得AlmObj
            for (AlarmSuppObjInfo oObjInfo : oInfo.getLstObjInfo()) {
                String xObjpath = XpathManager.INSTANCE.getPnpXpath(strDevType, strDevVersion, "fm_almobj");
                MOType almObjMoType =
                    schemaInfoMgr.getMOType(schemaId, new DevInstanceLayerInfo(deviceForm, DomainLayerType.LR),
                        xObjpath, guiType);
                if (null == almObjMoType) {
                    throw new QatOperException("almObjMoType is null.");
                }
                LightMO oAlmObjMo = moXMLBuilder.createMO(almObjMoType);
                if (null == oAlmObjMo) {
                    throw new QatOperException("oAlmObjMo is null.");
                }
                
                // 设置objType
                String objTypeXpath = XpathManager.INSTANCE.getPnpXpath(strDevType, strDevVersion, "fm_objType");
                // objType and objInstance identify the alarmed object on the device and are set
                // for every action type.
                oAlmObjMo.setAttributeValue(objTypeXpath, oObjInfo.getBoardObj().getObjAlmType());
                
                // 设置objInstance
                String objInsXpath = XpathManager.INSTANCE.getPnpXpath(strDevType, strDevVersion, "fm_objInstance");
                oAlmObjMo.setAttributeValue(objInsXpath, oObjInfo.getBoardObj().getObjAlmInst());
                
                // 若为告警屏蔽操作，设置monEnable
                if (actionType.equals("alarmSuppress")) {
                    // 设置monEnable
                    String monXpath = XpathManager.INSTANCE.getPnpXpath(strDevType, strDevVersion, "fm_monEnable");
                    oAlmObjMo.setAttributeValue(monXpath, oObjInfo.getStrMonEnable());
                    
                    // 设置alarmlevel
                    String insLevelXpath =
                        XpathManager.INSTANCE.getPnpXpath(strDevType, strDevVersion, "fm_instancelevel");
                    // Falls back to the literal severity path when the logical key has no mapping
                    // for this device type and version.
                    if (insLevelXpath == null) {
                        insLevelXpath =
                            "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/severity";
                    }
                    
                    boolean isSupportAlmLevel =
                        "true".equals(isSupportInstanceLevel(deviceForm, "true"));
                    if (isSupportAlmLevel) {
                        oAlmObjMo.setAttributeValue(insLevelXpath, oObjInfo.getStrAlmLevel());
                    }
                }
                
                // 若为上报操作，设置reportStatus
                if (actionType.equals("reportStatue")) {
                    String reportXpath =
                        XpathManager.INSTANCE.getPnpXpath(strDevType, strDevVersion, "fm_reportState");
                    if (reportXpath == null) {
                        reportXpath =
                            "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/reportState";
                    }
                    boolean isSupportReportValue =
                        "true".equals(isSupportInstanceReport(deviceForm));
                    if (isSupportReportValue) {
                        oAlmObjMo.setAttributeValue(reportXpath, oObjInfo.getStrRepState());
                    }
                    
                    String insLevelXpath =
                        XpathManager.INSTANCE.getPnpXpath(strDevType, strDevVersion, "fm_instancelevel");
                    if (insLevelXpath == null) {
                        insLevelXpath =
                            "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/severity";
                    }
                    
                    boolean isSupportAlmLevel ="true".equals(isSupportInstanceLevel(deviceForm));
                    if (isSupportAlmLevel) {
                        oAlmObjMo.setAttributeValue(insLevelXpath, oObjInfo.getStrAlmLevel());
                    }
                }
                
                // Here the full path is passed as the lookup key; a null result falls back to that
                // same literal path.
                String insChassisXpath =
                    XpathManager.INSTANCE.getPnpXpath(strDevType, strDevVersion,
                        "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/chassis");
                
                if (insChassisXpath == null) {
                    insChassisXpath =
                        "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/chassis";
                }
                // Chassis is written only when the device schema has the attribute and the value
                // is zero or more; a negative value leaves it unset.
                if (this.isHasXpath(deviceForm, insChassisXpath).equals("true")) {
                    if (oObjInfo.getBoardObj().getChassis() >= 0) {
                        oAlmObjMo.setAttributeValue(insChassisXpath, oObjInfo.getBoardObj().getChassis().toString());
                    }
                }
                
                // 设置board
                String insBoardXpath =
                    XpathManager.INSTANCE.getPnpXpath(strDevType, strDevVersion,
                        "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/board");
                if (insBoardXpath == null) {
                    insBoardXpath =
                        "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/board";
                }
                
                // Board follows the same rule: schema attribute present and value not negative.
                if (this.isHasXpath(deviceForm, insBoardXpath).equals("true")) {
                    if (oObjInfo.getBoardObj().getBoard() >= 0) {
                        oAlmObjMo.setAttributeValue(insBoardXpath, oObjInfo.getBoardObj().getBoard().toString());
                    }
                }
                
                // 为树根设置MoSub,MoSub和MAlarmCfg共同构成一个子树
                oAlmObjMo.setParent(oAlmCfgMo);
                
                // 将告警对象MO加入查询列表
                lstMo.add(oAlmObjMo);
            }
        }
        
        // The list is empty when the input was null or every group was skipped.
        return lstMo;
        
    }
    
    @Override
    public String getAPSTunnelGroupInfo(DeviceForm deviceForm, String tunnelName) {
        // Any lookup or query failure returns this empty string.
        String objInstance = "";
        
        // 获得静态隧道MO
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, "mpls");
        
        MOType almObjMoType =
            schemaInfoMgr.getMOType(schemaId, new DevInstanceLayerInfo(deviceForm, DomainLayerType.LR),
                "/mpls/mplsTe/staticTunnels/staticTunnel", guiType);
        
        if (null == almObjMoType) {
            return objInstance;
        }
        LightMO oAlmObjMo = moXMLBuilder.createMO(almObjMoType);
        if (null == oAlmObjMo) {
            return objInstance;
        }
        
        // The tunnel name is the key; the four empty attributes ask the device to fill them in the
        // reply.
        oAlmObjMo.setAttributeValue(TUNNELNAMEXPATH, tunnelName);
        oAlmObjMo.setAttributeValue(TUNNELIDXPATH, "");
        oAlmObjMo.setAttributeValue(INGRESSLSRIDXPATH, "");
        oAlmObjMo.setAttributeValue(EGRESSLSRIDXPATH, "");
        oAlmObjMo.setAttributeValue(LSRROLEXPATH, "");
        
        List<LightMO> lstMo = new ArrayList<LightMO>();
        lstMo.add(oAlmObjMo);
        
        // The feature form carries only the LR domain, the same way queryAlarmSuppesses sets it.
        FeatureForm featureForm = new FeatureForm();
        featureForm.setDomain(DomainLayerType.LR);
        
        // 调用接入层进行查询
        OperResult<List<LightMO>, String> operResult =
            getExecutor.batchCommitGet(JSONRPCContextHolder.getBrowserId(), deviceForm, featureForm, lstMo);
        
        if (operResult == null) {
            return objInstance;
        }
        
        OperResult<List<AlarmSuppresses>, ErrorTypeInfo> operReturnResult =
            new OperResult<List<AlarmSuppresses>, ErrorTypeInfo>();
        List<AlarmSuppresses> lstAlarmSups = new ArrayList<AlarmSuppresses>();
        
        // On a non-OK result, the first error's code is logged and an error result is built, but
        // the caller still gets only the empty string.
        if (!OperResultType.OPER_OK.equals(operResult.getResultType())) {
            QatOperException ex =
                new QatOperException(operResult.getErrors().get(0).getErrorCode(), "Applay AlarmSuppress error.");
            LOGGER.error("Applay AlarmSuppress error. errorcode=" + ex.getErrorCode(), ex);
            
            // 设置错误结果
            ErrorTypeInfo typeInfo =
                new ErrorTypeInfo(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(), featureForm
                    .getFeatureName(), featureForm.getXpath(), null);
            
            operReturnResult.setResultType(OperResultType.OPER_NOK);
            operReturnResult.addError(new OperErrorInfo(typeInfo, ex.getErrorCode(), ex.getInitMessage()));
            operReturnResult.setReturnObj(lstAlarmSups);
            return objInstance;
        }
        
        // 获取查询返回的隧道MO
        LightMO tunnelMo = operResult.getReturnObj().get(0);
        if (tunnelMo == null) {
            return objInstance;
        }
        
        
        String tunnelId = tunnelMo.getAttributeValue(TUNNELIDXPATH);
        String ingressLsrId = tunnelMo.getAttributeValue(INGRESSLSRIDXPATH);
        String egressLsrId = tunnelMo.getAttributeValue(EGRESSLSRIDXPATH);
        String lsrrole = tunnelMo.getAttributeValue(LSRROLEXPATH);
        
        if (lsrrole.equals("EGRESS")) { // 目的节点
            objInstance = tunnelId + " 0 " + egressLsrId + " " + ingressLsrId;
        } else if (lsrrole.equals("INGRESS")) {
            objInstance = tunnelId + " 0 " + ingressLsrId + " " + egressLsrId;
        } else {
            objInstance = "TUNNEL_TRANSIT";
        }
        
        return objInstance;
    }
    
    /**
     * Groups object infos by alarm object type in a HashMap, so the order of the groups is not
     * defined, while objects within a group keep input order. A null list gives an empty map.
     */
    public Map<String, List<AlarmSuppObjInfo>> getObjTypeMap(List<AlarmSuppObjInfo> lstInfo) {
        
        Map<String, List<AlarmSuppObjInfo>> mapMoInfos = new HashMap<String, List<AlarmSuppObjInfo>>();
        if (null == lstInfo) {
            return mapMoInfos;
        }
        
        String strObjType;
        List<AlarmSuppObjInfo> lstTempInfos;
        
        for (AlarmSuppObjInfo oTemAlarmInfo : lstInfo) {
            // A null type is accepted as a HashMap key and forms its own group.
            strObjType = oTemAlarmInfo.getBoardObj().getObjAlmType();
            
            // 已经含有的对象类型直接在对应的键值对上添加alarmObjInfo
            if (mapMoInfos.containsKey(strObjType)) {
                mapMoInfos.get(strObjType).add(oTemAlarmInfo);
            } else {
                lstTempInfos = new ArrayList<AlarmSuppObjInfo>();
                lstTempInfos.add(oTemAlarmInfo);
                mapMoInfos.put(strObjType, lstTempInfos);
            }
            
            // Child objects are grouped after their owner, possibly into other type groups.
            addOtherObj(mapMoInfos, oTemAlarmInfo.getBoardObj().getOtherObjs());
        }
        
        return mapMoInfos;
    }
    
    /**
     * A null collection is ignored. Each child is wrapped with three empty strings for the
     * monitor, level and report values, so it adds only its type and instance to the query.
     */
    private void addOtherObj(Map<String, List<AlarmSuppObjInfo>> mapMoInfos, Collection<BoardChildObj> otherObjs) {
        if (otherObjs != null) {
            List<AlarmSuppObjInfo> lstTempInfos;
            for (BoardChildObj obj : otherObjs) {
                String strObjType = obj.getObjAlmType();
                if (mapMoInfos.containsKey(strObjType)) {
                    mapMoInfos.get(strObjType).add(new AlarmSuppObjInfo(obj, "", "", ""));
                } else {
                    lstTempInfos = new ArrayList<AlarmSuppObjInfo>();
                    lstTempInfos.add(new AlarmSuppObjInfo(obj, "", "", ""));
                    mapMoInfos.put(strObjType, lstTempInfos);
                }
            }
        }
    }
    
    @Override
    public OperResult<List<AlarmSuppresses>, ErrorTypeInfo> queryAlarmSuppesses(DeviceForm deviceForm,
        List<AlarmSuppObjInfo> lstInfo) {
        // The short form defaults the action to "alarmSuppress", so monEnable and severity are
        // requested.
        return this.queryAlarmSuppesses(deviceForm, lstInfo, "alarmSuppress");
    }
    
    @Override
    public OperResult<List<AlarmSuppresses>, ErrorTypeInfo> queryAlarmSuppesses(DeviceForm deviceForm,
        List<AlarmSuppObjInfo> lstInfo, String actionType) {
        // 根据info产生的设置AlarmSuppresses对象,放置到lstMO列表中进行Get/Set同步
        Map<String, List<AlarmSuppObjInfo>> oMos = getObjTypeMap(lstInfo);
        List<AlarmSuppresses> oAlmMos = getAlarmSuppMap(oMos);
        
        List<LightMO> queryMOList = null;
        // On a build failure the exception is logged and queryMOList stays null, and the null list
        // is still passed to batchCommitGet.
        try {
            queryMOList = getAlmSuppQueryMolist(deviceForm, oAlmMos, actionType);
        } catch (QatOperException e) {
            LOGGER.error("Get deviceForm error. deviceForm=" + deviceForm, e);
        }
        
        if (null != queryMOList) {
            // An empty list is only logged; the query is still sent.
            if (queryMOList.isEmpty()) {
                LOGGER.error("Get MoList error. deviceForm=" + deviceForm);
            }
        }
        
        
        FeatureForm featureForm = new FeatureForm();
        featureForm.setDomain(DomainLayerType.LR);
        
        // 调用接入层进行查询
        OperResult<List<LightMO>, String> operResult =
            getExecutor.batchCommitGet(JSONRPCContextHolder.getBrowserId(), deviceForm, featureForm, queryMOList);
        
        OperResult<List<AlarmSuppresses>, ErrorTypeInfo> operReturnResult =
            new OperResult<List<AlarmSuppresses>, ErrorTypeInfo>();
        List<AlarmSuppresses> lstAlarmSups = new ArrayList<AlarmSuppresses>();
        // Failure path: the first error's code goes into a NOK result with an empty
        // AlarmSuppresses list.
        if (!OperResultType.OPER_OK.equals(operResult.getResultType())) {
            QatOperException ex =
                new QatOperException(operResult.getErrors().get(0).getErrorCode(), "Applay AlarmSuppress error.");
            LOGGER.error("Applay AlarmSuppress error. errorcode=" + ex.getErrorCode(), ex);
            
            // 设置错误结果
            ErrorTypeInfo typeInfo =
                new ErrorTypeInfo(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(), featureForm
                    .getFeatureName(), featureForm.getXpath(), null);
            
            operReturnResult.setResultType(OperResultType.OPER_NOK);
            operReturnResult.addError(new OperErrorInfo(typeInfo, ex.getErrorCode(), ex.getInitMessage()));
            operReturnResult.setReturnObj(lstAlarmSups);
            return operReturnResult;
        }
        
        // 解析查询返回的MoList
        lstAlarmSups = this.parseAlarmSuppresses(operResult.getReturnObj());
        
        operReturnResult.setReturnObj(lstAlarmSups);
        operReturnResult.setResultType(OperResultType.OPER_OK);
        return operReturnResult;
        
    }
    
    /**
     * Collapses the reply MOs into one AlarmSuppresses per alarm name, which holds that alarm's
     * objects and the merged monitor, level and report values. A null or empty list gives an empty
     * result.
     */
    private List<AlarmSuppresses> parseAlarmSuppresses(List<LightMO> alarmMos) {
        
        if (CommonUtil.isEmpty(alarmMos)) {
            return new ArrayList<AlarmSuppresses>();
        }
        
        String strAlmName = null;
        String strAlmMoni = null;
        String strAlmLevel = null;
        String strAlmObjType = null;
        String strAlmInstance = null;
        String strRepState = null;
        Integer chassis = null;
        Integer board = null;
        Map<String, InsAlarmInfo> mapAlmInfo = new HashMap<String, InsAlarmInfo>();
        Map<String, List<AlarmSuppObjInfo>> mapAlmObjInfo = new HashMap<String, List<AlarmSuppObjInfo>>();
        
        for (LightMO alarmMo : alarmMos) {
            
            // 获取告警对象的属性
            MOType moObjtype = alarmMo.getMOType();
            SchemaId objschemaId = moObjtype.getSchema().getSchemaId();
            // Each attribute path is resolved from the reply MO's own schema, not from the device
            // form.
            strRepState = alarmMo.getAttributeValue(XpathManager.INSTANCE.getPnpXpath(objschemaId.getDeviceType(),
                objschemaId.getDeviceVersion(), "fm_reportState"));
            strAlmMoni = alarmMo.getAttributeValue(XpathManager.INSTANCE.getPnpXpath(objschemaId.getDeviceType(),
                objschemaId.getDeviceVersion(), "fm_monEnable"));
            String levelXpath =
                XpathManager.INSTANCE.getPnpXpath(objschemaId.getDeviceType(), objschemaId.getDeviceVersion(),
                    "fm_instancelevel");
            // Unlike the level path, this fallback is triggered by a null value, and the literal
            // reportState path is then read.
            if (strRepState == null) {
                strRepState =
                    alarmMo
                        .getAttributeValue("/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/reportState");
            }
            if (levelXpath == null) {
                levelXpath =
                    "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/severity";
            }
            
            strAlmLevel = alarmMo.getAttributeValue(levelXpath);
            String chassisXpath =
                XpathManager.INSTANCE.getPnpXpath(objschemaId.getDeviceType(), objschemaId.getDeviceVersion(),
                    "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/chassis");
            if (chassisXpath == null) {
                chassisXpath =
                    "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/chassis";
            }
            String tmpChassis = alarmMo.getAttributeValue(chassisXpath);
            // A missing or blank chassis is ignored; a non-numeric value makes Integer.valueOf
            // throw NumberFormatException.
            if (tmpChassis != null && !"".equals(tmpChassis.trim())) {
                chassis = Integer.valueOf(tmpChassis);
            }
            
            String boardXpath =
                XpathManager.INSTANCE.getPnpXpath(objschemaId.getDeviceType(), objschemaId.getDeviceVersion(),
                    "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/board");
            if (boardXpath == null) {
                boardXpath =
                    "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/board";
            }
            String tmpBoard = alarmMo.getAttributeValue(boardXpath);
            // Board follows the same parsing rule as chassis.
            if (tmpBoard != null && !"".equals(tmpBoard.trim())) {
                board = Integer.valueOf(tmpBoard);
            }
            
            strAlmObjType =
                alarmMo.getAttributeValue(XpathManager.INSTANCE.getPnpXpath(objschemaId.getDeviceType(),
                    objschemaId.getDeviceVersion(), "fm_objType"));
            strAlmInstance =
                alarmMo.getAttributeValue(XpathManager.INSTANCE.getPnpXpath(objschemaId.getDeviceType(),
                    objschemaId.getDeviceVersion(), "fm_objInstance"));
            
            // 获取告警名称等信息
            LightMO almNameMo = alarmMo.getParent();
            MOType motype = almNameMo.getMOType();
            SchemaId schemaId = motype.getSchema().getSchemaId();
            strAlmName = almNameMo.getAttributeValue(XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                schemaId.getDeviceVersion(), "fm_alarmName"));
            
            // Merges this MO's values into the per-name totals before its object is recorded.
            updateTotalValue(strAlmName, strAlmMoni, strAlmLevel, strRepState, mapAlmInfo);
            if (!(mapAlmObjInfo.containsKey(strAlmName))) {
                mapAlmObjInfo.put(strAlmName, new ArrayList<AlarmSuppObjInfo>());
            }
            
            // 有board信息时带上chassis和board
            if (board != null) {
                mapAlmObjInfo.get(strAlmName).add(
                    new AlarmSuppObjInfo(new BoardChildObj(strAlmInstance, strAlmName, strAlmObjType, chassis,
                        board), "", "", ""));
            } else {
                mapAlmObjInfo.get(strAlmName).add(
                    new AlarmSuppObjInfo(new BoardChildObj(strAlmInstance, strAlmName, strAlmObjType), "", "", ""));
            }
        }
        
        List<AlarmSuppresses> lstMoReturn;
        
        // 创建lstMO，并且设置大小
        lstMoReturn = new ArrayList<AlarmSuppresses>(mapAlmInfo.entrySet().size());
        AlarmSuppresses oAlmTemp;
        for (Map.Entry<String, InsAlarmInfo> childMoEntry : mapAlmInfo.entrySet()) {
            
            // 创建以及设置根对象
            oAlmTemp = new AlarmSuppresses();
            oAlmTemp.setStrAlmName(childMoEntry.getKey());
            oAlmTemp.setLstObjInfo(mapAlmObjInfo.get(childMoEntry.getKey()));
            oAlmTemp.setStrAlmMonInfo(childMoEntry.getValue().almMonInfo);
            oAlmTemp.setStrAlmLevel(childMoEntry.getValue().almLevelInfo);
            oAlmTemp.setStrRepState(childMoEntry.getValue().almReportInfo);
            
            lstMoReturn.add(oAlmTemp);
        }
        
        return lstMoReturn;
    }
    
    /**
     * The first MO for a name stores its three values. Each later MO is compared field by field,
     * and any mismatch replaces that field with "inconsistent". Example: monEnable values
     * "enable", "enable", "disable" end as "inconsistent", while matching severities stay as they
     * are. A field stored as null is never compared again.
     */
    private void updateTotalValue(String strAlmName, String strAlmValue, String strAlmLevel, String strRepState,
        Map<String, InsAlarmInfo> mapAlmInfo) {
        if (mapAlmInfo.containsKey(strAlmName)) {
            InsAlarmInfo alarmValue = mapAlmInfo.get(strAlmName);
            if (null != alarmValue.almMonInfo) {
                if (!(strAlmValue.equals(alarmValue.almMonInfo))) {
                    alarmValue.almMonInfo = "inconsistent";
                }
            }
            if (null != alarmValue.almLevelInfo) {
                if (!(strAlmLevel.equals(alarmValue.almLevelInfo))) {
                    alarmValue.almLevelInfo = "inconsistent";
                }
            }
            if (null != alarmValue.almReportInfo) {
                if (!(strRepState.equals(alarmValue.almReportInfo))) {
                    alarmValue.almReportInfo = "inconsistent";
                }
            }
        } else {
            mapAlmInfo.put(strAlmName, new InsAlarmInfo(strAlmValue, strAlmLevel, strRepState));
        }
    }
    
    /**
     * Returns the string "true" or "false" according to whether the schema has the reportState
     * attribute.
     */
    public String isSupportInstanceReport(DeviceForm deviceForm) {
        return isHasXpath(deviceForm, "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/reportState");
    }
    
    @Override
    public String isSupportInstanceLevel(DeviceForm deviceForm) {
        return isHasXpath(deviceForm, "/fm/alarmCfgs/alarmCfg/alarmObjInstances/alarmObjInstance/severity");
    }

    @Override
    public String isSupportInstanceLevel(DeviceForm deviceForm, String isShowOnSuppressPage) {
        if ("true".equals(isShowOnSuppressPage)) {
             String isSupportInstanceSeverity = UserCfgParamMgr.getInstance().GetTransValueByName("NEMGR_V8TRANS", "isSupportInstanceSeverity");
             if(!"true".equals(isSupportInstanceSeverity)){
                 return "false";
             }
        }
        return isSupportInstanceLevel(deviceForm);
    }
    
    @Override
    public String isHasXpath(DeviceForm deviceForm, String xpath) {
        // The parent path is everything before the last '/', e.g. ".../alarmObjInstance/severity"
        // gives ".../alarmObjInstance". The attribute is looked up on that parent's MOType. An
        // xpath with no '/' makes substring throw, and a null MOType throws NullPointerException.
        String parentXpath = xpath.substring(0, xpath.lastIndexOf('/'));
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, "fm");
        MOType alarmcfgMoType =
            schemaInfoMgr.getMOType(schemaId, new DevInstanceLayerInfo(deviceForm, DomainLayerType.LR),
                parentXpath, guiType);
        return (alarmcfgMoType.getAttrType(xpath) != null) ? "true" : "false";
    }
    
    /**
     * Per-alarm-name totals kept in parseAlarmSuppresses; updateTotalValue changes the fields in
     * place and later copies them into AlarmSuppresses.
     */
    class InsAlarmInfo {
        public String almMonInfo;
        
        public String almLevelInfo;
        
        public String almReportInfo;
        
        InsAlarmInfo(String almMonInfo, String almLevelInfo, String almReportInfo) {
            this.almMonInfo = almMonInfo;
            this.almLevelInfo = almLevelInfo;
            this.almReportInfo = almReportInfo;
        }
    }
    
    /**
     * Holds the same value as the version threshold that getAlmSuppQueryMolist compares against
     * literally.
     */
    private static final int DEVICEVERSION = 51110630;
    
    public MOXMLBuilder getMoXMLBuilder() {
        return moXMLBuilder;
    }
    
    
    /**
     * Collaborators are set through setters and must all be in place before any query method runs.
     */
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        this.moXMLBuilder = moXMLBuilder;
    }
    
    
    public GetExecutor getGetExecutor() {
        return getExecutor;
    }
    
    
    public void setGetExecutor(GetExecutor getExecutor) {
        this.getExecutor = getExecutor;
    }
    
    
    public GUIType getGuiType() {
        return guiType;
    }
    
    
    public void setGuiType(GUIType guiType) {
        this.guiType = guiType;
    }
    
    
    public SchemaInfoMgr getSchemaInfoMgr() {
        return schemaInfoMgr;
    }
    
    
    public void setSchemaInfoMgr(SchemaInfoMgr schemaInfoMgr) {
        this.schemaInfoMgr = schemaInfoMgr;
    }
    
}
