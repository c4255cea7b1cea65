/*
 * Sets SDH port attributes. For each port name command whose first fault code is 0, handleMessage
 * copies the new name into the configuration cache through fillModifyPortName before the inherited
 * result handling runs. getTimeOut returns a fixed 180.
 */
package com.huawei.nglct.nemgr.sdh.sdhinterface;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgSetBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TESetSDHInterface extends TEGenCfgSetBean
{
    /**
     * 下发命令后处理结果，端口名称设置成功时更新缓存中的端口名称
     * @param neid int 网元号
     * @param subfunc SubFunc 功能块
     * @param operationList ArrayList 下发命令列表
     * @param filterErrorCodeList ArrayList 错误码过滤列表
     */
    @Override
    public void handleMessage(int neid,SubFunc subfunc,ArrayList operationList,ArrayList filterErrorCodeList)
    {
        Operation operation;
        int len = operationList.size();
        for(int i=0; i<len; i++)
        {
            operation = (Operation)operationList.get(i);
            
            // Both port name command names count, compared case-insensitively; a command with a
            // nonzero fault code leaves the cache unchanged.
            if(("NSCMD_CFG_SET_PORT_NAME".equalsIgnoreCase(operation.getName())
                    || "NSCMD_CFG_SET_PORT_NAME_SDH".equalsIgnoreCase(operation.getName()))
                    && (operation.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))))
            {
                String portName = operation.getInput().getPart("SDHPORT_ATTR_NAME").getValue();
                // Slot and port are parsed from the command's own input parts and are passed with
                // 0 as the third argument.
                int portid = Integer.parseInt(operation.getInput().getPart("port").getValue());
                int slotid = Integer.parseInt(operation.getInput().getPart("slotid").getValue());

                TEConfigurationDataMgr.getInstance().fillModifyPortName(neid, slotid, 
                        0, portid, portName);
            }
        }    
        super.handleMessage(neid,subfunc,operationList,filterErrorCodeList);        
    }

    /**
     * 获取超时时间
     * @return int 超时时间
     */
    public int getTimeOut()
    {
        return 180;
    }
}
