/*
 * Request for a scheduled performance task: a task ID and monitored-object list sit in the fixed
 * part, and optional members supply SDH, WDM and PTN history query and export conditions, export
 * paths, selected subnet names and SDH and WDM export settings. The thirteen optional members
 * carry tags 1 to 13 in tag class 2 and stay null unless set, so readers must check each before
 * use.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.trans.fasn.asn_util.asn_util.AsnStrList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnPfmScheduleDataReq extends BaseFStruct
{
    public BigInteger taskID;                                              // 任务ID
    /**
    * 所有的查询参数，所有的查询条件，所有的过滤条件
    */
    public AsnPfmMonObjIDList pfmMonIDList = new AsnPfmMonObjIDList();         //需要导出的设备ID(所有的对象ID),按照网元查详细信息，里面存的所有的subnet


    /**
    * 查询参数，查询条件，过滤条件
    */
    @Optional(value = 1, tagClass = 2)
    public AsnPfmGetBsHisDataReq pfmSDHQry;            //SDH 历史性能查询条件


    /**
    * 查询参数，查询条件，过滤条件
    */
    @Optional(value = 2, tagClass = 2)
    public AsnPfmGetBsHisDataReq pfmWDMQry;            //WDM 历史性能查询条件

    
    /**
    * 导出参数，导出条件，导出过滤条件
    */
    @Optional(value = 3, tagClass = 2)
    public AsnPfmGetBsHisDataReq pfmSDHExp;               //SDH 历史性能导出条件
    
    /**
     * pathSDHName pairs with pfmSDHExp above, as pathWDMName pairs with pfmWDMExp and pathPtnName
     * with pfmPtnExp; each path is held as raw bytes.
     */
    @Optional(value = 4, tagClass = 2)
    public byte[]  pathSDHName ;                           //SDH 导出路径名称


    /**
    * 导出参数，导出条件，导出过滤条件
    */
    @Optional(value = 5, tagClass = 2)
    public AsnPfmGetBsHisDataReq pfmWDMExp ;               // WDM 历史性能导出条件
    
    @Optional(value = 6, tagClass = 2)
    public byte[]   pathWDMName;                           //WDM 导出路径名称 

    /**
    * PTN 历史性能查询条件
    */
    @Optional(value = 7, tagClass = 2)
    public AsnPfmGetBsHisDataReq   pfmPtnQry;      

    /**
    * PTN 历史性能导出条件
    */
    @Optional(value = 8, tagClass = 2)
    public AsnPfmGetBsHisDataReq   pfmPtnExp;  

    /**
    * PTN 导出路径名称
    */
    @Optional(value = 9, tagClass = 2)
    public byte[]    pathPtnName;  
    
    /**
     * The two subnet selections, tags 10 and 11, cover SDH and WDM only; no PTN subnet selection
     * exists in this request.
     */
    @Optional(value = 10, tagClass = 2)
    public AsnStrList pfmSelectedSDHSubNet;
    
    @Optional(value = 11, tagClass = 2)
    public AsnStrList pfmSelectedWDMSubNet;

    /**
    * SDH 历史性能导出配置条件,导出为XML文件,时间等
    */
    @Optional(value = 12, tagClass = 2)
    public AsnPfmScheduleConfig  pfmScheduleSDHConfig;
    
    /**
    * WDM 历史性能导出配置条件,导出为XML文件,时间等
    */
    @Optional(value = 13, tagClass = 2)
    public AsnPfmScheduleConfig  pfmScheduleWDMConfig;
    

    public AsnPfmScheduleDataReq(){}

    public AsnPfmScheduleDataReq(AsnPfmScheduleDataReq v)
    {
        this.copy(v);
    }

}
