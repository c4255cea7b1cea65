/*
 * Carries one result row of a network element id, a record type and an AsnSingleReturn, encoded as
 * a SEQUENCE with the two ints first and the nested return structure last. Decoding reads the
 * fields back in that same order. AsnRecordTypeGetRsp keeps a list of these rows.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnRecordTypeSeqRet implements FStruct {
    public int neID;
    public int recordType;
    /**
     * Starts non-null so that deserialize can fill it in place. A null here makes serialize,
     * deserialize and print throw NullPointerException.
     */
    public AsnSingleReturn retStru = new AsnSingleReturn();

    public AsnRecordTypeSeqRet() {}

    /**
     * The ints are copied by value and retStru is rebuilt through its copy constructor, so the
     * copy does not hold arg's retStru instance.
     */
    public AsnRecordTypeSeqRet(AsnRecordTypeSeqRet arg) {
        this.neID = arg.neID;
        this.recordType = arg.recordType;
        this.retStru = new AsnSingleReturn(arg.retStru);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.neID);
        enc.serializeInteger(this.recordType);
        // retStru writes itself as a nested element after both integers, inside the SEQUENCE
        // opened as seq_nr.
        this.retStru.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.neID = dec.deserializeIntegerAsInt();
        // Reading recordType before neID would swap the two values, because both are plain
        // integers read by position.
        this.recordType = dec.deserializeIntegerAsInt();
        this.retStru.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Int fields print inline at indent+2. retStru prints itself at indent+2, and its output is
     * ended by the println that follows. The closing brace has no newline, so a list that prints
     * this row adds the comma or newline after it.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnRecordTypeSeqRet --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("recordType = ");
        os.print(this.recordType);
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("retStru = ");
        this.retStru.print(os,indent+2);
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
