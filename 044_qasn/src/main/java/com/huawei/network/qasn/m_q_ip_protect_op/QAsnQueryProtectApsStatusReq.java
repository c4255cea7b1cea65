/*
 * Holds a status query request: a list of APS keys plus an optional poTaskFlag byte string,
 * converted to and from the fstru encoding as one sequence. Encoding writes the key list and then
 * the flag only if it is set. Decoding reads them back in that order and takes the flag only when
 * its tag comes next. print and toString render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_protect_op;

import com.huawei.network.qasn.m_q_ip_protect_model.QAsnProtectApsKeyList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQueryProtectApsStatusReq
        implements FStruct {

    /**
     * Never null after construction. The copy constructor builds a new list from the source's
     * list, and deserialize decodes into the existing instance.
     */
    public QAsnProtectApsKeyList apsKeyList = new QAsnProtectApsKeyList();
    /**
     * Optional field, where null stands for absent. It is tagged implicitly with the same tag that
     * deserialize tests for, so both sides must keep that tag in step.
     */
    public byte[] poTaskFlag = null;

    public QAsnQueryProtectApsStatusReq() {
    }

    public QAsnQueryProtectApsStatusReq(
            QAsnQueryProtectApsStatusReq arg) {
        apsKeyList = new QAsnProtectApsKeyList(arg.apsKeyList);
        
        if (arg.poTaskFlag != null)
        {
            // An independent copy, so the two requests never share one array.
            poTaskFlag = new byte [arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
        }
    }

    public void serialize(Encoder enc)
    throws FStruException {
        int seq_nr = enc.serializeSequence();

        apsKeyList.serialize(enc);
        if (
        poTaskFlag != null
        )
        {
             // The implicit tag applies only to the next encoded value, so it must be set directly
             // before the octet string.
             enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poTaskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException {
        int seq_nr = dec.deserializeSequence();

        apsKeyList.deserialize(dec);
        // Reading the flag is skipped when the decoder says the next element is not it.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poTaskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("apsKeyList = ");
        apsKeyList.print(os, indent + 2);
        // The comma is printed after apsKeyList whether or not a poTaskFlag line follows.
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

    /**
     * print writes into an in-memory buffer, and closing the stream flushes it before the bytes
     * are turned into a String with the platform default charset.
     */
    public java.lang.String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);

        print(ps);
        ps.close();
        return baos.toString();
    }

}
