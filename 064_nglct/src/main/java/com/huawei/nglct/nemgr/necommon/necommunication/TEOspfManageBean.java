/*
 * Turns one OSPF configuration request into network-element commands and sends them.
 * performBussinessProcess sends an optional area command from row 0 on its own first. It then
 * gathers into one list the position commands from rows 1 and 2 and the commands the set… helpers
 * build from row 3; with fewer than three rows, the list holds only domain route-import commands
 * from row 0. The list is reordered by reFactor and sent as one batch, commands whose first fault
 * code is 39141 are resent, and handleMessage turns the results into output before the operation
 * log is written. defaultFlg is kept per instance, so reFactor and getFilterErrorCodeList follow
 * the latest request.
 */
package com.huawei.nglct.nemgr.necommon.necommunication;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * OSPF管理数据交互Bean
 *
 */
public class TEOspfManageBean extends TENEExplorerBean {

    /**
     * 命令下发超时时间
     */
    private static final int TIME_OUT = 10;

    /**
     * OSPF未启动错误码
     */
    private static final String OSPF_HASNOT_STARTED = "39141";

    /**
     * 默认实例变量参数
     */
    private Param defaultFlg = null;

    /**
     * 使能
     */
    private static final String ENABLE = "1";

    /**
     * 不使能
     */
    private static final String DISABLE = "0";

    /**
     * 删除实例同步传递锁
     */
    
    private Object lockObject = new Object();

