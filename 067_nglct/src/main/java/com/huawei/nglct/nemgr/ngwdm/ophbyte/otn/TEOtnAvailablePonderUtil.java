/*
 * Static lookup tables describing which OTN mapping combinations each board supports. Both maps
 * are filled once by the static initializer when the class loads, and only one board type is
 * registered. boardWithPortMap lists that board's ports, 3 and 4. ponderBoardWithLevelMap is keyed
 * by board, port, the level string "6" and a port mode, and every one of its eight entries maps to
 * {1}.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections.map.MultiKeyMap;

/**
 * OTN支持的映射能力的单板组装
 */
public class TEOtnAvailablePonderUtil {
    /**
     * board port levels
     */
    protected static MultiKeyMap ponderBoardWithLevelMap = new MultiKeyMap();
    /**
     * board port list
     */
    protected static Map<Integer, ArrayList<Integer>> boardWithPortMap = new HashMap<Integer, ArrayList<Integer>>();
    /**
     * These constants are used only as keys when filling the two maps below.
     */
    private static final int BOARD_TYPE_G1M520SM = 0x12B1;
    private static final int PORT_3 = 0x3;
    private static final int PORT_4 = 0x4;
    private static final String ODU_4 = "6";
    private static final int PORT_MODE_T_ODU3_NOCROSS = 0x0201;
    private static final int PORT_MODE_T_ODU4_NOCROSS = 0x0202;
    private static final int PORT_MODE_T_ODUFLEX = 0x0A00;
    private static final int PORT_MODE_NONE = 0xFFFF;

    static {
        // G1M520SM
        ArrayList<Integer> g1m520smPortList = new ArrayList<Integer>();
        g1m520smPortList.add(PORT_3);
        g1m520smPortList.add(PORT_4);
        boardWithPortMap.put(BOARD_TYPE_G1M520SM, g1m520smPortList);
        // Each port gets the same four port-mode entries, so a lookup with any other port mode or
        // level string finds nothing.
        ponderBoardWithLevelMap.put(BOARD_TYPE_G1M520SM, PORT_3, ODU_4, PORT_MODE_T_ODU3_NOCROSS, new int[] {1});
        ponderBoardWithLevelMap.put(BOARD_TYPE_G1M520SM, PORT_3, ODU_4, PORT_MODE_T_ODU4_NOCROSS, new int[] {1});
        ponderBoardWithLevelMap.put(BOARD_TYPE_G1M520SM, PORT_3, ODU_4, PORT_MODE_T_ODUFLEX, new int[] {1});
        ponderBoardWithLevelMap.put(BOARD_TYPE_G1M520SM, PORT_3, ODU_4, PORT_MODE_NONE, new int[] {1});
        ponderBoardWithLevelMap.put(BOARD_TYPE_G1M520SM, PORT_4, ODU_4, PORT_MODE_T_ODU3_NOCROSS, new int[] {1});
        ponderBoardWithLevelMap.put(BOARD_TYPE_G1M520SM, PORT_4, ODU_4, PORT_MODE_T_ODU4_NOCROSS, new int[] {1});
        ponderBoardWithLevelMap.put(BOARD_TYPE_G1M520SM, PORT_4, ODU_4, PORT_MODE_T_ODUFLEX, new int[] {1});
        ponderBoardWithLevelMap.put(BOARD_TYPE_G1M520SM, PORT_4, ODU_4, PORT_MODE_NONE, new int[] {1});
    }
}
