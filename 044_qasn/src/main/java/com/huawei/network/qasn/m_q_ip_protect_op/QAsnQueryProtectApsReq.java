/*
 * Holds a request made of a list of APS keys and an optional poTaskFlag byte string, and converts
 * it to and from the fstru encoding as a single sequence. serialize and deserialize handle the
 * fields in the same order: the key list first, then the flag. The flag is written only when it is
 * non-null, and it is read only when the decoder reports its tag next. print writes the same
 * fields as indented text, and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_protect_op;

import com.huawei.network.qasn.m_q_ip_protect_model.QAsnProtectApsKeyList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQueryProtectApsReq
        implements FStruct {

    /**
     * Starts as an empty list, so serialize and print can call into it without a null check;
     * deserialize decodes into this instance instead of replacing it.
     */
    public QAsnProtectApsKeyList apsKeyList = new QAsnProtectApsKeyList();
    /**
     * Null means the optional field is absent, so it is left out of both the encoding and the
     * printed text.
     */
    public byte[] poTaskFlag = null;

    public QAsnQueryProtectApsReq() {
    }

    public QAsnQueryProtectApsReq(
            QAsnQueryProtectApsReq arg) {
        apsKeyList = new QAsnProtectApsKeyList(arg.apsKeyList);
        
        if (arg.poTaskFlag != null)
        {
            // Gives the copy its own array, so later writes to the source bytes do not show up
            // here; a null source flag leaves this one null.
            poTaskFlag = new byte [arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
        }
    }

    public void serialize(Encoder enc)
    throws FStruException {
        // The returned number identifies the open sequence, and finishedBy with that number closes
        // it, so every field must be encoded between these two calls.
        int seq_nr = enc.serializeSequence();

        apsKeyList.serialize(enc);
        if ( 
        poTaskFlag != null
        )
        {
             enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException {
        int seq_nr = dec.deserializeSequence();

        apsKeyList.deserialize(dec);
        // When isNextOptional is true the flag is not next in the input, and poTaskFlag keeps its
        // current value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poTaskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * The first line starts wherever the caller left the cursor, and fields are indented indent
     * plus two spaces. The closing brace gets indent spaces and no newline, so line endings are
     * left to an enclosing printer.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("apsKeyList = ");
        apsKeyList.print(os, indent + 2);
        os.println(',');
        if (
        poTaskFlag != null
        )
        {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poTaskFlag = ");
            os.print(FStruFormat.convertToString(poTaskFlag));
            os.println();
        }

        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public java.lang.String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);

        print(ps);
        ps.close();
        return baos.toString();
    }

}
