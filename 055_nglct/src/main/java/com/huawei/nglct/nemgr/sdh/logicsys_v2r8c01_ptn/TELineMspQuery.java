/*
 * Queries line protection groups on a PTN element and reshapes the returned data. getOperation
 * fills the inherited queryPG with the group query and queryPGAttList with the attribute queries,
 * but returns only queryPG. handleLMSPuMap and handleLMSSWState rewrite query outputs in place,
 * prefixing part names with W for the work unit or P for the protection unit, judged by part 1.
 * The port map method also appends board, subboard and port name parts. The two ID methods return
 * fixed operation numbers to the superclass.
 */
package com.huawei.nglct.nemgr.sdh.logicsys_v2r8c01_ptn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.sdh.logicsys.TELineMspQuerySuper;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 
 *                                    线路保护组的查询类
 */
public class TELineMspQuery extends TELineMspQuerySuper
{

    /**
     * 获取PUMAP的操作号
     */
    protected int getLmsPumapNewCmdID()
    {
        // Fixed operation number handed to the superclass for the PUMAP query.
        return 33933;
    }

    /**
     * 获取SWSTA的操作号
     */
    protected int getLmsSwStaCmdID()
    {
        // Fixed operation number handed to the superclass for the switch status query.
        return 31327;
    }
    
    /**
     * 结果为空的错误码
     */
    private static final int RESULT_NULL_ERROR = 38662;
    
    /**
     * 加工PUMAP信息时protectStatus的参数索引
     */
    private static final int PROTECT_UNIT_INDEX = 1;
    
    /**
     * 加工状态信息时空闲的protocol值
     */
    private static final String IDLE = "0";

    /**
     * 获取业务的操作列表
     * @param neid 
     * @param subFunc 
     * @param inputData 
     * @param memeryData 
     * @return ArrayList 返回的操作列表
     */
    @SuppressWarnings("unchecked")
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
       
