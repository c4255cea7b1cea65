/*
 * Holds the integer codes shared by the performance model. These are function codes for data
 * requests, object filters, event IDs built on TE_PFM_INDEX_BASE, and nested groups for period,
 * register, main and sub type, threshold, extension and query codes. TEPfmBsEvent compares its
 * fields against these values, and its isCounter switch uses the main-type codes as case labels,
 * so they must stay compile-time constants with distinct values.
 */
package com.huawei.nglct.nelist.model.performance;

public class TEPfmConstants 
{
	public static final int PFM_TYPE_ALL = 0; 
	
	/**
	 * Function codes come in pairs for PERFDATA, UAT and THRCRS/TCS: a 0x105x value for the plain
	 * request and a 0x100x value for the DWDM one, for example 0x1052 and 0x1002 for UAT.
	 */
	public static final int TE_FUNC_GET_PERFDATA  = 0x1050;
	public static final int TE_FUNC_DWDM_GET_PERFDATA  = 0x1001;
	

	public static final int TE_FUNC_GET_UAT  = 0x1052;
	public static final int TE_FUNC_DWDM_GET_UAT  = 0x1002;

	
	public static final int TE_FUNC_GET_THRCRS  = 0x1053;
	public static final int TE_FUNC_DWDM_GET_TCS  = 0x1003;
	
	
	
	/**
	 * Filter codes are grouped by tens: 0 to 4 for general kinds, 10 to 14 for STM, 20 to 25 for
	 * STS, and 30 to 32 for OTSOMS, OCH and OSC, with -1 as invalid.
	 */
	public static final int PFM_OBJ_FILTER_ALL  	= 0;
	public static final int PFM_OBJ_FILTER_PDH  	= 1;
	public static final int PFM_OBJ_FILTER_DATA 	= 2;
	public static final int PFM_OBJ_FILTER_ENV  	= 3;
	public static final int PFM_OBJ_FILTER_OAMP 	= 4;
	public static final int PFM_OBJ_FILTER_STM_ALL 	= 10;
	public static final int PFM_OBJ_FILTER_STM_1 	= 11;
	public static final int PFM_OBJ_FILTER_STM_4 	= 12;
	public static final int PFM_OBJ_FILTER_STM_16 	= 13;
	public static final int PFM_OBJ_FILTER_STM_64P 	= 14;
	
	public static final int PFM_OBJ_FILTER_STS_ALL 	= 20;
	public static final int PFM_OBJ_FILTER_STS_1 	= 21;
	public static final int PFM_OBJ_FILTER_STS_3 	= 22;
	public static final int PFM_OBJ_FILTER_STS_12 	= 23;
	public static final int PFM_OBJ_FILTER_STS_48 	= 24;
	public static final int PFM_OBJ_FILTER_STS_192P	= 25;
	
	public static final int PFM_OBJ_FILTER_OTSOMS	= 30;
	public static final int PFM_OBJ_FILTER_OCH		= 31;
	public static final int PFM_OBJ_FILTER_OSC		= 32;
	
	public static final int PFM_OBJ_FILTER_INVALID	= -1;
	
	public static class TEPfmPeriodType
	{
		public static final int PERIOD_NONE	 = 0;
		
		public static final int PERIOD_15M	 = 1;
		
		public static final int PERIOD_24H	 = 2;
	}
	
	public static class TEPfmBsTimeType
	{
		public static final int PFM_TMT_NOT 			= 0;
		
		public static final int PFM_TMT_START 		= 1;
		
		public static final int PFM_TMT_START_END 	= 2;
		
	}
	
	
	
	public static class TEPfmBsRegType
	{
		public static final int PFM_RGT_CUR15M = 1;
		public static final int PFM_RGT_CUR24H	= 2;
		public static final int PFM_RGT_HIS15M = 3;
		public static final int PFM_RGT_HIS24H = 4;	
		public static final int PFM_RGT_UAT = 5;
		public static final int PFM_RGT_CSES = 6;
	}
	
	/**
	 * The event IDs below are offsets from 16384, running from 16385 for TEPEID_RSBBER to 16399
	 * for TEPEID_OSCSESR; TEPfmBsEvent.isCounter treats that whole range as non-counters.
	 */
	public static final int TE_PFM_INDEX_BASE = 16384;		 
	
