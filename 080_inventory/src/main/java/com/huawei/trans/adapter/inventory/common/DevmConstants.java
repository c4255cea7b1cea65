package com.huawei.trans.adapter.inventory.common;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述:devm 常量类
 */
public abstract class DevmConstants {

    /**
     * 通过EMS创建设备的命令码
     */
    public static final int TOPO_CMD_CREATE_DEV_BY_EMS = 0x0a;

    /**
     * qcmdcode for removenode by ems
     * 通过EMS删除节点的命令码
     */
    public static final int TOPO_CMD_REMOVE_NODE_BY_EMS = 0x0e;

    /**
     * TECfg::QUERY_ALL
     * 查询所有属性时填该值属性值
     */
    public static final int QUERY_ALL = 0x7fffffff;


    /**
     * 保留属性：Standbyusstate状态
     * 
     */
    public static final class STANDBY_STATE
    {

        /**
         * MASTER
         * 主用
         */
        public static final int MASTER = 0;

        /**
         * SLAVE
         * 备用
         */
        public static final int SLAVE = 1;

        /**
         * not supported
         * 无备用状态
         */
        public static final int NOTSUPPORT = 2;

        /**
         * system master
         * 系统主用
         */
        public static final int SYSTEM_MASTER = 3;

        /**
         * system slave
         * 系统备用
         */
        public static final int SYSTEM_SLAVE = 4;

    }

    /**
     * 功能描述:
     * 板卡类型
     * 
     */
    public static final class CARD_TYPE{

        /**
         * 保留属性：BoardType未知
         * unknown board type
         */
        public static final int BOARD_TYPE_UNKNOWN = 37000;

        /**
         * 保留属性：SubBoardType未知
         * unknown subboard type
         */
        public static final int SUBCARD_TYPE_UNKNOWN = 38000;



    }

    /**
     * 管理状态
     * 
     */
    public static final class ADMIN_STATE
    {
        /**
         * inactive
         * inactive
         */
        public static final int IN_ACTIVE = 0;

        /**
         * active
         * active
         */
        public static final int ACTIVE = 1;

        /**
         * not supported
         * not supported
         */
        public static final int NOT_SUPPORTED = 2;
    }

    /**
     * EMF_RES_ATTR
     * EMF_RES_ATTR
     */
    public static final class EMF_RES_ATTR {

        /**
         * 保留属性：AdminState
         * adminstatus 104
         */
        public static final int ADMIN_STATUS = 104;

        /**
         * 保留属性：固件版本号
         * Firmware Version 211
         */

        public static final int FIRMWARE_VERSION = 211;

        /**
         * 保留属性：软件版本号
         * Software Version 210
         */
        public static final int SOFTWARE_VERSION = 210;
        /**
         * 编号
         * serial number 213
         */
        public static final int SERIAL_NUM = 213;


        /**
         * 保留属性：CardStatus
         * card status 216
         */
        public static final int CARD_STATUS = 216;

        /**
         * 保留属性：FDN
         * FDN
         */
        public static final int FDN = 217;


        /**
         * 保留属性：SLOT_NUM
         * SLOT_NUM
         */
        public static final int SLOT_NUM = 218;




        /**
         * 保留属性：板子类型
         */
        public static final int PHYENTITY_TYPE = 215;
    }

    /**
     * 功能描述:
     * 执行态属性
     * 
     */
    public static final class OPER_STATE
    {
        /**
         * UNKNOWN
         * 未知 1
         */
        public static final int UNKNOWN = 1;
        /**
         *  NORMAL
         *  正常 2
         */
        public static final int NORMAL = 2;
        /**
         * fault
         * 故障 3
         */
        public static final int FAULT = 3;
        /**
         * 中断
         */
        public static final int OFFLINE = 4;

        /**
         * 保留属性：共享链路端口状态Up
         */
        public static final int PORT_UP = 19;
        
        /**
         * 保留属性：共享链路端口状态Down
         */
        public static final int PORT_DOWN = 20;
        
        /**
         * 保留属性：共享链路端口无光模块
         */
        public static final int PORT_NO_OPTICAL_MODULE = 21;
    }

    /**
     * 功能描述:
     *  PHYENTITY_MAIN_TYPE
     * 
     */
    public static final class PHYENTITY_MAIN_TYPE {
        /**
         * 机框
         */
        public static final int FRAME = 3;

        /**
         * 单板
         */
        public static final int BOARD = 4;

        /**
         * 子槽位
         */
        public static final int SUB_SLOT = 5;

        /**
         * 端口
         */
        public static final int PORT = 6;

        /**
         * 槽位
         */
        public static final int SLOT = 9;
    }

    /**
     * 内部链路状态转换表
     */
    public static final Map<Integer, Integer> innerLinkStatusMap = new HashMap<Integer, Integer>();
    static {
        // Maps inner link status to another status code; both input 1 and input 2 map to 9, so the
        // mapping cannot be reversed.
        innerLinkStatusMap.put(0, 1);
        // Any key other than 0, 1 or 2 gives null from get, so callers unboxing the result must
        // handle a missing key.
        innerLinkStatusMap.put(1, 9);
        // The map is public, mutable and static; any code can change it after class
        // initialisation.
        innerLinkStatusMap.put(2,9);
    }
}
