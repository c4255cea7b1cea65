/*
 * Answers a query for the DT lines bonded to a BU by loading the existing BU and, only when its
 * type is 4, adding one output row per bonded DT line with its ids, status, a line label and the
 * names of the source and sink end ports. For each line, each end's NE id is turned into a logic
 * id and looked up in the NE list. An element that cannot be found adds a row error to that row
 * rather than stopping the query. Once every row is added, the errors gathered in the output are
 * rendered as text, and that text decides whether the response carries code 0 or an error code.
 */
package com.huawei.nglct.nemgr.marine.bumanagement;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.marine.TENE_MARINE;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUUtil;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineLineInfoHandler;
import com.huawei.nglct.nemgr.marine.exception.TEMarineOperateException;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEBUBondDTLinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;

import java.util.Set;

public class TEBUDTLineQueryBean extends TEBUDTLineAbstractBean {

    @Override
    protected void processRequest() throws TEMarineOperateException {
        logger.info("[Marine BU DTLine]: Handle BU DT line query request {}", subfunc.getCode());
        // The result goes into the inherited field, and its BU name is used for the response at
        // the end, so this lookup must come before everything else.
        inputBU = queryExsitedBU();
        // Only a type 4 BU has its DT lines listed; for any other type no rows are added here.
        if (inputBU.getType() == 4) { // DT line BU
            Set<TEBUBondDTLinePO> dtLineSet = inputBU.getBondDTLineList();
            // A null or empty set adds no rows.
            if (dtLineSet != null && !dtLineSet.isEmpty()) {
                for (TEBUBondDTLinePO dtLine : dtLineSet) {
                    int lineID = dtLine.getLineId();
                    String dtLineIDStr = String.valueOf(dtLine.getDTLineId());

                    RowParams rowParam = new RowParams();
                    rowParam.addParam("dtLineId", dtLineIDStr);
                    rowParam.addParam("lineID", String.valueOf(lineID));
                    rowParam.addParam("currentStatus", String.valueOf(dtLine.getCurrentStatus()));
                    int srcLogicNEID = TENECommMgr.getInstance().getLogicNEID(dtLine.getSrcNeID());
                    // A sink NE id of -1 is kept as -1 instead of being translated, while the
                    // source id is always translated.
                    int snkLogicNEID =
                            ((dtLine.getSnkNeID() == -1) ? -1 : TENECommMgr.getInstance().getLogicNEID(dtLine.getSnkNeID()));

                    logger.info("[Marine BU DTLine] DEBUG: srcNEID-{} srcLogicNEID-{}", dtLine.getSrcNeID(), srcLogicNEID);
                    logger.info("[Marine BU DTLine] DEBUG: snkNEID-{} snkLogicNEID-{}", dtLine.getSnkNeID(), snkLogicNEID);

                    // getNE may return null; every later step checks for that case.
                    srcNE = TENEListMgr.getInstance().getNE(srcLogicNEID);
                    snkNE = TENEListMgr.getInstance().getNE(snkLogicNEID);
                    // A missing element is reported only when its id is neither 0 nor -1, so a
                    // sink id of -1 with no element adds no error.
                    checkNEExisted(rowParam, srcLogicNEID, srcNE);
                    checkNEExisted(rowParam, snkLogicNEID, snkNE);

                    // Both elements are passed even when one or both are null.
                    String lineIDStr = getLineIDStr(srcNE, snkNE, lineID);
                    rowParam.addParam("lineIDStr", lineIDStr);

                    // AddParam(RowParam, srcNEID, srcLMU, srcLAU, srcLMI)
                    TESLMLinePO localEnd = (srcNE == null) ? null : TEMarineLineInfoHandler.getSLMLinePO(srcLogicNEID, lineID);
                    // End data is fetched only for an element that was found; otherwise the end
                    // stays null and the helpers below write fallback names.
                    TESLMLinePO peerEnd = (snkNE == null) ? null : TEMarineLineInfoHandler.getSLMLinePO(snkLogicNEID, lineID);
                    // If srcNE is null, an anonymous TENE_MARINE whose getNEID returns the logic
                    // id is passed instead, so srcNEID still carries that id.
                    addLineEndPortsOutputParam(rowParam,
                            new String[]{"srcNEID", "srcLMUName", "srcLAUName", "srcLMIName"},
                            localEnd, peerEnd,
                            srcNE != null ? srcNE : new TENE_MARINE() {
                                @Override
                                public int getNEID() {
                                    return srcLogicNEID;
                                }
                            });
                    // AddParam(RowParam, snkNEID, snkLMU, snkLAU, snkLMI)
                    addLinePeerEndPortsOutputParam(rowParam,
                            new String[]{"snkNEID", "snkLMUName", "snkLAUName", "snkLMIName"},
                            peerEnd, localEnd,
                            snkNE != null ? snkNE : new TENE_MARINE() {
                                @Override
                                public int getNEID() {
                                    return snkLogicNEID;
                                }
                            });
                    // The row is added even when it carries row errors, because
                    // getErrorInfoFromOutput reads them back from the output.
                    addOutputRowParam(rowParam);
                }
            }
        }
        String errorInfo = getErrorInfoFromOutput();
        // An empty string means no row recorded an error.
        if (errorInfo.isEmpty()) {
            generateResponseAndLog(inputBU.getBuName(), 0);
        } else {
            generateResponseAndLog(inputBU.getBuName(), 1090650126, errorInfo);
        }
    }

