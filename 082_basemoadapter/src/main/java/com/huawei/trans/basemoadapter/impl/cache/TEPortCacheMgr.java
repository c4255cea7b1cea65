/*
 * Caches the port list of each slot in a TETimeBuffer keyed by NE, subrack and slot, loading a key
 * that is not buffered through TEV8PortMgr.getPortBySlot. Readers filter the cached list by
 * subslot, with -1 meaning any subslot, and then pick one port by its port number or by entity
 * position. Entries can be dropped for a whole NE, for one subrack, for one slot, or all at once.
 * All callers share one lazily created instance.
 */
package com.huawei.trans.basemoadapter.impl.cache;

import com.huawei.core.util.buffer.RefreshTimeBufferIF;
import com.huawei.core.util.buffer.TETimeBuffer;
import com.huawei.core.util.buffer.TEUnknowmKeyTypeException;
import com.huawei.core.util.buffer.UnkownRefresherException;
import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.basemoadapter.impl.inte.TEV8PortMgr;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEPortCacheMgr {
    private final Logger logger = LoggerFactory.getLogger(TEPortCacheMgr.class);
    /**
     * The key has no subslot, so one entry holds the ports of every subslot in a slot, and subslot
     * filtering happens at read time.
     */
    private TETimeBuffer<TEPortMatcher, Result<List<TETransPort>>> PortBuffer = new TETimeBuffer<TEPortMatcher, Result<List<TETransPort>>>();
    private volatile static TEPortCacheMgr uniqueInstance = null;

    private TEPortCacheMgr() {
        PortBuffer.setBufferLimit(100000);
        PortBuffer.setPeriodTime(Long.MAX_VALUE);
        PortBuffer.setRefreshTimeBuffer(new RefreshTimeBufferIF() {
            @Override
            public Object refreshTimeBuffer(Object key) throws TEUnknowmKeyTypeException {
                if (key instanceof TEPortMatcher) {
                    TEPortMatcher portIndex = (TEPortMatcher) key;
                    // Whatever Result getPortBySlot returns is what the buffer stores.
                    return TEV8PortMgr.getInstance().getPortBySlot(portIndex.neid, portIndex.subrackid, portIndex.slotid);
                } else {
                    throw new TEUnknowmKeyTypeException("Unkown type for " + key.toString());
                }
            }
        });
    }
    public static TEPortCacheMgr getInstance(){
        if (null == uniqueInstance) {
            synchronized (TEPortCacheMgr.class){
                if (null == uniqueInstance) {
                    uniqueInstance = new TEPortCacheMgr();
                }
            }
        }
        return uniqueInstance;
    }
    
    /**
     * Returns the buffered Result for the slot wrapped in a new Result, unfiltered; a buffer
     * exception is logged and yields Result.FAILED.
     */
    public Result<List<TETransPort>> getPortBySlot(int neid, int subrackid, int slotid) {
        try {
            Result<List<TETransPort>> result = new Result<List<TETransPort>>(PortBuffer.get(new TEPortMatcher(neid, subrackid, slotid)));
            return result;
        } catch (TEUnknowmKeyTypeException e) {
            logger.error("", e);
        } catch (UnkownRefresherException e) {
            logger.error("", e);
        }
        return Result.FAILED();
    }
    
    /**
     * Note the parameter order: subslotid comes before slotid, unlike the key.
     */
    public Result<List<TETransPort>> getPortBySlot(int neid, int subrackid, int subslotid, int slotid) {
    	// A new list is built for the matching ports rather than removing entries from the cached
    	// list.
    	List<TETransPort> portResultList = new ArrayList<TETransPort>();
    	try {
    		Result<List<TETransPort>> result = new Result<List<TETransPort>>(PortBuffer.get(new TEPortMatcher(neid, subrackid, slotid)));
    		if(result.isSucess()) {
    			List<TETransPort> portList = result.getResultObj();
    			for(TETransPort port : portList) {
    				// a subslot of -1 matches ports of every subslot
    				if(port.getSubSlotid() != subslotid && subslotid != -1){
    					continue;
    				}
    				portResultList.add(port);
    			}
    			// Only successful results get the filtered list; a failed result is returned as it
    			// came.
    			result.setResultObj(portResultList);
    		}
    		return result;
    	} catch (TEUnknowmKeyTypeException e) {
    		logger.error("", e);
    	} catch (UnkownRefresherException e) {
    		logger.error("", e);
    	}
    	return Result.FAILED();
    }
    
    /**
     * Passing -1 turns off subslot filtering.
     */
    public Result<List<TETransPort>> getPortBySlotNoCheckSubCard(int neid, int subrackid, int slotid){
    	return getPortBySlot( neid, subrackid, -1, slotid);
    }
    
    /**
     * Searches the ports in portIndex's subslot for one whose id equals the low 16 bits of
     * portIndex's port id, so 0x00020005 matches port 5; no match gives FAILED, and a failed
     * lookup passes its error code on.
     */
    public Result<TETransPort> getPortByNO(TETransPort portIndex) {
        Result<List<TETransPort>> portResult = new Result<List<TETransPort>>(this.getPortBySlot(portIndex.getDevID(), 
        		portIndex.getSubrackid(), portIndex.getSubSlotid(), portIndex.getSlotid()));
        logger.debug("getPortByNO for:" + portIndex.toString() + " " + portResult.toString());
        if(portResult.isSucess()) {
            List<TETransPort> portList = portResult.getResultObj();
            for(TETransPort port : portList) {
                if(port.getPortid() == (portIndex.getPortid() & 0xFFFF)) {
                    return Result.SUCESS(port);
                }
            }
            return Result.FAILED();
        } else {
            return new Result<TETransPort>(portResult.getErrcode());
        }
    }

    
    /**
     * Like getPortByNO, but searches all subslots of the slot and matches by equalsByEntposition.
     */
    public Result<TETransPort> getPortNoCheckSubCard(TETransPort portIndex) {
        Result<List<TETransPort>> portResult = new Result<List<TETransPort>>(this.getPortBySlotNoCheckSubCard(portIndex.getDevID(), 
        		portIndex.getSubrackid(), portIndex.getSlotid()));
        logger.debug("getPortByNO for:" + portIndex.toString() + " " + portResult.toString());
        if(portResult.isSucess()) {
            List<TETransPort> portList = portResult.getResultObj();
            for(TETransPort port : portList) {
                if(port.equalsByEntposition(portIndex)) {
                    return Result.SUCESS(port);
                }
            }
            return Result.FAILED();
        } else {
            return new Result<TETransPort>(portResult.getErrcode());
        }
    }

    
    /**
     * Wraps the single port in a list; the cast picks the collection overload.
     */
    public void removeBufferData(Port port) {
    	List<Port> delPortList = new ArrayList<Port>();
		delPortList.add(port);
		this.getInstance().removeBufferData((Collection<Port>) delPortList);
	}
    
    /**
     * A null devID is skipped, a null chassis drops every entry of the NE, a null slot drops every
     * slot of that subrack, and otherwise only the exact key is removed.
     */
    public void removeBufferData(Collection<Port> deleteMos){
    	logger.debug("TEPortCacheMgr removeBufferData,num=" + deleteMos.size());
    	for (Port port : deleteMos) {
    		if(port.getDevID() == null){
    			logger.error("Unkown ne for remove buffer.");
				continue;
    		}
    		if (port.getChassisID() == null) {
				Set<TEPortMatcher> allKeySet = PortBuffer.keySet();
				// Matching keys are collected first and removed afterwards, so nothing is removed
				// while the key set is being iterated.
				Set<TEPortMatcher> deletKetSet = new HashSet<TEPortMatcher>();
				for (TEPortMatcher portMatch : allKeySet) {
					if (portMatch.neid.equals(port.getDevID())) {
						deletKetSet.add(portMatch);
					}
				}
				for (TEPortMatcher portMatch : deletKetSet) {
					PortBuffer.remove(portMatch);
				}
    		} else if (port.getSlotID() == null){
				Set<TEPortMatcher> allKeySet = PortBuffer.keySet();
				Set<TEPortMatcher> deletKetSet = new HashSet<TEPortMatcher>();
				for (TEPortMatcher portMatch : allKeySet) {
					if (portMatch.neid.equals(port.getDevID()) && portMatch.subrackid.equals(port.getChassisID())) {
						deletKetSet.add(portMatch);
					}
				}
				for (TEPortMatcher portMatch : deletKetSet) {
					PortBuffer.remove(portMatch);
				}
			} else {
				// The key has no subslot, so this drops the ports of every subslot in the slot.
				PortBuffer.remove(new TEPortMatcher(port.getDevID(), port.getChassisID(), port.getSlotID()));
			}
    	}
    }
    
   	public void removeAllBufferData() {
   		// Drops every buffered port list; the notice is logged at error level.
   		PortBuffer.clear();
   		logger.error("TEPortCacheMgr removeAllBufferData !!!");
   	}
}
