/*
 * Builds the lists of optical ports a user may pick as the source and sink of a new optical
 * self-loop on one slot. performBussinessProcess first queries the NE through the inherited
 * getOperation and sendMessage. handleMessage records each port that an existing same-slot loop
 * already uses. getAvaliableRes then walks the board in the requested slot, skips those used
 * ports, and writes the remaining source and sink choices as options into outputData. The four
 * list fields carry state between these steps, so handleMessage has to run before getAvaliableRes
 * within one call.
 */
package com.huawei.nglct.nemgr.ngwdm.opt;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * 允许用户选择自环光端口<br/>
 */
public class TECreateOptloopPreBean extends TENEExplorerBean
{
    /**
     * Shared configuration data source, used to look up each port's in and out names.
     */
    private final TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
    
    /**
     * Holds keys of the form slot-port, such as "5-3", for ports that existing loops occupy;
     * handleMessage fills these lists and getAvaliableRes checks them to hide taken ports.
     */
    private List usedSrcPortList = new ArrayList();
    private List usedSnkPortList = new ArrayList();
    /**
     * Holds the TEOptloopPort candidates collected by addSrcPort and addSnkPort; they are sorted
     * by slot then port before output.
     */
    private List srcPortList = new ArrayList();
    private List snkPortList = new ArrayList();
    /**
     * 构造器<br/>
     */
    public TECreateOptloopPreBean()
    {
    };

