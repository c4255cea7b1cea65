/*
 * Checks an import request for ASN test records. It reads the first row of the business params and
 * requires lineID, fileName and fileData, in that order. At the first one that is missing, it logs
 * an error, sets the message for code 1090646019 on outputData and returns outputData. When all
 * three are present, the method returns memeryData as it came in.
 */
package com.huawei.nglct.nemgr.marine.asnmgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.io.UnsupportedEncodingException;

import org.slf4j.Logger;

public class TEASNImportTestRecordsBean extends TENEExplorerBean {

    /**
     * Logger used by the three missing-parameter checks and by the encoding catch.
     */
    private Logger log = TELogFactory.getNormalLogger();

    @Override

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // The call context goes into the inherited fields before any check, so they are set even
        // when the method returns early.
        this.neid = neid;
        this.inputData = inputData;
        this.subfunc = subFunc;

        // Only the first row is read; any further rows are ignored.
        RowParams row = (RowParams) inputData.getBussinessParams().getRowParamList().get(0);

        Param param = row.getParam("lineID");
        if (null == param) {
            log.error("Import TestData Fail for lineID is null, return  error");
            // All three missing-parameter cases set the same code 1090646019; only the log line
            // tells them apart.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }
        // The parsed number is not kept, but a non-numeric lineID makes parseInt throw
        // NumberFormatException, which this method does not catch.
        Integer.parseInt(param.getValue());
        param = row.getParam("fileName");
        if (null == param) {
            log.error("Import TestData Fail for fileName is null, return inner error");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }
        param.getValue();

        param = row.getParam("fileData");
        if (null == param) {
            log.error("Import TestData Fail for fileData is null, return inner error");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }

        // ISO-8859-1 is a charset every Java platform must support, so the catch below is not
        // expected to run.
        String strFileData = param.getValue();
        try {

            strFileData.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            log.error("Import TestData Fail for fileData UnsupportedEncodingException" + e);
        }

        return memeryData;
    }
}
