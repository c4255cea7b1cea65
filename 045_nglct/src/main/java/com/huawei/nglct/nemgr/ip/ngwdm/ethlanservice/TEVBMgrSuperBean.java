/*
 * Wraps the explorer bean's business processing, message handling and message sending with hooks
 * from a version-specific TEVBNEOperWrapperIF. For each call, getNEOperWrapper picks the wrapper
 * from the VB code version that TEE2EVBUtil reports for the NE and function code, and builds a new
 * instance each time. Hooks run before and after the inherited business processing and before the
 * inherited message handling. After a send, a hook runs only when the send returns 0. Results
 * travel through the inherited outputData field, which handleMessageForVBMgr reads back after
 * handling.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

public class TEVBMgrSuperBean extends TENEExplorerBean implements TEVBTriggerIF
{

    /**
     * 是否由E2E触发
     */
    private boolean isTriggerByE2E = false;

    /**
     * 在业务处理前后调用对应VB版本的执行对象
     * 
     * @param neid int
     * @param subFunc SubFunc
     * @param inputData Datainterface
     * @param memeryData Datainterface
     * @param user String
     * @param ipAddress String
     * @return Datainterface
    */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        // The wrapper is null only when subFunc is null; in that case an empty Datainterface is
        // returned and the inherited processing is skipped entirely.
        TEVBNEOperWrapperIF observer = getNEOperWrapper(neid, subFunc);
        if (null == observer)
        {
            outputData = new Datainterface();
            return outputData;
        }
        observer.doBeforePerfomBussinessProcess(neid, subFunc, inputData, inputData);
        // The before hook runs first, so a change it makes to inputData is seen by the inherited
        // processing; the after hook runs once outputData has been set.
        outputData = super.performBussinessProcess(neid, subFunc, inputData,
                memeryData, user, ipAddress);
        //业务处理后面的执行单元
        observer.doAfterPerfomBussinessProcess(neid, subFunc, inputData, inputData);
        return outputData;

    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList)
    {
        TEVBNEOperWrapperIF observer = getNEOperWrapper(neid, subfunc);

        // Without a wrapper the parent still handles the message; only the hook is skipped.
        if (null != observer)
        {
            observer.doBeforeHandleMessage(neid, operationList, subfunc, filterErrorCodeList);
        }
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
    }

    /**
     * 提供给VB框架使用的消息处理方法
     * 
     * @param neid int
     * @param operationList ArrayList
     * @param subfunc SubFunc
     * @param filterErrorCodeList ArrayList
     * @return 处理后的结果对象
     */
    public Datainterface handleMessageForVBMgr(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // The result is whatever handleMessage left in the inherited outputData field, returned as
        // is.
        handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        return outputData;
    }

    /**
     * 是否由E2E触发
     * 
     * @return boolean
     */
    @Override
    public boolean isTriggerByE2E()
    {
        // The flag is only stored and returned; nothing in this class changes its behaviour based
        // on it.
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
        // Any nonzero return code skips the hook and is passed back unchanged; the hook receives
        // the inherited operationList field rather than a parameter.
        if (0 == retCode)
        {
            TEVBNEOperWrapperIF observer = getNEOperWrapper(neid, subFunc);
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
            // The wrapper is chosen from the inherited subfunc field, because this overload takes
            // no SubFunc; if that field is null, no hook runs.
            TEVBNEOperWrapperIF observer = getNEOperWrapper(neid, subfunc);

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
        // Only forwards to the chosen wrapper's hook and does not handle the message itself.
        TEVBNEOperWrapperIF observer = getNEOperWrapper(neID, subFunc);
        if (null != observer)
        {
            observer.doBeforeHandleMessage(neID, operationList, subFunc, filterErrorCodeList);
        }
    }

    /**
     * 根据VB代码版本获取该功能命令对应的执行对象
     * 
     * @param neid
     * @param subFunc
     * @return 执行对象，subFunc为null时返回null
     */
    public static TEVBNEOperWrapperIF getNEOperWrapper(int neid, SubFunc subFunc)
    {
        TEVBNEOperWrapperIF wrapper = null;
        if (null == subFunc)
        {
            return null;
        }
        int vbCodeVersion = TEE2EVBUtil.getVBCodeVersion(neid, subFunc.getCode());
        // Versions 1, 2 and 3 select the wrappers from the three versioned packages; any other
        // value falls back to this package's TEVBNEOperWrapper.
        if (1 == vbCodeVersion)
        {
            wrapper = new com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01.TEVBNEOperWrapper();
        }
        else if (2 == vbCodeVersion)
        {
            wrapper = new com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c02.TEVBNEOperWrapper();
        }
        else if (3 == vbCodeVersion)
        {
            wrapper = new com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r8c01.TEVBNEOperWrapper();
        }
        else
        {
            wrapper = new TEVBNEOperWrapper();
        }
        return wrapper;

    }

}
