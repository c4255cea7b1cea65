/*
 * Queries an NE for PLA main and slave port data through the inherited explorer-bean request
 * cycle, then reshapes the reply for display. performBussinessProcess builds the operations and
 * sends them; on success handleMessage fills outputData, and handlePrototypeArr then expands each
 * row's packed slave string into one output row per slave, adding board and port names. Names come
 * from local configuration data when the physical NE is known. In integrated status, when it is
 * not, they come from a JNI name query that getNameFromOtherMgr sends to the logical NE. Per-call
 * state lives in the inherited neid, subfunc, inputData, outputData and operationList fields, and
 * each call overwrites it.
 */
package com.huawei.nglct.nemgr.rtn.pla_smart;

import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.jni.TEJNIFacadeUtil;
import com.huawei.nglct.jni.nelist.TEGetLogicNEIDService;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnPortIndex;
import com.huawei.nglct.nemgr.f_interface.fiber.AsnJNIBasicNameInfo;
import com.huawei.nglct.nemgr.f_interface.fiber.AsnJNIGetBasicNameInfoReq;
import com.huawei.nglct.nemgr.f_interface.fiber.AsnJNIGetBasicNameInfoRsp;
import com.huawei.nglct.neobj.TEAsnNeInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.ne.TENEUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

public class TEQueryPLASlavePortBean_Smart extends TENEExplorerBean {
    /**
     * Each slave record in the slaveneids string is exactly this many hex characters, so record j
     * occupies characters (j-1)*22 up to j*22.
     */
    private static final int SLAVE_INFO_LENGTH = 22;
    
    /**
     * Sentinel for an NE ID that is absent or could not be parsed. It gates every name lookup and
     * is also the value compared against getLogicNEID's result.
     */
    private static final int UNKNOWN_NEID = -1;
    
    // NE ID value 0xFFFFFFFF meaning no NE
    private static final long UNKNOWN_NEIDNULL = 4294967295L;

    /**
     * Flag value placed in the name-query request built by getNameFromOtherMgr.
     */
    private static final int NE_SHELF_SLOT_PORT_NAME = 15;

