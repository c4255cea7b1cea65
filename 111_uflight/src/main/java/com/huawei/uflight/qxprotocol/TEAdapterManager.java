/*
 * Keeps a registry of in-flight source messages, each holding its adapter, user data, timeout
 * countdown and list of sink messages, plus a reverse map from every sink back to its source.
 * Register and unregister calls edit both maps under the singleton's monitor. A timer thread runs
 * handleTimeOut every 5 s; it expires sources whose countdown has gone negative, drops their sink
 * links and reports an async error to the source's adapter. As an input receiver it also checks
 * raw frames, trying registered validators before the Qx5 communication manager.
 */
package com.huawei.uflight.qxprotocol;

import com.huawei.uflight.necomm.IOStreamConvertor;
import com.huawei.uflight.necomm.TECommInfo;
import com.huawei.uflight.necomm.TEInputDataReceiver;
import com.huawei.uflight.qxprotocol.qx5adapter.TEQx5Message;
import com.huawei.uflight.qxprotocol.qx5adapter.TEQxCommuMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TEAdapterManager implements TEInputDataReceiver {
	private static final Logger LOGGER = LoggerFactory.getLogger(TEAdapterManager.class);
    /// protocol list
    List<TEProtocolAdapter> protocolList = new ArrayList<TEProtocolAdapter>();
    /// map for <new message , old message>
    Map<TEMessageUnit, TEMessageUnit> messageMap =  new HashMap<TEMessageUnit, TEMessageUnit>();
    /// map for <old message, old message information>
    Map<TEMessageUnit, TEMessageInfo> srcMessageInfoMap = new HashMap<TEMessageUnit, TEMessageInfo>();
    
    /**
     * Consulted in registration order by checkMessageValid; the first validator returning a
     * positive count decides the frame.
     */
    private List<IMessageValidater> validaters = new ArrayList<IMessageValidater>();
    /// timer checking message timeouts, period is 5000 ms
    Timer pMessageTimer = null;
    /// task run by the timer to handle message timeouts.
    TimerTask messageTimerTask = new TimerTask() {
        public void run() {
            // Runs on the Timer's own thread; handleTimeOut takes the manager's monitor, so a scan
            // never interleaves with a register or unregister call.
            handleTimeOut();
        }
    };

    private TEAdapterManager() {
        init();
    }
    
    private void init() {
        pMessageTimer = new Timer();
        // The first scan comes 5000 ms after construction, and later ones follow at 5000 ms
        // intervals measured from each previous run, so a slow scan pushes later ones back.
        pMessageTimer.schedule(messageTimerTask, 5000, 5000);
    }
    
    /// TEAdapterManager Singleton
    private static class TEAdapterManagerHolder {
        /// unique instance
        private static final TEAdapterManager INSTANCE = new TEAdapterManager();
    }
    
    public static TEAdapterManager instance() {
        // The holder class is initialised on the first call, so the manager and its timer start
        // lazily, and JVM class initialisation ensures only one instance is built.
        return TEAdapterManagerHolder.INSTANCE;
    }
 
    /**
     * add ProtocolAdapter
     * @param pProtocolAdapter pProtocolAdapter
     */
    public void addProtocolAdapter(TEProtocolAdapter pProtocolAdapter) {
        // A null adapter is ignored rather than rejected.
        if (null != pProtocolAdapter) {
            protocolList.add(pProtocolAdapter);
        }
    }
    
    public synchronized void registerMessageValidater(IMessageValidater validater) {
        // Nulls are rejected so checkMessageValid never meets a null validator.
        if (null == validater) {
            throw new IllegalArgumentException("validater can not be null");
        }
        validaters.add(validater);
    }
    
    /**
     * unregister message validater
     * @param validater validater
     */
    public synchronized void unregisterMessageValidater(IMessageValidater validater) {
        if (null == validater) {
            throw new IllegalArgumentException("validater can not be null");
        }
        // Removes the first equal entry; an unknown validator is a no-op.
        validaters.remove(validater);
    }
    
    /**
     * register private message. If it is already registered, only the user data is updated.
     * @param pSource pSource
     * @param pMsgAdapter pMsgAdapter
     * @param pUserData pUserData
     * @param nTimeOut nTimeOut
     * @return int
     */
    synchronized int registerPrivateMessage(TEMessage pSource, TEMessageAdapter pMsgAdapter, 
    		byte[] pUserData, int nTimeOut) {
        // The key pairs serial with protocol type, so the same serial under two protocols gives
        // two separate entries.
        TEMessageUnit msgSrcUnit = new TEMessageUnit(pSource.getMessageSerial(), pSource.protocolInstance().getType());
        TEMessageInfo msgInfo = new TEMessageInfo(pSource, pMsgAdapter, null, nTimeOut);
        TEMessageInfo iter = srcMessageInfoMap.get(msgSrcUnit);
        // On a repeat registration the freshly built msgInfo is discarded; the adapter and timeout
        // from the first registration stay, and a null pUserData keeps the old data.
        if (iter != null) {
            if (null != pUserData) {
                iter.setUserData(pUserData);
            }
            return 0;
        }
        msgInfo.pSrcMessage = pSource;
        msgInfo.pData = pUserData;
        srcMessageInfoMap.put(msgSrcUnit, msgInfo);
        // Returns 0 on both paths.
        return 0;
    }
    
    /**
     * RegisterMessage
     * @param pSource pSource
     * @param pSink pSink
     * @return int
     */
    public int registerMessage(TEMessage pSource, TEMessage pSink) {
        TEMessageUnit msgSrcUnit = new TEMessageUnit(pSource.getMessageSerial(), pSource.protocolInstance().getType());
        TEMessageUnit msgSinkUnit = new TEMessageUnit(pSink.getMessageSerial(), pSink.protocolInstance().getType());
        synchronized (this) {
            TEMessageInfo iter = srcMessageInfoMap.get(msgSrcUnit);
            // With no prior registerPrivateMessage the entry gets a default info with no adapter;
            // at expiry handleTimeOut then falls back to the Qx5 data adapter.
            if (iter == null) {
            	LOGGER.info("Register null message adatper!");
                TEMessageInfo msgInfo = new TEMessageInfo();
                msgInfo.pSrcMessage = pSource;
                msgInfo.sinkMessageList.add(msgSinkUnit);
                srcMessageInfoMap.put(msgSrcUnit, msgInfo);
            } else {
                iter.addSinkMessage(msgSinkUnit);
            }
            
            // The reverse link lets unRegisterSinkMessage and findSrcMsgUnit reach the source from
            // a sink alone.
            messageMap.put(msgSinkUnit, msgSrcUnit);
        }
        
        return 0;
    }
    
    /**
     * UnRegisterSourceMessage
     * @param pSource 
     * @return int
     */
    public int unRegisterSourceMessage(TEMessage pSource) {
        TEMessageUnit msgSrcUnit = new TEMessageUnit(pSource.getMessageSerial(), pSource.protocolInstance().getType());
        synchronized (this) {
        	TEMessageInfo mapIter = srcMessageInfoMap.get(msgSrcUnit);
            if (mapIter == null) {
            	LOGGER.info("TEAdapterManager::UnRegisterSourceMessage, not found source message in map.");
                return 0;
            } else {
                // Each sink's reverse link is dropped before the source entry, so no sink is left
                // pointing at a source that is gone.
                int size = mapIter.sinkMessageList.size();
                for (int i = 0; i < size; i++) {
                    TEMessageUnit messageUnitSink = mapIter.sinkMessageList.get(i);
                    messageMap.remove(messageUnitSink);
                }
            }
            srcMessageInfoMap.remove(msgSrcUnit);
            LOGGER.info("unRegister serial: {}", msgSrcUnit.ulMessageSerial);
        }
        
        return 0;
    }
    
    /**
     * unRegister sink message.
     * @param pSinkMsg
     * @return int
     */
    public synchronized int unRegisterSinkMessage(TEMessage pSinkMsg) {
        TEMessageUnit msgSinkUnit = new TEMessageUnit(pSinkMsg.getMessageSerial(), pSinkMsg.protocolInstance().getType());
        TEMessageUnit msgIter = messageMap.get(msgSinkUnit);
        // An unknown sink is a no-op that still returns 0.
        if (msgIter == null) {
        	LOGGER.info("TEAdapterManager::UnRegisterSinkMessage, not found sink message in map table.");
            return 0;
        }
        
        TEMessageInfo infoIter = srcMessageInfoMap.get(msgIter);
        if (infoIter != null) {
            infoIter.deleteSinkMessage(msgSinkUnit);
        } else {
        	LOGGER.info("TEAdapterManager::UnRegisterSinkMessage, not found sink message in source.");
        }
        
        // The reverse link is removed even when the source entry was already gone.
        messageMap.remove(msgSinkUnit);
        
        return 0;
    }
    
    /**
     * find source message.
     * @param sinkMsgUnit
     * @return
     */
    public synchronized TEMessageUnit findSrcMsgUnit(TEMessageUnit sinkMsgUnit) {
        // Returns null when the sink has no registered source.
        TEMessageUnit unitIt = messageMap.get(sinkMsgUnit);
        return unitIt;
    }
    
    /**
     * findSrcMsgInfo
     * @param srcMsgUnit
     * @return
     */
    public synchronized TEMessageInfo findSrcMsgInfo(TEMessageUnit srcMsgUnit) {
        TEMessageInfo infoIt = srcMessageInfoMap.get(srcMsgUnit);
        return infoIt;
    }
    
    /**
     * eraseFromUnitMap
     * @param unitIt unitIt
     */
    public synchronized void eraseFromUnitMap(TEMessageUnit unitIt) {
    	// These raw editors change one map only; callers must keep messageMap and
    	// srcMessageInfoMap consistent themselves.
    	messageMap.remove(unitIt);
    }
    
    /**
     * eraseFromInfoMap
     * @param infoIt infoIt
     */
    public synchronized void eraseFromInfoMap(TEMessageUnit infoIt) {
    	srcMessageInfoMap.remove(infoIt);
    }
    
    /**
     * insertToInfoMap
     * @param unit unit
     * @param info info
     */
    public synchronized void insertToInfoMap(TEMessageUnit unit, TEMessageInfo info) {
    	srcMessageInfoMap.put(unit, info);
    }
    
    /**
     * insertToUnitMap
     * @param key key
     * @param value  value
     */
    public synchronized void insertToUnitMap(TEMessageUnit key, TEMessageUnit value) {
    	messageMap.put(key, value);
    }
    
    /**
     * handle TimeOut
     */
    private void handleTimeOut() {
        // The whole scan, including the adapters' handleAsyncError callbacks, runs while holding
        // the manager's monitor.
        synchronized (this) {
            
            // shallow copy of the original map so entries can be removed while iterating
            @SuppressWarnings("unchecked")
            HashMap<TEMessageUnit, TEMessageInfo> messageInfoMap = (HashMap<TEMessageUnit, TEMessageInfo>)((HashMap<TEMessageUnit, TEMessageInfo>)srcMessageInfoMap).clone();
            
            Set<Map.Entry<TEMessageUnit, TEMessageInfo>> entries = messageInfoMap.entrySet();
            Iterator<Map.Entry<TEMessageUnit, TEMessageInfo>> iter = entries.iterator();
            while (iter.hasNext()) {
                Map.Entry<TEMessageUnit, TEMessageInfo> entry = iter.next();
                TEMessageInfo info = entry.getValue();    
                TEMessageUnit srcUnit = entry.getKey();    
                TEMessage pSrcMessage = info.pSrcMessage;
                // The continue also skips the decrement below, so such an entry is never counted
                // down or expired.
                if (null == pSrcMessage) {
                	LOGGER.info("TEAdapterManager HandleTimeOut: Warning, Pointer is NULL!  ");
                    continue;
                }
                
                // Expiry needs a strictly negative count: starting at 10 the scans see 10, 5, 0,
                // -5, so removal happens on the fourth scan, about 20 s in.
                if (info.iTimeOut < 0) {
                    if (pSrcMessage instanceof TEFunSrvObjectMessage) {
                    	LOGGER.info("HandleTimeOut: Del msg. neid={}  messageSerial={}", 
                    			((TEFunSrvObjectMessage)pSrcMessage).getNeId(),
                    			pSrcMessage.ulMessageSerial);
                    } else if (pSrcMessage instanceof TEQx5Message) {
                    	LOGGER.info("HandleTimeOut: Del msg. neid={}  messageSerial={}", 
                    			((TEQx5Message)pSrcMessage).getNEID(),
                    			pSrcMessage.ulMessageSerial);
                    }
                    int size = info.sinkMessageList.size();
                    for (int i = 0; i < size; i++) {
                        TEMessageUnit msgUnit = info.sinkMessageList.get(i);
                        // Sink links are removed first so later sink lookups no longer resolve to
                        // the expiring source.
                        messageMap.remove(msgUnit);
                    }
                    
                    TEMessageAdapter pMessageAdapter = info.pMessageAdapter;
                    byte[] pUserData = info.pData;

                    // Removed from the live map, not the copy being iterated, before the callback
                    // runs.
                    srcMessageInfoMap.remove(srcUnit);
                    if (pMessageAdapter == null) {
                    	LOGGER.info("handle timeout Remove serial: {}", srcUnit.ulMessageSerial);
                        // Sources registered without an adapter are reported through the Qx5 data
                        // adapter singleton.
                        pMessageAdapter = TEFunSrvDataQx5MessageAdapter.instance(); 
                    }
                    // Reports the expiry with error code 1 along with the user data stored at
                    // registration.
                    pMessageAdapter.handleAsyncError(pSrcMessage, pUserData, 1);
                } 
                // The clone shares its value objects with the live map, so this decrement changes
                // the registered entry and carries over to the next scan.
                info.iTimeOut -= 5;
            }
        }
        
    }

	@Override
	public int checkMessageValid(byte[] data, int offset, int size, TECommInfo commInfo) {
	   for (IMessageValidater validater: validaters) {
            try {
                int count = validater.checkMessageValid(data, offset, size, commInfo);
                // Zero or a negative count means the frame is not for this validator, so the next
                // one is tried.
                if (count <= 0) {
                    continue;
                }
                LOGGER.info("Message valid for {},receive count is {}",validater,count); 
                return count;
            } catch (Exception ex) {
                LOGGER.error("Exception occured while check message ,validater = {}",
                        validater.getClass().getName(), ex);
            }
        }
	    int count = 0;
		// Used only when no validator claimed the frame with a positive count.
		count = TEQxCommuMgr.instance().checkMessageValid(data, offset, size);
		if (count >= 0) {
		   return count;
		} else if (count == -3 
		        || count == -2) {
		    // Codes -3 and -2 both become -2, meaning the frame may be valid but more bytes are
		    // needed.
		    LOGGER.info("TEAdapterManager :Message valid for protocol, but data not enough!  Attention!!!! {}",count);
		    return -2;
		} else {
		    // Any other negative code is treated as an invalid frame and reported as -1.
		    LOGGER.info("TEAdapterManager: Message not valid for protocol!  Attention  {}",count);
		}
		return -1;
	}

	@Override
	public int getMaxPacketLength() {
		return 934;
	}

	@Override
	public int getHeadLength() {
		return 16;
	}

	@Override
	public int getFrameLength(byte[] buffer) {
		// The frame length is the unsigned 16-bit value at byte offset 10, inside the 16-byte
		// header from getHeadLength.
		return IOStreamConvertor.readUnsignedShort(buffer, 10);
	}
}
