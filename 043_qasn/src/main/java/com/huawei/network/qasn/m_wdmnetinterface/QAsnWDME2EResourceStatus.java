/*
 * Holds three int values named frequency, usedNumber and unusedNumber plus an optional name-value
 * list, encoded as a sequence. The three ints are always written; the list appears only when
 * non-null, under an implicit tag. deserialize reads the ints in the same order and then checks
 * isNextOptional for the list's tag. print and toString give the indented text form.
 */
package com.huawei.network.qasn.m_wdmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnWDME2EResourceStatus implements FStruct {

    /**
     * -1 stays as the value until the field is set or decoded, and since these are primitives they
     * are always serialized, so an unset field is written as -1.
     */
    public int frequency = -1;
    public int usedNumber = -1;
    public int unusedNumber = -1;
    public QAsnNVSList additionalInfo = null;


    public QAsnWDME2EResourceStatus() {}

    /**
     * The ints are copied by value; additionalInfo is rebuilt with its own copy constructor, and
     * only when arg has one.
     */
    public QAsnWDME2EResourceStatus(QAsnWDME2EResourceStatus arg)
    {
        {
            frequency = arg.frequency;
            usedNumber = arg.usedNumber;
            unusedNumber = arg.unusedNumber;
            if (arg.additionalInfo != null) {
                additionalInfo = new QAsnNVSList(arg.additionalInfo);
            }
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(frequency));
        enc.serializeInteger(BigInteger.valueOf(usedNumber));
        enc.serializeInteger(BigInteger.valueOf(unusedNumber));
        if (additionalInfo != null) {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            additionalInfo.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        BigInteger tmp;
        int seq_nr = dec.deserializeSequence();
        // If the decoder returns null, the field keeps its previous value, which is -1 on a fresh
        // instance; otherwise intValue narrows it, so 4294967297 (2^32 + 1) becomes 1.
        tmp = dec.deserializeInteger();
        if ( null != tmp ) {
            frequency = tmp.intValue();
        }
        tmp = dec.deserializeInteger();
        if ( null != tmp ) {
            usedNumber = tmp.intValue();
        }
        tmp = dec.deserializeInteger();
        if ( null != tmp ) {
            unusedNumber = tmp.intValue();
        }
        // An absent list leaves additionalInfo unchanged, which is null on a new instance.
        if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
            additionalInfo = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            additionalInfo.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent+2; ++ii) { os.print(' '); }
        os.print("frequency = ");
        // PrintStream.print(int) writes the decimal number directly, so the int fields need no
        // null handling here.
        os.print(frequency);
        os.println(',');
        for (ii = 0; ii < indent+2; ++ii) { os.print(' '); }
        os.print("usedNumber = ");
        os.print(usedNumber);
        os.println(',');
        for (ii = 0; ii < indent+2; ++ii) { os.print(' '); }
        os.print("unusedNumber = ");
        os.print(unusedNumber);
        os.println(',');
        if (additionalInfo != null) {
            for (ii = 0; ii < indent+2; ++ii) { os.print(' '); }
            os.print("additionalInfo = ");
            additionalInfo.print(os,indent+2);
            os.println();
        }
        for (ii = 0; ii < indent; ++ii) { os.print(' '); }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
