/*
 * Holds only named constants, grouped into static nested classes by use: command and result codes,
 * status scales for devices and boards, task-manager, view and event ids, resource path strings,
 * topology and submap types, map keys, and a pattern for alias characters. There are no methods
 * and nothing changes at run time, so callers just read the fields. Every primitive and String
 * field is a constant expression, so javac copies its value into each class that reads it, and a
 * changed value takes effect there only after that class is recompiled. The two BigInteger fields
 * are ordinary objects and are not copied this way.
 */
package com.huawei.nglct.util.fdn;

import java.math.BigInteger;

public class U2000ConstDefine {
	
	public static final int DEV_VERSION_ERRO = 0x60000037;
	public static final String FIRST_FLAG_KEY = "isFirst"; 
    /**  从支持带外的设备上删除网管之后，backup网管方强制设备立即离线  **/
    public static final char TOPO_CMD_REFRESH_NODE_STATUS = 'h';
    /**AM告警条本地消息ID**/
    public static final int TOPO_LOCALMESSAGE_ID = 0x1021;
    
    public static final int ADD_NM_CMD = 12318;
    public static final int DEL_NM_CMD = 12319;
    /**
     * The four configuration codes (111, 444, 666, 888) are all different, so one switch can hold
     * them all as case labels.
     */
    public static final int UNCONFIGURATION = 111;
    public static final int CONF_FAILED = 444;
    public static final int CONF_SUCCESS = 666;
    public static final int EXAMPLE_STATUS = 888;
    /**
     * 新老值都表示离线
     */
    public static final int OFFLINE_OLD = 3;
    /**
     * OFFLINE is also declared in PollStatus, PollStatus.Device and PollStatus.Board with other
     * values (3, 3 and 7 against 9 here). Inside those nested classes an unqualified OFFLINE means
     * their own field, so qualify the name when the outer value is wanted.
     */
    public static final int OFFLINE= 9;
    /**
     * INBAND and OUTBAND are Strings, not ints, so compare them with equals: "1" == 1 does not
     * compile, and == on two String objects tests identity.
     */
    public static final String INBAND = "1";
    public static final String OUTBAND = "2";
    public static final String ADD_NMS = "Add NMS";
    public static final String DELETE_NMS = "Delete NMS";
    /**通信超时的类型**/
    public static final int COMM_TIMEOUT = 0x14;
    
    /**
     * BMS来处理网管下发的GDMMessage消息，当成功处理后返回的结果
     */
    public static final int BMS_GDM_SUCCESS = 0;
    
    /**
     * Failure is -1 and success is 0, so a caller checking for success must compare with
     * BMS_GDM_SUCCESS rather than test for a positive value.
     */
    public static final int BMS_GDM_FAILED = -1;
    public static final int Init_Type = -1;
    public static final int iContainer = 100;
    public static final int SECURITY_CHECK_TYPE = 15;
    /**
     * The key is the String "83", not the number 83, so a lookup with an Integer key will not find
     * it.
     */
    public static final String DEV_VERSION_KEY = "83";
    
	/**
	 * U2000客户端和BMS网管交互的一些常量
	 */
	public static class MainType{
		//设备
		public static final int DEVICE = 1;
		//子架
		public static final int SHELF = 2;
		//机框
        public static final int FRAME =3;
        //槽位
        public static final int SLOT =4;
        //子槽位
        public static final int SUBSLOT = 5;
        //端口
        public static final int PORT = 6;
	}
	
	/**
     * 拓扑根据状态被染色的设备状态 <br>
     */
    public static class PollStatus
    {
        /**
         * The four fault levels take the consecutive values 5 to 8, between TEST and LOOP.
         */
        public static final int NORMAL         = 1;
        public static final int UNKNOW         = 2;
        public static final int OFFLINE        = 3;
        public static final int TEST           = 4;
        public static final int WARING_FAULT   = 5;
        public static final int MINOR_FAULT    = 6;
        public static final int MAJOR_FAULT    = 7;
        public static final int CRITICAL_FAULT = 8;
        public static final int LOOP = 9;
        
