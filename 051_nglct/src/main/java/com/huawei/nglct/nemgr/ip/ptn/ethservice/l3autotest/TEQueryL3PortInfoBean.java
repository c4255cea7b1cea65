/*
 * Builds the list of ports offered for a layer-3 loopback test, with one output row per port
 * holding ifName and portname. When vrfname is ALL, it sends its own batch to the NE, with a
 * level-mode query per board from TEL3AutotestUtil.getBDList plus one virtual-port query, and
 * gathers ports from those replies. For any other vrfname it reads ifName values from the replies
 * already in operationList. In both cases the candidates pass through
 * TEL3AutotestUtil.isSupport2544 before being written to outputData, and the error message is set
 * to code 0 on every path.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.l3autotest;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 *      异步查询端口信息Bean
 */
public class TEQueryL3PortInfoBean extends TENEExplorerBean
{
    @Override
    public void handleMessage(int neid, ArrayList operationList,SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        //初始化输出数据域
        outputData.setBussinessParams(new BussinessParams());
        outputData.getBussinessParams().clearRowParams();
         
        //用于存储端口信息
        List<TEPortInfo> ifNameList = new ArrayList<TEPortInfo>();
        //获取VRF实例名
        RowParams inputParams = inputData.getBussinessParams().getRowParams(0);
        // vrfname picks the branch: the literal ALL queries every listed board, while any other
        // value relies on the replies passed in operationList.
        String vrfname = inputParams.getParam("vrfname").getValue();
        
        //为全部时，根据所有单板获取端口信息
        if(vrfname.equals("ALL"))
        {
            getALLSupportPortInfo(ifNameList);
        }
        else
        {
            //查询IF端口信息
            int size = operationList.size();
            for(int i = 0;i < size;i++)
            {
                Operation operation = (Operation) operationList.get(i);
                Output[] outputs = operation.getOutput();
                for(int j = 0;j < outputs.length;j++)
                {
                    //排除失败的
                    if(outputs[j].getFault(0).getCode().equals("0"))
                    {
                        // The returned ifName is passed through
                        // IOStreamConvertor.replaceSpecialStr first, and that converted name is
                        // used both for the port-name lookup and in the stored entry.
                        String ifName = IOStreamConvertor.replaceSpecialStr(outputs[j].getPartValue("ifName"));
                        String portname = TEL3AutotestUtil.getBoardPortName(neid, ifName);
                        ifNameList.add(new TEPortInfo(ifName,portname));       
                    }
                }   
            }
        }
        RowParams rows = null; 
        // An empty list produces no rows, but the success message below is still set.
        if(!ifNameList.isEmpty())
        {
            int size = ifNameList.size();
            //过滤不支持二三层回环检测的
            for(int i = 0;i < size;i++)
            {
                if(TEL3AutotestUtil.isSupport2544(ifNameList.get(i).getIfName())) 
                {
                    // A new RowParams is made for each kept port, so rows never share parameter
                    // objects.
                    rows =new RowParams();
                    rows.addParam("ifName",ifNameList.get(i).getIfName());
                    rows.addParam("portname",ifNameList.get(i).getPortname());    
                    outputData.getBussinessParams().addRowParams(rows);
                }
            }
        }
        // Error code 0 is set whatever was found, so a query that yields no ports still reports
        // success.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }
    
    /**
     * Fills ifNameList by querying the NE directly, using the inherited neid field rather than the
     * handleMessage argument. A successful level-mode reply adds a port only when
     * SDHPORT_ATTR_MODE is 3. A successful virtual-port reply adds a port only when the port lies
     * outside 0x9100..0x94ff. A null result or a non-zero retCode leaves the list unchanged.
     */
    private void getALLSupportPortInfo(List<TEPortInfo> ifNameList)
    {
        //获取单号槽位号
        List boardList = new ArrayList();
        TEBoard boardObj = null;
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        boardList.addAll(TEL3AutotestUtil.getBDList(neObj, "8516"));
        
        List<Operation> operList = new ArrayList<Operation>();
        // One template operation serves every board: its slotid and port are overwritten, then a
        // clone is queued, so each queued operation keeps its own slot.
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTNETY_GET_LEVELMODE_EX");
        //查询所有单板Sdh速率信息
        int len = boardList.size();
        for(int i = 0;i < len;i++)
        {
            boardObj = (TEBoard) boardList.get(i);
            int slotid = boardObj.getSlotID();
            
            // If the factory returns null for this command, no level-mode query is queued for any
            // board.
            if(operation != null)
            {
                Input input = operation.getInput();
                input.setPartValue("slotid",String.valueOf(slotid));
                //0代表本单板全部端口
                input.setPartValue("port","0");
                operList.add((Operation) operation.clone());
            } 
        }
        //查询E1端口
        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PORT_GET_VPORT");
       
        if(operation != null)
        {
            // The virtual-port query is queued once for the whole NE, after all level-mode
            // queries.
            operList.add((Operation) operation.clone());
        }
        
        OperationResult result = null;
        if(!operList.isEmpty())
        {
            // All queued operations go out in one sendCommand call with TIME_OUT, and each reply
            // is then read from the outputs of the queued operations.
            result = TENECommMgr.getInstance().sendCommand(neid, operList, TIME_OUT);
            if(result != null)
            {
                // Any non-zero retCode discards the whole batch, not just the failing operation.
                if(result.retCode == 0)
                {
                    int size = operList.size();   
                    for(int i = 0;i < size;i++)
                    {
                        Operation ope = operList.get(i);
                        Output[] outputs = ope.getOutput();
                        // Both kinds of query share operList, so each reply is dispatched by
                        // operation name rather than by position.
                        if (ope.getName().equals("NSCMD_PTNETY_GET_LEVELMODE_EX"))
                        {
                            for(int j = 0;j < outputs.length;j++)
                            {
                                //排除失败的
                                if(outputs[j].getFault(0).getCode().equals("0"))
                                {
                                    String SDHPORT_ATTR_MODE = outputs[j].getPartValue("SDHPORT_ATTR_MODE");
                                    //E3端口
                                    if(SDHPORT_ATTR_MODE.equals("3"))
                                    {
                                        // Slot, subslot and port come back as strings; parseInt
                                        // throws NumberFormatException if any of them is not a
                                        // decimal integer.
                                        int slotid = Integer.parseInt(outputs[j].getPartValue("slotid"));
                                        int subslotid = Integer.parseInt(outputs[j].getPartValue("subslotid"));
                                        int port = Integer.parseInt(outputs[j].getPartValue("port"));
                                        String portname = TEL3AutotestUtil.getBoardPortName(neid, slotid, subslotid, port);
                                        // portname and ifName are both derived from the same slot,
                                        // subslot and port triple, so the two stay consistent.
                                        String ifName = TEL3AutotestUtil.getIfName(slotid, subslotid, port);
                                        ifNameList.add(new TEPortInfo(ifName,portname));    
                                    }
                                }                        
                            }
                        }
                        // E1端口
                        else if (ope.getName().equals("NSCMD_ETHN_PORT_GET_VPORT"))
                        {
                            for (int j = 0; j < outputs.length; j++)
                            {
                                // 排除失败的
                                if (outputs[j].getFault(0).getCode().equals("0"))
                                {
                                    int slotid = Integer.parseInt(outputs[j].getPartValue("slotid"));
                                    int subslotid = Integer.parseInt(outputs[j].getPartValue("subslotid"));
                                    int port = Integer.parseInt(outputs[j].getPartValue("port"));
                                    String portname = TEL3AutotestUtil.getBoardPortName(neid, slotid, subslotid, port);
                                    String ifName = TEL3AutotestUtil.getIfName(slotid, subslotid, port);

                                    // Ports from 0x9100 to 0x94ff (37120 to 38143 decimal) are
                                    // left out. For example, port 0x9200 is skipped while 0x8FFF
                                    // is added.
                                    if (!(port >= 0x9100 && port <= 0x94ff))
                                    {
                                        ifNameList.add(new TEPortInfo(ifName, portname));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