    /**
     * <p>
     * Description:<br/>
     * 处理函数<br/>
     * 
     * </p>
     * 
     * @param neid
     *            neid
     * @param subFunc
     *            功能号
     * @param memeryData
     *            输入参数
     * @param inputData
     *            下发给网元的数据
     * @param user
     *            user
     * @param ipAddress
     *            请求来自前台的地址
     * @return outputData 操作结果
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        subfunc = subFunc;
        this.inputData = inputData;
        this.outputData = new Datainterface();

        // The query result decides which ports are already taken. If no operation is built, or the
        // send returns anything other than 0 or 1, the used lists stay empty and every supported
        // port of the slot is offered.
        operationList = getOperation(neid, subFunc, inputData, memeryData);
        if (null != operationList && operationList.size() > 0)
        {
            int result = sendMessage(neid);
            if (result == 0 || result == 1)
            {
                handleMessage(neid, operationList, subFunc);
            }
         
        }
        
        // The slot comes from the srcSolt value of the first input row; a missing row or param, or
        // a non-numeric value, throws before any output is built.
        int Solt = Integer.parseInt(inputData.getBussinessParams().getRowParams()[0].getParam(
                "srcSolt").getValue());
        getAvaliableRes(Solt);
        // outputData is replaced inside getAvaliableRes when the NE has a board list; otherwise
        // the empty Datainterface created above is returned.
        return this.outputData;
    }
    
    /**
     * <p>
     * Description:<br/>
     * 处理返回的报文<br/>
     * 
     * </p>
     * 
     * @param neid
     *            neid
     * @param operationList
     *            操作列表
     * @param subfunc
     *            功能号
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        if (null != operationList && operationList.size() > 0)
        {
            int len = operationList.size();
            for (int i = 0; i < len; i++)
            {
                Operation operation = (Operation) operationList.get(i);
                TEDataConverter.handleSpecialStr(operation);
                int size = operation.getOutputCount();
                for (int row = 0; row < size; row++)
                {
                    Output output = operation.getOutput(row);
                    // 查询结果为空，为正常。
                    if (null != output)
                    {
                        // An output counts as valid only when every fault code is the string "0";
                        // an output with no faults at all also passes.
                        boolean flag = true;
                        int errorCount = output.getFaultCount();
                        for (int err = 0; err < errorCount; err++)
                        {
                           
                            if (!output.getFault(err).getCode().equals(
                                    String.valueOf(0)))
                            {
                                flag = false;
                                break;
                            }
                        }
                        if (flag)
                        {
                          
                            int srcSolt = Integer.parseInt(output
                                    .getPartValue("srcSolt"));
                            int snkSolt = Integer.parseInt(output
                                    .getPartValue("snkSolt"));
                            // Only loops whose source and sink share a slot are recorded, matching
                            // the single slot that getAvaliableRes lists.
                            if(srcSolt == snkSolt)
                            {
                                String usedSrcPort = output .getPartValue("srcSolt")+"-"+
                                output.getPartValue("srcPort");
                                String usedSnkPort = output .getPartValue("snkSolt")+"-"+
                                output.getPartValue("snkPort");
                                // Both ends are added to both lists, so a port already used as
                                // either the source or the sink of an existing loop is offered as
                                // neither. For example, a loop from 5-1 to 5-2 puts "5-1" and
                                // "5-2" in each list.
                                usedSrcPortList.add(usedSrcPort);
                                usedSnkPortList.add(usedSrcPort);
                                usedSrcPortList.add(usedSnkPort);
                                usedSnkPortList.add(usedSnkPort);
                            }
                        }
                    }
                }
            }
            
        }
       
    }
    
    private void getAvaliableRes(int Solt)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector boardList = ne.getClonedBoardList();
        List<Integer> optPortList =null;
       
        if (boardList != null)
        {
            if (boardList.size() > 0)
            {
                int m  = boardList.size();
                for (int i = 0; i < m; i++)
                {
                    TEBoard board = (TEBoard) boardList.get(i);
                    int board_solt = board.getSlotID();
                    int boardType = board.getBoardType();
                   
                    // The supported port list is fetched for every board, but only the board whose
                    // slot equals Solt contributes ports; a null list skips that board.
                    optPortList = TEGenCfgDataMgr.getInstance().getAttrSupportCPPorts(neid,
                            "W32PORT_ATTR_WDM_SUPPORT_OPTLOOP", boardType);
                    if (null != optPortList )
                    {
                        if(board_solt==Solt)
                        {
                            int n  = optPortList.size();
                            for(int j=0;j<n;j++)
                            {
                                // The key is built the same way as in handleMessage, so slot 5
                                // port 3 gives "5-3" and matches a used entry exactly.
                                int port = (int)optPortList.get(j);
                                String slot_port = board_solt+"-"+String.valueOf(port);
                                if (!usedSrcPortList.contains(slot_port))
                                {
                                    addSrcPort(neid, board, port);
                                }
                                if (!usedSnkPortList.contains(slot_port))
                                {
                                    addSnkPort(neid, board, port);
                                }
                            }
                               
                    
                        }
                    
                    }
                }
            }
            
            // Sorting uses TEOptloopPort.compareTo, by slot then port, so the first entry is the
            // lowest port number on the slot.
            Collections.sort(srcPortList);
            Collections.sort(snkPortList);
          
            Datainterface output = new Datainterface();
            output.setBussinessParams(new BussinessParams());
            TEOptloopPort optloopPort =null;
            Option option = null;
            RowParams rowParams = new RowParams();
            // Two parallel params are built for each end: srcPort holds display names and
            // srcslotport holds slot-port keys, in the same order.
            Param srcParam = new Param("srcPort","");
            Param slotPort = new Param("srcslotport","");
            if (srcPortList.size() > 0)
            {
                // The first sorted port becomes the current value of the param and the rest become
                // its options; the first port is not added again as an option. With ports 1, 3 and
                // 4, the value is port 1 and the options are ports 3 and 4.
                optloopPort = (TEOptloopPort) srcPortList.get(0);
                srcParam.setValue(optloopPort.name);
                
                slotPort.setValue(optloopPort.slotId+"-"+optloopPort.portId);
                
                int mn = srcPortList.size();
                for(int k=1;k<mn;k++)
                {
                    optloopPort = (TEOptloopPort) srcPortList.get(k);
                    option = new Option(optloopPort.name);
                    srcParam.addOption(option);
                    
                    option = new Option(optloopPort.slotId+"-"+optloopPort.portId);
                    slotPort.addOption(option);
                }
                // The params are added only when at least one candidate exists, so an end with no
                // free port is absent from the row rather than empty.
                rowParams.addParam(srcParam);
                rowParams.addParam(slotPort);
            }
            
            Param snkParam = new Param("snkPort","");
            slotPort = new Param("snkslotport","");
            if (snkPortList.size() > 0)
            {
                optloopPort = (TEOptloopPort) snkPortList.get(0);
                snkParam.setValue(optloopPort.name);
                slotPort.setValue(optloopPort.slotId+"-"+optloopPort.portId);
                int mn = snkPortList.size();
                for(int k=1;k<mn;k++)
                {
                    optloopPort = (TEOptloopPort) snkPortList.get(k);
                    option = new Option(optloopPort.name);
                    snkParam.addOption(option);
                    option = new Option(optloopPort.slotId+"-"+optloopPort.portId);
                    slotPort.addOption(option);
                }
                rowParams.addParam(snkParam);
                rowParams.addParam(slotPort);

            }
            // Source and sink params share this one row.
            output.getBussinessParams().addRowParams(rowParams);
            this.outputData = output;
            
            usedSrcPortList.clear();
            usedSrcPortList = null;
            
            usedSnkPortList.clear();
            usedSnkPortList = null;
            
            srcPortList.clear();
           srcPortList = null;
            
            snkPortList.clear();
            snkPortList = null; 
        }
      
    }
    
    /**
     * Adds the port as a source candidate only when its port record has a non-empty inName; ports
     * without an input name are left out.
     */
    private void addSrcPort(int neid, TEBoard board, int portNo)
    {
        TEOptloopPort optloopPort = new TEOptloopPort();
        optloopPort.slotId = board.getSlotID();
        optloopPort.portId = portNo;
        TEPortParaRecord portParaRecord = mgr.getPortParaRecord(neid, board.getBoardType(), portNo);
        if(portParaRecord !=null && portParaRecord.inName !=null && !"".equals(portParaRecord.inName))
        {
            optloopPort.name = getPortName(board.getSlotID(), board.getBoardTypeName(), portNo,"("+portParaRecord.inName+")");
            srcPortList.add(optloopPort);
        }
        
    }
    
