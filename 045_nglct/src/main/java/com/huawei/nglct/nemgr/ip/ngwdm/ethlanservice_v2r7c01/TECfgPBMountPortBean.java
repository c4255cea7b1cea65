/*
 * Replaces the link ports of one virtual bridge on a board with the ports given in the input rows,
 * in two rounds: delete the old links first, then add the new ones. performBussinessProcess turns
 * the rows into TELinkPortInfo entries through getOperation, which compares them with the links
 * already cached in the shared TEVBInfoList. Entries equal to a cached link are left alone, and
 * every other cached link gets a delete command. When there is nothing to delete, the add commands
 * go out in the first round instead. After a successful delete round, getSencondOper prunes the
 * cache and builds the adds, sendSecondCommond sends them, and handleMessage records each
 * successful add in the cache before the superclass builds the reply from every command sent.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBMgrWriteLogSuperBean;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TESaveEthInfAttr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEVBInfoListUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/*
 * 挂接端口和添加SLAN基于端口（双叶基于端口/灵活单叶基于端口）
 * 此下发流程为先删除后增加的方式
 */
public class TECfgPBMountPortBean extends TEVBMgrWriteLogSuperBean
{
    /**
     * Port ids below this value are handled as physical ports, and only those get the port-enable
     * and work-mode commands in getAddOperation; for example, port 5 qualifies but 28673 does not,
     * since 0x7000 is 28672.
     */
    private static final int LPPORT_FLG = 0x7000;
    /**
     * A port tag equal to this value skips the default VLAN command, which is sent only for ports
     * that are not tag aware.
     */
    private static final String TAG_AWARE = "1";

    // 基于端口添加
    private static final String ADD_SVLAN_BASE_PORT = "0";

    // 基于端口添加
    private static final String ADD_SVLAN_BASE_PORT_AND_CVLAN = "1";

    // 单挂逻辑端口
    private static final String MOUNT_PORT = "2";

    // 箱内基于VB逻辑端口操作或SLAN挂接端口VLAN+SLAN或CVLAN+SLAN 组合操作
    private static final String MOUNT_PORT_AND_BASE_PORT_AND_SVLAN = "3";

    // 存储新业务
    private ArrayList newInfoList = new ArrayList();

    // 存储将要删除的业务
    private ArrayList delInfoList = new ArrayList();

    // 存储已下发的操作（在进行完删除下发之后，需要进行下一轮的挂接动作）
    private ArrayList tempResultOperList = new ArrayList();

    // 存储原有业务
    private ArrayList oldInfoList = new ArrayList();

    // 是否需要添加
    private boolean needAddOper = true;

    // 是否需要删除
    private boolean needDelOper = true;

    // 当前网元所有的虚端口资源
    private TEVBInfoList nevbInfo = null;

    /**
     * Reply error codes 1 and 2 (this one and FAIL) are the ones that attach the failing VB id to
     * every row error.
     */
    private int PARTSUCESS = 1;

    private int FAIL = 2;

    /**
     * VB id and slot id come from the input rows and are reused by every command built here; they
     * are filled only while either one is still empty, so they keep their first values for the
     * life of this instance.
     */
    String vbid = "";

    String slotid = "";

