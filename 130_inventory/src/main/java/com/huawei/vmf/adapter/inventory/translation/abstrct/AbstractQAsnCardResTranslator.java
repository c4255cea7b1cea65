/*
 * Base for encode-only translators that build the FDN and MOC bytes for card resources. creatFDN
 * picks a board or subcard ID parser from the MO's class and serialises it. creatMOC gives "CP"
 * for boards and "SC" for anything else.
 */
package com.huawei.vmf.adapter.inventory.translation.abstrct;

import com.huawei.vmf.adapter.common.fdn.CardUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.SubCardUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.UniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;

import java.nio.charset.StandardCharsets;

import net.quarania.fstru.FStruct;

/**
 * <Description> CP资源ID请求基类. <br>
 *
 */
public abstract class AbstractQAsnCardResTranslator<AsnType extends FStruct, MOType> extends
        AbstractQAsnResTranslator<AsnType, MOType>
{

    @Override
    protected byte[] creatFDN(Object mo)
    {

        // 说明可以构建FDN
        if (null != mo)
        {
            UniResIDParser idp;
            if (mo instanceof Board)
            {
                Card card = (Card)mo;
                idp = new CardUniResIDParser(card.getDevID(), card.getChassisID(), card.getSlotID());
            }
            else
            {
                // Every non-Board object is treated as a SubCard; its dev, chassis and slot IDs
                // are unboxed with intValue and must be non-null here.
                SubCard card = (SubCard)mo;
                idp = new SubCardUniResIDParser(card.getDevID().intValue(), card.getChassisID().intValue(), card
                    .getSlotID().intValue(), AsnUtil.intValue(card.getSubSlotID()), card.getName());
                // 仅当子槽位号为空，且子卡位置有值时，此时子卡由dev/chassisID/slotID/subCardPosition五元组唯一定义
                if (null == card.getSubSlotID())
                {
                    if (null != card.getEntPosition())
                    {
                        ((SubCardUniResIDParser)idp).setPostion(card.getEntPosition());
                    }
                }

            }
            // The parser's serialized string is turned into bytes through StringUtil.globalByte.
            return (StringUtil.globalByte(idp.serialize()));
        }
        return AsnUtil.BYTE_ARRAY_INVALID_VALUE;
    }

    /**
     * Without an MO the class is always "CP"; the overload below tells subcards apart.
     */
    @Override
    protected byte[] creatMOC()
    {
        return "CP".getBytes(StandardCharsets.UTF_8);
    }

    protected byte[] creatMOC(Object mo)
    {
        if (mo instanceof Board)
        {
            return (StringUtil.globalByte("CP"));
        }
        else
        {
            return (StringUtil.globalByte("SC"));
        }
    }
}
