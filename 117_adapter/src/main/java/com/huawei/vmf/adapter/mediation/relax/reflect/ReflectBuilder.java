/*
 * Builds, for one feature, a tree of ClassInfo and FieldInfo nodes that describes how each mapped
 * MO class and its configured fields are reflected. The constructor snapshots the feature's Mo
 * mappings, keyed by class name. build() then walks every mapping, loads its class, registers a
 * ClassInfo in the shared ReflectContext, and adds one FieldInfo per configured attr that the
 * class really has. A field typed as an MO, or as a collection of MOs, recurses into that type's
 * mapping, links the child ClassInfo as its moView and clears the child's top-level flag. Once the
 * walk ends, the context root therefore holds only abstract classes and concrete classes that no
 * field refers to. Simple fields take their Relax type from ReflectUtil's type matrix, and become
 * ENUM when the owning class declares a matching constant class.
 */
package com.huawei.vmf.adapter.mediation.relax.reflect;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.relax.Relax;
import com.huawei.vmf.adapter.mediation.relax.config.DynaConfigService;
import com.huawei.vmf.adapter.mediation.relax.xml.config.mapping.Attr;
import com.huawei.vmf.adapter.mediation.relax.xml.config.mapping.Method;
import com.huawei.vmf.adapter.mediation.relax.xml.config.mapping.Mo;
import com.huawei.vmf.adapter.mediation.relax.xml.config.mapping.Para;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Reflect builder
 * 
 */
public class ReflectBuilder
{
    /**
     * SLF4J日志句柄
     */
    private static final Logger logger = LoggerFactory.getLogger(ReflectBuilder.class);
    
    /**
     * 反射上下文
     */
    private final ReflectContext context;
    
    /**
     * mappings文件中定义的类名与Mo配置的映射关系
     */
    private final Map<String, Mo> moMappingView;
    
    /**
     * 构造，复制该特性的mo映射配置
     * 
     * @param featureName featureName
     */
    public ReflectBuilder(FeatureName featureName)
    {
        // Each builder owns a fresh context, so every run starts with no classes built.
        this.context = new ReflectContext(featureName);
        Map<String, Mo> mapping = DynaConfigService.getInstance().getMoMapppings(featureName);
        // Entries are copied into a map owned by this builder and used later for child lookups by
        // class name; the Mo objects themselves are shared with the config service.
        moMappingView = new HashMap<String, Mo>();
        for (Map.Entry<String, Mo> entry : mapping.entrySet())
        {
            moMappingView.put(entry.getKey(), entry.getValue());
        }
    }
    
    /**
     * 递归mappings,生成一个FeatureInfo对象 <br/>
     * 遍历所有的Mo配置, 对于每个Mo配置执行build()构造一个ClassInfo对象
     * 
     * @return {@link ReflectInfo}
     */
    public ReflectInfo build()
    {
        // HashMap order is unspecified, but a class already built as the child of an earlier
        // mapping is skipped by containsClassInfo, so each class gets exactly one ClassInfo
        // whatever the order.
        for (Map.Entry<String, Mo> entry : moMappingView.entrySet()) {
            build(entry.getValue());
        }
        
        // The root is assembled only after every mapping has been processed, because a class's
        // isTopMo flag is final only once all fields that refer to it have been seen.
        return context.getFeatureRoot();
    }
    
    /**
     * 递归构造ClassInfo <br/>
     * 如果这个moMapping对应的mo class没有被构造过，构造一个ClassInfo
     * 
     * @param moMapping mo mappings文件中配置的信息
     */
    private void build(final Mo moMapping)
    {
        
        try
        {
            // This load only reports a missing class; a failure is logged and the method goes on,
            // leaving ReflectUtil.getMoClass below to return null and end the build for this
            // mapping.
            Class.forName(moMapping.getClazz());
            
        }
        catch (ClassNotFoundException e)
        {
            logger.error("check mappings file : ".concat(moMapping.getClazz()).concat(" not found in jar."));
        }
        
        // rpcName不为空，过滤掉
        if (null != moMapping.getRpcName() && !moMapping.getRpcName().isEmpty())
        {
            // A mapping with a non-empty rpcName gets no ClassInfo, so a field that refers to it
            // is left without a moView.
            logger.warn("build mo, filt mo class is {}, rpcName is {}", moMapping.getClazz(), moMapping.getRpcName());
            return;
        }
        
        // Stops a second build of the same class and ends recursion when classes refer to each
        // other.
        if (context.containsClassInfo(moMapping.getClazz()))
        {
            return;
        }
        
        Class<? extends VmfMO> moClass = ReflectUtil.getMoClass(moMapping.getClazz());
        if (moClass == null)
        {
            return;
        }
        
        // The ClassInfo is registered before its fields are built, so a self-referencing class
        // is found in the context and not built again.
        constructMoInfo(moClass, moMapping);
    }
    
