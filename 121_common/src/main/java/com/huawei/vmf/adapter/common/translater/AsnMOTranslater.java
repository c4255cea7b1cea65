/*
 * Copies values between an MO object and an ASN object, in either direction, driven by the
 * AsnMOMappping annotation on the MO class's fields. For each annotated MO field, it finds the ASN
 * field named in the annotation and applies a default when the source is null. It then passes the
 * value through a converter chosen from singleFieldTranslater and writes the result to the target.
 * The converter map is the only state, and both directions share it. A reflection failure on one
 * field is logged and the loop moves on to the next field.
 */
package com.huawei.vmf.adapter.common.translater;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * <p> 
 * class name: AsnMOTranslater 
 * </p> 
 * <p> 
 * Description: 转换ASN 和MO对象，获取AsnMOMapping注解 ，进行单个字段转换
 * </p> 
 *
 */
public class AsnMOTranslater implements IAsnMOTranslater {
    
    /**
     * Keys are the source and target generic type names joined by "To", for example
     * "byte[]Tojava.lang.String". A pair with no key copies the value unchanged.
     */
    private Map<String, ISingleFieldTranslater> singleFieldTranslater = new HashMap<>();
    
    private static final Logger LOGGER = LoggerFactory.getLogger(AsnMOTranslater.class);
    @Override
    public void translate2MOClass(Object moObject, Object asnObject) {
        
        Class<?> moClass = moObject.getClass();
        Field[] modeclaredFields = moClass.getDeclaredFields();
        Field[] asnDeclaredFields = asnObject.getClass().getDeclaredFields();
        
        // Only fields declared directly on the ASN class are indexed, so fields inherited from a
        // superclass can never be matched.
        Map<String, Field> asnFieldMap = new HashMap<>();
        for (Field asnDeclaredField : asnDeclaredFields) {
            asnFieldMap.put(asnDeclaredField.getName(), asnDeclaredField);
        }
        
        // Only fields declared on the MO class itself are scanned, so annotated fields inherited
        // from a superclass are ignored.
        for (Field modecalaredField : modeclaredFields) {
            try {
                LOGGER.debug("now handle field:{}", modecalaredField.getName());
                final AsnMOMappping mapping = modecalaredField.getAnnotation(AsnMOMappping.class);
                if (mapping != null) {
                    String asnFieldName = mapping.asnFieldName();
                    Field asnField = asnFieldMap.get(asnFieldName);
                    // A missing ASN field skips only this MO field, which keeps its current value.
                    if (null == asnField) {
                        LOGGER.info("fail to get asn field from mo field, asn field name is {}", asnFieldName);
                        continue;
                    }
                    // Reads the field directly without setAccessible, so a field that is not
                    // accessible throws IllegalAccessException, which is caught below.
                    Object fromValue = asnField.get(asnObject);
                    // The annotation default replaces null only when isNeeded is set; otherwise
                    // null flows on to the converter and the setter.
                    if (mapping.isNeeded() && fromValue == null) {
                        fromValue = mapping.defaultValue();
                    }
                    String asnFieldTypeName = asnField.getGenericType().getTypeName();
                    String motypeName = modecalaredField.getGenericType().getTypeName();
                    // The key runs ASN type to MO type, the reverse of the key built in
                    // translate2AsnClass.
                    String translaterKey = asnFieldTypeName + "To" + motypeName;
                    
                    Object toValue = fromValue;
                    ISingleFieldTranslater fieldTranslater = this.singleFieldTranslater.get(translaterKey);
                    // In this direction the converter is called even when fromValue is null, so
                    // each converter must handle null.
                    if (fieldTranslater != null) {
                        toValue = fieldTranslater.translateField(fromValue);
                    }
                    // Writes through the MO bean's setter for the field name, so a field without a
                    // setter fails here rather than at the read.
                    BeanUtils.setProperty(moObject, modecalaredField.getName(), toValue);
                    LOGGER.info("set field name:{}", modecalaredField.getName());
                }
            }catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                LOGGER.warn(e.getMessage(), e);
            }
        }
        
    }
    @Override
    public void translate2AsnClass(Object moObject, Object asnObject) {
        Class<?> moClass = moObject.getClass();
        Field[] modeclaredFields = moClass.getDeclaredFields();
        Field[] asnDeclaredFields = asnObject.getClass().getDeclaredFields();
        
        Map<String, Field> asnFieldMap = new HashMap<>();
        for (Field asnDeclaredField : asnDeclaredFields) {
            asnFieldMap.put(asnDeclaredField.getName(), asnDeclaredField);
        }
        
        for (Field modecalaredField : modeclaredFields) {
            try {
                LOGGER.debug("now handle field:{}", modecalaredField.getName());
                final AsnMOMappping mapping = modecalaredField.getAnnotation(AsnMOMappping.class);
                if (mapping != null) {
                    String asnFieldName = mapping.asnFieldName();
                    Field asnField = asnFieldMap.get(asnFieldName);
                    if (null == asnField) {
                        LOGGER.info("fail to get asn field from mo field, asn field name is {}", asnFieldName);
                        continue;
                    }
                    
                    // Reads through the MO getter, which throws NoSuchMethodException when the
                    // field has no getter.
                    Object fromValue = PropertyUtils.getProperty(moObject, modecalaredField.getName());
                    if (mapping.isNeeded() && fromValue == null) {
                        LOGGER.debug("from value is: null");
                        fromValue = mapping.defaultValue();
                    }
                    String asnFieldTypeName = asnField.getGenericType().getTypeName();
                    String motypeName = modecalaredField.getGenericType().getTypeName();
                    // The key runs MO type to ASN type, for example "java.lang.StringTobyte[]".
                    String translaterKey = motypeName + "To" + asnFieldTypeName;
                    LOGGER.debug("translate key is :{}", translaterKey);
                    
                    ISingleFieldTranslater fieldTranslater = this.singleFieldTranslater.get(translaterKey);
                    
                    Object toValue = fromValue;
                    // A null value skips the converter and is written to the ASN field as null.
                    if (fieldTranslater != null && 
                            (null != fromValue)) {
                        toValue = fieldTranslater.translateField(fromValue);
                    }
                    // Unlike the MO side, the ASN side is written by direct field access, not
                    // through a setter.
                    asnField.set(asnObject, toValue);
                    LOGGER.info("set field name:{}", asnField.getName());
                }
            }catch (IllegalAccessException | IllegalArgumentException | NoSuchMethodException 
                    | InvocationTargetException e) {
                LOGGER.warn(e.getMessage(), e);
            }
        }
        
    }
    public Map<String, ISingleFieldTranslater> getSingleFieldTranslater() {
        return singleFieldTranslater;
    }
    /**
     * Replaces the whole converter map; the getter returns the live map, so converters can also be
     * added to it in place.
     */
    public void setSingleFieldTranslater(Map<String, ISingleFieldTranslater> singleFieldTranslater) {
        this.singleFieldTranslater = singleFieldTranslater;
    }

}
