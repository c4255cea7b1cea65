/*
 * Reads one generic attribute of a single port from an NE and returns it as a number in
 * rsp.genattr. executeTask turns the request's port ID into a relative one, maps the attribute ID
 * to attribute names through TEWDMInfStaticData and batch-reads them for that port. It takes the
 * first row that has a non-null value. A wavelength attribute is combined with the board's band
 * setting into one wavelength number. If the name lookup, a read or the parsing fails, isSuccess
 * is set to false with an error code.
 */
package com.huawei.nglct.nemgr.otn.flayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.basemo.model.DynamicMOIF;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfStaticData;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathAttr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.trans.asn.necomm.nm.wdm.commonfunc.AsnGetPortAttrFromNEProxyReq;
import com.huawei.trans.asn.necomm.nm.wdm.commonfunc.AsnGetPortAttrFromNEProxyRsp;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 获取端口通用属性
 * 
 *
 */
public class GetPortGenAttrTask
    extends AbstractQTask<AsnGetPortAttrFromNEProxyReq, AsnGetPortAttrFromNEProxyRsp> {
    
    private static Logger logger = LoggerFactory.getLogger(GetPortGenAttrTask.class);
    
    @Override
    protected void executeTask(AsnGetPortAttrFromNEProxyReq req,
        AsnGetPortAttrFromNEProxyRsp rsp, Task taskparam) {
        int devID = req.neID.intValue();
        int slotID = req.slotID.intValue();
        int portID = req.portID.intValue();
        // The path object is addressed by the relative port ID returned here, not by the port ID
        // in the request.
        portID = TEConfigurationDataMgr.getPortRelativeID(portID);
        int attrID = req.attrtype.intValue();
        
        TEOTNPathObj pathObj = new TEOTNPathObj();
        pathObj.setDevID(devID);
        pathObj.setSlotID(slotID);
        pathObj.setPortID(portID);
        
        // genattr keeps -1 when no row has a value, and the result is still reported as
        // successful.
        int attrValue = -1;
        TEOTNPathAttr pathAttr = null;
        
        Set<String> attrNameSet = TEWDMInfStaticData.getAttrIDNameMap().get(attrID);
        // An attribute ID with no names in the static map fails at once, before any NE read.
        if (attrNameSet == null) {
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(1090646019);
            logger.error("AsnGetPortAttrFromNEProxyRsp attrID=" + attrID
                + "not set for TEWDMInfStaticData.");
            return;
        }
        Result<Collection<DynamicMOIF>> result =
            pathObj.getBatchDynamicAttr(new ArrayList<String>(attrNameSet));
        try {
            boolean bandFailed = false;
            if (result.isSucess()) {
                Collection<DynamicMOIF> mos = result.getResultObj();
                for (DynamicMOIF mo : mos) {
                    pathAttr = (TEOTNPathAttr)mo;
                    // 值为空时不能获取，跳过该记录
                    if (null == pathAttr.getValue())
                        continue;
                    
                    // If the value is not numeric, Integer.valueOf throws NumberFormatException,
                    // and the catch below turns it into error code 1090646019.
                    attrValue = Integer.valueOf(pathAttr.getValue());
                    
                    // 波长需要组装(波段+波长)
                    if (pathAttr.getName().equals("W32PORT_ATTR_CFGWAVELENTYPE")) {
                        // The band is read separately on the same path object, and a null band
                        // defaults to 1, so wavelength 40 becomes (1 << 16) | 40 = 65576.
                        Result<String> BandResult =
                            pathObj.getDynamicAttr("W32BRD_ATTR_CFGWDMTYPE");
                        
                        if (BandResult.isFailed()) {
                            rsp.result.isSuccess = false;
                            rsp.result.retCode = BigInteger.valueOf(BandResult.getErrcode());
                            bandFailed = true;
                            break;
                        }
                        int band = 1;
                        if (BandResult.getResultObj() != null) {
                            band = Integer.parseInt(BandResult.getResultObj());
                        }
                        attrValue = getWaveNo(band, attrValue);
                    }
                    // Only the first row with a value is used, and any later rows are ignored.
                    break;
                }
            }
            else {
                rsp.result.isSuccess = false;
                rsp.result.retCode = BigInteger.valueOf(result.getErrcode());
                bandFailed = true;
            }
            
            // genattr is written even after a failed read: it holds the raw parsed value if the
            // band read failed, or -1 if the batch read failed.
            rsp.genattr = BigInteger.valueOf(attrValue);
            
            // bandFailed also covers a failed batch read, so the error code set above is not
            // overwritten.
            if (!bandFailed) {
                rsp.result.isSuccess = true;
                rsp.result.retCode = BigInteger.valueOf(0);
            }
        }
        catch (Exception e) {
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(1090646019);
            logger.error("", e);
        }
        
    }
    
    /**
     * 获取波长序号
     * @param waveBand
     * @param waveLen
     * @return
     */
    private int getWaveNo(int waveBand, int waveLen) {
        // The band goes in bits 16 and up and the wavelength in the low bits; if either is 0, the
        // result is 0.
        int waveNo = 0;
        if (0 == waveBand || 0 == waveLen) {
            return waveNo;
        }
        else {
            return waveNo = (waveBand << 16 | waveLen);
        }
    }
}
