package com.huawei.nglct.nemgr.ip.ptn.diffserv;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryCosBean extends TENEExplorerBean
{
    
    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc, final Datainterface inputData, final Datainterface memeryData, final String user,
                                                 final String ipAddress)
    {
        try
        {
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            operationList = getOperation(neid, subFunc, inputData, memeryData);
            
            if(null == operationList || 0 == operationList.size())
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            
            final int resultInfo = sendMessage(neid);

            if(resultInfo == 0)
            {
                final Operation oper = (Operation)operationList.get(0);
                final int size = oper.getOutputCount();
                for(int iIndex = 0; iIndex < size; iIndex++)
                {
                    final Output outputObj = oper.getOutput(iIndex);
                    final String status = outputObj.getFault()[0].getCode();
                    
                    if(!status.equals("0"))
                    {
                        break;
                    }
                    
                    String name = outputObj.getPartValue("cosName");
                    int len = name.length();
                    for(int k =0 ; k < len ; k++)
                    {
                        if(name.charAt(k) == '\u0000')
                        {
                            name = name.substring(0,k);
                            break;
                        }
                    }
                    outputObj.setPartValue("cosName", name);
                }
                
                // 处理响应消息，将返回结果构造并填充到outputData中
                final ArrayList filterErrorCodeList = new ArrayList();
                handleMessage(neid, operationList, subFunc, filterErrorCodeList);
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resultInfo));
            }
            
            // 是否记录操作日志
            if(isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch(final Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }

        return outputData;
    }
}
