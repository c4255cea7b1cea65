/*
 * Adjusts the test-parameter query for a marine line monitor and post-processes its reply.
 * getOperation runs first. It records the testMode of each NSCMD_SLM_GET_OTDRPWRRANG operation in
 * the testMode field, and it drops that operation when the mode is out of service. handleMessage
 * later reads the same field. In out-of-service mode the two threshold parameters get fixed values
 * in place of what the device sent, while power values are turned into signed integers.
 * getDetailStr builds the operation-log text from a resource file chosen by the current language.
 */
package com.huawei.nglct.nemgr.marine.linemonitor;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Marine: get param of test.<br>
 * 
 */
public class TEGetTestParam extends TENEExplorerBean {
    /**
     * Loaded on each getDetailStr call and null until the first one.
     */
    private TEResourceUtil res = null;

    private static final int NSCMD_SLM_GET_OTDRPWRRANG = 30226;

    // 2:out of service mode
    private static final String OUT_OF_SER_TEST_MODE = "2";

    // Min Threshold
    private static final String MIN_THR_POWER_VALUE = "-100";

    private static final String MAX_THR_POWER_VALUE = "175";

    /**
     * Written by getOperation and read by getParamValue. It keeps its last value until the next
     * getOperation, so handleMessage relies on getOperation having run for the same request.
     */
    private String testMode = "";

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData) {
        // Operations with any other command id pass through unchanged, and only the list returned
        // by the base class is filtered.
        ArrayList list = super.getOperation(neid, subFunc, inputData, memeryData);
        Iterator iter = list.iterator();
        while (iter.hasNext()) {

            Operation oper = (Operation) iter.next();
            if (NSCMD_SLM_GET_OTDRPWRRANG != oper.getCmdid()) {
                continue;
            }

            Input input = oper.getInput();

            Part part = input.getPart("testMode");
            // 获取testMode，2: Out of service
            testMode = part.getValue();
            // Removing through the iterator avoids ConcurrentModificationException. The loop stops
            // at the first out-of-service match, leaving testMode at "2". Otherwise testMode holds
            // the mode of the last matching operation.
            if (OUT_OF_SER_TEST_MODE.equals(part.getValue())) {
                iter.remove();
                break;
            }

        }
        return list;
    }

    /**
     * process receive data
     * 
     * @param neid
     * 
     * @param operationList
     * 
     * @param subfunc
     * @param filterErrorCodeList
     *            errorcodeList that need to be filted
     * @see com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int
     *      neid, java.util.ArrayList,
     *      com.huawei.nglct.common.functions.SubFunc)
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList) {

        // convert operation to datainterface object
        this.outputData =
                TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
                        filterErrorCodeList);

        // There is nothing to post-process when conversion yields no data or no rows.
        if (null == outputData || 0 >= outputData.getBussinessParams().getRowParamsCount()) {
            return;
        }

        // Rows are walked from last to first. Each check below stops work on the current row as
        // soon as a parameter is missing or empty, so the row's later parameters stay as received.
        for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--) {
            RowParams rowParams = outputData.getBussinessParams().getRowParams(i);

            if (!getParamValue(rowParams, "power", false)) {
                TELogFactory.getNormalLogger().info("Marine: modify optical power.");
                continue;
            }

            if (!getParamValue(rowParams, "inSerThrMax", true)) {
                TELogFactory.getNormalLogger().info("Marine: modify optical power.");
                continue;
            }

            if (!getParamValue(rowParams, "inSerThrMin", true)) {
                TELogFactory.getNormalLogger().info("Marine: modify optical power.");
                continue;
            }

            // This is reached only when power and both thresholds were handled, and its result is
            // ignored because it is the last step.
            getParamValue(rowParams, "lmiPower", false);
        }
    }

    /**
     * get the param value by param name
     * 
     * @param rowParams
     *            contain params list for one or many rows
     * @param name
     *            specify the name of param
     * @param isThrValue
     * 
     * @return true if the value of param has been handled
     */
    private boolean getParamValue(RowParams rowParams, String name, boolean isThrValue) {
        // A missing parameter counts as not handled, which makes handleMessage skip the rest of
        // that row.
        Param param = rowParams.getParam(name);
        if (null == param) {
            return false;
        }

        // check the testMode is OUT_OF_SER_TEST_MODE or not
        if (isThrValue && OUT_OF_SER_TEST_MODE.equals(testMode)) {
            // In out-of-service mode the received threshold is never read, so it is replaced even
            // when it is empty.
            return thrOutOfSerValueHandler(rowParams, name);
        }

        String stringValue = param.getValue();
        if (null != stringValue && stringValue.length() > 0) {
            // BigInteger.intValue keeps the low 32 bits, so an unsigned reading turns into its
            // signed form: "4294967196" becomes -100, while "175" stays 175. Text that is not a
            // decimal integer throws NumberFormatException to the caller.
            int signedValue = new BigInteger(stringValue).intValue();
            param.setValue(String.valueOf(signedValue));
        } else {
            return false;
        }
        return true;
    }

    private boolean thrOutOfSerValueHandler(RowParams rowParams, String name) {

        if (null == name || "".equals(name)) {
            return false;
        }

        // inSerThrMin gets -100 and any other name, here inSerThrMax, gets 175. The BigInteger
        // round trip leaves both strings unchanged.
        String stringValue = "inSerThrMin".equals(name) ? MIN_THR_POWER_VALUE : MAX_THR_POWER_VALUE;
        // getParamValue, the only caller, has already found this parameter non-null.
        Param param = rowParams.getParam(name);
        int signedValue = new BigInteger(stringValue).intValue();
        param.setValue(String.valueOf(signedValue));
        return true;

    }

    /**
     * get the detail str from one row param
     * 
     * @param rowparams
     *            for one row
     * @return the detail str from one row param
     * @see com.huawei.nglct.common.TEBaseBean#getDetailStr(com.huawei.nglct.common.datainterface.RowParams)
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer filePath = new StringBuffer();
        // The text of RESOURCE_PROFILE_PATH is joined directly to linemonitor, with no separator
        // added between them.
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("linemonitor").append(File.separator).append("linemonitor_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(this.neid, filePath);

        StringBuffer strBuf = new StringBuffer();

        Param[] params = rowparams.getParam();
        // A row with no parameters gets the generic get_test_param text. Otherwise the result is
        // the localised lineID label, a colon and the line id.
        if (0 == params.length) {
            strBuf.append(res.getString("get_test_param"));
            return strBuf.toString();
        }

        String lineID = Datainterface.getParam(params, "lineID").getValue();

        strBuf.append(res.getString("lineID")).append(": ").append(lineID);

        return strBuf.toString();
    }

}
