/*
 * Builds and sends the network-element commands that add an IPA and then point its auxiliary Raman
 * board, pump board and detection boards at that IPA, all read from the first row of the business
 * parameters in inputData. sendMessage sends the first two queued operations as one transactional
 * batch; only if both transport and the first operation's own fault code report success does it
 * send the remaining queued operations together with the ones getOperationRopPara builds. It then
 * rewrites the shared operationList to hold the operations whose outcome should be reported.
 * clearCRPCAndROPBoard undoes the board links by sending the same ROPPARA command with slot 0.
 */
package com.huawei.nglct.nemgr.ngwdm.ipa_v2r7c02;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ngwdm.ipa.TEIPAAddSuperBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;

public class TEIPAAddBean extends TEIPAAddSuperBean {
    /**
     * Timeout value passed to both sendCommand calls in sendMessage.
     */
    private static final int TIME_OUT = 10;

    /**
     * 清除辅助Raman板和泵浦板的ROP参数（槽位置0）
     *
     */
    @Override
    protected boolean clearCRPCAndROPBoard() {
        ArrayList operationlist = new ArrayList();
        Operation oper = null;
        Param ipaParam = this.inputData.getBussinessParams().getRowParams(0).getParam("ipaID");
        Param auxRamanParam = this.inputData.getBussinessParams().getRowParams(0).getParam("auxRamanSlotid");
        Param pumpParam = this.inputData.getBussinessParams().getRowParams(0).getParam("pumpSlotid");

        // Any non-empty aux Raman slot, even "0", queues a clear (boardType 1, slot 0); ipaID must
        // then exist in the row or the next lines fail on null.
        if(auxRamanParam != null && (!auxRamanParam.getValue().equals("") ))
        {
            oper = TECreateObjectFactory.getOperation(this.neid,"NSCMD_APR_SET_ROPPARA");
            oper.getInput().getPart("ipaID").setValue(ipaParam.getValue());
            oper.getInput().getPart("boardType").setValue("1");
            oper.getInput().getPart("slotid").setValue("0");
            operationlist.add(oper);
        }

        // Pump board clear uses boardType 0, mirroring the aux Raman case above.
        if(pumpParam != null &&(!pumpParam.getValue().equals("")) )
        {
            oper = TECreateObjectFactory.getOperation(this.neid,"NSCMD_APR_SET_ROPPARA");
            oper.getInput().getPart("ipaID").setValue(ipaParam.getValue());
            oper.getInput().getPart("boardType").setValue("0");
            oper.getInput().getPart("slotid").setValue("0");
            operationlist.add(oper);
        }

        // With neither slot given, nothing is sent and the method reports success.
        if(!operationlist.isEmpty())
        {
            int result = sendMessage(this.neid,operationlist);
            // Any nonzero code from the send makes the clear count as failed.
            if (result != 0)
            {
                return false;
            }
        }

        return true;
    }

