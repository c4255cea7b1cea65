/*
 * Queries history performance data of 1+1 protection groups and reshapes the reply into one output
 * row per performance entry. getOperation sends a single query covering all groups and stores the
 * requested group in grpIdVal, so it has to run before handleMessage on the same instance.
 * handleMessage lets the base class parse the reply into outputData, then unpacks each reply row's
 * packed hex objpara into struct objects and drops other groups. It finally replaces outputData
 * with rows built from those objects, adding an error row when the reply's error code is not "0".
 */
package com.huawei.nglct.nemgr.rtn.if1plus1performance;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nelist.model.performance.TEPfmEventsDataLoader;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取1+1保护历史性能协议
 */
public class TEQueryIF1Plus1ProtectionHisPerformance extends TENEExplorerBean {
    /**
     * 定义并初始化变量
     */
    private String grpIdVal = "";

    /**
     * 获取1+1保护历史性能的操作列表ArrayList
     *
     * @param neid 网元id
     * @param subFunc 子操作
     * @param inputData 传入参数
     * @param memeryData 内存数据
     * @return 操作列表
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        //1.根据入参inputData得到period,groupid,starttime,endtime
        BussinessParams businessParams = inputData.getBussinessParams();
        RowParams[] rowParamsArray = businessParams.getRowParams();
        // Only the first row is read. The group id is kept as decimal text for the filter in
        // convertNeDataToNMStructList, where "" or "0" means all groups.
        grpIdVal = rowParamsArray[0].getParam("groupid").getValue();
        //2.获取操作名
        String operName = "NSCMD_PER_GET_HISDATA_NEW";
        Operation oper = TECreateObjectFactory.getOperation(neid, operName);
        ArrayList operationList = new ArrayList();
        Operation operClone = null;
        //3.根据操作名，利用源数据和入参拼成operation数组返回
        String periodVal = rowParamsArray[0].getParam("period").getValue();
        operClone = (Operation) oper.clone();
        Input input = operClone.getInput();
        //period类型------------多选
        input.setPartValue("peid", "0");
        input.setPartValue("period", periodVal);
        input.setPartValue("reserve", "255");
        input.setPartValue("objtype", "114");
        input.setPartValue("paralen", "1");
        input.setPartValue("objpara", "00");
        //仅当命令包含beginTime字段时才设置
        if (operClone.getInput().getPart("beginTime") != null) {
            Param starttimeParam = rowParamsArray[0].getParam("beginTime");
            //界面的时间字符串转换成NE使用的字节字符串
            input.setPartValue("beginTime", TEDateUtils.dateStrToByteStr(starttimeParam.getValue()));
        }
        //仅当命令包含endTime字段时才设置
        if (operClone.getInput().getPart("endTime") != null) {
            Param endtimeParam = rowParamsArray[0].getParam("endTime");
            input.setPartValue("endTime", TEDateUtils.dateStrToByteStr(endtimeParam.getValue()));
        }
        operationList.add(operClone);
        return operationList;
    }

    /**
     * 解析NCP信息，获取1+1保护历史性能的数据并封装到OutputData中
     *
     * @param neid 网元id
     * @param operationList 操作列表
     * @param subfunc 子功能
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        //1.解析数据
        super.handleMessage(neid, operationList, subfunc);
        //2.组装MNP类型数据
        List<TEIF1Plus1ProtectionHisPerformanceStruct> structList = convertNeDataToNMStructList();
        //3.组装客户端BI数据
        convertPfmDataToOutputData(structList);
    }

    /**
     * 解析设备端数据并封装成MNP数据
     *
     * @return MNP数据列表
     */
    private List<TEIF1Plus1ProtectionHisPerformanceStruct> convertNeDataToNMStructList() {
        //1.获取设备端数据
        BussinessParams bussinessParams = this.outputData.getBussinessParams();
        //2.转换数据的准备工作
        TENE currentNE = TENEListMgr.getInstance().getNE(this.neid);
        //3.将MNP数据封装到存储MNP数据的列表中
        ArrayList<TEIF1Plus1ProtectionHisPerformanceStruct> itemList = new ArrayList<TEIF1Plus1ProtectionHisPerformanceStruct>();
        TEIF1Plus1ProtectionHisPerformanceStruct peStruct = null;
        // One reply row can hold several performance entries, so the result list may be longer or
        // shorter than the row count.
        int Size = bussinessParams.getRowParamsCount();
        RowParams rowParams = null;
        for (int i = 0; i < Size; i++) {
            rowParams = bussinessParams.getRowParams(i);
            // Error rows add no entries, and their row errors are not copied, because
            // convertPfmDataToOutputData rebuilds outputData from the returned list alone.
            if (rowParams.getRowErrorsCount() > 0) {
                //设备回复出错，跳过该行
                continue;
            }
            //修改时间格式
            Param startTimeParam = rowParams.getParam("startTime");
            // startTime is rewritten in place so the setStartTime call below copies the converted
            // date text rather than the raw byte string.
            String starTimeValue = TEDateUtils.byteStrToDateStr(startTimeParam.getValue());
            startTimeParam.setValue(starTimeValue);
            //下标为0-1是保护组号，针对保护组号进行匹配
            Param objparaParam = rowParams.getParam("objpara");
            // objpara is a hex string: two chars of group id, two chars of entry count, then the
            // entries. It needs at least four chars, or substring throws.
            String groupidParamValue = objparaParam.getValue().substring(0, 2);
            // The reply's group is hex while grpIdVal is decimal. For example, grpIdVal "10" and
            // an objpara starting "0a" compare 10 with 10 and match.
            if ("".equals(grpIdVal) || "0".equals(grpIdVal) || Integer.parseInt(groupidParamValue, 16) == Integer.parseInt(grpIdVal)) {
                //有效item从下标4开始
                String remanentStr = objparaParam.getValue().substring(4);
                //num占一个字节，代表后续有n个性能监控值
                String itemNumValue = objparaParam.getValue().substring(2, 4);
                // Example: objpara "0a02" followed by 44 chars gives group 10 and itemNum 2, so
                // entries are read from remanentStr at 0-22 and 22-44.
                int itemNum = Integer.parseInt(itemNumValue, 16);
                String temp = "";
                for (int j = 0; j < itemNum; j++) {
                    //每一条性能都定长为22
                    temp = remanentStr.substring(j * 22, (j + 1) * 22);
                    String peId = temp.substring(0, 4);
                    String peVal = temp.substring(4, 20);
                    String valid = temp.substring(20, 22);
                    //将性能相关的内容封装在PE类中
                    peStruct = new TEIF1Plus1ProtectionHisPerformanceStruct();
                    peStruct.setPeriod(rowParams.getParam("period").getValue());
                    peStruct.setStartTime(rowParams.getParam("startTime").getValue());
                    peStruct.setReserve(rowParams.getParam("reserve").getValue());
                    peStruct.setObjtype(rowParams.getParam("objtype").getValue());
                    peStruct.setParalen(rowParams.getParam("paralen").getValue());
                    // The three fields are stored as decimal text, so peid "0010" becomes "16". A
                    // 16-digit value of 8000000000000000 or more exceeds the long range, and
                    // Long.parseLong throws.
                    long hexPeId = Long.parseLong(peId, 16);
                    peStruct.setPeid(String.valueOf(hexPeId));
                    long hexPeVal = Long.parseLong(peVal, 16);
                    peStruct.setPeValue(String.valueOf(hexPeVal));
                    long hexValidFlag = Long.parseLong(valid, 16);
                    peStruct.setValidFlag(String.valueOf(hexValidFlag));
                    //要显示的内容：neName-Protection Group ID
                    String contentShowed = currentNE.getNEName() + "-Protection Group ID:" + Long.parseLong(groupidParamValue, 16);
                    peStruct.setPfmMonObj(contentShowed);
                    //放到列表
                    itemList.add(peStruct);
                }
            }
        }
        // Empty when the reply has no rows, every row carries errors, or no row matches the
        // requested group.
        return itemList;
    }

