/*
 * Answers a VSI base list request for one device by loading every VplsInstance stored for that
 * device ID through the default VMF DAO. Each instance is converted into an AsnEmlVplsVsiBase and
 * appended to the response list. executeTask presets success and turns exceptions into the error
 * code. queryFromDB checks the device ID, queries by NE ID and calls fullAsnEmlVplsVsiBase once
 * per instance, which puts -1 or empty bytes in place of missing record fields.
 */
package com.huawei.vmf.adapter.ifm.business.task.ftask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.ifm.model.asn.vpls.AsnEmlVplsQueryVsiBaseReq;
import com.huawei.vmf.adapter.ifm.model.asn.vpls.AsnEmlVplsQueryVsiBaseRsp;
import com.huawei.vmf.adapter.ifm.model.asn.vpls.AsnEmlVplsVsiBase;
import com.huawei.vmf.adapter.ifm.model.asn.vpls.AsnEmlVplsVsiBaseList;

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
public class AsnEmlVplsCmdVsiQueryTask extends
        AbstractQTask<AsnEmlVplsQueryVsiBaseReq, AsnEmlVplsQueryVsiBaseRsp>
{

    private Logger logger = LoggerFactory.getLogger(AsnEmlVrfCmdVrfQueryTask.class);

    /**
     * executeTask
     */
    @Override
    protected void executeTask(AsnEmlVplsQueryVsiBaseReq req, AsnEmlVplsQueryVsiBaseRsp rsp, final Task task)
    { 
        // Success is preset, so only a thrown exception changes the code; the early return for a
        // missing device ID keeps it at zero and leaves lstVsiBase unset.
        rsp.oResult.poiTotalErrCode = BigInteger.valueOf(0);
        try
        {
            queryFromDB(req, rsp);
        }
        catch (VMFException e)
        {
            logger.error("execute" + e.getLocalizedMessage());
            // A VMFException supplies its own error code for the response.
            rsp.oResult.poiTotalErrCode = BigInteger.valueOf(e.getErrorCode());
        }
        catch (Exception e)
        {
            logger.error("execute" + e.getLocalizedMessage());
            // Any other exception maps to this one fixed code.
            rsp.oResult.poiTotalErrCode = BigInteger.valueOf(1107499878L);
        }

    }

    private void queryFromDB(AsnEmlVplsQueryVsiBaseReq req, AsnEmlVplsQueryVsiBaseRsp rsp)
            throws VMFException
    {

        int devID = 0;
        if (null == req.iDevID)
        {
            logger.error("null == req.iDevID");
            return;
        }
        else
        {
            devID = req.iDevID.intValue();
        }
        
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        ArrayList<Integer> arrayListNeID
            = new ArrayList<Integer>(1);
        // queryByNeID takes a list of IDs, and here the list holds only the request's device; for
        // example, device 7 returns all VPLS instances stored for device 7.
        arrayListNeID.add(devID);
        Collection<VplsInstance> vplsInstances =
            dao.queryByNeID(VplsInstance.class, arrayListNeID, false);
        // The list is created before the branch, so a device without instances gets an empty list
        // rather than none.
        rsp.lstVsiBase = new AsnEmlVplsVsiBaseList();
        if (vplsInstances.isEmpty())
        {
            // With no instances the response keeps an empty list; the blank instance converted
            // here is never added to it.
            logger.error("vplsInstances.isEmpty()");
            AsnEmlVplsVsiBase asnEmlVplsVsiBase = new AsnEmlVplsVsiBase();
            VplsInstance vplsInstance = new VplsInstance();
            fullAsnEmlVplsVsiBase(vplsInstance, asnEmlVplsVsiBase);
            rsp.lstVsiBase.clear();
        }
        else
        {
            Iterator<VplsInstance> iterator = vplsInstances.iterator();
            while (iterator.hasNext())
            {
                // A new base object is made for each instance, so list entries share no state.
                AsnEmlVplsVsiBase asnEmlVplsVsiBase = new AsnEmlVplsVsiBase();
                VplsInstance vplsInstance = iterator.next(); 
                fullAsnEmlVplsVsiBase(vplsInstance, asnEmlVplsVsiBase);
                rsp.lstVsiBase.add(asnEmlVplsVsiBase);
            }
        }

    }
    

    /**
     * Copies each nullable field of the instance into the ASN.1 base: numbers become BigInteger,
     * or -1 when null, and strings become bytes, or empty bytes when null.
     */
    private void fullAsnEmlVplsVsiBase(VplsInstance vplsInstance,
        AsnEmlVplsVsiBase asnEmlVplsVsiBase)
    {
        if (null != vplsInstance.getDevID())
        {
            asnEmlVplsVsiBase.iDevID =
                BigInteger.valueOf(vplsInstance.getDevID().intValue());
        }
        else
        {
            asnEmlVplsVsiBase.iDevID = BigInteger.valueOf(-1);
        }
        
        if (null != vplsInstance.getInstanceName())
        {
            asnEmlVplsVsiBase.strVsiName = 
            AsnUtil.getBytes(vplsInstance.getInstanceName());
        }
        else
        {
            asnEmlVplsVsiBase.strVsiName = AsnUtil.getBytes("");
        }
        // strVsiID is filled from the instance's getVsiTagType value.
        if (null != vplsInstance.getVsiTagType())
        {
            asnEmlVplsVsiBase.strVsiID = 
                AsnUtil.getBytes(vplsInstance.getVsiTagType());
        }
        else
        {
            asnEmlVplsVsiBase.strVsiID = AsnUtil.getBytes("");
        }
        if (null != vplsInstance.getMtuValue())
        {
            asnEmlVplsVsiBase.iMtu = 
                BigInteger.valueOf(vplsInstance.getMtuValue().intValue());
        }
        else
        {
            asnEmlVplsVsiBase.iMtu = BigInteger.valueOf(-1);
        }
        
        if (null != vplsInstance.getTnlPolicyName())
        {
            asnEmlVplsVsiBase.strTunnelPolicy =
                AsnUtil.getBytes(vplsInstance.getTnlPolicyName());
        }
        else
        {
            asnEmlVplsVsiBase.strTunnelPolicy = AsnUtil.getBytes("");
        }
        if (null != vplsInstance.getDeployStatus())
        {
            asnEmlVplsVsiBase.iDeployStatus = 
                BigInteger.valueOf(vplsInstance.getDeployStatus().intValue());
        }
        else
        {
            asnEmlVplsVsiBase.iDeployStatus = BigInteger.valueOf(-1);
        }
       
        if (null != asnEmlVplsVsiBase.strVsiRd)
        {
            asnEmlVplsVsiBase.strVsiRd = 
                AsnUtil.getBytes(vplsInstance.getVsiState());
        }
        else
        {
            asnEmlVplsVsiBase.strVsiRd = AsnUtil.getBytes("");
        }  
        if (null != vplsInstance.getDescription())
        {
            asnEmlVplsVsiBase.strDescription =
                AsnUtil.getBytes(vplsInstance.getDescription());
        }
        else
        {
            asnEmlVplsVsiBase.strDescription = AsnUtil.getBytes("");
        }
        // strVplsID has no source field in the instance and is always set to empty bytes.
        asnEmlVplsVsiBase.strVplsID = AsnUtil.getBytes("");     
    }
}
