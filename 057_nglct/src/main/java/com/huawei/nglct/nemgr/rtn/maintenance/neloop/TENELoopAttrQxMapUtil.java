/*
 * Maps loopback attribute names to the command names used to query and set them, and to a port
 * type, using parallel arrays in three groups: an up table, a MAC-layer down table and a PHY-layer
 * down table. Each lookup scans a source array for an exact match and returns the entry at the
 * same index in a target array, so within a group every array must stay aligned index for index.
 * The combined lookups try the up table first, then MAC, then PHY, and the first match wins.
 * getPortName builds a display label for a port through TEConfigurationDataMgr. The class holds no
 * changing state.
 */
package com.huawei.nglct.nemgr.rtn.maintenance.neloop;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;

import java.util.ArrayList;
import java.util.List;

public class TENELoopAttrQxMapUtil {
    
    /**
     * Loop type codes, held as strings rather than ints, for use by classes in this package and
     * subclasses.
     */
    protected static final String MAC_LOOPBACK_TYPE = "1";
    protected static final String PHY_LOOPBACK_TYPE = "2";
    
    // 上表：Attr和Qx的映射关系，各数组按下标一一对应
    private static final String[] upSupportAttrs = {
            "W32PORT_ATTR_PORTLOOPBACK",
            "W32BRD_ATTR_RFLOOPBACK",
            "W32PORT_ATTR_RFLOOPBACK",
            "SDHVC4_ATTR_OPTICALLOOPBACK", //光层环回
            "PDHPATH_ATTR_LOOPBACK",
    };
    
    // 上表：Attr和Qx的映射关系
    private static final String[] upQueryOperLoopQxs = {
            "NSCMD_CFG_GET_RADIO_IFLOOP",
            "NSCMD_CFG_GET_RFLOOP",
            "NSCMD_RTN_CFG_GET_ODU_PORT_LOOP",
            "NSCMD_CFG_GET_OPTICALLOOP", //光层环回
            "NSCMD_CFG_GET_LOOP",
    };
    
    /**
     * Aligned with upSupportAttrs; for example, index 2, W32PORT_ATTR_RFLOOPBACK, maps to
     * NSCMD_RTN_CFG_SET_ODU_PORT_LOOP.
     */
    private static final String[] upSetOperLoopQxs = {
            "NSCMD_CFG_SET_RADIO_IFLOOP",
            "NSCMD_CFG_SET_RFLOOP",
            "NSCMD_RTN_CFG_SET_ODU_PORT_LOOP",
            "NSCMD_CFG_SET_OPTICALLOOP", //光层环回
            "NSCMD_CFG_SET_LOOP",
    };
    
    /**
     * Aligned with upSetOperLoopQxs and read by getSetValueByUpQx; its entries match
     * upSupportAttrs in the same order.
     */
    private static final String[] upSetValueName = {
            "W32PORT_ATTR_PORTLOOPBACK",
            "W32BRD_ATTR_RFLOOPBACK",
            "W32PORT_ATTR_RFLOOPBACK",
            "SDHVC4_ATTR_OPTICALLOOPBACK", //光层环回
            "PDHPATH_ATTR_LOOPBACK",
    };
    
    /**
     * Aligned with upSupportAttrs and read by getPortTypeByAtt; for example, PDHPATH_ATTR_LOOPBACK
     * gives 129.
     */
    private static final int[] upPortTypes = {
            11,
            1803,
            1803,
            130, //光层环回
            129,
    };
    
    // Attr和属性位的名称（MAC层）
    private static final String[] downMacSupportAttrs = {
            "ATTR_ETHOVERPTN_MAC_MAC_LOOPBACK",
    };
    
    // Attr和属性位的名称（MAC层）
    private static final String[] downMacQueryOperLoopQxs = {
            "NSCMD_PTNETY_GET_LOOPMODE",
    };
    
    /**
     * The single MAC set command, aligned with downMacSupportAttrs.
     */
    private static final String[] downMacSetOperLoopQxs = {
            "NSCMD_PTNETY_SET_LOOPMODE",
    };
    
    /**
     * Port type returned for the MAC loopback attribute.
     */
    private static final int[] downMacPortTypes = {
            4
    };
    
    // Attr和属性位的名称（PHY层）
    private static final String[] downPhySupportAttrs = {
            "ATTR_ETHOVERPTN_MAC_PHY_LOOPBACK",
    };
    
