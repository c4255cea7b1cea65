/*
 * Encodes a userID, a list of monitored object IDs, a list of register flag ints and an objFilter
 * int as one fstru sequence, decodes it in the same field order, and prints it. The two lists
 * handle their own contents while the outer methods write and read the two integers around them.
 * serialize and deserialize must stay in step field for field, since the decoder gets no names or
 * tags.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmRstBsRegReq implements FStruct {
    public int userID;
    public AsnPfmMonObjIDList moList = new AsnPfmMonObjIDList();
    public AsnPfmRstBsRegReqSeqOf regFlagList = new AsnPfmRstBsRegReqSeqOf();
    /**
     * Last field in the sequence, after both lists.
     */
    public int objFilter;

    public AsnPfmRstBsRegReq() {}

    public AsnPfmRstBsRegReq(AsnPfmRstBsRegReq arg) {
        this.userID = arg.userID;
        this.moList = new AsnPfmMonObjIDList(arg.moList);
        this.regFlagList = new AsnPfmRstBsRegReqSeqOf(arg.regFlagList);
        // The two ints are copied by value, and both lists are new objects built from arg's lists.
        this.objFilter = arg.objFilter;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        moList.serialize(enc);
        regFlagList.serialize(enc);
        // objFilter follows the flag list, so on decode it is read only after regFlagList's loop
        // has seen its sequence finish.
        enc.serializeInteger(this.objFilter);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeIntegerAsInt();
        moList.deserialize(dec);
        regFlagList.deserialize(dec);
        this.objFilter = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmRstBsRegReq --");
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
        os.print("moList = ");
        this.moList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("regFlagList = ");
        this.regFlagList.print(os, indent + 2);
        // Every field except the last is followed by a comma and newline. objFilter, being last,
        // gets only a newline before the closing brace.
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("objFilter = ");
        os.print(this.objFilter);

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
