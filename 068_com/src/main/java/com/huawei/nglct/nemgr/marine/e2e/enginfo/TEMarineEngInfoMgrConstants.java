package com.huawei.nglct.nemgr.marine.e2e.enginfo;

import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * Engineer information constant definition class
 *
 */
public class TEMarineEngInfoMgrConstants {

	/**
	 * Holds only constants and is never instantiated.
	 */
	private TEMarineEngInfoMgrConstants(){}
	
	/*
	 * Resource file object
	 */
	public static final TEResourceUtil RESOURCEUTIL =
			TEGetFilePath.getResource(0, new StringBuffer(50).append("marine").append(File.separator)
					.append(TEPathManager.RESOURCE_PROFILE_PATH).append("enginfo").append(File.separator)
					.append("enginfo_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini"));
	//The minimum value of ID of an engineer information object
	public static final int ENGINFO_INID_MIN = 1;
	//The maximum value of ID of an engineer information object
	public static final int ENGINFO_INID_MAX = 2147483647;
	//The identifier of the query all engineer information operation
	public static final int QUERY_ALL_FLAG = -1;
	//Log description of querying engineer information
	public static final String RESOURCEKEY_GET = "queryenginfo";
	//Log description of engineer information import
	public static final String RESOURCEKEY_IMPORT = "importenginfo";
	//Log description of deleting engineer information
	public static final String RESOURCEKEY_DEL = "deleteenginfo";
	//Log field
	public static final String RESOURCEKEY_FILENAME = "filename";
	public static final String RESOURCEKEY_SOURCE = "source";
	public static final String RESOURCEKEY_SINK = "sink";
	public static final String RESOURCEKEY_IMPORTUSER = "importuser";
	public static final String RESOURCEKEY_IMPORTTIME = "importtime";
}
