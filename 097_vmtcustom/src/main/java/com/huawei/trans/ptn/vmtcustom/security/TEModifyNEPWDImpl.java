/*
 * Changes a device user's password by sending a changeMyPassword action against the
 * /aaa/lam/users/user schema node. modifyNEPWD first has constructLightMO build one action MO that
 * carries the current and new passwords, then resolves the same action type again, because the
 * send call needs it. It then marks the request as LR domain, records the target device in
 * PrimaryDeviceHolder and passes everything to the action service. The collaborators come in
 * through setters and must be in place before modifyNEPWD runs.
 */
package com.huawei.trans.ptn.vmtcustom.security;

import com.huawei.trans.ptn.vmtcustom.inf.TEModifyNEPWDInf;
import com.huawei.vmf.common.schemaprocessor.infomodel.ActionType;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainLayerType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.log.RunLogger;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.enumeration.LRVRType;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.CommitExecutor;
import com.huawei.vmf.qat.service.support.GetExecutor;
import com.huawei.vmf.qat.service.support.OperLoggerWritter;
import com.huawei.vmf.qat.service.support.netconfaction.NetconfActionService;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * schemaInfoMgr, moXMLBuilder and netconfActionService are dereferenced directly by the password
 * change, so the matching setters must have been called first.
 */
public class TEModifyNEPWDImpl implements TEModifyNEPWDInf{
    private static final Logger LOGGER = RunLogger.getRunLogger();

    protected OperLoggerWritter operLoggerWritter;

    private GetExecutor getExecutor;

    private CommitExecutor setExecutor;

    private NetconfActionService netconfActionService;

    /**
     * Passed to every schema lookup below, so both resolutions of the user MO type see the same
     * view of the schema.
     */
    private GUIType guiType;

    private MOXMLBuilder moXMLBuilder;

    private SchemaInfoMgr schemaInfoMgr;

    protected OperLoggerWritter getOperLoggerWritter()
    {
        return operLoggerWritter;
    }



    /**
     * Returns OPER_NOK with no error entries when the action MO cannot be built or the action type
     * is missing; otherwise it returns the action service's result unchanged, success or failure.
     */
    @Override
    public OperResult<String, String> modifyNEPWD(DeviceForm deviceForm, TENELoginInfo neLoginInfo) {
        List<LightMO> userMOList = null;
        try
        {
            // constructLightMO throws when either the user MO type or its changeMyPassword action
            // cannot be found, and that is turned into a plain OPER_NOK result here.
            userMOList = constructLightMO(deviceForm, neLoginInfo);
        }
        catch (QatOperException e)
        {
            LOGGER.error("construct UserMO error. deviceForm=" + deviceForm, e);
            OperResult<String, String> tmpOperResult = new OperResult<String, String>();
            tmpOperResult.setResultType(OperResultType.OPER_NOK);
            return tmpOperResult;
        }

        // Fixed command code handed to sendActionXmlCmd along with the action.
        final long cmdCode = 11544659L;

        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, "aaa");
        String xpath = "/aaa/lam/users/user";
        MOType userMoType =
            schemaInfoMgr.getMOType(schemaId,
                new DevInstanceLayerInfo(deviceForm, DomainLayerType.LR),
                xpath,
                this.guiType);
        // Resolved a second time because constructLightMO returns only the built MO, while
        // sendActionXmlCmd also needs the action type itself.
        Type actionType = userMoType.getAction("/aaa/changeMyPassword", ActionType.ACTION);
        if(null==actionType)
        {
            LOGGER.error("construct UserMO error. deviceForm=" + deviceForm);
            OperResult<String, String> tmpOperResult = new OperResult<String, String>();
            tmpOperResult.setResultType(OperResultType.OPER_NOK);
            return tmpOperResult;
        }
        // The feature form is set to the LR domain, and the caller's deviceForm is changed in
        // place to type LR, so the caller sees that change after the call.
        com.huawei.vmf.qat.service.domain.feature.FeatureForm featureForm = new com.huawei.vmf.qat.service.domain.feature.FeatureForm();
        featureForm.setDomain(DomainLayerType.LR);
        deviceForm.setType(LRVRType.LR);

