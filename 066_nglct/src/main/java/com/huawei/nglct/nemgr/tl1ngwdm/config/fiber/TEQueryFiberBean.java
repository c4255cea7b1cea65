/*
 * Turns the raw fields of a TL1 fiber-query response into the values shown for each queried fiber,
 * and marks for filtering the rows whose ends cannot be resolved. For each output parameter,
 * convertParamValue picks a branch by name and reads SRCTID/SRCPORT or DSTTID/DSTPORT from the
 * row's parts. The result is a composite port label, a bare slot or port number, an NE name, or
 * localized text from the NE's string resource. isFilterRowData runs the same lookup chain for
 * each end (NE by name, slot from the AID, board type from the shared configuration data manager)
 * and flags the row if either end fails. Error code 38662 is the only filter error code returned.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.fiber;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class TEQueryFiberBean extends TETL1NEExplorerBean {
    /**
     * Fixed when the class loads, so the resource file chosen per NE never follows a later
     * language change.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    private static final String STRING_SOURCE = "tl1ngwdm" + File.separator + "res" + File.separator + "stringresource_" + LANGUAGE + ".ini";
    private static final int SOURCE_PORT = 0;
    private static final int SINK_PORT = 1;
    private static final int FIND_NULL_ERROR_CODE = 38662;
    /**
     * Shared instance used for the board-type lookups in convertParamValue and isBDTypeUnknown.
     * getPortName fetches its own reference.
     */
    TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

    @Override
    public Param convertParamValue(Param oldParamFiber, HashMap partmap) {
        // Only the fiberLevel and fiberDirection branches use this resource, though it is loaded
        // on every call.
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        if (oldParamFiber.getName().equalsIgnoreCase("fiberNE")) {
            Part srctid = (Part) partmap.get("SRCTID");
            oldParamFiber.setValue(srctid.getValue());
            return oldParamFiber;
        }
        if (oldParamFiber.getName().equalsIgnoreCase("srcPort")) {
            String fiberSrcPort;
            String showSlot;
            String srcPortName;
            String srcPort;
            String srcBdTypeName;
            int bdType;
            int slotid;
            Part srctid = (Part) partmap.get("SRCTID");
            Part aidPart = (Part) partmap.get("SRCPORT");
            TENE ne = TENEListMgr.getInstance().getTL1NEByNEName(srctid.getValue());
            // If the source NE is unknown, the label becomes the NE name from SRCTID.
            if (ne == null) {
                oldParamFiber.setValue(srctid.getValue());
                return oldParamFiber;
            }
            String[] str = TETL1CommonUtil.parseAID(aidPart.getValue(), ne.getNEID());
            slotid = TETL1CommonUtil.getNMSlotStr(aidPart.getValue(), ne.getNEID());
            bdType = this.mgr.getBoardType(ne.getNEID(), slotid);
            srcBdTypeName = this.mgr.getBoardTypeName(ne.getNEID(), bdType);
            srcPort = str[3];
            // 0 asks getPortName for the output-side name of the source port.
            srcPortName = this.getPortName(ne.getNEID(), bdType, Integer.parseInt(srcPort), 0);
            showSlot = TETL1CommonUtil.getShelfSlotName(this.neid, slotid);
            // Example: slot name "S3", board name "B", port "1" and port name "OUT1" become
            // "S3-B-1(OUT1)".
            fiberSrcPort = showSlot + "-" + srcBdTypeName + "-" + srcPort + "(" + srcPortName + ")";
            oldParamFiber.setValue(fiberSrcPort);
            return oldParamFiber;
        }
        // Gives the numeric slot as a decimal string, for example slot 5 becomes "5". It does not
        // use the shelf-slot display name the label branches use.
        if (oldParamFiber.getName().equalsIgnoreCase("srcSlotid")) {
            Part srctid = (Part) partmap.get("SRCTID");
            Part AID = (Part) partmap.get("SRCPORT");
            TENE ne = TENEListMgr.getInstance().getTL1NEByNEName(srctid.getValue());
            // The fallback is the NE name, the same as in the srcPort branch.
            if (ne == null) {
                oldParamFiber.setValue(srctid.getValue());
                return oldParamFiber;
            }
            int slotid = TETL1CommonUtil.getNMSlotStr(AID.getValue(), ne.getNEID());
            oldParamFiber.setValue(slotid + "");
            return oldParamFiber;
        }
        if (oldParamFiber.getName().equalsIgnoreCase("srcPortid")) {
            Part srctid = (Part) partmap.get("SRCTID");
            Part aidPart = (Part) partmap.get("SRCPORT");
            TENE ne = TENEListMgr.getInstance().getTL1NEByNEName(srctid.getValue());
            // Unlike the slot branch, the fallback here is the raw AID value, not the NE name.
            if (ne == null) {
                oldParamFiber.setValue(aidPart.getValue());
                return oldParamFiber;
            }
            // The port field is returned as text without numeric parsing, so a non-numeric value
            // passes through unchanged rather than throwing.
            String[] str = TETL1CommonUtil.parseAID(aidPart.getValue(), ne.getNEID());
            String srcPort = str[3];
            oldParamFiber.setValue(srcPort);
            return oldParamFiber;
        }
        if (oldParamFiber.getName().equalsIgnoreCase("snkPort")) {
            String fiberDstPort;
            String showSlot;
            String dstPortName;
            String dstPort;
            String dstBdTypeName;
            int bdType;
            int slotid;
            Part dsttid = (Part) partmap.get("DSTTID");
            Part AID = (Part) partmap.get("DSTPORT");
            TENE ne = TENEListMgr.getInstance().getTL1NEByNEName(dsttid.getValue());
            if (ne == null) {
                oldParamFiber.setValue(dsttid.getValue());
                return oldParamFiber;
            }
            String[] strAid = TETL1CommonUtil.parseAID(AID.getValue(), ne.getNEID());
            slotid = TETL1CommonUtil.getNMSlotStr(AID.getValue(), ne.getNEID());
            bdType = this.mgr.getBoardType(ne.getNEID(), slotid);
            dstBdTypeName = this.mgr.getBoardTypeName(ne.getNEID(), bdType);
            dstPort = strAid[3];
            // 1 asks for the input-side name, since this is the receiving end.
            dstPortName = this.getPortName(ne.getNEID(), bdType, Integer.parseInt(dstPort), 1);
            showSlot = TETL1CommonUtil.getShelfSlotName(this.neid, slotid);
            fiberDstPort = showSlot + "-" + dstBdTypeName + "-" + dstPort + "(" + dstPortName + ")";
            oldParamFiber.setValue(fiberDstPort);
            return oldParamFiber;
        }
        if (oldParamFiber.getName().equalsIgnoreCase("snkSlotid")) {
            Part dsttid = (Part) partmap.get("DSTTID");
            Part AID = (Part) partmap.get("DSTPORT");
            TENE ne = TENEListMgr.getInstance().getTL1NEByNEName(dsttid.getValue());
            // With an unknown sink NE, the slot value falls back to the DSTTID NE name.
            if (ne == null) {
                oldParamFiber.setValue(dsttid.getValue());
                return oldParamFiber;
            }
            int slotid = TETL1CommonUtil.getNMSlotStr(AID.getValue(), ne.getNEID());
            oldParamFiber.setValue(slotid + "");
            return oldParamFiber;
        }
        if (oldParamFiber.getName().equalsIgnoreCase("snkPortid")) {
            Part dsttid = (Part) partmap.get("DSTTID");
            Part AID = (Part) partmap.get("DSTPORT");
            TENE ne = TENEListMgr.getInstance().getTL1NEByNEName(dsttid.getValue());
            // Falls back to the raw DSTPORT AID, matching srcPortid.
            if (ne == null) {
                oldParamFiber.setValue(AID.getValue());
                return oldParamFiber;
            }
            String[] str = TETL1CommonUtil.parseAID(AID.getValue(), ne.getNEID());
            String dstPort = str[3];
            oldParamFiber.setValue(dstPort);
            return oldParamFiber;
        }
        if (oldParamFiber.getName().equalsIgnoreCase("fiberSrcNE")) {
            Part srctid = (Part) partmap.get("SRCTID");
            oldParamFiber.setValue(srctid.getValue());
            return oldParamFiber;
        }
        if (oldParamFiber.getName().equalsIgnoreCase("fiberSnkNE")) {
            // Reads the destination TID despite the local variable's name.
            Part srctid = (Part) partmap.get("DSTTID");
            oldParamFiber.setValue(srctid.getValue());
            return oldParamFiber;
        }
        if (oldParamFiber.getName().equalsIgnoreCase("fiberLevel")) {
            // Level and direction text come from the NE's localized resource, not from the
            // response row.
            String fiberLevel = resourceUtil.getString("fiberlevel");
            oldParamFiber.setValue(fiberLevel);
            return oldParamFiber;
        }
        if (oldParamFiber.getName().equalsIgnoreCase("fiberDirection")) {
            String fiberDirection = resourceUtil.getString("fiberdirection");
            oldParamFiber.setValue(fiberDirection);
            return oldParamFiber;
        }
        return oldParamFiber;
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(new Integer(38662));
        return errorCodeList;
    }

    /**
     * Returns the record's outName for 0 and inName for 1. A missing port record or any other
     * selector leaves "UNKNOWN".
     */
    private String getPortName(int neID, int boardType, int portID, int srcOrSnk) {
        String strPortName = "UNKNOWN";
        TEConfigurationDataMgr dataMgr = TEConfigurationDataMgr.getInstance();
        TEPortParaRecord portParaRecord = dataMgr.getPortParaRecord(neID, boardType, portID);
        if (null != portParaRecord) {
            switch (srcOrSnk) {
                case 0: {
                    strPortName = portParaRecord.outName;
                    break;
                }
                case 1: {
                    strPortName = portParaRecord.inName;
                    break;
                }
            }
        }
        return strPortName;
    }

    @Override
    protected boolean isFilterRowData(HashMap partmap) {
        if (this.isBDTypeUnknown(partmap, "SRCTID", "SRCPORT")) {
            return true;
        }
        if (this.isBDTypeUnknown(partmap, "DSTTID", "DSTPORT")) {
            return true;
        }
        return false;
    }

    /**
     * Returns true when the NE named by tidString is not in the NE list, or when the board type
     * found for the slot parsed from the port AID is -1. A missing part in partmap throws
     * NullPointerException at getValue.
     */
    private boolean isBDTypeUnknown(HashMap partmap, String tidString, String portString) {
        Part tid = (Part) partmap.get(tidString);
        Part port = (Part) partmap.get(portString);
        TENE ne = TENEListMgr.getInstance().getTL1NEByNEName(tid.getValue());
        if (null == ne) {
            return true;
        }
        // Uses the same slot derivation as convertParamValue, so a row that passes this check gets
        // its board type from the same lookup.
        int slotid = TETL1CommonUtil.getNMSlotStr(port.getValue(), ne.getNEID());
        int bdType = this.mgr.getBoardType(ne.getNEID(), slotid);
        return -1 == bdType;
    }
}
