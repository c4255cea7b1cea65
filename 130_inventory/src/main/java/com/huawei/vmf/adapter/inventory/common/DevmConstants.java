/*
 * Device-management constants grouped into nested classes: card type placeholders, physical entity
 * main types, resource attribute IDs, standby states, and operational and administrative states,
 * read as DevmConstants.OPER_STATE.NORMAL and the like. The abstract class has only static
 * members. Its one piece of behaviour maps an inner link status to a topology status through a
 * private map filled once in the static initializer and only read after that.
 */
package com.huawei.vmf.adapter.inventory.common;

import java.util.HashMap;
import java.util.Map;

//CHECKSTYLE:OFF
public abstract class DevmConstants
{

    /**
     * INNER_LINK_STATUS_MAP
     */
    private static final Map<Integer, Integer> INNER_LINK_STATUS_MAP = new HashMap<Integer, Integer>();

    /**
     * 管理平面端口索引位置
     */
    public static final String MANAGER_PORT_POSITION = "0/0/0";

    /**
     * Fixed mapping: status 0 gives 1, while 1 and 2 both give 9; no other key is added anywhere
     * in this class.
     */
    static
    {
        INNER_LINK_STATUS_MAP.put(0, 1);
        INNER_LINK_STATUS_MAP.put(1, 9);
        INNER_LINK_STATUS_MAP.put(2, 9);
    }

    /**
     * 单板类型
     */
    public static final class CARD_TYPE
    {
        public static final int BOARD_TYPE_UNKNOWN = 37000;

        public static final int SUBCARD_TYPE_UNKNOWN = 38000;
    }
    
    /**
     * 物理实体主类型
     */
    public static final class PHYENTITY_MAIN_TYPE
    {
        public static final int BOARD = 0x4;
        
        public static final int FRAME = 0x3;

        public static final int SUB_SLOT = 0x5;
        
        public static final int PORT = 0x6;
        
        public static final int SLOT = 0x9;
    }
    
    /**
     * 设备通道管理cmdcode
     */
    public static final int TOPO_CMD_CREATE_DEV_BY_EMS = 0xA;
    
    /**
     * 删除网元
     */
    public static final int TOPO_CMD_REMOVE_NODE_BY_EMS = 0xE;
    
    /**
     * 一次查询所有
     */
    public static final int QUERY_ALL = Integer.MAX_VALUE;
    
    /**
     * 设备资源属性
     */
    public static final class EMF_RES_ATTR
    {
        /**
         * Attribute IDs 0xD2 to 0xDA are 210 to 218 in decimal, with 0xD4 and 0xD6 not defined
         * here; ADMIN_STATUS at 0x68, which is 104, stands apart from them.
         */
        public static final int SOFTWARE_VERSION = 0xD2;
        
        public static final int FIRMWARE_VERSION = 0xD3;

        public static final int SERIAL_NUM = 0xD5;

        public static final int PHYENTITY_TYPE = 0xD7;
        
        /**
         * 用于单板
         */
        public static final int CARD_STATUS = 0xD8;
        
        public static final int FDN = 0xD9;
        
        public static final int SLOT_NUM = 0xDA;

        public static final int ADMIN_STATUS = 0x68;
    }
    
    /**
     * 主备状态，拿主控单板用到。
     * "0" 表示主用
     * "1" 表示备用。
     */
    public static final class STANDBY_STATE
    {
        public static final int MASTER = 0;
        
        public static final int SLAVE = 1;
        
        public static final int NOTSUPPORT = 2;
        
        public static final int SYSTEM_MASTER = 3;
        
        public static final int SYSTEM_SLAVE = 4;
    }
    
    /**
     * 根据内部链路状态未映射对应的拓扑状态
     */
    public static Integer getKeyFromInnerLinkStatusMap(int key)
    {
        // Returns null for any key other than 0, 1 or 2 (for example 3), so unboxing that result
        // into an int throws NullPointerException.
        return INNER_LINK_STATUS_MAP.get(key);
    }
    
    /**
     * 资源平台（TE提供）运行状态值定义
     */
    public static final class OPER_STATE
    {
        /**
         * Operational states begin at 1, so an int left at its default 0 matches none of them. The
         * port-specific values 19 to 21 sit apart from the general values 1 to 4.
         */
        public static final int UNKNOWN = 1;
                    
        public static final int NORMAL = 2;
        
        public static final int FAULT = 3;
        
        public static final int OFFLINE = 4;
        
        //半字节LOS端口运行状态为UP
        public static final int PORT_UP = 19;
        
        //半字节LOS端口运行状态为DOWN
        public static final int PORT_DOWN = 20;
        
        // 光端口无光模
        public static final int PORT_NO_OPTICAL_MODULE = 21;
    }
    
    /**
     * 资源平台（TE提供）管理状态值定义
     */
    public static final class ADMIN_STATE
    {
        /**
         * Administrative states begin at 0, so an int left at its default equals IN_ACTIVE.
         */
        public static final int IN_ACTIVE = 0;
        
        public static final int ACTIVE = 1;
        
        public static final int NOT_SUPPORTED = 2;
    }
}
