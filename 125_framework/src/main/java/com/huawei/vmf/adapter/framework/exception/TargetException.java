/*
 * Exception carrying a caller-supplied error code, optionally with detail text, and recording this
 * class as tracker info.
 */
package com.huawei.vmf.adapter.framework.exception;

import com.huawei.vmf.adapter.common.exception.VMFException;

public class TargetException extends VMFException{

    private static final long serialVersionUID = 4746657350800723322L;

    /**
     * constructor
     * @param errorCode int
     * @param detail detail message
     */
    public TargetException(int errorCode, String detail){
        // The detail form passes an explicit null cause to VMFException.
        super(errorCode, detail, null);
        super.addTrackerInfo(TargetException.class);
    }
    public TargetException(int errorCode){
        super(errorCode);
        super.addTrackerInfo(TargetException.class);

    }

}
