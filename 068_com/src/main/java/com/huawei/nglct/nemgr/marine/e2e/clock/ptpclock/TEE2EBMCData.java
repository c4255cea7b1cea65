package com.huawei.nglct.nemgr.marine.e2e.clock.ptpclock;

/**
 * BMC数据内容
 */
public class TEE2EBMCData {


    /**
     * 时钟优先级级别 
     */
    private int timelevel;    
    
    /**
     * 时间精度
     */
    private int timeprecision;
    
    /**
     * 时钟种类
     */
    private int clocktype;
    
    /**
     * BMC的priority1
     */
    private int clockpri1;
    
    /**
     * BMC的priority2
     */
    private int clockpri2;
    
    /**
     * 时钟偏移量
     */
    private int clockoffset;

	/**
     * 获取 timelevel属性
     * @return Returns the timelevel.
     */
    public int getTimelevel(){
        // Plain value holder with no range checks; zero is the default for every field until it is
        // set.
        return timelevel;
    }
    
    /**
     * 设置timelevel属性
     * @param timelevel The timelevel to set.
     */
    public void setTimelevel(int timelevel){
        this.timelevel = timelevel;
    }


	/**
     * 获取 timeprecision属性
     * @return Returns the timeprecision.
     */
    public int getTimeprecision(){
        return timeprecision;
    }
    
    /**
     * 设置timeprecision属性
     * @param timeprecision The timeprecision to set.
     */
    public void setTimeprecision(int timeprecision){
        this.timeprecision = timeprecision;
    }


	/**
     * 获取 clocktype属性
     * @return Returns the clocktype.
     */
    public int getClocktype(){
        return clocktype;
    }
    
    /**
     * 设置clocktype属性
     * @param clocktype The clocktype to set.
     */
    public void setClocktype(int clocktype){
        this.clocktype = clocktype;
    }


	/**
     * 获取 clockpri1属性
     * @return Returns the clockpri1.
     */
    public int getClockpri1(){
        return clockpri1;
    }
    
    /**
     * 设置clockpri1属性
     * @param clockpri1 The clockpri1 to set.
     */
    public void setClockpri1(int clockpri1){
        this.clockpri1 = clockpri1;
    }


	/**
     * 获取 clockpri2属性
     * @return Returns the clockpri2.
     */
    public int getClockpri2(){
        return clockpri2;
    }
    
    /**
     * 设置clockpri2属性
     * @param clockpri2 The clockpri2 to set.
     */
    public void setClockpri2(int clockpri2){
        this.clockpri2 = clockpri2;
    }


	/**
     * 获取 clockoffset属性
     * @return Returns the clockoffset.
     */
    public int getClockoffset(){
        return clockoffset;
    }
    
    /**
     * 设置clockoffset属性
     * @param clockoffset The clockoffset to set.
     */
    public void setClockoffset(int clockoffset){
        this.clockoffset = clockoffset;
    }


}
