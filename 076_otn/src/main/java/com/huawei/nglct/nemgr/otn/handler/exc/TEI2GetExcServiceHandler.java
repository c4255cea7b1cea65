/*
 * Answers a cross-connect query for a list of port FDNs. splitFDN parses each FDN into NE, slot,
 * port and path IDs and gathers the distinct NE IDs. getXcList loads every cross-connect of those
 * NEs into numbered packages in pkgMap and records which NEs failed. executeTask then keeps the
 * entries whose source or sink matches a requested FDN and converts them into the response. Its
 * error field takes the FDN parsing code when that is non-zero, and otherwise the loading code.
 */
package com.huawei.nglct.nemgr.otn.handler.exc;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.string.StringUtil;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNXCReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNXCRsp;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.util.fdn.FDNParser;
import com.huawei.nglct.util.fdn.FDNTypeEnum;
import com.huawei.trans.common.util.TEAbstractTaskHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEI2GetExcServiceHandler extends TEAbstractTaskHandler<QAsnGetOTNXCReq, QAsnGetOTNXCRsp> 
{
    private static final Logger Logger = LoggerFactory.getLogger(TEI2GetExcServiceHandler.class);
    
    /**
     * Largest number of cross-connects held in one pkgMap package.
     */
    private static final int PKG_MAX_RESULT_SIZE = 30000;
    
    /**
     * Query type passed to getExcList and to fillToAsn.
     */
    private static final int QUERY_TYPE_TRAD = 0;
    
    /**
     * Packages of loaded cross-connects, keyed 1, 2, 3 in the order they were filled.
     */
    private Map<Integer, List<TEWDMEXC>> pkgMap = new HashMap<Integer, List<TEWDMEXC>>();
    
    /**
     * Replaced with a new object for each parsed FDN in splitFDN; the field holds only the last
     * one.
     */
    private I2ExcServiceFDN  FDNInfo = new I2ExcServiceFDN();
    
    /**
     * Filled by getXcList: NEs whose cross-connect list came back null, and NEs whose list was
     * loaded.
     */
    private List<Integer> failedNes = new ArrayList<Integer>();
    
    private List<Integer> succesNes = new ArrayList<Integer>();
    /**
     * FDN解析失败时返回的错误码
     */
    private static final int EML_NEIF_CMD_DECODE_FDN_ERROR = 0x22000122;   //设备不认可的FDN
    
    public TEI2GetExcServiceHandler(int cmdcode)
    {
        super(cmdcode);
    }
    
    @Override
    protected Result<?> executeTask(QAsnGetOTNXCReq req, 
                                QAsnGetOTNXCRsp rsp, 
                                Task task)
    {
        Logger.info("TEI2GetExcServiceHandler() begin, QAsnGetOTNXCReq = {}", req);
        // 将FDN转化为neid, slot, portid, pathid;
        Collection<I2ExcServiceFDN> FDNInfoList = new ArrayList<I2ExcServiceFDN>();
        List<Integer> neList=new ArrayList<Integer>();
        // Non-zero when any FDN failed to parse; see the return codes of splitFDN.
        int isSplit = splitFDN(req.cpIndexList,neList,FDNInfoList);
        // 按分包规格将超大结果分包处理
        int retCode = getXcList(neList);
        // 填充回填
        QAsnErrInfoReturn err = new QAsnErrInfoReturn();
        err.result = retCode;
        // A parsing problem takes the place of the loading code in the response error, but the
        // Result returned below still carries the loading code.
        if(isSplit != 0)
        {
            err.result = isSplit;
        }
                
        rsp.errorInfo = err;
        //基于指定的FDN列表进行结果过滤
        List<TEWDMEXC> exclistResult= new ArrayList<TEWDMEXC>();
        int queryType = QUERY_TYPE_TRAD;
        // Compares every loaded cross-connect with every parsed FDN, so the cost grows with both
        // counts.
        for(List<TEWDMEXC> exclist : pkgMap.values())
        {
            for(TEWDMEXC tewdmexc : exclist)
            {
                for(I2ExcServiceFDN fdn : FDNInfoList)
                {
                    // The first branch is contained in the second, so in effect a slot and port
                    // match on either end is enough. An entry that matches several FDNs is added
                    // only once.
                    if((tewdmexc.getSnkSlotID().intValue() == fdn.getSlotID() && tewdmexc.getSnkPortID().intValue() == fdn.getPortID() &&tewdmexc.getSnkPathID().intValue() == fdn.getPathID())
                                 || tewdmexc.getSrcSlotID().intValue() == fdn.getSlotID() && tewdmexc.getSrcPortID().intValue() == fdn.getPortID() && tewdmexc.getSrcPathID().intValue() == fdn.getPathID())
                    {
                        exclistResult.add(tewdmexc);
                        break;
                    }
                    else if((tewdmexc.getSnkSlotID().intValue() == fdn.getSlotID() && tewdmexc.getSnkPortID().intValue() == fdn.getPortID())
                                 || tewdmexc.getSrcSlotID().intValue() == fdn.getSlotID() && tewdmexc.getSrcPortID().intValue() == fdn.getPortID())
                    {
                        exclistResult.add(tewdmexc);
                        break;
                    }

                }
            }
        }
        // exclistResult builds up across packages and is filled in once after the last pass.
        TEOtnExcConvert.fillToAsn(rsp.xcList, exclistResult, queryType);
        Logger.info("TEI2GetExcServiceHandler() end, QAsnGetOTNXCRsp = {}", rsp);
        // Carries the getXcList code: 0, 1 for some NEs failed, or 2 for all failed.
        return new Result(retCode);
    }
    /**
     * Fills neList with distinct NE IDs and FDNInfoList with one entry per FDN that parsed, and
     * returns a status code. The IDs are declared outside the loop, so a field missing from one
     * FDN keeps the value of the previous FDN, or -1 for the first one.
     */
    private int splitFDN(QAsnCPIndexList fdnList, List<Integer> neList, Collection<I2ExcServiceFDN> FDNInfoList)
    {
        String nePr = null;
        String slotPr = null;
        String portPr_LP = null;
        String portPr_PP = null;
        String pathPr = null;
        int neID = -1;
        int slotID = -1;
        int portID = -1;
        int pathID = -1;
        int errorCount = 0;
        for (Object object : fdnList) 
        {
            QAsnCPIndex cpIndex = (QAsnCPIndex) object;
            String FDN = StringUtil.globalString(cpIndex.strPortName);
            try
            {
                FDNParser fdnBase = new FDNParser(FDN);
                nePr = fdnBase.getValue(FDNTypeEnum.NE);
                slotPr = fdnBase.getValue(FDNTypeEnum.SLOT);
                portPr_LP = fdnBase.getValue(FDNTypeEnum.LOGICAL_PORT);
                portPr_PP = fdnBase.getValue(FDNTypeEnum.PORT);
                pathPr = fdnBase.getValue(FDNTypeEnum.PATH);
              
                // A non-numeric value makes Integer.valueOf throw NumberFormatException. That is
                // an IllegalArgumentException, so it is counted as a format error below.
                if(nePr != null && nePr.length()!= 0)
                {
                    neID= Integer.valueOf(nePr);
                }
                if(slotPr != null && slotPr.length()!=0)
                {
                      slotID = Integer.valueOf(slotPr);
                }
                // A logical port takes precedence over a physical port when both are present.
                if(portPr_LP != null && portPr_LP.length()!=0)
                {
                    portID = getPortID(Integer.valueOf(splitPort(portPr_LP))); 
                }
                else if(portPr_PP != null && portPr_PP.length()!=0)
                {
                    portID = getPortID(Integer.valueOf(splitPort(portPr_PP)));
                }
                if(pathPr != null && pathPr.length()!= 0)
                {
                    pathID = Integer.valueOf(pathPr);
                }
                // 每个FDN使用独立的对象，避免列表中的元素相互覆盖
                FDNInfo = new I2ExcServiceFDN();
                FDNInfo.setDevID(neID);
                FDNInfo.setSlotID(slotID);
                FDNInfo.setPortID(portID);
                FDNInfo.setPathID(pathID);
                FDNInfoList.add(FDNInfo);
                if (!neList.contains(neID))
                {
                    neList.add(neID);
                }
              
             }catch (IllegalArgumentException e) {
                 Logger.error("TEI2GetExcServiceHandler : FDN split error {} is not a standard FDN format ! {}", FDN, e);
                 errorCount++;
             }catch (Exception e) {
                 Logger.error("TEI2GetExcServiceHandler : splitFDN failed ! {}",e);
             }
          
        }
        // Example with 3 FDNs: one format error returns the decode error code; one skipped by
        // another exception returns 1; all three skipped returns 2; all parsed returns 0.
        if(errorCount != 0)
        {
            return EML_NEIF_CMD_DECODE_FDN_ERROR;    //存在格式不合法的FDN
        }
        else if (errorCount == 0 && FDNInfoList.size() != fdnList.size() && FDNInfoList.size() != 0)
        {
            return 1; //部分转换失败
        }
        else if(FDNInfoList.size() == 0)
        {
            return 2; //全部转换失败
        }
        else
        {
            return 0; //全部FDN转换成功
        }
       
     
    }
    /**
     * Keeps the low 16 bits, so 0x00030005 gives 5.
     */
    private int getPortID(int port)
    {
        return (port & 0x0000FFFF);
    }
    /**
     * Returns the third field of a '|'-separated string, so "a|b|7" gives "7"; fewer than three
     * fields throws ArrayIndexOutOfBoundsException.
     */
    private String splitPort(String portPr)
    {
    	String portStr = portPr.split("\\|")[2];
    	return portStr;
    	
    }
    /**
     * Loads each NE's cross-connects in turn and cuts them into packages of at most
     * PKG_MAX_RESULT_SIZE. For example, 65000 entries become packages 1, 2 and 3 holding 30000,
     * 30000 and 5000.
     */
    private int getXcList(List<Integer> neList)
    {
        List<TEWDMEXC> tempRes = new ArrayList<TEWDMEXC>(neList.size());
        int queryType = QUERY_TYPE_TRAD; 
        
        for(int neid : neList) {         
            // A null list marks the NE as failed; an empty list counts as success.
            List<TEWDMEXC> dbResult = TEOtnQLayerServiceCenter.getTEOTNMoServiceIF().getExcList(neid, queryType);
            if (null == dbResult){
                failedNes.add(neid);
                continue;
            }
            for (TEWDMEXC exc : dbResult) {
                tempRes.add(exc);
                if (tempRes.size() == PKG_MAX_RESULT_SIZE) {
                    // Keys continue from the current map size, so packages from earlier NEs keep
                    // their numbers.
                    this.pkgMap.put(this.pkgMap.size()+1, tempRes);
                    tempRes = new ArrayList<>();
                }
            }
            succesNes.add(neid);
        }
        if (! tempRes.isEmpty()){
            this.pkgMap.put(this.pkgMap.size()+1, tempRes);
        }
        // Returns 1 when only some NEs failed, 2 when all failed, and 0 otherwise.
        if (! failedNes.isEmpty()){
            if (neList.size() != failedNes.size()){
                return 1;
            }
            else {
                return 2;
            }
        }
        return 0;
    }
    
}