    /**
     * 构造ClassInfo对象 如果这个mo class需要处理，构造一个ClassInfo
     * 
     * @param moClass moClass
     * @param moMapping moMapping
     * 
     * @return ClassInfo ClassInfo
     */
    private ClassInfo constructMoInfo(Class<? extends VmfMO> moClass, final Mo moMapping)
    {
        final ClassInfo moInfo = new ClassInfo();
        moInfo.setFeatureName(context.getFeature());
        moInfo.setQname(moClass.getName());
        moInfo.setName(moClass.getSimpleName());
        
        // Abstract classes stay in the root through isAbstract; concrete classes start as
        // top-level candidates and lose that status once a field of another class refers to them.
        if (Modifier.isAbstract(moClass.getModifiers()))
        {
            moInfo.isAbstract = true;
        }
        else
        {
            moInfo.isTopMo = true;
        }
        // Boolean settings from the mapping are nullable; null counts as false here and for
        // validation below.
        moInfo.isSplit = moMapping.isIsSplit() != null && moMapping.isIsSplit();
        moInfo.setXpath(moMapping.getXpath());
        moInfo.decodeSchemaTranslator = moMapping.getDecodeSchemaTranslator();
        moInfo.encodeSchemaTranslator = moMapping.getEncodeSchemaTranslator();
        moInfo.setCompositeTypeField(moMapping.getCompositeTypeField());
        moInfo.setCompositeTypeXpath(moMapping.getCompositeTypeXpath());
        moInfo.setRpcName(moMapping.getRpcName());
        if (moMapping.getMethods() != null)
        {
            moInfo.methods = new ArrayList<MethodInfo>();
            for (Method method : moMapping.getMethods().getMethod())
            {
                MethodInfo methodInfo = new MethodInfo();
                
                methodInfo.name = method.getName();
                methodInfo.schemaName = method.getSchemaName();
                // Parameter names are appended with a comma before every name but the first, so
                // paras a then b append "a,b".
                for (int i = 0; i < method.getPara().size(); i++)
                {
                    Para para = method.getPara().get(i);
                    methodInfo.paras += (i == 0 ? "" : ",") + para.getName();
                }
                
                moInfo.methods.add(methodInfo);
            }
        }
        
        moInfo.validation = moMapping.getValidation() != null && moMapping.getValidation();
        
        // The key is the qualified class name set above, the same key build() and the init*Field
        // methods use to look the class up again.
        context.addClassInfo(moInfo);
        for (FieldInfo field : getFieldInfos(moClass, moMapping))
        {
            moInfo.addReflectInfo(field);
        }
        return moInfo;
    }
    
    /**
     * 获取字段在MoMapping中定义的内容
     * 
     * @param qname  完整类名
     * @return {@link Mo}
     */
    private Mo getMoMapping(final String qname)
    {
        // Returns null for types with no mapping, which leaves a nested field with no moView.
        return moMappingView.get(qname);
    }
    
    /**
     * 获取类中需要处理的所有字段，构造FieldInfo集合
     * 
     * @param moClass 该属性所在的class
     * @param moMapping mo mappings文件中配置的信息
     * 
     * @return {@link FieldInfo}
     */
    private Collection<FieldInfo> getFieldInfos(Class<? extends VmfMO> moClass, final Mo moMapping)
    {
        List<Attr> attrs = moMapping.getAttr();
        // A null or empty attr list gives the class no field children.
        if (CollectionUtils.isEmpty(attrs))
        {
            return new ArrayList<FieldInfo>();
        }
        
        final Collection<FieldInfo> fieldInfos = new ArrayList<FieldInfo>();
        
        for (final Attr attrMapping : attrs)
        {
            final FieldInfo field = getFieldInfo(moClass, attrMapping);
            // Attrs that name a field the class does not have come back null and are dropped.
            if (field != null)
            {
                fieldInfos.add(field);
            }
        }
        return fieldInfos;
    }
    
