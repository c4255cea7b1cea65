/*
 * Deletes VBs on one board in up to two rounds of NE commands. getOperation builds one link-delete
 * command for each qualifying link port of each requested VB, and it also stores the VB-delete
 * commands in secondSendList. performBussinessProcess sends the link deletions first.
 * handleFirstSendMessage then prunes the cached link ports and keeps only the VB deletions whose
 * VB has no link left, and those are sent next. handleMessage updates the per-slot VB cache and
 * merges both rounds into the output; in integrated status the deleted VBs are also removed from
 * the database and reported in a delete notification. The fields carry state between these calls,
 * so the calls must run in this order.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01;

import com.huawei.network.qasn.m_q_ipservice.QAsnVBDeleteRpt;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.event.TEE2EDelVBMsg;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.event.TEE2EVBMessage;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.event.TEE2EVBNoticeMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBMgrWriteLogSuperBean;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEDeleteVBDBHander;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEVBInfoListUtil;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 删除VB业务级别类
 */
public class TEDeleteVBBean extends TEVBMgrWriteLogSuperBean {
    /**
     * VB-delete commands converted from the whole input by getOperation; handleFirstSendMessage
     * removes in place every entry whose VB still has links that were not deleted.
     */
    private ArrayList secondSendList = new ArrayList();

    /**
     * Copy of the link-delete commands taken after the first send; handleMessage appends it to the
     * final list so that link results appear in the output. It stays empty when no link commands
     * were built.
     */
    private ArrayList tempOperList = new ArrayList();

    /**
     * getOperation sets this to each input row's vbid in turn, so after its loop it holds the last
     * one; handleFirstSendMessage uses that value for cache pruning and then overwrites it with
     * the vbid of each VB-delete command.
     */
    private String vbid = "";

    /**
     * Link id to port id, filled by getOperation and read by handleMessage to add a portid to link
     * error rows.
     */
    private HashMap linkMap = new HashMap();

    /**
     * Link id to the vbid that owns the link, filled and read the same way as linkMap.
     */
    private HashMap vblinkMap = new HashMap();

