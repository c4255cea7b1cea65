package com.huawei.vmf.adapter.framework.dao;

/**
 * Each constant carries the query-language fragment that toString returns, so code building a
 * query can append the operator directly instead of using its name.
 */
public enum CompareOperator
{
    GT(">"), // 大于
    PROPERTY_GT(">:"), // 属性值，大于
    EQ("="), // 等于
    NQ("<>"), // 不等于
    PROPERTY_EQ("=:"), // 属性值，等于
    GE(">="), // 大于等于
    PROPERTY_GE(">=:"), // 属性值，大于等于
    LT("<"), // 小于
    PROPERTY_LT("<:"), // 属性值，小于
    LE("<="), // 小于等于
    PROPERTY_LE("<=:"), // 属性值，小于等于
    LIKE("like"), // like
    NOTNULL("is not null"),
    ISNULL("is null"),
    IN("in"), // 在。。。之中
    BETWEEN("between"), // 在。。。之间
    NOTIN("not in"), // 不在。。。之中
    AND("and"),
    OR("or"),
    NOT("not");

    private String exp;

    @Override
    public String toString()
    {
        // The fragment is returned instead of the constant name, so PROPERTY_GT prints as ">:"
        // rather than "PROPERTY_GT".
        return exp;
    }

    CompareOperator(String exp)
    {
        this.exp = exp;
    }

}
