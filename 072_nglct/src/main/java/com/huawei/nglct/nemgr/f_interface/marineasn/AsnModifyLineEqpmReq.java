/*
 * Request with three BigInteger identifiers, userID, neID and lineID, followed by an
 * AsnASNLineEqpmStructList, all inside one encoded sequence. serialize writes them in that order
 * and deserialize reads them in the same order, so the field order is the wire layout. The copy
 * constructor shares the immutable integers and copies the list, and print lays the four fields
 * out one per line.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnModifyLineEqpmReq implements FStruct {

    public AsnModifyLineEqpmReq() {
    }

    public AsnModifyLineEqpmReq(AsnModifyLineEqpmReq arg) {
        userID = arg.userID;
        neID = arg.neID;
        lineID = arg.lineID;
        // Only the list is rebuilt; the three integers are immutable and are shared as they are.
        eqpmList = new AsnASNLineEqpmStructList(arg.eqpmList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        enc.serializeInteger(lineID);
        eqpmList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The three integers are read positionally, so swapping two of these lines would silently
        // swap their values.
        userID = dec.deserializeInteger();
        neID = dec.deserializeInteger();
        lineID = dec.deserializeInteger();
        eqpmList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("userID = ");
        // Each of userID, neID and lineID is null until set or decoded, and calling toString on it
        // then throws NullPointerException.
        os.print(userID.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("neID = ");
        os.print(neID.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("lineID = ");
        os.print(lineID.toString());
        // Every field but the last ends with a comma. eqpmList, the last one, ends with a plain
        // newline.
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("eqpmList = ");
        eqpmList.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        // With indent 2 the fields are preceded by 4 spaces and this brace by 2, with no newline
        // after it.
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /////////
    /////////  DATA MEMBERS
    /////////

  public BigInteger userID ;
  public BigInteger neID ;
  public BigInteger lineID ;
  public AsnASNLineEqpmStructList eqpmList = new AsnASNLineEqpmStructList();

}
