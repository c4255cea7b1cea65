/*
 * Queries devices for the suppression state and severity of the alarms on each requested TTP and
 * fills a response with one entry per recognised alarm. For each TTP, executeTask builds a query
 * from its NE ID, the converted object type and the instance name, then polls it. It passes the
 * resulting AlarmCfg records to getSingleAlmSupress, which turns alarm names into IDs through
 * AlarmStaticInfo. setInstanceName has to be called before executeTask, and AlarmStaticInfo must
 * already be loaded, or every alarm is skipped as unknown.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason.alarm;

import com.huawei.network.qasn.asnalarmnetinterface.QAsnGetAlmSuppressReq;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * <获取告警抑制状态Task>
 */
public class GetAsonPlaneAlarmSuppressTask {
    private static final int EQTYPE = 1;
    /**
     * 告警ID缺省值
     */
    public static final int UNKNOWN_ALARMID = -1;
    private static final Integer INVALID_STATE = -1;
    
	private static final Logger LOGGER = LoggerFactory.getLogger(GetAsonPlaneAlarmSuppressTask.class);
    /**
     * 实例名
     */
    private String instanceName;
    
	// Trail
	private static final int WDM_ASON_TRAIL_TYPE_OLD = 0x44;
	private static final int WDM_ASON_TRAIL_TYPE_REAL = 0xba;
	
	// CNET
	private static final int WDM_ASON_TELINK_TYPE_OLD = 0x45;
	private static final int WDM_ASON_TELINK_TYPE_REAL = 0xbd;
	
	// Cc
	private static final int WDM_ASON_CC_TYPE_OLD = 0x3e;
	private static final int WDM_ASON_CC_TYPE_REAL = 0xb4;
	
	// Clink
	private static final int WDM_ASON_CLINK_TYPE_OLD = 0x41;
	private static final int WDM_ASON_CLINK_TYPE_REAL = 0xb7;
	
	// Node
	private static final int WDM_ASON_NODE_TYPE_OLD = 0x40;
	private static final int WDM_ASON_NODE_TYPE_REAL = 0xb6;
	
	//sdh
	private static final int SDH_ASON_TELINK_TYPE_REAL = 0xc3;
	private static final int SDH_ASON_TELINK_TYPE_OLD = 0xb;
	private static final int SDH_ASON_TRAIL_TYPE_OLD = 0x8;
	private static final int SDH_ASON_TRAIL_TYPE_REAL = 0xc0;
	/**
	 * 执行Task
	 */
	protected void executeTask(QAsnGetAlmSuppressReq req, AlmRspInfo rsp, final int objType) {
	    // A null request or TTP list returns without touching rsp.result, so the caller sees
	    // whatever value it held before.
	    if (null == req) {
            LOGGER.error("GetAlarmSupressNBITask.executeTask failed,req=null !");
            return;
        }
       
		QAsnTTPIndex singleTTP = null;
		if(null == req.ttpIDs){
		    LOGGER.error("GetAsonPlaneAlarmSuppressTask.executeTask failed,req=null !");
            return;
		}
		
		// A poll failure stops the loop with the error code in rsp, keeping entries already added
		// for earlier TTPs. The result is set to 0 only after every TTP succeeds, which includes
		// the case of an empty list.
		for (Object obj : req.ttpIDs) {
		    singleTTP = (QAsnTTPIndex) obj;
		    
		    // A null element ends the whole request instead of being skipped, again leaving
		    // rsp.result unchanged.
		    if (null == singleTTP) {
		        LOGGER.error("GetAsonPlaneAlarmSuppressTask.executeTask error.singleTTP is null");
	            return;
		    }
		    
	        int iDevID = singleTTP.neID;
	
	        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(iDevID);
	
	        AlarmObjInstance almObjIns = new AlarmObjInstance();
	        almObjIns.setDevID(iDevID);
	        almObjIns.setObjType(this.getRealObjType(objType));
	        // 将实例名中的TE LinkID统一转换为大写十六进制形式
	        String reg = "TE LinkID=";
	        // Example: "...TE LinkID=10" splits into the prefix and "10", Integer.decode gives 10,
	        // and the name becomes "...TE LinkID=0xA"; "0x1a" becomes "0x1A". The rewrite is
	        // stored in the field, so later TTPs reuse the converted name. Any text after the
	        // number makes decode throw NumberFormatException.
	        String[] s = instanceName.split(reg);
	        if (s.length > 1) {
	        	Integer i = Integer.decode(s[1]);
	        	instanceName = s[0] + reg + "0x" + Integer.toHexString(i).toUpperCase();
	        }
	        
	        almObjIns.setObjInstance(instanceName);
	        // Only objMonState and severity are requested, the two values getSingleAlmSupress
	        // reads from each instance.
	        queryContext.addQueryAttributes(almObjIns.getFeatureName(), almObjIns, Arrays.asList("objMonState", "severity"));
	        queryContext.setDevID(iDevID);
	        
	        IMOService pollService = new DefaultMOService();
	        pollService.addQueryJob(queryContext);
	
	        try {
	            pollService.poll();
	        } catch (VMFException e) {
	            LOGGER.error(e.getMessage(), e);
	            rsp.result.result = e.getErrorCode();
	            return;
	        }
	        Collection<AlarmCfg> retStructs = queryContext.getQueryResult(AlarmCfg.class);
	        this.getSingleAlmSupress(retStructs, rsp);
		}
        rsp.result.result = 0;
	}
	
