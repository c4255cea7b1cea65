/*
 * Exposes a managed-object type's schema methods as GUI actions: it lists the methods that can be
 * run, builds the input table for a method's parameters, and sends method calls to the device.
 * Each path first resolves the MOType through moTypeInfoMgr and then finds the method's
 * ComplexType with MethodUtil.getMethodType. The single-action sendAction checks the command
 * right, builds the commit object through getMOs, verifies attribute and then linkage values, runs
 * second authentication, commits, and writes an operation log for each outcome. The map-based
 * sendAction builds one object per attribute xpath from its auto-allocation method, fetches them
 * all in one batch get, and collects the returned values.
 */
package com.huawei.vmf.qat.service.business.view.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.qat.autogui.guiservice.TreeTableRowsData;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.ErrorSource;
import com.huawei.vmf.qat.common.check.HttpReqParaExceptionHandler;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.domain.fineauthority.FineAuthorityOperationType;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.security.util.PlatformCheckRightUtil;
import com.huawei.vmf.qat.service.domain.ActionInfo;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.NodeLabel;
import com.huawei.vmf.qat.service.domain.VerificationInfo;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperInfo;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperType;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthResultInfo;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthUserInfo;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.support.GetExecutor;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.service.util.MethodUtil;
import com.huawei.vmf.qat.service.util.Util;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class MethodServiceImpl extends AbstractActionService
{
    /**
     * Used only by the map-based sendAction for its batch get; it is assigned only through
     * setGetExecutor, so that setter must run before that path is called.
     */
    private GetExecutor getExecutor;
    
    @Override
    public OperResult<String, String> cancelBatchDispatch(DeviceForm deviceForm, FeatureForm featureForm,
        FrameForm frameForm)
    {
        return null;
    }
    
    @Override
    public OperResult<TreeTableRowsData, Void> genActionTableDataInfos(DeviceForm deviceForm, FeatureForm featureForm,
        FrameForm frameForm, ActionInfo actionInfo, List<List<NodeContent>> rowKeysLstLst, String[] valueColumnIds)
    {
        // Sets the query GUI type on the caller's feature form before that form is passed to the
        // type lookup below.
        featureForm.setGuiType(GUIType.QUERY);
        OperResult<TreeTableRowsData, Void> operResult = new OperResult<TreeTableRowsData, Void>();
        
        MOType moType = moTypeInfoMgr.getMOType(deviceForm, featureForm, frameForm);
        ComplexType methodComplexType = MethodUtil.getMethodType(actionInfo.getActionXpath(), moType);
        
        // Builds the initial rows for the method's parameters; the caller's row keys and value
        // column ids are passed straight to the tree-table service.
        TreeTableRowsData tableRowsData =
            treeTableGuiService.generateInitTreeTableRowsGui(moType,
                methodComplexType,
                null,
                rowKeysLstLst,
                valueColumnIds,
                null);
        // Validation rules for the method's parameters are attached to the rows so they reach the
        // caller together.
        List<VerificationInfo> verifications =
            verificationInfoProvider.getVerificationInfo(methodComplexType, true);
        tableRowsData.setVerificationInfos(verifications);
        // Only the return object is filled; the result type stays at whatever a new OperResult
        // holds.
        operResult.setReturnObj(tableRowsData);
        return operResult;
    }
    
    @Override
    public List<ActionInfo> getActionInfos(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm)
    {
        MOType motype = moTypeInfoMgr.getMOType(deviceForm, featureForm, frameForm);
        // map<methodName,MethodType>
        Map<String, Type> methodInfos = motype.getMethods();
        // A type with no methods gives a new empty list rather than null, so callers can iterate
        // the result directly.
        if (CommonUtil.isEmpty(methodInfos))
        {
            return new ArrayList<ActionInfo>();
        }
        
        // Xpaths registered as dangerous for this MO type's methods; membership below flags an
        // action as dangerous, which later makes sendAction choose the other default command code.
        List<String> dangerActionXpaths =
            dangerousOperProvider.getDangerousOperInfoByOperType(deviceForm,
                featureForm,
                motype.getXPath(),
                DangerousOperType.METHOD);
        
        ArrayList<ActionInfo> methodInfoList = new ArrayList<ActionInfo>();
        // Declared outside the loop, but both branches that build an ActionInfo assign it first,
        // so no value carries over from an earlier entry.
        String actionType = null;
        for (Map.Entry<String, Type> methodInfo : methodInfos.entrySet())
        {
            Type methodType = methodInfo.getValue();
            
            // only methods annotated with the edit-config operation are offered as actions
            if (!"edit-config".equals(methodType.getAnnotation().get("operation")))
            {
                continue;
            }
            
            boolean isSupportBatch = false;
            boolean hasActOperationGUI = false;
            
            boolean isDangerousOperation = dangerActionXpaths.contains(methodType.getXPath());
            
            // Methods whose type is not an AttributeTypeGroup are skipped even when they carry the
            // edit-config annotation.
            if (methodType instanceof AttributeTypeGroup)
            {
                // a method without parameters can be sent in batch; one with parameters needs an input GUI
                if (CommonUtil.isEmpty(((AttributeTypeGroup)methodType).getAllAttributeTypeList()))
                {
                    isSupportBatch = true;
                    actionType = "AttributeType";
                }
                else
                {
                    hasActOperationGUI = true;
                    actionType = "MOType_NOKEYREF";
                }
                
                // Example: a group with no attributes gives isSupportBatch true,
                // hasActOperationGUI false and type AttributeType; a group with parameters gives
                // the reverse with type MOType_NOKEYREF.
                ActionInfo method = new ActionInfo(methodType.getXPath(),
                    isSupportBatch,
                    hasActOperationGUI,
                    isDangerousOperation,
                    actionType,
                    false,
                    featureForm.getFeatureName());
                methodInfoList.add(method);
            }
        }
        return methodInfoList;
    }
    
    @Override
    public OperResult<Integer, String> queryBatchDispatchProgress(DeviceForm deviceForm, FeatureForm featureForm,
        FrameForm frameForm)
    {
        return null;
    }
    
    @Override
    public OperResult<String, String> sendAction(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
        ActionInfo actionInfo, List<List<NodeContent>> rowKeysLstLst, List<List<NodeContent>> nodesList,
        List<NodeLabel> nodeLabels, DangerousOperInfo dangerourOperInfo, SecondAuthUserInfo userInfo)
    {
        long defaultCmdCode;
        
        // dangerous methods use their own default command code
        if (actionInfo.getIsDangerousOperation())
        {
            defaultCmdCode = 11544663L;
        }
        else
        {
            defaultCmdCode = 11544659L;
        }
        
        // The default chosen above is passed as the fallback to the fine-grained authority lookup,
        // which is keyed by feature name and method xpath.
        long cmdCode = getFineAuthorityInfoMgr().getCmdCode(featureForm.getFeatureName(),
            actionInfo.getActionXpath(),
            FineAuthorityOperationType.METHOD,
            defaultCmdCode);
        
        // The right check runs before any object is built or sent; the long code is cast to int,
        // and Integer.parseInt throws NumberFormatException if the device id is not numeric.
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(),
            deviceForm.getDeviceIp(),
            Integer.parseInt(deviceForm.getDevId()),
            (int)cmdCode,
            true);
        
        PrimaryDeviceHolder.setDeviceId(deviceForm.getDevId());
        
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        
        // In this class getMOs always returns one object built from the first node list; commitMo
        // would stay null only if an override returned an empty list.
        LightMO commitMo = null;
        List<LightMO> mos = getMOs(deviceForm, featureForm, frameForm, actionInfo, rowKeysLstLst, nodesList);
        if (!CommonUtil.isEmpty(mos))
        {
            commitMo = mos.get(0);
        }
        
        // From here on, the type lookup, verification, commit and logging use the domain-resolved
        // device form, while the right check above used the caller's form.
        MOType moType = moTypeInfoMgr.getMOType(domainDeviceForm, featureForm, frameForm);
        ComplexType methodComplexType = MethodUtil.getMethodType(actionInfo.getActionXpath(), moType);
        
        OperResult<String, String> operResult = new OperResult<String, String>();
        OperResult<DataTableModel, ErrorTypeInfo> verifyResult =
            new OperResult<DataTableModel, ErrorTypeInfo>();
        // Attribute values are verified into verifyResult first; its result type then decides
        // whether linkage is checked and whether the call stops below.
        getRequestDataFactory().verifyMOAttributeValue(verifyResult, commitMo);
        
        // linkage values are only checked when the attribute values passed
        if (OperResultType.OPER_OK == verifyResult.getResultType())
        {
            TableId tableId = getTableId(domainDeviceForm, featureForm, frameForm);
            requestDataFactory.verifyMOLinkageValue(verifyResult,
                domainDeviceForm,
                featureForm,
                commitMo,
                tableId,
                null);
        }
        
        // On failure only the first error's code is reported, paired with an XML-escaped
        // description of the method call; the failure is logged with the command code,
        // invalidSession is called on the current request, and nothing is committed.
        if (OperResultType.OPER_NOK == verifyResult.getResultType())
        {
            operResult.setResultType(OperResultType.OPER_NOK);
            
            String objectStr = Util.escapeXml(Util.getMethodOperObjectInfo(commitMo,
                methodComplexType.getXPath(),
                true));
            
            int errorCode = verifyResult.getErrors().get(0).getErrorCode();
            operResult.addError(errorCode, objectStr);
            operLoggerWritter.writeOperlogger(commitMo,
                methodComplexType.getXPath(),
                domainDeviceForm.getDeviceIp(),
                domainDeviceForm.getVrId(),
                domainDeviceForm.getType(),
                operResult.getResultType(),
                cmdCode,
                operResult.getErrors());
            
            HttpReqParaExceptionHandler.invalidSession(JSONRPCContextHolder.getHttpServletRequest(), null);
            
            return operResult;
        }
        
        // Second authentication runs only after verification has passed, and it is given a
        // one-element list holding the commit object.
        SecondAuthResultInfo resultInfo =
            getSecondAuthResult(domainDeviceForm,
                featureForm,
                actionInfo,
                dangerourOperInfo,
                userInfo,
                Arrays.asList(commitMo));
        processSecondAuthResult(domainDeviceForm,
            featureForm,
            methodComplexType,
            cmdCode,
            operResult,
            Arrays.asList(commitMo),
            resultInfo);
        // The check relies on processSecondAuthResult having set operResult's type; any result
        // other than OK returns before the commit.
        if (OperResultType.OPER_OK != operResult.getResultType())
        {
            return operResult;
        }
        
        // Commits the method call for this session; its result type becomes the overall result
        // whether it succeeded or not.
        OperResult<DataTableModel, ErrorTypeInfo> sendOperResult = commitExecutor.commit(JSONRPCContextHolder.getHttpSessionId(),
            domainDeviceForm,
            featureForm,
            commitMo);
        
        operResult.setResultType(sendOperResult.getResultType());
        
        // A device failure becomes a String-keyed error marked with source DEVICE; it keeps the
        // device's message and parameters, but only from the first error.
        if (OperResultType.OPER_OK != sendOperResult.getResultType())
        {
            String objectStr = Util.escapeXml(Util.getMethodOperObjectInfo(commitMo,
                methodComplexType.getXPath(),
                true));
            OperErrorInfo<ErrorTypeInfo> error = sendOperResult.getErrors().get(0);
            OperErrorInfo<String> errorInfo = new OperErrorInfo<String>(objectStr, error.getErrorCode());
            errorInfo.setSource(ErrorSource.DEVICE);
            errorInfo.setNeErrorMsg(error.getNeErrorMsg());
            errorInfo.setErrParas(error.getErrParas());
            operResult.addError(errorInfo);
        }
        
        // Runs for both success and device failure; it logs the raw commit errors together with
        // the second-authentication result.
        operLoggerWritter.writeOperlogger(commitMo,
            methodComplexType.getXPath(),
            domainDeviceForm.getDeviceIp(),
            domainDeviceForm.getVrId(),
            domainDeviceForm.getType(),
            operResult.getResultType(),
            cmdCode,
            sendOperResult.getErrors(),
            resultInfo);
        
        return operResult;
    }
    
    @Override
    public OperResult<List<String>, String> sendAction(DeviceForm deviceForm, FeatureForm featureForm,
        FrameForm frameForm, Map<String, String> mapRowXpath)
    {
        // Each map key is an attribute xpath whose value is allocated by a method; the whole map
        // is passed as the method values of every call built below.
        featureForm.setGuiType(GUIType.CREATE);
        PrimaryDeviceHolder.setDeviceIp(deviceForm.getDeviceIp());
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        MOType moType = moTypeInfoMgr.getMOType(domainDeviceForm, featureForm, frameForm);
        
        // Sized to the map, since each entry yields at most one object.
        List<LightMO> queryMos = new ArrayList<LightMO>(mapRowXpath.entrySet().size());
        
        for (Map.Entry<String, String> entryRow : mapRowXpath.entrySet())
        {
            String rowXpath = entryRow.getKey();
            
            // Each key must name an attribute of moType, because the result is used at once; its
            // auto-allocation method is looked up as a top-level path, so a method named allocId
            // becomes /allocId.
            AttributeType attribute = moType.getAttrType(rowXpath);
            String autoMethod = attribute.getAutoAllocMethod();
            
            // the attribute names the method that allocates its value automatically
            ComplexType methodComplexType = MethodUtil.getMethodType("/" + autoMethod, moType);
            LightMO commitMo = moXMLBuilder.createMO(moType);
            // Entries whose method is not found on the type are skipped, so queryMos can be
            // shorter than the map.
            if (null == methodComplexType)
            {
                continue;
            }
            commitMo.setMethodName(methodComplexType.getName());
            commitMo.setMethodInfoValues(MethodUtil.getMethodValues(mapRowXpath));
            
            queryMos.add(commitMo);
        }
        
        // All collected objects go to the device in one batch get; the result type and errors are
        // passed through unchanged.
        OperResult<List<LightMO>, String> operResult = getExecutor.batchCommitGet(JSONRPCContextHolder.getHttpSessionId(),
            domainDeviceForm,
            featureForm,
            queryMos);
        OperResult<List<String>, String> returnResult = new OperResult<List<String>, String>();
        returnResult.setResultType(operResult.getResultType());
        returnResult.setErrors(operResult.getErrors());
        
        List<String> lstResult = new ArrayList<String>();
        // Values are collected per returned object, then per key in the map's iteration order, and
        // keys that an object lacks add nothing; two objects with keys a and b give [a1, b1, a2,
        // b2].
        if (null != operResult.getReturnObj())
        {
            for (LightMO mo : operResult.getReturnObj())
            {
                for (Map.Entry<String, String> entryRow : mapRowXpath.entrySet())
                {
                    String rowXpath = entryRow.getKey();
                    String value = mo.getAttributeValue(rowXpath);
                    if (null != value)
                    {
                        lstResult.add(value);
                    }
                }
            }
        }
        // The list is set even when the batch failed or returned nothing, so the return object is
        // never null.
        returnResult.setReturnObj(lstResult);
        
        return returnResult;
    }
    
    @Override
    public List<LightMO> getMOs(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
        ActionInfo actionInfo, List<List<NodeContent>> rowKeysLstLst, List<List<NodeContent>> nodesList)
    {
        // Sets the create GUI type and the device IP before the type lookup; sendAction calls this
        // method before its own type lookup.
        featureForm.setGuiType(GUIType.CREATE);
        PrimaryDeviceHolder.setDeviceIp(deviceForm.getDeviceIp());
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        MOType moType = moTypeInfoMgr.getMOType(domainDeviceForm, featureForm, frameForm);
        
        ComplexType methodComplexType = MethodUtil.getMethodType(actionInfo.getActionXpath(), moType);
        LightMO commitMo = moXMLBuilder.createMO(moType);
        
        // The method must exist on the type, because its name is read here without a null check.
        commitMo.setMethodName(methodComplexType.getName());
        // Only actions that need an input GUI carry parameter values, taken from the first node
        // list; parameterless actions send just the method name.
        if (actionInfo.getHasActOperationGUI())
        {
            commitMo.setMethodInfoValues(MethodUtil.getMethodValues(nodesList.get(0), methodComplexType));
        }
        
        // Always a single-element list, and sendAction uses element 0.
        List<LightMO> mos = new ArrayList<LightMO>();
        mos.add(commitMo);
        return mos;
    }
    
    @Override
    protected void writeOperlogForSecondAuth(DeviceForm deviceForm, FeatureForm featureForm, Type methodComplexType,
        long cmdCode, OperResult<String, String> operResult, List<LightMO> commitMos,
        SecondAuthResultInfo resultInfo, int errorCode)
    {
        // Each object adds the same errorCode to operResult and writes a log with all errors
        // gathered so far; with two objects, the second log entry carries both errors.
        for (LightMO commitMo : commitMos)
        {
            String objectStr = Util.escapeXml(Util.getMethodOperObjectInfo(commitMo,
                methodComplexType.getXPath(),
                true));
            OperErrorInfo<String> errorInfo = new OperErrorInfo<String>(objectStr, errorCode);
            operResult.addError(errorInfo);
            operLoggerWritter.writeOperlogger(commitMo,
                methodComplexType.getXPath(),
                deviceForm.getDeviceIp(),
                deviceForm.getVrId(),
                deviceForm.getType(),
                operResult.getResultType(),
                cmdCode,
                operResult.getErrors(),
                resultInfo);
        }
    }
    
    /**
     * Injects the executor that the map-based sendAction needs for its batch get.
     */
    public void setGetExecutor(GetExecutor getExecutor)
    {
        this.getExecutor = getExecutor;
    }
}
