/*
 * Holds a request carrying two integers, userID and shlefID, and converts it to and from one
 * encoded sequence through the FStruct serialize and deserialize methods. Both paths handle the
 * fields in the same order, and print writes the values as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload;

import com.huawei.nglct.nemgr.f_interface.dcn.AsnSingleNEUtil;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetTSAvailableResReq
implements FStruct, AsnSingleNEUtil {

    public AsnGetTSAvailableResReq() {
    }

    public AsnGetTSAvailableResReq(AsnGetTSAvailableResReq arg) {
        userID = arg.userID;
        shlefID = arg.shlefID;
    }
    public BigInteger userID;
    public BigInteger shlefID;

    @Override
    public void serialize(Encoder enc)
    throws FStruException {
        // The number returned when the sequence is opened is passed to finishedBy, so the same
        // sequence is closed after both integers.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(shlefID);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec)
    throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        shlefID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("shlefID = ");
        os.print(shlefID.toString());
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public int getNEID() {
        // intValue keeps only the low 32 bits of the BigInteger, so a shlefID of 3 yields NE id 3,
        // while values beyond int range do not come back unchanged.
        return shlefID.intValue();
    }
}
