/*
 * Answers a query for the slice ports of a list of NE IDs using only database records. executeTask
 * copies the IDs and calls queryFromDB, and if a VMFException is thrown it logs it and puts the
 * error code into the response result. querySliceInfosFromInterface fills two caller-owned outputs
 * from NetSlice and EthSubIf records: a map from a "devID_vrID_ifName" key to a set of slice IDs,
 * and one Interface key for each distinct key. queryFromDB loads those interfaces and adds one
 * QAsnSliceCtp per loaded interface, with its slice IDs and a name repacked by the interface
 * extension point.
 */
package com.huawei.vmf.adapter.ifm.business.task.flexe;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_slice_model.QAsnSliceCtp;
import com.huawei.network.qasn.m_q_ip_slice_op.QAsnQuerySlicePortByNeIDReq;
import com.huawei.network.qasn.m_q_ip_slice_op.QAsnQuerySlicePortByNeIDRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IInterfaceUtilExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.NetSlice;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QAsnQuerySlicePortByNeIDTask extends AbstractQTask<QAsnQuerySlicePortByNeIDReq, QAsnQuerySlicePortByNeIDRsp> 
{    
	/**
     * 日志输出
     */
    private Logger logger = LoggerFactory.getLogger(QAsnQuerySlicePortByNeIDTask.class);
    /**
     * fdn 解析工具
     */
    final InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();
	@Override
	protected void executeTask(QAsnQuerySlicePortByNeIDReq req, QAsnQuerySlicePortByNeIDRsp rsp, Task task) 
	{	
		// The result starts at 0, so an empty NE list returns success with no entries.
		rsp.result.result = 0;
		if (req.neIDList.isEmpty())
        {
            logger.info("req.neIDList is empty.");
            return;
        }
		
		Collection<Integer> neIDs = new LinkedList<Integer>();
        for (Object obj : req.neIDList)
        {
            // Each element is cast to Integer, and a non-Integer element would throw
            // ClassCastException.
            neIDs.add((Integer)obj);
        }
		
		try
		{
            queryFromDB(neIDs, rsp);
		}
		catch(VMFException e)
		{
            logger.error("execute", e);
            rsp.result.result = e.getErrorCode();
		}
	}
	
	private void queryFromDB(Collection<Integer> neIDs, QAsnQuerySlicePortByNeIDRsp rsp) 
			throws VMFException
    {
		if (CollectionUtils.isEmpty(neIDs))
		{
			logger.info("neIDs is empty.");
			return;
		}
	
		IInterfaceUtilExtPoint interfaceUtilExtPoint = 
				(IInterfaceUtilExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(IInterfaceUtilExtPoint.class);
		// If no extension point is registered, the method returns early, which leaves the response
		// empty with result 0.
		if (null == interfaceUtilExtPoint)
		{
			logger.info("interfaceUtilExtPoint is null.");
			return;
		}
		
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Map<String,Set<Long>> ifm2SliceId = new HashMap<String,Set<Long>>();
        Collection<Interface> indexs = new ArrayList<Interface>();
        querySliceInfosFromInterface(dao,neIDs, indexs, ifm2SliceId);
        
        // Only interfaces that are keyed by at least one slice record are loaded, so an interface
        // without slices never appears in the response.
        Collection<Interface> ifms = dao.queryByKey(Interface.class, indexs, false);
        if (CollectionUtils.isEmpty(ifms))
        {
            return;
        }
        
        Map<String,String> boardlist = InterfaceUtil.getBoardInfoList(neIDs);
        for (Interface ifm : ifms)
        {
        	QAsnSliceCtp qAsnSliceCtp = new QAsnSliceCtp();
        	qAsnSliceCtp.ctpKey = interfaceFdnParser.getUniResID(ifm);
        	qAsnSliceCtp.result.isSuccess = true;
        	qAsnSliceCtp.result.retCode = 0;
        	
        	// This key must be built the same way as in querySliceInfosFromInterface, or no slice
        	// IDs are attached. For example, device 3, VR 0 and name "GE0/1/0" give "3_0_GE0/1/0".
        	String ifmKey = ifm.getDevID().toString() + "_" + ifm.getVrID().toString()
        			+ "_" + ifm.getIfName();
        	
        	Set<Long> listSliceId = ifm2SliceId.get(ifmKey);
        	if (null != listSliceId)
        	{
        		Iterator<Long> it = listSliceId.iterator();
                while(it.hasNext())
                {
                	// Each Long slice ID is converted to BigInteger for the ASN list; since the
                	// IDs come from a set, no ID is listed twice.
                	BigInteger sliceID = BigInteger.valueOf(it.next().longValue());
                	qAsnSliceCtp.sliceIDList.add(sliceID);
                }
        	}
        	
        	// The map key above is built from the name read before this call, while poCtpName is
        	// read from the interface after it.
        	interfaceUtilExtPoint.packInterfaceNameForPTNAndBoard(ifm, boardlist);
        	qAsnSliceCtp.poCtpName = AsnUtil.getBytes(ifm.getIfName());
        	
        	rsp.sliceCtpList.add(qAsnSliceCtp);
        }    
    }
	
	/**
	 * Fills ifm2SliceId and indexs in place, adding NetSlice records first and then EthSubIf
	 * records. Both sources share one key space, so a NetSlice and an EthSubIf on the same
	 * interface merge into one set and one index entry.
	 */
	private void querySliceInfosFromInterface(IDao dao,
										Collection<Integer> neIDs, 
										Collection<Interface> indexs, 
										Map<String,Set<Long>> ifm2SliceId) 
			throws VMFException
	{
		Collection<NetSlice> netSlices = dao.queryByNeID(NetSlice.class, neIDs, false);
        
        if (!CollectionUtils.isEmpty(netSlices))
        {
	        for(NetSlice netSlice:netSlices)
	        {
	        	String ifmKey = netSlice.getDevID().toString() + "_" + netSlice.getVrID().toString()
            			+ "_" + netSlice.getIfName();
	        	// The first record for a key creates the set and adds one Interface key, and later
	        	// records only add their slice ID. Two slices on "3_0_GE0/1/0" therefore give one
	        	// index entry and a set of two IDs.
	        	if (null == ifm2SliceId.get(ifmKey))
	        	{
	        		Set<Long> setSliceID = new HashSet<Long>();
	        		setSliceID.add(netSlice.getSliceInstanceId());
	        		ifm2SliceId.put(ifmKey, setSliceID);
	        		
	        		Interface ifmindex = new Interface();
	        		ifmindex.setDevID(netSlice.getDevID());
	        		ifmindex.setVrID(netSlice.getVrID());
	        		ifmindex.setIfName(netSlice.getIfName());
	        		indexs.add(ifmindex);
	        	}
	        	else
	        		ifm2SliceId.get(ifmKey).add(netSlice.getSliceInstanceId());
	        }
        }
        
        Collection<EthSubIf> ethSubIfs = dao.queryByNeID(EthSubIf.class, neIDs, false);
        if (!CollectionUtils.isEmpty(ethSubIfs))
        {
	        for(EthSubIf ethSubIf:ethSubIfs)
	        {
	        	// Subinterfaces whose slice instance ID is null or -1 add nothing to either
	        	// output.
	        	if (null != ethSubIf.getSliceInstanceId() 
	        			&& -1 != ethSubIf.getSliceInstanceId().intValue() )
	        	{
	        		String ifmKey = ethSubIf.getDevID().toString() + "_" + ethSubIf.getVrID().toString()
	    	    			+ "_" + ethSubIf.getIfName();
	        		Set<Long> setSliceID = ifm2SliceId.get(ifmKey);
	        		if (null != setSliceID)
	        		{
	        			// For a key that is already known, the slice ID is only added to the
	        			// existing set, and no second Interface key is created.
	        			setSliceID.add(ethSubIf.getSliceInstanceId().longValue());
	        			continue;
	        		}
	        		setSliceID = new HashSet<Long>();
	        		setSliceID.add(ethSubIf.getSliceInstanceId().longValue());
	        		// A key seen for the first time gets a new set and one index entry. Known keys
	        		// only add their slice ID to the existing set above.
	        		ifm2SliceId.put(ifmKey, setSliceID);
	    	    		
	    	    	Interface ifmindex = new Interface();
	    	    	ifmindex.setDevID(ethSubIf.getDevID());
	    	    	ifmindex.setVrID(ethSubIf.getVrID());
	    	    	ifmindex.setIfName(ethSubIf.getIfName());
	    	    	indexs.add(ifmindex);
	        	}
	        }
        }
	}
}
