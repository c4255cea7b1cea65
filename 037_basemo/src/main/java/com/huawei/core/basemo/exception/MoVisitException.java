/*
 * Checked exception carrying a numeric error code and optional message; MOVisitMgr throws it for
 * an unregistered prefix.
 */
package com.huawei.core.basemo.exception;

import com.huawei.core.util.exception.NemgrException;

public class MoVisitException extends NemgrException {

    private static final long serialVersionUID = 1036876344161637617L;

    public MoVisitException(int errorCode) {
        super(errorCode);
    }

    public MoVisitException(int errorCode, String message) {
        super(errorCode, message);
    }

}
