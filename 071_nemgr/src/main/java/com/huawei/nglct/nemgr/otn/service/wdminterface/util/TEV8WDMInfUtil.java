/*
 * Reads generic configuration attributes from the database and copies the results into the outputs
 * of pending protocol operations. It also writes attribute maps back and builds the keys these
 * reads use. getOperFromDB sends the keys of the caller's key-to-operation map through
 * getElementsFromDB, then through a filter that can rebuild or drop path-level values. It then
 * fills the first output of each matched operation with object-ID parts and the attribute value.
 * Each operation it answers is removed from the caller's map, and every operation still left gets
 * a failure code, so the map ends up holding only the unanswered operations.
 */
package com.huawei.nglct.nemgr.otn.service.wdminterface.util;

import com.huawei.core.basemo.model.BaseMO;
import com.huawei.core.util.errinfo.ErrInfoReturn;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenAttrSpecialHandler;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectUtils;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfStaticData;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;
import com.huawei.trans.gnlcfg.service.IGnlCfgCommonService;
import com.huawei.trans.gnlcfg.service.impl.TEGnlCommonServiceImpl;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Holds only static helpers and keeps no state between calls.
 */
public final class TEV8WDMInfUtil {
    /**
     * Mutates the caller's map: each answered or dropped key is removed, and the operations that
     * remain have their fault codes set. A null or empty map returns without touching the
     * database.
     */
    public static void getOperFromDB(Map<TEGenKey, Operation> keyOperMap) {
        if (null == keyOperMap || keyOperMap.isEmpty()) {
            return;
        }

        // The key set is copied into a new list, so the database query never sees later removals
        // from keyOperMap.
        Result<Map<com.huawei.trans.gnlcfg.fservice.model.TEGenKey, TEGenValue>> result = getElementsFromDB(new ArrayList<>(keyOperMap.keySet()));
        // Filtering runs only on a successful read. The filter returns null if any key's object is
        // neither a path nor a port, which sends the whole batch down the empty-data branch below.
        if ((result).isSucess()) {
            Map<TEGenKey, TEGenValue> filtedResult = getFiltedGenCfgMapForV8((Map<TEGenKey, TEGenValue>) result.getResultObj());
            result.setResultObj(filtedResult);
        }

        int retCode = result.getErrcode();
        Map<com.huawei.trans.gnlcfg.fservice.model.TEGenKey, com.huawei.trans.gnlcfg.fservice.model.TEGenValue> data = (Map<TEGenKey, com.huawei.trans.gnlcfg.fservice.model.TEGenValue>) result.getResultObj();
        TELogFactory.getNormalLogger().info("find gnl value. result->" + result.toString());
        // With no usable data, every operation gets the read's own error code, whatever that code
        // is, even when the read itself succeeded.
        if (data == null || data.isEmpty()) {
            handleFailedOper(keyOperMap, retCode);
            return;
        }

        TELogFactory.getNormalLogger().info("find gnl value. data.size->" + data.size());

        Output output = null;
        Fault fault = null;
        com.huawei.trans.gnlcfg.fservice.model.TEGenKey key = null;
        TEGenValue value = null;
        Operation oper = null;
        for (Entry<com.huawei.trans.gnlcfg.fservice.model.TEGenKey, com.huawei.trans.gnlcfg.fservice.model.TEGenValue> entry : data.entrySet()) {

            value = entry.getValue();
            key = entry.getKey();
            // Values whose key has no pending operation are skipped, and the loop takes no other
            // action for them.
            oper = keyOperMap.get(key);
            if (null == oper) {
                continue;
            }

            // A value set to null by the filter counts as handled. Its key is removed without
            // filling its output, so the final failure pass leaves its fault code unchanged.
            if (value == null) {
                keyOperMap.remove(key);
                continue;
            }

            // Only the first output and its first fault are used; an operation without them would
            // fail here.
            output = oper.getOutput(0);

            fillObjIDPartValue(key, output);
            fillAttrPartValue(value, output);

            fault = oper.getOutput(0).getFault(0);
            // A code that is already set is kept; only an empty or null code becomes "0".
            if (fault.getCode() == null || fault.getCode().isEmpty()) {
                fault.setCode(String.valueOf(0));
            }

            // Removal happens on keyOperMap while the loop walks the separate data map, so the
            // iteration is not disturbed.
            keyOperMap.remove(key);
        }

        // Any key the read did not return, or returned with no matching entry, still has its
        // operation here and gets this fixed code.
        handleFailedOper(keyOperMap, 1090615127);
    }

