/*
 * Configures the shared feature-schema translator for one device model. It passes the set of model
 * classes it handles to the base class, adds CposPort and E1t1Port to the inherited
 * phyEntityClazzes, and wraps the base postDecode so those two port collections bypass it. The
 * decode result map is changed in place, and the two entries come back under their original keys.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vne1000.v100r001c00;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractDevmFeatureSchemaTranslator;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.CposPort;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;
import com.huawei.vmf.adapter.fservice.inventory.model.CCUPackageInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.CCUTransPack;
import com.huawei.vmf.adapter.fservice.inventory.model.EntityClass;
import com.huawei.vmf.adapter.fservice.inventory.model.InnerLink;
import com.huawei.vmf.adapter.fservice.inventory.model.Laser;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.SetLaserTurn;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Slot;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubSlot;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Collection;
import java.util.Map;

public class DevmFeatureSchemaTranslator extends AbstractDevmFeatureSchemaTranslator
{
    public DevmFeatureSchemaTranslator()
    {
        // Seventeen model classes are passed to the base constructor, including both port types
        // that postDecode later sets aside.
        super(CommonUtil.genSet(new Class[] {Chassis.class,
                     Slot.class,
                     Board.class,
                     SubSlot.class,
                     SubCard.class,
                     Port.class,
                     InnerLink.class,
                     RuModuleInfo.class,
                     EntityClass.class,
                     CposPort.class,
                     E1t1Port.class,
                     CCUPackageInfo.class,
                     CCUTransPack.class,
                     EthernetPort.class,
                     OpticalInfo.class, 
                     Laser.class,
                     SetLaserTurn.class}));
        
        // Runs after the base constructor has finished, as Java requires, so the additions go into
        // the collection the base class set up.
        initPhyEntityClazzes();
        
    }
    
    private void initPhyEntityClazzes()
    {
        phyEntityClazzes.add(CposPort.class);
        phyEntityClazzes.add(E1t1Port.class);
    }
    
    @Override
    protected void postDecode(Map<Class<?>, Collection<VmfMO>> totalMos, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // cpos and e1t1 ports are kept out of the base post-processing and restored afterwards
        Collection<VmfMO> cposPorts = totalMos.remove(CposPort.class);
        // Map.remove returns null when the key is absent, which the null checks below handle.
        Collection<VmfMO> e1t1Ports = totalMos.remove(E1t1Port.class);
        
        // The base works on the map without these two keys.
        super.postDecode(totalMos, context);
        
        // A key is restored only if it was present, so input without cpos ports does not gain a
        // null entry.
        if (null != cposPorts)
        {
            totalMos.put(CposPort.class, cposPorts);
        }
        
        if (null != e1t1Ports)
        {
            totalMos.put(E1t1Port.class, e1t1Ports);
        }
    }
}
