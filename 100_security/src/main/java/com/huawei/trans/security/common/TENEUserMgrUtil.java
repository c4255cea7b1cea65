package com.huawei.trans.security.common;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * common util for user manager task.
 */
public class TENEUserMgrUtil {
	private static Logger logger = LoggerFactory.getLogger(TENEUserMgrUtil.class);

	public static final int USER_LEVEL_DEFAULT  = 0;
	public static final int USER_LEVEL_RETRIEVE = 16;
	public static final int USER_LEVEL_SETUP    = 32;
	public static final int USER_LEVEL_SYSTEM   = 48;

	public static final int ENCRYPT_MD5    = 1;
	public static final int ENCRYPT_SHA256 = 2;
	
	/**
	 * get user level from user group name.
	 * 
	 * @param userGroupName user group name
	 * @return user level
	 */
	public static int getUserLevel(String userGroupName) {
		// Null or unrecognized group names map to the highest level, SYSTEM.
		int level = USER_LEVEL_SYSTEM;
		if (null != userGroupName) {
			
			// consider security policy's group name that's like: "enc-admin"
			if (userGroupName.toLowerCase(Locale.ENGLISH).contains("enc-")) {
				// Takes only the part after the first '-', so "enc-" alone throws
				// ArrayIndexOutOfBoundsException.
				userGroupName = userGroupName.split("-")[1];
			}
			if (userGroupName.equals("every")) {
				level = USER_LEVEL_DEFAULT;
			} else if (userGroupName.equals("oper")) {
				level = USER_LEVEL_RETRIEVE;
			} else if (userGroupName.equals("maint")) {
				level = USER_LEVEL_SETUP;
			} else if (userGroupName.equals("admin")) {
				level = USER_LEVEL_SYSTEM;
			}
		}
		return level;
	}
	
	public static boolean isSecPolicy(String userGroupName) {
		if (null != userGroupName &&
		    userGroupName.toLowerCase(Locale.ENGLISH).contains("enc-")) {
			return true;
		}
		return false;
	}
	
	/**
	 * get user group name from user level.
	 * 
	 * @param level user level
	 * @return user group name
	 */
	public static String getUserGroupNameByAsnLevel(int level, boolean secPolicy) {
		String groupName = "admin";
		if (secPolicy) {
			switch (level) {
			case 0:
				groupName = "enc-every";
				break;
			case 16:
				groupName = "enc-oper";
				break;
			case 32:
				groupName = "enc-maint";
				break;
			case 48:
				groupName = "enc-admin";
				break;
			}
		} else {
			switch (level) {
			case 0:
				groupName = "every";
				break;
			case 16:
				groupName = "oper";
				break;
			case 32:
				groupName = "maint";
				break;
			case 48:
				groupName = "admin";
				break;
			}
		}
		return groupName;
	}
}
