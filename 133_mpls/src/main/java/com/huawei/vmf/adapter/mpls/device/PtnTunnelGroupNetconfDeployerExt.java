/*
 * Defers the creation of PtnTunnelGroup objects that are created in the same transaction as
 * ReverseRsvpTeLsp objects. preEncode moves each such create out of the current context and into
 * tempContext as a deep copy. doEncode encodes the deferred creates that belong to this device and
 * are deployed, and records them in a tempContext property so each is encoded only once.
 * postEncode adds the deferred copies back to the current context's create record. The three hooks
 * share tempContext and curContext and depend on being called in the order pre, do, post.
 */
package com.huawei.vmf.adapter.mpls.device;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.device.AbstractNetconfDeployerExt;
import com.huawei.vmf.adapter.framework.device.INetconfDeployerExt;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.EncodeSchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.ReqMsg;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ReverseRsvpTeLsp;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class PtnTunnelGroupNetconfDeployerExt extends AbstractNetconfDeployerExt
{
	
	protected static final Logger LOGGER = LoggerFactory.getLogger(PtnTunnelGroupNetconfDeployerExt.class);
	
	@Override
	public INetconfDeployerExt newInstance()
	{
	    return new PtnTunnelGroupNetconfDeployerExt();
	}
	
	@Override
	public void preEncode(Context totalContext,
			Map<Integer, List<ReqMsg>> vrGroupXmlMap) throws VMFException
	{
	    
	    LOGGER.info("PtnTunnelGroupNetconfDeployerExt preEncode begin");
	    
	    IMOChangeRecord<PtnTunnelGroup> tunnelGroupRecord = curContext.getChangeRecord(PtnTunnelGroup.class);
	    IMOChangeRecord<ReverseRsvpTeLsp> reverseRsvpTeLspRecord = curContext.getChangeRecord(ReverseRsvpTeLsp.class);
	    
	    // Iterates the create set itself, so iterator.remove takes each moved object out of it.
	    // The ReverseRsvpTeLsp condition does not depend on the element, so either every
	    // PtnTunnelGroup create is moved or none is.
	    Iterator<?> iterator = tunnelGroupRecord.getCreates().iterator();
	    while(iterator.hasNext()) 
	    {   
	        Object obj = iterator.next();
	        
	        // 仅在存在ReverseRsvpTeLsp创建时处理PtnTunnelGroup实例
	        if(!(obj instanceof PtnTunnelGroup)
	                || null == reverseRsvpTeLspRecord
                    || CollectionUtils.isEmpty(reverseRsvpTeLspRecord.getCreates()))
	        {
	            continue;
	        }
	        
	        LOGGER.info("PtnTunnelGroupNetconfDeployerExt preEncode process create");
	        
	        PtnTunnelGroup createMo = (PtnTunnelGroup)obj;
	        // 深拷贝ptntunnelGroup，移到tempContext中延后下发
	        PtnTunnelGroup cloneMo = cloneVmfMo(createMo);
	        
	        // The copy, not the original, is what tempContext and later postEncode hold.
	        tempContext.addChangeRecord(PtnTunnelGroup.class)
	                .addCreate(cloneMo);  
	
	        iterator.remove(); 
	    }
	    
	}
	
	@Override
	public void doEncode(Context totalContext,
			Map<Integer, List<ReqMsg>> vrGroupXmlMap) throws VMFException
	{
	    LOGGER.info("PtnTunnelGroupNetconfDeployerExt doEncode begin");
	    
	    // Property key under which tempContext keeps the groups already encoded; the set persists
	    // across doEncode calls on the same tempContext.
	    String keyAlreadyDeployMos = "alreadyDeployPtnTunnelGroup";
	    
	    // 获取延拓的隧道对象
	    IMOChangeRecord<?> record = tempContext.getChangeRecord(PtnTunnelGroup.class);
	    
	    if(null == record)
	    {
	        LOGGER.info("PtnTunnelGroupNetconfDeployerExt doEncode get PtnTunnelGroup recorde is null");
	        return;
	    }
	    
	    // 检查trasaction中的属性，判断pre环节延拓的创建是否已经下发
	    Set<PtnTunnelGroup> alreadyDeployMos = (Set<PtnTunnelGroup>) tempContext.getProperty(keyAlreadyDeployMos);
	    // The set is created and stored on first use. It relies on PtnTunnelGroup equals and
	    // hashCode, so equal objects count as already sent.
	    if(null == alreadyDeployMos)
	    {
	        alreadyDeployMos = new HashSet<PtnTunnelGroup>();
	        tempContext.addProperty(keyAlreadyDeployMos, alreadyDeployMos);
	    }
	    
	    // The encode context is built on tempContext, which is where the deferred creates live.
	    EncodeSchemaTranslationContext encodeContext = new EncodeSchemaTranslationContext(curDevID, tempContext);
        Map<Integer, Map<Class<? extends VmfMO>, Collection<VmfMO>>> vrGroupMo = new HashMap<Integer, Map<Class<? extends VmfMO>, Collection<VmfMO>>>();

	    boolean hasMo = false;

	    Set<?> createMos = record.getCreates();
	    for(Object obj : createMos)
	    {
	        // 判断是否包含PtnTunnelGroup实例
	        if(!(obj instanceof PtnTunnelGroup))
            {
                continue;
            }
	        
	        LOGGER.info("PtnTunnelGroupNetconfDeployerExt doEncode process create PtnTunnelGroup：{}", obj);
	        
	        PtnTunnelGroup createMo = (PtnTunnelGroup)obj;
	        
	        // Groups of other devices are skipped without being added to the set, so a later call
	        // whose curDevID matches can still encode them.
	        if (!(Integer.valueOf(curDevID).equals(createMo.getDevID())) || alreadyDeployMos.contains(createMo))
	        {
	            LOGGER.info("PtnTunnelGroupNetconfDeployerExt doEncode ：{}", obj);
	            continue;
	        }

            // 未部署的对象不下发
	        if(!(createMo.isDeployed()))
	        {
	            LOGGER.info("PtnTunnelGroupNetconfDeployerExt doEncode deploy status is undeploy");
	            continue;
	        }
	        
	        // The group is marked before encode runs, so it stays recorded as sent even if
	        // encoding then throws.
	        alreadyDeployMos.add(createMo);
	        
            addMoGroupByVrID(createMo, vrGroupMo);
            hasMo = true;
        }

	    if (hasMo) 
	    {   
            LOGGER.info("PtnTunnelGroupNetconfDeployerExt doEncode begin encode");
			
            encode(vrGroupMo,
                    curDevID,
                    FeatureName.MPLS,
                    vrGroupXmlMap,
                    encodeContext);
	    }
	}
	
	@Override
	public void postEncode(Context totalContext,
			Map<Integer, List<ReqMsg>> vrGroupXmlMap) throws VMFException
	{
	    IMOChangeRecord<?> tempRecord = tempContext.getChangeRecord(PtnTunnelGroup.class);
	    
	    if(null == tempRecord)
        {
            return;
        }
	    
	    // When tempContext has no PtnTunnelGroup record, nothing was deferred and the method
	    // returns before this point.
	    Collection<?> tempMos = tempRecord.getCreates();
	    
	    IMOChangeRecord<PtnTunnelGroup> totalRecord = curContext.addChangeRecord(PtnTunnelGroup.class);
	    
	    for(Object obj : tempMos)
        {
	        // 判断是否包含PtnTunnelGroup实例
            if(!(obj instanceof PtnTunnelGroup))
            {
                continue;
            }
            
            PtnTunnelGroup tempMo = (PtnTunnelGroup)obj;
            // The deferred copies are appended to the current context's creates, so after encoding
            // that context again lists them, as copies rather than the originals removed in
            // preEncode.
            totalRecord.addCreate(tempMo);
        }
	    
	}
	
	/**
	 * Deep-copies mo through an in-memory Java serialization round trip, so mo and everything it
	 * references must be Serializable. On IOException, which includes NotSerializableException, or
	 * on ClassNotFoundException, it logs the error and falls back to mo.clone(), whose depth
	 * depends on VmfMO's clone.
	 */
	public static <T extends VmfMO> T cloneVmfMo(T mo) 
    { 
        try 
        { 
            // 序列化为对象的字节数组 
            ByteArrayOutputStream bos = new ByteArrayOutputStream(); 
            ObjectOutputStream oos = new ObjectOutputStream(bos); 
            oos.writeObject(mo); 
            // 反序列化为对象的新实例
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bos 
                .toByteArray())); 
            return (T) ois.readObject(); 
        } 
        catch (IOException | ClassNotFoundException e) 
        { 
            LOGGER.error("CloneVmfMo:",e);
            return (T) mo.clone(); 
        } 
    }

}
