/*
 * Maps each linkage operation to the string code that is matched against oper type attributes and
 * LinkageMgr's supported-type sets.
 */
package com.huawei.nglct.configframe.linkage;

/**
 * 获取联动操作类型
 *
 */
public enum LinkageOperationType {
    SETCELLVALUE("0"),
    TREETABLEENABLE("2"),
    TREETABLEVISIBLE("3"),
    KEYREFClick("4"),
    TREETABLEVALUECOMPARE("5"),
    COMBOITEMCHANGE("1"),
    TREETABLERANGE("10"),//树表值变化
    /**
     * Shares code "3" with TREETABLEVISIBLE, so a type string of "3" matches both.
     */
    FEATURETABLEVISIBLE("3"),
    CHANGECELLBGCOLOR("7"),
    ALARMSTAS("8"),
    OBJCONFSTATUE("11"),
    TREETABLEVALUECONCAT("6"),
    SETVALUERANGE("12"),//值格式不同===》满足实时性
    FORMATCOMPARE("16");//大小值比较设置
    private String description;

    private LinkageOperationType(String description){
        this.description = description;
    }

    public String getDescription(){
        return description;
    }
}
