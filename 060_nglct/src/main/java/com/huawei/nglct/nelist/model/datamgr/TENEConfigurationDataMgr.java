/*
 * Lazily created singleton that answers NE questions for other code. It looks up NEs through
 * TENEListMgr, maps between NE ids and logic NE ids through TENECommMgr and TETL1NECommMgr, and
 * classifies NE types by the domain list TEEquipmentDescription gives for their device type. It
 * also keeps a time buffer of each NE's subrack vector: startBufferSubrack fills an entry,
 * clearBufferSubrack drops it, and getSubrackListRef reads a copy from the buffer or falls back to
 * the NE itself. A separate int holds an NE type that callers set and read.
 */
package com.huawei.nglct.nelist.model.datamgr;

import com.huawei.core.util.buffer.RefreshTimeBufferIF;
import com.huawei.core.util.buffer.TETimeBufferByLoadTimes;
import com.huawei.core.util.buffer.TEUnknowmKeyTypeException;
import com.huawei.core.util.buffer.UnkownRefresherException;
import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.tl1.TETL1NECommMgr;

import gnu.trove.list.array.TIntArrayList;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * NE配置数据管理<br>
 * <p>
 * 以网元为单位将单板，端口信息加载到内存中 给业务提供相关查询或一些逻辑操作。
 * 
 */
public class TENEConfigurationDataMgr {

    /**
     * 对象唯一实例
     */
    private static TENEConfigurationDataMgr instance = null;
    
    /**
     * Starts at 0 until setNEType is called; getNEType returns it unchanged.
     */
    private int bQXNE = 0;

    private TETimeBufferByLoadTimes<Integer, Vector<TESubrack>> subrackBuffer = 
    		new TETimeBufferByLoadTimes<Integer, Vector<TESubrack>>();

    /**
     * 构造函数.
     */
    private TENEConfigurationDataMgr() {
        // Capacity and period are both set to 5000; TETimeBufferByLoadTimes decides their units
        // and how entries expire.
        subrackBuffer.setBufferCapacity(5000);
        subrackBuffer.setPeriodTime(5000);
        // When the buffer refreshes an entry, it reloads it from the NE's current subrack list; a
        // non-Integer key or an unknown NE yields null.
        subrackBuffer.setRefreshTimeBuffer(new RefreshTimeBufferIF() {

        	public Object refreshTimeBuffer(Object key) throws TEUnknowmKeyTypeException {
        		if( key instanceof Integer) {
        			Integer idkey = (Integer)key;
        			TENE ne = getNE(idkey);
        			if(ne != null) {
        				return ne.getSubrackList();
        			}
        		}
        		return null;
        	}
        });
    }

    /**
     * 获取NE配置数据管理单例
     * 
     * @return instance NE配置数据管理单例
     */
    public static synchronized TENEConfigurationDataMgr getInstance() {
        if (instance == null) {
            instance = new TENEConfigurationDataMgr();
        }
        return instance;
    }

    /**
     * 开启指定NE的Subrack到缓存中.
     * 
     * @param iNEID 网元ID
     */
    public void startBufferSubrack(int iNEID) {
        TENE ne = this.getNE(iNEID);
        if (ne != null) {
            // Stores the NE's current subrack vector under its id; nothing is buffered when the NE
            // is unknown, and buffer exceptions are only logged.
            try {
            	subrackBuffer.put(iNEID, ne.getSubrackList());
            } catch (TEUnknowmKeyTypeException e) {
                TELogFactory.getNormalLogger().error(e.toString());
            } catch (UnkownRefresherException e) {
                TELogFactory.getNormalLogger().error(e.toString());
            }
        }
    }

    /**
     * 清空指定NE的Subrack缓存.
     * 
     * @param iNEID 网元ID
     */
    public void clearBufferSubrack(int iNEID) {
    	subrackBuffer.clearData(iNEID);

    }

    /**
     * 获取指定NE下面的Subrack集合
     * 
     * @param iNEID 网元ID
     * @return NE下面的Subrack集合
     */
    public Vector<TESubrack> getSubrackListRef(int iNEID) {
    	Vector<TESubrack> tmpVector = new Vector<TESubrack>();
        // Holds the buffer's lock while scanning its keys; key != iNEID unboxes the Integer, so
        // ids compare by value.
        synchronized (subrackBuffer) {
            Set<Integer> keySet = subrackBuffer.keySet();
            Iterator<Integer> keyIT = keySet.iterator();
            while (keyIT.hasNext()) {
                Integer key = keyIT.next();
                if (key != iNEID) {
                    continue;
                }
				try {
					// Copies the buffered vector into a new one, so the caller's changes don't
					// reach the buffer; the two buffer exceptions are logged and leave the copy
					// empty.
					tmpVector.addAll((Collection) subrackBuffer.get(key));
				} catch (TEUnknowmKeyTypeException e) {
					TELogFactory.getNormalLogger().error(e.toString());
				} catch (UnkownRefresherException e) {
					TELogFactory.getNormalLogger().error(e.toString());
				}
                break;
            }
        }
        // An empty result, whether no entry was buffered or the buffered vector was empty, falls
        // back to the NE's own subrack vector, which is returned directly rather than copied; if
        // the NE is unknown too, the empty vector is returned.
        if(tmpVector.isEmpty()) {
            TENE ne = this.getNE(iNEID);
            if(ne != null) {
                tmpVector = ne.getSubrackList();            
            } 
        }
        
        return tmpVector;
    }

