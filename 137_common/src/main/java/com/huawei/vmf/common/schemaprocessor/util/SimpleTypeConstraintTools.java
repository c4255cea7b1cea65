package com.huawei.vmf.common.schemaprocessor.util;

import com.huawei.vmf.common.schemaprocessor.infomodel.BasicType;

/**
 * 该类提供了验证简单属性类型是否满足特定类型约束
 * 本类中提供判断变量类型，是否符合变量查询类型，通过查询的方式判断一个变量是否是日期时间
 */
public class SimpleTypeConstraintTools
{
    /**
     * isAttribute：是否为attribute类型
     * 
     * @param xmlSchemaType short类型
     * @return boolean Boolean参数
     */
    public static boolean isAttribute(short xmlSchemaType)
    {
        // Returns true only when the code equals 1.
        if (1 == xmlSchemaType)
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * 是否为布尔变量
     * 
     * @param primitiveDataType
     *            int 基本数据类型
     * @return boolean Boolean参数
     */
    public static boolean isBoolean(int primitiveDataType)
    {
        int bool = 3;
        if (bool == primitiveDataType)
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * 是否为一个时间类型date
     * 
     * @param primitiveDataType
     *            int 基本数据类型
     * @return boolean Boolean参数
     */
    public static boolean isDate(int primitiveDataType)
    {
        int date = 10;
        if (date == primitiveDataType)
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * 是否为一个时间日期类型DateTime
     * 
     * @param primitiveDataType
     *            int 基本数据类型
     * @return boolean Boolean参数
     */
    public static boolean isDateTime(int primitiveDataType)
    {
        int datetime = 8;
        if (datetime == primitiveDataType)
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * 判断某个属性是否为小数点变量
     * 
     * @param primitiveDataType
     *            int 基本数据类型
     * @return boolean Boolean参数
     */
    public static boolean isFloat(int primitiveDataType)
    {
        int flaotType = 5;
        if (flaotType == primitiveDataType)
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * 判断某个变量是否为ID
     * 
     * @param primitiveDataType
     *            int 基本数据类型
     * @return boolean Boolean参数
     */
    public static boolean isID(int primitiveDataType)
    {
        int idType = 27;
        if (idType == primitiveDataType)
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * 判断是否为数字类型
     * 
     * @param primitiveDataType
     *            int 基本数据类型
     * @return boolean Boolean参数
     */
    public static boolean isNumber(int primitiveDataType)
    {
        // 先过滤日期时间类型
        if ((primitiveDataType >= BasicType.DURATION.getType()) && (primitiveDataType <= BasicType.ENTITY.getType()))
        {
            return false;
        }//CHECKSTYLE:OFF
        
        // The date/time range test runs first, so a code inside both ranges is not treated as a
        // number.
        return (primitiveDataType >= BasicType.DECIMAL.getType())
                && (primitiveDataType <= BasicType.DOUBLE.getType())
                || (primitiveDataType >= BasicType.INTEGER.getType())
                && (primitiveDataType <= BasicType.POSITIVEINTEGER.getType());//CHECKSTYLE:ON
    }
    
    /**
     * isString：是否是字符类型
     * 
     * @param primitiveDataType
     *            int 基本数据类型
     * @return boolean Boolean参数
     */
    public static boolean isString(int primitiveDataType)
    {
        // Codes 0 and 2 both count as string types.
        int string8 = 0;
        if (string8 == primitiveDataType)
        {
            return true;
        }
        
        if (2 == primitiveDataType)
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * 是否为时间类型time
     * 
     * @param primitiveDataType
     *            int 基本数据类型
     * @return boolean Boolean参数
     */
    public static boolean isTime(int primitiveDataType)
    {
        int time = 9;
        if (time == primitiveDataType)
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * 是否为整数
     * 
     * @param primitiveDataType
     *            int 基本数据类型
     * @return boolean Boolean参数
     */
    public static boolean isInteger(int primitiveDataType)
    {
        // This is the same integer range used in isNumber, but without the date/time exclusion.
        return (primitiveDataType >= BasicType.INTEGER.getType())
                && (primitiveDataType <= BasicType.POSITIVEINTEGER.getType());
    }
}
