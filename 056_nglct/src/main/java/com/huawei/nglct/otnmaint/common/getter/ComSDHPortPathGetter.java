/*
 * SDH implementation of IPathGetter that builds a port's path list from the port's level instead
 * of from stored paths. getPathByPort first decides whether the port is an SDH virtual or real
 * port. It then gets a level from the virtual-port mapping, the dynamic-port level or the fixed
 * port level, and maps that level to a VC4 count through LevelPathMap. The result is one VC4 entry
 * per index followed by one MS and one RS entry. Path number conversions pass values through
 * unchanged, and the group checks delegate to TEOTNPathIF.
 */
package com.huawei.nglct.otnmaint.common.getter;

import com.huawei.core.alarm.overqx.parser.hwitut.pathgetter.IPathGetter;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.bundleactivator.TEOtnMaintServiceCenter;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNPathIF;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEVPortMappingDBMgr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.util.TEPathObj;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ComSDHPortPathGetter implements IPathGetter {

    private static Logger logger = LoggerFactory.getLogger(ComSDHPortPathGetter.class);
    /**
     * The only two object types isSupportObject accepts.
     */
    String[] supportObjArray = {"SDH_OPTPORT", "SDH_PATH"};
    ArrayList<String> supportObject = new ArrayList<String>(Arrays.asList(supportObjArray));


    /**
     * Maps a port level code to its VC4 count, e.g. 6416 gives 16 VC4s. A level missing from this
     * map yields no paths.
     */
    private static Map<Integer, Integer> LevelPathMap = new HashMap<Integer, Integer>();

    static {

        LevelPathMap.put(6401, 1);
        LevelPathMap.put(6402, 2);
        LevelPathMap.put(6404, 4);
        LevelPathMap.put(6408, 8);
        LevelPathMap.put(6416, 16);
        LevelPathMap.put(6464, 64);
        LevelPathMap.put(6656, 256);
    }


    /**
     * 提供编辑公用path，自带的描述生成
     */
    @Override
    public List<TEPathObj> getPathObjList(int neID, int subrackID, int slotID, int subCardID, int portID) {
        List<TEPathObj> pathList = new ArrayList<TEPathObj>();
        // The full port is fetched with subcard fixed at 255; a failed or empty lookup leaves the
        // returned list empty.
        TETransPort port = new TETransPort(neID, subrackID, slotID, 255, portID);
        Result<TETransPort> result = TEOtnMaintServiceCenter.getTEMOService().getPortByNO(port);
        if (result.isSucess() && result.getResultObj() != null) {
            pathList = this.getPathByPort(result.getResultObj());
        }
        return pathList;
    }

    @Override
    public List<TEPathObj> getPathByPort(TETransPort port) {
        List<TEPathObj> pathList = new ArrayList<TEPathObj>();

        int neID = port.getDevID();
        int subrackID = port.getSubrackid();
        int slotID = port.getSlotid();
        int portType = port.getPortType();
        int portID = port.getPortid();

        // The level stays 0 when the level query fails, and 0 is not in LevelPathMap, so no
        // paths are returned then.
        int portLevel = 0;

        // A port that is neither an SDH virtual port nor an SDH real port gets an empty list.
        if (!isSdhVport(portType, portID) && !isSdhPort(portType)) {
            return pathList;
        }
        // The virtual check comes first, so a port of type 1 or 63210 with ID 51 to 66 always
        // takes the mapping path.
        if (this.isSdhVport(portType, portID)) {
            //虚端口
            portLevel = this.getVPortLevelByPort(neID, subrackID, slotID, portID);
        } else if (this.isSdhPort(portType)) {
            //实端口
            if (this.isDynamicPort(neID, subrackID, slotID, portID)) {
                // Dynamic ports (IDs in the board type's addible port list) use the dynamic level
                // query; other ports use getPortLevel. Both queries pass the slot's board type.
                Result<Integer> leresult = TEOtnMaintServiceCenter.getPortService().getDynSDHPortLevel(port, this.getCPType(neID, subrackID, slotID));
                if (leresult.isSucess()) {
                    portLevel = leresult.getResultObj();
                }
            } else {
                Result<Integer> leresult = TEOtnMaintServiceCenter.getPortService().getPortLevel(port, this.getCPType(neID, subrackID, slotID));
                if (leresult.isSucess()) {
                    portLevel = leresult.getResultObj();
                }
            }
        }

        // -1 is what getVPortLevelByPort returns for an unknown mapping type; it is logged and an
        // empty list is returned. Both branches log the same line.
        if (portLevel == -1) {
            logger.info("[SDHPortPathGetter] neID:" + neID + " slotID:" + slotID + " portID:" + portID + " portLevel:" + portLevel);
            return pathList;
        } else {
            logger.info("[SDHPortPathGetter] neID:" + neID + " slotID:" + slotID + " portID:" + portID + " portLevel:" + portLevel);
        }
        // E.g. level 6416 maps to 16, so the loop below creates VC4:1 to VC4:16.
        Integer vc4Count = LevelPathMap.get(portLevel);
        if (vc4Count == null) {
            return pathList;
        }
        int vc4Num = vc4Count;

        // VC4 entries use path and NE path IDs 1..count and fb type 4; e.g. level 6404 gives VC4:1
        // to VC4:4, plus MS and RS, six entries in total.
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

        // One multiplex-section entry (fb type 3, IDs -1) follows the VC4 entries whenever the
        // level is known.
        TEPathObj pathMS = new TEPathObj();
        pathMS.setPathID(-1);
        pathMS.setFbtype(3);
        pathMS.setNePathID(-1);
        pathMS.setPathDesc("MS:1");
        pathMS.setPathObjType("MS");
        pathMS.setTtpId(-1);
        pathList.add(pathMS);

        // One regenerator-section entry (fb type 2, IDs -1) is always last.
        TEPathObj pathRS = new TEPathObj();
        pathRS.setPathID(-1);
        pathRS.setFbtype(2);
        pathRS.setNePathID(-1);
        pathRS.setPathDesc("RS:1");
        pathRS.setPathObjType("RS");
        pathRS.setTtpId(-1);
        pathList.add(pathRS);

        return pathList;
    }

    @Override
    public List<Integer> getPathList(int nodeid, int shelf, int slot, String pathObj) {
        // This getter always returns an empty list here, whatever the arguments.
        List<Integer> fbList = new ArrayList<Integer>();
        return fbList;
    }

    @Override
    public boolean isSameFb(int path1, int path2) {
        // Same group check as the OTN getter: true when path2 is in path1's group set.
        Set<Integer> rSet = TEOTNPathIF.getAllSomeFbs(path1);

        if (rSet.contains(path2)) {
            return true;
        }
        return false;
    }


    @Override
    public String getDomain() {
        // Domain name reported for this getter.
        return "SDH";
    }

    @Override
    public Set<Integer> getAllSomeFbs(int path) {
        return TEOTNPathIF.getAllSomeFbs(path);
    }


    @Override
    public boolean isSupportObject(String objectType) {
        if (supportObject.contains(objectType)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int neToNmPath(String netype, int boardtype, int fb) {
        // SDH paths need no conversion; fb is returned as is.
        return fb;
    }

    @Override
    public int nmToNePath(int neid, int boardtype, int fb) {
        // Identity conversion, matching neToNmPath.
        return fb;
    }

    @Override
    public int neToNmPath(int neid, int rack, int slot, String netype, int boardtype, int portId, int fb) {
        // The port-aware overload always returns 0, whatever the arguments.
        return 0;
    }


    /**
     * 判断端口是不是支持SDH的虚端口
     *
     * @param porttype int：端口类型
     * @param portid   int:端口ID
     * @return true:SDH虚端口；false：非SDH端口
     */
    private boolean isSdhVport(int porttype, int portid) {
        // Only port types 1 and 63210 with IDs 51 to 66 inclusive count as SDH virtual ports; e.g.
        // type 1 with port 67 gives false.
        int vPort_ID_Min = 51;
        int vPort_ID_Max = 66;
        if (porttype == 1 || porttype == 63210)
            if (portid >= vPort_ID_Min && portid <= vPort_ID_Max) {
                return true;
            }
        return false;
    }


    /**
     * 判断端口是不是SDH端口
     *
     * @param porttype 端口类型
     * @return 是true 不是false
     */
    private boolean isSdhPort(int porttype) {
        // Port type 256 is the only real SDH port type recognised.
        if (256 == porttype) {
            return true;
        }
        return false;
    }

    /**
     * 通过主机端口获取虚端口在主机上映射的端口等级
     *
     * @param neID
     * @param subrackID
     * @param slotID
     * @param portID
     * @return
     */
    private int getVPortLevelByPort(int neID, int subrackID, int slotID, int portID) {
        // Only the low 8 bits of the port ID are used for the mapping lookup; e.g. 0x133 becomes
        // 0x33 (51).
        portID = portID & 0xFF;
        int type = TEVPortMappingDBMgr.getVPortTypeByPort(neID, subrackID, slotID, portID);
        int level = -1;

        // Mapping type 1 gives level 6416 (16 VC4s), type 2 gives 6464 (64 VC4s); any other type
        // leaves -1.
        if (type == 1) {
            level = 6416;
        } else if (type == 2) {
            level = 6464;
        }
        return level;
    }

    /**
     * 判断端口是不是动态SDH端口
     *
     * @param neID
     * @param subrackID
     * @param slotID
     * @param portID
     * @return
     */
    private boolean isDynamicPort(int neID, int subrackID, int slotID, int portID) {
        int cpType = this.getCPType(neID, subrackID, slotID);
        boolean flag = false;
        // Board type -1 means the slot lookup failed, so the port is treated as not dynamic.
        if (cpType == -1) {
            logger.info("[SDHPortPathGetter] get board type erro, neID :" + neID + " slotID: " + slotID);
            return flag;
        }

        // A port is dynamic when its unmasked ID is in the addible port list for this board type.
        List<Integer> addiblePortList = TECircuitPackDescription.getInstance().getAddibleCPPortNOList(cpType);
        if (addiblePortList.contains(portID)) {
            flag = true;
        }

        return flag;

    }

    /**
     * 获取槽位的单板类型
     *
     * @param neid
     * @param rack
     * @param shelf
     * @return
     */
    public int getCPType(int neid, int rack, int shelf) {
        // Stays -1 when the slot query fails or returns no board; callers treat -1 as unknown.
        int cptype = -1;
        Result<TETransBoard> boardObj =
                TEOtnMaintServiceCenter.getTEMOService().getBoardBySlot(neid, rack, shelf);
        if (boardObj.isSucess() && boardObj.getResultObj() != null) {
            cptype = boardObj.getResultObj().getType();
        }
        return cptype;
    }


}
