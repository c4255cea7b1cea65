/*
 * Holds shared settings for drawing the cross-connection graph: angle and radius figures for
 * placing direction arcs and port rings, layer-rate codes with their display strings, and small
 * int codes for direction, node, protection, crossing and SNCP types. DIRECTION_LAYOUT gathers the
 * arc tables by direction count.
 */
package com.huawei.nglct.nemgr.ngwdm.graphexc;

import java.math.BigInteger;

public class TEGraphexcConstants
{
    public enum SHAPE_TYPE {shape, direction, port, timeslot, ruler, arrow};
    
    /**
     * A BigInteger with only bit 3 set (value 8), in a form that suits BigInteger bit tests.
     */
    public static BigInteger LAYER_SM = BigInteger.valueOf(0x8);
    
    // max direction number
    public static final int MAX_DIRECTION_NUM = 3;
    /**
     * With MAX_DIRECTION_NUM, this limits the drawn direction count to 2 or 3.
     */
    public static final int MIN_DIRECTION_NUM = 2;
    
    // direction display layout, theta in degree
    public static final int DIRECTION_SPACE = 10; // angle
    
    // line start point to draw line
    public static final int DIRECTION_INNER_RADIUS = 100; 
    /**
     * Directions lie on the 100–130 ring. Ports lie on the 170–230 ring, which starts 40 units
     * farther out.
     */
    public static final int DIRECTION_OUTTER_RADIUS = 130;

    public static final int PORT_INNER_RADIUS = 170; 
    public static final int PORT_OUTTER_RADIUS = 230;
    
    // layer rate type
    public static final int IL_WDM_ODUFLEX = 0x3030; // 12336.
    
    public static final int ODU1 = 0x3029;	// 12329
    
    public static final int GE = 0x8001;	// 32769

    public static final int ANY = 0x3100; //12544
    
    public static final String strANY = "ANY";
    public static final String strGE = "GE";
    public static final String strODU = "ODU";
    public static final String strOTU = "OTU";
    public static final String strODUFLEX = "ODUflex";
    /**
     * 0xff equals 255.
     */
    public static final int unSupport = 0xff;
    
    // direction type
    public static final int UNIDIRECTION = 1;
    /**
     * Bidirectional is 0 and unidirectional is 1, not the other way round.
     */
    public static final int BIDIRECTION = 0;
    
    public static final int NO_VALID_SOUTHPORTID = -1;
    
    public static final int ACTIVE = 1;
    public static final int INACTIVE = 0;
    
    public static final int NODE_TYPE_FREE = 0;
    public static final int NODE_TYPE_SRC = 1;
    public static final int NODE_TYPE_SNK = 2;
    public static final int NODE_TYPE_PROTECTION = 3;
        
    public static final int PROTECTION_SETTING_ON = 1;
    public static final int PROTECTION_SETTING_OFF = 0;
    
    /**
     * These codes pick the map in TEGraphexcCache.getPortXCMapByType. Note that work is 2 and
     * protect is 1.
     */
    public static final int XC_TYPE_NORMAL = 0;
    public static final int XC_TYPE_WORK = 2;
    public static final int XC_TYPE_PROTECT = 1;

    public static final int SNCP_TYPE_N = 3;
    public static final int SNCP_TYPE_I = 2;
    public static final int SNCP_TYPE_S = 4;
    
    // direction layouts, left: start angle, right: end angle
    // 1,2 directions, 
    final static int [][] DIRECTION_LAYOUT_2 = {
            {0, 75},
            {180, 255}
            };
    
    // 1,2,3 directions,
    final  static int [][] DIRECTION_LAYOUT_3 = {
            {0, 120 - DIRECTION_SPACE},
            {120, 240 - DIRECTION_SPACE},
            {240, 360 - DIRECTION_SPACE}
            };
    
    // 1,2,3,4 directions, not support yet
    final  static int [][] DIRECTION_LAYOUT_4 = {
            {0, 120 - DIRECTION_SPACE},
            {116, 236 - DIRECTION_SPACE},
            {232, 342},
            {338, 354}
            };
    
    /**
     * Indexed by direction count. Entries 0 and 1 are empty, so a usable count starts at 2. For
     * example, DIRECTION_LAYOUT[3][1] is {120, 230}: each of the three arcs spans 110 degrees,
     * leaving a 10-degree DIRECTION_SPACE gap before the next one starts. The table has an entry
     * for 4 even though MAX_DIRECTION_NUM is 3.
     */
    public static final int[][][] DIRECTION_LAYOUT = {
        new int[0][],
        new int[0][],
        DIRECTION_LAYOUT_2,
        DIRECTION_LAYOUT_3,
        DIRECTION_LAYOUT_4
    };

}
