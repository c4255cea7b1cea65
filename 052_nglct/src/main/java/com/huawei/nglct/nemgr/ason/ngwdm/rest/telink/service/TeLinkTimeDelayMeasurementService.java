/*
 * Turns an HTTP request body into a TeLink and sends a time delay measurement command for that
 * link to its network element. getTeLinkFromReq must run first. It reads the whole body as UTF-8
 * JSON, then replaces the NE ID with a logic NE ID. When the appName system property is
 * nemgr_v8trans, that ID comes from a lookup by physical ID; otherwise it comes from the logic NE
 * ID service. startTimeDelayMeasureOnNE then uses the resulting NE ID both to build the operation
 * and to address the send, and returns a numeric result code.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.rest.telink.service;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.jni.nelist.TEGetLogicNEIDService;
import com.huawei.nglct.nemgr.ason.ngwdm.rest.telink.model.TeLink;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.service.TEInteV8NEListServiceImpl;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads TE link requests and starts time delay measurement on the NE via QX commands.
 *
 */
public class TeLinkTimeDelayMeasurementService {
    private static final String NSCMD_LIM_TIME_DELAY_MEASURE = "NSCMD_LIM_TIME_DELAY_MEASURE";
    private static final Logger LOGGER = LoggerFactory.getLogger(TeLinkTimeDelayMeasurementService.class);
    /**
     * Value the logic NE ID lookup is compared against; when it is returned, the link keeps the NE
     * ID from the request body.
     */
    private static final int INVALID_VALUE = -1;
    /**
     * Timeout value passed with the single QX send in startTimeDelayMeasureOnNE.
     */
    private static final int QX_CMD_TIME_OUT = 10;

    /**
     * QX Request to start Time Delay Measurment
     * 
     * @param teLink link whose NE and link ID are used for the command
     * @return QX fault code, or the command's error code on failure
     */
    public int startTimeDelayMeasureOnNE(TeLink teLink) {
        Operation operation =
            TECreateObjectFactory.getOperation(Integer.valueOf(teLink.getNeId()), NSCMD_LIM_TIME_DELAY_MEASURE);
        // Returns 2, the same code the servlet uses as its default error, so a missing command
        // configuration looks to callers like a generic failure.
        if (null == operation) {
            LOGGER.error("Fail to get qx configuration.");
            return 2;
        }
        Input input = operation.getInput();
        // Only the linkID input part is set here; any other parts keep the values the configured
        // operation already holds.
        input.setPartValue("linkID", String.valueOf(teLink.getLinkId()));

        List<Operation> operationList = new ArrayList<Operation>();
        operationList.add(operation);
        OperationResult qxResult =
            TENECommMgr.getInstance().sendCommand(Integer.valueOf(teLink.getNeId()), operationList, QX_CMD_TIME_OUT);
        // A nonzero retCode from the send is returned as is, so send failures and device fault
        // codes share one return range.
        if (0 != qxResult.retCode) {
            LOGGER.error("Failed execute QX: {}", qxResult.retCode);
            return qxResult.retCode;
        }

        // The device answer is read from the operation in the list that was sent, taking the code
        // of its first output's first fault; a non-numeric code makes parseInt throw
        // NumberFormatException.
        operation = operationList.get(0);
        int resultcode = Integer.parseInt(operation.getOutput(0).getFault(0).getCode());
        LOGGER.info("QX response: {}", resultcode);
        return resultcode;
    }

    /**
     * deserialize request body to object (Link)
     * 
     * @param httpRequest request carrying the link as JSON
     * @return deserialized link with its NE ID mapped to the logic NE ID, or null for an empty body
     */
    public TeLink getTeLinkFromReq(HttpServletRequest httpRequest) {
        TeLink link = new TeLink();
        try (BufferedReader br =
            new BufferedReader(new InputStreamReader(httpRequest.getInputStream(), StandardCharsets.UTF_8.name()))) {
            // Lines are joined without separators; JSON treats line breaks between tokens as
            // whitespace, so parsing is unaffected.
            StringBuffer buf = new StringBuffer();

            String line = br.readLine();
            while (line != null) {
                buf.append(line);
                line = br.readLine();
            }
            String jsonReqBody = buf.toString();
            // An empty body yields null, which the servlet answers with status 400.
            if (jsonReqBody.isEmpty()) {
                return null;
            }
            ObjectMapper objectMapper = new ObjectMapper();
            link = objectMapper.readValue(jsonReqBody, TeLink.class);
            LOGGER.info("Link info: {}", link);
            int logicNEID = 0;
            if ("nemgr_v8trans".equalsIgnoreCase(System.getProperty("appName"))) {
                int phyid = Integer.valueOf(link.getNeId());
                TETransNE ne = TEInteV8NEListServiceImpl.getInstance().getNEByPhyID(phyid);
                logicNEID = ne.getDevID();
            } else {
                logicNEID = TEGetLogicNEIDService.getLogicNEID(Integer.valueOf(link.getNeId()));
            }
            LOGGER.info("logicNEID: {}", logicNEID);
            // With no mapping found, the link is returned with its original NE ID.
            if (logicNEID == INVALID_VALUE) {
                return link;
            }
            link.setNeId(String.valueOf(logicNEID));
        } catch (IOException e) {
            LOGGER.error("Failed to get link info from request: {}", e.getMessage());
        }
        return link;
    }

}
