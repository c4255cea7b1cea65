/*
 * Configures the shared feature schema translator with a fixed set of eleven model classes, which
 * are handed to the parent constructor when an instance is built. It overrides no other behaviour,
 * so all translation logic stays in the parent and works on whatever set it receives here.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne5000e.v800r005c00;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractDevmFeatureSchemaTranslator;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;
import com.huawei.vmf.adapter.fservice.inventory.model.EntityClass;
import com.huawei.vmf.adapter.fservice.inventory.model.InnerLink;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Slot;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubSlot;

public class DevmFeatureSchemaTranslator extends AbstractDevmFeatureSchemaTranslator
{

    /**
     * Every instance is built with the same class list, because the constructor takes no
     * arguments.
     */
    public DevmFeatureSchemaTranslator()
    {
        // To cover another model type, add its class to this argument list. The parent gets only
        // the set that genSet builds from these eleven classes.
        super(CommonUtil.genSet(Chassis.class,
                Slot.class,
                Board.class,
                SubSlot.class,
                SubCard.class,
                Port.class,
                InnerLink.class,
                RuModuleInfo.class,
                EntityClass.class,
                EthernetPort.class,
                OpticalInfo.class));
    }
}