        /**
         * Repeats the outer PollStatus values one for one, so PollStatus.OFFLINE and
         * PollStatus.Device.OFFLINE are both 3.
         */
        public static class Device{
        	public static final int NORMAL         = 1;
            public static final int UNKNOW         = 2;
            public static final int OFFLINE        = 3;
            public static final int TEST           = 4;
            public static final int WARING_FAULT   = 5;
            public static final int MINOR_FAULT    = 6;
            public static final int MAJOR_FAULT    = 7;
            public static final int CRITICAL_FAULT = 8;
            public static final int LOOP           = 9;
        }
        
        /**
         * Board uses its own scale starting at 0, so board values must not be read as PollStatus
         * values: 3 is FAULT here but OFFLINE in PollStatus, and 2 is NORMAL here but UNKNOW
         * there.
         */
        public static class Board{
        public static final int OTHER = 0;  
	    public static final int UNINSTALL = 1;
	    public static final int NORMAL = 2;
	    public static final int FAULT = 3;
	    public static final int DISABLE = 4;
	    public static final int AUTOFOUND = 5;	
	    public static final int CONFIGURE = 6;
	    public static final int OFFLINE = 7;
	    public static final int MAIN_FAULT = 8;
	    public static final int VERSION_ERROR = 9;
        }
    }
    
    /**
     * Most ids here are bytes, RACK is 0x00 like NM_PHYRES_TASKMGR_ID, and the last two are ints,
     * so check the declared type before comparing one id with another.
     */
    public static class TaskMgrID {
    	//NE taskmgr id
        public static final byte NM_PHYRES_TASKMGR_ID = 0x00;
        public static final byte POLLMODULE = 0x01;
        public static final byte MSG_TASKMGR_ID = 0x02;
        //RACK taskmgr id
        public static final byte RACK = 0x00;
        
        /**
         * The cast turns 0xb5 (181) into the signed byte -75, because a Java byte holds -128 to
         * 127. Compared with the int 0xB5 it fails unless masked first: (b & 0xFF) == 0xB5.
         */
        public static final byte NM_NONPHYRES_TASKMGR_ID = (byte) 0xb5;
        public static final byte COMMON_NE_MODULE_ID = 0x05;
        /**
         * Same as above: (byte) 0x8e is 142 - 256 = -114.
         */
        public static final byte IGMP = (byte) 0x8e;
        public static final byte UNIQUARYMODULE = 0x04;

		/**
		 * These are ints, so a task-manager id held in a byte must be widened with & 0xFF before
		 * comparing: the byte (byte) 0xC6 is -58, while EPON_TASKMGR_ID is 198.
		 */
		public static final int EPON_TASKMGR_ID = 0xC6;
		public static final int GPON_TASKMGR_ID = 0xB2;
    }

    public static class ViewID {
        public static final int PHYRES_ViewID = 1;
        public static final int RACK_ViewID = 1000000;
    }
    
    /**
     * 对应命令文件的ActionId <br>
     *
     */
    public static class EventID
    {
        /**
         * DC_BACKUP_DATA and ENPOWER_CMD_WINDOW_START are both 256, so code that receives 256
         * cannot tell from the number alone which one was meant.
         */
        public static final int DC_BACKUP_DATA = 256;
        public static final int DC_RECOVER_DATA = 257;
        
        public static final int ENPOWER_CMD_WINDOW_START = 256;
        
        
        public static final int OPEN_DEVICEPANEL = 0x01;
        public static final int OPEN_DEVICE_DETAIL = 0x02;
        
        public static final int TOPO_EVENT_LOCATE_RESOURCE = 0x1005;
        
        public static final int FAULT_EVENT_ALARM_LOCATE = 0x8000;
        
