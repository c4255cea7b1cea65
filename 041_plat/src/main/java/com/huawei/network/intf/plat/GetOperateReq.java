/*
 * Carries a SessionUserID and two integers, mainType and subType, and encodes them as one sequence
 * in that fixed order. deserialize reads them back in the same order. None of the three fields is
 * optional, so each is always written and always read. print shows every field on its own indented
 * line, and toString returns that text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class GetOperateReq implements FStruct {
    // Data members --------------------------------------------------------------
    public com.huawei.network.intf.plat.SessionUserID sessionUserID = new com.huawei.network.intf.plat.SessionUserID();
    public BigInteger mainType;
    public BigInteger subType;

    // Constructors --------------------------------------------------------------
    public GetOperateReq() {
    }

    /**
     * sessionUserID is rebuilt through SessionUserID's copy constructor. The two BigInteger fields
     * are shared, which is harmless because BigInteger is immutable.
     */
    public GetOperateReq(GetOperateReq arg) {
        this.sessionUserID = new SessionUserID(arg.sessionUserID);

        mainType = arg.mainType;
        subType = arg.subType;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // deserialize reads the fields in this same order, so reordering only one side would
        // misread the message.
        sessionUserID.serialize(enc);
        enc.serializeInteger(mainType);
        enc.serializeInteger(subType);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        sessionUserID.deserialize(dec);
        mainType = dec.deserializeInteger();
        subType = dec.deserializeInteger();

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;

        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sessionUserID = ");

        sessionUserID.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("mainType = ");

        // mainType and subType must be non-null before printing, because toString is called on
        // each.
        os.print(mainType.toString());

        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("subType = ");

        os.print(subType.toString());

        // At indent 0 the output is "{ -- SEQUENCE --", "  sessionUserID = ...,", "  mainType =
        // 1,", "  subType = 2", "}", with the nested value printed at indent 2.
        os.println();
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return (baos.toString());
    }
} // End GetOperateReq
