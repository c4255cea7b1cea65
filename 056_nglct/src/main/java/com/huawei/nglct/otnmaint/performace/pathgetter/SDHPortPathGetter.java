/*
 * Builds the list of performance measurement points for one SDH port. The port is first resolved
 * to a numeric level code: a virtual port's mapping type gives it, and a physical port's comes
 * from the dynamic-port or static-port service call. The NE type and board type then select path
 * records whose level name maps to that same code. Each matching VC4 path adds a VC4 entry and,
 * when the NE version compares above a fixed threshold, one VC3 entry per low-order path under it.
 * MS and RS points are always appended last.
 */
package com.huawei.nglct.otnmaint.performace.pathgetter;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.bundleactivator.TEOtnMaintServiceCenter;
import com.huawei.nglct.cbb.xmlinterpreter.SDPortPathInterpreter;
import com.huawei.nglct.cbb.xmlinterpreter.TEXMLInterpreterRegister;
import com.huawei.nglct.nelist.model.TECPPortPath;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.circuitpack.TECPPortPathRecord;
import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNPathIF;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEVPortMappingDBMgr;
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

public class SDHPortPathGetter implements IPathGetter {
    private static Logger logger = LoggerFactory.getLogger(SDHPortPathGetter.class);
    /**
     * Object types this getter answers for; isSupportObject tests membership in the list built
     * from this array, by exact, case-sensitive string match.
     */
    String[] supportObjArray = new String[] {"sdh_optport", "sdh_path", "sdh_vc3path"};

    ArrayList<String> supportObject = new ArrayList<String>(Arrays.asList(supportObjArray));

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
     * Turns a path record's level name into the numeric level code that getStaticPathInfo compares
     * with the port level, e.g. IL_Optical_STM16 gives 6416.
     */
    private static Map<String, Integer> mLevelPath = new HashMap<String, Integer>();
    static {
        mLevelPath.put("IL_Optical_STM1", 6401);
        mLevelPath.put("IL_Optical_STM2", 6402);
        mLevelPath.put("IL_Optical_STM4", 6404);
        mLevelPath.put("IL_Optical_STM8", 6408);
        mLevelPath.put("IL_Optical_STM16", 6416);
        mLevelPath.put("IL_Optical_STM64", 6464);
        mLevelPath.put("IL_Optical_STM256", 6656);

    }

    public SDHPortPathGetter() {
        // Each new instance registers a fresh interpreter under the same key.
        TEXMLInterpreterRegister.registerInterpreter("path_cp_interpreter", new SDPortPathInterpreter());
    }

    public List<TEPathObj> getPathObjList(int neID, int subrackID, int slotID, int subcardID, int portID) {

        // Only a successful lookup of a port whose type is above 1 reaches getPathByPort; a failed
        // lookup, a null result or type 0 or 1 returns this empty list.
        List<TEPathObj> pathList = new ArrayList<TEPathObj>();
        // 创建TETransPort，根据创建的port对象查询获得端口对象
        TETransPort port = new TETransPort(neID, subrackID, slotID, 255, portID);
        Result<TETransPort> result = TEOtnMaintServiceCenter.getTEMOService().getPortByNO(port);
        if (result.isSucess() && null != result.getResultObj()) {
            if (result.getResultObj().getPortType() > 1) {
                pathList = getPathByPort(result.getResultObj());
            }
        }

        return pathList;
    }