        public static final int RACK_SUBTYPE_EVNET = 0x8008;
        
        /**
         * 0xC11EF is 791023, more than 16 bits, so this id needs an int field, not a short or
         * char.
         */
        public static final int IPMS_EVENT = 0xC11EF;

        /**
         * The rack and port-list view ids run from 0x10 to 0x19 with no two equal.
         */
        public static final int RACK_GET_PORTLIST_VIEW = 0x10;
        
        public static final int RACK_ENTER_PORTLIST_VIEW = 0x11;
        
        public static final int BUSINESS_PORTLIST_UP_TO_PARENT_VIEW = 0x12;
        
        public static final int COMMON_MOUDLE_OPEN_RACK_VIEW = 0x13;
        //响应机架配置事件
        public static final int COMMON_MODULE_RACK_CONFIG = 0x14;
        
        public static final int BMS_MODULE_OPEN_SEVICE_PROFILE = 0x15;
        
        public static final int RACK_PORTLIST_UP_TO_PARENT_VIEW = 0x18;
        public static final int DEV_OPEN_RACK_VIEW = 0x19;

        /**
         * Has the same value, 0x2ADB, as RES_LOCATION below, so both names mean one event id.
         */
        public static final int LOGIC_RESOURCE_LOCATE_EVENT = 0x2ADB;

        /**
         * 设备菜单事件 <br>
         *
         */
        //拓扑图上设备右键菜单请求事件号
        public static final int GET_TOPOPOPUPMENU = 0x27B1;
        //机框视图中机框右键菜单请求事件号
        public static final int GET_FRAMEPOPUPMENU = 0x27B2;  
        //获取机框中的单板信息
        public static final int GET_DEVICEPOPUPMENU = 0x27B3;
        
        public static final int RES_LOCATION = 0x2ADB;
        /**
         * IS_RACK_WINDOW_ACTIVED and GET_DEV_LIST_TABLE below both use 0x27C1, so a switch over
         * event ids can take only one of them as a case label, and a received 0x27C1 matches both.
         */
        public static final int TOPT_SYSDEV = 0x27BF;
        /**
         * 将设备图菜单动作通知给展开机架的事件
         */
        public static final int SET_MENU_CLICK = 0x27C0;
        /**
         * 判断设备图窗口弹出来了没有，后面如果弹出来，就把相关设备的信息传过去
         */
        public static final int IS_RACK_WINDOW_ACTIVED = 0x27C1;
        /**
         * 获取窗口listTableIds
         */
        public static final int GET_DEV_LIST_TABLE = 0x27C1;
        /**
         * 提供给客户的信息(菜单及菜单动作,刷新)
         */
        public static final int GET_DEV_INFO_LIST = 0x27C2;
        
        /**单板状态改变刷新**/
        public static final int UPDATE_DEVICEPANEL_PORTSTATUS = 0x27C4;
    }
    
	/**
	 * The values come in two sets that reuse the numbers: SHAKE_HAND_SHK and
	 * SHAKE_HAND_REG_SUCCESS are both 0x01, and SHAKE_HAND_REG and SHAKE_HAND_REG_LOSS are both
	 * 0x00. A value is only meaningful together with the set it was read for.
	 */
	public static class SlipConst {

		/**
		 * No unit is given in this code; check the caller before changing the number.
		 */
		public final static int SHAKE_HAND_TIME = 15000;
		public final static int SHAKE_HAND_REG = 0x00;

		//握手过程中未完成注册流程
		public final static int SHAKE_HAND_SHK = 0x01;
		// 注册连接已经终止
		public final static int SHAKE_HAND_UNREG = 0x02;
		// 注册成功
		public final static int SHAKE_HAND_REG_SUCCESS = 0x01;
		// 注册掉线
		public final static int SHAKE_HAND_REG_LOSS = 0x00;

	}

