/*
 * Packs a userID and an AsnMarineCTB into one SEQUENCE. serialize writes the integer and then the
 * CTB, and deserialize reads them back in the same order inside the matching marker.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCreateMarineCTBReq implements FStruct {
    /**
     * Null until it is set or decoded. print calls toString on it.
     */
    public BigInteger userID;
    public AsnMarineCTB ctbData = new AsnMarineCTB();

    public AsnCreateMarineCTBReq() {
    }

    public AsnCreateMarineCTBReq(AsnCreateMarineCTBReq arg) {
        this.userID = arg.userID;
        // ctbData is rebuilt through its own copy constructor, while the immutable BigInteger is
        // shared.
        this.ctbData = new AsnMarineCTB(arg.ctbData);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        this.ctbData.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeInteger();
        this.ctbData.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 4, field lines start with six spaces and the closing brace with four, so each
     * nesting level shifts the text right by two.
     */
    public void print(PrintStream os, int indent) {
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

        os.print("ctbData = ");
        this.ctbData.print(os, indent + 2);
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
