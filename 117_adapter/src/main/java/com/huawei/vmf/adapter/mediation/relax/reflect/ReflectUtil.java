/*
 * Static helpers for the reflection builder. It holds the table that maps simple Java types to
 * Relax types, and loads MO classes through the class loaders of fixed base classes. It also finds
 * fields up the superclass chain and discovers nested integer constant classes that act as enums.
 * The rest are package and path string conversions and a recursive newest-modification time over a
 * file tree. Both static tables are filled once in the static block, and the getters hand out
 * those same mutable instances.
 */
package com.huawei.vmf.adapter.mediation.relax.reflect;

import com.huawei.vmf.adapter.fservice.business.BusinessModel;
import com.huawei.vmf.adapter.fservice.common.CommonMO;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.relax.Relax;
import com.huawei.vmf.adapter.mediation.translator.schema.DefaultFeatureSchemaTranslator;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 反射工具包
 * 
 */
public class ReflectUtil
{
    /**
     * 数字类型
     */
    private static final Set<Class< ? extends Number>> INTEGER_TYPES = new HashSet<Class< ? extends Number>>();
    
    /**
     * 简单类型对应的Relax交换格式
     */
    private final static Map<Class< ? >, Relax.RelaxType> SIMPLE_TYPE_MATRIX = new HashMap<Class< ? >, Relax.RelaxType>();
    
    /**
     * 日志记录
     */
    private static final Logger logger = LoggerFactory.getLogger(ReflectUtil.class);
    
    /**
     * 用于加载mo类的基类，依次使用其类加载器
     */
    private static final List< ? extends Class< ? >> REFLECT_MOS =
        Arrays.asList(VmfMO.class, CommonMO.class, BusinessModel.class);
    
    /**
     * Integer, Long and BigInteger sit in both tables: the matrix gives their Relax type, while
     * INTEGER_TYPES decides which fields are checked for enum constant classes.
     */
    static
    {
        // 数字类型
        SIMPLE_TYPE_MATRIX.put(Integer.class, Relax.RelaxType.Integer);
        SIMPLE_TYPE_MATRIX.put(Long.class, Relax.RelaxType.Long);
        SIMPLE_TYPE_MATRIX.put(BigInteger.class, Relax.RelaxType.BigInteger);
        
        SIMPLE_TYPE_MATRIX.put(Boolean.class, Relax.RelaxType.Boolean);
        SIMPLE_TYPE_MATRIX.put(String.class, Relax.RelaxType.String);
        // 日期类型
        SIMPLE_TYPE_MATRIX.put(Date.class, Relax.RelaxType.Date);
        
        // 数字类型
        INTEGER_TYPES.add(Integer.class);
        INTEGER_TYPES.add(Long.class);
        INTEGER_TYPES.add(BigInteger.class);
        
    }
    
    /**
     * 是否是数字型
     * 
     * @param type 类型
     * @return 是/否
     */
    public static boolean isNumber(Relax.RelaxType type)
    {
        // True only for the three integer Relax types, so Boolean, String and Date give false.
        return Relax.RelaxType.BigInteger.equals(type) || Relax.RelaxType.Long.equals(type) || Relax.RelaxType.Integer.equals(type);
    }
    
    /**
     * 整数类型集合
     * 
     * @return 整数类型集合
     */
    public static Set<Class< ? extends Number>> getIntegerTypes()
    {
        // The live set is returned, so a caller that changes it changes it for every user of this
        // class.
        return INTEGER_TYPES;
    }
    
    /**
     * 获取简单类型
     * 
     * @return  {@link Relax.RelaxType}
     */
    public static Map<Class< ? >, Relax.RelaxType> getSimpleTypeMatrix()
    {
        return SIMPLE_TYPE_MATRIX;
    }
    
    /**
     * featureName获取mo类的包名
     * 
     * @param featureName featureName
     * @return String moclass path
     */
    public static String getFeaturePackage(FeatureName featureName)
    {
        return "com.huawei.vmf.adapter.fservice." + featureName.getFeatureRootName().toLowerCase(Locale.ENGLISH);
    }
    
    /**
     * featureName获取mo类的路径
     * 
     * @param featureName featureName
     * @return String moclass path
     */
    public static String getFeaturePackagePath(FeatureName featureName)
    {
        String packageName =
            "com.huawei.vmf.adapter.fservice." + featureName.getFeatureRootName().toLowerCase(Locale.ENGLISH);
        // Dots become slashes, so a package a.b.c becomes "a/b/c".
        packageName = packageName.replace(".", "/");
        return packageName;
    }
    
