/*
 * Keeps one shared in-memory store of configuration records plus two mapping tables, reached
 * through getInstance. addRecord(CfgData) splits a record into a MainKey of domain and primary
 * key, which selects a HashSet, and a SubKey holding the rest; the getRecord overloads find that
 * set and rebuild CfgData objects from it. Payload and subrack mappings sit in plain lists scanned
 * in insertion order, where the first match wins. No method removes entries.
 */
package com.huawei.nglct.mo;

import com.huawei.nglct.util.device.board.TESubrackTypeMapping;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CfgDataMgr {
	
	/**
	 * A set is created on the first addRecord for its MainKey, so every set in the map holds at
	 * least one record.
	 */
	private Map<MainKey, Set<SubKey>> m_dataMap = new HashMap<MainKey, Set<SubKey>>();
	private List<PayloadTranf> m_PaylodVec = new ArrayList<PayloadTranf>();
	private static CfgDataMgr m_instance = null;

	private CfgDataMgr(){
		
	}
	
	/**
	 * 获得对象
	 */
	public synchronized static CfgDataMgr getInstance() {
		if ( null == m_instance) {
			m_instance = new CfgDataMgr();
		}
		return m_instance;
	}
	
	/**
	 * 根据配置属性获取配置数据
	 * 
	 * 参数: configData：属性配置
	 *		 未找到数据时，设备类型往通用设备查找
	 * 输出结果：configData：属性配置结果,适用于根据属性中存放需要查询的Key
	 * 			return true代表有属性配置记录，false代表无属性配置记录
	 */
	public boolean getRecord(CfgData data, boolean bGetUnkTypeDataWhenNotFound){
		int tmp = 0;
		boolean res = true;
		res = getRecordImpl(data);
		if( !res && bGetUnkTypeDataWhenNotFound ){
			// Only when the first lookup misses and the flag is set is the search retried under
			// primary key 2047; the caller's key is then restored, so only m_vValue can change.
			// Example: key 300 absent but 2047 present returns the 2047 record's values with
			// m_iPrimaryKey still 300.
			tmp = data.m_iPrimaryKey;
			data.m_iPrimaryKey = 2047;
			res = getRecordImpl(data);
			data.m_iPrimaryKey = tmp;
		}
		return res;
	}
	
	/**
	 * 根据配置数据获得一组配置数据
	 * 参数: iDomain: 配置域
	 *       iPrimaryKey: 设备类型
	 */
	public boolean getRecord(int iDomain, int iPrimaryKey, List<CfgData> dataList){
		// Clearing first means the list holds only this call's results; since no stored set is
		// empty, false means the MainKey is absent.
		dataList.clear();
		MainKey mainKey = new MainKey(iDomain,iPrimaryKey);
		
		if(!m_dataMap.containsKey(mainKey)) return false;
		SubKey tmp = null;
		Iterator<SubKey> iter = m_dataMap.get(mainKey).iterator();
		while( iter.hasNext() ){
			tmp = iter.next();
			// The CfgData constructor copies the stored subkey and value lists, so callers may
			// edit returned records without changing the store.
			dataList.add(new CfgData(iDomain,iPrimaryKey,tmp.m_iattribName,tmp.m_vSubkey,tmp.m_vValue, tmp.m_minNeVer, tmp.m_maxNeVer));
		}
		return !dataList.isEmpty();
		
	}
	
	/**
	 * 根据配置数据获得一组配置数据
	 * 参数: iDomain: 配置域
	 *       iPkey1: 设备类型1
	 *       iPkey2: 设备类型2
	 */
	public boolean getRecord(int iDomain, int iPkey1, int iPkey2, List<CfgData> dataList){
		dataList.clear();
		MainKey mainKey = new MainKey(iDomain,iPkey1);
		
		// iPkey2 is consulted only when iPkey1 has no set; otherwise it is overwritten with
		// iPkey1, so returned records carry the key that matched. Example: 10 absent and 20
		// present gives records with primary key 20.
		if( !m_dataMap.containsKey(mainKey) ){
			mainKey.mainKey = iPkey2;
			if(!m_dataMap.containsKey(mainKey)) return false;
		}
		else iPkey2 = iPkey1;
		SubKey tmp = null;
		Iterator<SubKey> iter = m_dataMap.get(mainKey).iterator();
		while( iter.hasNext() ){
			tmp = iter.next();
			dataList.add(new CfgData(iDomain,iPkey2,tmp.m_iattribName,tmp.m_vSubkey,tmp.m_vValue, tmp.m_minNeVer, tmp.m_maxNeVer));
		}
		return !dataList.isEmpty();
		
	}
	/**
	 * 根据配置数据获得一组配置数据
	 * 参数: iDomain: 配置域
	 *       keyList: 设备类型集合
	 */
	public boolean getRecord(int iDomain, TIntArrayList keyList, List<CfgData> dataList){
		// This overload does not clear dataList, so records for each key are appended in keyList
		// order, a repeated key adds its records again, and true is returned if dataList held
		// entries beforehand.
		int key = 0;
		SubKey tmp = null;
		MainKey mainkey = null;
		Iterator<SubKey> iter = null;
		int m = keyList.size(); 
		for( int i = 0; i < m; i++ ){
			key = keyList.get(i);
			mainkey = new MainKey(iDomain,key);
			if(m_dataMap.containsKey(mainkey)){
				iter = m_dataMap.get(mainkey).iterator();
				while( iter.hasNext() ){
					tmp = iter.next();
					dataList.add(new CfgData(iDomain,key,tmp.m_iattribName,tmp.m_vSubkey,tmp.m_vValue, tmp.m_minNeVer, tmp.m_maxNeVer));
				}
			}
		}
		return (!dataList.isEmpty());
	}
	
	/**
	 * 由设备类型获取设备次类及适用类型
	 */
	public boolean getTypeInfoBySubrack(TESubrackTypeMapping data){
		// Copies equipment and shelf type from the first entry with the same subrack type; on no
		// match data is left as it was.
		if( !m_subrackTypeVec.isEmpty() ){
			for(TESubrackTypeMapping one: m_subrackTypeVec){
				if( one.subrackType == data.subrackType ){
					data.equipmentType = one.equipmentType;
					data.shelfType = one.shelfType;
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * 由设备次类及适用类型获取型号
	 */
	public boolean getSubrackByTypeInfo(TESubrackTypeMapping data){
		// Both equipment type and shelf type must match; the first such entry supplies
		// subrackType.
		if( !m_subrackTypeVec.isEmpty() ){
			for(TESubrackTypeMapping one: m_subrackTypeVec){
				if( data.equipmentType == one.equipmentType &&
					data.shelfType == one.shelfType ){
					data.subrackType = one.subrackType;
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * 由网管通道类型获取通道类型
	 */
	public boolean getCurbyNG(PayloadTranf data){
		// A later entry with the same NG payload type is never reached; getNGbyCur applies the
		// same first-match rule in the other direction.
		if( !m_PaylodVec.isEmpty() ){
			PayloadTranf tmp = null;
			int m = m_PaylodVec.size();
			for(int i = 0; i < m; i++){
				tmp = m_PaylodVec.get(i);
				if( tmp.m_NGpayloadtype == data.m_NGpayloadtype ){
					data.m_Currencypayloadtype = tmp.m_Currencypayloadtype;
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * 由通道类型获取网管通道类型
	 */
	public boolean getNGbyCur(PayloadTranf data){
		if( !m_PaylodVec.isEmpty() ){
			PayloadTranf tmp = null;
			int m = m_PaylodVec.size();
			for(int i = 0; i < m; i++){
				tmp = m_PaylodVec.get(i);
				if( tmp.m_Currencypayloadtype == data.m_Currencypayloadtype ){
					data.m_NGpayloadtype = tmp.m_NGpayloadtype;
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * 由网元服务类型获取NM服务类型
	 */
	public int getNMSerTypeByNE(int neSevType){
		// With no mapping the input is returned unchanged, e.g. 7 gives 7; getNESerTypeByNM passes
		// unmapped values through the same way.
		if( !m_PaylodVec.isEmpty() ){
			PayloadTranf tmp = null;
			int m = m_PaylodVec.size();
			for(int i = 0; i < m; i++){
				tmp = m_PaylodVec.get(i);
				if( tmp.m_NGpayloadtype == neSevType ){
					return tmp.m_Currencypayloadtype;
				}
			}
		}
		return neSevType;
	}
	
	/**
	 * 由NM服务类型获取网元服务类型
	 */
	public int getNESerTypeByNM(int nmSevType){
		if( !m_PaylodVec.isEmpty() ){
			PayloadTranf tmp = null;
			int m = m_PaylodVec.size();
			for(int i = 0; i < m; i++){
				tmp = m_PaylodVec.get(i);
				if( tmp.m_Currencypayloadtype == nmSevType ){
					return tmp.m_NGpayloadtype;
				}
			}
		}
		return nmSevType;
	}

	/**
	 * 往配置管理器中增加cfgData记录
	 */
	public void addRecord(CfgData data){
		// The SubKey keeps references to data's subkey and value lists, not copies, so editing
		// those lists after adding changes the stored record.
		MainKey mainKey = new MainKey(data); 
		SubKey subKey = new SubKey(data);
		
		if( m_dataMap.containsKey(mainKey) ){
			m_dataMap.get(mainKey).add(subKey);
		}
		else{
		    Set<SubKey> set = new HashSet<SubKey>();
		    set.add(subKey);
			m_dataMap.put(mainKey, set);
		}
	}
	
	/**
	 * 往配置管理器中增加网管通道记录
	 */
	public void addRecord(PayloadTranf data){
		m_PaylodVec.add(data);
	}
	
	/**
	 * 往配置管理器中增加子架类型映射记录
	 */
	public void addRecord(TESubrackTypeMapping data){
		m_subrackTypeVec.add(data);
	}

	/**
	 * 在数据配置管理器的cfgData容器内存中获取对应属性配置的值
	 */
	private boolean getRecordImpl(CfgData data){
		// The set is walked with SubKey.equals instead of a hashed lookup, so a stored record
		// whose version range overlaps the query's range matches even when the bounds differ; the
		// first match in HashSet iteration order wins.
		MainKey mainKey = new MainKey(data); 
		if(!m_dataMap.containsKey(mainKey)) return false;
		SubKey tmp = null;
		SubKey subKey = new SubKey(data);
		Iterator<SubKey> iter = m_dataMap.get(mainKey).iterator();
		while( iter.hasNext() ){
			tmp = iter.next();
			if( tmp.equals(subKey) ){
				// The caller gets the stored list itself, so editing it changes the store.
				data.m_vValue = tmp.m_vValue;
				return true;
			}
		}
		return false;	
	}
	

	class MainKey {
		int domain;
		int mainKey;
		MainKey(int idomain,int imainkey){
			domain = idomain;
			mainKey = imainkey;
		}
		MainKey(CfgData data){
			domain = data.m_iDomain; 
			mainKey = data.m_iPrimaryKey;
		}
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			// Every key of one manager adds the same outer hash, so only domain and primary key
			// separate entries; keys from different managers are never equal.
			result = prime * result + getOuterType().hashCode();
			result = prime * result + domain;
			result = prime * result + mainKey;
			return result;
		}
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			MainKey other = (MainKey) obj;
			if (!getOuterType().equals(other.getOuterType()))
				return false;
			if (domain != other.domain)
				return false;
			if (mainKey != other.mainKey)
				return false;
			return true;
		}
		private CfgDataMgr getOuterType() {
			return CfgDataMgr.this;
		}
		
	}
	
	
	class SubKey {
		SubKey(){
			m_iattribName = 0;
			m_vSubkey = new TIntArrayList();
			m_vValue = new TIntArrayList();
			m_minNeVer = 0;
			m_maxNeVer = 0;
		}
		
		SubKey(CfgData data){
			m_iattribName = data.m_iattribName;
			m_vSubkey = data.m_vSubkey;
			m_vValue = data.m_vValue;
			m_minNeVer = data.m_minNeVer;
			m_maxNeVer = data.m_maxNeVer;
		}
		
		/**
		 * Masks to the low 32 bits so versions compare as unsigned: -1 becomes 4294967295, above
		 * every other version.
		 */
		private long getLongValue(int value){
			return (long)value & 0xFFFFFFFFL;
		}
		
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + getOuterType().hashCode();
			result = prime * result + m_iattribName;
			result = prime * result + m_maxNeVer;
			result = prime * result + m_minNeVer;
			result = prime * result + ((m_vSubkey == null) ? 0 : m_vSubkey.hashCode());
			return result;
		}
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			SubKey other = (SubKey) obj;
			if (!getOuterType().equals(other.getOuterType()))
				return false;
			if (m_iattribName != other.m_iattribName)
				return false;
			if (m_vSubkey == null) {
				if (other.m_vSubkey != null)
					return false;
			} else if (!m_vSubkey.equals(other.m_vSubkey))
				return false;
			// 版本区间（无符号比较）有重叠即视为匹配
			if ( getLongValue(m_maxNeVer) >= getLongValue(other.m_minNeVer) && getLongValue(m_minNeVer) <= getLongValue(other.m_maxNeVer) ){
				return true;
			}
			// Reached only when the ranges do not overlap. Example: [1,5] against [3,8] matched
			// above since 5 >= 3 and 1 <= 8; [1,2] against [3,4] fails there and its bounds
			// differ, so the keys are unequal.
			if (m_maxNeVer != other.m_maxNeVer)
				return false;
			if (m_minNeVer != other.m_minNeVer)
				return false;
			return true;
		}
		private CfgDataMgr getOuterType() {
			return CfgDataMgr.this;
		}



		int m_iattribName;
		TIntArrayList m_vSubkey = null;
		/**
		 * Not read by equals or hashCode; it is the data a lookup hands back.
		 */
		TIntArrayList m_vValue = null;
		int m_minNeVer;
		int m_maxNeVer;
	}
	private List<TESubrackTypeMapping> m_subrackTypeVec = new ArrayList<TESubrackTypeMapping>();
}
