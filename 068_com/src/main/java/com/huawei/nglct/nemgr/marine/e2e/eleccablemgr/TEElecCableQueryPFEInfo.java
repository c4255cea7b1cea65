/*
 * Reads the bus voltage and current of each PFE network element over TL1 and adds one
 * AsnPFEElecInfo per requested NE ID to the response. handleRequest calls getPFEVoltageHandler for
 * each ID in request order, ignores its result and always returns 0. For each NE, RTRV-PM
 * (monitored values) and RTRV-SYS (polarity) are sent together in one batch. The replies are then
 * read back by their position in that batch. The voltage and current start at zero, each is filled
 * from its matching MONTYPE reply, and a polarity of "N" negates the voltage.
 */
package com.huawei.nglct.nemgr.marine.e2e.eleccablemgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nemgr.f_interface.eleccablemgr.AsnPFEElecInfo;
import com.huawei.nglct.nemgr.f_interface.eleccablemgr.AsnQueryPFEElecInfoReq;
import com.huawei.nglct.nemgr.f_interface.eleccablemgr.AsnQueryPFEElecInfoRsp;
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

import org.slf4j.Logger;

/**
 * 查询PFE电源信息，包括PFE母排电压和电流
 *
 */
public class TEElecCableQueryPFEInfo {
    
    private static final Logger LOG = TELogFactory.getNormalLogger();
    
    public int handleRequest(AsnQueryPFEElecInfoReq req, AsnQueryPFEElecInfoRsp rsp, TaskMgr tm) {
        LOG.info(TEAsn1Util.getAsn1String(req));
        
        int pfeNEID = -1;
        // An empty ID list adds no entries and still returns 0.
        int len = req.pfeNEIDList.size();
        for (int i = 0; i < len; i++) {
            pfeNEID = req.pfeNEIDList.get(i);
            // The per-NE result is discarded; a failed query appears in rsp only as zero or partly
            // filled values.
            getPFEVoltageHandler(pfeNEID, rsp);
        }
        
        LOG.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }
    
    /**
     * <p>Function: getPFEVoltageHandler</p>
     * <p>Description: 查询PFE母排电压、电流及极性</p>
     * @param     pfeNEID PFE的NEID
     * @param     pfeElecInfoRsp 查询回复
     * @return    int :     0, 成功； 2, 失败
     */
    private int getPFEVoltageHandler(int pfeNEID, AsnQueryPFEElecInfoRsp pfeElecInfoRsp) {
                        
        // PFE电源信息对象初始化，查询失败时在Response中返回的电压电流值为0
        AsnPFEElecInfo pfeElecInfo = new AsnPFEElecInfo();
        pfeElecInfo.pfeNEID     = BigInteger.valueOf(pfeNEID);
        pfeElecInfo.pfeVoltage  = BigInteger.ZERO;
        pfeElecInfo.pfeCurrent  = BigInteger.ZERO;
        // The entry is added before any command is sent, so every requested NE appears in the
        // response in request order, even if its query fails.
        pfeElecInfoRsp.pfeElecInfoList.add(pfeElecInfo);
        ArrayList<TL1Operation> operationList = new ArrayList<TL1Operation>(); 
        
        try {   
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile();
            
            TL1Operation oper1 = null;//RTRV-PM: 获取母排电压、电流
            oper1 = definitions.getTL1Operation("RTRV-PM");
            oper1.setMod2("MOD2");
            
            InMsg inputMsg1 = oper1.getInMsg();
            
            // Set the value in MsgBlock
            MsgBlock msgblock1  = inputMsg1.getMsgBlock();
            msgblock1.getPart("TMPER").setValue("15-MIN");
            //发送给特定槽位上PFE
            StringBuffer sb1 = new StringBuffer();  
            sb1.append("SLOT-5");  
            inputMsg1.getPart("AID").setValue(sb1.toString());

            // Batch order matters: replies are read back as index 0 for RTRV-PM and index 1 for
            // RTRV-SYS.
            operationList.add(oper1);
            
            TL1Operation oper2 = null;//RTRV-SYS: 获取极性
            oper2 = definitions.getTL1Operation("RTRV-SYS");           
            operationList.add(oper2); 
            
            // 发送RTRV-PM和RTRV-SYS指令
            OperationResult result = null;
            result = TETL1NECommMgr.getInstance().sendCommand(pfeNEID, operationList, 30);
            
            // A failed send returns 2 and leaves voltage and current at zero.
            if (0 != result.retCode) {
                return 2;
            }
            
            String pfeVoltageStr = null; // PFE电源母排电压
            String pfeCurrentStr = null; // PFE电源母排电流
            oper1 = operationList.get(0);
            int len = oper1.getOutMsgCount();
            for (int index = 0; index < len; index++) {
                OutMsg outMsg = oper1.getOutMsg(index);
                // Only replies whose completion code is 0 are read, and MONTYPE decides whether
                // MONVAL is the voltage or the current.
                if (0 == outMsg.getFault().getCompletionCode()) {
                    // 得到所有Part
                    HashMap hm  = TETL1CommonUtil.getOutMsgPart(outMsg);
                    
                    String tmpValue = ((Part)hm.get("MONTYPE")).getValue();
                    if ("PFEVOL-CUR".equals(tmpValue)) {  // PFE电源母排电压
                        pfeVoltageStr = ((Part)hm.get("MONVAL")).getValue();
                        // An empty MONVAL leaves the value at zero but still counts as received,
                        // because the string is not null. A non-numeric value throws in the
                        // BigInteger constructor and ends in the catch block.
                        if (null != pfeVoltageStr && !pfeVoltageStr.isEmpty()) {
                            pfeElecInfo.pfeVoltage = new BigInteger(pfeVoltageStr);
                        }
                    } else if ("PFECV-CUR".equals(tmpValue)) {  // PFE电源母排电流
                        pfeCurrentStr = ((Part)hm.get("MONVAL")).getValue();
                        if (null != pfeCurrentStr && !pfeCurrentStr.isEmpty()) {
                            pfeElecInfo.pfeCurrent = new BigInteger(pfeCurrentStr);
                        }
                    }
                }
            } // for循环结束
            
            // Both values must have been seen; otherwise the method returns 2 and skips the
            // polarity step, so any voltage already set stays unsigned.
            if (null == pfeVoltageStr || null == pfeCurrentStr) {
                return 2;
            }
            
            oper2 = operationList.get(1);//RTRV-SYS: 获取极性
            OutMsg outMsg = oper2.getOutMsg(0);
            // Only the first RTRV-SYS reply is checked. If it failed, the method still returns 0
            // with the voltage left unsigned.
            if (0 != outMsg.getFault().getCompletionCode()) {
                return 0;
            }

            HashMap hm  = TETL1CommonUtil.getOutMsgPart(outMsg);
            String nePolarity=((Part)hm.get("POLARITY")).getValue();
            // A polarity of "N" flips the sign of the voltage only, for example 48 becomes -48;
            // the current is unchanged.
            if((null != nePolarity) && (nePolarity.equals("N"))){
                pfeElecInfo.pfeVoltage   = BigInteger.valueOf(0-(pfeElecInfo.pfeVoltage.intValue()));  
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("parse parse fail", e);
            return 2;
        }
        return 0;
    }
}
