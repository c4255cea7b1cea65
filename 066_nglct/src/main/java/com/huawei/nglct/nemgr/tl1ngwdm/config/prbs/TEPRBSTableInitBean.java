/*
 * Builds the PRBS test table for one board slot of a network element. It reads the slot from the
 * first input row and first asks the board for its work mode, returning no rows when that mode is
 * REG or OREG. It then queries port types, clones one RTRV-RSLT operation for each supported port
 * and mod2 pair, and sends them as one batch. Each output message becomes a table row, merged with
 * any cached PRBS data for that port. The neid and slotID fields, the inherited outputData,
 * aidAndTypeList and cloneTL1OperationList all have to be set in performBussinessProcess before
 * the helpers read them.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.prbs;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TETL1SimpleAID;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.eventinterpret.prbs.TEPRBSCache;
import com.huawei.nglct.tl1.eventinterpret.prbs.TEPRBSData;
import com.huawei.nglct.tl1.eventinterpret.prbs.TEPRBSSupportPortMgr;
import com.huawei.nglct.tl1.eventinterpret.prbs.TEPRBSUtility;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.AID;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.StagBlock;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

/**
 * It's used for queryAllTests
 */
public class TEPRBSTableInitBean extends TETL1NEExplorerBean {

    // slot of the board being queried
    private int slotID = 0;

    /**
     * Value looked for in the board subtype attribute's domain list. When this value or OREG is
     * present, the board's work mode is queried. contains receives an autoboxed Integer, so only
     * Integer elements of equal value match.
     */
    private static final int REG = 169;

    private static final int OREG = 170;

    public TEPRBSTableInitBean() {
        super();
        // Setting this flag in the constructor makes every run enter the port type query branch of
        // performBussinessProcess.
        super.bQueryAidAndType = true;
    }

