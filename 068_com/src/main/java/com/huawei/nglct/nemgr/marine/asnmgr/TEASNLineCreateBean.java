/*
 * Sends the two queued operations of an ASN line creation to the NE one after the other. The
 * second is sent only when both the transport return code and the fault code read from the first
 * operation's output are zero. When the first step fails, the shared operationList is reduced to
 * that first operation alone, so whatever reads the list afterwards sees only what was sent. The
 * elapsed time of the whole exchange is logged in milliseconds.
 */
package com.huawei.nglct.nemgr.marine.asnmgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TEASNLineCreateBean extends TENEExplorerBean {

    /**
     * [Description] Sends the first operation, and the second one only if the first succeeded.<br>
     * [Arguments] neid: NE index.<br>
     * [Return value] int - the error code.<br>
     * [Exceptions] None<br>
     */
    @Override
    public int sendMessage(int neid) {
        // Stays 0 when sendCommand returns null, so a null result does not stop the flow and the
        // fault code below decides.
        int errorcode = 0;
        OperationResult tempResult;
        Date start = new Date(); // get the start point
        List firstOperationList = new ArrayList();
        List secendOperationList = new ArrayList();
        // operationList needs at least one entry here, and a second one (index 1) when the first
        // step succeeds.
        firstOperationList.add(operationList.get(0));
        tempResult = TENECommMgr.getInstance().sendCommand(neid, firstOperationList, getTimeOut());
        if (null != tempResult) {
            errorcode = tempResult.retCode;
        }
        // Read from the Operation object after it was sent; parseInt needs a numeric code, and
        // only "0" together with retCode 0 leads to the second send.
        String tempErrorcode = ((Operation) firstOperationList.get(0)).getOutput(0).getFault(0).getCode();
        if (0 == errorcode && 0 == Integer.parseInt(tempErrorcode)) {
            secendOperationList.add(operationList.get(1));
            tempResult = TENECommMgr.getInstance().sendCommand(neid, secendOperationList, getTimeOut());
            errorcode = tempResult.retCode;
            // A non-zero transport code is copied into the first fault of each sent operation's
            // output, e.g. retCode 5 becomes fault code "5".
            if (0 != errorcode) {
                int len = secendOperationList.size();
                for (int i = 0; i < len; i++) {
                    ((Operation) secendOperationList.get(i)).getOutput(0).getFault(0).setCode(errorcode + "");
                }
            }
        } else {
            // The failed first operation replaces the whole list contents, so the unsent second
            // operation drops out.
            operationList.clear();
            operationList.addAll(firstOperationList);
        }

        Date end = new Date(); // get the end point
        long eq = end.getTime() - start.getTime();
        TELogFactory.getNormalLogger().info("Call TEASNLineCreateBean.sendCommand! cost time->" + eq + "ms");
        return errorcode;
    }

}
