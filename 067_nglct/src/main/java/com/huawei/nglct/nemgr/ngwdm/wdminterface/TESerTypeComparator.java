/*
 * Orders payload-type items for one board by how much their service rate would change. The
 * constructor queries the network element once for the slot's current payload types and keeps them
 * as TEPathObj entries. compare turns each argument, either a Qx Operation or a TEGnlValueElement,
 * into a TEPathObj carrying the requested service type. It then finds the matching current entry
 * with List.indexOf and compares the two rate differences obtained through getVelocity. Items
 * whose new type raises the rate least sort first, so a decrease sorts ahead of an increase.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.mo.CfgDataMgr;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectID;
import com.huawei.nglct.nemgr.staticdata.TEStaticDataMgr;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 按业务类型速率变化排序
 */
class TESerTypeComparator implements Comparator {
    /**
     * Snapshot of the slot's current service types read from the NE, shared by every comparison of
     * one sort; it stays empty when the query fails or returns a nonzero code.
     */
    private List<TEPathObj> oldValue = null;

    public TESerTypeComparator(int neid, int slotid) {
        if (null == oldValue) {
            // The NE is read once per comparator, so one sort sends one query instead of one per
            // comparison.
            oldValue = getOldVelocity(neid, slotid);
        }
    }

    @Override
    public int compare(Object o1, Object o2) {
        TEPathObj pathObj1 = null;
        if (o1 instanceof Operation) {
            pathObj1 = geTEPathObj((Operation) o1);
        } else if (o1 instanceof TEGnlValueElement) {
            pathObj1 = geTEPathObj((TEGnlValueElement) o1);
        }

        TEPathObj pathObj2 = null;
        if (o2 instanceof Operation) {
            pathObj2 = geTEPathObj((Operation) o2);
        } else if (o2 instanceof TEGnlValueElement) {
            pathObj2 = geTEPathObj((TEGnlValueElement) o2);
        }

        // An argument of any other type, or a TEGnlValueElement whose attribute ID is not 271534,
        // yields null, and the pair is then ordered with o1 as greater.
        if (null == pathObj1 || null == pathObj2) {
            return 1;
        }

        // indexOf relies on TEPathObj.equals to pair each item with its snapshot entry, whose
        // service type is the one currently set on the NE.
        int pathObj1Index = oldValue.indexOf(pathObj1);
        int pathObj2Index = oldValue.indexOf(pathObj2);
        // An item with no snapshot entry is logged and ordered as smaller; when the query failed,
        // this applies to every item.
        if (pathObj1Index == -1 || pathObj2Index == -1) {
            TELogFactory.getNormalLogger().error("oldValue index bounds exception!");
            return -1;
        }

        TEPathObj pathObj1Old = oldValue.get(pathObj1Index);
        TEPathObj pathObj2Old = oldValue.get(pathObj2Index);

        // Example: if item 1's new type maps to velocity 10 and its current type to 2, its
        // difference is 8, while an item whose type does not change has difference 0 and sorts
        // before it.
        int velocityDiff1 = getVelocity(pathObj1.getSerType()) - getVelocity(pathObj1Old.getSerType());
        int velocityDiff2 = getVelocity(pathObj2.getSerType()) - getVelocity(pathObj2Old.getSerType());
        if (velocityDiff1 > velocityDiff2) {
            return 1;
        } else if (velocityDiff1 < velocityDiff2) {
            return -1;
        } else {
            return 0;
        }

    }

    /**
     * Builds the TEPathObj from the element's object ID (slot, port, path) and takes the requested
     * service type from its integer value; it returns null for any attribute other than 271534,
     * the same ID TESerTypeComparatorUtil extracts.
     */
    private TEPathObj geTEPathObj(TEGnlValueElement item) {
        int attrid = 271534;
        TEGeneralKeyValue keyValue = item.getGnlKeyValue();
        int[] objList = keyValue.getTEOBJECTID();
        TEGenObjectID genObjectID = new TEGenObjectID(objList);
        int slotid = genObjectID.getSlotIDInInt();
        int portid = genObjectID.getPortIDInInt();
        int pathid = genObjectID.getPathIDInInt();
        TEPathObj pathObj = new TEPathObj(slotid, portid, pathid);
        if (attrid != keyValue.getAttrID()) {
            return null;
        }
        int serType = item.getGnlValue().getiValue();
        pathObj.setSerType(serType);
        return pathObj;

    }

