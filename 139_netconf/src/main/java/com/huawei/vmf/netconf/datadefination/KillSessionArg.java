/*
 * Builds a kill-session request for one session ID, which the constructor requires to be positive.
 */
package com.huawei.vmf.netconf.datadefination;

import com.huawei.vmf.netconf.common.datadefination.OperationArg;
import com.huawei.vmf.netconf.common.error.NetconfException;

public class KillSessionArg extends OperationArg {
    private int sessionID;

    public KillSessionArg(int sessionId) throws NetconfException {
        // Zero or a negative ID throws NetconfException(-1); setSessionID does not repeat this
        // check.
        if (sessionId <= 0) {
            throw new NetconfException(-1);
        }

        sessionID = sessionId;
    }

    @Override
    public String toCommand() throws NetconfException {
        StringBuilder buf = new StringBuilder("<kill-session>");

        buf.append("<session-id>");
        buf.append(sessionID);
        buf.append("</session-id>");

        buf.append("</kill-session>");
        return buf.toString();
    }

    public int getSessionID() {
        return sessionID;
    }

    public void setSessionID(int sessionID) {
        this.sessionID = sessionID;
    }
}
