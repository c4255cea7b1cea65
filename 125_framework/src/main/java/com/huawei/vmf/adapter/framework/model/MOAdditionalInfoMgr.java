/*
 * Keeps one process-wide registry of metadata about model classes. It records each feature's
 * top-level and deploy-first model classes, key-reference links between model classes, and
 * per-class password, auto-default and invalid-value attributes. It also records sync-status
 * fields with a delay and the fields shown in the Q_TASK display list. Entries are written through
 * the add and register methods and read back through the get and is methods. Every store is a
 * ConcurrentHashMap, and several get-or-create sequences are also wrapped in a synchronized block
 * on the map they change. String keys are built from class names: "main-keyRef" for key
 * references, and class name plus function type for sync and display info.
 */
package com.huawei.vmf.adapter.framework.model;

import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.framework.common.EFunctionType;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MOAdditionalInfoMgr {

    private static final Logger LOGGER = LoggerFactory.getLogger(MOAdditionalInfoMgr.class);

    
    /**
     * The kind of link between a main model and a referenced model. getMoKeyRefType also returns
     * NONE when no link is registered for a pair.
     */
    public static enum KEY_REF_TYPE_ENUM
    {
    	BOUND, NONE, PARENT_CHILD
    }

    /**
     * Created eagerly and reached only through getInstance, because the constructor is private.
     */
    private static MOAdditionalInfoMgr instance = new MOAdditionalInfoMgr();

    /**
     * 保存每个功能的顶层MO
     */
    private Map<FeatureName, Set<Class<? extends VmfMO>>> featureTopMoMap = new ConcurrentHashMap<FeatureName, Set<Class<? extends VmfMO>>>();
    
    /**
     * Maps each main model class to the referenced classes registered for it, in registration
     * order. The values are lists, so a class registered twice appears twice.
     */
    private final Map<Class<? extends VmfMO>, Collection<Class<? extends VmfMO>>> mainMO2KeyRefs = new ConcurrentHashMap<Class<? extends VmfMO>, Collection<Class<? extends VmfMO>>>();
    
    /**
     * Maps each model class to its registered invalid values by property name. getMoInvalidValue
     * checks these before the per-type defaults.
     */
    private final Map<Class<?>, Map<String, Object>> moInvalidProperryValues = new ConcurrentHashMap<Class<?>, Map<String, Object>>();
    
    /**
     * Keyed by "mainClassName-keyRefClassName", as built in getMoKeyRefTypeKeyString.
     */
    private final Map<String, MoKeyRefInfo> moKeyRefTypes = new ConcurrentHashMap<String, MoKeyRefInfo>();
    
    /**
     * 主模型或者子功能模型注册的所有的密码字段名
     */
    private Map<Class<? extends VmfMO>, Set<String>> moPasswordAttrs = new ConcurrentHashMap<Class<? extends VmfMO>, Set<String>>();
    
	/**
	 * 主模型或者子功能模型注册的同步状态字段名及延迟同步时间,Key:模型类名加功能类型
	 */
	private Map<String, Pair<Collection<String>, Integer>> moSyncStatusInfos = new ConcurrentHashMap<String, Pair<Collection<String>, Integer>>();
	
	/**
	 * 功能模型在VMT展示列表的字段名
	 */
	private Map<String, Pair<Collection<String>, Integer>> moVmtDispInfos = new ConcurrentHashMap<String, Pair<Collection<String>, Integer>>();

	/**
	 * Lists, per class, the property names filled in by registerAutoSetDefaultMoAttrs and checked
	 * by isNeedAutoSetDefaultMoAttr.
	 */
	private final Map<Class<?>, Set<String>> needAutoSetDefaultMoAttrs = new ConcurrentHashMap<Class<?>, Set<String>>();
	
	private MOAdditionalInfoMgr()
	{
	}

	public static MOAdditionalInfoMgr getInstance()
	{
		return instance;
	}
	
	/**
	 * 添加某一个功能的顶层MO
	 * @param featureName
	 * @param topMoClass
	 */
	public void addFeatureTopMoClass(FeatureName featureName, Class<? extends VmfMO> topMoClass) 
	{
		if (null == featureName || null == topMoClass)
		{
			return;
		}
		
		// The lock makes get-or-create plus add one atomic step. The inner LinkedHashSet is not a
		// concurrent collection, and it keeps registration order.
		synchronized (featureTopMoMap)
		{
			Set<Class<? extends VmfMO>> featureTopMoClasses = featureTopMoMap.get(featureName);
			
			if (null == featureTopMoClasses)
			{
				featureTopMoClasses = new LinkedHashSet<Class<? extends VmfMO>>();
				featureTopMoMap.put(featureName, featureTopMoClasses);
			}
			
			featureTopMoClasses.add(topMoClass);
		}
	}
	

    public void addMoKeyRefType(Class<? extends VmfMO> mainMoClass, Class<? extends VmfMO> keyRefMoClass,
        KEY_REF_TYPE_ENUM keyRefType, String mainMoAttrDotPath, String keyRefMoAttr)
    {
    	// Registering the same pair again replaces its MoKeyRefInfo, but addMainMo2KeyRef appends
    	// the referenced class again, so getAllKeyRefMOs can list it twice.
    	moKeyRefTypes.put(getMoKeyRefTypeKeyString(mainMoClass, keyRefMoClass), new MoKeyRefInfo(keyRefType, mainMoAttrDotPath, keyRefMoAttr));
    	addMainMo2KeyRef(mainMoClass,keyRefMoClass);
    }
    
    /**
     * 需要注册密码型字段
     * 
     * @param moClass
     * @param passwordAttrNames
     */
    public void addMoPasswordAttrs(Class<? extends VmfMO> moClass, Collection<String> passwordAttrNames)
    {
    	// A null or empty collection registers nothing and creates no entry for the class.
    	if (CollectionUtils.isEmpty(passwordAttrNames))
    	{
    		return;
    	}
    	
        synchronized (moPasswordAttrs)
        {
            Set<String> tmpPassswordAttrNames = moPasswordAttrs.get(moClass);

            if (null == tmpPassswordAttrNames)
            {
                tmpPassswordAttrNames = new HashSet<String>();
                moPasswordAttrs.put(moClass, tmpPassswordAttrNames);
            }

            // The HashSet merges repeated registrations of the same name into one entry.
            tmpPassswordAttrNames.addAll(passwordAttrNames);
        }
    }
    
    /**
     * 添加MO同步状态信息
     * @param moClass 模型类
     * @param functionType 功能类型
     * @param statusAttrNames 同步状态字段名
     */
	public void addMoSyncStatusInfo(Class<? extends VmfMO> moClass, EFunctionType functionType, Collection<String> statusAttrNames)
	{
		// Uses a delay of 0.
		addMoSyncStatusInfo(moClass, functionType, statusAttrNames, 0);
	}
	
	/**
	 * 添加MO同步状态信息
	 * @param moClass
	 * @param functionType
	 * @param statusAttrNames
	 * @param delaySyncTime 每个状态允许的延时同步时间
	 */
	public void addMoSyncStatusInfo(Class<? extends VmfMO> moClass,
			EFunctionType functionType, Collection<String> statusAttrNames,
			int delaySyncTime)
	{
		// Replaces any earlier entry for the same class and function type.
		moSyncStatusInfos.put(getMoSyncStatusInfoKey(moClass, functionType),
				new Pair<Collection<String>, Integer>(statusAttrNames,
						delaySyncTime));
	}

	/**
	 * 某一个功能在VMT展示列表上显示的字段
	 * @param moClass
	 * @param vmtDispAttrNames
	 */
	public void addMoVmtDispInfo(Class<? extends VmfMO> moClass,
			Collection<String> vmtDispAttrNames)
	{
		// Builds the key the same way as sync-status info, with Q_TASK as the function type, but
		// stores it in a separate map, so it never overwrites a Q_TASK sync-status entry. The
		// Integer part is always 0.
		moVmtDispInfos.put(getMoSyncStatusInfoKey(moClass, EFunctionType.Q_TASK),
				new Pair<Collection<String>, Integer>(vmtDispAttrNames, 0));
	}

	/**
     * 返回所有功能MO信息
     */
    public Map<FeatureName, Set<Class<? extends VmfMO>>> getAllFeatureTopMoClasses()
    {
        // Copies only the outer map. The per-feature sets in the copy are the same objects that
        // later registrations change.
        return new LinkedHashMap<FeatureName, Set<Class<? extends VmfMO>>>(featureTopMoMap);
    }
    
    public Collection<Class<? extends VmfMO>> getAllKeyRefMOs(Class<? extends VmfMO> mainMoClass)
    {
    	synchronized(mainMO2KeyRefs)
    	{
    		// Returns the stored list itself, or null when nothing is registered. The lock covers
    		// only the lookup, not any later iteration by the caller.
    		return mainMO2KeyRefs.get(mainMoClass);
    	}
    }
    
    /**
     * 获取某个功能的顶层MO
     * 
     * @param featureName
     */
    public Set<Class<? extends VmfMO>> getFeatureTopMoClasses(FeatureName featureName)
    {
        // Returns null for a feature with no registration, and otherwise the stored set itself.
        return featureTopMoMap.get(featureName);
    }
    
    /**
     * 获取MO属性的无效值
     * @param moClazz 模型类
     * @param propertyNames 属性
     */
    public Map<String, Object> getMoAllInvalidValue(Class<?> moClazz,
        Collection<String> propertyNames)
    {
        Map<String, Object> ret = new HashMap<String, Object>();
        
        // propertyNames must not be null. A property whose lookup throws is logged and left out of
        // the result map, while a property with no default type gets a null value.
        for(String propertyName : propertyNames)
        {
            try
            {
                ret.put(propertyName, getMoInvalidValue(moClazz, propertyName));
            }
            catch (SecurityException e)
            {
                LOGGER.error("getMoAllInvalidValue " + moClazz + ", " + propertyName, e);
            }
            catch (NoSuchFieldException e)
            {
                LOGGER.error("getMoAllInvalidValue " + moClazz + ", " + propertyName, e);
            }
        }
        
        return ret;
    }
    
    /**
     * 获取MO属性的无效值
     * @param moClazz 模型类
     * @param propertyName 属性名
     * @throws SecurityException
     * @throws NoSuchFieldException
     */
    public Object getMoInvalidValue(Class<?> moClazz, String propertyName) throws SecurityException, NoSuchFieldException
    {
        // The property type is resolved by reflection through ReflectHelper, then passed to the
        // overload below.
        return getMoInvalidValue(moClazz, 
        							propertyName, 
        							ReflectHelper.getInstance().getPropertyType(moClazz, propertyName));
    }
    
    /**
     * 获取MO属性的无效值
     * @param moClazz 模型类
     * @param propertyName 属性名
     * @param propertyTypeClazz 属性类型
     */
    public Object getMoInvalidValue(Class<?> moClazz, String propertyName, Class<?> propertyTypeClazz)
    {
        Object userDefinedInvalidValue = null;
        // A value registered through registerInvalidPropertyValue wins. Otherwise the private
        // overload falls back to the per-type default.
        Map<String, Object> moInvalidValues = moInvalidProperryValues.get(moClazz);
        if (moInvalidValues != null)
        {
            userDefinedInvalidValue = moInvalidValues.get(propertyName);
        }
        return getMoInvalidValue(userDefinedInvalidValue, propertyTypeClazz);
    }
    
    public MoKeyRefInfo getMoKeyRefInfo(Class<? extends VmfMO> mainMoClass, Class<? extends VmfMO> keyRefMoClass)
    {
    	return moKeyRefTypes.get(getMoKeyRefTypeKeyString(mainMoClass, keyRefMoClass));
    }
    
    public KEY_REF_TYPE_ENUM getMoKeyRefType(Class<? extends VmfMO> mainMoClass, Class<? extends VmfMO> keyRefMoClass)
    {
    	MoKeyRefInfo refInfo = getMoKeyRefInfo(mainMoClass, keyRefMoClass);
    	if (refInfo == null)
    	{
    		return KEY_REF_TYPE_ENUM.NONE;
    	}
    	else
    	{
    		return refInfo.keyRefType;
    	}
    }
    
	/**
     * 返回某个功能模型的同步状态字段以及延迟同步时间
     * @param moClass 模型类
	 * @param functionType 功能类型
     * @return 状态字段名、延迟同步时间
     */
	public Pair<Collection<String>, Integer> getMoSyncStatusInfo(
			Class<? extends VmfMO> moClass, EFunctionType functionType)
    {
		return moSyncStatusInfos.get(getMoSyncStatusInfoKey(moClass, functionType));
    }
    
     /**
     * 返回某个功能模型在VMT展示列表的字段名
     * @param moClass 模型类
     */
	public Pair<Collection<String>, Integer> getMoVmtDispInfo(
					Class<? extends VmfMO> moClass)
    {
		return moVmtDispInfos.get(getMoSyncStatusInfoKey(moClass, EFunctionType.Q_TASK));
    }

    public boolean isNeedAutoSetDefaultMoAttr(Class<?> moClazz,
            String propertyName)
    {
    	Set<String> arrtNames = needAutoSetDefaultMoAttrs.get(moClazz);
    	// Null-safe: a class with no registered set gives false.
    	return arrtNames != null && arrtNames.contains(propertyName) ;
    }
    
	/**
	 * 是否为注册的密码字段<br>
	 * 
	 * @param attrName
	 * @param moClass
	 */
	public boolean isPasswordAttr(String attrName, Class<?> moClass)
	{
		synchronized (moPasswordAttrs)
		{
			Set<String> tmpPasswordAttrNames = moPasswordAttrs.get(moClass);

			// Unknown classes give false rather than throwing.
			return (null != tmpPasswordAttrNames) && tmpPasswordAttrNames.contains(attrName);
		}

	}
	
    public void registerAutoSetDefaultMoAttrs(Class<?> moClazz,
            String... properties)
    {
    	// Null or empty varargs return early, so no empty set is created for the class.
    	if(properties==null || properties.length == 0)
    	{
    		//no need auto set attr
    		return  ;
    	}
    	Set<String> attrs = needAutoSetDefaultMoAttrs.get(moClazz);
    	if(attrs == null)
    	{
    		attrs = new HashSet<String>();
    		needAutoSetDefaultMoAttrs.put(moClazz, attrs);
    	}
    	attrs.addAll(Arrays.asList(properties));
    }
    
    public void registerInvalidPropertyValue(Class<?> moClass, String propertyName, Object invalidValue)
    {
        Class<?> propertyType = ReflectHelper.getInstance().getPropertyType(moClass, propertyName);
        // Rejects a null value, a property whose type cannot be resolved, and a value whose
        // runtime class cannot be assigned to the property type. For example, an Integer -5 for a
        // String property throws IllegalArgumentException.
        if(invalidValue == null || propertyType == null || !propertyType.isAssignableFrom(invalidValue.getClass()))
        {
            throw new IllegalArgumentException("invalidValue=" + invalidValue + " moClass=" + moClass + " propertyName=" + propertyName);
        }
        Map<String, Object> invalidValues = moInvalidProperryValues.get(moClass);
        if (invalidValues == null)
        {
        	invalidValues = new ConcurrentHashMap<String, Object>();
        	moInvalidProperryValues.put(moClass, invalidValues);
        }
        // A later registration for the same property overwrites the earlier value.
        invalidValues.put(propertyName, invalidValue);
    }
    
    private void addMainMo2KeyRef(Class<? extends VmfMO> mainMoClass, Class<? extends VmfMO> keyRefMoClass)
    {
		synchronized(mainMO2KeyRefs)
		{
			Collection<Class<? extends VmfMO>> keyRefs = mainMO2KeyRefs.get(mainMoClass);
			if (keyRefs == null)
			{
				keyRefs = new LinkedList<Class<? extends VmfMO>>();
				mainMO2KeyRefs.put(mainMoClass, keyRefs);
			}
			keyRefs.add(keyRefMoClass);
		}
    }

    /**
     * Defaults by type: String gives "--", Integer gives -1 and Long gives -1L. Any other type
     * gives null. For example, an Integer property with nothing registered yields -1.
     */
    private Object getMoInvalidValue(Object userDefinedValue, Class<?> propertyTypeClazz)
    {
		if(null != userDefinedValue)
		{
			return userDefinedValue;
		}

		if (String.class.equals(propertyTypeClazz))
		{
			return "--";
		}

		else if (Integer.class.equals(propertyTypeClazz))
		{
			return -1;
		}
		else if (Long.class.equals(propertyTypeClazz))
		{
		    return -1L;
		}
		return null;
    }
    
    private String getMoKeyRefTypeKeyString(Class<? extends VmfMO> mainMoClass, Class<? extends VmfMO> keyRefMoClass)
    {
        // For classes com.x.Vlan and com.x.Port, the key is "com.x.Vlan-com.x.Port". The order
        // matters, so swapping the two classes gives a different entry.
        return new StringBuilder(mainMoClass.getName()).append('-').append(keyRefMoClass.getName()).toString();
    }
    
	/**
	 * 同步状态Key
	 * @param moClass
	 * @param functionType
	 */
	private String getMoSyncStatusInfoKey(Class<? extends VmfMO> moClass,
			EFunctionType functionType)
	{
		// Joins the two parts with no separator, as the class name followed directly by the
		// function type's toString.
		return moClass.getName() + functionType.toString();
	}
	/**
	 * 
	 * <br>模型关键属性引用信息</br>
	 */
	public static class MoKeyRefInfo
	{
		/*
		 *	只引用、绑定引用和父子模型之间的关联操作不同	
		 */
		public final KEY_REF_TYPE_ENUM keyRefType;
		
		/**
		 *	主模型中对关联对象的引用（属性），以'.'分割的属性路径
		 *	例如：vlanassoc --- vlanmap.vlanid(vlanmap是Set<VlanMap>类型)
		 */
		public final String mainMoAttrDotPath;
		
		/**
		 * 从模型中用于关联的关键（对象）属性，关联对象的关键属性的属性路径
		 * 例如：broadcastdomainid: broadcastdomainid(vlanmap.broadcastdomainid)
		 */
		public final String keyRefMoAttr;
		
		public MoKeyRefInfo(KEY_REF_TYPE_ENUM keyRefType, String mainMoAttrDotPath,
				String keyRefMoAttr)
		{
			this.keyRefType = keyRefType;
			this.mainMoAttrDotPath = mainMoAttrDotPath;
			this.keyRefMoAttr = keyRefMoAttr;
		}
	}

	/**
	 * 保存指定功能下 先下发的MO model
	 */
    private final Map<FeatureName, Set<Class<? extends VmfMO>>> FeatureDeployFirstLists = new ConcurrentHashMap<FeatureName, Set<Class<? extends VmfMO>>>();

    /**
     * 添加 功能下指定的先下发MO
     * 
     * @param featureName
     * @param firstMoClass
     */
    public void addFeatureFristMoClass(FeatureName featureName,
            Class<? extends VmfMO> firstMoClass)
    {
        // A null feature or class is ignored silently.
        if (null == featureName || null == firstMoClass)
        {
            return;
        }
        
        // Uses the same locked get-or-create pattern as addFeatureTopMoClass, so the order in
        // which the first classes were added is kept.
        synchronized (FeatureDeployFirstLists)
        {
            Set<Class<? extends VmfMO>> featureFirstMoClasses = FeatureDeployFirstLists
                    .get(featureName);
            
            if (null == featureFirstMoClasses)
            {
                featureFirstMoClasses = new LinkedHashSet<Class<? extends VmfMO>>();
                FeatureDeployFirstLists.put(featureName, featureFirstMoClasses);
            }
            
            featureFirstMoClasses.add(firstMoClass);
        }
    }
    
    /**
     * 判断指定的MO类是否是功能开通时先行下发的MO
     * 
     * @param featureName
     * @param firstMoClass
     */
    public boolean isFeatureFristMo(FeatureName featureName,
            Class<? extends VmfMO> firstMoClass)
    {
        synchronized (FeatureDeployFirstLists)
        {
            Set<Class<? extends VmfMO>> moSet = FeatureDeployFirstLists.get(featureName);
            
            // Returns false for an unknown feature or an empty set, so unregistered features never
            // report a first-deployed class.
            return !CollectionUtils.isEmpty(moSet) && moSet.contains(firstMoClass);
        }
    }
}