    /**
     * 把classPath转换为包名路径
     * 
     * @param classFullNamePathStyle class完整路径
     * @return 包名路径
     */
    public static String convertClassPathToPackageStyle(String classFullNamePathStyle)
    {
        // Slashes become dots first, then ".class" is removed, so "a/b/C.class" becomes "a.b.C".
        return classFullNamePathStyle.replace("/", ".").replace(".class", "");
    }
    
    /**
     *  把包名转换为路径
     * @param classPathStyle class完整路径
     * @return 包名路径
     */
    public static String convertPackageToPathStyle(String classPathStyle)
    {
        return classPathStyle.replace(".", "/");
    }
    
    /**
     *  把路径转换为包名
     * @param classPathStyle class完整路径
     * @return 包名路径
     */
    public static String convertPathToPackageStyle(String classPathStyle)
    {
        return classPathStyle.replace("/", ".");
    }
    
    /**
     * 如果是原生类型转成包装类型
     * 
     * @param primitiveClass 类
     * @return 包装类
     */
    public static Class< ? > convertToWrapperClass(Class< ? > primitiveClass)
    {
        // Each of the eight primitive types maps to its wrapper; any other class, including void
        // and wrapper classes themselves, yields Object.class.
        if (byte.class.equals(primitiveClass))
        {
            return Byte.class;
        }
        if (short.class.equals(primitiveClass))
        {
            return Short.class;
        }
        if (int.class.equals(primitiveClass))
        {
            return Integer.class;
        }
        if (long.class.equals(primitiveClass))
        {
            return Long.class;
        }
        if (float.class.equals(primitiveClass))
        {
            return Float.class;
        }
        if (double.class.equals(primitiveClass))
        {
            return Double.class;
        }
        if (char.class.equals(primitiveClass))
        {
            return Character.class;
        }
        if (boolean.class.equals(primitiveClass))
        {
            return Boolean.class;
        }
        return Object.class;
    }
    
    /**
     * 获取枚举值
     * 
     * @param moClazz 枚举模型
     * @param field 字段
     * @return 枚举表
     */
    public static Map<String, Integer> getEnumValues(Class< ? > moClazz, Field field)
    {
        // The class is null for non-integer fields or when no matching nested class exists, and an
        // empty immutable map is returned.
        final Class< ? > enumClazz = getEnumClass(moClazz, field);
        if (enumClazz == null)
        {
            return Collections.emptyMap();
        }
        
        Map<String, Integer> values = new HashMap<String, Integer>();
        // getFields lists public fields only, including those inherited from superclasses and
        // interfaces.
        for (final Field enumField : enumClazz.getFields())
        {
            // Instance fields are skipped because get(null) below reads static fields only.
            if (!Modifier.isStatic(enumField.getModifiers()) || !Modifier.isPublic(enumField.getModifiers()))
            {
                continue;
            }
            
            try
            {
                final Object enumValue = enumField.get(null);
                // Only Integer values are kept, so Long or String constants in the same class are
                // ignored.
                if (enumValue instanceof Integer)
                {
                    values.put(enumField.getName(), (Integer)enumValue);
                }
            }
            catch (Exception e)
            {
                // A constant that cannot be read is logged and skipped, and the rest are still
                // collected.
                logger.error(enumClazz.getName() + '.' + enumField.getName() + ".get(null) failed", e);
            }
        }
        return values;
    }
    
    /**
     * 获取枚举值名称
     * 
     * @param enumClassName 枚举类名
     * @param schemaName schema名称
     * @return 枚举值名称
     */
    public static String getEnumValueName(String enumClassName, String schemaName)
    {
        return DefaultFeatureSchemaTranslator.defaultGetEnumName(enumClassName, schemaName);
    }
    
    /**
     * 获取枚举class名
     * 
     * @param fieldName 字段名称
     * @return 枚举名称
     */
    public static String getEnumClassName(String fieldName)
    {
        return DefaultFeatureSchemaTranslator.defaultGetConstantName(fieldName);
    }
    
    /**
     * 获取枚举的class
     * 
     * @param moClazz mo模型
     * @param field 字段
     * @return class
     */
    public static Class< ? > getEnumClass(Class< ? > moClazz, Field field)
    {
        if (!INTEGER_TYPES.contains(field.getType()))
        {
            return null;
        }
        
        // The nested class must be named after the constant-style form of the field name plus
        // "_ENUM".
        String enumClassPostfix = "_ENUM";
        String enumClazzName = getEnumClassName(field.getName()) + enumClassPostfix;
        // getClasses returns public member classes only, including inherited ones, so a non-public
        // nested class is never matched.
        for (final Class< ? > innerClass : moClazz.getClasses())
        {
            if (enumClazzName.equals(innerClass.getSimpleName()))
            {
                return innerClass;
            }
        }
        return null;
    }
    
