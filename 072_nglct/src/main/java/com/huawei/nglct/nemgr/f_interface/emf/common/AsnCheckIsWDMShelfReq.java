/*
 * Carries an integer user ID and an AsnIntList of IDs, encoded as one fstru sequence. serialize
 * writes userID then neIDList between the sequence start and its finishedBy. deserialize reads
 * them back in the same order. print shows both fields indented two spaces past lev.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCheckIsWDMShelfReq  implements FStruct {
    public AsnCheckIsWDMShelfReq() {
    }

    public AsnCheckIsWDMShelfReq ( AsnCheckIsWDMShelfReq x ) {
        this.userID = x.userID;
        // The list is rebuilt through AsnIntList's own copy constructor from x's list.
        this.neIDList = new AsnIntList(x.neIDList);
    }

    public int userID;
    public AsnIntList neIDList = new AsnIntList();

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        neIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The integer must be read before the list to match the write order in serialize.
        userID = dec.deserializeIntegerAsInt();
        neIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int lev) {
        os.println("-- asn file name: AsnCheckIsWDMShelfReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii < lev+2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii=0; ii < lev+2; ii++) {
            os.print(' ');
        }
        os.print("neIDList = ");
        // The nested list is printed at lev+2, so with lev 0 its contents sit two columns in from
        // this structure's fields.
        neIDList.print(os, lev+2);
        os.println();
        for (int ii=0; ii < lev; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(PrintStream os) {
        print(os, 0);
    }
}
