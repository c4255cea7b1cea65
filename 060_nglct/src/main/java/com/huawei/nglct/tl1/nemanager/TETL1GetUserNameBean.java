/*
 * Answers a request for login names. It reads the neID of each input row and returns one
 * "userName" row per input row, in the same order, using the loginName stored for that NE in the
 * NE list XML.
 */
package com.huawei.nglct.tl1.nemanager;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListInterface;
import com.huawei.nglct.nelist.nemgr.TELCTNEListMgrImpl;
import com.huawei.nglct.nelistxml.TENEListXMLManager;

public class TETL1GetUserNameBean implements TENEListInterface
{

    /**
     * subFunc处理函数
     */
    @Override
    public Datainterface subFuncProcessed(SubFunc subFunc,
        Datainterface inputData, String ipAddress)
    {
        TELogFactory.getNormalLogger().debug("TETL1GetUserNameBean: " + TELCTNEListMgrImpl.NELIST_PATH);
        Datainterface datainterface = new Datainterface();
        BussinessParams businessParams = new BussinessParams();
        RowParams[] rows = inputData.getBussinessParams().getRowParams();
        int rowCount = rows.length;
        String[] neidAry = new String[rowCount];

        // If a row has several neID parameters, the last one wins. A row with none leaves a null
        // entry, which makes the later Integer.parseInt throw.
        for (int i = 0; i < rowCount; i++)
        {
            Param[] params = rows[i].getParam();
            for (int j = 0; j < params.length; j++)
            {
                if (params[j].getName().equals("neID"))
                {
                    neidAry[i] = params[j].getValue();
                }
            }
        }

        TELogFactory.getNormalLogger().debug("TEGetUserNameBean: " + rowCount + " items");
        String userName = "";

        // 将用户名添加进返回参数中
        for (int k = 0; k < neidAry.length; k++)
        {
            String neID = neidAry[k];
            // Values are read on each request from the NE list file, so changes to the file show
            // up on the next call.
            userName = TENEListXMLManager.getNeListInfoKeyValue(TELCTNEListMgrImpl.NELIST_PATH,
            		Integer.parseInt(neID), "loginName");
            RowParams rowParams = new RowParams();
            Param param = new Param();
            param.setName("userName");
            param.setValue(userName);
            rowParams.addParam(param);
            // Output rows stay index-aligned with the input rows, one per neidAry entry, including
            // repeated NE IDs.
            businessParams.addRowParams(rowParams);
        }

        datainterface.setBussinessParams(businessParams);
        return datainterface;
    }

}
