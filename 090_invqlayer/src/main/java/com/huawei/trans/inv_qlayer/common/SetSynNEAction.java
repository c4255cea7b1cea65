/*
 * Applies a batch of NE time-synchronization settings as one database merge. Sync mode 1 queues a
 * create record and any other mode queues a delete record, all on one context. Every NE is
 * reported as 0 unless a VMFException occurs; then every NE in the batch gets that error code,
 * whichever record failed.
 */
package com.huawei.trans.inv_qlayer.common;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.MultiMOAbstractSchedulerAction;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.tm.model.PtnTimeSyncNe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * add for NE-TIME synchronization
 * 
 */
public class SetSynNEAction extends MultiMOAbstractSchedulerAction<PtnTimeSyncNe>
{
    
    /**
     * number one.
     */
    private static final int NUM_ONE = 1;
    
    /**
     * create logger object.
     */
    private static final Logger logger = LoggerFactory.getLogger(SetSynNEAction.class);
    
    /**
     * param mos
     * 
     * @param mos
     */
    public SetSynNEAction(List<PtnTimeSyncNe> mos)
    {
        super(mos);
    }
    
    @Override
    public Map<PtnTimeSyncNe, Integer> service(List<PtnTimeSyncNe> mos)
    {
        Map<PtnTimeSyncNe, Integer> resultMap = new HashMap<PtnTimeSyncNe, Integer>();
        
        try
        {
            Context ctx = new Context();
            
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
            
            for (PtnTimeSyncNe ptnNEInfo : mos)
            {
                int isyncMode = ptnNEInfo.getSyncMode();
                // Success is preset and only replaced when the whole batch fails.
                resultMap.put(ptnNEInfo, 0);
                if (NUM_ONE == isyncMode)
                {
                    ctx.addDBChangeRecord(PtnTimeSyncNe.class).addCreate(ptnNEInfo);
                }
                else
                {
                    ctx.addDBChangeRecord(PtnTimeSyncNe.class).addDelete(ptnNEInfo);
                }
                
            }
            
            // The records queued on the context are handed to the DAO here, once for the whole
            // batch, after the loop has visited every NE.
            dao.merge(PtnTimeSyncNe.class, false);
            
        }
        
        catch (VMFException e)
        {
            for (PtnTimeSyncNe ptnNEInfo : mos)
            {
                resultMap.put(ptnNEInfo, e.getErrorCode());
            }
            logger.error("SetSynNEAction() exception", e);
        }
        
        return resultMap;
        
    }
    
}
