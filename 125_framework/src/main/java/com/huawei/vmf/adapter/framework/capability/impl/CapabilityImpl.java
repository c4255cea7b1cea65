/*
 * Checks managed objects against per-device attribute capability rules, and reports which
 * end-to-end features a device supports. checkCapability groups the objects by device id and
 * fetches one feature capability rule set per device. It then runs checkMoAttr on each attribute
 * rule, which either fills in a default or records an error in the shared OperResult. End-to-end
 * feature names come from listing the files in a device's end-to-end capability directory. The
 * device service and both capability managers are looked up from Activator on first use and cached
 * in fields.
 */
package com.huawei.vmf.adapter.framework.capability.impl;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.capability.AttrCapabilityInfo;
import com.huawei.vmf.adapter.framework.capability.CapabilityIF;
import com.huawei.vmf.adapter.framework.capability.CapabilityInfo;
import com.huawei.vmf.adapter.framework.capability.E2ECapabilityInfo;
import com.huawei.vmf.adapter.framework.capability.ICapabilityInfoMgr;
import com.huawei.vmf.adapter.framework.capability.IE2ECapabilityInfoMgr;
import com.huawei.vmf.adapter.framework.mediation.FeatureAdapterInfo;
import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.mediation.AdapterInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Holds no per-call state; its only fields are the three service references, resolved lazily.
 */
public class CapabilityImpl implements CapabilityIF {

	private static final Logger LOGGER = LoggerFactory
			.getLogger(CapabilityImpl.class);

	private static final String XML_POSTFIX = ".xml";

	private IDeviceService deviceService;

	private ICapabilityInfoMgr capabilityInfoMgr;

	private IE2ECapabilityInfoMgr e2eCapabilityInfoMgr;

	/**
	 * Returns an OperResult with no entries when mos is null or empty. Otherwise errors are added
	 * per object, and callers read them from the result rather than from an exception.
	 */
	@Override
	public <T extends VmfMO> OperResult checkCapability(
			Collection<T> mos, boolean autoSetDeafultValue, Context context) {
		OperResult operResult = new OperResult();
		
		if (CollectionUtils.isEmpty(mos)) {
			return operResult;
		}
		// The class and feature of the first object are used for every device group, so the whole
		// collection is checked against that one class's rules.
		Class<T> moClazz = (Class<T>) mos.iterator().next().getClass();
		FeatureName featureName = mos.iterator().next().getFeatureName();
		IMOChangeRecord<T> changeRecord = context.getChangeRecord(moClazz);
		
		// Grouping means the capability rules are fetched once per device, not once per object.
		Map<Integer, List<T>> sortMos = sortByDevId(mos);
		for(Map.Entry<Integer, List<T>> sortMosEntry : sortMos.entrySet()){
			Integer devId = sortMosEntry.getKey();
			List<T> tmpMos = sortMosEntry.getValue();
			// sortByDevId keeps a null device id as its own HashMap key, so every object in that
			// group gets the error code.
			if(devId == null){
				LOGGER.error("devid is null!!.mo:{}" , tmpMos);
				for (T mo : tmpMos) {
					operResult.addMoOperResult(mo, new ErrorInfo(
							1107498880));
				}
				continue;
			}
			CapabilityInfo featureCapabilityInfo = null; 
			FeatureAdapterInfo featureAdapterInfo = new FeatureAdapterInfo(devId,featureName);
			// Any failure here stops the whole check and returns the results collected so far;
			// later device groups are left unchecked.
			try{
				featureCapabilityInfo = (CapabilityInfo) getCapabilityInfoMgr().getAdapterService(featureAdapterInfo);
			}catch(Exception e){
				LOGGER.info("get featureCapabilityInfo error. check cancel, featureAdapterInfo={}",featureAdapterInfo);
				LOGGER.info(e.getMessage());
				return operResult;
			}
			Collection<AttrCapabilityInfo> moAttrCapabilityInfos = featureCapabilityInfo.getMoAttrCapabilityInfos(moClazz);
			// A missing rule set only skips this device group, unlike a lookup failure above.
			if(null == moAttrCapabilityInfos){
				// If this feature has no capability rules for the MO class, this device group is
				// skipped and the remaining device groups are still checked.
				continue;
			}
			for(T tmpMo : tmpMos){
				// For a modified object, only the attributes changed in this transaction are
				// checked; a created object has every rule applied.
				boolean isModify = changeRecord.isModified(tmpMo);
				// Defaults are filled only for objects the change record marks as created or
				// modified.
				boolean tmpAutoSetDeafultValue = changeRecord.isCreated(tmpMo)||changeRecord.isModified(tmpMo);
				for (AttrCapabilityInfo moAttrCapabilityInfo : moAttrCapabilityInfos) {
					if(isModify && !changeRecord.isModified(tmpMo, moAttrCapabilityInfo.getAttrName())){
						continue;
					}
					boolean isNeedAutoSetDefaultMoAttr = tmpAutoSetDeafultValue && MOAdditionalInfoMgr.getInstance()
							.isNeedAutoSetDefaultMoAttr(tmpMo.getClass(), moAttrCapabilityInfo.getAttrName());
					// checkMoAttr returns false right after adding an error, so this loop records
					// at most one error per object and skips its remaining attributes.
					if(!checkMoAttr(moAttrCapabilityInfo, tmpMo, operResult,isNeedAutoSetDefaultMoAttr)){
						break;
					}
				}
			}
		}
		return operResult;
	}

