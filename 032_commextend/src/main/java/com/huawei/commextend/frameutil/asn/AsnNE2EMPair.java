/*
 * Pairs an NE ID and an EM ID, both plain ints, with an EM UUID kept as bytes and exposed through
 * String accessors.
 */
package com.huawei.commextend.frameutil.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNE2EMPair extends BaseFStruct {
    public int neID;
    public int emID;
    public byte[] emUUID;

    public AsnNE2EMPair() {
    }

    public AsnNE2EMPair(AsnNE2EMPair arg) {
        this.copy(arg);
    }

    public String getEmUUID() {
        // Decodes with the platform default charset, the same one setEmUUID encodes with.
        return emUUID == null ? null : new String(emUUID);
    }

    public void setEmUUID(String value) {
        // A null value leaves the existing emUUID unchanged, so this setter cannot clear it.
        if (value != null) {
            this.emUUID = value.getBytes();
        }
    }
}
