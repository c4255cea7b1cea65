/*
 * Post-processes the route port query reply so each row shows readable board and port names. After
 * the inherited query handling succeeds, every row's port name is set from configuration data.
 * Rows whose slot is 0xFFFF are logical ports: their board name becomes "-" and their row index is
 * recorded by port in vPortMap. getVPortName then sends one NSCMD_PTN_PORT_GET_NAME request per
 * recorded port and splices each non-empty name returned into that row's port name.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.routeprotocol;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import gnu.trove.iterator.TIntIntIterator;
import gnu.trove.map.hash.TIntIntHashMap;

import java.util.ArrayList;

/**
 * RoutePort configuration query service Bean
 */

public class TEQueryRoutePortConfBean extends TENEExplorerBean
{
    /**
     * 无效槽位号
     */
    private static final int INVALID_SLOTID = 0xFFFF;
    
    /**
     * Logical port index, key is port, value is position of row
     */
    private TIntIntHashMap vPortMap = new TIntIntHashMap();
    
    /*
     * 处理路由端口配置查询服务返回数据
     * @param neid 网元身份id
     * @param operationList 操作列表
     * @param subfunc 子功能号
     * @see com.huawei.nglct.explorer.TENEExplorerBean#
     * handleMessage(int, java.util.ArrayList, com.huawei.nglct.common.functions.SubFunc)
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // The parent runs the query and fills outputData, including its error code and returned
        // rows.
        super.handleMessage(neid, operationList, subfunc);
        
        // The error code string is parsed, and any non-zero code skips the name post-processing.
        int errCode = Integer.valueOf(outputData.getErrorMessage().getErrorcode());
        if (0 == errCode)
        {
            int slotId = 0;
            int portId = 0;
            String boardName = "";
            Param param = null;
            RowParams rowParams = null;
            TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();
            RowParams[] rowParamses = outputData.getBussinessParams().getRowParams();
            
            for (int i = 0, m = rowParamses.length; i < m; i++)
            {
                rowParams = rowParamses[i];
                portId = Integer.valueOf(rowParams.getParam("port").getValue());
                slotId = Integer.valueOf(rowParams.getParam("slotid").getValue());
                
                // 设置端口名称
                rowParams.getParam("portname").setValue(
                        cfgMgr.getPortNameForPTN(neid, slotId,
                        cfgMgr.getBoardType(neid, slotId),portId));
                
                // 逻辑端口设置板卡名称
                param = rowParams.getParam("boardname");
                boardName = param.getValue();
                // 0xFFFF (65535) marks a logical port. If two rows share a port, the later row
                // index wins in the map.
                if (slotId == INVALID_SLOTID)
                {
                    // 逻辑端口的板卡名称显示为"-"
                    boardName = "-";
                    
                    // 记录是逻辑端口，用于设置端口名称使用
                    vPortMap.put(portId, i);
                }
                // Rows for physical slots keep the board name already returned in the reply.
                param.setValue(boardName);
            }
            
            // 获取逻辑端口名称
            getVPortName();
        }
    }
    
    /**
     * 
     * 获取逻辑端口名称
     *
     */
    private void getVPortName()
    {
        // sendMessage reads operationList, so the query operations are cleared first to avoid
        // sending them again.
        operationList.clear();
        String portName = null;
        String name = null;
        int errCode = 0;
        int portId = 0;
        Operation oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_PORT_GET_NAME");
        Input input = oper.getInput();
        // The slot is set once; only the port part changes for each queued request.
        input.setPartValue("slotid", String.valueOf(INVALID_SLOTID));
        TIntIntIterator iter = vPortMap.iterator();
        while (iter.hasNext())
        {
            iter.advance();
            input.setPartValue("port", String.valueOf(iter.key()));
            // Each queued entry is a clone. Adding oper itself would queue the same object
            // repeatedly, and every entry would carry the last port.
            operationList.add(oper.clone());
        }
        if (operationList.size() > 0)
        {
            int result = sendMessage(neid);
            if (0 == result)
            {
                Output output = null;
                Param param = null;
                RowParams rowParams = null;
                for (int i = 0, k = operationList.size(); i < k; i++)
                {
                    oper = (Operation) operationList.get(i);
                    output = oper.getOutput(0);
                    // Each reply has its own fault code. A failed request leaves that row's
                    // configuration-derived name unchanged.
                    errCode = Integer.valueOf(output.getFault(0).getCode());
                    if (0 == errCode)
                    {
                        // The port echoed in the reply selects the row index recorded in vPortMap.
                        portId = Integer.valueOf(output.getPartValue("port"));
                        name = IOStreamConvertor.replaceSpecialStr(output.getPartValue("PTNIF_PORT_ATTR_PORTNAME"));
                        // An empty name from the NE leaves the existing port name as it was.
                        if (!"".equals(name))
                        {
                            rowParams = outputData.getBussinessParams().getRowParams(vPortMap.get(portId));
                            param = rowParams.getParam("portname"); 
                            portName = param.getValue();
                            // Text up to and including the first '-' is kept, then the NE name and
                            // ")" are appended. Example: "12(Tunnel-12)" with name "abc" becomes
                            // "12(Tunnel-abc)". With no '-', only the name and ")" remain.
                            param.setValue(portName.substring(0, portName.indexOf("-") + 1) + name + ")");
                        }
                    }
                }
            }
        }
    }
}
