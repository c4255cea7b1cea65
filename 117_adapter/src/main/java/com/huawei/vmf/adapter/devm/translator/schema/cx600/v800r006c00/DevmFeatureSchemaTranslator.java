/*
 * Sets up the device schema translator for this version: the constructor hands the parent the
 * model classes it covers, then marks the CPOS and E1/T1 port classes as physical-entity classes.
 * postDecode takes those two port collections out of the shared result map, runs the parent's
 * post-decode on what is left, then puts them back. The parent's post-decode therefore never sees
 * these two port kinds, and the caller still gets them back in the same map.
 */
package com.huawei.vmf.adapter.devm.translator.schema.cx600.v800r006c00;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractDevmFeatureSchemaTranslator;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.CposPort;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;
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
import com.huawei.vmf.adapter.fservice.inventory.model.SetLaserTurn;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Slot;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubSlot;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Collection;
import java.util.Map;

/**
 * DevmFeatureSchemaTranslator
 *
 */
public class DevmFeatureSchemaTranslator extends AbstractDevmFeatureSchemaTranslator
{

    /**
     * Constructor
     */
    public DevmFeatureSchemaTranslator()
    {
        // Passes the parent 23 model classes, among them CposPort and E1t1Port, which also go into
        // phyEntityClazzes below.
        super(CommonUtil.genSet(Chassis.class,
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
                EthernetPort.class,
                OpticalInfo.class,
                Laser.class,
                SetLaserTurn.class,
                ChassisEnergy.class,
                AdmPort.class,
                CfCard.class,
                PanelSplitPort.class));
        // Java runs this only after super(...) returns, so the additions go into the inherited
        // phyEntityClazzes after the parent constructor has finished.
        this.initPhyEntityClazzes();
    }

    /**
     * initPhyEntityClazzes
     */
    private void initPhyEntityClazzes()
    {
        // Adds to the inherited collection on top of whatever it already holds.
        this.phyEntityClazzes.add(CposPort.class);
        this.phyEntityClazzes.add(E1t1Port.class);
    }

    @Override
    protected void postDecode(Map<Class<?>, Collection<VmfMO>> totalMos,
                              ISchemaTranslationContext context)
                        throws SchemaTransformException
    {
        // Map.remove returns null when the key is absent; removing both keys here hides them from
        // super.postDecode.
        Collection<VmfMO> cposPorts = totalMos.remove(CposPort.class);
        Collection<VmfMO> e1t1Ports = totalMos.remove(E1t1Port.class);
        // Example: a map of {Port: [a], CposPort: [c]} reaches the parent as {Port: [a]} and ends
        // as {Port: [a], CposPort: [c]}.
        super.postDecode(totalMos, context);
        // The null check keeps a key that was absent on input absent on output, instead of putting
        // null under it.
        if(null != cposPorts)
        {
            totalMos.put(CposPort.class, cposPorts);
        }
        if(null != e1t1Ports)
        {
            // put replaces anything the parent stored under this key, so the decoded E1/T1 ports
            // win.
            totalMos.put(E1t1Port.class, e1t1Ports);
        }
    }
}
