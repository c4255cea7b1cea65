/*
 * Helpers used during device synchronization: lenient string-to-number parsing that falls back to
 * a default, a localized sync error message, pruning of property changes that do not really change
 * anything, and stamping a model object with the current UTC time through reflection. The pruning
 * entry point walks every change record in the translation context's transaction Context. For each
 * class it removes modified properties that are absent from the table's non-key columns or whose
 * new value equals the old one. The time helpers depend on the JVM default time zone.
 */
package com.huawei.vmf.adapter.framework.util;

import com.huawei.vmf.adapter.common.uflight.VMFResourceManger;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.dao.SQLHelper;
import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.FullSyncTranslationContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.common.cache.ICache;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Common Util for Sync
 */
public class SyncCommonUtil {
    /**
     * static Logger
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(SyncCommonUtil.class);
    

    public final static int INVALID_INT_VALUE = -1;


    /**
	 * 带默认值的String转Int
	 * 
	 * @param s
	 *            待转字符串
	 * @param defauleValue
	 *            默认值
	 * @return 转换结果
	 */
    public static Integer parseInt(String s, Integer defauleValue) {
        // Parses as a long and then narrows with intValue, so out-of-range digits wrap:
        // "3000000000" becomes -1294967296. A null default stays null.
        Long value = parseLong(s, defauleValue == null ? null : defauleValue.longValue());
        return value == null ? null : value.intValue();
    }
	
	/**
	 * 带默认值的String转Long
	 * 
	 * @param s
	 *            待转字符串
	 * @param defauleValue
	 *            默认值
	 * @return 转换结果
	 */
	public static Long parseLong(String s, Long defauleValue) {
		Long value = defauleValue;

		// Only plain digit strings are parsed; null, blank, signed ("-5") or spaced input returns
		// the default unchanged.
		if (!isNumeric(s)) {
			return value;
		}

		try {
			// Digit-only input can still overflow a long, for example twenty nines; the
			// NumberFormatException is logged and the default is kept.
			value = Long.parseLong(s);
		} catch (NumberFormatException e) {
		    LOGGER.warn("parseLong error. return default value. s=" + s + " ,defauleValue=" + defauleValue);
		}

		return value;
	}

	private static boolean isNumeric(String str) {
		// hasText rejects null, empty and whitespace-only strings.
		if (!StringUtils.hasText(str)) {
			return false;
		}
		int sz = str.length();
		for (int i = 0; i < sz; i++) {
			if (Character.isDigit(str.charAt(i)) == false) {
				return false;
			}
		}
		return true;
	}

	public static String getSyncErrorMessage(String deviceName, String error) {
        // Without error text only the device name is returned, and that name may itself be null or
        // empty.
        if (!StringUtils.hasText(error)) {
            return deviceName;
        }
        
        String deviceErrorInfo = VMFResourceManger.getResString("Device.strSyncError");
        // The localized resource string acts as a format pattern with the error as its argument;
        // when a device name is present the result is deviceName + "_" + the formatted text.
        String deviceError = String.format(deviceErrorInfo, error);
        if (!StringUtils.hasText(deviceName)) {
            return deviceError;
        }else {
            return deviceName + "_" + deviceError;
        }
    }

    /**
     * 取消上报数据里与当前DB值一致的未修改的字段。其值已经一致无需再修改
     * 
     * @param translationContext
     */
    @SuppressWarnings({"rawtypes", "unchecked" })
    public static void cancelunchangedField(FullSyncTranslationContext translationContext) {
    	Context cxt = translationContext.getContext();
    	// Visits every class with recorded changes, pairing its record with that class's DB cache
    	// and the context's DAO.
    	Map<Class<?>, IMOChangeRecord<?>> allModifies = cxt.getAllChanges();

    	if (CollectionUtils.isEmpty(allModifies)) {
    		return;
    	}

    	Set<Map.Entry<Class<?>, IMOChangeRecord<?>>> entries = allModifies.entrySet();

    	for (Iterator<Map.Entry<Class<?>, IMOChangeRecord<?>>> iter = entries.iterator(); iter.hasNext();) {
    		Map.Entry<Class<?>, IMOChangeRecord<?>> entry = iter.next();
    		Class<?> clz = entry.getKey();
    		IMOChangeRecord moRecord = entry.getValue();
    		cancelunchangedField(clz, moRecord, translationContext.getDbCache(clz), translationContext.getDao());
    	}
    }

