package com.huawei.commextend.necoordinator;

/**
 * 插入存储过程中的参数对象
 *
 */
public class SPParameter {
    /**
     * 参数类型,用JDBC的Types类中的定义
     */
    private int type;
    /**
     * 参数传递方向,请参考parameterType的值定义
     */
    private SPParameterType parameterType;
    /**
     * 参数值，如果有多个值，需要写成"值1,值2,..."的形式,IN/OUT参数的设置为输入值,IN_OUT参数的设置为出参缺省值(即出参类型)
     */
    private Object value;
    /**
     * 构造时默认设置参数类型为In
     * @param type 参数类型,用JDBC的Types类中的定义
     * @param value 参数值
     */
    public SPParameter(int type, Object value) {
        // Defaults the direction to IN.
        this(type,SPParameterType.IN,value);
    }
    /**
     * 构造SPParameter对象
     * @param type 参数类型,用JDBC的Types类中的定义
     * @param parameterType 参数传递方向,请参考parameterType的值定义
     * @param value 参数值，如果有多个值，需要写成"值1,值2,..."的形式,IN/OUT参数的设置为输入值,IN_OUT参数的设置为出参缺省值(即出参类型)
     */
    public SPParameter(int type, SPParameterType parameterType,
            Object value) {
        // No validation; type is expected to be a java.sql.Types constant and value may be null.
        this.type = type;
        this.parameterType = parameterType;
        this.value = value;
    }
    /**
     * 获取参数类型
     * @return 参数类型
     */
    public int getType() {
        return type;
    }
    /** 获取传递方向
     * @return 参数方向类型
     */
    public SPParameterType getParameterType() {
        return parameterType;
    }
    /**
     * 获取参数值
     * @return 参数值
     */
    public Object getValue() {
        return value;
    }
    /**
     * 设置参数类型
     * @param type 参数类型,用JDBC的Types类中的定义
     */
    public void setType(int type) {
        this.type = type;
    }
    /**
     * 设置传递方向,请参考parameterType的值定义
     * @param parameterType 参数方向,请参考parameterType的值定义
     */
    public void setParameterType(SPParameterType parameterType) {
        this.parameterType = parameterType;
    }
    /**
     * 设置参数值，如果有多个值，需要写成"值1,值2,..."的形式,IN/OUT参数的设置为输入值,IN_OUT参数的设置为出参缺省值(即出参类型)
     * @param value 参数值
     */
    public void setValue(Object value) {
        this.value = value;
    }
}
