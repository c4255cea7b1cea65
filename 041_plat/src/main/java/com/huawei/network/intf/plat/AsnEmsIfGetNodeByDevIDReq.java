/*
 * Carries a list of BigInteger device IDs plus an optional view ID as one SEQUENCE. The list is
 * always written first. iViewID follows only when it is non-null, and it is written with an
 * implicit tag built from (2, 0). deserialize asks isNextOptional about that tag and reads the
 * value only when the answer is false, so a null iViewID means the field is absent.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmsIfGetNodeByDevIDReq implements FStruct {
    public AsnEmsIfGetNodeByDevIDReq() {
        super();
        iViewID = null;
    }
    /**
     * The device ID list is copied into a new list object, while iViewID keeps the same immutable
     * BigInteger reference.
     */
    public AsnEmsIfGetNodeByDevIDReq(AsnEmsIfGetNodeByDevIDReq arg) {
        super();
        aDevIDSet = new AsnEmsIfGetNodeByDevIDReqSeqOf(arg.aDevIDSet);
        if (arg.iViewID != null) {
            iViewID = (BigInteger) arg.iViewID;
        } else {
            iViewID = null;
        }
    }
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        aDevIDSet.serialize(enc);
        if (iViewID != null) {
            // The tag is set before the integer is written, and deserialize sets the same tag
            // before reading the integer back.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.iViewID);
        }
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        aDevIDSet.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            int tag = Decoder.buildTag(2, 0);
            dec.setNextImplicit(tag);
            iViewID = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent+2); ii++) {
            os.print(' ');
        }
        os.print("aDevIDSet = ");
        aDevIDSet.print(os, indent+2);
        os.println(',');
        // Skipping a null iViewID keeps print in line with serialize, which also leaves it out.
        if (iViewID != null) {
            for (int ii = 0; ii < (indent+2); ii++) {
                os.print(' ');
            }
            os.print("iViewID = ");
            os.print(iViewID.toString());
            os.println();
        }
        for (int ii = 0; ii < (indent); ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(PrintStream os) {
        this.print(os, 0);
    }
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
    public AsnEmsIfGetNodeByDevIDReqSeqOf aDevIDSet = new
            AsnEmsIfGetNodeByDevIDReqSeqOf();
    public BigInteger iViewID;
}
