/*
 * Keeps one shared, lazily created cache that holds a TESDHSingleDataCache record for each network
 * element ID in a list, and every lookup scans that list for a matching neid. All public methods
 * are synchronized on the single instance, so reads and updates of the list happen one at a time.
 * The MXC/work XC setters and setIF1ABList create a record when the neid is missing. The protect
 * XC setters and setVC12Mode only update an existing record, so one of the creating calls must run
 * first for that neid. Null or empty input lists are ignored rather than stored, so clearing is
 * done only through the empty/clear methods.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import java.util.ArrayList;

/**
 * 功能描述：
 * 	数据缓存类，用于缓存查询回来的一些数据，在需要的时候直接从缓存中获取
 */
public class TESDHQueryDataCache {
	/**
	* <p>
	* 存放网元缓存实例对象的链表
	* </p>
	*/
	private ArrayList m_NeCacheList = null;
	/**
	 * Shared instance, built by the first getInstance call and never replaced afterwards.
	 */
	private static TESDHQueryDataCache intstance = null;
	/**
	* <p>
	* 华为模式
	* </p>
	*/
	private static final int HUAWEIMODE = 0;
	
	/**
	 * 功能：
	 * 构造函数
	 * <br>参数：无
	 */
	private TESDHQueryDataCache(){
		// The list starts non-null, but every method still handles a null list: writers rebuild it
		// and readers return their default.
		m_NeCacheList = new ArrayList();
	}
	
	/**
	 * 功能：
	 * 	获得单一实例
	 * <br>参数：无
	 * @return TESDHQueryDataCache 静态对象
	 */
	public static synchronized TESDHQueryDataCache getInstance(){
		// Because getInstance is synchronized, two threads making the first call at the same
		// moment still get one and the same instance.
		if(intstance == null){
			intstance = new TESDHQueryDataCache();
		}
		return intstance;
	}
	
	/**
	 * 功能：
	 * 	增加一个网元实例，并添加mxc列表和xc列表。如果该网元已经存在，则用非空列表覆盖
	 * <br>参数：
	 *	@param neid 网元ＩＤ
	 *	@param mxcArrayList mxc列表
	 *	@param workXCList  xc列表
	 */
	public synchronized void addCahce(int neid, ArrayList mxcArrayList, ArrayList workXCList ){
		if(m_NeCacheList != null){
			boolean findNeCache = false;
			int Size = m_NeCacheList.size();
			// Linear scan by neid, so cost grows with the number of cached elements; the creating
			// paths check for an existing record, so each neid has at most one record.
			for(int i = 0; i < Size; i++){
				TESDHSingleDataCache singleCache = (TESDHSingleDataCache)m_NeCacheList.get(i);
				int NeID = singleCache.getNEID();
				if(neid == NeID){
					findNeCache = true;
					// Only a non-empty list overwrites the stored one. For example, addCahce(5,
					// null, xcList) replaces only the work XC list of element 5 and leaves its MXC
					// list as it was.
					if(mxcArrayList != null && mxcArrayList.size() != 0){
						singleCache.setmxcArrayList(mxcArrayList);
					}
					if(workXCList != null && workXCList.size() != 0){
						singleCache.setworkXCList(workXCList);
					}
					return;
				}
			}
			
			// Reached only when no record matched, because a match returns early. The new record
			// is appended even when both lists are empty, in which case it holds just the neid and
			// the default mode 0.
			if(!findNeCache){
				TESDHSingleDataCache singleCache = new TESDHSingleDataCache();
				singleCache.setNEID(neid);
				if(mxcArrayList != null && mxcArrayList.size() != 0){
					singleCache.setmxcArrayList(mxcArrayList);
				}
				
				if(workXCList != null && workXCList.size() != 0){
					singleCache.setworkXCList(workXCList);
				}
				m_NeCacheList.add(singleCache);
			}
		}else{
			// The list field was null, so it is recreated and the element becomes its first
			// record.
			m_NeCacheList = new ArrayList();
			TESDHSingleDataCache singleCache = new TESDHSingleDataCache();
			singleCache.setNEID(neid);
			if(mxcArrayList != null && mxcArrayList.size() != 0){
				singleCache.setmxcArrayList(mxcArrayList);
			}
			
			if(workXCList != null && workXCList.size() != 0){
				singleCache.setworkXCList(workXCList);
			}
			m_NeCacheList.add(singleCache);
		}
	}
	
