/*
 * Reconnects each NE named in the request rows and reports which attempts failed. subFuncProcessed
 * reads each row's neID parameter, looks the NE up and calls reConnectNE. From the result it sets
 * the NE's comm status to 1 or 0, and each failure adds an output row with the NE's id, name and
 * error 1091109266. An overall message is then chosen from the failure count. If a listed NE is
 * not found, the whole call returns null at that point, after earlier rows have already been
 * reconnected.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.tl1.TETL1NECommMgr;

public class TEReconnectNEBean implements TENEListInterface {

    /**
     * Implement the logic of each sub-function.
     * 
     * @param subFunc object, model of the sub-function to be executed.
     * @param inputData object, parameters for sub-function calling.
     * @param ipAddress String, IP address of the login user
     * @return Datainterface object
     */
    public Datainterface subFuncProcessed(SubFunc subFunc, Datainterface inputData, String ipAddress) {
        Datainterface outputData = new Datainterface();
        BussinessParams rtnBParams = null;
        rtnBParams = new BussinessParams();

        int len = 0;
        int len2 = 0;
        ErrorMessage bigerr = null;
        int neID = 0;
        RowParams[] rowParams = null;
        int failedCount = 0;
        rowParams = inputData.getBussinessParams().getRowParams();

        len = rowParams.length;
        for (int i = 0; i < len; i++) {

            Param[] params = rowParams[i].getParam();
            len2 = params.length;
            for (int j = 0; j < len2; j++) {
                Param tmpParam = params[j];
                if (tmpParam.getName().equals("neID")) {
                    // neID is declared outside the loop. A row without a neID parameter reuses the
                    // previous row's value (0 for the first row), and if a row has several neID
                    // parameters the last one wins.
                    neID = Integer.parseInt(tmpParam.getValue());
                }

            }
            TENE ne = TENEListUtils.getNEObj(neID);
            if (ne == null) {
                TELogFactory.getNormalLogger().error("ne is not exist! neID->" + neID);
                return null;
            }

            int result = this.reConnectNE(ne);

            // Any nonzero code from the connect managers counts as a failure, and the NE is marked
            // offline with comm status 0.
            if (result != 0) {
                failedCount++;
                TELogFactory.getNormalLogger().info("Connect NE Fail!");
                ne.setComStatus(0);
                RowParams rowParam = new RowParams();
                RowErrors rowError = new RowErrors();
                rowError.addParam(new Param("neid", String.valueOf(ne.getNEID())));
                rowError.addParam(new Param("nename", String.valueOf(ne.getNEName())));
                rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(ne.getNEID(),
                        1091109266));
                rowParam.addRowErrors(rowError);
                rtnBParams.addRowParams(rowParam);

            } else {
                TELogFactory.getNormalLogger().info("Connect NE Success!");
                ne.setComStatus(1);
            }
        }

        // The summary code is 0 when nothing failed, 2 when every row failed and 1 otherwise; for
        // example, three rows with one failure give 1. An empty row array hits the first branch
        // and gives 0.
        if (failedCount == 0) {
            bigerr = TEErrorResourceUtil.getErrorMessage(0);
        } else if (failedCount == rowParams.length) {
            bigerr = TEErrorResourceUtil.getErrorMessage(2);
        } else {
            bigerr = TEErrorResourceUtil.getErrorMessage(1);
        }

        outputData.setBussinessParams(rtnBParams);
        outputData.setErrorMessage(bigerr);
        return outputData;
    }

    /**
     * Reconnect the network element.
     * 
     * @param ne TENE object, network element to be reconnected.
     * @return reconnection result, 0 means success, other means fail
     */
    private int reConnectNE(TENE ne) {
        String neIP = ne.getNEGWAddress();
        int nePort = Integer.valueOf(ne.getPort());
        int neGWType = ne.getNEGWType();
        String baudRate = ne.getBaudRate();
        int isTL1OrQX = ne.getIsTL1OrQX();
        int result = 0;
        // Gateway type 5 is treated exactly like type 3, both for the branch chosen and for the
        // type passed to the managers.
        if (neGWType == 5) {
            neGWType = 3;
        }

        // An NE whose log status is already 1 is reported as success (0) and its connection is
        // left alone.
        if (ne.getLogStatus() == 1) {
            return result;
        }

        // Type 3 uses the connect overload that also takes the baud rate. Flag 0 selects the QX
        // manager and any other flag selects the TL1 manager.
        if (neGWType == 3) {
            if (isTL1OrQX == 0) {
                // Each existing connection is closed before createConect opens a fresh one; only
                // the create call's code becomes the result.
                TENECommMgr.getInstance().closeConnect(ne.getNEID(), nePort, neIP, neGWType);
                result = TENECommMgr.getInstance().createConect(ne.getNEID(), nePort, neIP,
                        neGWType, baudRate);
            } else {
                TETL1NECommMgr.getInstance().closeConnect(ne.getNEID(), nePort, neIP, neGWType);
                result = TETL1NECommMgr.getInstance().createConect(ne.getNEID(), nePort, neIP,
                        neGWType, baudRate);
            }

        } else {
            if (isTL1OrQX == 0) {
                TENECommMgr.getInstance().closeConnect(ne.getNEID(), nePort, neIP, neGWType);
                result = TENECommMgr.getInstance().createConect(ne.getNEID(), nePort, neIP,
                        neGWType);
            } else {
                TETL1NECommMgr.getInstance().closeConnect(ne.getNEID(), nePort, neIP, neGWType);
                result = TETL1NECommMgr.getInstance().createConect(ne.getNEID(), nePort, neIP,
                        neGWType);
            }
        }
        return result;
    }
}
