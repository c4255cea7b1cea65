/*
 * Declares to the shared devm feature translator which model classes this CX6600 version covers.
 * The class adds no logic of its own. Its constructor hands twelve inventory and interface model
 * classes to the abstract base in one set.
 */
package com.huawei.vmf.adapter.devm.translator.schema.cx6600.v800r010c00;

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
 * CX6600能力集的DevmFeatureSchemaTranslator。
 */
public class DevmFeatureSchemaTranslator extends AbstractDevmFeatureSchemaTranslator {
    /**
     * 构造函数。
     */
    public DevmFeatureSchemaTranslator() {
        // CommonUtil.genSet gathers the twelve classes into the single argument the base
        // constructor takes: chassis, slot, board, sub-slot, sub-card, port, inner link, RU
        // module, entity class, Ethernet port, optical info and panel split port. A model class
        // left off this list is not among those passed in for this version.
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
                EthernetPort.class,
                OpticalInfo.class,
                PanelSplitPort.class));
    }
}
