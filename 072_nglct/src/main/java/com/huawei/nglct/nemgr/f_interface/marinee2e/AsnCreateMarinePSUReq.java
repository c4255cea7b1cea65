/*
 * Packs a userID and an AsnMarinePSU into one SEQUENCE. The integer is written and read first,
 * then the PSU, both between the same open and finishedBy marker.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCreateMarinePSUReq implements FStruct {
    /**
     * Starts null. print calls toString on it, so set it or decode into it before printing.
     */
    public BigInteger userID;
    public AsnMarinePSU psuData = new AsnMarinePSU();

    public AsnCreateMarinePSUReq() {
    }

    public AsnCreateMarinePSUReq(AsnCreateMarinePSUReq arg) {
        // The immutable BigInteger is shared, while psuData is rebuilt through its own copy
        // constructor.
        this.userID = arg.userID;
        this.psuData = new AsnMarinePSU(arg.psuData);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        this.psuData.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeInteger();
        this.psuData.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Fields print at indent + 2 with a comma after userID. At indent 0 with userID 12, the first
     * field line reads "  userID = 12,".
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

        os.print("psuData = ");
        this.psuData.print(os, indent + 2);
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