    public List<TEPathObj> getPathByPort(TETransPort port) {

        List<TEPathObj> pathList = new ArrayList<TEPathObj>();

        int neID = port.getDevID();
        int subrackID = port.getSubrackid();
        int slotID = port.getSlotid();

        int portType = port.getPortType();
        int portID = port.getPortid();

        int portLevel = 0;
        int neType = 0;
        // Only virtual ports (type 1 or 63210 with ID 51 to 82) and physical ports of type 256 get
        // any points; every other port returns an empty list.
        if (isSdhVport(portType, portID) || isSdhPort(portType)) {

            // 2.若inputPorttype等于虚拟端口类型，则查询指定虚拟端口对应的虚拟端口类型等级，保存到portLevel;
            // 若inputPorttype等于物理端口类型，判断是动态端口还是静态端口.
            if (isSdhVport(portType, portID)) {
                // Yields 6416 or 6464 from the mapping type, or -1 when the type is neither.
                portLevel = getVPortLevelByPort(neID, subrackID, slotID, portID);
            } else if (isSdhPort(portType)) {

                // 如果是动态端口,调接口获取动态端口类型
                if (isDynamicPort(neID, subrackID, slotID, portID)) {
                    // If this call fails, portLevel stays 0. The board type is read again inside
                    // getCPType, one more board lookup.
                    Result<Integer> leresult = TEOtnMaintServiceCenter.getPortService().getDynSDHPortLevel(port,
                            getCPType(neID, subrackID, slotID));
                    if (leresult.isSucess()) {
                        portLevel = leresult.getResultObj();
                    }
                } else {
                    // 静态端口
                    Result<Integer> leresult = TEOtnMaintServiceCenter.getPortService().getPortLevel(port,
                            getCPType(neID, subrackID, slotID));
                    if (leresult.isSucess()) {
                        portLevel = leresult.getResultObj();
                    }
                }
            }

            // A level of -1 stops here with no points at all. A level of 0, left by a failed
            // service call, passes on, matches no path record, and so yields only MS and RS.
            if (portLevel == -1) {
                logger.info("[SDHPortPathGetter] neID:" + neID + " slotID:" + slotID + " portID:" + portID + " portLevel:"
                        + portLevel);
                return pathList;
            }

            logger.info("[SDHPortPathGetter] neID:" + neID + " slotID:" + slotID + " portID:" + portID + " portLevel:"
                    + portLevel);

            // 3.根据neid获得网元nettype;单板条件获取单板类型，查询差表获取指定设备、指定业务类型带宽等级的业务路径组合信息，保存到list<portpathDef>
            if (null != TEOtnMaintServiceCenter.getNeListService()) {
                // neType stays 0 when the NE list service is absent.
                neType = TEOtnMaintServiceCenter.getNeListService().getNE(neID).getNeType();
            }

            boolean bSupportVc3 = false;
            String version = TEOtnMaintServiceCenter.getNeListService().getNE(neID).getVersion();
            if (version == null) {
                logger.error("Ne version is null.");
            } else {
                if (compareVersion("5.111.03.31", version) < 0) {
                    bSupportVc3 = true;
                }
            }

            // VC4 and VC3 entries are appended before MS and RS, so the returned order is the VC4
            // entries (each followed by its VC3 entries), then MS, then RS.
            getStaticPathInfo(neType, getCPType(neID, subrackID, slotID), portLevel, pathList, bSupportVc3);

            // 4.增加MS和RS两个测量点
            TEPathObj pathMS = new TEPathObj();
            // MS and RS points both use path 1 and ttpId -1; they differ only by fbtype (3 for MS,
            // 2 for RS) and by their labels.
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
        }
        return pathList;
    }

    /**
     * No lookup is made; every call returns a new empty list.
     */
    public List<Integer> getPathList(int neID, int slotID, int portID, String pathOBJ) {

        List<Integer> fbList = new ArrayList<Integer>();

        return fbList;
    }

    public boolean isSameFb(int fb1, int fb2) {

        // Two fb values count as the same when fb2 is in the set that TEOTNPathIF returns for fb1;
        // the test is not checked in the reverse direction.
        Set<Integer> rSet = TEOTNPathIF.getAllSomeFbs(fb1);
        if (rSet.contains(fb2)) {
            return true;
        }
        return false;
    }

    public String getDomain() {
        return "SDH";
    }

    public Set<Integer> getAllSomeFbs(int fb) {
        return TEOTNPathIF.getAllSomeFbs(fb);
    }

    public boolean isSupportObject(String objectType) {
        if (supportObject.contains(objectType)) {
            return true;
        }
        return false;
    }

    /**
     * NE and NM path numbers are treated as identical: both directions return the input unchanged.
     */
    public int neToNmPath(String instanceType, int boardType, int nePath) {
        return nePath;
    }

    public int nmToNePath(int neID, int slotID, int nmPath) {
        return nmPath;
    }

    // 判断虚拟端口
    private boolean isSdhVport(int porttype, int portid) {
        // Both bounds are inclusive, so port IDs 51 and 82 count as virtual.
        int vPort_ID_Min = 51;
        int vPort_ID_Max = 82;
        if ((porttype == 1 || porttype == 63210)
                && (portid >= vPort_ID_Min && portid <= vPort_ID_Max)) {
            return true;
        } else {
            return false;
        }
    }

    // 判断物理端口
    private boolean isSdhPort(int porttype) {

        if (256 == porttype) {
            return true;
        } else {
            return false;
        }

    }

    // 按点分隔的各段数值比较版本号，非数字段按字符串比较
    private static int compareVersion(String v1, String v2) {
        // A segment that fails to parse as a number is compared as untrimmed text instead. When
        // all shared segments tie, the string with more segments is greater. For example "5.10"
        // against "5.9" compares 10 with 9 and returns a positive value, while "5.1" against
        // "5.1.0" returns a negative one.
        String[] a = v1.split("\\.");
        String[] b = v2.split("\\.");
        int n = Math.min(a.length, b.length);
        for (int i = 0; i < n; i++) {
            int c;
            try {
                c = Long.compare(Long.parseLong(a[i].trim()), Long.parseLong(b[i].trim()));
            } catch (NumberFormatException e) {
                c = a[i].compareTo(b[i]);
            }
            if (c != 0) {
                return c;
            }
        }
        return Integer.compare(a.length, b.length);
    }

