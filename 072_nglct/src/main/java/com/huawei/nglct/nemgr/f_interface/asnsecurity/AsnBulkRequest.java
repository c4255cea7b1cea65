/*
 * Carries a user id and a list of NE ids as an ASN.1-style SEQUENCE through the fstru Encoder and
 * Decoder, and prints it as indented text. serialize writes userId then neIdList, and deserialize
 * reads them back in that order, so the two must change together.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnBulkRequest implements FStruct {
    public int userId;
    public AsnNEIDList neIdList = new AsnNEIDList();

    public AsnBulkRequest() {
    }

    /**
     * neIdList gets a new AsnNEIDList built from arg's list, so this object does not hold arg's
     * list instance. arg.neIdList must be non-null.
     */
    public AsnBulkRequest(AsnBulkRequest arg) {
        super();
        this.userId = arg.userId;
        this.neIdList = new AsnNEIDList(arg.neIdList);
    }

    // ////////////////////////////////////////////////////////////////////////////
    // implementation of interface FStruct
    // ////////////////////////////////////////////////////////////////////////////
    // serializing 
    public void serialize(Encoder enc) throws FStruException {
        // The number from serializeSequence closes the SEQUENCE in finishedBy after both fields.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userId);
        this.neIdList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    // deserializing
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userId = dec.deserializeIntegerAsInt();
        // The existing list object is filled in place by its own deserialize.
        this.neIdList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    // printing to PrintStream
    // The output format is similar to ASN.1-value notation,
    // but is not the same.
    public void print(PrintStream os, int indent) {
        // Prints userId and the list at indent + 2, then closes with "}" at indent; with indent 4,
        // each field starts after 6 spaces.
        os.println("-- asn file name: AsnBulkRequest --");
        os.println("-- asn file name: AsnBulkRequest --");
        os.println("-- asn file name: AsnBulkRequest --");
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userId = ");
        os.print(this.userId);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neIdList = ");
        this.neIdList.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
