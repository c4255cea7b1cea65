/*
 * Static helpers for TL1 performance handling. They look up a slot's performance model and event
 * definitions, map event IDs and values between NM and NE forms, and split or join "-" and ","
 * delimited strings. They also build AID strings and monitored-object records, and turn TL1
 * location and direction keywords into numeric codes. Most lookups go through singleton data
 * managers (performance data, function-block descriptions, the TL1 event loader), so results
 * depend on what those managers have loaded. Several of the value conversions return -1 to mean no
 * value.
 */
package com.huawei.nglct.nemgr.tl1necommon.performance;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nelist.model.TEPerformanceDataMgr;
import com.huawei.nglct.nelist.model.TESDFuncBlockRecord;
import com.huawei.nglct.nelist.model.performance.TEPerformModel;
import com.huawei.nglct.nemgr.tl1necommon.performance.model.TETL1PfmMOD2Struct;
import com.huawei.nglct.nemgr.tl1necommon.performance.model.TETL1PfmMonObjID;
import com.huawei.nglct.ngwdm_pub.TETL1AIDTranslateRuleMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.tl1.nemanager.TETL1PfmBsEvent;
import com.huawei.nglct.tl1.nemanager.TETL1PfmEventsDataLoader;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

public class TEPfmUtility {
    public static final String DELIMITER = "-";
    /**
     * Relative path of the TL1 description file; both getOperation overloads parse it again on
     * each call.
     */
    private static final String TL1_DES_PATH = "conf" + File.separator + "tl1describ.xml";

    /**
     * Finds the board in the slot and its board-type performance model, then stamps neid into the
     * model. It returns null when there is no board, or when the lookup or setNEID throws, which
     * includes a null model because calling setNEID on it raises a NullPointerException that is
     * caught here.
     */
    public static TEPerformModel getPfmModel(int neid, int slotid) {
        TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(neid);

        TEBoard board = ne.getBoard(slotid);
        if (null == board) {
            return null;
        }

        TEPerformModel model = null;
        try {
            model = TEPerformanceDataMgr.getInstance().getPerformModel(board.getBoardType());
            model.setNEID(neid);
        } catch (Exception e) {
            model = null;
        }

        return model;
    }

    /**
     * Splits on "-" with StringTokenizer, which skips empty tokens, so "3-17--2" gives ["3", "17",
     * "2"]; a null or empty input gives null rather than an empty list.
     */
    public static ArrayList getTokensFromStr(String str) {

        if ((null == str) || (str.length() == 0)) {
            return null;
        }

        ArrayList arrayList = new ArrayList();
        String tmp = null;

        StringTokenizer tokenizer = new StringTokenizer(str, DELIMITER);

        while (tokenizer.hasMoreTokens()) {
            tmp = tokenizer.nextToken();
            arrayList.add(tmp);
        }

        return arrayList;
    }

    /**
     * Splits on "," and then each piece on "-", keeping only pieces that yield exactly two tokens.
     * For example, "a-1,b-2,c,d-4-5" gives {a=1, b=2}, and a repeated key keeps its last value. A
     * null or empty input gives null.
     */
    public static HashMap getTokenListFromStr(String str) {

        if ((null == str) || (str.length() == 0)) {
            return null;
        }

        HashMap map = new HashMap();
        String token = null;
        String key = null;
        String value = null;
        String delimeter = ",";

        StringTokenizer tokenizer = new StringTokenizer(str, delimeter);

        while (tokenizer.hasMoreTokens()) {
            token = tokenizer.nextToken();

            ArrayList tmp = getTokensFromStr(token);

            if ((null != tmp) && (2 == tmp.size())) {
                key = (String) tmp.get(0);
                value = (String) tmp.get(1);

                map.put(key, value);
            }

        }

        return map;
    }

    /**
     * Joins the list's elements with "-" and no trailing delimiter: [4, 7] gives "4-7", and an
     * empty or null list gives "". Each element must be an Integer, or the cast throws.
     */
    public static String getStringFromSequenceOfInt(ArrayList src) {
        if (src != null) {
            StringBuffer result = new StringBuffer();

            int size = src.size();
            for (int i = 0; i < size; i++) {
                result.append(((Integer) src.get(i)).intValue());
                if (i != size - 1) {
                    result.append(DELIMITER);
                }
            }

            return result.toString();
        } else {
            return "";
        }
    }

    public static TETL1PfmBsEvent getPfmBsEvent(int neid, int slotid, int peid) {
        // The event is looked up by NE and event ID only.
        return TETL1PfmEventsDataLoader.getInstance().getTL1PfmBsEvent(neid, peid);
    }

