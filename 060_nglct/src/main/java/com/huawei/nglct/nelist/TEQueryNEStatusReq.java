/*
 * Runnable that waits a random moment, then sends one NE-state query command to an NE that is not
 * flagged as TL1, and updates or reports that NE's state from the reply. run does the delay and
 * the NE filter; queryNEStatus sends the command and branches on the return code. For one code it
 * calls itself again, up to MAX_QUERY_TIMES attempts, and then reports the NE as disconnected. The
 * count field carries the attempt number between those recursive calls. Equality and hash use only
 * the NE id, so requests with different numbers for the same NE are interchangeable.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;

/**
 * Request that queries the state of one NE.
 */
public class TEQueryNEStatusReq implements Runnable {
    /**
     * NE whose state is queried; the only field equals and hashCode look at.
     */
    private final int neid;
    /**
     * Sequence number used only in toString, to tell requests apart in the logs.
     */
    private final int number;

    private static final String QX_DES_PATH =
            "conf" + File.separator + "qxdescrib.xml";

    // 返回超时条件下再查多少次确认网元状态
    private static final int MAX_QUERY_TIMES = 3;

    private static final int TIME_OUT = 15;

    private static final SecureRandom random = new SecureRandom();

    /**
     * Attempts since the last reset. It is reset to 0 on code 0, on code 1090617361 and when the
     * retry limit is reached; any other return code leaves it unchanged.
     */
    private int count = 0;

    public TEQueryNEStatusReq(int neid, int number) {
        this.neid = neid;
        this.number = number;
        this.count = 0;
    }

    public void run() {
        try {
            // Waits 0 to 1499 ms so that requests started together do not all send at the same
            // instant; an interrupt just ends the wait early.
            Thread.sleep(random.nextInt(1500));
        }
        catch (InterruptedException e) {
            // do nothing
        }

        TENE ne = TENEStatusMgr.getInstance().getNE(neid);
        // A missing NE, or one whose protocol flag is 1, is skipped without a query or a log line.
        if (ne != null && ne.getIsTL1OrQX() != 1) {
            this.queryNEStatus();
        }
    }

    public String toString() {
        return "[ Request from NE" + this.neid + " No." + this.number + " ]";
    }

    private void queryNEStatus() {
        ArrayList operationList = new ArrayList();
        TENE neobj = TENEListMgr.getInstance().getNE(this.neid);
        try {
            Operation oper = TECreateObjectFactory.getOperation(QX_DES_PATH,
                    "NSCMD_CFG_GET_NE_STATE");
            if (oper == null) {
                TELogFactory.getInterfaceLogger().error(
                        "queryNEStatus Operation is null!neid = " + this.neid);
                return;
            }
            operationList.add(oper);
            // The reply's outputs are read back later from the same Operation instance held in
            // operationList, so the list must still hold that object.
            OperationResult result = TENECommMgr.getInstance().sendCommand(this.neid,
                    operationList, TIME_OUT);
            this.count++;
            TELogFactory.getInterfaceLogger().info(
                    this.toString() + " return code is " + result.retCode + " at count " + count);

            TELogFactory.getInterfaceLogger().info(
                    this.toString() + " NE: " + neobj.toString() + " ,  ComStarus:"
                            + neobj.getComStarus() + ", LogStatus:" + neobj.getLogStatus());

            if (result.retCode == 0) {
                this.count = 0;
                Operation ostate = (Operation) operationList.get(0);
                if (ostate.getOutputCount() > 0) {
                    // Takes the code of the first fault of the first output; the branches below
                    // compare it with the NE's current comm and log status.
                    String errorCode = ostate.getOutput(0).getFault(0).getCode();
                    TELogFactory.getInterfaceLogger().info(
                            "query NEStatus " + this.toString() + " cmd return errcode is "
                                    + errorCode);
                    if (neobj.getComStarus() == 0
                            || (neobj.getLogStatus() == 1 && errorCode.equals("37926"))) {
                        NEStateNoticeReceiver receiver = new NEStateNoticeReceiver();

                        // 通信离线或网元返回0x9426时通知网元状态变化
                        receiver.handleNoticeNeStateChange(neid, 1);
                    }
                    else if (neobj.getLogStatus() == 0
                            && errorCode.equals("0")) {
                        TELogFactory.getInterfaceLogger().info(
                                "Set NE " + this.toString() + " logStatus is normal");
                        // Marks the NE as logged in again when it was logged out and the reply's
                        // fault code is "0".
                        neobj.setLogStatus(1);
                    }
                }

            }
            else if (result.retCode == 1090617361) // 0x41018011 时将计数置0
            {
                this.count = 0;
            }
            else if (result.retCode == 1090650120
                    && this.count < MAX_QUERY_TIMES) {
                // Recursion retries on this same object. If this code keeps coming back, the calls
                // made with count 1 and 2 retry and the one with count 3 falls to the branch
                // below, so at most three commands go out per run.
                this.queryNEStatus();
            }
            else if (result.retCode == 1090650120
                    && this.count >= MAX_QUERY_TIMES) {

                this.count = 0;
                NEStateNoticeReceiver receiver = new NEStateNoticeReceiver();
                // 网元长时间没有返回时置为断连状态
                receiver.handleNoticeNeStateChange(neid, 0);
            }
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "query NEStatus fail! NE:" + neobj.toString(), e);
        }
    }

    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + this.neid;
        return result;
    }

    /**
     * Two requests are equal when they are of the same class and target the same NE, which matches
     * hashCode's use of neid alone.
     */
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (this.getClass() != obj.getClass()) return false;
        TEQueryNEStatusReq other = (TEQueryNEStatusReq) obj;

        if (this.neid != other.neid) return false;

        return true;
    }
}