    /**
     * Rewrites values in place through entry.setValue and returns the same map object, or null on
     * the first key whose object is of an unsupported type. filtedMap is created once per call and
     * passed to every handler, so the handlers can share results across the entries of one batch.
     */
    private static Map<TEGenKey, com.huawei.trans.gnlcfg.fservice.model.TEGenValue> getFiltedGenCfgMapForV8(Map<TEGenKey, com.huawei.trans.gnlcfg.fservice.model.TEGenValue> result) {
        Map<TETransPort, Map<String, String>> filtedMap = new HashMap<TETransPort, Map<String, String>>();
        for (Entry<TEGenKey, TEGenValue> entry : result.entrySet()) {
            TEGenKey genKey = entry.getKey();
            BaseMO moObj = genKey.getGenAttrObject();
            int pathID = 0;
            TETransPort ptIndex;
            if (moObj instanceof TEOTNPathObj) {
                TEOTNPathObj pathtmp = (TEOTNPathObj) moObj;
                // A path object is reduced to its port index built from its five location fields,
                // and its path ID is kept separately. A plain port keeps path ID 0.
                ptIndex = new TETransPort(pathtmp.getDevID().intValue(), pathtmp.getSubrackID().intValue(), pathtmp.getSlotID().intValue(),
                    pathtmp.getSubSlotID().intValue(), pathtmp.getPortID().intValue());
                pathID = pathtmp.getPathID();
            } else if (moObj instanceof TETransPort) {
                ptIndex = (TETransPort) moObj;
            } else {
                return null;
            }
            String attrName = genKey.getAttrName();
            // Only attribute names that have a special handler are rebuilt. All other values, and
            // any handler result of null, leave the entry unchanged.
            TEGenAttrSpecialHandler spec = TEGenObjectUtils.ATTR_SPECIAL_PATHLEV_NAME.get(attrName);
            if (spec != null) {
                TEGenValue newGenVal = spec.rebuildGenValue(ptIndex, pathID, filtedMap);
                if (newGenVal != null) {
                    // this error code marks the value as dropped
                    if (newGenVal.getErrCode() == 1090595041) {
                        entry.setValue(null);
                    } else {
                        entry.setValue(newGenVal);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Logs every requested key and then returns the service result as it is, without checking the
     * error code.
     */
    public static Result<Map<com.huawei.trans.gnlcfg.fservice.model.TEGenKey, com.huawei.trans.gnlcfg.fservice.model.TEGenValue>> getElementsFromDB(List<com.huawei.trans.gnlcfg.fservice.model.TEGenKey> attrKeyList) {
        StringBuffer buffer = new StringBuffer(0);
        buffer.append("find gnl value. req->").append('\n');
        for (com.huawei.trans.gnlcfg.fservice.model.TEGenKey ele : attrKeyList) {
            buffer.append(ele.toString()).append('\n');
        }
        TELogFactory.getNormalLogger().info("find gnl value. req->" + buffer.toString());
        IGnlCfgCommonService genCfgImpl = TEGnlCommonServiceImpl.getInstance();

        Result<Map<com.huawei.trans.gnlcfg.fservice.model.TEGenKey, com.huawei.trans.gnlcfg.fservice.model.TEGenValue>> result = genCfgImpl.getGnlAttrsFromDB(attrKeyList);
        TELogFactory.getNormalLogger().info("find gnl value. rsp->" + result.getErrcode());
        return result;
    }

    /**
     * elementList must not be null. An empty map skips the database and returns a result of 0.
     * Otherwise the entries are logged only when isWriteLog is true, and the service's result is
     * returned.
     */
    public static ErrInfoReturn saveAttrInfoToDB(Map<TEGenKey, TEGenValue> elementList, boolean isWriteLog) {
        ErrInfoReturn result = null;
        if (!elementList.isEmpty()) {
            if (isWriteLog) {
                StringBuffer buffer = new StringBuffer(50);
                buffer.append("save attr to database.").append(System.lineSeparator());
                for (Map.Entry<TEGenKey, TEGenValue> entry : elementList.entrySet()) {
                    buffer.append(entry.getKey()).append(':').append(entry.getValue()).append('\n');
                }
                TELogFactory.getNormalLogger().info(buffer.toString());
            }
            IGnlCfgCommonService genCfgImpl = TEGnlCommonServiceImpl.getInstance();
            result = genCfgImpl.saveGnlAttrsToDB(elementList);
        } else {
            result = new ErrInfoReturn();
            result.setResult(0);
        }
        TELogFactory.getNormalLogger().info("save gnl value. result->" + result.getResult());

        return result;
    }

    /**
     * Overwrites the fault code of every operation still in the map, including codes that are
     * already set, using the first fault of its first output.
     */
    private static void handleFailedOper(Map<com.huawei.trans.gnlcfg.fservice.model.TEGenKey, Operation> keyOperMap, int errorCode) {
        Collection<Operation> operList = keyOperMap.values();
        Iterator<Operation> operIter = operList.iterator();
        while (operIter.hasNext()) {
            Operation operation = operIter.next();
            Fault fault = operation.getOutput(0).getFault(0);
            fault.setCode(String.valueOf(errorCode));
        }
    }

    /**
     * The part is looked up by the value's own attribute name. If no such part exists, nothing is
     * written and no error is raised.
     */
    private static void fillAttrPartValue(com.huawei.trans.gnlcfg.fservice.model.TEGenValue ele, Output output) {
        String attrName = ele.getAttrName();
        Part part = output.getPart(attrName);
        if (null != part) {
            String attrValue = ele.getsValue();
            part.setValue(attrValue);
        }
    }

    /**
     * Sets neid from the object's device ID whenever that part exists. A board also gets slotid,
     * and a path also gets slotid, port and path. Parts that are absent from the output are
     * skipped.
     */
    private static void fillObjIDPartValue(com.huawei.trans.gnlcfg.fservice.model.TEGenKey ele, Output output) {
        if ((null == ele) || (null == ele.getGenAttrObject())) {
            return;
        }

        Part part = output.getPart("neid");
        if (null != part) {
            part.setValue(String.valueOf(ele.getGenAttrObject().getDevID()));
        }
        if (ele.getGenAttrObject() instanceof TETransBoard) {
            TETransBoard board = (TETransBoard) ele.getGenAttrObject();
            part = output.getPart("slotid");
            if (null != part) {
                part.setValue(String.valueOf(board.getSlotid()));
            }

        } else if (ele.getGenAttrObject() instanceof TEOTNPathObj) {
            TEOTNPathObj pathObj = (TEOTNPathObj) ele.getGenAttrObject();
            part = output.getPart("slotid");
            if (null != part) {
                part.setValue(String.valueOf(pathObj.getSlotID()));
            }
            part = output.getPart("port");
            if (null != part) {
                // The port part receives the relative port ID from the configuration manager, not
                // the raw port ID stored in the path object.
                int portID = TEConfigurationDataMgr.getPortRelativeID(pathObj.getPortID());
                part.setValue(String.valueOf(portID));
            }
            part = output.getPart("path");
            if (null != part) {
                // A path object with no path ID reports path "1".
                if (null != pathObj.getPathID()) {
                    part.setValue(String.valueOf(pathObj.getPathID()));
                } else {
                    part.setValue("1");
                }
            }
        }
    }

    /**
     * slotID is a combined value that TEBoardUtil splits into subrack and slot. Key-set attributes
     * mapped to the board object type give a board key carrying the board type. Other key-set
     * attributes, and W32PORT_ATTR_ODU2MODE, give a path key. Any other name returns null.
     */
    public static com.huawei.trans.gnlcfg.fservice.model.TEGenKey constructGenKey(int neID, int slotID, int portID, int pathID, String attrName) {
        if (TEWDMInfStaticData.getKeySets().contains(attrName)) {
            int subrackid = TEBoardUtil.getSubrackIDFromSlot(neID, slotID);
            int slotid = TEBoardUtil.getSlotIDFromSlot(neID, slotID);
            String strObjType = TEWDMInfStaticData.getAttrNameObjTypeNameMap().get(attrName);
            if ((strObjType != null) && strObjType.equals("ID_OBJECT_TYPE_NE_BOARD")) {
                int cpType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
                TETransBoard cpMO = new TETransBoard(neID, subrackid, slotid, cpType);
                return new com.huawei.trans.gnlcfg.fservice.model.TEGenKey(cpMO, attrName);
            } else {
                TEOTNPathObj pathMO = new TEOTNPathObj();
                pathMO.setDevID(neID);
                pathMO.setSubrackID(subrackid);
                pathMO.setSlotID(slotid);
                // The subslot is fixed at 255 for every path key built in this method.
                pathMO.setSubSlotID(255);
                pathMO.setPortID(portID);
                pathMO.setPathID(pathID);
                return new com.huawei.trans.gnlcfg.fservice.model.TEGenKey(pathMO, attrName);
            }
        } else if (attrName.equals("W32PORT_ATTR_ODU2MODE")) {
            int subrackid = TEBoardUtil.getSubrackIDFromSlot(neID, slotID);
            int slotid = TEBoardUtil.getSlotIDFromSlot(neID, slotID);
            TEOTNPathObj pathMO = new TEOTNPathObj();
            pathMO.setDevID(neID);
            pathMO.setSubrackID(subrackid);
            pathMO.setSlotID(slotid);
            // This branch builds the same path object as the key-set branch above, only for this
            // one attribute name.
            pathMO.setSubSlotID(255);
            pathMO.setPortID(portID);
            pathMO.setPathID(pathID);
            return new com.huawei.trans.gnlcfg.fservice.model.TEGenKey(pathMO, attrName);
        }
        return null;
    }
}
