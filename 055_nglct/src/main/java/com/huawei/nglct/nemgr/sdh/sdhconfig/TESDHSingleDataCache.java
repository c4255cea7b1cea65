package com.huawei.nglct.nemgr.sdh.sdhconfig;

import java.util.ArrayList;

/**
 * 功能描述：
 * 	单个网元的数据缓存类，用于缓存查询回来的一些数据，在需要的时候直接从缓存中获取
 */
public class TESDHSingleDataCache {
	/**
	* <p>
	* 网元ＩＤ
	* </p>
	*/
	private int m_neid = -1;
	/**
	* <p>
	* MXC列表
	* </p>
	*/
	private ArrayList m_mxcArrayList = null;
	/**
	* <p>
	* XC连接信息列表
	* </p>
	*/
	private ArrayList m_workXCList = null;
	/**
	* <p>
	* Protect XC连接信息列表
	* </p>
	*/
	private ArrayList m_protectXCList = null;
	
	/**
	* <p>
	* IF1AB列表
	* </p>
	*/
	private ArrayList m_IF1ABList = null;
	
	/**
	* <p>
	* 0
	* </p>
	*/
	private static final int ZERO = 0;
	
	/**
	* <p>
	* 华为模式
	* </p>
	*/
	private static final int HUAWEIMODE = 0;
	
	/**
	* <p>
	* 服务模式
	* </p>
	*/
	private int m_serviceMode = 0;
	
	/**
	 * 功能：
	 * 	设置网元ＩＤ号
	 * <br>参数：
	 * @param neid 网元ＩＤ
	 */
	public void setNEID(int neid){
		// m_neid stays -1 until this is called, and the caches look entries up by this value.
		m_neid = neid;
	}
	
	/**
	 * 功能：
	 * 	获得网元ＩＤ号
	 * <br>参数：无
	 */
	public int getNEID(){
		return m_neid;
	}
	/**
	 * 功能：
	 * 	设置服务模式
	 * <br>参数：
	 * @param serviceMode 华为模式 0/老卢模式 1
	 */
	public void setserviceMode(int serviceMode){
		// The value is stored as given with no range check. The documented values are 0 and 1.
		m_serviceMode = serviceMode;
	}
	
	/**
	 * 功能：
	 * 	获得服务模式
	 * <br>参数：无
	 * @return int 服务模式
	 */
	public int getserviceMode(){
		// Returns 0 (HUAWEIMODE) until setserviceMode has been called.
		return m_serviceMode;
	}
	
	/**
	 * 功能：
	 * 	设置MXC列表
	 * <br>参数：
	 * @param mxcArrayList mxc列表
	 */
	public void setmxcArrayList(ArrayList mxcArrayList){
		// Keeps the caller's reference, so later changes to that list show up in the cache.
		m_mxcArrayList = mxcArrayList;
	}
	
	/**
	 * 功能：
	 *  返回MXC列表
	 * <br>参数：无
	 * @return ArrayList mxc列表
	 */
	public ArrayList getmxcArrayList(){
		return m_mxcArrayList;
	}
	
	/**
	 * 功能：
	 * 	获得mxc列表的长度
	 * <br>参数：无
	 * @return int mxc列表长度
	 */
	public int getmxcArrayListSize(){
		// A null list reports size 0, the same as an empty list.
		if(m_mxcArrayList != null){
			return m_mxcArrayList.size();
		}else{
			return ZERO;
		}
	}
	
	/**
	 * 功能：
	 * 	判断mxc列表是否为空
	 * <br>参数：无
	 * @return boolean 返回true或者false
	 */
	public boolean isEmptymxcArrayList(){
		// Only null counts as empty. A non-null list with no elements returns false.
		if(m_mxcArrayList == null){
			return true;
		}else{
			return false;
		}		
	}
	
	/**
	 * 功能：
	 * 	清空mxc列表
	 * <br>参数：无
	 */
	public void emptymxcArrayList(){
		// Clearing sets the field to null, so later getters return null rather than an empty list.
		m_mxcArrayList= null;
	}
	
