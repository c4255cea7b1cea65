/*
 * Formats a log detail string from the first row of parameters, turning its numeric "ip" and
 * "mask" values into dotted address text through IPAddressUtil.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_u2kv1r2c01;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.convertor.IPAddressUtil;

/**
 * Builds the log detail for OSPF IP address operations.<br/>
 * 
 */
public class TEAsonOspfIpAddrBean extends TECommonWriteLogBean
{
    public String getDetailInfo(RowParams[] rParamsArr) 
	{
        StringBuffer detailInfo = new StringBuffer();
        // Only row 0 is read, and the text comes out as "ip:<addr>,mask:<addr>"; a non-numeric
        // value makes Long.valueOf throw NumberFormatException.
        detailInfo.append("ip:")
                .append(IPAddressUtil.convertIPLongToStr(Long.valueOf(rParamsArr[0].getParam("ip").getValue()).longValue()) + ",")
                .append("mask:")
                .append(IPAddressUtil.convertIPLongToStr(Long.valueOf(rParamsArr[0].getParam("mask").getValue()).longValue()));
        return detailInfo.toString();
    }	
}