    /**
     * @param neid - network entity ID
     * @param subFunc - sub function code
     * @param inputData - input data interface
     * @param memeryData - memery data interface
     * @param user - user name
     * @param ipAddress - client IP address
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc, final Datainterface inputData,
                                                 final Datainterface memeryData, String user, String ipAddress) {
        TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).getNETimeZone();
        // Stored in the field because getBoardMode, getPRBSData and getState read this.neid rather
        // than taking it as a parameter.
        this.neid = neid;
        TENE ne = TENEListUtils.getNEObj(neid);

        outputData = new Datainterface();
        // Only row 0 of the input is read. A missing or non-numeric slotid param fails with an
        // exception before any query is sent.
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        BussinessParams bussiness = new BussinessParams();
        outputData.setBussinessParams(bussiness);
        Param para = rowpara.getParam("slotid");
        this.slotID = Integer.parseInt(para.getValue());

        // check if the boar is working at o-reg/reg mode
        final TEConfigurationDataMgr configmgr = TEConfigurationDataMgr.getInstance();
        int boardType = configmgr.getBoardType(this.neid, this.slotID);
        String boardMode = "";
        boolean isNeedQueryBoardMode = false;
        // A null attribute, or a null domain list, leaves isNeedQueryBoardMode false, so no
        // RTRV-EQPT command is sent.
        final TEGenCfgAttribute attribute =
                TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType).getAttrFromId("W32BD_ATTR_SUBBDTYPE");
        if (null != attribute) {
            ArrayList boardModeList = attribute.getDomainList();
            if (null != boardModeList) {
                if (boardModeList.contains(TEPRBSTableInitBean.REG)
                        || boardModeList.contains(TEPRBSTableInitBean.OREG)) {
                    isNeedQueryBoardMode = true;
                }
            }
        }
        // When no mode query is needed, boardMode stays the empty string, so the REG/OREG check
        // below fails and processing continues.
        if (isNeedQueryBoardMode) {
            boardMode = this.getBoardMode(this.slotID);
        }
        // A board working in REG or OREG mode gets no PRBS rows: the output carries the code 0
        // message and empty business params.
        if (boardMode.equalsIgnoreCase("REG") || boardMode.equalsIgnoreCase("OREG")) {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            return this.outputData;
        }
        if (bQueryAidAndType) {
            // If the returned list is empty, the port type query is skipped and aidAndTypeList
            // keeps whatever value it already held.
            slotIDList = getSlotIDFromInputDdata(inputData);

            if (slotIDList.size() > 0) {
                aidAndTypeList = TETL1CommonUtil.queryPortType(neid, slotIDList);

                // if connect TL1 agent failed
                if (aidAndTypeList == null) {
                    // A null result from queryPortType is treated as failure to reach the TL1
                    // agent.
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0x4101F003));
                    return outputData;
                }

                // An empty list with errors means the port query itself failed, so errors are
                // added per port and the method returns. An empty list without errors falls
                // through to the PRBS queries.
                if (aidAndTypeList.size() == 0) {

                    // if connect TL1 agent failed, then we should add error message
                    // to the RowErrors from boardEvent
                    if (aidAndTypeList.getErrorCount() > 0) {

                        addRTRVPORTError(neid, ne);

                        // We should return directed, since the description of this function will show the error
                        // message
                        return outputData;
                    }
                }
            }
        }

        // get all ports of the board
        TEPRBSSupportPortMgr prbsPortMgr = TEPRBSSupportPortMgr.getInstance(neid);
        // Each entry is split on "-" into type, port and an optional channel, and the first two
        // pieces must be present. For an entry with three pieces, portChannel becomes the NM port
        // id, then "-", then the third piece.
        String[] portList = prbsPortMgr.getBoardSupportPorts(neid, String.valueOf(boardType));
        TL1Operation oper = null;
        ArrayList operationList = new ArrayList();
        cloneTL1OperationList.clear();
        try {
            for (int i = 0; i < portList.length; i++) {
                // A parse failure here jumps to the catch blocks below. They only log, so
                // outputData is returned without an error message.
                TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(neid);
                oper = definitions.getTL1Operation("RTRV-RSLT");
                if (oper != null) {
                    String[] support = portList[i].split("-");

                    int portID = TETL1CommonUtil.getNMPortNOFromNEPort(support[0], this.slotID,
                                                                       Integer.parseInt(support[1]), neid);
                    String portChannel = String.valueOf(portID);
                    if (support.length > 2) {
                        portChannel = portChannel + "-" + support[2];
                    }
                    ArrayList mode2List =
                            TEPRBSUtility.getQueryPRBSMod2(this.neid, this.slotID, aidAndTypeList, oper,
                                                           portChannel.split("-"), "");
                    int len = mode2List.size();
                    for (int j = 0; j < len; j++) {
                        // Each mod2 gets its own clone so that sendMessage fills separate output
                        // messages. The template operation itself is never sent, and a clone made
                        // for a skipped combination is simply dropped.
                        TL1Operation operClone = (TL1Operation) oper.clone();
                        String curMod2 = (String) mode2List.get(j);
                        // skip OTU1 mode 2 on port 201 of board type 1186
                        if ((boardType == 1186) && (curMod2.equals("OTU1")) && (portID == 201)) {
                            continue;
                        }
                        // skip OTU1 mode 2 on ports 9 and 10 of board type 2447
                        if ((boardType == 2447) && (curMod2.equals("OTU1"))
                                && ((portID == 9) || (portID == 10))) {
                            continue;
                        }
                        operClone.setMod2(curMod2);
                        // The name gets "-" plus the mod2 appended, so the clones of one port can
                        // be told apart, for example in the operation log.
                        operClone.setName(operClone.getName() + "-" + curMod2);
                        oper.clearCmdFaultInfo();
                        operationList.add(operClone);
                        // The same clones go into the inherited cloneTL1OperationList. Because it
                        // was cleared before the loop, it holds only this run's operations.
                        cloneTL1OperationList.add(operClone);
                    }
                }

            }

            // If every combination was skipped or no port is supported, the method reports code 0
            // with no rows and sends nothing.
            if (operationList.size() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
                return outputData;
            }

            // All RTRV-RSLT clones go out in one batch. Only a zero result lets getPRBSData read
            // their output messages; any other value is turned into the error message.
            int result = this.sendMessage(neid, operationList);
            if (result == 0) {
                getPRBSData(operationList);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            if (isNeedOperationlog()) {
                // A shallow copy of the list is passed to the log writer. Early returns above
                // never reach this logging.
                writeLog(neid, subFunc, user, ipAddress, (ArrayList) operationList.clone());
            }
        } catch (MarshalException e1) {
            TELogFactory.getNormalLogger().error("parse file fail", e1);
        } catch (java.io.FileNotFoundException e2) {
            TELogFactory.getNormalLogger().error("parse file fail", e2);
        } catch (org.exolab.castor.xml.ValidationException e3) {
            TELogFactory.getNormalLogger().error("parse file fail", e3);
        }
        return outputData;
    }

    /**
     * Produces one row for each output message of each sent operation. Unfiltered faults are
     * gathered as row errors, and the final error message uses code 1 if any were found, otherwise
     * code 0.
     */
    @SuppressWarnings("unchecked")
    private void getPRBSData(ArrayList operationList) {
        List errorDataList = new ArrayList();
        RowParams rowparams = null;
        RowErrors errorRowparams = null;
        int iLength = operationList.size();
        for (int i = 0; i < iLength; i++) {
            TL1Operation oper = (TL1Operation) operationList.get(i);
            String mod2 = oper.getMod2();
            OutMsg[] outMsgs = oper.getOutMsg();
            Part aidPart = oper.getInMsg().getPart("AID");

            // Computed once per operation and used for every error row of that operation's output
            // messages.
            String errPortName = TEPRBSUtility.getPortNameFormAid(neid, aidPart.getValue(), mod2);

            int m = outMsgs.length;
            for (int j = 0; j < m; j++) {
                rowparams = new RowParams();

                // A nonzero completion code is always recorded on the operation. It becomes a
                // reported row error only when its description, not its code, is absent from
                // getFilterErrorCodeList.
                if ((null != outMsgs[j]) && (outMsgs[j].getFault().getCompletionCode() != 0)) {
                    oper.addCmdFault(outMsgs[j].getFault());

                    String errorCode = outMsgs[j].getFault().getErrCode();
                    String errorinfo = outMsgs[j].getFault().getErrDesc();
                    if (!getFilterErrorCodeList().contains(errorinfo)) {
                        ErrorMessage errorMessage = new ErrorMessage();
                        Param errorparam = null;
                        errorRowparams = new RowErrors();
                        errorMessage.setErrorcode(errorCode);
                        errorMessage.setErrorinfo(errorinfo);
                        errorRowparams.setErrorMessage(errorMessage);
                        TENE ne = TENEListUtils.getNEObj(neid);
                        errorparam = new Param("nename", ne.getNEName());
                        // use nemgr add port error
                        // port in errorRowparams is Internal Port
                        errorRowparams.addParam(new Param("portname", errPortName));
                        errorRowparams.addParam(errorparam);
                        errorDataList.add(errorRowparams);

                        // The same RowErrors object is attached to this row and also gathered in
                        // errorDataList for the final error decision.
                        rowparams.addRowErrors(errorRowparams);
                    }
                }

                HashMap hm = TETL1CommonUtil.getOutMsgPart(outMsgs[j]);
                rowparams.addParam(new Param("neid", String.valueOf(neid)));
                Part part = (Part) hm.get("ST");
                // A missing start time becomes "/". Otherwise it is parsed with the pattern
                // yyyy-MM-dd HH-mm-ss and turned into epoch milliseconds. That value is shifted
                // from NE time to NM time only when getServerOrClient is false.
                String startTime = part.getValue() == null ? "/" : part.getValue();
                TENE ne = TENEListUtils.getNEObj(neid);
                if (!ne.getServerOrClient() && !startTime.equals("/")) {
                    Calendar cal = TEDateUtils.strToCalendar(startTime, "yyyy-MM-dd HH-mm-ss");
                    startTime = String.valueOf(TEDateUtils.getTL1NMTimeFromNETime(neid, cal.getTimeInMillis())
                                                          .getTimeInMillis());
                } else if (!startTime.equals("/")) {
                    Calendar cal = TEDateUtils.strToCalendar(startTime, "yyyy-MM-dd HH-mm-ss");
                    startTime = String.valueOf(cal.getTimeInMillis());
                }
                rowparams.addParam(new Param("startTime", startTime));

                // The AID is taken from the operation's input message, not from the response.
                part = oper.getInMsg().getPart("AID");

                rowparams.addParam(new Param("AID", part.getValue()));
                rowparams.addParam(new Param("direction", "IN"));
                String portName = "";
                if (null != part.getValue()) {
                    TETL1SimpleAID sAid = new TETL1SimpleAID(part.getValue(), neid);
                    // get the portName from the AID
                    portName = TEPRBSUtility.getPortNameFormAid(neid, part.getValue(), mod2);
                    rowparams.addParam(new Param("portname", portName));
                    rowparams.addParam(new Param("portid", String.valueOf(sAid.getPortID())));

                    // getState sends its own retrieve command, so each row costs one extra round
                    // trip to the NE.
                    final String pstsst = this.getState(part.getValue(), mod2);
                    rowparams.addParam(new Param("PST", pstsst));
                }

                // IPFLAG
                part = (Part) hm.get("IPFLAG");
                // here added these fields for table display
                rowparams.addParam("progress", "0%");// test mearsure column

                // progress was set to "0%" just above and is overwritten later only when cached
                // test data exists.
                if (part.getValue() == null) {
                    rowparams.addParam("teststate", "1");// teststate column
                    rowparams.addParam("curstate", "STOP");
                } else {
                    if (part.getValue().trim().equals("IP")) {
                        rowparams.addParam("teststate", "10");
                        rowparams.addParam("curstate", "RUNNING");
                    } else if (part.getValue().trim().equals("COMPLD")) {
                        rowparams.addParam("teststate", "1");
                        rowparams.addParam("curstate", "STOP");
                        // If the port has been finished the PRBS of the keep the port state is stop
                        // the ET must to check 0
                        Part partET = (Part) hm.get("ET");
                        // A completed test whose ET is missing or "0" has its cache entry dropped.
                        // That row then falls into the default branch below.
                        if ((partET.getValue() == null) || (partET.getValue().equals("0"))) {
                            TEPRBSCache.getInstance().removePortCache(portName);
                        }
                    }
                }

                // ET
                part = (Part) hm.get("ET");
                // The displayed testtime is ET divided by 60 and truncated to two decimals. For ET
                // 90: 9000/60 = 150.0, truncated to "150", then divided by 100 gives "1.5". For ET
                // 100: 166.66… truncates to "166", giving "1.66".
                String testtime = part.getValue() == null ? "/" : part.getValue();
                // The raw ET is kept for the progress calculation, which needs the value before it
                // is converted.
                String testTimeTemp = testtime;
                TEPRBSData testdata = TEPRBSCache.getInstance().getCahce(portName);
                if (!testtime.equals("/")) {
                    float value = Float.parseFloat(testtime);
                    // here update the elapsedperiod
                    if (null != testdata) {
                        // The cache stores the raw ET as a float string, for example "90.0", not
                        // the converted testtime.
                        testdata.setElapsedperiod(String.valueOf(value));
                    }
                    testtime = String.valueOf((value * 100) / 60);
                    if (testtime.indexOf(".") != -1) {
                        testtime = testtime.substring(0, testtime.indexOf("."));
                    }

                    if (testtime.equals("")) {
                        testtime = "0";
                    }
                    testtime = String.valueOf(Float.parseFloat(testtime) / 100);
                }
                rowparams.addParam("testtime", testtime);

                if (testdata != null) {
                    rowparams.addParam("reportInterval", String.valueOf(testdata.getTesttime()));
                    String tempTestMode = "SPLTE";
                    if (testdata.getTestMode() != null) {
                        tempTestMode = testdata.getTestMode();
                    }
                    rowparams.addParam("testMode", tempTestMode);
                    rowparams.addParam("testDur", String.valueOf(testdata.getSumTime()));
                    // Progress uses the raw ET string. For ET "90" and a sum time of 300,
                    // 100*90/300 = 30, so progress is "30%".
                    int process = caluTestProcess(testTimeTemp, testdata.getSumTime());
                    rowparams.getParam("progress").setValue(process + "%");
                } else {// no cached test data, use defaults
                    // Defaults used when no cached test data exists for the port. The testMode
                    // chosen depends on the board type, the mod2 and the NE type.
                    rowparams.addParam("reportInterval", "1");
                    rowparams.addParam("testDur", "0");
                    TEBoard board = ne.getBoard(this.slotID);
                    // For board types 1196 and 60035, an OC192 mod2 adds both SPLTF and SPLTE
                    // testMode params, and an ODU2 mod2 adds only SPLTF.
                    if (((board.getBoardType() == 1196) || (board.getBoardType() == 60035))
                            && (mod2.indexOf("OC192") != -1)) {
                        rowparams.addParam("testMode", "SPLTF");
                        rowparams.addParam("testMode", "SPLTE");
                    } else if (((board.getBoardType() == 1196) || (board.getBoardType() == 60035))
                            && (mod2.indexOf("ODU2") != -1)) {
                        rowparams.addParam("testMode", "SPLTF");
                    } else {
                        // On NE type 66, a board outside the listed types gets NONE. A listed
                        // board with a GETH mod2 gets both SPLTF and SPLTE. Every other case gets
                        // SPLTE.
                        if ((ne.getNEType() == 66)
                                && ((board.getBoardType() != 1318) && (board.getBoardType() != 2093)
                                        && (board.getBoardType() != 2450) && (board.getBoardType() != 2448)
                                        && (board.getBoardType() != 2437) && (board.getBoardType() != 2415)
                                        && (board.getBoardType() != 1620) && (board.getBoardType() != 2445)
                                        && (board.getBoardType() != 2447))) {
                            rowparams.addParam("testMode", "NONE");
                        } else if ((ne.getNEType() == 66) && (mod2.indexOf("GETH") != -1)) {
                            rowparams.addParam("testMode", "SPLTF");
                            rowparams.addParam("testMode", "SPLTE");
                        } else {
                            rowparams.addParam("testMode", "SPLTE");// other default
                        }
                    }

                }
                rowparams.addParam("mod2", mod2);

                outputData.getBussinessParams().addRowParams(rowparams);
            }
            // This runs once per operation and errorDataList is never reset, so the message set
            // after the last operation reflects the faults of all operations.
            outputData.setErrorMessage(new ErrorMessage());
            // Any unfiltered fault makes the overall message code 1; otherwise the code is 0.
            if (errorDataList.size() != 0) {
                rowparams = new RowParams();
                int y = errorDataList.size();
                for (int x = 0; x < y; x++) {
                    rowparams.addRowErrors((RowErrors) errorDataList.get(x));
                }
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            }
        }
    }

