/*
 * Builds the device commands that add router ports to a multicast group, and writes a readable
 * description of the request. getOperation loads the element's command definitions and fetches two
 * operations under one command name. It fills index and VLAN from the first input row into both,
 * then appends each row's port to one of them by infType. Only operations that received ports are
 * returned, each with portNum equal to its port count. getDetailStr labels the index, VLAN and
 * every port of the inherited inputData from a resource file chosen by language.
 */
package com.huawei.nglct.nemgr.ptn.snooping;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

/**
 * Igmp Snooping -> 组播组路由器端口表配置  -> 增加 
 */
public class TESnoopingCreateRoutePortBean extends TENEExplorerBean
{
      /**
     * 功能说明 ：组播组路由器端口表增加功能实现
     * @param int neid
     * @param SubFunc subFunc
     * @param Datainterface inputData
     * @param memeryData
     * @return ArrayList
     */
    @SuppressWarnings("unchecked")
    public ArrayList getOperation (int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData)
    {
        Definitions definitions = null;
        try
        {
            // A parsing failure is logged, and the method returns null instead of a list.
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }

        Operation operVUni = definitions
                .getOperation("NSCMD_ETHN_ADD_IGSP_ROUTERPORT");
        Operation operVNni = definitions
                .getOperation("NSCMD_ETHN_ADD_IGSP_ROUTERPORT");

        // At least one row is required, because index and VLAN are read from inputRows[0].
        RowParams[] inputRows = inputData.getBussinessParams()
                .getRowParams();

        RowParams firstRow = inputRows[0];
        String indexIDStr = firstRow.getParam("indexID").getValue();
        String vlanIDStr = firstRow.getParam("vlanID").getValue();

        Input operVUniInput = operVUni.getInput();
        Input operVNniInput = operVNni.getInput();

        operVUniInput.setPartValue("indexID", indexIDStr);
        operVUniInput.setPartValue("vlanID", vlanIDStr);

        operVNniInput.setPartValue("indexID", indexIDStr);
        operVNniInput.setPartValue("vlanID", vlanIDStr);

        // The same useGivenID Part, taken from the UNI input, is placed after every port's infType
        // in both operations.
        Part useGivenPart = operVUniInput.getPart("useGivenID");
        int uniPortNum = 0;
        int nniPortNum = 0;

        Part type = null;
        Part id = null;
  
        for (int i = 0; i < inputRows.length; i++)
        {
            RowParams row = inputRows[i];
            String infTypeStr = row.getParam("infType").getValue();
            // A non-numeric infType makes parseInt throw, and that row adds nothing.
            int infType = Integer.parseInt(infTypeStr);
            String infIDStr = row.getParam("infID").getValue();
            
            type = new Part();
            type.setName("infType");
            type.setLength(1);
            type.setType("byte");
            type.setValue(infTypeStr);

            id = new Part();
            id.setName("infID");
            id.setLength(2);
            id.setType("int");
            id.setValue(infIDStr);
            
            // infType 1 goes to operVUni and every other value goes to operVNni, each adding
            // infType (1 byte), useGivenID and infID (2-byte int). For rows with infType 2 and 2,
            // only operVNni gets ports, with portNum 2.
            if (1 == infType)
            {
                uniPortNum = uniPortNum + 1;
                operVUniInput.addPart(type);
                operVUniInput.addPart(useGivenPart);
                operVUniInput.addPart(id);
            }
            else 
            {
                nniPortNum = nniPortNum + 1;
                operVNniInput.addPart(type);
                operVNniInput.addPart(useGivenPart);
                operVNniInput.addPart(id);
            }
        }

        // Counts are written after the loop so portNum matches the parts actually appended.
        operVUniInput.setPartValue("portNum", "" + uniPortNum);
        operVNniInput.setPartValue("portNum", "" + nniPortNum);

        ArrayList operList = new ArrayList();
        // Operations without ports are left out of the list. With at least one input row, the list
        // is never empty.
        if (0 != uniPortNum)
        {
            operList.add(operVUni);
        }
        if (0 != nniPortNum)
        {
            operList.add(operVNni);
        }
        return operList;
    }

    /**
     * 获取解释串
     * @param rowparams 
     * @return String
     */
    @Override
    public String getDetailStr (RowParams rowparams)
    {
        // The language value X selects ptn/res/snooping/snooping_X.ini as the label source.
        String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
        String RES = "ptn" + File.separator + "res" + File.separator
                + "snooping" + File.separator + "snooping_" + LANGUAGE + ".ini";
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(this.neid, RES);
        
        StringBuffer operDesc = new StringBuffer();

        // Only the index and VLAN come from the argument row. The ports are listed from every row
        // of inputData.
        String indexID = rowparams.getParam("indexID").getValue();
        operDesc.append(resourceUtil.getString("indexID")).append(":").append(indexID).append(" ");
        
        String vlanID = rowparams.getParam("vlanID").getValue();
        operDesc.append(resourceUtil.getString("vlanID")).append(":").append(vlanID).append(" ");
  
        int len = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            // rowparams is reassigned to each input row in turn.
            rowparams = inputData.getBussinessParams().getRowParams(i);
            
            String portType = rowparams.getParam("infType").getValue();
            // The label key is portType followed by the raw infType value, so infType 2 reads
            // portType2.
            operDesc.append(resourceUtil.getString("portType")).append(":").append(resourceUtil.getString("portType" + portType)).append(" ");
            
            String portFullName = rowparams.getParam("portFullName").getValue();
            operDesc.append(resourceUtil.getString("portFullName")).append(":").append(portFullName).append(" ");
        }
        
        return operDesc.toString();
    }
}
