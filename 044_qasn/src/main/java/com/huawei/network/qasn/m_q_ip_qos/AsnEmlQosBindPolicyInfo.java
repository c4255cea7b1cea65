/*
 * Pairs a classifier name with a behavior name and an optional precedence integer, and moves the
 * pair to and from an Encoder/Decoder as one sequence. The two names are always written and read
 * first, in that order. The precedence follows only when present, under a tag that both sides set
 * the same way. print renders the fields as indented text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmlQosBindPolicyInfo implements FStruct {

    public byte[] strClassifierName;
    public byte[] strBehaviorName;
    /**
     * Null means no precedence: serialize leaves it out and print skips its line.
     */
    public BigInteger poiPrecedence = null;

    public AsnEmlQosBindPolicyInfo() {
    }

    /**
     * Both name arrays must be non-null in arg. They are copied into new arrays, while the
     * precedence, an immutable BigInteger, is shared.
     */
    public AsnEmlQosBindPolicyInfo(final AsnEmlQosBindPolicyInfo arg) {
        strClassifierName = new byte[arg.strClassifierName.length];
        System.arraycopy(arg.strClassifierName, 0, strClassifierName, 0, arg.strClassifierName.length);

        strBehaviorName = new byte[arg.strBehaviorName.length];
        System.arraycopy(arg.strBehaviorName, 0, strBehaviorName, 0, arg.strBehaviorName.length);

        if (arg.poiPrecedence != null) {
            poiPrecedence = arg.poiPrecedence;
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strClassifierName);
        enc.serializeOctetString(strBehaviorName);
        // The integer is written under the tag from setNextImplicit, and deserialize checks and
        // sets that same tag, so changing one side alone breaks decoding.
        if (poiPrecedence != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(poiPrecedence);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strClassifierName = dec.deserializeOctetString();
        strBehaviorName = dec.deserializeOctetString();
        // Precedence is read only when isNextOptional returns false. Otherwise the field keeps its
        // prior value, which is null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poiPrecedence = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * With no precedence, the strBehaviorName line still ends in a comma before the closing brace.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }

        os.print("strClassifierName = ");
        os.print(FStruFormat.convertToString(strClassifierName));
        os.println(',');
        for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }

        os.print("strBehaviorName = ");
        os.print(FStruFormat.convertToString(strBehaviorName));
        os.println(',');
        if (poiPrecedence != null) {
            for (int ii = 0; ii < indent+2; ii++) {
                os.print(' ');
            }

            os.print("poiPrecedence = ");
            os.print(poiPrecedence.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        print(ps);
        ps.close();
        return(baos.toString());
    }
}
