/*
 * Returns the baseline file content of one OTDR line as a String. The ids and testMode are
 * validated, the NE is looked up, and the baseline name is resolved for the given mode. The method
 * then checks that the file exists and loads it. Each failure returns a marshalled Datainterface
 * carrying an error, while success returns the loaded content's toString directly, so callers
 * receive two different shapes.
 */
package com.huawei.nglct.otdr.beans;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.io.StringWriter;
import java.io.Writer;

import org.slf4j.Logger;

/**
 * Getting base line file content of the given otdr line.
 */
public class TEOTDRShowBaseLineBean
{
    // =======================================================
    // Constant
    // =======================================================
    private static final String NE_NOT_EXIST = "68560014";

    /**
     * This code goes into a row error with the neid, indexID and nename params, not into the
     * top-level error message.
     */
    private static final int BASELINE_NOT_EXIST = 42793;

    /**
     * Used when a baseline name exists but no file with that name is found.
     */
    private static final int FILE_NOT_EXIST = 1090781211;

    /**
     * Used when the file exists but loading it returns null.
     */
    private static final int FAILED_TO_PARSE_FILE = 1090781212;

    private static Logger log = TELogFactory.getNormalLogger();

    // =======================================================
    // Logic
    // =======================================================

    /**
     * response to getting base line data operation.
     * 
     * @param neID
     * @param indexID
     * @param testMode
     * @throws Exception
     */
    public String getBaseLineData(int neID, int indexID, int testMode)
        throws Exception
    {
        Datainterface outputData = new Datainterface();
        BussinessParams bus = new BussinessParams();
        // Business params are attached at the start so the missing-baseline path can clear them
        // and add its error row.
        outputData.setBussinessParams(bus);

        Writer out = new StringWriter();
        // Unlike the other beans, a testMode of -1 is also rejected here.
        if (-1 == neID || -1 == indexID || -1 == testMode)
        {
            log.info("MARINE ---- indexID is invalid.");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            outputData.marshal(out);
            String dataString = out.toString();
            return dataString;
        }

        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne)
        {
            // The NE error reply is a new Datainterface with no business params.
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(NE_NOT_EXIST)));
            outputData.marshal(out);
            return out.toString();
        }

        String blName = TESLMOTDRDataMgr.getBaseLineFileName(neID, indexID,
            testMode);

        if (null == blName)
        {
            log.info("MARINE ----  line doesn't have a baseline...neID->" + neID
                + "    indexID->" + indexID);
            // The row error names the NE and line, giving neid, indexID and nename, while the
            // top-level message comes from getErrorMessage(neID, 2).
            RowErrors rowErr = new RowErrors();
            ErrorMessage errorMessage = new ErrorMessage();
            errorMessage.setErrorcode(String.valueOf(BASELINE_NOT_EXIST));
            errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(BASELINE_NOT_EXIST));
            rowErr.setErrorMessage(errorMessage);
            Param errParam = new Param();
            errParam.setName("neid");
            errParam.setValue("" + neID);
            rowErr.addParam(errParam);
            errParam = new Param();
            errParam.setName("indexID");
            errParam.setValue("" + indexID);
            rowErr.addParam(errParam);
            TENE neObj = TENEListMgr.getInstance().getNE(neID);
            errParam = new Param("nename", neObj.getNEName());
            rowErr.addParam(errParam);
            RowParams errRow = new RowParams();
            errRow.addRowErrors(rowErr);
            // Any existing rows are cleared so the error row is the only one.
            outputData.getBussinessParams().clearRowParams();
            outputData.getBussinessParams().addRowParams(errRow);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                neID, 2));
            outputData.marshal(out);
            return out.toString();
        }

        // Existence is checked before loading so that a missing file and a file that fails to load
        // return different codes.
        if (!(TESLMOTDRDataMgr.fileExists(neID, indexID, blName)))
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(FILE_NOT_EXIST));
            outputData.marshal(out);
            return out.toString();
        }

        Object fileContent = TESLMOTDRDataMgr.loadFileContent(neID, blName);
        if (null == fileContent)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(FAILED_TO_PARSE_FILE));
            outputData.marshal(out);
            return out.toString();
        }

        // The success result is the raw content string and is not wrapped in a Datainterface.
        return fileContent.toString();

    }
}
