/*
 * Static helpers for marine performance handling. They map NM event ids and values to and from the
 * Qx5 form, using the board's performance model or the event definition. They also split "-" and
 * "," delimited strings, load Qx operation descriptors from conf/qxdescrib.xml, and turn Qx fault
 * lists into row errors tagged with the monitored object. Most conversions return the input
 * unchanged or -1.0 when no model or event is found.
 */
package com.huawei.nglct.nemgr.marine.performance;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEPerformanceDataMgr;
import com.huawei.nglct.nelist.model.performance.TEPerformModel;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nelist.model.performance.TEPfmEventsDataLoader;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

public class TEPfmUtility {
    /**
     * Separator used by getTokensFromStr and for key-value pairs in getTokenListFromStr.
     * getStringFromSequenceOfInt writes a literal "-" instead of this constant.
     */
    public static final String DELIMITER = "-";
    private static final String QX_DES_PATH = "conf" + File.separator + "qxdescrib.xml";

    /**
     * The model is chosen by the board type in the given slot. It returns null when the slot has
     * no board or the model lookup throws, and sets the NE id on the model it returns.
     */
    public static TEPerformModel getPfmModel(int neid, int slotid) {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        TEBoard board = ne.getBoard(slotid);
        if (null == board) {
            return null;
        }
        try {
            TEPerformModel model = TEPerformanceDataMgr.getInstance()
                    .getPerformModel(board.getBoardType());
            model.setNEID(neid);
            return model;
        } catch (Exception e) {

            return null;
        }
    }

    /**
     * Splits on "-" with StringTokenizer, so "1--2" yields [1, 2] with no empty tokens. Null or
     * empty input returns null rather than an empty list.
     */
    public static ArrayList getTokensFromStr(String str) {
        if (null == str || str.length() == 0) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        StringTokenizer tokenizer = new StringTokenizer(str, DELIMITER);
        while (tokenizer.hasMoreTokens()) {
            arrayList.add(tokenizer.nextToken());
        }
        return arrayList;
    }