	/**
	 * 功能：
	 * 清空缓存的Protect XC列表
	 * <br>参数：
	 *	@param neid 网元ＩＤ
	 */
	public synchronized void clearCahceProtect(int neid){
		if(m_NeCacheList == null){
			return;
		}
		int Size = m_NeCacheList.size();
		
		// Only the protect XC list is dropped; the MXC, work XC and IF1AB lists and the mode stay
		// cached.
		for(int i = 0; i < Size; i++){
			TESDHSingleDataCache singleCache = (TESDHSingleDataCache)m_NeCacheList.get(i);
			int NeID = singleCache.getNEID();
			if(neid == NeID){
				if(!singleCache.isEmptyprotectXCList()){
					singleCache.emptyprotectXCList();
				}			
			}
		}
	}
	
	/**
	 * 功能：
	 * 清空某一网元的所有缓存
	 * <br>参数：
	 *	@param neid 网元ＩＤ
	 */
	public synchronized void emptyCache(int neid){
		if(m_NeCacheList == null){
			return;
		}
		int Size = m_NeCacheList.size();
		
		for(int i = 0; i < Size; i++){
			TESDHSingleDataCache singleCache = (TESDHSingleDataCache)m_NeCacheList.get(i);
			int NeID = singleCache.getNEID();
			// The record itself stays in the list with all four lists set to null, so its neid and
			// service mode survive and getVC12Mode still returns the stored mode.
			if(neid == NeID){
				if(!singleCache.isEmptymxcArrayList()){
					singleCache.emptymxcArrayList();
				}
				if(!singleCache.isEmptyworkXCList()){
					singleCache.emptyworkXCList();
				}
				if(!singleCache.isEmptyprotectXCList()){
					singleCache.emptyprotectXCList();
				}
				if(!singleCache.isEmptyIF1ABList()){
					singleCache.emptyIF1ABList();
				}				
			}
		}
	}
	
	public synchronized void emptyAllCache(){
		if(m_NeCacheList == null){
			return;
		}		
		// Removes every record, including the stored service modes, so afterwards getVC12Mode
		// returns HUAWEIMODE for every neid until the modes are set again.
		m_NeCacheList.clear();
	}
	/**
	 * 功能：
	 * 设置虚容器业务模式：老卢模式或者华为模式
	 * <br>参数：
	 * @param neid 网元ＩＤ
	 * @param serviceMode 华为模式/老卢模式
	 */
	public synchronized void setVC12Mode(int neid, int serviceMode){
		if(m_NeCacheList == null){
			return;
		}

		int Size = m_NeCacheList.size();
		
		// No record is created here, so a mode set for an uncached neid is silently lost.
		for(int i = 0; i < Size; i++){
			TESDHSingleDataCache singleCache = (TESDHSingleDataCache)m_NeCacheList.get(i);
			int NeID = singleCache.getNEID();
			if(neid == NeID){
				singleCache.setserviceMode(serviceMode);
			}
		}
	}
	
	/**
	 * 功能：
	 * 获得虚容器业务模式：老卢模式或者华为模式
	 * <br>参数：
	 * @param neid 网元ＩＤ
	 */
	public synchronized int getVC12Mode(int neid){
		if(m_NeCacheList == null){
			// Default when nothing is cached: an unknown neid reads as mode 0.
			return HUAWEIMODE;
		}

		int Size = m_NeCacheList.size();
		
		for(int i = 0; i < Size; i++){
			TESDHSingleDataCache singleCache = (TESDHSingleDataCache)m_NeCacheList.get(i);
			int NeID = singleCache.getNEID();
			if(neid == NeID){
				return singleCache.getserviceMode();
			}
		}
		return HUAWEIMODE;
	}
	
