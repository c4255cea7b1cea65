/*
 * Applies VLAN table additions and deletions to an NE. In integrated mode, when the request does
 * not come from E2E, an observer is notified before processing. getOperation puts delete commands
 * into the inherited operationList and returns add commands separately. The add commands are then
 * sent in batches of at most 30, and the first batch also carries all deletes. The commands of the
 * batches that succeeded are persisted through handleMessage, and an operation log is written when
 * required.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBMgrSuperBean;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBMgrWriteLogSuperBean;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBNEOperWrapperIF;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEManageVLANDBHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.observer.TEManageVLANBeanObserver;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEManageVLANBean extends TEVBMgrWriteLogSuperBean {

    // 每次发送VLAN配置命令的最大行数
    private static final int MAX_ROWLEN = 30;

    /**
     * Holds the add commands still waiting to be sent. It is replaced on each call and shrinks as
     * batches are moved into operationList.
     */
    ArrayList tempOperList = new ArrayList();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        try {
            // 收到业务消息，唤醒观察者
            if (TESysManagerBean.getInstance().isIntegratedStatus() && !isTriggerByE2E()) {
                TEVBNEOperWrapperIF observer = TEVBMgrSuperBean.getNEOperWrapper(neid, subFunc);
                if (null != observer) {
                    observer.doBeforePerfomBussinessProcess(neid, subFunc, inputData, inputData);
                }
            }
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;

            outputData = new Datainterface();

            // Must be a fresh list before getOperation, because the delete commands are added
            // straight into it.
            operationList = new ArrayList();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            int cycleCount = 0;

            // 获取VLAN的增删命令
            tempOperList = getOperation(neid, subFunc, inputData, memeryData);

            // 没有命令则直接返回
            if (null == tempOperList || (0 == tempOperList.size() && operationList.isEmpty())) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }

            ArrayList resultOperList = new ArrayList();
            if (0 != tempOperList.size() || !operationList.isEmpty()) {
                // A count of 65 add commands gives 65 / 30 = 2 plus 1, so 3 batches of 30, 30 and
                // 5. With 0 adds and some deletes, the else branch gives 1 batch, which sends only
                // the deletes.
                if (tempOperList.size() % MAX_ROWLEN == 0 && 0 != tempOperList.size()) {
                    cycleCount = tempOperList.size() / MAX_ROWLEN;
                } else {
                    cycleCount = (tempOperList.size() / MAX_ROWLEN) + 1;
                }

                int innerCycleCount = 0;

                for (int i = 0; i < cycleCount; i++) {
                    if ((null == tempOperList || 0 == tempOperList.size()) && operationList.isEmpty()) {
                        break;
                    }

                    if (tempOperList.size() > MAX_ROWLEN) {
                        innerCycleCount = MAX_ROWLEN;
                    } else {
                        innerCycleCount = tempOperList.size();
                    }

                    // Walking from the highest index down keeps the indexes still to be visited
                    // valid as items are removed. As a result, each batch is queued in the reverse
                    // of its input order.
                    for (int j = innerCycleCount - 1; j >= 0; j--) {
                        operationList.add((Operation) tempOperList.get(j));
                        tempOperList.remove(j);
                    }

                    // A nonzero result is used as an error code, and the batches still pending are
                    // not sent.
                    int result = sendMessage(neid);
                    if (0 != result) {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                        break;
                    }

                    // Records the commands of the batch that just succeeded before the shared list
                    // is cleared for the next batch.
                    resultOperList.addAll((ArrayList) operationList.clone());
                    operationList.clear();
                }
            }

            // Runs even after a failed batch, but only with the commands that were sent
            // successfully.
            handleMessage(neid, resultOperList, subFunc);

            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);

            return null;
        }

        return outputData;
    }

    /**
     * @param neid neid
     * @param subFunc subfunc
     * @param inputData inputData
     * @param memeryData memeryData
     * @return 命令
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        // A row with flag "0" becomes a delete command added to operationList, and any other flag
        // becomes an add command in the returned list. Every row must carry flag, slotid, vbid,
        // vlanid, portcount and portNoList, otherwise a null param makes the caller return null.
        ArrayList tempOperList = new ArrayList();

        RowParams[] inputrows = (inputData.getBussinessParams()).getRowParams();
        Operation operation = null;
        Input input = null;
        int inputlen = inputrows.length;
        for (int i = 0; i < inputlen; i++) {
            if (inputrows[i].getParam("flag").getValue().equals("0")) { // 0:del,1:add

                if (TESysManagerBean.getInstance().isIntegratedStatus()) {
                    // A missing "isactive" param gives -1, so only rows that carry 0 explicitly
                    // are skipped, and only in integrated mode.
                    int isactive = TEManageVLANBeanObserver.getIntParam(inputrows[i], "isactive", -1);
                    if (0 == isactive) {
                        continue;
                    }
                }

                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_DEL_VLAN_TABLE");
                input = operation.getInput();
                input.setPartValue("slotid", inputrows[i].getParam("slotid").getValue());
                input.setPartValue("vbid", inputrows[i].getParam("vbid").getValue());
                input.setPartValue("vlanid", inputrows[i].getParam("vlanid").getValue());
                input.setPartValue("portcount", inputrows[i].getParam("portcount").getValue());
                input.setPartValue("portNoList", inputrows[i].getParam("portNoList").getValue());

                // A clone is stored so that each row keeps its own command.
                operationList.add(operation.clone());

            } else {
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_VLAN_TABLE");
                input = operation.getInput();
                input.setPartValue("slotid", inputrows[i].getParam("slotid").getValue());
                input.setPartValue("vbid", inputrows[i].getParam("vbid").getValue());
                input.setPartValue("vlanid", inputrows[i].getParam("vlanid").getValue());
                input.setPartValue("portcount", inputrows[i].getParam("portcount").getValue());
                input.setPartValue("portNoList", inputrows[i].getParam("portNoList").getValue());

                tempOperList.add(operation.clone());
            }
        }

        return tempOperList;
    }

    /**
     * @param neid neid
     * @param operationList operationList
     * @param subfunc subfunc
     **/
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // 对已发送的命令中VLAN配置信息进行持久保存
        TEManageVLANDBHandler.handleManageVLANBean(neid, operationList, subfunc, isSaveVlanToDB(), isDelVlanFromDB());

        // The parent handling runs only after the VLAN data has been persisted.
        super.handleMessage(neid, operationList, subfunc);

    }

    /**
     * @return 是否需要保存VLAN
     **/
    public boolean isSaveVlanToDB() {
        // True only in integrated mode, and so is isDelVlanFromDB below.
        boolean isSave = false;
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            isSave = true;
        }
        return isSave;
    }

    /**
     * @return 是否需要删除VLAN
     **/
    public boolean isDelVlanFromDB() {
        boolean isDel = false;
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            isDel = true;
        }
        return isDel;
    }

    /**
     * 返回需要过滤的错误码列表
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // A new list holding the single code is built on each call.
        ArrayList list = new ArrayList();
        list.add(Integer.valueOf(39709));

        return list;
    }
}
