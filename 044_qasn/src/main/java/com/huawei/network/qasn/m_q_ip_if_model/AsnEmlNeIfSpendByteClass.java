/*
 * Holds a flag mode, an arbitrary-precision flag value and a raw byte trace, and moves them
 * through the fstru Encoder and Decoder as one sequence of three items in a fixed order. serialize
 * and deserialize must visit the fields in the same order, because the decoder reads items by
 * position. print renders the three fields as an indented text block, and toString captures that
 * text in memory.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmlNeIfSpendByteClass implements FStruct {

    
    public AsnEmlNeIfFlagModeEnum iFlagMode;

    
    public java.math.BigInteger iFlagValue;

    
    public byte[] strFlagTrace;

    /**
     * Only iFlagMode gets an object here; iFlagValue and strFlagTrace stay null until they are set
     * or deserialized, and print calls toString on iFlagValue, so it must be filled first.
     */
    public AsnEmlNeIfSpendByteClass() {
        this.iFlagMode = new AsnEmlNeIfFlagModeEnum();
    }

    /**
     * Makes a new mode wrapper and a private copy of the byte array, while the BigInteger is
     * shared, which has no effect because BigInteger is immutable; arg.strFlagTrace must be
     * non-null because its length is read.
     */
    public AsnEmlNeIfSpendByteClass(AsnEmlNeIfSpendByteClass arg) {
        this.iFlagMode = new AsnEmlNeIfFlagModeEnum(arg.iFlagMode);
        this.iFlagValue = arg.iFlagValue;
        this.strFlagTrace = new byte[arg.strFlagTrace.length];
        System.arraycopy(arg.strFlagTrace, 0, this.strFlagTrace, 0, arg.strFlagTrace.length);
    }

    public void serialize(Encoder enc)
    throws FStruException {
        // The returned number identifies the opened sequence and is handed back to finishedBy to
        // close it after the last field.
        int seq_nr = enc.serializeSequence();
        iFlagMode.serialize(enc);
        enc.serializeInteger(iFlagValue);
        enc.serializeOctetString(strFlagTrace);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iFlagMode.deserialize(dec);
        iFlagValue = dec.deserializeInteger();
        strFlagTrace = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the opening brace at the caller's cursor, each field on its own line after indent+2
     * spaces, and the closing brace after indent spaces with no newline; with indent 4, fields
     * start after 6 spaces and the brace after 4.
     */
    public void print(java.io.PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iFlagMode = ");
        iFlagMode.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iFlagValue = ");
        os.print(iFlagValue.toString());
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strFlagTrace = ");
        os.print(FStruFormat.convertToString(strFlagTrace));
        os.println();

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