    /**
     * Maps an NM event ID to the NE's event ID through the slot's performance model, and returns
     * the input unchanged when no model is found.
     */
    public static int pfmEid2Qx5Eid(int neid, int slotid, int nmEid) {
        TEPerformModel model = getPfmModel(neid, slotid);

        if (null == model) {
            return nmEid;
        }

        // Event IDs above 4096 are kept whole; smaller ones keep only their low byte
        int neEid = model.getNEEvent(nmEid);
        // For example, 4660 is above 4096 and is returned as is, while 773 keeps only its low byte
        // and becomes 5.
        if (neEid > 4096) {
            return neEid;
        } else {
            return (neEid & 0xff);
        }
    }

    /**
     * Translates an NE event ID to an NM ID and accepts the result only if it appears in the
     * model's event list; otherwise, or when there is no model, the original NE ID is returned.
     */
    public static int qx5Eid2PfmEid(int neid, int slotid, int neEid) {
        TEPerformModel model = getPfmModel(neid, slotid);

        if (null == model) {
            return neEid;
        }

        int nmEid = model.getNMEventID(neEid);

        int size = model.getEventList().size();
        for (int i = 0; i < size; i++) {
            Integer tmp = (Integer) model.getEventList().get(i);
            if (tmp.intValue() == nmEid) {
                return nmEid;
            }
        }

        return neEid;
    }

    public static int pfmValue2Qx5Value(int neid, int slotid, double pfmValue, int peid) {
        TETL1PfmBsEvent event = getPfmBsEvent(neid, slotid, peid);

        // An event whose unit is exactly 0.1 is scaled by 10 and truncated, so 12.34 gives 123;
        // otherwise the value is only truncated, so 12.9 gives 12.
        if ((event != null) && (Double.compare(event.getUnit(), 0.1) == 0)) {
            return (int) (pfmValue * 10);
        } else {
            return (int) pfmValue;
        }
    }

    public static double qx5Value2PfmValue(int neid, int slotid, int qx5Value, int peid) {
        // Integer.MAX_VALUE, event ID 0, slot 0 and an unknown event each give -1.
        if (qx5Value == Integer.MAX_VALUE) {
            return -1;
        }
        if (peid == 0) {
            return -1;
        }
        if (slotid == 0) {
            return -1;
        }
        TETL1PfmBsEvent event = getPfmBsEvent(neid, slotid, peid);

        if (null == event) {
            return -1;
        } else {
            double pfmValue = 0;
            return pfmValue;
        }
    }

    /**
     * Applies the same -1 guards as qx5Value2PfmValue, then returns the value unchanged.
     */
    public static double qxValuePfmValue(int neid, int slotid, double qx5Value, int peid) {
        if (qx5Value == Integer.MAX_VALUE) {
            return -1;
        }
        if (peid == 0) {
            return -1;
        }
        if (slotid == 0) {
            return -1;
        }
        return qx5Value;
    }

    /**
     * Parses the description file on every call and looks up the operation by its description
     * string; parse and lookup exceptions reach the caller.
     */
    public static TL1Operation getOperation(int neid, String tl1Des) throws Exception {
        TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile("com.huawei.weblct.common", TL1_DES_PATH);

        return definitions.getTL1Operation(tl1Des);
    }

    /**
     * Same as the overload above, but looks up the operation by command code.
     */
    public static TL1Operation getOperation(int neid, int cmdCode) throws Exception {
        TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile("com.huawei.weblct.common", TL1_DES_PATH);

        return definitions.getTL1Operation(cmdCode);
    }

