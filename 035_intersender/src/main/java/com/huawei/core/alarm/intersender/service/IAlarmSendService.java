package com.huawei.core.alarm.intersender.service;

import com.huawei.core.util.errorcode.Result;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToSvrFaultRpt;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToSvrFaultRptReqList;

/**
 * 告警发送设备入口
 *
 */
public interface IAlarmSendService {
	/**
	 * 将告警添加到待发送缓存中
	 * @return 是否成功
	 */
    public Result<?> AddAlarmToSendBuffer(AsnOtherToSvrFaultRpt sendData);
    
    
    /**
     * 将告警直接发送到服务器
     * @return 是否成功
     */
    public Result<?> SendAlarmToSvr(AsnOtherToSvrFaultRptReqList sendDataList);
}
