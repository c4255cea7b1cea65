/*
 * Sets up the device feature translator for this package. The constructor passes the parent the
 * set of model classes it handles, then adds CposPort and E1t1Port to the inherited
 * phyEntityClazzes collection. The postDecode override keeps those two port types out of the
 * parent's post-decoding pass: it takes their collections out of the decoded map, runs the parent,
 * and then puts them back.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne20e.v800r005c00;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractDevmFeatureSchemaTranslator;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.CposPort;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port;
import com.huawei.vmf.adapter.fservice.inventory.model.CCUPackageInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.CCUTransPack;
import com.huawei.vmf.adapter.fservice.inventory.model.EntityClass;
import com.huawei.vmf.adapter.fservice.inventory.model.InnerLink;
import com.huawei.vmf.adapter.fservice.inventory.model.Laser;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Slot;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubSlot;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Collection;
import java.util.Map;

public class DevmFeatureSchemaTranslator extends AbstractDevmFeatureSchemaTranslator {
    public DevmFeatureSchemaTranslator() {
        // The parent constructor runs first, so phyEntityClazzes must already exist when
        // initPhyEntityClazzes adds to it below.
        super(CommonUtil.genSet(Chassis.class, Slot.class, Board.class, SubSlot.class, SubCard.class,
                Port.class, InnerLink.class, RuModuleInfo.class, EntityClass.class,CposPort.class,E1t1Port.class,
        		CCUPackageInfo.class, CCUTransPack.class,OpticalInfo.class, Laser.class));
        initPhyEntityClazzes();
    }
    private void initPhyEntityClazzes(){
        phyEntityClazzes.add(CposPort.class);
        phyEntityClazzes.add(E1t1Port.class);
    }
    protected void postDecode(Map<Class<?>, Collection<VmfMO>> totalMos, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // keep CPOS and E1/T1 ports out of the parent's post-processing, then put them back
        Collection<VmfMO> cposPorts = totalMos.remove(CposPort.class);  
        // Map.remove returns null when a class was not decoded. For example, a map holding only
        // Chassis and Port entries gives null for both removals, which is why each restore below
        // is guarded.
        Collection<VmfMO> e1t1Ports = totalMos.remove(E1t1Port.class); 
        
        super.postDecode(totalMos, context);
        
        if (null != cposPorts)
        {
            // put replaces any entry the parent may have added under this key. If super.postDecode
            // throws, neither collection is put back into the map.
            totalMos.put(CposPort.class, cposPorts);
        }
        if(null != e1t1Ports){
        	totalMos.put(E1t1Port.class, e1t1Ports);
        }
        
    }
    
	
}