    /**
     * 获取类中需要处理的一个字段，构造一个FieldInfo对象并返回
     * 
     * @param moClass moClass
     * @param moAttrMapping 映射文件中MO元素下的attr
     * 
     * @return {@link FieldInfo}
     */
    private FieldInfo getFieldInfo(Class<? extends VmfMO> moClass, final Attr moAttrMapping)
    {
        // The lookup checks the class's own declared fields first, then its superclasses.
        Field field = ReflectUtil.getMoField(moClass, moAttrMapping.getField());
        if (field == null)
        {
            logger.error("check mappings file : ".concat(moAttrMapping.getField()).concat(" field not found in class ").concat(moClass.getName()));
            return null;
        }
        
        // 构造FieldInfo
        final FieldInfo attrInfo = constructFiledInfo(moClass, field, moAttrMapping);
        
        final Class<?> fieldType = field.getType();
        
        // 分析filed的类型
        if (VmfMO.class.isAssignableFrom(fieldType))
        {
            // The cast holds because of the isAssignableFrom check above.
            Class<? extends VmfMO> moType = (Class<? extends VmfMO>)fieldType;
            // 如果字段为MO类, 初始化MO类字段
            initMoField(attrInfo, moType);
        }
        else if (Collection.class.isAssignableFrom(fieldType))
        {
            // 如果字段属于Collection类, 初始化Collection类字段
            initCollectionField(attrInfo, field.getGenericType());
        }
        else if (ReflectUtil.getSimpleTypeMatrix().containsKey(fieldType))
        {
            // 简单属性的初始化
            initSimpleField(attrInfo, moClass, field);
        }
        else
        {
            // 属性不需要做处理
            logger.warn("initAttrs warn : ignore field ".concat(field.getName()).concat(", class = ").concat(moClass.getName()));
        }
        // The FieldInfo is returned in every case where the field exists, including the ignored
        // branch, where no type is assigned here.
        return attrInfo;
        
    }
    
    /**
     * 创建一个FieldInfo，并设置从配置中获取的属性值
     * 
     * @param moClass moClass
     * @param field mo字段
     * @param moAttrMapping mo mapping配置信息
     * 
     * @return {@link FieldInfo}
     */
    private FieldInfo constructFiledInfo(Class<? extends VmfMO> moClass, final Field field, final Attr moAttrMapping)
    {
        final FieldInfo attrInfo = new FieldInfo();
        // Built from the mapped class even when the field is declared in a superclass; field x
        // found through class a.B gets qname "a.B.x".
        attrInfo.qname = moClass.getName() + "." + field.getName();
        
        attrInfo.name = field.getName();
        
        attrInfo.xpath = moAttrMapping.getXpath();
        attrInfo.compositeType = moAttrMapping.getCompositeType();
        // supportDynaSync and isQasnConfigDev default to true when the mapping omits them, while
        // isKey, isEmptyType and validation default to false; supportDynaTranslator and
        // supportDynaCapa ignore the config entirely.
        attrInfo.supportDynaSync = (moAttrMapping.isIsNeedSync() == null) ? true : moAttrMapping.isIsNeedSync();
        attrInfo.supportDynaTranslator = true;
        attrInfo.supportDynaCapa = false;
        attrInfo.prefixValue = moAttrMapping.getPrefixValue();
        attrInfo.prefixXpath = moAttrMapping.getPrefixXpath();
        attrInfo.isKey = moAttrMapping.isIsKey() != null && moAttrMapping.isIsKey();
        attrInfo.isQasnConfigDev = (moAttrMapping.isIsQasnConfigDev() == null) ? true : moAttrMapping.isIsQasnConfigDev();
        attrInfo.isEmptyType = moAttrMapping.getIsEmptyType() != null && moAttrMapping.getIsEmptyType();
        attrInfo.syncFilterValue = moAttrMapping.getSyncFilterValue();
        attrInfo.validation = moAttrMapping.getValidation() != null && moAttrMapping.getValidation();
        return attrInfo;
    }
    
