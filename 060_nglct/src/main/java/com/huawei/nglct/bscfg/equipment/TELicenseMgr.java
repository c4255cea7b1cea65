/*
 * Looks up NE license limits and license feature items from the security process through
 * TEASN1CommMgr. On first use the singleton loads a map from device type to license name out of
 * ne_domain_version.xml. getEquitmentMaxAllowNum turns a device type into that name and queries
 * its maximum allowed count, and isOverMaxNENum compares a current count against that maximum. A
 * second map caches feature items whose names contain Support; getLicenseItem fills it lazily
 * through getLicenseItemFromSecurity, and addLicenseItem writes to it directly. Errors are
 * returned as integer codes, with 0 meaning success.
 */
package com.huawei.nglct.bscfg.equipment;

import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.nemgr.f_interface.emf.common.GetLicenseItemReqEx;
import com.huawei.nglct.nemgr.f_interface.emf.common.GetLicenseItemReqExSeqOf;
import com.huawei.nglct.nemgr.f_interface.emf.common.GetLicenseItemRspEx;
import com.huawei.nglct.nemgr.f_interface.emf.common.LicenseItemInfoEx;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TELicenseMgr
{
	/**
	 * Created lazily by the synchronized getInstance, and nothing else in this class resets it.
	 */
	private static TELicenseMgr m_instance =null; 
	/**
	 * Maps device type to license item name and is filled once in the constructor; a type missing
	 * here makes the limit lookup fail.
	 */
	private Map<Integer, String> m_MapTypeStr = new HashMap<Integer, String>();
	/**
	 * Cache of Support feature items, keyed by item name.
	 */
	private Map <String, Integer> m_licenseItemMap = new HashMap<String,Integer>();
	
	private TELicenseMgr()
	{
		loadDevLicenseName();
	}
	
	public static synchronized TELicenseMgr getInstance()
	{
		if (null == m_instance)
		{			
			m_instance = new TELicenseMgr();
		}
		return m_instance;		
	}
		
	/**
	 * Returns a two-element array: index 0 holds 0 or an error code, and index 1 holds the maximum
	 * count, which stays 0 on any error.
	 */
	public int[] getEquitmentMaxAllowNum(int nNeType)
	{	
		int[] ret = new int[2];		
		int iRet =  0;
		int iMaxNum = 0;
		
		String szType = "";
		// 获取设备对应的字符串
		if (m_MapTypeStr.containsKey(nNeType))
		{
			szType = m_MapTypeStr.get(nNeType);
		}	
		
		// Types with no loaded license name fail here before any command is sent, so the overrides
		// below apply only to types that also appear in the XML.
		if ("".equals(szType))
		{
			ret[0] =  1090592794;
			return ret;
		}
		
		///<  特殊处理
		if (nNeType == 2005 || nNeType == 2007) 
		{
			szType = "METRO6100";
		}
		
		if (nNeType == 2010 || nNeType == 2011 || nNeType == 2012)
		{					
			szType = "BWS320G"; 
		}
		
		if (nNeType == 2003 || nNeType == 2006)
		{
	        szType = "METRO6040";
		}
		
		if (nNeType == 1932 || nNeType == 1933)
		{
			szType = "METRO1000";
		}
		
		GetLicenseItemReqEx ssReq = new GetLicenseItemReqEx();
		GetLicenseItemRspEx ssRsp = new GetLicenseItemRspEx();
		LicenseItemInfoEx itemInfo = new LicenseItemInfoEx();
		// The request carries one item: a fixed feature name plus this type's item name.
		itemInfo.feature = "T2000".getBytes();
		itemInfo.item = szType.getBytes();	
		GetLicenseItemReqExSeqOf ssReqOf = new GetLicenseItemReqExSeqOf();
		ssReqOf.add(itemInfo);
		ssReq.licenseItemList = ssReqOf;
		// A non-zero send result is handed back as the error code.
		iRet = TEASN1CommMgr.sendCommand(TEASN1CommMgr.SECU_PROCID, ssReq, ssRsp, 1108);
		if (0 != iRet )
		{
			ret[0] = iRet;
			return ret;
		}
	
		if (null == ssRsp.licenseItemList)
		{
			ret[0] =  1090592794;
			return ret;
		}
		
		// Only the first returned item is read. Its maxValue bytes are parsed as a decimal
		// integer, so the bytes of "64" give ret[1] = 64.
		LicenseItemInfoEx pInfo = (LicenseItemInfoEx) ssRsp.licenseItemList.get(0);
		if (pInfo != null)
		{
			if (pInfo.maxValue != null)
			{
				String  strTemp = new String(pInfo.maxValue);
				iMaxNum = Integer.parseInt(strTemp);
				ret[1] = iMaxNum;
			}
			else
			{
				ret[0] =  1090592794;
				return ret;
			}			
		}
		else
		{
			ret[0] =  1090592794;
			return ret;
		}
		ret[0] = iRet;
		return ret;
	}
	
	public String getEquipmentStr(int nNeType)
	{
		String szType = "";
		// 获取设备对应的字符串
		if (m_MapTypeStr.containsKey(nNeType))
		{
			szType = m_MapTypeStr.get(nNeType);
		}	
		return szType;
	}
	
	/**
	 * Returns 0 within the limit, the over-limit code when ncurNum exceeds the maximum, or the
	 * lookup's own error code. A count equal to the maximum passes: with a maximum of 10, a count
	 * of 10 gives 0 and 11 gives the over-limit code.
	 */
	public int isOverMaxNENum(int nneType,int ncurNum)
	{		
		// 虚网元不需要判断License是否溢出
    	if (TEConfigUtil.isVNE(nneType))
    	{
    		// Virtual NEs skip the license query entirely.
    		return 0;
    	}
    	
		int iMaxNum = 0;		
		int[] ret = getEquitmentMaxAllowNum(nneType);
		int iRet = ret[0];
		if (0 == iRet)
		{
			iMaxNum = ret[1];
			if (ncurNum > iMaxNum)
			{
				return  1090605079;				
			}
		}
		else
		{
			return iRet;
		}
		return 0;
	}
	
	
	/** 获取licens项特性值
	 * <p/>功能描述： 获取licens项特性值
	 * <p/>@param strItem 项名称
	 * <p/>@return 项的特性值
	 */
	public int getLicenseItem(String strItem)
	{
		// The cache is filled on the first request. While security returns no Support items it
		// stays empty, and each call queries again.
		if(m_licenseItemMap.isEmpty())
		{
			getLicenseItemFromSecurity();
		}
		
		if(m_licenseItemMap.containsKey(strItem))
		{
			return m_licenseItemMap.get(strItem);
		}
		// An item that is not cached reads as 0.
		return 0;
	}
	
	/** 添加licens项特性值
	 * <p/>功能描述： 添加licens项特性值
	 * <p/>@param strItem 项名称
	 * <p/>@param nValue 项特性值
	 */
	public void addLicenseItem(String strItem,int nValue)
	{
		m_licenseItemMap.put(strItem, nValue);
	}
	
	/** 从安全管理中获取license信息
	 * <p/>功能描述： 从安全管理中获取license信息
	 * <p/>@return 成功获取返回0，失败返回错误码
	 */
	public int getLicenseItemFromSecurity()
	{
		
		GetLicenseItemReqEx ssReq = new GetLicenseItemReqEx();
		GetLicenseItemRspEx ssRsp = new GetLicenseItemRspEx();

		// No item list is set on the request, and whatever items the response returns are filtered
		// below.
		int iRet = TEASN1CommMgr.sendCommand(TEASN1CommMgr.SECU_PROCID, ssReq, ssRsp, 1108);
		// iResult is checked only when the send itself succeeded.
		if (0 == iRet)
		{
			iRet = ssRsp.iResult;
		}
		
		if (0 != iRet || null == ssRsp.licenseItemList)
		{
			return iRet;
		}
		
		LicenseItemInfoEx pInfo=null;
	    int i = 0;
	    int m = ssRsp.licenseItemList.size();
	    String strTmp;
	    int value;
	    for ( i = 0; i < m ; i++)
	    {
	        pInfo = (LicenseItemInfoEx) ssRsp.licenseItemList.get(i);	       
	        if (null != pInfo.item)
	        {
	            
	        	strTmp = new String(pInfo.item);	           
	            value = Integer.parseInt(new String(pInfo.maxValue));	         

	            // Only item names containing Support are cached, and a later duplicate overwrites
	            // the earlier value.
	            if (-1 != strTmp.indexOf("Support"))
	            {
	            	addLicenseItem(strTmp,value);
	            }
	        }
	    }
	    return iRet;	  
	}
	  
	private  void loadDevLicenseName()
	{	
		// Reads nemgr/device/ne_domain_version.xml under the resource path; when the file is
		// absent the map stays empty.
		String filepath = TEResourceManager.getPath() + File.separator + "nemgr" + File.separator + "device" + File.separator + "ne_domain_version.xml";
		File file = new File(filepath);
		if(file.exists())
		{
			Document doc = TEParseXMLFile.parseFile(filepath);
			NodeList nodeList = doc.getElementsByTagName("ne");
			Node node = null;
			NamedNodeMap nodeMap = null;
			int m = nodeList.getLength();
			int i ;
			Integer devType;
			String licenseName;
			for(i=0; i<m; i++)
			{
				node = nodeList.item(i);
				nodeMap = node.getAttributes();
				devType = Integer.valueOf(nodeMap.getNamedItem("devtype").getNodeValue());
				licenseName = nodeMap.getNamedItem("licensename").getNodeValue();
				// If a devtype repeats, the licensename of the first ne element is kept.
				if(!m_MapTypeStr.containsKey(devType))
				{
					m_MapTypeStr.put(devType, licenseName);
				}
			}
		}
	}
}