	/**
	 * 功能：
	 * 设置XC列表
	 * <br>参数：
	 * @param neid 网元ＩＤ
	 * @param mxcArrayList mxc列表
	 * @param workXCList XC列表
	 */
	public synchronized void setworkXCList(int neid, ArrayList mxcArrayList, ArrayList workXCList ){
		// Same behaviour as addCahce: it creates the record if needed and overwrites only with
		// non-empty lists.
		if(m_NeCacheList != null){
			boolean findNeCache = false;
			int Size = m_NeCacheList.size();
			for(int i = 0; i < Size; i++){
				TESDHSingleDataCache singleCache = (TESDHSingleDataCache)m_NeCacheList.get(i);
				int NeID = singleCache.getNEID();
				if(neid == NeID){
					findNeCache = true;
					if(mxcArrayList != null && mxcArrayList.size() != 0){
						singleCache.setmxcArrayList(mxcArrayList);
					}
					if(workXCList != null && workXCList.size() != 0){
						singleCache.setworkXCList(workXCList);
					}
					return;
				}
			}
			
			if(!findNeCache){
				TESDHSingleDataCache singleCache = new TESDHSingleDataCache();
				singleCache.setNEID(neid);
				if(mxcArrayList != null && mxcArrayList.size() != 0){
					singleCache.setmxcArrayList(mxcArrayList);
				}
				
				if(workXCList != null && workXCList.size() != 0){
					singleCache.setworkXCList(workXCList);
				}
				m_NeCacheList.add(singleCache);
			}
		}else{
			m_NeCacheList = new ArrayList();
			TESDHSingleDataCache singleCache = new TESDHSingleDataCache();
			singleCache.setNEID(neid);
			if(mxcArrayList != null && mxcArrayList.size() != 0){
				singleCache.setmxcArrayList(mxcArrayList);
			}
			
			if(workXCList != null && workXCList.size() != 0){
				singleCache.setworkXCList(workXCList);
			}
			m_NeCacheList.add(singleCache);
		}        
	}
	
	/**
	 * 功能：
	 * 获得XC链表
	 * <br>参数：
	 * @param neid 网元ＩＤ
	 */
	public synchronized ArrayList getworkXCList(int neid){
		// Null means either the neid is unknown or its work XC list was never set or was cleared;
		// callers cannot tell these cases apart.
		if(m_NeCacheList == null){
			return null;
		}

		int Size = m_NeCacheList.size();
		
		for(int i = 0; i < Size; i++){
			TESDHSingleDataCache singleCache = (TESDHSingleDataCache)m_NeCacheList.get(i);
			int NeID = singleCache.getNEID();
			if(neid == NeID){
				// Returns the stored list object itself, so changes a caller makes to it are
				// visible to later readers of the cache.
				return singleCache.getworkXCList();
			}
		}
		return null;
	}
	
	/**
	 * 功能：
	 * 添加Protect XC链表
	 * <br>参数：
	 * @param neid 网元ＩＤ
	 * @param protectXCList Protect XC列表
	 */
	public synchronized void addCahceProtect(int neid, ArrayList protectXCList){
		// Empty input is ignored, so this cannot be used to clear the protect list; use
		// clearCahceProtect for that.
		if(protectXCList == null || protectXCList.size() == 0){
			return;
		}
		
		if(m_NeCacheList == null){
			return;
		}		

		int Size = m_NeCacheList.size();
		
		for(int i = 0; i < Size; i++){
			TESDHSingleDataCache singleCache = (TESDHSingleDataCache)m_NeCacheList.get(i);
			int NeID = singleCache.getNEID();
			// Stores the list only if the record already exists; for an uncached neid the call
			// does nothing.
			if(neid == NeID){
				singleCache.setprotectXCList(protectXCList);
			}
		}
	}
	
	/**
	 * 功能：
	 * 设置Protect xc列表
	 * <br>参数：
	 * @param neid 网元ＩＤ
	 * @param protectXCList Protect XC列表
	 */
	public synchronized void setprotectXCList(int neid, ArrayList protectXCList){
		// Behaves the same as addCahceProtect.
		if(protectXCList == null || protectXCList.size() == 0){
			return;
		}
		
		if(m_NeCacheList == null){
			return;
		}		

		int Size = m_NeCacheList.size();
		
		for(int i = 0; i < Size; i++){
			TESDHSingleDataCache singleCache = (TESDHSingleDataCache)m_NeCacheList.get(i);
			int NeID = singleCache.getNEID();
			if(neid == NeID){
				singleCache.setprotectXCList(protectXCList);
			}
		}
	}
	