    /**
     * mo类类型初始化 <br/>
     * 绑定字段包含的mo类
     * 
     * @param childMoclazz 字段的类型
     * @param attrInfo 字段的信息
     */
    private void initMoField(final FieldInfo attrInfo, final Class<? extends VmfMO> childMoclazz)
    {
        attrInfo.type = Relax.RelaxType.MO;
        attrInfo.typeInClass = childMoclazz;
        // The mapping is looked up by the field's declared type, not by any subclass value it may
        // hold at run time.
        final Mo moMapping = getMoMapping(childMoclazz.getName());
        if (moMapping != null)
        {
            // If the child class was already built, this returns at once and the lookup below
            // still finds its ClassInfo.
            build(moMapping);
            ClassInfo moView = context.getClassInfo(moMapping.getClazz());
            // The view is null when the child mapping was skipped for its rpcName or its class
            // could not be loaded.
            if (moView != null)
            {
                attrInfo.moView = moView;
                // Clearing this flag keeps the child out of the feature root unless it is
                // abstract.
                moView.isTopMo = false;
            }
        }
    }
    
    /**
     * 初始化Collection类字段
     * 
     * @param genericType 字段泛型
     * @param attrInfo 字段信息
     */
    private void initCollectionField(final FieldInfo attrInfo, final Type genericType)
    {
        // Raw collections, and type arguments that are not plain classes (a wildcard or type
        // variable), leave the field with no type set here.
        if (genericType instanceof ParameterizedType
            && (((ParameterizedType)genericType).getActualTypeArguments().length > 0))
        {
            final Type type = ((ParameterizedType)genericType).getActualTypeArguments()[0];
            
            // 泛型参数不是MO类时不处理
            if (!(type instanceof Class && VmfMO.class.isAssignableFrom((Class< ? >)type)))
            {
                // For example, a List<String> field returns here and keeps no Relax type.
                return;
            }
            
            Class<? extends VmfMO> moType = (Class< ? extends VmfMO>)type;
            // typeInClass records the element type, not the collection type.
            attrInfo.type = Relax.RelaxType.COLLECTION;
            attrInfo.typeInClass = moType;
            
            final Mo moMapping = getMoMapping(moType.getName());
            if (moMapping != null)
            {
                build(moMapping);
                ClassInfo moView = context.getClassInfo(moMapping.getClazz());
                if (moView != null)
                {
                    attrInfo.moView = moView;
                    moView.isTopMo = false;
                }
            }
            
        }
    }
    
    /**
     * 简单类型属性初始化
     * 
     * @param moClass moClass
     * @param field 字段
     * @param attrInfo 字段的信息
     */
    private void initSimpleField(final FieldInfo attrInfo, Class<? extends VmfMO> moClass, Field field)
    {
        
        Class<?> fieldType = field.getType();
        // 原生类型转为包装类型并记录错误
        if (fieldType != null && fieldType.isPrimitive())
        {
            fieldType = ReflectUtil.convertToWrapperClass(field.getType());
            logger.error("unsupport field type " + fieldType + ",moClass " + moClass.getName());
        }
        
        Relax.RelaxType mappingType = ReflectUtil.getSimpleTypeMatrix().get(fieldType);
        // An unmapped type throws, which aborts the whole builder run rather than just this field.
        if (mappingType == null)
        {
            throw new IllegalArgumentException("unsupport field type " + fieldType + ",moClass " + moClass.getName());
        }
        attrInfo.typeInClass = fieldType;
        attrInfo.type = mappingType;
        
        // Only Integer, Long and BigInteger fields are checked for constant classes.
        if (ReflectUtil.getIntegerTypes().contains(fieldType))
        {
            // enum类枚举
            final Map<String, Integer> enumValues = ReflectUtil.getEnumValues(moClass, field);
            // An empty map means there is no matching nested class, or it holds no public static
            // Integer constants; the field then keeps its numeric type.
            if (!enumValues.isEmpty())
            {
                attrInfo.enumMap.putAll(enumValues);
                attrInfo.type = Relax.RelaxType.ENUM;
                // typeInClass switches from the numeric wrapper to the nested constant class.
                attrInfo.typeInClass = ReflectUtil.getEnumClass(moClass, field);
            }
        }
    }
}