    /**
     * 处理请求
     *
     * @param neid 网元id
     * @param subFunc 子功能
     * @param inputData 输入参数
     * @param memeryData 内存参数（对于非NE操作，不需要）
     * @param user 用户名
     * @param ipAddress ip地址
     * @return 返回数据
     */
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        // Everything runs inside one try, so any exception, such as a non-hex Area, is logged and
        // the outputData built so far is returned, possibly without an error message.
        try {
            // 网元id赋值
            this.neid = neid;
            // 子功能赋值
            this.subfunc = subFunc;
            ArrayList<Operation> operationList = new ArrayList<>();
            Operation operation;
            outputData = new Datainterface();
            // 取得输入数据的参数列表
            RowParams[] rowParam = inputData.getBussinessParams().getRowParams();

            // Only whether this is null matters. When it is not null, reFactor moves the OSPF
            // enable command to the front and getFilterErrorCodeList returns its larger set.
            defaultFlg = rowParam[0].getParam("default");
            // 删除实例，单独拿出来配置
            ArrayList<Operation> ospfOper = new ArrayList<>();

            OperationResult result1 = null;
            OperationResult result = null;

            if (!isNullValue(rowParam[0], "Area")) {
                String area = rowParam[0].getParam("Area").getValue();
                // Area arrives as hexadecimal text: "a" becomes "10" and "FF" becomes "255".
                String longArea = String.valueOf(Long.parseLong(area, 16));
                operation = TECreateObjectFactory.getOperation(neid, subFunc.getQxMapping(0).getContent());
                operation.getInput().getPart(0).setValue(longArea);
                ospfOper.add(operation);
                // The area command is sent alone, before the batch is built. result1 is read only
                // later, to decide whether this command is handed to handleMessage.
                result1 = TENECommMgr.getInstance().sendCommand(neid, ospfOper, TIME_OUT);

                TENE neObj = TENEListMgr.getInstance().getNE(neid);
                // Only network elements whose type is 79 get this pause. The wait blocks for up to
                // 1500 ms before the batch is built; if it is interrupted, the interruption is
                // logged and processing continues.
                if (79 == neObj.getNEType()) {
                    // 该类型网元删除实例需要延时处理
                    synchronized (lockObject) {
                        try {
                            // 设置超时时间
                            lockObject.wait(1500L);
                        } catch (InterruptedException e) {
                            TELogFactory.getNormalLogger().error("TEOspfManageBean sleep has been interrupted:", e);
                        }
                    }
                }
            }

            int length = 3;
            // Fewer than three rows means a row-0-only request, handled in the else branch as an
            // ASBR domain route change. With exactly three rows, the missing fourth row is
            // treated as empty, so none of its commands are built.
            if (rowParam.length >= length) {
                if (rowParam.length == length) {
                    rowParam = Arrays.copyOf(rowParam, length + 1);
                }
                // 根据输入数据表的行参数，封装下一行成operations
                for (int i = 1; i < 3; i++) {
                    // A position row is used only when Hello, Neighbor, Message and SendDelay are
                    // all non-empty; otherwise that position adds no command.
                    if (isNullValue(rowParam[i], "Hello")
                        || isNullValue(rowParam[i], "Neighbor")
                        || isNullValue(rowParam[i], "Message")
                        || isNullValue(rowParam[i], "SendDelay")) {
                        continue;
                    }
                    // 从子功能列表中取得操作命令应该的位置，Operation的实例化可以从详细设计中提取所有的命令，无需自己copy了
                    operation = TECreateObjectFactory.getOperation(neid, subFunc.getQxMapping(1).getContent());
                    // 由于它不仅包含输入数据，还包含输出数据，只能单独处理，参考以前的代码

                    int part = operation.getInput().getPartCount();
                    // 给Position赋值
                    operation.getInput().getPart(0).setValue(String.valueOf(i));
                    // Parts from 1 on are filled by index, so the row's j-th param must line up
                    // with the command's j-th input part. Each value is converted from hex, so
                    // "1e" becomes "30". Part 0 holds the position, 1 or 2.
                    for (int j = 1; j < part; j++) {
                        // 在命令拓扑图中，从Area下来的参数，都是16进制表示的字符串，需要将它们转换成十进制的，转换方式如下
                        String paramVal = String.valueOf(Long.parseLong(rowParam[i].getParam(j).getValue(), 16));
                        operation.getInput().getPart(j).setValue(paramVal);
                    }
                    operationList.add(operation);
                }

                // ospf第四行自带Area参数,是16进制，需转换为10进制
                String longArea = "0";
                if (!isNullValue(rowParam[3], "Area")) {
                    String area = rowParam[3].getParam("Area").getValue();
                    longArea = String.valueOf(Long.parseLong(area, 16));
                }

                // 封装不转变参数的命令
                setInterfaceOperation(operationList, rowParam[3]);
                setRouteOperation(operationList, rowParam[3]);
                setOSPFEnableOperation(operationList, rowParam[3]);
                // 封装ospf三个使能
                String stub = "";
                String nssa = "";
                if (!isNullValue(rowParam[3], "stubstate")) {
                    stub = rowParam[3].getParam("stubstate").getValue();
                }
                if (!isNullValue(rowParam[3], "nssastate")) {
                    nssa = rowParam[3].getParam("nssastate").getValue();
                }
                // 根据stub与nssa决定发送数据顺序
                if (stub.equals(ENABLE) && nssa.equals(DISABLE)) {
                    // 先nssa，再stub
                    setNSSAEnableOperation(operationList, rowParam[3], longArea);
                    setSTUBEnableOperation(operationList, rowParam[3], longArea);
                } else if (stub.equals(DISABLE) && nssa.equals(ENABLE)) {
                    // 先stub，再nssa
                    setSTUBEnableOperation(operationList, rowParam[3], longArea);
                    setNSSAEnableOperation(operationList, rowParam[3], longArea);
                } else {
                    // 其他情况为一次同时写其中一个和两个值
                    setSTUBEnableOperation(operationList, rowParam[3], longArea);
                    setNSSAEnableOperation(operationList, rowParam[3], longArea);
                }

                // 封装OPQ使能和路由ID命令
                setOPQEnableOperation(operationList, rowParam[3]);
                setAuthRouteOperation(operationList, rowParam[3]);
                // 封装LAN认证模式命令
                setLanAuthTypeOperation(operationList, rowParam[3]);
            } else {
                // 专门用于更改ASBR域间路由表操作参数配置
                setRouteOperationforAI(operationList, rowParam[0]);
            }
            // resCode stays 0 when nothing was batched, so a request with only an area command
            // counts as a success.
            int resCode = 0;
            // Must run before the batch is sent, since it changes the order in which the commands
            // go out.
            reFactor(operationList);
            if (!operationList.isEmpty()) {
                result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
            }

            if (null != result) {
                // Success is decided by the batch result alone; a failure in result1 is not
                // reflected here.
                resCode = result.retCode;
            }

            // 存入输出数据。
            if (resCode != 0) {
                // On failure only the error message is stored, and resendMessage and handleMessage
                // are skipped.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resCode));
            } else if (resCode == 0) {

                // 实例命令成功时，一并处理其结果
                if (result1 == null || result1.retCode == 0) {
                    operationList.addAll(0, ospfOper);
                }
                if (!operationList.isEmpty()) {
                    // The retry of commands with fault 39141 runs before handleMessage builds the
                    // output from the same list.
                    resendMessage(operationList);
                    handleMessage(neid, operationList, subFunc);
                }
            }
            Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
            if (null != isLogFlagParam) {
                // 写操作记录日志是否需要标志
                if (isLogFlagParam.getValue().equals("0")) {
                    isLogFlag = false;
                }
            }
            // 记录操作记录日志
            if (isLogFlag && isNeedOperationlog() && null != outputData && null != outputData.getBussinessParams()) {
                // The log receives a merged single-row copy of the input rather than the raw rows.
                writeLog(neid, subFunc, getWriteLogInputData(inputData), user, ipAddress, outputData);
            }

        } catch (Exception e) {

            TELogFactory.getNormalLogger().error("TEOspfManageBean.performBussinessProcess() fail!", e);
        }
        return outputData;
    }

    /**
     * 原来写操作记录日志，放的是选中的界面的参数
     *
     * @param inputData 输入数据
     * @return 输入数据,一般为一个网元对象
     */
    private Datainterface getWriteLogInputData(Datainterface inputData) {
        Datainterface newData = new Datainterface();
        BussinessParams newBussinessParams = new BussinessParams();
        newData.setBussinessParams(newBussinessParams);
        // A null input, missing business params, or zero or one row is returned unchanged, and
        // newData is discarded.
        if (null == inputData || null == inputData.getBussinessParams()) {
            return inputData;
        } else {
            List<RowParams> rowparamsList = inputData.getBussinessParams().getRowParamList();
            int paramSize = rowparamsList.size();
            if (0 == paramSize || 1 == paramSize) {
                return inputData;
            }
            RowParams unitedRowParams = unitedAllParmToOneRow(rowparamsList);
            newBussinessParams.addRowParams(unitedRowParams);
        }

        return newData;
    }

    /**
     * 不同行参数统一为一个RowParams
     *
     * @param rowparamsList 行参数列表
     * @return unitedRowParams 一个统一的RowParams
     */
    private RowParams unitedAllParmToOneRow(List<RowParams> rowparamsList) {
        RowParams unitedRowParams = new RowParams();
        for (int i = 0; i < rowparamsList.size(); i++) {
            RowParams oneRows = rowparamsList.get(i);
            for (int j = 0; j < oneRows.getParamCount(); j++) {
                Param oneParam = oneRows.getParam(j);
                // The first occurrence of a name wins. If row 0 and row 3 both carry Area, only
                // row 0's value is kept, and it is added as a clone.
                if (unitedRowParams.getParam(oneParam.getName()) == null) {
                    unitedRowParams.addParam(oneParam.clone());
                }
            }
        }
        return unitedRowParams;
    }

    /**
     * 对于补录网元的情况，要把开启OSPF命令拿到最前面
     *
     * @param operationList 补录命令
     */
    private void reFactor(ArrayList<Operation> operationList) {
        if (defaultFlg != null) {
            // 补录的时候，先下开启实例指令
            int len = operationList.size();
            // Removing an element and reinserting it at index 0 keeps the size unchanged and
            // leaves index i+1 as the next unvisited element, so the fixed len stays valid. For
            // example, [A, B, S, C] becomes [S, A, B, C] and C is visited next. When several
            // commands match, the last one ends up first.
            for (int i = 0; i < len; i++) {
                Operation oper = operationList.get(i);
                if ("NSCMD_RT_OSPF_SET_OSPF".equals(oper.getName())) {
                    Operation tmp = oper;
                    operationList.remove(oper);
                    operationList.add(0, tmp);
                }
            }
        }
    }

    /**
     * 封装接口操作
     *
     * @param operationList 命令列表
     * @param row 输入参数
     */
    public void setInterfaceOperation(ArrayList<Operation> operationList, RowParams row) {
        // Both values are needed, and each is copied unchanged into parts 0 and 1.
        if (isNullValue(row, "interfaceType")) {
            return;
        }
        if (isNullValue(row, "isEnable")) {
            return;
        }
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_IPRT_SET_OSPF_INTERFACE");
        // A null operation from the factory adds no command.
        if (null != oper) {
            oper.getInput().getPart(0).setValue(row.getParam("interfaceType").getValue());
            oper.getInput().getPart(1).setValue(row.getParam("isEnable").getValue());
            operationList.add(oper);
        }
    }

    /**
     * 封装域内部路由操作
     *
     * @param operationList 命令列表
     * @param row 输入参数
     */
    public void setRouteOperation(ArrayList<Operation> operationList, RowParams row) {
        setRouteOperationCommon(operationList, row, "NSCMD_CM_SET_OSPF_IMPORT");
    }

    /**
     * 专门用于更改ASBR域间路由表操作参数配置
     *
     * @param operationList 命令列表
     * @param row 输入参数
     */
    public void setRouteOperationforAI(ArrayList<Operation> operationList, RowParams row) {
        setRouteOperationCommon(operationList, row, "NSCMD_CM_SET_OSPF_IMPORT_DOMAIN");
    }

    /**
     * 封装路由操作的通用方法
     *
     * @param operationList 命令列表
     * @param row 输入参数
     * @param cmdCode 命令码
     */
    public void setRouteOperationCommon(ArrayList<Operation> operationList, RowParams row, String cmdCode) {
        if (isNullValue(row, "routetype")) {
            return;
        }
        if (isNullValue(row, "routestatus")) {
            return;
        }
        // The two values are parallel lists separated by '-'. "1-2" with "0-1" gives two commands,
        // (1,0) and (2,1). routestatus needs at least as many items as routetype, or the indexing
        // throws into the caller's catch; extra statuses are ignored.
        String[] routeTypes = row.getParam("routetype").getValue().split("-");
        String[] routeStatuses = row.getParam("routestatus").getValue().split("-");
        int m = routeTypes.length;
        for (int k = 0; k < m; k++) {
            Operation oper = TECreateObjectFactory.getOperation(neid, cmdCode);
            if (null != oper) {
                // 如果有域编号（domain），一并设置
                Input input = oper.getInput();
                input.setPartValue("routetype", routeTypes[k]);
                input.setPartValue("routestatus", routeStatuses[k]);
                // The optional domain is applied to every command. Parts are set by name here,
                // while the other helpers set them by index.
                if (!isNullValue(row, "domain")) {
                    String domain = row.getParam("domain").getValue();
                    input.setPartValue("domain", domain);
                }
                operationList.add(oper);
            }
        }
    }

    /**
     * 封装ospf使能命令
     *
     * @param operationList 命令列表
     * @param row 输入参数
     */
    public void setOSPFEnableOperation(ArrayList<Operation> operationList, RowParams row) {
        if (isNullValue(row, "ospfstate")) {
            return;
        }
        // ospfstate is copied unchanged into part 0; this is the command name that reFactor moves
        // to the front.
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_RT_OSPF_SET_OSPF");
        if (null != oper) {
            oper.getInput().getPart(0).setValue(row.getParam("ospfstate").getValue());
            operationList.add(oper);
        }
    }

    /**
     * 封装STUB使能命令
     *
     * @param operationList 命令列表
     * @param row 输入参数
     * @param area areaId
     */
    public void setSTUBEnableOperation(ArrayList<Operation> operationList, RowParams row, String area) {
        if (isNullValue(row, "stubstate")) {
            return;
        }
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_RT_OSPF_SET_STUB");
        if (null != oper) {
            // area is the decimal string computed by the caller, which is "0" when row 3 has no
            // Area.
            oper.getInput().getPart(0).setValue(area);
            oper.getInput().getPart(1).setValue(row.getParam("stubstate").getValue());
            operationList.add(oper);
        }
    }

    /**
     * 封装nssa使能命令
     *
     * @param operationList 命令列表
     * @param row 输入参数
     * @param area areaId
     */
    public void setNSSAEnableOperation(ArrayList<Operation> operationList, RowParams row, String area) {
        if (isNullValue(row, "nssastate")) {
            return;
        }
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_RT_OSPF_SET_NSSA");
        if (null != oper) {
            oper.getInput().getPart(0).setValue(area);
            oper.getInput().getPart(1).setValue(row.getParam("nssastate").getValue());
            operationList.add(oper);
        }
    }

    /**
     * 封装OPQ使能命令
     *
     * @param operationList 命令列表
     * @param row 输入参数
     */
    public void setOPQEnableOperation(ArrayList<Operation> operationList, RowParams row) {
        if (isNullValue(row, "opqstate")) {
            return;
        }
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CM_SET_OSPF_EHTOPQSTATE");
        if (null != oper) {
            oper.getInput().getPart(0).setValue(row.getParam("opqstate").getValue());
            operationList.add(oper);
        }
    }

    /**
     * 封装路由ID设置操作
     *
     * @param operationList 命令列表
     * @param row 输入参数
     */
    public void setAuthRouteOperation(ArrayList<Operation> operationList, RowParams row) {
        if (isNullValue(row, "routerid")) {
            return;
        }
        // routerid is passed through as is, unlike the hex-converted area and position values.
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_IPRT_SET_ROUTERID");
        if (null != oper) {
            oper.getInput().getPart(0).setValue(row.getParam("routerid").getValue());
            operationList.add(oper);
        }
    }

    /**
     * 增加设置LAN认证模式命令
     *
     * @param operationList 命令列表
     * @param row 输入参数
     */
    public void setLanAuthTypeOperation(ArrayList<Operation> operationList, RowParams row) {

        if (isNullValue(row, "lanauthtype")) {
            return;
        }
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_RT_OSPF_SET_LANAUTHTYPE");
        if (null != oper) {
            oper.getInput().getPart(0).setValue(row.getParam("lanauthtype").getValue());
            operationList.add(oper);
        }

    }

    /**
     * 判断是否为空，或空字符串
     *
     * @param row 动态参数表
     * @param name 指定参数域name
     * @return 是否为空(空字符串、null都为true)
     */
    private boolean isNullValue(RowParams row, String name) {
        boolean isNull = true;
        // Returns true for a null row, a missing param, a null value or ""; a value holding only
        // spaces counts as present.
        if (null != row && null != row.getParam(name) && null != row.getParam(name).getValue()
            && !"".equals(row.getParam(name).getValue())) {
            isNull = false;
        }
        return isNull;
    }

    /**
     * 写网元操作为日志
     *
     * @return 是否需要写操作记录日志
     */
    @Override
    public boolean isNeedOperationlog() {
        // Always true, so logging depends only on isLogFlag and on outputData having business
        // params.
        return true;
    }

    /**
     * 对返回OSPF未启动错误的命令重新下发
     *
     * @param opers 下发的命令列表
     */
    private void resendMessage(List<Operation> opers) {

        ArrayList<Operation> tmp = new ArrayList<>();
        int len = opers.size();
        for (int i = 0; i < len; i++) {
            Operation oper = opers.get(i);
            // Each command is checked only by the first fault of its first output.
            if (OSPF_HASNOT_STARTED.equals(oper.getOutput(0).getFault(0).getCode())) {
                tmp.add(oper);
            }
        }

        if (!tmp.isEmpty()) {
            // Matching commands are resent once as a single batch; the result is ignored and there
            // is no further retry.
            TENECommMgr.getInstance().sendCommand(neid, tmp, TIME_OUT);
        }
    }

    /**
     * Returns a new list on each call. The six codes below are added only when the latest request
     * carried a default param, and 39126 is always added.
     */
    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        ArrayList<Integer> codes = new ArrayList<>();
        if (defaultFlg != null) {
            codes.add(39141); // 该域未启动
            codes.add(39164); // 该域存在，但值类型不同
            codes.add(39148); // 逻辑接口未配置
            codes.add(39151); // 单域存在于外部自治系统，不支持虚链路
            codes.add(39149); // LAN接口已配置
            codes.add(37898); // 该对端已经存在
        }
        // 39126简单认证
        codes.add(39126);
        return codes;
    }
}
