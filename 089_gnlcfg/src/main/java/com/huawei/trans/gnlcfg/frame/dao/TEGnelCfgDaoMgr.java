/*
 * Routes general configuration reads and writes to storage. Keys whose attribute name has a
 * registered custom dao are handled by that dao one key at a time, and the rest go as one batch to
 * the TECommonGnlCfgDao singleton. saveGnlValue and findGnlValue convert database element lists
 * into TEGenKey/TEGenValue maps, pass them through these routes, and write the read values back
 * into the elements. Both registries are shared, synchronized Hashtables filled by the register
 * methods, and they decide the routing on every call.
 */
package com.huawei.trans.gnlcfg.frame.dao;

import com.huawei.core.basemo.model.BaseMO;
import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.core.util.errinfo.ErrInfoReturn;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.service.IGnlCfgDaoService;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.trans.gnlcfg.frame.model.TEGnlMOConvertor;
import com.huawei.trans.gnlcfg.frame.valueparser.TEIntegerGenValueParser;
import com.huawei.trans.gnlcfg.frame.valueparser.TEStringrGenValueParser;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;
import com.huawei.trans.gnlcfg.service.custom.IGnlCfgCustomDao;
import com.huawei.trans.gnlcfg.service.custom.IGnlMOCustomConvertor;
import com.huawei.vmf.adapter.common.utilty.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEGnelCfgDaoMgr implements IGnlCfgDaoService {
	/**
	 * Keyed by attribute name alone, so one custom dao serves that attribute on every object; a
	 * second registration replaces the first.
	 */
	private Map<String, IGnlCfgCustomDao> customDaoImplMap = new Hashtable<String, IGnlCfgCustomDao>();
	/**
	 * Lookups build a fresh Pair, so a match depends on Pair's equals and hashCode over domain and
	 * object type.
	 */
	private Map<Pair<String, Integer>, IGnlMOCustomConvertor> customMOCovertMap = new Hashtable<Pair<String, Integer>, IGnlMOCustomConvertor>();
	private Logger log = LoggerFactory.getLogger(TEGnelCfgDaoMgr.class);
	/**
	 * Map keys used by groupGnlAttrByCustoms; both groups always exist in its result, even when
	 * empty.
	 */
	private static final String COMMON_GROUP = "COMMON_GROUP";
	private static final String CUSTOM_GROUP = "CUSTOM_GROUP";

	private static volatile TEGnelCfgDaoMgr uniqueInstance = null;

	private TEGnelCfgDaoMgr() {

	}

	/**
	 * @return the uniqueInstance
	 */
	public static TEGnelCfgDaoMgr getInstance() {
		// Double-checked locking: the outer test skips the lock once the instance exists, the
		// inner test stops two racing threads from each creating one, and volatile makes the
		// finished object visible to other threads.
		if (null == uniqueInstance) {
			synchronized (TEGnelCfgDaoMgr.class) {
				// 延迟加载
				if (null == uniqueInstance) {
					uniqueInstance = new TEGnelCfgDaoMgr();
				}
			}
		}
		return uniqueInstance;
	}



	/**
	 * @param domain the NE domain
	 * @param objecType the object type
	 * @param moconvertor the custom mo convertor
	 */
	public void registerGnlCfgCustomMOConvert(String domain, int objecType, IGnlMOCustomConvertor moconvertor) {
		Pair<String, Integer> key = new Pair<String, Integer>(domain, objecType);
		customMOCovertMap.put(key, moconvertor);
	}

	public IGnlMOCustomConvertor getGnlCfgCustomMOConvert(String domain, int objecType) {
		return customMOCovertMap.get(new Pair<String, Integer>(domain, objecType));
	}
	
	/**
	 * Resolves the NE type to its domain first, then does the same lookup as the domain overload.
	 */
	public IGnlMOCustomConvertor getGnlCfgCustomMOConvert(int netype,int objecType) {
	    String domain = TEGetNEDomainVersion.getInstance().getDomain(netype);
		return customMOCovertMap.get(new Pair<String, Integer>(domain, objecType));
	}

	/**
	 * 
	 * @param attrName the attribute name
	 * @param customImpl the custom dao
	 */
	public void registerGnlCfgCustomDaoImpl(String attrName, IGnlCfgCustomDao customImpl) {
		// Only logs the instance being replaced; the put below overwrites it either way.
		if (customDaoImplMap.containsKey(attrName)) {
			log.info("TEGnelCfgDaoMgr.registerGnlCfgCustomDaoImpl has overwrite custom gnldao impl for::"
					+ customDaoImplMap.get(attrName).toString());
		}

		log.info("TEGnelCfgDaoMgr.registerGnlCfgCustomDaoImpl has register custom gnldao impl for::"
				+ customImpl.toString());

		customDaoImplMap.put(attrName, customImpl);
	}

	/**
	 * 
	 * @param attrName the attribute name
	 */
	public void unregisterGnlCfgCustomDaoImpl(String attrName) {
		// Does nothing for a name that was never registered.
		if (customDaoImplMap.containsKey(attrName)) {

			log.info("TEGnelCfgDaoMgr.unregisterGnlCfgCustomDaoImpl has unregister custom gnldao impl for::"
					+ customDaoImplMap.get(attrName).toString());

			customDaoImplMap.remove(attrName);
		}
	}

	public void unregisterGnlMOCustomConvertor(String domain, int objectype) {
		Pair<String, Integer> key = new Pair<String, Integer>(domain, objectype);
		if (customMOCovertMap.containsKey(key)) {
			log.info("TEGnelCfgDaoMgr.unregisterGnlMOCustomConvertor has unregister custom mo Convertor impl for::"
					+ customMOCovertMap.get(key).toString());

			customMOCovertMap.remove(key);
		}
	}

	/**
	 * Saves common keys first as one batch, then each custom key on its own. A custom failure sets
	 * the result to 2 and appends an ErrInfo, so it overrides the 1 the common dao sets on its own
	 * failure, and the error lists of both paths accumulate.
	 */
	public ErrInfoReturn saveGnlAttrsToDB(Map<TEGenKey, TEGenValue> attrValues) {
		Set<TEGenKey> keySet = attrValues.keySet();
		Map<String, List<TEGenKey>> gnlGroup = groupGnlAttrByCustoms(keySet);
		List<TEGenKey> commonKeyList = gnlGroup.get(COMMON_GROUP);
		ErrInfoReturn returninfo = new ErrInfoReturn();
		// With no common keys the common dao is not called at all, so its change event is not sent
		// and the return starts as a fresh ErrInfoReturn.
		if (!commonKeyList.isEmpty()) {
			returninfo = TECommonGnlCfgDao.getInstance().saveGnlAttrsToDB(getAttrVlaueByKey(commonKeyList, attrValues));
		}

		List<TEGenKey> customKeyList = gnlGroup.get(CUSTOM_GROUP);
		if (!customKeyList.isEmpty()) {
			for (TEGenKey gnlkey : customKeyList) {
				IGnlCfgCustomDao dao = customDaoImplMap.get(gnlkey.getAttrName());
				if (dao != null) {
					Result<?> iret = dao.saveGnlAttrsToDB(gnlkey, attrValues.get(gnlkey));
					if (iret.isFailed()) {
						returninfo.setResult(2);
						returninfo.addErrInfo(new ErrInfo(gnlkey.getGenAttrObject().toString(), iret.getErrcode()));
					}
				} else {
					log.error(gnlkey.getAttrName() + " has register a null custom dao impl!");
				}
			}
		}

		return returninfo;
	}

	/**
	 * The keys come from attrValues' own key set, so the containsKey test keeps every one of them
	 * here.
	 */
	private Map<TEGenKey, TEGenValue> getAttrVlaueByKey(List<TEGenKey> keyList, Map<TEGenKey, TEGenValue> attrValues) {
		Map<TEGenKey, TEGenValue> filterMap = new HashMap<TEGenKey, TEGenValue>();

		for (TEGenKey key : keyList) {
			if (attrValues.containsKey(key)) {
				filterMap.put(key, attrValues.get(key));
			}
		}

		return filterMap;
	}

	/**
	 * Splits the keys into those handled by a registered custom dao and the common ones.
	 * 
	 * @param keyCol the gnl keys
	 * @return the keys grouped by COMMON_GROUP and CUSTOM_GROUP
	 */
	private Map<String, List<TEGenKey>> groupGnlAttrByCustoms(Collection<TEGenKey> keyCol) {
		// Pre-creating both lists lets callers call isEmpty on either group without a null check.
		Map<String, List<TEGenKey>> gnlAttrGroup = new HashMap<String, List<TEGenKey>>();
		gnlAttrGroup.put(COMMON_GROUP, new ArrayList<TEGenKey>());
		gnlAttrGroup.put(CUSTOM_GROUP, new ArrayList<TEGenKey>());

		Iterator<TEGenKey> it = keyCol.iterator();
		while (it.hasNext()) {
			TEGenKey gnlkey = it.next();
			// Routing looks only at the attribute name, never at the object.
			if (customDaoImplMap.containsKey(gnlkey.getAttrName())) {
				gnlAttrGroup.get(CUSTOM_GROUP).add(gnlkey);
			} else {
				gnlAttrGroup.get(COMMON_GROUP).add(gnlkey);
			}
		}
		return gnlAttrGroup;
	}

	/**
	 * Elements whose object id yields no BaseMO are dropped without any error entry. A string
	 * value wins over the integer one: for example, when sValue is null and iValue is 5, the value
	 * is stored as "5" with the integer parser.
	 */
	public ErrInfoReturn saveGnlValue(List<TEGnlValueElement> gnlValueElementList) {
		Map<TEGenKey, TEGenValue> attrValues = new HashMap<TEGenKey, TEGenValue>();
		for (TEGnlValueElement gnlElm : gnlValueElementList) {
			TEGeneralKeyValue gnlkeyval = gnlElm.getGnlKeyValue();
			TEGnlMOConvertor moConvertor = new TEGnlMOConvertor(gnlkeyval.getTEOBJECTID());
			BaseMO baseMo = moConvertor.getGnlMo();
			if (baseMo == null) {
				continue;
			}
			// Here the key takes its name from TEGnlAttrMgr, the same way findGnlValue looks
			// the name up.
			TEGenKey key = new TEGenKey(baseMo, TEGnlAttrMgr.getInstance().getAttrName(gnlkeyval.getAttrID()));
			TEGenValue value = new TEGenValue();
			value.setAccessFlg(gnlElm.getGnlValue().getAccess());
			value.setAttrName(key.getAttrName());
			if (gnlElm.getGnlValue().getsValue() != null) {
				value.setsValue(gnlElm.getGnlValue().getsValue());
				value.setValueParser(new TEStringrGenValueParser());
			} else {
				value.setsValue(String.valueOf(gnlElm.getGnlValue().getiValue()));
				value.setValueParser(new TEIntegerGenValueParser());
			}

			value.setErrCode(gnlElm.getGnlValue().getErrCode());
			value.setErrorInfo(gnlElm.getGnlValue().getErrorInfo());

			// Two elements that map to the same key leave only the later one in the map.
			attrValues.put(key, value);
		}

		ErrInfoReturn returninfo = saveGnlAttrsToDB(attrValues);

		return returninfo;
	}

	/**
	 * If there are no common keys, iret keeps a null result map until custom keys need one; with
	 * no keys at all the result object stays null. Only the value object is taken from each custom
	 * result, so iret's error code comes from the common read alone.
	 */
	public Result<Map<TEGenKey, TEGenValue>> getGnlAttrsFromDB(List<TEGenKey> attrKeyList) {
		Map<String, List<TEGenKey>> gnlGroup = groupGnlAttrByCustoms(attrKeyList);
		List<TEGenKey> commonKeyList = gnlGroup.get(COMMON_GROUP);
		Result<Map<TEGenKey, TEGenValue>> iret = new Result<Map<TEGenKey, TEGenValue>>();
		if (!commonKeyList.isEmpty()) {
			iret = TECommonGnlCfgDao.getInstance().getGnlAttrsFromDB(commonKeyList);
		}

		List<TEGenKey> customKeyList = gnlGroup.get(CUSTOM_GROUP);
		if (!customKeyList.isEmpty()) {
			// Needed because skipping the common dao leaves the result map unset.
			if(iret.getResultObj()==null){
				iret.setResultObj(new HashMap<TEGenKey,TEGenValue>());
			}
			for (TEGenKey gnlkey : customKeyList) {
				IGnlCfgCustomDao dao = customDaoImplMap.get(gnlkey.getAttrName());
				if (dao != null) {
					Result<TEGenValue> customRet = dao.getGnlAttrsFromDB(gnlkey);
					iret.getResultObj().put(gnlkey, customRet.getResultObj());
				} else {
					log.error(gnlkey.getAttrName() + " has register a null custom dao impl!");
				}
			}
		}
		return iret;
	}

	public TEDaoOperationResult findGnlValue(List<TEGnlValueElement> elementList) {
		Map<TEGenKey, TEGnlValueElement> tempMap = new HashMap<TEGenKey, TEGnlValueElement>();
		List<TEGenKey> attrKeyList = new ArrayList<TEGenKey>();
		for (TEGnlValueElement gnlVal : elementList) {
			TEGnlMOConvertor moConvertor = new TEGnlMOConvertor(gnlVal.getGnlKeyValue().getTEOBJECTID());
			String attrName = TEGnlAttrMgr.getInstance().getAttrName(gnlVal.getGnlKeyValue().getAttrID());
			BaseMO baseMo = moConvertor.getGnlMo();
			if (baseMo == null) {
				continue;
			}
			TEGenKey key = new TEGenKey(baseMo, attrName);
			attrKeyList.add(key);
			// When several elements map to the same key, only the last one is kept here and filled
			// below.
			tempMap.put(key, gnlVal);
		}

		Result<Map<TEGenKey, TEGenValue>> result = getGnlAttrsFromDB(attrKeyList);
		TEDaoOperationResult iret = new TEDaoOperationResult();
		// The overall code comes from the read; per-key codes are copied into each element further
		// down.
		iret.setResult(result.getErrcode());
		if (result.getResultObj() != null && !result.getResultObj().isEmpty()) {
			Set<TEGenKey> keyset = result.getResultObj().keySet();
			Iterator<TEGenKey> it = keyset.iterator();
			while (it.hasNext()) {
				TEGenKey key = it.next();
				TEGnlValueElement gnlval = tempMap.get(key);
				if (gnlval == null) {
					continue;
				}
				TEGenValue value = result.getResultObj().get(key);

				gnlval.getGnlValue().setsValue(value.getsValue());
				// For value type 0 the text is also parsed into iValue, so "12" sets iValue 12;
				// Integer.parseInt throws NumberFormatException on non-numeric text.
				int valType = TEGnlAttrMgr.getInstance().getAttrValueType(gnlval.getGnlKeyValue().getAttrID());
				// error entries carry no value, only the error code
				if (0 == valType && value.getsValue() != null) {
					gnlval.getGnlValue().setiValue(Integer.parseInt(value.getsValue()));
				}
				gnlval.getGnlValue().setErrCode(value.getErrCode());
				iret.addData(gnlval);
			}
		}

		return iret;
	}

	/**
	 * Only the overall error code is carried over; the ErrInfo list from the save is not copied
	 * into the result.
	 */
	public TEDaoOperationResult saveGnlValueDB(List<TEGnlValueElement> gnlValueElementObjList) {
		ErrInfoReturn iret = saveGnlValue(gnlValueElementObjList);
		TEDaoOperationResult result = new TEDaoOperationResult();
		result.setResult(iret.getErrcode());
		return result;
	}
	

	/**
	 * Number of attribute names that currently have a custom dao.
	 */
	public int getIGnlCfgCustomDaoNum() {
		return customDaoImplMap.size();
	}

	public int getCustomMOCovertMapNum() {
		return customMOCovertMap.size();
	}
}