        // The device ID is stored as text, for example 42 becomes "42" and the default -1 becomes
        // "-1", and both values are set before the send.
        PrimaryDeviceHolder.setDeviceIp(neLoginInfo.getDevIP());
        PrimaryDeviceHolder.setDeviceId(String.valueOf(neLoginInfo.getDevID()));
        // Only the first MO is sent; constructLightMO always returns a list holding exactly one.
        OperResult<String, String> operResult =
            netconfActionService.sendActionXmlCmd(JSONRPCContextHolder.getBrowserId(),
                deviceForm,
                featureForm,
                userMOList.get(0),
                actionType,
                cmdCode,
                false);
        // On any result other than OPER_OK, the exception is built only to log the first error's
        // code; it is not thrown, so the failing result still goes back to the caller.
        if (!operResult.getResultType().equals(OperResultType.OPER_OK)) {
            QatOperException ExInfo = new QatOperException(operResult.getErrors().get(0).getErrorCode(),
                "Modify Device userpwd error.");
            LOGGER.error("Modify Device userpwd. errorcode=" + ExInfo.getErrorCode(), ExInfo);
        }

        return operResult;
    }

    /**
     * Resolves the user MO type, gets its changeMyPassword action, creates an MO from that action
     * and fills in the old and new password attributes. It returns them as a one-element list.
     */
    private List<LightMO> constructLightMO(DeviceForm deviceForm, TENELoginInfo neLoginInfo)
        throws QatOperException
    {
        List<LightMO> actionMOList = new ArrayList<LightMO>();
        SchemaId schemaId =
            ConfigFrameUtil.genSchemaId(deviceForm,
                "/aaa");;
        String xpath = "/aaa/lam/users/user";
        MOType userMoType =
                schemaInfoMgr.getMOType(schemaId,
                    new DevInstanceLayerInfo(deviceForm, DomainLayerType.LR),
                    xpath,
                    this.guiType);
        if (null == userMoType)
        {
            throw new QatOperException("userMoType is null.");
        }

        Type actionType = userMoType.getAction("/aaa/changeMyPassword", ActionType.ACTION);
        if(null == actionType){
            throw new QatOperException("userpwdModifyActionMoType is null.");
        }
        LightMO actionMO = moXMLBuilder.createMO(actionType);
        String oldPWDXpath = "/aaa/changeMyPassword/oldPassword";
        // The current password comes from the login info's devUserPwd and becomes oldPassword;
        // newPwd becomes newPassword.
        actionMO.setAttributeValue(oldPWDXpath, neLoginInfo.getDevUserPWD());
        String newPWDXpath = "/aaa/changeMyPassword/newPassword";
        actionMO.setAttributeValue(newPWDXpath, neLoginInfo.getNewPWD());
        // Marks the MO as an action operation rather than a configuration edit.
        actionMO.setPropertyValue("operation", "action");
        actionMOList.add(actionMO);
        return actionMOList;
    }

    /**
     * Injection points for the collaborators; the getters further down return the same references.
     */
    public void setOperLoggerWritter(OperLoggerWritter operLoggerWritter) {
        this.operLoggerWritter = operLoggerWritter;
    }

    public void setGetExecutor(GetExecutor getExecutor) {
        this.getExecutor = getExecutor;
    }

    public void setSetExecutor(CommitExecutor setExecutor) {
        this.setExecutor = setExecutor;
    }

    public void setNetconfActionService(NetconfActionService netconfActionService) {
        this.netconfActionService = netconfActionService;
    }

    public void setGuiType(GUIType guiType) {
        this.guiType = guiType;
    }

    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        this.moXMLBuilder = moXMLBuilder;
    }

    public void setSchemaInfoMgr(SchemaInfoMgr schemaInfoMgr) {
        this.schemaInfoMgr = schemaInfoMgr;
    }

    public GetExecutor getGetExecutor() {
        return getExecutor;
    }

    public CommitExecutor getSetExecutor() {
        return setExecutor;
    }

    public NetconfActionService getNetconfActionService() {
        return netconfActionService;
    }

    public GUIType getGuiType() {
        return guiType;
    }

    public MOXMLBuilder getMoXMLBuilder() {
        return moXMLBuilder;
    }

    public SchemaInfoMgr getSchemaInfoMgr() {
        return schemaInfoMgr;
    }
}