    @Override
    protected void processBUDTLine(TEMarineBUPO inputBU, TEMarineBUPO bu) throws TEMarineOperateException {
    }

    /**
     * Walks each row of the output business params and each of its row errors. For each error it
     * appends "code,object,resource text" and a line separator, then the description and another
     * separator. It returns an empty string when there are no rows or no errors.
     */
    private String getErrorInfoFromOutput() {
        StringBuilder sb = new StringBuilder();
        BussinessParams b = this.outputData.getBussinessParams();
        if (b != null && b.getRowParams() != null) {
            for (RowParams rowParam : b.getRowParams()) {
                for (RowErrors rowError : rowParam.getRowErrors()) {
                    // The "object" param is the one checkNEExisted attaches to each error it
                    // creates.
                    String operateObject = rowError.getParam("object").getValue();
                    int errorCode = Integer.valueOf(rowError.getErrorMessage().getErrorcode());
                    String errorInfo = TEErrorResourceUtil.getErrCodeResWithDot(errorCode);
                    sb.append(errorCode).append(',').append(operateObject).append(',').append(errorInfo)
                            .append(System.getProperty("line.separator"))
                            .append(TEMarineBUUtil.getErrorCodeDescString(errorCode, operateObject))
                            .append(System.getProperty("line.separator"));
                }
            }
        }
        return sb.toString();
    }

    /**
     * Writes the sink columns. The "-" placeholder needs two things: peerEnd is present, and the
     * id is still 0 or -1 after trying the peer's opposite NE id. For example, with ne id -1 and
     * an opposite id of 0, neID becomes 0 and the ports read "-". With an opposite id of 57 they
     * read "Unknown", and with no peerEnd they also read "Unknown".
     */
    private void addLinePeerEndPortsOutputParam(RowParams rowParam,
                                                String[] paraNames,
                                                TESLMLinePO localEnd,
                                                TESLMLinePO peerEnd,
                                                TENE ne) {
        if (localEnd != null) {
            // AddParam(RowParam, snkNEID, snkLMU, snkLAU, snkLMI)
            rowParam.addParam(paraNames[0], String.valueOf(localEnd.getNeID()));
            rowParam.addParam(paraNames[1], getPortName(ne, localEnd.getLMUSlot(), localEnd.getLMUPort()));
            rowParam.addParam(paraNames[2], getPortName(ne, localEnd.getLASSlot(), localEnd.getLASPort()));
            rowParam.addParam(paraNames[3], getPortName(ne, localEnd.getLMISlot(), localEnd.getLMIPort()));
        } else { // localEnd == null
            int neID = ne.getNEID();
            if (((neID == -1) || (neID == 0)) && peerEnd != null) {
                neID = (int) peerEnd.getOppositeNEID();
            }
            // because the port is -1 or unknown at this time
            // If the peer end neid exists but line end port doesn't exists, it means unavailable
            String portName = "Unknown";
            if ((neID == 0 || neID == -1) && (peerEnd != null)) {
                portName = "-";
            }
            // The id written is always the element's own id; the derived neID only chooses the
            // placeholder text.
            rowParam.addParam(paraNames[0], String.valueOf(ne.getNEID()));
            rowParam.addParam(paraNames[1], portName);
            rowParam.addParam(paraNames[2], portName);
            rowParam.addParam(paraNames[3], portName);
        }
    }