	public static final int TEPEID_RSBBER	= TE_PFM_INDEX_BASE + 1;
	public static final int TEPEID_RSESR	= TE_PFM_INDEX_BASE + 2;
	public static final int TEPEID_RSSESR	= TE_PFM_INDEX_BASE + 3;
	public static final int TEPEID_MSBBER	= TE_PFM_INDEX_BASE + 4;
	public static final int TEPEID_MSESR	= TE_PFM_INDEX_BASE + 5;
	public static final int TEPEID_MSSESR	= TE_PFM_INDEX_BASE + 6;
	public static final int TEPEID_HPBBER	= TE_PFM_INDEX_BASE + 7;
	public static final int TEPEID_HPESR	= TE_PFM_INDEX_BASE + 8;
	public static final int TEPEID_HPSESR	= TE_PFM_INDEX_BASE + 9;
	public static final int TEPEID_LPBBER	= TE_PFM_INDEX_BASE + 10;
	public static final int TEPEID_LPESR	= TE_PFM_INDEX_BASE + 11;
	public static final int TEPEID_LPSESR	= TE_PFM_INDEX_BASE + 12;
	public static final int TEPEID_OSCBBER	= TE_PFM_INDEX_BASE + 13;
	public static final int TEPEID_OSCESR	= TE_PFM_INDEX_BASE + 14;
	public static final int TEPEID_OSCSESR	= TE_PFM_INDEX_BASE + 15;
	
	/**
	 * Main-type values are not contiguous: 22, 25 to 33 and 35 have no name here, and PFM_MNT_IF
	 * (23) and PFM_MNT_DDN (24) are declared after the larger FEC and TCM values.
	 */
	public static class TEPfmBsMainType
	{
		public static final int PFM_MNT_ALL 		=  0;
		public static final int PFM_MNT_EC_RS 		=  1;
		public static final int PFM_MNT_EC_MS	 	=  2;
		public static final int PFM_MNT_EC_HVC	 	=  3;
		public static final int PFM_MNT_EC_LVC	 	=  4;
		public static final int PFM_MNT_EC_OTH	 	=  5;
		
		public static final int PFM_MNT_PT_AU	 	=  6;
		public static final int PFM_MNT_PT_TU	 	=  7;
		
		public static final int PFM_MNT_FM_RS 		=  8;
		
		public static final int PFM_MNT_CNT_OTH 	=  9;
		
		public static final int PFM_MNT_OP_RCV 		=  10;
		public static final int PFM_MNT_OP_SND 		=  11;
		public static final int PFM_MNT_TP	 		=  12;
		public static final int PFM_MNT_TLB			=  13;
		public static final int PFM_MNT_CCV			=  14;
		public static final int PFM_MNT_PHY_OTH  	=  15;
		
		public static final int PFM_MNT_WAVE_LENGTH	=  16;
		public static final int PFM_MNT_WAVE_OFFSET	=  17;
		public static final int PFM_MNT_OSNR		=  18;
							
		/**
		 * These three take 19 to 21, after PFM_MNT_OSNR (18), and isCounter counts all of them as
		 * counters.
		 */
		public static final int PFM_MNT_EC_OSC  			= 19;
		public static final int PFM_MNT_EC_OTU  			= 20;
		public static final int PFM_MNT_EC_ODU  			= 21;
        
		public static final int PFM_MNT_FEC          		=  34;
		public static final int PFM_MNT_TCM          		=  36;
		
		public static final int PFM_MNT_DDN          		=  24;
		public static final int PFM_MNT_IF            		=  23;
	}
	
	
	public static class TEPfmBsSubType 
	{		
		public static final int PFM_SBT_ALL 		=  0;
		public static final int PFM_SBT_SELF_RX  	=      1;
		public static final int PFM_SBT_OPPO_RX  	=  2;
		public static final int PFM_SBT_SELF_TX  	=  3;
		public static final int PFM_SBT_OPPO_TX  	=  4;
		public static final int PFM_SBT_BIDIR    	=  5;
		
        /**
         * 100 lies well above the other sub-type values, which run from 0 to 5.
         */
        public static final int PFM_SBT_NULL    = 100;
	}

	
	
