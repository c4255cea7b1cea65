/*
 * Base class for services that run actions from the GUI. Its collaborators are injected through
 * the setters, and it adds helpers for second authentication and tree-table cache keys. The
 * second-authentication helpers are meant to be called in order. First, getSecondAuthResult asks
 * secondAuthOperProcess whether the action needs a second check, runs that check if so, and packs
 * the outcome. Then processSecondAuthResult reads that outcome, marks the operation result as
 * failed where needed, and logs the failure through the subclass's writeOperlogForSecondAuth.
 * getTableId builds a TableId from the current HTTP session and the device, feature and frame
 * forms.
 */
package com.huawei.vmf.qat.service.business.view.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.qat.autogui.guiservice.ConfigTreeTableGuiService;
import com.huawei.vmf.qat.autogui.guiservice.TreeTableRowsData;
import com.huawei.vmf.qat.common.infomgr.FineAuthorityInfoMgr;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.service.business.view.ActionService;
import com.huawei.vmf.qat.service.domain.ActionInfo;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.NodeLabel;
import com.huawei.vmf.qat.service.domain.ViewType;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperInfo;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthCheckResultInfo;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthCheckResultType;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthResultInfo;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthUserInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.support.CommitExecutor;
import com.huawei.vmf.qat.service.support.MOTypeInfoMgr;
import com.huawei.vmf.qat.service.support.OperLoggerWritter;
import com.huawei.vmf.qat.service.support.RequestDataFactory;
import com.huawei.vmf.qat.service.support.VerificationInfoProvider;
import com.huawei.vmf.qat.service.support.dangerousoper.DangerousOperProvider;
import com.huawei.vmf.qat.service.support.secondauth.SecondAuthOperProcess;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.List;
import java.util.Map;

/**
 * 介绍GUI上执行操作的功能服务类
 * 
 */
public abstract class AbstractActionService implements ActionService {

    /** 请求消息的工厂类 */
    protected RequestDataFactory requestDataFactory;

    /** 类型信息的管理类 */
    protected MOTypeInfoMgr moTypeInfoMgr;

    /** 构造MO的XML的公共操作类 */
    protected MOXMLBuilder moXMLBuilder;

    /** 写操作日志的类 */
    protected OperLoggerWritter operLoggerWritter;

    /** 配置SUT请求的类 */
    protected CommitExecutor commitExecutor;

    /** 支持树表格的类 */
    protected ConfigTreeTableGuiService treeTableGuiService;

    protected VerificationInfoProvider verificationInfoProvider;

    protected DangerousOperProvider dangerousOperProvider;

    /**
     * Decides whether an action needs second authentication and runs the user access check.
     * getSecondAuthResult calls it directly, so it must be injected before that method runs.
     */
    protected SecondAuthOperProcess secondAuthOperProcess;

    /**
     * Private, unlike the other collaborators, so subclasses reach it only through
     * getFineAuthorityInfoMgr.
     */
    private FineAuthorityInfoMgr fineAuthorityInfoMgr;

    /**
     * {@inheritDoc}
     */
    @Override
    public List<ActionInfo> getActionInfos(
            DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm) {
        return null;
    }

    @Override
    public OperResult<TreeTableRowsData, Void> genActionTableDataInfos(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, ActionInfo actionInfo, List<List<NodeContent>> rowKeysLstLst,
            String[] valueColumnIds) {
        return null;
    }

    @Override
    public OperResult<String, String> sendAction(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            ActionInfo actionInfo, List<List<NodeContent>> rowKeysLstLst, List<List<NodeContent>> nodesList,
            List<NodeLabel> nodeLabels, DangerousOperInfo dangerourOperInfo, SecondAuthUserInfo userInfo) {
        return null;
    }

    @Override
    public OperResult<String, String> sendAction(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            Type actionType, ActionInfo actionInfo, List<List<NodeContent>> rowKeysLstLst,
            List<List<NodeContent>> nodesList, List<NodeLabel> nodeLabels, boolean isWriteLog,
            DangerousOperInfo dangerourOperInfo, SecondAuthUserInfo userInfo) {
        return null;
    }

    @Override
    public OperResult<String, String> sendAction(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            String beanName, List<List<NodeContent>> nodesList, String prochandle) {
        return null;
    }

    @Override
    public OperResult<List<String>, String> sendAction(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, Map<String, String> mapRowXpath) {
        return null;
    }

