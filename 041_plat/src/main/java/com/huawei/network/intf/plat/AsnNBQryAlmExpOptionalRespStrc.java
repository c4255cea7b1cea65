/*
 * Wraps one list of column values in a SEQUENCE so it can be encoded, decoded and printed as one
 * row; the list is created with the object and filled in place by deserialize.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * One alarm explanation row: the list of its named columns.
 */
public class AsnNBQryAlmExpOptionalRespStrc implements FStruct
{
    public AsnNBQryAlmExpOptionalRespStrcSeqOf lstColumnValue = new AsnNBQryAlmExpOptionalRespStrcSeqOf();

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        lstColumnValue.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        lstColumnValue.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        // The header and the field name share one line; the list then opens on that line and
        // indents its columns by indent + 4.
        os.print("{ -- SEQUENCE -- lstColumnValue = ");
        lstColumnValue.print(os, indent + 2);
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
