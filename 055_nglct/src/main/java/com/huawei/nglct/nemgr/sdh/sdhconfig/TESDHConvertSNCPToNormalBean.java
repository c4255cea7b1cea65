/*
 * Takes the first row of the request and reads a comma-separated list of protection group numbers,
 * an xcFlag and a service mode from it. For each group, doConvert builds a Qx operation from the
 * first mapping of subfunc and sends it to the NE. If the NE has a particular attribute, one send
 * settles the result. Otherwise a follow-up operation from the second mapping may be sent, and the
 * result comes from the fault code of the last operation sent. The combined code becomes the error
 * message in outputData. getDetailInfo builds log text from state that performBussinessProcess
 * leaves in the fields.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

/**
 * Converts each listed SNCP protection group to normal cross-connects on one NE and reports the
 * first failing group's result code, or success when every group succeeds.
 */
public class TESDHConvertSNCPToNormalBean extends TECommonWriteLogBean
{
    /**
     * 0 means success; reset at the start of each performBussinessProcess call.
     */
    private int rtnCode = 0;
    
    private String[] pgNoList;
    
    private Datainterface inputParam = null;
    
    private int xcFlag = 0;
        
    /**
     * Sent unchanged as the sdhXCID part of every conversion operation.
     */
    private static final int sdhXCID = 0;
    
    private static final int HUAWEIMODE = 0;
        
    /**
     * Set from the request's serviceMode. getDetailInfo labels 0 as one mode and every other value
     * as the other mode.
     */
    private int m_currServiceMode = HUAWEIMODE;
    
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
	
    /**
     * Loaded each time getDetailInfo runs, from a file chosen by this.neid.
     */
    private TEResourceUtil res = null;
    
    public TESDHConvertSNCPToNormalBean()
    {
    }

    public Datainterface performBussinessProcess(int neid, SubFunc subfunc, Datainterface inputData,
            Datainterface memeryData, String username, String IP)
    {
        // Only the first row is read; any further rows are ignored.
        RowParams rParams = inputData.getBussinessParams().getRowParams()[0];
        
        this.inputParam = inputData;
        this.subfunc = subfunc;
        this.neid = neid;
        // For example, " 3, 5 " trims to "3, 5" and splits into "3" and " 5"; each entry is
        // trimmed again before parseInt, which throws on a non-numeric entry.
        pgNoList = rParams.getParam("pgNo").getValue().trim().split(",");
        xcFlag = Integer.parseInt(rParams.getParam("xcFlag").getValue().trim());
        m_currServiceMode = Integer.parseInt(rParams.getParam("serviceMode").getValue().trim());
        
        int pctGroupID = 0;
        int pgsize =  pgNoList.length;
        rtnCode = 0;
        // rtnCode keeps the first failure, so a later group's success does not hide it.
        for (int i = 0; i < pgsize; i ++ )
        {
            int code;
            pctGroupID = Integer.parseInt(pgNoList[i].trim());
            // Group IDs below 1 are not sent to the NE and get code 39298 instead.
            if (pctGroupID < 1)
            {
                code = 39298;
            }
            else
            {
                code = doConvert(neid, pctGroupID);
            }
            if (rtnCode == 0)
            {
                rtnCode = code;
            }
        }
        
        // outputData comes from the base class. The message is set even when rtnCode is 0.
        if (null == outputData)
        {
            outputData = new Datainterface();
        }
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(rtnCode));

        // Runs after the message is set, so the log receives the final outputData.
        if (isNeedOperationlog())
        {
            writeLog(this.neid, this.subfunc, inputData, username, IP, outputData);
        }
        
