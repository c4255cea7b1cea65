/*
 * Answers configuration requests for data-communication interface settings from a local database
 * rather than returning nothing. processQxOperationFromDB picks a handler by the operation's
 * command id, and each handler parses its input parts, builds a TEWebLCTDBGenCfgUtil for the NE,
 * and reads or writes one named attribute. Bandwidth is kept as an NE-level attribute chosen by a
 * type code, while the enable flag and protocol mode are board-level attributes keyed by slot, by
 * port and by a path that is always 0. Get handlers fill output 0 and the error code; set handlers
 * update an existing row or create one. The inherited neid field is shared state that the
 * dispatcher sets before any handler runs.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.db.dcn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nemgr.dbmgr.QxOperation2DBMaping;
import com.huawei.nglct.nemgr.dbmgr.TENEQxDBMgrSuperBean;
import com.huawei.nglct.nemgr.dbmgr.TEWebLCTDBGenCfgUtil;
import com.huawei.nglct.po.embeddednemgrmo.gencfg.TEWebLCTBoardGenCfgMOPO;
import com.huawei.nglct.po.embeddednemgrmo.gencfg.TEWebLCTNeGenCfgMOPO;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lookup tables are static and filled once in the static block; the only per-call state is the
 * inherited neid, so concurrent use of one instance for different NEs would mix up the NE being
 * written.
 */
public class TEProcessDCNParamWithDBBean extends TENEQxDBMgrSuperBean {

    /**
     * Command ids compared with oper.getCmdid() in the dispatcher; 35148 and 40176 both go to the
     * same set-protocol-mode handler.
     */
    private static final int NSCMD_DCN_GET_BANDWIDTH = 31836;

    private static final int NSCMD_DCN_SET_BANDWIDTH = 31835;

    private static final int NSCMD_DCN_SET_DCNIFENABLE_EX = 33937;

    private static final int NSCMD_DCN_GET_DCNIFENABLE_EX = 33938;

    private static final int NSCMD_DCN_SET_PROTOCOLMODE = 35148;

    private static final int NSCMD_DCN_SWITCH_PORT_PROTOCOL_MODE = 40176;

    private static final int NSCMD_DCN_GET_PROTOCOLMODE = 35149;

    /**
     * Part names read from the operation input and written back to its output; the protocol-mode
     * handlers use literal names such as "port" and "porttype" instead.
     */
    private static final String DCNTYPE = "dcntype";

    private static final String BANDWIDTH = "bandwidth";

    private static final String ACCESSTA = "accesssta";

    private static final String PORT_ID = "portid";

    private static final String SLOT_ID = "slotid";

    private static final String SUBSLOT_ID = "subboardid";

    private static final String PATH_ID = "channel";

    private static final String ACCESS_TYPE = "accesstype";

    /**
     * Values returned, and also stored as a new row, when a board-level get finds no row yet.
     */
    private static final String DCN_PROTOCOL_DEFAULT = "3";

    private static final String DCN_ENABLE_DEFAULT = "1";

    /**
     * Maps a bandwidth type code to a short label and the NE attribute name; for example, type 16
     * selects NE_ATTR_DCN_ETH_BANDWIDTH. Callers must send one of these codes, because any other
     * makes get return null and the field access throw NullPointerException.
     */
    public static final Map<Integer, BandWidthStringPair> DCN_TYPE_ATTR_CONVERT =
            new HashMap<Integer, BandWidthStringPair>();

    /**
     * Maps an interface code (accesstype for enable, porttype for protocol mode) to a label plus
     * the enable and protocol-mode attribute names. The keys are written in hex, so 0X11 is 17 and
     * 0X61 is 97; the same precondition on unknown codes applies as for the bandwidth table.
     */
    public static final Map<Integer, DCNPortParamStringPair> DCN_IF_ATTR_CONVERT =
            new HashMap<Integer, DCNPortParamStringPair>();