	/**
	 * 取消上报数据里与当前DB值一致的未修改的字段。其值已经一致无需再修改
	 * 
	 * @param cls
	 * @param moRecord
	 * @param moDbCache
	 */
	@SuppressWarnings("unchecked")
    private static void cancelunchangedField(Class<?> cls, IMOChangeRecord<Object> moRecord, ICache moDbCache, IDao dao) {
		Set<?> modifies = moRecord.getModifies();

		// Nothing is pruned without modifications or a DB cache for the class.
		if (CollectionUtils.isEmpty(modifies) || null == moDbCache) {
			return;
		}
		
		Set<String> existFields = new HashSet<String>();
		// Holds the non-key column names of the class's table. With no DAO, or no names, the
		// column check below is skipped and every field goes to the value comparison.
		if (null != dao) {
		    String[] fields = SQLHelper.getNonKeyPropertyName(cls, dao.getSf());
		    Collections.addAll(existFields, fields);
		}
		for (Iterator<?> iter = moDbCache.iterator(); iter.hasNext();) {
            Object moDb = iter.next();
            // Only cached DB objects that also appear in the modified set are examined, so the
            // match relies on their equality.
            if (!modifies.contains(moDb)) {
                continue;
            }
            Collection<PropertyChangeItem> items = moRecord.getModifyPropertyItems(moDb);
            // A true result marks the item for cancellation; the comparison is between the item's
            // own new and old values.
            items.stream().filter(item -> {
                String field = item.getPropertyName();
                // 不在表模型中的属性字段直接取消修改
                if (!CollectionUtils.isEmpty(existFields) && !existFields.contains(field)) {
                    return true;
                }
                try {
                	Object invalidValue = null;
                	invalidValue = MOAdditionalInfoMgr.getInstance().getMoInvalidValue(cls, field);
                	Object newValue = item.getNewValue();
                	Object oldValue = item.getOldValue();
                	
                	if (StringUtils.isEmpty(newValue) || (null != newValue && newValue.equals(invalidValue))) {
                		// 空值或无效值按null处理
                		newValue = null;
                	}
                	
                    // For example, new "" with old null cancels, new "5" with old "5" cancels, and
                    // new null with old "x" keeps the change.
                    return null == newValue ? null == oldValue : newValue.equals(oldValue);
                } catch (Exception e) {
                    // Any failure during the comparison keeps the modification.
                    LOGGER.debug("get invalid value error, {}.{}.", cls.getName(), field);
                    return false;
                }
            })
            .collect(Collectors.toList())
            .forEach(item -> {
                moRecord.cancelModify(moDb, item.getPropertyName());
                LOGGER.debug("cancel modify for mo = {}, properName = {}, and newValue = {}, oldValue = {}.",
                    moDb.getClass().getName(),
                    item.getPropertyName(),
                    item.getNewValue(),
                    item.getOldValue());
            });
        }
	}


    /**
     * 给vmfMO设置当前时间
     *
     * @param vmfMO, vmfMo
     */
    public static void setDevTime(VmfMO vmfMO) {
        Class<? extends VmfMO> clazz = vmfMO.getClass();

        // 要调用的方法
        Method method;
        try {
            // getDeclaredMethod searches only the runtime class itself, so a setter inherited from
            // a superclass, or one not accessible here, ends in IllegalArgumentException.
            method = clazz.getDeclaredMethod("setDevDateTime", String.class);
            String time = getUTCTime();
            method.invoke(vmfMO, time);
            LOGGER.info("current time-{}:{}", vmfMO.getDevID(), time);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            throw new IllegalArgumentException("can't set time to mo, devId: " + vmfMO.getDevID(), e);
        }
    }


    /**
     * 将当前时间修改成UTC时间
     *
     * @return
     */
    private static String getUTCTime() {

        // 1、取得本地时间：
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());

        // 2、取得时间偏移量：

        int zoneOffset = cal.get(Calendar.ZONE_OFFSET);

        // 3、取得夏令时差：

        int dstOffset = cal.get(Calendar.DST_OFFSET);

        // 4、从本地时间里扣除这些差量（另加一秒）：

        cal.add(Calendar.MILLISECOND, -(zoneOffset + dstOffset - 1000));

        // The calendar was shifted by minus the zone and DST offsets plus one second, turning
        // local wall time into UTC wall time one second ahead: at UTC+8 without DST, 10:00:00
        // local becomes 02:00:01.
        Date date = cal.getTime();

        String pattern = "yyyy-MM-dd";
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        String datePart = format.format(date);

        pattern = "HH:mm:ss";
        format = new SimpleDateFormat(pattern);
        String timePart = format.format(date);

        // Both formatters use the default zone on the shifted instant, giving yyyy-MM-ddTHH:mm:ss
        // with no zone suffix.
        return datePart + 'T' + timePart;
    }

}
