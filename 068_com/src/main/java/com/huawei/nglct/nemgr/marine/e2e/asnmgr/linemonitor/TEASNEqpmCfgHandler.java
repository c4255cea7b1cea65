/*
 * Applies a batch of equipment configuration changes to one line. It checks the user's rights,
 * loads the line, and checks every batch entry against the equipment recorded on that line; the
 * first entry that fails ends the request. Then it passes one input map per entry to
 * TEASNEqpmCfgBean in a single call and sends a line status change event. The cmdType field is set
 * at the start of handleRequestImpl and read later by writeLog, isNeedWriteLog and getDetailStr,
 * so it must be set before any log is written. writeLog writes one log record for each batch
 * entry.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.linemonitor;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNEqpmBatch;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNEqpmBatchList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNEqpmCfgReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNEqpmCfgRsp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNReturn;
import com.huawei.nglct.nemgr.marine.asnmgr.TEASNEqpmCfgBean;
import com.huawei.nglct.nemgr.marine.common.TEMarineUtil;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNConstants;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNHandlerAbstractEx;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.eventinterpret.TEASNLineStatusChangeUtil;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.linemgr.TEASNEqpmAmp;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.linemgr.TEASNLineDataMgr;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNATEQFilterPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNAbstractAmpPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNLineEqpmPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNLinePO;
import com.huawei.nglct.security.TESecurityVerifyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TEASNEqpmCfgHandler extends  TEASNHandlerAbstractEx<AsnASNEqpmCfgReq, AsnASNEqpmCfgRsp>
{

    /**
     * Placeholder for the conversion parameter entries of each input map, since a configuration
     * request carries none of them.
     */
    private static final int    INVALID_VALUE  = 255;
      
    // 命令类型  根据需要写入到日志中
    private int cmdType;
    
    @Override
    protected int handleRequestImpl(AsnASNEqpmCfgReq req, AsnASNEqpmCfgRsp rsp) 
    {
        int neID = req.neID.intValue();
        cmdType = req.cmdType.intValue();//把命令类型保存起来
        //判权
        if(!TESecurityVerifyUtil.checkRight(neID,userID,cmdID))
        {
            // Fails before the line is looked up or any entry is read, using the fixed code as the
            // result.
            return writeLog(1090615377);
        }
        int lineID   = req.lineID.intValue();
        // direction and value are optional in the request; -1 marks them absent, and
        // checkEqpmValid treats a direction of -1 like any other non-zero direction.
        int direction = -1;
        if(null != req.direction)
        {
             direction = req.direction.intValue();
        }
        
        // A line missing from TEASNLineDataMgr ends the request before any batch entry is checked.
        TEASNLinePO linePO = TEASNLineDataMgr.getInstance().getLine(neID,lineID);
        if(null == linePO)
        {
            normalLogger.error("getLine failed");
            return writeLog(1092743443);
        }
        int modDepth = req.modDepth.intValue();
        int value = -1;
        if(null != req.value)
        {
             value =  req.value.intValue();
        }
        
            AsnASNEqpmBatchList eqpmBatchList = req.eqpmBatchList;
            AsnASNEqpmBatch eqpmBatch = null;
            
            int vendor,eqpmType,mainVer,minVer,microVer =0 ;
            int  address = 0;
            String  loginfo = null;
            
                // One map per batch entry; every map repeats the request-level fields (neid,
                // lineID, modDepth, cmdType, direction, value) next to that entry's own address,
                // vendor, type and version.
                List<Map<String, Object>> inputMapList = new ArrayList<Map<String, Object>>();
            int size = eqpmBatchList.size();
            for(int i=0;i<size;i++)
            {
                eqpmBatch = (AsnASNEqpmBatch) eqpmBatchList.get(i);
                address= eqpmBatch.address.intValue();
                eqpmType = eqpmBatch.lineEqpm.eqpmType.intValue();
                
                vendor = eqpmBatch.lineEqpm.vendor.intValue();
                mainVer = eqpmBatch.lineEqpm.mainVer.intValue();
                minVer = eqpmBatch.lineEqpm.minVer.intValue();
                microVer = eqpmBatch.lineEqpm.microVer.intValue();
                
                // The raw log info bytes are decoded with the platform charset; getDetailStr later
                // splits this same text on "###".
                loginfo = new String(eqpmBatch.logInfo);
                 //检查设备是否有效
                if(1090615466 == this.checkEqpmValid(linePO,eqpmType,address,direction))
                {
                    // The whole batch is checked before the bean call, so one invalid entry means
                    // no entry is sent.
                    return writeLog(1090615466);
                }
                 
                Map<String, Object> inputMap = new HashMap<String, Object>();
                inputMap.put("neid", neID);
                inputMap.put("lineID", lineID);
                inputMap.put("address", address);
                inputMap.put("vendor", vendor);
                inputMap.put("eqpmType", eqpmType);
                inputMap.put("mainVer", mainVer);
                inputMap.put("minVer", minVer);
                inputMap.put("microVer", microVer);
                inputMap.put("modDepth", modDepth);
                inputMap.put("cmdType", cmdType);
                inputMap.put("direction", direction);
                inputMap.put("value", value);
                // The twelve conversion parameters, forward and Ret, are all filled with
                // INVALID_VALUE.
                inputMap.put("conversParaA1", INVALID_VALUE);
                inputMap.put("conversParaA2", INVALID_VALUE);
                inputMap.put("conversParaB1", INVALID_VALUE);
                inputMap.put("conversParaB2", INVALID_VALUE);
                inputMap.put("conversParaC1", INVALID_VALUE);
                inputMap.put("conversParaC2", INVALID_VALUE);
                inputMap.put("conversParaA1Ret", INVALID_VALUE);
                inputMap.put("conversParaA2Ret", INVALID_VALUE);
                inputMap.put("conversParaB1Ret", INVALID_VALUE);
                inputMap.put("conversParaB2Ret", INVALID_VALUE);
                inputMap.put("conversParaC1Ret", INVALID_VALUE);
                inputMap.put("conversParaC2Ret", INVALID_VALUE);
                inputMap.put("loginfo", loginfo);
                inputMap.put("isLogFlag", 0);
                inputMapList.add(inputMap);
            }
            
            // All entries go into one Datainterface, so the bean receives the whole batch in a
            // single call.
            Datainterface din = TEMarineUtil.getDatainterface(inputMapList);
            SubFunc subFunc = TEMarineUtil.getSubFunc(neID, cmdID);
            
            TEASNEqpmCfgBean  bean = new TEASNEqpmCfgBean();
            Datainterface allData = bean.performBussinessProcess(neID, subFunc, din, null,String.valueOf(userID),senderProcIP);
            

            // The NE name and output data are only processed when the bean reports an error
            // message; the status code of dealOutputData is not used here.
            if(null != allData.getErrorMessage())
            {
                TENE ne = TENEListMgr.getInstance().getNE(neID);
                this.setNeName(ne.getNEName());
                dealOutputData(allData);
            }
       
        
        // Sent after the bean call whether or not it reported an error.
        TEASNLineStatusChangeUtil.sendLineStatusChangeEvent(neID,lineID);
        
        // The result comes from the first entry of asnASNReturnList, as computed in writeLog.
        return writeLog() ;
    }

    /**
     * 检查线路上指定类型和地址的设备是否存在
     * @param linePO
     * @param eqpmType
     * @param address
     * @param direction
     * @return
     */
    private int checkEqpmValid(TEASNLinePO linePO, int eqpmType, int address, int direction)
    {
        // Scans the line's equipment for an entry of the requested type whose address matches, and
        // returns 0 on a match or errorCode otherwise. For example, eqpmType 3, direction 0 and
        // address 12 pass when a type-3 entry's go filter address is "12".
        int errorCode = 1090615466;
        boolean isSubEqpmExist = false; 
        Iterator<TEASNLineEqpmPO> lineEqpmPOIter = linePO.getEqpmList().iterator();
        while(lineEqpmPOIter.hasNext())
        {
             TEASNLineEqpmPO  lineEqpmPO =  lineEqpmPOIter.next();
             // Entries of other types are ignored, so a line with no entry of this type falls
             // through to the final errorCode.
             if(lineEqpmPO.EqpmType != eqpmType)
             {
                 continue;
             }
             
             TEASNEqpmAmp eqpmAmp = new TEASNEqpmAmp(lineEqpmPO.getEqpmType(),lineEqpmPO.getEqpmID(), lineEqpmPO.getAmpType(), lineEqpmPO.getAmpID());
             // A type-matching entry with no equipment data fails the whole check at once rather
             // than moving to the next entry.
             if(null == eqpmAmp.getEqpmPO())
             {
                 return errorCode;
             }
             
             // Sub-equipment is required for every command type except 5.
             if(null == eqpmAmp.getSubEqpmPO()
                     && req.cmdType.intValue() != 5 )
             {
                 return errorCode;
             }
             
            // For command type 5 a type match is enough and no address is compared. The loop does
            // not break, so a later same-type entry without equipment data can still return
            // errorCode.
            if(req.cmdType.intValue() == 5 )
            {
                isSubEqpmExist = true;
            }
            else if(3 != lineEqpmPO.getEqpmType())
             {
                TEASNAbstractAmpPO ampPO = (TEASNAbstractAmpPO)eqpmAmp.getSubEqpmPO();
                 // For non-filter types the sub-equipment address is stored as text and parsed to
                 // int for the comparison.
                 if(address != Integer.parseInt(ampPO.getAddr()))
                 {
                     continue;
                 }
                 else
                 {
                     isSubEqpmExist = true;
                     break;
                 }
             }
             else //滤波器
             {
                TEASNATEQFilterPO ampPO = (TEASNATEQFilterPO)eqpmAmp.getSubEqpmPO();
                int filteraddr = -1;
                // Direction 0 selects the go filter address; any other value, including -1 when no
                // direction was sent, selects the return address.
                if(0 == direction)
                {
                    filteraddr = Integer.parseInt(ampPO.getGoFilterAddr());
                }
                else
                {
                    filteraddr = Integer.parseInt(ampPO.getRetFilterAddr());
                }
                if(address != filteraddr)
                {
                    continue;
                }
                else
                {
                    isSubEqpmExist = true;
                    break;
                }
             }
        }
        
        
        // Reached when the scan ends without a match, or with only command type 5 type matches.
        if(!isSubEqpmExist)
        {
            return errorCode;
        }
        
        return 0;
    }
    
    /**
     * Builds the operation description for one batch entry as "label:value;" pairs, with labels
     * taken from the res bundle. The log info must contain "###" so that verArr has an index 1:
     * the part before it is the equipment name, and the part after it is the amp name, or "-" when
     * there is none.
     */
    private String getDetailStr(AsnASNEqpmCfgReq req, int index){
        
        StringBuilder sb = new StringBuilder();
        TENE ne = TENEListMgr.getInstance().getNE(req.neID.intValue());
        sb.append(res.getString("ne")).append(':').append(ne.getNEName()).append(";");
        sb.append(res.getString("lineid")).append(':').append(req.lineID.intValue()).append(";");

        
        AsnASNEqpmBatch eqpm =  (AsnASNEqpmBatch) req.eqpmBatchList.get(index);
        
        sb.append(res.getString("address")).append(':').append(eqpm.address.intValue()).append(";");
        // Vendor codes are turned into text through keys such as "vendor2" for vendor code 2.
        sb.append(res.getString("vendor")).append(':').append(res.getString("vendor"+eqpm.lineEqpm.vendor.intValue())).append(';');
        
        String logInfo = new String(eqpm.logInfo);
        String[] verArr = logInfo.split("###");
        sb.append(res.getString("EqpmName")).append(':').append(verArr[0]).append(';');
        
        sb.append(res.getString("version")).append(':');
        // The version is written as main.min.micro, for example 1.2.3.
        sb.append(eqpm.lineEqpm.mainVer.intValue()).append('.')
                .append(eqpm.lineEqpm.minVer.intValue()).append('.')
                .append(eqpm.lineEqpm.microVer.intValue()).append(';') ;
        
        
        if(!"-".equals(verArr[1]))
        {
            sb.append(res.getString("AmpName")).append(':').append(verArr[1]).append(";");
        }
              
        
        // Uses the cmdType field stored by handleRequestImpl. Types 0, 2, 3, 7 and 8 read
        // req.direction, and types 0, 1, 3, 4 and 5 read req.value, so these fields must be
        // present in the request for those types.
        switch(cmdType)
        {
            case  0:
            {
                sb.append(res.getString("pumpState")).append(':').append(res.getString("pumpState"+req.value.intValue())).append(";");
                sb.append(res.getString("direction")).append(':').append(res.getString("direction"+req.direction.intValue())).append(";");
                break;
            }
            case  1 :
            {
                sb.append(res.getString("level")).append(':').append(res.getString("level"+req.value.intValue())).append(";");
                break;
            }
            case  2 :
            {
                sb.append(res.getString("direction")).append(':').append(res.getString("direction"+req.direction.intValue())).append(";");
                break;
            }
            case  3:
            {
                sb.append(res.getString("slope")).append(':').append(req.value.intValue()).append(";");
                sb.append(res.getString("direction")).append(':').append(res.getString("direction"+req.direction.intValue())).append(";");
                break;
            }
            case  4 :
            {
                sb.append(res.getString("level")).append(':').append(req.value.intValue()).append(";");
                break;
            }
            case  5 :
            {
                sb.append(res.getString("status")).append(':').append(res.getString("status"+req.value.intValue())).append(";");
                break;
            }
            case  7 :
            {
                sb.append(res.getString("direction")).append(':').append(res.getString("direction"+req.direction.intValue())).append(";");
                break;
            }
            case  8 :
            {
                sb.append(res.getString("direction")).append(':').append(res.getString("direction"+req.direction.intValue())).append(";");
                break;
            
            }
            // Other command types add no extra field.
            default:
            break;
        }
        
        
      sb.append(res.getString("ModDepth")).append(':');
      // The raw depth is in tenths of a percent, so 125 is written as "12.5%".
      double modDepth = ((double) req.modDepth.intValue()) / 10;
      sb.append(modDepth).append("%");
      sb.append(";");
        
        return sb.toString();
    }
    
    
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int writeLog()
    {
        // Only the first return entry decides the code; an empty list counts as success (0).
        int errCode = 0;
        if(!asnASNReturnList.isEmpty())
        {
            AsnASNReturn ret = (AsnASNReturn) asnASNReturnList.get(0);
            errCode = ret.retCode.intValue();
        }

        boolean isSuccess = (0 == errCode);
        
        // Any non-zero code maps to result 2.
        int result = isSuccess ? 0 : 2;
        
        // isNeedWriteLog also sets cmdID from cmdType, so it must run before setCmdID below.
        if(isNeedWriteLog())
        {
            marineLogInfo = new TEMarineLogInfo();
            marineLogInfo.setCmdID(cmdID);
            marineLogInfo.setUserID(userID);
            marineLogInfo.setOperateName(getOperateName());
            marineLogInfo.setOperateObject(getOperateName());
            marineLogInfo.setIpAddress(senderProcIP);
            
            // A single TEMarineLogInfo is reused for all entries; only the description changes per
            // entry, while errCode and result are the same for all.
            int size = ((AsnASNEqpmCfgReq) req).eqpmBatchList.size();
            
            for(int index =0 ; index< size; index++)
            {
                marineLogInfo.setOperateDesc(getDetailStr((AsnASNEqpmCfgReq)req, index));
                marineLogInfo.setErrCode(errCode);
                marineLogInfo.setResult(result);
                TEMarineLogMgrUtil.writeLog(marineLogInfo);
            }
           
        }
        
        return result;
    }
    
    /**
     * 是否需要写日志
     */
    @Override
    protected boolean isNeedWriteLog()
    {
        // Sets cmdID from the command type every time the log check runs.
        cmdID =TEASNConstants.CMDIDFORTYPE.get(cmdType);
        return true;
    }

}
