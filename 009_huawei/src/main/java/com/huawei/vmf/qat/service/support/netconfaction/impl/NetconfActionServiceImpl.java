/*
 * Sends one dangerous-operation request for an MO to a device over NETCONF and turns the reply
 * into an OperResult, with an optional operation log entry. sendActionXmlCmd serialises the MO,
 * swaps in a YANG namespace when the device supports YANG, and builds a password-reset copy for
 * logging. It records the device IP in PrimaryDeviceHolder if none is set, then passes both XML
 * texts to the Sender. composeActionRowsInfo turns table rows into an attribute XML fragment, and
 * saveIsCancleFlag2Map passes a cancel flag to the batch processor. All collaborators are set
 * through setters and must be set before any call.
 */
package com.huawei.vmf.qat.service.support.netconfaction.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.common.tool.BitMapUtil;
import com.huawei.vmf.extendpoint.netconf.namspace.IYangNameSpace;
import com.huawei.vmf.extendpoint.netconf.namspace.YangNameSpaceService;
import com.huawei.vmf.extendpoint.qat.IYangModelExtPoint;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.netconf.common.datadefination.RpcNamespaceArg;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.qat.autogui.widgetsdata.TableRowsWidgetsData;
import com.huawei.vmf.qat.autogui.widgetsdata.TreeTableLeafData;
import com.huawei.vmf.qat.common.MessageUtil;
import com.huawei.vmf.qat.common.ResConstants;
import com.huawei.vmf.qat.common.log.OperLogType;
import com.huawei.vmf.qat.common.log.OperLogger;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.devicemgr.util.NEUtil;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.service.config.BatchProcessor;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthResultInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.Sender;
import com.huawei.vmf.qat.service.support.netconfaction.NetconfActionService;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.service.util.Util;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;
import com.huawei.vmf.qat.xmlprocessor.util.XMLTools;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 本类为发送危险操作的接口实现
 */
public class NetconfActionServiceImpl implements NetconfActionService
{
    private static final Logger logger = LoggerFactory.getLogger(NetconfActionServiceImpl.class);
    
    private BatchProcessor batchProcessor = null;
    
    private MOXMLBuilder moXMLBuilder = null;
    
    private OperLogger operlogger;
    
    private Sender sender = null;

    /**
     * Namespace the serialised XML carries. For YANG-capable devices it is replaced in the sent
     * text by the feature's YANG namespace.
     */
    private final static String schemaRpcNamespace = "http://netconf.example/netconf/vrp";

    private final static String yangRpcNamespace_prefix = "http://netconf.example/netconf/vrp/vendor-";
    
    /**
     * 组装危险操作的配置数据
     * @param rowsData 危险操作的配置数据
     * @return 表单信息
     */
    @Override
    public String composeActionRowsInfo(TableRowsWidgetsData rowsData)
    {
        // Result is "<class>", then one attribute element per leaf, then "</class>". A null
        // attribute list gives only the two tags.
        StringBuffer rowsInfo = new StringBuffer();
        String attributeXml = null;
        rowsInfo.append("<class>");
        List<TreeTableLeafData> leafDatas = rowsData.getAttributes();
        if (null != leafDatas)
        {
            for (TreeTableLeafData leafData : leafDatas)
            {
                attributeXml = getAttributeXml(leafData);
                rowsInfo.append(attributeXml);
            }
        }
        rowsInfo.append("</class>");
        return rowsInfo.toString();
    }
    
    /**
     * 填充取消信息到Map中
     * @param tableId 发送操作的表单唯一标识
     * @param isCancelSendFlag 是否取消标志
     */
    @Override
    public void saveIsCancleFlag2Map(TableId tableId, boolean isCancelSendFlag)
    {
        // The cancel state is kept by the batch processor, not by this class.
        batchProcessor.saveIsCancleFlag2Map(tableId, isCancelSendFlag);
    }
    
    /**
     * 发送危险操作相关的XML配置
     * @param httpSessionId 会话的唯一标识
     * @param deviceForm 设备信息表单
     * @param featureForm 特性信息表单
     * @param lightMo 表单配置数据
     * @param action 操作
     * @param cmdCode 命令码
     * @param isWriteLog 是否写日志
     * @return 操作结果
     */
    @Override
    public OperResult<String, String> sendActionXmlCmd(String httpSessionId, DeviceForm deviceForm,
        FeatureForm featureForm, LightMO lightMo, Type action, long cmdCode, boolean isWriteLog)
    {
        // Same send with no second-auth result.
        return sendActionXmlCmd(httpSessionId, deviceForm, featureForm, lightMo, action, cmdCode,
            isWriteLog,
            null);
    }