    @Override
    public List<LightMO> getMOs(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            ActionInfo actionInfo, List<List<NodeContent>> rowKeysLstLst, List<List<NodeContent>> nodesList) {
        return null;
    }

    /**
     * 获取二次验证结果
     * 
     * @param domainDeviceForm 设备信息
     * @param featureForm 功能信息
     * @param actionInfo
     *            action信息
     * @param dangerourOperInfo
     *            高危操作信息
     * @return 二次验证结果
     */
    protected SecondAuthResultInfo getSecondAuthResult(DeviceForm domainDeviceForm, FeatureForm featureForm,
            ActionInfo actionInfo, DangerousOperInfo dangerourOperInfo, SecondAuthUserInfo userInfo,
            List<LightMO> actionMOs) {
        // 是否需要进行二次验证相关的判断及执行结果值
        SecondAuthCheckResultInfo isNeedSecondAuthResult = secondAuthOperProcess
                .isNeedSecondAuthForAction(domainDeviceForm, featureForm, dangerourOperInfo, actionInfo, actionMOs);
        // 是否需要进行二次验证相关的判断
        SecondAuthCheckResultType isNeedSecondAuth = isNeedSecondAuthResult.getResultType();
        // 二次验证结果
        int checkResult = 0;
        // Both checkResult and errorCode stay 0 when no check is run, and processSecondAuthResult
        // reads a 0 check value as a pass.
        int errorCode = 0;
        // Only NEED, ERROR and PROHIBIT change the two values. Any other result type returns
        // zeros, so the action is not blocked.
        switch (isNeedSecondAuth) {
        // 需要二次验证
        case NEED:
        // ERROR falls through to the NEED branch, so a failed need-decision still forces the user
        // check instead of skipping it.
        case ERROR:
            // 执行
            checkResult = secondAuthOperProcess.checkAccess(JSONRPCContextHolder.getHeaderToken(), userInfo);
            // The error code is derived from the raw check value by ConfigFrameUtil, not returned
            // by the check itself.
            errorCode = ConfigFrameUtil.getCheckSecondAuthErrorCode(checkResult);
            break;
        // 禁止操作
        case PROHIBIT:
            // -1 makes the check value nonzero, so the result is never read as a pass. The error
            // code here comes from the need-decision, since no user check was run.
            checkResult = -1;
            errorCode = isNeedSecondAuthResult.getErrorCode();
            break;
        default:
        }
        // Carries the need type, user info, check value and error code that
        // processSecondAuthResult needs.
        return new SecondAuthResultInfo(isNeedSecondAuth, userInfo, checkResult, errorCode);
    }

    /**
     * 二次验证失败时的结果设定
     * 
     * @param domainDeviceForm 设备信息
     * @param featureForm 功能信息
     * @param actionType
     *            actionType信息
     * @param operResult
     *            操作结果
     * @param resultInfo
     *            验证结果信息
     */
    protected void processSecondAuthResult(DeviceForm domainDeviceForm, FeatureForm featureForm, Type actionType,
            long cmdCode, OperResult<String, String> operResult, List<LightMO> actionMOs,
            SecondAuthResultInfo resultInfo) {
        // Only the need type stored by getSecondAuthResult is read, so both methods must see the
        // same SecondAuthResultInfo.
        SecondAuthCheckResultType isNeedSecondAuth = resultInfo.getIsNeedSecondAuth();
        switch (isNeedSecondAuth) {
        // 需要二次验证的场合
        case NEED:
        case ERROR:
            // 认证失败时
            if (0 == resultInfo.getCheckResultValue()) {
                break;
            }
            // The result is marked failed before logging, so writeOperlogForSecondAuth sees the
            // failed result type.
            operResult.setResultType(OperResultType.OPER_NOK_SECONDAUTH);
            writeOperlogForSecondAuth(domainDeviceForm, featureForm, actionType, cmdCode, operResult, actionMOs,
                    resultInfo, resultInfo.getErrorCode());
            break;
        case PROHIBIT:
            // A prohibited action gets its own result type, so callers can tell "not allowed at
            // all" apart from "check failed".
            operResult.setResultType(OperResultType.OPER_NOK_SECONDAUTH_STOP);
            writeOperlogForSecondAuth(domainDeviceForm, featureForm, actionType, cmdCode, operResult, actionMOs,
                    resultInfo, resultInfo.getErrorCode());
            break;
        // Other need types leave operResult as it is, and nothing is logged.
        default:
        }
    }

