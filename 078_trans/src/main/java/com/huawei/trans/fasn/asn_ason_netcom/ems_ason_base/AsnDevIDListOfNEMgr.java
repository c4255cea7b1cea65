/*
 * Device ID list together with its binding context: an ownerType, a procState, optional source and
 * sink AsnFrameProcID values, and an optional server byte array.
 */
package com.huawei.trans.fasn.asn_ason_netcom.ems_ason_base;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 
 *         D-S设备列表绑定之类的信息.
 */
@NiClass
public class AsnDevIDListOfNEMgr extends BaseFStruct {

    /**
     * The three optional fields are numbered 0, 1 and 2 in declaration order. After default
     * construction they stay null, unlike devIDList, which starts as an empty list.
     */
    @Optional(value = 0, tagClass = 2)
    public AsnFrameProcID srcProcID;

    public AsnDevIDList devIDList = new AsnDevIDList();

    public BigInteger ownerType;

    public BigInteger procState;

    @Optional(value = 1, tagClass = 2)
    public AsnFrameProcID snkProcID;

    @Optional(value = 2, tagClass = 2)
    public byte[] server;

    public AsnDevIDListOfNEMgr() {
        super();
    }
    
    public AsnDevIDListOfNEMgr(AsnDevIDListOfNEMgr asnDevIDListOfNEMgr) {
        copy(asnDevIDListOfNEMgr);
    }
}