    /**
     * Parses "a-1,b-2" into {a=1, b=2}. Entries that do not split into exactly two tokens, such as
     * "a-1-2", are dropped, and a repeated key keeps its last value.
     */
    public static HashMap getTokenListFromStr(String str) {
        if (null == str || str.length() == 0) {
            return null;
        }
        HashMap map = new HashMap();
        StringTokenizer tokenizer = new StringTokenizer(str, ",");
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();

            ArrayList tmp = getTokensFromStr(token);
            if (null != tmp && tmp.size() == 2) {
                String key = (String) tmp.get(0);
                String value = (String) tmp.get(1);
                map.put(key, value);
            }
        }
        return map;
    }

    /**
     * Joins Integer elements with "-", so [1, 2, 3] gives "1-2-3". Null or empty input gives "",
     * and a non-Integer element throws ClassCastException.
     */
    public static String getStringFromSequenceOfInt(ArrayList src) {
        if (src != null) {
            StringBuffer result = new StringBuffer();
            int size = src.size();
            for (int i = 0; i < size; i++) {
                result.append(((Integer) src.get(i)).intValue());
                if (i != size - 1) {
                    result.append("-");
                }
            }
            return result.toString();
        } else {
            return "";
        }
    }

    /**
     * The event definition is looked up by NE id and peid through the events loader.
     */
    public static TEPfmBsEvent getPfmBsEvent(int neid, int slotid, int peid) {
        return TEPfmEventsDataLoader.getInstance().getPfmBsEvent(neid, peid);
    }

    /**
     * Maps an NM event id to the NE id through the board's model. Ids above 4096 are returned
     * whole and smaller ones keep only their low 8 bits, so 261 (0x105) becomes 5. With no model
     * the NM id is returned as is.
     */
    public static int pfmEid2Qx5Eid(int neid, int slotid, int nmEid) {
        TEPerformModel model = getPfmModel(neid, slotid);
        if (null == model) {
            return nmEid;
        }
        int neEid = model.getNEEvent(nmEid);
        if (neEid > 4096) {
            return neEid;
        }
        return neEid & 0xFF;
    }

    /**
     * The mapped NM id is returned only when it appears in the model's event list. Otherwise, or
     * with no model, the NE id comes back unchanged.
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

    /**
     * When the event unit is exactly 0.1 the value is multiplied by 10 and truncated, so 23.57
     * becomes 235. Otherwise it is only truncated, so 23.9 becomes 23.
     */
    public static int pfmValue2Qx5Value(int neid, int slotid, double pfmValue,
            int peid) {
        TEPfmBsEvent event = getPfmBsEvent(neid, slotid, peid);
        if (event != null && Double.compare(event.m_dUnit, 0.1) == 0) {
        	return (int) (pfmValue * 10);
		}
        return (int) pfmValue;
    }

    /**
     * Returns -1.0 for Integer.MAX_VALUE, peid 0, slot 0 or an unknown event. Counters are
     * returned unscaled and other events are multiplied by the unit, so 235 with unit 0.1 gives
     * about 23.5.
     */
    public static double qx5Value2PfmValue(int neid, int slotid, int qx5Value,
            int peid) {
        double pfmValue = 0.0;
        if (qx5Value == Integer.MAX_VALUE) {
            return -1.0;
        }
        if (peid == 0) {
            return -1.0;
        }
        if (slotid == 0) {
            return -1.0;
        }
        TEPfmBsEvent event = getPfmBsEvent(neid, slotid, peid);
        if (null == event) {
            return -1.0;
        }
        if (event.isCounter()) {
            pfmValue = qx5Value;
        } else {
            pfmValue = qx5Value * event.m_dUnit;
        }

        return pfmValue;
    }

    /**
     * Uses the same -1.0 checks as qx5Value2PfmValue but takes a double, so the Integer.MAX_VALUE
     * test matches only that exact value.
     */
    public static double qxValuePfmValue(int neid, int slotid, double qx5Value,
            int peid) {
        if (qx5Value == Integer.MAX_VALUE) {
            return -1.0;
        }
        if (peid == 0) {
            return -1.0;
        }
        if (slotid == 0) {
            return -1.0;
        }
        // Unlike qx5Value2PfmValue, this path scales only when the unit is exactly 0.1.
        TEPfmBsEvent event = getPfmBsEvent(neid, slotid, peid);
        if (null == event) {
            return -1.0;
        }
        if (Double.compare(event.m_dUnit, 0.1) == 0) {
            return qx5Value * event.m_dUnit;
        }
        return qx5Value;
    }

    /**
     * Parses the NE's Qx descriptor file on every call and returns the operation with the given
     * name. Parse failures reach the caller as exceptions.
     */
    public static Operation getOperation(int neid, String qxDes) throws Exception {
        Definitions definitions = TECreateObjectFactory.parseQxDesFile("Marine_domainbundle", TEGetFilePath.getFilePath(neid, QX_DES_PATH));
        return definitions.getOperation(qxDes);
    }

    /**
     * Same as the name lookup, but finds the operation by its command code.
     */
    public static Operation getOperation(int neid, int cmdCode) throws Exception {
        Definitions definitions = TECreateObjectFactory.parseQxDesFile("Marine_domainbundle", TEGetFilePath.getFilePath(neid, QX_DES_PATH));
        return definitions.getOperation(cmdCode);
    }

    /**
     * True only when the part name matches case-insensitively and the part has a non-null value.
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
     * True only when the name matches case-insensitively and the value is non-empty.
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
     * Fault codes 0, 38410 and 38416 count as success. Every other fault adds a RowErrors entry
     * carrying the monitored object as "monObj". It returns true if at least one fault succeeded,
     * so mixed output both records errors and returns true, and an output with no faults returns
     * false.
     */
    public static boolean handleRowError(RowParams rowparams, Output output,
            TEPfmMonObjID pfmmonobj) {
        String errorCode = "";
        String errorinfo = "";
        boolean row_succ = false;
        int faultlen = output.getFaultCount();
        for (int i = 0; i < faultlen; i++) {
            errorCode = output.getFault(i).getCode();
            if (null == errorCode) {
                errorCode = "";
            }
            errorinfo = output.getFault(i).getValue();
            if (null == errorinfo) {
                errorinfo = "";
            }
            if (errorCode.equals("0") || errorCode.equals("38410")
                    || errorCode.equals("38416")) {
                row_succ = true;
            } else {
                RowErrors rowError = new RowErrors();
                ErrorMessage errorMessage = new ErrorMessage();
                errorMessage.setErrorcode(errorCode);
                // When only a code is present, the message text is looked up from the numeric
                // code, so a non-numeric code makes parseInt throw here.
                if (!errorCode.equals("") && errorinfo.equals("")) {
                    errorMessage.setErrorinfo(TEErrorResourceUtil
                            .getErrCodeResWithDot(Integer
                                    .parseInt(errorCode)));
                } else {
                    errorMessage.setErrorinfo(errorinfo);
                }

                rowError.setErrorMessage(errorMessage);

                Param rowObj = new Param();
                rowObj.setName("monObj");
                rowObj.setValue(pfmmonobj.toString());
                rowError.addParam(rowObj);

                rowparams.addRowErrors(rowError);
            }
        }
        return row_succ;
    }

    public static boolean handleRowError(int neid, RowParams rowparams,
            Output output, Input input) {
        return handleRowError(rowparams, output,
                getPfmMonObjFromInput(neid, input));
    }

    /**
     * Reads slotID, portID and pathID from the input parts, matching names case-insensitively and
     * skipping null values. Fields with no matching part keep their TEPfmMonObjID defaults.
     */
    private static TEPfmMonObjID getPfmMonObjFromInput(int neid, Input input) {
        Part[] partArr = input.getPart();
        TEPfmMonObjID pfmmonobj = new TEPfmMonObjID();
        pfmmonobj.m_ulNEID = neid;
        int len2 = partArr.length;

        for (int k = 0; k < len2; k++) {
            if (validatePart(partArr[k], "slotID")) {
                pfmmonobj.m_usSlotID = Integer.parseInt(partArr[k].getValue());
            } else if (validatePart(partArr[k], "portID")) {
                pfmmonobj.m_usPortID = Integer.parseInt(partArr[k].getValue());
            } else if (validatePart(partArr[k], "pathID")) {
                pfmmonobj.m_usPathID = Integer.parseInt(partArr[k].getValue());
            }
        }
        pfmmonobj.decPathID();

        return pfmmonobj;
    }

}
