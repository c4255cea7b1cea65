/*
 * Builds the operation-log detail text for one DCN port configuration row. It loads the language
 * resource, reads the port fields into a TEDCNPort, and turns each field that is set into a
 * localized "label:value" pair. If any field is non-numeric, it falls back to the base class's
 * plain rendering of the row. Unlike the Ethernet-access variant, it also reports protocol type,
 * port IP and mask, and it uses the "accesssta" label key.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dcnmgr;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TENESetPortConfig extends TENEExplorerBean{



    /*类变量定义区*/
    /*
     *多语言资源，用于构造日志详细信息
     */
    private TEResourceUtil res = null;

    /**
     * 根据RowParams构造DCN端口对象，并生成日志详细信息
     * @param rowparams
     * @return String
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        //获取多语言资源
        StringBuffer filePath = new StringBuffer();
        filePath.append("necommon").append(File.separator);
        filePath.append(TEPathManager.RESOURCE_PROFILE_PATH);
        filePath.append("necommunication").append(File.separator);
        filePath.append("dcnmgr_");
        filePath.append(TESysManagerBean.getInstance().getlanguage());
        filePath.append(".ini");

        // The same dcnmgr_<language>.ini resource path as the Ethernet-access class, read again
        // for each row.
        res = TEGetFilePath.getResource(neid, filePath);


        //构造DCN端口对象
        TEDCNPort dcnportConfig = new TEDCNPort();
        String portname = null;
        // Held in a local because it is not stored on the port object; -1 means the row has no
        // protocoltype param.
        int protocolType = -1;
        try
        { 
            dcnportConfig.soltid = (int)getParamValue(rowparams, "slotid");
            dcnportConfig.portid = (int)getParamValue(rowparams, "portid");
            dcnportConfig.channel = (int)getParamValue(rowparams, "channel");
            dcnportConfig.subboardid = (int)getParamValue(rowparams, "subboardid");
            dcnportConfig.accesssta = (int)getParamValue(rowparams, "accesssta");
            
            // IP and mask stay as long values for ipToString. Each is parsed as an int, so decimal
            // text outside the int range throws and the whole row goes to the base-class fallback.
            dcnportConfig.accessip = getParamValue(rowparams, "accessip");
            dcnportConfig.maskcode = getParamValue(rowparams, "maskcode");
            
            dcnportConfig.opqlsaenable = (int)getParamValue(rowparams, "opqlsaenable");
            dcnportConfig.ospfenable = (int)getParamValue(rowparams, "ospfenable");
            
            protocolType = (int)getParamValue(rowparams, "protocoltype");
            
            // A blank or missing pName is replaced by the name that getportname derives for this
            // NE.
            if(rowparams.getParam("pName") != null)
            {
                portname = rowparams.getParam("pName").getValue();
                if(portname != null && portname.trim().length() > 0)
                {
                    dcnportConfig.pName = portname;
                }
                else
                {
                    dcnportConfig.pName = dcnportConfig.getportname(neid);
                }
            }
            else
            {
                dcnportConfig.pName = dcnportConfig.getportname(neid);
            }
        }
        catch(Exception e)
        {
    	    //如果不足以构造出DCN端口则直接使用原始的RowParams构造字符串
    	    return super.getDetailStr(rowparams);
        }

        //根据DCN端口类中的信息，构建输出字符串
        StringBuffer strBufPort = new StringBuffer();

        if(dcnportConfig.pName != null)
        {
            strBufPort.append(res.getString("portname")).append(':');
            strBufPort.append(dcnportConfig.pName).append(',');
        }
        if(dcnportConfig.accesssta != -1)
        {
            strBufPort.append(res.getString("accesssta")).append(':');
            strBufPort.append(res.getString("accesssta" + dcnportConfig.accesssta)).append(',');
        }
        
        if(dcnportConfig.ospfenable != -1)
        {
            strBufPort.append(res.getString("ospfenable")).append(':');
            strBufPort.append(res.getString("ospfenable" + dcnportConfig.ospfenable)).append(',');
        }
        
        if(dcnportConfig.opqlsaenable != -1)
        {
            strBufPort.append(res.getString("opqlsaenable")).append(':');
            strBufPort.append(res.getString("opqlsaenable" + dcnportConfig.opqlsaenable)).append(',');
        }
        
        // The label comes from the key "protocoltype" plus the number; for example, type 2 looks
        // up "protocoltype2".
        if(protocolType != -1)
        {
            strBufPort.append(res.getString("protocoltype")).append(':');
            strBufPort.append(res.getString("protocoltype" + protocolType)).append(',');
        }        
        
        if(dcnportConfig.accessip != -1)
        {
            strBufPort.append(res.getString("dcnportip")).append(':');
            strBufPort.append(TEConvertUtil.ipToString(dcnportConfig.accessip)).append(',');
        }
        // The mask comes last and adds no comma, so the strip below matters only when the mask is
        // absent.
        if(dcnportConfig.maskcode != -1)
        {
            strBufPort.append(res.getString("dcnportmask")).append(':');
            strBufPort.append(TEConvertUtil.ipToString(dcnportConfig.maskcode));
        }
        
        String result  = strBufPort.toString();
        // If no field was set, the result is "".
        if(result.endsWith(","))
        {
            result = result.substring(0, result.length()-1);
        }
        return result;
    }

    /**
     * 获取指定名的参数值，按int解析后以long型返回
     * @param row 获取来源
     * @param paramItem 参数名
     * @return long 不存在名为paramItem的参数时返回-1
     * @throws Exception 参数值无法转换为数字时抛异常
     */
    private long getParamValue(RowParams  row, String paramItem) throws Exception
    {
        Param param = row.getParam(paramItem);
        if(param == null) return -1;
        // The value is parsed as an int and widened to long; an explicit "-1" cannot be told apart
        // from a missing param.
        return Integer.parseInt(param.getValue());
    }


}
