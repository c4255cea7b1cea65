/*
 * Gathers the IP addresses set on the objects of one NE process so that they can be compared for
 * conflicts: NE IPs and LSR IDs, Ethernet virtual ports, physical ports, serial ports and MP
 * groups. executeTask resolves the first requested NE id to a process handle in the same way as
 * the other health-check tasks. fillData then reads each table through TENemgrDBDao and hands each
 * non-null list to a process method for that table. Each process method builds a readable object
 * label and passes it, with the raw IP, to fillQAsn. fillQAsn appends an Object/IPAddress result
 * to the shared resultList, and the list is copied into the response after all five tables are
 * read.
 */
package com.huawei.weblct.ptn.healthcheckitems.task;

import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_healthcheck_model.QAsnHealthCheckTaskItemResult;
import com.huawei.network.qasn.m_q_healthcheck_op.QAsnHealthCheckIPConflictReq;
import com.huawei.network.qasn.m_q_healthcheck_op.QAsnHealthCheckTaskItemRsp;
import com.huawei.nglct.core.neproxy.TEProxyUtil;
import com.huawei.weblct.ptn.healthcheckitems.common.TEHealthCheckCommon;
import com.huawei.weblct.ptn.healthcheckitems.db.TENemgrDBDao;
import com.huawei.weblct.ptn.healthcheckitems.db.po.TEHealthCheckEthVoidPortIP;
import com.huawei.weblct.ptn.healthcheckitems.db.po.TEHealthCheckMPGroupIP;
import com.huawei.weblct.ptn.healthcheckitems.db.po.TEHealthCheckNELSRIP;
import com.huawei.weblct.ptn.healthcheckitems.db.po.TEHealthCheckPortIP;
import com.huawei.weblct.ptn.healthcheckitems.db.po.TEHealthCheckSerialPortIP;
import com.huawei.weblct.ptn.healthcheckitems.util.AsnUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;

public class TEHealthCheckIpConflictCheckTask {

    /**
     * Separator placed between the parts of each object label, such as NE name, slot, board and
     * port.
     */
    private String conString = "-";

    /**
     * Base subtracted from raw port numbers before they are shown; for example, a raw port of
     * 1048577 is shown as 1.
     */
    public static final int DOMAIN_PTN = 1048576;

    /**
     * Offset subtracted by getEthVirtualID from de-based virtual Ethernet port ids below 14336.
     */
    public static final int VIRTUAL_PORT_OFFSET = 10240;

    /**
     * Offset subtracted by getEthVirtualID from de-based virtual Ethernet port ids of 14336 or
     * more.
     */
    public static final int VIRTUAL_PORT_OFFSET_2 = 12288;

    /**
     * Results from all five tables, filled by the process methods through fillQAsn and then copied
     * into the response by executeTask.
     */
    List<QAsnHealthCheckTaskItemResult> resultList = new ArrayList<>();
    
    private static Logger log = TEHealthCheckCommon.getLogger();
    
    public void executeTask(QAsnHealthCheckIPConflictReq req, QAsnHealthCheckTaskItemRsp rsp){
        log.info("start ipConfilict check task...");
        log.info("QAsnHealthCheckIPConflictReq detail is" + AsnUtil.toString(req));
        // Success is set first, so an empty NE list returns a success code with no results.
        rsp.errorCode = TEHealthCheckCommon.buildQAsnSingleReturn(true, 0, String.valueOf("").getBytes());
        
        if(req.neList.isEmpty()){
            log.error("TEHealthCheckIpConflictCheckTask: there is no ne! ");
            return;
        }
        int neid = (int) req.neList.get(0);
        ProcessInfo processInfo = new ProcessInfo();
        int procHandle = 0;
        int result = TEProxyUtil.getProcessInfoFromNEID(neid, processInfo);
        // As in the other tasks, the handle is kept only when the lookup returns 0 and the process
        // id matches; otherwise it stays 0.
        if(result == 0 && processInfo.getProcID().charValue() == '\u0fb9'){
            procHandle = processInfo.getProcHandle();
        }
        if( 0 == procHandle){
            log.info("TEHealthCheckIpConflictCheckTask: get the procHandle fail! ");
            rsp.errorCode = TEHealthCheckCommon.buildQAsnSingleReturn(false, 1107499878, String.valueOf("").getBytes());
            return;
        }
        
        // fillData must run before the copy below, since it is the only thing that fills
        // resultList here.
        fillData(procHandle);        
        rsp.resultList.addAll(resultList);
        
        log.info("QAsnHealthCheckTaskItemRsp --> QAsnHealthCheckIPConflictReq detail is" + AsnUtil.toString(rsp));
        log.info("end ipConfilict check task, resultList size = " + resultList.size());
    }