    /**
     * [Metod Summary()]sendmessage 发送重写包含2条命令
     *
     * @return int
     */
    @Override
    public int sendMessage(int neid) {
        int retCode = 0;
        String ipaID = Datainterface.getParam(this.inputData.getBussinessParams().getRowParams(0).getParam(),
                        "ipaID").getValue();
        ArrayList firstOperationList = new ArrayList();
        ArrayList secendOperationList = new ArrayList();
        // Needs at least two queued operations. Indexes 0 and 1 go into this transactional batch;
        // the second batch starts at index 2.
        firstOperationList.add(this.operationList.get(0));
        firstOperationList.add(this.operationList.get(1));
        // The first batch runs with transaction support on; it is switched off again only on the
        // success path below.
        this.subfunc.setTransSupport(true);
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, firstOperationList, TIME_OUT, this.subfunc);
        if (null != result) {
            retCode = result.retCode;
            // Success needs both a zero transport code and a fault code of "0" on the first
            // operation's first output; a zero transport code with a nonzero fault still returns 0
            // but skips the second batch.
            String errorCoe = ((Operation) firstOperationList.get(0)).getOutput(0).getFault(0).getCode();
            if ((0 == result.retCode) && (errorCoe.equals("0"))) {
                this.subfunc.setTransSupport(false);
                int size = this.operationList.size();
                // Queued operations from index 2 on go into the second, non-transactional batch.
                for (int i = 2; i < size; i++) {
                    secendOperationList.add(this.operationList.get(i));
                }
                // The ROPPARA and detection-board commands are appended after the queued ones, so
                // they are sent last.
                secendOperationList.addAll(getOperationRopPara());
                // Nothing left to send: the first batch alone becomes the reported list.
                if (secendOperationList.isEmpty()) {
                    this.operationList.clear();
                    this.operationList.addAll(firstOperationList);
                } else {
                    OperationResult secondResult = TECommuNEMgr.getInstance().sendCommand(neid,
                            secendOperationList, TIME_OUT, this.subfunc);
                    // A null result is turned into the same fixed nonzero code used when the first
                    // send returns null.
                    retCode = (null != secondResult) ? secondResult.retCode : 1090646019;
                    // On a failed second send, operationList is left as it was queued.
                    if (0 == retCode) {
                        this.operationList.clear();
                        Operation verityOperation = null;
                        int m = secendOperationList.size();
                        // Only the first ROPPARA operation in the batch is checked; with both aux
                        // Raman and pump set, that is the aux Raman one.
                        for (int j = 0; j < m; j++) {
                            Operation operationTemp = (Operation) secendOperationList.get(j);
                            if (operationTemp.getName().equalsIgnoreCase("NSCMD_APR_SET_ROPPARA")) {
                                verityOperation = operationTemp;
                                break;
                            }
                        }
                        // If that ROPPARA reports a fault, it alone is reported, with an ipaID
                        // part added to its input so the failure names the IPA; otherwise both
                        // batches are reported.
                        if ((verityOperation != null) && (!verityOperation.getOutput(0).getFault(0).getCode().equals("0"))) {
                            Part part = new Part();
                            part.setName("ipaID");
                            part.setValue(ipaID);
                            verityOperation.getInput().addPart(part);
                            this.operationList.add(verityOperation);
                        } else {
                            this.operationList.addAll(firstOperationList);
                            this.operationList.addAll(secendOperationList);
                        }
                    }
                }
            } else {
                // First batch failed: only its two operations are reported.
                this.operationList.clear();
                this.operationList.addAll(firstOperationList);
            }
        } else {
            // No result at all from the first send gives a fixed nonzero code and leaves
            // operationList untouched.
            retCode = 1090646019;
        }

