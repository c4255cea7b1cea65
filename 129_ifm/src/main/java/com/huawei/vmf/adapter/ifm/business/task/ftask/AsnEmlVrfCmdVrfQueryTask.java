/*
 * Answers a VRF list query for one device by reading its VPN instance address-family rows from the
 * default VMF DAO and turning each row into an ASN VRF record. executeTask sets the total error
 * code to 0 and then runs queryFromDB, which maps every row through fullL3VpnVrfBasicInfo for the
 * identity fields and fullL3VpnVrfIpv4AfInfo for a block of fixed placeholder values. The IPv6
 * block is the same object as the IPv4 block. On failure, a VMFException's own code, or a fixed
 * fallback code for any other exception, replaces the 0. Records are appended to rsp.lstVrf in the
 * order the DAO's collection iterates.
 */
package com.huawei.vmf.adapter.ifm.business.task.ftask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.ifm.model.asn.l3vpn.AsnEmlL3vpnListReq;
import com.huawei.vmf.adapter.ifm.model.asn.l3vpn.AsnEmlL3vpnListRsp;
import com.huawei.vmf.adapter.ifm.model.asn.l3vpn.AsnEmlL3vpnVpnInstanceTypeEnum;
import com.huawei.vmf.adapter.ifm.model.asn.l3vpn.AsnEmlL3vpnVrf;
import com.huawei.vmf.adapter.ifm.model.asn.l3vpn.AsnEmlL3vpnVrfAfInfo;
import com.huawei.vmf.adapter.ifm.model.asn.l3vpn.AsnEmlL3vpnVrfBasicInfo;
import com.huawei.vmf.adapter.ifm.model.asn.l3vpn.AsnEmlL3vpnVrfList;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AsnEmlVrfCmdVrfQueryTask extends AbstractQTask<AsnEmlL3vpnListReq, AsnEmlL3vpnListRsp>
{
    private Logger logger = LoggerFactory.getLogger(AsnEmlVrfCmdVrfQueryTask.class);
    
    @Override
    protected void executeTask(AsnEmlL3vpnListReq req, AsnEmlL3vpnListRsp rsp, Task task)
    {
        // Success is written first so that only a caught exception changes it; the early return in
        // queryFromDB leaves it at 0.
        rsp.oResult.poiTotalErrCode = BigInteger.valueOf(0);
        
        try
        {
            queryFromDB(req, rsp);
        }
        catch (VMFException e)
        {
            logger.error("execute" + e.getLocalizedMessage());
            
            // The VMFException carries its own numeric code, which is copied into the response as
            // a BigInteger.
            rsp.oResult.poiTotalErrCode = BigInteger.valueOf(e.getErrorCode());
        }
        catch (Exception e)
        {
            logger.error("execute" + e.getLocalizedMessage());
            
            // Any other failure thrown inside queryFromDB, such as a runtime exception while
            // mapping a row, gets one fixed fallback code.
            rsp.oResult.poiTotalErrCode = BigInteger.valueOf(0x42031B66);
        }
        
    }

    private void queryFromDB(AsnEmlL3vpnListReq req, AsnEmlL3vpnListRsp rsp)
        throws VMFException
    {
    
        // Without a device ID nothing is queried, rsp.lstVrf is not assigned, and the error code
        // stays 0.
        if(null == req.iDevID)
        {
            logger.error("null == req.iDevID");
            return;
        }
        int devID = req.iDevID.intValue();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        
        
        // queryByNeID takes a list of device IDs, and here the list holds only the one requested
        // device.
        ArrayList<Integer> arrListDevID= new ArrayList<Integer>(1);
        
        arrListDevID.add(devID);
        Collection<VpnInstAF> vpnInstAFs = dao.queryByNeID(VpnInstAF.class, arrListDevID, false);
        // A new list is assigned before branching, so both paths below replace whatever list the
        // response held before.
        rsp.lstVrf = new AsnEmlL3vpnVrfList();
        String strVrfName;
        
        // When the device has no rows, a record is built from an empty VpnInstAF with devID as the
        // device fallback. The list is then cleared and that record is not added, so the response
        // holds an empty list.
        if(vpnInstAFs.isEmpty())
        {
            logger.error("------------vpnInstAFs.isEmpty()");
            VpnInstAF vpnInstAF = new VpnInstAF();
            
            strVrfName = vpnInstAF.getVrfName();
            
            AsnEmlL3vpnVrf asnEmlL3vpnVrf = new AsnEmlL3vpnVrf();
            
            asnEmlL3vpnVrf.iDeployStatus = BigInteger.valueOf(-1);
            
            fullL3VpnVrfBasicInfo(devID, vpnInstAF, strVrfName, asnEmlL3vpnVrf);
            
            fullL3VpnVrfIpv4AfInfo(asnEmlL3vpnVrf);
            
            fullL3VpnVrfIpv6AfInfo(asnEmlL3vpnVrf);
            
            asnEmlL3vpnVrf.oVrfIpv6AfInfo = asnEmlL3vpnVrf.oVrfIpv4AfInfo;
            
            rsp.lstVrf.clear();
        }
        else
        {
            for(VpnInstAF vpnInstAF:vpnInstAFs)
            {
                logger.error("------------" + vpnInstAF.getDevID());
                
                strVrfName = vpnInstAF.getVrfName();
                
                AsnEmlL3vpnVrf asnEmlL3vpnVrf = new AsnEmlL3vpnVrf();
                //设备状态
                if(null != vpnInstAF.getVrfStatus())
                {
                    asnEmlL3vpnVrf.iDeployStatus = BigInteger.valueOf(vpnInstAF.getVrfStatus().intValue());
                }
                else
                {
                    asnEmlL3vpnVrf.iDeployStatus = BigInteger.valueOf(-1);
                }
                
                //基本信息
                fullL3VpnVrfBasicInfo(devID, vpnInstAF, strVrfName, asnEmlL3vpnVrf);
                
                //ipv4 
                fullL3VpnVrfIpv4AfInfo(asnEmlL3vpnVrf);
                
                //ipv6
                fullL3VpnVrfIpv6AfInfo(asnEmlL3vpnVrf);
                
                // Both AF fields point to one AfInfo object, so any later change made through one
                // is seen through the other.
                asnEmlL3vpnVrf.oVrfIpv6AfInfo = asnEmlL3vpnVrf.oVrfIpv4AfInfo;
                
                rsp.lstVrf.add(asnEmlL3vpnVrf);
                
                logger.error("every record asnEmlL3vpnVrf.oBasicInfo.iDevID ="+ asnEmlL3vpnVrf.oBasicInfo.iDevID);
            }
        }
        logger.error("rsp.lstVrf.size()==" +rsp.lstVrf.size());
        
    }

    /**
     * Fills a new AfInfo object with fixed defaults and takes nothing from the DAO row: numeric
     * fields get -1, string fields get AsnUtil.getBytes of an empty string, and every flag gets
     * true. It must run before fullL3VpnVrfIpv6AfInfo, which copies this reference.
     */
    private void fullL3VpnVrfIpv4AfInfo(AsnEmlL3vpnVrf asnEmlL3vpnVrf)
    {
        asnEmlL3vpnVrf.oVrfIpv4AfInfo = new AsnEmlL3vpnVrfAfInfo();
        
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.strRD = AsnUtil.getBytes("");
        
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.iRoutingTblLimit = BigInteger.valueOf(-1);
        
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.iThreshold = BigInteger.valueOf(-1);
        
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.isSimpleAlert = true;
        
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.isApplyLblPerVPN = true;
        
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.strTnlPlcy = AsnUtil.getBytes("");
        
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.strIpFrrRtPlcy = AsnUtil.getBytes("");
        
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.strVpnFrrRtPlcy = AsnUtil.getBytes("");
        
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.isRouteThreshExceeded = true;
        
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.strExportRoutePolicy = AsnUtil.getBytes("");
        
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.strImportRoutePolicy = AsnUtil.getBytes("");
        
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.iTTLMode = BigInteger.valueOf(-1);
        
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.iDiffservMode = BigInteger.valueOf(-1);
        
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.iDiffServiceClass = BigInteger.valueOf(-1);
        
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.iDiffColor = BigInteger.valueOf(-1);
        
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.strDsName = AsnUtil.getBytes("");
        
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.isRoutingEnable = true;
        
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.strGroupAddress = AsnUtil.getBytes("");
        
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.iMTunnel = BigInteger.valueOf(-1);
        
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.iRouteLimit = BigInteger.valueOf(-1);
        
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.iDownStreamLimit = BigInteger.valueOf(-1);
        
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.strIPAddress = AsnUtil.getBytes("");

        asnEmlL3vpnVrf.oVrfIpv4AfInfo.strMask = AsnUtil.getBytes("");

        asnEmlL3vpnVrf.oVrfIpv4AfInfo.iMtu = BigInteger.valueOf(-1);

        asnEmlL3vpnVrf.oVrfIpv4AfInfo.iPim = BigInteger.valueOf(-1);

        asnEmlL3vpnVrf.oVrfIpv4AfInfo.strGroupPoolIpAddr = AsnUtil.getBytes("");

        asnEmlL3vpnVrf.oVrfIpv4AfInfo.strGroupPoolMask = AsnUtil.getBytes("");

        asnEmlL3vpnVrf.oVrfIpv4AfInfo.strAclValue = AsnUtil.getBytes("");

        asnEmlL3vpnVrf.oVrfIpv4AfInfo.iThresholdValue = BigInteger.valueOf(-1);

        asnEmlL3vpnVrf.oVrfIpv4AfInfo.isLongestMatchEnable = true;
        
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.isEnableArpVlink = true;

        asnEmlL3vpnVrf.oVrfIpv4AfInfo.strArpVlinkRtPlcy = AsnUtil.getBytes("");

        asnEmlL3vpnVrf.oVrfIpv4AfInfo.isApplyLblPerRoute = true;
        
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.strMultiSrcIfName = AsnUtil.getBytes("");
        
    }

    /**
     * Shares the IPv4 object rather than building a copy, so the IPv6 field would be null if this
     * ran before fullL3VpnVrfIpv4AfInfo.
     */
    private void fullL3VpnVrfIpv6AfInfo(AsnEmlL3vpnVrf asnEmlL3vpnVrf)
    {
        asnEmlL3vpnVrf.oVrfIpv6AfInfo = asnEmlL3vpnVrf.oVrfIpv4AfInfo;
    }

    /**
     * Fills the identity fields from the row, and each missing value falls back: the device ID to
     * the requested devID, the instance type to 1, and the RD to empty bytes. The description is
     * always empty and isIpv6 is always false. iDeployStatus here is always -1, whatever the row's
     * status, unlike the record-level status the caller sets.
     */
    private void fullL3VpnVrfBasicInfo(int devID, VpnInstAF vpnInstAF, String strVrfName,
        AsnEmlL3vpnVrf asnEmlL3vpnVrf)
    {
        asnEmlL3vpnVrf.oBasicInfo = new AsnEmlL3vpnVrfBasicInfo();
        //设备id
        if(null != vpnInstAF.getDevID())
        {
            asnEmlL3vpnVrf.oBasicInfo.iDevID = BigInteger.valueOf(vpnInstAF.getDevID().intValue());
        }
        else
        {
            asnEmlL3vpnVrf.oBasicInfo.iDevID = BigInteger.valueOf(devID);
            logger.error("------------null == vpnInstAF.getDevID()");
        }
        asnEmlL3vpnVrf.oBasicInfo.strDesc = AsnUtil.getBytes("");
        // strVrfName comes from the caller, which reads it from this same vpnInstAF.
        asnEmlL3vpnVrf.oBasicInfo.strVrfName = AsnUtil.getBytes(strVrfName);
        
        asnEmlL3vpnVrf.oBasicInfo.poiVpnInstanceType = new AsnEmlL3vpnVpnInstanceTypeEnum();

        if(null != vpnInstAF.getAfType())
        {
            // The row's AF type is stored unchanged as the enum's numeric value, with no mapping
            // or range check.
            asnEmlL3vpnVrf.oBasicInfo.poiVpnInstanceType.value = vpnInstAF.getAfType() ;
        }
        else
        {
            // 1 = VPNINSTANCE
            asnEmlL3vpnVrf.oBasicInfo.poiVpnInstanceType.value               = 1;
            logger.error("null == vpnInstAF.getAfType() ," +
                    "set  asnEmlL3vpnVrf.oBasicInfo.poiVpnInstanceType.value =  AsnEmlL3vpnVpnInstanceTypeEnum.VPNINSTANCE(1) ");
        }
        
        asnEmlL3vpnVrf.oBasicInfo.iDeployStatus = BigInteger.valueOf(-1);
        // This default is overwritten by one of the two branches below in every case.
        asnEmlL3vpnVrf.oBasicInfo.strRD = AsnUtil.getBytes("");
        asnEmlL3vpnVrf.oBasicInfo.isIpv6 = false ;//true表示ipv6否则表示ipv4
        //rd
        if(null != vpnInstAF.getVrfRD())
        {
            asnEmlL3vpnVrf.oBasicInfo.strRD = AsnUtil.getBytes(vpnInstAF.getVrfRD());
        }
        else
        {
            asnEmlL3vpnVrf.oBasicInfo.strRD = AsnUtil.getBytes("");
            logger.error(" null == vpnInstAF.getVrfRD()");
        }
    }
}