    /**
     * Maps the stored digit of an enable flag to a word, "1" to "enable" and "0" to "disable".
     */
    public static final Map<String, String> ENABLE_CONVERT = new HashMap<String, String>();

    static {
        // Type codes step by 16, from 16 up to 96.
        DCN_TYPE_ATTR_CONVERT.put(16, new BandWidthStringPair("eth", "NE_ATTR_DCN_ETH_BANDWIDTH"));
        DCN_TYPE_ATTR_CONVERT.put(32, new BandWidthStringPair("e1", "NE_ATTR_DCN_E1_BANDWIDTH"));
        DCN_TYPE_ATTR_CONVERT.put(48, new BandWidthStringPair("pos", "NE_ATTR_DCN_POS_BANDWIDTH"));
        DCN_TYPE_ATTR_CONVERT.put(64, new BandWidthStringPair("cstm-1", "NE_ATTR_DCN_CSTM1_BANDWIDTH"));
        DCN_TYPE_ATTR_CONVERT.put(80, new BandWidthStringPair("tunnel", "NE_ATTR_DCN_TUNNEL_BANDWIDTH"));
        DCN_TYPE_ATTR_CONVERT.put(96, new BandWidthStringPair("mw", "NE_ATTR_DCN_MW_BANDWIDTH"));

        // Six interface entries, each naming both attributes that the enable and protocol-mode
        // handlers look up.
        DCN_IF_ATTR_CONVERT.put(0X11,
                new DCNPortParamStringPair("ethdcnif", "NE_ATTR_DCN_ETH_ENABLE", "NE_ATTR_DCN_ETH_PROTOCOLMODLE"));
        DCN_IF_ATTR_CONVERT.put(0X21,
                new DCNPortParamStringPair("e1dcnif", "NE_ATTR_DCN_E1_ENABLE", "NE_ATTR_DCN_E1_PROTOCOLMODLE"));
        DCN_IF_ATTR_CONVERT.put(0X31,
                new DCNPortParamStringPair("posdcnif", "NE_ATTR_DCN_POS_ENABLE", "NE_ATTR_DCN_POS_PROTOCOLMODLE"));
        DCN_IF_ATTR_CONVERT.put(0X41,
                new DCNPortParamStringPair("cstm-1dcnif", "NE_ATTR_DCN_CSTM1_ENABLE", "NE_ATTR_DCN_CSTM1_PROTOCOLMODLE"));
        DCN_IF_ATTR_CONVERT.put(0X12,
                new DCNPortParamStringPair("ethnmsif", "NE_ATTR_DCN_ETHNMIF_ENABLE", "NE_ATTR_DCN_ETHNMIF_PROTOCOLMODLE"));
        DCN_IF_ATTR_CONVERT.put(0X61,
                new DCNPortParamStringPair("mwdcnif", "NE_ATTR_DCN_MW_ENABLE", "NE_ATTR_DCN_MW_PROTOCOLMODLE"));

        // Only the two digits "1" and "0" are mapped; any other key gives null from get.
        ENABLE_CONVERT.put("1", "enable");
        ENABLE_CONVERT.put("0", "disable");
    }

    /**
     * Entry point for reads served from the database. It records the NE id, then runs exactly one
     * handler or logs and returns for an unknown command.
     */
    @Override
    public void processQxOperationFromDB(TENE ne, Operation oper, QxOperation2DBMaping mapping) {
        // Must come first: every handler builds its database utility from neid, so a stale value
        // would read or write another NE's rows.
        neid = ne.getNEID();
        switch (oper.getCmdid()) {
            case NSCMD_DCN_SET_BANDWIDTH:
                setDcnBandWidthToDB(oper);
                break;
            case NSCMD_DCN_GET_BANDWIDTH:
                getDcnBandWidthFromDb(oper);
                break;
            case NSCMD_DCN_SET_DCNIFENABLE_EX:
                setDcnEnableToDB(oper);
                break;
            case NSCMD_DCN_GET_DCNIFENABLE_EX:
                getDcnEnableFromDB(oper);
                break;
            case NSCMD_DCN_SET_PROTOCOLMODE:
                setDcnProtocolModeToDB(oper);
                break;
            case NSCMD_DCN_GET_PROTOCOLMODE:
                getDcnProtocolModeFromDB(oper);
                break;
            // Switching a port's protocol mode is stored exactly like setting it, so this command
            // must carry the same input parts: slotid, port, porttype and protocoltype.
            case NSCMD_DCN_SWITCH_PORT_PROTOCOL_MODE:
                setDcnProtocolModeToDB(oper);
                break;
            // Unknown commands leave the operation untouched, with no error code and no output
            // parts.
            default:
                TELogFactory.getNormalLogger().info("Unkown qx cmd:" + oper.getCmdid());
                return;
        }
    }

