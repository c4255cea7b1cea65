/*
 * Configures the device-management feature translator for this version. The constructor hands the
 * base the set of MO classes it covers, then marks CposPort and E1t1Port as physical-entity
 * classes in the inherited phyEntityClazzes collection. During decoding, the postDecode override
 * removes those two port collections from the shared map and runs the base post-processing on the
 * rest. It then puts them back, so later consumers of the map still see them.
 */
package com.huawei.vmf.adapter.devm.translator.schema.atn980b.v300r001c00;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractDevmFeatureSchemaTranslator;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.CposPort;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;
import com.huawei.vmf.adapter.fservice.inventory.model.CCUPackageInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.CCUTransPack;
import com.huawei.vmf.adapter.fservice.inventory.model.CfCard;
import com.huawei.vmf.adapter.fservice.inventory.model.ChassisEnergy;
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

public class DevmFeatureSchemaTranslator extends AbstractDevmFeatureSchemaTranslator {
    public DevmFeatureSchemaTranslator() {
        super(CommonUtil.genSet(Chassis.class, Slot.class, Board.class, SubSlot.class, SubCard.class, Port.class,
            InnerLink.class, RuModuleInfo.class, EntityClass.class,
            CposPort.class, E1t1Port.class, CCUPackageInfo.class, CCUTransPack.class, EthernetPort.class, 
            OpticalInfo.class, Laser.class, SetLaserTurn.class, CfCard.class, ChassisEnergy.class
            ));
        
        // This runs after the base constructor has finished, so the inherited phyEntityClazzes
        // collection is already in place when it is extended.
        initPhyEntityClazzes();
    }
    
    /**
     * Adds the two port types to whatever the base placed in phyEntityClazzes; nothing is removed.
     */
    private void initPhyEntityClazzes() {
        phyEntityClazzes.add(CposPort.class);
        phyEntityClazzes.add(E1t1Port.class);
    }
    
    @Override
    protected void postDecode(Map<Class<?>, Collection<VmfMO>> totalMos, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // cpos与e1t1的mo不参与父类的后处理，处理完后再放回总的mo集合中
        Collection<VmfMO> cposPorts = totalMos.remove(CposPort.class);
        // Map.remove returns null when a class has no entry, for example when no E1t1Port MOs were
        // decoded.
        Collection<VmfMO> e1t1Ports = totalMos.remove(E1t1Port.class);
        
        // The base post-processing sees the map without the two port classes. If it throws, they
        // stay removed from the map.
        super.postDecode(totalMos, context);
        // Collections are put back only if they were present, so no null entries are added for
        // classes that were absent.
        if (null != cposPorts) {
            totalMos.put(CposPort.class, cposPorts);
        }
        if (null != e1t1Ports) {
            totalMos.put(E1t1Port.class, e1t1Ports);
        }
    }
}
