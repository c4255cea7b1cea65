/*
 * Builds the list of NE read operations used to query the PTP status of one board port, replacing
 * the parent's convertOperationList. Each operation is made by command name from the factory,
 * given the same slotid, subslotid and port input parts, and appended to the inherited
 * operationList. The list order therefore follows the order of the calls below. A seventh query,
 * for ACR enable, is added only when the NE host version is at or above a threshold held in the
 * parent class.
 */
package com.huawei.nglct.nemgr.sdh.clockptp_u2kv1r3c00;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

/**
 * Configuration Management board port attribute Inquiry Bean , the operation list of dependence
 */
public class TEQueryPortStatusBean extends  com.huawei.nglct.nemgr.sdh.clockptp.TEQueryPortStatusBean {


    /**
     * Building a communications server operation
     * @param neid The NE ID
     * @param slotid   strSlotid
     * @param subslotid   strSubslotid
     * @param port   strPortid
     */
    @Override
    protected void convertOperationList(int neid, String slotid,
            String subslotid, String port) {
        // Every operation in this method takes the same three input parts; only the command name
        // differs between them.
        Operation clocksrcattroper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_GET_PTPPORTVLAN");
        Input clocksrcattrinput = clocksrcattroper.getInput();
        clocksrcattrinput.setPartValue("slotid", slotid);
        clocksrcattrinput.setPartValue("subslotid", subslotid);
        clocksrcattrinput.setPartValue("port", port);
        // Appends to the inherited list without clearing it first, so any entries already there
        // stay ahead of these.
        this.operationList.add(clocksrcattroper);

        Operation boardattroper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_GET_PTPMSGFORMAT");
        Input boardattrinput = boardattroper.getInput();
        boardattrinput.setPartValue("slotid", slotid);
        boardattrinput.setPartValue("subslotid", subslotid);
        boardattrinput.setPartValue("port", port);
        this.operationList.add(boardattroper);

        Operation portattroper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_GET_PTPPORTSTATE");
        Input portattrinput = portattroper.getInput();
        portattrinput.setPartValue("slotid", slotid);
        portattrinput.setPartValue("subslotid", subslotid);
        portattrinput.setPartValue("port", port);
        this.operationList.add(portattroper);
        
        Operation d1Csfoper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_GET_PTPPORTREALSTATE");
        Input d1Csfinput = d1Csfoper.getInput();
        d1Csfinput.setPartValue("slotid", slotid);
        d1Csfinput.setPartValue("subslotid", subslotid);
        d1Csfinput.setPartValue("port", port);
        this.operationList.add(d1Csfoper);
        
        Operation d2Csfoper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_GET_PTP_STEP");
        Input d2Csfinput = d2Csfoper.getInput();
        d2Csfinput.setPartValue("slotid", slotid);
        d2Csfinput.setPartValue("subslotid", subslotid);
        d2Csfinput.setPartValue("port", port);
        this.operationList.add(d2Csfoper);
        
        Operation GETCLKSRCToSDHoper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_GET_GETBKSID");
        Input GETCLKSRCToSDHinput = GETCLKSRCToSDHoper.getInput();
        GETCLKSRCToSDHinput.setPartValue("slotid", slotid);
        GETCLKSRCToSDHinput.setPartValue("subslotid", subslotid);
        GETCLKSRCToSDHinput.setPartValue("port", port);
        this.operationList.add(GETCLKSRCToSDHoper);
        
        // The NE is looked up by id only to read its host version for the check below.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        String neVersion = ne.getHostVersion();
        // This is a String comparison, not a numeric one: the ACR query is added when
        // NEVER_ISSUPACRENABLE sorts at or before the NE version. For example, with a threshold
        // "B" and a version "C", compareTo returns -1 and the query is added; with version "A" it
        // returns 1 and the query is left out.
        if (NEVER_ISSUPACRENABLE.compareTo(neVersion) <= 0) {
            Operation acrOper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_GET_PTPACRENABLE");
            Input acrinput = acrOper.getInput();
            acrinput.setPartValue("slotid", slotid);
            acrinput.setPartValue("subslotid", subslotid);
            acrinput.setPartValue("port", port);
            this.operationList.add(acrOper);
        }
    }
}
