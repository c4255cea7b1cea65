/*
 * Converts between a QAsnOTNPortAttrTemplate and an int bit mask of which port attributes are
 * requested. getAttrTemplate sets bits for each non-null field and gives -1 for a null template;
 * setAttrTemplate turns -1 back into null and otherwise builds a template holding only line and
 * client columns, so a round trip keeps only part of the mask.
 */
package com.huawei.nglct.nemgr.otn.handler.portinfo;

import com.huawei.network.qasn.m_q_common.QAsnColumn;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNClientAttrInfoTemplate;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNClientAttrTemplate;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNLineAttrTemplate;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPortAttrTemplate;

public class TEOtnPortConvert {
    /**
     * A client or line sub-template sets its whole range, 0xf0 or 0xf00, whatever it holds; for
     * example laserStatus plus linePortAttr gives 1 | 0xf00 = 0xf01.
     */
    public static int getAttrTemplate(QAsnOTNPortAttrTemplate asnTemp) {
		if (asnTemp == null) {
			return -1;
		}
		int template = 0;
		// 通用属性
		if (asnTemp.laserStatus != null) {
			template |= 1;
		}
		if (asnTemp.loopBackMode != null) {
			template |= 2;
		}
		if (asnTemp.autoNegotiation != null) {
			template |= 4;
		}
		if (asnTemp.portKind != null) {
			template |= 8;
		}
		// 客户口
		if (asnTemp.clientPortAttr != null) {
			template |= 0xf0;
		}
		// 线路口
		if (asnTemp.linePortAttr != null) {
			template |= 0xf00;
		}

		// port名称
		if (asnTemp.inName != null) {
			template |= 0x1000;
		}
		if (asnTemp.outName != null) {
			template |= 0x2000;
		}
		// 激光器自动关断
		if (asnTemp.laserAutoShut != null) {
			template |= 0x4000;
		}

		if (asnTemp.exAttribList != null) {
			template |= 0x8000;
		}
		return template;
    }

    /**
     * Only bits 0x100, 0x200 and 0x800 of the line range and 0x10 of the client range add columns,
     * though any nonzero bit in a range creates that sub-template. Bits below 0x10 and from 0x1000
     * up create nothing, so 0xf01 yields a line template with workBand, oddevenType and both
     * set-wave columns and no laser field.
     */
    public static QAsnOTNPortAttrTemplate setAttrTemplate(int template) {
        if (-1 == template) {
            return null;
        }
        QAsnOTNPortAttrTemplate asn = new QAsnOTNPortAttrTemplate();
        if ((template & 0xf00) != 0) {
            asn.linePortAttr = new QAsnOTNLineAttrTemplate();
            if ((template & 0x100) != 0) {
                asn.linePortAttr.workBand = new QAsnColumn();
                // Each requested column gets an empty condition byte array.
                asn.linePortAttr.workBand.strCondition = "".getBytes();
            }
            if ((template & 0x200) != 0) {
                asn.linePortAttr.oddevenType = new QAsnColumn();
                asn.linePortAttr.oddevenType.strCondition = "".getBytes();
            }
            if ((template & 0x800) != 0) {
                // One bit requests both the incoming and outgoing set-wave columns.
                asn.linePortAttr.setInWaveNum = new QAsnColumn();
                asn.linePortAttr.setOutWaveNum = new QAsnColumn();
                asn.linePortAttr.setInWaveNum.strCondition = "".getBytes();
                asn.linePortAttr.setOutWaveNum.strCondition = "".getBytes();
            }
        }
        if ((template & 0xf0) != 0) {
            asn.clientPortAttr = new QAsnOTNClientAttrTemplate();
            if ((template & 0x10) != 0) {
                asn.clientPortAttr.attrInfo = new QAsnOTNClientAttrInfoTemplate();
                asn.clientPortAttr.attrInfo.clientService = new QAsnColumn();
                asn.clientPortAttr.attrInfo.clientVelocity = new QAsnColumn();
                asn.clientPortAttr.attrInfo.maxLevel = new QAsnColumn();
                asn.clientPortAttr.attrInfo.minLevel = new QAsnColumn();
                asn.clientPortAttr.attrInfo.clientService.strCondition = "".getBytes();
                asn.clientPortAttr.attrInfo.clientVelocity.strCondition = "".getBytes();
                asn.clientPortAttr.attrInfo.maxLevel.strCondition = "".getBytes();
                asn.clientPortAttr.attrInfo.minLevel.strCondition = "".getBytes();
            }
        }
        return asn;
    }
}