    /**
     * Returns "PST", or "PST,SST" when SST is non-empty and not "/". For example, pst X with sst Y
     * gives "X,Y", while sst "/" gives just "X". It returns "-" on a parse failure, when no
     * operation matches, on a send failure, or when the response carries a non-empty fault
     * description.
     */
    private String getState(String aid, String mod2) {
        TL1Definitions definitions = null;
        TL1Operation operstate = null;
        ArrayList clntOperList = new ArrayList();
        try {
            definitions = TECreateObjectFactory.parseTL1DesFile(neid);
        } catch (MarshalException e) {
            TELogFactory.getNormalLogger().error("TEPRBSTableInitBean.getState() fail!", e);
        } catch (FileNotFoundException e) {
            TELogFactory.getNormalLogger().error("TEPRBSTableInitBean.getState() fail!", e);
        } catch (ValidationException e) {
            TELogFactory.getNormalLogger().error("TEPRBSTableInitBean.getState() fail!", e);
        }

        if (null == definitions || definitions.getTL1OperationCount() == 0) {
            return "-";
        }
        // RTRV-ODUK,mod2 is like ODUK
        String tempMod2 = TETL1CommonUtil.getTL1CmdMod2("RTRV-" + mod2);
        operstate = definitions.getTL1Operation(tempMod2);
        TETL1CommonUtil.modifyMOD2(operstate, mod2);
        if (null != operstate) {
            // The query is aimed at one port by writing the row's AID into the first AID part of
            // the input message.
            operstate.getInMsg().getStagBlock().getAID().getPart(0).setValue(aid);
            clntOperList.add(operstate);
            int result = this.sendMessage(neid, clntOperList);
            if (result == 0) {
                if ((null != clntOperList) && (clntOperList.size() > 0)) {
                    operstate = (TL1Operation) clntOperList.get(0);
                    // A non-empty fault description is treated as failure, even when the send
                    // itself returned 0.
                    if (!operstate.getOutMsg(0).getFault().getErrDesc().equals("")) {
                        return "-";
                    }
                    String pst = operstate.getOutMsg(0).getMsgBlock().getPart("PST").getValue();

                    String sst = operstate.getOutMsg(0).getMsgBlock().getPart("SST").getValue();
                    if ((null != sst) && !sst.isEmpty() && !sst.equals("/")) {
                        return pst + "," + sst;
                    } else {
                        return pst;
                    }
                }
            } else {
                return "-";
            }
        } else {
            return "-";
        }
        return "-";
    }