    /**
     * Reads one NE-level bandwidth attribute chosen by the dcntype input and echoes it back.
     */
    private void getDcnBandWidthFromDb(Operation oper) {
        // A missing or non-numeric dcntype makes parseInt throw NumberFormatException before any
        // database access.
        int dcnType = Integer.parseInt(super.getValueFromInput(DCNTYPE, oper));
        TELogFactory.getNormalLogger().info("Get dcn bandwidth for type=" + dcnType);

        TEWebLCTDBGenCfgUtil dbutil = new TEWebLCTDBGenCfgUtil(neid);
        TEWebLCTNeGenCfgMOPO mopo =
                dbutil.queryAttrFromNeDB(DCN_TYPE_ATTR_CONVERT.get(dcnType).bandWidthAttrName);
        String attrValue = "";
        if (mopo != null) {
            attrValue = mopo.getAttrValue();
            TELogFactory.getNormalLogger().info("Get dcn bandwidth =" + attrValue);
            // Example: dcntype "16" with a stored value "512" yields error code 0 and output parts
            // dcntype=16 and bandwidth=512.
            super.setOperateErrorcode(oper, 0);
            oper.getOutput(0).addPart(createPart(DCNTYPE, String.valueOf(dcnType)));
            oper.getOutput(0).addPart(createPart(BANDWIDTH, attrValue));
        } else {
            // With no stored row the handler reports the database-null error and adds no output
            // parts; unlike the board-level gets, it creates no default row.
            setDBNullErrorCode(oper);
        }
    }

    /**
     * Upserts an NE-level bandwidth attribute: it updates the row if one exists, otherwise it
     * creates one.
     */
    private void setDcnBandWidthToDB(Operation oper) {
        int dcnType = Integer.parseInt(super.getValueFromInput(DCNTYPE, oper));
        // Parsing to int and back normalises the stored text, so an input of "0100" is saved as
        // "100", and non-numeric input throws before anything is written.
        int bandwidth = Integer.parseInt(super.getValueFromInput(BANDWIDTH, oper));
        TELogFactory.getNormalLogger()
                .info("Set dcn bandwidth[" + bandwidth + " for type=" + dcnType);

        String attrName = DCN_TYPE_ATTR_CONVERT.get(dcnType).bandWidthAttrName;
        TEWebLCTDBGenCfgUtil dbutil = new TEWebLCTDBGenCfgUtil(neid);
        TEWebLCTNeGenCfgMOPO mopo = dbutil.queryAttrFromNeDB(attrName);
        int result = 0;
        if (mopo != null) {
            TELogFactory.getNormalLogger().info("Update dcn for db.bandwidth[" + mopo.getAttrValue());
            mopo.setAttrValue(String.valueOf(bandwidth));
            result = dbutil.updateAttrToNeDB(mopo);
        } else {
            mopo = new TEWebLCTNeGenCfgMOPO();
            mopo.setAttrName(attrName);
            mopo.setAttrValue(String.valueOf(bandwidth));
            result = dbutil.createAttrToNeDB(mopo);
        }
        // A nonzero status from the update or create call is passed through unchanged as the
        // operation's error code.
        if (result != 0) {
            TELogFactory.getNormalLogger().info("Set dcn failed!" + result);
            super.setOperateErrorcode(oper, result);
        } else {
            super.setOperateErrorcode(oper, 0);
        }
    }