    /**
     * Tables are read in a fixed order: LSR IP, Ethernet virtual port, port, serial port, MP
     * group. A null list skips only that table, and resultList entries follow this order.
     */
    private void fillData(int procHandle){
        String database = "nemgr_transDB_" + procHandle;
        TENemgrDBDao dbDao = new TENemgrDBDao(database);
        
        List<TEHealthCheckNELSRIP> neLSRIPData = dbDao.getNELSRIPData();
        if(null != neLSRIPData){
            log.info("TEHealthCheckIpConflictCheckTask: get the NELSRIPData size " + neLSRIPData.size());
            processNELSRIP(neLSRIPData);
        }
        
        List<TEHealthCheckEthVoidPortIP> ethVoidPortIPData = dbDao.getEthVoidPortIPData();
        if(null != ethVoidPortIPData){
            log.info("TEHealthCheckIpConflictCheckTask: get the EthVoidPortIPData size " + ethVoidPortIPData.size());
            processEthVoidPortIP(ethVoidPortIPData);
        }   
        
        List<TEHealthCheckPortIP> portIPData = dbDao.getPortIPData();
        if(null != portIPData){
            log.info("TEHealthCheckIpConflictCheckTask: get the PortIPData size " + portIPData.size());
            processPortIP(portIPData);
        }   
        
        List<TEHealthCheckSerialPortIP> serialPortIPData = dbDao.getSerialPortIPData();
        if(null != serialPortIPData){
            log.info("TEHealthCheckIpConflictCheckTask: get the SerialPortData size " + serialPortIPData.size());
            processSerialPortIP(serialPortIPData);
        }   
        
        List<TEHealthCheckMPGroupIP> mpGroupIPData = dbDao.getMPGroupIPData();
        if(null != mpGroupIPData){
            log.info("TEHealthCheckIpConflictCheckTask: get the MPGroupIPData size " + mpGroupIPData.size());
            processMPGroupIP(mpGroupIPData);
        }
    }
    
    /**
     * Each row yields two results for the same NE, one for its NE IP and one for its LSR ID, so
     * both take part in the comparison; for NE name A the labels are "A IP" and "A LSR ID".
     */
    void processNELSRIP(List<TEHealthCheckNELSRIP> resultData){
        Iterator<TEHealthCheckNELSRIP> it = resultData.iterator();
        TEHealthCheckNELSRIP rs = null;
        while (it.hasNext()) {
            rs = it.next();
            
            long neID = rs.getNeId();
            String neName = rs.getNeName();
            long ip = rs.getNeIp();
            String objStringNeIP = neName + " IP";
            fillQAsn(neID, ip, objStringNeIP, resultList);

            long lsrID = rs.getNodeId();            
            String objStringNeLSRID = neName + " LSR ID";
            fillQAsn(neID, lsrID, objStringNeLSRID, resultList);
            
        }
    }
    
    void processPortIP(List<TEHealthCheckPortIP> resultData){
        Iterator<TEHealthCheckPortIP> it = resultData.iterator();
        TEHealthCheckPortIP rs = null;
        while (it.hasNext()) {
            rs = it.next();
            
            long neID = rs.getNeId();
            String neName = rs.getNeName();
            int sloltID = rs.getSoltId();
            String boardName = rs.getbName();
            // Example: a raw port of 1048579 minus DOMAIN_PTN gives 3, and with no port name the
            // label falls back to PORT-3.
            int portNO = rs.getPortNo() - DOMAIN_PTN;
            long ip = rs.getIp();
            String portName = rs.getpName();
            if(null == portName | "".equals(portName)){
                portName = "PORT-" + portNO;
            }
            // Label shape is name-slot-board-port(portName), for example A-2-B-3(PORT-3).
            String objStr = neName + conString + sloltID + conString + boardName + conString + portNO + "(" + portName + ")";
            fillQAsn(neID, ip, objStr, resultList);
        }        
    }
    
