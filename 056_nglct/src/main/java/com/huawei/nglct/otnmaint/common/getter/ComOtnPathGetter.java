/*
 * OTN implementation of IPathGetter. It accepts a fixed set of OTN object types and converts path
 * numbers between network-element and network-manager form through TEOTNModelDataMgr. It lists a
 * port's paths through TEOTNPathIF.getPathObjByPort, either as plain IDs or as TEPathObj entries
 * with descriptions. Path IDs from 1280 to 4096 are reduced to their low 7 bits to get the
 * network-element path ID. The group helpers delegate to TEOTNPathIF.getAllSomeFbs.
 */
package com.huawei.nglct.otnmaint.common.getter;

import com.huawei.core.alarm.overqx.parser.hwitut.pathgetter.IPathGetter;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNPathIF;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.util.TEPathObj;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * OTN获取路径的getter类
 */
public class ComOtnPathGetter implements IPathGetter {

    /**
     * Object type names this getter accepts; isSupportObject matches them exactly and is
     * case-sensitive.
     */
    String[] supportObjArray =
            {"NEW_BOARD", "LASER_GROUP", "ODU0_PATH", "ODU0_TCM1", "ODU0_TCM2", "ODU0_TCM3",
                    "ODU0_TCM4", "ODU0_TCM5", "ODU0_TCM6", "ODU1_PATH", "ODU1_TCM1", "ODU1_TCM2",
                    "ODU1_TCM3", "ODU1_TCM4", "ODU1_TCM5", "ODU1_TCM6", "ODU2_PATH", "ODU2_TCM1",
                    "ODU2_TCM2", "ODU2_TCM3", "ODU2_TCM4", "ODU2_TCM5", "ODU2_TCM6", "ODU3_PATH",
                    "ODU3_TCM1", "ODU3_TCM2", "ODU3_TCM3", "ODU3_TCM4", "ODU3_TCM5", "ODU3_TCM6",
                    "ODU4_PATH", "ODU4_TCM1", "ODU4_TCM2", "ODU4_TCM3", "ODU4_TCM4", "ODU4_TCM5",
                    "ODU4_TCM6", "ODUFLEX_PATH", "ODUFLEX_TCM1", "ODUFLEX_TCM2", "ODUFLEX_TCM3",
                    "ODUFLEX_TCM4", "ODUFLEX_TCM5", "ODUFLEX_TCM6", "OSC_PATH", "OTU1_PATH",
                    "OTU2_PATH", "OTU3_PATH", "OTU4_PATH", "SDH_PATH", "CLKSYNC", "RMONSDH_PATH",
                    "OTUCN_PATH", "ODUCN_PATH"};

    /**
     * Built once per instance from the array, so lookups use ArrayList.contains.
     */
    ArrayList<String> supportObject = new ArrayList<String>(Arrays.asList(supportObjArray));

