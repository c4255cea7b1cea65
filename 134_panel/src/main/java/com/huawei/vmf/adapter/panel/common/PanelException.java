/*
 * Checked exception that carries either a single error code or a list of per-object device errors,
 * along with the source of the failure. The code constructors default to PANEL unless a source is
 * given, while the list constructor marks DEVICE and leaves the code null.
 */
package com.huawei.vmf.adapter.panel.common;

import java.util.List;

public class PanelException extends Exception 
{

    private static final long serialVersionUID = 2348000691032342363L;
    
    /**
     * Boxed so it can be null when built from device errors, in which case unboxing it throws
     * NullPointerException.
     */
    private Integer errorCode;
    
    private ErrorSource source;
    
    List<ErrorInfo<String>> deviceErrors;

    public PanelException(Integer errorCode) {
        this.errorCode = errorCode;
        this.source = ErrorSource.PANEL;
    }
    
    public PanelException(List<ErrorInfo<String>> deviceErrors) {
        this.deviceErrors = deviceErrors;
        this.source = ErrorSource.DEVICE;
    }
    
    public PanelException(Integer errorCode, ErrorSource source) {
        this.errorCode = errorCode;
        this.source = source;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public ErrorSource getSource() {
        return source;
    }

    public List<ErrorInfo<String>> getDeviceErrors() {
        return deviceErrors;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setSource(ErrorSource source) {
        this.source = source;
    }

    public void setDeviceErrors(List<ErrorInfo<String>> deviceErrors) {
        this.deviceErrors = deviceErrors;
    }

}
