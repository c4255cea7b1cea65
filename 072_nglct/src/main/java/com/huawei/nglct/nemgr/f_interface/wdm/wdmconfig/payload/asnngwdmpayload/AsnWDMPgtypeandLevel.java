/*
 * Pairs an integer pgtype with an AsnIntList of support levels and codes them as a SEQUENCE, the
 * integer first and then the list's own nested encoding. serialize and deserialize walk the fields
 * in the same order. deserialize refills supportLevelList in place. print writes pgtype with
 * BigInteger.toString and hands the list to its own print.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnWDMPgtypeandLevel implements FStruct {
    /**
     * Starts null; print calls toString on it, so it must be set before printing.
     */
    public BigInteger pgtype;
    public AsnIntList supportLevelList = new AsnIntList();

    public AsnWDMPgtypeandLevel() {}

    public AsnWDMPgtypeandLevel(AsnWDMPgtypeandLevel arg) {
        // BigInteger is immutable, so sharing the reference is enough, while the list gets its own
        // AsnIntList copy.
        pgtype = arg.pgtype;
        supportLevelList = new AsnIntList(arg.supportLevelList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(pgtype);
        supportLevelList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        pgtype = dec.deserializeInteger();
        supportLevelList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pgtype = ");
        os.print(this.pgtype.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("supportLevelList = ");
        this.supportLevelList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
