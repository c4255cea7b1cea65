/*
 * Reads a JSON list of lifespans from the request body and derives an NE id and slot from each
 * native id. It then writes each board's start date and lifespan through a QX set command.
 * setLifespansFromReq loops and calls setBoardLifespanOnNE per entry, collecting only the
 * failures. An empty result therefore means no entry failed. Dates arrive as "yyyy-mm-dd" and are
 * sent as a year offset from 1990, with the month and day unpadded.
 */
package com.huawei.trans.inv_qlayer.rest.lifespan.service;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.trans.inv_qlayer.rest.lifespan.model.ErrorInfo;
import com.huawei.trans.inv_qlayer.rest.lifespan.model.ErrorInfos;
import com.huawei.trans.inv_qlayer.rest.lifespan.model.Lifespan;
import com.huawei.trans.inv_qlayer.rest.lifespan.model.Lifespans;
import com.huawei.trans.inv_qlayer.rest.lifespan.model.Lifespanwitherr;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * set lifespan from nativeId
 *
 */
public class SetLifespanService {

    private static final Logger LOGGER = LoggerFactory.getLogger(SetLifespanService.class);

    /**
     * Timeout value passed to sendCommand for each set command.
     */
    private static int QX_CMD_TIME_OUT = 10;
    // base year of the year value sent to the NE
    private static int DefaultDate = 1990;
    private static final String NSCMD_CFG_SET_BD_SERVICE_INFO = "NSCMD_CFG_SET_BD_SERVICE_INFO";

    /**
     * set boards' lifespan
     *
     * @param request request whose body holds the lifespans to set
     * @param lifespanList not used
     * @return the errors of the boards that could not be set
     */
    public static ErrorInfos setLifespansFromReq(HttpServletRequest request, ArrayList<Lifespan> lifespanList) {
        ErrorInfos errors = new ErrorInfos();

        // try-with-resources closes the reader even when parsing fails.
        try (BufferedReader br = new BufferedReader(
                new InputStreamReader(request.getInputStream(), StandardCharsets.UTF_8.name()))) {
            StringBuffer buf = new StringBuffer();
            String temp = null;
            while ((temp = br.readLine()) != null) {
                buf.append(temp);
            }

            String acceptJson = buf.toString();
            ObjectMapper mapper = new ObjectMapper();
            Lifespans lifespans = mapper.readValue(acceptJson, Lifespans.class);

            for (Lifespan lifespan : lifespans.getLifespans()) {
                String nativeid = lifespan.getNativeId();
                String startPointDate = lifespan.getStartPointDate();
                int span = lifespan.getLifespan();
                ErrorInfo result;
                // These are the same native id rules as for queries: a comma id needs ",CP=" and
                // names a board, and an id without a comma uses slot 254.
                if (nativeid.contains(",")) {
                    if (nativeid.indexOf(",CP=") < 0) {
                        // This is reported with code "-1" without contacting the NE.
                        errors.resInfos.add(new ErrorInfo(nativeid, "-1", "fail"));
                        continue;
                    }
                    Lifespanwitherr lifewitherr = new Lifespanwitherr();
                    lifewitherr.setNativeId(nativeid);
                    // For "NE=100,S=3,CP=1" this gives neid "100" and slotId "3".
                    String neid = nativeid.substring(nativeid.indexOf("NE=") + "NE=".length(), nativeid.indexOf(","));
                    neid = neid.trim();
                    String slotId = nativeid.substring(nativeid.indexOf("S=") + "S=".length(), nativeid.indexOf(",CP="));
                    slotId = slotId.trim();
                    result = setBoardLifespanOnNE(neid, slotId, startPointDate, span, nativeid);
                    // Only non-success results are reported. This relies on setBoardLifespanOnNE
                    // returning a non-null ErrorInfo whose desc is "success" or "fail".
                    if (!result.getErrorDesc().equals("success")) {
                        errors.resInfos.add(result);
                    }
                } else {
                    Lifespanwitherr lifewitherr = new Lifespanwitherr();
                    lifewitherr.setNativeId(nativeid);
                    String neid = nativeid.substring(nativeid.indexOf("NE=") + "NE=".length());
                    neid = neid.trim();
                    String slotId = "254";
                    result = setBoardLifespanOnNE(neid, slotId, startPointDate, span, nativeid);
                    if (!result.getErrorDesc().equals("success")) {
                        errors.resInfos.add(result);
                    }

                }
            }
        } catch (IOException e) {
            LOGGER.error("Failed to get span info from request: {}", e.getMessage());
            // An unreadable body or malformed JSON adds one generic error with an empty native id
            // and code 2, while earlier failures stay in the list.
            errors.resInfos.add(new ErrorInfo("", String.valueOf(2), "fail"));
        }
        return errors;
    }


    /**
     * set board's lifespan
     */
    public static ErrorInfo setBoardLifespanOnNE(String neid, String slot, String startPointDate, int span, String nativeid) {

        ErrorInfo info = null;

        int qx = QX_CMD_TIME_OUT;

        // startPointDate needs at least three dash-separated parts, or get throws. For example,
        // "2024-03-07" becomes year "34", month "3" and day "7".
        List<String> date = Arrays.asList(startPointDate.split("-"));
        String year = date.get(0);
        year = String.valueOf(Integer.valueOf(year) - DefaultDate);
        String month = date.get(1);
        // Strips one leading zero only, so "03" becomes "3" and "00" becomes "0".
        if (month.startsWith("0")) {
            month = month.substring(1);
        }
        String day = date.get(2);
        if (day.startsWith("0")) {
            day = day.substring(1);
        }

        // A non-numeric neid throws NumberFormatException here, which the caller's IOException
        // handler does not catch.
        Operation operation = TECreateObjectFactory.getOperation(Integer.valueOf(neid), NSCMD_CFG_SET_BD_SERVICE_INFO);
        if (null == operation) {
            LOGGER.error("Fail to get qx configuration.");
            return new ErrorInfo(nativeid, String.valueOf(2), "fail");
        }

        Input input = operation.getInput();
        input.setPartValue("slotid", slot);
        input.setPartValue("manuyear", year);
        input.setPartValue("manumonth", month);
        input.setPartValue("manuday", day);
        input.setPartValue("span", String.valueOf(span));

        List<Operation> operationList = new ArrayList<Operation>();
        operationList.add(operation);

        OperationResult result = TENECommMgr.getInstance().sendCommand(Integer.valueOf(neid), operationList, qx);
        // Success is decided by the transport retCode alone.
        if (result.retCode != 0) {
            LOGGER.error("Failed execute QX: {}", result.retCode);
            info = new ErrorInfo(nativeid, String.valueOf(result.retCode), "fail");
        } else {
            info = new ErrorInfo(nativeid, "0", "success");
        }

        return info;


    }
}
