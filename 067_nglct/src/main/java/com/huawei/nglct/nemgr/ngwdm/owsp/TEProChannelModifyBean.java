/*
 * Keeps the shared TEProChannelData sub-channel availability in step with modify commands and
 * writes their operation log. handleMessage goes over each returned operation whose first fault
 * code is "0", reads channelid, subchannelid and usedstatus from its input, and adds or removes
 * that sub-channel before passing the list to the parent handler. writeLog hands the log writer an
 * anonymous TEWriteLogCommonImpl whose description comes from getDetailStr. getDetailStr builds
 * that description from the submitted rows and a language-specific resource file.
 */
package com.huawei.nglct.nemgr.ngwdm.owsp;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

/**
 * <p>
 *  <b><i>特殊保护组管理：子通道可用状态修改</i></b>
 * </p>
 */
public class TEProChannelModifyBean extends TENEExplorerBean {

    public TEProChannelModifyBean() {
    }

    
    /**
     * The cache is updated before super.handleMessage runs, so the parent sees the same operation
     * list after the cache already reflects each successful change.
     */
    @SuppressWarnings("unchecked")
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {

    
        int size = operationList.size();
        for (int i = 0; i < size; i++) {
            Operation aOperation = (Operation)operationList.get(i);
            Output aOutput = aOperation.getOutput(0);
            // Only the first output's first fault is checked; a failed operation leaves the cache
            // unchanged.
            if ("0".equals(aOutput.getFault(0).getCode()))
            {
                String channelID = aOperation.getInput().getPartValue("channelid");
                String subChannelID = aOperation.getInput().getPartValue("subchannelid");
                String chanStatus = aOperation.getInput().getPartValue("usedstatus");
                // A status of "1" marks the sub-channel available; any other value removes it from
                // the channel's available set.
                if (chanStatus.equals("1"))
                {
                    TEProChannelData.getInstance().addAvailableSubChan(channelID, subChannelID);
                }
                else
                {
                    TEProChannelData.getInstance().removeAvailableSubChan(channelID, subChannelID);
                }
            }
        }

        super.handleMessage(neid, operationList, subfunc);
    }

    /**
     * The neid and inputData values are copied into final locals so the anonymous class can read
     * them when the log writer asks for the description.
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData)
    {
        final int owspNeID = neid;
        final Datainterface owspInputData = inputData;
        TEWriteLogCommonImpl writeLogBean = new TEWriteLogCommonImpl(){
            public String getOperationDescribtion()
            {
                return getDetailStr(owspNeID, owspInputData);
            }
        };  
        writeLogBean.writeLog(neid, subfunc, inputData, user, ipAddress,  outputData);
    }
    
    public String getDetailStr(int neid, Datainterface inputData)
    {

        // This builds a relative path ngwdm/res/owsp/owspres_<language>.ini with the platform
        // separator; 25 is only the starting buffer capacity and the buffer grows as needed.
        StringBuffer filePath = new StringBuffer(25);
        
        filePath.append("ngwdm").append(File.separator).append("res").append(File.separator).append("owsp").append(File.separator);
        filePath.append("owspres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        // The resource file is resolved per network element, so labels can differ between
        // elements.
        TEResourceUtil res = TEGetFilePath.getResource(neid,filePath);
        StringBuffer detailStr = new StringBuffer();
        
        //获取页面配置的信息，借助资源文件格式化为操作日志描述
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        
        // Channel-level fields come from the first row only, so at least one row is required; an
        // empty array throws ArrayIndexOutOfBoundsException here.
        String channelID = rowParams[0].getParam("channelid").getValue();
        String wChannelInfo = rowParams[0].getParam("wchannelinfo").getValue();
        String eChannelInfo = rowParams[0].getParam("echannelinfo").getValue();

        detailStr.append(res.getString("channelid")).append(channelID).append(';');
        detailStr.append(res.getString("wchannelinfo")).append(':').append(wChannelInfo).append(';');        
        detailStr.append(res.getString("echannelinfo")).append(':').append(eChannelInfo).append(';');
        
        ArrayList usedChannelIDList = new ArrayList();
        ArrayList unuseChannelIDList = new ArrayList();

        // Every row, including the first, is sorted by usedstatus: "1" goes to the used list and
        // any other value goes to the unused list.
        for (int i = 0; i < rowParams.length; i++)
        {
            String subChannelID = rowParams[i].getParam("subchannelid").getValue();
            String chanStatus = rowParams[i].getParam("usedstatus").getValue();
            if (chanStatus.equals("1"))
            {
                usedChannelIDList.add(subChannelID);
            }
            else
            {
                unuseChannelIDList.add(subChannelID);
            }
            
        }
        
        // A group is written only when it has entries. For example, rows (sub 1, "1"), (sub 2,
        // "0"), (sub 3, "1") produce "<subchannelid>:[1, 3],<usedstatus>:<usedstatus_1>;" followed
        // by "<subchannelid>:[2],<usedstatus>:<usedstatus_2>;".
        if (!usedChannelIDList.isEmpty())
        {
            detailStr.append(res.getString("subchannelid")).append(':').append(usedChannelIDList.toString()).append(',');
            detailStr.append(res.getString("usedstatus")).append(':').append(res.getString("usedstatus_1")).append(';');
        }
        
        if (!unuseChannelIDList.isEmpty())
        {
            detailStr.append(res.getString("subchannelid")).append(':').append(unuseChannelIDList.toString()).append(',');
            detailStr.append(res.getString("usedstatus")).append(':').append(res.getString("usedstatus_2")).append(';');
        }

        return detailStr.toString();
    }
}
