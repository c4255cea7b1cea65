/*
 * Queries the clock synchronization precision mode of each board on one network element that
 * supports the feature. performBussinessProcess stores the element id, sub-function and input in
 * inherited fields, then asks getOperation for one query per qualifying slot. It sends the whole
 * batch with a timeout and, on success, passes the responses to the base handler; the
 * handleMessage override turns them into output rows and adds an "nename" value built from the
 * element and subrack names. An empty query list returns an error without contacting the element
 * and without logging, while the other paths write an operation log before returning.
 */
package com.huawei.nglct.nemgr.ngwdm.precisionmode;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

/**
 * Class:TEQueryClockPrecisionModeBean 
 * 查询时钟同步精度等级
 *
 */
public class TEQueryClockPrecisionModeBean extends TENEExplorerBean
{
    /**
     * 查询时钟同步精度等级
     * 
     * @param neid
     *            网元id
     * @param subFunc
     *            子功能
     * @param inputData
     *            界面传递给Bean的数据
     * @param memeryData
     *            内存数据
     * @param user
     *            用户名
     * @param ipAddress
     *            ip地址
     * @return Datainterface * 传输给界面的数据
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        
        // The neid field must be set before getOperation runs, because getOperation reads
        // this.neid, not a parameter, to find the element.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        // 获得 Operation
        Operation operation = TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_GET_PTPPRECISIONMODE");
        
        // 获取Operation集合
        this.operationList = getOperation(operation);
        // The list is null when the element has no boards and empty when no board supports the
        // feature; both cases report the message for code 0 and return before sending or logging.
        if (null == operationList || (operationList.size() == 0))
        {
            this.outputData.setErrorMessage(
                    TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        // 与NE通信
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                operationList, TIME_OUT);
        // Any nonzero return code becomes the output error message; the log below is written in
        // both outcomes.
        if (result.retCode == 0)
        {
            super.handleMessage(neid, operationList, subFunc);
        }
        else
        {
            this.outputData.setErrorMessage(
                    TEErrorResourceUtil.getErrorMessage(result.retCode));
        }
        
        // 写日志
        super.writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        
        return this.outputData;
    }
    
    /**
     * 构造operation list
     * 
     * @param operation
     *            原型 operation
     * @return operation list
     */
    private ArrayList getOperation(Operation operation)
    {
        ArrayList currOperationList = new ArrayList();
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // 获取所有单板
        Vector<TEBoard> boardList = neObj.getBoardList();
        if (boardList == null || boardList.size() == 0)
        {
            return null;
        }
        // Sorts the returned vector in place by TEBoard's natural ordering, so the queries are
        // built in that board order.
        Collections.sort(boardList);
        TEBoard board = null;
        int len = boardList.size();
        for (int i = 0; i < len; i++)
        {
            board = boardList.get(i);
            // 判断单板是否支持该特性
            if (TESpecialAttrMgr.getInstance().isCPSupportByType(
                    board.getBoardType(), "TE_FUNC_CFG_WDM_UNIT",
                    "ATTR_SUPPORT_PTPPRECISIONMODE"))
            {
                // One prototype operation is reused: its slot id is overwritten, then cloned, so
                // each list entry keeps its own slot; the clone must come after setValue.
                operation.getInput().getPart("slotid")
                        .setValue(String.valueOf(board.getSlotID()));
                currOperationList.add(operation.clone());
            }
        }
        return currOperationList;
    }
    
    /**
     * 处理网元返回的数据
     * 
     * @param neid
     *            网元id
     * @param operationList
     *            operate 队列
     * @param subfunc
     *            子功能
     * @param filterErrorCodeList
     *            ignore error code list
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList,
            SubFunc subfunc, ArrayList<Integer> filterErrorCodeList)
    {
        // 转换网元响应为Datainterface
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList, filterErrorCodeList);
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        RowParams rowparams = null;
        Param param = null;
        
        // Only rows with no errors get the extra value; rows with errors keep just what the
        // converter produced.
        int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            // 添加nename
            if (rowparams.getRowErrorsCount() <= 0)
            {
                String subrackname = "";
                // The slot id text must parse as an int, or parseInt throws here.
                subrackname = TEBoardUtil.getSubrackNameFromSlot(neid,
                        Integer.parseInt(
                                rowparams.getParam("slotid").getValue()));
                // For example, an element named NE1 whose slot lies in a subrack named SR2 gets
                // the nename NE1-SR2.
                String nename = neObj.getNEName() + "-" + subrackname;
                param = new Param("nename", nename);
                rowparams.addParam(param);
            }
        }
    }
}
