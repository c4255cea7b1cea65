/*
 * Builds a fixed VLAN-to-MSTI mapping table without contacting the NE. VLAN IDs 1 to 4094 are
 * spread over the MSTI count given in the input row's mstiID, using each ID modulo that count. The
 * output has one row for MSTI 0, one row for each MSTI from 1 to 48 holding a comma-separated VLAN
 * list, and a final mappingModel row that echoes the input, with the error message for code 0.
 */
package com.huawei.nglct.nemgr.ip.sdh.mstp;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

public class TEGetMappingModule extends TENEExplorerBean
{
    /**
     * Highest VLAN ID placed in a list; the distribution loop runs from 1 up to and including this
     * value.
     */
    private static int MAX_VLAN_ID = 4094;

    /**
     * Number of MSTI rows written after the fixed MSTI 0 row.
     */
    private static int MAX_MSTI_ID = 48;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,

            String user, String ipAddress)
    {
        String mstiID = inputData.getBussinessParams().getRowParams(0).getParam("mstiID").getValue();

        // Empty lists indexed by remainder; only indexes below the parsed count receive VLANs, and
        // the rest stay empty strings.
        String[] mstiLists = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",

                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};

        // distribute the VLAN IDs over the MSTIs by their remainder
        BussinessParams bussinessParams = new BussinessParams();

        // mstiID must parse as a positive integer no larger than the array length; 0 makes the
        // remainder throw ArithmeticException, and a non-number throws NumberFormatException.
        int maxMstiid = Integer.parseInt(mstiID);
        for (int i = 1; i <= MAX_VLAN_ID; i++)
        {
            // Example with mstiID 4: VLAN 5 gives 5 % 4 = 1 and goes to index 1, and VLAN 8 gives
            // 0 and goes to index 0; each entry keeps a trailing comma, as in "4,8,12,".
            mstiLists[i % maxMstiid] += i + ",";
        }

        outputData = new Datainterface();

        RowParams rowparams = new RowParams();

        Param param = new Param();

        param.setName("mstiID");

        param.setValue("0");

        rowparams.addParam(param);

        param = new Param();

        param.setName("vlanID");

        // The MSTI 0 row always carries this fixed value, whatever the input.
        param.setValue("0,4095");

        rowparams.addParam(param);

        bussinessParams.addRowParams(rowparams);

        for (int i = 0; i < MAX_MSTI_ID; i++)
        {
            rowparams = new RowParams();

            param = new Param();

            param.setName("mstiID");

            // The row for MSTI i+1 takes list index i, so MSTI 1 gets the VLANs with remainder 0
            // and MSTI 2 those with remainder 1.
            param.setValue(i + 1 + "");

            rowparams.addParam(param);

            param = new Param();

            param.setName("vlanID");

            param.setValue(mstiLists[i]);

            rowparams.addParam(param);

            bussinessParams.addRowParams(rowparams);
        }
        rowparams = new RowParams();
        param = new Param();

        param.setName("mappingModel");

        // mappingModel echoes the raw input string, not the parsed number.
        param.setValue(mstiID);

        rowparams.addParam(param);
        bussinessParams.addRowParams(rowparams);
        outputData.setBussinessParams(bussinessParams);

        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

        return outputData;

    }

}
