/*
 * Turns the raw fields of one TL1 fiber record into the display values of a printed fiber list.
 * convertParamValue is called once per output parameter, with the record's parts keyed by TL1
 * field name (SRCTID, SRCPORT, DSTTID, DSTPORT), and it fills in and returns the same Param. Port
 * parameters go through a chain of lookups: find the NE by name, parse the AID into a slot and
 * port, get the board type and its name from the shared configuration data manager, then get the
 * port's name. Error code 38662 is the only filter error code returned, and isNeedOperationlog
 * returns true.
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

public class TEPrintFiberBean extends TETL1NEExplorerBean {
    /**
     * Read once when the class loads, so the resource path below is fixed for the life of the
     * process and a later language change is not seen.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    private static final String STRING_SOURCE = "tl1ngwdm" + File.separator + "res" + File.separator + "stringresource_" + LANGUAGE + ".ini";
    private static final int SOURCE_PORT = 0;
    private static final int SINK_PORT = 1;
    private static final int FIND_NULL_ERROR_CODE = 38662;
    TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

    @Override
    public Param convertParamValue(Param oldParas, HashMap partmap) {
        // Loaded before any branch runs, but only the fiberLevel and fiberDirection branches read
        // it.
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        // Names match case-insensitively. A name that matches no branch falls through to the end
        // and comes back unchanged.
        if (oldParas.getName().equalsIgnoreCase("fiberNE")) {
            Part srctid = (Part) partmap.get("SRCTID");
            oldParas.setValue(srctid.getValue());
            return oldParas;
        }
        if (oldParas.getName().equalsIgnoreCase("srcPort")) {
            String fiberSrcPort;
            String showSlot;
            String srcPortName;
            String srcPort;
            String srcBdTypeName;
            int bdType;
            int slotid;
            Part srctid = (Part) partmap.get("SRCTID");
            Part AID = (Part) partmap.get("SRCPORT");
            TENE ne = TENEListMgr.getInstance().getTL1NEByNEName(srctid.getValue());
            // If the NE named in SRCTID is not in the NE list, the label falls back to that NE
            // name and no port detail is built.
            if (ne == null) {
                oldParas.setValue(srctid.getValue());
                return oldParas;
            }
            // Element 3 of the parsed AID is used as the port number. It goes through
            // Integer.parseInt below, so a non-numeric field throws NumberFormatException.
            String[] strVal = TETL1CommonUtil.parseAID(AID.getValue(), ne.getNEID());
            slotid = TETL1CommonUtil.getNMSlotStr(AID.getValue(), ne.getNEID());
            bdType = this.mgr.getBoardType(ne.getNEID(), slotid);
            srcBdTypeName = this.mgr.getBoardTypeName(ne.getNEID(), bdType);
            srcPort = strVal[3];
            // The 0 selects the port's output-side name, because this end sends the light.
            srcPortName = this.getPortName(ne.getNEID(), bdType, Integer.parseInt(srcPort), 0);
            showSlot = TETL1CommonUtil.getShelfSlotName(this.neid, slotid);
            // Example: slot name "S3", board type name "B", port "1" and port name "OUT1" give
            // "S3-B-1(OUT1)". With no port record the part in brackets is "UNKNOWN".
            fiberSrcPort = showSlot + "-" + srcBdTypeName + "-" + srcPort + "(" + srcPortName + ")";
            oldParas.setValue(fiberSrcPort);
            return oldParas;
        }
        if (oldParas.getName().equalsIgnoreCase("snkPort")) {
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
                oldParas.setValue(dsttid.getValue());
                return oldParas;
            }
            String[] strVal = TETL1CommonUtil.parseAID(AID.getValue(), ne.getNEID());
            slotid = TETL1CommonUtil.getNMSlotStr(AID.getValue(), ne.getNEID());
            bdType = this.mgr.getBoardType(ne.getNEID(), slotid);
            dstBdTypeName = this.mgr.getBoardTypeName(ne.getNEID(), bdType);
            dstPort = strVal[3];
            // The 1 selects the input-side name for the receiving end.
            dstPortName = this.getPortName(ne.getNEID(), bdType, Integer.parseInt(dstPort), 1);
            showSlot = TETL1CommonUtil.getShelfSlotName(this.neid, slotid);
            fiberDstPort = showSlot + "-" + dstBdTypeName + "-" + dstPort + "(" + dstPortName + ")";
            oldParas.setValue(fiberDstPort);
            return oldParas;
        }
        if (oldParas.getName().equalsIgnoreCase("fiberSrcNE")) {
            Part srctid = (Part) partmap.get("SRCTID");
            oldParas.setValue(srctid.getValue());
            return oldParas;
        }
        if (oldParas.getName().equalsIgnoreCase("fiberSnkNE")) {
            Part srctid = (Part) partmap.get("DSTTID");
            oldParas.setValue(srctid.getValue());
            return oldParas;
        }
        if (oldParas.getName().equalsIgnoreCase("fiberLevel")) {
            // The text comes from the NE's localized string resource, not from the TL1 record.
            String fiberLevel = resourceUtil.getString("fiberlevel");
            oldParas.setValue(fiberLevel);
            return oldParas;
        }
        if (oldParas.getName().equalsIgnoreCase("fiberDirection")) {
            String fiberDirection = resourceUtil.getString("fiberdirection");
            oldParas.setValue(fiberDirection);
            return oldParas;
        }
        return oldParas;
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(new Integer(38662));
        return errorCodeList;
    }

    @Override
    public boolean isNeedOperationlog() {
        return true;
    }

    /**
     * Finds the port record by NE, board type and port number, then returns its outName for 0 or
     * its inName for 1. Any other selector, or no record found, gives "UNKNOWN".
     */
    private String getPortName(int neID, int iBoardType, int portID, int srcOrSnk) {
        String portNam = "UNKNOWN";
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        TEPortParaRecord portParaRecord = mgr.getPortParaRecord(neID, iBoardType, portID);
        if (null != portParaRecord) {
            switch (srcOrSnk) {
                case 0: {
                    portNam = portParaRecord.outName;
                    break;
                }
                case 1: {
                    portNam = portParaRecord.inName;
                    break;
                }
            }
        }
        return portNam;
    }
}
