/*
 * Refreshes the stored optical module data for the devices named in a refresh request. execute
 * turns each device ID into an Integer, queries that device's optical records through OpticalQuery
 * and passes any non-empty result to updateToDB. updateToDB adds modify records for a fixed list
 * of attributes to the Context that the task shares across all devices, then merges them through
 * the default DAO. The response error code starts at zero and is replaced by the exception's code
 * when a VMFException stops the loop.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.inventory.netconf.OpticalQuery;
import com.huawei.vmf.adaptor.inventory.asn.AsnRefreshDevOpticalDataReq;
import com.huawei.vmf.adaptor.inventory.asn.AsnRefreshDevOpticalDataRsp;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class DoRefreshOpticalTask {
    
    private static Logger logger = LoggerFactory.getLogger(DoRefreshOpticalTask.class);
    
    private Context ctx;
    
    private MSGHead msghead;
    
    private AsnRefreshDevOpticalDataReq req;
    
    private AsnRefreshDevOpticalDataRsp resp;
    
    public DoRefreshOpticalTask(AsnRefreshDevOpticalDataReq req,
            AsnRefreshDevOpticalDataRsp resp, Task task) {
        this.req = req;
        this.resp = resp;
        ctx = new Context();
        // The task must carry a message, since its header is read here at construction.
        msghead = task.getMsg().mheader;
    }
    
    public void execute() {
        logger.debug("DoRefreshOpticalTask begin !");
        // Success is set first, so an empty device list still returns error code 0.
        resp.iErrCode = BigInteger.valueOf(0L);
        if (req.lstDevID.isEmpty()) {
            logger.debug("req.lstDevID is empty.");
            return;
        }
        try {
        	List<Integer> lstDevID = new ArrayList<Integer>(req.lstDevID.size());           
	        for (Object obj : req.lstDevID) {
	        	// Each ID is parsed from its string form; a non-numeric value throws
	        	// NumberFormatException, which the VMFException handler below does not catch.
	        	lstDevID.add(Integer.valueOf(obj.toString()));
	        }
            // A VMFException from one device ends the loop, so devices later in the list are not
            // refreshed.
            for (Integer devID : lstDevID) {
		        List<OpticalInfo> opticalInfos = OpticalQuery.query(devID);
		        if (CollectionUtils.isEmpty(opticalInfos)) {
		            logger.debug("query OpticalInfo empty!");
		            continue;
		        }
		        updateToDB(opticalInfos);
            }
        } catch (VMFException e) {
            handleError(e);
            logger.error("Update OpticalInfo error!", e);
        }
        logger.debug("DoRefreshOpticalTask end !");
    }
    
    public void handleError(VMFException e) {
        resp.iErrCode = BigInteger.valueOf(e.getErrorCode());
        return;
    }
    
    private void updateToDB(List<OpticalInfo> opticalInfos) throws VMFException {
        // The change record is added to the same Context that every device in this task uses.
        IMOChangeRecord<OpticalInfo> record = ctx.addChangeRecord(OpticalInfo.class);
        for (OpticalInfo optical : opticalInfos) {
            record.addModify(optical, Arrays.asList("optRxHighAlarm", "optRxHighWarn",
                    "optRxLowAlarm", "optRxLowWarn", "optTransMode", "optTxHighAlarm",
                    "optTxHighWarn", "optTxLowAlarm", "optTxLowAlarm", "opticalFiberType",
                    "opticalType", "rxPower", "transBW", "transDistance", "txPower",
                    "vendorPN", "waveLength"));
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        dao.merge(OpticalInfo.class, false);
    }
    
}
