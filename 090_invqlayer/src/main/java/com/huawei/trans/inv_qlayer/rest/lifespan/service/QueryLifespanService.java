/*
 * Reads a JSON list of resource native ids from the HTTP request body. It parses each id into an
 * NE id and a slot, then queries that board's service start date and lifespan from the NE with a
 * QX command. getLifespansFromReq drives the loop and calls startBoardLifespanOnNE once per entry.
 * That method fills the passed Lifespanwitherr in place and returns the result code. A failed
 * entry still gets a record, with "--" as its date and 0 as its lifespan.
 */
package com.huawei.trans.inv_qlayer.rest.lifespan.service;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.trans.inv_qlayer.rest.lifespan.model.Lifespan;
import com.huawei.trans.inv_qlayer.rest.lifespan.model.Lifespanwitherr;
import com.huawei.trans.inv_qlayer.rest.lifespan.model.Lifespanwitherrs;
import com.huawei.trans.inv_qlayer.rest.lifespan.model.ResInfo;
import com.huawei.trans.inv_qlayer.rest.lifespan.model.ResInfos;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueryLifespanService {

    private static final Logger LOGGER = LoggerFactory.getLogger(QueryLifespanService.class);
    private static final int INVALID_VALUE = -1;


    /**
     * Timeout value passed to sendCommand for each query command.
     */
    private int QX_CMD_TIME_OUT = 30;
    // length of a single-digit month or day that gets a leading zero
    private int ONE = 1;
    /**
     * The NE reports the service year as an offset from this base year, so a reported 34 becomes
     * 2024.
     */
    private int DefaultDate = 1990;

    private static final String NSCMD_CFG_GET_BD_SERVICE_INFO = "NSCMD_CFG_GET_BD_SERVICE_INFO";


    /**
     * Fills life with the date, lifespan and error fields of one board, and returns 0 on success.
     * It returns 2 when no operation is configured, the transport retCode when sending fails, or
     * the fault code from the response otherwise.
     */
    public int startBoardLifespanOnNE(String neid, String slot, Lifespanwitherr life) {
        int qx = QX_CMD_TIME_OUT;
        int one = ONE;

        List<Operation> operationList = new ArrayList<Operation>();
        // neid must be numeric text, because Integer.valueOf throws NumberFormatException
        // otherwise.
        Operation operation = TECreateObjectFactory.getOperation(Integer.valueOf(neid), NSCMD_CFG_GET_BD_SERVICE_INFO);
        if (null == operation) {
            LOGGER.error("Fail to get qx configuration.");
            life.setStartPointDate("--");
            life.setLifespan(0);
            life.setErrorCode(2);
            life.setErrorDesc("operate fail");
            return 2;
        }

        Input input = operation.getInput();
        input.setPartValue("slotid", slot);

        operationList.add(operation);
        // sendCommand is expected to fill the operation's output, which is why the result is read
        // back from element 0 of the same list.
        OperationResult result = TENECommMgr.getInstance().sendCommand(Integer.valueOf(neid), operationList, qx);
        if (result.retCode != 0) {
            LOGGER.error("Failed execute QX: {}", result.retCode);
            life.setStartPointDate("--");
            life.setLifespan(0);
            life.setErrorCode(result.retCode);
            life.setErrorDesc("operate fail");
            return result.retCode;
        } else {
            operation = (Operation) operationList.get(0);
            Output output = operation.getOutput(0);

            // The fault code of the first output decides the outcome: 0 means the NE returned the
            // service data.
            int qxResult = Integer.parseInt(operation.getOutput(0).getFault(0).getCode());
            LOGGER.info("QX response: {}", qxResult);

            if (qxResult == 0) {
                int boardslot = Integer.parseInt(output.getPartValue("slotID"));
                String serviceyear = output.getPartValue("serviceyear");
                // For example, a serviceyear of "34" gives "2024"; a non-numeric value throws
                // NumberFormatException.
                serviceyear = String.valueOf(DefaultDate + Integer.valueOf(serviceyear));
                String servicemonth = output.getPartValue("servicemonth");
                // Pads a one-digit month, so "3" becomes "03"; longer values are kept as they are.
                if (servicemonth.length() == one) {
                    servicemonth = "0" + servicemonth;
                }
                String serviceday = output.getPartValue("serviceday");
                if (serviceday.length() == one) {
                    serviceday = "0" + serviceday;
                }
                // servicetime becomes the lifespan, and a non-numeric value throws
                // NumberFormatException.
                int servicetime = Integer.parseInt(output.getPartValue("servicetime"));

                // Builds a date such as 2024-03-07 from the padded parts.
                life.setStartPointDate(serviceyear + "-" + servicemonth + "-" + serviceday);
                life.setLifespan(servicetime);
                life.setErrorCode(0);
                life.setErrorDesc("success");

            } else {
                life.setStartPointDate("--");
                life.setLifespan(0);
                life.setErrorCode(qxResult);
                life.setErrorDesc("operate fail");
            }
            return qxResult;
        }
    }

    /**
     * Queries the board lifespans of the resources listed in the request body
     *
     * @param request request whose body holds the resource infos
     * @param lifespans not used
     * @return the lifespan with error info for each resource
     */
    public Lifespanwitherrs getLifespansFromReq(HttpServletRequest request, ArrayList<Lifespan> lifespans) {
        String acceptJson = "";
        BufferedReader br;
        Lifespanwitherrs lifewitherrs = new Lifespanwitherrs();
        String nativeid = "";

        try {
            // Reads the whole body line by line, dropping the line breaks, which does not affect
            // the JSON content.
            br = new BufferedReader(new InputStreamReader(request.getInputStream(), StandardCharsets.UTF_8.name()));
            StringBuffer buf = new StringBuffer();
            String temp = null;
            while ((temp = br.readLine()) != null) {
                buf.append(temp);
            }

            acceptJson = buf.toString();
            ResInfos resInfos = new ResInfos();
            ObjectMapper mapper = new ObjectMapper();
            resInfos = mapper.readValue(acceptJson, ResInfos.class);


            for (ResInfo resinfo : resInfos.resInfos) {
                nativeid = resinfo.getNativeId();
                // An id with a comma addresses one board. An id without a comma is queried on slot
                // 254 of the NE.
                if (nativeid.contains(",")) {
                    Lifespanwitherr lifewitherr = new Lifespanwitherr();
                    lifewitherr.setNativeId(nativeid);
                    // A board id without ",CP=" gets error code -1 and the NE is never contacted.
                    if (nativeid.indexOf(",CP=") < 0) {
                        lifewitherr.setStartPointDate("--");
                        lifewitherr.setLifespan(0);
                        lifewitherr.setErrorCode(INVALID_VALUE);
                        lifewitherr.setErrorDesc("operate fail");
                        lifewitherrs.getLifespans().add(lifewitherr);
                        continue;
                    }
                    // The NE id is the text between "NE=" and the first comma, so
                    // "NE=100,S=3,CP=1" gives "100".
                    String neid = nativeid.substring(nativeid.indexOf("NE=") + "NE=".length(), nativeid.indexOf(","));
                    neid = neid.trim();
                    // The slot is the text between the first "S=" and ",CP=", which gives "3" for
                    // the same id.
                    String Slot = nativeid.substring(nativeid.indexOf("S=") + "S=".length(), nativeid.indexOf(",CP="));
                    Slot = Slot.trim();
                    // The return code is not checked here, because the outcome already sits in
                    // lifewitherr.
                    startBoardLifespanOnNE(neid, Slot, lifewitherr);
                    lifewitherrs.getLifespans().add(lifewitherr);
                } else {
                    String neid = nativeid.substring(nativeid.indexOf("NE=") + "NE=".length());
                    neid = neid.trim();
                    Lifespanwitherr lifewitherr = new Lifespanwitherr();
                    lifewitherr.setNativeId(nativeid);
                    String Slot = "254";
                    startBoardLifespanOnNE(neid, Slot, lifewitherr);
                    lifewitherrs.getLifespans().add(lifewitherr);
                }

            }
        } catch (IOException e) {
            // Jackson parse errors are IOExceptions too. Either way only a log entry is made, and
            // the records collected so far are returned.
            LOGGER.error("Failed to get link info from request: {}", e.getMessage());
        }
        return lifewitherrs;
    }


}
