/*
 * Handles a request that saves OTDR test records: it reads the whole request body, keeps its last
 * '&'-separated segment and unmarshals it into a Datainterface. The first row carries neID and
 * indexID, and each later row names one file and its test mode. For each record it converts the
 * file name, checks that the file exists, then either marks the record saved or flags the file as
 * missing in a matching output row. The result is marshalled back to the client as XML.
 */
package com.huawei.nglct.otdr.servlet;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URLDecoder;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Save the test data.
 */
public class TEOTDRSaveTestRecordServlet extends HttpServlet {
    /**
     * NEid String.
     */
    private static final String NE_ID_STR = "neID";

    /**
     * Error message key.
     */
    private static final String ERRORMESSAGE_STR = "errormessage";

    /**
     * errorcode.
     */
    private static final String ERRORCODE_STR = "errorcode";

    /**
     * File name.
     */
    private static final String FILENAME_STR = "fileName";

    /**
     * Test mode.
     */
    private static final String TESTMODE_STR = "testMode";

    /**
     * Index ID.
     */
    private static final String INDEXID_STR = "indexID";

    /**
     * Error code of a missing file.
     */
    private static final String FILE_NOT_EXIST_STR = "1090781211";

    /**
     * Error code of a missing file.
     */
    private static final int FILE_NOT_EXIST_INT = 1090781211;

    /**
     * Success code.
     */
    private static final String OPERATION_SUCCEED_CODE_STR = "0";

    /**
     * GET requests get the same handling as POST.
     */
    public void doGet(HttpServletRequest req, HttpServletResponse rsp)
            throws ServletException, IOException
    {
        doPost(req, rsp);
    }

    /**
     * Save the test data.
     * 
     * @param request http request.
     * @param response http response.
     * @throws ServletException servlet exception.
     * @throws IOException IO exception.
     */
    @SuppressWarnings({ "unused", "finally" })
    public void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException
    {
        // The content type is set before getWriter so that the writer uses UTF-8.
        response.setContentType("text/xml;charset=UTF-8");

        // Get response writer
        PrintWriter print = response.getWriter();

        // Out put data
        Datainterface outputData = new Datainterface();

        // Bussiness parameters
        BussinessParams bus = new BussinessParams();
        outputData.setBussinessParams(bus);

        // Inupt data
        Datainterface inputData = null;

        // Get the data from applet by the way of http streams.
        try {
            ServletInputStream inputStream = request.getInputStream();
            ByteArrayOutputStream ba = new ByteArrayOutputStream();
            int c = -1;
            // The body is buffered byte by byte until read returns -1 and decoded as UTF-8 only
            // once it is complete, so multi-byte characters are never split.
            while ((c = inputStream.read()) != -1)
            {
                ba.write(c);
            }
            String str = new String(ba.toByteArray(), "UTF-8");

            // In integrated mode the body is URL-decoded, encoded blanks
            // being turned into "+" first.
            if (TESysManagerBean.getInstance().isIntegratedStatus()) {
                // The replacement "\\+" inserts a plain plus sign, which URLDecoder then turns
                // into a space, just like any other plus sign already in the body.
                str = str.replaceAll("%20", "\\+");
                str = URLDecoder.decode(str, "UTF-8");
            }

            // Only the text after the last '&' is kept: for "a=1&<xml/>" this is "<xml/>", and a
            // body with no '&' is used whole.
            String[] strArr = str.split("&");
            str = strArr[strArr.length - 1];

            StringReader sr = new StringReader(str);
            // Any failure while reading, decoding or unmarshalling lands in the catch below.
            inputData = Datainterface.unmarshal(sr);
            sr.close();

            ba.close();
        }
        catch (Exception e1)//NOPMD
        {
            StringWriter out = new StringWriter();

            // On a parse failure the response holds only this error message and no rows, and no
            // record is processed.
            outputData
                    .setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(1090646019));

            try
            {
                outputData.marshal(out);

                print.println(out.toString());
                return;
            }
            catch (Exception ex)
            {
                // If even the error response cannot be marshalled, the failure is only logged.
                TELogFactory.getNormalLogger().error("MARSHAL Fail", ex);
                return;
            }
        }

