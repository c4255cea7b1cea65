/*
 * Holds the LLDP command code and a helper that runs one subfunction against an NE. performSubFunc
 * first looks up the subfunction for the given NE and sfid, and falls back to a lookup by sfid
 * alone. If neither lookup finds one, it logs and returns null, which callers treat as a failed
 * query. Exceptions raised while running the subfunction are caught and turned into a non-null
 * Datainterface that carries empty business params and an error message for that NE.
 */
package com.huawei.nglct.nemgr.ip.ptn.nbi.lldp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import org.slf4j.Logger;

public class TENBILLDPUtil {

    public static final int QCMD_GET_NE_LLDP = 11546247;

    /**
     * Passed as the last argument to the business process call.
     */
    private static final int GET_DATA_FROM_NE = 1;

    private static final Logger E2E_LOGGER = TELogFactory.getE2ELogger();

    /**
     * 
     * @param neID       neid
     * @param sfid       Qx接口sfid
     * @param inputData  输入数据
     * @return the output data, or null if the subfunction is not found
     */
    public static Datainterface performSubFunc(int neID, int sfid, Datainterface inputData) {
        Datainterface allData = null;
        SubFunc subFunc = null;

        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
            if (null == subFunc) {
                // Falls back to a lookup by sfid alone when the NE has no entry of its own for
                // this sfid.
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                if (null == subFunc) {
                    E2E_LOGGER.info("Don't found subfunction(sfid = {} ) description in Functions description file!", sfid);
                    return allData;
                }
            }
            // A new empty memory container is created for each call and passed to the business
            // process.
            Datainterface memeryData = new Datainterface();
            allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neID, subFunc, inputData, memeryData, null, null,
                    GET_DATA_FROM_NE);
        } catch (Exception e) {
            E2E_LOGGER.error("performWNEMgrBussinessProcess Failed, function sfid: {} , neid = {}", sfid, neID, e);
            // On any exception, callers receive empty business params and the error message looked
            // up for this NE, rather than null.
            allData =  new Datainterface();
            allData.setBussinessParams(new BussinessParams());
            allData.setErrorMessage(new ErrorMessage());
            allData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1090646019));
        }
        return allData;
    }

}
