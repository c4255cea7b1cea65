/*
 * Reads the stored "hbRunFlag" attribute from the quick-fault configuration records and caches it
 * in a lazily created singleton. getHbRunFlagFromDB loads the flag and caches it; isHbRunFlag
 * reports the cached value, which stays false until a load has run.
 */
package com.huawei.nglct.nemgr.marine.e2e.quickfault.model;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineQuickFaultAttributePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineQuickFaultConfPO;

import java.util.List;

import org.slf4j.Logger;

public final class TEMarineHBQuickFaultModel
{
    private static final Logger LOGGER = TELogFactory.getNormalLogger();
    
    /**
     * Created on first getInstance call; that method's lock ensures only one instance is built.
     */
    private static TEMarineHBQuickFaultModel instance;
    
    private static Object hbRunFlagLock = new Object();
    
    /**
     * Cached flag, read and written only under hbRunFlagLock; zero means off.
     */
    private int hbRunFlag = 0;
    
    private TEMarineHBQuickFaultModel()
    {
    }
    
    public static synchronized TEMarineHBQuickFaultModel getInstance()
    {
        if(null == instance)
        {
            instance = new TEMarineHBQuickFaultModel();
        }
        
        return instance;
    }
    
    public boolean isHbRunFlag()
    {
        synchronized(hbRunFlagLock)
        {
            // Any nonzero value counts as set, so 2 gives true.
            return hbRunFlag != 0;
        }
    }
    
    public int getHbRunFlagFromDB()
    {
        TEDaoOperationResult dbResult = null;
        List<Object> data = null;
        TEMarineQuickFaultConfPO tmpPO = null;
        int runFlag = 0;
        
        try
        {
            dbResult = TECommonDaoService.findAll(TEMarineQuickFaultConfPO.class);
            data = dbResult.getData();
            
            // The break below leaves only the inner loop, so with several matching records the
            // last one wins.
            for(Object obj : data)
            {
                tmpPO = (TEMarineQuickFaultConfPO) obj;
                
                for(TEMarineQuickFaultAttributePO attributePO : tmpPO.getAttributeList())
                {
                    if(attributePO.getAttributeName().equals("hbRunFlag"))
                    {
                        runFlag = attributePO.getAttributeValue();
                        break;
                    }
                }
            }
        }
        catch(Exception e)
        {
            // A failed read yields zero, which still overwrites the cache below.
            runFlag = 0;
            LOGGER.error("TEMarineQuickFaultModel.getHbRunFlagFromDB error!", e);
        }
        
        synchronized(hbRunFlagLock)
        {
            hbRunFlag = runFlag;
        }
        
        return runFlag;
    }
}
