/*
 * Builds SDH performance path objects by synthesizing them from the port's virtual port type
 * rather than reading stored paths. A supported port gets a run of VC4 entries, then one MS entry
 * and one RS entry. getPathObjList resolves an address to a TETransPort, from the MO service or
 * through SdhLogicPortGetter, and hands it to getPathByPort. nmToNePath and the three-argument
 * neToNmPath return their input unchanged, and fb grouping is delegated to TEOTNPathIF.
 */
package com.huawei.nglct.otnmaint.performace.pathgetter;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.bundleactivator.TEOtnMaintServiceCenter;
import com.huawei.nglct.nelist.model.TEPortDescription;
import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNPathIF;
import com.huawei.nglct.otnmaint.performace.port.SdhLogicPortGetter;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.ptn.vmtperformance.impl.TEPathObj;
import com.huawei.trans.ptn.vmtperformance.service.IPathGetter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SDHPathGetter implements IPathGetter {
    private static final Logger logger = LoggerFactory.getLogger(SDHPathGetter.class);

    String[] supportObjArray = new String[] {"sdh_optport", "sdh_path"};

    ArrayList<String> supportObject = new ArrayList<>(Arrays.asList(supportObjArray));

    /**
     * Filled once in the constructor and only read afterwards. getPathByPort looks up just 6416
     * and 6464, which give 16 and 64 VC4 entries.
     */
    private Map<Integer, Integer> LevelPathMap = new HashMap<Integer, Integer>();

    public SDHPathGetter() {
        // port speed -> number of VC4 paths
        LevelPathMap.put(6401, 1);
        LevelPathMap.put(6402, 2);
        LevelPathMap.put(6404, 4);
        LevelPathMap.put(6416, 16);
        LevelPathMap.put(6464, 64);
    }

    public boolean isSupportObject(String objectType) {
        if (supportObject.contains(objectType)) {
            return true;
        }

        return false;
    }

    public int nmToNePath(int neID, int slotID, int nmPath) {
        return nmPath;
    }

    public int neToNmPath(String instanceType, int boardType, int nePath) {
        return nePath;
    }

    public int neToNmPath(int neID, int subrackID, int slotID, String instanceType, int boardType, int portID,
        int nePath) {
        return 0;
    }

    /**
     * Returns a new empty list on every call, so a lookup by object name yields no SDH paths.
     */
    public List<Integer> getPathList(int neID, int slotID, int portID, String pathOBJ) {
        List<Integer> fbList = new ArrayList<>();
        return fbList;
    }

    /**
     * Uses 0xff as the subcard instead of the caller's subcardID. If the MO service finds the port
     * and its type is above 1, that port is used. If the lookup fails, returns null, or gives type
     * 0 or 1, SdhLogicPortGetter supplies a logical port instead.
     */
    public List<TEPathObj> getPathObjList(int neID, int subrackID, int slotID, int subcardID, int portID) {
        List<TEPathObj> pathList = new ArrayList<>();
        TETransPort port = new TETransPort(neID, subrackID, slotID, 0xff, portID);
        Result<TETransPort> result = TEOtnMaintServiceCenter.getTEMOService().getPortByNO(port);
        if (result.isSucess() && result.getResultObj() != null
            && result.getResultObj().getPortType() > 1) {
            pathList = getPathByPort(result.getResultObj());
        } else {
            TETransPort tranPort =
                new SdhLogicPortGetter().getLogicPort(neID, subrackID, slotID, portID);
            pathList = getPathByPort(tranPort);

        }
        return pathList;

    }

    public Set<Integer> getAllSomeFbs(int fb) {
        return TEOTNPathIF.getAllSomeFbs(fb);
    }

    public boolean isSameFb(int fb1, int fb2) {
        Set<Integer> rSet = TEOTNPathIF.getAllSomeFbs(fb1);
        if (rSet.contains(fb2)) {
            return true;
        } else {
            return false;
        }
    }

    public String getDomain() {
        return "SDH";
    }

    /**
     * Returns the board's type code, or 0 when the lookup fails or finds no board.
     */
    public static int getBoardTypeID(int neid, int subrackID, int slotID) {

        int result = 0;
        Result<TETransBoard> boardObj =
            TEOtnMaintServiceCenter.getTEMOService().getBoardBySlot(neid, subrackID, slotID);
        if (boardObj.isSucess() && boardObj.getResultObj() != null) {

            result = boardObj.getResultObj().getType();
        }

        return result;
    }

    public List<TEPathObj> getPathByPort(TETransPort port) {
        List<TEPathObj> pathList = new ArrayList<>();
        // Default that the switch below overwrites for the two accepted virtual port types; any
        // other type returns before the value is used.
        int portSpeed = 6416;
        // Only ports whose type maps to domain 1, or ports of type 263, continue; any other port
        // gives an empty list.
        if (TEPortDescription.getInstance().getPortDomain(port.getPortType())
            != 1
            && port.getPortType() != 263) {
            return pathList;
        }

        int vPortType = new SdhLogicPortGetter().getVporttypeByPort(port.getDevID(),
            port.getSubrackid(), port.getSlotid(), port.getSubSlotid(), port.getPortid());

        // Virtual port type 1 selects 6416 (16 VC4s) and type 2 selects 6464 (64 VC4s); any other
        // value returns the empty list.
        switch (vPortType) {
            case 1:
                portSpeed = 6416;
                break;
            case 2:
                portSpeed = 6464;
                break;
            default:
                return pathList;

        }

        int vc4Num = 16;
        try {

            // A speed missing from the map returns null, and unboxing it throws
            // NullPointerException. That exception is caught, the port is logged, and an empty
            // list is returned.
            vc4Num = LevelPathMap.get(portSpeed);

        } catch (Exception ex) {
            logger.error(port.toString());
            logger.error("PFM" + ex.toString());
            return pathList;
        }
        // VC4s are numbered from 1, and path ID, NE path ID and description all use the same
        // number. A 6464 port, for example, yields VC4:1 through VC4:64, 66 entries in all once MS
        // and RS are added.
        for (int vc4 = 1; vc4 <= vc4Num; vc4++) {
            TEPathObj pathVC4 = new TEPathObj();
            pathVC4.setPathID(vc4);
            pathVC4.setFbtype(4);
            pathVC4.setNePathID(vc4);
            pathVC4.setPathDesc("VC4:" + vc4);
            pathVC4.setPathObjType("VC4");
            pathVC4.setTtpId(-1);
            pathList.add(pathVC4);
        }

        // The MS and RS entries both use ID 1 and are told apart by fb type (3 and 2) and object
        // type; the VC4 entries use fb type 4.
        TEPathObj pathMS = new TEPathObj();
        pathMS.setPathID(1);
        pathMS.setFbtype(3);
        pathMS.setNePathID(1);
        pathMS.setPathDesc("MS:1");
        pathMS.setPathObjType("MS");
        pathMS.setTtpId(-1);
        pathList.add(pathMS);

        TEPathObj pathRS = new TEPathObj();
        pathRS.setPathID(1);
        pathRS.setFbtype(2);
        pathRS.setNePathID(1);
        pathRS.setPathDesc("RS:1");
        pathRS.setPathObjType("RS");
        pathRS.setTtpId(-1);
        pathList.add(pathRS);

        return pathList;

    }
}