    /**
     * Subclasses write the operation log here. The two calls above pass resultInfo.getErrorCode()
     * as errorCode, so the argument matches the value already inside resultInfo.
     */
    protected abstract void writeOperlogForSecondAuth(DeviceForm domainDeviceForm, FeatureForm featureForm,
            Type actionType, long cmdCode, OperResult<String, String> operResult, List<LightMO> actionMOs,
            SecondAuthResultInfo resultInfo, int errorCode);

    /**
     * 获取树表格ID
     * 
     * @param deviceForm
     *            设备信息
     * @param featureForm
     *            功能信息
     * @param frameForm
     *            框架信息
     * @return TableId
     */
    protected TableId getTableId(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm) {
        // Integer.parseInt throws NumberFormatException if the device id is not a decimal integer.
        // The two null arguments fill positional slots of the TableId constructor, so the argument
        // order must follow that constructor exactly.
        return new TableId(JSONRPCContextHolder.getHttpSessionId(), deviceForm.getOfficeName(),
                deviceForm.getDeviceIp(), Integer.valueOf(Integer.parseInt(deviceForm.getDevId())),
                deviceForm.getVrId(), featureForm.getFeatureName(), frameForm.isWorkspace(),
                String.valueOf(deviceForm.getType()), featureForm.getXpath(), null, null,
                featureForm.getKeyrefXpath(), featureForm.getTabId(), ViewType.valueOf(deviceForm.getViewType()),
                deviceForm.getE2eViewId(), featureForm.getSourceAttrXpathList());
    }

    /**
     * @param commitExecutor
     *            the commitExecutor to set
     */
    public void setCommitExecutor(CommitExecutor commitExecutor) {
        // Setters are the only injection points for these collaborators, and none of them checks
        // its argument for null.
        this.commitExecutor = commitExecutor;
    }

    /**
     * @param dangerousOperProvider
     *            the DangerousOperProvider to set
     */
    public void setDangerousOperProvider(DangerousOperProvider dangerousOperProvider) {
        this.dangerousOperProvider = dangerousOperProvider;
    }

    /**
     * @param moTypeInfoMgr
     *            the moTypeInfoMgr to set
     */
    public void setMoTypeInfoMgr(MOTypeInfoMgr moTypeInfoMgr) {
        this.moTypeInfoMgr = moTypeInfoMgr;
    }

    /**
     * @param moXMLBuilder
     *            the moXMLBuilder to set
     */
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        this.moXMLBuilder = moXMLBuilder;
    }

    /**
     * @param operLoggerWritter
     *            the operLoggerWritter to set
     */
    public void setOperLoggerWritter(OperLoggerWritter operLoggerWritter) {
        this.operLoggerWritter = operLoggerWritter;
    }

    /**
     * @param requestDataFactory
     *            the requestDataFactory to set
     */
    public void setRequestDataFactory(RequestDataFactory requestDataFactory) {
        this.requestDataFactory = requestDataFactory;
    }

    /**
     * @param treeTableGuiService
     *            the treeTableGuiService to set
     */
    public void setTreeTableGuiService(ConfigTreeTableGuiService treeTableGuiService) {
        this.treeTableGuiService = treeTableGuiService;
    }

    public void setVerificationInfoProvider(VerificationInfoProvider verificationInfoProvider) {
        this.verificationInfoProvider = verificationInfoProvider;
    }

    /**
     * @param secondAuthOperProcess
     *            the secondAuthOperProcess to set
     */
    public void setSecondAuthOperProcess(SecondAuthOperProcess secondAuthOperProcess) {
        this.secondAuthOperProcess = secondAuthOperProcess;
    }

    /**
     * @param fineAuthorityInfoMgr
     *            the fineAuthorityInfoMgr to set
     */
    public void setFineAuthorityInfoMgr(FineAuthorityInfoMgr fineAuthorityInfoMgr) {
        this.fineAuthorityInfoMgr = fineAuthorityInfoMgr;
    }

    /**
     * Exposes the request factory to subclasses and other classes that build request MOs from it.
     */
    public RequestDataFactory getRequestDataFactory() {
        return requestDataFactory;
    }

    /**
     * @return the fineAuthorityInfoMgr
     */
    public FineAuthorityInfoMgr getFineAuthorityInfoMgr() {
        return fineAuthorityInfoMgr;
    }
}
