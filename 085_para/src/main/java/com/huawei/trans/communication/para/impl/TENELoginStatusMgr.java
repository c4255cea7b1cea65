/*
 * Tracks the last reported login state of each network element in a static map keyed by device ID.
 * When the same state is reported a configured number of times in a row, it raises an asynchronous
 * auto-sync-alarm event. Callers pass each observed state to isLoginStatusChanged, which creates,
 * resets or counts the element's NELoginState record, while the add, update and delete calls
 * replace or drop records directly. The threshold is read from trans_ems.cfg through a time buffer
 * whose refresher rereads the file, with 20 as the fallback. The manager is a lazy singleton, but
 * the map is static and shared by the whole class.
 */
package com.huawei.trans.communication.para.impl;

import com.huawei.core.util.buffer.RefreshTimeBufferIF;
import com.huawei.core.util.buffer.TETimeBuffer;
import com.huawei.core.util.buffer.TEUnknowmKeyTypeException;
import com.huawei.core.util.buffer.UnkownRefresherException;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.trans.communication.para.service.ITENELoginStatusService;
import com.huawei.uflight.event.client.MapEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**维护网元的登录状态,网元登录状态连续不变的次数达到配置的阈值时同步告警
 *
 */
public class TENELoginStatusMgr implements ITENELoginStatusService {
	private final Logger logger = LoggerFactory.getLogger(TENELoginStatusMgr.class);
	
	/**
	 * Caches the threshold read from trans_ems.cfg; CONF_KEY_SYNC_ALARM is the only key the
	 * refresher accepts, and any other key makes it throw.
	 */
	private TETimeBuffer<String, String> transEmsConf = new TETimeBuffer<String, String>();
	public static final String CONF_KEY_SYNC_ALARM = "v8_DCNTestMaxCount4SyncAlarm";
	public static final int DEFAULT_DCN_MAX_COUNT_4_SYNC_ALARM = 20;
	public static final String DEFAULT_DCN_MAX_COUNT_4_SYNC_ALARM_1 = "20";
	public static final String TRANS_EMS_CONF_PATH  = System.getenv().get("APP_ROOT")+File.separator+"rtsp"+File.separator+"CBBTrans"
			+File.separator+"etc"+File.separator+"oss_cfg"+File.separator+"trans"+File.separator+"core"+File.separator+"conf"+File.separator+"trans_ems.cfg";

    private static volatile TENELoginStatusMgr uniqueInstance = null;
    /**
     * Static, so every caller shares one record per device ID, and ConcurrentHashMap lets threads
     * put and read entries without extra locking.
     */
    private static Map<Integer,NELoginState> loginStatusMap = new ConcurrentHashMap<Integer,NELoginState>();

	private TENELoginStatusMgr()
	{
		// 10*60*1000 = 600000 is the period handed to the buffer, and the refresher below supplies
		// the value whenever the buffer asks for a key.
		transEmsConf.setPeriodTime(10*60*1000);
		transEmsConf.setRefreshTimeBuffer(new RefreshTimeBufferIF() {
			@Override
			public Object refreshTimeBuffer(Object key)
					throws TEUnknowmKeyTypeException {
				if (key != null && key.toString().equals(CONF_KEY_SYNC_ALARM))
				{
					Object refreshData = reloadTransEmsConf(key.toString());
					logger.info("Reload trans_ems.cfg, refresh the v8_DCNTestMaxCount4SyncAlarm value : {}.", refreshData);
					// A missing file or a missing entry gives null from the Properties lookup, so
					// the string default "20" is returned instead.
					if (null != refreshData)
					{
						return refreshData;
					}
					else
					{
						return DEFAULT_DCN_MAX_COUNT_4_SYNC_ALARM_1;
					}
				}
				else
				{
					throw new TEUnknowmKeyTypeException("Unkown type for "+ key.toString());
				}
			}
		});		
	}
	
    public static synchronized TENELoginStatusMgr getInstance() {
        if( null == uniqueInstance) {
            uniqueInstance = new TENELoginStatusMgr();
        }
        
        return uniqueInstance;
    }
	
    public void addNeLoginStatus(int iDevID, int iLoginStatus)
    {
    	NELoginState state = new NELoginState();
    	state.initNeLoginState(iDevID, iLoginStatus);
    	// Replaces any existing record, so the no-change count restarts at 0.
    	loginStatusMap.put(iDevID, state);
    }

    public void delNeLoginStatus(int iDevID)
    {
    	if (loginStatusMap.containsKey(iDevID))
    	{
    		loginStatusMap.remove(iDevID);
    	}    	
    }
    
