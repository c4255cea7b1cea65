/*
 * Writes an operation-log record for each managed object touched by a command, in one of two
 * formats. Each writeOperlogger overload funnels into the list-plus-second-auth variant. That
 * variant builds the second-auth log text once, then asks the extension-point registry for an
 * IVMTLoggerWriter. When one is registered, every object is written as a key/value map through it;
 * otherwise each is written as a text line through the injected OperLogger. Both writers choose
 * message content by OperResultType and read only the first error of the list, and the two
 * collaborators set through setters must be in place before the path that uses them runs.
 */
package com.huawei.vmf.qat.service.support.impl;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.extendpoint.qat.IVMTLoggerWriter;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.qat.common.MessageUtil;
import com.huawei.vmf.qat.common.ResConstants;
import com.huawei.vmf.qat.common.domain.fineauthority.FineAuthorityInfo;
import com.huawei.vmf.qat.common.domain.fineauthority.FineAuthorityOperationType;
import com.huawei.vmf.qat.common.infomgr.FineAuthorityInfoMgr;
import com.huawei.vmf.qat.common.log.OperLogType;
import com.huawei.vmf.qat.common.log.OperLogger;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthResultInfo;
import com.huawei.vmf.qat.service.domain.enumeration.LRVRType;
import com.huawei.vmf.qat.service.support.OperLoggerWritter;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.service.util.Util;
import com.huawei.vmf.qat.service.util.VMTLogUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

public class OperLoggerWritterImpl implements OperLoggerWritter
{

    /**
     * Message key for the device-error label, used by the failure texts of both formats.
     */
    private static final String ERR_INFO = "log.deverrorinfo";

    /**
     * Text-log sink used only when no IVMTLoggerWriter is registered; it is injected through
     * setOperlogger.
     */
    private OperLogger operlogger;
    
    /**
     * Source of per-schema entries mapping command codes to operation types, read by
     * getOperTypeName on the map-based path only.
     */
    private FineAuthorityInfoMgr fineAuthorityInfoMgr;

    @Override
    public OperLogger getOperlogger()
    {
        return operlogger;
    }

    @Override
    public void writeOperlogger(LightMO mo, String xpathStr, String optmodel, String vrId, LRVRType mtype,
            OperResultType resultType, long cmdCode, List<? extends OperErrorInfo<?>> erros)
    {
        // Delegates with a null second-auth result, so the chosen writer receives whatever text
        // getSecondAuthLog yields for null.
        writeOperlogger(mo, xpathStr, optmodel, vrId, mtype, resultType, cmdCode, erros, null);
    }

    @Override
    public void writeOperlogger(List<LightMO> mos, String xpathStr, String optmodel, String vrId, LRVRType mtype,
            OperResultType resultType, long cmdCode, List<? extends OperErrorInfo<?>> erros)
    {
        writeOperlogger(mos, xpathStr, optmodel, vrId, mtype, resultType, cmdCode, erros, null);
    }

    @Override
    public void writeOperlogger(LightMO mo, String xpathStr, String optmodel, String vrId, LRVRType mtype,
            OperResultType resultType, long cmdCode, List<? extends OperErrorInfo<?>> erros,
            SecondAuthResultInfo secondAuthResultInfo)
    {
        // Wraps the single object in a one-element list so both formats share the same per-object
        // loop.
        List<LightMO> mos = new ArrayList<LightMO>();
        mos.add(mo);
        writeOperlogger(mos, xpathStr, optmodel, vrId, mtype, resultType, cmdCode, erros, secondAuthResultInfo);
    }

    @Override
    public void writeOperlogger(List<LightMO> mos, String xpathStr, String optmodel, String vrId, LRVRType mtype,
            OperResultType resultType, long cmdCode, List<? extends OperErrorInfo<?>> erros,
            SecondAuthResultInfo secondAuthResultInfo)
    {
        // Computed once before choosing a format, so every object in the list carries the same
        // second-auth text.
        String checkResultLog = ConfigFrameUtil.getSecondAuthLog(secondAuthResultInfo);

        // The registered extension decides the format: if one is present the map-based log is
        // written, and if none is found the text log is written.
        IVMTLoggerWriter vmtLog = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(
                IVMTLoggerWriter.class);
        if (vmtLog != null)
        {
            // The language is fixed here, so every message and label on the map-based path is
            // resolved for en_US.
            String lang = "en_US";
            writeVMTOperlogger(
                    mos,
                    xpathStr,
                    optmodel,
                    vrId,
                    mtype,
                    resultType,
                    cmdCode,
                    erros,
                    secondAuthResultInfo,
                    checkResultLog,
                    lang,
                    vmtLog);
        }
        else
        {
            // The text format receives only the precomputed second-auth text, not the result
            // object itself.
            writeVMFOperlogger(mos, xpathStr, optmodel, vrId, mtype, resultType, cmdCode, erros, checkResultLog);
        }
    }