    /**
     * When no link commands are built but VB commands exist, the VB commands are sent once
     * directly, with firstsendFlg false, and pruning is skipped. When nothing at all is built,
     * success code 0 is returned at once, with no operation log and no database step.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            RowErrors secondSendErrRow = null;
            boolean firstsendFlg = true;
            operationList = getOperation(neid, subFunc, inputData, memeryData);
            if (null == operationList || 0 == operationList.size()) {
                if (null == secondSendList || 0 == secondSendList.size()) {
                    // 如果拼同步指令为空时, 直接返回
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                    return outputData;
                } else {
                    firstsendFlg = false;
                    operationList = (ArrayList) secondSendList.clone();
                }
            }

            // sendMessage takes only neid and sends the operationList field, so operationList must
            // be assigned before this call.
            int result = sendMessage(neid);
            // 发命令
            if (result == 0) {
                if (firstsendFlg) {
                    // The list is cloned before clearing because handleFirstSendMessage reads the
                    // link results from the copy and may refill operationList with the surviving
                    // VB deletions; if none survive, operationList stays empty and no second send
                    // happens.
                    tempOperList = (ArrayList) operationList.clone();
                    operationList.clear();
                    this.handleFirstSendMessage(neid, tempOperList);
                    if (null != operationList && 0 != operationList.size()) {
                        result = sendMessage(neid);
                        // A failed second send does not fail the call. One error row is built with
                        // the NE name, the slot and board of the first VB command, and attrid
                        // deletevb, and handleMessage attaches it to the output.
                        if (result != 0) {
                            TENE ne = TEConfigurationDataMgr.getInstance().getNE(neid);
                            String nename = ne.getNEName();
                            String boardname = "";
                            String slotid = "";
                            secondSendErrRow = new RowErrors();
                            Operation operation = (Operation) operationList.get(0);
                            Param param = new Param("nename", nename);
                            secondSendErrRow.addParam(param);
                            slotid = operation.getInput().getPartValue("slotid");
                            param = new Param("slotid", slotid);
                            secondSendErrRow.addParam(param);
                            // The slot id comes from the command's input part and must parse as an
                            // integer for the board lookup.
                            boardname =
                                TEConfigurationDataMgr.getInstance().getBoard(neid, Integer.parseInt(slotid))
                                    .getBoardName();
                            param = new Param("boardname", boardname);
                            secondSendErrRow.addParam(param);
                            param = new Param("attrid", "deletevb");
                            secondSendErrRow.addParam(param);
                            secondSendErrRow.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                        }
                    }
                }
                // 处理修改内存后的命令
                this.handleMessage(neid, operationList, subFunc, secondSendErrRow);
            } else {
                // A failed first send only sets the error message; the cache is left unchanged and
                // handleMessage is not called.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            if (isNeedOperationlog()) {
                // 写操作日志
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        } catch (IndexOutOfBoundsException e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        // The database removal uses the slot of the first input row and only the vbids whose
        // VB-delete command succeeded on the NE. delVBFromDB returns the removed POs; when that
        // list is non-empty and isNeedSendDelNtf holds, they are converted to ASN and sent as an
        // E2E delete notice.
        if (isDelVBFromDB()) {
            // 从数据库中删除vb
            String slotIdStr = inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue();
            int slotID = Integer.parseInt(slotIdStr);
            List<TEEtherBridgeMOPO> delVBMOList = null;
            delVBMOList = TEDeleteVBDBHander.delVBFromDB(neid, slotID, getSucessDelVBListFromNE(operationList),
                inputData, outputData);

            // 上报删除e2e vb的通知
            if (!delVBMOList.isEmpty()) {
                if (isNeedSendDelNtf()) {
                    // 转换删除的db的vb为asn对象
                    QAsnVBDeleteRpt content = new QAsnVBDeleteRpt();
                    content.vbInfoList = TEE2EVBUtil.convertPOVBToAsnVB(neid, slotID, delVBMOList);
                    TEE2EVBMessage e2eVBMsg = new TEE2EDelVBMsg(content);
                    TEE2EVBNoticeMgr.sendDelNtf(e2eVBMsg);
                }
            }
        }
        return outputData;
    }

    /**
     * Collects the vbid of each NSCMD_ETHN_DEL_VB command whose first fault code is "0" or 39709.
     * Link-delete commands in the same list fail the name check, empty vbids are skipped, and the
     * set drops duplicates. The guard tests the operationList field while the loop reads operList;
     * the caller passes that field, so both refer to the same list.
     */
    private Set<Integer> getSucessDelVBListFromNE(ArrayList operList) {
        Set<Integer> sucDelVBListFromNE = new HashSet<Integer>();
        Operation operation = null;
        if (null != operationList && !operationList.isEmpty()) {
            int listlen = operList.size();
            for (int i = 0; i < listlen; i++) {
                operation = (Operation) operList.get(i);
                if ("NSCMD_ETHN_DEL_VB".equalsIgnoreCase(operation.getName())
                    && (operation.getOutput(0).getFault(0).getCode().equals("0") || operation
                        .getOutput(0).getFault(0).getCode().equals(String.valueOf(39709)))) {
                    if (!("".equals(operation.getInput().getPartValue("vbid")))) {
                        sucDelVBListFromNE.add(Integer.parseInt(operation.getInput().getPartValue("vbid")));
                    }
                }
            }
            return sucDelVBListFromNE;
        } else {
            return sucDelVBListFromNE;
        }
    }

