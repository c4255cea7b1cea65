/*
 * Looks up string and icon-file values by key in a named area of a configuration file from
 * InmProfileFactory, and turns icon file names into Icon objects. Three separate single-entry
 * caches (strings, common icons, icons) each keep the last file name, area name and area object
 * under their own lock. A lookup with the same file and area reuses the cached area, a different
 * pair reloads it, and bClear empties that cache after the lookup. The join methods fill %0%, %1%,
 * ... placeholders in a string.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

import java.io.File;

import javax.swing.Icon;

public class InmResourceManager {
	
	/**
	 * Every member is static, so no instance is ever created.
	 */
	private InmResourceManager() {
	}
	
	private static String strResourceFileName = "";
	private static String strAreaName = "";
	/**
	 * 缓存的字符串资源配置区域描述对象
	 */
	private static InmAreaDescObject strAreaObject = null;
	/**
	 * Guards all three string-cache fields, so one thread's compare, load, store and clear run as
	 * one step.
	 */
	private static Object stringLock = new Object();

	/**
	 * 从"配置文件"中查询"字符串资源"中对应key的值
	 * 
	 * @param fileName
	 *            配置文件名
	 * @param areaName
	 *            作用域名
	 * @param key
	 *            字符key
	 * @param bClear
	 *            清除缓存
	 */
	public static String getString(String fileName, String areaName,
			String key, boolean bClear) {
		String sValue = null; // 保存要获取的字符串资源

		// 获取字符对象锁
		synchronized (stringLock) {
			// 如果缓存的配置文件名与字符串资源描述名不符或缓存的字符串资源描述对象为空(说明缓存已清除或未曾创建)
			// 开始...(创建新的缓存)
			if (!strResourceFileName.equals(fileName)
					|| !strAreaName.equals(areaName) || null == strAreaObject) {
				// 获取指定名称的配置文件描述对象
				InmFileDescObject fileDescObject = InmProfileFactory
						.getFileDescObject(fileName);
				// 如果文件描述对象为空
				// 开始...
				if (null == fileDescObject) {
					// When the file can't be found, the key itself comes back instead of null, and
					// the cached names are left untouched.
					return key;
				}

				// 获取指定作用域的描述对象
				strAreaObject = fileDescObject.getAreaDescObject(areaName);
				// 如果作用域描述对象为空
				// 开始...
				if (null == strAreaObject) {
					StringBuffer temp = new StringBuffer("从配置文件：");
					temp.append(fileName);
					temp.append(" 作用域对象:string_resource 失败！");
					// strAreaObject is now null, so the next call reloads even if the file and
					// area names match.
					return key;
				} // 作用域描述对象为空 结束
				// 缓存配置文件名和字符串资源描述名
				strResourceFileName = fileName;
				// The names are stored only after the area has loaded.
				strAreaName = areaName;
			} // 创建新的缓存 结束...

			// 从"字符串资源"描述中获取"字符串值"
			sValue = strAreaObject.getStringPropertyvalue(key, "value");

			// 如果标识清除缓存
			// 开始...
			if (bClear) {
				// Clearing after the lookup means this call still used the area, and only the next
				// call reloads it.
				strResourceFileName = "";
				strAreaName = "";
				strAreaObject = null;
			} // 如果标识清除缓存 结束
		}

		// A key missing from the area also falls back to the key itself.
		return (sValue == null) ? key : sValue;
	}

	/**
	 * 从"配置文件"的string_resource作用域中查询key对应的值
	 * 
	 * @param fileName
	 *            配置文件
	 * @param key
	 *            字符key
	 */
	public static String getString(String fileName, String key) {
		// Uses the default area string_resource and keeps the cache.
		return getString(fileName, "string_resource", key, false);
	}

	/**
	 * 从"配置文件"中查询"字符串资源"中对应key的值
	 * 
	 * @param fileName
	 *            配置文件名
	 * @param areaName
	 *            作用域名
	 * @param key
	 *            字符key
	 */
	public static String getString(String fileName, String areaName, String key) {
		return getString(fileName, areaName, key, false);
	}

	/**
	 * 将baseString中的"%0%"用para替换
	 */ 
	public static String join(String baseString, String para) {
		// A null base or parameter returns the base unchanged.
		if (baseString == null || para == null) {
			return baseString;
		}

		int i = baseString.indexOf("%0%");
		if (i < 0) {
			return baseString;
		} else {
			// Only the first %0% is replaced. For example, "Port %0% down" with "3" gives "Port 3
			// down", and i + 3 skips the three marker characters.
			return baseString.substring(0, i) + para
					+ baseString.substring(i + 3);
		}
	}

	
	/**
	 * 将baseString中的"%0%"用para替换
	 */ 
	public static String join(String baseString, int para) {
		return join(baseString, String.valueOf(para));
	}

	/**
	 * 将baseString中(i为整数)的"%i%"依次用para0、para1替换
	 */ 
	public static String join(String baseString, String para0, String para1) {
		// Fills %0% with para0 and %1% with para1 through the array form.
		String[] paras = new String[] { para0, para1 };
		return join(baseString, paras);
	}

	/**
	 * 将baseString中(i为整数)的"%i%"依次用para0、para1替换
	 */ 
	public static String join(String baseString, int para0, int para1) {
		String[] paras = new String[] { String.valueOf(para0),
				String.valueOf(para1) };
		return join(baseString, paras);
	}

	/**
	 * 将baseString中(i为整数)的"%i%"依次用para0、para1……等替换
	 */ 
	public static String join(String baseString, String[] paras) {
		if (baseString == null || paras == null) {
			return baseString;
		}

		String result = baseString;
		int len = paras.length;
		for (int i = 0; i < len; i++) {
			// Each pass looks for the marker of index i in the text already replaced. For example,
			// "%0% of %1%" with {"2","5"} gives "2 of 5".
			int idx = result.indexOf("%" + i + "%");
			if (idx < 0) {
				// If any marker is missing, the original baseString is returned and the
				// replacements made so far are dropped.
				return baseString;
			} else {
				result = result.substring(0, idx) + paras[i]
						+ result.substring(idx + 3);
			}
		}

		return result;
	}
	

	/**
	 * 获取公共类图标文件名称
	 */
	 static String getCommonIconFilename(
			String fileName, String key) {
		// Uses the default area icon_resource and keeps the cache.
		return getCommonIconFilename(fileName, "icon_resource", key, false);
	}

	private static String commonIconFileName = "";

	private static String commonIconAreaName = "";
	/**
	 * 缓存的公共图标配置区域描述对象
	 */
	private static InmAreaDescObject commonIconArea = null;

	/**
	 * This lock and the two fields above form the common-icon cache. It is independent of the
	 * string and icon caches.
	 */
	private static Object commonIconLock = new Object();

	/**
	 * 获取COM公共类图标文件名称
	 */
	 static String getCommonIconFilename(
			String fileName, String areaName, String key, boolean bClear) {

		synchronized (commonIconLock) {
			// Follows the same caching steps as getString, but loads through
			// getCommonFileDescObject and returns null on failure instead of the key.
			if (!commonIconFileName.equals(fileName)
					|| !commonIconAreaName.equals(areaName)
					|| null == commonIconArea) {
				InmFileDescObject fileDescObject =
						InmProfileFactory.getCommonFileDescObject(fileName);

				if (fileDescObject == null) {
					return null;
				}

				commonIconArea = fileDescObject.getAreaDescObject(areaName);
				if (commonIconArea == null) {
					StringBuffer msg = new StringBuffer("从配置文件：");
					msg.append(fileName).append(" 获取作用域对象: ")
						.append(areaName).append(" 失败！");
					return null;
				}

				commonIconFileName = fileName;
				commonIconAreaName = areaName;
			}

			// May be null when the key is absent; it is returned as is.
			String sValue = commonIconArea.getStringPropertyvalue(
					key, "value");
				
			if (bClear) {
				commonIconFileName = "";
				commonIconAreaName = "";
				commonIconArea = null;
			}

			return sValue;
		}
	}
	
	/**
	 * 获取icon_resource作用域中的图标文件路径名称
	 */
	static String getIconFilename(String fileName, String key) {
		// Uses the default area icon_resource and keeps the cache.
		return getIconFilename(fileName, "icon_resource", key, false);
	}
	
	private static String iconFileName = "";

	private static String iconAreaName = "";

	private static InmAreaDescObject iconAreaObject = null;

	private static Object iconLock = new Object();
	
	/**
	 * 获取图标文件路径名称(位于images目录下)
	 */
	static String getIconFilename(
			String fileName, String areaName, String key, boolean bClear) {

		// Has its own lock, so icon lookups don't wait on string or common-icon lookups.
		synchronized (iconLock) {
			if (!iconFileName.equals(fileName) || !iconAreaName.equals(areaName)
					|| null == iconAreaObject) {
				InmFileDescObject fileDescObject =
						InmProfileFactory.getFileDescObject(fileName);

				if (fileDescObject == null) {
					return null;
				}

				iconAreaObject = fileDescObject.getAreaDescObject(areaName);
				if (iconAreaObject == null) {
					StringBuffer msg = new StringBuffer("Failed getting AreaDesc from file ");
					msg.append(fileName).append(". areaDesc= ").append(areaName);
					return null;
				}

				iconFileName = fileName;
				iconAreaName = areaName;
			}

			String sValue = iconAreaObject.getStringPropertyvalue(
					key, "value");

			if (bClear) {
				iconFileName = "";
				iconAreaName = "";
				iconAreaObject = null;
			}

			// Adds the images folder and the platform separator, so "a.gif" becomes images/a.gif
			// on Unix-like systems. The local variable hides the iconFileName cache field.
			String iconFileName = "images" + File.separator + sValue;

			return iconFileName;
		}
	}
	
	/**
	 * 根据指定的"配置文件"和"键"来获取"图标文件路径名称"，
	 * 然后再根据"图标文件路径名称"获取"图标对象"
	 * @param fileName "配置文件名称"
	 * @param areaName "作用域名称"
	 * @param key	"键"
	 * @param bClear	"清除缓存标识"
	 * @return "图标对象"
	 */
	public static Icon getIcon(
			String fileName, String areaName, String key, boolean bClear) {
		//获取图标文件名"指定配置文件中的指定作用域对象的指定键"的值
		String iconFile = getIconFilename(fileName, areaName, key, bClear);
		//根据图标文件名称来获取图标
		return getIcon(iconFile);
	}

	/**
	 * 获取公共类使用的图标
	 */ 
	public static Icon getCommonIcon(
			String fileName, String areaName, String key, boolean bClear) {
		String iconFile = getCommonIconFilename(fileName, areaName, key, bClear);
		// A null file name from a failed lookup ends here, and the factory is not called.
		if (iconFile == null){
			return null;
		}
		return getCommonIcon(iconFile);
	}
	
	/**
	 * 获取作用域图标对象
	 */ 
	public static Icon getIcon(String fileName, String key) {
		return getIcon(fileName, "icon_resource", key, false);
	}

	/**
	 * 获取公共类使用图标
	 */ 
	public static Icon getCommonIcon(String fileName, String key) {
		return getCommonIcon(fileName, "icon_resource", key, false);
	}
	
	/**
	 * 获取作用域图标对象
	 */ 
	public static Icon getIcon(String fileName, String areaName, String key) {
		return getIcon(fileName, areaName, key, false);
	}
	
	/**
	 * 获取公共类图标对象
	 */ 
	public static Icon getCommonIcon(
			String fileName, String areaName, String key) {
		return getCommonIcon(fileName, areaName, key, false);
	}

	/**
	 * 通过图标文件路径名称获取Icon图标
	 */ 
	public static Icon getIcon(String iconFileName) {
		// Loading the image is left to InmProfileFactory.
		return InmProfileFactory.getImageIcon(iconFileName);
	}
	
	/**
	 * 根据公共类中声明的图标文件路径名称获取Icon图标
	 */ 
	public static Icon getCommonIcon(String iconFileName) {
		// Uses the factory's common-image lookup instead of getImageIcon.
		return InmProfileFactory.getCommonImageIcon(iconFileName);
	}
}
