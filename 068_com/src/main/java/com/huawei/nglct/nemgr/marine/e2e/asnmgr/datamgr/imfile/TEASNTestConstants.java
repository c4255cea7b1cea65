/*
 * Holds path, prefix and format constants for storing test records. The two configuration-based
 * paths are resolved through TERWCfgFile when the class is first initialized.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.datamgr.imfile;

import com.huawei.nglct.util.xml.TERWCfgFile;

import java.io.File;

final class TEASNTestConstants {
    
    
    
    public static final String NE_TESTRECORD_STORAGE_PATH = "/cfs1/bdm";
    
	/** 测试文件中的存储路径 */
	public static String TESTRECORD_STORAGE_PATH = null;
	
	/** 配置文件路径 */
	public static String CONFIGFILE_PATH = null;
    
    
	/** 测试文件名 */
	public static final String TESTRECORD_FILENAME = "file.xml";
	
	/** slm log 前缀  */
	public static final String SLMLOG_PREFIX = "ASN ---- ";
	/** 时间同步参照  */
	public static final long TIMESECOND1990 = 633801600;
	public static final int RAIDX = 16;
	
	public static final String FORMAT_DEFAULT = "yyyy-MM-dd HH:mm:ss";
	/**
	 * Long.parseLong makes this a value computed during class initialization, not a compile-time
	 * constant.
	 */
	public static final long TWENTY_YEARS = Long.parseLong("259E9D80", RAIDX);
	
	public static final int BASE_YEAR1 = 1990;
	
	public static final String BASELINE_FILE_STR = "baseline";
	
	static {
		TESTRECORD_STORAGE_PATH = TERWCfgFile.getBundleRWCfgFilePath(TEASNTestConstants.class, "imtmp");
		
		CONFIGFILE_PATH = TERWCfgFile.getBundleRWCfgFilePath(TEASNTestConstants.class, "conf" + File.separator + "im");
		
		TESTRECORD_ABSTRACT_FILEPATH = CONFIGFILE_PATH + File.separator + "linefile"+ File.separator;
	}
	
	/** 记录摘要目录   */
	public static String TESTRECORD_ABSTRACT_FILEPATH = CONFIGFILE_PATH
			+ File.separator + "linefile"
			+ File.separator;	
		
	
}
