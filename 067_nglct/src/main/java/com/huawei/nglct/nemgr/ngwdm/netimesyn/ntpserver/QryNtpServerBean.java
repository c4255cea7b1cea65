/*
 * Queries the NTP server list and prepares it for display. The query is skipped when the NE's log
 * status is 0. Otherwise the parent sends it and calls handleMessage, which converts the reply and
 * decodes each row's numeric ipaddress to dotted form. It then adds displaytype and displayvalue
 * params that say whether the row is shown by IP or by NE ID.
 */
package com.huawei.nglct.nemgr.ngwdm.netimesyn.ntpserver;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

/**
 * 查询ntp服务器CONTROL层
 */
public class QryNtpServerBean extends TENEExplorerBean
{
    /**
     * 表明数据库为空
     */
    private static final int DATABASE_IS_EMPTY = 46473;

    /**
     * 执行业务逻辑处理
     * 
     * @param neid
     *            NE ID
     * @param subFunc
     *            Function ID
     * @param inputData
     *            input data
     * @param memeryData
     * @param user
     *            user name
     * @param ipAddress
     *            ip address
     * @return Datainterface, output data
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // With log status 0, no query is sent, outputData carries the message for code 0, and
        // nothing is logged.
        if (ne.getLogStatus() == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage((0)));
            return outputData;
        }
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /**
     * 后台报文数据转换成页面数据
     * 
     * @param neid
     *            integer```网元ID```
     * @param operationList
     *            operation类型arrylist，后台下发接口
     * @param subfunc
     *            ，业务功能号```功能号```结构
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // 过滤数据库为空的错误码
        filterErrorCodeList.add(new Integer(DATABASE_IS_EMPTY));
        // The caller's own filter list gains the database-empty code before conversion, so
        // repeated calls add it again.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);

        RowParams[] rpArray = outputData.getBussinessParams().getRowParams();
        if (null == rpArray || rpArray.length == 0)
        {
            return;
        }

        for (int i = 0; i < rpArray.length; i++)
        {
            RowParams rp = rpArray[i];
            Param[] paramArray = rp.getParam();
            if (null == paramArray || paramArray.length == 0)
            {
                continue;
            }

            Param paramIp = rp.getParam("ipaddress");

            String lValue = paramIp.getValue();
            String ipValue = "";

            try
            {
                // 转换为IP字符串
                ipValue = NtpTool.translateLongToIp(lValue);
            }
            catch (Exception e)
            {
                // On a parse failure, ipValue stays "" and that empty string is written back to
                // the row.
                TELogFactory.getNormalLogger().error("QryNtpServerBean.handleMessage() fail!", e);

            }
            // 回写IP字符串到IP项
            paramIp.setValue(ipValue);

            Param paramId = rp.getParam("ne_id");

            // 创建两个新的项，表明显示格式和显示数据
            Param displaytype = new Param();
            displaytype.setName("displaytype");
            displaytype.setValue("-");

            // Both params default to "-". That value remains when neither case below matches, for
            // example when ne_id and the address are both non-zero.
            rp.addParam(displaytype);

            Param displayvalue = new Param();
            displayvalue.setName("displayvalue");
            displayvalue.setValue("-");

            rp.addParam(displayvalue);

            // 若后台回传的数据为IP数据，则显示格式改为IP，显示数据为回传的IP数据
            if ("0".equals(paramId.getValue()) && !"0".equals(paramIp.getValue()))
            {
                displaytype.setValue("IP");
                displayvalue.setValue(paramIp.getValue());
            }

            // 若后台回传的数据为ID数据，则显示格式改为ID，显示数据为回传的ID数据
            if (!"0".equals(paramId.getValue()) && "0.0.0.0".equals(paramIp.getValue()))
            {
                // Example: ne_id "589829" with address "0" gives type ID and value "9-5".
                displaytype.setValue("ID");
                // 将服务器回传的ID数据转换为字符串
                String oldID = paramId.getValue();
                String newID = NtpTool.HexToNeID(oldID);
                displayvalue.setValue(newID);
            }
        }
    }
}
