/*
 * Gives the log-writing bean the same VB hooks by delegating business processing, message handling
 * and the before-handle hook to a new TEVBMgrSuperBean on every call. Its own sends go through the
 * log bean's parent and then run the after-send hook chosen by TEVBMgrSuperBean.getNEOperWrapper.
 * Because each delegate is fresh, state such as the delegate's trigger flag or its output does not
 * carry over between calls. This bean's own isTriggerByE2E value is not passed to the delegate.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

public class TEVBMgrWriteLogSuperBean extends TECommonWriteLogBean implements TEVBTriggerIF
{

    /**
     * 是否由E2E触发
     */
    private boolean isTriggerByE2E = false;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        // The delegate's result is returned directly; this bean's inherited outputData is not set
        // here.
        return new TEVBMgrSuperBean().performBussinessProcess(neid, subFunc, inputData, memeryData,
                user, ipAddress);
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList)
    {
        // Copies the delegate's output into this bean's outputData, so callers reading the field
        // see the handling result.
        outputData = new TEVBMgrSuperBean().handleMessageForVBMgr(neid, operationList, subfunc,
                filterErrorCodeList);
    }

    /**
     * 是否由E2E触发
     * 
     * @return boolean
     */
    @Override
    public boolean isTriggerByE2E()
    {
        return this.isTriggerByE2E;
    }

    @Override
    public void setTriggerByE2E(boolean isTriggerByE2E)
    {
        this.isTriggerByE2E = isTriggerByE2E;
    }

    /**
     * 发送消息，成功后调用对应VB版本执行对象的doAfterSendMessage
     * 
     * @param neid
     * @param subFunc
     * @return int
     */
    @Override
    public int sendMessage(int neid, SubFunc subFunc)
    {
        // 获取消息的发送码
        int retCode = super.sendMessage(neid, subFunc);
        // Only a return code of 0 triggers the hook, which receives the inherited operationList
        // field.
        if (0 == retCode)
        {
            TEVBNEOperWrapperIF observer = TEVBMgrSuperBean.getNEOperWrapper(neid, subFunc);
            if (null != observer)
            {
                observer.doAfterSendMessage(neid, subFunc.getCode(), operationList);
            }
        }
        return retCode;
    }

    /**
     * 发送消息，成功后调用对应VB版本执行对象的doAfterSendMessage
     * 
     * @param neid
     * @param operationList
     * @return int
     */
    @Override
    public int sendMessage(int neid, ArrayList operationList)
    {
        // 获取消息的发送码
        int retCode = super.sendMessage(neid, operationList);
        if (0 == retCode)
        {
            // Uses the inherited subfunc field to choose the wrapper, as this overload has no
            // SubFunc argument.
            TEVBNEOperWrapperIF observer = TEVBMgrSuperBean.getNEOperWrapper(neid, subfunc);

            if (null != observer)
            {
                observer.doAfterSendMessage(neid, subfunc.getCode(), operationList);
            }
        }
        return retCode;

    }

    /**
     * 消息处理前调用对应VB版本的执行对象
     * 
     * @param neID
     * @param operationList
     * @param subFunc
     * @param filterErrorCodeList
     */
    public void doBeforeHandleMessage(int neID, List<Operation> operationList,
            SubFunc subFunc, List<Integer> filterErrorCodeList)
    {
        // A throwaway delegate is enough here because the hook lookup in TEVBMgrSuperBean reads no
        // instance state.
        new TEVBMgrSuperBean().doBeforeHandleMessage(neID, operationList, subFunc, filterErrorCodeList);

    }

}
