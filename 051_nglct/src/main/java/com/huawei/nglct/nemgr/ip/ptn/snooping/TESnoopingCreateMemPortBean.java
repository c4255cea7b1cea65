/*
 * Builds IGMP snooping commands that add static group members. UNI and NNI members go in two
 * separate add commands, and log text for the operation comes from a localized resource file.
 */
package com.huawei.nglct.nemgr.ip.ptn.snooping;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

/**
 * IGMP Snooping 添加成员接口
 */
public class TESnoopingCreateMemPortBean extends TECommonWriteLogBean 
{
    /**
     * 分别生成UNI和NNI成员端口的添加命令
     */
    @Override
    public ArrayList getOperation(int neid,SubFunc subFunc,Datainterface inputData, Datainterface memeryData)
    {
        // Two instances of the same command are needed because UNI and NNI members are sent
        // separately.
        Operation operVUni = TECreateObjectFactory.getOperation(neid,
                "NSCMD_ETHN_ADD_IGSP_STCGRPTABLE");
        
        Operation operVNni = TECreateObjectFactory.getOperation(neid,
                "NSCMD_ETHN_ADD_IGSP_STCGRPTABLE");
        
        RowParams[] inputRows = inputData.getBussinessParams().getRowParams();
        // indexID, vlanID and macAdd are read only from the first row and shared by both commands.
        // An empty row array throws ArrayIndexOutOfBoundsException.
        RowParams firstRow  = inputRows[0];
        String indexIDStr = firstRow.getParam("indexID").getValue();
        String vlanIDStr = firstRow.getParam("vlanID").getValue();
        String macAdd = firstRow.getParam("macAdd").getValue();
        
        Input operVUniInput =  operVUni.getInput();
        Input operVNniInput =  operVNni.getInput();
        operVUniInput.setPartValue("indexID", indexIDStr);
        operVUniInput.setPartValue("vlanID", vlanIDStr);
        operVUniInput.setPartValue("macAdd", macAdd);
        
        operVNniInput.setPartValue("indexID", indexIDStr);
        operVNniInput.setPartValue("vlanID", vlanIDStr);
        operVNniInput.setPartValue("macAdd", macAdd);
        
        // This one Part object, read from the UNI command, is added before every infID in both
        // commands.
        Part useGivenPart = operVUniInput.getPart("useGivenID");
        
        int uniPortNum = 0;
        int nniPortNum = 0;
        Part typeMem = null;
        Part idMem = null;
        for(int i = 0;i < inputRows.length;i ++)
        {
            RowParams row =  inputRows[i];
            String infTypeStr = row.getParam("infType").getValue() ;
            int infType = Integer.parseInt(infTypeStr);
            String infIDStr = row.getParam("infID").getValue();
            
            // Each member is written as infType (1 byte), then useGivenID, then infID (2 bytes),
            // so fresh Part objects are made for each row.
            typeMem = new Part();
            typeMem.setName("infType");
            typeMem.setLength(1);
            typeMem.setType("byte");
            typeMem.setValue(infTypeStr);
            
            idMem = new Part();
            idMem.setName("infID");
            idMem.setLength(2);
            idMem.setType("int");
            idMem.setValue(infIDStr);
            
            /**
             * UNI
             */
            if(1 == infType)
            {
                // infType 1 means UNI, and every other value goes to the NNI command.
                uniPortNum ++;  
                operVUniInput.addPart(typeMem);
                operVUniInput.addPart(useGivenPart);
                operVUniInput.addPart(idMem);        
            }
            else
            {
                nniPortNum ++;
                operVNniInput.addPart(typeMem);
                operVNniInput.addPart(useGivenPart);
                operVNniInput.addPart(idMem);                    
            }  
        }
        
        // For rows with infType 1, 2, 1, portNum is 2 in the UNI command and 1 in the NNI command.
        operVUniInput.setPartValue("portNum", String.valueOf(uniPortNum));
        operVNniInput.setPartValue("portNum", String.valueOf(nniPortNum));       
        
        // 只下发有成员端口的命令
        ArrayList operMemList = new ArrayList();
        // A command whose portNum is 0 is left out, so all-UNI input returns only the UNI command.
        if( 0 != uniPortNum )
        {
            operMemList.add(operVUni);
        }
        
        if( 0 != nniPortNum )
        {
            operMemList.add(operVNni);
        }
        return operMemList;
    }
    
    protected boolean isSingletonLog()
    {
        return true;
    }
    
    /**
     * Builds "label:value " pairs: indexID, vlanID and MAC from the first row, then the port type
     * and full name for each row. Labels come from the language-specific resource file.
     */
    public String getDetailInfo(RowParams[] rParamsArr)
    {
        String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
        // For a language value L, the file is ip/ptn/res/snooping/snooping_L.ini, built with the
        // platform separator.
        String RES = "ip" + File.separator + "ptn" + File.separator + "res" + File.separator
                + "snooping" + File.separator + "snooping_" + LANGUAGE + ".ini";
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, RES);
                
        StringBuffer operMemDesc = new StringBuffer();
        
        RowParams rowparams = rParamsArr[0];
        String indexID = rowparams.getParam("indexID").getValue();
        operMemDesc.append(resourceUtil.getString("indexID")).append(":").append(indexID).append(" ");
        
        String vlanID = rowparams.getParam("vlanID").getValue();
        operMemDesc.append(resourceUtil.getString("vlanID")).append(":").append(vlanID).append(" ");
                
        String temp = rowparams.getParam("macAdd").getValue();
        StringBuffer macAddress = new StringBuffer();
        // Expects at least 12 characters and formats them in pairs, so "001122334455" becomes
        // "00-11-22-33-44-55"; a shorter string makes substring throw.
        macAddress.append(temp.substring(0, 2)).append("-")
                  .append(temp.substring(2, 4)).append("-")
                  .append(temp.substring(4, 6)).append("-")
                  .append(temp.substring(6, 8)).append("-")
                  .append(temp.substring(8, 10)).append("-")
                  .append(temp.substring(10, 12));
        operMemDesc.append(resourceUtil.getString("macAddress")).append(":").append(macAddress).append(" ");
        
        int len = rParamsArr.length;
        for(int i = 0; i < len; i++)
        {
            rowparams = rParamsArr[i];
            String portType = rowparams.getParam("infType").getValue();
            // The label key is "portType" plus the infType value, so infType 1 looks up
            // "portType1".
            operMemDesc.append(resourceUtil.getString("portType")).append(":").append(resourceUtil.getString("portType" + portType)).append(" ");
            String portFullName = rowparams.getParam("portFullName").getValue();           
            operMemDesc.append(resourceUtil.getString("portFullName")).append(":").append(portFullName).append(" ");
        }
        
        return operMemDesc.toString();
    }
}
