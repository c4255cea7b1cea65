/*
 * Runs an Ethernet resource query against one network element in two rounds and returns the
 * replies as caller data. First it builds the VUNI, VNNI and PB VUNI queries, adds the QinQ link
 * query when the input asks for it, and sends them all together. For replies at positions 0 to 2
 * whose first fault code is not one of the listed codes, it builds follow-up port attribute
 * queries through TEEthUtil. It sends those follow-ups in a second call. It then hands all batches
 * to TEQueryEthResOutProducer, with the first round as batch 0.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.util.command.TESMsgUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

/**
 * 以太网资源查询指令处理器
 */
public class TEQueryEthResOperProcessor implements TENEMgrInterface
{
    /**
     * These codes are matched against the fault code of output 0, fault 0. 42326 blocks follow-ups
     * at positions 0 and 2, 42333 blocks them at position 1, and 38662 blocks all three.
     */
    public static final String QUERY_VUNI_RESULT_NULL = "42326";
    
    public static final String QUERY_VNNI_RESULT_NULL = "42333";
    
    public static final String QUERY_RESULT_NULL = "38662";
    
    public boolean isNeedOperationlog()
    {
        return false;
    }
    
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        /*********************** 资源查询 **********************/
        List<Operation> operss = new ArrayList<>();
        TEEthOperationCreator operCreator = new TEDefaultOperCreator();
        // This is the first "queryRes" row of the input. Its third parameter decides below whether
        // the QinQ link query is added.
        RowParams rows = TESMsgUtil.getRowParams(inputData, TEEthSCmdConsts.QUERY_ETH_RESOURCE, 0);
        
        // createOperation may return null, and then nothing is added. So any of the three queries
        // can be missing, and the positions checked later then hold other commands.
        List<Operation> opersList =
                operCreator.createOperation(inputData, neID, "NSCMD_SERVICE_GET_ETHVUNI_EX",
                        "NSCMD_SERVICE_GET_ETHVUNI_EX");
        // 查询端口号后再查询端口名称
        if (null != opersList)
        {
            operss.addAll(opersList);
        }
        
        opersList = operCreator.createOperation(inputData, neID, "NSCMD_SERVICE_GET_EVNNI_EX",
                "NSCMD_SERVICE_GET_EVNNI_EX");
        if (null != opersList)
        {
            operss.addAll(opersList);
        }
        
        opersList = operCreator.createOperation(inputData, neID, "NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX",
                "NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX");
        if (null != opersList)
        {
            operss.addAll(opersList);
        }
        
        // Only the exact string "1" adds the QinQ query. That query is built from the row, not
        // from the creator, and it always comes last.
        if (Integer.toString(1).equals(rows.getParam(2).getValue()))
        {
            operss.add(TESMsgUtil.createOperation(rows, neID, "NSCMD_SERVICE_GET_QINQLINK_EX"));
        }
        
        /*** 下发指令 ****/
        TECommuNEMgr.getInstance().sendCommand(neID, (ArrayList)operss, TEEthSCmdConsts.TIME_OUT, subFunc);
        
        /** 指令结果处理造数据 ****/
        List<TEBatchOperations> batches1 = new ArrayList<>();
        // Batch 0 holds the commands already sent. Index 0 is expanded as VUNI only when it is the
        // VUNI query.
        TEBatchOperations batch = new TEBatchOperations(false, operss);
        batches1.add(batch);
        
        // 组装查询端口名称的指令
        if (!operss.isEmpty() && operss.get(0).getName().equals("NSCMD_SERVICE_GET_ETHVUNI_EX")
                && !operss.get(0).getOutput(0).getFault(0).getCode().equals(QUERY_RESULT_NULL)
                && !operss.get(0).getOutput(0).getFault(0).getCode().equals(QUERY_VUNI_RESULT_NULL))
        {
            // 第一个指令查询端口号的指令
            List<TEBatchOperations> opers = TEEthUtil.createQueryPortAttrsOpers(neID, operss.get(0), true);
            batches1.addAll(opers);
        }
        
        // Position 1 has no name check. It is the VNNI query when all creators returned lists. If
        // the VUNI list was null, it can instead be the PB VUNI or QinQ query, and the last
        // argument then marks it as VUNI-style only for PB VUNI.
        if (operss.size() > 1
                && !operss.get(1).getOutput(0).getFault(0).getCode().equals(QUERY_RESULT_NULL)
                && !operss.get(1).getOutput(0).getFault(0).getCode().equals(QUERY_VNNI_RESULT_NULL))
        {
            List<TEBatchOperations> opers =
                    TEEthUtil.createQueryPortAttrsOpers(neID, operss.get(1), operss.get(1).getName()
                            .equals("NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX"));
            batches1.addAll(opers);
        }
        
        // This branch needs the PB VUNI name at position 2. When PB VUNI moved to position 1, it
        // was expanded above and is not expanded again here.
        if (operss.size() > 2 && operss.get(2).getName().equals("NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX")
                && !operss.get(2).getOutput(0).getFault(0).getCode().equals(QUERY_RESULT_NULL)
                && !operss.get(2).getOutput(0).getFault(0).getCode().equals(QUERY_VUNI_RESULT_NULL))
        {
            List<TEBatchOperations> opers = TEEthUtil.createQueryPortAttrsOpers(neID, operss.get(2), true);
            batches1.addAll(opers);
        }
        
        // 下发查询端口名称的指令，避免创建自动化业务时候没有查询到端口名称
        List<Operation> tmpOpers = new ArrayList<>();
        // The loop starts at 1 so that batch 0, which was already sent, is not sent again. All
        // follow-ups go out in one call.
        int size = batches1.size();
        for (int i = 1; i < size; i++)
        {
            tmpOpers.addAll(batches1.get(i).operations);
        }
        
        // The second send is skipped when nothing was expanded, for example when every reply
        // carried one of the listed fault codes.
        if (!tmpOpers.isEmpty())
        {
            TECommuNEMgr.getInstance().sendCommand(neID, (ArrayList)tmpOpers, TEEthSCmdConsts.TIME_OUT, subFunc);
        }
        
        // 组装返回数据
        TEOutputProducer outProducer = new TEQueryEthResOutProducer();
        // The producer gets batch 0 and the follow-up batches, whose operations now hold replies.
        // Its Object result is cast to Datainterface.
        return (Datainterface)outProducer.produceOutput(neID, batches1);
    }
}
