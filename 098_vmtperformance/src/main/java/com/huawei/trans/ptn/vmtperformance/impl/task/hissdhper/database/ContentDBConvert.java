/*
 * Converts raw history performance records into the row objects the database layer stores. Device
 * records (HisDataContent) go through encode15m or encode24h, which copy NE, board, port, path,
 * event, period, end time and value fields and call getDesPos for a tab-separated readable
 * description. ASON service records (PfmHistoryData) go through encodeASON15m or encodeASON24h,
 * which look up the event ID by instance type and indicator name. Every method is static and reads
 * only its argument and shared caches, so calls need no particular order.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.database;

import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.trans.basemoadapter.oneif.TEOneIDCache;
import com.huawei.trans.basemoadapter.oneif.TEOneInfoCache;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PerformanceConst;
import com.huawei.trans.ptn.vmtperformance.impl.common.BoardUtil;
import com.huawei.trans.ptn.vmtperformance.impl.common.DateTimeUtil;
import com.huawei.trans.ptn.vmtperformance.impl.common.PerfomInterResourceMgr;
import com.huawei.trans.ptn.vmtperformance.impl.convert.ObjDescConvert;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorData;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.HisDataContent;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.po.TEPfmLog15m;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.po.TEPfmLog24h;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.po.TEServicePfmLog15m;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.po.TEServicePfmLog24h;
import com.huawei.trans.ptn.vmtperformance.model.PfmHistoryData;
import com.huawei.trans.ptn.vmtperformance.task.AsonPfmProcess;
import com.huawei.vmf.qat.common.log.RunLogger;

import org.slf4j.Logger;

/**
 * 实现历史性能数据从原始结构转换为对应数据库类模型的功能
 */

public class ContentDBConvert
{
    private static final Logger logger = RunLogger.getRunLogger();
    
    // 拼接描述信息: 网元名-对象描述、周期、结束时间、指标描述、数值，以制表符分隔；出错时返回空串
    public static String getDesPos(HisDataContent content) {
    	 // The description is built by appending fields in a fixed order; for a oneID name N,
    	 // object text D and value "12" the result is "N-D", tab, period label, tab, end time,
    	 // tab, indicator text, tab, "12".
    	 String desPos = "";
         // Everything is inside one try, so any failure while building, including a failed
         // indicator lookup, leaves no partial string.
         try {
        	 // A oneID of 0 gets no name prefix, so the description then starts directly with the
        	 // encoded object.
        	 if (content.obj.oneID != 0) 
             {
        		 desPos = desPos+TEOneInfoCache.getInstance().getOneNameByID(content.obj.oneID);
        		 desPos = desPos+"-";
             }   
        	 desPos = desPos+ObjDescConvert.encode(content.obj);
        	 desPos = desPos+"\t";
        	 // Only the 15m period gets the 15m label; every other period value falls through to
        	 // the 24h label.
        	 if(content.period == PerformanceConst.PERIOD_STR_15M) {
                 desPos = desPos+PerfomInterResourceMgr.getInstance().getRes("PERFORM_DUMP_LOG_FORMAT_STRING_15M");	 
        	 }else {
        		 desPos = desPos+PerfomInterResourceMgr.getInstance().getRes("PERFORM_DUMP_LOG_FORMAT_STRING_24H");
        	 }
        	 desPos = desPos+"\t";
        	 // replaceAll swaps every 'T' in the end time for a space, turning a date'T'time form
        	 // into "date time".
        	 desPos = desPos+content.endTime.replaceAll("T", " ");
        	 desPos = desPos+"\t";
        	 // The indicator ID is converted to Integer and resolved as an SDH event to get its
        	 // description text.
        	 desPos = desPos+IndicatorParser.getSdhEventByID(Integer.valueOf(content.indicatorID)).getIndicatorDesc();
        	 desPos = desPos+"\t";
        	 desPos = desPos+content.value;
         } catch (Exception ex) {
             // Any exception is logged and an empty string returned, so the encode methods still
             // produce a row, with an empty description.
             logger.error("PFM | ContentDBConvert::getDesPos | catch an Exception.");
             logger.error(ex.toString());
             return "";
         }
         return desPos;
    }
    
