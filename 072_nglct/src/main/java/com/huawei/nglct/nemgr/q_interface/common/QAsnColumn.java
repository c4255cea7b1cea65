/*
 * Wraps a single byte array, strCondition, and encodes it as a one-field SEQUENCE holding an OCTET
 * STRING, with a matching decoder and an indented text dump. serialize and deserialize must open
 * and close the sequence around the field in the same way for data to round-trip.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class QAsnColumn implements FStruct {

    public QAsnColumn() {
    }

    /**
     * Deep copy of the bytes, so later edits to either object's array do not affect the other;
     * arg.strCondition must not be null here, or reading its length throws.
     */
    public QAsnColumn(QAsnColumn arg) {
        strCondition = new byte[arg.strCondition.length];
        System.arraycopy(arg.strCondition, 0, strCondition, 0, arg.strCondition.length);
    }

    @Override
	public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // Written with no null check, unlike the optional byte fields in QAsnDelObjRpt, so
        // strCondition is set before encoding.
        enc.serializeOctetString(strCondition);
        enc.finishedBy(seq_nr);
    }

    @Override
	public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strCondition = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }


    @Override
	public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnColumn --");
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("strCondition = ");
        // FormatedOutputStream writes the bytes; if it throws IOException a placeholder text is
        // printed instead and the dump continues.
        try {
            new FormatedOutputStream(os).write(strCondition);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println();
        for(int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    @Override
	public void print(PrintStream os) {
        print(os, 0);
    }

    public byte strCondition[];
}
