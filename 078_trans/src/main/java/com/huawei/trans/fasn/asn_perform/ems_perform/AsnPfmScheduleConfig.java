/*
 * Holds settings for a scheduled performance export: file type, zero-fill switch, CSV save
 * interval in hours and the flag for storing history data in the performance database; all four
 * start null.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPfmScheduleConfig extends BaseFStruct
{


    public BigInteger exportFileType;                       /* 导出文件类型 0:XML 1:csv*/
    public BigInteger iCompleteZeroForSchedule;               /* 此项为0时不会补0 */
    /**
     * Because the unit is hours, a value of 24 would save once a day, while 0 leaves the timed
     * task off.
     */
    public BigInteger gSave2csvPeriodInterval;               /* 保存为csv的时间间隔 以小时为单位，此项为0的话不开启此定时任务 */
    public BigInteger iHisPfmSaveToTransPerfDB;                                    // 定时保存线程的标志   1表示把历史性能数据保存到Trans性能数据库   
                                                                                                         //0表示不保存
    public AsnPfmScheduleConfig(){}

    public AsnPfmScheduleConfig(AsnPfmScheduleConfig v)
    {
        this.copy(v);
    }

}
