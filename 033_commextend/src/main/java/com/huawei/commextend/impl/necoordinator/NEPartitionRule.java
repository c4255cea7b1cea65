package com.huawei.commextend.impl.necoordinator;

/**
 * Plain holder for one partition rule: the process type and handle, a rule code and a begin/end
 * value range.
 */
public class NEPartitionRule {

    /***
     * @FieldName:procType   
     * @FieldType:int
     */
    private int procType;

    /**
     * @FieldName: procHandle
     * @FieldType:int
     */
    private int procHandle;

    /**
     * @FieldName:rule    
     * @FieldType:int
     */
    private int rule;

    /***
     * @FieldName:beginValue
     * @FieldType:int
     */
    private int beginValue;

    /***
     * @FieldName:endValue
     * @FieldType:int 
     */
    private int endValue;

    /**
     * getProcType:Returns the process type.
     * @return int 
     */
    public int getProcType() {
        // Returned as stored; this class imposes no range on any field.
        return procType;
    }

    /**
     * getProcHandle:返回进程编号 
     * @return int
     */
    public int getProcHandle() {
        return procHandle;
    }

    /**
     * getRule:Returns the rule 
     *
     * @return int
     */
    public int getRule() {
        // Rule codes are defined by callers; none are interpreted here.
        return rule;
    }

    /**
     * getBeginValue:Returns the value of the beginning
     *
     * @return int 
     */
    public int getBeginValue() {
        // No ordering between beginValue and endValue is enforced.
        return beginValue;
    }

    /**
     * getEndValue:Returns the end of value
     * 
     * @return int 
     */
    public int getEndValue() {
        return endValue;
    }
    
    /**
     * Set the procType.
     * 
     * @param procType int
     */
    public void setProcType(int procType) {
        this.procType = procType;
    }

    /**
     * Set the procHandle
     * @param procHandle
     */
    public void setProcHandle(int procHandle) {
        this.procHandle = procHandle;
    }

    /**
     * Set the rule
     * @param rule
     */
    public void setRule(int rule) {
        this.rule = rule;
    }

    /**
     * Set the Value to begin from
     * @param beginValue
     */
    public void setBeginValue(int beginValue) {
        this.beginValue = beginValue;
    }

    /*** 
     * Set the end of value
     * @param endValue
     */
    public void setEndValue(int endValue) {
        this.endValue = endValue;
    }

}