	/**
	 * 拓扑通知的资源类型
	 */
	public static class SlipResNotifyType {
		/**
		 * The three change kinds are 0, 1 and 2, so a value outside 0 to 2 matches none of them.
		 */
		public final static int DELETE = 0;
		public final static int MODIFY = 1;
		public final static int ADD = 2;
	}
	/**
	 * 常用常量
	 */
	public static class PropConst {

		/**
		 * Fixed values for the handshake's desk, process handle and process id fields, with the
		 * handle set to -1 while the two ids are 0.
		 */
		public final static int SHAKE_HAND_DESKID = 0x00;
		public final static int SHAKE_HAND_PROCHANDLE = -1;
		public final static int SHAKE_HAND_PROCID = 0x00;
	}
	
	/**
	 * 资源路径
	 *
	 */
	public static class ResEntry
	{

		/**
		 * CONF_CONNALLOCATE and CONF_IPMS repeat the CONF_DIRECTORY text instead of building on
		 * it, so changing CONF_DIRECTORY does not move them.
		 */
		public final static String CONF_DIRECTORY = "conf/bms/bmscommon/frame";
		public final static String CONF_CONNALLOCATE = "conf/bms/bmscommon/frame/connallocate";
		public final static String CONF_IPMS = "conf/bms/bmscommon/frame/ipms/serviceid";

		public final static String COMMON_RESOURCE = "frame/framework/framecommon";
        public final static String COMMON_DEVICEMGR = "bms/bmscommon/device/deviceMgr";
		public final static String PIC_DEVICEMANAGE = "devicemanage/";
		/**
		 * Holds the same text as PIC_DIR below.
		 */
		public final static String IC_DIRECTORY = "bms/bmscommon/image/";
		
		/***********************真实机框图片路径********************************************/
		
		public final static String PIC_FRAME_NUT = PIC_DEVICEMANAGE + "frame_nut.gif";
		/**
		 * Each picture path is PIC_DEVICEMANAGE plus a file name, e.g. "devicemanage/" +
		 * "onu_60a.gif" gives "devicemanage/onu_60a.gif". This is relative, so the reader must add
		 * the image directory.
		 */
		public final static String PIC_FRAME_ONU = PIC_DEVICEMANAGE + "onu_60a.gif";
		public final static String PIC_FRAME_ONU_COMPOSE = PIC_DEVICEMANAGE + "onu_60a_compose.gif";
		public final static String PIC_FRAME_EPON_MDU = PIC_DEVICEMANAGE + "mdu.png";
		public final static String PIC_FRAME_MDU_5626E = PIC_DEVICEMANAGE + "5626e_mdu.png";
		public final static String PIC_FRAME_GPON_MDU  = PIC_DEVICEMANAGE + "gpon_mdu.png";
		
		public final static String PIC_FRAME_ONU_THREESLOT = PIC_DEVICEMANAGE + "onu_60a_3slot.gif";
		public final static String PIC_FRAME_ONU_THREESLOT_COMPOSE = PIC_DEVICEMANAGE + "onu_60a_3slot_compose.gif";
		
		public final static String PIC_FRAME_MA5651 = PIC_DEVICEMANAGE + "ma5651.gif";
		public final static String PIC_FRAME_MA5651G = PIC_DEVICEMANAGE + "ma5651g.gif";
		public final static String PIC_FRAME_MA5652G = PIC_DEVICEMANAGE + "ma5652g.gif";
		//6次方彩屏onu
		public final static String PIC_FRAME_ONU_HUBO_RSUG = PIC_DEVICEMANAGE + "onu_60b.gif";
		public final static String PIC_FRAME_ONU_HUBO_RSUG_COMPOSE = PIC_DEVICEMANAGE + "onu_60b_compose.gif";
		
		public final static String PIC_FRAME_ONU_HABO = PIC_DEVICEMANAGE + "onu_habo.gif";
		public final static String PIC_FRAME_ONU_HABO_COMPOSE = PIC_DEVICEMANAGE + "onu_habo_compose.gif";
		
