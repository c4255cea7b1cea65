/*
 * Holds a switch request: a list of APS keys, an integer action and an optional poTaskFlag byte
 * string, converted to and from the fstru encoding as one sequence. The fields are encoded and
 * decoded in that fixed order. The key list and action are always present, and the flag appears
 * only when it is set. print shows all three fields as indented text, and toString returns that
 * text.
 */
package com.huawei.network.qasn.m_q_ip_protect_op;

import com.huawei.network.qasn.m_q_ip_protect_model.QAsnProtectApsKeyList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSwitchProtectApsReq
        implements FStruct {

    public QAsnProtectApsKeyList apsKeyList = new QAsnProtectApsKeyList();
    /**
     * Defaults to -1 until it is set or decoded. Unlike poTaskFlag, it is always encoded, so -1 is
     * sent when no value was given.
     */
    public int action = -1;
    public byte[] poTaskFlag = null;

    public QAsnSwitchProtectApsReq() {
    }

    public QAsnSwitchProtectApsReq(
            QAsnSwitchProtectApsReq arg) {
        apsKeyList = new QAsnProtectApsKeyList(arg.apsKeyList);
        
        // A primitive, so plain assignment copies it; the key list and flag bytes are given their
        // own new objects.
        action = arg.action;
        
        if (arg.poTaskFlag != null)
        {
            poTaskFlag = new byte [arg.poTaskFlag.length];
            System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
        }
    }

    public void serialize(Encoder enc)
    throws FStruException {
        int seq_nr = enc.serializeSequence();

        apsKeyList.serialize(enc);
        // action is widened to a BigInteger for the encoder, and no range check is made here.
        enc.serializeInteger(BigInteger.valueOf(action));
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
        java.math.BigInteger bi;
        bi = dec.deserializeInteger();
        // A null result leaves action unchanged, for example -1 on a fresh object. A decoded value
        // wider than 32 bits keeps only its low 32 bits through intValue.
        if (null != bi)
        {
            action = bi.intValue();
        }
        // The optional flag is looked for only after the mandatory integer has been consumed,
        // which matches the encoding order.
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
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        // action is printed as a decimal number, so the default prints as -1.
        os.print("action = ");
        os.print(action);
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