    /**
     * Stores the call's inputs in inherited fields, builds and sends the operations, and on a zero
     * send result parses the reply and expands the slave rows; a non-zero result becomes the error
     * message. Returns outputData, or null if any step throws, including an unparsable number in
     * the slave-row expansion.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        try {
            this.neid = neid + 0;
            this.subfunc = subFunc;
            this.inputData = inputData;

            // Runs before getOperation, so any adjustment it makes to the input is seen when the
            // operations are built.
            modifyInputParams();

            outputData = new Datainterface();
            operationList = getOperation((neid + 0), subFunc, inputData, memeryData);
            // With no operations nothing is sent: error code 0 is set and the method returns
            // before logging and before setNeIdParams.
            if ((null == this.operationList) || (this.operationList.size() == 0)) {
               outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            int result = sendMessage(neid);
            if (result == 0) {
                handleMessage(neid, this.operationList, subFunc);
                // Must follow handleMessage, because it reads and rewrites the rows that
                // handleMessage placed in outputData.
                handlePrototypeArr();
            } else  {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            // 如果请求参数表示不记录日志，则不记录日志。
            Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
            // Only an explicit "0" turns logging off; an absent parameter leaves the current
            // isLogFlag unchanged.
            if ((isLogFlagParam != null) && isLogFlagParam.getValue().equals("0")) {
                isLogFlag = false;
            }
            // An operation log is written only when both the request flag and isNeedOperationlog
            // allow it.
            if ((isLogFlag) && (isNeedOperationlog())) {
                writeLog(neid, this.subfunc, inputData, user, ipAddress, outputData);
            }

        } catch (Exception exp) {
            // On any exception the caller gets null, and setNeIdParams is skipped.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", exp);
            return null;
        }
        
            // Reached only on the normal path, including after a failed send.
            setNeIdParams();
        
        return this.outputData;
    }

    /**
     * Replaces the reply rows with one flat row per slave record, each carrying the main port's
     * IDs, names and statuses plus the slave's. It does nothing unless the reply succeeded, has
     * rows, and its first row has no row errors.
     */
    private void handlePrototypeArr() {
        if (!"0".equals(this.outputData.getErrorMessage().getErrorcode())) {
            return;
        }

        BussinessParams bussinessParams = this.outputData.getBussinessParams();
        int rowcount = bussinessParams.getRowParamsCount();
        if (rowcount <= 0) {
            return;
        }
        RowParams row = bussinessParams.getRowParams(0);
        // Only the first row's errors are checked; later rows are expanded regardless.
        if (row.getRowErrorsCount() != 0) {
            return;
        }
        Param mainneslotidPar;
        String mainneid = null;
        Param mainneportidPar;
        String mainneslotid = null;
        String mainneportid = null;
        String mainneHDStatus = null;
        String mainneLinkStatus = null;
        String mainneWorkStatus = null;
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        int size = bussinessParams.getRowParamsCount();
        ArrayList<RowParams> newRows = new ArrayList<RowParams>();
        // Set once any row has a slave count. Only then are the original rows discarded.
        boolean rebuilt = false;
        for (int i = 0; i < size; i++) {
            row = bussinessParams.getRowParams(i);
            mainneid = row.getParam("mainneid").getValue();
            mainneslotid = row.getParam("mainneslotid").getValue();
            mainneportid = row.getParam("mainneportid").getValue();
            mainneHDStatus = row.getParam("mainneHDStatus").getValue();
            mainneLinkStatus = row.getParam("mainneLinkStatus").getValue();
            mainneWorkStatus = row.getParam("mainneWorkStatus").getValue();
            Param slaveportnumPar = row.getParam("slavenenum");
            RowParams temprow = null;
            // A row without a slave count yields no output row. Such a row survives only if no row
            // in the reply is expanded.
            if ((null == slaveportnumPar) || slaveportnumPar.getValue().isEmpty()) {
                continue;
            }
            Param slavesloidsPar = row.getParam("slaveneids");

            String slavesloidsvar = slavesloidsPar.getValue();
            // The rows are replaced only after the loop, so every row with a non-empty
            // slavenenum is expanded.
            rebuilt = true;
            // A count of "0" still sets rebuilt but adds nothing, so if every row has that count
            // the output ends with no rows. A count larger than the string length divided by 22
            // makes substring throw.
            int slaveportnums = Integer.parseInt(slaveportnumPar.getValue());
            for (int j = 1; j <= slaveportnums; j++) {
                temprow = new RowParams();
                // Example record "0001000A00050003010200": NE ID "0001000A", slot "0005", two
                // skipped characters "00", port "03", then hardware "01", link "02" and work "00"
                // statuses.
                String eatchRowDate = slavesloidsvar.substring((j - 1) * SLAVE_INFO_LENGTH, j * SLAVE_INFO_LENGTH);
                String slaveneid = convertSlaveNeID(eatchRowDate);
                // The slot, port and status fields are hex. The example gives slot 5, port 3,
                // hardware 1, link 2 and work 0.
                int slavesloid = Integer.parseInt(convertSlaveSlot(eatchRowDate), 16);
                int slaveport = Integer.parseInt(convertSlavePort(eatchRowDate), 16);
                int slaveportHardStatus = Integer.parseInt(convertHDStatus(eatchRowDate), 16);
                int slaveportLinkStatus = Integer.parseInt(convertLinkStatus(eatchRowDate), 16);
                int slaveportWorkStatus = Integer.parseInt(convertWorkStatus(eatchRowDate), 16);

                Param portpar = new Param();
                portpar.setName("mainne");

                portpar.setValue(mainneid);
                temprow.addParam(portpar);

                String mainlogicid = mainneid;
                int tempmainneid = UNKNOWN_NEID;
                // mainneid is decimal, and 4294967295 marks no NE. In that case tempmainneid stays
                // -1 and both main names remain "-1"; a value above Integer.MAX_VALUE fails to
                // parse and also stays -1 after logging.
                if (Long.parseLong(mainneid) != UNKNOWN_NEIDNULL) {
                    try {
                        tempmainneid = Integer.parseInt(mainneid);
                    } catch (NumberFormatException exBody) {
                        TELogFactory.getNormalLogger().error("Parse neid in PLA error:", exBody);
                    }
                    
                    if (UNKNOWN_NEID != tempmainneid) {
                        mainlogicid = TENEUtils.formatNEID(tempmainneid);
                    }
                }

                String mainslotname = "-1";
                String mainportname = "-1";
                if (UNKNOWN_NEID != tempmainneid) {
                    // Names are resolved only for a parsed NE ID, first against the physical NE
                    // list.
                    TENE mainNE = TENEListMgr.getInstance().getPhyNE(tempmainneid);
                    if (null == mainNE) {
                        // Fallback names used when the NE is not in the local list and no other
                        // manager supplies names.
                        mainslotname = "65535";
                        mainportname = "255";
                        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
                            int logicNeID = TEGetLogicNEIDService.getLogicNEID(tempmainneid);
                            if (logicNeID != UNKNOWN_NEID) {
                                try {
                                    // The main slot and port IDs are decimal here, unlike the hex
                                    // slave fields. A parse failure is logged and the fallback
                                    // names are kept.
                                    int mainneslotidInt = Integer.parseInt(mainneslotid);
                                    int mainneportidInt = Integer.parseInt(mainneportid);
                                    AsnJNIBasicNameInfo basicInfo = getNameFromOtherMgr(logicNeID, mainneslotidInt,
                                            mainneportidInt);
                                    if (basicInfo != null) {
                                        mainslotname = new String(basicInfo.boardName);
                                        mainportname = new String(basicInfo.portName);
                                    }
                                } catch (Exception e) {
                                    TELogFactory.getNormalLogger().info("", e);
                                }
                                
                            }
                        }
                    } else {
                        // A known NE takes its names from local configuration data. A missing
                        // board keeps "-1" for both names.
                        TEBoard mainboard = mgr.getBoard(mainNE.getNEID(), Integer.parseInt(mainneslotid));
                        if (null != mainboard) {
                            mainslotname = mainboard.getBoardName();
                            mainportname = mgr.getPortName(mainNE.getNEID(), Integer.parseInt(mainneslotid),
                                    mainboard.getBoardType(), Integer.parseInt(mainneportid));
                        }
                    }
                }

                portpar = new Param();
                portpar.setName("mainslotname");

                portpar.setValue(mainslotname);
                temprow.addParam(portpar);

                portpar = new Param();
                portpar.setName("mainportname");

                portpar.setValue(mainportname);
                temprow.addParam(portpar);

                portpar = new Param();
                portpar.setName("mainnelogicid");
                portpar.setValue(mainlogicid);
                temprow.addParam(portpar);

                mainneslotidPar = new Param();
                mainneslotidPar.setName("mainneslotid");
                mainneslotidPar.setValue(mainneslotid);
                temprow.addParam(mainneslotidPar);

                mainneportidPar = new Param();
                mainneportidPar.setName("mainneportid");
                mainneportidPar.setValue(mainneportid);
                temprow.addParam(mainneportidPar);

                Param portPar = new Param();
                portPar.setName("mainneHDStatus");
                portPar.setValue(mainneHDStatus);
                temprow.addParam(portPar);

                portPar = new Param();
                portPar.setName("mainneLinkStatus");
                portPar.setValue(mainneLinkStatus);
                temprow.addParam(portPar);

                portPar = new Param();
                portPar.setName("mainneWorkStatus");
                portPar.setValue(mainneWorkStatus);
                temprow.addParam(portPar);

                // The hex NE ID is rendered in decimal, so "0001000A" becomes "65546". That value
                // also serves as the logic ID when formatting is skipped.
                String slavelogicid = Long.parseLong(slaveneid, 16) + "";

                int tempslaveneid = UNKNOWN_NEID;
                if (Long.parseLong(slavelogicid) != UNKNOWN_NEIDNULL) {
                    try {
                        // Hex values from 80000000 to FFFFFFFE overflow int and fail here.
                        // tempslaveneid then stays -1, slavelogicid keeps the plain decimal form,
                        // and the slave names stay "-1".
                        tempslaveneid = Integer.parseInt(slaveneid, 16);
                    } catch (NumberFormatException exBody) {
                        TELogFactory.getNormalLogger().error("Parse neid in PLA error:", exBody);
                    }
                    
                    if (UNKNOWN_NEID != tempslaveneid) {
                        slavelogicid = TENEUtils.formatNEID(tempslaveneid);
                    }
                }
                String slaveslotname = "-1";
                String slaveportname = "-1";
                if (UNKNOWN_NEID != tempslaveneid) {
                    TENE slaveNE = TENEListMgr.getInstance().getPhyNE(tempslaveneid);
                    if (null == slaveNE) {
                        slaveslotname = "65535";
                        slaveportname = "255";
                        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
                            int logicNeID = TEGetLogicNEIDService.getLogicNEID(tempslaveneid);
                            if (logicNeID != UNKNOWN_NEID) {
                                
                                // Needs no try block, since getNameFromOtherMgr catches its own
                                // exceptions and returns null.
                                AsnJNIBasicNameInfo basicInfo = getNameFromOtherMgr(logicNeID, slavesloid, slaveport);
                                if (null != basicInfo) {
                                    slaveslotname = new String(basicInfo.boardName);
                                    slaveportname = new String(basicInfo.portName);
                                }
                            }
                        }
                    } else {
                        TEBoard slaveboard = mgr.getBoard(slaveNE.getNEID(), slavesloid);
                        if (null != slaveboard) {
                            slaveslotname = slaveboard.getBoardName();
                            slaveportname = mgr.getPortName(slaveNE.getNEID(), slavesloid, slaveboard.getBoardType(),
                                    slaveport);
                        }
                    }
                }

                portpar = new Param();
                portpar.setName("slaveslotname");

                portpar.setValue(slaveslotname);
                temprow.addParam(portpar);

                portpar = new Param();
                portpar.setName("slaveportname");

                portpar.setValue(slaveportname);
                temprow.addParam(portpar);
                
                portpar = new Param();
                portpar.setName("slavenelogicid");

                portpar.setValue(slavelogicid);
                temprow.addParam(portpar);

                portpar = new Param();
                portpar.setName("slavene");

                // slavene holds the plain decimal ID, while slavenelogicid may hold the formatted
                // one.
                portpar.setValue(Long.parseLong(slaveneid, 16) + "");
                temprow.addParam(portpar);

                portpar = new Param();
                portpar.setName("slaveneslotid");

                portpar.setValue(String.valueOf(slavesloid));
                temprow.addParam(portpar);

                portpar = new Param();
                portpar.setName("slaveportid");

                portpar.setValue(String.valueOf(slaveport));
                temprow.addParam(portpar);

                portpar = new Param();
                portpar.setName("slaveneHardStatus");

                portpar.setValue(String.valueOf(slaveportHardStatus));
                temprow.addParam(portpar);

                portpar = new Param();
                portpar.setName("slaveneLinkStatus");

                portpar.setValue(String.valueOf(slaveportLinkStatus));
                temprow.addParam(portpar);

                portpar = new Param();
                portpar.setName("slaveneWorkStatus");

                portpar.setValue(String.valueOf(slaveportWorkStatus));
                temprow.addParam(portpar);

                // Rows are collected in record order, and each source row's slaves follow one
                // another.
                newRows.add(temprow);
            }
        }
        // All original rows are replaced, including rows that had no slave count.
        if (rebuilt) {
            bussinessParams.clearRowParams();
            for (RowParams newRow : newRows) {
                bussinessParams.addRowParams(newRow);
            }
        }
    }

    /**
     * Asks the NE manager over JNI for the board and port names of one slot and port on the given
     * logical NE. Returns the first name entry, or null on a non-zero return code, an empty or
     * null list, or any exception.
     */
    private static AsnJNIBasicNameInfo getNameFromOtherMgr(int neid, int slotID, int portID) {
        
        try {
            AsnJNIGetBasicNameInfoReq aReq = new AsnJNIGetBasicNameInfoReq();
            AsnJNIGetBasicNameInfoRsp aRsp = new AsnJNIGetBasicNameInfoRsp();
            
            AsnPortIndex portIndex = new AsnPortIndex();
            portIndex.neID = neid;
            portIndex.slotID = slotID;
            // port index is the natural port number with a 0x100000 prefix
            int upCode = 1024 * 1024;
            // For port 3 this gives 1048576 + 3 = 1048579.
            portIndex.portID = upCode + portID;
            
            aReq.flag = NE_SHELF_SLOT_PORT_NAME;
            aReq.portIndexList.add(portIndex);
            
            // The request and the response are both logged in ASN.1 text form, so a failed lookup
            // can be traced.
            TELogFactory.getNormalLogger().info(TEAsn1Util.getAsn1String(aReq));
            TEAsnNeInfo neInfo = new TEAsnNeInfo();
            neInfo.setNeid(neid);
            // Sends message 201 with the request to the NE identified by neid; aRsp is passed in
            // to receive the reply.
            int retCode = (int) TEJNIFacadeUtil.sendJNIMessage(neInfo, 201,
                    aReq, aRsp);
            TELogFactory.getNormalLogger().info(TEAsn1Util.getAsn1String(aRsp));
            if (0 != retCode) {

                return null;
            }
            
            if (aRsp.nameInfoList == null || aRsp.nameInfoList.isEmpty()) {
                return null;
            } else {
                // Only the first entry is used, matching the single port index in the request.
                return (AsnJNIBasicNameInfo) aRsp.nameInfoList.get(0);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().info("get name fail!", e);
        }
        
        return null;
    }

    /**
     * The helpers below cut fixed fields out of one 22-character record: characters 0–8 hold the
     * NE ID, 8–12 the slot, 14–16 the port, then two characters each for hardware, link and work
     * status.
     */
    private String convertSlaveNeID(String arr) {
        String slaveneid = arr.substring(0, 8);
        return slaveneid;
    }

    private String convertSlaveSlot(String arr) {
        String slaveslot = arr.substring(8, 12);
        return slaveslot;
    }

    /**
     * Characters 12–14 are not read by any helper.
     */
    private String convertSlavePort(String arr) {
        String slaveslot = arr.substring(14, 16);
        return slaveslot;
    }

    private String convertHDStatus(String arr) {
        String slaveslot = arr.substring(16, 18);
        return slaveslot;
    }

    private String convertLinkStatus(String arr) {
        String slaveslot = arr.substring(18, 20);
        return slaveslot;
    }

    private String convertWorkStatus(String arr) {
        String slaveslot = arr.substring(20, 22);
        return slaveslot;
    }

    /**
     * Returns a new single-element list on each call, holding the one error code this bean
     * filters.
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList list = new ArrayList();
        list.add(Integer.valueOf(38662));
        return list;
    }
}