    /**
     * Reads the enable flag of one board port, keyed by slot, by the portid part and by path 0. If
     * no row exists, it stores and returns the default "1".
     */
    private void getDcnEnableFromDB(Operation oper) {
        int dcnType = Integer.parseInt(super.getValueFromInput(ACCESS_TYPE, oper));
        // The slot and port come straight from the input parts, while the access type comes
        // through getValueFromInput.
        int slotid = Integer.parseInt(oper.getInput().getPartValue(SLOT_ID));
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        TEDaoNameValuePair aPair =
                new TEDaoNameValuePair("Port", oper.getInput().getPartValue("portid"));
        criteria.add(aPair);
        // Path is always "0" in the query criteria, so rows with other paths are never matched.
        aPair = new TEDaoNameValuePair(("Path"), "0");
        criteria.add(aPair);

        TELogFactory.getNormalLogger().info(
                "Get dcn enable for [" + oper.getInput().getPartValue(SLOT_ID) + ","
                        + oper.getInput().getPartValue(PORT_ID) + ",0");

        String attrName = DCN_IF_ATTR_CONVERT.get(dcnType).dcnEnableAttrName;
        TEWebLCTDBGenCfgUtil dbutil = new TEWebLCTDBGenCfgUtil(neid);
        TEWebLCTBoardGenCfgMOPO mopo = dbutil.queryAttrFromBoardDB(criteria, slotid, attrName);
        String attrValue = DCN_ENABLE_DEFAULT;
        if (mopo != null) {
            attrValue = mopo.getAttrValue();
            TELogFactory.getNormalLogger().info("Get dcn enable =" + attrValue);
        } else {
            // Creates the missing row with fixed grade, level, blank extension parameters and
            // object type, so the next get or set finds an existing row and updates it in place.
            mopo = new TEWebLCTBoardGenCfgMOPO();
            mopo.setGrade(-1);
            mopo.setLevel(-1);
            mopo.setExtendPara1("");
            mopo.setExtendPara2("");
            mopo.setExtendPara3("");
            mopo.setObjectType(61509);
            mopo.setSlotId(slotid);
            mopo.setPort(Integer.parseInt(oper.getInput().getPartValue(PORT_ID)));
            mopo.setPath(0);
            mopo.setAttrName(attrName);
            mopo.setAttrValue(attrValue);
            dbutil.createAttrToBoardDB(slotid, mopo);
        }

        // Success is reported in both branches. The reply echoes the slot, subboard, port and
        // access type, fixes the channel at "0" and carries the flag in accesssta.
        super.setOperateErrorcode(oper, 0);
        oper.getOutput(0).addPart(createPart(SLOT_ID, oper.getInput().getPartValue("slotid")));
        oper.getOutput(0).addPart(
                createPart(SUBSLOT_ID, oper.getInput().getPartValue("subboardid")));
        oper.getOutput(0).addPart(createPart(PORT_ID, oper.getInput().getPartValue("portid")));
        oper.getOutput(0).addPart(createPart(PATH_ID, "0"));
        oper.getOutput(0)
                .addPart(createPart(ACCESS_TYPE, oper.getInput().getPartValue("accesstype")));
        oper.getOutput(0).addPart(createPart(ACCESSTA, attrValue));
    }

