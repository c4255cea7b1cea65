/*
 * Answers a VSI detail request for one device and VSI name by reading the matching VPLS attachment
 * circuit records from the default VMF DAO and building one AsnEmlVplsVsiInfo from them.
 * executeTask wraps queryFromDB and turns exceptions into the total error code. queryFromDB checks
 * the request, runs the query and calls fullBindingIfInfobyVplsAc once per record. That method
 * uses the other fill helpers to build one binding entry and to rebuild the VSI-level blocks with
 * placeholder values (-1, empty bytes, fixed flags). The response's oVsiInfo and its binding list
 * are shared across these calls: list entries pile up while the VSI-level fields are overwritten
 * each time.
 */
package com.huawei.vmf.adapter.ifm.business.task.ftask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsAc;
import com.huawei.vmf.adapter.ifm.model.asn.AsnEmlPbbVplsBVsiInfo;
import com.huawei.vmf.adapter.ifm.model.asn.AsnEmlPbbVplsIVsiInfo;
import com.huawei.vmf.adapter.ifm.model.asn.vpls.AsnEmlVplsGetVsiInfoReq;
import com.huawei.vmf.adapter.ifm.model.asn.vpls.AsnEmlVplsGetVsiInfoRsp;
import com.huawei.vmf.adapter.ifm.model.asn.vpls.AsnEmlVplsIfInfo;
import com.huawei.vmf.adapter.ifm.model.asn.vpls.AsnEmlVplsIfInfoList;
import com.huawei.vmf.adapter.ifm.model.asn.vpls.AsnEmlVplsVsiBase;
import com.huawei.vmf.adapter.ifm.model.asn.vpls.AsnEmlVplsVsiInfo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Interface asn.1 Task
 * 
 */
