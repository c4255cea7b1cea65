/*
 * Encodes a board's configuration details into a QAsnCardCfgInfo: BIOS, PCB, logic and software
 * versions, bar code, card type and description. Values come from three sources in a set order,
 * and later sources overwrite earlier ones. First is the stored Board entity found by NE and slot,
 * then the RU module found by NE and entity index, then the TETransBoard itself. The index is
 * built by QAsnBoardTranslator.buildQAsnCpIndex, and the result code is set to 0. Only encode
 * fills data.
 */
package com.huawei.trans.inv_qlayer.translator;

import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnCardCfgInfo;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

/**
 * 板卡信息上报解析
 */
public class QAsnCardCfgInfoTranslator extends AbstractAsnTranslator<QAsnCardCfgInfo, TETransBoard> {

    @Override
    public void decode(QAsnCardCfgInfo asn, TETransBoard mo, IAsnTranslationContext context) throws VMFException {
    }

    /**
     * 模型转换，将mo数据转换为asn对象
     *
     * @param mo  需要转换的源数据
     * @param asn 所得的目标数据
     * @throws VMFException 转换异常
     */
    @Override
    public void encode(TETransBoard mo, QAsnCardCfgInfo asn, IAsnTranslationContext context) throws VMFException {
        // A null asn or mo raises a VMFException instead of being skipped.
        if (asn == null || mo == null) {
            throw new VMFException(1107427165);
        } else {
            Board boardMO = TEDaoUtility.getBoardByDevIDAndSlotID(mo.getDevID(), mo.getSlotid());
            RuModuleInfo ruMO = TEDaoUtility.getRuModuleyDevIDAndEntIndex(mo.getDevID(), mo.getEntIndex());
            if (boardMO != null && boardMO.getEntBiosver() != null) {
                asn.biosVer = boardMO.getEntBiosver().getBytes();
            }
            if (ruMO != null) {
                if (ruMO.getHwIssueNum() != null) {
                    asn.barCode = ruMO.getHwIssueNum().getBytes();
                }
                if (ruMO.getHwBoardType() != null) {
                    asn.cardType = ruMO.getHwBoardType().getBytes();
                }
            }
            // A valid BarCode dynamic attribute replaces the bar code taken from the RU module's
            // issue number.
            Result<String> result = mo.getDynamicAttr("BarCode");
            if (result.isValid()) {
                asn.barCode = result.getResultObj().getBytes();
            }

            // The board's own hardware version overrides the stored entity's. For example, entity
            // "A" and board "B" give pcbVer "B"; with neither present, pcbVer keeps its prior
            // value.
            if (boardMO != null && boardMO.getHardwareVersion() != null) {
                asn.pcbVer = boardMO.getHardwareVersion().getBytes();
            }
            if (mo.getHardwareVersion() != null) {
                asn.pcbVer = mo.getHardwareVersion().getBytes();
            }
            if (mo.getDescroption() != null) {
                asn.description = mo.getDescroption().getBytes();
            }
            // Logic and software version both receive the board's software version.
            if (mo.getSoftwareVersion() != null) {
                asn.logicVer = mo.getSoftwareVersion().getBytes();
                asn.softVer = mo.getSoftwareVersion().getBytes();
            }

            QAsnBoardTranslator tran = new QAsnBoardTranslator();
            asn.cpIndex = tran.buildQAsnCpIndex(mo);
            // The operation result is 0 after every encode that passes the null check.
            asn.operResult = 0;
        }
    }


    public Class<QAsnCardCfgInfo> getAsnClass() {
        return QAsnCardCfgInfo.class;
    }

    public Class<TETransBoard> getMoClass() {
        return TETransBoard.class;
    }
}
