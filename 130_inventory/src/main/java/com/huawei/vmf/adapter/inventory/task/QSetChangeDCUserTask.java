/*
 * Sets one user name and password on a list of devices. decode builds a DCUserInfo for each
 * requested device ID carrying the shared credentials. It then looks up which devices already have
 * a stored row and records a modify for those, or a create for the rest, writing an operation log
 * for each device. service merges all recorded DCUserInfo changes through the default DAO and
 * always ends the transaction. encode reports the transaction's overall result and repeats it in
 * one entry per requested device. newMos is filled by decode and read by encode, so decode must
 * run first on the same instance.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnChangeDCUserReq;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnChangeDCUserRet;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnChangeDCUserRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.DCUserInfo;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.inventory.Activator;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QSetChangeDCUserTask extends AbstractConfigQTask<QAsnChangeDCUserReq, QAsnChangeDCUserRsp>
{
    
    private static final Logger LOGGER = LoggerFactory.getLogger(QSetChangeDCUserTask.class);
    
    /**
     * Null until decode runs; encode iterates it to build one result entry per requested device.
     */
    private List<DCUserInfo> newMos = null;

    /**
     * 构造函数。
     */
    public QSetChangeDCUserTask()
    {
        // MODIFY is passed to the base task as the operation type.
        super(EOperationType.MODIFY);// 任务类型选择
    }

    /**
     * 解析ASN.1消息，并通过Context进行分发
     * 
     * @param req
     *            <CODE>QAsnChangeDCUserReq</CODE> ASN.1的解析后的请求消息
     * @param task
     *            <CODE>Task</CODE> XTM的任务
     * @param asnContext
     *            <CODE>IAsnTranslationContext</CODE> ASN.1的翻译Context
     * @throws VMFException
     */
    @Override
    protected void decode(QAsnChangeDCUserReq req, Task task, IAsnTranslationContext asnContext)
            throws VMFException
    {
        /**
         * 1. add dbChangeRecord<br>
         * 2. get all DCUserInfo(devID)<br>
         */
        IMOChangeRecord<DCUserInfo> recorder = asnContext.getTransactionContext().addDBChangeRecord(
                DCUserInfo.class);
        // Sized to the request's device count; every entry gets the same user name and password,
        // decoded from the request bytes as UTF-8.
        newMos = new ArrayList<DCUserInfo>(req.neIdList.size());
        for (Object devID : req.neIdList)
        {
            DCUserInfo dcUserInfoIndex = new DCUserInfo();
            // Each neIdList element must be an Integer, or this cast throws ClassCastException.
            dcUserInfoIndex.setDevID((Integer) devID);
            dcUserInfoIndex.setUserName(new String(req.neUser, StandardCharsets.UTF_8));
            dcUserInfoIndex.setPsd(new String(req.pwd, StandardCharsets.UTF_8));
            newMos.add(dcUserInfoIndex);
        }
        // An empty request returns an empty collection without touching the DAO, so every loop
        // below is skipped.
        Collection<DCUserInfo> dbMos = queryMoInfos(newMos);

        /**
         * 如果当前的devID在数据库中存在，则添加修改记录;否则添加创建记录
         */
        for (DCUserInfo newInfo : newMos)
        {
            boolean isDbIn = false;
            for (DCUserInfo dbInfo : dbMos)
            {
                // Existence is decided by DCUserInfo.equals; the loop stops at the first stored
                // row that matches.
                if (newInfo.equals(dbInfo))
                {
                    // Both modify records carry the new value with a null old value, so the
                    // previous credentials are never read into the change record.
                    recorder.addModify(newInfo, new PropertyChangeItem("userName", newInfo.getUserName(), null));//NOSONAR
                    recorder.addModify(newInfo, new PropertyChangeItem("psd", newInfo.getPsd(), null));
                    isDbIn = true;
                    break;
                }
            }
            if (!isDbIn)
            {
                // A device with no stored row gets a create record carrying the full new
                // DCUserInfo.
                recorder.addCreate(newInfo);
            }
            //新增日志
            makeAddDeviceLog(task,newInfo.getDevID(),WriteLog.getUserIDFromTask(task));
        }

    }

    /**
     * Merges every recorded DCUserInfo change in one DAO call; any exception is logged and not
     * rethrown, and the finally ends the transaction on both success and failure.
     */
    @Override
    protected void service(IAsnTranslationContext asnTranslatorContext)
    {
        /**
         * 将解析的结构进行原子操作，包括更新，创建等
         */
        Context context = asnTranslatorContext.getTransactionContext();
        try
        {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
            dao.merge(DCUserInfo.class, false);
        }
        catch (Exception e)
        {
            LOGGER.error("DCUserInfo merge failed.", e);
        }
        finally
        {
            // Runs even when the merge throws, so the transaction is always closed before encode.
            context.endTransaction();
        }

    }

    /**
     * 封装回复消息
     * 
     * @param rsp
     *            <CODE>QAsnChangeDCUserRsp</CODE> ASN.1的回复消息
     * @param context
     *            <CODE>IAsnTranslationContext</CODE> ASN.1的翻译Context
     * @throws VMFException
     */
    @Override
    protected void encode(QAsnChangeDCUserRsp rsp, IAsnTranslationContext context)
            throws VMFException
    {
        // The overall result follows the transaction context, and the per-device entries below
        // report that same result.
        if (!context.getTransactionContext().getOperResult().hasFailed())
        {
            rsp.result.isSuccess = true;
            rsp.result.reason = "".getBytes(StandardCharsets.UTF_8);
            rsp.result.retCode = 0;
        }
        else
        {
            rsp.result.isSuccess = false;
            rsp.result.reason = "".getBytes(StandardCharsets.UTF_8);
            // Failure uses the same fixed return code that the other tasks in this package use.
            rsp.result.retCode = 1107499878;
        }
        // One entry per requested device, in request order, carrying the overall result.
        for (DCUserInfo mo : newMos)
        {
            QAsnChangeDCUserRet changeDCUser = new QAsnChangeDCUserRet();
            changeDCUser.neID = mo.getDevID();
            changeDCUser.result.isSuccess = rsp.result.isSuccess;
            changeDCUser.result.reason = "".getBytes(StandardCharsets.UTF_8);
            changeDCUser.result.retCode = rsp.result.retCode;

            rsp.resultList.add(changeDCUser);
        }
    }

    @Override
    protected Integer getAsnBestEffort(QAsnChangeDCUserReq req)
    {
        // No best-effort value is supplied for this request.
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnChangeDCUserReq req)
    {
        // An empty task flag is returned for this request.
        return new byte[0];
    }
    
    /**
     * 根据设备ID查询DCUserInfo集合
     * 
     * @param moIndexes
     *            <CODE>List&lt;DCUserInfo&gt;</CODE>
     * @return Collection<DCUserInfo>
     * @throws VMFException
     */
    private Collection<DCUserInfo> queryMoInfos(List<DCUserInfo> moIndexes)
            throws VMFException
    {
        // A null or empty list returns an immutable empty list without a query.
        if (CollectionUtils.isEmpty(moIndexes))
        {
            return Collections.emptyList();
        }
        else
        {
            // A null context is passed here, so the lookup is not tied to the task's transaction.
            return DaoFactory.getInstance().getDefaultVmfDao(null)
                    .queryByKeyNoCheck(DCUserInfo.class, moIndexes, false);
        }
    }

    /**
     * 记录日志
     * @param task
     * @param devID 设备ID
     */
    private void makeAddDeviceLog(Task task, Integer devID, int userID) 
    {
        // The same 0 is passed as both result arguments of writeLog.
        int result = 0;
        String devName = "";
        String devIP = "";
        // If the device lookup throws, name and IP stay empty strings and the log entry is still
        // written.
        try {
            devName = Activator.getDeviceService().getDevSysInfo(devID).getDevName();
            devIP = Activator.getDeviceService().getDevSysInfo(devID).getDevIP();
        } catch (VMFException e) {
            LOGGER.error("getDevSysInfo fail. ",e);
        }
        int cmdID = task.getMsg().getCmdCode();
        int otid = 4;
        int ostid = 1;
        String operateObject = WriteLog.getString("generalmodule");
        // Builds the description from localized labels followed by the device name, a comma, the
        // IP label and the device IP.
        String operateDesc = WriteLog.getString("devname")+devName+","+WriteLog.getString("devip")+devIP;
        WriteLog.writeLog(userID, cmdID, result, result, task, otid, ostid,
                operateObject, operateDesc);
   }

}
