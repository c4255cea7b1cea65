/*
 * Request holding userID and an AsnASNRPTList, encoded as one sequence with userID first and the
 * list second. deserialize reads them back in exactly that order, so reordering only one of the
 * two methods breaks round-tripping.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnModifyASNRPTReq implements FStruct {

    public AsnModifyASNRPTReq() {
    }

    public AsnModifyASNRPTReq(AsnModifyASNRPTReq arg) {
        // BigInteger is immutable, so sharing the reference is enough. The list, which is mutable,
        // gets its own copy.
        userID = arg.userID;
        asnRPTList = new AsnASNRPTList(arg.asnRPTList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        asnRPTList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        // The existing list object is filled in place rather than replaced.
        asnRPTList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("userID = ");
        // userID starts as null, so printing before it is set or decoded throws
        // NullPointerException.
        os.print(userID.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("asnRPTList = ");
        asnRPTList.print(os, indent + 2);
        // For indent 0 the output ends with the "  asnRPTList = ..." line, a newline, then "}"
        // with no trailing newline.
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
  public AsnASNRPTList asnRPTList = new AsnASNRPTList();

}
