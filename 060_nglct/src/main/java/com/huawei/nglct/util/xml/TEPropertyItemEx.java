/*
 * Holds a property name and one or more values in escaped form, so that toString can print them as
 * name(v1|v2|...) without parentheses, equals signs, pipes or backslashes inside the values being
 * read as delimiters. Both constructors escape through preProcessPropertyString once, at
 * construction, and the stored strings are only read after that.
 */
package com.huawei.nglct.util.xml;

/**
 * 属性扩展的解析，具体实现配置文件中格式的干扰字符的替换
 */
public class TEPropertyItemEx
{
    // 属性的名字
    private String m_sPropertyName;
    
    // 属性的值表达式
    private String[] m_sPropertyValues;
    
    /**
     * 属性，表达解析属性，预处理干扰字符
     * 
     * @param sN 属性的名字
     * @param sV 属性的值表达式
     * @param iType 属性类型（未使用）
     * @throws Exception 异常
     */
    public TEPropertyItemEx( String sN, String[] sV, int iType )throws Exception
    {
        if( 0 == sN.length() )
        {
            throw new Exception( "Property name should not be empty!" );
        }
        
        m_sPropertyName = preProcessPropertyString( sN );
        
        // toString reads index 0 without a check, so at least one value is required; a null name
        // or a null array throws NullPointerException at these length checks.
        if ( 0 == sV.length )
        {
            throw new Exception( "Value should not be none!" );
        }
        
        m_sPropertyValues = new String[ sV.length ];
        
        for ( int i = 0; i < sV.length; i++ )
        {
            m_sPropertyValues[ i ] = preProcessPropertyString( sV[ i ] );
        }
    }
    
    /**
     * 属性
     * 
     * @param sN 属性的名字
     * @param sV 属性的值表达式
     * @param iType 属性类型（未使用）
     * @throws Exception 异常
     */
    public TEPropertyItemEx( String sN, String sV, int iType )throws Exception
    {
        if( 0 == sN.length() )
        {
            throw new Exception( "Property name should not be empty!" );
        }
        
        m_sPropertyName = preProcessPropertyString( sN );
        
        m_sPropertyValues = new String[ 1 ];
        // Unlike the array form, this accepts an empty value, which prints as name().
        m_sPropertyValues[ 0 ] = preProcessPropertyString( sV );
    }
    
    // 预处理字符 ( ) = \ |，在其前面加转义符 \
    public static String preProcessPropertyString( String sPropertyValue )
    {
        StringBuffer sTemp = new StringBuffer();
        
        if( 0 == sPropertyValue.length() )
        {
            return "";
        }
        
        for ( int i = 0; i < sPropertyValue.length(); i++ )
        {
            char ch = sPropertyValue.charAt( i );
            // Example: "a(b)" becomes "a\(b\)", and a lone backslash becomes two, so an original
            // backslash cannot be mistaken for an escape mark.
            if ( '(' == ch || ')' == ch || '=' == ch || '\\' == ch || '|' == ch )
            {
                sTemp.append( '\\' );
            }
            sTemp.append( ch );
        }
        
        return sTemp.toString();
    }
    
    // 获取属性的名字
    public String getPropertyName()
    {
        return m_sPropertyName;
    }
    
    // 获取属性的值（表达格式）
    public String toString()
    {
        StringBuffer sDesc = new StringBuffer( m_sPropertyName );
        sDesc.append( '(' );
        sDesc.append( m_sPropertyValues[ 0 ] );
        
        // Example: name "n" with values "x" and "y=1" prints as n(x|y\=1).
        for( int i = 1; i < m_sPropertyValues.length; i++ )
        {
            sDesc.append( '|' );
            sDesc.append( m_sPropertyValues[ i ] );
        }
        
        sDesc.append( ')' );
        
        return sDesc.toString();
    }
}