    /**
     * Writes the source columns. Unlike the sink variant, "-" is used whenever the resulting id is
     * 0, even with no peerEnd. For example, an id of 0 with peerEnd null gives "-", while an id of
     * -1 with peerEnd null gives "Unknown".
     */
    private void addLineEndPortsOutputParam(RowParams rowParam,
                                            String[] paraNames,
                                            TESLMLinePO localEnd,
                                            TESLMLinePO peerEnd,
                                            TENE ne) {
        if (localEnd != null) {
            rowParam.addParam(paraNames[0], String.valueOf(localEnd.getNeID()));
            rowParam.addParam(paraNames[1], getPortName(ne, localEnd.getLMUSlot(), localEnd.getLMUPort()));
            rowParam.addParam(paraNames[2], getPortName(ne, localEnd.getLASSlot(), localEnd.getLASPort()));
            rowParam.addParam(paraNames[3], getPortName(ne, localEnd.getLMISlot(), localEnd.getLMIPort()));
        } else { // localEnd == null
            int neID = ne.getNEID();
            if (((neID == -1) || (neID == 0)) && peerEnd != null) {
                neID = (int) peerEnd.getOppositeNEID();
            }
            // because the port is -1 or unknown at this time
            // If the peer end neid exists but line end port doesn't exists, it means unavailable
            String portName = "Unknown";
            // An id of -1 that has no peer to replace it still reads "Unknown".
            if (neID == 0) {
                portName = "-";
            }

            // As in the sink variant, the element's own id is written here, not the derived neID.
            rowParam.addParam(paraNames[0], String.valueOf(ne.getNEID()));
            rowParam.addParam(paraNames[1], portName);
            rowParam.addParam(paraNames[2], portName);
            rowParam.addParam(paraNames[3], portName);
        }
    }

    /**
     * Builds "neName-slot-boardName-portName", with slot and port narrowed to int for the lookups.
     * For example, slot 3 with no board gives "<neName>-3-Unknown-Unknown".
     */
    private String getPortName(TENE ne, long slotId, long portId) {
        TEBoard board = ne.getBoard((int) slotId);
        String neName = ne.getNEName();
        String boardName = "Unknown";
        String portName = "Unknown";
        if (board != null) {
            boardName = board.getBoardName();
            // The port name is resolved from the board's type, which is why this lookup is done
            // only when the board exists.
            portName = TEConfigurationDataMgr.getInstance().getPortName(ne.getNEID(), (int) slotId, board.getBoardType(), (int) portId);
        }
        StringBuilder sb = new StringBuilder()
                .append(neName).append('-').append(slotId).append('-')
                .append(boardName).append('-').append(portName);
        return sb.toString();
    }

    /**
     * Attaches error 1090615364 to the row, with the node id as its "object" param, when an
     * expected element is missing.
     */
    private void checkNEExisted(RowParams rowParam, int nodeID, TENE ne) {
        // Ids 0 and -1 mean no element is expected at that end, so a missing NE is not an error
        // for them.
        if (ne == null && nodeID != 0 && nodeID != -1) {
            ErrorMessage errorMessage = new ErrorMessage();
            errorMessage.setErrorcode(String.valueOf(1090615364));
            errorMessage.setErrorinfo(
                    TEMarineBUUtil.getErrorCodeDescString(1090615364, nodeID)
            );
            RowErrors rowError = new RowErrors();
            rowError.setErrorMessage(errorMessage);
            rowError.addParam(new Param("object", String.valueOf(nodeID)));
            rowParam.addRowErrors(rowError);
        }
    }
}