public class AsnEmlVplsCmdVsiGetTask extends
        AbstractQTask<AsnEmlVplsGetVsiInfoReq, AsnEmlVplsGetVsiInfoRsp>
{
    private Logger logger = LoggerFactory.getLogger(AsnEmlVplsCmdVsiGetTask.class);

    /**
     * executeTask
     */ 
    @Override
    protected void executeTask(AsnEmlVplsGetVsiInfoReq req, AsnEmlVplsGetVsiInfoRsp rsp, final Task task)
    { 
        // Success is preset, so only a thrown exception changes the code; the early returns in
        // queryFromDB for missing fields keep it at zero and leave oVsiInfo unset.
        rsp.oResult.poiTotalErrCode = BigInteger.valueOf(0);
        try
        {
            queryFromDB(req, rsp);
        }
        catch (VMFException e)
        {
            logger.error("execute" + e.getLocalizedMessage());
            // A VMFException carries its own error code, and that code becomes the response's
            // total error code.
            rsp.oResult.poiTotalErrCode = BigInteger.valueOf(e.getErrorCode());
        }
        catch (Exception e)
        {
            logger.error("execute" + e.getLocalizedMessage());
            // Any other exception maps to this one fixed code.
            rsp.oResult.poiTotalErrCode = BigInteger.valueOf(1107499878L);
        }

    }

    private void queryFromDB(AsnEmlVplsGetVsiInfoReq req, AsnEmlVplsGetVsiInfoRsp rsp)
            throws VMFException
    {
        int devID = 0;
        // A missing device ID or VSI name only logs and returns, so the response keeps error code
        // 0 and has no oVsiInfo.
        if (null == req.iDevID)
        {
            logger.error("null == req.iDevID");
            return;
        }
        else
        {
            devID = req.iDevID.intValue();
        }

        String strVsiNameC = "";
        if (null == req.strVsiName)
        {
            logger.error("null == req.strVsiName");
            return;            
        }
        else
        {
            strVsiNameC = AsnUtil.strValue(req.strVsiName);
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        // The query returns records whose devID and instanceName equal those of the single
        // condition object; for example, device 12 with VSI name "vsi1" yields every attachment
        // circuit of vsi1 on device 12.
        String fieldNames[] = new String[] { "devID", "instanceName" };
        ArrayList<VplsAc> conditions = new ArrayList<VplsAc>(1);
        VplsAc vplsAcCon = new VplsAc();
        vplsAcCon.setDevID(devID);
        vplsAcCon.setInstanceName(strVsiNameC);

        conditions.add(vplsAcCon);
        Collection<VplsAc> vplsAcs = dao.queryByFields(VplsAc.class, fieldNames, conditions, false);

        // oVsiInfo and its binding list are created once before filling, so every helper call
        // appends to the same list.
        rsp.oVsiInfo = new AsnEmlVplsVsiInfo();
        rsp.oVsiInfo.lstBindingIfInfo = new AsnEmlVplsIfInfoList();
        // With no records, the helpers still run against a blank VplsAc, so the VSI-level fields
        // get the request's device ID and VSI name plus placeholders. The single binding entry
        // this adds is then cleared, which leaves an empty binding list.
        if (vplsAcs.isEmpty())
        {
            logger.error("VplsAcs.isEmpty()");
            VplsAc vplsAc = new VplsAc();
            fullBindingIfInfobyVplsAc(req, rsp.oVsiInfo, devID, vplsAc);
            rsp.oVsiInfo.lstBindingIfInfo.clear();
        }
        else
        {
            // Each record adds one binding entry, but the VSI-level blocks are rebuilt on every
            // pass, so after the loop oVsiBase's deploy status is that of the last record.
            Iterator<VplsAc> iterator = vplsAcs.iterator();
            while (iterator.hasNext())
            {
                VplsAc vplsAc = iterator.next();
                fullBindingIfInfobyVplsAc(req, rsp.oVsiInfo, devID, vplsAc);
            }
        }
    }

    /**
     * Fills one binding entry from vplsAc, rebuilds oVsiBase, oIVsiInfo and oBVsiInfo of the
     * shared VSI info, then appends the entry; it needs lstBindingIfInfo to be created beforehand.
     */
    private void fullBindingIfInfobyVplsAc(AsnEmlVplsGetVsiInfoReq req,
            AsnEmlVplsVsiInfo asnEmlVplsVsiInfo, int devID, VplsAc vplsAc)
    {
        AsnEmlVplsIfInfo asnEmlVplsIfInfo = new AsnEmlVplsIfInfo();

        fullVplsIfInfo(req, vplsAc, asnEmlVplsIfInfo);

        // VSI info defaults
        fullVsiInfo(asnEmlVplsVsiInfo);

        // oVsiBase
        asnEmlVplsVsiInfo.oVsiBase = new AsnEmlVplsVsiBase();
        fullVsiInfoVsiBase(req, asnEmlVplsVsiInfo.oVsiBase, devID, vplsAc);

        // oIVsiInfo
        asnEmlVplsVsiInfo.oIVsiInfo = new AsnEmlPbbVplsIVsiInfo();
        fullVsiInfoIVsiInfo(asnEmlVplsVsiInfo.oIVsiInfo);

        // oBVsiInfo
        asnEmlVplsVsiInfo.oBVsiInfo = new AsnEmlPbbVplsBVsiInfo();
        fullVsiInfoBVsiInfo(asnEmlVplsVsiInfo.oBVsiInfo);

        // fill list data
        asnEmlVplsVsiInfo.lstBindingIfInfo.add(asnEmlVplsIfInfo);
    }

    /**
     * AsnEmlVplsIfInfo
     * 
     * @param req
     * @param vplsAc
     * @param asnEmlVplsIfInfo
     */
    private void fullVplsIfInfo(AsnEmlVplsGetVsiInfoReq req, VplsAc vplsAc,
            AsnEmlVplsIfInfo asnEmlVplsIfInfo)
    {

        // Record values take precedence. When the record lacks them, the request supplies the
        // device ID and VSI name, and the interface name falls back to empty bytes, which is what
        // the blank VplsAc of the empty case produces.
        if (null != vplsAc.getDevID())
        {
            asnEmlVplsIfInfo.iDevID = BigInteger.valueOf(vplsAc.getDevID().intValue());
        }
        else
        {
            asnEmlVplsIfInfo.iDevID = req.iDevID;
        }
        
        if (null != vplsAc.getInterfaceName())
        {
            asnEmlVplsIfInfo.strIfName = AsnUtil.getBytes(vplsAc.getInterfaceName());
        }
        else
        {
            asnEmlVplsIfInfo.strIfName = AsnUtil.getBytes("");
        }
        
        if (null != vplsAc.getInstanceName())
        {
            asnEmlVplsIfInfo.strVsiName = AsnUtil.getBytes(vplsAc.getInstanceName());
        }
        else
        {
            asnEmlVplsIfInfo.strVsiName = req.strVsiName;
        }
        
        // Interface type, deploy status and the 1ag MD and MA names are not read from the record
        // and always receive the -1 or empty-bytes placeholder.
        asnEmlVplsIfInfo.iIfType = BigInteger.valueOf(-1);
        asnEmlVplsIfInfo.iDeployStatus = BigInteger.valueOf(-1);
        asnEmlVplsIfInfo.str1agMD = AsnUtil.getBytes("");
        asnEmlVplsIfInfo.str1agMA = AsnUtil.getBytes("");

    }

    /**
     * AsnEmlVplsVsiInfo
     * 
     * @param asnEmlVplsVsiInfo
     */
    private void
            fullVsiInfo(AsnEmlVplsVsiInfo asnEmlVplsVsiInfo)
    {
        // None of these values come from the database; each call writes the same fixed defaults:
        // empty byte strings, -1 numbers, the withdraw and spoke flags set to true and
        // isIncludeMulticast set to false.
        asnEmlVplsVsiInfo.strDescription = AsnUtil.getBytes("");
        asnEmlVplsVsiInfo.isIfStateChangeWithdraw = true;
        asnEmlVplsVsiInfo.isMacWithdraw = true;
        asnEmlVplsVsiInfo.isNpe2upeMacWithdraw = true;
        asnEmlVplsVsiInfo.isUpe2upeMacWithdraw = true;
        asnEmlVplsVsiInfo.isUpe2npeMacWithdraw = true;
        asnEmlVplsVsiInfo.iMacLimitMaximum = BigInteger.valueOf(-1);
        asnEmlVplsVsiInfo.iMacLimitRate = BigInteger.valueOf(-1);
        asnEmlVplsVsiInfo.isIsolateSpoke = true;
        asnEmlVplsVsiInfo.isTransmitSpoke = true;
        asnEmlVplsVsiInfo.strTrackAminVsiName = AsnUtil.getBytes("");
        // The rate fields whose names begin with i also receive AsnUtil.getBytes(""), like the
        // string fields, rather than a -1 BigInteger.
        asnEmlVplsVsiInfo.iBroadcastCir = AsnUtil.getBytes("");
        asnEmlVplsVsiInfo.strBroadcastCbs = AsnUtil.getBytes("");
        asnEmlVplsVsiInfo.iMulticastCir = AsnUtil.getBytes("");
        asnEmlVplsVsiInfo.strMulticastCbs = AsnUtil.getBytes("");
        asnEmlVplsVsiInfo.iUnicastCir = AsnUtil.getBytes("");
        asnEmlVplsVsiInfo.strUnicastCbs = AsnUtil.getBytes("");
        asnEmlVplsVsiInfo.iDiffservMode = BigInteger.valueOf(-1);
        asnEmlVplsVsiInfo.iDiffServiceClass = BigInteger.valueOf(-1);
        asnEmlVplsVsiInfo.iDiffColor = BigInteger.valueOf(-1);
        asnEmlVplsVsiInfo.strDsName = AsnUtil.getBytes("");
        asnEmlVplsVsiInfo.iUnknownFrameUnicast = BigInteger.valueOf(-1);
        asnEmlVplsVsiInfo.iUnknownFrameMulticast = BigInteger.valueOf(-1);
        asnEmlVplsVsiInfo.iUnknownMacLearning = BigInteger.valueOf(-1);
        asnEmlVplsVsiInfo.iQosCir = AsnUtil.getBytes("");
        asnEmlVplsVsiInfo.iQosPir = AsnUtil.getBytes("");
        asnEmlVplsVsiInfo.strQosProfile = AsnUtil.getBytes("");
        asnEmlVplsVsiInfo.strTrackAminVsiID = AsnUtil.getBytes("");
        asnEmlVplsVsiInfo.iMacAgeTime = BigInteger.valueOf(-1);
        asnEmlVplsVsiInfo.iDeployStatus = BigInteger.valueOf(-1);
        asnEmlVplsVsiInfo.iIgnoreAcState = BigInteger.valueOf(-1);
        asnEmlVplsVsiInfo.iInboundSuppressionStatus = BigInteger.valueOf(-1);
        asnEmlVplsVsiInfo.iOutboundSuppressionStatus = BigInteger.valueOf(-1);
        asnEmlVplsVsiInfo.iVsiSiteId = BigInteger.valueOf(-1);
        asnEmlVplsVsiInfo.iVsiSiteRange = BigInteger.valueOf(-1);
        asnEmlVplsVsiInfo.iVsiDefaultOffSet = BigInteger.valueOf(-1);
        asnEmlVplsVsiInfo.iIgnoreMtuMatch = BigInteger.valueOf(-1);
        asnEmlVplsVsiInfo.iMultiHomingPreference = BigInteger.valueOf(-1);
        asnEmlVplsVsiInfo.iVsiQosTrafficStatistic = BigInteger.valueOf(-1);
        asnEmlVplsVsiInfo.iVsiLdpTrafficStatistic = BigInteger.valueOf(-1);
        asnEmlVplsVsiInfo.iMulticastFastSwicth = BigInteger.valueOf(-1);
        asnEmlVplsVsiInfo.iControlWordEnable = BigInteger.valueOf(-1);
        asnEmlVplsVsiInfo.isIncludeMulticast = false;
    }

    /**
     * AsnEmlPbbVplsIVsiInfo
     * 
     * @param asnEmlPbbVplsIVsiInfo
     */
    private void fullVsiInfoIVsiInfo(AsnEmlPbbVplsIVsiInfo asnEmlPbbVplsIVsiInfo)
    {
        // The PBB I-VSI block gets only placeholders: a -1 tag value and empty MAC and binding
        // names.
        asnEmlPbbVplsIVsiInfo.iPbbITagValue = BigInteger.valueOf(-1);
        asnEmlPbbVplsIVsiInfo.strPbbVplsBSMac = AsnUtil.getBytes("");
        asnEmlPbbVplsIVsiInfo.strPbbVplsBDMac = AsnUtil.getBytes("");
        asnEmlPbbVplsIVsiInfo.strBindingBVsi = AsnUtil.getBytes("");
    }

    /**
     * AsnEmlPbbVplsBVsiInfo
     * 
     * @param asnEmlPbbVplsBVsiInfo
     */
    private void fullVsiInfoBVsiInfo(AsnEmlPbbVplsBVsiInfo asnEmlPbbVplsBVsiInfo)
    {
        // Only the source MAC field of the B-VSI block is set, and it is set to empty bytes.
        asnEmlPbbVplsBVsiInfo.strPbbVplsBSMac = AsnUtil.getBytes("");
    }

    /**
     * AsnEmlVplsVsiBase
     * 
     * @param asnEmlVplsVsiBase
     */
    private void fullVsiInfoVsiBase(AsnEmlVplsGetVsiInfoReq req,
            AsnEmlVplsVsiBase asnEmlVplsVsiBase, int devIDdefault, VplsAc vplsAc)
    {
        // The device ID is the checked request value passed in as devIDdefault, and the VSI name
        // is the request's bytes as given, not the record's.
        asnEmlVplsVsiBase.iDevID = BigInteger.valueOf(devIDdefault);
        asnEmlVplsVsiBase.strVsiName = req.strVsiName;

        asnEmlVplsVsiBase.strVsiID = AsnUtil.getBytes("");
        
        // The MTU is fixed at 1560 rather than read from the record; only the deploy status below
        // comes from vplsAc.
        asnEmlVplsVsiBase.iMtu = BigInteger.valueOf(1560);
        asnEmlVplsVsiBase.strTunnelPolicy = AsnUtil.getBytes("");
        // A null deploy status, as in the blank VplsAc of the empty case, becomes -1.
        if (null != vplsAc.getDeployStatus())
        {
            asnEmlVplsVsiBase.iDeployStatus = BigInteger.valueOf(vplsAc.getDeployStatus().intValue());
        }
        else
        {
            asnEmlVplsVsiBase.iDeployStatus = BigInteger.valueOf(-1);
        }
        asnEmlVplsVsiBase.strVsiRd = AsnUtil.getBytes("");
        asnEmlVplsVsiBase.strDescription = AsnUtil.getBytes("");
        asnEmlVplsVsiBase.strVplsID = AsnUtil.getBytes("");
    }
}