    // Attr和属性位的名称（PHY层）
    private static final String[] downPhyQueryOperLoopQxs = {
            "NSCMD_PTNETY_GET_LOOPMODE",
    };
    
    /**
     * The PHY table uses the same query and set commands as the MAC table, so the two layers
     * differ only in the attribute name.
     */
    private static final String[] downPhySetOperLoopQxs = {
            "NSCMD_PTNETY_SET_LOOPMODE",
    };
    
    /**
     * Port type returned for the PHY loopback attribute, the same value as for MAC.
     */
    private static final int[] downPhyPortTypes = {
            4
    };
    
    /**
     * These getters return the arrays themselves, not copies.
     */
    public static String[] getUpTableAttrs() {
        return upSupportAttrs;
    }
    
    public static String[] getDownMacTableAttrs() {
        return downMacSupportAttrs;
    }
    
    public static String[] getDownPhyTableAttrs() {
        return downPhySupportAttrs;
    }
    
    /**
     * Returns null when no table contains str. A null str throws NullPointerException, because
     * each scan calls equals on it.
     */
    public static String getQueryQxByAtt(String str) {
        // 依次在上表、MAC层、PHY层中查找
        String strQx = TENELoopAttrQxMapUtil.getQueryQxByUpAtt(str);
        if (null == strQx) {
            strQx = TENELoopAttrQxMapUtil.getQueryQxByDownMacAtt(str);
            if (null == strQx) {
                strQx = TENELoopAttrQxMapUtil.getQueryQxByDownPhyAtt(str);
            }
        }
        return strQx;
    }
    
    /**
     * Reverse lookup: takes a query command and returns its up-table attribute, or null if there
     * is none.
     */
    public static String getQueryAttByUpQx(String str) {
        return getStrByStr(upSupportAttrs, upQueryOperLoopQxs, str);
    }
    
    public static String getQueryQxByUpAtt(String str) {
        return getStrByStr(upQueryOperLoopQxs, upSupportAttrs, str);
    }
    
    public static String getQueryQxByDownMacAtt(String str) {
        return getStrByStr(downMacQueryOperLoopQxs, downMacSupportAttrs, str);
    }
    
    public static String getQueryQxByDownPhyAtt(String str) {
        return getStrByStr(downPhyQueryOperLoopQxs, downPhySupportAttrs, str);
    }
    
    /**
     * Same up, MAC, PHY search order as getQueryQxByAtt; for example,
     * ATTR_ETHOVERPTN_MAC_PHY_LOOPBACK misses the up and MAC tables and gives
     * NSCMD_PTNETY_SET_LOOPMODE from the PHY table.
     */
    public static String getSetQxByAtt(String str) {
        String strQx = TENELoopAttrQxMapUtil.getSetQxByUpAtt(str);
        if (null == strQx) {
            strQx = TENELoopAttrQxMapUtil.getSetQxByDownMacAtt(str);
            if (null == strQx) {
                strQx = TENELoopAttrQxMapUtil.getSetQxByDownPhyAtt(str);
            }
        }
        return strQx;
    }
    
    public static String getSetQxByUpAtt(String str) {
        return getStrByStr(upSetOperLoopQxs, upSupportAttrs, str);
    }
    
    /**
     * Maps a set command back to its value name; for example, NSCMD_CFG_SET_RFLOOP gives
     * W32BRD_ATTR_RFLOOPBACK.
     */
    public static String getSetValueByUpQx(String str) {
        return getStrByStr(upSetValueName, upSetOperLoopQxs, str);
    }
    
    public static String getSetQxByDownMacAtt(String str) {
        return getStrByStr(downMacSetOperLoopQxs, downMacSupportAttrs, str);
    }
    
    public static String getSetQxByDownPhyAtt(String str) {
        return getStrByStr(downPhySetOperLoopQxs, downPhySupportAttrs, str);
    }
    
    /**
     * Checks only the up table, so the MAC and PHY query command gives false.
     */
    public static boolean isExitUpTableQueryQx(String str) {
        return isExit(upQueryOperLoopQxs, str);
    }
    
    public static boolean isExitUpTableAtrr(String str) {
        return isExit(upSupportAttrs, str);
    }
    
