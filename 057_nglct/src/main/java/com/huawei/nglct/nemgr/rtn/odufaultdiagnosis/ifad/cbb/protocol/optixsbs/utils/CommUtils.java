/*
 * Loads the necomm.cfg properties once, when the class is first used, into the shared static
 * neCommCfg, and offers stateless helpers. The helpers list the host's non-loopback addresses,
 * parse an int with a fallback, format part of a byte array as hex, and clamp a value to a range.
 * The load step can fail without stopping the class from loading, so readers of neCommCfg may see
 * an empty table.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 通讯相关 提供通信公共操作函数.<br>
 * 
 */
public final class CommUtils {
	private static Logger logger = LoggerFactory.getLogger(CommUtils.class);
	/**
	 * necomm配置文件信息
	 */
	static Properties neCommCfg = new Properties();
	static {
		// Kept null until the stream opens, so the finally block only closes a stream that was
		// actually created.
		InputStream in = null;
		try {
			// 配置文件路径根据系统属性necommPath确定,未设置时使用相对路径conf/necomm.cfg
			String necommRootPath = System.getProperty("necommPath");
            // An unset or empty necommPath gives the relative path conf/necomm.cfg, resolved
            // against the working directory. A value such as /opt/app gives
            // /opt/app/conf/necomm.cfg.
            if ((necommRootPath == null) || necommRootPath.isEmpty()) {
            	necommRootPath = "conf"+ File.separator + "necomm.cfg";
            	
            } else {
                necommRootPath = System.getProperty("necommPath") + File.separator +"conf" + File.separator+"necomm.cfg";
            }
			File file = new File(necommRootPath);
		    in = new FileInputStream(file.getCanonicalPath());

			// 加载属性文件
		    logger.info("load " + file.getCanonicalPath());
			neCommCfg.load(in);
		} catch (IOException ex) {
			// The IOException is logged rather than rethrown, so class loading still succeeds and
			// neCommCfg simply stays empty.
			logger.error("Load necomm.cfg fail!" + ex); //$NON-NLS-1$
		} finally {
			if (null != in) {
				try {
					in.close();
				} catch (IOException e) {
					logger.error("Close file stream fail!" + e); //$NON-NLS-1$
				}
			}
		}
	}

	/**
	 * 私有构造方法.
	 * 
	 */
	private CommUtils() {
	}

	/**
	 * 返回主机上所有的网络IP地址列表.
	 * 
	 * @return {@link List}
	 */
	static List getLocalAddrList() {
		List addrList = new ArrayList(5);
		try {
			NetworkInterface ni = null;
			InetAddress addr = null;
			Enumeration netInfEnum = NetworkInterface.getNetworkInterfaces();
			Enumeration addrEnum = null;
			while (netInfEnum.hasMoreElements()) {
				ni = (NetworkInterface) netInfEnum.nextElement();
				addrEnum = ni.getInetAddresses();

				while (addrEnum.hasMoreElements()) {
					addr = (InetAddress) addrEnum.nextElement();
					// Duplicates are found by comparing address strings, so the same address seen
					// on two interfaces is listed once.
					if (!addr.isLoopbackAddress()
							&& !addrList.contains(addr.getHostAddress())) {
						addrList.add(addr.getHostAddress());
					}
				}
			}
		} catch (Exception e) {
			// Any failure is logged and whatever addresses were gathered before it are returned,
			// which may be an empty list.
			logger.error("getLocalAddrList()" + e); //$NON-NLS-1$
		}

		return addrList;
	}

	/**
	 * 将string 转化为int类型 .
	 * 
	 * @param value
	 *            - 需要转化的字符串
	 * @param defaultValue
	 *            - 缺省值
	 * @return int
	 */
	public static int parseString2Int(String value, int defaultValue) {
		int tempInt = defaultValue;

		// A null input returns the default without logging. Text such as "12a" logs an error and
		// also returns the default.
		if (value != null) {
			try {
				tempInt = Integer.parseInt(value);
			} catch (NumberFormatException nfe) {
				logger.error("Property <" + value + "> not defined."); //$NON-NLS-1$ //$NON-NLS-2$
				tempInt = defaultValue;
			}
		}

		return tempInt;
	}

	// byte[] 转16进制
	/**
	 * byteArrayToHexString
	 * @param bytes byte[]
	 * @param offset int
	 * @param length int
	 * @return String
	 */
	public static String byteArrayToHexString(byte[] bytes,
                                              int offset,
                                              int length) {
		StringBuffer result = new StringBuffer();

		// The end index is clamped to the array size. For offset 2, length 10 and an 8-byte array,
		// the end is 8, so 6 bytes are printed.
		int temp = (offset + length < bytes.length)
				? offset + length
				: bytes.length;
		for (int i = offset; i < temp; i++) {
			// Adding 0x100 forces three hex digits, and substring(1) drops the leading 1, which
			// leaves two lowercase digits. Byte -1 becomes 511, then "1ff", then "ff"; byte 10
			// becomes 266, then "10a", then "0a".
			result.append(Integer.toString( (bytes[i] & 0xff) + 0x100, 16)
					.substring(1));
		}

		return result.toString();
	}

	/**
	 * getPropValue
	 * @param value int
	 * @param min int
	 * @param max int
	 * @return int
	 */
	public static int getPropValue(int value, int min, int max) {
		// The min check runs before the max check, so if min exceeds max the result is max. For
		// example, value 7, min 10 and max 5 gives 10 and then 5.
		if (value < min) {
			value = min;
		}

		if (value > max) {
			value = max;
		}

		return value;
	}
}