    /**
     * Calculate the test progress in percent from the elapsed time
     *
     * @param testtime
     * @param sumTime
     * @return int
     */
    private int caluTestProcess(String testtime, int sumTime) {
        // Returns the progress as a whole percent, using integer division. A sum time of 0 returns
        // 0, which avoids dividing by zero. A non-integer ET such as "/" or "90.5" also yields 0.
        // A very large ET can make 100*ET wrap around in int arithmetic.
        int value = 0;
        if (sumTime == 0) {
            return value;
        }
        try {
            value = 100 * Integer.parseInt(testtime) / sumTime;
        } catch (NumberFormatException ex) {
            value = 0;
        }
        return value;
    }

    /**
     * Get the work mode of the board
     *
     * @param slotID
     * @return String
     */
    private String getBoardMode(final int slotID) {
        TL1Definitions tl1definitions = null;
        try {
            tl1definitions = TECreateObjectFactory.parseTL1DesFile(this.neid);
        } catch (Exception ex) {
            TELogFactory.getNormalLogger().error("RTRV-PORT getOperation fail!", ex);
            return "";
        }
        ArrayList tl1OperPrbsList = new ArrayList();
        TL1Operation tl1OperationPrbs = tl1definitions.getTL1Operation("RTRV-EQPT");
        // The NM slot is converted to the NE shelf/slot form. The resulting AID is used both as
        // the command target and to match the response rows.
        String tmpAid = "SLOT-" + TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid, slotID);

