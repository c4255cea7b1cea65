/*
 * Mounts ports onto one virtual bridge on a network element by sending up to two batches of
 * operations. getOperation turns the input rows into new port-link entries and compares them with
 * the links already cached for the bridge. It queues delete-link operations for cached links not
 * in the new set and drops new entries that already exist. After the first batch, getSencondOper
 * reads the delete results, updates the cache and builds the add batch through getAddOperation; if
 * nothing needed deleting, the add batch goes first and no second batch is built. handleMessage
 * then writes successful link additions into the shared bridge cache nevbInfo, and none of the
 * instance lists, flags or ids are cleared here.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethlanservice;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TECfgPBMountPortBean extends TECommonWriteLogBean
{
    /**
     * Port ids below this value (0x7000 = 28672) also get port-enable and work-mode operations in
     * getAddOperation; ids at or above it get neither.
     */
    private static final int LPPORT_FLG = 0x7000;

    /**
     * A port tag equal to this value skips the default VLAN operation in getAddOperation; any
     * other tag sends it.
     */
    private static final String TAG_AWARE = "1";

    /**
     * Link types "0" and "1" both map to NSCMD_ETHN_ADD_PORTCVLANSVLANVBLINK, optionally followed
     * by a QinQ priority operation.
     */
    private static final String ADD_SVLAN_BASE_PORT = "0";

    private static final String ADD_SVLAN_BASE_PORT_AND_CVLAN = "1";

    /**
     * Link types "2" and "3" both map to NSCMD_ETHN_ADD_PORTSVLANVBLINK; any other link type gets
     * no link operation at all.
     */
    private static final String MOUNT_PORT = "2";

    private static final String MOUNT_PORT_AND_BASE_PORT_AND_SVLAN = "3";

    // 挂接端口信息
    private ArrayList newInfoList = new ArrayList();

    // 挂接之前虚桥下端口信息
    private ArrayList delInfoList = new ArrayList();

    /**
     * Accumulates every sent operation, first batch then second, in send order; getSencondOper and
     * handleMessage read results from it by position.
     */
    private ArrayList tempResultOperList = new ArrayList();

    // 挂接之前的端口信息
    private ArrayList oldInfoList = new ArrayList();

    /**
     * Cleared only in getSencondOper when newInfoList is null; while true, handleMessage records
     * successful link additions in the cache.
     */
    private boolean needAddOper = true;

    /**
     * Cleared when the first batch holds add operations instead of deletions, which skips
     * getSencondOper.
     */
    private boolean needDelOper = true;

    // 保存了所有虚桥信息（包括虚桥下所有的端口信息）
    private TEVBInfoList nevbInfo = null;

    /**
     * Priority value meaning not set; when either priority equals it, no QinQ priority operation
     * is sent.
     */
    private static final String inVldPri = "-";

    // 部分成功
    private int PARTSUCESS = 1;

    // 业务失败
    private int FAIL = 2;

    // 虚桥ID
    String vbid = "";

    /**
     * Slot and bridge ids are taken from the first input row and reused for every operation built
     * in this request.
     */
    String slotid = "";

    /**
     * 
     * 
     * @param neid 网元ID
     * @param subFunc 具体的某个业务子项
     * @param inputData 输入数据
     * @param memeryData 程序内部传递过来的数据（如果在调用NE.getInputData(),则应该为NULL）
     * @param user 用户
     * @param ipAddress 操作员IP地址
     * @return DataInterface 业务根据具体的业务需求，返回DataInterface，发给前台；
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            // Bridge cache for this NE; getOperation, getSencondOper, getAddOperation and
            // handleMessage all read or update it, so it must be loaded before any of them runs.
            nevbInfo = TENEVBContainer.getInstance(neid).getVBList(neid);
            // 获取下发消息
            operationList = getOperation(neid, subFunc, inputData, memeryData);
            // 如果操作出现异常直接返回失败
            if (null == operationList || 0 == operationList.size())
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            // A result of 0 lets the flow continue to the second batch and cache update; any other
            // value only becomes the error message.
            int result = sendMessage(neid);
            if (0 == result)
            {
                // 收集结果消息
                tempResultOperList.addAll(operationList);
                // The first batch's results are kept in tempResultOperList before operationList is
                // reused for the second batch.
                operationList.clear();
                if (true == needDelOper)
                {
                    // Only when the first batch held deletions: their results decide which links
                    // leave the cache and which new entries are dropped before the add batch is
                    // built.
                    operationList = getSencondOper();
                }
                sendSecondCommond();
                // 收集结果消息
                if (null != operationList && 0 != operationList.size())
                {
                    tempResultOperList.addAll(operationList);
                }
                handleMessage(neid, subFunc);
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            // The error code on outputData, set either by the steps above or by the inherited
            // handleMessage, is parsed as an integer; a non-numeric code throws and the method
            // returns null through the catch.
            int operaterResult = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            if (operaterResult == PARTSUCESS || operaterResult == FAIL)
            {
                // 失败需要告诉界面失败的虚桥ID vbfailid
                Param param = new Param();
                param.setName("vbfailid");
                param.setValue(vbid);
                // The same Param instance is added to every row error of every row; with no rows,
                // nothing is added.
                for (int i = 0; i < outputData.getBussinessParams().getRowParamsCount(); i++)
                {
                    RowErrors[] errors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
                    for (int j = 0; j < errors.length; j++)
                    {
                        errors[j].addParam(param);
                    }
                }
            }
            if (isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception ex)
        {
            // Any exception, including a parse failure on a port id or error code, is logged and
            // yields null instead of outputData.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", ex);
            return null;
        }
        return outputData;
    }

    /**
     * Sends the second batch held in operationList and does nothing when it is null or empty, as
     * when getAddOperation returned null or needDelOper was false. On a nonzero result it replaces
     * outputData's business params with a single row error carrying the NE id, and sets the error
     * message for code 1.
     */
    public void sendSecondCommond()
    {
        if (null == operationList || 0 == operationList.size())
        {
            return;
        }
        else
        {
            int result = sendMessage(neid);
            if (0 != result)
            {
                BussinessParams bussinessParams = new BussinessParams();
                RowParams rowParams = new RowParams();
                RowErrors rowError = new RowErrors();
                rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                Param param = new Param();
                param.setName("neid");
                param.setValue(String.valueOf(neid));
                rowError.addParam(param);
                rowParams.addRowErrors(rowError);
                bussinessParams.addRowParams(rowParams);
                outputData.setBussinessParams(bussinessParams);

                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
            }
        }
    }

    // 获得首次下发消息
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData)
    {
        ArrayList sendOperList = new ArrayList();
        RowParams rowparam = null;
        TELinkPortInfo aInfo = null;
        // 组装端口对象
        int inputlen = inputData.getBussinessParams().getRowParamsCount();
        // Each input row becomes one TELinkPortInfo in newInfoList; a row with linktype "-1" ends
        // the scan, so later rows are ignored. Params other than cpriority and spriority are read
        // without null checks, so a missing one throws and ends in the catch of
        // performBussinessProcess.
        for (int i = 0; i < inputlen; i++)
        {
            rowparam = inputData.getBussinessParams().getRowParams(i);
            // Slot and bridge ids are read only while either is still empty, so in practice from
            // the first row.
            if (vbid.equals("") || slotid.equals(""))
            {
                slotid = rowparam.getParam("slotid").getValue();
                vbid = rowparam.getParam("vbid").getValue();
            }
            if (rowparam.getParam("linktype").getValue().equals("-1"))
            {
                break;
            }
            aInfo = new TELinkPortInfo();
            aInfo.setPortAttribute("0", rowparam.getParam("vbport").getValue(), rowparam
                    .getParam("portid").getValue(), rowparam.getParam("linktype").getValue(),
                    rowparam.getParam("porttype").getValue(), rowparam.getParam("cvlan").getValue(),
                    rowparam.getParam("svlan").getValue());
            aInfo.setPortEnable(rowparam.getParam("portenable").getValue());
            aInfo.setPortTag(rowparam.getParam("portTag").getValue());
            aInfo.setDefaultVlan(rowparam.getParam("VLAN").getValue());
            aInfo.setVlanPriority(rowparam.getParam("VLANPRIORITY").getValue());
            aInfo.setWorkMode(rowparam.getParam("ATTR_ETHOVERSDH_MAC_WORKMODE").getValue());
            // cpriority and spriority are optional; when absent, the entry keeps whatever value
            // TELinkPortInfo starts with.
            if(null != rowparam.getParam("cpriority"))
            {
                aInfo.setCpriority(rowparam.getParam("cpriority").getValue());
            }
            if(null != rowparam.getParam("spriority"))
            {
                aInfo.setSpriority(rowparam.getParam("spriority").getValue());
            }
            newInfoList.add(aInfo);
        }
        // 获得下发操作消息
        oldInfoList = nevbInfo.getLinkPorts(vbid);
        int oldInfoLen = oldInfoList.size();
        // Every cached link on the bridge is compared with the new entries: unmatched ones get a
        // delete operation, and matched ones are removed from newInfoList so they are not added
        // again. Example: cached A,B and new B,C queue a delete for A and leave only C to add.
        for (int i = 0; i < oldInfoLen; i++)
        {
            TELinkPortInfo anOldInfo = (TELinkPortInfo) oldInfoList.get(i);
            sendOperList.addAll(getDelLinkOperarion(anOldInfo));
        }
        // With nothing to delete, the add operations form the first batch. If both lists are
        // empty, the result is empty and performBussinessProcess returns with the message for code
        // 0.
        if (0 == sendOperList.size() && 0 != newInfoList.size())
        {
            sendOperList.addAll(getAddOperation());
            // 没有需要删除的端口连接
            needDelOper = false;
        }

        return sendOperList;
    }

    /**
     * Matching uses TELinkPortInfo equality through contains and remove. Each queued delete is
     * paired with an entry appended to delInfoList at the same position, which getSencondOper
     * relies on when reading the results.
     */
    public ArrayList getDelLinkOperarion(TELinkPortInfo anOldInfo)
    {
        Operation operation = null;
        Input input = null;
        ArrayList sendOperList = new ArrayList();

        if (!newInfoList.contains(anOldInfo))
        {
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_DEL_LINK");
            input = operation.getInput();
            input.setPartValue("slotID", slotid);
            input.setPartValue("linkID", anOldInfo.getLinkid());
            sendOperList.add(operation.clone());
            delInfoList.add(anOldInfo);
        }
        else
        {
            newInfoList.remove(anOldInfo);
        }
        return sendOperList;
    }

    /**
     * Reads the first batch's results, taking the i-th operation in tempResultOperList as the
     * delete for the i-th entry of delInfoList. Fault code "0" marks success and collects that
     * link id for removal from the cache. Other results look up the cached link by the output
     * linkID and add it to failDelPortList. The method then builds the add batch from what remains
     * in newInfoList.
     */
    public ArrayList getSencondOper()
    {
        ArrayList sendOperList1 = new ArrayList();
        ArrayList failDelPortList = new ArrayList();
        Operation tempOper1 = null;
        Output output = null;
        ArrayList delLinkIdList1 = new ArrayList();
        int operlen = tempResultOperList.size();
        for (int i = 0; i < operlen; i++)
        {
            tempOper1 = (Operation) tempResultOperList.get(i);
            output = tempOper1.getOutput(0);
            // Indexed in step with tempResultOperList, which at this point holds only the first
            // batch of deletions.
            TELinkPortInfo delInfo = (TELinkPortInfo) delInfoList.get(i);
            if (tempOper1.getOutput(0).getFault(0).getCode().equals("0"))
            {
                String linkid = delInfo.getLinkid();
                delLinkIdList1.add(linkid);
            }
            else
            {
                failDelPortList
                        .add(nevbInfo
                                .getLinkPortByLinkId(vbid, output.getPartValue("linkID")));
            }
        }
        // All successfully deleted links are removed from the bridge cache in one call.
        if (0 != delLinkIdList1.size())
        {
            nevbInfo.deletePBPortByLinkid(vbid, delLinkIdList1);
        }
        delFailDelPort(failDelPortList);
        // newInfoList is initialized at declaration, so this branch builds the add batch;
        // getAddOperation returns null when the list is empty.
        if (null != newInfoList)
        {
            sendOperList1 = getAddOperation();
        }
        else
        {
            needAddOper = false;
            sendOperList1.clear();
        }
        return sendOperList1;
    }

    /**
     * Removes from newInfoList each entry whose port id is contained in failDelPortList. It walks
     * backwards so removing index i does not shift the entries still to be checked.
     */
    public void delFailDelPort(ArrayList failDelPortList)
    {
        TELinkPortInfo aInfo1 = null;
        for (int i = newInfoList.size() - 1; i >= 0; i--)
        {
            aInfo1 = (TELinkPortInfo) newInfoList.get(i);
            if (failDelPortList.contains(aInfo1.getPortId()))
            {
                newInfoList.remove(i);
            }
        }
    }

    /**
     * Builds the per-port configuration and link operations for newInfoList, returning null for an
     * empty list. For each entry it adds port type, then enable and work mode for ids below
     * LPPORT_FLG unless "-", then tag, then default VLAN unless the tag is aware, then the link
     * add chosen by link type. Example: port "5", tag "0", link type "2", with enable and work
     * mode set, yields port type, enable, work mode, tag, VLAN and SVLAN link operations.
     */
    public ArrayList getAddOperation()
    {
        if (null == newInfoList || 0 == newInfoList.size())
        {
            return null;
        }
        // 获取足够的链路ID
        ArrayList linkidList = nevbInfo.getAvailableLinkId(newInfoList.size());
        ArrayList sendOperList = new ArrayList();
        Operation operation = null;
        Input input = null;

        int infolen = newInfoList.size();
        for (int i = 0; i < infolen; i++)
        {
            TELinkPortInfo aInfo = (TELinkPortInfo) newInfoList.get(i);

            // 设置端口业务类型
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_PORT_TYPE");
            String portid = aInfo.getPortId();
            input = operation.getInput();
            input.setPartValue("slotid", slotid);
            input.setPartValue("port", portid);
            input.setPartValue("PE_TYPE", aInfo.getPortType());
            sendOperList.add(operation.clone());

            // parseInt throws on a non-numeric port id. Example: "28672" (0x7000) is not below the
            // limit, so it gets neither operation.
            if (Integer.parseInt(portid) < LPPORT_FLG)
            {
                String str = aInfo.getPortEnable();

                if (!"-".equals(str))
                {
                    // 设置以太网物理端口使能状态
                    operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_PORTENABLE");
                    input = operation.getInput();
                    input.setPartValue("slotid", slotid);
                    input.setPartValue("port", portid);
                    input.setPartValue("ATTR_ETHOVERSDH_MAC_ENABLE", aInfo
                            .getPortEnable());
                    sendOperList.add(operation.clone());
                }

                str = aInfo.getWorkMode();

                if (!"-".equals(str))
                {
                    // 设置工作模式
                    operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_ETHWORKMODE");
                    input = operation.getInput();
                    input.setPartValue("slotid", slotid);
                    input.setPartValue("port", portid);
                    input.setPartValue("ATTR_ETHOVERSDH_MAC_WORKMODE", aInfo
                            .getWorkMode());
                    sendOperList.add(operation.clone());
                }
            }

            String portTag = aInfo.getPortTag();
            // 设置以太网物理端口标记
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_ETHTAG");
            input = operation.getInput();
            input.setPartValue("slotID", slotid);
            input.setPartValue("port", portid);
            input.setPartValue("portTag", portTag);
            sendOperList.add(operation.clone());

            // Tag "1" skips the default VLAN operation; any other value, including "0", sends
            // VLANID with the default VLAN and its priority.
            if(!portTag.equals(TAG_AWARE))
            {
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_VLANID");
                input = operation.getInput();
                input.setPartValue("slotID", slotid);
                input.setPartValue("port", portid);
                input.setPartValue("VLAN", aInfo.getDefaultVlan());
                input.setPartValue("VLANPRIORITY", aInfo.getVlanPriority());
                sendOperList.add(operation.clone());
            }
            

            // The i-th free link id from getAvailableLinkId goes to the i-th entry and is stored
            // on it, so handleMessage can later record the link under that id.
            String linkid = String.valueOf((Integer) linkidList.get(i));
            aInfo.setLinkid(linkid);

            if (aInfo.getLinkType().equals(ADD_SVLAN_BASE_PORT_AND_CVLAN) || aInfo.getLinkType().equals(ADD_SVLAN_BASE_PORT))
            {
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_ADD_PORTCVLANSVLANVBLINK");
                input = operation.getInput();
                input.setPartValue("slotid", slotid);
                input.setPartValue("linkid", linkid);
                input.setPartValue("vbid", vbid);
                input.setPartValue("vbport", aInfo.getLpNo());
                input.setPartValue("portid", portid);
                input.setPartValue("cvlan", aInfo.getCVlan());
                input.setPartValue("svlan", aInfo.getSVlan());
                sendOperList.add(operation.clone());
                // Both priorities must be set; a single "-" suppresses the priority operation for
                // this link.
                if (!inVldPri.equals(aInfo.getCpriority())
                        && !inVldPri.equals(aInfo.getSpriority()))
                {
                    operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_QINQINLINKDEFVLANPRI");
                    input = operation.getInput();
                    input.setPartValue("slotID", slotid);
                    input.setPartValue("linkID", linkid);
                    input.setPartValue("cVlanPri", aInfo.getCpriority());
                    input.setPartValue("sVlanPri", aInfo.getSpriority());
                    sendOperList.add(operation.clone());
                }
            }
            else
            {
                // Link types other than "0" to "3" still get the port settings above but no link
                // operation.
                if (aInfo.getLinkType().equals(MOUNT_PORT_AND_BASE_PORT_AND_SVLAN) || aInfo.getLinkType().equals(MOUNT_PORT))
                {
                    operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_ADD_PORTSVLANVBLINK");
                    input = operation.getInput();
                    input.setPartValue("slotid", slotid);
                    input.setPartValue("linkid", linkid);
                    input.setPartValue("vbid", vbid);
                    input.setPartValue("vbport", aInfo.getLpNo());
                    input.setPartValue("portid", portid);
                    input.setPartValue("svlan", aInfo.getSVlan());
                    sendOperList.add(operation.clone());
                }
            }
        }
        return sendOperList;
    }

    /**
     * Matches each link-add result in tempResultOperList to newInfoList through a counter that
     * advances on every link-add result, success or failure, so the n-th link-add operation is
     * taken to belong to the n-th entry. Successful links are written to the bridge cache if the
     * bridge still exists there; failures only advance the counter. The third accepted name,
     * NSCMD_ETHN_ADD_BIDIR_VBLINK, is not produced by getAddOperation.
     */
    public void handleMessage(int neid, SubFunc subfunc)
    {
        int infolen = 0;
        int listlen = 0;
        Operation operation = null;
        TELinkPortInfo aInfo = null;
        if (true == needAddOper)
        {
            listlen = tempResultOperList.size();
            for (int i = 0; i < listlen; i++)
            {
                operation = (Operation) tempResultOperList.get(i);
                if (operation.getName().equalsIgnoreCase("NSCMD_ETHN_ADD_PORTCVLANSVLANVBLINK")
                        || operation.getName().equalsIgnoreCase("NSCMD_ETHN_ADD_PORTSVLANVBLINK")
                        || operation.getName().equalsIgnoreCase("NSCMD_ETHN_ADD_BIDIR_VBLINK"))
                {
                    if (!operation.getOutput(0).getFault(0).getCode().equals("0"))
                    {
                        infolen++;
                    }
                    else
                    {
                        aInfo = (TELinkPortInfo) newInfoList.get(infolen);
                        if (nevbInfo.hasVB(vbid))
                        {
                            nevbInfo.setPortAttribute(vbid, aInfo.getLinkid(), aInfo.getLpNo(),
                                    aInfo.getPortId(), aInfo.getDirection(), aInfo.getLinkType(), aInfo.getPortType(), aInfo.getCVlan(),
                                    aInfo.getSVlan());
                        }
                        infolen++;
                    }
                }
            }
        }
        // 供写日志接口使用
        super.handleMessage(neid, tempResultOperList, subfunc);
    }

}
