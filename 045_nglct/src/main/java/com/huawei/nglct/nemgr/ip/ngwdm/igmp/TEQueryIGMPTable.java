/*
 * Queries the IGMP table of one bridge in two rounds. First, the bridge reply in operationList
 * decides which VLANs to ask about. Then the command named by the input's cmdid is sent once per
 * VLAN, and the parent class converts the replies. In SVL mode a single query with vlanid 65534 is
 * sent; otherwise one query is sent per successful VLAN output of operation 1. A failed bridge
 * reply is converted directly, and getFilterErrorCodeList supplies the error codes handed to that
 * conversion.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.igmp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 
 * IGMP配置 查询IGMP表<br>
 */
public class TEQueryIGMPTable extends TENEExplorerBean
{
    /** 业务判别字：交换开启 ，0,1 */
    private static final int SVL = 1;
    
    /** 查询结果为空 */
    private static final int QUERY_RESULT_NULL = 0x9706;
    
    /**
     * Any exception, such as a parse failure or a failed command lookup, is caught and only
     * logged, so outputData stays only as far filled as it got before the failure.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        try
        {
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());

            // Reads cmdid from the first row of inputData, so inputData must already hold at least
            // one row with a cmdid param.
            String cmdid = inputData.getBussinessParams().getRowParams(0).getParam("cmdid").getValue();
            Operation igmpOper = TECreateObjectFactory.getOperation(neid, cmdid);

            Operation operation = (Operation) operationList.get(0);
            Output output = operation.getOutput(0);
            int errorCode = Integer.parseInt(output.getFault(0).getCode());

            if (0 == errorCode)
            {
                ArrayList igmpOperList = new ArrayList();

                // 槽位id
                igmpOper.getInput().setPartValue("slotid", output.getPartValue("slotid"));
                // 交换id
                String vbid = output.getPartValue("vbid");
                igmpOper.getInput().setPartValue("vbid", vbid);

                int bridgeMode = Integer.parseInt(output.getPartValue("vbstudytype"));
                if (SVL == bridgeMode)
                {
                    igmpOper.getInput().setPartValue("vlanid", "65534");
                    igmpOperList.add(igmpOper);
                }
                else
                {
                    // Each successful VLAN output overwrites vlanid on the single igmpOper
                    // prototype, and a clone of it is queued right after. Failed VLAN outputs are
                    // skipped without a row or an error.
                    operation = (Operation) operationList.get(1);
                    int m = operation.getOutputCount();
                    for (int i = 0; i < m; i++)
                    {
                        output = operation.getOutput(i);
                        if ("0".equals(output.getFault(0).getCode()))
                        {
                            igmpOper.getInput().setPartValue("vlanid", output.getPartValue("vlanid"));
                            igmpOperList.add(igmpOper.clone());
                        }
                    }
                }

                if (igmpOperList.size() > 0)
                {
                    // A zero result from sendMessage hands igmpOperList, not the original replies,
                    // to the parent handleMessage; any other result becomes the error message.
                    int result = sendMessage(neid, igmpOperList);
                    if (result == 0)
                    {
                        super.handleMessage(neid, igmpOperList, subfunc, filterErrorCodeList);
                    }
                    else
                    {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                    }
                }
                else
                {
                    // No VLAN could be queried, so the reply is success with no rows.
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                }
            }
            else
            {
                super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("handleMessage fail!", e);
        }
    }
    
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // Builds a new list on each call, holding the single code 0x9706 (QUERY_RESULT_NULL).
        ArrayList list = new ArrayList();
        list.add(new Integer(QUERY_RESULT_NULL));
        return list;
    }
    
}
