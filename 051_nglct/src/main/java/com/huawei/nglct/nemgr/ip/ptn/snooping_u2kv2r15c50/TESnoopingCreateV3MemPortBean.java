/*
 * Builds the device commands that add static member ports to a multicast snooping group, and the
 * log text that describes that request. getOperation reads the group key (index, VLAN, group IP
 * and source IP) from the first input row and copies it into two operations, one for UNI ports and
 * one for NNI ports. It then appends one port record per input row to the operation that matches
 * the row's port type. Operations that received no ports are left out of the result. getDetailInfo
 * reads the readable IP text that refreshInputIPParam saves in the row, together with each row's
 * port name, to build a one-line description.
 */
package com.huawei.nglct.nemgr.ip.ptn.snooping_u2kv2r15c50;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

/**
 * <br>
 * <b>类描述：</b>create v3snooping port传递参数<br>
 * <b>功能：</b>create v3snooping port传递参数<br>
 * <b>用法：</b>create v3snooping port<br>
 * <b>@see </b><br>
 */
public class TESnoopingCreateV3MemPortBean extends TECommonWriteLogBean
{
    /**
     * A porttype value equal to this sends the row's port to the UNI operation; any other parsed
     * value sends it to the NNI operation.
     */
    private static final int TYPE_UNI = 1;
    
    /**
     * VLAN value sent in place of the "-" placeholder that the input uses when no VLAN is given.
     */
    private static final int SVL_VLAN = 65534;
    
    /**
     * overwritten method which should be implemented according to its own Bean
     * <br>
     * <b>功能：</b>NA<br>
     * 
     * @param neid neid
     * @param subFunc 子功能
     * @param inputData input data
     * @param memeryData memery data
     * 
     * @return ArrayList Operation operations
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        // The first row supplies the group values shared by all ports; every row, the first one
        // included, also supplies one port.
        BussinessParams business = inputData.getBussinessParams();
        RowParams firstRow = business.getRowParams(0);
        
        //当IP字段以数字形式显示的时候，需要转化到字符串形式，供界面显示日志时使用
        refreshInputIPParam(firstRow,"groupip");
        // Both IP params must be converted before they are read below, because the command needs
        // their integer form; the original text stays in the row as groupiplog and srcipadresslog.
        refreshInputIPParam(firstRow,"srcipadress");

        //新建操作命令（分别针对UNI与NNI端口）
        Operation operVUni;
        Operation operVNni;
        // Only the presence of usegivenindexid matters, not its value: if present, the ADD command
        // is chosen, otherwise SET. UNI and NNI use the same command name but separate objects, so
        // each can carry its own port list and count.
        if (null != firstRow.getParam("usegivenindexid"))
        {
            operVUni = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_ETHN_ADD_IGSP_MULTICAST_STCGRPPORT");
            operVNni = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_ETHN_ADD_IGSP_MULTICAST_STCGRPPORT");
        }
        else
        {
            operVUni = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_ETHN_SET_IGSP_MULTICAST_STCPORT");
            operVNni = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_ETHN_SET_IGSP_MULTICAST_STCPORT");
        }
        
        Input operVUniInput = operVUni.getInput();
        Input operVNniInput = operVNni.getInput();
        
        //获得命令参数值
        if (null != firstRow.getParam("usegivenindexid"))
        {
            operVUniInput.setPartValue("usegivenindexid",
                            firstRow.getParam("usegivenindexid").getValue());
            operVNniInput.setPartValue("usegivenindexid",
                            firstRow.getParam("usegivenindexid").getValue());
        }
        String indexID = firstRow.getParam("indexID").getValue();
        String vlanID = firstRow.getParam("vlanID").getValue();
        // The 65534 substitution only changes the value sent in the command; the row still holds
        // "-", so getDetailInfo logs "-".
        if ("-".equals(vlanID))
        {
            vlanID = String.valueOf(SVL_VLAN);
        }
        String groupip = firstRow.getParam("groupip").getValue();
        String srcipadress = firstRow.getParam("srcipadress").getValue();

        
        // 设置动作参数值
        operVUniInput.setPartValue("indexID", indexID);
        // The same four group values go into both operations, so whichever one is sent carries the
        // full group key.
        operVUniInput.setPartValue("vlanID", vlanID);
        operVUniInput.setPartValue("groupip", groupip);
        operVUniInput.setPartValue("srcipadress", srcipadress);
        operVNniInput.setPartValue("indexID", indexID);
        operVNniInput.setPartValue("vlanID", vlanID);
        operVNniInput.setPartValue("groupip", groupip);
        operVNniInput.setPartValue("srcipadress", srcipadress);


        //获得端口个数，根据接口类型，分别加入不同的操作
        RowParams row = null;
        int uniPortNum = 0;
        int nniPortNum = 0;
        Part typeMem = null;
        Part flagMem = null;
        Part idMem = null;
        
        int len = business.getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            row = business.getRowParams(i);
            String infTypeStr = row.getParam("porttype").getValue();
            // A non-numeric porttype makes Integer.parseInt throw NumberFormatException, and no
            // operations are returned.
            int infType = Integer.parseInt(infTypeStr);
            
            //根据接口类型添加接口入参
            typeMem = new Part();
            // Each port is appended as a repeated record: porttype (1-byte byte), then
            // usegivenportid when set (1-byte byte), then portid (2-byte int). Records appear in
            // row order.
            typeMem.setName("porttype");
            typeMem.setLength(1);
            typeMem.setType("byte");
            typeMem.setValue(infTypeStr);
            
            if (null != row.getParam("usegivenportid"))
            {
                flagMem = new Part();
                flagMem.setName("usegivenportid");
                flagMem.setLength(1);
                flagMem.setType("byte");
                flagMem.setValue(row.getParam("usegivenportid").getValue());
            }
            
            idMem = new Part();
            idMem.setName("portid");
            idMem.setLength(2);
            idMem.setType("int");
            idMem.setValue(row.getParam("portid").getValue());
            // Example: rows with porttype 1, 2, 1 give the UNI operation two port records and the
            // NNI operation one.
            if (TYPE_UNI == infType)
            {
                uniPortNum++;
                operVUniInput.addPart(typeMem);
                if (null != flagMem)
                {
                    operVUniInput.addPart(flagMem);
                }
                operVUniInput.addPart(idMem);
            }
            else
            {
                nniPortNum++;
                operVNniInput.addPart(typeMem);
                if (null != flagMem)
                {
                    operVNniInput.addPart(flagMem);
                }
                operVNniInput.addPart(idMem);
            }
        }
        
        // portNum is set only after the loop, so it equals the number of port records appended to
        // each operation.
        operVUniInput.setPartValue("portNum", String.valueOf(uniPortNum));
        operVNniInput.setPartValue("portNum", String.valueOf(nniPortNum));
        
        // add the operation
        ArrayList operMemList = new ArrayList();
        // An operation with no ports is not returned. The list holds UNI first, then NNI; for
        // example, if all rows are UNI, only the UNI operation is returned.
        if (0 != uniPortNum)
        {
            operMemList.add(operVUni);
        }
        if (0 != nniPortNum)
        {
            operMemList.add(operVNni);
        }
        return operMemList;
    }
    
    /**
     * <br>
     * <b>功能：</b>NA<br>
     * 当IP字段以数字形式显示的时候，需要转化到字符串形式，供界面显示日志时使用,供内部使用
     * 
     * @param row
     *            row
     */
    private void refreshInputIPParam(RowParams row, String name)
    {
        // If the param or its value is null, nothing happens. Otherwise the text is copied to
        // name+"log" and the value is replaced by the decimal string of
        // IPAddressUtil.convertIPStrToInt.
        Param ipParam = row.getParam(name);
        if (null != ipParam && null != ipParam.getValue())
        {
            row.addParam(name+"log", ipParam.getValue());
            ipParam.setValue(String.valueOf(IPAddressUtil.convertIPStrToInt(ipParam.getValue())));
        }
    }
    