		public final static String PIC_FRAME_5105 = PIC_DEVICEMANAGE + "frame5105.gif";
		public final static String PIC_FRAME_5105_Compose = PIC_DEVICEMANAGE + "framema5105_compose.gif";
		public final static String PIC_FRAME_rack_onu60 = PIC_DEVICEMANAGE + "rack_onu60.gif";
		
		public final static String PIC_Shelf_5303 = PIC_DEVICEMANAGE + "Ma5303_Shelf.gif";  
		public final static String PIC_Shelf_5103V2 = PIC_DEVICEMANAGE + "Ma5103_Shelf.gif";
		public final static String PIC_Shelf_5106 = PIC_DEVICEMANAGE + "Ma5106_Shelf.gif";
		public final static String PIC_FRAME_5605 = PIC_DEVICEMANAGE + "frame5605.gif";
		public final static String PIC_FRAME_5615 = PIC_DEVICEMANAGE + "frame5615.gif";
		
		public final static String PIC_FRAME_5605_Compose = PIC_DEVICEMANAGE + "framema5605_compose.gif";
		public final static String PIC_FRAME_5615_Compose = PIC_DEVICEMANAGE + "framema5615_compose.gif";
		
		/**
		 * Unlike the other picture paths, the two connection icons already include the
		 * "bms/bmscommon/image/" prefix, giving "bms/bmscommon/image/devicemanage/connOk.gif".
		 * Adding the image directory again would double it.
		 */
		public final static String PIC_CONNECTION_OK = "bms/bmscommon/image/" + PIC_DEVICEMANAGE + "connOk.gif";
		public final static String PIC_CONNECTION_ERROR = "bms/bmscommon/image/" +  PIC_DEVICEMANAGE + "connError.gif";
		
		public final static String PIC_FRAME_HUBT = PIC_DEVICEMANAGE + "hubt.gif";
		public final static String PIC_FRAME_BROADHUBT = PIC_DEVICEMANAGE + "broad_hubt.gif";
		
		
		/*************************虚拟机框图片路径******************************************/
		
		public final static String PIC_DIR = "bms/bmscommon/image/";
		// 迷你虚拟机框背景色 
		public final static String PIC_FRAME_MINI_BACKGROUND = PIC_DEVICEMANAGE + "frameMiniBackground.gif";
		// 迷你虚拟机框自定义机框默认背景色  
		public final static String PIC_FRAME_MINI_SELF_DEFAULT = PIC_DEVICEMANAGE + "frameMiniSelfDefault.gif";
		// 迷你虚拟机框自定义机框选中背景色
	    public final static String PIC_FRAME_MINI_SELF_SELECTED = PIC_DEVICEMANAGE + "frameMiniSelfSelected.gif";
		// 迷你虚拟机框其它机框默认背景色 
		public final static String PIC_FRAME_MINI_OTHER_DEFAULT = PIC_DEVICEMANAGE + "frameMiniOtherDefault.gif";
		// 迷你虚拟机框其它机框选中背景色 
		public final static String PIC_FRAME_MINI_OTHER_SELECTED = PIC_DEVICEMANAGE + "frameMiniOtherSelected.gif";
		// 迷你虚拟机框组合机框默认背景色 
		public final static String PIC_FRAME_MINI_COMPOSITE_DEFAULT = PIC_DEVICEMANAGE + "frameMiniCompositeDefault.gif";
		// 迷你虚拟机框组合机框选中背景色 
		public final static String PIC_FRAME_MINI_COMPOSITE_SELECTED = PIC_DEVICEMANAGE + "frameMiniCompositeSelected.gif";
		// 迷你虚拟机架背景色（默认）
		public final static String PIC_RACK_MINI_DEFAULT = PIC_DEVICEMANAGE + "rackMiniDefault.gif";
		// 迷你虚拟机架背景色（选中）
		public final static String PIC_RACK_MINI_SELECTED = PIC_DEVICEMANAGE + "rackMiniSelected.gif";
		// 迷你虚拟机框代表非管理面机框背景图片（浅灰）
		public final static String PIC_RACK_UNMANAGEMENT = PIC_DEVICEMANAGE + "frameMini_UnmanageDefault.gif";
		// 选中的迷你虚拟机框代表非管理面机框背景图片（深灰）
		public final static String PIC_RACK_UNMANAGEMENT_SELECTED = PIC_DEVICEMANAGE + "frameMini_UnmanageSelected.gif";
		// 迷你机架机框分隔线资源图片
		public final static String PIC_RACK_MINI_SEPARATOR = PIC_DEVICEMANAGE + "rackMiniSeparator.gif";
		
