package com.huawei.trans.gnlcfg.frame.dao;

import com.huawei.core.basemo.model.BaseMO;
import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.core.util.errinfo.ErrInfoReturn;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.gencfg.frame.attrvaluernge.MatchData;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.trans.gnlcfg.TEServiceCenter;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.AttrValueRangeConditions;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.TEGnlAttrRangeMgr;
import com.huawei.trans.gnlcfg.frame.common.TEGenCfgCommon;
import com.huawei.trans.gnlcfg.frame.event.TEGnlCfgEventManager;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;
import com.huawei.uflight.event.client.MapEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class defines the basic implementation of gnl configuration dao.<br>
 * 
 */
public class TECommonGnlCfgDao implements ITEGnlCfgDao {
	/**
	 * log
	 */
	Logger log = LoggerFactory.getLogger(TECommonGnlCfgDao.class);
	
	/**
	 * Volatile is what makes the unlocked first null check in getInstance see a fully built
	 * instance; without it another thread could read a half-constructed object.
	 */
	private static volatile TECommonGnlCfgDao uniqueInstance = null;

	/**
	 * @return TECommonGnlCfgDao common general management and configuration value dao
	 */
	public static TECommonGnlCfgDao getInstance() {
		if (null == uniqueInstance) {
			// The check is repeated inside the lock so two threads that both saw null create only
			// one instance.
			synchronized (TECommonGnlCfgDao.class) {
				// 延迟加载
				if (null == uniqueInstance) {
					uniqueInstance = new TECommonGnlCfgDao();
				}
			}
		}
		return uniqueInstance;
	}

	/**
	 * read general management and configuration values for the binding objects
	 * 
	 * @param attrKeyList GnlKey list
	 * 
	 * @return TEGenValue General management and configuration value map; attributes without a stored value get their default value
	 */
	@Override
	public Result<Map<TEGenKey, TEGenValue>> getGnlAttrsFromDB(List<TEGenKey> attrKeyList) {
		Map<TEGenKey, TEGenValue> genvalueMap = new HashMap<>();
		// Keys for the same object are merged so each object is read once with all its attribute
		// names.
		Map<BaseMO, List<String>> attrMap = groupAttrKeyByObject(attrKeyList);
		Result<Map<TEGenKey, TEGenValue>> result = new Result<Map<TEGenKey, TEGenValue>>();
		for (Map.Entry<BaseMO, List<String>> attrMapEntry : attrMap.entrySet()) {
			BaseMO mo = attrMapEntry.getKey();
			Result<Map<String, String>> iret = mo.getDynamicAttr(attrMapEntry.getValue());
			// A failed read for one object does not stop the others: each of its keys gets an
			// error-only entry and the overall result takes this error code, so with several
			// failures the last one wins.
			if (iret.isFailed()) {
				setGnlAttrErrorCode(iret.getErrcode(), mo, attrMapEntry.getValue(), genvalueMap);
				result.setErrcode(iret.getErrcode());
				continue;
			}
			setGnlAttrValue(mo, iret.getResultObj(), genvalueMap, attrMapEntry.getValue());
		}
		result.setResultObj(genvalueMap);
		return result;
	}

	/**
	 * @param errorCode the error code
	 * @param mo the object
	 * @param attrNames the object attributes
	 * @param genvalueMap the value map
	 */
	private void setGnlAttrErrorCode(int errorCode, BaseMO mo, List<String> attrNames, Map<TEGenKey, TEGenValue> genvalueMap) {
		for (String attrName : attrNames) {
			TEGenKey key = new TEGenKey(mo, attrName);
			TEGenValue value = new TEGenValue();
			value.setErrCode(errorCode);
			genvalueMap.put(key, value);
		}
	}

