/*
 * Answers a query for the bit-error attribute types a board supports. The board type in the
 * request selects a list from the alarm data manager. That list is also handed to the shared
 * bit-error threshold manager, and it is returned as a single comma-separated parameter.
 */
package com.huawei.nglct.nemgr.marine.fault;

import com.huawei.nglct.nemgr.ngwdm.fault.TEBitErrThMgr;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nemgr.marine.common.TENEExplorerCommonForLogBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

public class TEQuerySupportBitAttr extends TENEExplorerCommonForLogBean
{
    /**
     * 输出Datainterface
     */
    private Datainterface outputData = null;

    /**
     * 该板卡支持的属性
     */
    private ArrayList supportAttrList = null;

    /*
     * 构造函数
     */

    public TEQuerySupportBitAttr()
    {

    }

    /*
     * 业务类主控方法，实现业务逻辑/交互逻辑， 调用其他方法，为主体逻辑
     */

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        this.neid = neid;
        subfunc = subFunc;
        this.inputData = inputData;
        this.user = user;
        // A new output is created on each call because convertToOutPutData writes into this field.
        outputData = new Datainterface();
        Param param = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "boardType");
        // 板卡类型
        int boardType = Integer.parseInt(param.getValue());
        // The list reaches the TEBitErrThMgr singleton before conversion, so that shared state is
        // updated even when the list is null or empty.
        ArrayList supportAttrList = TEAlarmDataMgr.getInstance().getBITTypeList(boardType);
        TEBitErrThMgr.getInstance().setSupportAttrList(supportAttrList);
        convertToOutPutData(supportAttrList);
        // The operation log is written only when isNeedOperationlog allows it, and it receives the
        // finished output.
        if (isNeedOperationlog())
        {
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    /*
     * 将支持的误码类型列表转换为输出数据
     */

    public void convertToOutPutData(ArrayList supportAttrList)
    {
        // A null list yields error code 2 and no business params.
        if (null == supportAttrList)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            return;
        }
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowparams = null;
        Integer thType = null;
        // 存放阈值索引
        StringBuffer supportAttr = new StringBuffer();
        rowparams = new RowParams();
        // Each entry must be an Integer; types 1 and 3 give biterr_type_1,biterr_type_3 once the
        // trailing comma is removed.
        int len = supportAttrList.size();
        for (int i = 0; i < len; i++)
        {
            thType = (Integer) supportAttrList.get(i);
            supportAttr.append("biterr_type_" + thType).append(",");
        }
        // An empty list leaves the output without business params, but it still gets the code-0
        // message below.
        if (supportAttr.length() != 0)
        {
            supportAttr.deleteCharAt(supportAttr.length() - 1);
            rowparams.addParam("supportAttr", supportAttr.toString());
            bussinessParams.addRowParams(rowparams);
            outputData.setBussinessParams(bussinessParams);
        }
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }

    protected String descToString(Datainterface inputData)
    {
        // The description is the same resource text whatever the input holds.
        return res.getString("query_alm_th");
    }

}
