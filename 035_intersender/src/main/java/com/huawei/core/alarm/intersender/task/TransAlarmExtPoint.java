/*
 * Implements the alarm extension point that other components call into. It runs the active-alarm
 * sync for a network element, renders the description, location and equipment-type number of a
 * history alarm, and resolves a port's interface name from device, slot and port numbers.
 * parseAlarmInfo chains enum fixing, parsing into ActiveAlarmData and a TrapDescription lookup
 * before it fills AlarmDescInfo. The port lookups go through the TE MO service: they first find
 * the port, then fetch the interface at the port's entity position.
 */
package com.huawei.core.alarm.intersender.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.alarm.intersender.alarmdata.ActiveAlarmData;
import com.huawei.core.alarm.intersender.alarmdata.HistoryAlarmParser;
import com.huawei.core.alarm.intersender.service.TEServiceCenter;
import com.huawei.core.alarm.overqx.buffer.almbuffer.MultiShelfSlotUtil;
import com.huawei.core.alarm.overqx.parser.hwitut.ItutParserUtil;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.NetconfAlarmEnumData;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItem;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescription;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.asn1alarmdefinition.AsnSynNEAlmReq;
import com.huawei.network.qasn.asn1alarmdefinition.AsnSynNEAlmRetList;
import com.huawei.trans.alarm.util.TransAlarmUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.extendpoint.alarm.IAlarmExtPoint;
import com.huawei.vmf.adapter.fservice.fm.model.HistoryAlarm;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Overview: 扩展点实现，向其他组件提供接口的实现类
 *
 */
public class TransAlarmExtPoint implements IAlarmExtPoint {
    
    private static final Logger logger = LoggerFactory.getLogger(TransAlarmExtPoint.class);
    
    private static final int BASE_GROUPID = 268374016;
  
    
    /**
     * 
     * 本网元告警给上层系统同步的接口<br/>
     */
    public void doSyncDeviceAlarm(Task task, AsnSynNEAlmReq req, AsnSynNEAlmRetList rsp) {
        // The user ID is stored in the thread-local task context before the sync task runs, and
        // the task reuses the command code of the incoming message.
        TaskContext.setUserID(req.userID.intValue());
        ImapActiveNEAlarmSyncTask syncAlarmTask = new ImapActiveNEAlarmSyncTask(task.getMsg().getCmdCode());
        syncAlarmTask.execute(req, rsp,task);
    }

    /**
     * 
     * 获取告警描述信息（定位信息，描述信息，功能编号）<br/>
     */
    @Override
    public AlarmDescInfo parseAlarmInfo(HistoryAlarm history) {
        // Every exception below is caught and logged. An AlarmDescInfo with nothing set is
        // returned when no description exists or the alarm is marked as no-alarm, and one with
        // only the fields set so far is returned when a step throws.
        AlarmDescInfo alarminfo = new AlarmDescInfo();
        // 生成Description and location info
        try{
            // 修正枚举值
            NetconfAlarmEnumData.getInstance().fixEnumValue(history.getAlarmName(), history.getVbinfos());
            
            ActiveAlarmData alarmdata = HistoryAlarmParser.createActiveAlarmData(history);
            // The description is keyed by the parsed object type together with the alarm's AEID.
            TrapDescItem alarmdesc = TrapDescription.getInstance().getAlarmDescription(alarmdata.getObjectType(), alarmdata.getAEID());
            // 没有该告警的描述定义
            if(alarmdesc == null) {
                logger.error(String.format("There is no description of object:%d alarm:%d, Discard it.",
                        alarmdata.getObjectType(), alarmdata.getAEID()));
            }
            // 告警未关闭的
            else if(! alarmdesc.isNoAlarm()) {
                // 设置告警静态信息
                ItutParserUtil.setAlarmStaticInfo(alarmdata, alarmdesc);
                
                alarminfo.setDescription(ItutParserUtil.generateParamDetail(alarmdata, alarmdesc));
                
                if(alarmdesc.getFdnTemplate() != null) {
                    // generate fdn, the result is not used
                    boolean isGetLocate = false;
                    ItutParserUtil.formatString(alarmdesc.getFdnTemplate(), alarmdesc.getParam(), alarmdata, isGetLocate);
                }
                if(alarmdesc.getLocateTemplate() != null) {
                    boolean isGetLocate = true;
                    alarminfo.setLocation(ItutParserUtil.formatString(alarmdesc.getLocateTemplate(), 
                            alarmdesc.getParam(), alarmdata, isGetLocate));
                }
                
                // A non-empty location gets a trailing newline. The equipment type set next is the
                // group ID minus BASE_GROUPID; for example, group 268374021 gives 5.
                if (!alarminfo.getLocation().isEmpty()) {
                    alarminfo.setLocation(alarminfo.getLocation() + "\n");
                }
                //设置功能编号
                alarminfo.setEqType(alarmdesc.getGroupID() - BASE_GROUPID);
               
            }
            
        }catch (Exception e) {
            logger.error("Generate FDN and location info error.", e);
        }
        return alarminfo;
    }
  
    public  String getPortPostion(int iDevID, int iSlotID,int iPortID){
    	String portPosition = "";
    	// The packed slot number is split into shelf and slot. The first attempt uses subcard 255
    	// with getPortByNO, and on success fetches the interface name at the port's entity
    	// position.
    	TETransPort portIdx = new TETransPort(iDevID,MultiShelfSlotUtil.getShelfID(iSlotID),MultiShelfSlotUtil.getSlotID(iSlotID),255, iPortID);
        Result<TETransPort> result =  TEServiceCenter.getTEMOService().getPortByNO(portIdx);
        if (result.isSucess()){
        	Result<Interface> resultInterface = TEServiceCenter.getTEMOService().getInterface(iDevID, result.getResultObj().getEntPosition());
        	if (resultInterface.isSucess()){
        		portPosition = resultInterface.getResultObj().getIfName();
        	}else{
        		logger.error("get ifName error" + resultInterface.getErrcode());
        	}
        	 
        }
        else{
        	logger.error("get port error" + result.getErrcode());
        }
        // If the first lookup gave no interface name, the port is retried with subcard 0 through
        // getPortNoCheckSubCard. If that also fails, the initial value is returned and only the
        // log entries show which step failed.
        if (portPosition.equals("")){
        	TETransPort portIdx1 = new TETransPort(iDevID,MultiShelfSlotUtil.getShelfID(iSlotID),MultiShelfSlotUtil.getSlotID(iSlotID),0, iPortID);
        	 Result<TETransPort> result1 =  TEServiceCenter.getTEMOService().getPortNoCheckSubCard(portIdx1);
             if (result1.isSucess()){
             	Result<Interface> resultInterface = TEServiceCenter.getTEMOService().getInterface(iDevID, result1.getResultObj().getEntPosition());
             	if (resultInterface.isSucess()){
             		portPosition = resultInterface.getResultObj().getIfName();
             	}else{
             		logger.error("get ifName error" + resultInterface.getErrcode());
             	}
             	 
             }
             else{
             	logger.error("get port error" + result1.getErrcode());
             }
        }
        return portPosition;
    }
    /**
     * Delegates to TransAlarmUtil.getPortPostion, which returns a pair rather than the single name
     * string that getPortPostion in this class builds.
     */
    public Pair<Integer,String> getPortInstance(int iDevID, int iSlotID,int iPortID){
    	return TransAlarmUtil.getPortPostion(iDevID, iSlotID, iPortID);
    }
}
