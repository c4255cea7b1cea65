/*
 * Predeploy conflict checking for RSVP-TE tunnels; other operations are inherited from
 * DefaultMOConflictChecker. Three uniqueness checks run in turn on a working copy of the tunnels:
 * tunnel name, devID with mplsTunnelIndex, and devID with a user-defined name. Each check records
 * an error code for a clash and removes that tunnel, so later checks see only tunnels that passed
 * earlier ones. A VMFException marks every input tunnel with its code.
 */
package com.huawei.vmf.adapter.mpls.service;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.DefaultMOConflictChecker;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class RsvpTeTunnelConflictChecker extends DefaultMOConflictChecker<RsvpTeTunnel>
{
	
    public RsvpTeTunnelConflictChecker()
    {
        super(RsvpTeTunnel.class);
    }


    @Override
    public OperResult checkPredeploy(Collection<RsvpTeTunnel> mos, Context context)
    {
    	OperResult operResult = new OperResult();
    	if (CollectionUtils.isEmpty(mos))
    	{
    		return operResult;
    	}
    	
    	// A working copy, because the checks remove entries and the caller's collection must stay
    	// intact.
    	List<RsvpTeTunnel> queryMos = new ArrayList<RsvpTeTunnel>(mos);
    	IDao dao = getDao(null);        
    	try{
    		MplsUtil.checkTunnelName(queryMos,dao,operResult);
    		// Once every tunnel has failed, the remaining queries are skipped.
    		if (!queryMos.isEmpty())
    		{
    			checkTunnelIndex(queryMos,dao,operResult);
    		}
    		if (!queryMos.isEmpty())
    		{
    			checkUserDefinedName(queryMos,dao,operResult);
    		}    		
    	} catch (VMFException e) {
    		getLogger().error("query RsvpTeTunnel exist error. mos=" + mos, e);
    		// All input tunnels get the exception's code, including those already given a conflict
    		// code above.
    		operResult.addMoOperResults(mos, e.getErrorCode());
    	}
    	return operResult;
    }
    
    /**
     * Each stored tunnel with the same devID and mplsTunnelIndex as a queried one marks that
     * tunnel with 1107501602 and removes it. Example: stored (dev1, 5), queried (dev1, 5) and
     * (dev2, 5): only the first is marked.
     */
    private void checkTunnelIndex(List<RsvpTeTunnel> queryMos, IDao dao, OperResult operResult) throws VMFException
    {
    	Collection<RsvpTeTunnel> tmpExistMos = dao.queryByFields(
            RsvpTeTunnel.class,
            new String[]{"devID", "mplsTunnelIndex"},
            queryMos, false);             
    	
    	for (RsvpTeTunnel tmpExistMo : tmpExistMos) {
    		Iterator<RsvpTeTunnel> iter = queryMos.iterator();
    		while (iter.hasNext()){
    			RsvpTeTunnel mo = iter.next();
    			if(tmpExistMo.getDevID().equals(mo.getDevID())&&
    					tmpExistMo.getMplsTunnelIndex().equals(mo.getMplsTunnelIndex())){
    				operResult.addMoOperResult(mo, 1107501602);
    				iter.remove();
    			}
    		}
    	}
    }
    
    /**
     * Only tunnels with a usable name are queried; with none, no query is made. Matching runs over
     * all remaining tunnels. A tunnel sharing devID and name with a stored one gets 1107501603 and
     * is removed.
     */
    private void checkUserDefinedName(List<RsvpTeTunnel> queryMos, IDao dao, OperResult operResult) throws VMFException
    {
    	List<RsvpTeTunnel> tmpQueryMos = new ArrayList<RsvpTeTunnel>();
    	for (RsvpTeTunnel queryMo : queryMos){
    		if (isUserDefinedNameValidate(queryMo.getUserDefinedName()))
    		{
    			tmpQueryMos.add(queryMo);
    		}
    	}
    	if (tmpQueryMos.isEmpty())
    	{
    		return;
    	}
    	Collection<RsvpTeTunnel> tmpExistMos = dao.queryByFields(
            RsvpTeTunnel.class,
            new String[]{"devID", "userDefinedName"},
            tmpQueryMos, false);             
    	
    	for (RsvpTeTunnel tmpExistMo : tmpExistMos) {
    		Iterator<RsvpTeTunnel> iter = queryMos.iterator();
    		while (iter.hasNext()){
    			RsvpTeTunnel mo = iter.next();
    			if(tmpExistMo.getDevID().equals(mo.getDevID())&&
    					tmpExistMo.getUserDefinedName().equals(mo.getUserDefinedName())){
    				operResult.addMoOperResult(mo, 1107501603);
    				iter.remove();
    			}
    		}
    	}
    }
    
    private boolean isUserDefinedNameValidate(String userDefinedName)
    {
    	// False for null, empty or whitespace-only names and for the "--" value.
    	return StringUtils.hasText(userDefinedName) && !STR_INVALIDATE_VALUE.equals(userDefinedName);
    }
    
    /**
     * Treated by isUserDefinedNameValidate as no user-defined name.
     */
    private static final String STR_INVALIDATE_VALUE = "--";
}