    /**
     * 集成状态下才需要发送删除通知
     */
    protected boolean isNeedSendDelNtf() {
        boolean isNeed = false;
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            isNeed = true;
        }
        return isNeed;
    }

    /**
     * Uses the same integrated-status test as isNeedSendDelNtf. Both are protected, so a subclass
     * can change either rule on its own.
     */
    protected boolean isDelVBFromDB() {
        boolean isDel = false;
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            isDel = true;
        }
        return isDel;
    }

    /**
     * Each input row is one VB to delete. Its link ports come from the VB list cached for this NE
     * and for the slot returned by getSlotID. Every link command takes its slotid from row 0, so
     * all rows are expected to be on one board. In integrated status a link whose isActive is not
     * 1 is skipped; otherwise a link on port "0" is skipped.
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
    	ArrayList firstOperList = new ArrayList();

    	RowParams[] inputrows = inputData.getBussinessParams().getRowParams();
    	ArrayList linkPortList = null;
    	TELinkPortInfo linkPort = null;
    	Operation operation = null;
    	Input input = null;
    	String tempLinkId = null;
    	int tempSlotID = TEVBInfoListUtil.getSlotID(inputData);
    	TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid, tempSlotID).getVBList(neid);

    	int inputlen = inputrows.length;
    	for (int i = 0; i < inputlen; i++) {
    		vbid = inputrows[i].getParam("vbid").getValue();
    		linkPortList = vbInfoList.getLinkPorts(vbid);

    		// A VB with no cached link list contributes no link commands, but it still gets its
    		// VB-delete command through secondSendList.
    		if (null != linkPortList) {
    			int listlen = linkPortList.size();
    			for (int j = 0; j < listlen; j++) {
    				linkPort = (TELinkPortInfo) linkPortList.get(j);
    				// 集成状态下只删除激活的link，非集成状态下跳过端口为0的link
    				if ((TESysManagerBean.getInstance().isIntegratedStatus() && 1 != linkPort
    						.getIsActive())
    						|| (!TESysManagerBean.getInstance()
    								.isIntegratedStatus() && "0"
    								.equals(linkPort.getPortId()))) {
    					continue;
    				}

    				tempLinkId = linkPort.getLinkid();

    				operation = TECreateObjectFactory.getOperation(neid,
    						"NSCMD_ETHN_DEL_LINK");
    				input = operation.getInput();
    				input.setPartValue("slotID", inputrows[0].getParam("slotid")
    						.getValue());
    				input.setPartValue("linkID", tempLinkId);

    				linkMap.put(tempLinkId, linkPort.getPortId());
    				vblinkMap.put(tempLinkId, vbid);
    				firstOperList.add(operation.clone());
    			}
    		}
    	}
    	// secondSendList is replaced on every call with commands converted from the whole input,
    	// independent of which links were found.
    	secondSendList = TEDataConverter.convertToOperation(subFunc,
    			inputData, neid);
    	return firstOperList;
    }

    /**
     * A link counts as deleted when its first fault code is "0" or 39694, the same code that
     * getFilterErrorCodeList keeps from marking a failure. Deleted links are removed from the
     * cache under this.vbid.
     */
    public void handleFirstSendMessage(int neid, ArrayList operList) {
        // 获取slotID
        int slotID = TEVBInfoListUtil.getSlotID(inputData);

        // 结果处理
        Operation operation = null;
        ArrayList delsucclinkList = new ArrayList();
        int listlen = operList.size();
        for (int i = 0; i < listlen; i++) {
            operation = (Operation) operList.get(i);
            // 找到删除成功的link
            if (operation.getOutput(0).getFault(0).getCode().equals("0")
                || String.valueOf(39694).equals(operation.getOutput(0).getFault(0).getCode())) {
                delsucclinkList.add(operation.getInput().getPartValue("linkID"));
            }
        }
        TENEVBContainer.getInstance(neid, slotID).getVBList(neid).deleteLinkportByLinkid(vbid, delsucclinkList);
        // 调整sencondSendList
        for (int i = secondSendList.size() - 1; i >= 0; i--) {
            operation = (Operation) secondSendList.get(i);
            // 改变vbid
            this.vbid = operation.getInput().getPart("vbid").getValue();
            ArrayList tempLinkIdList = TENEVBContainer.getInstance(neid, slotID).getVBList(neid).getLinkIds(vbid);
            if (!delsucclinkList.containsAll(tempLinkIdList)) {
                secondSendList.remove(i);
            }
        }
        // If every command was removed, operationList stays as the empty list the caller cleared.
        if (secondSendList.size() != 0) {
            operationList = (ArrayList) secondSendList.clone();
        }
    }

    /**
     * Only VB commands with fault "0" remove the VB from the cache; 39709 does not. The parameter
     * has the same name as the field, and performBussinessProcess passes the field itself, so the
     * addAll below grows the list that getSucessDelVBListFromNE later reads.
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, RowErrors secondSendErrRow) {
        // 获取slotID
        int slotID = TEVBInfoListUtil.getSlotID(inputData);
        // 结果处理
        Operation operation = null;
        // 修改内存,找到删除的参数
        String vbid = "";
        int listlen = operationList.size();
        for (int i = 0; i < listlen; i++) {
            operation = (Operation) operationList.get(i);
            if (operation.getOutput(0).getFault(0).getCode().equals("0")) {
                vbid = operation.getInput().getPartValue("vbid");
                TENEVBContainer.getInstance(neid, slotID).getVBList(neid).delVB(vbid);
            }
        }
        if (null != tempOperList && 0 != tempOperList.size()) {
            // Appending the link commands lets convertToDatainterface report both rounds, with the
            // filter codes kept from counting as failures.
            operationList.addAll(tempOperList);
        }
        // 整理返回结果
        this.outputData =
            TEDataConverter.convertToDatainterface(neid, subfunc, operationList, this.getFilterErrorCodeList());

        RowParams rowparam = null;
        RowErrors rowerr = null;
        Param param = null;
        // On an overall error, each error in the last row that carries a linkID gets the portid
        // and vbid recorded for that link; errors without a linkID are left unchanged.
        if (!outputData.getErrorMessage().getErrorcode().equals("0")
            && outputData.getBussinessParams().getRowParamsCount() > 0) {
            rowparam = outputData.getBussinessParams().getRowParams(outputData.getBussinessParams().getRowParamsCount() - 1);
            int len = rowparam.getRowErrorsCount();
            for (int i = 0; i < len; i++) {
                rowerr = rowparam.getRowErrors(i);
                if (rowerr.getParam("linkID") != null) {
                    param = new Param();
                    param.setName("portid");
                    param.setValue((String) linkMap.get(rowerr.getParam("linkID").getValue()));
                    rowerr.addParam(param);

                    param = new Param();
                    param.setName("vbid");
                    param.setValue((String) vblinkMap.get(rowerr.getParam("linkID").getValue()));
                    rowerr.addParam(param);
                }
            }
        }
        int rowcount = 0;
        // The second-send error joins the last row when that row already holds errors; otherwise
        // it goes into a new row added at the end.
        if (null != secondSendErrRow) {
            if (null != outputData.getBussinessParams()) {
                rowcount = outputData.getBussinessParams().getRowParamsCount();
            }
            if (rowcount > 0) {
                rowparam = outputData.getBussinessParams().getRowParams(rowcount - 1);
            }
            if (null == rowparam || rowparam.getRowErrorsCount() == 0) {
                rowparam = new RowParams();
                outputData.getBussinessParams().addRowParams(rowparam);
            }
            rowparam.addRowErrors(secondSendErrRow);
        }
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        // 39694 is the link-delete code accepted in handleFirstSendMessage, and 39709 is the
        // VB-delete code accepted in getSucessDelVBListFromNE.
        ArrayList list = new ArrayList();
        // 不作为失败处理的错误码
        list.add(Integer.valueOf(39694));
        list.add(Integer.valueOf(39709));
        return list;
    }
}
