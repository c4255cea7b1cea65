/*
 * Turns a PLA status notice for command key 18532 into warning-level abnormal events, one per
 * output row, for the event browse manager. Event fields are filled as in the plain PLA handler.
 * getDes resolves richer detail: main and slave element ids are formatted through the element
 * utilities, and slot and port numbers become board and port names via the configuration data
 * manager. Any id, board or port that cannot be resolved is shown with the localized
 * unknown-resource text.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEAbNormalEvent;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.device.ne.TENEUtils;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class TEPLAFoAbnEvtNoticeHandler implements NoticeHandler {

	/**
	 * Marks an element id that is the sentinel or could not be parsed; board and port name lookups
	 * are skipped while an id holds this value.
	 */
	private static final int UNKNOWN_NEID = -1;

    
    @Override
    public synchronized void handleNotice(int cmdKey, int neID, Operation operation) {
        // Only this command key produces events; every other key is ignored.
        if (cmdKey == 18532) {
            pLAEvent(cmdKey, neID, operation);
        }
    }
    
    /**
     * 功能描述: 处理PLA状态事件<br>.
     * 
     * @param cmdkey 命令key
     * @param neID 网元id
     * @param oper qx操作项
     */
    private void pLAEvent(int cmdkey, int neID, Operation oper) {
        TEAbNormalEvent rtnPlaEvent = null;
        // The buffer is cleared before each output, so each event's comment holds only the text
        // of its own output.
        StringBuffer des = new StringBuffer();

        
        // Each output yields one event; an empty output array adds nothing.
        Output[] outputArr = oper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            rtnPlaEvent = new TEAbNormalEvent();
            rtnPlaEvent.eventID = cmdkey;
            des.setLength(0);
            getDes(des, outputArr[i]);
            rtnPlaEvent.comment = des.toString();
            Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
            rtnPlaEvent.timeStr = startTime;
            // 转化事件时间
            rtnPlaEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
            // 根据neID，获取网元
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // 更改对象名称
            rtnPlaEvent.objStr = ne.getNEName();
            // 更改网元类型
            rtnPlaEvent.nodeType = ne.getNEType();
            rtnPlaEvent.eventName = TENEListUtils.getString(String.valueOf(cmdkey));
            rtnPlaEvent.severityLevel = 4; //事件等级均为警告
            rtnPlaEvent.severityStr = TENEListUtils.getString(String.valueOf(
                    rtnPlaEvent.severityLevel), TENEListUtils.ALARM_SOURCE_FILE);
            rtnPlaEvent.eventType = 3;
            rtnPlaEvent.typeStr = TENEListUtils.getString("alarmType" 
                    + rtnPlaEvent.eventType, 
                    TENEListUtils.ALARM_SOURCE_FILE);
            
            TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, rtnPlaEvent);
        }
    }
    
    /**
     * 功能描述: 构造事件详细信息<br>. 
     * 
     * @param des 描述
     * @param output 输出项
     */
    private void getDes(StringBuffer des, Output output) {
    	//未知资源
		String unknownres = TENEListUtils.getString("plaunknownres");
		// unknownres is the fallback text for unresolved slot names, port names and ids throughout
		// this method.
		TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

        // plagid
        String plagid = output.getPart("ggroupid").getValue();
        des.append(TENEListUtils.getString("plagid")).append(plagid).append(',');
        
        // 主网元lid
        String mainlogicid = output.getPart("mainneid").getValue();
        //无效网元为4294967295
        int tempmainneid = UNKNOWN_NEID;
        // The raw id is compared as a long because 4294967295 (0xFFFFFFFF) exceeds int range;
        // non-numeric text throws here, outside the try. Values from 2147483648 up to 4294967294
        // fail Integer.parseInt, get logged, and stay UNKNOWN_NEID, so their raw digits are shown.
        // For example, "5" parses to 5 and is replaced by its formatted id.
        if(Long.parseLong(mainlogicid)!=4294967295L){
			try{
				tempmainneid = Integer.parseInt(mainlogicid);
			}catch(NumberFormatException e){
				TELogFactory.getNormalLogger().error("Parse neid in PLA error:", e);
			}
	    	if(UNKNOWN_NEID != tempmainneid){
	    		mainlogicid=TENEUtils.formatNEID(tempmainneid);
	    	}
	    }	
	    // Only text exactly equal to the sentinel reaches this replacement, since the long check
	    // above skips parsing for that value.
	    if(mainlogicid.equals("4294967295")){
			mainlogicid = TENEListUtils.getString("plaunknownres");
		}

        des.append(TENEListUtils.getString("mainnelogicid")).append(mainlogicid).append(',');
		
        // 主网元主控板ID（槽位）和端口
        String mainneslotid = output.getPart("mainneslotid").getValue();
		String mainneportid = output.getPart("mainneportid").getValue();
		//槽位名称
		String mainslotname=unknownres;
		//端口名称
		String mainportname=unknownres;
		// Names are looked up only for a parsed main id; slot and port parts are read as decimal
		// here, and a missing board leaves both names as the unknown text.
		if(UNKNOWN_NEID != tempmainneid){
			TENE mainNE = TENEListMgr.getInstance().getPhyNE(tempmainneid);
			TEBoard mainboard = mgr.getBoard(mainNE.getNEID(),Integer.parseInt(mainneslotid));
			if(null !=mainboard){
				mainslotname = mainboard.getBoardName();
				mainportname = mgr.getPortName(mainNE.getNEID(), Integer.parseInt(mainneslotid), mainboard.getBoardType(), Integer.parseInt(mainneportid));
			}
		}
		StringBuffer sb = new StringBuffer();
		// Slot 65535 with neither name resolved prints only the unknown text; otherwise it prints
		// slot-board-port, e.g. slot 3 with no board gives "3-" plus the unknown text twice,
		// joined by a dash.
		if(mainneslotid.equals("65535") && mainslotname.equals(unknownres) && mainportname.equals(unknownres)){
			sb.append(unknownres);
		}else{
			sb.append(mainneslotid).append("-").append(mainslotname).append("-").append(mainportname);
		}
		des.append(TENEListUtils.getString("mainport")).append(sb.toString()).append(',');

		// 主网元主控板ID（槽位）和端口健康状态
        String mainneHDStatus = output.getPart("mainneHDStatus").getValue();
        des.append(TENEListUtils.getString("mainneHDStatus")).append(
            TENEListUtils.getString("plagstatus_" + mainneHDStatus)).append(',');
        
		// 主网元主控板ID（槽位）和端口链路状态
        String mainneLinkStatus = output.getPart("mainneLinkStatus").getValue();
        des.append(TENEListUtils.getString("mainneLinkStatus")).append(
            TENEListUtils.getString("plagstatus_" + mainneLinkStatus)).append(',');
        
		// 主网元主控板ID（槽位）和端口工作状态
        String mainneWorkStatus = output.getPart("mainneWorkStatus").getValue();
        // Work status uses the smartworkstatus_ key prefix, while hard and link status use
        // plagstatus_.
        des.append(TENEListUtils.getString("mainneWorkStatus")).append(
            TENEListUtils.getString("smartworkstatus_" + mainneWorkStatus)).append(',');
        
		// 从网元主控板ID（槽位）和端口信息（十六进制，按字节）
        // slaveID 4
        // slaveslotID 2
        // 跳过 1
        // slaveportID 1
        // slaveHDStatus 1
		// slaveLinkStatus 1
		// slaveWorkStatus 1
		String slaveportinfo = output.getPart("slaveneids").getValue();
		//slaveneid
		long slaveneid = Long.parseLong(slaveportinfo.substring(0, 8),16);
		//槽位ID
		int slaveneslotid = Integer.parseInt(slaveportinfo.substring(8, 12),16);
		//端口ID
		int slaveneportid = Integer.parseInt(slaveportinfo.substring(14,16), 16);
		//端口健康状态 
		int slaveneHardStatus = Integer.parseInt(slaveportinfo.substring(16, 18), 16);
		//端口链路状态
		int slaveneLinkStatus = Integer.parseInt(slaveportinfo.substring(18, 20), 16);
		//端口工作状态
		int slaveneWorkStatus = Integer.parseInt(slaveportinfo.substring(20, 22), 16);

		// For slaveneids "0000000500030001020101" the parses above give element 5, slot 3, port 1,
		// hard status 2, link 1, work 1; at least 22 hex characters are required. The id is turned
		// back into decimal text for the same sentinel test as the main id.
		String slavelogicid = slaveneid+"";
		int tempslaveneid = UNKNOWN_NEID;
		// For 0xFFFFFFFF parsing is skipped and the id stays UNKNOWN_NEID, so its decimal digits
		// 4294967295 are printed and no board lookup follows.
		if(Long.parseLong(slavelogicid)!=0xffFFffFFL){
			try{
				tempslaveneid = Integer.parseInt(slavelogicid);
			}catch(NumberFormatException e){
				TELogFactory.getNormalLogger().error("Parse neid in PLA error:", e);
			}
			if(UNKNOWN_NEID != tempslaveneid){
				slavelogicid=TENEUtils.formatNEID(tempslaveneid);
			}
		}	
		des.append(TENEListUtils.getString("slavelogicid")).append(slavelogicid).append(',');
				
		String slaveslotname=unknownres;
		String slaveportname=unknownres;
		if(UNKNOWN_NEID != tempslaveneid){
			TENE slaveNE = TENEListMgr.getInstance().getPhyNE(tempslaveneid);
			TEBoard slaveboard = mgr.getBoard(slaveNE.getNEID(), slaveneslotid);
			if(null !=slaveboard){
				slaveslotname = slaveboard.getBoardName();
				slaveportname = mgr.getPortName(slaveNE.getNEID(), slaveneslotid, slaveboard.getBoardType(), slaveneportid);
			}
		}
		
		//从网元端口
		StringBuffer sbs = new StringBuffer();
		// Same rule as the main port: slot 0xffff with no resolved names prints only the unknown
		// text.
		if(slaveneslotid == 0xffff && slaveslotname.equals(unknownres) && slaveportname.equals(unknownres)){
			sbs.append(unknownres);
		}else{
			sbs.append(slaveneslotid).append("-").append(slaveslotname).append("-").append(slaveportname);
		}
        des.append(TENEListUtils.getString("slaveport")).append(sbs.toString()).append(',');

		//端口健康状态
        des.append(TENEListUtils.getString("slaveneHardStatus")).append(
            TENEListUtils.getString("plagstatus_" + slaveneHardStatus)).append(',');
        
		//端口链路状态
        des.append(TENEListUtils.getString("slaveneLinkStatus")).append(
            TENEListUtils.getString("plagstatus_" + slaveneLinkStatus)).append(',');
        
		//端口工作状态
        des.append(TENEListUtils.getString("slaveneWorkStatus")).append(
            TENEListUtils.getString("smartworkstatus_" + slaveneWorkStatus));
        
    }
}