	/**
	 * 功能：
	 * 	设置XC列表
	 * <br>参数：
	 * @param workXCList XC列表
	 */
	public void setworkXCList(ArrayList workXCList){
		m_workXCList = workXCList;
	}
	
	/**
	 * 功能：
	 * 	返回workXC列表
	 * <br>参数：无
	 * @return ArrayList  workXC列表
	 */
	public ArrayList getworkXCList(){
		return m_workXCList;
	}
	
	/**
	 * 功能：
	 * 	获得workXC列表的长度
	 * <br>参数：无
	 * @return int workXC列表的长度
	 */
	public int getworkXCListSize(){
		// A null list reports size 0.
		if(m_workXCList != null){
			return m_workXCList.size();
		}else{
			return ZERO;
		}
	}
	
	/**
	 * 功能：
	 * 	 判断XC列表是否为空
	 * <br>参数：无
	 * @return boolean 返回true或者false
	 */
	public boolean isEmptyworkXCList(){
		// Tests only for null, not for size; the same applies to the other isEmpty methods.
		if(m_workXCList == null){
			return true;
		}else{
			return false;
		}		
	}
	
	/**
	 * 功能：
	 * 	清空XC列表
	 * <br>参数：无
	 */
	public void emptyworkXCList(){
		// After this, getworkXCList returns null.
		m_workXCList= null;
	}
	
	/**
	 * 功能：
	 * 	设置protectXC列表
	 * <br>参数：
	 * @param protectXCList protectXC列表
	 */
	public void setprotectXCList(ArrayList protectXCList){
		m_protectXCList = protectXCList;
	}
	
	/**
	 * 功能：
	 * 	返回ProtectXC列表
	 * <br>参数：无
	 * @return ArrayList
	 */
	public ArrayList getprotectXCList(){
		return m_protectXCList;
	}
	
	/**
	 * 功能：
	 * 	获得ProtectXC列表的长度
	 * <br>参数：无
	 * @return int ProtectXC列表的长度
	 */
	public int getprotectXCListSize(){
		if(m_protectXCList != null){
			return m_protectXCList.size();
		}else{
			return ZERO;
		}
	}
	
	/**
	 * 功能：
	 * 	 判断ProtectXC列表是否为空
	 * <br>参数：无
	 * @return boolean
	 */
	public boolean isEmptyprotectXCList(){
		if(m_protectXCList == null){
			return true;
		}else{
			return false;
		}		
	}
	
	/**
	 * 功能：
	 * 	清空ProtectXC列表
	 * <br>参数：无
	 */
	public void emptyprotectXCList(){
		// After this, getprotectXCList returns null.
		m_protectXCList= null;
	}
	
	/**
	 * 功能：
	 * 	 设置IF1AB列表
	 * <br>参数：
	 * @param IF1ABList IF1AB列表
	 */
	public void setIF1ABList(ArrayList IF1ABList){
		m_IF1ABList = IF1ABList;
	}
	
	/**
	 * 功能：
	 * 	 获取IF1AB列表
	 * <br>参数：无
	 * @return ArrayList IF1AB列表
	 */
	public ArrayList getIF1ABList(){
		return m_IF1ABList;
	}
	
	/**
	 * 功能：
	 * 	 获取IF1ABList列表的大小
	 * <br>参数：无
	 * @return int IF1AB列表的长度
	 */
	public int getIF1ABListSize(){
		if(m_IF1ABList != null){
			return m_IF1ABList.size();
		}else{
			return ZERO;
		}
	}
	
	/**
	 * 功能：
	 * 	 判断IF1ABList列表是否为空
	 * <br>参数：无
	 * @return boolean 返回true或者false
	 */
	public boolean isEmptyIF1ABList(){
		// A non-null empty list returns false.
		if(m_IF1ABList == null){
			return true;
		}else{
			return false;
		}		
	}
	
	/**
	 * 功能：
	 * 	 清空IF1AB列表
	 * <br>参数：无
	 */
	public void emptyIF1ABList(){
		// After this, getIF1ABList returns null.
		m_IF1ABList= null;
	}
}
