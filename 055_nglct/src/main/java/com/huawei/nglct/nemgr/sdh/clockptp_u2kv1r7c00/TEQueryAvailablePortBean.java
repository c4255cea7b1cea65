/*
 * Answers a request for the logical ports of one board. performBussinessProcess reads slotid from
 * the first input row and builds one row per port through constructAvailablePortData. It then
 * attaches error message 0 or 2, depending on whether business parameters came back. The bean also
 * returns false from isNeedOperationlog.
 */
package com.huawei.nglct.nemgr.sdh.clockptp_u2kv1r7c00;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.Collections;
import java.util.List;

public class TEQueryAvailablePortBean extends TENEExplorerBean {

    public TEQueryAvailablePortBean() {

    }

    /*
     * @see
     * com.huawei.nglct.explorer.TENEExplorerBean#performBussinessProcess(int,
     * com.huawei.nglct.common.functions.SubFunc,
     * com.huawei.nglct.common.datainterface.Datainterface,
     * com.huawei.nglct.common.datainterface.Datainterface, java.lang.String,
     * java.lang.String)
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // Only row 0 of the input is read; its slotid must be present and decimal.
        RowParams rParams = inputData.getBussinessParams().getRowParams(0);
        int slotID = Integer.parseInt(rParams.getParam("slotid").getValue());
        
        Datainterface datainterface = constructAvailablePortData(neid,  slotID);
        if (null == datainterface || null == datainterface.getBussinessParams()) {
            datainterface.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(2));
        } else {
            datainterface.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(0));
        }

        return datainterface;

    }

    /**
     * construct available port data
     * 
     * @param neid
     * @param slotid
     * @return data
     */
    public Datainterface constructAvailablePortData(int neid, int slotid) {

        Datainterface data = new Datainterface();
        BussinessParams bParams = new BussinessParams();
        RowParams rParams = null;

        // The board name is fetched once and repeated in every port row.
        String boardName = TEConfigurationDataMgr.getInstance().getBoardName(neid, slotid);

        List boardPortList = TEConfigurationDataMgr.getInstance().getLogicPortList(neid, slotid);
        // Sorts the returned list in place, so rows come out in ascending port order; the elements
        // must be Integers for the cast below.
        Collections.sort(boardPortList);
        int len = boardPortList.size();
        for (int j = 0; j < len; j++) {
            // Each port gets a new row with slot id, board name, port id and port name. An empty
            // port list yields business params with no rows.
            rParams = new RowParams();
            int portID = (Integer) boardPortList.get(j);
            String portName = TEConfigurationDataMgr.getInstance().getPortName(neid, slotid,
                    portID);

            rParams.addParam("slotid", String.valueOf(slotid));
            rParams.addParam("boardName", boardName);
            rParams.addParam("portid", String.valueOf(portID));
            rParams.addParam("portName", portName);
            bParams.addRowParams(rParams);
        }

        data.setBussinessParams(bParams);

        return data;
    }


    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

}
