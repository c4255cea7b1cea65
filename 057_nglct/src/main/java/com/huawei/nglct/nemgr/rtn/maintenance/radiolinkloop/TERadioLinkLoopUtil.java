/*
 * Maps radio link loopback attributes to the Qx command strings used to query and set them, to the
 * input part that holds the set value, and to a port type, and builds display names for loopback
 * ports. Five parallel arrays share one index order, so entry i of each array belongs to the same
 * attribute. Each lookup finds the first index where the key matches in one array and returns the
 * entry at that index from another. Port names come from configuration data: type-specific forms
 * are tried first, with a slot-and-port lookup as the fallback.
 */
package com.huawei.nglct.nemgr.rtn.maintenance.radiolinkloop;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;

import java.util.ArrayList;
import java.util.List;

public class TERadioLinkLoopUtil {

    /**
     * supportAttrs 表格支持设置/查询的属性
     * queryOperLoopQxs 上传表格查询属性所对应查询的Qx
     * setOperLoopQxs   上传表格设置属性所对应设置的Qx
     * setValueName Qx中设置属性所对应值的名称
     * portTypes qxstr,属性对应端口类型
     */
    private static final String[] supportAttrs = {
    	"W32PORT_ATTR_PORTLOOPBACK",
    	"W32BRD_ATTR_RFLOOPBACK",
    	"W32PORT_ATTR_RFLOOPBACK"
    };
    /**
     * Index-aligned with supportAttrs: reordering or inserting into any one of these five arrays
     * without the others pairs an attribute with the wrong Qx, value name or port type.
     */
    private static final String[] queryOperLoopQxs = {
    	"NSCMD_CFG_GET_RADIO_IFLOOP",
    	"NSCMD_CFG_GET_RFLOOP",
    	"NSCMD_RTN_CFG_GET_ODU_PORT_LOOP"
    };
    private static final String[] setOperLoopQxs = {
    	"NSCMD_CFG_SET_RADIO_IFLOOP",
    	"NSCMD_CFG_SET_RFLOOP",
    	"NSCMD_RTN_CFG_SET_ODU_PORT_LOOP"
    };
    private static final String[] setValueName = {
    	"W32PORT_ATTR_PORTLOOPBACK",
    	"W32BRD_ATTR_RFLOOPBACK",
    	"W32PORT_ATTR_RFLOOPBACK"
    };
    /**
     * Type 1803 gets the RF/RFU/ODU labels in getPortName and type 11 is expanded by getPortTypes;
     * any other value only reaches getPortNameForNARTN.
     */
    private static final int[] portTypes = {
    	11,
    	1803,
    	1803
    };

    /**
     * 功能：获取表格支持设置/查询的属性
     *
     * @return 属性列表
     */
    public static String[] getTableAttrs() {
        // Returns the static array itself rather than a copy; its order is the index order that
        // every lookup relies on.
        return supportAttrs;
    }
    

    /**
     * 功能： 通过查询qx获取跟之对应的属性
     *
     * @param qxStr 查询qx
     * @return 属性
     */
    public static String getQueryAttByQx(String qxStr) {
        // Reverse lookup: finds qxStr among the query Qx strings and returns the attribute at the
        // same index, so NSCMD_CFG_GET_RFLOOP gives W32BRD_ATTR_RFLOOPBACK; an unknown string
        // gives null.
        return (String) getStrByStr(supportAttrs, queryOperLoopQxs, qxStr);
    }

    /**
     * 功能： 通过属性获取跟之对应的查询qx
     *
     * @param attrName 属性
     * @return 查询qx
     */
    public static String getQueryQxByAtt(String attrName) {
        return (String) getStrByStr(queryOperLoopQxs, supportAttrs, attrName);
    }
    
    /**
     * 功能： 通过属性获取用于设置的Qx串
     *
     * @param attrName 属性名称
     * @return 用于设置的Qx串
     */
    public static String getSetQxByAtt(String attrName) {
    	return (String) getStrByStr(setOperLoopQxs, supportAttrs, attrName);
    }
    
 
    
    /**
     * 功能： 通过设置Qx获取保存设置属性的值的名称
     *
     * @param qxStr   Qx串
     * @return 获取保存设置属性的值的名称
     */
    public static String getSetValueByQx(String qxStr) {
    	// Only the three strings in setOperLoopQxs resolve; any other Qx returns null.
    	return (String) getStrByStr(setValueName, setOperLoopQxs, qxStr);
    }

    /**
     * 功能： 指定查询Qx是否在上传表格中存在
     *
     * @param qxStr 查询qx
     * @return true 存在
     */
    public static boolean isExitUpTableQueryQx(String qxStr) {
        return isExit(queryOperLoopQxs, qxStr);
    }

    /**
     * 功能：指定属性名称是否在上传表格中存在
     *
     * @param attrName 属性
     * @return true 存在
     */
    public static boolean isExitUpTableAtrr(String attrName) {
        return isExit(supportAttrs, attrName);
    }


    /**
     * 功能：通过属性获取对应端口类型
     *
     * @param attrName 属性
     * @return 属性相应的端口类型
     */
    public static Integer getPortTypeByAtt(String attrName) {
        // W32PORT_ATTR_RFLOOPBACK sits at index 2, giving 1803; an unknown attribute gives null,
        // which getPortName treats as having no port type.
        return (Integer) getIntByStr(portTypes, supportAttrs, attrName);
    }

