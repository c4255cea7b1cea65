/*
 * Holds three integers, cmdID, mainType and subType, and encodes them as a SEQUENCE in that order,
 * decoding them back in the same order. print and toString render them as indented text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class CmdAttr implements FStruct {
    public CmdAttr() {
    }

    /**
     * BigInteger is immutable, so copying the references gives a fully separate object.
     */
    public CmdAttr(CmdAttr arg) {
        cmdID = arg.cmdID;
        mainType = arg.mainType;
        subType = arg.subType;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(cmdID);
        enc.serializeInteger(mainType);
        enc.serializeInteger(subType);

        enc.finishedBy(seq_nr);
    }

    /**
     * Each call replaces all three fields. This order has to match serialize, or the values land
     * in the wrong fields.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        cmdID = dec.deserializeInteger();
        mainType = dec.deserializeInteger();
        subType = dec.deserializeInteger();

        dec.finishedBy(seq_nr);
    }

    /**
     * All three fields must be non-null, since each is printed with toString. subType comes last,
     * so it is followed by a plain line break instead of a comma.
     */
    public void print(PrintStream os, int indent) {

        os.println("{ -- SEQUENCE --");
        int ii;

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("cmdID = ");
        {
            os.print(cmdID.toString());
        }
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("mainType = ");
        {
            os.print(mainType.toString());
        }
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("subType = ");
        {
            os.print(subType.toString());
        }
        os.println();

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Captures print output at indent 0, flushed by close, as a String decoded with the platform
     * default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }


    // fields
    public BigInteger cmdID;
    public BigInteger mainType;
    public BigInteger subType;
}
