/*
 * Prepares SEP protection edits before they are sent to the NE and turns them into text for the
 * operation log. performBussinessProcess expands the servVlan and tcsep text fields of each input
 * row into count and encoded-list parameters through parseParam, then passes the enriched data to
 * the parent bean. getDetailStr loads a language-specific resource file and builds a readable
 * summary from whichever parameters are present, using convertPortName to turn slot and port
 * numbers into names.
 */
package com.huawei.nglct.nemgr.ip.ptn.sepprotect;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TEModifySepProtectBean extends TENEExplorerBean
{
    /**
     * Port id that convertPortName shows as "-" instead of looking up a name.
     */
    private static final String INVALID_PORT = "65535";
    /**
     * Resource bundle that every getDetailStr call loads again; it holds the labels and the value
     * texts looked up by key.
     */
    private TEResourceUtil res = null;
    
    @Override
    public Datainterface performBussinessProcess(int neid,SubFunc subFunc,Datainterface inputData,Datainterface memeryData, String user,String ipAddress)
    {   
        
        // The original servVlan and tcsep values stay in the row, and the derived parameters are
        // added beside them, so later code sees both.
        for(RowParams rowParam : inputData.getBussinessParams().getRowParams())
        {
            if(null != rowParam.getParam("servVlan"))
            {
                parseParam("servVlan",rowParam,"vlanidnum","vlanidlist");
            }
            
            if(null != rowParam.getParam("tcsep"))
            {
                parseParam("tcsep",rowParam,"sepnum","sepidlist");
            }
        }
        
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    /**
     * 
     * <p>将VLAN或SEP字符型的ID转换为PTN要求的协议表示的格式<br>
     * 参数param表示NE Agent处理编辑消息的字段，该字段直接转换<br>
     * 参数param1、param2表示PTN提供的VLAN数量和VLAN列表字段，该RowParams自行添加字段<p>
     */  
    private void parseParam(String param,RowParams rowParam,String param1,String param2)
    {   
        // Each number is written in hexadecimal and converted with width 4, then the pieces are
        // joined in list order. For example, the numbers 10 and 300 give hex a and 12c, a count of
        // "2", and the two converted pieces joined. A value that yields no numbers adds the count
        // "0" and the list "0000".
        String paramValue = rowParam.getParam(param).getValue();
        List<Integer> list = new ArrayList<Integer>();
        TEStringUtils.strToNumList(paramValue,list);
        
        Integer tagArray[] = new Integer[list.size()];
        list.toArray(tagArray);
        int tag_num = tagArray.length;
        if(tag_num >= 1)
        {
            StringBuffer tagbuf = new StringBuffer();
            for(int i=0;i<tagArray.length;i++)
            {
                String tempID = Integer.toHexString(tagArray[i]);
                tagbuf.append(TEStringUtils.convertStringToProtolType(tempID,4));
            }
            
            rowParam.addParam(param1,String.valueOf(tag_num));
            rowParam.addParam(param2,tagbuf.toString());
        }
        else
        {
            rowParam.addParam(param1,"0");
            rowParam.addParam(param2,"0000");
        }
    }

    //该函数主要是修改日志输出的内容
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        // The path is relative, ip/ptn/res/sepprotect/sepprotect_<language>.ini with the platform
        // separator, and TEGetFilePath resolves it for the bean's neid. The language comes from
        // the system manager setting.
        StringBuffer filePath = new StringBuffer();
        filePath.append("ip").append(File.separator).append("ptn").append(File.separator).append("res").append(File.separator)
                .append("sepprotect").append(File.separator).append("sepprotect_").append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer strBuf = new StringBuffer();
        // The text always starts with the sepid label and value, so sepID is required. Every other
        // section is added only when its parameter exists, and each is preceded by a single space.
        Param[] params = rowparams.getParam();
        strBuf.append(res.getString("sepid"));
        String sepid = Datainterface.getParam(params, "sepID").getValue();
        strBuf.append(sepid);
        if(null != Datainterface.getParam(params, "sepName"))
        {
            strBuf.append(" ").append(res.getString("sepName"));
            String sepName = Datainterface.getParam(params, "sepName").getValue();
            strBuf.append(sepName);
        }
        if(null != Datainterface.getParam(params, "sysnameType"))
        {
            strBuf.append(" ").append(res.getString("sysnameType"));
            String sysnameType = Datainterface.getParam(params, "sysnameType").getValue();
            // Coded values are not printed raw. They are mapped to text through keys built from a
            // prefix and the value, so sysnameType 1 reads the key sysnameType_1; port roles and
            // authenType work the same way.
            strBuf.append(res.getString("sysnameType_"+sysnameType));
        }
        // The presence of the slot id decides whether the east section is written, but the port id
        // and role are then read without a check, so they must come with it; the west section
        // follows the same rule.
        if(null != rowparams.getParam("eastslotid"))
        {
            strBuf.append(" ").append(res.getString("eastPort"));
            String eastPortId = Datainterface.getParam(params, "eastportid").getValue();
            String eastSlotId = rowparams.getParam("eastslotid").getValue();
            strBuf.append(convertPortName(neid, eastSlotId, eastPortId));
            strBuf.append(" ").append(res.getString("eastPortRole"));
            String eastPortRole = Datainterface.getParam(params, "eastPortRole").getValue();
            strBuf.append(res.getString("portRole_"+eastPortRole));            
        }
        if(null != rowparams.getParam("westslotid"))
        {
            strBuf.append(" ").append(res.getString("westPort"));
            String westPortId = Datainterface.getParam(params, "westportid").getValue();
            String westSlotId = rowparams.getParam("westslotid").getValue();
            strBuf.append(convertPortName(neid,westSlotId,westPortId));
            strBuf.append(" ").append(res.getString("westPortRole"));
            String westPortRole = Datainterface.getParam(params, "westPortRole").getValue();
            strBuf.append(res.getString("portRole_"+westPortRole));    
        }
        if(null != Datainterface.getParam(params, "ctrlVlan"))
        {
                strBuf.append(" ").append(res.getString("ctrlVlan"));
                String ctrlVlan = Datainterface.getParam(params, "ctrlVlan").getValue();
                strBuf.append(ctrlVlan);    
        }
        if(null != Datainterface.getParam(params, "servVlan"))
        {
            strBuf.append(" ").append(res.getString("servVlan"));
            String servVlan = Datainterface.getParam(params, "servVlan").getValue();
            strBuf.append(servVlan);    
        }
        // Delay and TC interval values get an "s" suffix for seconds, while VLAN and tcsep text is
        // printed as it appears in the row.
        if(null != Datainterface.getParam(params, "delayTime"))
        {
            strBuf.append(" ").append(res.getString("delayTime"));
            String delayTime = Datainterface.getParam(params, "delayTime").getValue();
            strBuf.append(delayTime).append("s");    
        }
        if(null != Datainterface.getParam(params, "tcInterval"))
        {
            strBuf.append(" ").append(res.getString("tcInterval"));
            String tcInterval = Datainterface.getParam(params, "tcInterval").getValue();
            strBuf.append(tcInterval).append("s");    
        }
        if(null != Datainterface.getParam(params, "tcsep"))
        {
            strBuf.append(" ").append(res.getString("tcsep"));
            String tcsep = Datainterface.getParam(params, "tcsep").getValue();
            strBuf.append(tcsep);    
        }
        if(null != Datainterface.getParam(params, "authenType"))
        {
            strBuf.append(" ").append(res.getString("authenType"));
            String authenType = Datainterface.getParam(params, "authenType").getValue();
            strBuf.append(res.getString("authenType_"+authenType));    
        }
        return strBuf.toString();
    }
    
    /**
     * 传入neid，slotid，portid,拼接返回端口名称
     *
     * @param neid
     * @param slotid
     * @param portid
     * @return 端口名称，无效端口返回"-"
     */
    public String convertPortName(int neid,String slotid,String portid)
    {
        String result = "";
        if(INVALID_PORT.equals(portid))
        {
            result = "-";
        }
        else
        {     
            result = result + slotid + "-" + 
                    TEConfigurationDataMgr.getInstance().getBoardName(neid, Integer.parseInt(slotid)) + "-";
            result = result + TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, Integer.parseInt(slotid), 
                    Integer.parseInt(portid));
        }
        return result;
    }
}
