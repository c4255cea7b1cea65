/*
 * Returns the outcome of a set standard optical power (new) request: an overall result, the
 * resulting standard power entries, and a list of unsupported attribute IDs.
 */
package com.huawei.trans.asn.config.powermanage;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 设置标准光功率(新)返回
 */
@NiClass
public class AsnSetStdPowNewRsp extends BaseFStruct {

    public AsnSingleReturn result = new AsnSingleReturn();// DRSCODE_STRUCT 操作的整体结果
    public AsnStdPowNewList stdPowerList = new AsnStdPowNewList();// RF_UNLIMITED_LIST 返回的标准光功率列表
    /**
     * Its elements are BigInteger values (see AsnSetStdPowNewRspSeqOf), not structures, and it
     * starts empty rather than null.
     */
    public AsnSetStdPowNewRspSeqOf unsupportAttrIDList = new AsnSetStdPowNewRspSeqOf();// RF_UNLIMITED_LIST

    /**
     * Default constructor.
     */
    public AsnSetStdPowNewRsp() {
    }

    /**
     * Copy constructor.
     *
     * @param arg
     *            AsnSetStdPowNewRsp
     */
    public AsnSetStdPowNewRsp(AsnSetStdPowNewRsp arg) {
        copy(arg);
    }

}
