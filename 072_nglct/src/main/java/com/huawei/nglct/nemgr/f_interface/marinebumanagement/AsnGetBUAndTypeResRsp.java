/*
 * Pairs a result record with an AsnMarineBUAndTypeList and moves both through an encoder or
 * decoder as one sequence, result first. Printing nests each member one level deeper, with a comma
 * line between them.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetBUAndTypeResRsp implements FStruct {
    // <SEQUENCE>
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnMarineBUAndTypeList buAndTypeList = new AsnMarineBUAndTypeList();
    // </SEQUENCE>

    public AsnGetBUAndTypeResRsp() {
    }

    public AsnGetBUAndTypeResRsp(final AsnGetBUAndTypeResRsp arg) {
        this.result = new AsnSingleReturn(arg.result);// deep copy.
        this.buAndTypeList = new AsnMarineBUAndTypeList(arg.buAndTypeList);// new list, elements shared.
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        this.buAndTypeList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        // The list's deserialize adds decoded elements to the existing list and does not clear it.
        // Decoding into an object whose list already holds one entry, with two more encoded,
        // leaves three entries.
        this.buAndTypeList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        // Members print at indent + 2; for example, at indent 0 their fields start at four spaces
        // while this record's labels start at two.
        this.result.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("buAndTypeList = ");
        this.buAndTypeList.print(os, indent + 2);
        os.println();

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }
}
