package com.huawei.nglct.nemgr.e2e.task.clock.model;

/**
 * BMC数据类
 */
public class TEE2EBMCData {
    // 时钟等级
    private int timelevel;
    // 精度
    private int timeprecision;
    // 时钟类型
    private int clocktype;
    // 时钟优先级1
    private int clockpri1;
    // 时钟优先级2
    private int clockpri2;
    // 偏移量
    private int clockoffset;
    
    /**
     * 重写toString方法
     * 
     * @return 输出字符串数据
     */
    @Override
    public String toString() {
        // Every field is a primitive int defaulting to 0, so this string never prints null; a
        // freshly created instance shows all six values as 0.
        return "TEE2EBMCData(" + "timelevel=" + getTimelevel() + ", timeprecision=" + getTimeprecision()
            + ", clocktype=" + getClocktype() + ", clockpri1=" + getClockpri1() + ", clockpri2="
            + getClockpri2() + ", clockoffset=" + getClockoffset() + ")";
    }
    
    /**
     * 获取时钟等级 
     * 
     * @return 时钟等级 
     */
    public int getTimelevel() {
        // The six int fields carry no validation, so any value, including negative ones, is stored
        // and returned unchanged.
        return timelevel;
    } 
    
    /**
     * 获取时钟精度 
     * 
     * @return 时钟精度
     */
    public int getTimeprecision() {
        return timeprecision;
    } 
    
    /**
     * 获取时钟类型 
     * 
     * @return 时钟类型 
     */
    public int getClocktype() {
        return clocktype;
    } 
    
    /**
     * 获取时钟优先级1
     * 
     * @return 时钟优先级
     */
    public int getClockpri1() {
        return clockpri1;
    } 
    
    /**
     * 获取时钟优先级2
     * 
     * @return 时钟优先级
     */
    public int getClockpri2() {
        return clockpri2;
    } 
    
    /**
     * 获取偏移量
     * 
     * @return 偏移量
     */ 
    public int getClockoffset() {
        return clockoffset;
    } 
    
    /**
     * 设置时钟等级 
     * 
     * @param timelevel 时钟等级
     */
    public void setTimelevel(int timelevel) {
        // No range check is made; callers own whatever range the clock level must respect.
        this.timelevel = timelevel;
    } 
    
    /**
     * 设置时钟精度 
     * 
     * @param timeprecision 时钟精度
     */
    public void setTimeprecision(int timeprecision) {
        this.timeprecision = timeprecision;
    } 
    
    /**
     * 设置时钟类型 
     * 
     * @param clocktype 时钟类型
     */
    public void setClocktype(int clocktype) {
        this.clocktype = clocktype;
    }
    
    /**
     * 设置时钟优先级1 
     * 
     * @param clockpri1 时钟优先级
     */
    public void setClockpri1(int clockpri1) {
        this.clockpri1 = clockpri1;
    } 
    
    /**
     * 设置时钟优先级2
     * 
     * @param clockpri2 时钟优先级
     */
    public void setClockpri2(int clockpri2) {
        this.clockpri2 = clockpri2;
    } 
    
    /**
     * 设置偏移量 
     * 
     * @param clockoffset 偏移量
     */
    public void setClockoffset(int clockoffset) {
        this.clockoffset = clockoffset;
    }
}