        return outputData;
    }

    /**
     * Returns the NE's code for one group, or 1090646019 if building, sending or parsing throws.
     */
    public int doConvert(int neID, int pctGroupID)
    {
        ArrayList operList = new ArrayList();
        
        try 
        {            
            Operation oper = TECreateObjectFactory.getOperation(neID, this.subfunc.getQxMapping(0).getContent());
            Input input = oper.getInput();          
            // Each part value is passed as a decimal string.
            input.setPartValue("pgNo", new Integer(pctGroupID).toString());
            input.setPartValue("xcFlag", new Integer(this.xcFlag).toString());
            input.setPartValue("sdhXCID", new Integer(sdhXCID).toString());
            // The clone is what gets sent and later read back from operList.
            operList.add(oper.clone());
            
            OperationResult result = null;  
                    
            // NEs with this attribute get a single send with a timeout argument of 20, and its
            // retCode is returned directly without the second operation.
            if (TESpecialAttrMgr.getInstance().isNESupport(neID,
                                                           "TE_FUNC_CFG_SDH_PAYLOAD",
                                                           "SDH_ATTR_SUPPORT_SNCP_CONVERT_TRANS"))
            {
                result = TENECommMgr.getInstance().sendCommand(neID,
                                                      operList,
                                                      null,
                                                      20,
                                                      true);
                return result.retCode;
            }
            
            // Other NEs get a plain send with a timeout argument of 10; a nonzero retCode ends the
            // conversion here.
            result = TENECommMgr.getInstance().sendCommand(neID,
                                                      operList,
                                                      10);
            if(result.retCode != 0)
            {
                return result.retCode;
            }   
            
            // A null result from the factory skips this step, and the first operation's reply is
            // then used.
            Operation oper2 = TECreateObjectFactory.getOperation(neID, this.subfunc.getQxMapping(1).getContent());           
            if(oper2 != null)
            {
                // Clearing first means only the second operation is sent, and it becomes entry 0
                // read below.
                operList.clear();
                operList.add(oper2.clone());
                
                result = TENECommMgr.getInstance().sendCommand(neID,
                                                      operList,
                                                      10);
                if(result.retCode != 0)
                {
                    return result.retCode;
                }
            }
            
            // With retCode 0, the result is the fault code of the first output of the last
            // operation sent. A missing or non-numeric code falls into the catch block.
            Operation tmpOper = (Operation)operList.get(0);
            Output output = tmpOper.getOutput()[0];
            Fault fault = output.getFault()[0];
            
            return Integer.parseInt(fault.getCode());
        }
        catch (Exception e) 
        {
            TELogFactory.getNormalLogger().error("TESDHConvertSNCPToNormalBean.doConvert() fail!", e);
            return 1090646019;
        }
    }

    protected boolean isSingletonLog()
    {
        return true;
    }
    
    /**
     * The NE name comes from the row's neId, but the resource file comes from this.neid, e.g.
     * sdh/res/sdhconfig/sdhconfig_<language>.ini.
     */
    public String getDetailInfo(RowParams[] rParamsArr)
    {
        StringBuffer strBuf = new StringBuffer();
        Param[] params = rParamsArr[0].getParam();
        int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
        String neName = mgr.getNE(neId).getNEName();
        
        StringBuffer filePath = new StringBuffer();
        filePath.append("sdh").append(File.separator);
        filePath.append("res").append(File.separator);
        filePath.append("sdhconfig").append(File.separator);
        filePath.append("sdhconfig_");
        filePath.append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(this.neid, filePath);
        
        strBuf.append(neName).append(":");
        // inputParam is null until performBussinessProcess has run on this instance, and then the
        // text is only the NE name and a colon.
        if (null != inputParam)
        {
            // This local xcFlag hides the field and is read from the given rows, not from the last
            // request.
            String xcFlag = rParamsArr[0].getParam("xcFlag").getValue();
            String pgNo = rParamsArr[0].getParam("pgNo").getValue();
            // "1" selects the W text and any other value selects the P text. For example, flag 1,
            // groups "3,5" and mode 0 yield "name:<W text>:1,<pgNo label>:3,5,<currMode
            // label>:<huawei label> ".
            if ("1".equals(xcFlag))
            {
                strBuf.append(res.getString("convertSNCPToWSDH"));
            }
            else
            {
                strBuf.append(res.getString("convertSNCPToPSDH"));
            }
            strBuf.append(":").append(xcFlag).append(",");
            strBuf.append(res.getString("pgNo")).append(":").append(pgNo);
            strBuf.append(",");
            // The mode comes from the last performBussinessProcess call, not from rParamsArr.
            if (m_currServiceMode == TESDHConvertSNCPToNormalBean.HUAWEIMODE)
            {
                strBuf.append(res.getString("currMode")).append(":").append(res.getString("huaweiMode")).append(" ");
            }
            else
            {
                strBuf.append(res.getString("currMode")).append(":").append(res.getString("lucentMode")).append(" ");
            }
        }
        return strBuf.toString();
    }
}
