/*
 * Encodes, decodes and prints the port special-info record: a port index, an integer domain type
 * and an attribute list that is written only when non-null. All three methods visit the members in
 * the same order, and decoding depends on that order matching the encoding.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnIVSList;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Special attributes of one port: its index, the domain the attribute ids belong to, and the
 * optional id/value attribute list [2,0] (null when absent).
 */
public class QAsnPortSpecialInfo implements FStruct
{
    public QAsnPortIndex portIndex = new QAsnPortIndex();

    /**
     * Stays -1 until a value is set or decoded, and also when the decoder returns no integer.
     */
    public int domainType = -1;

    public QAsnIVSList exAttribList = null;

    public QAsnPortSpecialInfo()
    {
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        this.portIndex.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(this.domainType));
        // An absent list is simply left out of the encoding; setNextImplicit applies to the item
        // written next, so it sits directly before the list is serialized.
        if (this.exAttribList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.exAttribList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.portIndex.deserialize(dec);
        BigInteger bi = dec.deserializeInteger();
        // A null result leaves domainType at its current value, which is -1 on a fresh instance.
        if (null != bi)
        {
            this.domainType = bi.intValue();
        }
        // The list is decoded only when isNextOptional returns false for tag [2,0]; otherwise
        // exAttribList keeps its current value, which is null on a fresh instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            this.exAttribList = new QAsnIVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.exAttribList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("portIndex = ");
        this.portIndex.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("domainType = ");
        os.print(this.domainType);
        // The comma is printed only when a list follows, so with no list at indent 0 the output is
        // the header, '  portIndex = ...,', '  domainType = -1' and a closing brace in column 0.
        if (this.exAttribList != null)
        {
            os.println(',');
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("exAttribList = ");
            this.exAttribList.print(os, indent + 2);
        }
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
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