        // The operation is cloned so that setting the AID does not change the shared definition.
        TL1Operation tmpTl1Operation = (TL1Operation) tl1OperationPrbs.clone();
        InMsg inputMsg = tmpTl1Operation.getInMsg();
        StagBlock stagBlock = inputMsg.getStagBlock();
        AID aid = stagBlock.getAID();
        Part part = aid.getPart(0);
        part.setValue(tmpAid);
        tl1OperPrbsList.add(tmpTl1Operation);

        // This call goes straight through the communication manager with a timeout argument of 60,
        // not through sendMessage.
        OperationResult result =
                TETL1NECommMgr.getInstance().sendCommand(this.neid, tl1OperPrbsList, 60);
        if (result.retCode == 0) {
            TL1Operation tOper = (TL1Operation) tl1OperPrbsList.get(0);
            int size = tOper.getOutMsgCount();
            for (int row = 0; row < size; row++) {
                OutMsg output = tOper.getOutMsg(row);
                if (output.getFault().getCompletionCode() == 0) {
                    final HashMap<String, Part> partMap = TETL1CommonUtil.getOutMsgPart(output);
                    String aidStr = partMap.get("slotID").getValue();
                    // if slotID equals to input slotID
                    if (aidStr.equals(tmpAid)) {
                        String typeStr = "";
                        Part phyPart = partMap.get("WORKMODE");
                        if (null != phyPart) {
                            // A missing WORKMODE part leaves the result as "". A present part is
                            // passed through isNull before it is returned.
                            typeStr = TETL1CommonUtil.isNull(phyPart.getValue());
                        }
                        return typeStr;
                    }
                }
            }
        }
        return "";
    }

    @Override
    public boolean isNeedOperationlog() {
        // Always true, so every run that reaches the send step writes an operation log.
        return true;
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        // A new list is built on each call. getPRBSData compares these strings with the fault
        // description, not the error code, and faults that match are left out of the reported row
        // errors.
        ArrayList errorList = new ArrayList();
        errorList.add("PARAMETER NOT VALID, PRBS is not test");
        errorList.add("PARAMETER NOT VALID, The MOD2 is wrong");
        errorList.add("INVALID DATA PARAMETER, Command not supported");
        return errorList;
    }

}
