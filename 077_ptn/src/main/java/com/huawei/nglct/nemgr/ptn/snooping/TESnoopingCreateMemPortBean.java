/*
 * Builds the device commands that add a multicast forwarding-table entry with its member ports,
 * and writes a readable description of the request. getOperation loads the command definitions for
 * the element and fetches two operations under the same command name. It fills index, VLAN and MAC
 * from the first input row into both, then appends each row's port to one of them according to
 * infType. It returns only the operations that got at least one port, with portNum set to their
 * port count. getDetailStr reads the rows through the inherited inputData field and labels each
 * value from a resource file chosen by language.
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
 * Igmp Snooping -> 组播组转发表配置 -> 增加 
 */
public class TESnoopingCreateMemPortBean extends TENEExplorerBean
{
    /**
     * Sets the inherited TIME_OUT to 40 for requests built by this bean.
     */
    public TESnoopingCreateMemPortBean()
    {
        super();
        this.TIME_OUT = 40;
    }

      /**
     * 功能说明 ：组播组转发表增加添加功能实现
     * @param int neid
     * @param SubFunc subFunc
     * @param Datainterface inputData
     * @param Datainterface memeryData
     * @return ArrayList
     */
    @SuppressWarnings("unchecked")
    public ArrayList getOperation (int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData)
    {
        Definitions definitions = null;
        try
        {
            // Any failure while parsing the definitions is logged, and the method returns null
            // instead of an operation list.
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }

        Operation operVUni = definitions
                .getOperation("NSCMD_ETHN_ADD_IGSP_STCGRPTABLE");
        Operation operVNni = definitions
                .getOperation("NSCMD_ETHN_ADD_IGSP_STCGRPTABLE");

        // There must be at least one row, because the shared index, VLAN and MAC values are read
        // from inputRows[0].
        RowParams[] inputRows = inputData.getBussinessParams()
                .getRowParams();

        RowParams firstRow = inputRows[0];
        String indexIDStr = firstRow.getParam("indexID").getValue();
        String vlanIDStr = firstRow.getParam("vlanID").getValue();
        String macAdd = firstRow.getParam("macAdd").getValue();

        Input operVUniInput = operVUni.getInput();
        Input operVNniInput = operVNni.getInput();

        operVUniInput.setPartValue("indexID", indexIDStr);
        operVUniInput.setPartValue("vlanID", vlanIDStr);
        operVUniInput.setPartValue("macAdd", macAdd);

        operVNniInput.setPartValue("indexID", indexIDStr);
        operVNniInput.setPartValue("vlanID", vlanIDStr);
        operVNniInput.setPartValue("macAdd", macAdd);

        // The useGivenID part comes from the UNI input. The same Part object is appended after
        // each port's infType in both operations.
        Part useGivenPart = operVUniInput.getPart("useGivenID");
        int uniPortNum = 0;
        int nniPortNum = 0;

        Part type = null;
        Part id = null;
  
        for (int i = 0; i < inputRows.length; i++)
        {
            RowParams row = inputRows[i];
            String infTypeStr = row.getParam("infType").getValue();
            // infType must be a decimal integer string, or parseInt throws before any part is
            // added for that row.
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
            
            // infType 1 sends the port to operVUni, and any other value sends it to operVNni, each
            // time as three parts: infType (1 byte), useGivenID, infID (2-byte int). For rows with
            // infType 1, 2, 1, operVUni gets portNum 2 and six added parts, and operVNni gets
            // portNum 1 and three.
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

        // portNum is set after the loop so it matches the number of ports appended to each
        // operation.
        operVUniInput.setPartValue("portNum", "" + uniPortNum);
        operVNniInput.setPartValue("portNum", "" + nniPortNum);

        ArrayList operList = new ArrayList();
        // An operation with no ports is left out, so the list holds one or two operations. Because
        // every row goes to one side, a non-empty input never yields an empty list.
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
        // The resource path depends on the current language. A language value X gives
        // ptn/res/snooping/snooping_X.ini, joined with the platform separator.
        String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
        String RES = "ptn" + File.separator + "res" + File.separator
                + "snooping" + File.separator + "snooping_" + LANGUAGE + ".ini";
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(this.neid, RES);
        
        StringBuffer operDesc = new StringBuffer();

        // The rowparams argument supplies only the index, VLAN and MAC values. The port list comes
        // from every row of inputData.
        String indexID = rowparams.getParam("indexID").getValue();
        operDesc.append(resourceUtil.getString("indexID")).append(":").append(indexID).append(" ");
        
        String vlanID = rowparams.getParam("vlanID").getValue();
        operDesc.append(resourceUtil.getString("vlanID")).append(":").append(vlanID).append(" ");
  
        String temp = rowparams.getParam("macAdd").getValue();
        StringBuffer macAddress = new StringBuffer();
        // macAdd must have at least 12 characters. It is split into six pairs, so 001122334455
        // becomes 00-11-22-33-44-55.
        macAddress.append(temp.substring(0, 2)).append("-");
        macAddress.append(temp.substring(2, 4)).append("-");
        macAddress.append(temp.substring(4, 6)).append("-");
        macAddress.append(temp.substring(6, 8)).append("-");
        macAddress.append(temp.substring(8, 10)).append("-");
        macAddress.append(temp.substring(10, 12));
        operDesc.append(resourceUtil.getString("macAddress")).append(":").append(macAddress).append(" ");
        
        int len = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            // rowparams is reassigned here, so after the header fields the argument's own row is
            // no longer read.
            rowparams = inputData.getBussinessParams().getRowParams(i);
            
            String portType = rowparams.getParam("infType").getValue();
            // The port-type label key is built by appending the raw infType value, so infType 1
            // reads the key portType1.
            operDesc.append(resourceUtil.getString("portType")).append(":").append(resourceUtil.getString("portType" + portType)).append(" ");
            
            String portFullName = rowparams.getParam("portFullName").getValue();
            operDesc.append(resourceUtil.getString("portFullName")).append(":").append(portFullName).append(" ");
        }
        
        return operDesc.toString();
    }
}
