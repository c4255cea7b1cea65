/*
 * Supplies the two NE message-sending methods of TENECommonFunctionIF for subclasses. The
 * synchronous one goes through TENECommMgrFacade with a timeout read from TESysManagerBean when
 * the adapter is created. The asynchronous one goes straight to TENECommMgr with the caller's
 * callback and timeout.
 */
package com.huawei.nglct.nemgr.neadapter.functionadapter;

import com.huawei.nglct.nelist.TENECommMgrFacade;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.uflight.qxprotocol.MsgHandler;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

public abstract class TEQXFunctionAapter implements TENECommonFunctionIF {

    /** 超时时间 */
    protected int TIME_OUT = TESysManagerBean.getInstance().getExplorerBeanTimeout();

    /**
     * <pre>
     * 发送操作
     *
     * @param sinkNeID 网元Id
     * @param operList 操作列表对象
     * @return 返回错误码
     * </pre>
     */
    @Override
    public int sendMessage(int sinkNeID, List<Operation> operList) {
        // Stays 0 when sendCommand returns null.
        int retCode = 0;
        // A null list or an ArrayList is passed on as it is. Any other List, such as a LinkedList
        // of three operations, is copied into a new ArrayList holding the same three in order.
        ArrayList<Operation> operArrayList = (operList == null || operList instanceof ArrayList)
            ? (ArrayList<Operation>)operList : new ArrayList<Operation>(operList);
        OperationResult result = TENECommMgrFacade.getInstance().sendCommand(sinkNeID, operArrayList, TIME_OUT);
        if(null != result){
            retCode = result.retCode;
        }
        return retCode;
    }

    /**
     * <pre>
     * 异步发送操作
     *
     * @param neID 网元ID
     * @param operationList 操作对象列表
     * @param aCB 消息回调 bean
     * @param aTimeOut 回调消息发送超时时间
     * @return 返回错误码
     * </pre>
     */
    @Override
    public int sendAsyncMessage(int neID, List<Operation> operationList, MsgHandler aCB, int aTimeOut) {
        return TENECommMgr.getInstance().sendMessage(neID, operationList, aCB, aTimeOut);
    }
}
