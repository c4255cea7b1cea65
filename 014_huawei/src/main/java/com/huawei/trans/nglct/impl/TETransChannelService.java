/*
 * Reports public-key deployment as done without contacting the device: the client and device ID
 * are not read, and a new error-info object with result 0 is returned.
 */
package com.huawei.trans.nglct.impl;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.vmf.adapter.fservice.channel.service.IChannelService;
import com.huawei.vmf.netconf.common.service.INetconfClient;

/**
 * Description:通道服务
 */

public class TETransChannelService implements IChannelService {

	
	@Override
	public QAsnErrInfoReturn deployPublicKeyInfo(INetconfClient client, Integer devID) {
		QAsnErrInfoReturn errorInfoRet = new QAsnErrInfoReturn();
		errorInfoRet.result =0;
		return errorInfoRet;
	}



}
