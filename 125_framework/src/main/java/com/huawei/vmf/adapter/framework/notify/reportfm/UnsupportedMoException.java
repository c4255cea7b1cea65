/*
 * Signals an MO that cannot be reported; it passes 0 to VMFException and records its own class as
 * tracker info.
 */
package com.huawei.vmf.adapter.framework.notify.reportfm;

import com.huawei.vmf.adapter.common.exception.VMFException;

/**
 * 不支持上报的MO
 *
 */
public class UnsupportedMoException extends VMFException
{
    
    private static final long serialVersionUID = 4158231294401206443L;

    public UnsupportedMoException()
    {
        super(0);
        this.addTrackerInfo(UnsupportedMoException.class);
    }
}
