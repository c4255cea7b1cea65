/*
 * Sends a board-replacement operation to an NE through the messaging inherited from
 * TENEExplorerBean. The input is converted into an operation list and sent. A zero send result
 * leads to reply handling, and the NE's boards are queried again when the reply's error code is
 * "0". A nonzero result becomes the error message. An operation log is written when
 * isNeedOperationlog allows it.
 */
package com.huawei.nglct.boardview;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

public class TEReplaceBoardBean extends TENEExplorerBean
{
    /**
     * Creates a new instance of TEReplaceBoardBean.
     */
    public TEReplaceBoardBean()
    {
        super();
    }

    /**
     * Description: <br>
     * 
     * @see com.huawei.nglct.common.TENEMgrInterface#performBussinessProcess(int,
     *      com.huawei.nglct.common.functions.SubFunc,
     *      com.huawei.nglct.common.datainterface.Datainterface,
     *      com.huawei.nglct.common.datainterface.Datainterface,
     *      java.lang.String, java.lang.String)
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {

        try
        {
            // The call's arguments are stored in inherited fields before sendMessage and
            // handleMessage run on this instance.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            TENE ne = null;
            outputData = new Datainterface();
            operationList = TEDataConverter.convertToOperation(subFunc,
                    inputData, neid);

            int result = sendMessage(neid);
            // 处理消息
            if (result == 0)
            {
                // 获取错误码过滤列表
                ArrayList filterErrorCodeList = getFilterErrorCodeList();
                handleMessage(neid, operationList, subFunc, filterErrorCodeList);
                 // The board list is refreshed only after a successful replacement, and it is done
                 // here so later reads see the new board.
                 if ("0".equals(outputData.getErrorMessage().getErrorcode()))
                {
                    ne = TENEListMgr.getInstance().getNE(neid);
                    ne.queryBoard();
                    
                }
            }
            else
            {
                // 返回错误信息    
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(result));
            }
            // 记录操作日志
            if (isNeedOperationlog())
            {
                this.writeLog(neid, subfunc, inputData, user, ipAddress,
                        outputData);
            }

        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error(
                    "performBussinessProcess fail!", e);
            // Any exception is logged and null is returned instead of outputData.
            return null;
        }
        return outputData;
    }

}
