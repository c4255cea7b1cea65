package com.huawei.vmf.common.schemaprocessor.infomodel;

/**
 * An attribute's simple type, with its bitmap, range, float scaling and flag properties.
 */
public interface AttributeType extends SimpleType
{
   
    
    /**
     * <br>获取bitMapLength</br>
     * 
     * @return long bitMapLength
     */
    long getBitMapLength ();
    
    /**
     * <br>获取bitMap范围最大值</br>
     * 
     * @return long 最大值
     */
    long getBitMapRangeMax ();
    
    /**
     * <br>获取bitMap范围最小值</br>
     * 
     * @return long 最小值
     */
    long getBitMapRangeMin ();
    
    /**
     * <br>获取浮点型放大倍数</br>
     * 
     * @return long 放大倍数
     */
    long getFloatMultiple ();
    
    /**
     * <br>获取当前xpath的value范围的最大值</br>
     * 
     * @return long
     */
    long getValueListRangeMax ();
    
    /**
     * <br>获取当前xpath的value范围的最小值</br>
     * 
     * @return long
     */
    long getValueListRangeMin ();
    
    /**
     * <br>获取本属性是否允许为空</br>
     * 
     * @return boolean
     */
    boolean isAllowNull ();
    
    /**
     * <br>获取本attr属性</br>
     * 
     * @return boolean
     */
    boolean isAttrCustom ();
    
    /**
     * <br>获取isBandWidth</br>
     *
     * @return boolean
     */
    boolean isBandWidth ();
    
    /**
     * <br>获取isBitMap</br>
     * 
     * @return boolean
     */
    boolean isBitMap ();
    
    /**
     * 
     * <br>获取本属性是否为MAC地址</br>
     * 
     * @return boolean
     */
    boolean isMacAddress();

    /**
     * <br>获取isBitMask</br>
     * 
     * @return boolean
     */
    boolean isBitMask ();
    
    /**
     * <br>获取本属性是否为配置属性</br>
     * 
     * @return boolean
     */
    boolean isConf ();
    
    /**
     * 如果该属性可以修改则返回true
     * 
     * @return boolean
     */
    boolean isConfigurable ();
    
    /**
     * <br>获取isCreate</br>
     * 
     * @return boolean
     */
    boolean isCreateable ();
    
    /**
     * Whether the attribute uses a custom display type; set through setIsCustomDispType.
     */
    boolean isCustomDispType ();
    
    /**
     * <br>get custom type name</br>
     * 
     * @return boolean 如果如果当前type为指定的cutom type，返回true。 否者，返回false。
     */
    boolean isCustomType (String customType);
    
    /**
     * <br>获取设定是否为浮点型。</br>
     * 
     * @return boolean 是否为浮点型
     */
    boolean isFloat ();
    
    /**
     * <br>获取本属性是否为IPv4掩码,是则true，否则false。</br>
     * 
     * @return boolean true：IPv4掩码；false：不是IPv4掩码
     */
    boolean isIpv4Mask ();
    
    /**
     * <br>获取本属性是否为关键属性。</br>
     * 
     * @return boolean true：关键属性；false：非关键属性
     */
    boolean isKey ();
    
    /**
     * <br>获取其属性值是否只允许进行一次输入。</br>
     * 
     * @return boolean true：只允许进行一次输入；false：允许进行多次输入
     */
    boolean isOneInputPassword ();
    
    /**
     * <br>获取本属性是否为密码属性</br>
     * 
     * @return boolean
     */
    boolean isPassword ();

    /**
     * <br>获取本属性是否为stateAttr属性</br>
     * 
     * @return boolean
     */
    boolean isState ();

    /**
     * <br>get isTimeTick</br>
     * 
     * @return boolean
     */
    boolean isTimeTick ();

    /**
     * <br>Return true if cureent attrType is Value List.</br>
     * 
     * @return boolean
     */
    boolean isValueList ();

    /**
     * <br>判断是否被替换为具体值。</br>
     * 
     * @return boolean true：被替换为具体值；false：没有被替换为具体值
     */
    @Override
    boolean isValueReplace ();      

    /**
     * <br>用于记录当前自定义属性默认前缀值</br>
     * 
     * @param defaultPrefixValue String 默认值
     */
    void setDefaultPrefixValue(String defaultPrefixValue);

    /**
     * <br>设置是否为自定义显示类型</br>
     * 
     * @param customDispType boolean
     */
    void setIsCustomDispType (boolean customDispType);
    
    /**
     * <br>判断自定义类型属性是否支持自动分配</br>
     *
     * @return boolean
     */
    boolean isSupportAutoAlloc();

    /**
     * <br>获取自定义类型属性自动分配方法名</br>
     *
     * @return String
     */
    String getAutoAllocMethod();
}
