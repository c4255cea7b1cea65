/*
 * Reads the current primary and secondary state of logical ports and stores it per port in the
 * shared TEConfigurationDataMgr. queryExistLogicPortState turns the given tree objects into TL1
 * retrieve operations through fillTL1OperationList and setTL1Operation, which skip entries by
 * board type, name and channel. It sends all operations in one command, then walks every
 * successful output message to build a TEState keyed by NE id, AID and the operation's mod1 name.
 * Any exception, including one thrown while building the list, is logged and ends the whole query.
 */
package com.huawei.nglct.nemgr.tl1marine.channel;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TETL1AIDKey;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.nemanager.TEState;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * file name: TETL1QueryChannelState.java
 * description: class to query channel state
 */
public class TETL1QueryChannelState {
    TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

    public static void queryExistLogicPortState(int neID, int slotID, List mod2List) {
        try {
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(neID);
            ArrayList tl1OperList = new ArrayList();
            fillTL1OperationList(definitions, tl1OperList, mod2List, neID);

            // Nothing qualified, so the NE is not contacted; the list itself is never null here.
            if ((tl1OperList == null) || (tl1OperList.size() == 0)) {
                return;
            }

            // All operations go out in one sendCommand call, and a nonzero retCode discards every
            // response, successful ones included.
            int result = TENECommMgr.getInstance().sendCommand(neID, tl1OperList, 30).retCode;

            if (result != 0) {
                TELogFactory.getNormalLogger().info("query logic port fail,the errorCode is " + result);
                return;
            }

            int m = tl1OperList.size();
            for (int k = 0; k < m; k++) {
                TL1Operation tempTL1Operation = (TL1Operation) tl1OperList.get(k);
                // mod1 holds the trimmed name chosen in setTL1Operation, so it becomes the third
                // part of the state key.
                String mod2 = tempTL1Operation.getMod1();

                int n = tempTL1Operation.getOutMsgCount();
                for (int l = 0; l < n; l++) {
                    OutMsg output = tempTL1Operation.getOutMsg(l);

                    // Only outputs with completion code 0 are stored; the others are skipped
                    // without logging.
                    if (0 == output.getFault().getCompletionCode()) {
                        HashMap hm = TETL1CommonUtil.getOutMsgPart(output);

                        Part PST = (Part) hm.get("PST");
                        Part SST = (Part) hm.get("SST");

                        // Either state alone is enough, and the missing one is simply not set on
                        // the TEState.
                        if ((PST != null) || (SST != null)) {
                            Part AID = null;
                            // EQPT operations take the key value from the slotID part instead of
                            // AID.
                            if (tempTL1Operation.getMod1().equals("EQPT")) {
                                AID = (Part) hm.get("slotID");
                            } else {
                                AID = (Part) hm.get("AID");
                            }

                            if (AID != null) {
                                TEState state = new TEState();
                                if (PST != null) {
                                    state.setPST(PST.getValue());
                                }
                                if (SST != null) {
                                    state.setSST(SST.getValue());
                                }

                                TETL1AIDKey key = new TETL1AIDKey(neID, AID.getValue(), mod2);
                                TEConfigurationDataMgr.getInstance().addPortState(key, state);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TETL1QueryChannelState.queryExistLogicPortState() fail!", e);
        }
    }

    private static void fillTL1OperationList(TL1Definitions definitions, ArrayList tl1OperList, List mod2List, int neID) {
        int m = mod2List.size();

        for (int j = 0; j < m; j++) {
            TEPathViewTreeOBJ mod2 = (TEPathViewTreeOBJ) mod2List.get(j);
            // Entries without a mod2 name, or with getSetState false, produce no operation.
            if ((mod2.getMod2() != null) && (mod2.getSetState())) {
                setTL1Operation(definitions, tl1OperList, mod2, neID);
            }
        }
    }

    private static void setTL1Operation(TL1Definitions definitions, ArrayList tl1OperList, TEPathViewTreeOBJ mod2,
                                        int neID) {
        String mod2Name = mod2.getMod2();
        String aid = mod2.getAid();

        String[] aids = TETL1CommonUtil.parseAID(aid, neID);
        // The fifth AID field is the channel; a non-numeric value throws here, and the exception
        // aborts the whole query in the caller.
        int channel = Integer.parseInt(aids[4]);

        // isNotQueryState skips channels above 0 on boards of type 2214.
        if (isNotQueryState(mod2.getSlotID(), channel, neID)) {
            return;
        }

        if ((mod2Name.equals("UNEQ")) || (mod2Name.equals(""))) {
            return;
        }

        TL1Operation queryOper;
        // Any name containing SFP uses the RTRV-EQPT template, and every other name uses
        // RTRV-FETH.
        if (mod2Name.indexOf("SFP") != -1) {
            queryOper = definitions.getTL1Operation("RTRV-EQPT");
        } else {
            queryOper = definitions.getTL1Operation("RTRV-FETH");
        }

        // Names that contain both a dash and TCM are skipped when the channel is -1.
        if ((mod2Name.indexOf("-") != -1) && (mod2Name.indexOf("TCM") != -1) &&
            (channel == -1)) {
            return;
        }

        // Only an exact SFP becomes EQPT; other names are cut at the first dash, so X-TCM becomes
        // X and SFP-A becomes SFP, which the response loop then treats as a non-EQPT operation.
        if (mod2Name.equals("SFP")) {
            mod2Name = "EQPT";
        } else {
            if (mod2Name.indexOf("-") != -1) {
                mod2Name = mod2Name.substring(0, mod2Name.indexOf("-"));
            }
        }

        InMsg input = queryOper.getInMsg();
        // The full AID string is sent, not the parsed fields.
        input.getPart("AID").setValue(aid);

        queryOper.setCmdCode("RTRV");
        queryOper.setMod1(mod2Name);
        // Command code, mod1 and name are rewritten, so the operation reads RTRV-<trimmed name>
        // whichever template was used.
        queryOper.setName("RTRV-" + mod2Name);

        tl1OperList.add(queryOper);
    }

    private static boolean isNotQueryState(int slotID, int pathID, int neID) {
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);

        if ((boardType == 2214) && (pathID > 0)) {
            return true;
        }

        return false;
    }
}