	/**
	 * @param mo the object
	 * @param dbValueMap the database value map
	 * @param genvalueMap the attribute value map
	 * @param attrList the attriutes list
	 */
	private void setGnlAttrValue(BaseMO mo, Map<String, String> dbValueMap, Map<TEGenKey, TEGenValue> genvalueMap, List<String> attrList) {
		// A null map from a successful read adds no entries at all, so those keys are simply
		// absent from the returned map.
		if (dbValueMap == null) {
			return;
		}

		for (String attrName : attrList) {

			// Attributes the object does not support are left out of the result rather than
			// reported with an error.
			if (!TEGenCfgCommon.isSupportAttr(mo, attrName)) {
				continue;
			}

			String val = null;
			// An attribute with no stored value falls back to its range default, so only values
			// that differ from the default need to be stored.
			if ((dbValueMap.isEmpty()) || (!dbValueMap.containsKey(attrName))) {
				val = getDefaultValue(mo, attrName);
			} else {
				val = dbValueMap.get(attrName);
			}

			TEGenKey key = new TEGenKey(mo, attrName);
			TEGenValue genValue = new TEGenValue();
			// When neither a stored value nor a default exists, the entry still carries the
			// attribute name but has a null value and this fixed error code.
			if (val == null) {
				genValue.setErrCode(1090595041);
			}
			genValue.setAttrName(attrName);
			genValue.setsValue(val);
			genvalueMap.put(key, genValue);
		}

	}

	/**
	 * save general management and configuration values for the binding objects.
	 * 
	 * @param attrValues attributes value
	 * @return errinforeturn error info return
	 */
	@Override
	public ErrInfoReturn saveGnlAttrsToDB(Map<TEGenKey, TEGenValue> attrValues) {

		Map<BaseMO, List<TEGenValue>> genValueByMo = groupAttrValueByObject(attrValues);
		ErrInfoReturn iret = new ErrInfoReturn();
		// Zero means no object has been seen yet, so the device id comes from the first object
		// iterated; the whole batch is assumed to belong to one device.
		int neid = 0;
		for (Map.Entry<BaseMO, List<TEGenValue>> genValueByMoEntry : genValueByMo.entrySet()) {
			BaseMO mo = genValueByMoEntry.getKey();
			if (neid == 0) {
				neid = mo.getDevID();
			}
			Result<?> result = setAttrForOneMo(mo, genValueByMoEntry.getValue());
			if (result.isFailed()) {
				iret.setResult(1);
				iret.addErrInfo(new ErrInfo(mo.toString(), result.getErrcode()));
			}
		}

		// send gnl value changed event
		boolean isupload = false;
		// With an empty batch neid stays 0 and the device lookup is still made with it; isupload
		// then stays false if no device comes back.
		// The NE list service is registered only in the integrated state (null otherwise).
		INEListService neList = TEServiceCenter.getTENEListIF();
		TETransNE ne = (neList == null) ? null : neList.getNE(neid);
		if (ne != null) {
			isupload = ne.isInDMStatus();
		}
		// Change events are sent for the full input map, including entries that were removed
		// because they equalled the default and entries whose save failed.
		TEGnlCfgEventManager.getInstance().sendAttrChangeEvent(attrValues);
		MapEvent event = new MapEvent("GNL_VALUE_CHANGE_EVENT");
		event.setObject("attrValues", attrValues);
		event.setObject("isupload", String.valueOf(isupload));
		TEServiceCenter.getNemgrEventService().sendAsyncEvent(event);
		return iret;
	}

	/**
	 * get the default value of gnl attribute
	 * 
	 * @param mo base object
	 * @param attrName attribute name
	 * @return string default value
	 */
	protected String getDefaultValue(BaseMO mo, String attrName) {

		// 参数构造
		Object matchdata = TaskContext.getObject("genl_match_data");
		// A MatchData object in the task context takes priority over the object's own buffer. Any
		// other non-null type found there gives no default at all.
		if ((matchdata != null) && (matchdata instanceof MatchData)) {
			AttrValueRangeConditions valueRange = TEGnlAttrRangeMgr.getInstance().getAttrValueRageCondition(attrName,
					(MatchData) matchdata);
			if (valueRange != null) {
				return valueRange.getDefaultValue();
			}
		} else if (matchdata == null) {
			// The object's temporary buffer is used next, and failing that the default match data
			// built for the object.
			matchdata = mo.getMoTempBuffer();
			if (matchdata == null) {
				matchdata = MatchData.getDefaultMatchData(mo);
			}
			if (matchdata instanceof MatchData) {
				AttrValueRangeConditions valueRange = TEGnlAttrRangeMgr.getInstance().getAttrValueRageCondition(attrName,
						(MatchData) matchdata);
				if (valueRange != null) {
					return valueRange.getDefaultValue();
				}
			}
		}
		return null;
	}