		// 机架资源定制
		public final static String RACK_RESOURCE = "bms/bmscommon/resource/rack_resource";
        
        /**
         * A full path to a .properties file, whereas RACK_RESOURCE above gives no file extension.
         */
        public final static String COMMON_HELP = "conf/bms/bmscommon/commonne/help/helpid.properties";
        
        //保存部署单的路径
        public final static String DEPLOYMENT_SHEETDIR = "sheetform/";
	}
	
	/**
	 * Each comment on the submap types gives the decimal value of the hex literal; check new hex
	 * values against them so the two stay in step.
	 */
	public static class SubmapType {
		//普通SubMap
		public final static int SUBMAP = 1;
		//容器
		public final static int CONTAINER = 3;
		public final static int HGMP = 11000;
		public static final int OLTSUBMAP = 0x2775; // 10101
        public static final int GPONODNSUBMAP = 0x2776; // 10102
        public static final int EPONODNSUBMAP = 0x2777; // 10103
        public static final int DMSOLTSUBMAP = 0x2ee1; // 12001
	
	}
	
	/**
	 * NODE to VIEW are 1 to 4, and OBJECT is 0 even though it is declared last.
	 */
	public static class TopoElementInfo{
		
		public static final int TOPO_ELEMENT_TYPE_NODE = 1;
		
		public static final int TOPO_ELEMENT_TYPE_SUBMAP = 2;
		
		public static final int TOPO_ELEMENT_TYPE_LINK = 3;
		
		public static final int TOPO_ELEMENT_TYPE_VIEW = 4;
		
		public static final int TOPO_ELEMENT_TYPE_OBJECT = 0;
	}
	
	public static class SubType{		
	    /**
	     * A negative sub-type lies outside the positive type numbers used elsewhere in this class.
	     */
	    public final static int NOMANAGEAUTHORITYOBJECT =-999;
	}
	public static class SubTypeDesc{
		/**
		 * The value is the same text as the constant's name, so it reads the same in logs and in
		 * map keys.
		 */
		public final static String UNMANAGEMENT_FRAME ="UNMANAGEMENT_FRAME";
	}
	
	
	/**
	 * 进程状态 
	 *
	 */
	public static class ProcessStatus{
		/**
		 * Only two process states are defined, 1 and 2.
		 */
		public final static int RESTARTED = 1;
		public final static int INTERRUPTTED = 2;
	}
	
	public static class LocalLanguage{
		/**
		 * Lower-case two-letter ISO 639-1 codes, the form Locale.getLanguage() returns for Chinese
		 * and English.
		 */
		public final static String LOCALE_ZH ="zh";
		public final static String LOCALE_EN ="en";
	}
	
