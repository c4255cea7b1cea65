/*
 * Carries an AsnNEIDList and an integer errorCode as one SEQUENCE for FStruct encoding, decoding
 * and printing. The list is encoded first and the integer second, and deserialize reads them in
 * that same order. The two methods must change together.
 */
package com.huawei.nglct.nemgr.f_interface.asndatasync;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnGetNeedSyncNERsp.
 */
@Deprecated
public class AsnGetNeedSyncNERsp implements FStruct {
    /**
     * AsnNEIDList neIDList
     */
    public AsnNEIDList neIDList;

    /**
     * int errorCode
     */
    public int errorCode;

    /**
     * Only neIDList needs creating, since errorCode starts at 0 as an int field.
     */
    public AsnGetNeedSyncNERsp() {
        neIDList = new AsnNEIDList();
    }

    /**
     * AsnGetNeedSyncNERsp
     *
     * @param arg arg
     */
    public AsnGetNeedSyncNERsp(AsnGetNeedSyncNERsp arg) {
        neIDList = new AsnNEIDList(arg.neIDList);
        errorCode = arg.errorCode;
    }

    public void serialize(Encoder enc)
        throws FStruException {
        int seq_nr = enc.serializeSequence();
        neIDList.serialize(enc);
        enc.serializeInteger(errorCode);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // neIDList decodes into the object the constructor made. A null field here throws
        // NullPointerException.
        neIDList.deserialize(dec);
        errorCode = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0, this prints the header, '{ -- SEQUENCE --', two spaces, 'neIDList = ' and the
     * list, ',', two spaces, 'errorCode = ' and the number, a line break, then '}'.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetNeedSyncNERsp --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("neIDList = ");
        neIDList.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("errorCode = ");
        os.print(errorCode);
        os.println();

        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
