/*
 * Answers a VLAN switch table query with one row per switch entry from the first operation's
 * outputs. Each row copies the entry's VLAN and logical interface fields. The source port is shown
 * either as slot-board-port text from the configuration data manager or as PW text. queryPWInfo
 * builds the PW text by sending a PW query to the NE and keeps successful results in pwInfo, keyed
 * by PW index. Error codes from getFilterErrorCodeList are reported with the success message and
 * no rows.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 查询vlan交换表，源端口显示为 槽位-单板名称-端口名称 或 PW信息
 */
public class 	TEQueryVlanSwitchTableBean extends TENEExplorerBean
{
    /**
     * This inparam1 value marks a PW source; any other value is treated as a board port.
     */
    private static final String TYPE_PW  ="1";
    /**
     * handleMessage loads the resource before the output loop, and queryPWInfo relies on it to
     * name PW types.
     */
    private TEResourceUtil res = null;
    /**
     * No shown code clears this map, so cached PW text lasts as long as the bean instance.
     */
    private Map<String,String> pwInfo = new HashMap<String,String>();
    
    @SuppressWarnings("rawtypes")
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        outputData.setBussinessParams(new BussinessParams());
        
        Operation operation = (Operation)operationList.get(0);
        // Only the first fault code of the first output is checked, and a non-zero code ends
        // processing with that code's message.
        int errCode = Integer.valueOf(operation.getOutput(0).getFault(0).getCode());
        if (0 != errCode)
        {
            // The overridden getFilterErrorCodeList is consulted, not the filterErrorCodeList
            // argument. A matched code is turned into 0.
            if (getFilterErrorCodeList().contains(errCode))
                errCode = 0;
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errCode));
            return ;
        }
        
        //清除前面的备份值
        outputData.getBussinessParams().clearRowParams();
        //得到国际化对象
        res = TEGetFilePath.getResource(neid,TEEthUtil.RES_FILE_PATH);
        
        //得到配置管理器
        TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();
        
        int slotId = -1;
        int boardType = -1;
        String boardName = null;
        int portId = -1;
        String portName = null;
        
        // 解析operation
        Output output = null;
        int outputCount = operation.getOutputCount();
        for (int i = 0; i < outputCount; i++)
        {
            output = operation.getOutput(i);
            
            // vlanFwdID
            RowParams row = new RowParams();
            row.addParam("vlanFwdID", output.getPartValue("vlanFwdID"));
            row.addParam("inLogicInfType", output.getPartValue("inLogicInfType"));
            row.addParam("inLogicInfID", output.getPartValue("inLogicInfID"));
            row.addParam("inVlanID", output.getPartValue("inVlanID"));
            
            String port = "";
            String param = output.getPartValue("inparam4");
            
            String carType = output.getPartValue("inparam1");
            if (TYPE_PW.equals(carType))//pw
            {
                // inparam4 holds the PW index for PW sources.
                port = queryPWInfo(param);
            }
            else
            {
                //槽位
                slotId = Integer.valueOf(output.getPartValue("inparam2"));
                boardType = cfgMgr.getBoardType(neid,slotId);
                boardName = cfgMgr.getBoardTypeName(neid,boardType);

                //端口
                portId = Integer.valueOf(param);
                portName = cfgMgr.getPortNameForPTN(neid,slotId,boardType,portId);

                //拼装端口
                port = slotId + "-" + boardName +"-" + portName;
            }
   
            row.addParam("srcPort",port);
            
            row.addParam("outVlanID", output.getPartValue("outVlanID"));
            
            outputData.getBussinessParams().addRowParams(row);
        }
        
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }
    
    @SuppressWarnings("rawtypes")
    private String queryPWInfo(String pw_Index)
    { 
        //从缓存取
        if (pwInfo.containsKey(pw_Index))
        {
            return pwInfo.get(pw_Index);
        }
        
        // If the send or the query fails, the default "PW(index)" is returned without caching, so
        // a later call tries again.
        String pw = "PW(" + pw_Index + ")";
        
        ArrayList operList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_PW");
        oper.getInput().setPartValue("pwIndex", pw_Index);
        operList.add(oper);
        int errCodeInfo = sendMessage(neid,operList);
        
        if(0 == errCodeInfo)
        {
            oper = (Operation)operList.get(0);
            
            Output output = oper.getOutput(0);
            errCodeInfo = Integer.valueOf(output.getFault(0).getCode());
            
            if (0 == errCodeInfo)
            { 
                // On success the text becomes "PW(type,pwID)". The type name comes from the
                // resource key pwType_ plus serviceType, and the result is cached.
                String pwType = res.getString("pwType_" + output.getPartValue("serviceType"));
                pw = "PW(" +  pwType + "," + output.getPartValue("pwID") + ")";
                pwInfo.put(pw_Index, pw);
            }
        }
        return pw;
    }
 
    @SuppressWarnings("rawtypes")
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new list is built on each call; handleMessage treats these codes as success.
        ArrayList errList = new ArrayList();
        errList.add( Integer.valueOf(0x9751));
        errList.add( Integer.valueOf(0x9706));
        return errList;
    }
}
