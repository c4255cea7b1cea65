/*
 * Holds the codes, default strings and resource path shared by the QoS policy beans. These cover
 * policy and queue types, message colours, classifier relations and rule symbols, CAR and SP
 * change kinds, NE command ids and NE error codes. The default strings are the decimal forms of
 * all-ones 32-, 16- and 8-bit values, substituted where a drop value is blank. POLICYRES_FILEPATH
 * is built once at class initialisation from the language TESysManagerBean returns, so a later
 * language change does not alter it.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy;

import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.io.File;

/**
 * QOS 模块常量类<br>
 * 
 * 
 */

public class TEPolicyConsts {

	/**
	 * 策略类型
	 */
	/** 1-端口策略 */
	public static final int TYPE_PORT_POLICY = 1;

	/** 2-VUNI入策略 */
	public static final int TYPE_VUNI_INGRESS_POLICY = 2;

	/** 3-VUNI出策略 */
	public static final int TYPE_VUNI_EGRESS_POLICY = 3;

	/** 4-PW管道策略 */
	public static final int TYPE_PW_POLICY = 4;

	/**
	 * ATM策略
	 */
	public static final int TYPE_ATM_POLICY = 5;

	/**
	 * 端口策略明细队列类型
	 */
	/** 1-red队列 */
	public static final int TYPE_WRED_PORT_POLICY = 1;

	/** 2-选择服务lsp上的策略 */
	public static final int TYPE_WRED_SERVICE_POLICY = 2;

	/**
	 * RPC 消息颜色定义
	 */
	/** 1-红色消息 对应网元 */
	public static final int MESSAGE_COLOR_RED = 1;

	/** 2-黄色消息 对应网管 */
	public static final int MESSAGE_COLOR_YELLOW = 2;

	/** 3-绿色消息 */
	public static final int MESSAGE_COLOR_GREEN = 3;

	/** 32-0xFFFFFFFF 默认值 */
	public static final String DEFAULT_0xFFFFFFFF_VALUE = "4294967295";

	/** 32-0xFFFF 默认值 */
	public static final String DEFAULT_0xFFFF_VALUE = "65535";

	/** 32-0xFF 默认值 */
	public static final String DEFAULT_0xFF_VALUE = "255";

	/**
	 * 32-无效子板槽位值<br>
	 */
	public static final int INVALID_SUB_BOARD_SLOT = 0;

	/**
	 * 复合多个classifier的关系
	 */
	public static final int CLASSIFIER_RELATION_AND = 1;

	/**
	 * Together with CLASSIFIER_RELATION_AND, gives the two relation codes for combining several
	 * classifiers.
	 */
	public static final int CLASSIFIER_RELATION_OR = 2;

	/**
	 * Rule joiners; CLASSIFIER_NE_SEPERATOR below uses the same "|" as the OR rule.
	 */
	public static final String CLASSIFIER_RULE_AND = "&";

	public static final String CLASSIFIER_RULE_OR = "|";

	public static final String CLASSIFIER_NE_SEPERATOR = "|";

	/** 策略取值 使能(1) */
	public static final int POLICY_ENABLED = 1;

	/** 策略取值 去使能(2) */
	public static final int POLICY_DISABLED = 2;

	/**
	 * CAR change kinds numbered 0 to 3 for none, add, delete and modify; the SP constants below
	 * use the same numbering.
	 */
	public static final int CLASSIFIER_NON_CAR = 0;

	public static final int CLASSIFIER_ADD_CAR = 1;

	public static final int CLASSIFIER_DEL_CAR = 2;

	public static final int CLASSIFIER_MOD_CAR = 3;

	public static final int CLASSIFIER_NON_SP = 0;

	public static final int CLASSIFIER_ADD_SP = 1;

	public static final int CLASSIFIER_DEL_SP = 2;

	public static final int CLASSIFIER_MOD_SP = 3;

	/**
	 * 策略复制
	 */
	public static final int NSCMD_COPY_POLICY = 32562;

	/**
	 * Command id that TECopyPolicyBean removes from the first send and issues separately once the
	 * new policyId is known.
	 */
	public static final int NSCMD_SET_POLICY_INFO = 32541;

	public static final int NSCMD_SET_WFQSCHEDULE_INFO = 32536;

	public static final int NSCMD_SET_WRED_INFO = 32531;

	/**
	 * 指令中队列长度设置 <br>
	 */
	public static final int NSCMD_PTN_QOS_SET_WRED_QUEUE_LENGTH = 39897;

	/**
	 * 添加QOS分类器
	 */
	public static final int NSCMD_ETHN_CREATE_CLASSIFIER = 32521;

	/**
	 * 删除QOS分类器
	 */
	public static final int NSCMD_ETHN_DELETE_CLASSIFIER = 32522;

	/**
	 * 修改QOS分类器
	 */
	public static final int NSCMD_ETHN_SET_CLASSIFIER = 32523;

	public static final int NSCMD_ETHN_SET_CLASSIFIER_ACL = 32551;

	public static final int NSCMD_ETHN_SET_POLICY_CLASSIFIER_COLOR = 32549;

	/**
	 * 获取VUNI 信息<br>
	 */
	public static final int NSCMD_SERVICE_GET_ETHVUNI = 32406;

	/**
	 * 获取PW 信息<br>
	 */
	public static final int NSCMD_PTN_MPLS_PW_GET_PW = 32486;

	public static final int NSCMD_PTN_QOS_GET_POLICY_APPLYPOINT = 32563;

	/** 错误码 - 获取数据为空 */
	public static final int NSERR_CFG_GET_NULL = 38662;

	public static final int NSERR_QOS_QUEUE_NOT_EXIST = 42336;

	/**
	 * Code filtered by TEModifyPolicyBean; it differs from NSERR_QOS_QUEUE_NOT_EXIST above.
	 */
	public static final int NSERR_QOS_QUEUE_NOT_EXIST_NEW = 42082;

	public static final int NSERR_QOS_PORT_SAME = 42366;

	public static final int NSERR_QOS_ACTPOINT_SERVICE_NOT_EXIST = 42322;

	/** 策略没有下发到对应的单板 */
	public static final int NSERR_QOS_POLICY_NO_APPLY = 42079;

	public static final int NSERR_NOT_SUPPORT = 38737;

	/**
	 * Shares the value 42322 with NSERR_QOS_ACTPOINT_SERVICE_NOT_EXIST.
	 */
	public static final int NSERR_SERVICE_NOT_EXIST = 42322;

	/**
	 * Policy资源文件路径
	 */
	public static final String POLICYRES_FILEPATH = "ip" + File.separator
			+ "ptn" + File.separator + "res" + File.separator + "policy"
			+ File.separator + "policyres_"
			+ TESysManagerBean.getInstance().getlanguage() + ".ini";
}
