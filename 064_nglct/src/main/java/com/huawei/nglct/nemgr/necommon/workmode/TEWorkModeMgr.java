/*
 * Loads a work-mode support XML once and answers queries about which board modes and port
 * (transmission) modes a board type supports. The private constructor parses the file and merges
 * the resulting board-type map into the shared TECircuitPackDescription. Every query reads that
 * shared map rather than a field of this class. The NE-scoped queries resolve the NE by id,
 * convert its NE type to a device type, and skip TEPortModeData entries whose device type or host
 * version does not match. The list-returning queries drop duplicate values and sort them
 * ascending.
 */
package com.huawei.nglct.nemgr.necommon.workmode;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEWorkModeInterpreter;
import com.huawei.nglct.nelist.model.circuitpack.TEPortModeData;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import gnu.trove.list.array.TIntArrayList;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * 根据boardType获取该单板模式和支持的端口使能
 *
 */

public class TEWorkModeMgr {
    /**
     * Created lazily on the first getInstance call; getInstance is synchronized so two threads
     * cannot both construct it and parse the file twice.
     */
    private static TEWorkModeMgr instance = null;

    private TEWorkModeMgr() {
        // Parsing happens here, so the map is already populated before getInstance returns the
        // instance for the first time.
        parseXML();
    }

    public static synchronized TEWorkModeMgr getInstance() {
        if (instance == null) {
            instance = new TEWorkModeMgr();
        }
        return instance;
    }

    /**
     * The path is resolved under TEResourceManager's root. A thrown exception and a null document
     * are both only logged, and nothing is added to the shared map.
     */
    private void parseXML() {
        String filepath = "nemgr" + File.separator + "necommon" + File.separator + "conf" + File.separator + "workmodel"
            + File.separator + "workmodesupport.xml";
        Document doc = null;
        try {
            doc = TEParseXMLFile.parseFile("com.huawei.weblct.necommon",
                TEResourceManager.getPath() + File.separator + filepath);
        } catch (Exception e) {

            // 解析XML错误
            TELogFactory.getNormalLogger().info("Parse XML Fail!" + e);
        }
        if (null == doc) {
            TELogFactory.getNormalLogger().info("Parse XML Fail: " + filepath);
            return;
        }
        // 获取work_mode_desc节点的列表
        NodeList nl = doc.getElementsByTagName("work_mode_desc");
        // Maps each board type to its list of mode entries. A null or empty result is not merged,
        // so a file with no work_mode_desc nodes leaves the shared map unchanged.
        HashMap<Integer, ArrayList<TEPortModeData>> workModeMaps = TEWorkModeInterpreter.parseWorkModeNodeList(nl);
        if (workModeMaps != null && !workModeMaps.isEmpty()) {
            TECircuitPackDescription.getInstance().addWorkModeMap(workModeMaps);
        }
    }

    /**
     * The map belongs to TECircuitPackDescription, so data added there by other code is visible to
     * these queries.
     */
    private Map<Integer, ArrayList<TEPortModeData>> getWorkModeMap() {
        return TECircuitPackDescription.getInstance().getWorkModeMap();
    }

    /**
     * 板卡是否支持板卡模式功能
     * 
     * @param boardType
     * @return boolean
     */
    public boolean isSupportBoardMode(int boardType) {

        Map<Integer, ArrayList<TEPortModeData>> workModeMap = getWorkModeMap();
        if (workModeMap.containsKey(boardType)) {
            ArrayList<TEPortModeData> workModeList = workModeMap.get(boardType);
            for (TEPortModeData temp : workModeList) {
                int boardMode = temp.getBoardMode();
                // -1 marks an entry with no board mode, so a board type supports board mode only
                // if at least one entry carries a real mode.
                if (boardMode != -1)
                    return true;
            }

        }
        return false;
    }