    /**
     * Example: when ected is 1803 and ptr is 3, the result is "3(RF-3)" for NE types 115, 92 or
     * 138, or when the integration attribute is supported; otherwise it is "3(ODU-3)". When ected
     * is 11, port types 2817 and then 1802 are tried, and the first non-empty name X gives "3(X)".
     * Any other ected, or null, falls back to getPortNameForNARTN.
     */
    public static String getPortName(
            final int neId, final int slotId, final int ptr, final Integer ected) {
        
        String result = "";
        
        // The board type is looked up before any branch, so it is fetched even when the 1803
        // shortcut returns without using it.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(
                neId, slotId);
        
        if (null != ected) {
            if (ected.intValue() == 1803) {
                int neType = TEConfigurationDataMgr.getInstance().getNE(neId)
                        .getNEType();
                if (115 == neType
                        || 92 == neType
                        || 138 == neType
                        || TESpecialAttrMgr.getInstance().isNESupport(neId,
                                "TE_FUNC_RTN_CFG_HOPMGR",
                                "TE_ATTR_RTN_HOPMGR_IFBOARD_AND_ODUBOARD_INTEGRATION")) { // 兼容 IF+ODU
                                                                                          // 板的整合方式
                    return ptr + "(RF" + "-" + ptr + ")";
                } else {
                    return ptr + "(ODU" + "-" + ptr + ")";
                }
                
            }
            
            List<Integer> ectList = getPortTypes(ected.intValue());
            int len = ectList.size();
            for (int i = 0; i < len; i++) {
                result = TEConfigurationDataMgr.getInstance().getPortName(neId,
                        slotId, boardType, ptr, ectList.get(i).intValue());
                if (!"".equals(result)) {
                    result = ptr + "(" + result + ")";
                    break;
                }
            }
        }
        
        // The fallback name is returned as is, without the "ptr(...)" wrapper added above.
        if ("".equals(result)) {
            result = TEConfigurationDataMgr.getInstance().getPortNameForNARTN(
                    neId, slotId, boardType, ptr);
        }
        
        return result;
    }
    
    /**
     * Only 11 has candidate port types, listed in the order they are tried; every other value
     * gives an empty list.
     */
    private static List<Integer> getPortTypes(final int ptr) {
        List<Integer> testList = new ArrayList<Integer>();
        if (ptr == 11) {
            testList.add(Integer.valueOf(2817));
            testList.add(Integer.valueOf(1802));
        }
        return testList;
    }
    
    /**
     * An attribute found in none of the tables gives the default 11; for example, an unknown name
     * returns 11 and ATTR_ETHOVERPTN_MAC_MAC_LOOPBACK returns 4.
     */
    public static int getPortTypeByAtt(String str) {
        Integer retVal = getIntByStr(upPortTypes, upSupportAttrs, str);
        if (null == retVal) {
            retVal = getIntByStr(downMacPortTypes, downMacSupportAttrs, str);
            if (null == retVal) {
                retVal = getIntByStr(downPhyPortTypes, downPhySupportAttrs, str);
            }
            if (null == retVal) {
                retVal = 11;
            }
        }
        return retVal.intValue();
    }
    
    /**
     * Returns the boxed value at the first matching index, or null when nothing matches. to_int
     * must be at least as long as from_str.
     */
    private static Integer getIntByStr(
            final int[] to_int, final String[] from_str, final String cur_str) {
        Integer value = null;
        int index_rtn = -1;
        int size = from_str.length;
        for (int i = 0; i < size; i++) {
            if (cur_str.equals(from_str[i])) {
                index_rtn = i;
                break;
            }
        }
        if (index_rtn != -1) {
            value = to_int[index_rtn];
        }
        return value;
    }
    
    /**
     * Uses the first matching index, so a duplicate source entry can never be reached. to_str must
     * be at least as long as from_str.
     */
    private static String getStrByStr(
            final String[] to_str, final String[] from_str, final String cur_str) {
        int index_rtn = -1;
        int size = from_str.length;
        for (int i = 0; i < size; i++) {
            if (cur_str.equals(from_str[i])) {
                index_rtn = i;
                break;
            }
        }
        if (index_rtn != -1) {
            return to_str[index_rtn];
        } else {
            return null;
        }
    }
    
    /**
     * True as soon as any entry equals cur_str, otherwise false.
     */
    private static boolean isExit(final String[] from_str, final String cur_str) {
        int index_rtn = -1;
        int size = from_str.length;
        for (int i = 0; i < size; i++) {
            if (cur_str.equals(from_str[i])) {
                index_rtn = i;
                break;
            }
        }
        if (index_rtn != -1) {
            return true;
        } else {
            return false;
        }
    }
    
}