    // 只有虚拟端口才需要根据portid获取VCGType,物理端口和动态端口直接通过getPortLevel方法获取
    private int getVPortLevelByPort(int neID, int subrackID, int slotID, int portID) {
        int type = -1;
        int level = -1;
        // Only the low 8 bits of the port ID are used for the mapping lookup, e.g. 307 & 0xFF
        // gives 51.
        portID = portID & 0XFF;
        type = TEVPortMappingDBMgr.getVPortTypeByPort(neID, subrackID, slotID, portID);
        // Mapping type 1 gives level 6416 and type 2 gives 6464; any other type leaves -1, which
        // makes getPathByPort return with no points.
        if (type == 1) {
            level = 6416;
        } else if (type == 2) {
            level = 6464;
        }
        return level;
    }

    private boolean isDynamicPort(int neID, int subrackID, int slotID, int portID) {
        // A port is dynamic only when its number is listed among the addible ports for the board
        // type; when the board type cannot be read (-1), the port is treated as static.
        int cpType = getCPType(neID, subrackID, slotID);
        boolean flag = false;
        if (cpType == -1) {
            logger.info("[SDHPortPathGetter] get board type erro, neID :" + neID + " slotID: " + slotID);
            return flag;
        }
        List<Integer> addiblePortList = TECircuitPackDescription.getInstance().getAddibleCPPortNOList(cpType);
        if (addiblePortList.contains(portID)) {
            flag = true;
        }

        return flag;
    }

    public int getCPType(int neid, int subrackID, int slotID) {
        // Stays -1 when the board lookup fails or returns no board; callers treat -1 as an unknown
        // board.
        int cptype = -1;

        // 获取当前单板
        Result<TETransBoard> boardObj = TEOtnMaintServiceCenter.getTEMOService().getBoardBySlot(neid, subrackID, slotID);
        if (boardObj.isSucess() && null != boardObj.getResultObj()) {
            cptype = boardObj.getResultObj().getType();
        }

        return cptype;
    }

    public int neToNmPath(int neID, int subrackID, int slotID, String instanceType, int boardType, int portID, int nePath) {
        return 0;
    }

    /**
     * 添加端口路径点
     *
     * @param neType
     * @param cpType
     * @param level
     * @param pathList
     * @param bSupportVc3
     */
    private void getStaticPathInfo(int neType, int cpType, int level, List<TEPathObj> pathList, boolean bSupportVc3) {
        // Records are selected by NE type and board type; a null or empty result adds nothing,
        // leaving the caller's list unchanged.
        List<TECPPortPathRecord> recordLst = TECPPortPath.getInstance().getSDHCPPortPathPara(neType, cpType);

        if (null == recordLst || recordLst.isEmpty()) {
            return;
        }

        int n = recordLst.size();
        for (int i = 0; i < n; i++) {
            TECPPortPathRecord path = recordLst.get(i);

            // TCA点要与当前用户输入的端口类型一致
            if (level == mLevelPath.get(path.level) && "FB_VC4".equals(path.hpathType)) {

                // Only records whose level name maps to the port's level code and whose high-order
                // type is FB_VC4 reach this point. For example, port level 6416 matches only
                // IL_Optical_STM16 records.
                int m = path.hpathList.size();
                for (int j = 0; j < m; j++) {
                    Integer vc4 = (Integer) path.hpathList.get(j);
                    // 高阶业务VC4的路径
                    TEPathObj pathVC4 = new TEPathObj();
                    // The VC4 number serves as both the path ID and the NE path ID, with fbtype 4
                    // and no ttp (-1).
                    pathVC4.setPathID(vc4);
                    pathVC4.setFbtype(4);
                    pathVC4.setNePathID(vc4);
                    pathVC4.setPathDesc("VC4:" + vc4);
                    pathVC4.setPathObjType("VC4");
                    pathVC4.setTtpId(-1);
                    pathList.add(pathVC4);

                    // 支持VC4下挂VC3显示
                    if (bSupportVc3) {
                        // 添加[VC4-VC3, *]的配置
                        int mn = path.lpathList.size();
                        for (int z = 0; z < mn; z++) {
                            Integer vc3 = (Integer) path.lpathList.get(z);
                            // 低阶业务VC3的路径
                            TEPathObj pathVC3 = new TEPathObj();
                            // A VC3 entry keeps its parent VC4 number as the path ID and carries
                            // the VC3 number in ttpId, with fbtype 91. For example, VC4 2 with VC3
                            // 3 gives the label "VC4:2-VC3:3". Every VC4 in the record gets all of
                            // that record's low-order paths.
                            pathVC3.setPathID(vc4);
                            pathVC3.setFbtype(91);
                            pathVC3.setNePathID(vc4);
                            pathVC3.setPathDesc("VC4:" + vc4 + "-VC3:" + vc3);
                            pathVC3.setPathObjType("VC3");
                            pathVC3.setTtpId(vc3);
                            pathList.add(pathVC3);
                        }
                    }
                }
            }
        }
    }
}