    /**
     * 
     * @param rParamsArr：RowParams[]
     * @return String
     */
    public String getDetailInfo(RowParams[] rParamsArr)
    {
    	// Loads labels from ip/ptn/res/snooping/snooping_<language>.ini, resolved through the
    	// inherited neid field.
    	String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
        String RES = "ip" + File.separator + "ptn" + File.separator+"res" + File.separator + 
        "snooping" + File.separator + "snooping_" + LANGUAGE + ".ini";
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid,RES);
        StringBuffer operMemDesc = new StringBuffer();
 
        // The group values come from the first row only. The index is read here under serviceID,
        // while getOperation reads it under indexID.
        RowParams rowparams = rParamsArr[0];
        //service id
        String indexID = rowparams.getParam("serviceID").getValue();
        operMemDesc.append(resourceUtil.getString("serviceID"))
        .append(":").append(indexID).append(" ");
        //vlan id
        String vlanID = rowparams.getParam("vlanID").getValue();
        operMemDesc.append(resourceUtil.getString("vlanID"))
        .append(":").append(vlanID).append(" ");
        //group ip
        String groupip = rowparams.getParam("groupiplog").getValue();
        operMemDesc.append(resourceUtil.getString("groupip"))
        .append(":").append(groupip).append(" ");
        //source ip
        String srcipadress = rowparams.getParam("srcipadresslog").getValue();
        operMemDesc.append(resourceUtil.getString("srcipadress"))
        .append(":").append(srcipadress).append(" ");
        
        // Every row, the first one included, adds one port name. Each item has the form
        // "<label>:<value> " with a trailing space.
        int len = rParamsArr.length;
        for (int i = 0; i < len; i++)
        {
            rowparams = rParamsArr[i];
            
            //interface name
            String portFullName = rowparams.getParam("portFullName").getValue();
            operMemDesc.append(resourceUtil.getString("portFullName"))
            .append(":").append(portFullName).append(" ");
        }
        
        return operMemDesc.toString();
    }
    
}