        return retCode;
    }

    /**
     * [Metod
     * Summary()]生成泵浦板及辅助Raman板的RopPara命令，以及检测板的添加、删除命令
     *
     * @return List
     */
    private List getOperationRopPara() {
        List list = new ArrayList();
        Operation oper = null;
        Param ipaParam = this.inputData.getBussinessParams().getRowParams(0).getParam("ipaID");
        Param auxRamanParam = this.inputData.getBussinessParams().getRowParams(0)
                .getParam("auxRamanSlotid");

        Param pumpParam = this.inputData.getBussinessParams().getRowParams(0).getParam("pumpSlotid");
        Param delDetectBoard = this.inputData.getBussinessParams().getRowParams(0).getParam("delDetectBoard");
        Param addDetectBoard = this.inputData.getBussinessParams().getRowParams(0).getParam("addDetectBoard");
        // Chooses between the IPA_* monitor commands, which also carry neId and port, and the
        // older APR_* ones for this NE.
        boolean isNewAuxDetection
                = TESpecialAttrMgr.getInstance()
                .isNESupport(this.neid, "TE_FUNC_CFG_WDM_UNIT", "ATTR_NEW_AUXILIARY_DETECTION");

        // Unlike the clear above, a slot of "0" is skipped here, as it means no board to link.
        if (auxRamanParam != null && (!auxRamanParam.getValue().equals("")) && !auxRamanParam.getValue().equals("0")) {
            oper = TECreateObjectFactory.getOperation(this.neid, "NSCMD_APR_SET_ROPPARA");
            oper.getInput().getPart("ipaID").setValue(ipaParam.getValue());
            oper.getInput().getPart("boardType").setValue("1");
            oper.getInput().getPart("slotid").setValue(auxRamanParam.getValue());
            list.add(oper);
        }

        if (pumpParam != null && (!pumpParam.getValue().equals("")) && !pumpParam.getValue().equals("0")) {
            oper = TECreateObjectFactory.getOperation(this.neid, "NSCMD_APR_SET_ROPPARA");
            oper.getInput().getPart("ipaID").setValue(ipaParam.getValue());
            oper.getInput().getPart("boardType").setValue("0");
            oper.getInput().getPart("slotid").setValue(pumpParam.getValue());
            list.add(oper);
        }

        if(delDetectBoard != null && (!delDetectBoard.getValue().equals("")))
        {
            // Each comma-separated entry is split on "-": part 0 is the slot, and part 2 up to "("
            // is the port, so "3-x-5(y)" gives slot "3" and port "5"; an entry with fewer than
            // three parts or no "(" in the third throws.
            String [] slotports = delDetectBoard.getValue().split(",");
            String slotid = "";
            String portid = "";
            if (isNewAuxDetection) {
                oper = TECreateObjectFactory.getOperation(this.neid,"NSCMD_IPA_DEL_MONPARA");
                oper.getInput().setPartValue("ipaID",ipaParam.getValue());
               for (int i = 0; i < slotports.length; i++) {
                   String[] temp = slotports[i].split("-");
                   slotid = temp[0];
                   portid = temp[2].substring(0, temp[2].indexOf("("));
                   oper.getInput().setPartValue("neId", String.valueOf(neid));
                   oper.getInput().setPartValue("slotid",slotid);
                   oper.getInput().setPartValue("port",portid);
                   // One operation object is reused for every entry, so each entry adds a clone
                   // that keeps that entry's slot and port.
                   list.add(oper.clone());
               }
            } else {
                oper = TECreateObjectFactory.getOperation(this.neid,"NSCMD_APR_DEL_MONPARA");
                oper.getInput().setPartValue("ipaID",ipaParam.getValue());
               for (int i = 0; i < slotports.length; i++)
               {
                   // The older delete command takes only the slot, so the rest of the entry is
                   // ignored.
                   slotid = slotports[i].split("-")[0];
                   oper.getInput().setPartValue("slotid",slotid);
                   list.add(oper.clone());
               }
           }
        }

        if(addDetectBoard != null && (!addDetectBoard.getValue().equals("")))
        {
            // Additions are queued after deletions, so a board in both lists is removed before it
            // is added again.
            String [] slotports = addDetectBoard.getValue().split(",");
            String slotid = "";
            String portid = "";
            if (isNewAuxDetection) {
                oper = TECreateObjectFactory.getOperation(this.neid,"NSCMD_IPA_SET_MONPARA");
                oper.getInput().setPartValue("ipaID",ipaParam.getValue());
                for (int i = 0; i < slotports.length; i++){
                    String[] temp = slotports[i].split("-");
                    slotid = temp[0];
                    portid = temp[2].substring(0, temp[2].indexOf("("));
                    oper.getInput().setPartValue("neId", String.valueOf(neid));
                    oper.getInput().setPartValue("slotid", slotid);
                    oper.getInput().setPartValue("port", portid);
                    list.add(oper.clone());
                }
            } else {
                // Unlike the older delete, the older add command also sets the port parsed from
                // the entry.
                oper = TECreateObjectFactory.getOperation(this.neid, "NSCMD_APR_SET_MONPARA");
                oper.getInput().setPartValue("ipaID",ipaParam.getValue());
                for (int i = 0; i < slotports.length; i++) {
                    String[] temp = slotports[i].split("-");
                    slotid = temp[0];
                    portid = temp[2].substring(0, temp[2].indexOf("("));
                    oper.getInput().setPartValue("slotid",slotid);
                    oper.getInput().setPartValue("port",portid);
                    list.add(oper.clone());
                }
            }
        }
        return list;
    }
}