    /**
     * True only when the part's name matches, ignoring case, and its value is non-null.
     */
    public static boolean validatePart(Part part, String name) {
        if (part.getName().equalsIgnoreCase(name)) {
            if (part.getValue() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Needs a matching name and a non-empty value; a matching param with a null value throws a
     * NullPointerException on length().
     */
    public static boolean validateParam(Param param, String name) {
        if (param.getName().equalsIgnoreCase(name)) {
            if (param.getValue().length() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies the fault's code and description from the TL1 output into a row error tagged with
     * monObj set to errorDesc, the same shape that TEPfmCommonBean.addRTRVPORTError builds.
     */
    public static RowErrors handleRowError(OutMsg output, String errorDesc) {
        String errorCode = output.getFault().getErrCode();
        String errorinfo = output.getFault().getErrDesc();

        RowErrors rowError = new RowErrors();

        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;

        errorMessage.setErrorcode(errorCode);
        errorMessage.setErrorinfo(errorinfo);
        rowError.setErrorMessage(errorMessage);

        errorparam = new Param("monObj", errorDesc);
        rowError.addParam(errorparam);

        return rowError;
    }

    /**
     * Copies the MOD2 entry's name, function-block type, port, path and AID prefix, and adds the
     * given NE and slot.
     */
    public static TETL1PfmMonObjID convertTL1PfmMonObj(TETL1PfmMOD2Struct mod2Struct, int neID, int slotID) {
        TETL1PfmMonObjID monObjID = new TETL1PfmMonObjID();
        monObjID.m_ulNEID = neID;
        monObjID.mod2Name = mod2Struct.getMod2Name();
        monObjID.m_usSlotID = slotID;
        monObjID.m_usFBType = mod2Struct.getFbType();
        monObjID.m_usPortID = mod2Struct.getPortID();
        monObjID.m_usPathID = mod2Struct.getPathID();
        monObjID.aidPreFix = mod2Struct.getAidPreFix();
        return monObjID;
    }

    /**
     * Returns -1 when the event ID is 0 or no event is found for this NE and event ID.
     */
    public static double qx5ValuePfmValue(int neid, double qx5Value, int peid) {
        if (peid == 0) {
            return -1;
        }

        TETL1PfmBsEvent event = getPfmBsEvent(neid, 0xFF, peid);

        if (null == event) {
            return -1;
        } else {
            double pfmValue = 0;
            return pfmValue;
        }
    }

    /**
     * "NEND" gives 1 and "FEND" gives 2, ignoring case; anything else, including null, gives 0.
     */
    public static int getTL1Location(String locationStr) {
        if (locationStr != null) {
            if (locationStr.equalsIgnoreCase("NEND")) {
                return 1;
            }
            if (locationStr.equalsIgnoreCase("FEND")) {
                return 2;
            }
        }
        return 0;
    }

    /**
     * "RCV" gives 1 and "TRMT" gives 2, ignoring case; anything else, including null, gives 0.
     */
    public static int getTL1Direction(String directionStr) {
        if (directionStr != null) {
            if (directionStr.equalsIgnoreCase("RCV")) {
                return 1;
            }
            if (directionStr.equalsIgnoreCase("TRMT")) {
                return 2;
            }
        }
        return 0;
    }

    /**
     * Collects the function-block types whose MOD2 name equals the argument into a 12-slot array,
     * then keeps loaded events of those types with the given name. It returns the first of these
     * whose location and direction match, or null if none does. Because the event map is a
     * HashMap, which match comes first is not defined when several qualify.
     */
    public static TETL1PfmBsEvent getPfmDataFromStatic(String MOD2, int location, int direction, String eventName) {
        TEFuncBlockDescription fbDesc = TEFuncBlockDescription.getInstance();
        Object[] fbList = fbDesc.getFBRecord().values();
        int[] aidTypeArray = new int[12];
        int k = 0;
        int size = fbList.length;
        for (int i = 0; i < size; i++) {
            TESDFuncBlockRecord fb = (TESDFuncBlockRecord) fbList[i];
            if (fb.strMOD2.equals(MOD2)) {
                aidTypeArray[k] = fb.fbType;
                k++;
            }
        }
        HashMap pfmDataMap = TETL1PfmEventsDataLoader.getInstance().getEventMap();
        ArrayList tempPfmList = new ArrayList();
        Iterator it = pfmDataMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            TETL1PfmBsEvent tmpData = (TETL1PfmBsEvent) entry.getValue();
            int len = aidTypeArray.length;
            for (int i = 0; i < len; i++) {
                if (tmpData.getFbType() == aidTypeArray[i] && tmpData.getEventName().equals(eventName)) {
                    tempPfmList.add(tmpData);
                }
            }
        }
        int size1 = tempPfmList.size();
        for (int i = 0; i < size1; i++) {
            TETL1PfmBsEvent pfmData = (TETL1PfmBsEvent) tempPfmList.get(i);
            if (pfmData.getLocation() == location && pfmData.getDirection() == direction) {
                return pfmData;
            }
        }

        return null;
    }

    /**
     * Returns every loaded event whose name, direction and location all match, in the event map's
     * iteration order; the list is empty if none match.
     */
    public static ArrayList getPfmEventList(int location, int direction, String eventName) {
        ArrayList list = new ArrayList();

        HashMap pfmDataMap = TETL1PfmEventsDataLoader.getInstance().getEventMap();
        Iterator it = pfmDataMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            TETL1PfmBsEvent tmpData = (TETL1PfmBsEvent) entry.getValue();
            if (tmpData.getEventName().equals(eventName) && tmpData.getDirection() == direction && tmpData.getLocation() == location) {
                list.add(tmpData);
            }
        }

        return list;
    }

    /**
     * Builds the AID text for a monitored object. The prefix comes from the NE's port data, then
     * from the object's own aidPreFix, then from the function-block type's default, with each
     * source used only when the one before it is empty. Port 0 gives "SLOT-" plus the NE
     * shelf/slot text. Path 0 gives prefix-slot-port. Otherwise the path is appended, so prefix P,
     * slot text S, port number 3 and path 5 give "P-S-3-5".
     */
    public static String getAIDFromalmFB(int neid, int slotid, TETL1PfmMonObjID fbobj) {
        String neSlot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotid);
        String aidpre = TETL1CommonUtil.getAIDFrefix(neid, fbobj.m_usSlotID, fbobj.m_usPortID);
        int portNENo = TETL1CommonUtil.getAIDPortNo(neid, fbobj.m_usSlotID, fbobj.m_usPortID);
        TEFuncBlockDescription fbDesc = TEFuncBlockDescription.getInstance();

        if (aidpre.equals("")) {
            aidpre = fbobj.aidPreFix;
            if (aidpre.equals("")) {
                aidpre = fbDesc.getAIDPrefix(fbobj.m_usFBType);
            }
        }

        if (0 == fbobj.m_usPortID) {
            return new StringBuffer().append("SLOT").append(DELIMITER).append(neSlot).toString();
        }

        if (0 == fbobj.m_usPathID) {
            return new StringBuffer().append(aidpre).append(DELIMITER).append(neSlot).append(DELIMITER).append(portNENo).toString();
        }

        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, fbobj.m_usSlotID);
        String showPath = String.valueOf(fbobj.m_usPathID);
        // Path IDs above 1200 are translated to their TL1 form
        if (fbobj.m_usPathID > 1200) {
            showPath = TETL1AIDTranslateRuleMgr.getInstance().getTL1Path(boardType, String.valueOf(fbobj.m_usPathID));
        }
        StringBuffer valuePath = new StringBuffer().append(aidpre).append(DELIMITER).append(neSlot).append(DELIMITER).append(portNENo);

        // An empty translated path is left off, so the AID ends at the port number, for example
        // "P-S-3".
        if (!showPath.isEmpty()) {
            valuePath.append(DELIMITER).append(showPath);
        }

        return valuePath.toString();
    }

    /**
     * Parses a ","-separated list of "&"-separated records in the order NE, slot, port, path and
     * function-block type; for example, "1&2&3&0&30" becomes one object. Records with fewer than
     * five fields or any non-integer field are skipped, and a null input string throws.
     */
    public static ArrayList constructPfmMonObj(String strMonObj) {
        TEFuncBlockDescription fbDesc = TEFuncBlockDescription.getInstance();
        ArrayList list = new ArrayList();

        String[] monObjArr = strMonObj.split(",");
        int len = monObjArr.length;
        for (int i = 0; i < len; i++) {
            String monObj = monObjArr[i];
            String[] objStruct = monObj.split("&");
            if (objStruct.length >= 5) {
                TETL1PfmMonObjID monObjID = new TETL1PfmMonObjID();
                try {
                    monObjID.m_ulNEID = Integer.parseInt(objStruct[0]);
                    monObjID.m_usSlotID = Integer.parseInt(objStruct[1]);
                    monObjID.m_usPortID = Integer.parseInt(objStruct[2]);
                    monObjID.m_usPathID = Integer.parseInt(objStruct[3]);
                    monObjID.m_usFBType = Integer.parseInt(objStruct[4]);
                } catch (Exception e) {
                    continue;
                }
                // Records with port -2 are dropped; the others get their MOD2 name from the
                // function-block type.
                if (monObjID.m_usPortID != -2) {
                    String mod2Name = fbDesc.getMOD2(monObjID.m_usFBType);
                    monObjID.mod2Name = mod2Name;
                    list.add(monObjID);
                }

            }
        }
        return list;
    }

    /**
     * True only for function-block types 6, 30, 31, 34, 35 and 36; every other type gives false.
     */
    public static boolean isCountFB(int fbType) {
        boolean bResult = true;

        switch (fbType) {
            case 30:
            case 31:
            case 34:
            case 6:
            case 35:
            case 36:
            {
                break;
            }
            default: {
                bResult = false;
                break;
            }
        }

        return bResult;
    }
}
