/*
 * Holds int codes for service types, attribute IDs and access levels, grouped in nested classes
 * with no methods and no state. The nested classes are inner classes, but their fields are static
 * final compile-time constants, so they are read through the qualified name without any instance,
 * for example GenCfgConstants.AttrID.J1.ATTR_TTP_STJ1. In AccessProperty, read-write is 0x00,
 * read-only is 0x01 and invalid is 0x02, so an int that was never set already reads as read-write.
 */
package com.huawei.trans.devadp.common;

/**
 * 通用配置相关常量定义。
 * 
 */
public class GenCfgConstants
{

    /** 业务类型 */
    public class Fbtype
    {
        /** VC4 */
        public static final int FB_VC4 = 4;

        /** VC0 */
        public static final int FB_VC0 = 1;

        /**
         * 逻辑通道vc3
         */
        public static final int FB_VC3 = 91;

        /**
         * 逻辑通道vc12
         */
        public static final int FB_VC12 = 92;
    }
    
    /**
     * Attribute IDs are grouped by trace byte. Every ID in J0, J1 and J2 lies between 0x0309 and
     * 0x0324, and no two share a value, so a single switch can cover all three groups without
     * clashing labels.
     */
    public class AttrID {
    	/**
    	 * The IDs here are not contiguous. Send and expected-receive text are 0x0309 and 0x030A,
    	 * received text is 0x0313, and the byte modes are 0x0318, 0x0319 and 0x031B.
    	 */
    	public class J0 {
    		/**
    	     * 期望的发送J0报文
    	     */
    		public static final int ATTR_TTP_STJ0 = 0X0309;
    		/**
    	     * 期望的接收的源J0
    	     */
    		public static final int ATTR_TTP_SRJ0 = 0X030A;
    		
    		/**
    	     * 发送J0 字节模式
    	     */
    		public static final int ATTR_TTP_STJ0BYTEMODE = 0X0318;
    		/**
    	     * 实收J0 字节模式
    	     */
    		public static final int ATTR_TTP_RJ0BYTEMODE = 0X0319;
    		/**
    	     * 期望接收J0 字节模式
    	     */
    		public static final int ATTR_TTP_SRJ0BYTEMODE = 0X031B;
    		/**
    	     * 实收的信宿J0
    	     */
    		public static final int ATTR_TTP_RJ0 = 0x0313;
    	}
    	
    	/**
    	 * Besides the J1 trace IDs, this group also holds the three C2 IDs: 0x030D, 0x030E and
    	 * 0x0316.
    	 */
    	public class J1 {
    		/**
    	     * 期望的发送VC-3/4的J1报文
    	     */
    		public static final int ATTR_TTP_STJ1 = 0X030B;
    		/**
    	     * 期望的接收的源VC-3/4的J1
    	     */
    		public static final int ATTR_TTP_SRJ1 = 0X030C;
    		/**
    	     * 实收的信宿VC-3/4的J1
    	     */
    		public static final int ATTR_TTP_RJ1 = 0X0314;
    		
    		/**
    	     * 发送J1字节模式
    	     */
    		public static final int ATTR_TTP_STJ1BYTEMODE = 0X031F;
    		/**
    	     * 期望接收J1字节模式
    	     */
    		public static final int ATTR_TTP_SRJ1BYTEMODE = 0X0320;
    		/**
    	     * 实收J1字节模式
    	     */
    		public static final int ATTR_TTP_RJ1BYTEMODE = 0X0321;
    		
    		/**
    	     * 发送VC-3/4路径指示信号C2
    	     */
    		public static final int ATTR_TTP_STC2 = 0X030D;
    		/**
    	     * 期望的接收VC-3/4 C2
    	     */
    		public static final int ATTR_TTP_SRC2 = 0X030E;
    		/**
    	     * 实收的VC-3/4路径信号C2
    	     */
    		public static final int ATTR_TTP_RC2 = 0X0316; 		
    	}
    	
    	/**
    	 * These are the VC-12 counterparts of the J1 trace IDs; unlike J1, this group has no
    	 * C2-style IDs.
    	 */
    	public class J2 {
    		/**
    	     * 期望的发送VC-12的J2
    	     */
    		public static final int ATTR_TTP_STJ2 = 0X030F;
    		/**
    	     * 期望的接收的源VC-12的J2
    	     */
    		public static final int ATTR_TTP_SRJ2 = 0X0310;
    		
    		/**
    		 * 发送J2字节模式
    		 */
    		public static final int ATTR_TTP_STJ2BYTEMODE = 0X0322;
    		
    		/**
    		 * 期望接收J2字节模式
    		 */
    		public static final int ATTR_TTP_SRJ2BYTEMODE = 0X0323;
    		
    		/**
    		 * 实收J2字节模式
    		 */
    		public static final int ATTR_TTP_RJ2BYTEMODE = 0X0324;
    		
    		/**
    	     * 实收的VC-12的J2
    	     */
    		public static final int ATTR_TTP_RJ2 = 0X0315;

    	}

    }
    
    /**
     * 当前层次上属性的定义
     * 
     */
    public class AccessProperty
    {
        /**
         * access_readonly
         */
        public static final int ACCESS_READONLY = 0x01;
        
        /**
         * access_readwrite
         */
        public static final int ACCESS_READWRITE = 0X00; 
        
        /**
         * access_invalid
         */
        public static final int ACCESS_INVALID = 0X02;
    }

}
