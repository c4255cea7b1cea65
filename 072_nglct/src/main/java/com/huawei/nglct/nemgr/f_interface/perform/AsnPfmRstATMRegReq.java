/*
 * Packs a userID, a list of monitored object IDs and a list of register type ints into one fstru
 * sequence, and unpacks and prints the same three parts. The nested lists do their own encoding,
 * decoding and printing between the outer sequence's open and finishedBy calls. Because fields are
 * matched by position, adding or reordering a field means changing serialize, deserialize and
 * print together.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmRstATMRegReq implements FStruct {
    public int userID;
    public AsnPfmMonObjIDList objIDList = new AsnPfmMonObjIDList();
    /**
     * Kept non-null from construction, because deserialize and print call methods on both lists
     * directly.
     */
    public AsnPfmRstATMRegReqSeqOf regTypeList = new AsnPfmRstATMRegReqSeqOf();

    public AsnPfmRstATMRegReq() {}

    /**
     * userID is copied by value, and each list is rebuilt through its own copy constructor rather
     * than sharing arg's instance.
     */
    public AsnPfmRstATMRegReq(AsnPfmRstATMRegReq arg) {
        this.userID = arg.userID;
        this.objIDList = new AsnPfmMonObjIDList(arg.objIDList);
        this.regTypeList = new AsnPfmRstATMRegReqSeqOf(arg.regTypeList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        objIDList.serialize(enc);
        regTypeList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads userID first, then hands the decoder to each list in turn. Each list consumes its own
     * entries before the next field is read.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();
        objIDList.deserialize(dec);
        regTypeList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmRstATMRegReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("objIDList = ");
        this.objIDList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("regTypeList = ");
        // The nested print starts with its own header line, so the value begins on a new line
        // after "regTypeList = ".
        this.regTypeList.print(os, indent + 2);

        // last argument : don't print ","
        os.println();
        for (int ii = 0; ii < (indent); ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
