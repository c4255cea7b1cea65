/*
 * Translates the DEVM feature for the listed managed-object classes, all handled by the inherited
 * feature translator. CposPort and E1t1Port are also registered as physical-entity classes. During
 * postDecode, those two port types are kept out of the inherited post-processing: their entries
 * are removed from the result map, the base runs on the rest, and then the entries are put back.
 */
package com.huawei.vmf.adapter.devm.translator.schema.cx600.v800r005c00;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractDevmFeatureSchemaTranslator;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.CposPort;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port;
import com.huawei.vmf.adapter.fservice.inventory.model.AdmPort;
import com.huawei.vmf.adapter.fservice.inventory.model.CCUPackageInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.CCUTransPack;
import com.huawei.vmf.adapter.fservice.inventory.model.CfCard;
import com.huawei.vmf.adapter.fservice.inventory.model.ChassisEnergy;
import com.huawei.vmf.adapter.fservice.inventory.model.EntityClass;
import com.huawei.vmf.adapter.fservice.inventory.model.Fan;
import com.huawei.vmf.adapter.fservice.inventory.model.InnerLink;
import com.huawei.vmf.adapter.fservice.inventory.model.Laser;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.PanelSplitPort;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.PowerSupply;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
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
        // These are the managed-object classes this translator handles. CposPort and E1t1Port must
        // be in this set as well as in the physical-entity list.
        super(CommonUtil.<Class<? extends VmfMO>>genSet(Chassis.class,
            Slot.class,
            Board.class,
            SubSlot.class,
            SubCard.class,
            Port.class,
            InnerLink.class,
            RuModuleInfo.class,
            PowerSupply.class,
            Fan.class,
            EntityClass.class,
            CposPort.class,
            E1t1Port.class,
            CCUPackageInfo.class,
            CCUTransPack.class,
            OpticalInfo.class,
            Laser.class,
            ChassisEnergy.class,
            AdmPort.class,
            CfCard.class,
            PanelSplitPort.class));
        // Runs after the super call, because it adds to the inherited phyEntityClazzes collection.
        initPhyEntityClazzes();
    }

    /**
     * 预设置PhyEntityClazz
     */
    private void initPhyEntityClazzes()
    {
        // Adds the two port classes to whatever the collection already holds.
        phyEntityClazzes.add(CposPort.class);
        phyEntityClazzes.add(E1t1Port.class);
    }

    /**
     * PostDecode，针对CPOS和E1T1端口做特殊处理。
     */
    @Override
    protected void postDecode(Map<Class<?>, Collection<VmfMO>> totalMos, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // CPOS端口不参与父类的后处理
        Collection<VmfMO> cposPorts = totalMos.remove(CposPort.class);
        // E1T1端口不参与父类的后处理
        Collection<VmfMO> e1t1Ports = totalMos.remove(E1t1Port.class);
        // The base sees the map without the two port keys. Example: with {Chassis: [c1], CposPort:
        // [p1, p2]} it sees only {Chassis: [c1]}. If the base throws, the removed entries are not
        // put back into the map.
        super.postDecode(totalMos, context);
        // 特殊处理的端口属性设置回
        if (null != cposPorts)
        {
            // Map.remove returns null when the key was absent. The null check keeps an absent key
            // absent instead of mapping it to null.
            totalMos.put(CposPort.class, cposPorts);
        }
        if (null != e1t1Ports)
        {
            totalMos.put(E1t1Port.class, e1t1Ports);
        }
    }

}
