// Stand-in for the message-bus client's "NEs moved between processes" struct (outside code):
// SEQUENCE { srcProcID AsnFrameProcID, devIDList AsnDevIDList, snkProcID [0] AsnFrameProcID OPTIONAL }.
package com.huawei.communicate.asn1;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDevIDListOfNEMgr implements FStruct {
    public AsnFrameProcID srcProcID = new AsnFrameProcID();

    public AsnDevIDList devIDList = new AsnDevIDList();

    public AsnFrameProcID snkProcID;

    public void serialize(Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        srcProcID.serialize(enc);
        devIDList.serialize(enc);
        if (snkProcID != null) {
            enc.setNextImplicit(Encoder.buildTag(Encoder.TAG_CLASS_CONTEXT, 0));
            snkProcID.serialize(enc);
        }
        enc.finishedBy(seqNr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        srcProcID.deserialize(dec);
        devIDList.deserialize(dec);
        snkProcID = null;
        if (!dec.isNextOptional(Decoder.buildTag(Decoder.TAG_CLASS_CONTEXT, 0))) {
            snkProcID = new AsnFrameProcID();
            dec.setNextImplicit(Decoder.buildTag(Decoder.TAG_CLASS_CONTEXT, 0));
            snkProcID.deserialize(dec);
        }
        dec.finishedBy(seqNr);
    }

    @Override
    public String toString() {
        return "AsnDevIDListOfNEMgr(src=" + srcProcID.procType + "/" + srcProcID.procHandle + ", devIDList="
            + devIDList + (snkProcID == null ? "" : ", snk=" + snkProcID.procType + "/" + snkProcID.procHandle) + ")";
    }
}
