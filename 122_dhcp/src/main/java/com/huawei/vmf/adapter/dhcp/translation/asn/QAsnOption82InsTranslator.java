/*
 * Converts the option-82 mode number of a relay message to and from the insert and rebuild flags
 * of an interface option-82 record. Decode takes the device, interface name and VR id from the
 * Interface held in the context and puts the record into the context. It then records one change:
 * mode -1 adds a delete. Any other mode sets the two flags and adds either a modify of both flags,
 * when the database already has a row for that interface, or a create. Encode maps the flags back
 * to 0, 1 or 2 and merges a change mask into the message's operation mask.
 */
package com.huawei.vmf.adapter.dhcp.translation.asn;

import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDhcpRelay;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.dhcp.common.Utility;
import com.huawei.vmf.adapter.dhcp.dao.DhcpDao;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpOpt82Intf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QAsnOption82InsTranslator extends AbstractAsnTranslator<QAsnDhcpRelay, DhcpOpt82Intf>
{
    
    /**
     * QASNDhcpRelay DhcpOpt82Intf关注属性masks。
     */
    public static final Object[][] z_dhcpOpt82IntfMasks = new Object[][] {
    };
    
    private static final Logger logger = LoggerFactory.getLogger(QAsnOption82InsTranslator.class);
    /**
     * {@inheritDoc}
     */
    @Override
    public void decode(QAsnDhcpRelay asn, DhcpOpt82Intf mo, IAsnTranslationContext context) throws VMFException
    {
        // Either argument being null means there is nothing to translate, so no change is
        // recorded.
        if (asn == null || mo == null)
        {
            return;
        }
        
        this.decodeDhcpRelayVpnCfg(asn, mo, context);
        if (this.isDelete(0, asn.poOperMask, context))
        {
            return;
        }
        
    }
    
    
    public void decodeDhcpRelayVpnCfg(QAsnDhcpRelay asn, DhcpOpt82Intf mo, IAsnTranslationContext context) throws VMFException
    {
    	// A null mode means the message carries no option-82 data, so the record, the context and
    	// the change records are all left untouched.
    	if(asn.poOption82Mode == null){
    		return;
    	}
    	// The deploy status is copied only when the context holds a VPN instance; otherwise the
    	// record keeps its current value.
    	L3vpnInstance vpninstance = (L3vpnInstance)context.getProperty(L3vpnInstance.class.getName());
    	if (null != vpninstance)
    	{
    		mo.setDeployStatus(vpninstance.getDeployStatus());
    	}		
    	// There is no null check here, so the context must already hold the Interface; without it
    	// the next line throws a NullPointerException.
    	Interface interfaceInstance = (Interface)context.getProperty(Interface.class.getName());
    	mo.setDevID(interfaceInstance.getDevID());
    	mo.setIfName(interfaceInstance.getIfName());
    	mo.setVrID(interfaceInstance.getVrID());		
    	// The record is put into the context before the operation type is known, so it is present
    	// there even for deletes.
    	context.addProperty(DhcpOpt82Intf.class.getName(), mo);
    	
    	// The operation type comes from the message's operation mask; a DELETE stops here with the
    	// keys set and the flags unchanged.
    	EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
    	if (operType.equals(EOperationType.DELETE))
    	{
    		return;
    	}		
    	Utility.deleteBeforeCreate(mo, operType);
    	
    	//只有值为-1时删除该配置
        if (asn.poOption82Mode == -1)
        {
        	// Mode -1 cancels any pending modify of this record before adding the delete, so the
        	// same record is not left queued as both a modify and a delete.
        	IMOChangeRecord<DhcpOpt82Intf> changedRecord = context.getTransactionContext().addChangeRecord(DhcpOpt82Intf.class);
            if (changedRecord.hasModify())
            {
            	changedRecord.cancelModify(mo);//再次下发配置，删除前必须取消修改
            }
            changedRecord.addDelete(mo);
           return;
        }
        else if(asn.poOption82Mode == 2) // 构建选择
        {
        	mo.setInsertEnable(true);
        	mo.setRebuildEnable(true);
        }
    	else
    	{   //mode=0插入模式，mode=1重构模式    
            // Mode 0 gives insert=true and rebuild=false, and mode 1 gives false and true; any
            // other value, for example 5, turns both flags off.
            mo.setInsertEnable(asn.poOption82Mode == 0);
            mo.setRebuildEnable(asn.poOption82Mode == 1);
    	}
    	//数据下发，则需要分两种情况：
        //1)如果之前没有下发过，则dhcpOpt82Intf表无该接口数据，此时创建；	
        //2)如果之前已经下发过，则该接口在数据库的dhcpOpt82Intf表有记录，此时需要修改；			
        doCrtMdfDhcpOpt82Intf(mo, context);
    }
    
    /** 判断，创建merge｜change */
    private void doCrtMdfDhcpOpt82Intf(DhcpOpt82Intf mo,
 			IAsnTranslationContext context) throws VMFException
 	{
    	// The lookup key uses only the device id, VR id and interface name that decode copied from
    	// the Interface.
    	Collection<Interface> interfaceKeys = new ArrayList<Interface>();
    	Interface ifkey = new Interface();
    	ifkey.setDevID(mo.getDevID());
    	ifkey.setVrID(mo.getVrID());
    	ifkey.setIfName(mo.getIfName());
    	interfaceKeys.add(ifkey);
    	DhcpDao dao = (DhcpDao)DaoFactory.getInstance()
				.getExtendDao(DaoFactory.VMF_DB, null, DhcpDao.class);
    	//从数据库获得该接口的数据是否存在
    	Collection<DhcpOpt82Intf> opt82Intfs = 	dao.queryDhcpOption82Intf(interfaceKeys);
 		IMOChangeRecord<DhcpOpt82Intf> changedRecord = context.getTransactionContext()
 			.addChangeRecord(DhcpOpt82Intf.class);
 		// A stored row means the record is marked modified in just insertEnable and rebuildEnable.
 		// With no row, any pending modify is cancelled first, so the record is queued only as a
 		// create.
 		if (!CollectionUtils.isEmpty(opt82Intfs))
 		{	
 			changedRecord.addModify(mo,new PropertyChangeItem("insertEnable"));
 			changedRecord.addModify(mo,new PropertyChangeItem("rebuildEnable"));
 			logger.info("insertEnable,rebuildEnable is changed!");
 		}
 		else
 		{  
 		   if (changedRecord.hasModify())
           {
			   changedRecord.cancelModify(mo);//再次下发配置，创建前必须取消修改
           }
 			changedRecord.addCreate(mo);
 		}		
 	}
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void encode(DhcpOpt82Intf mo, QAsnDhcpRelay asn, IAsnTranslationContext context) throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        
        this.encodeDhcpOpt82Intf(mo, asn, context);
        
    }
    
    public void encodeDhcpOpt82Intf(DhcpOpt82Intf mo, QAsnDhcpRelay asn, IAsnTranslationContext context) throws VMFException
    {
        // Only both flags true gives mode 2. Insert false gives 1 whatever rebuild is, so
        // false/false also gives 1. Insert null or true with rebuild not true gives 0; for example
        // true/false gives 0.
        int mask = 0;
        //带出opt82模式的处理，true为mode != 1，false为mode = 1
        //True ----> 插入模式 ----> mode=0
        //false ---> 重构模式 ----> mode=1
        if (Boolean.TRUE.equals(mo.getInsertEnable()) && Boolean.TRUE.equals(mo.getRebuildEnable()))
        {
            // 插入与重构同时使能 ----> mode=2
            asn.poOption82Mode = 2;
        }
        else if (null != mo.getInsertEnable() && !mo.getInsertEnable())
        {
            asn.poOption82Mode = 1;
        }
        else
        {
            asn.poOption82Mode = 0;
        }
        
        // The mask built from the empty table is merged with the operation mask already on the
        // message, not written over it.
        mask |= this.setChangeMask(mo, context, z_dhcpOpt82IntfMasks, 0, 0);
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }
    
    /**
     * {@inheritDoc}
     */
    public Class<QAsnDhcpRelay> getAsnClass()
    {
        return QAsnDhcpRelay.class;
    }
    
    /**
     * {@inheritDoc}
     */
    public Class<DhcpOpt82Intf> getMoClass()
    {
        return DhcpOpt82Intf.class;
    }
    
}
