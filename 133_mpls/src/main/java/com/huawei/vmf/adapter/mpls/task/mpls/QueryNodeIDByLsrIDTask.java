/*
 * Looks up node IDs for a list of LSR IDs. Each requested LSR ID byte array becomes a probe
 * MplsCommonCfg, and MplsDao matches stored configs on the mplsLsrID field alone. Configs whose
 * device is no longer present are then dropped, and the remaining configs are encoded as LSR/node
 * pairs into the response. filterNotExistDev removes entries from the queried collection in place,
 * so it has to run before encoding. Failures are reported as a code in rsp.oResult.result and are
 * not thrown.
 */
package com.huawei.vmf.adapter.mpls.task.mpls;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnLsrNodeIDPair;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnQueryNodeIDByLsrIDReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnQueryNodeIDByLsrIDRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsCommonCfg;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnLsrNodeIDPairTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class QueryNodeIDByLsrIDTask extends
        AbstractQTask<QAsnQueryNodeIDByLsrIDReq, QAsnQueryNodeIDByLsrIDRsp>
{
    public static final int VMF_ADP_DEVICEMGR_DB_CONFIG_ERROR = 1107498871;
    
    @Override
    protected void executeTask(QAsnQueryNodeIDByLsrIDReq req,
            QAsnQueryNodeIDByLsrIDRsp rsp, Task task)
    {
        // Each condition carries only mplsLsrID; the fieldNames array below limits the match to
        // that property, so the probe's other fields are not compared.
        Collection<MplsCommonCfg> conditions = new ArrayList<MplsCommonCfg>(req.lstLsrID.size());
        for (Object lsr: req.lstLsrID)
        {
            // Entries of lstLsrID are cast to byte[]; any other element type throws
            // ClassCastException here, before the try block.
            String lsrStr = StringUtil.globalString((byte[]) lsr);
            MplsCommonCfg cfg = new MplsCommonCfg();
            cfg.setMplsLsrID(lsrStr);
            conditions.add(cfg);
        }
        try
        {
            MplsDao dao = MplsDao.newInstance();
            // Without a dao nothing is queried: lstLsrNodeIDPair stays empty and only the error
            // code is set.
            if (dao == null)
            {
                getLogger().error("get dao connection failed!");
                rsp.oResult.result = VMF_ADP_DEVICEMGR_DB_CONFIG_ERROR;
                return;
            }
            String[] fieldNames = { "mplsLsrID" };
            Collection<MplsCommonCfg> cfgs = dao.queryByFields(MplsCommonCfg.class, fieldNames, conditions, false);
            filterNotExistDev(cfgs);
            IAsnTranslator<QAsnLsrNodeIDPair, MplsCommonCfg> translator = new QAsnLsrNodeIDPairTranslator();
            IAsnTranslationContext context = new AsnTranslationContext();
            Collection<QAsnLsrNodeIDPair> asns = translator.encode(cfgs, context);
            // Pairs are added only after the query, the filtering and the encoding have all
            // finished, so a VMFException from any of them leaves the list unfilled and sets the
            // exception's code instead of 0.
            rsp.lstLsrNodeIDPair.addAll(asns);
            rsp.oResult.result = 0;
        }
        catch (VMFException e)
        {
            getLogger().error("QueryNodeIDByLsrID failed!", e);
            rsp.oResult.result = e.getErrorCode(); 
        }
    }
    
    /**
     * Removes each config whose devID is not among the devices returned by dao.exists; an empty or
     * null input is only logged. Example: configs for devices 5 and 7, with exists returning only
     * device 5, leaves just the device-5 config and logs "dev 7 not exist".
     */
    private void filterNotExistDev(Collection<MplsCommonCfg> mplsCfgs) throws VMFException{
    	if(CollectionUtils.isEmpty(mplsCfgs)){
    		getLogger().error("mplsCfgs is empty.");
    		return;
    	}
    	
    	IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
    	Collection<DevSysInfo> devIds = new ArrayList<DevSysInfo>(mplsCfgs.size());
    	for(MplsCommonCfg mplsCfg: mplsCfgs){
    		// Existence is probed by devID plus vrID, but the filter below compares devID only, so
    		// a config stays if any returned device has the same devID.
    		DevSysInfo dev = new DevSysInfo();
    		dev.setDevID(mplsCfg.getDevID());
    		dev.setVrID(mplsCfg.getVrID());
    		
    		devIds.add(dev);
    	}
    	Collection<DevSysInfo> existDevs = dao.exists(DevSysInfo.class, devIds);
    	if(CollectionUtils.isEmpty(existDevs)){
    		// With no surviving devices the collection is emptied here, and the removal loop below
    		// then has nothing to visit.
    		mplsCfgs.clear();
    	}
    	
    	Set<Integer> existDevIDs = new HashSet<Integer>();
    	for(DevSysInfo dev: existDevs){
    		existDevIDs.add(dev.getDevID());
    	}
    	
    	// An explicit Iterator is used so that entries can be removed during traversal without a
    	// ConcurrentModificationException.
    	for(Iterator<MplsCommonCfg> it=mplsCfgs.iterator(); it.hasNext();){
    		MplsCommonCfg mplsCfg = it.next();
    		if(!existDevIDs.contains(mplsCfg.getDevID())){
    			getLogger().error("dev {} not exist", mplsCfg.getDevID());
    			it.remove();
    		}
    	}
    }
}