    @Override
    public boolean isSupportObject(String objectType) {
        // Since the list holds no null element, a null type gives false.
        if (supportObject.contains(objectType)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * ne亲求path取值组件
     *
     * @param neid
     * @param boardtype
     * @param fb
     * @return 路径ID
     */
    @Override
    public int nmToNePath(int neid, int boardtype, int fb) {
        // The network-manager to network-element conversion is delegated entirely to
        // TEOTNModelDataMgr.
        return TEOTNModelDataMgr.getNePath(neid, boardtype, fb);
    }


    public int getGradeFromBoard(int boardType) {
        // Grade depends on board type only; the port-aware neToNmPath overload uses
        // getGradeFromPort instead.
        return TEOTNModelDataMgr.getInstance().getGradeFromBoard(boardType);
    }

    /**
     * ne亲求path取值组件
     *
     * @param netype
     * @param boardtype
     * @param fb
     * @return 路径ID
     */
    @Override
    public int neToNmPath(String netype, int boardtype, int fb) {

        // Layer 8 is used when the type contains "OTU" and layer 1 when it contains "ODU"; OTU is
        // tested first. Any other type returns fb unchanged, e.g. "SDH_PATH". netype must not be
        // null, since toUpperCase is called on it.
        int layer = 1;

        if (netype.toUpperCase().contains("OTU")) {
            layer = 8;
        } else if (netype.toUpperCase().contains("ODU")) {
            layer = 1;
        } else {
            return fb;
        }
        int grade = getGradeFromBoard(boardtype);
        // The conversion needs the layer, the board-derived grade, the raw path and the board
        // type.
        return TEOTNModelDataMgr.getInstance().getNmPathFromNePath(layer, grade, fb, boardtype);
    }


    /**
     * Same layer rule as the three-argument overload, but the grade is looked up per port (neid,
     * rack, slot, portId, boardtype) rather than per board.
     */
    public int neToNmPath(int neid, int rack, int slot, String netype, int boardtype, int portId, int fb) {
        int layer = 1;
        if (netype.toUpperCase().contains("OTU")) {
            layer = 8;
        } else if (netype.toUpperCase().contains("ODU")) {
            layer = 1;
        } else {
            return fb;
        }

        int grade = TEOTNModelDataMgr.getInstance().getGradeFromPort(neid, rack,slot,portId, boardtype);
        return TEOTNModelDataMgr.getInstance().getNmPathFromNePath(layer, grade, fb, boardtype);

    }

    @Override
    public List<Integer> getPathList(int nodeid, int slotid, int portid, String pathObj) {

        // Subrack is fixed at 0 and subcard at 255; only paths whose object type string equals
        // pathObj are kept.
        Result<List<TEOTNPathObj>> result = TEOTNPathIF.getPathObjByPort(nodeid, 0, slotid, 255, portid);
        List<Integer> fbList = new ArrayList<Integer>();

        List<TEOTNPathObj> pathList = result.getResultObj();
        // A failed query or a null list yields an empty result rather than an error.
        if (!result.isFailed() && pathList != null) {
            for (TEOTNPathObj path : pathList) {
                if (!path.getPathObjType().equals(pathObj)) {
                    continue;
                }
                // IDs 1280 to 4096 inclusive keep only their low 7 bits; e.g. 1283 & 0x7f = 3, and
                // 4096 gives 0. Other IDs are kept as they are.
                if (path.getPathID() >= 1280 && path.getPathID() <= 4096) {
                    // 对路径进行id东西向与方向计算
                    int pathid = path.getPathID();
                    pathid = pathid & 0x7f;
                    fbList.add(pathid);
                } else {
                    fbList.add(path.getPathID());
                }
            }
        }
        return fbList;
    }

    /**
     * 提供编辑公用path，自带的描述生成
     *
     * @param neID
     * @param subrackID
     * @param slotID
     * @param subCardID
     * @param portID
     * @return
     */
    public List<TEPathObj> getPathObjList(int neID, int subrackID, int slotID, int subCardID, int portID) {
        // Unlike getPathList, this uses the caller's subrack and subcard and keeps every path
        // type.
        Result<List<TEOTNPathObj>> result = TEOTNPathIF.getPathObjByPort(neID, subrackID, slotID, subCardID, portID);
        List<TEPathObj> fbList = new ArrayList<TEPathObj>();
        List<TEOTNPathObj> pathList = result.getResultObj();
        if (!result.isFailed() && pathList != null) {
            for (TEOTNPathObj path : pathList) {
                TEPathObj obj = new TEPathObj();
                obj.setPathID(path.getPathID());
                // Same masking as getPathList; the full ID stays in pathID, and the masked one
                // goes to nePathID.
                if (path.getPathID() >= 1280 && path.getPathID() <= 4096) {
                    obj.setNePathID(path.getPathID() & 0x7f);
                } else {
                    obj.setNePathID(path.getPathID());
                }
                obj.setPathObjType(path.getPathObjType());

                // The description is looked up by the masked NE path ID, so it must be set after
                // nePathID.
                obj.setPathDesc(TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(obj.getNePathID()));
                obj.setFbtype(path.getFbType());
                // Every entry gets ttp ID -1.
                obj.setTtpId(-1);
                fbList.add(obj);
            }
        }

        return fbList;
    }


    /**
     * 获取一组path号对应的所有path号 包含自身
     *
     * @param path：path号
     * @return
     */
    public Set<Integer> getAllSomeFbs(int path) {
        return TEOTNPathIF.getAllSomeFbs(path);
    }


    /**
     * 判断path是否同组
     *
     * @param path1：第一个path号
     * @param path2：第二个path号
     * @return true：同组；false：不同组
     */
    public boolean isSameFb(int path1, int path2) {
        // True when path2 is in the group set returned for path1.
        Set<Integer> rSet = TEOTNPathIF.getAllSomeFbs(path1);

        if (rSet.contains(path2)) {
            return true;
        }
        return false;
    }

    /**
     * 获取当前组件的服务域
     */
    public String getDomain() {
        // Domain name reported for this getter.
        return "OTN";
    }

    private boolean isVirtualPort(int porttype) {
        // Port type 63110 is the only one treated as virtual here.
        if (porttype == 63110) {
            return true;
        }
        return false;
    }

    @Override
    public List<TEPathObj> getPathByPort(TETransPort port) {
        int nodeid = port.getDevID();
        int rack = port.getSubrackid();
        int shelf = port.getSlotid();
        int slot = port.getSubSlotid();
        int portId = port.getPortid();
        int porttype = port.getPortType();
        // The port's slot ID fills the slot position and its sub-slot ID fills the subcard
        // position of the query.
        Result<List<TEOTNPathObj>> result = TEOTNPathIF.getPathObjByPort(nodeid, rack, shelf, slot, portId);
        List<TEPathObj> fbList = new ArrayList<TEPathObj>();

        List<TEOTNPathObj> pathList = result.getResultObj();
        if (!result.isFailed() && pathList != null) {
            for (TEOTNPathObj path : pathList) {
                // For a virtual port, only top-level paths (parent path ID 0) are listed; child
                // paths are skipped.
                if (isVirtualPort(porttype)) {
                    if (path.getParentPathID() != 0) {
                        continue;
                    }
                }
                TEPathObj obj = new TEPathObj();
                obj.setPathID(path.getPathID());
                // Paths in 1280 to 4096 get the low 7 bits as NE ID, as in getPathObjList, before
                // the description lookup.
                if (path.getPathID() >= 1280 && path.getPathID() <= 4096) {
                    obj.setNePathID(path.getPathID() & 0x7f);
                } else {
                    obj.setNePathID(path.getPathID());
                }
                obj.setPathObjType(path.getPathObjType());
                obj.setPathDesc(TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(obj.getNePathID()));
                obj.setFbtype(path.getFbType());
                obj.setTtpId(-1);
                fbList.add(obj);
            }
        }

        return fbList;
    }
}
