/*
 * Device-management feature schema translator for this ne5000e package; it holds no logic of its
 * own and only chooses which model classes the shared AbstractDevmFeatureSchemaTranslator base
 * receives when built.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne5000e.v800r006c00;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractDevmFeatureSchemaTranslator;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;
import com.huawei.vmf.adapter.fservice.inventory.model.EntityClass;
import com.huawei.vmf.adapter.fservice.inventory.model.InnerLink;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.PanelSplitPort;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Slot;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubSlot;

/**
 * 设备管理特性schema转换器
 *
  */
public class DevmFeatureSchemaTranslator extends AbstractDevmFeatureSchemaTranslator {

    /**
     * No-argument constructor, so instances need no setup, and every instance carries the same
     * fixed class set.
     */
    public DevmFeatureSchemaTranslator() {
        // Twelve model classes, Chassis through PanelSplitPort, go through CommonUtil.genSet and
        // on to the base; editing this list changes only this version's set.
        super(CommonUtil.genSet(Chassis.class, Slot.class, Board.class, SubSlot.class, SubCard.class, Port.class,
            InnerLink.class, RuModuleInfo.class, EntityClass.class, EthernetPort.class, OpticalInfo.class,
                PanelSplitPort.class));
    }
}
