/*
 * For each NE ID in the request, sends one TL1 batch of two operations to that element. RTRV-SYS
 * yields the polarity, and RTRV-PM-EQPT, run for 15-MIN on SLOT-5, yields voltage and current
 * readings. Each element that yields all three values adds one entry to the response's polarity
 * list. An element that is absent, not communicating, rejects the command or lacks a value is only
 * logged and skipped, so the list can be shorter than the request's ID list. The response is
 * marked successful with code 0 whatever happened to each element.
 */
package com.huawei.nglct.nemgr.marine.bumanagement.bue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnPFEPolarityStr;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnPFEPolarityStrList;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnQueryPFEPolarityReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnQueryPFEPolarityRsp;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.MsgBlock;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;

import net.quarania.fstru.FStruct;

class TEQueryPFEPolarityHandler {

    /**
     * Casts fsReq and fsRsp to the polarity request and response types before the per-element
     * loop, outside any try block, and always returns 0.
     */
    public int handleRequest(FStruct fsReq, FStruct fsRsp, TaskMgr taskInfo) {
        
        AsnQueryPFEPolarityReq request = (AsnQueryPFEPolarityReq) fsReq;
        AsnQueryPFEPolarityRsp response = (AsnQueryPFEPolarityRsp) fsRsp;
        AsnPFEPolarityStrList polarityStrList = response.pfePolarityList;
        // Reassigned to a new entry for each element that succeeds; the list holds each entry, so
        // reuse of the variable does not alias entries.
        AsnPFEPolarityStr pfePolarity = null;
        int len = request.neIDList.size();       
        for (int i = 0; i < len; i++) {
            int neID = request.neIDList.get(i);
            TENE phyPFENE = TENEListMgr.getInstance().getNE(neID);
            // An element missing from the NE list or whose communication status is 0 is skipped
            // before any command is built.
            if ((null == phyPFENE) || (0 == phyPFENE.getComStarus())) {
                TELogFactory.getNormalLogger().info(
                        "TEQueryPFEPolarityHandler: Query PFE result from PFE1670:" + neID + " failed! uncommunite failed!");
                continue;
            }
            TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neID);
            // Position in this list is the contract: index 0 is RTRV-SYS and index 1 is
            // RTRV-PM-EQPT, and both are read back by index after sending.
            ArrayList operationList = new ArrayList();
            try {
                // Everything from parsing the element's TL1 definitions to building the entry is
                // inside this try, so a parse, send or lookup failure drops only the current
                // element and the loop continues.
                TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(neID);

                TL1Operation oper1 = null;
                oper1 = definitions.getTL1Operation("RTRV-SYS");
                operationList.add(oper1);
                
                TL1Operation oper2 = null;

                oper2 = definitions.getTL1Operation("RTRV-PM-EQPT");
                InMsg inputMsg1 = oper2.getInMsg();
                MsgBlock msgblock1 = inputMsg1.getMsgBlock();
                // Only the RTRV-PM-EQPT input is parameterised (period 15-MIN, aid SLOT-5);
                // RTRV-SYS is sent with its defaults.
                Part parttmpr = msgblock1.getPart("tmper");
                parttmpr.setValue("15-MIN");
                StringBuffer sb1 = new StringBuffer();
                sb1.append("SLOT-5");
                Part partaid = inputMsg1.getPart("aid");
                partaid.setValue(sb1.toString());
                operationList.add(oper2);
                
                // Both operations go out in one call with 30 as the last argument; a non-zero
                // overall return code skips the element before any output is read.
                OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neID, operationList, 30);
                if (0 != result.retCode) {
                    TELogFactory.getNormalLogger().info(
                            "TEQueryPFEPolarityHandler: Query PFE result from PFE1670:" + neID + " failed! Result code is "
                                    + result);

                    continue; 
                }
                // Only the first output message of RTRV-SYS is checked and parsed for the
                // polarity.
                oper1 = (TL1Operation) operationList.get(0); 
                OutMsg outMsg = oper1.getOutMsg(0);
                if (0 != outMsg.getFault().getCompletionCode()) {
                    TELogFactory.getNormalLogger().info(
                            "TEQueryPFEPolarityHandler: Query PFE result from PFE1670:" + neID
                                    + " failed! Result CompletionCode is " + outMsg.getFault().getCompletionCode());

                    continue;
                }
                

                HashMap hm = TETL1CommonUtil.getOutMsgPart(outMsg);
                // If the POLARITY part is absent, hm.get returns null and the call throws inside
                // the try, so the element is logged as failed.
                String nePolarity = ((Part) hm.get("POLARITY")).getValue();
                
                oper2 = (TL1Operation) operationList.get(1);
                String pfeVoltageStr = null;
                String pfeCurrentStr = null;
                BigInteger pfeVoltage = null;
                BigInteger pfeCurrent = null;
                // Separate int copy of the voltage so the sign can be flipped below; intValue
                // keeps only the low 32 bits of the parsed value.
                int voltage = 0;
                // Scans every output row of RTRV-PM-EQPT; a faulted row is skipped without
                // dropping the element, montype picks which reading the row carries, and a later
                // row of the same type overwrites an earlier one.
                for (int index = 0, len1 = oper2.getOutMsgCount(); index < len1; index++) {
                    outMsg = oper2.getOutMsg(index);
                    if (0 != outMsg.getFault().getCompletionCode()) {
                        TELogFactory.getNormalLogger().info(
                                "TEQueryPFEPolarityHandler: Query PFE result from PFE1670:" + neID
                                        + " failed! Result CompletionCode is " + outMsg.getFault().getCompletionCode());
                        continue;
                    }               
                    hm = TETL1CommonUtil.getOutMsgPart(outMsg);
                    String tmpValue = ((Part) hm.get("montype")).getValue();
                    if ("PFEVOL-CUR".equals(tmpValue)) {
                        pfeVoltageStr = ((Part) hm.get("monval")).getValue();
                        // A blank voltage leaves pfeVoltageStr blank, which later fails the
                        // completeness check for this element.
                        if ((null == pfeVoltageStr) || pfeVoltageStr.isEmpty()) {
                            continue;
                        }

                        // A non-numeric monval throws NumberFormatException, caught by the outer
                        // handler.
                        pfeVoltage = new BigInteger(pfeVoltageStr);
                        voltage = pfeVoltage.intValue();
                    } else if ("PFECV-CUR".equals(tmpValue)) {
                        pfeCurrentStr = ((Part) hm.get("monval")).getValue();
                        if ((null == pfeCurrentStr) || pfeCurrentStr.isEmpty()) {
                            continue;
                        }

                        pfeCurrent = new BigInteger(pfeCurrentStr);
                    }
                }
                // N状态电压转为负值
                if ((nePolarity != null) && (nePolarity.equals("N"))) {
                    voltage = 0 - voltage;
                    pfeVoltage = BigInteger.valueOf(voltage);
                }

                // All three raw values must be present and non-empty; otherwise nothing is added
                // and only a log line records the element.
                if ((null != nePolarity) && (null != pfeVoltageStr) && !pfeVoltageStr.isEmpty()
                        && (null != pfeCurrentStr) && !pfeCurrentStr.isEmpty()) {
                    pfePolarity = new AsnPFEPolarityStr();
                    pfePolarity.neID = BigInteger.valueOf(neID);
                    // Polarity is stored as bytes in the platform default charset.
                    pfePolarity.polarity = nePolarity.getBytes();
                    pfePolarity.pfeVoltage = pfeVoltage;
                    pfePolarity.pfeCurrent = pfeCurrent;
                    polarityStrList.add(pfePolarity);
                } else {
                    TELogFactory.getNormalLogger().info(
                            "TEQueryPFEPolarityHandler: Query PFE result from PFE1670:" + neID
                                    + " failed! nePolarity/pfeVoltageStr/pfeCurrentStr is null");
                }
                
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error(
                        "TEQueryPFEPolarityHandler: Query PFE result from PFE1670:" + neID + " failed! ", e);
            }   
        }

        // Set after the loop regardless of per-element failures, so callers detect failed elements
        // only by their absence from the list.
        response.result.isSuccess = true;
        response.result.retCode = BigInteger.valueOf(0L);

        return 0;
    }
}