    /**
     *  将其他历史数据类型转换为数据库支持的对象类型(15M)
     * @param content 其他历史数据
     * @return 数据库支持对象类型(15M)
     */
    public static TEPfmLog15m encode15m(HisDataContent content)
    {
      	//  取出其中的分量内容
    	TEPfmLog15m mo = new TEPfmLog15m();
        //  ONEID
        mo.setONEID(TEOneIDCache.getInstance().get(content.obj.neID));
        
        //  NEID,Ne ID
        mo.setNEID(content.obj.neID);

        //  BRDID,board ID
        if (content.obj.slotID <= 0) { //  设备级别的粒度,brdID统一为0
            // Slot IDs of 0 or below mark device-level data, which is stored with board ID 0.
            mo.setBrdID(0);
        } else {
            // BoardUtil combines subrack and slot into the single board ID stored in the row.
            mo.setBrdID(BoardUtil.getSlotID(content.obj.subrackID, 
            		content.obj.slotID));
        }

        //  BRDTYPE,board type
        mo.setBrdType(content.obj.cptype);

        // PORTID,Port ID
        mo.setPortID(TEQueryPortForDataMgr.getBoardAbstractPortID(content.obj.neID, content.obj.cptype,
        		content.obj.portID));

        // MOTYPE
        mo.setMOType(content.obj.fbtype);

        // PATHID,优先取网管侧路径ID
        if (content.obj.nmPathID !=-1) {
            // A network-management path ID of -1 means none is set, so the NE-side path ID is used
            // instead.
            mo.setPathID(content.obj.nmPathID);
        } else {
            mo.setPathID(content.obj.nePathID);
        }

        //  TTPID,目前没有该值
        mo.setTTPID(0);

        //  EVENTID,Event ID
        mo.setEventID(content.indicatorID);

        //  数据周期
        mo.setPeriod(content.period);

        //  ENDTIME,结束时间
        mo.setEndTime(DateTimeUtil.getTimeFormNe(content.endTime));

        //  VALUE,完成数值的转换
        mo.setValue(Float.parseFloat(content.value));

        //  DESPOS，描述信息
        mo.setDesPos(getDesPos(content));
       
        // The valid flag is copied as is from the field named vaild.
        mo.setValid(content.vaild);

        // Float.parseFloat above is not guarded, so a non-numeric value string throws out of this
        // method even though getDesPos would have tolerated it.
        return mo;
    }

    /**
     *  将其他历史数据类型转换为数据库支持的对象类型(24H)
     * @param content 其他历史数据
     * @return 数据库支持对象类型(24H)
     */
    public static TEPfmLog24h encode24h(HisDataContent content)
    {
    	//  取出其中的分量内容
    	TEPfmLog24h mo = new TEPfmLog24h();
        //  ONEID
        mo.setONEID(TEOneIDCache.getInstance().get(content.obj.neID));
        
        //  NEID,Ne ID
        mo.setNEID(content.obj.neID);

        //  BRDID,board ID
        if (content.obj.slotID <= 0) { //  设备级别的粒度,brdID统一为0
            // Same device-level rule as encode15m: slot 0 or below stores board ID 0.
            mo.setBrdID(0);
        } else {
            // Board ID is built from subrack and slot exactly as in encode15m.
            mo.setBrdID(BoardUtil.getSlotID(content.obj.subrackID, 
            		content.obj.slotID));
        }

        //  BRDTYPE,board type
        mo.setBrdType(content.obj.cptype);

        // PORTID,Port ID
        mo.setPortID(TEQueryPortForDataMgr.getBoardAbstractPortID(content.obj.neID, content.obj.cptype,
        		content.obj.portID));


        // MOTYPE
        mo.setMOType(content.obj.fbtype);

        // PATHID,优先取网管侧路径ID
        if (content.obj.nmPathID !=-1) {
            mo.setPathID(content.obj.nmPathID);
        } else {
            // Fallback to the NE-side path ID when the management path ID is -1, matching
            // encode15m.
            mo.setPathID(content.obj.nePathID);
        }

        //  TTPID,目前没有该值
        mo.setTTPID(0);

        //  EVENTID,Event ID
        mo.setEventID(content.indicatorID);

        //  数据周期
        mo.setPeriod(content.period);

        //  ENDTIME,结束时间
        mo.setEndTime(DateTimeUtil.getTimeFormNe(content.endTime));

        //  VALUE,完成数值的转换
        mo.setValue(Float.parseFloat(content.value));

        //  DESPOS，描述信息
        mo.setDesPos(getDesPos(content));
        
        //  VALID,有效标志
        mo.setValid(content.vaild);

        // The 24h row gets the same field mapping as the 15m row; only the target type differs.
        return mo;
    }
    

