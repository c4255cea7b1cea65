/*
 * Describes one PW APS protection group: its id, type and state, its redundancy, reroute,
 * switching and revert settings, and its working, protect and third PW. Fields marked @Optional
 * carry tags 0 to 15 in tag class 2, and the rest are mandatory. pgType, actState, protectType,
 * switchMode and isCreateSrvUnRelatePw default to 1, and every other int field defaults to 0.
 */
package com.huawei.trans.nativeeth.asn;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwInfo;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3ApsPairList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class QAsnPwPgEntry extends BaseFStruct {
	
	//************************ APS PW PG 参数 ************************
	public int result = 0;                             			// 结果，参考TePwe3Result
	public int pgType = 1;										//aps保护组，1+1或者HVPLS
	/**
	 * With no initializer the group id starts at 0 until a caller sets it.
	 */
	public int pgId;                                           			//保护组ID	
	
	// 主要参数
    public int actState = 1;                                         // 管理状态, 参考TePwApsPgState,
                                                                // TE_PW_APS_PG_STATE_ADD
                                                                // /TE_PW_APS_PG_STATE_DEL
    						                                    // 出参时为实际状态
                                                                // updateEntry时必须为
                                                                // TE_PW_APS_PG_STATE_ACT
	@Optional(value=0, tagClass=2)
    public int poPeerApsPgId;                                         // VRP两端ID保持一致，可作id操作
	public int protectType = 1;													// 保护类型
	
	@Optional(value=1, tagClass=2)
	public int poRedundancyMode;								//双发选收或者单发优选，默认单发优选0，1+1时，增加此字段，默认双发选收
	
	@Optional(value=2, tagClass=2)
	public int poDualRecv;										//双发选收的收方向，VRP侧默认工作收，VRP新增网管输出对象字段，1+1初始激活时使用
	
	@Optional(value=3, tagClass=2)
    public int poReroutePolicy;                                  // 重路由策略，参考TePwe3ReroutePolicy
	
	@Optional(value=4, tagClass=2)
    public int poDelayTime;                                      // 重路由延时时间，参考TePwe3ReroutePolicy
    
    /**
     * poWorkPw and poProtectPw start as empty QAsnPwInfo objects, while poDniPw and
     * poApsPairBindList start null.
     */
    @Optional(value=5, tagClass=2)
    public QAsnPwInfo poWorkPw = new QAsnPwInfo();
    
    @Optional(value=6, tagClass=2)
	public QAsnPwInfo poProtectPw = new QAsnPwInfo();
	
    @Optional(value=7, tagClass=2)
	public QAsnPwInfo poDniPw;
	
	/**
	 * With no initializer apsEnable starts at 0, which its own comment marks as not enabled.
	 */
	public int apsEnable; 											// aps保护使能开关，1使能，0非使能
	public int switchMode = 1; 										// 倒换模式，默认为手工倒换
	/**
	 * rvtMode, rvtTime and holdOffTime all start at 0, so a new entry is non-revertive with zero
	 * times.
	 */
	public int rvtMode;											// 回切模式：0：不回切，1：时间回切
	public int rvtTime;										// 回切时间
	public int holdOffTime;										// 保持时间
	public int isCreateSrvUnRelatePw = 1;							// 是否只创建未和业务关联的PW
	
	//************************ APS PW PG 私有参数 ************************
	
	@Optional(value=8, tagClass=2)
	public int poModifySetBit;									// 位图，按位修改字段
	
	@Optional(value=9, tagClass=2)
	public int poSwitchEnableMark;								//倒换使能标记，按位标记，支持的APS特性使能
	
	/**
	 * Optional tags 10 to 14 are plain ints with no default, so each reads 0 when unset.
	 */
	@Optional(value=10, tagClass=2)
	public int poDelayDirection;
	
	@Optional(value=11, tagClass=2)
	public int poSwitchFstCondition;
	
	@Optional(value=12, tagClass=2)
	public int poMasterSlaveChanelDelayVlaue;
	
	@Optional(value=13, tagClass=2)
	public int poMasterSlaveChanelJitterVlaue;
	
	@Optional(value=14, tagClass=2)
	public int poCsfEnable;
	
	@Optional(value=15, tagClass=2)
	public QAsnPwe3ApsPairList poApsPairBindList;

	public QAsnPwPgEntry() {
	}

	/**
	 * Fills the new entry from oInstance through the copy method inherited from BaseFStruct.
	 */
	public QAsnPwPgEntry(QAsnPwPgEntry oInstance) {
		copy(oInstance);
	}
}
