/*
 * Builds the two-column "object / operation" rows of the dangerous-operation detail table, exports
 * such rows to a CSV file, fetches custom danger messages and details, and runs
 * second-authentication checks. Default rows come from MOs composed by requestDataFactory from
 * node contents, or from MOs resolved through actionService or methodService depending on the
 * operation type. Custom details and messages come from a service looked up at the extension point
 * by feature xpath and operation type, falling back to the injected default services. The
 * second-authentication methods delegate to secondAuthOperProcess and map its result type onto
 * OperResult. Every collaborator is injected through a setter and none is null-checked, so all
 * must be set before any method runs.
 */
package com.huawei.vmf.qat.service.business.view.impl;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.commonutil.MessageUtil;
import com.huawei.vmf.common.exception.VMFExceptionFilter;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.common.GlobalConstants;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.external.VmtExtendPointMgr;
import com.huawei.vmf.qat.common.infomgr.util.RamdomFileIdMgr;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.log.OperLogType;
import com.huawei.vmf.qat.common.log.OperLogger;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.timezone.TimeZoneUtil;
import com.huawei.vmf.qat.service.business.view.ActionService;
import com.huawei.vmf.qat.service.business.view.DangerousOperCommonProcess;
import com.huawei.vmf.qat.service.domain.ActionInfo;
import com.huawei.vmf.qat.service.domain.DangerousTableDetailInfo;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.NodeLabel;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperInfo;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperType;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthCheckResultInfo;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthCheckResultType;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthUserInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.externalservice.ExtendedDangerousOperInfo;
import com.huawei.vmf.qat.service.externalservice.IDangerousDetailsService;
import com.huawei.vmf.qat.service.externalservice.IDangerousMessageService;
import com.huawei.vmf.qat.service.support.RequestDataFactory;
import com.huawei.vmf.qat.service.support.secondauth.SecondAuthOperProcess;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.service.util.MethodUtil;
import com.huawei.vmf.qat.service.util.Util;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class DangerousOperCommonProcessImpl implements DangerousOperCommonProcess
{
    private static final Logger logger = LoggerFactory.getLogger(DangerousOperCommonProcessImpl.class);
    
    /**
     * Receives the FAIL record written by checkAccess when second authentication is rejected.
     */
    private OperLogger operlogger;
    
    /**
     * Message key whose translated text starts the exported CSV file name.
     */
    private static final String DETAIL = "popupmenu.viewdetail_d";
    
    /**
     * Message keys for the two CSV header cells, object first and operation second.
     */
    private static final String OPEROBJ = "Column.object_d";
    
    private static final String OPERATION = "table_operation_d";
    
    /**
     * Message keys for the operation labels that getOperation gives to MODIFY and DELETE rows.
     */
    private static final String MODIFY = "popupmenu.modify_d";
    
    private static final String DELETE = "popupmenu.delete_d";
    
    /**
     * Action type value for which getDefaultActionDetailInfos, when the action has no operation
     * GUI, emits a single feature-level row instead of one row per row key.
     */
    private static final String ATTRIBUTETYPE = "AttributeType";
    
    // 公共处理类
    private RequestDataFactory requestDataFactory;
    
    private ActionService actionService;
    
    /**
     * Typed as ActionService but used only for METHOD operations, while actionService serves
     * ACTION operations.
     */
    private ActionService methodService;
    
    /**
     * Fallback services used when the extension point has no custom service registered for the
     * feature and operation type.
     */
    private IDangerousMessageService defaultDangerousMsgService;
    
    private IDangerousDetailsService defaultDangerousDetailService;
    
    // 二次认证
    private SecondAuthOperProcess secondAuthOperProcess;
    
    /**
     * 另存为危险操作表格
     */
    @Override
    public OperResult<String, String> saveAs(List<DangerousTableDetailInfo> details)
    {
        // A null or empty list fails at once with an error code, before any directory or file is
        // created.
        OperResult<String, String> operResult = new OperResult<String, String>();
        if (CollectionUtils.isEmpty(details))
        {
            logger.error("DangerousTableDetailInfo is empty !");
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(1107525802);
            return operResult;
        }
        
        // The temp directory is created on demand; if mkdirs fails the result is OPER_NOK with no
        // error code added, unlike the other failure paths.
        File dir = FileGenerator.generate(GlobalConstants.TMP_DATA_DIR);
        if (!dir.exists())
        {
            if (!dir.mkdirs())
            {
                logger.error("create temp dir failed !");
                operResult.setResultType(OperResultType.OPER_NOK);
                return operResult;
            }
        }
        // Example: translated label "Details" and timestamp T give the file "Details_T.csv" inside
        // the temp directory.
        String fileName = MessageUtil.getI18NMsg(DETAIL) + "_" + TimeZoneUtil.getNoFormatUTCString();
        String csvFileName = fileName + ".csv";
        String filePath = GlobalConstants.TMP_DATA_DIR + File.separator + csvFileName;
        
        // 创建文件名称文件
        FileOutputStream fileOutputStream = null;
        BufferedWriter bufferedWriter;
        try
        {
            // If the stream cannot be opened the method returns OPER_NOK with the same error code
            // as the empty-input case.
            fileOutputStream = FileGenerator.generateFileOutputStream(filePath);
            bufferedWriter = null;
        }
        catch (FileNotFoundException e)
        {
            logger.error("saveAs in DangerousOperCommonProcessImpl Catch FileException!", VMFExceptionFilter.filterException(e));
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(1107525802);
            return operResult;
        }
        

        try
        {
            // 生成表格文件
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(fileOutputStream, "GBK"));
            List<String> nextLine = new ArrayList<String>(details.size());
            
            String operObj = MessageUtil.getI18NMsg(OPEROBJ);
            String operation = MessageUtil.getI18NMsg(OPERATION);
            nextLine.add(operObj);
            nextLine.add(operation);
            bufferedWriter.write(ConfigFrameUtil.writeNext(nextLine));
            
            for(DangerousTableDetailInfo detail : details)
            {
                // The same list is reused for every row and cleared first, so each written row
                // holds exactly the object and operation cells of one detail.
                nextLine.clear();
                nextLine.add(detail.getOperObj());
                nextLine.add(detail.getOperation());
                bufferedWriter.write(ConfigFrameUtil.writeNext(nextLine));
            }
            // Flushing inside the try means a write failure is reported through the IOException
            // branch rather than only logged at close.
            bufferedWriter.flush();
            
        }
        catch (IOException e)
        {
            // On a write failure the method returns OPER_NOK; the finally block still closes the
            // writer.
            logger.error("Catch IOException ", e);
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(1107525802);
            return operResult;
        }
        finally
        {
            if (null != bufferedWriter)
            {
                try
                {
                    // Closing the BufferedWriter also closes the wrapped OutputStreamWriter and
                    // file stream; a close failure is only logged and the result stays OK.
                    bufferedWriter.close();
                }
                catch (IOException e)
                {
                    logger.error("Catch IOException!", e);
                }
            }
        }
        operResult.setResultType(OperResultType.OPER_OK);
        // The caller gets a random UUID-based id ending in ".csv" instead of the real name; the
        // id-to-name pair is registered in RamdomFileIdMgr.
        String ramdomId = UUID.randomUUID().toString() + ".csv";
        RamdomFileIdMgr.getInstance().addFileId(ramdomId, fileName + ".csv");
        operResult.setReturnObj(ramdomId);
        
        return operResult;
    }
    
    /**
     * 获取配置默认危险提示信息
     */
    @Override
    public OperResult<List<DangerousTableDetailInfo>, String> getDefaultConfigDetailInfos(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
        List<List<NodeContent>> nodesList, GUIType guiType)
    {
        // The result type is never set in this method, so it keeps whatever OperResult starts
        // with.
        OperResult<List<DangerousTableDetailInfo>, String> operResult = new OperResult<List<DangerousTableDetailInfo>, String>();
        List<DangerousTableDetailInfo> details = new ArrayList<DangerousTableDetailInfo>();
        
        // A null or empty node list yields an empty detail list.
        if (CommonUtil.isEmpty(nodesList))
        {
            operResult.setReturnObj(details);
            return operResult;
        }
        details = new ArrayList<DangerousTableDetailInfo>(nodesList.size());
        // One row per non-empty inner list; empty inner lists are skipped, so the row count can be
        // smaller than nodesList.size().
        for (List<NodeContent> nodeContents : nodesList)
        {
            if (CommonUtil.isEmpty(nodeContents))
            {
                continue;
            }
            SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureForm);
            // The MO is composed from the row's node contents for the given GUI type, then
            // rendered as object text by ConfigFrameUtil.
            LightMO tmpMo = requestDataFactory.composeAncestorKeyMOs(deviceForm, featureForm, schemaId, nodeContents, guiType);
            
            String operationObj = ConfigFrameUtil.getDetailOperationObj(tmpMo, featureForm);
            // The operation label depends only on guiType, so every row gets the same label.
            String operation = getOperation(guiType);
            
            DangerousTableDetailInfo detail = new DangerousTableDetailInfo(operationObj, operation);
            details.add(detail);
        }
        operResult.setReturnObj(details);
        return operResult;
    }
    
    /**
     * MODIFY and DELETE map to translated labels; any other type, CREATE or null included, gives
     * an empty string.
     */
    private String getOperation(GUIType guiType)
    {
        String operation = "";
        if (GUIType.MODIFY == guiType)
        {
            operation = MessageUtil.getI18NMsg(MODIFY);
        }
        else if (GUIType.DELETE == guiType)
        {
            operation = MessageUtil.getI18NMsg(DELETE);
        }
        return operation;
    }
    
    
    /**
     * 获取方法默认危险提示信息
     */
    @Override
    public OperResult<List<DangerousTableDetailInfo>, String> getDefaultActionDetailInfos(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
        DangerousOperInfo dangerousOperInfo, ActionInfo actionInfo, List<List<NodeContent>> rowKeysLstLst, List<List<NodeContent>> nodesList, List<NodeLabel> nodeLabels)
    {
        OperResult<List<DangerousTableDetailInfo>, String> operResult = new OperResult<List<DangerousTableDetailInfo>, String>();
        List<DangerousTableDetailInfo> details = new ArrayList<DangerousTableDetailInfo>();
        
        // Empty when the operation type is neither ACTION nor METHOD, in which case the GUI branch
        // produces no rows.
        List<LightMO> mos = getActionMOs(deviceForm, featureForm, frameForm, dangerousOperInfo, actionInfo, rowKeysLstLst, nodesList);
        
        // The operation label is read from the first MO's schema, or from the feature's schema when
        // no MO is resolved. The same label is then used on every row.
        SchemaId schemaId = mos.isEmpty() ? ConfigFrameUtil.genSchemaId(deviceForm, featureForm)
            : mos.get(0).getMOType().getSchema().getSchemaId();
        // Looks up the schema's display text for the action xpath; the label is read once and
        // shared by all rows.
        String operation = Util.getObjetStr(schemaId, actionInfo.getActionXpath());
        if (actionInfo.getHasActOperationGUI())
        {
            // One row per resolved MO; the object text is built by operation type and stays empty
            // for any other type.
            for (int i=0; i < mos.size(); i++)
            {
                LightMO mo = mos.get(i);
                String operationObj = "";
                if (DangerousOperType.ACTION == dangerousOperInfo.getOperType())
                {
                    operationObj = Util.getActionObjectStr(mo, actionInfo.getActionXpath());
                }
                else if (DangerousOperType.METHOD == dangerousOperInfo.getOperType())
                {
                    operationObj = getMethodOperationObj(mo, actionInfo.getActionXpath());
                }
                
                DangerousTableDetailInfo detail = new DangerousTableDetailInfo(operationObj, operation);
                details.add(detail);
            }
        }
        else
        {
            // Without an operation GUI, an attribute-type action gives a single row describing the
            // feature under the schema chosen above, while any other action gives one row per
            // row-key list.
            String actionType = actionInfo.getActionType();
            if (ATTRIBUTETYPE.equals(actionType))
            { // 属性Action
                String operationObj = ConfigFrameUtil.getDetailOperationObj(featureForm, schemaId);
                DangerousTableDetailInfo detail = new DangerousTableDetailInfo(operationObj, operation);
                details.add(detail);
            }
            else
            {
                // rowKeysLstLst must be non-null on this path, since the enhanced for loop would
                // throw a NullPointerException on null.
                for(List<NodeContent> nodeContents : rowKeysLstLst)
                {
                    SchemaId tempSchemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureForm);
                    // Each row's MO is composed as for CREATE, whatever the real operation is.
                    LightMO tmpMo = requestDataFactory.composeAncestorKeyMOs(deviceForm, featureForm, tempSchemaId, nodeContents, GUIType.CREATE);
                    
                    String operationObj = ConfigFrameUtil.getDetailOperationObj(tmpMo, featureForm);
                    DangerousTableDetailInfo detail = new DangerousTableDetailInfo(operationObj, operation);
                    details.add(detail);
                }
            }
            
            
        }
        operResult.setReturnObj(details);
        return operResult;
    }
    
    /**
     * Dispatches on operation type to actionService or methodService; for any other type the fresh
     * empty list is returned.
     */
    private List<LightMO> getActionMOs(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm, DangerousOperInfo dangerousOperInfo,
        ActionInfo actionInfo, List<List<NodeContent>> rowKeysLstLst, List<List<NodeContent>> nodesList)
    {
        List<LightMO> mos = new ArrayList<LightMO>();
        
        
        DangerousOperType operType = dangerousOperInfo.getOperType();
        if (DangerousOperType.ACTION == operType)
        {
            mos = actionService.getMOs(deviceForm, featureForm, frameForm, actionInfo, rowKeysLstLst, nodesList);
        }
        else if (DangerousOperType.METHOD == operType)
        {
            mos = methodService.getMOs(deviceForm, featureForm, frameForm, actionInfo, rowKeysLstLst, nodesList);
        }
        return mos;
    }
    
    /**
     * Renders a method call as "MethodText(attr=value,...)", where MethodText is the schema's text
     * for methodXpath and each attr is the schema's text for the parameter's xpath.
     */
    private String getMethodOperationObj(LightMO mo, String methodXpath)
    {
        StringBuffer objInfo = new StringBuffer(); 
        SchemaId schemaId = mo.getMOType().getSchema().getSchemaId();
        objInfo.append(Util.getObjetStr(schemaId, methodXpath));
        
        // 获取方法信息
        MOType moType = mo.getMOType();
        ComplexType methodComplexType = MethodUtil.getMethodType(methodXpath, moType);
        List<AttributeType> methodAttrTypeList = methodComplexType.getAllAttributeTypeList();
        // A method with no parameters is rendered as its text alone, without parentheses.
        if (CommonUtil.isEmpty(methodAttrTypeList))
        {
            return objInfo.toString();
        }
        
        objInfo.append("(");
        List<String> methodValues = mo.getMethodInfoValues();
        // Values are matched to parameter types by index; null and password parameters are skipped
        // but the index still advances, so later values stay aligned with their types.
        for(int i=0; i < methodAttrTypeList.size(); i++)
        {
            AttributeType attrType = methodAttrTypeList.get(i);
            if (null == attrType || attrType.isPassword())
            {
                continue;
            }
            String value = methodValues.get(i);
            
            String tempValue = value;
            // A choice value is shown as the schema's text for the path "/typeName/value"; for
            // example type "Mode" with value "auto" looks up "/Mode/auto".
            if (attrType.isChoice())
            {
                String typeName = attrType.getTypeName();
                value = "/" + typeName + "/" + value;
                tempValue = Util.getObjetStr(schemaId, value);
            }
            //处理boolean类型
            else if (attrType.isBoolean())
            {
                String typeName = attrType.getTypeName();
                String cellValue = "/" + typeName + "/" + value;
                tempValue = Util.getObjetStr(schemaId, cellValue);
                // A boolean with no schema text falls back to the message key
                // "isBoolean_<value>_d", for example "isBoolean_true_d".
                if(tempValue == null)
                {
                    tempValue = MessageUtil.getI18NMsg("isBoolean_" + value + "_d");
                }
            }
            
            //添加属性信息
            objInfo.append(Util.getObjetStr(schemaId, attrType.getXPath()));
            objInfo.append("=");
            objInfo.append(ConfigFrameUtil.getConventedString(tempValue));
            
            // Each shown parameter adds a trailing comma; the last one is removed below.
            objInfo.append(',');
        }
        // 去掉末尾多余的逗号
        if (objInfo.charAt(objInfo.length() - 1) == ',')
        {
            objInfo.deleteCharAt(objInfo.length() - 1);
        }
        objInfo.append(")");
        
        return objInfo.toString();
    }
    
    /**
     * 获取动态定制危险提示信息
     */
    @Override
    public OperResult<List<DangerousTableDetailInfo>, String> getCustomConfigDangerousDetaiInfo(DeviceForm deviceForm, FeatureForm featureForm,
        FrameForm frameForm, DangerousOperInfo dangerousOperInfo, List<Map<String, List<NodeContent>>> featureConfigInfoList, GUIType guiType, String conditionName)
    {
        // The key holds only feature xpath and operation type, unlike the message lookup below,
        // which also uses the action xpath.
        ExtendedDangerousOperInfo extendedInfoKey = new ExtendedDangerousOperInfo(featureForm.getXpath(),dangerousOperInfo.getOperType());
        IDangerousDetailsService customService = (IDangerousDetailsService) VmtExtendPointMgr.getInstance().getMultiextendPoitService(extendedInfoKey);
        
        OperResult<List<DangerousTableDetailInfo>, String> operResult;
        if (null != customService)
        {
            logger.info("get custom dangerous detail info");
            operResult = customService.getCustomDangerousDetaiInfo(deviceForm, featureForm, frameForm, dangerousOperInfo, featureConfigInfoList, guiType, conditionName);
            // A custom service's failure is only logged and its result is returned unchanged;
            // failures from the default service are not logged here.
            if (OperResultType.OPER_OK != operResult.getResultType())
            {
                logger.error("failed to get custom dangerous detail info. deviceForm is {},dangerous info is {}",deviceForm,extendedInfoKey);
            }
        }
        else
        {
            logger.info("IDangerousDetailsService is null,use default custom detail. deviceForm is {},dangerous info is {}",deviceForm,extendedInfoKey);
            
            operResult = defaultDangerousDetailService.getCustomDangerousDetaiInfo(deviceForm, featureForm, frameForm, dangerousOperInfo, featureConfigInfoList, guiType, conditionName);
        }
        return operResult;
    }
    
    /**
     * 获取方法默认定制危险提示信息
     */
    @Override
    public OperResult<String, String> getCustomConfigDangerousMessageInfo(DeviceForm deviceForm, FeatureForm featureForm,
        FrameForm frameForm, DangerousOperInfo dangerousOperInfo, int batchNumber, String conditionName)
    {
        // The lookup key also includes the action xpath, so a custom message service can be bound
        // to one action of a feature.
        ExtendedDangerousOperInfo extendedInfoKey = new ExtendedDangerousOperInfo(featureForm.getXpath(), dangerousOperInfo.getOperType(), dangerousOperInfo.getActionXpath());
        IDangerousMessageService customService = (IDangerousMessageService) VmtExtendPointMgr.getInstance().getMultiextendPoitService(extendedInfoKey);
        
        OperResult<String, String> operResult;
        if (null != customService)
        {
            logger.info("get dynamic custom dangerous info,conditionName is {}",conditionName);
            
            operResult = customService.getCustomDangerousMessageInfo(deviceForm, featureForm, frameForm, dangerousOperInfo, batchNumber, conditionName);
        }
        else
        {
            logger.info("IDangerousMessageService is null. Get default custom message,conditionName is {}",conditionName);
            operResult = defaultDangerousMsgService.getCustomDangerousMessageInfo(deviceForm, featureForm, frameForm, dangerousOperInfo, batchNumber, conditionName);
        }
        // Failures are logged for both the custom and the default service.
        if (OperResultType.OPER_OK != operResult.getResultType())
        {
            logger.error("failed to get dynamic custom dangerous detail info. deviceForm is {},dangerous info is {}",deviceForm,extendedInfoKey);
        }
        
        return operResult;
    }
    
    
    ////////////////// 二次认证
    
    @Override
    public OperResult<SecondAuthCheckResultInfo, String> isNeedSecondAuthForConfig(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
        DangerousOperInfo dangerousOperInfo, List<Map<String, List<NodeContent>>> featureConfigInfoList, GUIType guiType)
    {
        OperResult<SecondAuthCheckResultInfo, String> operResult = new OperResult<SecondAuthCheckResultInfo, String>();
        // The decision is delegated; guiType is not passed on.
        SecondAuthCheckResultInfo resultInfo = secondAuthOperProcess.isNeedSecondAuthForConfig(
            deviceForm, featureForm, frameForm, dangerousOperInfo, featureConfigInfoList);
        
        return setOperResult(operResult, resultInfo);
    }
    
    /**
     * 设置返回结果数据
     */
    private OperResult<SecondAuthCheckResultInfo, String> setOperResult(OperResult<SecondAuthCheckResultInfo, String> operResult, SecondAuthCheckResultInfo resultInfo)
    {
        // Both NEED and NOTNEED count as a successful check, and any other result type becomes
        // OPER_NOK; resultInfo and its result type must be non-null, and resultInfo is returned in
        // either case.
        if (!resultInfo.getResultType().equals(SecondAuthCheckResultType.NEED)
            && !resultInfo.getResultType().equals(SecondAuthCheckResultType.NOTNEED))
        {
            operResult.setResultType(OperResultType.OPER_NOK);
        }
        else
        {
            operResult.setResultType(OperResultType.OPER_OK);
        }
        operResult.setReturnObj(resultInfo);
        return operResult;
    }
    
    @Override
    public OperResult<SecondAuthCheckResultInfo, String> isNeedSecondAuthForCreate(
        DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
        DangerousOperInfo dangerousOperInfo)
    {
        OperResult<SecondAuthCheckResultInfo, String> operResult = new OperResult<SecondAuthCheckResultInfo, String>();
        SecondAuthCheckResultInfo resultInfo = secondAuthOperProcess.isNeedSecondAuthForCreate(
            deviceForm, featureForm, frameForm, dangerousOperInfo);
        return setOperResult(operResult, resultInfo);
    }
    
    @Override
    public OperResult<SecondAuthCheckResultInfo, String> isNeedSecondAuthForAction(
        DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
        DangerousOperInfo dangerousOperInfo, ActionInfo actionInfo,
        List<List<NodeContent>> rowKeysLstLst, List<List<NodeContent>> nodesList,
        List<NodeLabel> nodeLabels)
    {
        OperResult<SecondAuthCheckResultInfo, String> operResult = new OperResult<SecondAuthCheckResultInfo, String>();
        // Uses the same MO resolution as getDefaultActionDetailInfos, so the check covers the
        // objects listed in the detail table.
        List<LightMO> mos = getActionMOs(deviceForm, featureForm, frameForm, dangerousOperInfo, actionInfo, rowKeysLstLst, nodesList);
        SecondAuthCheckResultInfo resultInfo = secondAuthOperProcess.isNeedSecondAuthForAction(
            deviceForm, featureForm, dangerousOperInfo, actionInfo, mos);
        return setOperResult(operResult, resultInfo);
    }
    
    @Override
    public OperResult<SecondAuthCheckResultInfo, String> checkAccess(
        DeviceForm deviceForm, SecondAuthUserInfo userInfo,
        List<DangerousTableDetailInfo> details, long cmdCode)
    {
        // On success the result type is never set here, so it keeps whatever OperResult starts
        // with.
        OperResult<SecondAuthCheckResultInfo, String> operResult = new OperResult<SecondAuthCheckResultInfo, String>();
        
        // 进行二次认证
        int checkResult = 0;
        int errorCode = 0;
        {
            // The request's header token and the user info are checked; a checkResult of 0 means
            // access is granted and any other value is turned into an error code by
            // ConfigFrameUtil.
            checkResult = secondAuthOperProcess.checkAccess(JSONRPCContextHolder.getHeaderToken(),userInfo);
            errorCode = ConfigFrameUtil.getCheckSecondAuthErrorCode(checkResult);
        }
        
        if (0 != checkResult)
        {
            operResult.setResultType(OperResultType.OPER_NOK_SECONDAUTH);
            operResult.addError(errorCode);
            
            // The failure log holds the error header and text, a device description built from its
            // IP, id and the operated objects, the user name (empty when userInfo is null) and the
            // failed-result text, with CRLF between parts.
            StringBuilder logDetailInfo = new StringBuilder();
            List<String> configInfos = new ArrayList<String>();
            if (!CommonUtil.isEmpty(details))
            {
                for(DangerousTableDetailInfo detail : details)
                {
                    configInfos.add(detail.getOperObj());
                }
            }
            
            logDetailInfo.append(MessageUtil.getI18NMsg("secondAuthResult_errorinfo"));
            logDetailInfo.append(MessageUtil.getI18NError(1107525827));
            logDetailInfo.append("\r\n");
            logDetailInfo.append(Util.getDescripInfo(deviceForm.getDeviceIp(), configInfos, deviceForm.getDevId()));
            logDetailInfo.append(MessageUtil.getI18NMsg("secondAuthUserName"));
            logDetailInfo.append((null != userInfo) ? userInfo.getUserName() : "");
            logDetailInfo.append("\r\n");
            logDetailInfo.append(MessageUtil.getI18NMsg("secondAuthResult_false"));
            
            // The failure is recorded under the caller's command code with type FAIL.
            operlogger.log(cmdCode,"VMT",OperLogType.FAIL,logDetailInfo.toString(),0);
        }
        return operResult;
    }
    
    /**
     * Setter injection point; the setters below must all be called before the service methods are
     * used.
     */
    public void setOperlogger(OperLogger operlogger)
    {
        this.operlogger = operlogger;
    }
    
    
    public void setRequestDataFactory(RequestDataFactory requestDataFactory)
    {
        this.requestDataFactory = requestDataFactory;
    }
    
    public void setActionService(ActionService actionService)
    {
        this.actionService = actionService;
    }
    
    /**
     * Supplies the ActionService that resolves MOs for METHOD operations.
     */
    public void setMethodService(ActionService methodService)
    {
        this.methodService = methodService;
    }
    
    public void setDefaultDangerousMsgService(IDangerousMessageService defaultDangerousMsgService)
    {
        this.defaultDangerousMsgService = defaultDangerousMsgService;
    }
    
    public void setDefaultDangerousDetailService(IDangerousDetailsService defaultDangerousDetailService)
    {
        this.defaultDangerousDetailService = defaultDangerousDetailService;
    }


    public void setSecondAuthOperProcess(SecondAuthOperProcess secondAuthOperProcess)
    {
        this.secondAuthOperProcess = secondAuthOperProcess;
    }
    
    public OperLogger getOperlogger()
    {
        return operlogger;
    }

}