    /**
     * The vmf of the log format
     */
    private void writeVMFOperlogger(List<LightMO> mos, String xpathStr, String optmodel, String vrId, LRVRType mtype,
            OperResultType resultType, long cmdCode, List<? extends OperErrorInfo<?>> erros, String checkResultLog)
    {
        // Writes one log record per object; an empty list writes nothing.
        for (LightMO mo : mos)
        {
            StringBuilder logInfo = new StringBuilder();
            // A null device id is passed on as a null string into the description.
            Integer devIdNum = PrimaryDeviceHolder.getDeviceId();
            String devid = devIdNum == null ? null : devIdNum.toString();

            if (OperResultType.OPER_OK == resultType)
            {
                logInfo.append(Util.getDescripInfo(devid, mo, xpathStr, vrId, optmodel, mtype));
                logInfo.append(System.lineSeparator()).append(checkResultLog);
                // Success records pass 0 as the final log argument, while most failure records
                // below pass 1107525652.
                this.operlogger.log(cmdCode, "VMT", OperLogType.SUCCESS, logInfo.toString(), 0);
            }
            else if (OperResultType.OPER_NOK_SECONDAUTH == resultType
                    || OperResultType.OPER_NOK_SECONDAUTH_STOP == resultType)
            {
                // Error message for setting second certification
                logInfo.append(MessageUtil.getI18NMsg("secondAuthResult_errorinfo"));
                logInfo.append(MessageUtil.getI18NError(1107525827));
                // A fixed CRLF is used rather than the platform separator used elsewhere, which
                // puts the description on its own line after the error texts.
                logInfo.append("\r\n");
                logInfo.append(Util.getDescripInfo(devid, mo, xpathStr, vrId, optmodel, mtype));
                logInfo.append(System.lineSeparator()).append(checkResultLog);
                // Unlike the other failures, the second-auth failure passes 0 as the final
                // argument.
                this.operlogger.log(cmdCode, "VMT", OperLogType.FAIL, logInfo.toString(), 0);
            }
            else if (OperResultType.OPER_OK_QUERY_NODATA == resultType)
            {
              
                logInfo.append(Util.getDescripInfo(devid, mo, xpathStr, vrId, optmodel, mtype));
                
                // The query-no-data case appends only the localized text for the first error code
                // after a semicolon, and it appends no second-auth text.
                if (!CommonUtil.isEmpty(erros))
                {
                    logInfo.append(ResConstants.SEMICOLON);
                    logInfo.append(MessageUtil.getI18NMsg(ERR_INFO));
                    logInfo.append(MessageUtil.getI18NError(erros.get(0).getErrorCode()));
                }
                this.operlogger.log(cmdCode, "VMT", OperLogType.FAIL, logInfo.toString(),
                        1107525652);
            }
            else
            {
                // Generic failure: the description comes first, then the first error's device
                // message and its code on separate lines, then the second-auth text.
                logInfo.append(Util.getDescripInfo(devid, mo, xpathStr, vrId, optmodel, mtype));
                if (!CommonUtil.isEmpty(erros))
                {
                    logInfo.append(System.lineSeparator());
                    logInfo.append(MessageUtil.getI18NMsg(ERR_INFO));
                    logInfo.append(erros.get(0).getNeErrorMsg()).append(System.lineSeparator());
                    logInfo.append(MessageUtil.getI18NMsg("log.deverrorcode"));
                    // This error code is shown as the "table.null_d" message instead of its number
                    if (1107525809 == erros.get(0).getErrorCode())
                    {
                        logInfo.append(MessageUtil.getI18NMsg("table.null_d"));
                    }
                    else
                    {
                        logInfo.append(erros.get(0).getErrorCode());
                    }
                }
                logInfo.append(System.lineSeparator()).append(checkResultLog);
                this.operlogger.log(cmdCode, "VMT", OperLogType.FAIL, logInfo.toString(),
                        1107525652);
            }
        }
    }

