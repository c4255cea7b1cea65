/*
 * One board query, plus an alarm query for non-V8 hosts, for a logged-in NE. It is built on each
 * firing of the periodic timer task and run later from the manager's channel. Identity rests on
 * the NE ID alone.
 */
package com.huawei.nglct.util.login;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.security.SecureRandom;

public class QueryBoardRequest implements Runnable {

    private final int neid;

    private final int number;

    private static final SecureRandom random = new SecureRandom();

    public QueryBoardRequest(int neid, int number) {
        this.neid = neid;
        this.number = number;
    }

    @Override
    public void run() {
        try {
            // A random pause of 0 to 1499 ms spreads out queries from NEs whose timers fire
            // together. An interrupt cuts the pause short and the query still runs.
            Thread.sleep(random.nextInt(1500));
        } catch (InterruptedException e) {
        }

        TENE ne = TELoginNEManager.getInstance().getNE(neid);
        // Null means the NE was removed after this request was queued, so nothing is sent.
        if (ne != null) {
            ne.queryBoard();

            if (!TESysManagerBean.getInstance().isV8Ver(ne.getHostVersion())) {
                ne.queryAlarm();
            }
        }
    }

    @Override
    public String toString() {
        return "[ Request from NE" + neid + " No." + number + " ]";
    }

    @Override
    public int hashCode() {
        // number is left out, so requests No.1 and No.2 from NE 7 are equal and hash alike.
        final int prime = 31;
        int result = 1;
        result = prime * result + neid;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        QueryBoardRequest other = (QueryBoardRequest) obj;
        if (neid != other.neid) {
            return false;
        }
        return true;
    }

}
