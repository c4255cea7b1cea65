/*
 * Builds a batch of QoS policy modification commands for one network element from the rows of the
 * input data, sends it, and returns the device replies as output data. performBussinessProcess
 * reads the slice lengths and policy type from row 0. Each config method then turns its own run of
 * consecutive rows into Operation objects and appends them to the shared operationList, in this
 * order: basic, WRR, queue create, queue delete, queue bandwidth and queue drop. An empty batch is
 * answered with success without contacting the device. getWrrBean separately creates a WRR
 * schedule on the device, deleting ids 2 to 36 and retrying when the create reports fault 42068.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy_u2kv1r8c00.portpolicy;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * U2K V1R8 QOS 修改QOS策略接口文件
 */
public class TEModifyPolicyBean extends TENEExplorerBean
{
    /**
     * Copied into the policyType part of every command built from the rows.
     */
    public String policyType;

    /**
     * Number of rows after row 0 handled as basic settings; every later slice starts after these
     * rows, so it is also the base offset.
     */
    public int basicLen;

    /**
     * The row counts are laid out back to back in the order basic, WRR, create, delete, set queue,
     * set drop; each config method sums the earlier counts to find its start.
     */
    public int crtQueueLen;

    public int delQueueLen;

    public int modQueueLen;

    /**
     * Filled from the wrrModifyFlag input parameter and used as the row count of the WRR slice
     * between the basic and queue-create rows.
     */
    public int modWrrLen;

    public int modDropLen;

    /**
     * Lower bound of WRR policy ids; the delete loop in getWrrBean uses the same 2 to 36 range as
     * literals.
     */
    public static final int MIN_WRRID = 2;

    public static final int MAX_WRRID = 36;

    /**
     * wrrid 用于数据返回
     */
    public int wrrId = -1;

    /**
     * QOS参数无效时界面上的展示
     */
    private String INVALID_STRING = "/";

    /**
     * 对应0xFFFFFFFF
     */
    private String INVALID_FFFFFFFF = "4294967295";

