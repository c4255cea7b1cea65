/*
 * Stores alarm description items keyed by the pair of object type and alarm ID, and fills them by
 * having the shared XML interpreter parse trapdescription.xml from the CBBTrans vrp alarm
 * configuration directory. loadData puts this instance into TaskContext under TaskContextName only
 * for the length of the parse, so code run during parsing can reach it through that name.
 * Afterwards getAlarmDescription reads the filled map.
 */
package com.huawei.core.alarm.overqx.parser.hwitut.trapdesc;

import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.trans.util.pnp.AbstractSDMgrImpl;
import com.huawei.trans.util.sysmanager.TESysManagerBean;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TrapDescriptionImpl extends AbstractSDMgrImpl
{
	
	private static final Logger logger = LoggerFactory.getLogger(TrapDescriptionImpl.class);
	
    /**
     * key-value:<(objectType, alarmID), alarmdesc>
     */
    Map<TrapDescItemKey, TrapDescItem> alarmDescMap = new HashMap<TrapDescItemKey, TrapDescItem>();

    public void addAlarmDescription(TrapDescItem trapItem)
    {
    	// put returns the item previously stored under the same object type and alarm ID, so a
    	// duplicate replaces it and the older item's alarm ID is logged.
    	TrapDescItem oldItem = alarmDescMap.put(new TrapDescItemKey(trapItem.getObjectType(), trapItem.getAlarmID()), trapItem);
        if (null != oldItem)
        {
        	logger.error(String.format("The same alarm ID existed,Replaced by new data.: %d", oldItem.getAlarmID()));
        }
    }

    public TrapDescItem getAlarmDescription(int objectType, int alarmID)
    {
        // Returns null when nothing was added for that pair.
        return alarmDescMap.get(new TrapDescItemKey(objectType, alarmID));
    }

	private static final String TRAPDESC_FILEPATH = (TESysManagerBean.getInstance().isIntegratedStatus() ?
    		((String)System.getenv().get("APP_ROOT") + File.separator + "rtsp/CBBTrans/cbb" + File.separator + "trans" + File.separator + "core" + File.separator + "conf" + File.separator + "xml" + File.separator + "alarm" + File.separator + "vrp"):
    		((String)System.getenv().get("APP_ROOT") + File.separator + "weblct/conf/alarm/vrp"));

    private static final String TRAPREPORTDESC_FILENAME = TRAPDESC_FILEPATH
            + File.separator + "trapdescription.xml";
    
    public static final String TaskContextName = "TrapDescInstance";
    
    public void loadData()
    {
    	TaskContext.setObject(TaskContextName, this);
        SDXMLInterpreterMgr.getInstance().parseXMLfile("trapdescription.xml",
                "CBBTrans", "cbb/trans/core/conf/xml/alarm/vrp");
        TaskContext.setObject(TaskContextName, null);
    }
}
