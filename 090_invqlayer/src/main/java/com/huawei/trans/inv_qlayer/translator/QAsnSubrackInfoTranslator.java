/*
 * Copies a subrack's NE ID, subrack ID, name, type, position and memo into a QAsnShelfInfo,
 * converting text fields to byte arrays with AsnUtil.getBytes. Only encode fills data; decode
 * leaves the MO as it is.
 */
package com.huawei.trans.inv_qlayer.translator;

import static com.huawei.vmf.adapter.common.utilty.AsnUtil.getBytes;

import com.huawei.network.qasn.m_q_inventory_shelf.QAsnShelfInfo;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;

/**
 * 子框asn层与mo层转换
 *
 */
public class QAsnSubrackInfoTranslator extends AbstractAsnTranslator<QAsnShelfInfo, TETransSubrack> {

    @Override
    public void decode(QAsnShelfInfo asn, TETransSubrack mo, IAsnTranslationContext context) throws VMFException {
    }

    /**
     * 模型转换，将mo数据转换为asn对象
     *
     * @param mo  需要转换的源数据
     * @param asn 所得的目标数据
     */
    @Override
    public void encode(TETransSubrack mo, QAsnShelfInfo asn, IAsnTranslationContext context) throws VMFException {

        // Null input is ignored without an error, leaving the target untouched.
        if (asn == null || mo == null) {
            return;
        }

        TETransSubrack subrackInfo = mo;
        QAsnShelfInfo asnObj = asn;
        // Every field is assigned whether or not the subrack's value is present, unlike the board
        // translators, which skip absent text. The target's previous values are therefore
        // replaced.
        asnObj.neID = subrackInfo.getNeid();
        asnObj.shelfID = subrackInfo.getSubrackid();
        asnObj.shelfName = getBytes(subrackInfo.getName());
        asnObj.shelfType = subrackInfo.getType();
        asnObj.shelfLocation = getBytes(subrackInfo.getPosition());
        asnObj.memo = getBytes(subrackInfo.getMemo());
        return;
    }

    /**
     * The class getters let the framework pair QAsnShelfInfo with TETransSubrack.
     */
    public Class<QAsnShelfInfo> getAsnClass() {
        return QAsnShelfInfo.class;
    }

    public Class<TETransSubrack> getMoClass() {
        return TETransSubrack.class;
    }

}