    /**
     * 发送危险操作相关的XML配置
     * @param httpSessionId 会话的唯一标识
     * @param deviceForm 设备信息表单
     * @param featureForm 特性信息表单
     * @param lightMo 表单配置数据
     * @param action 操作
     * @param cmdCode 命令码
     * @param isWriteLog 是否写日志
     * @param checkResultInfo 二级认证结果
     * @return 操作结果
     */
    @Override
    public OperResult<String, String> sendActionXmlCmd(String httpSessionId, DeviceForm deviceForm,
        FeatureForm featureForm, LightMO lightMo, Type action, long cmdCode, boolean isWriteLog,
        SecondAuthResultInfo checkResultInfo)
    {
        OperResult<String, String> operResult = new OperResult<String, String>();
        // Text sent to the device. It may be rewritten below, while the log copy is built
        // separately.
        String netconfXML = moXMLBuilder.parseMOToXML(lightMo);
        String devID = (deviceForm == null) ? null : deviceForm.getDevId();
        // A null or empty device id skips the YANG rewrite. Otherwise the id must parse as a
        // decimal int.
        if (!StringUtils.isEmpty(devID))
        {
            // If no YANG extension point is registered, the XML is sent unchanged.
            Object yangModelObj =  FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IYangModelExtPoint.class);
            if(null!=yangModelObj && ((IYangModelExtPoint)yangModelObj).isSupportYang(Integer.parseInt(devID), null)){
                String strNameSpace = getYangNamespace(featureForm.getFeatureName(), Integer.parseInt(devID));
                // Drops the two version attributes and swaps the schema namespace for the YANG
                // one. This affects only the sent text, not logNetconfXML.
                netconfXML = netconfXML.replace(" content-version=\"1.0\"", "").replace(" format-version=\"1.0\"", "").replace(schemaRpcNamespace, strNameSpace);
            }
        }
        // Works on a clone walked up to its root, so resetting passwords leaves lightMo intact for
        // the description and object text below.
        LightMO logLightMO = (LightMO)lightMo.createHeavyClone();
        logLightMO = (LightMO)XMLTools.getRoot(logLightMO);
        logLightMO.resetPasswordAttributeValue();
        String logNetconfXML = moXMLBuilder.parseMOToXML(logLightMO);
        
        String vrId = (deviceForm == null) ? null : deviceForm.getVrId();
        // An empty string when absent, so the VR check in getSingleActionDescripInfo has a
        // non-null name.
        String neName = (deviceForm == null || null == deviceForm.getType()) ? "" : deviceForm.getType().name();
        List<IRpcReply> rspCmds = null;
        // Computed before sending, because both failure paths record it as the error's object.
        String objectStr = Util.escapeXml(Util.getOperObjectInfo(lightMo, action.getXPath(), true));
        
        // Only fills an empty holder. An IP that is already set is kept even if deviceForm carries
        // another.
        if (null == PrimaryDeviceHolder.getDeviceIp())
        {
            if (null != deviceForm && null != deviceForm.getDeviceIp())
            {
                PrimaryDeviceHolder.setDeviceIp(deviceForm.getDeviceIp());
            }else
            {
                logger.error("PrimaryDeviceHolder.DeviceIP and deviceForm.DeviceIP are null");
            }
        }
        
        try
        {
            rspCmds =
                sender.sendActionCmd(httpSessionId,
                    new DevInstanceLayerInfo(deviceForm, featureForm),
                    netconfXML, logNetconfXML);
        }
        catch (QatOperException e)
        {
            logger.error("sendActionXmlCmd is failed!", e);
            operResult.setResultType(OperResultType.OPER_NOK);
            // The result takes the exception's error code, so the caller sees NOK without a device
            // reply.
            operResult.addError(e.getErrorCode(), objectStr);
            
            /*
             * 根据isWriteLog判断是否需要写入设备操作日志
             */
            if (isWriteLog)
            {
                String decription =
                    Util.escapeXml(getSingleActionDescripInfo(lightMo,
                        vrId,
                        (deviceForm == null) ? "" : deviceForm.getDeviceIp(),
                        neName,
                        action));
                
                String checkResultLog = ConfigFrameUtil.getSecondAuthLog(checkResultInfo);
                // A send failure is logged as FAIL with the exception's code, and the second-auth
                // text is appended.
                operlogger.log(cmdCode, "VMT", OperLogType.FAIL, decription + checkResultLog,
                    e.getErrorCode());
            }
            return operResult;
        }
        