    /**
     * 业务处理
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        try {
            // These values are stored in fields because the helper methods called below read neid,
            // inputData, outputData and operationList directly rather than taking them as
            // arguments.
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            
            // The slot id selects which container holds the cached link ports, and that same cache
            // object is read and updated by every later step.
            int slotID = TEVBInfoListUtil.getSlotID(inputData);
            
            nevbInfo = TENEVBContainer.getInstance(neid, slotID).getVBList(neid);
            
            // Besides returning the first-round commands, getOperation fills newInfoList and
            // delInfoList and may clear needDelOper, all of which the second round depends on.
            operationList = getOperation(neid, subFunc, inputData, memeryData);

            // With nothing to delete and nothing to add, the reply carries the code 0 message, and
            // sending and logging are skipped.
            if (null == operationList || 0 == operationList.size()) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            int result = sendMessage(neid);
            
            // Attributes are saved whatever the send result was.
            TESaveEthInfAttr.doAfterSendCmd(neid, slotID, operationList); // 保存属性
            if (0 == result) {
                // The first-round commands are kept so getSencondOper can read their delete
                // results and handleMessage can report them; operationList is then emptied so it
                // can carry the second round.
                tempResultOperList.addAll(operationList);
                operationList.clear();
                // When needDelOper is false, the first round already held the adds, so
                // operationList stays empty and sendSecondCommond sends nothing.
                if (true == needDelOper) {
                    operationList = getSencondOper();
                }
                // 下发第二轮的添加操作
                sendSecondCommond();

                // getSencondOper returns null when no new entries are left, which is why this
                // check is needed.
                if(operationList != null && operationList.size() != 0){
                    tempResultOperList.addAll(operationList);
                }
                handleMessage(neid, subFunc);
            }
            else {
            	 outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            
            // The reply code is read back here. For code 1 or 2, a "vbfailid" param holding vbid
            // is added to each error of each row so the caller can tell which VB failed.
            int operaterResult = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            if ((operaterResult == PARTSUCESS) || (operaterResult == FAIL)){
            	Param param = new Param();
				param.setName("vbfailid");
				param.setValue(vbid);
						
            	for(int i = 0;i < outputData.getBussinessParams().getRowParamsCount();i++){
    				RowErrors[] errors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
    				for (int j = 0;j < errors.length;j++){
    					errors[j].addParam(param);
    				}
    			}
            }
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e) {
            // Any exception, such as a non-numeric port id or error code, is logged and yields a
            // null reply instead of outputData.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }

    public void sendSecondCommond()
    {
        // Sends the second-round commands only when getSencondOper produced some.
        if (null != operationList && 0 != operationList.size()) {
            int result = sendMessage(neid);
            
            // The slot comes from the first input row's slotid param.
            int slotID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
            TESaveEthInfAttr.doAfterSendCmd(neid, slotID, operationList); // 保存属性

            // On failure, the business params are replaced by a single row whose error carries the
            // send result message and the NE id, and the overall message is set to code 1.
            if (0 != result) {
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

    /**
     * 创建业务操作
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        ArrayList sendOperList = new ArrayList();
        RowParams rowparam = null;
        boolean deleteService = true;

        int inputlen = inputData.getBussinessParams().getRowParamsCount();
        // Each input row becomes one TELinkPortInfo in newInfoList. A row whose linktype is "-1"
        // ends the scan and is not added itself.
        for (int i = 0; i < inputlen; i++) {
            rowparam = inputData.getBussinessParams().getRowParams(i);
            if (vbid.equals("") || slotid.equals("")){
			    slotid = rowparam.getParam("slotid").getValue();
			    vbid = rowparam.getParam("vbid").getValue();
		    }

            if (rowparam.getParam("linktype").getValue().equals("-1")) {
                break;
            }
            TELinkPortInfo aInfo = new TELinkPortInfo();
            aInfo.setPortAttribute("0", rowparam.getParam("vbport").getValue(), rowparam.getParam("portid").getValue(),
                    rowparam.getParam("linktype").getValue(), rowparam.getParam("porttype").getValue(), rowparam
                            .getParam("cvlan").getValue(), rowparam.getParam("svlan").getValue());
            aInfo.setPortTag(rowparam.getParam("portTag").getValue());// 端口Tag属性
            aInfo.setDefaultVlan(rowparam.getParam("VLAN").getValue());// 默认VLAN
            aInfo.setVlanPriority(rowparam.getParam("VLANPRIORITY").getValue());// VLAN优先级

            // 工作模式属性
            aInfo.setWorkMode(rowparam.getParam("ATTR_ETHOVERSDH_MAC_WORKMODE").getValue());

            newInfoList.add(aInfo);
            // A "deleteold" value of "false" on any row turns off deletion for the whole request;
            // rows without the param leave deletion on.
            if (null != rowparam.getParam("deleteold")) {
                if ("false".equalsIgnoreCase(rowparam.getParam("deleteold").getValue())) {
                    deleteService = false;
                }
            }
        }

        // Each cached link of the VB is checked against the new entries. For example, with cached
        // links A and B and input A and C, only B gets a delete command, and newInfoList keeps
        // just C.
        if (deleteService) {
            oldInfoList = nevbInfo.getLinkPorts(vbid);
            int oldInfoLen = oldInfoList.size();
            for (int i = 0; i < oldInfoLen; i++) {
                TELinkPortInfo anOldInfo = (TELinkPortInfo) oldInfoList.get(i);
                sendOperList.addAll(getDelLinkOperarion(anOldInfo));
            }
        }
        // If there are no deletes to send (deletion is off, or every cached link matched), the
        // adds go out in this first round and needDelOper becomes false so no second round is
        // built. If newInfoList is also empty, the list stays empty and the caller returns early.
        if (0 == sendOperList.size() && 0 != newInfoList.size()) {
            // 此时newInfoList未被删动，此时传入的是新业务调用增加业务的操作
            sendOperList.addAll(getAddOperation());
            needDelOper = false;
        }
        return sendOperList;
    }

    /**
     * 获取删除业务的operation
     */
    public ArrayList getDelLinkOperarion(TELinkPortInfo anOldInfo)
    {
        Operation operation = null;
        Input input = null;
        ArrayList sendOperList = new ArrayList();
        // contains and remove rely on TELinkPortInfo equality. Each delete command gets exactly
        // one delInfoList entry, in the same order, because getSencondOper pairs them by position.
        if (!newInfoList.contains(anOldInfo)) {
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_DEL_LINK");
            input = operation.getInput();
            input.setPartValue("slotID", slotid);
            input.setPartValue("linkID", anOldInfo.getLinkid());
            sendOperList.add(operation.clone());
            delInfoList.add(anOldInfo);
        }
        else {
            newInfoList.remove(anOldInfo);
        }
        return sendOperList;
    }