        // Relative parameters about TEOTDRTestRecord
        int neid = -1;
        // for ouput param setting
        RowParams oRow = null;
        Param oParam = null;
        // for input record data process
        RowParams row = null;
        Param param = null;
        int indexID = -1;
        int testMode = -1;
        String fileName = null;

        if (null != inputData) {
            List<RowParams> rowList = inputData.getBussinessParams()
                    .getRowParamList();
            // Row 0 is a header holding neID and indexID; a non-numeric value throws
            // NumberFormatException, which nothing in this method catches.
            row = rowList.get(0);
            // NEid & index ID
            param = row.getParam(NE_ID_STR);
            neid = Integer.parseInt(param.getValue());
            param = row.getParam(INDEXID_STR);
            indexID = Integer.parseInt(param.getValue());


            int rowLen = rowList.size();
            // To get each records from inputData.
            for (int i = 1; i < rowLen; i++) {
                row = rowList.get(i);
                oRow = new RowParams();
                bus.addRowParams(oRow); // output;

                // TestMode
                param = row.getParam(TESTMODE_STR);
                testMode = Integer.parseInt(param.getValue());

                // FileName, using to be a part of condition for location
                // a record
                param = row.getParam(FILENAME_STR);
                // The output row echoes the file name exactly as the client sent it, before
                // conversion.
                oRow.addParam(param); // output
                fileName = param.getValue();
                TELogFactory.getNormalLogger().info(
                        "MARINE ---- fileName->" + fileName);

                // The converted name, which depends on neid, is the one used for both the
                // existence check and the save.
                fileName = TESLMOTDRDataMgr
                        .convertAppletFileNameToNMUTCFileName(fileName, neid);
                TELogFactory.getNormalLogger().info(
                        "MARINE ---- fileName->" + fileName);

                // File status output param description
                oParam = new Param(ERRORCODE_STR, OPERATION_SUCCEED_CODE_STR);
                oRow.addParam(oParam);

                if (!TESLMOTDRDataMgr.fileExists(neid,
                        indexID, fileName)) {
                    outputData
                            .setErrorMessage(TEErrorResourceUtil
                                    .getErrorMessage(1));
                    // For a missing file the errorcode becomes the not-exist code and an
                    // errormessage param with the resolved text is appended; the record is not
                    // saved and the loop goes on to the next row.
                    oParam.setValue(FILE_NOT_EXIST_STR);
                    oParam = new Param(
                            ERRORMESSAGE_STR,
                            TEErrorResourceUtil
                                    .getErrorMessage(FILE_NOT_EXIST_INT)
                                    .getErrorinfo());
                    oRow.addParam(oParam);
                }
                else
                {
                    // For an existing file the record is saved using the header's neid and indexID
                    // together with this row's testMode.
                    TESLMOTDRDataMgr.makeTestRecordSaved(neid,
                            indexID, testMode, fileName);
                }
            }
        }

        // Set error message code to default value
        outputData.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(0));

        // Output.
        StringWriter out = new StringWriter();
        try
        {
            // The XML is marshalled into a StringWriter first, so the client is written to only
            // after marshalling succeeds.
            outputData.marshal(out);
            print.println(out.toString());
            out.close();
            print.flush();
        }
        catch (Exception e)
        {
            // If output fails, a second attempt is made with the general error message, and the
            // original exception is logged afterwards.
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(1090646019));

            // Output
            try
            {
                outputData.marshal(out);
                print.println(out.toString());
                print.flush();
            }
            catch (Exception excep)//NOPMD
            {
                return;
            }

            // Write fail
            TELogFactory.getNormalLogger().error(
                    "TEOTDRSaveTestRecordServlet.doPost() fail!", e);
            return;
        }
        finally
        {
            // The finally block runs on both the normal path and the return paths, closing both
            // writers.
            if (null != out)
            {
                out.close();
            }

            if (null != print)
            {
                print.close();
            }
        }
    }
}
