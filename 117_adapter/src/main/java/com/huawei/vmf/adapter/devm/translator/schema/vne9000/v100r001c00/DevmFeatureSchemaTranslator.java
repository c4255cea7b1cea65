/*
 * Sets up the feature schema translator for this device model. The constructor gives the base
 * class the model classes it handles and registers two port types as physical entity classes.
 * After decoding, the managed objects for those two port types are taken out of the shared result
 * map. The base post-decode step then runs on what remains, and the port objects are put back
 * under their original keys. The map is changed in place, so callers see it restored after the
 * call. If the base step throws, the removed entries are not put back.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vne9000.v100r001c00;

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

@SuppressWarnings("PMD.AccessorClassGeneration")
public class DevmFeatureSchemaTranslator extends AbstractDevmFeatureSchemaTranslator
{
    
    public DevmFeatureSchemaTranslator()
    {
        // Seventeen model classes go to the base constructor as one set.
        super(CommonUtil.genSet(Chassis.class,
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
            SetLaserTurn.class));
        // Runs once the base constructor has returned, so the additions go into the inherited
        // phyEntityClazzes collection as that constructor left it.
        initPhyEntityClazzes();
    }
    
    private void initPhyEntityClazzes()
    {
        this.phyEntityClazzes.add(CposPort.class);
        this.phyEntityClazzes.add(E1t1Port.class);
    }
    
    @Override
    protected void postDecode(final Map<Class<?>, Collection<VmfMO>> totalMos,
        final ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // E1t1Port和CPOSPort的MO必须删除
        final Collection<VmfMO> cposPorts = totalMos.remove(CposPort.class);
        // Map.remove returns null when a key has no entry; the null checks below use that to skip
        // re-adding an absent type.
        final Collection<VmfMO> e1t1Ports = totalMos.remove(E1t1Port.class);
        
        // The base step sees the map without the two port types, so nothing it does to decoded
        // objects reaches them.
        super.postDecode(totalMos, context);
        
        // 此处重新add回去
        if (null != cposPorts)
        {
            // Puts the same collection object back under its original key, restoring the entry
            // exactly as it was before the base step.
            totalMos.put(CposPort.class, cposPorts);
        }
        if (null != e1t1Ports)
        {
            totalMos.put(E1t1Port.class, e1t1Ports);
        }
    }
    
}
