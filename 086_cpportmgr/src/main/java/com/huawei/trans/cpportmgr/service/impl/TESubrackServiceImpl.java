/*
 * Lazily created singleton that holds no state beyond its own instance and forwards each subrack
 * call to another singleton. Physical chassis queries go to TEPhysicEntityNetconf, while logical
 * chassis query, add, delete and modify go to TELogicEntityNetconf; results and VMFException pass
 * back to the caller unchanged. The main subrack default name comes from the resource manager.
 */
package com.huawei.trans.cpportmgr.service.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;
import com.huawei.trans.cpportmgr.impl.netconf.TELogicEntityNetconf;
import com.huawei.trans.cpportmgr.impl.netconf.TEPhysicEntityNetconf;
import com.huawei.trans.cpportmgr.service.ISubrackService;
import com.huawei.trans.cpportmgr.util.TECPPortResourceMgr;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicChassis;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Subrack service: queries, adds, deletes and modifies subracks through NETCONF.
 */
public class TESubrackServiceImpl implements ISubrackService {

    /** instance. */
    private static TESubrackServiceImpl instance;

    /** Private constructor method, used to implement a static factory method to obtain instances of this class. */
    private TESubrackServiceImpl(){
        
    }
    
    /**
     * Obtain instances of objects.
     * 
     * @return Instance of TESubrackServiceImpl.
     */
    public static synchronized TESubrackServiceImpl getInstance(){
        // Because the whole method is synchronized, the null check and the creation run under the
        // class lock, so concurrent first calls still create only one instance; each later call
        // also takes that lock.
        if(null == instance){
            instance = new TESubrackServiceImpl();
        }
        return instance;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Result<Collection<Chassis>> queryPhyShelf(int neId) throws VMFException {
        return TEPhysicEntityNetconf.getInstance().queryPhyChassis(neId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Result<Collection<LogicChassis>> queryLogicShelf(int neId) throws VMFException {
        return TELogicEntityNetconf.getInstance().queryLogicChassis(neId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Result<Map<TETransSubrack, ErrorInfo>> addLogicShelf(int neId,
            List<TETransSubrack> chassisList) throws VMFException {
        // The returned map, keyed by subrack, comes straight from the delegate; this method
        // neither checks nor filters the list or the per-subrack ErrorInfo values.
        return TELogicEntityNetconf.getInstance().addLogicChassis(neId, chassisList);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Result<Map<TETransSubrack, ErrorInfo>> deleteLogicShelf(int neId, List<TETransSubrack> chassisList)
            throws VMFException {
       
        return TELogicEntityNetconf.getInstance().deleteLogicChassis(neId, chassisList);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Result<Map<LogicChassis, ErrorInfo>> modifyShelf(int neId,
            Map<LogicChassis, Collection<String>> chassisPropMap) throws VMFException {
        // The chassis-to-strings map is handed over as received, so any validation of its contents
        // rests with the delegate.
        return TELogicEntityNetconf.getInstance().modifyChassis(neId, chassisPropMap);
    }

    @Override
    public String getMainSubrackDefaultName() {
        // The key "mainsubtrack" is passed verbatim; it must match the resource entry's key
        // exactly.
        return TECPPortResourceMgr.getInstance().getSubrackRes("mainsubtrack");
    }

}