    /**
     * 将ASON业务数据转为数据库存储对象
     * @param content ASON业务原始数据
     * @return 数据库对象
     */
    public static TEServicePfmLog15m encodeASON15m(PfmHistoryData content)
    {
    	TEServicePfmLog15m asonServicePfmLog15m = new TEServicePfmLog15m() ;

        asonServicePfmLog15m.setNEID(content.getDevID());
        // Service records carry no slot or path, so both are fixed at 0.
        asonServicePfmLog15m.setSlotID(0);
        asonServicePfmLog15m.setPathID(0);
        asonServicePfmLog15m.setPortID(content.getPort());
        // The 15m service row always stores type 0, whereas encodeASON24h derives the type from
        // the instance type name.
        asonServicePfmLog15m.setTypeID(0);
        
        String insType = content.getInstanceTypeName();
        String idiName = content.getIndicatorName();
        // The indicator is matched on both instance type and indicator name, so the same name
        // under another instance type can resolve differently.
        IndicatorData indi = IndicatorParser.getIndicatorDataByName(insType, idiName);
        if (indi != null) {
            asonServicePfmLog15m.setEventID(indi.getRealIndicatorID());
        } else {
        	// Unknown indicators get event ID 0, which still passes the 65535 event-ID filter in
        	// HisDataDBOpr and is stored.
        	asonServicePfmLog15m.setEventID(0);
        }
        
        /* 任务对应的监控数据周期: 15min, 24h */
        String taskName = content.getTaskName();
        // The period comes from the task name, not from this method being the 15m variant.
        asonServicePfmLog15m.setPeriod(PerformanceConst.getPeriod(taskName));
        
        asonServicePfmLog15m.setEndTime(DateTimeUtil.getTimeFormNe(content.getEndTime()));
        // The data value is stored through longValue as a whole number.
        asonServicePfmLog15m.setValue(content.getDataValue().longValue());
        // The instance name is stored in both the original and the parsed parameter fields.
        asonServicePfmLog15m.setStrorienPara(content.getInstanceName());
        asonServicePfmLog15m.setStrparsePara(content.getInstanceName());
        // Service rows are always written with valid set to 0.
        asonServicePfmLog15m.setValid(0);

        return asonServicePfmLog15m;
    }
    
    /**
     * 将ASON业务数据转为数据库存储对象
     * @param content ASON业务原始数据
     * @return 数据库对象
     */
    public static TEServicePfmLog24h encodeASON24h(PfmHistoryData content)
    {
        TEServicePfmLog24h asonServicePfmLog24h = new TEServicePfmLog24h();
        asonServicePfmLog24h.setNEID(content.getDevID());
        asonServicePfmLog24h.setSlotID(0);
        asonServicePfmLog24h.setPathID(0);
        asonServicePfmLog24h.setPortID(content.getPort());
        String insType = content.getInstanceTypeName();
        // Unlike the 15m variant, the type ID is mapped from the instance type name through
        // AsonPfmProcess.
        asonServicePfmLog24h.setTypeID(AsonPfmProcess.getAsonPfmTypeValue(insType));

        String idiName = content.getIndicatorName();
        // The same instance type string is reused here for the indicator lookup.
        IndicatorData indi = IndicatorParser.getIndicatorDataByName(insType, idiName);
        if (indi != null) {
            asonServicePfmLog24h.setEventID(indi.getRealIndicatorID());
        } else {
        	// Event ID 0 marks an indicator that could not be resolved.
        	asonServicePfmLog24h.setEventID(0);
        }
        /* 任务对应的监控数据周期: 15min, 24h */
        String taskName = content.getTaskName();
        // The period is taken from the task name, as in the 15m variant.
        asonServicePfmLog24h.setPeriod(PerformanceConst.getPeriod(taskName));
        asonServicePfmLog24h.setEndTime(DateTimeUtil.getTimeFormNe(content.getEndTime()));
        asonServicePfmLog24h.setValue(content.getDataValue().longValue());
        asonServicePfmLog24h.setStrorienPara(content.getInstanceName());
        asonServicePfmLog24h.setStrparsePara(content.getInstanceName());
        asonServicePfmLog24h.setValid(0);
        
        return asonServicePfmLog24h;
    }
}
