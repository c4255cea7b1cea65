/*
 * Turns an SNCP switch event from the alarm buffer into a localized text detail. formatEventDetail
 * reads fifteen positional event parameters and converts the three path ids with
 * TEWDMEXCUtil.convertPathIDNe2NM. It then renders the termination points of the working source,
 * the protection source and the sink. appendDetailInfo adds the active channel and a switch-state
 * text chosen from the request command, and appendInfo adds the states of the working and
 * protection channels. Every label comes from the shared TEIniResourceMgr instance, and the parts
 * are joined by the SNCP_SPLIT_CHAR resource text.
 */
package com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl;

import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;
import com.huawei.core.alarm.overqx.eventhandler.IEventDetailFormatter;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TEExcMgrUtil;
import com.huawei.nglct.nemgr.otn.service.odukpg.impl.TEIniResourceMgr;

import java.util.Calendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 类名称：SNCP倒换事件详情格式化类<br/>
 */
public class TESNCPSwitchEventDetailFormatter implements IEventDetailFormatter
{
    /**
     * 日志对象
     */
    private static final Logger LOGGER = LoggerFactory
            .getLogger(TESNCPSwitchEventDetailFormatter.class);
    
    public final static int NSEVT_OPS_WXCPS_PROTPAIR_SWITCH_EX2 = 0x9ee1031;
    
    /**
     * 国际化属性配置文件
     */
    private static TEIniResourceMgr resource = TEIniResourceMgr.getInstance();
    
    /**
     * sncp普通状态，即无告警
     */
    public final static int SNCPS_NORMAL = 0;
    
    /**
     * sncp wtr状态
     */
    public final static int SNCPS_WTR = 5;
    
    /**
     * 手动倒换
     */
    public final static int SNCPS_MANSW = 7;
    
    /**
     * sd倒换
     */
    public final static int SNCPS_SDSW = 9;
    
    /**
     * sf倒换
     */
    public final static int SNCPS_SFSW = 11;
    
    /**
     * 强制倒换命令
     */
    public final static int SNCPS_FORCESW = 14;
    
    /**
     * sfp命令
     */
    public final static int SNCPS_LOCKSW = 15;
    
    /**
     * This is a resource key, not the separator itself; the separator text is looked up through
     * resource at each use.
     */
    private static final String SNCP_SPLIT_CHAR = "SNCP_SPLIT_CHAR";
    
    /*倒换事件中的参数
     mo_id:保护组编号
     working_way:工作通道（work或者back）
     swreq_cmd：倒换命令
     work_status:工作通道状态
     protect_status：保护通道状态
     Tswitch：发生倒换的时间

     work_src_slot：工作通路源的物理槽位号
     work_src_port：工作通路源的端口号
     work_src_way：工作通路源的通路号

     back_src_slot：保护通路源的物理槽位号
     back_src_port：保护通路源的端口号
     back_src_way：保护通路源的通路号

     back_snk_slot：保护通路宿的物理槽位号
     back_snk_port：保护通路宿的端口号
     back_snk_way：保护通路宿的通路号
    */
    
    public String formatEventDetail(EventData event)
    {
        StringBuilder excTTPinfo;
        StringBuilder sncpDetailInfo;
        String finalSncpSwitchDetails = "";
        int devID = event.getNeID();
        // pgID and switchTime appear only in the log line, not in the returned text.
        int pgID = event.getParamInt(1);
        String workPath = event.getParamString(2);
        String switchRequest = event.getParamString(3);
        String workStatus = event.getParamString(4);
        String backStatus = event.getParamString(5);
        Calendar switchTime = event.getParamCalendar(6);
        int workSlotId = event.getParamInt(7);
        int workPortId = event.getParamInt(8);
        int workNePathId = event.getParamInt(9);
        int protectSrcSlotId = event.getParamInt(10);
        int protectSrcPortId = event.getParamInt(11);
        int protectSrcNePathId = event.getParamInt(12);
        int protectSnkSlotId = event.getParamInt(13);
        int protectSnkPortId = event.getParamInt(14);
        int protectSnkNePathId = event.getParamInt(15);
        // Path ids arrive in the event's own numbering and are converted per slot and port before
        // the TTP strings are built. The slot and port ids are used unchanged.
        int workPathId = TEWDMEXCUtil.convertPathIDNe2NM(devID, workSlotId,
                workPortId, workNePathId);
        int protectSrcPathId = TEWDMEXCUtil.convertPathIDNe2NM(devID,
                protectSrcSlotId, protectSrcPortId, protectSrcNePathId);
        int protectSnkPathId = TEWDMEXCUtil.convertPathIDNe2NM(devID,
                protectSnkSlotId, protectSnkPortId, protectSnkNePathId);
        // An unrecognized command string maps to 0 (SNCPS_NORMAL), which falls to the default case
        // and is rendered as the nr text.
        int switchReqCmd = convertCMDStr2CMD(switchRequest);
        
        // 拼接源宿信息
        excTTPinfo = new StringBuilder();
        String workSrcTTPinfo = TEExcMgrUtil.getTtpStringSingleLine(devID, workSlotId,
                workPortId, workPathId);
        String protectSrcTTPinfo = TEExcMgrUtil.getTtpStringSingleLine(devID,
                protectSrcSlotId, protectSrcPortId, protectSrcPathId);
        String protectSnkTTPinfo = TEExcMgrUtil.getTtpStringSingleLine(devID,
                protectSnkSlotId, protectSnkPortId, protectSnkPathId);
        
        // Lays out label, TTP text and separator three times in turn (working source, protection
        // source, sink), ending with a separator.
        excTTPinfo.append(resource.getString("SNCP_WORK_SRC"))
                .append(workSrcTTPinfo)
                .append(resource.getString(SNCP_SPLIT_CHAR))
                .append(resource.getString("SNCP_BACK_SRC"))
                .append(protectSrcTTPinfo)
                .append(resource.getString(SNCP_SPLIT_CHAR))
                .append(resource.getString("SNCP_SNK"))
                .append(protectSnkTTPinfo)
                .append(resource.getString(SNCP_SPLIT_CHAR));
        
        sncpDetailInfo = new StringBuilder();
        // The order is fixed: TTP text, then the working channel and switch state, then the
        // channel statuses. appendInfo starts with its own separator.
        appendDetailInfo(workPath, switchReqCmd, excTTPinfo, sncpDetailInfo);
        appendInfo(workStatus, backStatus, sncpDetailInfo);
        finalSncpSwitchDetails = sncpDetailInfo.toString();
        LOGGER.info("The sncp switch event detail of NE:{};pgID={};switchTime={};Details:{}",
                devID,pgID,switchTime,finalSncpSwitchDetails);
        return finalSncpSwitchDetails;
    }

