/*
 * Answers a request for network element performance resources by reading every DevSysInfo record
 * through the default database access object and appending one AsnPtnNEPMSRes per record to the
 * response's neResList. The annotated handler checks its arguments and logs the request. It then
 * runs the database read and the conversion, in that order. A failed read yields null, which the
 * conversion treats as no records. In that case the response list is left as it was, and the final
 * log reports its current size.
 */
package com.huawei.trans.ptn.performance.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.trans.asn.performance.AsnGetPtnNEPMSResReq;
import com.huawei.trans.asn.performance.AsnGetPtnNEPMSResRsp;
import com.huawei.trans.asn.performance.AsnPtnNEPMSRes;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.math.BigInteger;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * get NE pms resource infomation
 * 
 */
public class GetPtnNEPMSResInfoTask
{
    private final Logger logger = LoggerFactory.getLogger(GetPtnNEPMSResInfoTask.class);
    
    /**
     * Registered with the task manager under the shown command code. A null request or response is
     * logged, and the call returns without touching anything.
     */
    @TaskDes(taskmgrID = 8, cmdCode = 2180054)
    public void getNEInfoList(AsnGetPtnNEPMSResReq req, AsnGetPtnNEPMSResRsp rsp, Task task)
    {
        if(null == req || null == rsp)
        {
            logger.error("req or rsp is null. execute Qtask error, className=" + this.getClass().getName());
            return;
        }
        
        Class<?> className = req.getClass();
        logger.info(className.getName() + "="
            + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        
        Collection<DevSysInfo> neInfoList = getNEInoListFromDB();
        convertNEinfoListToAsn(neInfoList, rsp);
        logger.info("get NeInfoList size : " + rsp.neResList.size());
    }

    /**
     * get the NeInfoList from database
     * 
     */
    private Collection<DevSysInfo> getNEInoListFromDB()
    {
        // A query failure is caught here and becomes a null return instead of an exception, so the
        // caller must handle null.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<DevSysInfo> neInfoList = null;
        try
        {
            neInfoList = dao.queryAll(DevSysInfo.class);
        }
        catch(VMFException e)
        {
            logger.error("getNEInoListFromDB is failed when get DevSysInfo info" + e.toString()); 
        }
        return neInfoList;
    }
    
    /**
     * converted Collection<DevSysInfo> MO to AsnPtnNEPMSRes for neInfoList
     * 
     */
    private void convertNEinfoListToAsn(Collection<DevSysInfo> neInfoList, AsnGetPtnNEPMSResRsp rsp)
    {
        if(null == neInfoList)
        {
            logger.error("get NeInfo failed, MOList return null");
        }
        
        AsnPtnNEPMSRes pmsRes = null;
        
        if(null != neInfoList)
        {
            for(DevSysInfo devInfo : neInfoList)
            {
                pmsRes = new AsnPtnNEPMSRes();
                
                // The device ID's int value becomes the BigInteger neID.
                pmsRes.neID = BigInteger.valueOf(devInfo.getDevID().intValue());                    
                
                // Names are encoded with the platform default charset by String.getBytes(), and
                // every entry carries the same fixed tdtName.
                pmsRes.neName = devInfo.getDevName().getBytes();
                
                pmsRes.tdtName = ("V8TRANS").getBytes();
                
                rsp.neResList.add(pmsRes);
                                            
            }
        }    
    }
}
