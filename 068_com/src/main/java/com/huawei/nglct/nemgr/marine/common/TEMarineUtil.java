package com.huawei.nglct.nemgr.marine.common;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLinePubFun;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;

import gnu.trove.list.array.TIntArrayList;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common helpers for the marine (SLM) modules.
 */
public class TEMarineUtil {
    private static final Logger logger = LoggerFactory.getLogger(TEMarineUtil.class);

	/**
	 * Replaces null byte[] and BigInteger public fields of an ASN structure with
	 * empty defaults, recursing into nested (non-Vector) structures.
	 * 
	 * @param asnObj
	 *            the ASN structure to fill
	 */
	public static void setDefaultAsnValue(FStruct asnObj) {
		// A null structure is ignored so the recursion below can pass nested fields without its
		// own check.
		if (asnObj == null) {
			return;
		}

		// One empty array instance is shared by every null byte[] field filled in this call.
		byte[] defaultValue = new byte[0];
		BigInteger defaultBigIntegerValue = BigInteger.ZERO;

		Class<? extends FStruct> clazz = asnObj.getClass();
		// getFields returns only public fields, including inherited ones; private fields are never
		// filled.
		Field[] fields = clazz.getFields();
		try {
			for (Field field : fields) {
				Class<?> fieldType = field.getType();
				if (byte[].class.isAssignableFrom(fieldType)) {
					if (null == field.get(asnObj)) {
						field.set(asnObj, defaultValue);
					}
				} else if (BigInteger.class.isAssignableFrom(fieldType)) {
					if (null == field.get(asnObj)) {
						field.set(asnObj, defaultBigIntegerValue);
					}
				} else if (FStruct.class.isAssignableFrom(fieldType)
						&& (!Vector.class.isAssignableFrom(fieldType))) {
					FStruct subAsn = (FStruct) field.get(asnObj);
					if (subAsn != null) {
						setDefaultAsnValue(subAsn);
					}
				}
			}
		} catch (Exception e) {
			// Any reflection failure stops the walk; fields after the failing one keep their null
			// values.
			logger.info("set asn field byte[] = new byte[0] exception.", e);
		}
	}

	/**
	 * Reads a declared field by reflection; returns null if the field is missing
	 * or its value is not exactly of the given class.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T getValue(Object obj, String field, Class<T> cls) {
		T result = null;
		try {
			// getDeclaredField sees only fields declared on the object's own class, not inherited
			// ones.
			Field clsField = obj.getClass().getDeclaredField(field);
			clsField.setAccessible(true);
			Object resultv = clsField.get(obj);
			// Exact class match only: a subclass value yields null, and a null field value throws
			// and is logged, also yielding null.
			if (resultv.getClass().equals(cls)) {
				result = (T) resultv;
			}
		} catch (Exception e) {
			logger.info("getValue error.", e);
		}
		return result;
	}

	/**
	 * Builds a single row with one Param per map entry; values are stored as String.valueOf, so a
	 * null value becomes "null".
	 */
	public static Datainterface getDatainterface(Map<String, Object> dataMap) {
		Datainterface din = new Datainterface();
		BussinessParams bParam = new BussinessParams();
		din.setBussinessParams(bParam);
		RowParams rp = new RowParams();
		bParam.addRowParams(rp);
		Param p = null;
		for (Map.Entry<String, Object> entry : dataMap.entrySet()) {
			p = new Param(entry.getKey(), String.valueOf(entry.getValue()));
			rp.addParam(p);
		}
		return din;
	}

	/**
	 * Builds one row per map, in list order; an empty list gives business params with no rows.
	 */
	public static Datainterface getDatainterface(
			List<Map<String, Object>> dataList) {
		Datainterface din = new Datainterface();
		BussinessParams bParam = new BussinessParams();
		din.setBussinessParams(bParam);
		RowParams rp = null;
		Param p = null;
		for (Map<String, Object> dataMap : dataList) {
			rp = new RowParams();
			bParam.addRowParams(rp);
			for (Map.Entry<String, Object> entry : dataMap.entrySet()) {
				p = new Param(entry.getKey(), String.valueOf(entry.getValue()));
				rp.addParam(p);
			}
		}

		return din;
	}

	/**
	 * Looks up the sub function for the given NE, falling back to the generic
	 * sub function for the id.
	 * @param neId
	 * @param sfId
	 * @return the sub function, or null if none is found
	 */
	public static SubFunc getSubFunc(int neId, int sfId) {
		SubFunc subFunc = null;
		try {
			// An exception here leaves subFunc null, so the generic lookup is not tried.
			subFunc = TECreateObjectFactory.getSubFunc(neId, sfId);
			if (null == subFunc) {
				subFunc = TECreateObjectFactory.getSubFunc(sfId);
				if (null == subFunc) {
					logger.info("TECreateObjectFactory.getSubFunc(sfid) is null, sfid=  "
							+ sfId);
				}
			}
		} catch (Exception e) {
			logger.error("getSubFunc is, sfid=  "  + sfId, e);
		}

		return subFunc;
	}

	public static TIntArrayList getNeIDList(AsnNEIDList neidList) {
		TIntArrayList neList = new TIntArrayList();

		// An empty list returns an empty, non-null list.
		if (neidList.isEmpty()) {
			return neList;
		}

		// a leading 0 stands for all SLM1630 NEs
		if (0 == neidList.get(0)) {
			neList = TEMarineLinePubFun.getSLM1630P16List();
		} else {
			// Ids are copied as given; only the first element is checked for 0.
			int len = neidList.size();
			for (int i = 0; i < len; i++) {
				neList.add(neidList.get(i));
			}
		}

		return neList;
	}

	/**
	 * In integration status (not V8), logs in to the given NEs in a background thread.
	 * 
	 * @param neIDList
	 */
	public static void handleSBIConnectOnInter2(final TIntArrayList neIDList) {
		if ((TESysManagerBean.getInstance().getSysStauts() == TESysManagerConstants.SYS_INTEGRATION_STATUS)
				&& (!TESysManagerBean.getInstance().isV8Status())) {
			// Logins run sequentially on a separate thread so the caller is not blocked; failures
			// are only logged.
			Thread thread1 = new Thread() {
				public void run() {
					int len = neIDList.size();
					for (int i = 0; i < len; i++) {
						int neID = neIDList.get(i);
						int retCode = TEHandleSbiInfo.getInstance()
								.handleSBIConnectOnInter2(neID);
						if (0 != retCode) {
							logger.error("login NE error when marine bundle start,neID->"
									+ neID);
						}
					}
				}
			};
			thread1.start();
		}
	}
}
