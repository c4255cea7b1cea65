/*
 * Expands bundle interfaces into their serial member interfaces and ATM configurations and
 * attaches them as key-reference objects, after the default reference lookup. The input collection
 * is emptied, refilled with any member serial interfaces found, and then has the original
 * interfaces appended back. A key built from device ID, VR ID and interface name links queried
 * bundles to the interfaces passed in. For undeploy the first member lookup is skipped, and for
 * undeploy or delete the members and ATM objects are also attached to the first original
 * interface.
 */
package com.huawei.vmf.adapter.ifm.business.sap;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.BundleIf;
import com.huawei.vmf.adapter.fservice.ifm.model.BundleMember;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmInterface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * ATM relation BUNDLE接口,获取SAP信息
 * 
 *
 */
public class QAsnGetAtmBundleSap extends DefaultQAsnGetSap
{
    
    /**
     * infs is changed in place. On return it holds any serial members found (only with a non-null
     * context whose operation is not undeploy), followed by the original interfaces.
     */
    @Override
    public void getRefMos(final Collection<Interface> infs, final IAsnTranslationContext context) throws VMFException
    {
        super.getRefMos(infs, context);
        
        // 关联获取BUNDLE/serial/ATM，组建成树状结果
        
        Collection<AtmInterface> atmIfKeys = new ArrayList<AtmInterface>();
        // 查询bundle接口
        Collection<BundleIf> bundleIfKeys = new ArrayList<BundleIf>(infs.size());
        // 查询bundle的serial成员接口
        Collection<Interface> serialIfKeys = new ArrayList<Interface>();
        // tmpInfs keeps the original interfaces, because infs is cleared below and refilled with
        // member serial interfaces first.
        Collection<Interface> tmpInfs = new ArrayList<Interface>(infs.size());
        
        Map<String, Interface> key2Ifm = new HashMap<String, Interface>();
        for (Interface ifm : infs)
        {
            // Key example: device 3, VR 0 and name Bundle1 give "3-0-Bundle1", the same format
            // getKey builds for a BundleIf, so queried bundles can be matched back to their input.
            key2Ifm.put(getKey(ifm), ifm);
            
            // Each input interface becomes a BundleIf key with the same device, VR and name, so
            // queryByKey fetches that interface's bundle configuration.
            BundleIf bundleIf = new BundleIf();
            bundleIf.setDevID(ifm.getDevID());
            bundleIf.setVrID(ifm.getVrID());
            bundleIf.setIfName(ifm.getIfName());
            bundleIfKeys.add(bundleIf);
            tmpInfs.add(ifm);
        }
        // infs is cleared only after the originals are copied into tmpInfs; they are added back
        // near the end.
        infs.clear();
        
        // 查询bundle
        Collection<BundleIf> bundleIfs = DaoFactory.getInstance().getDefaultVmfDao(null).queryByKey(BundleIf.class,
            bundleIfKeys,
            true);
        if (!CollectionUtils.isEmpty(bundleIfs))
        {
            for (BundleIf bundleIf : bundleIfs)
            {
                Interface ifm = key2Ifm.get(getKey(bundleIf));
                // 如果没有主接口，则跳过
                if (null == ifm)
                {
                    continue;
                }
                // 如果当前bundle没有成员，则跳过
                if (null == bundleIf.getBundleMembers())
                {
                    continue;
                }
                // Each member yields two keys with identical device, VR and name: one for its
                // plain interface record and one for its ATM configuration.
                for (BundleMember bundleMember : bundleIf.getBundleMembers())
                {
                    Interface serialSubIf = new Interface();
                    serialSubIf.setDevID(bundleMember.getDevID());
                    serialSubIf.setVrID(bundleMember.getVrID());
                    serialSubIf.setIfName(bundleMember.getMemberIfName());
                    serialIfKeys.add(serialSubIf);
                    
                    AtmInterface atmInterface = new AtmInterface();
                    atmInterface.setDevID(bundleMember.getDevID());
                    atmInterface.setVrID(bundleMember.getVrID());
                    atmInterface.setIfName(bundleMember.getMemberIfName());
                    atmIfKeys.add(atmInterface);
                }
            }
        }
        
        // This phase runs only with a context whose operation is not undeploy.
        if (null != context && EOperationType.UNDEPLOY != context.getOperType())
        {
            Collection<Interface> serialIfs = DaoFactory.getInstance().getDefaultVmfDao(null).queryByKey(Interface.class, serialIfKeys, true);
            if (!CollectionUtils.isEmpty(serialIfs))
            {
                for (Interface serialIf : serialIfs)
                {
                    // Found serial members are placed in infs ahead of the original interfaces.
                    key2Ifm.put(getKey(serialIf), serialIf);
                    infs.add(serialIf);
                }
            }
            
            // 查询ATM
            Collection<AtmInterface> atmInterfaces = DaoFactory.getInstance().getDefaultVmfDao(null).queryByKey(AtmInterface.class,
                    atmIfKeys,
                    true);
            
            if (!CollectionUtils.isEmpty(atmInterfaces))
            {
	            for (AtmInterface atmifm : atmInterfaces)
	            {
		            // An ATM interface is attached to the serial interface with the same
		            // device, VR and interface name.
		            for (Interface serialIfm : serialIfs)
		            {
			            if (serialIfm.getDevID().intValue() == atmifm.getDevID().intValue()
			                && serialIfm.getVrID().intValue() == atmifm.getVrID().intValue()
			                && serialIfm.getIfName().equals(atmifm.getIfName()))
			            {
			                // The break stops at the first matching serial interface, so each ATM
			                // object is attached to one serial interface at most.
			                serialIfm.addKeyRefMo(atmifm);
			                break;
			            }
		            }
	            }
            }
            
         
        }
        
        // Each queried bundle is attached as a reference of the original interface with the same
        // key; bundles with no matching input are skipped.
        for (BundleIf bundleIf : bundleIfs)
        {
            Interface ifm = key2Ifm.get(getKey(bundleIf));
            // 如果没有主接口，则跳过
            if (null == ifm)
            {
                continue;
            }
            ifm.addKeyRefMo(bundleIf);
        }
        
        // The originals are appended after any serial members, which restores them to infs.
        infs.addAll(tmpInfs);
        
        // For undeploy or delete, members are queried again with false as the last argument. Those
        // members and the ATM configurations are all attached to the first original interface,
        // whichever bundle lists them.
        if (null != context && (EOperationType.UNDEPLOY == context.getOperType() || EOperationType.DELETE == context.getOperType()))
        {
           Collection<Interface> serialIfs = DaoFactory.getInstance().getDefaultVmfDao(null).queryByKey(Interface.class, serialIfKeys, false);
           if (!CollectionUtils.isEmpty(tmpInfs))
           {
        	   for (Interface serialIfm : serialIfs)
        	   {
        		   tmpInfs.iterator().next().addKeyRefMo(serialIfm);
        	   }
           
               // 查询ATM
               Collection<AtmInterface> atmInterfaces = DaoFactory.getInstance().getDefaultVmfDao(null).queryByKey(AtmInterface.class,
                       atmIfKeys,
                       true);
               for (AtmInterface atmifm : atmInterfaces)
	            {
		            tmpInfs.iterator().next().addKeyRefMo(atmifm);
	            }
           }
        }
        
    }
    
    /**
     * Builds the device-VR-name key in the same format as the Interface overload, so bundles and
     * interfaces can be matched by string.
     */
    private String getKey(final BundleIf ifm)
    {
        return ifm.getDevID().intValue() + "-" + ifm.getVrID().intValue() + "-" + ifm.getIfName();
    }
    
    private String getKey(final Interface ifm)
    {
        return ifm.getDevID().intValue() + "-" + ifm.getVrID().intValue() + "-" + ifm.getIfName();
    }
    
}
