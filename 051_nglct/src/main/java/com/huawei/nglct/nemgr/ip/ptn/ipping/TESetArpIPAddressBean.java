/*
 * Merges all input rows into the first row before the base class builds the operation. Each
 * non-empty ip is converted to its prototype form and appended to one string. The count of such
 * addresses goes into num, and a semicolon-separated readable copy goes into iplog.
 */
package com.huawei.nglct.nemgr.ip.ptn.ipping;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.convertor.IPAddressUtil;

import java.util.ArrayList;

public class TESetArpIPAddressBean extends TECommonWriteLogBean {

    /**
     * Sent as ip when no row has an address, so the request still carries an ip value.
     */
    private static final String INVALID_PROTOTYPE_IP = "FFFFFFFF";

    @Override
    public ArrayList getOperation(final int neid, final SubFunc subFunc,
            final Datainterface inputData, final Datainterface memeryData) {
        BussinessParams business = inputData.getBussinessParams();
        RowParams row = null;
        StringBuffer sbIp = new StringBuffer();
        StringBuffer sbIpLog = new StringBuffer();
        String ipStr = "";

        // 过滤掉空值
        RowParams firstRow = business.getRowParams(0);
        int count = 0;
        int len = business.getRowParamsCount();
        for (int i = 0; i < len; i++) {
            row = business.getRowParams(i);
            ipStr = row.getParam("ip").getValue();
            if (ipStr != null && !ipStr.equals("")) {
                count++;
                sbIp.append(IPAddressUtil.convertIPStrToPrototype(ipStr));
                sbIpLog.append(ipStr).append(';');
            }
        }

        firstRow.addParam("num", String.valueOf(count));
        String ip = sbIp.toString();
        if (count == 0 && "".equals(ip)) {
            ip = INVALID_PROTOTYPE_IP;
        }
        firstRow.getParam("ip").setValue(ip);
        firstRow.addParam("iplog", sbIpLog.toString());

        // All other rows are discarded, so the base class sees a single row.
        business.clearRowParams();
        business.addRowParams(firstRow);

        return super.getOperation(neid, subFunc, inputData, memeryData);
    }
}
