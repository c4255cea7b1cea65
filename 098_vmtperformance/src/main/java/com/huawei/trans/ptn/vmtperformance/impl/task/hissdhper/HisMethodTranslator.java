/*
 * Translates a stored PfmHistoryMethod query entry back to an AsnfbKey, and supplies empty
 * PfmHistoryMethod instances to the generic translator.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper;

import com.huawei.trans.fasn.asn_common.ems_common.AsnfbKey;
import com.huawei.trans.ptn.vmtperformance.impl.common.BoardUtil;
import com.huawei.trans.ptn.vmtperformance.impl.convert.asnconvert.AsnfbKeyConvert;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.manager.InsManager;
import com.huawei.trans.ptn.vmtperformance.impl.task.common.translator.AbstractTranslator;
import com.huawei.trans.ptn.vmtperformance.model.PfmHistoryMethod;

import java.math.BigInteger;

public class HisMethodTranslator extends AbstractTranslator<PfmHistoryMethod> {
    private static int defaultOneID = -1;

    /**
     * Board-level entries are those whose instance type or name is null, or whose type and name
     * are both empty or both "NULL". They are rebuilt from the entry's device ID and board. The
     * slot comes from the board and the board type from BoardUtil, or both are 0 when no board is
     * set. Port and fb fields are 0 and oneID is -1. Any other entry is parsed by InsManager from
     * its type and name and then converted as a whole by AsnfbKeyConvert.
     */
    public static AsnfbKey decode(int neid, PfmHistoryMethod mo) {

        AsnfbKey result = new AsnfbKey();

        String insType = mo.getInstanceTypeName();
        String insName = mo.getInstanceName();
        if (insType == null || insName == null || (insType.isEmpty() && insName.isEmpty())
                || (insType.equals("NULL") && insName.equals("NULL"))) {
            result.neID = BigInteger.valueOf(mo.getDevID().intValue());
            result.oneID = BigInteger.valueOf(defaultOneID);
            result.portID = BigInteger.ZERO;
            if (mo.getBoard() != null) {
                result.slotID = BigInteger.valueOf(mo.getBoard().intValue());
                result.cpType = BigInteger.valueOf(BoardUtil.getBoardTypeID(mo.getDevID(), 0, mo.getBoard()));
            } else {
                result.slotID = BigInteger.ZERO;
                result.cpType = BigInteger.ZERO;
            }
            result.fbType = BigInteger.ZERO;
            result.fbID1 = BigInteger.ZERO;
            result.fbID2 = BigInteger.ZERO;
        } else {

            InstancePara para = InsManager.decode(insType, insName);

            result = AsnfbKeyConvert.decode(para);
        }

        return result;
    }

    @Override
    public PfmHistoryMethod getMoTypeIns() {
        return new PfmHistoryMethod();
    }
}
