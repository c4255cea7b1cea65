/*
 * Turns WXCP protection switch notices into one abnormal event each. handleNotice passes two
 * command keys to interpretWXCPAbNormalEvent. That method first scans every part of every output
 * for five named integer fields. It then builds a description whose layout depends on the key,
 * stamps the current time, labels the event with the NE's name and type, and adds it to the event
 * browser under the NE ID.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEAbNormalEvent;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/** 
 * <pre>
 * QX事件处理器类
 *
 * </pre> 
 */
public class TEWXCPSAbNormalEventNoticeHandler implements NoticeHandler
{
    @Override
    public synchronized void handleNotice(int cmdKey, int neID, Operation operation)
    {
        // Any other key is dropped without an event.
        switch (cmdKey)
        {
            case 16403:
            case 28468:
                interpretWXCPAbNormalEvent(cmdKey, neID, operation);
                break;
            default:
                break;
        }
    }
    
    /**
     * 解析WXCP保护倒换通知的各字段，生成一条异常事件并加入事件列表
     */
    private void interpretWXCPAbNormalEvent(int cmdKey, int neID, Operation operation)
    {
    	 // Each field starts at -1, so a field absent from the notice still forms a resource key.
    	 // For example, a missing work path becomes "CURRENT_WORK_PATH-1" or
    	 // "SDHSNCP_CurrentWorkPath-1".
    	 int PortectGroupID = -1, workPath = -1, SwitchRequest = -1, mainPahtStatus = -1, backupPathSTATE = -1;
    	
    	    StringBuffer des = new StringBuffer();

        Output[] outputArr = operation.getOutput();
        final int len = outputArr.length;
        // All outputs are scanned into the same variables. With several rows, the last value seen
        // for a name wins, and only one event is made per notice.
        for (int i = 0; i < len; i++)
        {
            Part[] partArr = outputArr[i].getPart();
            int len2 = partArr.length;
            for(int j = 0; j < len2; j++ )
            {
            	Part part = partArr[j];
            	String name = part.getName();
            	String value = part.getValue();
            	// Names match regardless of case, and unknown part names are skipped. A
            	// non-numeric value for a known name throws NumberFormatException before any event
            	// is added.
            	if(name.equalsIgnoreCase("PortectGroupID"))
                {
            		PortectGroupID = Integer.parseInt(value);
                }
                else if(name.equalsIgnoreCase("workPath"))
                {
                	workPath = Integer.parseInt(value);
                }
                else if(name.equalsIgnoreCase("SwitchRequest"))
                {
                	SwitchRequest = Integer.parseInt(value);
                }
                else if(name.equalsIgnoreCase("mainPahtStatus"))
                {
                	mainPahtStatus = Integer.parseInt(value);
                }
                else if(name.equalsIgnoreCase("backupPathSTATE"))
                {
                	backupPathSTATE = Integer.parseInt(value);
                }
            }
        }
        
        final TEAbNormalEvent wxcpEvent = new TEAbNormalEvent();
        
        // Key 28468 gives event 97, with segments separated by the semicolon resource. The other
        // accepted key, 16403, gives event 192, with segments separated by the dot resource.
        if(cmdKey == 28468)
        {
        	wxcpEvent.eventID = 97;
        	// The event ID itself is the resource key for the name, so event 97 looks up "97".
        	wxcpEvent.eventName = TENEListUtils.getString(String.valueOf(wxcpEvent.eventID));
        	des.append(TENEListUtils.getString("WXCP_SNCP"));
        	des.append(TENEListUtils.getString("TE_LOG_SEMICOLON"));
        	des.append(TENEListUtils.getString("PROTECT_GROUP"));
        	// The group number is appended as a raw number right after the protection group label,
        	// not translated.
        	des.append(PortectGroupID);
        	des.append(TENEListUtils.getString("Switch"));
        	des.append(TENEListUtils.getString("DOT_FLAG"));
        	// Each state value is appended to a fixed prefix to form its key. For example,
        	// workPath 1 reads "SDHSNCP_CurrentWorkPath1".
        	des.append(TENEListUtils.getString("SDHSNCP_CurrentWorkPath"+workPath));
        	des.append(TENEListUtils.getString("TE_LOG_SEMICOLON"));
        	des.append(TENEListUtils.getString("WXCP_SwitchRequest"+SwitchRequest));
        	des.append(TENEListUtils.getString("TE_LOG_SEMICOLON"));
        	des.append(TENEListUtils.getString("SDHSNCP_MainPathState"+mainPahtStatus));
        	des.append(TENEListUtils.getString("TE_LOG_SEMICOLON"));
        	des.append(TENEListUtils.getString("SDHSNCP_BackPathState"+backupPathSTATE));
        	des.append(TENEListUtils.getString("TE_LOG_SEMICOLON"));
        }
        else
        {
        	wxcpEvent.eventID = 192;
        	wxcpEvent.eventName = TENEListUtils.getString(String.valueOf(wxcpEvent.eventID));
        	
        	des.append(TENEListUtils.getString("PROTECT_GROUP"));
        	des.append(PortectGroupID);
        	des.append(TENEListUtils.getString("DOT_FLAG"));
        	// This branch uses its own key prefixes, so the same workPath 1 reads
        	// "CURRENT_WORK_PATH1" here.
        	des.append(TENEListUtils.getString("CURRENT_WORK_PATH"+workPath));
        	des.append(TENEListUtils.getString("DOT_FLAG"));
        	des.append(TENEListUtils.getString("SWITCH_REQUEST"+SwitchRequest));
        	des.append(TENEListUtils.getString("DOT_FLAG"));
        	des.append(TENEListUtils.getString("MAIN_PATH_STATE"+mainPahtStatus));
        	des.append(TENEListUtils.getString("DOT_FLAG"));
        	des.append(TENEListUtils.getString("BackPathSTATE"+backupPathSTATE));
        	des.append(TENEListUtils.getString("DOT_FLAG"));
        }        
        // 设置产生时间
        final Calendar startTime = new GregorianCalendar(TimeZone.getDefault(),
            Locale.getDefault());
        wxcpEvent.timeStr = startTime;
        wxcpEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);

        // The NE is looked up once, after the description has been built.
        final TENE ne = TENEListMgr.getInstance().getNE(neID);

        // 设置事件对象及节点类型
        wxcpEvent.objStr = ne.getNEName();
        wxcpEvent.nodeType = ne.getNEType();

        // 设置事件级别及类型
        wxcpEvent.severityLevel = 1;
        wxcpEvent.severityStr = TENEListUtils.getString(String.valueOf(wxcpEvent.severityLevel),
            TENEListUtils.ALARM_SOURCE_FILE);
        wxcpEvent.eventType = 1;
        wxcpEvent.typeStr = TENEListUtils.getString("alarmType" + wxcpEvent.eventType,
            TENEListUtils.ALARM_SOURCE_FILE);

        // 设置事件详情
        wxcpEvent.comment = des.toString();
        // 添加到事件列表
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, wxcpEvent);
    }
}
