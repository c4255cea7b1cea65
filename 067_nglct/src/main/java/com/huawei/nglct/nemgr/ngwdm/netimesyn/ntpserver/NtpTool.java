/*
 * Converts NTP server addresses between their page and device forms. Dotted IPv4 strings and "a-b"
 * identifiers each map to a 32-bit value carried as a decimal string. translateIpToLong and
 * NeIdToLong encode user input for requests, and translateLongToIp and HexToNeID decode replies;
 * for in-range values, each pair reverses the other.
 */
package com.huawei.nglct.nemgr.ngwdm.netimesyn.ntpserver;

public class NtpTool
{

	/**
	 * 将IP字符串转换为十进制数字字符串
	 * 
	 * @param ip
	 * @return long value
	 */
	public static String translateIpToLong(String ip)
	{

		if (ip == null || "".equals(ip))
		{
			return "";
		}
		else
		{
			String[] strMPIPArry = ip.replace('.', '-').split("-");
			StringBuilder strTemp = new StringBuilder();

			int len = strMPIPArry.length;
			for (int i = 0; i < len; i++)
			{
				strMPIPArry[i] = Integer.toHexString(Integer.parseInt(strMPIPArry[i]));
				if (2 > strMPIPArry[i].length())
				{
					strMPIPArry[i] = 0 + strMPIPArry[i];
				}
				strTemp.append(strMPIPArry[i]);
			}

			String lValue = "" + Long.parseLong(strTemp.toString(), 16);
			return lValue;
		}
	}

	/**
	 * 将服务器回传的IP数据转换为IP字符串
	 * 
	 * @param lValue
	 * @return
	 * @throws Exception
	 */
	public static String translateLongToIp(String lValue) throws Exception
	{
		if (lValue != null && lValue.length() != 0)
		{
			long lNum = Long.parseLong(lValue);
			String hexValue = Long.toHexString(lNum);
			while (hexValue.length() < 8)
			{
				hexValue = "0" + hexValue;
			}

			String[] subStrArray = new String[4];
			StringBuilder finalString = new StringBuilder();

			for (int i = 0; i < 4; i++)
			{
				subStrArray[i] = hexValue.substring(i * 2, i * 2 + 2);
				subStrArray[i] = "" + Long.valueOf(subStrArray[i], 16);
				finalString.append(subStrArray[i]).append(".");
			}

			String retStr = finalString.toString();

			retStr = retStr.substring(0, retStr.length() - 1);

			return retStr;
		}
		else
		{
			return "";
		}
	}

	/**
	 * 将服务器回传的ID数据转换为字符串
	 * 
	 * @param oriStr
	 * @return
	 */
	public static String HexToNeID(String oriStr)
	{
		if (oriStr == null || "".equals(oriStr))
		{
			// An empty reply is shown as "-", the same placeholder QryNtpServerBean uses for
			// display values.
			return "-";
		}
		else
		{
			long lValue = Long.parseLong(oriStr);
			String hexString = Long.toHexString(lValue);
			while (hexString.length() < 8)
			{
				hexString = "0" + hexString;
			}

			String[] subString = new String[2];
			subString[0] = hexString.substring(0, 4);
			// The high four hex digits give the number before the hyphen and the low four the
			// number after it: "589829" -> "00090005" -> "9-5".
			subString[1] = hexString.substring(4, 8);

			String exId = "" + Long.parseLong(subString[0], 16);
			String neId = "" + Long.parseLong(subString[1], 16);

			String finalString = exId + "-" + neId;

			return finalString;
		}
	}

	/**
	 * 将用户侧输入的ID数据转换为后台接受的十进制数
	 * 
	 * @param NeIdStr
	 * @return
	 */
	public static String NeIdToLong(String NeIdStr)
	{

		if (null != NeIdStr && !"".equals(NeIdStr))
		{
			String[] subStr = NeIdStr.split("-");
			// Input with no hyphen returns "" instead of a number.
			if (subStr == null || subStr.length < 2)
			{
				return "";
			}
			else
			{
				long exid = Long.parseLong(subStr[0]);
				long mainid = Long.parseLong(subStr[1]);
				String strExId = Long.toHexString(exid);
				String strMainId = Long.toHexString(mainid);

				while (strExId.length() < 4)
				{
					// Each half is padded to four hex digits before they are joined, so "9-5" ->
					// "0009"+"0005" -> "589829".
					strExId = 0 + strExId;
				}

				while (strMainId.length() < 4)
				{
					strMainId = 0 + strMainId;
				}
				String finalString = strExId + strMainId;
				finalString = "" + Long.parseLong(finalString, 16);
				return finalString;
			}
		}
		else
		{
			return "";
		}

	}
}
