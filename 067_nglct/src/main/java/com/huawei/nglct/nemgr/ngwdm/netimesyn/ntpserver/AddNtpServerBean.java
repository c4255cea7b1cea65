/*
 * Adjusts the NTP-server add request before it is sent. The parent builds the operation list, then
 * in each NSCMD_NEWNTP_ADD_SERVER operation the address parts are rewritten into the numeric form
 * produced by NtpTool. The seltype value of the first input row decides which parts are rewritten.
 * Replies are converted by TEDataConverter and stored in the inherited outputData field.
 */
package com.huawei.nglct.nemgr.ngwdm.netimesyn.ntpserver;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * ntp服务器界面预处理控制层
 */
public class AddNtpServerBean extends TENEExplorerBean
{

    /**
     * 界面数据预处理
     *
     * @param neid integer, 接入请求建立成功的标识
     * @param subFunc 业务功能号```功能号```结构
     * @param inputData 用户在业务功能操作界面上下发的数据
     * @param memeryData 业务功能执行所需的配置数据
     * @return ArrayList<Operation>
     */
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        // 获取勾选的单选框值
        RowParams[] rp = inputData.getBussinessParams().getRowParams();

        // Assumes at least one input row. The seltype value is compared case-sensitively below, so
        // anything other than exactly "IP" or "ID" leaves the parts as the parent built them.
        String selTypeValue = rp[0].getParam("seltype").getValue();

        ArrayList list = super.getOperation(neid, subFunc, inputData, memeryData);

        if (list != null && list.size() != 0)
        {
            for (int i = 0; i < list.size(); i++)
            {

                Operation operation = (Operation) list.get(i);

                if ("NSCMD_NEWNTP_ADD_SERVER".equalsIgnoreCase(operation.getName()))
                {
                    // 获得操作报文信息
                    Input input = operation.getInput();
                    Part[] partArray = input.getPart();
                    // Operations with no parts are skipped before the named getPart lookups below
                    // run.
                    if (null == partArray || partArray.length == 0)
                    {
                        continue;
                    }

                    // 给IP赋值
                    if ("IP".equals(selTypeValue))
                    {
                        // 获得报文part元素
                        Part tmpPart = input.getPart("ipaddress");

                        // 获得IP字符串
                        String ip = tmpPart.getValue();
                        // 将用户侧下发的IP字符串转换为后台能识别的十六进制数
                        String hexIp = NtpTool.translateIpToLong(ip);
                        // 给报文part元素赋值
                        tmpPart.setValue(hexIp);
                    }

                    // 给ID赋值
                    if ("ID".equals(selTypeValue))
                    {
                        // 获得报文part元素
                        Part tmpPart = input.getPart("ne_id");
                        // 获得ID字符串
                        String strNeId = tmpPart.getValue();
                        // 将用户侧下发的ID字符串转换为后台能识别的十六进制数
                        String hexNeId = NtpTool.NeIdToLong(strNeId);
                        // 给报文part元素赋值
                        tmpPart.setValue(hexNeId);

                        // 设置ipaddress为初始值"0"
                        Part tmpPart2 = input.getPart("ipaddress");
                        tmpPart2.setValue("0");
                    }

                }
            }
        }
        return list;
    }

    /**
     * 后台报文数据转换成页面数据
     *
     * @param neid integer```网元ID```
     * @param operationList operation类型arrylist，后台下发接口
     * @param subfunc，业务功能号```功能号```结构
     * @param filterErrorCodeList
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // Replaces the parent's reply handling: the converted result goes straight into
        // outputData, and the address fields are not rewritten on the way back.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
    }
}