	/**
	 * 网管管理操作类型
	 *
	 */
	public static class MenuClick{
		/**
		 * Tells which view a management menu click came from: topology 1, device table 2, frame
		 * table 3.
		 */
		public final static int TOPO_MENU_CLICK = 1;
		public final static int DEVICE_TABLE_MENU_CLICK = 2;
		public final static int FRAME_TABLE_MENU_CLICK = 3;
	}
	/**
	 * FDN已配置后需要在菜单设置权限使用的Key值
	 *
	 */
	public static class MenuAuthorizationKey{
		/**
		 * DEV_TYPE has the same text as ResItem.DEVTYPE, "devType", so a map filled under one name
		 * can be read with the other.
		 */
		public final static String DEV_TYPE = "devType";
		public final static String DEV_VERSION = "devVersion";
		public final static String DEV_ID = "devID";
	}
	
	/**
	 * 机框图片需要相关的资源字段
	 *
	 */
	public static class ResItem
	{
	    /**
	     * Each key is a plain String, so lookups are case-sensitive: "deviceID" and "deviceId" are
	     * different keys.
	     */
	    public static final String DEVTYPE = "devType";
	    
	    public static final  String DEVICEID = "deviceID";
	    
	    public static final  String MAINTYPE = "mainType";
	    
	    public static final  String SUBTYPE = "subType";
	    
	    public static final  String SUBSLOTTYPE = "subSlotType";

	    public static final  String SLOTMAPTYPE = "slotmaptype";
	    
	    public static final  String RESID = "resID";

	    public static final  String PROFILEID = "profileID";
	    
	    public static final  String PROFILENAME = "profileName";
	    
	    public static final  String ISREMOTERES = "isRemoteRes";
	    
	    public static final  String REMOTEDEVICEID = "remoteDeviceID";
	    
	    public static final  String REMOTEDEVTYPE = "remoteDevType";
	    
	    public static final  String FONTMETRICS = "fontMetrics";
	}
	
	
	
	//远程机框
	public static class VirtualFrame{
	    /**
	     * The 32 and 64 variants differ by 1, and the GPON pair does the same at an offset of 8.
	     */
	    public final static int REMOTE_FRAME_32 = 0x70000000;
	    public final static int REMOTE_FRAME_64=0x70000001;
	    
	    public static final int GPON_REMOTE_FRAME_32 = 0x70000008;
        public static final int GPON_REMOTE_FRAME_64 = 0x70000009;
	    
	}
	//资源从大到小的级别
	  public static class ResPosition {
	        /**
	         * Levels run from 0 for the device to 5 for an ONT, so a smaller number is a larger
	         * resource. MainType starts at 1 for DEVICE and has SHELF, so the two scales cannot be
	         * swapped: FRAME is 1 here but 3 there.
	         */
	        public static final int DEVICE = 0;
	        public static final int FRAME = 1;
	        public static final int SLOT = 2;
	        public static final int SUBSLOT = 3;
	        public static final int PORT = 4;
	        public static final int ONT = 5;
	       //虚拟子槽位的值
	        public static final int VIRTUAL_SUBSLOT_VALUE = 0xFFFF;
	        
	  }
	  
	  public static class ResourceAlias{
		  /**
		   * These are shared BigInteger objects; compare with equals or compareTo, because a
		   * BigInteger built elsewhere with value 1 need not be the same instance.
		   */
		  public static final BigInteger ALIAS_AUTO_MAKE = BigInteger.ONE;
		  public static final BigInteger ALIAS_MANUAL_INPUT = BigInteger.ZERO;
		  
		  /**
		   * Accepts any number, including zero, of: word characters, '@', '/', '.', '-', '(', ':',
		   * ')', or any char from U+0100 to U+FFFF. With String.matches the whole text must fit,
		   * so "OLT-1/0(a)" passes and "a b" fails because of the space. Java's \w covers only
		   * ASCII letters, digits and '_', so Latin-1 letters such as 'é' (U+00E9) fail. The
		   * trailing * also lets an empty string pass.
		   */
		  public final static String LEGAL_CHARACTER = "((\\w)|@|/|([\\.])|[-]|([\\(])|([\\:])|([\\)])|([\\u0100-\\uFFFF]))*";
	  }
}
