/*
 * Request pairing userID with ateqID as two integers in one sequence. Encoding and decoding walk
 * the fields in the same order, and print shows them one per line.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnQueryASNATEQFilterReq implements FStruct {

    public AsnQueryASNATEQFilterReq() {
    }

    public AsnQueryASNATEQFilterReq(AsnQueryASNATEQFilterReq arg) {
        // Both values are immutable BigIntegers, so copying the references gives an independent
        // object.
        userID = arg.userID;
        ateqID = arg.ateqID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(ateqID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        // ateqID is read second because serialize writes it second; since both are integers, a
        // mismatch would go unnoticed and swap the values.
        ateqID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("userID = ");
        // userID and ateqID default to null, and printing either one unset throws
        // NullPointerException.
        os.print(userID.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("ateqID = ");
        os.print(ateqID.toString());
        // The last field gets no comma, only a newline before the closing brace.
        os.println();
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }


    /////////
    /////////  DATA MEMBERS
    /////////

  public BigInteger userID ;
      public BigInteger ateqID ;

}
