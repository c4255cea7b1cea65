/*
 * Sets up the device-management feature translator for this device version. The constructor gives
 * the base class the set of model classes it works with, then adds CposPort and E1t1Port to the
 * inherited phyEntityClazzes collection. During decoding, postDecode wraps the base
 * post-processing so that CposPort and E1t1Port MOs skip it. They are taken out of the decoded
 * map, the base step runs on what is left, and then they are put back under their own class keys.
 */
package com.huawei.vmf.adapter.devm.translator.schema.atn980b.v300r003c00;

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

public class DevmFeatureSchemaTranslator extends AbstractDevmFeatureSchemaTranslator{
    
    /**
     * 构造方法
     */
    public DevmFeatureSchemaTranslator() {
        // The set lists eighteen model classes, from Chassis down to CfCard. CposPort, E1t1Port
        // and EthernetPort come from the ifm model package and the rest from the inventory model.
        super(CommonUtil.genSet(
                Chassis.class,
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
                SetLaserTurn.class,
                CfCard.class));
        // Java runs the superclass constructor first, so fields the base sets up exist before this
        // call adds to them.
        initPhyEntityClazzes();
    }

    /**
     * 将子类MO所需处理的物理实体子MO列表添加进来
     */
    private void initPhyEntityClazzes() {

        // These are the same two classes that postDecode removes before the base step and restores
        // after it.
        phyEntityClazzes.add(CposPort.class);
        phyEntityClazzes.add(E1t1Port.class);
    }
    
    /**
     * CposPort and E1t1Port MOs are kept out of the base post-processing and put back afterwards.
     */
    @Override
    protected void postDecode(Map<Class<?>, Collection<VmfMO>> totalMos, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Map.remove returns null when no MO of that class was decoded, and the null checks below
        // rely on that.
        Collection<VmfMO> cposPorts = totalMos.remove(CposPort.class);
        Collection<VmfMO> e1t1Ports = totalMos.remove(E1t1Port.class);
        
        // The base step sees a map with no CposPort or E1t1Port key, so none of its processing
        // reaches those MOs.
        super.postDecode(totalMos, context);
        
        // Only non-null collections are restored, so a class that had no MOs stays absent instead
        // of gaining a null entry.
        if(null != cposPorts)
        {
            totalMos.put(CposPort.class, cposPorts);
        }
        if(null != e1t1Ports)
        {
            totalMos.put(E1t1Port.class, e1t1Ports);
        }
    }
}