    public int getNeLoginStatus(int iDevID)
    {
    	if (loginStatusMap.containsKey(iDevID))
    	{
    		return loginStatusMap.get(iDevID).getCurrentLoginState();
    	}
       	
       	return -1;
    }
    
    
    /**
     * Returns true when the state is new or differs from the stored one, and false when it
     * repeats. Example with the default threshold 20: the first report of state 1 stores a record
     * with count 0 and returns true. The next twenty reports of 1 raise the count to 20, and on
     * the twentieth the event is sent and the count reset, all returning false. A later report of
     * 2 re-initialises the record and returns true.
     */
    public boolean isLoginStatusChanged(int iDevID, int currentstate) {
    	NELoginState nestate = null;
    	logger.debug("ne login status neid=" + iDevID + ", current loginstatus=" +currentstate);
    	nestate = loginStatusMap.get(iDevID);
    	if (nestate == null) {
    		nestate = new NELoginState();			
    		nestate.initNeLoginState(iDevID, currentstate);	
    		loginStatusMap.put(iDevID, nestate);
    		return true;
    	}
    	

		if (nestate.getCurrentLoginState() == currentstate) {
			nestate.incNeLoginStateNochangeCount();
			if (nestate.isNeLoginStateNochangeCountMax()) {
				nestate.setCurrentLoginState(currentstate);
				// Resetting the count restarts the cycle, so the event fires again only after
				// another full run of repeats.
				nestate.clearNeLoginStateNochangeCount();
				// 当超过阀值后同步告警。
				MapEvent loginEvent = new MapEvent(
						"com.huawei.trans.communication.para.AUTO_SYNC_ALARM_EVENT",
						iDevID);
				// The event carries the device ID as its payload and the repeated state under
				// "status".
				loginEvent.setObject("status", currentstate);
				NemgrEventManagerIF eventManager = (NemgrEventManagerIF)TEServiceManager.getInstance().getService(NemgrEventManagerIF.class);
				eventManager.sendAsyncEvent(loginEvent);
			}
			return false;
		} else {
			// Re-initialising reuses the existing object, so the count goes back to 0 with the new
			// state.
			nestate.initNeLoginState(iDevID, currentstate);
			loginStatusMap.put(iDevID, nestate);
			return true;
		}    	

    }


    
	public void updateNeLoginState(int iDevID, int currentstate)
	{
		NELoginState nestate = new NELoginState();
		nestate.initNeLoginState(iDevID, currentstate);
		loginStatusMap.put(iDevID, nestate);
	}

   
	/**
	 * A non-static inner class, so each record can read the enclosing manager's config buffer and
	 * logger.
	 */
	public class NELoginState {
    	private int neid;
    	private int neLoginState;
    	private int neLoginStateNoChangeCount;
    	

    	
    	public void initNeLoginState(int neid, int curstate) {
    		setNeId(neid);
    		setCurrentLoginState(curstate);
    		clearNeLoginStateNochangeCount();
    	}
    	
    	public void setNeId(int neid) {
    		this.neid = neid;
    	}
    	
    	public int getNeId() {
    		return neid;
    	}
    	
    	public int getCurrentLoginState() {
    		return neLoginState;
    	}
    	
    	public void setCurrentLoginState(int neLoginState) {
    		this.neLoginState = neLoginState;
    	}
    	
    	public void clearNeLoginStateNochangeCount() {
    		neLoginStateNoChangeCount = 0;
    	}
    	
    	public void incNeLoginStateNochangeCount() {
    		neLoginStateNoChangeCount++;
    	}

    	/**
    	 * Rereads the threshold through the buffer on every check. A null, empty or non-numeric
    	 * value, or any buffer exception, leaves the default of 20. A configured value of 0 or
    	 * below makes every check true.
    	 */
    	public boolean isNeLoginStateNochangeCountMax() {
    		int dcnTestMaxCount4SyncAlarm = DEFAULT_DCN_MAX_COUNT_4_SYNC_ALARM;
    		
    		try
			{
				String configRst = (String) transEmsConf
						.get(CONF_KEY_SYNC_ALARM);
				if (configRst != null && !configRst.isEmpty()) {
					dcnTestMaxCount4SyncAlarm = Integer.parseInt(configRst);
				}
			} catch (TEUnknowmKeyTypeException e) {
				logger.error("Unknown key.", e);
			} catch (UnkownRefresherException e) {
				logger.error("Unkown refresher", e);
			} catch (Exception e) {
				logger.error("INNER_ERROR", e);
			}
    		
    		if(neLoginStateNoChangeCount >= dcnTestMaxCount4SyncAlarm)
    		{
    			return true;
    		}
    		return false;
    	}
    }
	
	
	private Object reloadTransEmsConf(String key) {
		Properties transEmsPro = new Properties();
		FileInputStream confStream = null;
		try {
			confStream = new FileInputStream(TRANS_EMS_CONF_PATH);
			transEmsPro.load(confStream);
		} catch (Exception ex) {
			logger.error("Load trans_ems.cfg failed!", ex);
		} finally {
			try {
				if (null != confStream) {
					confStream.close();
				}
			} catch (IOException e) {
				logger.error("", e);
			}
		}
		// When loading fails the Properties object is empty, so this returns null and the
		// refresher substitutes the default.
		return transEmsPro.get(key);
	}
}