    /**
     * 获取mo类
     * 
     * @param className moClass
     * @return  {@link VmfMO}
     */
    public static Class< ? extends VmfMO> getMoClass(String className)
    {
        Class< ? extends VmfMO> moClass = null;
        // The loaders of VmfMO, CommonMO and BusinessModel are tried in order and the first that
        // loads the class wins; a base class with a null loader is skipped.
        for (Class< ? > clz : REFLECT_MOS)
        {
            try
            {
                final ClassLoader baseLoader = clz.getClassLoader();
                if (null != baseLoader)
                {
                    moClass = (Class< ? extends VmfMO>)baseLoader.loadClass(className);
                }
                if (moClass != null)
                {
                    break;
                }
            }
            catch (ClassNotFoundException e)
            {
                logger.warn("getMoClass got ClassNotFoundException in current classloader, className : {}, MO : {}",
                    className,
                    clz.getName());
            }
        }
        
        // The result is null when no loader found the class, and callers treat that as "skip this
        // mapping".
        return moClass;
    }
    
    /**
     * 获取字段对应的的java的Field对象
     * 
     * @param moClass mo类
     * @param fieldName 字段名
     * @return {@link Field}
     */
    public static Field getMoField(final Class< ? extends VmfMO> moClass, final String fieldName)
    {
        Field field = null;
        try
        {
            // getDeclaredField finds fields of any visibility, but only those declared on this
            // exact class.
            field = moClass.getDeclaredField(fieldName);
        }
        catch (NoSuchFieldException | SecurityException e)
        {
            logger.debug("MappingNmsInfoBuilder.getField warn : NoSuchFieldException field {}, class = {}",
                fieldName,
                moClass.getName());
        }
        
        if (field == null)
        {
            // On a miss, the search continues up the superclass chain.
            field = getSuperClassField(moClass.getSuperclass(), fieldName);
        }
        
        return field;
    }
    
    /**
     * 获取父类中的字段
     * 
     * @param moClass mo类
     * @param fieldName 字段名
     * @return {@link Field}
     */
    private static Field getSuperClassField(final Class< ? > moClass, final String fieldName)
    {
        // Reaching Object ends the search with null.
        if (moClass.equals(Object.class))
        {
            return null;
        }
        // At VmfMO only the field named vrID is looked up; any other name returns null without
        // searching VmfMO or its superclasses.
        if (moClass.equals(VmfMO.class) && !"vrID".equals(fieldName))
        {
            return null;
        }
        try
        {
            final Field spuerFiled = moClass.getDeclaredField(fieldName);
            return spuerFiled;
        }
        catch (NoSuchFieldException e)
        {
            // A miss at this level moves one superclass up.
            return getSuperClassField(moClass.getSuperclass(), fieldName);
        }
        catch (SecurityException e)
        {
            return getSuperClassField(moClass.getSuperclass(), fieldName);
        }
    }
    
    /**
     * 
     * @param file 文件或文件夹
     * @return long 文件修改时间
     */
    public static long getFileLastModifed(File file)
    {
        // A null file reports 0.
        if (file == null)
        {
            return 0;
        }
        if (file.isFile())
        {
            return file.lastModified();
        }
        // Anything that is not a regular file goes to the directory scan, and a path that does not
        // exist ends there with 0 because listFiles returns null.
        return getDirLastModifed(file);
    }
    
    /**
     * 
     * @param dir 文件夹
     * @return long 文件修改时间
     */
    private static long getDirLastModifed(File dir)
    {
        long lastModified = 0;
        // listFiles returns null when the path is not a directory or cannot be read, which yields
        // 0.
        File[] files = dir.listFiles();
        if (files == null)
        {
            return lastModified;
        }
        // Only files count, never a directory's own timestamp, so an empty tree gives 0. Files
        // stamped 100 and 250 in nested folders give 250.
        for (File file : files)
        {
            long curLastModified;
            if (file.isDirectory())
            {
                curLastModified = getDirLastModifed(file);
            }
            else
            {
                curLastModified = file.lastModified();
            }
            if (curLastModified > lastModified)
            {
                lastModified = curLastModified;
            }
        }
        return lastModified;
    }
}
