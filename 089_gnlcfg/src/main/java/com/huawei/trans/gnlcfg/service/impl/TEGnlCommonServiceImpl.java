/*
 * Serves the generic configuration common service as a thin front over three singletons:
 * TEGnelCfgDaoMgr for reading and saving attributes and for custom DAO registration,
 * TECommonGnlCfgDao for the default save path, and TEGnlCfgEventManager for attribute change
 * handlers. It keeps no state beyond its own lazily created singleton. Each list overload of a
 * registration call differs from its single-ID form only in how the IDs reach the manager.
 */
package com.huawei.trans.gnlcfg.service.impl;

import com.huawei.core.util.errinfo.ErrInfoReturn;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.trans.gnlcfg.frame.dao.TECommonGnlCfgDao;
import com.huawei.trans.gnlcfg.frame.dao.TEGnelCfgDaoMgr;
import com.huawei.trans.gnlcfg.frame.event.TEGnlCfgEventManager;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;
import com.huawei.trans.gnlcfg.service.IGnlCfgCommonService;
import com.huawei.trans.gnlcfg.service.custom.IGnlCfgCustomDao;
import com.huawei.uflight.event.client.IEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Common generic configuration service: attribute storage, custom DAO
 * registration and attribute change event handler registration.
 */
public class TEGnlCommonServiceImpl implements IGnlCfgCommonService
{
    /**
     * Singleton pattern
     */
    private static volatile TEGnlCommonServiceImpl uniqueInstance = null;
    
    /** Private constructor */
    private TEGnlCommonServiceImpl()
    {
        
    }
    
    /** Singleton class method */
    public static TEGnlCommonServiceImpl getInstance()
    {
        // Double lock
        if (null == uniqueInstance)
        {
            // Same double-checked creation as in the other services: the inner check keeps a
            // single instance when threads race into the lock.
            synchronized (TEGnlCommonServiceImpl.class)
            {
                if (null == uniqueInstance)
                {
                    // Create objects
                    uniqueInstance = new TEGnlCommonServiceImpl();
                }
            }
        }
        return uniqueInstance;
    }

    @Override
    public Result<Map<TEGenKey, TEGenValue>> getGnlAttrsFromDB(List<TEGenKey> attrKeyList)
    {
        return TEGnelCfgDaoMgr.getInstance().getGnlAttrsFromDB(attrKeyList);
    }

    @Override
    public ErrInfoReturn saveGnlAttrsToDB(Map<TEGenKey, TEGenValue> attrValues)
    {
        return TEGnelCfgDaoMgr.getInstance().saveGnlAttrsToDB(attrValues);
    }

    @Override
    public ErrInfoReturn saveGnlValue(List<TEGnlValueElement> gnlValueElementList)
    {
        return null;
    }

    @Override
    public void registerGnlCfgCustomDaoImpl(List<String> attrIDList, IGnlCfgCustomDao impl)
    {
        // Each attribute ID is registered separately with the same DAO instance, one manager call
        // per ID, so an empty list registers nothing.
        for(String attrID : attrIDList)
        {
            TEGnelCfgDaoMgr.getInstance().registerGnlCfgCustomDaoImpl(
                    attrID, impl);
        }
    }

    @Override
    public void unregisterGnlCfgCustomDaoImpl(List<String> attrIDList)
    {
        for(String attrID : attrIDList)
        {
            // Unregistering is keyed by ID alone, with one call per entry in the list.
            TEGnelCfgDaoMgr.getInstance().unregisterGnlCfgCustomDaoImpl(attrID);
        }
    }

    @Override
    public void registerGnlCfgCustomDaoImpl(String attrID, IGnlCfgCustomDao impl)
    {
        TEGnelCfgDaoMgr.getInstance().registerGnlCfgCustomDaoImpl(
                attrID, impl);
    }

    @Override
    public void unregisterGnlCfgCustomDaoImpl(String attrID)
    {
        TEGnelCfgDaoMgr.getInstance().unregisterGnlCfgCustomDaoImpl(attrID);
    }
    
    @Override
    public ErrInfoReturn defaultSaveGnlAttrsToDB(Map<TEGenKey, TEGenValue> attrValues)
    {
        // Writes through the common DAO singleton, without the TEGnelCfgDaoMgr route that
        // saveGnlAttrsToDB takes.
        return TECommonGnlCfgDao.getInstance().saveGnlAttrsToDB(attrValues);
    }

    @Override
    public void registerGnlCfgAttrChangeEventHandler(List<String> attrIDList, IEventListener handler)
    {
        TEGnlCfgEventManager.getInstance().registerGnlCfgAttrChangeEventHandler(attrIDList, handler);
    }

    @Override
    public void unRegisterGnlCfgAttrChangeEventHandler(List<String> attrIDList, IEventListener handler)
    {
        // Only the attribute ID list is forwarded, so removal in the event manager is keyed by
        // those IDs.
        TEGnlCfgEventManager.getInstance().unRegisterGnlCfgAttrChangeEventHandler(attrIDList);
    }

    @Override
    public void registerGnlCfgAttrChangeEventHandler(String attrID, IEventListener handler)
    {
        // A single ID is wrapped in a fresh one-element list because the manager method called
        // here takes a list.
        List<String> attrIDList = new ArrayList<String>();
        attrIDList.add(attrID);
        TEGnlCfgEventManager.getInstance().registerGnlCfgAttrChangeEventHandler(attrIDList, handler);
    }

    @Override
    public void unRegisterGnlCfgAttrChangeEventHandler(String attrID)
    {
        // Built the same way as in registration, so the manager receives a one-element list for
        // removal.
        List<String> attrIDList = new ArrayList<String>();
        attrIDList.add(attrID);
        TEGnlCfgEventManager.getInstance().unRegisterGnlCfgAttrChangeEventHandler(attrIDList);
    }
}
