/*
 * Deletes Global VE groups named by unique resource IDs, then removes the Interface records tied
 * to them from the database. Decode resolves each ID to a stored group instance and queues it as a
 * delete in the transaction context. Encode reads those deletes back; only if the combined result
 * is 0 does it list their IDs in the response and call processInterfaceDB. That method finds
 * interfaces by device, VR and group ID, deletes them in a separate context and publishes the
 * change.
 */
package com.huawei.vmf.adapter.ifm.business.task.sptn;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_nemgr_sptn_op.QAsnDeleteGveGroupReq;
import com.huawei.network.qasn.m_q_ip_nemgr_sptn_op.QAsnDeleteGveGroupRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.GveGroupFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.GveGroupInstance;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * 删除Global VE组任务
 */
public class QAsnDeleteVeGroupTask extends
        AbstractConfigQTask<QAsnDeleteGveGroupReq, QAsnDeleteGveGroupRsp>
{

    /**
     * FdnParser用于解析GveGroupInstance MO
     */
    private final GveGroupFdnParser fdnparse = new GveGroupFdnParser();
    
    /**
     * 构造函数
     */
    public QAsnDeleteVeGroupTask()
    {
        // GveGroupInstance is the only type queued in this task's transaction. Interface deletes
        // go through their own context in processInterfaceDB.
        super(EOperationType.DELETE);
        // 增加MO处理服务实例
        addMoCompositeService(GveGroupInstance.class,
                new DefaultCompositeService(GveGroupInstance.class));
    }

    /**
     * Q-ASN请求转换为MO
     * 
     * @param req Q-ASN请求参数
     * @param task 所属QTask
     * @param asnTranslatorContext 转换上下文
     */
    @Override
    protected void decode(QAsnDeleteGveGroupReq req, Task task,
            IAsnTranslationContext asnTranslatorContext)
    {
        IMOChangeRecord<GveGroupInstance> moChangeRecord =
                asnTranslatorContext.getTransactionContext().addChangeRecord(
                        GveGroupInstance.class);

        for (Object object : req.lstGveGroupInfo)
        {
            QAsnUniResID uniResID = (QAsnUniResID)object;
            // An ID that resolves to no group is skipped without an error entry, so neither the
            // result nor the response list mentions it.
            GveGroupInstance gveInfo = (GveGroupInstance)fdnparse.getIndexMo(uniResID);
            if(null != gveInfo)
            {
                moChangeRecord.addDelete(gveInfo);
            }
        }

    }

    /**
     * 将MO转换成Q-ASN回应
     * 
     * @param rsp Q-ASN回应参数
     * @param asnTranslatorContext 转换上下文
     */
    @Override
    protected void encode(QAsnDeleteGveGroupRsp rsp,
            IAsnTranslationContext asnTranslatorContext)
    {
        Set<GveGroupInstance> interfaces =
            asnTranslatorContext.getTransactionContext()
                .getChangeRecord(GveGroupInstance.class).getAllChanges();

        // The combined result covers only the deletes that decode queued.
        QAsnErrInfoReturn oResult =
            AsnTranslatorUtil.getMosQAsnErrInfoReturn(interfaces,
                asnTranslatorContext.getTransactionContext().getOperResult());

        rsp.result = oResult;
        // On any failure the response carries the error return with an empty group list, and the
        // interface records stay in place.
        if (0 ==oResult.result){
            
            for (GveGroupInstance inf : interfaces)
            {
                // Returned IDs are rebuilt from each deleted instance through the parser, not
                // copied from the request.
                QAsnUniResID uniResID=fdnparse.getUniResID(inf);
                rsp.lstGveGroupInfo.add(uniResID);
            }
            
            processInterfaceDB(interfaces);
        }

    }

    @Override
    protected Integer getAsnBestEffort(QAsnDeleteGveGroupReq req)
    {
        return 1;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnDeleteGveGroupReq req)
    {
        return new byte[0];
    }

    /**
     * 删除VE组关联的Interface记录
     * 
     * @param deletes 删除的VE组列表
     */
    private void processInterfaceDB(Set<GveGroupInstance> deletes)
    {
        // Returns at once when nothing was deleted, so no query, merge or notification happens.
        if (CollectionUtils.isEmpty(deletes))
        {
            return;
        }

        int devID = -1;
        // 按devID+vrID+veGroupId查询关联的Interface
        Collection<Interface> indexs = new ArrayList<Interface>(deletes.size());

        for (GveGroupInstance gve : deletes)
        {
            devID = gve.getDevID();
            // Each probe Interface carries just the three values used as the query filter.
            Interface ifm = new Interface();
            ifm.setDevID(devID);
            ifm.setVrID(gve.getVrID());
            ifm.setVeGroupId(gve.getVeGroupId());
            indexs.add(ifm);
        }

        if (CollectionUtils.isEmpty(indexs))
        {
            return;
        }

        // These names choose which probe values the DAO matches on. For example, a probe with
        // device 10, VR 0 and group 5 selects the interfaces of group 5 on VR 0 of device 10.
        String[] fieldNames = new String[] { "devID", "vrID", "veGroupId" };

        Collection<Interface> rs = null;
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);

        try
        {

            // If the query throws, rs stays null and the empty check below ends the method.
            rs = dao.queryByFields(Interface.class, fieldNames, indexs, false);
        }
        catch (VMFException e)
        {
            getLogger()
                    .error(
                            "[processInterfaceDB]query Interface DB failed! processInterfaceDB deletes={}, errorCode={}",
                            deletes, e.getErrorCode());
        }

        if (CollectionUtils.isEmpty(rs))
        {
            return;
        }
        
        // All matched interfaces are queued as deletes in this local Context, apart from the
        // task's transaction.
        ctx.addChangeRecord(Interface.class).addDelete(rs);

        try
        {
            // The notification is published only if the merge returns normally; a failed merge is
            // logged and nothing is published.
            dao.merge(true, Interface.class);
            MOChangePublisher.getInstance().notifyChanges(ctx);
        }
        catch (VMFException e)
        {
            getLogger().error("[processInterfaceDB]delete Ifm By Gve failed!",
                    e);
        }
    }    

}