	@Override
    public String getDevAdapterLabel(int devID) throws VMFException{
        E2ECapabilityInfo e2eCapabilityInfo = getE2ECapabilityInfo(devID);
        // Yields null when no end-to-end capability info is registered for the device.
        return null == e2eCapabilityInfo ? null : e2eCapabilityInfo.getDevAdpterLabel();
    }

	/**
	 * @return the deviceService
	 */
	public IDeviceService getDeviceService() {
		// Resolved once from Activator and then reused on later calls.
		if (deviceService == null) {
			deviceService = Activator.getDeviceService();
		}

		return deviceService;
	}

	/**
	 * 返回设备支持的所有端到端特性
	 * 
	 * @param devAdapterLabel String 设备适配标签
	 * @return 端到端特性列表
	 * @throws VMFException
	 */
	@Override
    public List<String> getSupportE2EFeatureNames(String devAdapterLabel) throws VMFException {

		// A null or empty label yields an empty list without touching the file system.
		if (StringUtils.isEmpty(devAdapterLabel)) {
			return Collections.emptyList();
		} else {
			return parseE2EFeatureNames(new E2ECapabilityInfo(
					devAdapterLabel));
		}
	}

	/**
	 * 查询某个端到端特性是否支持
	 * 
	 * @param devID int 设备id
	 * @param e2eFeatureName String 端到端特性名
	 * @return 是否支持端到端特性
	 */
	@Override
    public boolean isE2EFeatureSupported(int devID, String e2eFeatureName) {
		// A null or empty name counts as unsupported.
		if (StringUtils.isEmpty(e2eFeatureName)) {
			LOGGER.error("featureName is empty");
			return false;
		}
		
        List<String> supportE2EFeatureNames = null;
        // Lookup errors are logged and reported as "not supported" instead of being thrown to the
        // caller.
        try {
            supportE2EFeatureNames = getSupportE2EFeatureNames(devID);
        } catch (VMFException e) {
            LOGGER.error("getAllE2EFeatures exception", e);
            return false;
        }
        
		
		// The match is exact against the directory's file names with ".xml" removed.
		return supportE2EFeatureNames.contains(e2eFeatureName);
	}