    /**
     * 板卡是否支持传输模式功能
     * 
     * @param boardType
     * @return true or false
     */
    public boolean isSupportPortMode(int boardType) {

        Map<Integer, ArrayList<TEPortModeData>> workModeMap = getWorkModeMap();
        if (workModeMap.containsKey(boardType)) {
            ArrayList<TEPortModeData> workModeList = workModeMap.get(boardType);
            for (TEPortModeData temp : workModeList) {
                // A board type supports port mode if any of its entries lists at least one work
                // mode.
                if (temp.getWorkModeList() != null && !temp.getWorkModeList().isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 指定的板卡模式是否支持传输模式
     * 
     * @param boardType
     * @param boardMode
     * @return true or false
     */
    public boolean isSupportPortMode(int boardType, int boardMode) {

        Map<Integer, ArrayList<TEPortModeData>> workModeMap = getWorkModeMap();
        if (workModeMap.containsKey(boardType)) {
            ArrayList<TEPortModeData> workModeList = workModeMap.get(boardType);
            for (TEPortModeData temp : workModeList) {
                // Unlike the one-argument overload, this also accepts an entry whose getWorkmode()
                // is non-empty even when its work mode list is empty.
                if (temp.getBoardMode() == boardMode
                    && (!temp.getWorkmode().isEmpty() || !temp.getWorkModeList().isEmpty()))
                    return true;
            }
        }
        return false;

    }

    /**
     * Collects the distinct board modes of the matching entries, skipping -1. For example,
     * matching entries with modes 3, -1, 1, 3 yield [1, 3]. An unknown board type yields an empty
     * list.
     */
    public ArrayList<Integer> getBoardModeList(int bdType, int neType, String neVersion) {

        Map<Integer, ArrayList<TEPortModeData>> workModeMap = getWorkModeMap();
        ArrayList<Integer> list = new ArrayList<>();
        ArrayList<TEPortModeData> workModeList = workModeMap.get(bdType);
        if (workModeList != null) {
            final int size = workModeList.size();
            for (int i = 0; i < size; i++) {
                TEPortModeData data = workModeList.get(i);
                // The device type depends only on neType, so this gives the same value on every
                // iteration.
                int devType = TEGetNEDomainVersion.getInstance().getDevType(neType);
                // device_type
                if (data.checkNeType(devType) && data.checkNeVersion(neVersion)) {
                    final int boardMode = data.getBoardMode();
                    if (boardMode == -1) {
                        continue;
                    }
                    if (!list.contains(boardMode)) {
                        list.add(boardMode);
                    }
                }
            }
        }
        Collections.sort(list);
        return list;
    }

    /**
     * Returns the union of work modes across every entry with the given board mode, whichever
     * ports the entry covers.
     */
    public ArrayList<Integer> getAllPortModeList(int neid, int bdType, int boardMode) {
        Map<Integer, ArrayList<TEPortModeData>> workModeMap = getWorkModeMap();
        // The result of getNE is dereferenced at once, so the NE id must be known to TENEListMgr.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        int neType = ne.getNEType();
        String neVersion = ne.getHostVersion();
        ArrayList<Integer> list = new ArrayList<>();
        ArrayList<TEPortModeData> workModeList = workModeMap.get(bdType);
        if (workModeList != null) {
            for (TEPortModeData data : workModeList) {
                int devType = TEGetNEDomainVersion.getInstance().getDevType(neType);
                if (!data.checkNeType(devType) || !data.checkNeVersion(neVersion)) {
                    continue;
                }
                if (data.getBoardMode() == boardMode) {
                    TIntArrayList portList = data.getWorkModeList();
                    final int len = portList.size();
                    for (int j = 0; j < len; j++) {
                        // The int is boxed to Integer, so contains compares values. Each check
                        // scans the whole list.
                        if (!list.contains(portList.get(j))) {
                            list.add(portList.get(j));
                        }
                    }
                }
            }
        }
        Collections.sort(list);
        return list;
    }

    /**
     * Same as getAllPortModeList, but an entry counts only if its port id list contains portId.
     */
    public ArrayList<Integer> getPortModeList(int neid, int bdType, int boardMode, int portId) {
        Map<Integer, ArrayList<TEPortModeData>> workModeMap = getWorkModeMap();
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        int neType = ne.getNEType();
        String neVersion = ne.getHostVersion();
        ArrayList<Integer> list = new ArrayList<>();
        ArrayList<TEPortModeData> workModeList = workModeMap.get(bdType);
        if (workModeList != null) {
            final int size = workModeList.size();
            for (int i = 0; i < size; i++) {
                TEPortModeData data = workModeList.get(i);
                int devType = TEGetNEDomainVersion.getInstance().getDevType(neType);
                if (!data.checkNeType(devType) || !data.checkNeVersion(neVersion)) {
                    continue;
                }
                // For example, entries with board mode 2 covering ports [1,2] with modes [5,3] and
                // ports [2] with mode [4] yield [3,4,5] for portId 2.
                if (data.getBoardMode() == boardMode && data.getPortidList().contains(portId)) {
                    TIntArrayList portList = data.getWorkModeList();
                    final int len = portList.size();
                    for (int j = 0; j < len; j++) {
                        if (!list.contains(portList.get(j))) {
                            list.add(portList.get(j));
                        }
                    }
                }

            }

        }
        Collections.sort(list);
        return list;
    }

    /*
     * 判断本地配置文件是否有该端口模式属于依赖型，如果有，依赖于哪个端口
     *
     * @return 非法时返回-1
     */
    public int getDependPortID(int neid, int bdType, int boardMode, int portId) {
        // Finds the port that portId depends on for the given board mode, using the first matching
        // entry that has non-empty port and dependent-port lists.
        Map<Integer, ArrayList<TEPortModeData>> workModeMap = getWorkModeMap();
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        int neType = ne.getNEType();
        String neVersion = ne.getHostVersion();
        ArrayList<TEPortModeData> workModeList = workModeMap.get(bdType);
        if (workModeList != null) {
            final int size = workModeList.size();
            for (int i = 0; i < size; i++) {
                TEPortModeData data = workModeList.get(i);
                int devType = TEGetNEDomainVersion.getInstance().getDevType(neType);
                if (!data.checkNeType(devType) || !data.checkNeVersion(neVersion)) {
                    continue;
                }
                if (data.getBoardMode() == boardMode && data.getPortidList() != null
                    && !data.getPortidList().isEmpty() && data.getDependPortIdList() != null
                    && !data.getDependPortIdList().isEmpty()) {

                    // When the two list lengths differ, every dependent port maps to the first
                    // port id. For example, ports [1] and dependents [2,3] with portId 3 return 1.
                    if (data.getDependPortIdList().size() != data.getPortidList().size()) {
                        if (data.getDependPortIdList().contains(portId)) {
                            return data.getPortidList().get(0);
                        }
                    }
                    else {
                        // When the lengths are equal, the lists are paired by index. For example,
                        // ports [1,2] and dependents [5,6] with portId 6 return 2.
                        if (data.getDependPortIdList().contains(portId)) {
                            final int len = data.getDependPortIdList().size();
                            for (int j = 0; j < len; j++) {
                                if (portId == data.getDependPortIdList().get(j)) {
                                    return data.getPortidList().get(j);
                                }
                            }
                        }
                    }
                }

            }

        }
        // 非法
        return -1;
    }
}