    /**
     * Upserts the enable flag of one board port at path 0, with the attribute name chosen by
     * accesstype.
     */
    private void setDcnEnableToDB(Operation oper) {
        int slotid = Integer.parseInt(super.getValueFromInput(SLOT_ID, oper));
        int portid = Integer.parseInt(super.getValueFromInput(PORT_ID, oper));
        int pathid = 0;
        int dcnType = Integer.parseInt(super.getValueFromInput(ACCESS_TYPE, oper));
        // The flag is stored exactly as received, without parsing or mapping through
        // ENABLE_CONVERT.
        String enable = super.getValueFromInput(ACCESSTA, oper);
        TELogFactory.getNormalLogger().info("Set dcn enable[" + enable + " for [" + slotid + ","
                + portid + "," + pathid + "," + dcnType);

        String attrName = DCN_IF_ATTR_CONVERT.get(dcnType).dcnEnableAttrName;
        TEWebLCTDBGenCfgUtil dbutil = new TEWebLCTDBGenCfgUtil(neid);
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        TEDaoNameValuePair aPair = new TEDaoNameValuePair("Port", String.valueOf(portid));
        criteria.add(aPair);
        aPair = new TEDaoNameValuePair(("Path"), String.valueOf(pathid));
        criteria.add(aPair);

        // The slot goes in as a separate argument, while port and path form the criteria list.
        TEWebLCTBoardGenCfgMOPO mopo = dbutil.queryAttrFromBoardDB(criteria, slotid, attrName);
        int result = 0;
        if (mopo != null) {
            TELogFactory.getNormalLogger()
                    .info("Update dcn for db.enable[" + mopo.getAttrValue());
            mopo.setAttrValue(enable);
            result = dbutil.updateAttrToBoardDB(mopo);
        } else {
            // A row created here sets only the location, name and value, not the grade, level,
            // extension and object-type fields that the get handlers fill in.
            mopo = new TEWebLCTBoardGenCfgMOPO();
            mopo.setSlotId(slotid);
            mopo.setPort(portid);
            mopo.setPath(pathid);
            mopo.setAttrName(attrName);
            mopo.setAttrValue(enable);
            result = dbutil.createAttrToBoardDB(slotid, mopo);
        }
        if (result != 0) {
            TELogFactory.getNormalLogger().info("Set dcn failed!" + result);
            super.setOperateErrorcode(oper, result);
        } else {
            super.setOperateErrorcode(oper, 0);
        }
    }

    /**
     * Reads the protocol mode of one board port, using the input parts "port", "porttype" and
     * "subcard" rather than the portid and accesstype names used for the enable flag.
     */
    private void getDcnProtocolModeFromDB(Operation oper) {
        int dcnType = Integer.parseInt(super.getValueFromInput("porttype", oper));
        int slotid = Integer.parseInt(oper.getInput().getPartValue(SLOT_ID));
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        int portid = Integer.parseInt(oper.getInput().getPartValue("port"));
        TEDaoNameValuePair aPair = new TEDaoNameValuePair("Port", String.valueOf(portid));
        criteria.add(aPair);
        int pathid = 0;
        aPair = new TEDaoNameValuePair(("Path"), String.valueOf(pathid));
        criteria.add(aPair);

        TELogFactory.getNormalLogger().info(
                "Get dcn mode for [" + oper.getInput().getPartValue(SLOT_ID) + ","
                        + oper.getInput().getPartValue(PORT_ID) + ",0");

        String attrName = DCN_IF_ATTR_CONVERT.get(dcnType).protocolModleAttrName;
        TEWebLCTDBGenCfgUtil dbutil = new TEWebLCTDBGenCfgUtil(neid);
        TEWebLCTBoardGenCfgMOPO mopo = dbutil.queryAttrFromBoardDB(criteria, slotid, attrName);
        // Default mode "3" is returned and persisted when no row exists for this slot, port and
        // path.
        String attrValue = DCN_PROTOCOL_DEFAULT;
        if (mopo != null) {
            attrValue = mopo.getAttrValue();
            TELogFactory.getNormalLogger().info("Get dcn mode =" + attrValue);
        } else {
            mopo = new TEWebLCTBoardGenCfgMOPO();
            mopo.setGrade(-1);
            mopo.setLevel(-1);
            mopo.setExtendPara1("");
            mopo.setExtendPara2("");
            mopo.setExtendPara3("");
            mopo.setObjectType(61509);
            mopo.setSlotId(slotid);
            mopo.setPort(portid);
            mopo.setPath(pathid);
            mopo.setAttrName(attrName);
            mopo.setAttrValue(attrValue);
            dbutil.createAttrToBoardDB(slotid, mopo);
        }

        // Reports success and echoes the location; the mode appears as protocoltype both first and
        // last in output 0.
        super.setOperateErrorcode(oper, 0);
        oper.getOutput(0).addPart(createPart("protocoltype", attrValue));
        oper.getOutput(0).addPart(createPart(SLOT_ID, String.valueOf(slotid)));
        oper.getOutput(0).addPart(createPart("subcard", oper.getInput().getPartValue("subcard")));
        oper.getOutput(0).addPart(createPart("port", String.valueOf(portid)));
        oper.getOutput(0).addPart(createPart("path", String.valueOf(pathid)));
        oper.getOutput(0)
                .addPart(createPart("porttype", oper.getInput().getPartValue("porttype")));
        oper.getOutput(0).addPart(createPart("protocoltype", attrValue));
    }