    void processEthVoidPortIP(List<TEHealthCheckEthVoidPortIP> resultData){
        Iterator<TEHealthCheckEthVoidPortIP> it = resultData.iterator();
        TEHealthCheckEthVoidPortIP rs = null;
        
        while (it.hasNext()) {
            rs = it.next();
            long neID = rs.getNeId();
            String neName = rs.getNeName();
            int vPortID = rs.getEpId();
            String portName = rs.getEpName();
    
            long ip = rs.getEpIp();
            // The stored id is turned into a display number by getEthVirtualID; a missing or empty
            // name falls back to that number.
            int portID = getEthVirtualID(vPortID);
            
            if(portName == null || "".equals(portName)){
                portName = "" + portID;
            }
            // Example label for an unnamed port with display number 5: A-5(VEther-5).
            String objStr = neName + conString + portID + "(VEther-" + portName + ")";
            fillQAsn(neID, ip, objStr, resultList);
        }
    }
    
    void processSerialPortIP(List<TEHealthCheckSerialPortIP> resultData){
        Iterator<TEHealthCheckSerialPortIP> it = resultData.iterator();
        TEHealthCheckSerialPortIP rs = null;
        while (it.hasNext()) {
            rs = it.next();
            
            long neID = rs.getNeId();
            String neName = rs.getNeName();
            
            int portID = rs.getPortId();
            String portName = rs.getPortName();
            // A missing or empty name is replaced by the port id, giving labels such as
            // A-4(Serial-4).
            if(portName == null || "".equals(portName)){
                portName = "" + portID;
            }
            
            long ip = rs.getAddr();
            String objStr = neName + conString + portID + "(Serial-" + portName + ")";
            fillQAsn(neID, ip, objStr, resultList);
        }
    }
    
    void processMPGroupIP(List<TEHealthCheckMPGroupIP> resultData){
        Iterator<TEHealthCheckMPGroupIP> it = resultData.iterator();
        TEHealthCheckMPGroupIP rs = null;
        while (it.hasNext()) {
            rs = it.next();

            long neID = rs.getNeId();
            String neName = rs.getNeName();
            
            int portID = rs.getPpId();
            String portName = rs.getPpName();
            // Same fallback as for serial ports; labels look like A-9(MP-9).
            if(portName == null || "".equals(portName)){
                portName = "" + portID;
            }
            
            long ip = rs.getAddr();
            String objStr = neName + conString + portID + "(MP-" + portName + ")";
            fillQAsn(neID, ip, objStr, resultList);
        }
    }
    
    /**
     * Builds one result: neID from the row, an Object pair holding the label, and an IPAddress
     * pair holding the address formatted by TEHealthCheckCommon.ipToString; the callers' long
     * values are autoboxed to Long here.
     */
    private void fillQAsn(Long neID, Long ip, String objStr, List<QAsnHealthCheckTaskItemResult> list){
        QAsnHealthCheckTaskItemResult asnResult = new QAsnHealthCheckTaskItemResult();
        QAsnNameAndValueString nvString = null;
        asnResult.neID = BigInteger.valueOf(neID);
        asnResult.result = new QAsnNVSList();
        nvString = new QAsnNameAndValueString();
        nvString.name = "Object".getBytes();
        nvString.value = objStr.getBytes();
        asnResult.result.add(nvString);
        nvString = new QAsnNameAndValueString();
        nvString.name = "IPAddress".getBytes();
        nvString.value = TEHealthCheckCommon.ipToString(ip).getBytes();
        asnResult.result.add(nvString);
        list.add(asnResult);
    }
    
    /**
     * Turns a stored virtual Ethernet port id into its display number by subtracting DOMAIN_PTN
     * and then one of two offsets, chosen by range.
     */
    public Integer getEthVirtualID(final int portID)
    {
        // Example: 1048576 + 14400 gives 14400, which reaches 14336, so the result is 14400 -
        // 12288 = 2112; 1048576 + 10245 gives 10245 - 10240 = 5.
        int tmpPortID = portID - DOMAIN_PTN;
        if (tmpPortID >= 14336)
        {
            // numbers from 14336 on use the second virtual port offset
            return tmpPortID - VIRTUAL_PORT_OFFSET_2;
        }

        return tmpPortID - VIRTUAL_PORT_OFFSET;
    }
  
}
