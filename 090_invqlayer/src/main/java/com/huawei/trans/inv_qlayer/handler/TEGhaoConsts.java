/*
 * Holds the integer codes and string keys used by timeslot adjustment tasks: error results, task
 * phase numbers, board adjustment modes, adjustment statuses, and the parameter key names and
 * values that carry them. The GHAO_PHASE_ and PHASE_ sets use the same numbers 1 to 6, and
 * GHAO_PHASE_QUERY_IDLE_TS adds 7, so a phase from either set compares equal to its namesake.
 * Board modes are 0 for non-switching, 1 for switching and 2 for unsupported, whereas the mode
 * parameter marks unsupported with -1.
 */
package com.huawei.trans.inv_qlayer.handler;

/** GHAO调整常量定义*/
public class TEGhaoConsts {
    
    public static final int NSERR_PSU_IMS_PORT_ALREADY_CREATE = 43555;
    //失败
    public static final int TE_ERR_OPERERROR_FAILED = 0x42008120;
    //部分成功（预留）
    public static final int TE_ERR_OPERERROR_PART_SUCCESS = 0x42008121;
    /**
     * The not-supported mode value and the not-supported status value are both defined as this -1,
     * so each compares equal to it and to the other.
     */
    public static final int INVALID_VAL = -1;
    //任务阶段(预留调整完成处理)
    public static final int GHAO_PHASE_RESV = 1;
    //任务阶段(调整已经进行)
    public static final int GHAO_PHASE_ADJUST = 2;
    //任务阶段(正在回退)
    public static final int GHAO_PHASE_ABT = 3;
    //任务阶段(调整状态返回)
    public static final int GHAO_PHASE_STATUS = 4;
    //任务阶段(主动上报通知)
    public static final int GHAO_PHASE_NTF_FINISH = 5;
    //任务阶段(调整模式查询)
    public static final int GHAO_PHASE_QUERY_MODE = 6;
    //任务阶段(查询调整关联的空闲主用时隙)
    public static final int GHAO_PHASE_QUERY_IDLE_TS = 7;

    //阶段
    //任务阶段(预留)
    public static final int PHASE_RESV = 1;
    //任务阶段(调整已经进行)
    public static final int PHASE_ADJUST = 2;
    //任务阶段(正在回退)
    public static final int PHASE_ABT = 3;
    //任务阶段(调整状态返回)
    public static final int PHASE_STATUS = 4;
    //任务阶段(主动上报通知)
    public static final int PHASE_NTF_FINISH = 5;
    //任务阶段(调整模式查询)
    public static final int PHASE_QUERY_MODE = 6;
    
    //常量
    //单板不支持无损调整模式
    public static final int MODE_NOTS = 2;
    //单板支持不倒换无损调整模式
    public static final int MODE_NONBREAK = 0;
    //单板支持倒换无损调整模式
    public static final int MODE_BREAK = 1;
    //协商状态
    public static final int STATUS_NEG = 0;
    //调整中
    public static final int STATUS_ADJ_ING = 1;
    //调整完成
    public static final int STATUS_ADJ_DONE = 2;
    //调整异常
    public static final int STATUS_ADJ_ERR = 3;
    
    //接口参数
    //参数key:数据阶段
    public static final String PARAM_ADJUST_TS_PHASE = "AdjustTsPhase";
    //参数key:无损调整模式
    public static final String PARAM_ADJUST_TS_MODE = "AdjustTsMode";
    //无损调整模式参数：不支持
    public static final int PARAM_ADJUST_TS_MODE_NOTSUPPORT = INVALID_VAL;
    //参数key:模式状态
    public static final String PARAM_ADJUST_TS_STATUS = "AdjustTsStatus";
    //状态参数:无损
    public static final int PARAM_ADJUST_TS_STATUS_UNLOSS = 0;
    //状态参数:损伤
    public static final int PARAM_ADJUST_TS_STATUS_LOSS = 1;
    //无损调整状态：不支持
    public static final int PARAM_ADJUST_TS_STATUS_NOTSUPPORT = INVALID_VAL;
    
    //参数key:调整结果
    public static final String PARAM_ADJUST_FINISH_CODE = "AdjustTsFinish";
    //结果参数:无损调整单元操作成功
    public static final int PARAM_ADJUST_FINISH_PARAM_SUCCESS = 0;
    //结果参数:无损调整单元操作失败
    public static final int PARAM_ADJUST_FINISH_PARAM_FAILED = 1;
    //参数key:获取空闲的主用工作通道
    public static final String PARAM_GET_IDEL_WORK_TS = "AdjustIdelWorkTs";
    //参数key:SNCP调整
    public static final String PARAM_ADJUST_SNCP_OBJECT = "AdjustTsSncp";

    //参数key:ODUFlex工作时隙
    public static final String PARAM_WORK_TS = "ODUFlexWorkTS";
    

    
    /**
     * These take the same values, 0 and 1, as PARAM_ADJUST_TS_STATUS_UNLOSS and
     * PARAM_ADJUST_TS_STATUS_LOSS, so values from the two sets can be compared directly.
     */
    public static final int QX_SUPPORT_UNLOSS=0;
    
    public static final int QX_SUPPORT_LOSS=1;
}
