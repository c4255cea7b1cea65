/*
 * Collects the equipment version list for a line. The request's vendor and eqpmType are read as
 * bit masks, and the back end is queried once for each pair of set bits. Each query runs through
 * TENEExplorerBean, and the parsed rows are appended to the response's eqpmVerList. No operation
 * log is written.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.linemonitor;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNEqpm;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNEqpmList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnGetASNLineEqpmVerListReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnGetASNLineEqpmVerListRsp;
import com.huawei.nglct.nemgr.marine.common.TEMarineUtil;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNHandlerAbstractEx;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEASNGetEqpmVerListHandler extends TEASNHandlerAbstractEx<AsnGetASNLineEqpmVerListReq, AsnGetASNLineEqpmVerListRsp>
{

    /**
     * {@inheritDoc}
     */
    @Override
    protected int handleRequestImpl(AsnGetASNLineEqpmVerListReq req, AsnGetASNLineEqpmVerListRsp rsp)
    {
        int neID = req.neID.intValue();
        int lineID = req.lineID.intValue();
        int vendor = req.vendor.intValue();
        int eqpmType = req.eqpmType.intValue();
        AsnASNEqpmList eqpmVer;
        // The binary strings hold the masks most significant bit first, so indexing from the end
        // walks the bits from bit 1 upward.
        byte[] vendorArr = Integer.toBinaryString(vendor).getBytes();
        byte[] eqpmTypeArr = Integer.toBinaryString(eqpmType).getBytes();
        int vendorLen = vendorArr.length;
        int eqpmTypeLen = eqpmTypeArr.length;
        byte vendorByte;
        byte eqpmTypeByte;
        // 按位遍历厂商和设备类型掩码，对每个置位组合分别查询
        for(int i=1; i<vendorLen+1; i++){
            vendorByte = vendorArr[vendorLen-i];
            if('1' == vendorByte){
                for(int j=1; j<eqpmTypeLen+1; j++){
                    eqpmTypeByte = eqpmTypeArr[eqpmTypeLen-j];
                    if('1' == eqpmTypeByte){
                        // The 1-based bit positions i and j are sent as vendor and type, not the
                        // mask values. For example, vendor 5 ("101") and eqpmType 2 ("10") give
                        // the queries (1,2) and (3,2).
                        eqpmVer = queryASNLineEqpmVerList(neID, lineID, i,j);
                        // A failed query returns null and is skipped, so the other bit pairs still
                        // contribute.
                        if(null != eqpmVer){
                            rsp.eqpmVerList.addAll(eqpmVer);
                        }
                    }
                }
            }

        }
        
        return writeLog();
    }
    
    /**
     * Returns null when dealOutputData reports a non-zero code, and otherwise a list that may be
     * empty.
     */
    private AsnASNEqpmList queryASNLineEqpmVerList(int neID, int lineID,int vendor,int eqpmType)
    {
        AsnASNEqpmList asnLineStateList = null;
        Map<String, Object> inputMap = new HashMap<String, Object>();
        
        inputMap.put("neid", neID); 
        inputMap.put("lineID", lineID);
        inputMap.put("vendor", vendor);
        inputMap.put("eqpmType", eqpmType);
        inputMap.put("isLogFlag", 0);
        
        Datainterface din = TEMarineUtil.getDatainterface(inputMap);
        SubFunc subFunc = TEMarineUtil.getSubFunc(neID, cmdID);
        
        TENEExplorerBean bean = new TENEExplorerBean();
        Datainterface allData = bean.performBussinessProcess(neID,subFunc, din, null,String.valueOf(userID),senderProcIP);

        int err = dealOutputData(allData);
        if(0 == err)
        {
            List<RowParams> rowParamList = allData.getBussinessParams().getRowParamList();
            asnLineStateList = parseLineEqpmList(rowParamList);
        }
        
        return asnLineStateList;
    }
    
    /**
     * Each row must carry vendor, eqpmType, mainVer, minVer and microVer as integer text; each row
     * becomes one AsnASNEqpm.
     */
    private AsnASNEqpmList parseLineEqpmList( List<RowParams> rowParamList)
    {
        AsnASNEqpmList asnLineStateList = new AsnASNEqpmList();
        
        AsnASNEqpm asnLineState  = null;
        for (RowParams row : rowParamList)
        {
            asnLineState  = new AsnASNEqpm();
            
            asnLineState.vendor = BigInteger.valueOf(Integer.parseInt(row.getParam("vendor").getValue()));
            asnLineState.eqpmType = BigInteger.valueOf(Integer.parseInt(row.getParam("eqpmType").getValue()));
            asnLineState.mainVer = BigInteger.valueOf(Integer.parseInt(row.getParam("mainVer").getValue()));
            asnLineState.minVer = BigInteger.valueOf(Integer.parseInt(row.getParam("minVer").getValue()));
            asnLineState.microVer = BigInteger.valueOf(Integer.parseInt(row.getParam("microVer").getValue()));

            asnLineStateList.add(asnLineState);
        }

        return asnLineStateList;    
    }

    /**
     * Queries write no operation log.
     */
    @Override
    protected boolean isNeedWriteLog()
    {
        return false;
    }
  
}