    /**
     * "SD" is checked before "SF", so a status containing both is shown as sdstatus. Any other
     * status string is appended verbatim, and the text ends with the platform line separator.
     */
    private void appendInfo(String workStatus, String backStatus,
            StringBuilder sncpDetailInfo)
    {
        sncpDetailInfo.append(resource.getString(SNCP_SPLIT_CHAR))
                .append(resource.getString("SNCP_CHANNEL_STATUS"));
        if (workStatus.contains("SD"))
        {
            sncpDetailInfo.append(resource.getString("sdstatus"));
        }
        else if(workStatus.contains("SF"))
        {
            sncpDetailInfo.append(resource.getString("sfstatus"));
        }
        else
        {
            sncpDetailInfo.append(workStatus);
        }
        sncpDetailInfo.append(resource.getString("SNCP_CHANNEL_STATUS2"));
        if (backStatus.contains("SD"))
        {
            sncpDetailInfo.append(resource.getString("sdstatus"));
        }
        else if(backStatus.contains("SF"))
        {
            sncpDetailInfo.append(resource.getString("sfstatus"));
        }
        else
        {
            sncpDetailInfo.append(backStatus);
        }
        sncpDetailInfo.append(resource.getString("SNCP_CHANNEL_STATUS3"))
        .append(System.lineSeparator());
    }

    private void appendDetailInfo(String workPath, int switchReqCmd,
            StringBuilder ttpInfo, StringBuilder sncpInfo)
    {
        sncpInfo.append(ttpInfo)
                .append(resource.getString("SNCP_WORKING_AT"));
        boolean isWork = false;
        // Only an exact, case-sensitive "back" or "work" names a channel. Any other value adds no
        // channel text and leaves isWork false.
        if ("back".equals(workPath))
        {
            sncpInfo.append(resource.getString("SNCP_BACK_CHANNEL"));
        }
        else if ("work".equals(workPath))
        {
            sncpInfo.append(resource.getString("SNCP_WORK_CHANNEL"));
            isWork = true;
        }
        sncpInfo.append(resource.getString(SNCP_SPLIT_CHAR))
                .append(resource.getString("SNCP_STATUS"));
        
        // Manual and forced switches depend on isWork. For example, "work" with SNCPS_FORCESW
        // gives fsworking, while any other workPath gives fsprotection. Zero and any unlisted
        // value fall to nr.
        switch (switchReqCmd)
        {
        
            case SNCPS_WTR:
                sncpInfo.append(resource.getString("wtr"));
                break;
            case SNCPS_MANSW:
                if (isWork)
                {
                    sncpInfo.append(resource.getString("msworking"));
                }
                else
                {
                    sncpInfo.append(resource.getString("msprotection"));
                }                
                break;
            case SNCPS_SDSW:
                sncpInfo.append(resource.getString("sd"));
                break;
            case SNCPS_SFSW:
                sncpInfo.append(resource.getString("sf"));
                break;
            case SNCPS_FORCESW:
                if (isWork)
                {
                    sncpInfo.append(resource.getString("fsworking"));
                }
                else
                {
                    sncpInfo.append(resource.getString("fsprotection"));
                }  
                break;
            case SNCPS_LOCKSW:
                sncpInfo.append(resource.getString("sfp"));
                break;
            default:
                sncpInfo.append(resource.getString("nr"));
                break;
        }
    }
    
    /**
     * 将CMDStr转换成CMD
     * @param cmdStr 倒换类型的字符串
     * @return 倒换事件中的参数swreq_cmd:倒换命令
     */
    private int convertCMDStr2CMD(String cmdStr) {
        // Matches exact, case-sensitive strings. For example, "SNCPS_SDSW" returns 9, while
        // "sncps_sdsw" or null logs an error and returns 0.
        int cmd = 0;
        if ("SNCPS_WTR".equals(cmdStr)) {
            cmd = SNCPS_WTR;
        }else if("SNCPS_MANSW".equals(cmdStr)){
            cmd = SNCPS_MANSW;
        }
        else if ("SNCPS_SDSW".equals(cmdStr)) {
            cmd = SNCPS_SDSW;
        }
        else if ("SNCPS_SFSW".equals(cmdStr)) {
            cmd = SNCPS_SFSW;
        }
        else if ("SNCPS_FORCESW".equals(cmdStr)) {
            cmd = SNCPS_FORCESW;
        }
        else if ("SNCPS_LOCKSW".equals(cmdStr)) {
            cmd = SNCPS_LOCKSW;
        }
        else {
           LOGGER.error("Unknown smdStr = " + cmdStr);
        }
        return cmd;
    }
}
