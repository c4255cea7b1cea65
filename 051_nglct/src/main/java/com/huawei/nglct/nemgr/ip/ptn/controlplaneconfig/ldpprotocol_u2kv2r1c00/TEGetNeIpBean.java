/*
 * Answers the request locally with the NE's gateway address, without sending a command to the
 * device. It looks up the NE by id in the singleton list manager. The address is wrapped in a
 * one-row output under the key "neip", together with the error message for code 0.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.ldpprotocol_u2kv2r1c00;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

  //lint -e1960
public class TEGetNeIpBean extends TENEExplorerBean
{
    /**
     * 重载方法，返回网元的IP地址
     * @param neId int
     * @param subFunc SubFunc
     * @param inputData Datainterface
     * @param memeryData Datainterface
     * @param userIP String
     * @param nemsIP String
     */
    @Override
    public Datainterface performBussinessProcess(int neId,SubFunc subFunc,Datainterface inputData,
    		Datainterface memeryData,String userIP,String nemsIP)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neId);
        //创建返回数据
        Datainterface outputData = new Datainterface();
        //组装返回值
        RowParams onerow = new RowParams();
        //获取网元IP地址
        String neip = ne.getNEGWAddress();
        //将获取到的IP地址放入返回值中
        onerow.addParam("neip", neip);
        BussinessParams busparams = new BussinessParams();
        busparams.addRowParams(onerow);
        outputData.setBussinessParams(busparams);
        // The message for code 0 is attached so callers treat the result as a normal reply.
        outputData.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(0));
        return outputData;
    }

    /**
     * Returning false stops this lookup from producing an operation-log entry.
     */
    @Override
    //lint -e683
    public boolean isNeedOperationlog()
    {
        return false;
    }
}