    /**
     * vmt of the log format
     */
    private void writeVMTOperlogger(List<LightMO> mos, String xpathStr, String optmodel, String vrId, LRVRType mtype,
            OperResultType resultType, long cmdCode, List<? extends OperErrorInfo<?>> erros,
            SecondAuthResultInfo secondAuthResultInfo, String checkResultLog, String lang, IVMTLoggerWriter vmtLog)
    {
        // Uses the same per-object branching as the text format, but the pieces are joined without
        // line separators and the result becomes the operMsg entry of a field map.
        for (LightMO mo : mos)
        {
            StringBuilder logInfo = new StringBuilder();
            if (OperResultType.OPER_OK == resultType)
            {
                logInfo.append(VMTLogUtil.getDescripInfo(mo, xpathStr, vrId, optmodel, mtype, lang));
                // Appended directly with no separator, unlike the text format.
                logInfo.append(checkResultLog);
            }
            else if (OperResultType.OPER_NOK_SECONDAUTH == resultType
                    || OperResultType.OPER_NOK_SECONDAUTH_STOP == resultType)
            {
                // Error message for setting second certification
                logInfo.append(MessageUtil.getI18NMsg("secondAuthResult_errorinfo", lang));
                logInfo.append(MessageUtil.getI18NError(1107525827));
                logInfo.append("\r\n");

                logInfo.append(VMTLogUtil.getDescripInfo(mo, xpathStr, vrId, optmodel, mtype, lang));
                logInfo.append(checkResultLog);
            }
            else if (OperResultType.OPER_OK_QUERY_NODATA == resultType)
            {
                logInfo.append(VMTLogUtil.getDescripInfo(mo, xpathStr, vrId, optmodel, mtype, lang));
                if (!CommonUtil.isEmpty(erros))
                {
                    logInfo.append(ResConstants.SEMICOLON);
                    logInfo.append(MessageUtil.getI18NMsg(ERR_INFO, lang));
                    logInfo.append(MessageUtil.getI18NError(erros.get(0).getErrorCode()));
                }
            }
            else
            {
                logInfo.append(VMTLogUtil.getDescripInfo(mo, xpathStr, vrId, optmodel, mtype, lang));
                if (!CommonUtil.isEmpty(erros))
                {
                    // Here the error parts follow a semicolon instead of line breaks.
                    logInfo.append(ResConstants.SEMICOLON);
                    logInfo.append(MessageUtil.getI18NMsg(ERR_INFO, lang));
                    logInfo.append(erros.get(0).getNeErrorMsg()); // error detail
                    logInfo.append(MessageUtil.getI18NMsg("log.deverrorcode", lang));
                    if (1107525809 == erros.get(0).getErrorCode())
                    {
                        logInfo.append(MessageUtil.getI18NMsg("table.null_d", lang));
                    }
                    else
                    {
                        logInfo.append(erros.get(0).getErrorCode());
                    }
                }
                logInfo.append(checkResultLog);
            }

            // A fresh map is built per object; the keys filled below are the fields the extension
            // writer receives.
            Map<String, String> mapLog = new HashMap<String, String>();
            // The session id is the value of the CSESSIONID cookie on the last request held by
            // SessionDataHolder.
            mapLog.put("csessionId", getCredentialIdInHttpHeaders(SessionDataHolder.getLastRequest()));
            mapLog.put("time", formatLogDate(new Date()));
            mapLog.put("level", MessageUtil.getI18NMsg("log.operLevel_general", lang));
            // The object name is derived from the schema id and xpath, and it is reused in
            // operName.
            String operationObj = VMTLogUtil.getObjetStr(mo.getMOType().getSchema().getSchemaId(), xpathStr, lang);
            mapLog.put("operationObj", operationObj);

            // A configured type wins, but three fixed command codes also select a branch, checked
            // in create, modify, delete order. For example, cmdCode 11544602 with no matching
            // configuration gets a null type and still reaches the delete branch.
            FineAuthorityOperationType operType = getOperTypeName(mo, cmdCode);
            if (FineAuthorityOperationType.CREATE.equals(operType) || 11544599L == cmdCode)
            {
                mapLog.put("operType", MessageUtil.getI18NMsg("log.operType_create", lang));
                mapLog.put("level", MessageUtil.getI18NMsg("log.operLevel_general", lang));
                mapLog.put("operName", "Create " + operationObj);
            }
            else if (FineAuthorityOperationType.MODIFY.equals(operType) || 11544600L == cmdCode)
            {
                mapLog.put("operType", MessageUtil.getI18NMsg("log.operType_update", lang));
                mapLog.put("level", MessageUtil.getI18NMsg("log.operLevel_general", lang));
                mapLog.put("operName", "Modify " + operationObj);
            }
            else if (FineAuthorityOperationType.DELETE.equals(operType) || 11544602L == cmdCode)
            {
                mapLog.put("operType", MessageUtil.getI18NMsg("log.operType_delete", lang));
                // Delete is the only branch that sets the danger level itself.
                mapLog.put("level", MessageUtil.getI18NMsg("log.operLevel_danger", lang));
                mapLog.put("operName", "Delete " + operationObj);
            }
            else
            {
                mapLog.put("operType", MessageUtil.getI18NMsg("log.operType_other", lang));
                mapLog.put("level", MessageUtil.getI18NMsg("log.operLevel_general", lang));
                mapLog.put("operName", "Other Operation");
            }

            // Overrides any level set above: a second-auth result with non-blank text raises the
            // record to danger, even for create or modify.
            if (secondAuthResultInfo != null && StringUtils.isNotBlank(checkResultLog))
            {
                mapLog.put("level", MessageUtil.getI18NMsg("log.operLevel_danger", lang));
            }

            mapLog.put("operMsg", logInfo.toString());
            // Only OPER_OK and OPER_POK are recorded as success or partial success; every other
            // type, including query-no-data, is recorded as failed.
            if (OperResultType.OPER_OK == resultType)
            {
                mapLog.put("operResult", "success");
            }
            else if (OperResultType.OPER_POK == resultType)
            {
                mapLog.put("operResult", "incompletesuccess");
            }
            else
            {
                mapLog.put("operResult", "failed");
            }
            
            // The session's device info is preferred. If its id is blank, the primary device id is
            // used instead, and a null id becomes the string "null" through concatenation.
            String devid = SessionDataHolder.getDeviceInfo() != null ? SessionDataHolder.getDeviceInfo().getDevID()
                    : null;
            devid = StringUtils.isNotBlank(devid) ? devid : PrimaryDeviceHolder.getDeviceId() + "";
            vmtLog.writeLog(devid, mapLog);
        }

    }