	/**
	 * Returns true when the attribute passes, and false after adding one error to operResult.
	 * Non-writable and password attributes pass untouched. A missing value is handled next: a
	 * default is filled, or it passes as optional, or it is an error. After that, the first
	 * matching type check decides the result, in the order enum, number, string.
	 */
	private boolean checkMoAttr(
			AttrCapabilityInfo moAttrCapabilityInfo, VmfMO mo,
			OperResult operResult, boolean autoSetDeafultValue) {
        if (!moAttrCapabilityInfo.isWritable())
        {
            return true;
        }
        
        if(MOAdditionalInfoMgr.getInstance().isPasswordAttr(moAttrCapabilityInfo.getAttrName(),mo.getClass())){
        	return true;
        }
        
        String attrName = moAttrCapabilityInfo.getAttrName();
        Object attrValue = ReflectHelper.getInstance().getPropertyValue(mo, attrName);
		
        // Null, an empty string, and any number whose long value is -1 all count as unset.
        if(isInvalidateValue(attrValue)){
        	if(autoSetDeafultValue){
	        	//set default
        		Object defaultValue = moAttrCapabilityInfo.getDefaultValue();
            	if(null != defaultValue){
            		Class<?> moFiledType = ReflectHelper.getInstance().getPropertyType(mo.getClass(), attrName);
            		// The stored default may use a different wrapper than the field. For example,
            		// a Long field with an Integer default 5 becomes Long 5 through
            		// getDefaultValue.
            		if(!moFiledType.isAssignableFrom(defaultValue.getClass())){
            			LOGGER.debug("{}.{} is {}, but defaultValue is {}", mo.getClass().getName(),attrName,moFiledType.getName(),defaultValue.getClass().getName());
            			defaultValue = getDefaultValue(moFiledType, defaultValue, moAttrCapabilityInfo.isNumber());
            		}
            		// A filled-in default returns true at once, so it skips the enum, range and
            		// length checks below.
            		ReflectHelper.getInstance().setPropertyValue(mo, attrName, defaultValue);
            		return true;
            	}
        	}
        	
        	//可选字段未设置值
        	if(moAttrCapabilityInfo.isOptional()){
        		return true;
        	}

            operResult.addMoOperResult(
					mo,
					new ErrorInfo(1107499882, "attribute "
							+ moAttrCapabilityInfo.getAttrName()
							+ " is not optional, and it's value is null."));
            return false;
        }

        if(moAttrCapabilityInfo.isEnumType()){
            Set<String> enumValues = moAttrCapabilityInfo.getEnumValues();
            // The value's string form is compared, so Integer 3 matches the enum entry "3".
            if (!enumValues.contains(String.valueOf(attrValue))) {
            	 operResult.addMoOperResult(
							mo,
							new ErrorInfo(1107499883
									, "attribute "
											+ moAttrCapabilityInfo.getAttrName()
											+ "'s value is invalidate. "
											+ "attrValue="+attrValue+", enumValues="+enumValues));
                return false;
            }
            return true;
        }
        
        if(moAttrCapabilityInfo.isNumber()){
        	Double value = null;
			try {
				// Parsing through the string form accepts any Number or numeric string. For
				// example, "12" becomes 12.0, while "abc" records an error.
				value = Double.valueOf(String.valueOf(attrValue));
			} catch (Exception e) {
            	 operResult.addMoOperResult(
							mo,
							new ErrorInfo(1107499883
									, "Number attribute "
											+ moAttrCapabilityInfo.getAttrName()
											+ "'s value is not a Number. "
											+ "attrValue="+attrValue));
                 return false;
			}
        	Double minInclusive = moAttrCapabilityInfo.getMinInclusive();
        	Double maxInclusive = moAttrCapabilityInfo.getMaxInclusive();
    		// Both bounds are inclusive, and a null bound leaves that side open. With range [1,
    		// 10], 10 passes and 0 fails.
    		if ((null != minInclusive && value < minInclusive)
            		|| (null != maxInclusive && value > maxInclusive)) {
           	 operResult.addMoOperResult(
							mo,
							new ErrorInfo(1107499883
									, "attribute "
											+ moAttrCapabilityInfo.getAttrName()
											+ " is out of range. "
											+ "attrValue="+attrValue
											+", range is=["+minInclusive+", "+maxInclusive+"]"));             	 
                return false;
            }
        	return true;
        }
        
        if(moAttrCapabilityInfo.isString()){
        	// Length is counted in UTF-8 bytes, not characters, so "é" counts as 2.
        	int valueLength = String.valueOf(attrValue).getBytes(StandardCharsets.UTF_8).length;
        	Integer minLen = moAttrCapabilityInfo.getMinLen();
        	Integer maxLen = moAttrCapabilityInfo.getMaxLen();
    		if ((null != minLen && valueLength < minLen)
            		|| (null != maxLen && valueLength > maxLen)) {
           	 operResult.addMoOperResult(
							mo,
							new ErrorInfo(1107499883
									, "attribute "
											+ moAttrCapabilityInfo.getAttrName()
											+ " 's value length is out of range. "
											+ "attrValue="+attrValue
											+", range is=["+minLen+", "+maxLen+"]"));             	 
                return false;
            }
        	return true;
        }
        
        // Attributes that are not enum, number or string pass without checks.
        return true;
	}

	/**
	 * CapabilityInfoMgr
	 * 
	 * @return capabilityInfoMgr
	 */
	private ICapabilityInfoMgr getCapabilityInfoMgr() {
		if (null == capabilityInfoMgr) {
			capabilityInfoMgr = Activator.getService(
					"capabilityInfoMgrBean", ICapabilityInfoMgr.class);
		}
		return capabilityInfoMgr;
	}