    /**
     * 下发删除operation后，获取添加的operation
     */
    public ArrayList getSencondOper()
    {
        // In this path the first round held only delete commands, one per delInfoList entry and in
        // the same order, so index i pairs a command with the link it deleted.
        ArrayList sendOperList = new ArrayList();
        ArrayList failDelPortList = new ArrayList();
        Operation tempOper = null;
        Output output = null;
        ArrayList delLinkIdList = new ArrayList();
        int operlen = tempResultOperList.size();
        for (int i = 0; i < operlen; i++) {
            tempOper = (Operation) tempResultOperList.get(i);
            output = tempOper.getOutput(0);
            TELinkPortInfo delInfo = (TELinkPortInfo) delInfoList.get(i);
            // Fault code "0" means the delete succeeded, so the link id is queued for removal from
            // the cache. Otherwise the cached port for the link id echoed in the output goes into
            // failDelPortList.
            if (tempOper.getOutput(0).getFault(0).getCode().equals("0")) {
                String linkid = delInfo.getLinkid();
                delLinkIdList.add(linkid);
            }
            else {
                failDelPortList.add(nevbInfo.getLinkPortByLinkId(vbid, output.getPartValue("linkID")));
            }
        }

        if (0 != delLinkIdList.size()) {
            // All successful deletes are removed from the cache in one call.
            nevbInfo.deletePBPortByLinkid(vbid, delLinkIdList);
        }

        // New entries on ports whose delete failed are dropped, so no add is sent for them.
        delFailDelPort(failDelPortList);

        if (null != newInfoList) {
            // Returns null here when every new entry was matched or dropped, because
            // getAddOperation gives null for an empty list.
            sendOperList = getAddOperation();
        }
        else {
            needAddOper = false;
            sendOperList.clear();
        }
        return sendOperList;
    }

    public void delFailDelPort(ArrayList failDelPortList)
    {
        TELinkPortInfo aInfo = null;
        // Walks backwards so that removing index i does not shift entries still to be checked. An
        // entry is dropped when its port id is found in failDelPortList by equals.
        for (int i = newInfoList.size() - 1; i >= 0; i--) {
            aInfo = (TELinkPortInfo) newInfoList.get(i);
            if (failDelPortList.contains(aInfo.getPortId())) {
                newInfoList.remove(i);
            }
        }
    }

