/*
 * Saves the wizard's clock and orderwire choices for a network element into the shared
 * fast-configuration store. The input's first row supplies two clock levels and the orderwire
 * setting. When an orderwire is set, getOrderwirePort queries the device for free line ports, and
 * that text becomes the fourth array entry.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig_v2r7c01;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TERTNSaveClockOrderwireConfigurationBean extends TENEExplorerBean
{
    /**
     * Fetched once when the bean is created and reused by every call.
     */
    TERTNFastConfigureSingletonBean cfgBean = TERTNFastConfigureSingletonBean.getInstance();
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress)
    {
        RowParams rowparams = inputData.getBussinessParams().getRowParams(0);
        //clockorderwire[0]=clock1,clockorderwire[1]=clock2,clockorderwire[2]=orderwire
        String[] clockorderwire = new String[4];
        String clocklevel1 = rowparams.getParam("clocklevel1").getValue();
        clockorderwire[0] = clocklevel1;

        String clocklevel2 = rowparams.getParam("clocklevel2").getValue();
        clockorderwire[1] = clocklevel2;

        String orderwire = rowparams.getParam("orderwire").getValue();
        clockorderwire[2] = orderwire;

        // An empty orderwire skips the device query and stores an empty port string at index 3.
        if ("".equals(orderwire))
        {
            clockorderwire[3] = "";
        }
        else
        {
            // 端口使用情况clockorderwire[3]
            clockorderwire[3] = getOrderwirePort(neid);
        }

        cfgBean.setClockOrderWireInfo(neid, clockorderwire);
        
        return null;
    }
    
    /**
     * getOrderwirePort
     *
     * @param neid int
     * @return String
     */
    private String getOrderwirePort(int neid)
    {
        StringBuffer orderwirePort =new StringBuffer("");
        // 发送获取此网元下的IF1A/IF1B端口使用情况业务
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_LINESRL_USED");
        
        Input input = operation.getInput();
        input.setPartValue("orderwireslotid", "21");
        this.operationList = new ArrayList();
        operationList.add(operation);
        
        // sendMessage gets only neid and works from operationList, whose first operation is read
        // back afterwards for its outputs. Any nonzero result makes this method return an empty
        // string.
        int result = this.sendMessage(neid);
        if (0 == result)
        {
            operation = (Operation)operationList.get(0);
            Output output = null;
            String slotid = "";
            String port = "";
            String boardName = "";
            String portenable = "";
            
            TEConfigurationDataMgr data = TEConfigurationDataMgr.getInstance();
            int len = operation.getOutputCount();
            int errorCode = 0;
            for (int i = 0; i < len; i++)
            {
                output = operation.getOutput(i);
                
                if (null == output)
                {
                    continue;
                }
                
                // 判断是否有异常
                errorCode = Integer.parseInt(output.getFault(0).getCode());
                // 有异常，则直接返回
                if (0 != errorCode)
                {
                    // The loop stops at the first output whose first fault code is nonzero and
                    // keeps the ports already appended. Null outputs are skipped.
                    break;
                }
                
                //判断端口是否被使用   0-未被使用  1-已被使用
                portenable = output.getPartValue("portenable");
                // Only outputs with portenable "0" are examined. Of those, only slots whose board
                // type name is IF1A or IF1B are listed.
                if ("0".equals(portenable))
                {
                    slotid = output.getPartValue("slotid");
                    int boardType = data.getBoardType(neid, Integer.parseInt(slotid));
                    boardName = data.getBoardTypeName(neid, boardType);
                    // 当槽位为IF1A/IF1B可用槽口
                    if ("IF1A".equals(boardName)||"IF1B".equals(boardName))
                    {
                        // Each entry is slot-boardname-port followed by four spaces; for example,
                        // slot 5, IF1A, port 2 gives "5-IF1A-2    ".
                        port=output.getPartValue("port");
                        //格式----槽位-单板类型-使用情况
                        orderwirePort.append(slotid).append("-").append(boardName).append("-").append(port).append("    ");
                    }

                }

                
            }
        }
        
        return orderwirePort.toString();
    }
}