	/**
	 * Converts a default to the field's wrapper type. A String field gets toString(), and numeric
	 * fields parse the default's string form into Long, Integer, Short, Double or Float. Float to
	 * Double is widened directly, and Double to Float is narrowed. Primitive field types such as
	 * int.class match none of these branches, so they get the default unchanged.
	 */
	private Object getDefaultValue(Class<?> moFiledType, Object defaultValue,
			boolean isNumber) {
		if (moFiledType.equals(String.class)) {
			return defaultValue.toString();
		}

		if (isNumber) {
			String strValue = defaultValue.toString();
			if (moFiledType.equals(Long.class)) {
				return Long.parseLong(strValue);
			}
			if (moFiledType.equals(Integer.class)) {
				return Integer.parseInt(strValue);
			}
			if (moFiledType.equals(Short.class)) {
				return Short.parseShort(strValue);
			}
			if (moFiledType.equals(Double.class)) {
				if (defaultValue.getClass().equals(Float.class)) {
					Float fValue = (Float) defaultValue;
					return fValue.doubleValue();
				}
				return Double.parseDouble(strValue);
			}
			if (moFiledType.equals(Float.class)) {
				if (defaultValue.getClass().equals(Double.class)) {
					Double fValue = (Double) defaultValue;
					return new Float(fValue);
				}
				return Float.parseFloat(strValue);
			}

		}
		return defaultValue;
	}

    private E2ECapabilityInfo getE2ECapabilityInfo(int devID) throws VMFException{
        try
        {
            // The manager is keyed by device id alone, not by feature.
            return (E2ECapabilityInfo) getE2eCapabilityInfoMgr().getAdapterService(new AdapterInfo(devID));
        }
        catch (com.huawei.vmf.common.exception.VMFException e)
        {
            // Wraps the common-module VMFException into this module's VMFException, so callers
            // deal with one exception type.
            throw new VMFException(e);
        }
    }
    
    private IE2ECapabilityInfoMgr getE2eCapabilityInfoMgr(){
        if(null == e2eCapabilityInfoMgr)
        {
            // Looked up by bean name on first use and then cached.
            e2eCapabilityInfoMgr = Activator.getService("e2eCapabilityInfoMgrBean", IE2ECapabilityInfoMgr.class);
        }
        return e2eCapabilityInfoMgr;
    }

	private List<String> getSupportE2EFeatureNames(int devID) throws VMFException {
		
		// Unlike the public overload, this one looks up the label through the device id, and a
		// device with no info gives an empty list.
		return parseE2EFeatureNames(getE2ECapabilityInfo(devID));
	}

	private boolean isInvalidateValue(Object attrValue){
		if(null == attrValue){
			return true;
		}
		
		if(attrValue instanceof String){
			return ((String)attrValue).isEmpty();
		}
		
		if(attrValue instanceof Number){
			// longValue truncates, so -1.5 becomes -1 and also counts as unset.
			return ((Number)attrValue).longValue() == -1;
		}
		
		return false;
	}
	
    private List<String> parseE2EFeatureNames(E2ECapabilityInfo e2eCapabilityInfo)
    {

        // Null info, a missing directory and an unlistable directory each yield an empty list.
        if (null == e2eCapabilityInfo)
        {
            return Collections.emptyList();
        }

        File e2eCapabilityInfoDir = e2eCapabilityInfo.getE2ECapabilityInfoDir();

        if (!e2eCapabilityInfoDir.exists())
        {
            return Collections.emptyList();
        }

        String[] e2eFeatureFileNames = e2eCapabilityInfoDir.list();
        if (e2eFeatureFileNames == null)
        {
            return Collections.emptyList();
        }

        List<String> e2eFeatureNames = new ArrayList<String>(
                e2eFeatureFileNames.length);
        
        // Every entry in the directory is returned, including non-XML files and subdirectories,
        // whose names pass through unchanged.
        for (String e2eFeatureFileName : e2eFeatureFileNames)
        {
            // replace removes every ".xml" occurrence, not just a trailing one; "a.xml" becomes
            // "a".
            e2eFeatureNames.add(e2eFeatureFileName.replace(XML_POSTFIX, ""));
        }

        return e2eFeatureNames;
    }
    
	/**
	 * Keeps each device's objects in the collection's iteration order. The HashMap gives no
	 * defined order between devices and accepts a null device id as a key.
	 */
	private <T extends VmfMO> Map<Integer, List<T>> sortByDevId(Collection<T> mos) {
		Map<Integer, List<T>> sortMos = new HashMap<>();
		for(T mo:mos){
			Integer devID = mo.getDevID();
			List<T> tmpMos = sortMos.get(devID);
			if(null == tmpMos){
				tmpMos = new ArrayList<>();
				sortMos.put(devID, tmpMos);
			}
			tmpMos.add(mo);
		}
		return sortMos;
	}

}
