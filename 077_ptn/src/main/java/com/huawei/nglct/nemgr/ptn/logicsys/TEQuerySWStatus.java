package com.huawei.nglct.nemgr.ptn.logicsys;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * Queries line MSP switch status and blanks unrecognised indication values before they are
 * converted for display.
 */
public class TEQuerySWStatus extends TENEExplorerBean
{
    private final static int LOCAL_INDICATION = 1;

    private final static int END_INDICATION = 2;

    private final static int DEFAULT_TIMEOUT = 60;

    /**
     * Handle message response
     * 
     * @param neid
     *            Network element ID
     * @param operationList
     *            Response message
     * @param subfunc
     *            Service function
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        Operation tmpOper = null;

        // Walks the list backwards; the list is not resized here, so the order only changes which
        // operation is processed first.
        for (int i = operationList.size() - 1; i >= 0; i--)
        {
            tmpOper = (Operation) operationList.get(i);
            // Only the first fault of the first output decides success; failed operations keep
            // their raw values.
            String errorCode = tmpOper.getOutput(0).getFault(0).getCode();

            // operation success
            if (0 == Integer.parseInt(errorCode))
            {
                handleLMSSWState(tmpOper, operationList);

            }
        }

        // Conversion runs after cleanup so that the blanked fields reach outputData.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
    }

    /**
     * line MSP Switch Status: clears the indication unless it is local or end
     * 
     * @param swstaOper
     *            Response message
     * @param operationList
     *            Response message
     */
    private void handleLMSSWState(Operation swstaOper, ArrayList operationList)
    {
        Output output = null;
        int endIndication = 0;
        int len = swstaOper.getOutputCount();
        for (int i = 0; i < len; i++)
        {
            output = swstaOper.getOutput(i);
            // Part 5 carries the switch indication; a non-numeric value throws here, so one
            // already blanked must not be parsed again.
            endIndication = Integer.parseInt(output.getPart(5).getValue());
            // Only 1 (local) and 2 (end) are kept; 0, 3 and any other value become empty.
            if (LOCAL_INDICATION != endIndication && END_INDICATION != endIndication)
            {
                output.getPart(5).setValue("");
            }
        }
    }

    /**
     * getTimeOut TimeOut
     * 
     * @return timeout value
     */
    @Override
    public int getTimeOut()
    {
        return DEFAULT_TIMEOUT;
    }

}
