/*
 * Builds the NE commands that apply a QoS policy and a bandwidth limit to QinQ links, one input
 * row at a time. For each row, getOperation adds a policy-set command when the row carries
 * policyid. When the row carries bandwidthlimit, it also adds either a queue-set command with
 * CIR/CBS/PIR/PBS or a queue-delete command. The three private helpers take a command template for
 * the NE from TECreateObjectFactory and fill its input parts, and getOperation stores clones of
 * their results. Any exception while building is logged, and the method then returns null instead
 * of a list.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * 
 * qinq应用qos策略
 */
public class TEApplyQinqQosBean extends TENEExplorerBean {
    /**
     * 开启带宽限制
     */
    public static final String BANDLIMIT_ENABLE = "0";
    /**
     * 关闭带宽限制
     */
    public static final String BANDLIMIT_DISABLE = "1";
    /**
     * 置空标志
     */
    private static final String DEFAULT_VALUE = "0";

    /*
     * (non-Javadoc)
     * @see com.huawei.nglct.explorer.TENEExplorerBean#getOperation(int, com.huawei.nglct.common.functions.SubFunc,
     * com.huawei.nglct.common.datainterface.Datainterface, com.huawei.nglct.common.datainterface.Datainterface)
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        ArrayList operlist = new ArrayList();

        try
        {
            RowParams[] rowParams = inputData.getBussinessParams().getRowParams();

            // An empty row array yields an empty list, while any exception yields null, so callers
            // can tell "nothing to do" from failure.
            if (rowParams.length == 0)
            {
                return operlist;
            }

            int size = rowParams.length;
            // linkid and direction are required in every row: a missing one throws, the catch
            // below returns null, and operations already built for earlier rows are dropped.
            for (int i = 0; i < size; i++)
            {
                //隧道ID
                String linkid = rowParams[i].getParam("linkid").getValue();
                //方向
                String direction = rowParams[i].getParam("direction").getValue();
                // 策略ID
                Param policyobj = rowParams[i].getParam("policyid");
                // policyid is optional; when present, its command is added before any bandwidth
                // command for the same row.
                if (policyobj != null)
                {
                    String policyid = policyobj.getValue();
                    Operation operation = getPolicyidOper(neid, linkid, direction, policyid);
                    // The list receives a clone, not the object returned by the helper.
                    operlist.add(operation.clone());
                }
                //带宽限制
                Param bandwidthlimit = rowParams[i].getParam("bandwidthlimit");
                // Only the value "0" (BANDLIMIT_ENABLE) turns the limit on, and then cir, cbs, pir
                // and pbs must all be present; any other value, such as "1", builds the delete
                // command instead.
                if (bandwidthlimit != null)
                {
                    //开启 or 关闭
                    String bandwidthlimitValue = bandwidthlimit.getValue();
                    //开启
                    if (bandwidthlimitValue.equals(BANDLIMIT_ENABLE))
                    {
                        //CIR
                        String cir = rowParams[i].getParam("cir").getValue();
                        //CBS
                        String cbs = rowParams[i].getParam("cbs").getValue();
                        //PIR
                        String pir = rowParams[i].getParam("pir").getValue();
                        //PBS
                        String pbs = rowParams[i].getParam("pbs").getValue();
                        Operation operation = getModifyQinqQueueOper(neid, linkid, direction, cir, cbs, pir, pbs);
                        operlist.add(operation.clone());
                    }
                    //关闭
                    else
                    {
                        // Delete carries only link and direction, so no rates need to be supplied
                        // when turning the limit off.
                        Operation operation = getDeleteQinqQueueOper(neid, linkid, direction);
                        operlist.add(operation.clone());
                    }
                }
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
        return operlist;
    }

    /**
     * 获取修改QINQ端口应用的策略对应的操作
     * 
     *@param neid        neid
     *@param _linkid	 隧道ID
     *@param _direction  方向
     *@param _policyIndex策略ID
     *@return 指令 
     */
    private Operation getPolicyidOper(int neid, String _linkid, String _direction, String _policyIndex)
    {
        // Fills the QinQ policy-set template for this NE; both auto flags are written as "0" next
        // to the explicit link and policy IDs.
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_QINQ_POLICY");
        Input input = operation.getInput();

        input.setPartValue("autolinkid", "0");
        input.setPartValue("linkid", _linkid);
        input.setPartValue("direction", _direction);
        input.setPartValue("autopolicyid", "0");
        input.setPartValue("policyid", _policyIndex);
        return operation;
    }

    /**
     * 获取修改QINQ端口带宽限制对应的操作
     * 
     *@param neid neid
     *@param _linkid  隧道ID
     *@param _direction 方向
     *@param _cir               CIR
     *@param _cbs               CBS
     *@param _pir               PIR
     *@param _pbs               PBS
     *@return 指令
     */
    private Operation getModifyQinqQueueOper(int neid, String _linkid, String _direction, String _cir,
            String _cbs, String _pir, String _pbs)
    {
        // Same pattern for the queue command: the four rate strings are copied without any
        // validation in this class.
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_QINQ_QUEUE");
        Input input = operation.getInput();

        input.setPartValue("autolinkid", "0");
        input.setPartValue("linkid", _linkid);
        input.setPartValue("direction", _direction);
        input.setPartValue("cir", _cir);
        input.setPartValue("cbs", _cbs);
        input.setPartValue("pir", _pir);
        input.setPartValue("pbs", _pbs);

        return operation;
    }

    /**
     * 获取删除QINQ端口带宽限制对应的操作
     * 
     *@param neid neid
     *@param _linkid 隧道ID
     *@param _direction 方向
     *@return 指令
     */
    private Operation getDeleteQinqQueueOper(int neid, String _linkid, String _direction)
    {
        // Unlike the other two commands, no autolinkid part is set here, only linkid and
        // direction.
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_DEL_QINQ_QUEUE");
        Input input = operation.getInput();

        input.setPartValue("linkid", _linkid);
        input.setPartValue("direction", _direction);

        return operation;
    }
}