	/**
	 * convert attribute value to object
	 * 
	 * @param attrValues attributes value
	 * @return grouped attr value
	 */
	protected Map<BaseMO, List<TEGenValue>> groupAttrValueByObject(Map<TEGenKey, TEGenValue> attrValues) {
		Map<BaseMO, List<TEGenValue>> genValueByMo = new HashMap<BaseMO, List<TEGenValue>>();

		List<String> delValueList = new ArrayList<String>(10);
		for (Map.Entry<TEGenKey, TEGenValue> attrValuesEntry : attrValues.entrySet()) {
			TEGenKey genkey = attrValuesEntry.getKey();
			TEGenValue genval = attrValuesEntry.getValue();
			String defaultValue = getDefaultValue(genkey.getGenAttrObject(), genkey.getAttrName());

			// 如果值设置为默认值，则删除掉该动态属性,不在放入分组之中
			if ((defaultValue != null) && (defaultValue.equals(genval.getsValue()))) {
				Result<Map<String, Result<?>>> iret = genkey.getGenAttrObject().delDynamicAttr(genkey.getAttrName());
				delValueList.add(" Del gnlcfg value " + iret.toString() + " for " + genkey.getAttrName() + " for "
						+ genkey.getGenAttrObject().toString() + " ");
				genval.setErrCode(0);
				continue;
			}

			// else will set to BASEMO map
			if (genValueByMo.containsKey(genkey.getGenAttrObject())) {
				genValueByMo.get(genkey.getGenAttrObject()).add(genval);
			} else {
				List<TEGenValue> genValList = new ArrayList<TEGenValue>();
				genValList.add(genval);
				genValueByMo.put(genkey.getGenAttrObject(), genValList);
			}
		}

		// Deletions are collected and logged in one line rather than once per attribute.
		if (!delValueList.isEmpty()) {
			log.info(delValueList.toString());
		}
		return genValueByMo;
	}

	/**
	 * group key by object
	 * 
	 * @param keySets key value
	 * @return attr key group
	 */
	protected Map<BaseMO, List<String>> groupAttrKeyByObject(List<TEGenKey> keySets) {
		Iterator<TEGenKey> it = keySets.iterator();
		Map<BaseMO, List<String>> genValueByMo = new HashMap<BaseMO, List<String>>();
		while (it.hasNext()) {
			TEGenKey genkey = it.next();
			if (genValueByMo.containsKey(genkey.getGenAttrObject())) {
				genValueByMo.get(genkey.getGenAttrObject()).add(genkey.getAttrName());
			} else {
				List<String> genValList = new ArrayList<String>();
				genValList.add(genkey.getAttrName());
				genValueByMo.put(genkey.getGenAttrObject(), genValList);
			}
		}
		return genValueByMo;

	}
	
	/**
	 * @param mo the basemo
	 * @param genValueList attribute value list
	 * @return iret the return result
	 */
	protected Result<?> setAttrForOneMo(BaseMO mo, List<TEGenValue> genValueList) {
		Map<String, String> dynAttrMap = getDynamicAtrrMap(genValueList);
		// All attributes of one object are written in a single call, so they share one error code;
		// a failure marks every value in the batch.
		Result<?> iret = mo.setDynamicAttr(dynAttrMap);
		for (TEGenValue genval : genValueList) {
			genval.setErrCode(iret.getErrcode());
		}
		return iret;
	}

	/**
	 * get the attribute mapping 
	 * 
	 * @param genValueList attribute value list
	 * @return dynamic attribute map
	 */
	protected Map<String, String> getDynamicAtrrMap(List<TEGenValue> genValueList) {
		Map<String, String> dynAttrMap = new HashMap<String, String>();
		for (TEGenValue genval : genValueList) {
			// If two values have the same attribute name, the later one replaces the earlier.
			dynAttrMap.put(genval.getAttrName(), genval.getValue());
		}
		return dynAttrMap;
	}
}
