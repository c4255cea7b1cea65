/*
 * Holds one UAT report record: the shared content from ComContent plus the report's start and end
 * times and an ended flag. It can be built from a PerformData, from an InstancePara with an
 * indicator ID, from a PfmUatData, or from another UatDataContent. equals, hashCode and compareTo
 * use the superclass state extended by the two time strings.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.uatevent;

import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.task.common.addzero.ComContent;
import com.huawei.trans.ptn.vmtperformance.model.PerformData;
import com.huawei.trans.ptn.vmtperformance.model.PfmUatData;

public class UatDataContent extends ComContent {

    // 一次上报开始时间
    public String startTime;

    /**
     * 一次上报结束
     */
    public String endTime;


    /**
     * 是否结束
     */
    public int ended;

    /**
     * 无参数构造函数
     */
    public UatDataContent() {

    }


    /**
     * 带参构造函数
     * 
     * @param mo
     */
    public UatDataContent(PerformData mo, String startTime, String endTime) {
        super(mo);
        this.startTime = startTime;
        this.endTime = endTime;
    }
    
    /**
     * 带参构造函数
     * @param obj
     * @param indicatorID
     * @param startTime
     * @param endTime
     */
    public UatDataContent(InstancePara obj,int indicatorID, String startTime, String endTime)
    {
        super(obj,indicatorID);
        this.startTime = startTime;
        this.endTime = endTime;
    }


    /**
     * copy构造函数
     * @param content
     */
    public UatDataContent(UatDataContent content) {
        super(content);
        this.startTime = content.startTime;
        this.endTime = content.endTime;
        // Only the copy constructor carries ended over; every other constructor leaves it at 0.
        this.ended = content.ended;
    }

    /**
     * 根据PfmUatData构造
     * 
     * @param mo
     */
    public UatDataContent(PfmUatData mo) {
        super(mo);
        // The times are taken from the PfmUatData as strings, without parsing.
        this.startTime = mo.getStartTime();
        this.endTime = mo.getEndTime();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // The hash comes only from the superclass hash. Objects that equals accepts must already
        // be equal in the superclass, so they hash alike, and neither ended nor the times affect
        // the hash.
        result = prime * result;
        return result;
    }

    @Override
    public boolean equals(Object obj) {

        // 如果两个对象引用指向同一地址
        if (this == obj) {
            return true;
        }

        // 引用不同，判断值
        if (null != obj) {
            if (!super.equals(obj)) {
                return false;
            }
        }

        // 引用不同，判断对象是否属同一个类型
        if (null != obj && getClass() != obj.getClass()) {
            return false;
        }

        UatDataContent content = (UatDataContent) obj;
        if (!super.equals(content)) {
            return false;
        }

        // ended is not compared, so two records that differ only in that flag are equal.
        if (!this.startTime.equals(content.startTime)) {
            return false;
        }

        if (!this.endTime.equals(content.endTime)) {
            return false;
        }

        return true;
    }

    @Override
    public int compareTo(Object arg0) {

        int cmp = super.compareTo(arg0);

        if (cmp != 0) {
            return cmp;
        }

        // The cast is reached only when the superclass comparison ties, so arg0 must be a
        // UatDataContent at that point.
        UatDataContent other = (UatDataContent) arg0;

        // Times are ordered as strings, character by character, so for example "9" sorts after
        // "10".
        if (this.startTime.compareTo(other.startTime) != 0) {
            return this.startTime.compareTo(other.startTime);
        }

        if (this.endTime.compareTo(other.endTime) != 0) {
            return this.endTime.compareTo(other.endTime);
        }

        return cmp;
    }
}
