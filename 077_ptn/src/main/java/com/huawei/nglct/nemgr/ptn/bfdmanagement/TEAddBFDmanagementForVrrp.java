/*
 * Produces the operation-log description for creating a BFD session that also carries a source
 * address. It follows the same layout as the plain BFD creation text, with an extra source-address
 * field. Both the destination and source addresses are eight-hex-digit strings converted to dotted
 * decimal. The port is shown either as a virtual Ethernet index with its name or as slot plus
 * port.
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

public class TEAddBFDmanagementForVrrp extends TENEExplorerBean {

	//资源文件
    private TEResourceUtil res = null;
    //资源文件路径
    private final String filePath = "ptn/res/bfdmanagement/bfdmanagement_"
            + TESysManagerBean.getInstance().getlanguage() + ".ini";

    @Override
    public String getDetailStr(final RowParams rowparams) {

        // The resource file is fetched on every call for the current neid, and res is overwritten
        // each time.
        res = TEGetFilePath.getResource(neid, filePath);
        final StringBuffer strBuf = new StringBuffer();
        final Param[] params = inputData.getBussinessParams().getRowParams(0)
                .getParam();

        //目的IP地址
        String endIpstring = Datainterface.getParam(params, "endport").getValue();
        //拼接成点分10进制，并去除前面补的0
        String endipaddr = new BigInteger(endIpstring.substring(0, 2), 16)
                .toString(10)
                + "."
                + new BigInteger(endIpstring.substring(2, 4), 16).toString(10)
                + "."
                + new BigInteger(endIpstring.substring(4, 6), 16).toString(10)
                + "."
                + new BigInteger(endIpstring.substring(6, 8), 16).toString(10);
        
        //源IP地址
        String srcIpstring = Datainterface.getParam(params, "srcport").getValue();
        //拼接成点分10进制，并去除前面补的0
        String srcipaddr = new BigInteger(srcIpstring.substring(0, 2), 16)
                .toString(10)
                + "."
                + new BigInteger(srcIpstring.substring(2, 4), 16).toString(10)
                + "."
                + new BigInteger(srcIpstring.substring(4, 6), 16).toString(10)
                + "."
                + new BigInteger(srcIpstring.substring(6, 8), 16).toString(10);
        
        strBuf.append(res.getString("CREATE_BFD")).append(" ");

        strBuf
                .append(res.getString("SESSIONTYPE"))
                .append(":")
                .append(
                        res.getString("SESSIONTYPE_"
                                + Datainterface.getParam(params, "sessiontype")
                                        .getValue())).append(",");

        strBuf.append(res.getString("ENDPORT")).append(":").append(endipaddr)
                .append(",");
        
        // The source address sits between the destination address and the port fields, and each
        // field ends with a comma.
        strBuf.append(res.getString("SRCPORT")).append(":").append(srcipaddr)
        .append(",");
        
        //端口ID
        int portid = Integer.parseInt(rowparams.getParam("port").getValue());
        //判断此端口为以太接口还是虚拟接口
        if (10240 <= portid) {
            //表示虚拟以太网接口
             portid = portid - 10240;
            // Here portid has already been reduced by 10240, so an ID of 10241 is logged as 1 next
            // to the "portName" value from rowparams.
            strBuf.append(res.getString("PORTID")).append(":");
            strBuf.append(portid).append("(VEther-").append(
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
        // Values come from row 0 of inputData, except the port ID and port name, which are read
        // from rowparams.
        return strBuf.toString();
    }

}