	/**
     * <获取单个告警抑制信息，组装成信息NBI PTask执行结果列表>
     * @param retStructs 查询结果
     * @param rsp 响应信息
     */
    private void getSingleAlmSupress(Collection<AlarmCfg> retStructs, AlmRspInfo rsp) {
        // Each AlarmCfg yields at most one response entry; names that AlarmStaticInfo cannot map
        // to an ID are logged and dropped.
        if ((null != retStructs) && !retStructs.isEmpty()) {
        	
        	for(AlarmCfg mo : retStructs) {
        		String strAlarmName = mo.getAlarmName();
        		int iAlarmID = AlarmStaticInfo.getAlarmIDByName(strAlarmName);
        		if (UNKNOWN_ALARMID == iAlarmID) {
        			LOGGER.error("invalid alarmName");
        			continue;
        		}
        		
        		Collection<AlarmObjInstance> AlarmObjInstances = mo.getAlarmObjInstances();
        		AlmRspStruct almRspStruct = new AlmRspStruct();
        		almRspStruct.almEventID.eqType = EQTYPE;
        		almRspStruct.almEventID.eventID = iAlarmID;
        		
        		if(null != AlarmObjInstances && !AlarmObjInstances.isEmpty()) {
        			// Merges the instances: the first one's state is kept, any later state that
        			// differs turns it into INCONSISTENT, and the severity ends as the last
        			// instance's. Example: states 1, 1, 2 give INCONSISTENT; states 3, 3 give 3.
        			Integer moStateValue = INVALID_STATE;
        			Integer severity = INVALID_STATE;
        			
	        		Iterator it = AlarmObjInstances.iterator();
	        		while (it.hasNext()) {
	        		    AlarmObjInstance almOjbInst = (AlarmObjInstance) it.next();
	        		    Integer tmpState = (Integer) almOjbInst.getObjMonState();
	        		    
	        		    if (INVALID_STATE.equals(moStateValue)) {
	        		        moStateValue = tmpState; 
	        		        severity = almOjbInst.translateSeverityToInt(almOjbInst.getSeverity());
	        		    } else {
	        		        if (!tmpState.equals(moStateValue)) {
	        		            moStateValue = AlarmCfg.MON_STATE_ENUM.INCONSISTENT;
	        		        }
	        		        severity = almOjbInst.translateSeverityToInt(almOjbInst.getSeverity());
	        		    }
	        		}
	        		almRspStruct.suppress = moStateValue;
	        		//将主告警告警抑制，级别设置为子告警级别
	        		almRspStruct.setSeverity(severity);
	        		rsp.almSuppList.add(almRspStruct);
	        		continue;
        		}
        		// Without instances, the record's own monitoring state and level are used.
        		Integer moStateValue = mo.getMonState();
        		almRspStruct.suppress = moStateValue;
        		//将主告警告警抑制，级别设置为默认级别
        		almRspStruct.setSeverity(mo.getLevel());
        		rsp.almSuppList.add(almRspStruct);
        		
        	}
        } else {
            LOGGER.error("getSingleAlmSupress failed,retStructs is empty");
        }
    }

	/**
	 * 将ObjType转换成实际的ObjType
	 * 
	 * @param objType
	 *            对象类型
	 * @return 实际的ObjType，无需转换时返回原值
	 */
	public static int getRealObjType(final int objType) {
		// Each of the seven old codes maps to its real code, for example 0x3e to 0xb4 and 0x8 to
		// 0xc0; any other value, including a code that is already real, passes through unchanged.
		if (objType == WDM_ASON_TRAIL_TYPE_OLD) {
			return WDM_ASON_TRAIL_TYPE_REAL;
		} else if (objType == WDM_ASON_TELINK_TYPE_OLD) {
			return WDM_ASON_TELINK_TYPE_REAL;
		} else if (objType == WDM_ASON_CC_TYPE_OLD) {
			return WDM_ASON_CC_TYPE_REAL;
		} else if (objType == WDM_ASON_CLINK_TYPE_OLD) {
			return WDM_ASON_CLINK_TYPE_REAL;
		} else if (objType == WDM_ASON_NODE_TYPE_OLD) {
			return WDM_ASON_NODE_TYPE_REAL;
		} else if (objType == SDH_ASON_TELINK_TYPE_OLD) {
			return SDH_ASON_TELINK_TYPE_REAL;
		} else if (objType == SDH_ASON_TRAIL_TYPE_OLD) {
			return SDH_ASON_TRAIL_TYPE_REAL;
		}
		return objType;
	}

    /**
     * 获取实例名
     * @return instanceName 实例名
     */
    public String getInstanceName() {
    	// After executeTask runs on a name containing "TE LinkID=", this returns the rewritten
    	// uppercase hex form.
    	return instanceName;
    }

	/**
	 * 设置实例名
	 * @param instanceName 实例名
	 */
	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}

}