        // A null or empty reply list returns operResult as created, and no log is written even
        // when isWriteLog is set.
        if (null != rspCmds && !rspCmds.isEmpty())
        {
            String decription =
                Util.escapeXml(getSingleActionDescripInfo(lightMo, vrId,
                    (deviceForm == null) ? "" : deviceForm.getDeviceIp(), neName , action));
            // Only the first reply is examined.
            IRpcReply rspCmd = rspCmds.get(0);
            OperLogType result = OperLogType.SUCCESS;
            int logErrorCode = 0;
            // Any content in the reply counts as failure even when an ok element is present.
            if (!rspCmd.isOK() || null != rspCmd.getContent()) // isOK()--<ok/>; getContent() -- <rpc-error> or <error-info>
            {
                result = OperLogType.FAIL;
                logErrorCode = 1107525652;
                // The result is rebuilt from the reply and replaces the one created above.
                operResult =
                    NEUtil.getOperResultByRspCmd(rspCmd, objectStr, lightMo.getMOType());
                
                // Fills in the operation object when the reply-based error left it unset.
                if (operResult.getErrors().get(0).getOperObj() == null)
                {
                    objectStr = Util.escapeXml(Util.getOperObjectInfo(lightMo, action.getXPath(), true));
                    operResult.getErrors().get(0).setOperObj(objectStr);
                }
            }
            
            /*
             * 根据isWriteLog判断是否需要写入设备操作日志
             */
            if (isWriteLog)
            {
                StringBuffer logDetailInfo = new StringBuffer();
                logDetailInfo.append(decription);
                logDetailInfo.append(ResConstants.SEMICOLON);
                
                List<OperErrorInfo<String>> errors = operResult.getErrors();
                for (OperErrorInfo<String> error : errors)
                {
                    int errorCode = error.getErrorCode();
                    String errorMsg = error.getNeErrorMsg();
                    logDetailInfo.append(MessageUtil.getI18NMsg("log.deverrorinfo"));
                    logDetailInfo.append(errorMsg);
                    logDetailInfo.append(MessageUtil.getI18NMsg("log.deverrorcode"));
                    logDetailInfo.append(errorCode);
                }
                
                String checkResultLog = ConfigFrameUtil.getSecondAuthLog(checkResultInfo);
                // Writes SUCCESS with code 0, or FAIL with the fixed code above. The logged text
                // is the description plus the second-auth text.
                operlogger.log(cmdCode, "VMT", result, decription + checkResultLog, logErrorCode);
            }
        }
        return operResult;
    }
    
    /**
     * Prefers the handle's per-feature, per-device namespace. It falls back to RpcNamespaceArg
     * when the handle or its answer is null.
     */
    private static String getYangNamespace(String featureName, Integer devId)
    {
        IYangNameSpace  yangNameSpaceHandle = YangNameSpaceService.getInstance().getYangNameSpaceHandle();
        if(null==yangNameSpaceHandle){
            return RpcNamespaceArg.getOperNamespace(featureName, true);
        }
        String namespace = yangNameSpaceHandle.getYangNamespace(featureName, devId);
        if(null==namespace){
            return RpcNamespaceArg.getOperNamespace(featureName, true);
        }
        return namespace;
    }
    
    /**
     * 设置操作日志记录器
     * @param operlogger 操作日志接口
     */
    public void setOperLogger(OperLogger operlogger)
    {
        this.operlogger = operlogger;
    }
    
    /**
     * 获取表单单属性对应的XML报文
     * @param leafData 表单单属性
     * @return 表单单属性的XML报文
     */
    private String getAttributeXml(TreeTableLeafData leafData)
    {
        StringBuffer attributeXml = new StringBuffer();
        // Builds one attribute element; rowid, tooltip and rowobject all go through XML escaping.
        attributeXml.append("<attribute  rowid=\"");
        // String.valueOf turns a null value into the text "null" before escaping.
        attributeXml.append(Util.escapeXml(String.valueOf(leafData.getRowid())));
        attributeXml.append("\" tooltip=\"");
        attributeXml.append(Util.escapeXml(String.valueOf(leafData.getTooltip())));
        attributeXml.append("\" rowobject=\"");
        String rowObject = leafData.getRowObj();
        rowObject = Util.escapeXml(rowObject);
        // Doubles each backslash after escaping, so a\b becomes a\\b in the log.
        rowObject = rowObject.replaceAll("\\\\","\\\\\\\\");  //output message log need EscapeChar
        attributeXml.append(rowObject);
        attributeXml.append("\"/>");
        
        return attributeXml.toString();
    }
    
    /**
     * 组装将写入操作日志中的配置信息
     * @param mo 模型实例
     * @param vrId 虚拟路由器编号
     * @param deviceIP 设备数据
     * @param neName 网元名称
     * @param action 操作
     * @return 格式 ：设备信息：LS(IP地址)[-VR编号],配置信息：操作名(key=keyValue,...)
     */
    private String getSingleActionDescripInfo(LightMO mo, String vrId, String deviceIP, String neName,
        Type action)
    {
        // The schema id is used to turn each xpath into its displayed object text.
        SchemaId schemaId = mo.getMOType().getSchema().getSchemaId();
        // For an MO type action the whole text comes from Util.getDescripInfo, and the steps below
        // are skipped.
        if(action instanceof MOType)
        {
            return Util.getDescripInfo(mo, action.getXPath(), vrId,deviceIP, neName);
        }
        StringBuffer des = new StringBuffer();
        // 生成设备信息
        des.append(MessageUtil.getI18NMsg("DEVICEINFORMATION"));
        des.append(ResConstants.COLON);
        des.append("LS");
        des.append(ResConstants.LEFTBRACKET);
        des.append(deviceIP);// deviceIP
        des.append(ResConstants.RIGHTBRACKET);
        // Only a VR device gets the suffix: -VR followed by vrId after the bracketed IP.
        if (neName.equalsIgnoreCase("VR"))
        {
            des.append("-").append(neName).append(vrId);
        }
        des.append(ResConstants.COMMA);
        // 生成操作信息
        des.append(MessageUtil.getI18NMsg("CONFIGURATIONINFO"));
        des.append(ResConstants.COLON);
        des.append(Util.getObjetStr(schemaId,action.getXPath()));
        if(action instanceof ComplexType)
        {
            ComplexType actionType = (ComplexType)action;
            List<AttributeType> attributeTypes = actionType.getKeyAttributeTypeList();
            // Key attributes are listed when the action has any. Otherwise all attributes are
            // listed.
            if(null==attributeTypes || attributeTypes.size()==0){
                attributeTypes = actionType.getAllAttributeTypeList();
            }
            StringBuffer tmpDes = new StringBuffer();
            tmpDes.append(ResConstants.LEFTBRACKET);
            boolean isPrintAttr = false;
            String attributeName = null;
            String attributeValue = null;
            int count = 0;
            for (AttributeType attributeType : attributeTypes)
            {
                // Password and null attribute types are skipped, so their values never reach the
                // log text.
                if (attributeType != null && !attributeType.isPassword())
                {
                    attributeName = Util.getObjetStr(schemaId, attributeType.getXPath());
                    if (attributeType.isBitMap())
                    {
                        // Bitmap values are converted to display form using the attribute's
                        // declared bit length.
                        attributeValue =
                            BitMapUtil.convertToNmsValue(mo.getAttributeValue(attributeType),
                                (int)attributeType.getBitMapLength());
                    }
                    else
                    {
                        attributeValue = mo.getAttributeValue(attributeType);
                    }
                    // A comma goes before every pair except the first, e.g. name=a,id=3.
                    if (0 != count)
                    {
                        tmpDes.append(ResConstants.COMMA);
                    }
                    tmpDes.append(attributeName).append("=").append(attributeValue);
                    count++;
                    isPrintAttr = true;
                }
            }
            tmpDes.append(ResConstants.RIGHTBRACKET);
            // 仅在输出了属性时追加属性信息
            if(isPrintAttr){
                des.append(tmpDes);
            }
        }
        return des.toString();
    }
    
    /**
     * 设置批量异步发送数据对象
     * @param batchProcessor 批量异步发送数据的对象
     */
    public void setBatchProcessor(BatchProcessor batchProcessor)
    {
        this.batchProcessor = batchProcessor;
    }
    
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder)
    {
        this.moXMLBuilder = moXMLBuilder;
    }
    
    /**
     * 设置请求发送类
     * @param sender 请求发送类
     */
    public void setSender(Sender sender)
    {
        this.sender = sender;
    }
    
}
