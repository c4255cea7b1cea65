/*
 * Sets up a schema translator by handing the parent the model classes it covers and marking the
 * CPOS and E1/T1 port classes as physical entities. Its postDecode override takes those two port
 * groups out of the result map, runs the parent's post-decode pass on the rest, and then puts the
 * groups back.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne20e.v800r006c00;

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
import com.huawei.vmf.adapter.fservice.inventory.model.PanelSplitPort;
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

    public DevmFeatureSchemaTranslator() {
        // Both port classes appear in this set and again in initPhyEntityClazzes, so they belong
        // to both groups.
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
                PanelSplitPort.class));
        // Runs only after super(...) completes, so the parent's own setup of the inherited
        // phyEntityClazzes has already happened.
        initPhyEntityClazzes();        
    }

    /**
     * Adds to the inherited collection instead of replacing it, so entries the parent placed there
     * are kept.
     */
    private void initPhyEntityClazzes(){
        phyEntityClazzes.add(CposPort.class);
        phyEntityClazzes.add(E1t1Port.class);
    }
    
    @Override
    protected void postDecode(Map<Class<?>, Collection<VmfMO>> totalMos,
            ISchemaTranslationContext context)
            throws SchemaTransformException {
        // cpos口与e1t1口先过滤出去，父类处理后还原
        Collection<VmfMO> cposPorts = totalMos.remove(CposPort.class);
        // Map.remove returns null when the key has no entry, for example when no E1/T1 ports were
        // decoded; the null checks below rely on this.
        Collection<VmfMO> e1t1Ports = totalMos.remove(E1t1Port.class);
        
        // A SchemaTransformException from the parent propagates before the restore steps, so both
        // port groups stay out of totalMos.
        super.postDecode(totalMos, context);
        
        // Only non-null groups are put back, so a type that had no entry still has none, and put
        // replaces any entry the parent added for that key.
        if(null != cposPorts){
            totalMos.put(CposPort.class, cposPorts);
        }
        
        if(null != e1t1Ports){
            totalMos.put(E1t1Port.class, e1t1Ports);
        }
    }
}
