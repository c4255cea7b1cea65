/*
 * Reads the 1+1 board protection groups of one NE, refreshes their stored copies, and turns them
 * into display rows for the caller. getSwitchStatuse drives the sequence. It queries protect-group
 * attributes over NETCONF using the device's devm.xsd schema, rewrites the stored records from the
 * inherited datalist, then hands the NETCONF attributes to handleRtnData. handleRtnData first
 * sends DPS-state commands whose replies write error codes and working slot numbers back into the
 * datalist entries, and only then builds rows from those entries. The rows and an error message go
 * into the inherited speDataInterface, and the returned int is the result code.
 */
package com.huawei.nglct.nemgr.otn.service.pub.impl;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.board1p1protection.TEBoard1p1Data;
import com.huawei.nglct.nemgr.necommon.board1p1protection.TEBoard1p1QueryBean;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEBoardProtect;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEBoardProtectMo;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.devicemgr.devimpl.TEQueryDevBasicInfoForNetconfBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.qat.common.rsp.QatOperException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEBoard1p1QueryVrpBean extends TEBoard1p1QueryBean {
    /**
     * Root directory of the per-device schemas; getSwitchStatuse appends device type, host version
     * and XSD_FILE, giving PNP_DIR, device type, host version, schema and devm.xsd joined by the
     * file separator.
     */
    private static final String XSD_FILE_LOCATION = PnpConstants.PNP_DIR;

    private static final String XSD_FILE = File.separator + "schema" + File.separator + "devm.xsd";

    /**
     * Timeout handed to sendCommand for the batch of DPS-state operations; its unit is decided by
     * sendCommand.
     */
    private static final int TIME_OUT = 10;

    /**
     * XPath of the protect-group entries in the devm schema; each matched entry becomes one
     * attribute map, read later through the keys groupNo, switchStatus and primaryBoard.
     */
    private static final String XPATH_STR = "/devm/protectGroups/protectGroup";

    /**
     * Shared persistence object through which saveToDB replaces this NE's stored protection
     * records.
     */
    private static final TEBoardProtectMo boardProtectMo = TEBoardProtectMo.getInstance();

    /**
     * TEBoard1p1QueryVrpBean constructors
     */
    public TEBoard1p1QueryVrpBean() {
        super();
    }

    /**
     * Queries the switch status of the board protection groups
     * 
     * @param neID The networkElement ID
     * @return The processing result code
     */
    public int getSwitchStatuse(int neID) {
        // The NE must be known to TENEListMgr, since its device type and host version choose the
        // schema file.
        TENE neObj = TENEListMgr.getInstance().getNE(neID);
        String filelocation = XSD_FILE_LOCATION + File.separator + neObj.getDeviceType() + File.separator
                + neObj.getHostVersion() + XSD_FILE;
        TEQueryDevBasicInfoForNetconfBean netconfQueryHelper = new TEQueryDevBasicInfoForNetconfBean("", neID);
        // Starts as an empty list so that a failed NETCONF query still lets rows be built from the
        // group data and the DPS-state replies.
        List<Map<String, String>> attrsMap = new ArrayList<>();
        try {
            attrsMap = netconfQueryHelper.queryAttrisBySchemaXpathMulti(filelocation, XPATH_STR);
        } catch (QatOperException e) {
            // Both query failures are only logged; the method carries on with the empty list
            // instead of returning an error code.
            TELogFactory.getNormalLogger().error(XPATH_STR + " get SwitchStatus Error!");
        } catch (VMFException e) {
            TELogFactory.getNormalLogger().error(XPATH_STR + " get SwitchStatus Error!");
        }
        // Runs before handleRtnData, that is before getDPSState sets error codes and working slots
        // in datalist.
        saveToDB(neID);
        return handleRtnData(attrsMap, neID, speDataInterface);
    }

    /**
     * Add and delete the board protection information
     * 
     * @param neID The networkElement ID
     */
    public void saveToDB(int neID) {
        // One TEBoardProtect is built per datalist entry, tagged with this NE's ID.
        ArrayList<TEBoardProtect> boardProtects = new ArrayList<TEBoardProtect>();
        for (TEBoard1p1Data obj : datalist)
        {
            TEBoard1p1Data board1p1Data = (TEBoard1p1Data) obj;
            TEBoardProtect boardProtect = new TEBoardProtect(neID, board1p1Data);
            boardProtects.add(boardProtect);
        }
        // delete items
        boardProtectMo.deleteTEBoard1p1DataByNeId(neID);

        // add items
        boardProtectMo.addTEBoard1p1DataList(boardProtects);

    }

    /**
     * To return the data processing
     * 
     * @param attrsMap Data calculator
     * @param neID The networkElement ID
     * @return The processing result code
     */
    private int handleRtnData(final List<Map<String, String>> attrsMap, int neID, Datainterface speDataInterface) {

        // Holder for the switch status only: each entry with a switchStatus overwrites it, so the
        // last one wins, and every row's backupState reads this single value.
        TEBoard1p1Data boardData = new TEBoard1p1Data();
        // Indexes the NETCONF attribute maps by group number; a later entry with the same groupNo
        // replaces an earlier one, entries without groupNo are left out, and a non-integer groupNo
        // throws NumberFormatException.
        Map<Integer, Map<String, String>> filter = new HashMap<Integer, Map<String, String>>();
        if (attrsMap != null) {
            for (Map<String, String> res : attrsMap) {
                String pgid = res.get("groupNo");
                if (pgid != null) {
                    filter.put(Integer.parseInt(pgid), res);
                }
                String status = res.get("switchStatus");
                if (status != null) {
                    boardData.setSwitchStatus(status);
                }
            }
        }
        // Must run before the row loop, since it sets the working slots and error codes in
        // datalist that the loop and getbigcode read.
        int dpsCode = getDPSState(neID);
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        BussinessParams businessParam = new BussinessParams();
        int size = datalist.size();
        for (int i = 0; i < size; i++) {
            TEBoard1p1Data board1p1Data = (TEBoard1p1Data) datalist.get(i);
            Map<String, String> dataresult = filter.get(board1p1Data.getGroupID());
            // A group gets a row only when NETCONF returned attributes for it or its entry carries
            // a nonzero working slot; for example, group 3 with no groupNo 3 entry and work slot 0
            // is left out.
            if (dataresult != null || board1p1Data.getWorkSlotNo() != 0) {
                RowParams rtnRowParams = new RowParams();
                int mainSlotNo = board1p1Data.getMainSlotNo();
                int backupSlotNo = board1p1Data.getBackupSlotNo();

                rtnRowParams.addParam("groupID", String.valueOf(board1p1Data.getGroupID()));
                rtnRowParams.addParam("protectType", String.valueOf(board1p1Data.getProtectType()));
                rtnRowParams.addParam("hideProtectType", String.valueOf(board1p1Data.getHideProtectType()));
                rtnRowParams.addParam("protectSubType", String.valueOf(board1p1Data.getProtectSubType()));
                rtnRowParams.addParam("mainSlotNo", String.valueOf(mainSlotNo));
                String subrack = TEBoardUtil.getSubrackNameFromSlot(neID, mainSlotNo);

                // subrack is added only when non-empty, but the same value is reused for
                // worksubrack even when it is empty.
                if (!"".equals(subrack)) {
                    rtnRowParams.addParam("subrack", subrack);
                }

                // A main slot of zero or below means no main board: blank name and "-" as backup
                // state.
                if (mainSlotNo <= 0) {
                    rtnRowParams.addParam("mainBoardName", "");
                    rtnRowParams.addParam("backupState", "-");
                } else {
                    int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, mainSlotNo);
                    // The switch status is shown only for a main slot below 100 holding an SCC
                    // board; every other case shows "-".
                    if (mainSlotNo < 100 && TEConfigurationDataMgr.getInstance().isSCCBoard(neID, boardType)) {
                        rtnRowParams.addParam("backupState", boardData.getSwitchStatus(neID));
                    } else {
                        rtnRowParams.addParam("backupState", "-");
                    }
                    if (ne.getBoard(board1p1Data.getMainSlotNo()) != null) {
                        rtnRowParams.addParam("mainBoardName", ne.getBoard(board1p1Data.getMainSlotNo()).getBoardName());
                    } else {
                        rtnRowParams.addParam("mainBoardName", "");
                    }
                }

                rtnRowParams.addParam("backupSlotNo", String.valueOf(backupSlotNo));
                // Same rule as the main board: no slot or no board object gives a blank name.
                if (backupSlotNo <= 0) {
                    rtnRowParams.addParam("backupBoardName", "");
                } else if (ne.getBoard(board1p1Data.getBackupSlotNo()) != null) {
                    rtnRowParams.addParam("backupBoardName", ne.getBoard(board1p1Data.getBackupSlotNo()).getBoardName());
                } else {
                    rtnRowParams.addParam("backupBoardName", "");
                }

                // Defaults kept when no working slot is found; getParam later overwrites them in
                // place rather than adding a second entry.
                rtnRowParams.addParam("workSlotNo", "-");
                rtnRowParams.addParam("workBoardName", "");

                // The working slot comes from NETCONF primaryBoard when the group had attributes,
                // otherwise from the entry's own working slot.
                int slotNo = getWorkSlots(dataresult, board1p1Data);
                if (slotNo != 0) {
                    rtnRowParams.getParam("workSlotNo").setValue(String.valueOf(slotNo));
                    //If you get a working board number, then look at the board name, otherwise the default is""
                    if (ne.getBoard(slotNo) != null) {
                        rtnRowParams.getParam("workBoardName").setValue(ne.getBoard(slotNo).getBoardName());
                    } else {
                        rtnRowParams.getParam("workBoardName").setValue("");
                    }

                    //The board in the working slot is shown as good, the other one as bad
                    if (mainSlotNo == slotNo) {
                        rtnRowParams.addParam("mainBoardSate", "good");
                        rtnRowParams.addParam("backupBoardSate", "bad");
                    } else if (backupSlotNo == slotNo) {
                        rtnRowParams.addParam("mainBoardSate", "bad");
                        rtnRowParams.addParam("backupBoardSate", "good");
                    }
                    // worksubrack repeats the main slot's subrack, not one looked up for the
                    // working slot.
                    rtnRowParams.addParam("worksubrack", subrack);
                }

                businessParam.addRowParams(rtnRowParams);
            }
        }
        // The rows are set even when the DPS query failed, so the caller receives them together
        // with that error.
        speDataInterface.setBussinessParams(businessParam);

        // When the DPS state query failed, its code and error message are kept; otherwise the row
        // data is returned with code 0 and errors reach the caller only through the error message
        // chosen from datalist.
        if (dpsCode != 0) {
            return dpsCode;
        }
        // gcode is derived from the per-group error codes that handleDPSStateData wrote into
        // datalist.
        int gcode = getbigcode(datalist);
        speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, gcode));
        return 0;
    }

    /**
     * Working panel information acquisition
     * 
     * @param dataresult The key value combinations for data processing
     * @param board1p1Data The protection group data
     * @return The working slot number
     */
    private int getWorkSlots(final Map<String, String> dataresult, final TEBoard1p1Data board1p1Data) {
        int workSlot = 0;
        // By using @ netconf to take the working board number
        if (dataresult != null) {
            // Determine whether the target node contains words: / primaryBoard
            String workb = dataresult.get("primaryBoard");
            if (workb != null && !"".equals(workb)) {
                // Only a two-part value is used: "1/5" gives working slot 5, while "5" or "1/2/5"
                // gives 0, meaning no working slot; a non-numeric second part throws
                // NumberFormatException.
                String[] workbPart = workb.split("/");
                if (workbPart.length == 2) {
                    workSlot = Integer.parseInt(workbPart[1]);
                }
            }
        } else {
            // Using @ set with database access ways
            if (board1p1Data.getWorkSlotNo() != 0) {
                // This branch runs only without NETCONF attributes, so a group that has attributes
                // but no primaryBoard gets 0 even if its entry holds a working slot.
                workSlot = board1p1Data.getWorkSlotNo();
            }
        }
        return workSlot;
    }

    /**
     * Query the node 1 + 1 protection status
     * 
     * @param neID The networkElement ID
     * @return 0 on success, 2 on failure
     */
    private int getDPSState(int neID) {
        try {
            // Builds one NSCMD_CFG_GET_DPS_STATE operation per datalist entry, sends them as one
            // batch, and on success lets handleDPSStateData write the replies into datalist.
            ArrayList<Operation> operationList = new ArrayList<Operation>();
            Operation oper = null;
            Input input = null;
            Part[] partArr = null;
            Part part = null;
            TEBoard1p1Data teBoardData = null;
            int len = datalist.size();

            for (int i = 0; i < len; i++) {
                teBoardData = (TEBoard1p1Data) datalist.get(i);
                oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_DPS_STATE");

                // Groups for which the factory returns no operation are skipped without error.
                if (oper != null) {
                    input = oper.getInput();
                    partArr = input.getPart();
                    int len3 = partArr.length;
                    // Every input part named groupID receives the group number as text, e.g. group
                    // 7 becomes "7".
                    for (int k = 0; k < len3; k++) {
                        part = partArr[k];
                        if (part.getName().equals("groupID")) {
                            part.setValue("" + teBoardData.getGroupID());
                        }
                    }

                    operationList.add(oper);
                }
            }

            // With nothing to send, such as an empty datalist, the method returns 0 without
            // contacting the NE.
            if (operationList.isEmpty()) {
                return 0;
            }
            // subfunc is inherited from the base bean.
            OperationResult result = TECommuNEMgr.getInstance().sendCommand(neID, operationList, TIME_OUT, subfunc);
            if (result.retCode == 0) {
                handleDPSStateData(operationList, neID, speDataInterface);
            }
            else {
                // A nonzero batch result sets the error message from that code and returns 2,
                // which handleRtnData passes straight to the caller.
                speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, result.retCode));
                return 2;
            }
        }
        catch (Exception e) {
            // Any exception, including parse errors inside handleDPSStateData, is logged and
            // reported as the fixed error code 37926 with result 2.
            TELogFactory.getNormalLogger().error("connect state is disconnected", e);
            speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 37926));
            return 2;
        }
        return 0;
    }

    /**
     * To query the results of the data processing
     * 
     * @param parentOperationList The query data interactive operation collection
     * @param neID The networkElement ID
     * @param speDataInterface Data interface to other applications
     */
    private void handleDPSStateData(ArrayList<Operation> parentOperationList, int neID, Datainterface speDataInterface) {
        int retCode = 0;
        int len = parentOperationList.size();
        for (int i = 0; i < len; i++) {
            Operation operation = parentOperationList.get(i);
            // The outputs are read after sendCommand filled them; the first fault code of each
            // output decides how that output is used.
            Output[] outputArr = operation.getOutput();
            int len1 = outputArr.length;
            for (int j = 0; j < len1; j++) {
                Output output = outputArr[j];
                retCode = Integer.parseInt(output.getFault()[0].getCode());
                if (retCode != 0) {
                    // A nonzero fault becomes the error code of the group named in the operation's
                    // own groupID input.
                    Part part = operation.getInput().getPart("groupID");
                    int groupID = Integer.parseInt(part.getValue());
                    TEBoard1p1Data boardData = get1p1ProtectionbyID(datalist, groupID);
                    if (boardData != null) {
                        boardData.setErrcode(retCode);
                    }
                } else {
                    // On success, part 0 holds a group number and part 1 the working slot; the
                    // reply's group number, not the input's, selects the entry.
                    Part[] partArr = output.getPart();
                    if (null != partArr[0]) {
                        Part part = partArr[0];
                        String value = part.getValue();
                        int proid = -1;
                        try {
                            proid = Integer.parseInt(value);
                        } catch (Exception e) {
                            TELogFactory.getNormalLogger().error("Pg No is not integer, pgNo=" + value);
                            // continue moves to the next output of the same operation, so an
                            // unparseable group number only drops that one output.
                            continue;
                        }
                        TEBoard1p1Data boardData = get1p1ProtectionbyID(datalist, proid);
                        // Unknown groups are ignored; a known group takes its working slot from
                        // part 1, which must parse as an integer.
                        if (boardData != null && null != partArr[1]) {
                            part = partArr[1];
                            value = part.getValue();
                            int workid = Integer.parseInt(value);
                            boardData.setWorkSlotNo(workid);
                        }
                    }
                }
            }
        }
    }
    /**
     * Obtain the protection group information according to
     *
     * @param datalist Board data list
     * @param proid The group ID
     * @return The corresponding protection group of data
     */
    TEBoard1p1Data get1p1ProtectionbyID(ArrayList<TEBoard1p1Data> datalist, int proid) {
        // Linear search returning the first entry with the group ID, or null when none matches.
        int size = datalist.size();
        for (int i = 0; i < size; i++) {
            TEBoard1p1Data teBoardData = datalist.get(i);
            if (teBoardData.getGroupID() == proid) {
                return teBoardData;
            }
        }
        return null;
    }

}
