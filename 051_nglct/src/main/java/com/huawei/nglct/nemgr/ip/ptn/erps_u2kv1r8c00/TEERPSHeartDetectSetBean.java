/*
 * Builds the operation-log detail text for setting an ERPS heartbeat-detection port, and reports
 * the same three filtered error codes as the query bean. Labels come from the language-specific
 * erps resource file, which is loaded into res on each call. The ERPS ID is always written. The
 * other sections are appended only when their row parameter and its value are non-null: the
 * detection port as slot and board name, then the port name, the enable status and the period.
 */
package com.huawei.nglct.nemgr.ip.ptn.erps_u2kv1r8c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**<p>
 * 设置心跳检测口实现
 *</p>
 * */
public class TEERPSHeartDetectSetBean extends TENEExplorerBean {
    /**
     * Reloaded on each getDetailStr call.
     */
    private TEResourceUtil res = null;
    
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList list = new ArrayList();
        //slotid不在范围以内
        list.add(38662); 
        //终端不支持该功能
        list.add(44092);
        //网元忙，请稍后重试
        list.add(37898); 
        return list;
    }
    
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        // 30 is only the initial capacity; the buffer grows as needed.
        StringBuffer filePath = new StringBuffer(30);
        filePath.append("ip").append(File.separator).append("ptn")
        .append(File.separator).append("res").append(File.separator)
        .append("erps").append(File.separator).append("erps_")
        .append(TESysManagerBean.getInstance().getlanguage())
        .append(".ini");
        res = TEGetFilePath.getResource(neid,filePath);
        Param[] params = rowparams.getParam();
        StringBuffer sb = new StringBuffer();
        // Unlike the query bean, ERPS ID 0 gets no special text here; the ID is always written
        // with its label.
        sb.append(res.getString("erpsid")).append(": ");
        String erpsID = Datainterface.getParam(params,"erpsid").getValue();
        sb.append(erpsID);
        
        // 构造槽位号描述
        Param param = Datainterface.getParam(params,"slotid");
        // Stays 0 when no slotid is given, and that 0 is then used for the board lookup in the
        // port section below.
        int slotid = 0;
        if (param != null && param.getValue() != null)
        {
            sb.append(' ');
            sb.append(res.getString("detectport")).append(": ");
            // Parsed as decimal; a non-numeric value throws NumberFormatException.
            slotid = new Integer(param.getValue());
            sb.append(slotid);
            sb.append("-");
            // A slot with no board on the NE makes getBoard return null here, and the board name
            // is then left out.
            if (TEConfigurationDataMgr.getInstance().getBoard(neid, slotid) != null)
            {
                sb.append(TEConfigurationDataMgr.getInstance().getBoard(neid, slotid).getBoardName());
            }
        }
        
        // 构造端口号描述
        param = Datainterface.getParam(params,"portid");
        if (param != null && param.getValue() != null)
        {
            sb.append(' ');
            int portid = new Integer(param.getValue());
            // The dash follows the space, so with ERPS ID 1, slot 5 and port 3 the text reads
            // '<erpsid>: 1 <detectport>: 5-<board> -<port name>'.
            sb.append("-");
            // With no board in the slot only the dash is written, because the board type is needed
            // to build the port name.
            if (TENEListMgr.getInstance().getNE(neid).getBoard(slotid) != null)
            {
                int boardType = TENEListMgr.getInstance().getNE(neid).getBoard(slotid).getBoardType();
                sb.append(TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotid,boardType, portid,16));
            }
        }
        
        // 构造心跳检测口状态描述
        param = Datainterface.getParam(params,"detecteable");
        if (param != null && param.getValue() != null)
        {
            sb.append(' ');
            sb.append(res.getString("heartdetectenablestatus")).append(": ");
            int detectenable = new Integer(param.getValue());
            // Only 0 and 1 map to text; any other value leaves the label with nothing after it.
            if(1 == detectenable)
            {
                sb.append(res.getString("detectenable_1"));
            }
            else if (0 == detectenable)
            {
                sb.append(res.getString("detectenable_0"));
            }
        }
        
        // 构造心跳检测口周期描述
        param = Datainterface.getParam(params,"detectperiod");
        if (param != null && param.getValue() != null)
        {
            sb.append(' ');
            sb.append(res.getString("heartdetectperiod")).append(": ");
            // The period is mapped the same way: only the values 0 and 1 get text.
            int detectenable = new Integer(param.getValue());
            if(1 == detectenable)
            {
                sb.append(res.getString("detectperiod_1"));
            }
            else if (0 == detectenable)
            {
                sb.append(res.getString("detectperiod_0"));
            }
        }
        return sb.toString();
    }

}