    private String formatLogDate(Date date)
    {
        // A new formatter is created per call because SimpleDateFormat instances are not
        // thread-safe; the output uses the JVM's default time zone.
        SimpleDateFormat sm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sm.format(date);
    }

    private String getCredentialIdInHttpHeaders(HttpServletRequest request)
    {
        // Returns the value of the first cookie named CSESSIONID, or null when the request has no
        // cookies or none of them matches.
        Cookie[] cookies = request.getCookies();
        if (null != cookies)
            for (Cookie cookie : cookies)
            {
                if (cookie.getName().equals("CSESSIONID"))
                    return cookie.getValue();
            }
        return null;
    }

    /**
     * Resolve the operation type configured for the command code
     */
    private FineAuthorityOperationType getOperTypeName(LightMO mo, long cmdCode)
    {
        // Looks up entries by the schema id's name and returns the operation type of the first
        // entry whose command code equals cmdCode. Null is returned when none matches, which sends
        // the caller to the fixed-code checks or the "other" branch.
        List<FineAuthorityInfo> fineAuthorityInfos = this.fineAuthorityInfoMgr.getFineAuthorityInfos(mo.getMOType()
                .getSchema().getSchemaId().getName());
        for (FineAuthorityInfo fineAuthorityInfo : fineAuthorityInfos)
        {
            if (fineAuthorityInfo.getCmdCode() == cmdCode)
            {
                return fineAuthorityInfo.getOperationType();
            }
        }
        return null;
    }

    public void setOperlogger(OperLogger operlogger)
    {
        this.operlogger = operlogger;
    }

    
    public void setFineAuthorityInfoMgr(FineAuthorityInfoMgr fineAuthorityInfoMgr)
    {
        this.fineAuthorityInfoMgr = fineAuthorityInfoMgr;
    }
    
    public FineAuthorityInfoMgr getFineAuthorityInfoMgr()
    {
        return this.fineAuthorityInfoMgr;
    }

}