    /**
     * Reads slot, port, path and service type from the input parts by case-insensitive name, and a
     * missing part leaves 0. A non-numeric value throws NumberFormatException, which escapes
     * compare and Collections.sort and is caught in TESerTypeComparatorUtil.
     */
    private TEPathObj geTEPathObj(Operation oper) {
        Input input = oper.getInput();
        Part[] partArr = input.getPart();
        int slotid = 0;
        int portid = 0;
        int pathid = 0;
        int serType = 0;
        for (int j = 0; j < partArr.length; j++) {
            Part part = partArr[j];
            if ("W32PORT_ATTR_ST_SERVICETYPE".equalsIgnoreCase(part.getName())) {
                serType = Integer.parseInt(part.getValue());
            } else if ("slotid".equalsIgnoreCase(part.getName())) {
                slotid = Integer.parseInt(part.getValue());
            } else if ("port".equalsIgnoreCase(part.getName())) {
                portid = Integer.parseInt(part.getValue());
            } else if ("path".equalsIgnoreCase(part.getName())) {
                pathid = Integer.parseInt(part.getValue());
            }
        }
        TEPathObj pathObj = new TEPathObj(slotid, portid, pathid);
        pathObj.setSerType(serType);
        return pathObj;
    }

    /**
     * Sends one NSCMD_CFG_GET_PAYLOADTYPE command for the slot with port and path set to 0, and
     * turns each returned Output into a TEPathObj of port, path and service type. The slot always
     * comes from the argument, not from the reply.
     */
    private List<TEPathObj> getOldVelocity(int neid, int slotid) {
        List<TEPathObj> tePathObjs = new ArrayList<>();
        try {
            Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PAYLOADTYPE");
            Input input = oper.getInput();
            Part part = input.getPart("slotid");
            part.setValue(String.valueOf(slotid));
            part = input.getPart("port");
            part.setValue("0");
            part = input.getPart("path");
            part.setValue("0");
            ArrayList operationList = new ArrayList<>();
            operationList.add(oper);
            // Only return code 0 is parsed; any other code leaves the list empty.
            int result = TENECommMgr.getInstance().sendCommand(neid, operationList, 60).retCode;
            if (result == 0) {
                Output[] outputArr = ((Operation) operationList.get(0)).getOutput();
                Part[] parts = null;
                Output output = null;
                for (int j = 0; j < outputArr.length; j++) {
                    output = outputArr[j];
                    parts = output.getPart();
                    int serType = 0;
                    int portid = 0;
                    int pathid = 0;
                    Part part1 = null;
                    int len = parts.length;
                    for (int i = 0; i < len; i++) {
                        part1 = parts[i];
                        if (part1.getName().equalsIgnoreCase("W32PORT_ATTR_ST_SERVICETYPE")) {
                            serType = Integer.parseInt(part1.getValue());
                        } else if (part1.getName().equalsIgnoreCase("port")) {
                            portid = Integer.parseInt(part1.getValue());
                        } else if (part1.getName().equalsIgnoreCase("path")) {
                            pathid = Integer.parseInt(part1.getValue());
                        }
                    }
                    TEPathObj pathObj = new TEPathObj(slotid, portid, pathid);
                    pathObj.setSerType(serType);
                    tePathObjs.add(pathObj);
                }
            }
        } catch (Exception e) {
            // Any exception, including a parse failure partway through the reply, is logged, and
            // the entries collected so far are returned.
            TELogFactory.getNormalLogger().error("Parse Qx description file fail!", e);
        }
        return tePathObjs;
    }

    /**
     * The NE service type is first mapped to the NM service type, because the static velocity
     * lookup is keyed by the NM type.
     */
    private int getVelocity(int serType) {
        int nmSerType = CfgDataMgr.getInstance().getNMSerTypeByNE(serType);
        return TEStaticDataMgr.getInstance().getVelocity(nmSerType);

    }
}