    /**
     * 通过neid取得ne
     * 
     * @param iNEID 网元ID
     * @return com.huawei.nglct.nelist.TENE 网元
     */
    public TENE  getNE(int iNEID) {
        return TENEListMgr.getInstance().getNE(iNEID);
    }
    
    /**
     * 通过neid取得ne
     * 
     * @param sNODEID 网元ID
     * @return com.huawei.nglct.nelist.TENE 网元
     */
    public TENE getNE(String sNODEID) {
        return TENEListMgr.getInstance().getNE(sNODEID);
    }
    
    /**
     * 获取neid
     * @param logicNEID 逻辑NEID
     * @return int
     */
    public int getNEID(int logicNEID)
    {
        return TENECommMgr.getInstance().getNEID(logicNEID);
    }

    /**
     * 获取逻辑neid
     * @param neid neid
     * @return int　
     */
    public int getLogicNEID(int neid)
    {
        return TENECommMgr.getInstance().getLogicNEID(neid);
    }

    /**
     * 获取neid
     * 
     * @param neid neid
     * @return String neid
     */
    public String getFullNeID(int neid)
    {
        // Splits the id into quotient and remainder by 65536 as "high-low": for 131077, 131077 %
        // 65536 = 5 and (131077 - 5) / 65536 = 2, giving "2-5".
        return String.valueOf(((neid - (neid % 65536)) / 65536)) + "-" + (neid % 65536);
    }

    /**
     * 获得TL1的NEName
     *
     * @param logicNEID
     * @return
     */
    public String getNEName(int logicNEID)
    {
        return TETL1NECommMgr.getInstance().getTL1NEName(logicNEID);
    }
    
    /**
     * 是否是PTN设备
     * 
     * @return
     */
	public boolean isPTNDevice(TENE ne) {
		// ne must be non-null; the result is true only when value 16 is in the domain list for the
		// NE's device type.
		int neType = ne.getNEType();
		TIntArrayList domainList = TEEquipmentDescription.getInstance().getNEDomainList(
				TEGetNEDomainVersion.getInstance()
						.getDevType(neType));
		if (domainList.contains(16)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 删除网元ID
	 * 
	 * @param logicNEID 逻辑ID
	 */
	public void deleteNEID(int logicNEID) {
		TENECommMgr.getInstance().deleteNEID(logicNEID);
	}

	/**
	 * 删除网元名称
	 * 
	 * @param logicNEID 逻辑ID
	 */
	public void deleteLogicNEIDName(int logicNEID) {
		TETL1NECommMgr.getInstance().deleteTL1NEID(logicNEID);
	}

	/**
	 * 获得当前网络管理侧网元类型
	 * 
	 * @return int
	 */
	public int getNEType() {
		return bQXNE;
	}

	/**
	 * 设置当前网络管理侧网元类型
	 * 
	 * @param _neType int
	 *            网元类型
	 */
	public void setNEType(int _neType) {
		bQXNE = _neType;
	}

	/**
	 * 是否是RTN域设备
	 * 此方法是使用设备描述中的域值做判断
	 * 
	 * @param neType
	 * @return
	 */
	public boolean isRTNDomainNEByType(int neType) {

		TIntArrayList domainList = TEEquipmentDescription.getInstance().getNEDomainList(
				TEGetNEDomainVersion.getInstance().getDevType(neType));
		// True only when value 11 is in the domain list for the device type of neType.
		if (domainList.contains(11)) {
			return true;
		}

		return false;
	}

	/**
	 * 是否是RTN域设备
	 * @param neid int 网元Id
	 * @return boolean
	 */
	public boolean isRTNDomainNE(int neid) {
	    // V8状态下不按RTN设备处理
	    if (TESysManagerBean.getInstance().isV8Status())
	    {
	        // Under V8 status every NE counts as non-RTN without being looked up; an unknown neid
	        // also gives false.
	        return false;
	    }
		TENE ne=TENEListMgr.getInstance().getNE(neid);
		if(ne==null)
			return false;
		return isRTNDomainNEByType(ne.getNEType());
	}

	/**
     * 是否是OTN设备
     * @param neid int 网元Id
     * @return boolean
     */
    public boolean isOTNDomainNE(int neid) {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if (ne == null) {
            return false;
        }
        int neType = ne.getNEType();
        TIntArrayList domainList = TEEquipmentDescription.getInstance().
                getNEDomainList(TEGetNEDomainVersion.getInstance().getDevType(neType));
        // True only when value 3 is in the domain list; an unknown neid gives false.
        if (domainList.contains(3)){
            return true;
        }
        return false;
    }

	/**
	 * 是否是RTN900域设备
	 * 此方法是使用设备描述中的域值做判断
	 * 
	 * @param neType
	 * @return
	 */
	public boolean isRTN900DomainNEByType(int neType) {

		TIntArrayList domainList = TEEquipmentDescription.getInstance().getNEDomainList(
				TEGetNEDomainVersion.getInstance().getDevType(neType));
		// Needs both 11 and 16, so any type true here is also true for isRTNDomainNEByType.
		if (domainList.contains(11) && domainList.contains(16)) {
			return true;
		}
		
		return false;
	}

	/**
	 * 是否是OSN5X0系列的类型 
	 * 
	 * @param neType int
	 * @return boolean
	 */
	public boolean isOSN5X0NEByType(int neType) {
		// True only for neType 81 or 62; every other value returns false.
		if (81 != neType && 62 != neType) {
			return false;
		}
		return true;
	}
}
