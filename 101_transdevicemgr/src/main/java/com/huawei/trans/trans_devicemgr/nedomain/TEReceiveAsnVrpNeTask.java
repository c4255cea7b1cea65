/*
 * Answers three task-manager commands about the domain data of network elements: domain ID lists,
 * node IDs, physical IDs, software versions and the TSDN switch state. onGetDomainIDs and
 * onGetWDMDomainNes report only values already cached on each NE. onQueryWDMDomainNes loads
 * DevSysInfo records, fetches node IDs in one batch ASN.1 request, then sends two operations to
 * every device. It stores the returned domain ID list and TSDN flag as the NE dynamic attributes
 * "domainidList" and "tsdnEnabledFlag". Those shared attributes are how the query path feeds the
 * two get paths. Domain IDs arrive as packed hex text and leave as comma-separated decimal bytes.
 */
package com.huawei.trans.trans_devicemgr.nedomain;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.core.util.string.StringUtil;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNEInfoReq;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnGetNEInfoRsp;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfo;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnGetOceanDevVerRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnOceanVerStru;
import com.huawei.network.qasn.qnmlasoncommon.QAsnAsonCfgCommonReq;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNameAndValueString;
import com.huawei.trans.trans_devicemgr.nedomain.asn.AsnGetNEDomainInfoReq;
import com.huawei.trans.trans_devicemgr.nedomain.asn.AsnGetNEDomainInfoRsp;
import com.huawei.trans.trans_devicemgr.nedomain.asn.AsnNEDomainInfo;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEReceiveAsnVrpNeTask {
    private final Logger LOGGER = LoggerFactory.getLogger(TEReceiveAsnVrpNeTask.class);

    /**
     * Number of hex characters that make up one domain ID in the packed string split by
     * getDomainIDList.
     */
    private final int domainidLength = 4;

    /**
     * Command code passed to TEASN1CommMgr.sendCommand in getNeNodeID.
     */
    private final int QCmd_GetNodeIDInfo = 11545877;
    /**
     * Together with PROC_ID, this forms the TEProcID that addresses the node-ID request in
     * getNeNodeID.
     */
    private final char TE_NESVC_NEMGR_PROC_ID = 0xFC9;
    private final char PROC_ID = 1;
    private final String TE_AREA_ID = "1";

    /**
     * Builds one entry per requested NE, with an empty name and a single extended attribute
     * "domainidlist", without contacting the device. The result is set to 0 only after every NE
     * has been processed.
     */
    @TaskDes(taskmgrID = 5,
        cmdCode = 11545880)
    public void onGetDomainIDs(QAsnGetNEInfoReq aReq, QAsnGetNEInfoRsp aRsp, Task aTask) {
        LOGGER.warn("onGetDomainIDs. QAsnGetNEInfoReq {}", aReq);

        for (Object obj : aReq.neList) {
            // The request list is cast element by element to Integer, while the other handlers
            // expect BigInteger elements.
            Integer neid = (Integer) obj;
            TETransNE ne = TEServiceFactory.getTENEListIF().getNE(neid);
            QAsnNameAndValueString domainIDStr = new QAsnNameAndValueString();
            domainIDStr.name = "domainidlist".getBytes();
            // Reads the raw hex list that getdomainid cached during an earlier onQueryWDMDomainNes
            // call.
            String domainids = (String) ne.getDynamicAttr("domainidList").getResultObj();
            // A null or empty cached list is reported as the single value "0" rather than an empty
            // list.
            if (StringUtil.isEmpty(domainids)) {
                domainIDStr.value = "0".getBytes();
            }
            else {
                domainIDStr.value = getDomainIDList(domainids);
            }
            QAsnNEInfo neinfo = new QAsnNEInfo();
            neinfo.neID = neid;
            neinfo.name = "".getBytes();
            neinfo.exAttribList = new QAsnNVSList();
            neinfo.exAttribList.add(domainIDStr);
            aRsp.neInfoList.add(neinfo);
        }
        aRsp.result.result = 0;
        LOGGER.warn("onGetDomainIDs. QAsnGetNEInfoRsp {}", aRsp);
    }

    /**
     * Answers from live device queries and refreshes the cached attributes as a side effect. The
     * flow is: convert the IDs, load the DevSysInfo records, fetch node IDs in one batch, then
     * call queryNEDomainInfo for each record.
     */
    @TaskDes(taskmgrID = 5,
        cmdCode = 2181974)
    public void onQueryWDMDomainNes(AsnGetNEDomainInfoReq aReq,
                                    AsnGetNEDomainInfoRsp aRsp, Task aTask) {
        Collection<DevSysInfo> nelist = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        List<Integer> neids = new ArrayList<Integer>(aReq.neIDList.size());
        for (Object obj : aReq.neIDList) {
            BigInteger neid = (BigInteger) obj;
            // intValue keeps only the low 32 bits of each BigInteger ID.
            neids.add(neid.intValue());
        }

        try {
            nelist = dao.queryByNeID(DevSysInfo.class, neids, false);
        } catch (VMFException e1) {
            LOGGER.error("query ne from db error. ", e1);
            // Returning here leaves aRsp.errInfo.result and the entry list exactly as the caller
            // supplied them.
            return;
        }
        // When the batch request fails, the map is empty, so get returns null and that NE gets no
        // "nenodeid" field.
        Map<Integer, Long> nodeidMap = getNeNodeID(neids);
        for (DevSysInfo ne : nelist) {
            // Entries follow the DAO collection's order and cover only the NEs found in the
            // database.
            aRsp.asnNEDomainInfoList.add(queryNEDomainInfo(ne, nodeidMap.get(ne.getDevID())));
        }
        aRsp.errInfo.result = BigInteger.valueOf(0);

    }

    /**
     * Produces the same fields as onQueryWDMDomainNes but reads the domain IDs and TSDN flag from
     * cache. Any exception sets result 1, and entries added before the failure stay in the list.
     */
    @TaskDes(taskmgrID = 5,
        cmdCode = 2181979)
    public void onGetWDMDomainNes(AsnGetNEDomainInfoReq aReq,
                                  AsnGetNEDomainInfoRsp aRsp, Task aTask) {

        Collection<DevSysInfo> devList = null;
        try {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            List<Integer> neIDlist = new ArrayList<Integer>(aReq.neIDList.size());
            for (Object obj : aReq.neIDList) {
                BigInteger neid = (BigInteger) obj;
                neIDlist.add(neid.intValue());
            }
            devList = dao.queryByNeID(DevSysInfo.class, neIDlist, false);
            Map<Integer, Long> nodeidMap = getNeNodeID(neIDlist);
            for (DevSysInfo dev : devList) {
                aRsp.asnNEDomainInfoList.add(getNEDomainInfo(dev, nodeidMap.get(dev.getDevID())));
            }
            aRsp.errInfo.result = BigInteger.valueOf(0);

        } catch (Exception e) {
            LOGGER.error("onGetWDMDomainNes failed. ", e);
            aRsp.errInfo.result = BigInteger.valueOf(1);
        }
    }

    /**
     * Fields are added in the order nename, netype, nephyid, softver, and then nenodeid when a
     * node ID exists. domainidlist and sdnfunction are added only if the device command succeeds.
     */
    @SuppressWarnings("unchecked")
    private AsnNEDomainInfo queryNEDomainInfo(DevSysInfo dev, Long nodeID) {
        AsnNEDomainInfo neinfo = new AsnNEDomainInfo();

        int neid = dev.getDevID();
        neinfo.neID = BigInteger.valueOf(neid);
        // get network element nename.
        AsnNameAndValueString neNameStr = new AsnNameAndValueString();
        neNameStr.name = "nename".getBytes();
        neNameStr.value = dev.getDevName().getBytes();
        neinfo.nvList.add(neNameStr);

        // netype
        AsnNameAndValueString neTypeStr = new AsnNameAndValueString();

        neTypeStr.name = "netype".getBytes();
        neTypeStr.value = dev.getDevProductName().getBytes();
        neinfo.nvList.add(neTypeStr);
        // nephyid
        AsnNameAndValueString nephyidStr = new AsnNameAndValueString();

        nephyidStr.name = "nephyid".getBytes();

        // With a null physical ID, the "nephyid" pair is still added, but its value is never
        // assigned.
        if (dev.getDevPhyID() != null) {
            nephyidStr.value = transfer(dev.getDevPhyID()).getBytes();
        }
        neinfo.nvList.add(nephyidStr);
        // softver
        AsnNameAndValueString neSoftverStr = new AsnNameAndValueString();

        neSoftverStr.name = "softver".getBytes();
        if (dev.getRealProductVersion() != null) {
            neSoftverStr.value = dev.getRealProductVersion().getBytes();
        }
        neinfo.nvList.add(neSoftverStr);
        
        if (nodeID != null) {
            // nenodeid
            AsnNameAndValueString neNodeStr = new AsnNameAndValueString();
            neNodeStr.name = "nenodeid".getBytes();
            neNodeStr.value = longToIp(nodeID).getBytes();
            neinfo.nvList.add(neNodeStr);
        }
        
        ArrayList<Operation> operList = new ArrayList<Operation>();
        
        // The function query asks the device for function ID "1"; its output carries the packed
        // domain ID list.
        Operation domainIDOper =
            TECreateObjectFactory.getOperation(neid, "NSCMD_ION_LIM_GET_SUPPORT_FUN");
        String funID = "1";
        domainIDOper.getInput().setPartValue("funID", funID);
        operList.add(domainIDOper);
        Operation sdnOper =
            TECreateObjectFactory.getOperation(neid, "NSCMD_TSDN_ADAPT_GET_TSDN_SWITCH");
        operList.add(sdnOper);
        
        // Both operations go out in one sendCommand call. On a non-zero retCode, neither output is
        // read, domainidlist and sdnfunction are left out, and the cached attributes keep their
        // old values.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, 3);
        int retCode = result.retCode;
        if (retCode == 0) {
            //domainidlist
            AsnNameAndValueString domainIDStr = new AsnNameAndValueString();
            domainIDStr.name = "domainidlist".getBytes();
            domainIDStr.value = getdomainid(neid, domainIDOper);
            neinfo.nvList.add(domainIDStr);
            // sdnfunction appears only when the device returns a non-empty flag; getsdn also
            // caches that flag.
            String enabledFlag = sdnOper.getOutput(0).getPartValue("enabledFlag");
            if (!StringUtil.isEmpty(enabledFlag)) {
                AsnNameAndValueString sdnStr = new AsnNameAndValueString();
                sdnStr.name = "sdnfunction".getBytes();
                sdnStr.value = getsdn(neid, enabledFlag);
                neinfo.nvList.add(sdnStr);
            }
            
        }
        
        return neinfo;
    }
    
    /**
     * Stores the flag as "tsdnEnabledFlag" on the NE so getNEDomainInfo can report it later, and
     * returns the flag's bytes unchanged.
     */
    private byte[] getsdn(int neId,String enabledFlag){
               
        TETransNE ne = null;
        ne = TEServiceFactory.getTENEListIF().getNE(neId);
       
        ne.setDynamicAttr("tsdnEnabledFlag", enabledFlag);
       
        return enabledFlag.getBytes();     
        
    }
    
    /**
     * An empty device output returns "0" without touching the cache, so a previously cached list
     * survives. A non-empty output is cached as raw hex before being decoded.
     */
    private byte[] getdomainid(int neId, Operation doper){
        TETransNE ne = null;
        
        String domainids = doper.getOutput(0).getPartValue("domainidlist");
        if (StringUtil.isEmpty(domainids)) {
            return "0".getBytes();
        }else {
            ne = TEServiceFactory.getTENEListIF().getNE(neId);
            ne.setDynamicAttr("domainidList", domainids); 
            return getDomainIDList(domainids);
        }        
    }
    
    /**
     * Sends every NE ID in one request and maps each returned neID to its isNewOcean value,
     * widened to long. A non-zero send result yields an immutable empty map. If the response
     * repeats an neID, the later entry wins.
     */
    private Map<Integer, Long> getNeNodeID(List<Integer> mNeList) {
        int result = 0;
        TEProcID procid = new TEProcID(TE_NESVC_NEMGR_PROC_ID, PROC_ID);
        
        QAsnAsonCfgCommonReq mReq = new QAsnAsonCfgCommonReq();
        for (Integer neid : mNeList) {
            mReq.neIDList.add(neid);
        }
         
        QAsnGetOceanDevVerRsp mRsp = new QAsnGetOceanDevVerRsp();
        //send Command
        result = TEASN1CommMgr.sendCommand(procid, mReq, mRsp, QCmd_GetNodeIDInfo);
        if (0 == result) {
            Map<Integer, Long> nodeidMap = new HashMap<Integer, Long>();
            for (Object obj : mRsp.devVerList) {
                QAsnOceanVerStru qobj = (QAsnOceanVerStru) obj;
                // This stored number is what longToIp later renders as the dotted "nenodeid" text.
                nodeidMap.put(qobj.neID, (long) qobj.isNewOcean);
            }
            return nodeidMap;
        }
        else {
            return Collections.emptyMap();
        }
    }
    
    /**
     * Uses only the database record and cached NE attributes, never the device. Unlike
     * queryNEDomainInfo, it always adds sdnfunction and domainidlist, falling back to "0" when the
     * cache has nothing.
     */
    private AsnNEDomainInfo getNEDomainInfo(DevSysInfo dev, Long nodeID) {
        AsnNEDomainInfo neDomainInfo = new AsnNEDomainInfo();
        // neid
        neDomainInfo.neID = BigInteger.valueOf(dev.getDevID());
        // get network element nename.
        AsnNameAndValueString nameStr = new AsnNameAndValueString();
        nameStr.name = "nename".getBytes();
        nameStr.value = dev.getDevName().getBytes();
        neDomainInfo.nvList.add(nameStr);
        // netype
        AsnNameAndValueString typeStr = new AsnNameAndValueString();
        typeStr.name = "netype".getBytes();
        typeStr.value = dev.getDevProductName().getBytes();
        neDomainInfo.nvList.add(typeStr);
        // nephyid
        AsnNameAndValueString nephyidStr = new AsnNameAndValueString();
        nephyidStr.name = "nephyid".getBytes();
        if (dev.getDevPhyID() != null) {
            nephyidStr.value = transfer(dev.getDevPhyID()).getBytes();
        }
        neDomainInfo.nvList.add(nephyidStr);
        // softver
        AsnNameAndValueString softverStr = new AsnNameAndValueString();
        softverStr.name = "softver".getBytes();
        if (dev.getRealProductVersion() != null) {
            softverStr.value = dev.getRealProductVersion().getBytes();
        }
        neDomainInfo.nvList.add(softverStr);
        
        if (nodeID != null) {
            AsnNameAndValueString nodeStr = new AsnNameAndValueString();
            nodeStr.name = "nenodeid".getBytes();
            nodeStr.value = longToIp(nodeID).getBytes();
            neDomainInfo.nvList.add(nodeStr);
        }
        
        // "sdnfunction"
        AsnNameAndValueString sdnStr = new AsnNameAndValueString();
        sdnStr.name = "sdnfunction".getBytes();
        TETransNE ne = TEServiceFactory.getTENEListIF().getNE(dev.getDevID());
        // An error code of 0 marks the attribute as present; the attribute is then fetched a
        // second time to read its value.
        if (ne.getDynamicAttr("tsdnEnabledFlag").getErrcode() == 0) {
            String tsdn = (String)ne.getDynamicAttr("tsdnEnabledFlag").getResultObj();
            sdnStr.value = tsdn.getBytes();
        } else {
            sdnStr.value = "0".getBytes();
        }
        neDomainInfo.nvList.add(sdnStr);
        
        // "domainidlist"
        AsnNameAndValueString domainIDStr = new AsnNameAndValueString();
        domainIDStr.name = "domainidlist".getBytes();
        // Availability is checked on the "domainidNum" attribute, while the value itself is read
        // from "domainidList".
        if (ne.getDynamicAttr("domainidNum").getErrcode() == 0) {
            String domainids = (String) ne.getDynamicAttr("domainidList").getResultObj();
            if (StringUtil.isEmpty(domainids)) {
                domainIDStr.value = "0".getBytes();
            }
            else {
                domainIDStr.value = getDomainIDList(domainids);
            }
        } else {
            domainIDStr.value = "0".getBytes();
        }
        neDomainInfo.nvList.add(domainIDStr);
        
        return neDomainInfo;
    }
    
    private String longToIp(long ip) {
        StringBuilder sb = new StringBuilder();
        sb.append(ip >> 24 & 0xFF).append('.').append(ip >> 16 & 0xFF).append('.').append(ip >> 8 & 0xFF).append('.')
            .append(ip & 0xFF);
        return sb.toString();
    }

    // Formats the physical ID as "<high part>-<low 16 bits>" in decimal.
    private static String transfer(Integer physicalID) {
        if (null == physicalID) {
            return null;
        }
        // The low four hex digits form the right part and any higher digits form the expand part.
        // For example, 0x12345 gives hex "00012345", which is split into "0001" and "2345" and
        // returns "1-9029". A null ID returns null.
        String hexPhysicalID = String.format("%08x", physicalID);

        // %08x always yields exactly eight digits for an int, so both halves are four hex digits
        // and each parses to 0..65535. A negative ID such as -1 gives "65535-65535".
        int size = hexPhysicalID.length();
        String rightID = hexPhysicalID.substring(size - 4, size);
        String expandID = hexPhysicalID.substring(0, size - 4);
        
        Integer rightIntID = Integer.parseInt(rightID, 16);
        Integer expandIntID = Integer.parseInt(expandID, 16);
        return expandIntID + "-" + rightIntID;

    }
    
    /**
     * Cuts the string into four-character hex chunks and joins their decimal values with commas.
     * For example, "000A0010" becomes "10,16". A length that is not a multiple of four is only
     * logged before the loop runs.
     */
    private byte[] getDomainIDList(String domainidStr) {
        StringBuilder sb = new StringBuilder();
        if (domainidStr.length() % domainidLength != 0) {
            LOGGER.error("get domainidStr error. domainidStr length % domainID length !=0. ");
        }
        for (int i = 0; i < domainidStr.length();) {
            // The index advances inside the substring call, so each pass consumes exactly one
            // chunk.
            String domainid = domainidStr.substring(i, i += domainidLength);
            sb.append(Integer.parseInt(domainid, 16));
            sb.append(",");
        }
        // Trims the trailing comma left by the loop; an empty input produces an empty byte array.
        if (sb.length() > 0) {
            sb.setLength(sb.length() - 1);
        }
        return sb.toString().getBytes();
    }
}
