/*
 * Caches the subrack list of each NE in a TETimeBuffer keyed by NE id with a limit of 10000
 * entries, loading an id that is not buffered through TEV8SubrackMgr.getSubrackByNe. getSubrack
 * scans one NE's list for a subrack id. Entries are dropped per NE, using the devID of chassis
 * records, or all at once. All callers share one lazily created instance.
 */
package com.huawei.trans.basemoadapter.impl.cache;

import com.huawei.core.util.buffer.RefreshTimeBufferIF;
import com.huawei.core.util.buffer.TETimeBuffer;
import com.huawei.core.util.buffer.TEUnknowmKeyTypeException;
import com.huawei.core.util.buffer.UnkownRefresherException;
import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.basemoadapter.impl.inte.TEV8SubrackMgr;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TESubrackCacheMgr {
    private final Logger logger = LoggerFactory.getLogger(TESubrackCacheMgr.class);
    private volatile static TESubrackCacheMgr uniqueInstance = null;
    /**
     * Keyed by the plain NE id, so one entry holds every subrack of an NE.
     */
    private TETimeBuffer<Integer,List<TETransSubrack>> subrackBuffer = new TETimeBuffer<Integer,List<TETransSubrack>>();
    
    private TESubrackCacheMgr(){
        subrackBuffer.setBufferLimit(10000);
        subrackBuffer.setPeriodTime(Long.MAX_VALUE);
        subrackBuffer.setRefreshTimeBuffer(new RefreshTimeBufferIF(){
            @Override
            public Object refreshTimeBuffer(Object key) throws TEUnknowmKeyTypeException {
                // Only Integer keys are loaded; the int passed to get is autoboxed to Integer, so
                // it matches.
                if(key instanceof Integer){
                    int neid = (Integer) key;
                    return TEV8SubrackMgr.getInstance().getSubrackByNe(neid);
                }
                throw new TEUnknowmKeyTypeException("Unkown type for " + key.toString());
            }
        });
    } 
    
    public static TESubrackCacheMgr getInstance() {
        if(null == uniqueInstance) {
            synchronized (TESubrackCacheMgr.class) {
                if(null == uniqueInstance){
                    uniqueInstance = new TESubrackCacheMgr();
                }
            }
        }
        return uniqueInstance;
    }
    
    /**
     * A null or empty buffered list makes this ask TEV8SubrackMgr directly, and that answer is
     * returned without being stored by this method; a buffer exception yields a new empty list.
     */
    public List<TETransSubrack> getSubrackByNe(int neid){
		List<TETransSubrack> subrackList;
		try {
			subrackList = subrackBuffer.get(neid);
			if(subrackList == null || subrackList.size() == 0){
				subrackList = TEV8SubrackMgr.getInstance().getSubrackByNe(neid);
			}
            return subrackList;
		} catch (TEUnknowmKeyTypeException e) {
			logger.error("", e);
		} catch (UnkownRefresherException e) {
			logger.error("", e);
		}
        return new ArrayList<TETransSubrack>();
    }
    
    public Result<TETransSubrack> getSubrack(int neid, int subrackId) {
    	List<TETransSubrack> subrackList = getSubrackByNe(neid);
    	for (TETransSubrack subrack : subrackList) {
    		// The first subrack with the id wins; if none matches, a Result with error code
    		// 1090724371 is returned.
    		if(subrack.getSubrackid() == subrackId) {
    			return Result.SUCESS(subrack);
    		}
    	}
    	return new Result<TETransSubrack>(1090724371);
    }
    
    /**
     * Drops the whole NE entry for each chassis, whatever its chassis id; chassis with a null
     * devID are skipped.
     */
    public void removeBufferData(Collection<Chassis> deleteMos){
    	for (Chassis chassis : deleteMos){
			if(chassis.getDevID() != null){
				subrackBuffer.remove(chassis.getDevID());
				logger.debug("TESubrackCacheMgr removeBufferData, neid=" + chassis.getDevID());
			}
		}
    }
    
   	public void removeAllBufferData() {
   		// Drops every buffered NE; the notice is logged at error level.
   		subrackBuffer.clear();
   		logger.error("TESubrackCacheMgr removeAllBufferData !!!");
   	}
}
