/*
 * Carries a userID and an AsnMarineCableList in one SEQUENCE. deserialize reads them in the order
 * serialize wrote them, the integer then the list, both inside a single marker pair.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCreateMarineCableReq implements FStruct {
    /**
     * Null by default. print dereferences it through toString, so it must be assigned or decoded
     * first.
     */
    public BigInteger userID;
    public AsnMarineCableList marineCableList = new AsnMarineCableList();

    public AsnCreateMarineCableReq() {
    }

    public AsnCreateMarineCableReq(AsnCreateMarineCableReq arg) {
        // BigInteger is immutable, so sharing is enough. The list is reconstructed through its
        // copy constructor.
        this.userID = arg.userID;
        this.marineCableList = new AsnMarineCableList(arg.marineCableList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        this.marineCableList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeInteger();
        this.marineCableList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field takes its own line at indent + 2, and only userID is followed by a comma. At
     * indent 2 the field lines begin with four spaces and the brace with two.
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

        os.print("marineCableList = ");
        this.marineCableList.print(os, indent + 2);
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
