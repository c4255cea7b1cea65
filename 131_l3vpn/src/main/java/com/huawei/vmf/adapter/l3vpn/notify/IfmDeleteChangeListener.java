/*
 * Reacts to Interface deletions in a Context by asking the VRF SAP extension point to remove VRF
 * data tied to those interfaces. getTrackMoType registers interest in Interface only, and
 * handleChanges wraps handleDelete with start and end logs. handleDelete fetches the
 * IVrfSapService and takes the deleted interfaces from the Context. It keeps those the database no
 * longer holds and passes them, with a new Context, to deleteVrfDatasByIfm.
 */
package com.huawei.vmf.adapter.l3vpn.notify;

import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.l3vpn.service.IVrfSapService;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class IfmDeleteChangeListener extends AbstractMOChangeListener
{
    /**
     * 注册主模型变化监听
     */
    private final static Collection<Class<? extends MO>> MOTYPES =
        Arrays.<Class<? extends MO>> asList(Interface.class);
    
    @Override
    public void handleChanges(Context context) throws VMFException
    {
        logger.info("start IfmDeleteChangeListener.");
        handleDelete(context);
        logger.info("end IfmDeleteChangeListener.");
    }
    
    /**
     * 
     * 删除接口的处理过程。
     * 
     * @param context
     *            上下文
     */
    @SuppressWarnings("unchecked")
    private void handleDelete(Context context)
    {
        // Without the extension point no cleanup can run, so the method logs and returns.
        IVrfSapService extendVRFPoint =
            (IVrfSapService)ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IVrfSapService.class);
        if (null == extendVRFPoint)
        {
            logger.error("IFMSyncHandlerExt deleteIfm extendVRFPoint is null");
            return;
        }
        
        // 子接口和物理接口，走这里。
        IMOChangeRecord<Interface> ifmCord =
            (IMOChangeRecord<Interface>)context.getChangeRecord(Interface.class);
        
        // 得到所有要删除的接口index
        Set<Interface> delIfms = ifmCord.getDeletes();
        // A change record with no deletes ends the handling here.
        if (CollectionUtils.isEmpty(delIfms))
        {
            logger.error("IfmDeleteChangeListener deleteIfm delIfms is empty");
            return;
        }
        
        try
        {
            // 从数据库中查询出来，要删除的接口数据，根据要删除的接口索引，和不要删除的接口索引
            Collection<Interface> ifms = queryIfmsFromDB(delIfms);
            
            // If every deleted interface is still found in the database, the result is empty and
            // nothing is sent.
            if (CollectionUtils.isEmpty(ifms))
            {
                logger.error("IfmDeleteChangeListener deleteIfm ifms is empty");
                return;
            }
            
            // The cleanup gets its own Context, separate from the one being notified.
            Context cxt = new Context();
            
            extendVRFPoint.deleteVrfDatasByIfm(ifms, cxt);
        }
        catch (VMFException e)
        {
            // Query and cleanup failures are logged and not rethrown to the notifier.
            logger.error("IfmDeleteChangeListener handleDelete is error."
                + e);
        }
    }
    
    /**
     * 根据索引在数据库中查询接口，返回数据库中已不存在的接口索引。<br/>
     * 
     * @param indexs
     *            接口索引
     * @return 数据库中已不存在的接口索引列表
     * @throws VMFException
     */
    private Collection<Interface> queryIfmsFromDB(Collection<Interface> indexs)
        throws VMFException
    {
        // Works as a set difference against the database. For example, with indexes A, B and C
        // where only A is found, it returns B and C. If none is found, the input collection itself
        // is returned.
        if (CollectionUtils.isEmpty(indexs))
        {
            return Collections.emptyList();
        }
        
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Interface> bindIfs = dao.queryByKey(Interface.class, indexs, false);
        
        if (CollectionUtils.isEmpty(bindIfs))
        {
            return indexs;
        }
        
        Collection<Interface> result = new ArrayList<Interface>();
        for (Interface ifm : indexs)
        {
            if (!bindIfs.contains(ifm))
            {
                result.add(ifm);
            }
        }
        
        return result;
    }
    
    @Override
    public Collection<Class<? extends MO>> getTrackMoType()
    {
        // Always the single-element list holding Interface.class.
        return MOTYPES;
    }
}