    /**
     * 功能：按照端口类型获取端口名称，如果没有，按照槽位和端口获取端口名称
     *
     * @param neid        网元id
     * @param slotid      槽位号
     * @param port        端口号
     * @param portType    端口类型
     * @return 端口名称
     */
    public static String getPortName(int neid, int slotid, int port, Integer portType) {
        // Stays empty unless a typed lookup finds a name; empty is the signal to use the fallback
        // below.
        String portName_rtn = "";
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        if(portType != null) {
            // Type 1803 returns at once with a label built from the port number alone and never
            // consults the board's port names; for port 3 the three branches give 3(RF-3),
            // 3(RFU-3) or 3(ODU-3).
            if (portType.intValue() == 1803) {
				int netype = TEConfigurationDataMgr.getInstance().getNE(neid)
                        .getNEType();
				// NE types 115 and 92, or an NE supporting
				// TE_ATTR_RTN_HOPMGR_IFBOARD_AND_ODUBOARD_INTEGRATION, get the RF label; otherwise
				// the slot-level check chooses between RFU and ODU.
				if (115 == netype
						|| 92 == netype
                        || TESpecialAttrMgr
                                .getInstance()
                                .isNESupport(neid,
                                        "TE_FUNC_RTN_CFG_HOPMGR",
                                        "TE_ATTR_RTN_HOPMGR_IFBOARD_AND_ODUBOARD_INTEGRATION")) {
                    return port + "(RF-" + port + ")";
                }else if(TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid, "TE_FUNC_RTN_CFG_ODUINTERFACE", 
                        "RADION_ATTR_RTN_SUPPORT_SDATRRIB")){
                    return port + "(RFU-" + port + ")";
                } else {
                    return port + "(ODU-" + port + ")";
                }
            }
            // Candidate types are tried in order, and the first non-empty name wins, wrapped as
            // port(name). For type 11 the order is 2817 then 1802; any other type yields an empty
            // list, so the loop does nothing.
            List<Integer> portTypes = getPortTypes(portType);
            int len = portTypes.size();
            for (int i = 0; i < len; i++) {
                portName_rtn = TEConfigurationDataMgr.getInstance()
                        .getPortName(neid, slotid, boardType, port, portTypes.get(i));
                if (!"".equals(portName_rtn)) {
                    portName_rtn = port + "(" + portName_rtn + ")";
                } else {
                    continue;
                }
                break;
            }
        }
        
        // Reached when portType is null, when no candidate type produced a name, or when the type
        // had no candidates.
        if ("".equals(portName_rtn)) {
            portName_rtn = TEConfigurationDataMgr.getInstance()
                    .getPortNameForNARTN(neid, slotid, boardType, port);
        }
        return portName_rtn;
    }

    /**
     * 功能：获取端口类型列表
     *
     * @param portType 端口类型
     * @return 端口类型列表
     */
    private static List<Integer> getPortTypes(int portType) {
        List<Integer> portTypelist_rtn = new ArrayList<Integer>();
        // Order matters, because getPortName stops at the first type that yields a name.
        if (11 == portType) {
            portTypelist_rtn.add(2817);
            portTypelist_rtn.add(1802);
        }
        return portTypelist_rtn;
    }
    
    /**
     * 功能： 通过字符串数组获取对应数组值
     *
     * @param toInts   所要获取的对应数组
     * @param fromStrs 所要通过获取的字符串数组
     * @param curStr   当前需获取对应值的字符串
     * @return 数组值
     */
    private static Integer getIntByStr(int[] toInts, String[] fromStrs, String curStr) {
        // Linear scan for the first equal entry; curStr must not be null, since equals is called
        // on it. A miss returns null, which the Integer return type allows.
        int index = -1;
        int size = fromStrs.length;
        for (int i = 0; i < size; i++) {
            if (curStr.equals(fromStrs[i])) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            return toInts[index];
        }
        return null;
    }

    /**
     * 功能：通过字符串数组获取对应字符串值
     *
     * @param toStrs   所要获取值的数组
     * @param fromStrs 所要通过获取的字符串数组
     * @param curStr   当前需获取值的字符串
     * @return 值的字符串
     */
    private static String getStrByStr(String[] toStrs, String[] fromStrs, String curStr) {
        // Same first-match scan as getIntByStr; it returns the toStrs entry at the matched index,
        // or null on a miss.
        int index = -1;
        int size = fromStrs.length;
        for (int i = 0; i < size; i++) {
            if (curStr.equals(fromStrs[i])) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            return toStrs[index];
        }
        return null;
    }




    /**
     * 功能：当前想要获取的字符串是否存在指定的数组中
     *
     * @param fromStrs 指定的数组
     * @param curStr   当前想要获取的字符串
     * @return true 存在
     */
    private static boolean isExit(String[] fromStrs, String curStr) {
        // True when curStr equals any entry; a null curStr throws instead of returning false.
        int index = -1;
        int size = fromStrs.length;
        for (int i = 0; i < size; i++) {
            if (curStr.equals(fromStrs[i])) {
                index = i;
                break;
            }
        }
        return (index != -1);
    }
}
