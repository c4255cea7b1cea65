/*
 * Builds resource identity bytes for cards. A Board is serialized from device, chassis and slot.
 * Any other object is cast to SubCard and also includes the subslot and name.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.vmf.adapter.common.fdn.CardUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.SubCardUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.UniResIDParser;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;

import net.quarania.fstru.FStruct;

@SuppressWarnings("unchecked")
public abstract class AbstractQAsnCardResTranslator<AsnType extends FStruct, MOType>
		extends AbstractQAsnResTranslator<AsnType, MOType> {

	protected byte[] creatFDN(Object obj) {

		UniResIDParser uniResIDParser;
		if (obj instanceof Board) {

			uniResIDParser = new CardUniResIDParser(((Card) obj).getDevID(),
					((Card) obj).getChassisID(), ((Card) obj).getSlotID());
		} else {

			uniResIDParser = new SubCardUniResIDParser(((SubCard) obj)
					.getDevID(), ((SubCard) obj).getChassisID(),
					((SubCard) obj).getSlotID(), ((SubCard) obj).getSubSlotID(),
					((SubCard) obj).getName());
		}
		// The serialized FDN is converted with StringUtil.globalByte rather than String.getBytes.
		return StringUtil.globalByte(uniResIDParser.serialize());
	}

	/**
	 * Gives "CP" for a Board and "SC" for anything else.
	 */
	protected byte[] creatMOC(Object obj) {

		if (obj instanceof Board) {

			return StringUtil.globalByte("CP");
		} else {

			return StringUtil.globalByte("SC");
		}
	}

	@Override
	protected byte[] creatMOC() {
		String moc = "CP";
		return null == moc ? null : moc.getBytes();
	}
}
