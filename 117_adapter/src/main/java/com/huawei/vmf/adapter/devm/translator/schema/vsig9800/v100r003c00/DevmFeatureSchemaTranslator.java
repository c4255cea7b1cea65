/*
 * Names the model types this device's feature schema translator decodes and hands the actual work
 * to the shared base translator. The constructor passes seventeen model classes up to the base,
 * then adds CposPort and E1t1Port to the inherited phyEntityClazzes. During decoding, postDecode
 * takes the CposPort and E1t1Port collections out of the result map, lets the base post-step run
 * over what remains, and then puts them back. The base class shares phyEntityClazzes and the
 * totalMos map with this class, so the order of these steps matters.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vsig9800.v100r003c00;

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

/**
 * 设备特性Schema转换器实现
 */
public class DevmFeatureSchemaTranslator extends AbstractDevmFeatureSchemaTranslator {
    /**
     * 默认构造函数
     */
    public DevmFeatureSchemaTranslator() {
        // Java runs this super call before anything else, so the inherited phyEntityClazzes is
        // touched only after the base constructor has returned.
        super(CommonUtil.genSet(Chassis.class, Slot.class, Board.class, SubSlot.class, SubCard.class,
                Port.class, InnerLink.class, RuModuleInfo.class, EntityClass.class, CposPort.class, E1t1Port.class,
                CCUPackageInfo.class, CCUTransPack.class, EthernetPort.class, OpticalInfo.class, Laser.class,
                SetLaserTurn.class));

        // 其他特定设备的物理实体属性配置
        initPhyEntityClazzes();
    }

    /**
     * 初始化物理实体属性配置
     */
    private void initPhyEntityClazzes() { // 设备特定的逻辑端口需要获取连带的物理端口信息
        // CposPort and E1t1Port are the only two additions here, and both also appear in the class
        // set passed to super.
        phyEntityClazzes.add(CposPort.class);
        phyEntityClazzes.add(E1t1Port.class);
    }

    // CPOS和E1T1端口不参与父类的后处理，处理完成后再放回
    @Override
    protected void postDecode(Map<Class<?>, Collection<VmfMO>> totalMos, ISchemaTranslationContext context) throws SchemaTransformException {
        // Map.remove returns the detached collection, or null when decoding produced no entry for
        // that type; the null checks below depend on this.
        Collection<VmfMO> cposPorts = totalMos.remove(CposPort.class);
        Collection<VmfMO> e1t1Ports = totalMos.remove(E1t1Port.class);
        // The base post-step sees a map without these two keys. If it throws, the removed
        // collections are not put back into totalMos.
        super.postDecode(totalMos, context);
        // Only a key that was present is restored, so a decode with no CPOS ports leaves no
        // CposPort key instead of a null value; put also replaces any entry the base step may have
        // added under that key.
        if(null != cposPorts) {
            totalMos.put(CposPort.class, cposPorts);
        }
        // Same restore rule as for CPOS ports, applied to E1T1 ports.
        if(null != e1t1Ports) {
            totalMos.put(E1t1Port.class, e1t1Ports);
        }
    }
    
}