    /**
     * 获取操作的ArrayList
     */
    public ArrayList getAddOperation()
    {
        // Returns null rather than an empty list when there is nothing to add; callers check for
        // null.
        if (null == newInfoList || 0 == newInfoList.size()) {
            return null;
        }
        // One free link id per new entry is requested up front, and entry i takes element i.
        ArrayList linkidList = nevbInfo.getAvailableLinkId(newInfoList.size());
        ArrayList sendOperList = new ArrayList();
        TELinkPortInfo aInfo = null;
        Operation operation = null;
        Input input = null;

        // For each entry, commands are queued in this order: port type, then port enable and work
        // mode for physical ports, then port tag and default VLAN, then the link itself. Each
        // setup step is skipped when its value is empty.
        int infolen = newInfoList.size();
        for (int i = 0; i < infolen; i++) {
            aInfo = (TELinkPortInfo) newInfoList.get(i);
            String portid = aInfo.getPortId();

            // 挂接端口/添加SLAN基于端口 先设置端口类型
            if (null != aInfo.getPortType() && !aInfo.getPortType().isEmpty()) {
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_PORT_TYPE");
                input = operation.getInput();
                input.setPartValue("slotid", slotid);
                input.setPartValue("port", portid);
                input.setPartValue("PE_TYPE", aInfo.getPortType());
                sendOperList.add(operation.clone());
            }

            // 业务下发前设置端口状态
            if (Integer.parseInt(portid) < LPPORT_FLG) // 物理端口
            {
                if (null != aInfo.getPortEnable() && !aInfo.getPortEnable().isEmpty()) {
                    operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_PORTENABLE");
                    input = operation.getInput();
                    input.setPartValue("slotid", slotid);
                    input.setPartValue("port", portid);
                    input.setPartValue("ATTR_ETHOVERSDH_MAC_ENABLE", aInfo.getPortEnable());
                    sendOperList.add(operation.clone());
                }

                // 业务下发前设置工作模式属性
                if (null != aInfo.getWorkMode() && !aInfo.getWorkMode().isEmpty()) {
                    operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_ETHWORKMODE");
                    input = operation.getInput();
                    input.setPartValue("slotid", slotid);
                    input.setPartValue("port", portid);
                    input.setPartValue("ATTR_ETHOVERSDH_MAC_WORKMODE", aInfo.getWorkMode());
                    sendOperList.add(operation.clone());
                }
            }

            // 业务下发前设置端口Tag属性
            String portTag = aInfo.getPortTag();
            // The value "-" means no tag setting and is skipped, like an empty value.
            if (null != portTag && !portTag.isEmpty() && !portTag.equals("-")) {
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_ETHTAG");
                input = operation.getInput();
                input.setPartValue("slotID", slotid);
                input.setPartValue("port", portid);
                input.setPartValue("portTag", portTag);
                sendOperList.add(operation.clone());
                // 端口非TAG感知时设置默认VLAN属性
                if (!portTag.equals(TAG_AWARE)) {
                    operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_VLANID");
                    input = operation.getInput();
                    input.setPartValue("slotID", slotid);
                    input.setPartValue("port", portid);
                    input.setPartValue("VLAN", aInfo.getDefaultVlan());
                    input.setPartValue("VLANPRIORITY", aInfo.getVlanPriority());
                    sendOperList.add(operation.clone());
                }
            }

            // The link id is stored on the entry so handleMessage can write it to the cache after
            // a successful add.
            String linkid = String.valueOf((Integer) linkidList.get(i));
            aInfo.setLinkid(linkid);
            // Link types "0" and "1" send a command carrying both CVLAN and SVLAN, while "2" and
            // "3" send one with SVLAN only. Any other type gets its setup commands but no link
            // command.
            if (aInfo.getLinkType().equals(ADD_SVLAN_BASE_PORT_AND_CVLAN)
                    || aInfo.getLinkType().equals(ADD_SVLAN_BASE_PORT)) {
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
            }
            else if (aInfo.getLinkType().equals(MOUNT_PORT_AND_BASE_PORT_AND_SVLAN)
                    || aInfo.getLinkType().equals(MOUNT_PORT)) {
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

        TENE ne = TENEListUtils.getNEObj(neid);
        // For NE type 67, a config verify command is appended after all the adds.
        if (ne.getNEType() == 67) {
            Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_VERIFY");
            sendOperList.add(oper);
        }
        return sendOperList;

    }

    public void handleMessage(int neid, SubFunc subfunc)
    {
        // newInfoIndex walks newInfoList in step with the link-add commands in tempResultOperList,
        // matching one link command per entry in order; delete and setup commands are passed over.
        int newInfoIndex = 0;
        Operation operation = null;
        TELinkPortInfo aInfo = null;
        if (needAddOper) {
            int listlen = tempResultOperList.size();
            for (int i = 0; i < listlen; i++) {
                operation = (Operation) tempResultOperList.get(i);
                if (operation.getName().equalsIgnoreCase("NSCMD_ETHN_ADD_PORTCVLANSVLANVBLINK")
                        || operation.getName().equalsIgnoreCase("NSCMD_ETHN_ADD_PORTSVLANVBLINK")
                        || operation.getName().equalsIgnoreCase("NSCMD_ETHN_ADD_BIDIR_VBLINK")) {
                    // A failed add only advances the index. A successful one writes the entry's
                    // link id, port and VLAN values to the cache, provided the VB is still present
                    // there.
                    if (!operation.getOutput(0).getFault(0).getCode().equals("0")) {
                        newInfoIndex++;
                    }
                    else {
                        aInfo = (TELinkPortInfo) newInfoList.get(newInfoIndex);
                        if (nevbInfo.hasVB(vbid))
                            nevbInfo.setPortAttribute(vbid, aInfo.getLinkid(), aInfo.getLpNo(), aInfo.getPortId(),
                                    aInfo.getDirection(), aInfo.getLinkType(), aInfo.getPortType(), aInfo.getCVlan(),
                                    aInfo.getSVlan());
                        newInfoIndex++;
                    }
                }
            }
        }
        // The superclass receives every command sent in both rounds, deletes and adds alike.
        super.handleMessage(neid, tempResultOperList, subfunc);
    }
}
