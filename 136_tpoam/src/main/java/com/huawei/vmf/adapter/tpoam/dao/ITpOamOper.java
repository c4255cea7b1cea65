/*
 * Declares the per-resource-type ME operations: create, delete and status update of stored MEs,
 * and lookup of a resource's MEG name. It also declares filling a Meg model from a resource ID and
 * copying Meg status into an ASN MEG config.
 */
package com.huawei.vmf.adapter.tpoam.dao;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfo;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMegCfg;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMegIndex;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;

/**
 * 处理DB操作
 * 
 */
public interface ITpOamOper {

	public abstract void createMe(QAsnTPOamInfo qasnTPOamInfo)
			throws VMFException;

	/**
	 * The implementations shown return 0 on success, or the error code of the VMFException thrown
	 * by the failed database merge.
	 */
	public abstract int delteMe(QAsnTPOamMegIndex megIndex);

	public abstract void updateMeStatus(QAsnTPOamMegCfg oamInfo);

	public abstract String queryMegNameAndMe(QAsnTPOamInfo oamInfo)
			throws VMFException;

	/**
	 * 对MSMEP查询方式的特殊类型：比如查询PW向的QueryType== 0x04使用，走的是PwKey，但存放ME信息的是AC--->PW;
	 * 
	 * @param uniResID
	 * @param meg
	 */
	public abstract void setMe(QAsnUniResID uniResID, Meg meg);

	public abstract void upDateMeStatus(Meg meg, QAsnTPOamMegCfg qMeg);

}