	/**
	 * 功能：
	 * 从缓存中获得Protect ArrayList列表
	 * <br>参数：
	 * @param neid 网元ＩＤ
	 * @return ArrayList
	 */
	public synchronized ArrayList getprotectXCList(int neid){
		if(m_NeCacheList == null){
			return null;
		}

		int Size = m_NeCacheList.size();
		
		for(int i = 0; i < Size; i++){
			TESDHSingleDataCache singleCache = (TESDHSingleDataCache)m_NeCacheList.get(i);
			int NeID = singleCache.getNEID();
			if(neid == NeID){
				return singleCache.getprotectXCList();
			}
		}
		return null;
	}
	
	/**
	 * 功能：
	 * 从缓存中获得MXC ArrayList列表
	 * <br>参数：
	 * @param neid 网元ＩＤ
	 * @return ArrayList
	 */
	public synchronized ArrayList getmxcArrayList(int neid){
		if(m_NeCacheList == null){
			return null;
		}

		int Size = m_NeCacheList.size();
		
		for(int i = 0; i < Size; i++){
			TESDHSingleDataCache singleCache = (TESDHSingleDataCache)m_NeCacheList.get(i);
			int NeID = singleCache.getNEID();
			if(neid == NeID){
				return singleCache.getmxcArrayList();
			}
		}
		return null;
	}
	
	/**
	 * 功能：
	 * 清空某一网元的所有Payload缓存，包括MXC和XC缓存
	 * <br>参数：
	 * @param neid 网元ＩＤ
	 */
	public synchronized void emptyPayloadCache(int neid){
		if(m_NeCacheList == null){
			return;
		}
		int Size = m_NeCacheList.size();
		
		for(int i = 0; i < Size; i++){
			TESDHSingleDataCache singleCache = (TESDHSingleDataCache)m_NeCacheList.get(i);
			int NeID = singleCache.getNEID();
			// Like emptyCache, but the IF1AB list and the service mode are kept.
			if(neid == NeID){
				if(!singleCache.isEmptymxcArrayList()){
					singleCache.emptymxcArrayList();
				}
				if(!singleCache.isEmptyworkXCList()){
					singleCache.emptyworkXCList();
				}
				if(!singleCache.isEmptyprotectXCList()){
					singleCache.emptyprotectXCList();
				}
			}
		}
	}	
	
	/**
	 * 功能：
	 * 设置IF1ABList列表
	 * <br>参数：
	 * @param neid 网元ＩＤ
	 * @param IF1ABList IF1AB列表
	 */
	public synchronized void setIF1ABList(int neid, ArrayList IF1ABList){
		if(IF1ABList == null || IF1ABList.size() == 0){
			return;
		}
		
		// Unlike addCahce, a null list is not rebuilt here, so the call does nothing in that
		// state.
		if(m_NeCacheList == null){
			return;
		}
		
		boolean findNeCache = false;		

		int Size = m_NeCacheList.size();
		
		for(int i = 0; i < Size; i++){
			TESDHSingleDataCache singleCache = (TESDHSingleDataCache)m_NeCacheList.get(i);
			int NeID = singleCache.getNEID();
			if(neid == NeID){
				singleCache.setIF1ABList(IF1ABList);
				findNeCache = true;
			}
		}
		
		// Creates a record that holds only the IF1AB list, leaving the other lists null and the
		// mode at 0.
		if(!findNeCache){
			TESDHSingleDataCache singleCache = new TESDHSingleDataCache();
			singleCache.setNEID(neid);
			singleCache.setIF1ABList(IF1ABList);
			m_NeCacheList.add(singleCache);
		}
	}
	
	/**
	 * 功能：
	 * 从缓存中获得IF1AB ArrayList列表
	 * <br>参数：
	 * @param neid 网元ＩＤ
	 * @return ArrayList
	 */
	public synchronized ArrayList getIF1ABList(int neid){
		if(m_NeCacheList == null){
			return null;
		}

		int Size = m_NeCacheList.size();
		
		for(int i = 0; i < Size; i++){
			TESDHSingleDataCache singleCache = (TESDHSingleDataCache)m_NeCacheList.get(i);
			int NeID = singleCache.getNEID();
			if(neid == NeID){
				// Returns the stored list object itself, or null if it was never set or has been
				// cleared.
				return singleCache.getIF1ABList();
			}
		}
		return null;
	}
}