    @SuppressWarnings("unchecked")
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        try
        {
            // These fields are read by the config methods and by sendMessage and handleMessage, so
            // they must be set before any command is built. A new list on each call keeps earlier
            // commands from being resent.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            this.operationList = new ArrayList<Operation>();
            // ==========================获得传入参数===============================//

            RowParams[] rowParam = inputData.getBussinessParams().getRowParams();

            // Row 0 holds only the policy type and the counts. A missing parameter makes getParam
            // return null, and a non-numeric count throws NumberFormatException; both end in the
            // catch below, which returns null.
            this.policyType = rowParam[0].getParam("policyType").getValue();

            this.basicLen = Integer.parseInt(rowParam[0].getParam("basicLen")
                    .getValue());

            this.crtQueueLen = Integer.parseInt(rowParam[0]
                    .getParam("crtQueueLen").getValue());

            this.delQueueLen = Integer.parseInt(rowParam[0]
                    .getParam("delQueueLen").getValue());

            this.modQueueLen = Integer.parseInt(rowParam[0]
                    .getParam("modQueueLen").getValue());

            this.modDropLen = Integer.parseInt(rowParam[0]
                    .getParam("modDropLen").getValue());

            this.modWrrLen = Integer.parseInt(rowParam[0]
                    .getParam("wrrModifyFlag").getValue());

            // ==========================构造操作命令=========================//
            configBasicOperationList(rowParam);
            // Call order fixes command order in the batch. Example: with basic 2, WRR 1, create 2,
            // delete 0, set queue 1 and drop 1, rows 1-2 are basic, 3 is WRR, 4-5 create, 6 set
            // queue and 7 drop, so rowParam needs at least 8 entries.
            configWrrOperationList(rowParam);
            configCrtQueueOperationList(rowParam);
            configDelQueueOperationList(rowParam);
            configSetQueueOperationList(rowParam);
            configSetDropOperationList(rowParam);
            // =========================操作无效，则直接返回成功===============================//
            if (this.operationList.size() > 0)
            {
                // A result of 0 means the batch was exchanged with the device, and handleMessage
                // reads the per-command replies. Any other value is mapped straight to an error
                // message.
                int result = sendMessage(neid, subFunc);
                // 发送成功则组织发送数据，否则错误提前返回
                if (result == 0)
                {
                    // These five device fault codes are passed to handleMessage as its filter
                    // list.
                    ArrayList<Integer> filterErrorCodeList = new ArrayList<Integer>();
                    filterErrorCodeList.add(42336);
                    filterErrorCodeList.add(42082);
                    filterErrorCodeList.add(38662);
                    filterErrorCodeList.add(38737);
                    filterErrorCodeList.add(37898);
                    handleMessage(neid, this.operationList, subFunc, filterErrorCodeList);

                }
                else
                {
                    this.outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(result));
                }
                // Both send outcomes reach this check, but the empty-batch branch below never
                // writes an operation log.
                if (isNeedOperationlog()) {
                    writeLog(neid, this.subfunc, this.inputData, user,
                            ipAddress, this.outputData);
                }
            }
            else
            {
                // An empty BussinessParams is set here so the wrrId step below has a params object
                // to add a row to. The result still reports code 0.
                BussinessParams bussiness = new BussinessParams();
                this.outputData.setBussinessParams(bussiness);
                this.outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(0));
            }

        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // Returning null here also skips adding the wrrId parameter.
            return null;
        }
        // Unless the error code parses to 2, wrrId (initially -1) is added as a parameter to the
        // first output row, or to a new row when there is none.
        if (Integer.parseInt(this.outputData.getErrorMessage().getErrorcode()) != 2)
        {
            Param param = new Param();
            param.setName("wrrId");
            param.setValue(String.valueOf(this.wrrId));
            if (this.outputData.getBussinessParams().getRowParamsCount() > 0)
            {
                this.outputData.getBussinessParams().getRowParams(0).addParam(
                        param);
            }
            else
            {
                RowParams row = new RowParams();
                row.addParam(param);
                this.outputData.getBussinessParams().addRowParams(row);
            }
        }
        return this.outputData;
    }

    /**
     * 创建队列配置命令列表
     * 
     * @param rowParam
     *            信息
     */
    public void configCrtQueueOperationList(RowParams[] rowParam)
    {
        // The create slice runs from basicLen+modWrrLen+1 to basicLen+modWrrLen+crtQueueLen
        // inclusive. For example, basic 2, WRR 1 and create 2 give rows 4 and 5. A count of 0
        // builds nothing.
        for (int i = this.basicLen + this.modWrrLen + 1; i <= this.basicLen
                + this.modWrrLen + this.crtQueueLen; i++)
        {
            // 创建设备队列
            Operation operation = TECreateObjectFactory.getOperation(this.neid,
                    "NSCMD_PTN_QOS_CRT_POLICY_QUEUE");
            String pId = rowParam[i].getParam("policyId_crtqueue").getValue();
            String qType = rowParam[i].getParam("type_crtqueue").getValue();
            Input input = operation.getInput();
            input.setPartValue("policyType", this.policyType);
            input.setPartValue("auto_crtqueue", rowParam[i].getParam(
                    "auto_crtqueue").getValue());
            input.setPartValue("policyId_crtqueue", pId);
            input.setPartValue("type_crtqueue", qType);
            input.setPartValue("cir_crtqueue", rowParam[i].getParam(
                    "cir_crtqueue").getValue());
            input.setPartValue("cbs_crtqueue", rowParam[i].getParam(
                    "cbs_crtqueue").getValue());
            input.setPartValue("pir_crtqueue", rowParam[i].getParam(
                    "pir_crtqueue").getValue());
            input.setPartValue("pbs_crtqueue", rowParam[i].getParam(
                    "pbs_crtqueue").getValue());
            // A clone of the filled operation is appended, and each row gets its own command.
            this.operationList.add((Operation) operation.clone());
        }
    }

    /**
     * 删除队列的配置命令列表
     * 
     * @param rowParam
     *            信息
     */
    public void configDelQueueOperationList(RowParams[] rowParam)
    {
        // The delete slice starts right after the create rows. With the counts above and delete 1,
        // only row 6 would be used.
        for (int i = this.basicLen + this.modWrrLen + this.crtQueueLen + 1; i <= this.basicLen
                + this.modWrrLen + this.crtQueueLen + this.delQueueLen; i++)
        {
            Operation operation = TECreateObjectFactory.getOperation(this.neid,
                    "NSCMD_PTN_QOS_DEL_POLICY_QUEUE");
            Input input = operation.getInput();
            input.setPartValue("policyType", this.policyType);
            input.setPartValue("policyId_delqueue", rowParam[i].getParam(
                    "policyId_delqueue").getValue());
            input.setPartValue("type_delqueue", rowParam[i].getParam(
                    "type_delqueue").getValue());
            this.operationList.add((Operation) operation.clone());
        }
    }

    /**
     * 构造基本配置命令列表
     * 
     * @param rowParam
     *            信息
     */
    public void configBasicOperationList(RowParams[] rowParam)
    {
        if (this.basicLen > 0)
        {
            // Row 0 holds the counts, so basic rows are 1 through basicLen.
            for (int i = 1; i <= this.basicLen; i++)
            {
                // A row may carry a name, a WRR flag, both or neither. Each parameter present adds
                // its own command, so one row yields zero to two operations.
                Param para_pName = rowParam[i].getParam("policyName_setname");
                String policyName_u2kv1r2c00;
                Operation operation;
                String policyId;
                Input inputTmp;
                // 只设置名称
                if (para_pName != null)
                {
                    policyName_u2kv1r2c00 = para_pName.getValue();
                    operation = TECreateObjectFactory.getOperation(this.neid,
                            "NSCMD_PTN_QOS_SET_POLICY_INFO");
                    policyId = rowParam[i].getParam("policyId_setname")
                            .getValue();

                    inputTmp = operation.getInput();
                    inputTmp.setPartValue("policyType", this.policyType);
                    inputTmp.setPartValue("auto_setname", "0");
                    inputTmp.setPartValue("policyId_setname", policyId);
                    inputTmp.setPartValue("policyName_setname",
                            policyName_u2kv1r2c00);
                    this.operationList.add((Operation) operation.clone());
                }

                // 只设置转发标记
                Param wrrPolicy = rowParam[i].getParam("wrrPolicy");
                String wrrpolicy;
                if (wrrPolicy != null)
                {
                    wrrpolicy = wrrPolicy.getValue();
                    operation = TECreateObjectFactory.getOperation(this.neid,
                            "NSCMD_CFG_PTN_QOS_SET_POLICY_WRRSCHEDULE");
                    // The WRR flag command takes its id from policyId_setname too, so a row with
                    // only wrrPolicy still needs that parameter, or getValue fails on null.
                    policyId = rowParam[i].getParam("policyId_setname")
                            .getValue();
                    inputTmp = operation.getInput();
                    inputTmp.setPartValue("policyType", this.policyType);
                    inputTmp.setPartValue("auto_setflg", "0");
                    inputTmp.setPartValue("policyId_flg", policyId);
                    inputTmp.setPartValue("auto_setwrr", "0");
                    inputTmp.setPartValue("wrrPolicy", wrrpolicy);
                    this.operationList.add((Operation) operation.clone());
                }
            }
        }
    }

    /**
     * 设置队列的命令
     * 
     * @param rowParam
     *            信息
     */
    public void configSetQueueOperationList(RowParams[] rowParam)
    {
        // 限制速率的队列命令
        int i = this.basicLen + this.modWrrLen + this.crtQueueLen
                + this.delQueueLen + 1;
        // This slice holds the rows after the delete slice, up to modQueueLen of them.
        int len = this.basicLen + this.modWrrLen + this.crtQueueLen
                + this.delQueueLen + this.modQueueLen;
        for (; i <= len; i++)
        {
            Operation operation = TECreateObjectFactory.getOperation(this.neid,
                    "NSCMD_PTN_QOS_SET_POLICY_QUEUE_BANDWIDTH");
            Input input = operation.getInput();
            input.setPartValue("policyType", this.policyType);
            input.setPartValue("auto_setqueue", rowParam[i].getParam(
                    "auto_setqueue").getValue());
            // Id and type are read from the row's policyId_setdrop and type_setdrop parameters,
            // the same names that the drop rows use.
            input.setPartValue("policyId_setqueue", rowParam[i].getParam(
                    "policyId_setdrop").getValue());
            input.setPartValue("type_setqueue", rowParam[i].getParam(
                    "type_setdrop").getValue());

            // Each rate goes through getQueueParaStr, so a "/" shown for an invalid value is sent
            // as 4294967295.
            String value = getQueueParaStr(rowParam[i].getParam("cir_setqueue")
                    .getValue());

            input.setPartValue("cir_setqueue", value);

            value = getQueueParaStr(rowParam[i].getParam("cbs_setqueue")
                    .getValue());
            input.setPartValue("cbs_setqueue", value);

            value = getQueueParaStr(rowParam[i].getParam("pir_setqueue")
                    .getValue());
            input.setPartValue("pir_setqueue", value);

            value = getQueueParaStr(rowParam[i].getParam("pbs_setqueue")
                    .getValue());
            input.setPartValue("pbs_setqueue", value);

            this.operationList.add((Operation) operation.clone());
        }
    }

    /**
     * 获取队列参数有效性的值， 当参数为无效值（/）使用FFFFFFFF
     * 
     * @param paraStr
     *            参数
     * @return 转换后的值
     */
    public String getQueueParaStr(String paraStr)
    {
        // Examples: "/" returns "4294967295", and "1000" returns "1000". A null input is returned
        // as null, because equals(null) is false.
        String value = this.INVALID_FFFFFFFF;
        if (!this.INVALID_STRING.equals(paraStr))
        {
            value = paraStr;
        }
        return value;
    }

    /**
     * 设置队列Drop的命令
     * 
     * @param rowParam
     *            信息
     */
    public void configSetDropOperationList(RowParams[] rowParam)
    {
        // The drop slice is the last one. It starts after the set-queue rows and holds modDropLen
        // rows.
        int i = this.basicLen + this.modWrrLen + this.crtQueueLen
                + this.delQueueLen + this.modQueueLen + 1;
        int len = this.basicLen + this.modWrrLen + this.crtQueueLen
                + this.delQueueLen + this.modQueueLen + this.modDropLen;
        for (; i <= len; i++)
        {
            Operation operation = null;
            // The command variant is chosen per element from its special attribute support. Both
            // variants receive the same six input parts.
            if (TESpecialAttrMgr.getInstance().isNESupport(this.neid,
                    "TEFUNC_MSTPPLUS_QOS_PORT_WRED_POLICY",
                    "TE_ATT_WRED_SUPPORT_U2KV2R2C00"))
            {
                operation = TECreateObjectFactory.getOperation(this.neid,
                        "NSCMD_PTN_QOS_SET_POLICY_QUEUE_DROP_NEW");
            }
            else
            {
                operation = TECreateObjectFactory.getOperation(this.neid,
                        "NSCMD_PTN_QOS_SET_POLICY_QUEUE_DROP");
            }
            Input input = operation.getInput();
            input.setPartValue("policyType", this.policyType);
            input.setPartValue("auto_setqueue", rowParam[i].getParam(
                    "auto_setqueue").getValue());
            input.setPartValue("policyId_setdrop", rowParam[i].getParam(
                    "policyId_setdrop").getValue());
            input.setPartValue("type_setdrop", rowParam[i].getParam(
                    "type_setdrop").getValue());
            input.setPartValue("dropTail", rowParam[i].getParam("dropTail")
                    .getValue());
            input.setPartValue("auto_setdrop", rowParam[i].getParam(
                    "auto_setdrop").getValue());
            input.setPartValue("dropWred", rowParam[i].getParam("dropWred")
                    .getValue());
            this.operationList.add((Operation) operation.clone());
        }
    }

    /**
     * 在设备上创建WRR调度策略，资源不足时先删除已有策略再重试
     * 
     * @return 设备分配的策略ID，失败时为-1
     */
    public int getWrrBean(SubFunc subFunc, RowParams[] rowparam, String wrr)
    {
        // Stays -1 unless the device accepts the create and reports an id.
        int policyId = -1;
        Operation oper = TECreateObjectFactory.getOperation(this.neid,
                "NSCMD_CFG_PTN_QOS_CRT_WRRSCHEDULE");
        // All eight class weights start at "0". Only the entries named in the wrr string are
        // overwritten below.
        oper.getInput().setPartValue("isAuto", "1");
        oper.getInput().setPartValue("policyId", "0");
        oper.getInput().setPartValue("cs7", "0");
        oper.getInput().setPartValue("cs6", "0");
        oper.getInput().setPartValue("ef", "0");
        oper.getInput().setPartValue("af1", "0");
        oper.getInput().setPartValue("af2", "0");
        oper.getInput().setPartValue("af3", "0");
        oper.getInput().setPartValue("af4", "0");
        oper.getInput().setPartValue("be", "0");
        oper.getInput().setPartValue("policyName", "");
        // The wrr string is "index,value" pairs separated by ";". Each index plus 2 selects the
        // input part, so "0,10;7,5" sets part 2 to 10 and part 9 to 5. A non-numeric index or a
        // pair without a comma throws, and nothing here catches it.
        String[] str1 = wrr.split(";");
        int len = str1.length;
        for (int i = 0; i < len; i++)
        {
            String[] str2 = str1[i].split(",");
            oper.getInput().getPart(Integer.valueOf(str2[0]).intValue() + 2)
                    .setValue(str2[1]);
        }
        ArrayList operlist = new ArrayList<Operation>();
        operlist.add(oper);
        // retCode 0 means the exchange succeeded. The fault code in the first output of the create
        // then decides the outcome.
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid,
                operlist, getTimeOut(), subFunc);
        if (result.retCode == 0)
        {
            if (0 == Integer.valueOf(
                    ((Operation) operlist.get(0)).getOutput()[0].getFault(0)
                            .getCode()).intValue())
            {
                // On fault code 0, the new id is read from the policyId part of the reply.
                policyId = Integer.valueOf(((Operation) operlist.get(0))
                        .getOutput()[0].getPartValue("policyId"));
            }
            else if (Integer.valueOf(
                    ((Operation) operlist.get(0)).getOutput()[0].getFault(0)
                            .getCode()).intValue() == 42068)
            {
                // On fault 42068 the list is reused for 35 delete commands, one for each policy id
                // from 2 to 36.
                operlist.clear();
                Operation tmp = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_CFG_PTN_QOS_DEL_WRRSCHEDULE");
                tmp.getInput().getPart("policyId").setValue("0");
                for (int i = 2, len1 = 36; i <= len1; i++)
                {
                    Operation delOper = (Operation) tmp.clone();
                    delOper.getInput().getPart("policyId").setValue(
                            String.valueOf(i));
                    operlist.add(delOper);
                }
                if (operlist.size() == 0)
                {
                    return policyId;
                }
                // All deletes go in one batch. A nonzero retCode skips the retry, and the code
                // falls through to the append below.
                result = TECommuNEMgr.getInstance().sendCommand(neid, operlist,
                        getTimeOut(), subFunc);
                if (result.retCode == 0)
                {
                    // If at least one delete reports fault 0, the create is retried recursively
                    // and that result is returned directly. Recursion ends when a create succeeds,
                    // hits another fault, or no delete succeeds.
                    for (int i = 0, len2 = operlist.size(); i < len2; i++)
                    {
                        if (0 == Integer.valueOf(
                                ((Operation) operlist.get(i)).getOutput()[0]
                                        .getFault(0).getCode()).intValue())
                            return getWrrBean(subFunc, rowparam, wrr);
                    }
                }
            }
        }
        else
        {
            // A failed exchange is only logged, and policyId stays -1.
            TELogFactory.getNormalLogger().error("get WRR cos fail!");
        }
        // Reached after a successful create, after other faults and after an unproductive cleanup.
        // The create operation, with its reply, is appended to the shared operationList.
        this.operationList.add(oper);
        return policyId;
    }

    /**
     * 更新wrr
     * 
     * @param rowParam
     *            信息
     */
    public void configWrrOperationList(RowParams[] rowParam)
    {
        // WRR rows come right after the basic rows. In the example, basic 2 and WRR 1 give row 3
        // only.
        for (int i = this.basicLen + 1; i <= this.basicLen + this.modWrrLen; i++)
        {
            Operation operation = TECreateObjectFactory.getOperation(this.neid,
                    "NSCMD_CFG_PTN_QOS_SET_POLICY_QUEUE_SCHEDULE");
            Input input = operation.getInput();
            input.setPartValue("policyType", this.policyType);
            // Here auto is fixed at "0" and the id comes from the row, whereas getWrrBean's create
            // uses isAuto "1" with id "0".
            input.setPartValue("auto", "0");
            input.setPartValue("policyId", rowParam[i].getParam("policyId")
                    .getValue());
            input.setPartValue("cs7", rowParam[i].getParam("cs7").getValue());
            input.setPartValue("cs6", rowParam[i].getParam("cs6").getValue());
            input.setPartValue("ef", rowParam[i].getParam("ef").getValue());
            input.setPartValue("af1", rowParam[i].getParam("af1").getValue());
            input.setPartValue("af2", rowParam[i].getParam("af2").getValue());
            input.setPartValue("af3", rowParam[i].getParam("af3").getValue());
            input.setPartValue("af4", rowParam[i].getParam("af4").getValue());
            input.setPartValue("be", rowParam[i].getParam("be").getValue());
            this.operationList.add((Operation) operation.clone());
        }
    }

}
