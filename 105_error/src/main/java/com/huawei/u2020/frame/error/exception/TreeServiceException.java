/*
 * Carries a service failure together with diagnostic context. Construction records the application
 * name from the deployment environment and a trace ID from the current context. The other fields
 * stay unset until their setters are called. The exception type starts as the name of the
 * EXCEPTION constant, and the formatted flag starts false. A list of sub-operation exceptions can
 * be attached, so one failure can hold the failures beneath it.
 */
package com.huawei.u2020.frame.error.exception;

import com.huawei.boff.error.BoffExceptionType;
import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.u2020.frame.error.util.TalcUtil;

import java.util.List;
import java.util.Map;

public class TreeServiceException extends ServiceException {

    private static final long serialVersionUID = 775276140205441399L;

    private String exceptionType = BoffExceptionType.EXCEPTION.name();

    private boolean formated = false;

    private Map<String, Object> extendInfos;

    private String svcName;

    private long traceID;

    private String helpid;

    private List<ServiceException> subopExceptionList;

    public TreeServiceException(String id, String msg, Throwable throwable) {
        super(id, msg, throwable);
        // init runs after the parent constructor, so the name and trace ID reflect the environment
        // and context that built the exception, not those of code that later reads it.
        init();
    }

    private void init() {
        svcName = DefaultEnvUtil.getAppName();
        traceID = TalcUtil.getTraceIDFromContext();
    }

    public String getExceptionType() {
        return exceptionType;
    }

    public boolean isFormated() {
        return formated;
    }

    public Map<String, Object> getExtendInfos() {
        return extendInfos;
    }

    public String getSvcName() {
        return svcName;
    }

    public long getTraceID() {
        return traceID;
    }

    public String getHelpid() {
        return helpid;
    }

    public List<ServiceException> getSubopExceptionList() {
        return subopExceptionList;
    }

    public void setExceptionType(String exceptionType) {
        this.exceptionType = exceptionType;
    }

    public void setFormated(boolean formated) {
        this.formated = formated;
    }

    public void setExtendInfos(Map<String, Object> extendInfos) {
        this.extendInfos = extendInfos;
    }

    public void setSvcName(String svcName) {
        this.svcName = svcName;
    }

    public void setHelpid(String helpid) {
        this.helpid = helpid;
    }

    public void setSubopExceptionList(List<ServiceException> subopExceptionList) {
        this.subopExceptionList = subopExceptionList;
    }

}