    /**
     * Upserts the protocol mode of one board port at path 0, choosing the attribute by porttype;
     * two command ids share this handler.
     */
    private void setDcnProtocolModeToDB(Operation oper) {
        int slotid = Integer.parseInt(super.getValueFromInput(SLOT_ID, oper));
        int portid = Integer.parseInt(super.getValueFromInput("port", oper));
        int pathid = 0;
        int dcnType = Integer.parseInt(super.getValueFromInput("porttype", oper));
        // The mode string is stored as received, without conversion.
        String mode = super.getValueFromInput("protocoltype", oper);
        TELogFactory.getNormalLogger().info(
                "Set dcn mode[" + mode + " for [" + slotid + "," + portid + "," + pathid + ","
                        + dcnType);

        String attrName = DCN_IF_ATTR_CONVERT.get(dcnType).protocolModleAttrName;
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        TEDaoNameValuePair aPair = new TEDaoNameValuePair("Port", String.valueOf(portid));
        criteria.add(aPair);
        aPair = new TEDaoNameValuePair(("Path"), String.valueOf(pathid));
        criteria.add(aPair);

        TEWebLCTDBGenCfgUtil dbutil = new TEWebLCTDBGenCfgUtil(neid);
        TEWebLCTBoardGenCfgMOPO mopo = dbutil.queryAttrFromBoardDB(criteria, slotid, attrName);
        int result = 0;
        if (mopo != null) {
            TELogFactory.getNormalLogger().info("Update dcn for db.mode[" + mopo.getAttrValue());
            mopo.setAttrValue(mode);
            result = dbutil.updateAttrToBoardDB(mopo);
        } else {
            // The new row gets the same fixed grade, level, extension and object-type values as
            // the default row made by getDcnProtocolModeFromDB.
            mopo = new TEWebLCTBoardGenCfgMOPO();
            mopo.setSlotId(slotid);
            mopo.setPort(portid);
            mopo.setPath(pathid);
            mopo.setAttrName(attrName);
            mopo.setAttrValue(mode);
            mopo.setGrade(-1);
            mopo.setLevel(-1);
            mopo.setExtendPara1("");
            mopo.setExtendPara2("");
            mopo.setExtendPara3("");
            mopo.setObjectType(61509);
            result = dbutil.createAttrToBoardDB(slotid, mopo);
        }
        if (result != 0) {
            TELogFactory.getNormalLogger().info("Set dcn failed!" + result);
            super.setOperateErrorcode(oper, result);
        } else {
            super.setOperateErrorcode(oper, 0);
        }
    }

    /**
     * For the to-database direction this class only records the NE id and writes nothing.
     */
    @Override
    public void processQxOperationToDB(TENE ne, Operation oper, QxOperation2DBMaping mapping) {
        neid = ne.getNEID();

    }
}
