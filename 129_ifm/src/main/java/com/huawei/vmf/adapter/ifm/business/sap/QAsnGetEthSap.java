/*
 * Loads the Ethernet sub-interfaces of a batch of interfaces and attaches them, along with
 * matching service points, to those interfaces as key reference objects. For each sub-interface,
 * the stored dot1q bitmap and policy DSCP/802.1p values are copied as-is for YANG-capable devices
 * and run through BitMapUtil for other devices. Deploy status is copied from each interface to its
 * sub-interface, its service points and their QinQ flows, matched on a devID/vrID/ifName key.
 * Sub-interfaces themselves are attached by devID and ifName alone. Errors while adding service
 * points are logged rather than thrown, so sub-interface references already attached stay in
 * place.
 */
package com.huawei.vmf.adapter.ifm.business.sap;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.Policy;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.ServicePoint;
import com.huawei.vmf.adapter.ifm.business.InterfaceBusiness;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.common.tool.BitMapUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QAsnGetEthSap extends DefaultQAsnGetSap
{
	/**
	 * init log
	 */
	private static Logger logger =  LoggerFactory.getLogger(QAsnGetEthSap.class);
	
	/**
	 * Changes both the passed interfaces and the queried sub-interfaces in place; the context
	 * argument is not read here.
	 */
	@Override
	public void getRefMos(Collection<Interface> infs, IAsnTranslationContext context) throws VMFException
	{
		Collection<EthSubIf> subifs = InterfaceBusiness.queryEthSubIfByIf(infs);
		for(EthSubIf subif : subifs)
		{
		    // A null device ID leaves the flag false, so such sub-interfaces take the BitMapUtil
		    // conversion path.
		    boolean isSupportYang = false;
		    Integer devID = subif.getDevID();
            if(null != devID)
            {   
                isSupportYang = InterfaceUtil.isSupportYang(devID, null);  
            }
		    
		    //dot1qBitMapValue转换
		    String dot1qBitmapToDb = subif.getDot1qBitMapValue();
		    // A null stored bitmap leaves dot1qBitmap untouched; for non-YANG devices the stored
		    // value is converted with a width of 4096.
		    if(null != dot1qBitmapToDb)
		    {
		        if(isSupportYang)
		        {
		            subif.setDot1qBitmap(dot1qBitmapToDb);
		        }
		        else
		        {
		            subif.setDot1qBitmap(BitMapUtil.convertToNeValue(dot1qBitmapToDb, null, 4096));
		        }
		    }
		    
		    //PolicyMementos处理
			dealPolicy(subif);
		}
		
		// 绑定接口与EthSubIf
		Map<String, Interface> ifMap = new HashMap<>();
		// Keyed by device, VR and interface name; if two interfaces share a key the later one
		// wins, and this same map later drives the service-point lookup.
		for(Interface ifinfo : infs)
		{
            String key = CommonUtil.composeTmpKey(ifinfo.getDevID(), ifinfo.getVrID(), ifinfo.getIfName());
            ifMap.put(key, ifinfo);
        }
		for(EthSubIf singleSubif : subifs)
        {
            String subIfkey = CommonUtil.composeTmpKey(singleSubif.getDevID(), singleSubif.getVrID(),
                singleSubif.getIfName());
            Interface ifInfo = ifMap.get(subIfkey);
            // Sub-interfaces with no matching interface keep their own deploy status.
            if(null != ifInfo)
            {
                singleSubif.setDeployStatus(ifInfo.getDeployStatus());
            }
        }
		
		
		// This second index leaves out vrID, so sub-interfaces with the same device and name in
		// different VRs collapse to the last one read.
		Map<Pair<Integer,String>, EthSubIf> mapSubIf = new HashMap<Pair<Integer,String>, EthSubIf>();
		for(EthSubIf sub : subifs)
		{
			Pair<Integer,String> key = new Pair<Integer,String>(sub.getDevID(),sub.getIfName());
			mapSubIf.put(key, sub);
		}
		// A single Pair is reused as the lookup probe, with its key and value overwritten for each
		// interface.
		Pair<Integer,String> tmpKey = new Pair<Integer,String>(0,String.valueOf(""));
		for(Interface inf : infs)
		{
			tmpKey.setKey(inf.getDevID());
			tmpKey.setValue(inf.getIfName());
			if(!mapSubIf.containsKey(tmpKey))
			{
				continue;
			}
			EthSubIf sub = mapSubIf.get(tmpKey);
			// Flow groups are attached to the interface directly and then cleared on the
			// sub-interface.
			if(null != sub.getFlowGroups())
			{
				inf.addKeyRefMos(sub.getFlowGroups());
				sub.getFlowGroups().clear();
			}
			
			inf.addKeyRefMo(sub);
		}
		
		try
		{
		    //add ServicePoint
		    addServicePointRef(ifMap);
		}
		catch(Exception e)
		{
		    logger.error("addServicePointRef falied",e);
		}
	}
	
	/**
	 * add ServicePoint refMos
	 * @param ifMap ifMap
	 * @throws VMFException VMFException
	 */
	private void addServicePointRef(Map<String, Interface> ifMap) throws VMFException
	{
        
	    // One key-only ServicePoint probe per entry of ifMap, carrying devID, vrID and ifName for
	    // queryByKey.
	    Collection<ServicePoint> spKeys = new ArrayList<ServicePoint>(ifMap.size());
        for(Interface ifinfo : ifMap.values())
        {
            ServicePoint mo = new ServicePoint();
            mo.setDevID(ifinfo.getDevID());
            mo.setVrID(ifinfo.getVrID());
            mo.setIfName(ifinfo.getIfName());
            spKeys.add(mo);
        }
        
        Collection<ServicePoint> servicePoints = DaoFactory.getInstance().getDefaultVmfDao(null).queryByKey(
            ServicePoint.class, spKeys, true);
        // A null query result means no service point is attached and nothing is converted.
        if(servicePoints == null)
        {
            return;
        }
        
        String key;
        Interface ifMo;
        for(ServicePoint servicePoint : servicePoints)
        {
            key = CommonUtil.composeTmpKey(servicePoint.getDevID(), servicePoint.getVrID(), servicePoint.getIfName());
            ifMo = ifMap.get(key);
            // Only service points whose key maps back to a requested interface get cleaned VIDs,
            // deploy status and attachment; their QinQ flows below have CE VIDs converted either
            // way.
            if(ifMo != null)
            {
                servicePoint.setDot1qVids(cnvert2CleanVids(servicePoint.getDot1qVids(), servicePoint.getDevID()));
                servicePoint.setDeployStatus(ifMo.getDeployStatus());
                ifMo.addKeyRefMo(servicePoint);
            }

            // 格式转换
            Collection<ServicePoint.FlowQinq> flowQinqs = servicePoint.getFlowQinqs();
            if(flowQinqs == null)
            {
                continue;
            }
            for(ServicePoint.FlowQinq flowQinq : flowQinqs)
            {
                flowQinq.setCeVids(cnvert2CleanVids(flowQinq.getCeVids(), flowQinq.getDevID()));
                // ifMo is null here when the service point matched no interface, so the flow keeps
                // its own deploy status.
                if(null != ifMo)
                {
                    flowQinq.setDeployStatus(ifMo.getDeployStatus());
                }
            }
        }
	}
	
	/**
	 * convert 2 clean Vlans
	 * @param vids vids
	 * @param devID devID
	 * @return String
	 */
	private String cnvert2CleanVids(String vids, Integer devID)
	{
	    String resul = "";
	    // 处理null
	    if(vids == null || vids.isEmpty() || "--".equals(vids))
	    {
	        // Null, empty and the placeholder "--" are returned unchanged, before any device
	        // lookup.
	        return vids;
	    }
	    
	    boolean isSupportYang  = false;
	    if(null != devID)
        {   
            isSupportYang = InterfaceUtil.isSupportYang(devID, null);  
        }
	    String nmVids = "";
	    // Only YANG-capable devices keep the string verbatim; a null devID counts as not
	    // YANG-capable.
	    if(isSupportYang)
	    {
	        nmVids = vids;
	    }
	    else
	    {
	        // 转成连续的格式
	        nmVids = BitMapUtil.convertToNmsValue(vids, 4096);
	    }
	    
	    
	    // 转为增加排除VLan的格式
        if(isSupportYang)
        {
            resul = nmVids;
        }
        else
        {
            // Non-YANG values go through convertToNmsValue and then back through convertToNeValue,
            // both with width 4096, rather than being passed straight through.
            resul = BitMapUtil.convertToNeValue(nmVids, null, 4096);
        }
	    return resul;
	}
	
	/**
	 * deal Policy
	 * @param subIf
	 */
	private void dealPolicy(EthSubIf subIf)
	{
        // 若PolicyMementos为null, 则返回
        if(null == subIf.getPolicys())
        {
            // With no policies there is nothing to convert.
            return;
        }
        
        for(Policy policy : subIf.getPolicys())
        {
            boolean isSupportYang = false;
            Integer devID = policy.getDevID();
            if(null != devID)
            {   
                isSupportYang = InterfaceUtil.isSupportYang(devID, null);  
            }
            
            //dscpValues和dscpValuesToDb转换
            // 若dscpValues为NULL 且 dscpValuesToDb=="--"，返回null; 若dscpValues为NULL 且dscpValuesToDb!=null,返回dscpValuesToDb；否则 dscpValues不为null,返回dscpValues
            if(null == policy.getDscpValues() && null != policy.getDscpValuesToDb() && !"--".equals(policy.getDscpValuesToDb()))
            {
                if(isSupportYang)
                {
                    policy.setDscpValues(policy.getDscpValuesToDb());
                }
                else
                {
                    policy.setDscpValues(BitMapUtil.convertToNeValue(policy.getDscpValuesToDb(), null, 64));
                }
            }
            
            //value8021p和value8021pToDb转换
            if(null == policy.getValue8021p() && null != policy.getValue8021pToDb() && !"--".equals(policy.getValue8021pToDb()))
            {
                if(isSupportYang)
                {
                    policy.setValue8021p(policy.getValue8021pToDb());
                }
                else
                {
                    policy.setValue8021p(BitMapUtil.convertToNeValue(policy.getValue8021pToDb(), null, 8));
                }
            }
        }

	}

}
