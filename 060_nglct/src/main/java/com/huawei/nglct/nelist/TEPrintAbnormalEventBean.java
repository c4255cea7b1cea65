package com.huawei.nglct.nelist;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEAbNormalEvent;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

/**
 * Stateful bean: outputData and neID are instance fields overwritten on every call, so one
 * instance must not serve concurrent requests.
 */
public class TEPrintAbnormalEventBean implements TENEMgrInterface {
    private Datainterface outputData = null;

    private int neID = 0;

    /**
     * Implement the logic of each sub-function.
     * 
     * @param neID int, neID
     * @param subFuc object, model of the sub-function to be executed.
     * @param inputData object, parameters for sub-function calling.
     * @param MemoryData object
     * @param user name of login user
     * @param ipAddress IP address of the login user
     * @return Datainterface object
     */
    public Datainterface performBussinessProcess(int neID, SubFunc subFuc, Datainterface inputData,
            Datainterface MemoryData, String user, String ipAddress) {
        try {
            outputData = new Datainterface();
            this.neID = neID;

            // Uses the result of the last abnormal-event query for this NE; nothing is queried
            // here, so the print shows whatever was browsed last.
            ArrayList EventList =
                    TEEventBrowseMgr.getInstance().getLastQueryAbnormalEvent(neID);
            this.filterEventData(EventList);
            return outputData;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
        }
        return null;
    }

    public TEPrintAbnormalEventBean() {

    }

    /**
     * Fill the output data with the abnormal event list.
     * 
     * @param supportEventList ArrayList, abnormal event list.
     */
    public void filterEventData(ArrayList supportEventList) {
        BussinessParams bParam = new BussinessParams();
        // A null or empty list still produces an empty BussinessParams and error code 0, so the
        // caller sees success with no rows.
        if (null == supportEventList || 0 == supportEventList.size()) {
            outputData.setBussinessParams(bParam);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
            return;
        }

        int size = supportEventList.size();
        for (int i = 0; i < size; i++) {
            // Every element must be a TEAbNormalEvent; any other type throws ClassCastException,
            // which performBussinessProcess turns into a null result.
            TEAbNormalEvent event = (TEAbNormalEvent) supportEventList.get(i);
            bParam.addRowParams(event.toRowParam(neID));
        }
        outputData.setBussinessParams(bParam);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));

    }

    /**
     * Is operation log needed
     * 
     * @return true - operation log is needed; false - operation log is not needed
     */
    public boolean isNeedOperationlog() {
        return false;
    }
}