	public static class TEPfmBsMonObjType 
	{		
		public static final int PFM_MOT_ALL 		= 0;
		public static final int PFM_MOT_15MM   		= 1;
		public static final int PFM_MOT_24HM   		= 2;
		public static final int PFM_MOT_15MR   		= 3;
		public static final int PFM_MOT_24HR   		= 4;
	}
	
	
	public static class TEPfmBsThrType
	{
		public static final int PFM_THT_NONE 		= 0;
		public static final int PFM_THT_SINGLE		= 1;
		public static final int PFM_THT_DOUBLE		= 2;
		/**
		 * Threshold value 3 here and PFM_EXT_CSES (5) in TEPfmBsExType are separate codes; isCSES
		 * tests the extension value, not this one.
		 */
		public static final int PFM_THT_CSES 		= 3;
	}
	

	public static class TEPfmBsThrParaType
	{
		public static final int PFM_TPT_ALL  	= 0;
		public static final int PFM_TPT_15ML  	= 1;
		public static final int PFM_TPT_15MH  	= 2;
		public static final int PFM_TPT_24H  	= 3;
		public static final int PFM_TPT_CSES 	= 4;
		
		public static final int PFM_TPT_15M  	= 5;
	}
	
	

	public static class TEPfmBsFstType
	{
		public static final int PFM_FST_CURRENT	  = 1;
		public static final int PFM_FST_INPOWER 	  = 2;
	    public static final int PFM_FST_OUTPOWER 	  = 3;
		
	}

	public static class TEPfmBsExType 
	{	
		public static final int PFM_EXT_ALL  	= 0;
		public static final int PFM_EXT_ZERO  	= 1;
		public static final int PFM_EXT_CUR  	= 2;
		public static final int PFM_EXT_MAX  	= 3;
		public static final int PFM_EXT_MIN  	= 4;
		/**
		 * TEPfmBsEvent.isCSES compares m_usExType with this value, 5.
		 */
		public static final int PFM_EXT_CSES 	= 5;
		public static final int PFM_EXT_UAT  	= 6;
		public static final int PFM_HISDATA_SAVE= 7;
		/**
		 * Like PFM_SBT_NULL, 100 stays apart from the regular values 0 to 7.
		 */
		public static final int PFM_EXT_NULL 	= 100;
	}
	

	
	
	/**
	 * Repeats the values 1 to 6 of TEPfmBsRegType under other names, so a value from either group
	 * compares equal to its counterpart.
	 */
	public static class TEPfmRegType {
		public static final int PER_REGTYPE_CUR15M = 1;
		public static final int PER_REGTYPE_CUR24H = 2;
		public static final int PER_REGTYPE_HIS15M = 3;
		public static final int PER_REGTYPE_HIS24H = 4;
		public static final int PER_REGTYPE_UAT    = 5;
		public static final int PER_REGTYPE_CSES = 6;
	    
	}
	
	/**
	 * The query codes below are declared inside this class, so they are reached as
	 * TEPfmBsQryEndType.PFM_QRY_*.
	 */
	public static class TEPfmBsQryEndType
	{
		public static final int PFM_QET_NONE 		= 0;
		public static final int PFM_QET_NOT_END 	= 1;
		public static final int PFM_QET_END		 	= 2;
		public static final int PFM_QET_ALL  		= 3;

	/**
	 * Query codes are 0 for all, then SDH at odd and WDM at even values for CUR (1, 2), HIS (3,
	 * 4), UAT (5, 6) and TCS (7, 8).
	 */
	public static final int PFM_QRY_ALL         	= 0;
	
	public static final int PFM_QRY_CUR_SDH     	= 1;
	
	public static final int PFM_QRY_CUR_WDM     	= 2;
	
	public static final int PFM_QRY_HIS_SDH     	= 3;
	
	public static final int PFM_QRY_HIS_WDM     	= 4;
	
	public static final int PFM_QRY_UAT_SDH     	= 5;
	
	public static final int PFM_QRY_UAT_WDM     	= 6;
	
	public static final int PFM_QRY_TCS_SDH     	= 7;
	
	public static final int PFM_QRY_TCS_WDM     	= 8;
	}
	
}
