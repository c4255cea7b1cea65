/*
 * Converts between integer send-status codes and these constants: each constant keeps its code,
 * and get maps a code back by a linear scan of values().
 */
package com.huawei.commextend.impl.reliableevent.sender.enums;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum Dispatch {
    /**
     * 0TH
     * sended succeed
     */
    SUCCEED(0),

    /**
     * 1TH
     * send failed
     */
    FAILED(1),

    /**
     * 2TH
     * socket is closed
     */
    CLOSED(2),

    UNKNOWN(-1);

    private static Logger logger = LoggerFactory
            .getLogger(Dispatch.class);

    private int status = -1;


    public int status() {
        return status;
    }

    public boolean is(int status) {
        return (this.status == status);
    }

    /**
     * Codes are distinct, so at most one constant matches; get(-1) returns UNKNOWN through the
     * loop without logging, while an unlisted code such as 7 logs an error and also yields
     * UNKNOWN.
     */
    public static Dispatch get(int status) {
        for (Dispatch dispatch : Dispatch.values()) {
            if (dispatch.status == status)
                return dispatch;
        }
        logger.error("The event sent status is not valid. The value is " + status);
        return Dispatch.UNKNOWN;
    }

    Dispatch(int status) {
        this.status = status;
    }


}