    /**
     * Builds a display name from subrack, slot, board type name and port number, with portName
     * appended as given. For example, an empty subrack name, slot 5, board "BRD", port 3 and
     * "(IN)" give "5-BRD-3(IN)". When there is a subrack name, that name and the slot number from
     * TEBoardUtil replace the leading slot.
     */
    private String getPortName(int slotid, String boardName, int portNo,String portName)
    {
        String name = "";
        String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        if(!subrackname.equals(""))
        {
            name = subrackname + "-" + TEBoardUtil.getSlotIDFromSlot(neid, slotid) + "-";
        }
        else
        {
            name = slotid + "-";
        }
        name += boardName+"-"+portNo+portName;
        return name;
    }
    
    /**
     * Works like addSrcPort for the sink end, but checks the port record's outName instead of
     * inName.
     */
    private void addSnkPort(int neid, TEBoard board, int portNo)
    {
        TEOptloopPort optloopPort = new TEOptloopPort();
        optloopPort.slotId = board.getSlotID();
        optloopPort.portId = portNo;
        TEPortParaRecord portParaRecord = mgr.getPortParaRecord(neid, board.getBoardType(), portNo);
        if(portParaRecord !=null && portParaRecord.outName !=null && !"".equals(portParaRecord.outName))
        {
            optloopPort.name = getPortName(board.getSlotID(), board.getBoardTypeName(), portNo,"("+portParaRecord.outName+")");
            snkPortList.add(optloopPort);
        }
        
    }
}