        try
        {
            // Both lists are inherited fields that are appended to, not replaced; only queryPG is
            // returned, while queryPGAttList stays filled on the instance.
            queryPG.add(TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_LMS_GET_PG"));
            
            queryPGAttList.add(TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_LMS_GET_WTRTIME"));
            queryPGAttList.add(TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_LMS_GET_SDFLAG"));
            queryPGAttList.add(TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_LMS_GET_PUMAP_NEW"));
            queryPGAttList.add(TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_LMS_GET_SWSTA2"));
            queryPGAttList.add(TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_LMS_GET_PROTOCOL"));
            queryPGAttList.add(TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_LMS_GET_K_LEVEL"));
            queryPGAttList.add(TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_LMS_GET_K2MODE"));
            queryPGAttList.add(TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_LMS_GET_ACTIVE"));
            queryPGAttList.add(TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_LMS_GET_HOLDOFFTIME"));
            return queryPG;
        }
        catch (Exception e)
        {
            // Any failure creating an operation is logged, and null is returned.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        return null;
    }
    
    /**
     * 
     * 加工PUMAP的信息
     * @param puMapOper puMapOperation
     * @param operationList 操作列表
     */
    protected void handleLMSPuMap(Operation puMapOper, ArrayList operationList)
    {
        Output output = null;
        int slotid = 0;
        int subSlotid = 0;
        int port = 0;
        int boardtype = 0;
        String boardName = null;
        String subBoardName = null;
        String portName = null;
        Part tmpPart = null;
        // Each output is one unit of the group, and outputs whose first fault code is not 0 are
        // left untouched.
        int len = puMapOper.getOutputCount();
        for (int i = 0; i < len; i++)
        {
            output = puMapOper.getOutput(i);
            
            if (0 == Integer.parseInt(output.getFault(0).getCode()))
            {
                // Part 1 equal to "1" marks the work unit; any other value is treated as
                // protection.
                String str = "P";
                // 保护的属性都加P,工作的都加W
                if (output.getPart(PROTECT_UNIT_INDEX).getValue().equals("1"))
                {
                    str = "W";
                }
    
                int size = output.getPartCount();
                // Parts from index 2 onward get the prefix, so slotid becomes Wslotid or Pslotid,
                // while parts 0 and 1 keep their names.
                for (int j = 2; j < size; j++)
                {
                    output.getPart(j).setName(str + output.getPart(j).getName());
                }
                
                // Slot, subslot and port are read by position (parts 2, 3 and 4), which still
                // works after the renaming above.
                slotid = Integer.parseInt(output.getPart(2).getValue());
                port = Integer.parseInt(output.getPart(4).getValue());
                
                //获取本端网元的子端口名称
                boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
                portName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotid, boardtype, port);
                
                subSlotid = Integer.parseInt(output.getPart(3).getValue());
                int subBType = TEConfigurationDataMgr.getInstance().getSubboardType(neid, slotid, subSlotid);
                subBoardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, subBType);
                // Subslot 255 keeps the port name taken from the main board, while any other
                // subslot names the port by the subboard type. For example, slot 3, subslot 255
                // and port 1 use getPortNameForPTN with slot 3's board type.
                if (subSlotid != 255)
                {
                	portName = TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, subBType, port);
                }
                
                // Three parts are appended with the same prefix, for example Wboardname,
                // Wsubboardname and Wportname.
                tmpPart = new Part();
                tmpPart.setName(str + "boardname");
                tmpPart.setValue(boardName);
                output.addPart(tmpPart);
                
                tmpPart = new Part();
                tmpPart.setName(str + "subboardname");
                tmpPart.setValue(subBoardName);
                output.addPart(tmpPart);
                
                tmpPart = new Part();
                tmpPart.setName(str + "portname");
                tmpPart.setValue(portName);
                output.addPart(tmpPart);
            }              
        }
    }
    
    /**
     * 加工SWSTA2的信息
     * @param swstaOper swstaOper
     * @param operationList operationList
     */
    protected void handleLMSSWState(Operation swstaOper, ArrayList operationList)
    {
        Output output = null;
        int endIndication = 0;
        String workProtocol = "";
        int index = 0;
        
        int len = swstaOper.getOutputCount();
        for (int i = 0; i < len; i++)
        {
            output = swstaOper.getOutput(i);
            
            if (0 == Integer.parseInt(output.getFault(0).getCode()))
            {
                String str = "P";
                // 保护的属性都加P,工作的都加W
                if (output.getPart(PROTECT_UNIT_INDEX).getValue().equals("1"))
                {
                    str = "W";
                }
                else
                {
                    // Records the protection unit's output index; with several non-work outputs
                    // the last one wins, and the index stays 0 if none is found.
                    index = i;
                }
                int size = output.getPartCount();
                
                for (int j = 2; j < size; j++)
                {
                    Part part = output.getPart(j);
                    // protocolStatus keeps its unprefixed name, and the work unit's value is saved
                    // for the check after the loop.
                    if (part.getName().equals("protocolStatus"))
                    {
                        if ("W".equals(str))
                        {
                            workProtocol = part.getValue();
                        }
                        continue;
                    }
                    part.setName(str + output.getPart(j).getName());
                }

                // Part 5 is the end indication: only 1 and 2 are kept, and any other value is
                // blanked.
                endIndication = Integer.parseInt(output.getPart(5).getValue());
                // 非远端和本端的值置空
                if (1 != endIndication && 2 != endIndication)
                {
                    output.getPart(5).setValue("");
                }
            }
        }
        
        // 工作端口的协议状态非空闲时，重命名保护端口的协议状态
        if (workProtocol.length() > 0 && !IDLE.equals(workProtocol))
        {
            // Reached only when a work unit reported a protocolStatus other than "0". For example,
            // a work value of 2 renames the protection output's protocolStatus to NprotocolStatus,
            // so the two units' states carry different names.
            swstaOper.getOutput(index).getPart("protocolStatus").setName("NprotocolStatus");
        }
    }
    
    /**
     * 
     * 过滤结果为空的错误码
     * @return ArrayList 错误码列表
     */
    public ArrayList getFilterErrorCodeList()
    {
        // A new single-entry list each call, holding RESULT_NULL_ERROR.
        ArrayList errorList = new ArrayList();
        errorList.add(new Integer(RESULT_NULL_ERROR));
        return errorList;
    }
}
