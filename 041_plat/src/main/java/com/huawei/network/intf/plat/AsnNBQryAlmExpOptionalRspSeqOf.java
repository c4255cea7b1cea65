/*
 * Keeps the rows of one reply frame in Vector order and moves them as a SEQUENCE OF: serialize
 * writes each row, deserialize appends rows until the decoder reports the end, and print shows one
 * row per line.
 */
package com.huawei.network.intf.plat;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Alarm explanation rows of one reply frame, written as one SEQUENCE OF.
 */
public class AsnNBQryAlmExpOptionalRspSeqOf extends Vector implements FStruct
{
    public AsnNBQryAlmExpOptionalRspSeqOf() {
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((AsnNBQryAlmExpOptionalRespStrc) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Rows are appended to whatever the list already holds, so an instance must be empty
        // before decoding if it should mirror the input.
        while (! dec.finishedBy(seq_of_nr)) {
            AsnNBQryAlmExpOptionalRespStrc tmp = new AsnNBQryAlmExpOptionalRespStrc();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnNBQryAlmExpOptionalRespStrc) e.nextElement()).print(os, indent + 2);
            // A comma is printed after every row but the last, and each row ends its own line.
            os.println(e.hasMoreElements() ? "," : "");
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
