/*
 * Carries a userID and an AsnMarineQuickFaultInfoList inside one SEQUENCE. The read order in
 * deserialize matches the write order in serialize: the integer first, then the list, both between
 * the same open and finishedBy marker.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnClearMarineQuickFaultInfoReq implements FStruct {
    /**
     * Null until it is assigned or decoded. print calls toString on it, so it must be set before
     * printing.
     */
    public BigInteger userID;
    public AsnMarineQuickFaultInfoList quickFaultInfoList = new AsnMarineQuickFaultInfoList();

    public AsnClearMarineQuickFaultInfoReq() {
    }

    public AsnClearMarineQuickFaultInfoReq(AsnClearMarineQuickFaultInfoReq arg) {
        // BigInteger is immutable, so sharing the reference is enough. The list gets a new object
        // built by its copy constructor.
        this.userID = arg.userID;
        this.quickFaultInfoList = new AsnMarineQuickFaultInfoList(arg.quickFaultInfoList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        this.quickFaultInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeInteger();
        this.quickFaultInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        // Fields print one per line at indent + 2, with a comma after userID. At indent 0 with
        // userID 5, the first field line reads "  userID = 5,".
        os.println("{ -- SEQUENCE --");

        int ii;
        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("userID = ");
        os.print(this.userID.toString());
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("quickFaultInfoList = ");
        this.quickFaultInfoList.print(os, indent + 2);
        os.println();

        for(ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
