/*
 * Process identifier within the framework, made of a procType and procHandle pair; it fills the
 * optional srcProcID and snkProcID slots of AsnDevIDListOfNEMgr.
 */
package com.huawei.trans.fasn.asn_ason_netcom.ems_ason_base;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 *         框架下面的process id 信息.
 */
@NiClass
public class AsnFrameProcID extends BaseFStruct {

    public BigInteger procType;

    public BigInteger procHandle;

    public AsnFrameProcID() {
        super();
    }
    
    public AsnFrameProcID(AsnFrameProcID asnFrameProcID) {
        copy(asnFrameProcID);
    }
}
