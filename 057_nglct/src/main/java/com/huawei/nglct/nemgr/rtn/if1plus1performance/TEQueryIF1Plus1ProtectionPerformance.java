/*
 * Queries current performance data of 1+1 protection groups and edits the reply rows in place for
 * display. getOperation sends one query for all groups and keeps the requested group in grpIdVal,
 * so it must run before handleMessage. handleMessage lets the base class parse the reply into
 * outputData, then walks its rows. Each error-free row gains a peName, has its start time and hex
 * value converted, is removed if its group differs from the requested one, and gets a pfmMonObj
 * label. Unlike the history query, each reply row is one entry and its objpara is the group id
 * alone.
 */
package com.huawei.nglct.nemgr.rtn.if1plus1performance;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nelist.model.performance.TEPfmEventsDataLoader;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Iterator;

public class TEQueryIF1Plus1ProtectionPerformance extends TENEExplorerBean {
    /**
     * 定义并初始化变量
     */
    private String grpIdVal = "";

    /**
     * 功能描述：查询1+1保护当前性能协议
     * 输入参数：neid:网元标识,subfunc:子功能,inputData订阅参数,memeryData未使用
     * 返回值：数组ArrayList，最终返回的是操作列表
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        //1.根据入参inputData得到period,groupid
        BussinessParams businessParams = inputData.getBussinessParams();
        RowParams[] rowParamsArray = businessParams.getRowParams();
        // Only the first row's groupid and period are used; groupid stays decimal text for the
        // comparison in handleMessage.
        grpIdVal = rowParamsArray[0].getParam("groupid").getValue();
        //2.获取操作名
        String operName = "NSCMD_PER_GET_CURDATA_NEW";
        Operation oper = TECreateObjectFactory.getOperation(neid, operName);
        ArrayList operationList = new ArrayList();
        Operation operClone = null;
        //3.根据操作名，利用源数据和入参拼成operation数组返回
        String periodVal = rowParamsArray[0].getParam("period").getValue();
        operClone = (Operation) oper.clone();
        Input input = operClone.getInput();        //period类型------------多选
        // peid "0" and objpara "00" are sent whatever group was requested; filtering is done on
        // the reply.
        input.setPartValue("peid", "0");
        input.setPartValue("period", periodVal);
        input.setPartValue("reserve", "255");
        input.setPartValue("objtype", "114");
        input.setPartValue("paralen", "1");
        input.setPartValue("objpara", "00");
        operationList.add(operClone);
        return operationList;
    }

    /**
     * 功能描述：解析NCP信息
     * 输入参数：neid:网元标识,operationList:操作列表,subfunc:子功能
     * 返回值：无
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        //1.解析数据
        super.handleMessage(neid, operationList, subfunc);
        //2.组装客户端BI数据
        BussinessParams bussinessParams = this.outputData.getBussinessParams();
        //2.1转换数据的准备工作
        TENE currentNE = TENEListMgr.getInstance().getNE(this.neid);
        //2.2进行转换，不属于所查保护组的行被移除
        Iterator iterator = bussinessParams.getRowParamList().iterator();
        // Rows are removed through the iterator so the walk can continue after a removal.
        while (iterator.hasNext()) {
            RowParams rowParams = (RowParams) iterator.next();
            // Rows with errors are left untouched and stay in the output whatever their group.
            if (rowParams.getRowErrorsCount() > 0) {
                //设备回复出错，跳过该行
                continue;
            }
            //根据peid增加peName
            Param peidParam = rowParams.getParam("peid");
            String peid = peidParam.getValue();
            // peid is parsed as decimal here, while peValue and objpara below are parsed as hex.
            TEPfmBsEvent pfmBsEvent = TEPfmEventsDataLoader.getInstance().getPfmBsEvent(this.neid, Integer.parseInt(peid));
            String peName = pfmBsEvent.getPeName();
            rowParams.addParam("peName", peName);
            //修改时间格式
            Param startTimeParam = rowParams.getParam("startTime");
            String starTimeValue = TEDateUtils.byteStrToDateStr(startTimeParam.getValue());
            startTimeParam.setValue(starTimeValue);
            //修改响应的16进制字符串为十进制
            Param peValueParam = rowParams.getParam("peValue");
            String hexPeValue = peValueParam.getValue();
            // Example: "00000000000003E8" becomes "1000".
            long decPeValue = Long.parseLong(hexPeValue, 16);
            peValueParam.setValue(String.valueOf(decPeValue));
            //objpara是保护组号，针对保护组号进行匹配
            Param objparaParam = rowParams.getParam("objpara");
            String objparaValue = objparaParam.getValue();
            long decobjparaValue = Long.parseLong(objparaValue, 16);
            // grpIdVal "" or "0" keeps every row. For example, objpara "0a" gives 10, so a request
            // for group "10" keeps the row and a request for "3" removes it.
            if (!"".equals(grpIdVal)
                    && !"0".equals(grpIdVal)
                    && ((int) decobjparaValue) != Integer.parseInt(grpIdVal)) {
                iterator.remove();
            }
            //拼接neName-Protection Group ID:objpara
            String contentShowed = currentNE.getNEName() + "-Protection Group ID:" + decobjparaValue;
            Param pfmMonObjParam = rowParams.getParam("pfmMonObj");
            pfmMonObjParam.setValue(contentShowed);
        }
    }
}
