/*
 * Builds the rows that list which VLANs of one bridge can carry IGMP resources, using the replies
 * already in operationList. Operation 0 is the bridge reply and gives vbid and vbstudytype. When
 * the mode differs from SVL, operation 1 supplies one output per VLAN. Each row pairs the bridge's
 * vbid with a vlanid, and the error message is set last from the bridge reply's fault code.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.igmp;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * <VlanBridge> <br>
 * 未开启交换功能时，igmp资源固定 <br>
 * <Vlan> <br>
 * 2.查询igmp资源 <br>
 */
public class TEQueryIGMPResource extends TENEExplorerBean
{
    /** 业务判别字：交换开启 ，0,1 */
    private static final int SVL = 1;
    
    /**
     * The result goes only into the inherited outputData field, which is replaced on every call;
     * nothing is returned.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        Operation operation = (Operation) operationList.get(0);
        Output output = operation.getOutput(0);
        // 返回成功
        if ("0".equals(output.getFault(0).getCode()))
        {
            RowParams rowParams = null;
            Param param = null;

            // 交换id
            String vbid = output.getPartValue("vbid");
            // vbstudytype must be a decimal integer, because Integer.parseInt throws
            // NumberFormatException otherwise and nothing in this method catches it.
            int bridgeMode = Integer.parseInt(output.getPartValue("vbstudytype"));
            if (SVL != bridgeMode)
            {
                // Only this branch reads operation 1, so the list must hold a second operation
                // whenever the mode is not SVL.
                operation = (Operation) operationList.get(1);
                int i = 0;

                int m = operation.getOutputCount();
                // Each successful output adds one row, in reply order. For example, outputs ok,
                // ok, failed, ok give rows for the first two VLANs and then one 0xffff row, and
                // the fourth output is never read.
                for (; i < m; i++)
                {
                    output = operation.getOutput(i);

                    // 成功取到数据
                    if ("0".equals(output.getFault(0).getCode()))
                    {
                        rowParams = new RowParams();
                        param = new Param("vbid", vbid);
                        rowParams.addParam(param);

                        // vlanid
                        param = new Param("vlanid", output.getPartValue("vlanid"));
                        rowParams.addParam(param);
                        outputData.getBussinessParams().addRowParams(rowParams);
                    }
                    // 取数据错误，不再查询，直接跳出循环
                    else
                    {
                        rowParams = new RowParams();
                        param = new Param("vbid", vbid);
                        rowParams.addParam(param);
                        // vlanid
                        param = new Param("vlanid", "0xffff");
                        rowParams.addParam(param);
                        outputData.getBussinessParams().addRowParams(rowParams);
                        break;
                    }
                }
            }
            else
            {
                // In SVL mode no per-VLAN reply is read, and exactly one row is produced with the
                // fixed vlanid 0xfffe.
                rowParams = new RowParams();
                param = new Param("vbid", vbid);
                rowParams.addParam(param);

                // vlanid
                param = new Param("vlanid", "0xfffe");
                rowParams.addParam(param);
                outputData.getBussinessParams().addRowParams(rowParams);

            }
            // Success is reported even when the loop stopped early at a failed VLAN output; that
            // case shows only as the 0xffff row.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        // A failed bridge query reports its own fault code with no rows.
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(output.getFault(0).getCode())));
        }
    }
}