    /**
     * 组装客户端BI数据，并封装到outputData中
     *
     * @param eventList 性能数据列表
     */
    private void convertPfmDataToOutputData(List<TEIF1Plus1ProtectionHisPerformanceStruct> eventList) {
        // The reply's error code is read here, before outputData is replaced below and the code is
        // gone.
        boolean succ = true;
        String errorCode = this.outputData.getErrorMessage().getErrorcode();
        if (!"0".equals(errorCode)) {
            succ = false;
        }
        // The base-parsed rows are discarded; the new outputData holds only rows built from
        // eventList, in list order.
        this.outputData = new Datainterface();
        this.outputData.setBussinessParams(new BussinessParams());
        RowParams[] rowparams = new RowParams[eventList.size()];
        for (int i = 0; i < eventList.size(); i++) {
            TEIF1Plus1ProtectionHisPerformanceStruct record = eventList.get(i);
            rowparams[i] = new RowParams();
            rowparams[i].addParam("peid", record.getPeid());
            // peid is decimal text by now, so it parses with radix 10 to look up the event
            // descriptor that supplies peName.
            TEPfmBsEvent pfmBsEvent = TEPfmEventsDataLoader.getInstance().getPfmBsEvent(this.neid, Integer.parseInt(record.getPeid()));
            String peName = pfmBsEvent.getPeName();
            rowparams[i].addParam("peName", peName);
            rowparams[i].addParam("period", String.valueOf(record.getPeriod()));
            rowparams[i].addParam("startTime", record.getStartTime());
            String peVal = record.getPeValue();
            rowparams[i].addParam("peValue", peVal);
            rowparams[i].addParam("validFlag", record.getValidFlag());
            rowparams[i].addParam("pfmMonObj", record.getPfmMonObj());
            this.outputData.getBussinessParams().addRowParams(rowparams[i]);
        }

        this.outputData.setErrorMessage(new ErrorMessage());
        // On success the message is error 0. Otherwise message 2 is set, and one more row is
        // appended that carries only a RowErrors holding message 38410 and the NE name. Entries
        // parsed from a failed reply are still kept.
        if (succ) {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } else {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            TENE currentNE = TENEListMgr.getInstance().getNE(this.neid);
            String neName = currentNE.getNEName();
            RowErrors vRowErrors = new RowErrors();
            vRowErrors.setErrorMessage(TEErrorResourceUtil.getErrorMessage(38410));
            vRowErrors.addParam(new Param("nename", neName));
            RowParams vRowParams = new RowParams();
            vRowParams.addRowErrors(vRowErrors);
            outputData.getBussinessParams().addRowParams(vRowParams);
        }
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        // Returns the base class's filter list unchanged.
        ArrayList list = super.getFilterErrorCodeList();
        return list;
    }
}
