/*
 * Produces the operation-log description for creating a BFD session. The fields are read from the
 * first business row of inputData: session type, destination address, port or virtual interface,
 * and the local and remote labels. They are joined as localized "label:value" pairs separated by
 * commas.
 */
package com.huawei.nglct.nemgr.ptn.bfdmanagement;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.math.BigInteger;

public class TEAddBFDmanagement extends TENEExplorerBean {
    //资源文件
    private TEResourceUtil res = null;
    //资源文件路径
    private String filePath = "ptn/res/bfdmanagement/bfdmanagement_"
            + TESysManagerBean.getInstance().getlanguage() + ".ini";

    @Override
    public String getDetailStr(RowParams rowparams) {

        // The resource is looked up again on every call, using the current neid and the
        // language-specific path from the field.
        res = TEGetFilePath.getResource(neid, filePath);
        final StringBuffer strBuf = new StringBuffer(80);
        // Most values come from row 0 of inputData, but the port decision and the virtual port
        // name come from the rowparams argument.
        final Param[] params = inputData.getBussinessParams().getRowParams(0)
                .getParam();

        //目的IP地址
        String ipstring = Datainterface.getParam(params, "endport").getValue();
        //拼接成点分10进制，并去除前面补的0
        String ipaddr = new BigInteger(ipstring.substring(0, 2), 16)
                .toString(10)
                + "."
                + new BigInteger(ipstring.substring(2, 4), 16).toString(10)
                + "."
                + new BigInteger(ipstring.substring(4, 6), 16).toString(10)
                + "."
                + new BigInteger(ipstring.substring(6, 8), 16).toString(10);

        strBuf.append(res.getString("CREATE_BFD")).append(" ");

        strBuf
                .append(res.getString("SESSIONTYPE"))
                .append(":")
                .append(
                        res.getString("SESSIONTYPE_"
                                + Datainterface.getParam(params, "sessiontype")
                                        .getValue())).append(",");

        strBuf.append(res.getString("ENDPORT")).append(":").append(ipaddr)
                .append(",");
        //端口ID
        int portid = Integer.parseInt(rowparams.getParam("port").getValue());
        //判断此端口为以太接口还是虚拟接口
        if (10240 <= portid) {
            //表示虚拟以太网接口
            int port = portid - 10240;
            // Port IDs of 10240 and above are virtual Ethernet interfaces and are logged with
            // 10240 removed; 10245 prints as "5(VEther-name)". Lower IDs print slot and port
            // instead.
            strBuf.append(res.getString("PORTID")).append(":");
            strBuf.append(port).append("(VEther-").append(
                    rowparams.getParam("portName").getValue()).append(")")
                    .append(",");
        } else {
            //板卡号
            strBuf.append(res.getString("SLOTID")).append(":").append(
                    Datainterface.getParam(params, "slotid").getValue())
                    .append(",");

            //端口号
            strBuf.append(res.getString("PORTID")).append(":").append(
                    Datainterface.getParam(params, "port").getValue()).append(
                    ",");
        }

        //本地绑定标签
        strBuf.append(res.getString("LOCALLABEL")).append(":").append(
                Datainterface.getParam(params, "locallabel").getValue())
                .append(",");

        //远端绑定标签
        strBuf.append(res.getString("REMOTELABEL")).append(":").append(
                Datainterface.getParam(params, "remotelabel").getValue());
        // The remote label is the last field, so the text has no trailing comma.
        return strBuf.toString();
    }
}
