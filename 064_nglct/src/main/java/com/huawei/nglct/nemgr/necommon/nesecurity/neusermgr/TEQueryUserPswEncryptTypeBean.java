/*
 * Rewrites fault code 37898 to 39123 in every fault of every output of the first operation. It
 * then hands the list to the base bean's handleMessage for the usual processing.
 */
package com.huawei.nglct.nemgr.necommon.nesecurity.neusermgr;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 查询用户信息的返回结果的加密方式<br>
 * <p>
 * 该类是网元用户查询的校验类，主要完成其返回结果处理(已覆盖基类的方法)
 */
public class TEQueryUserPswEncryptTypeBean extends TENEExplorerBean
{
    /**
     * 将返回结果中的错误码37898替换为39123后交由基类处理
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc)
    {
        // Only operationList.get(0) is examined, and an empty list makes get(0) throw.
        Operation operat = operationList.get(0);
        int outputlen = operat.getOutputCount();
        for (int i = 0; i < outputlen; i++)
        {
            Output output = operat.getOutput()[i];
            int len = output.getFaultCount();
            for (int j = 0; j < len; j++)
            {
                if (output.getFault(j).getCode().equals(String.valueOf(37898)))
                {
                    output.getFault(j).setCode(String.valueOf(39123));
                }
            }
            
        }
        super.handleMessage(neid, operationList, subfunc);
    }
}
