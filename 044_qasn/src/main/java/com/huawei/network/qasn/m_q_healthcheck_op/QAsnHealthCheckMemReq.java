/*
 * Holds a memory check request consisting of an NE ID list, an integer threshold and an optional
 * name-value list. serialize writes it as one sequence: the list, then the threshold as an
 * integer, then the optional list tagged (2,0) when it is non-null. deserialize reads it back in
 * that same order and decides on the optional part by peeking at the tag. print and toString give
 * an indented text form of the same three fields.
 */
package com.huawei.network.qasn.m_q_healthcheck_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnHealthCheckMemReq implements FStruct
{
    public QAsnNEIDList neList;
    public BigInteger memThreshold;
    public QAsnNVSList extendParams;

    public QAsnHealthCheckMemReq()
    {
        // memThreshold is not set here, so it stays null until a caller or deserialize assigns it;
        // serialize and print both dereference it.
        neList = new QAsnNEIDList();
        extendParams = null;

    }

    public QAsnHealthCheckMemReq(QAsnHealthCheckMemReq arg)
    {
        neList = new QAsnNEIDList(arg.neList);
        // The threshold reference is shared because BigInteger is immutable; the two lists are
        // copied so the new object owns its own.
        memThreshold = arg.memThreshold;
        if(null != arg.extendParams){
            extendParams = new QAsnNVSList(arg.extendParams);
        }
    }

    @Override
    public void serialize(Encoder enc)
        throws FStruException
    {
        // seq_nr ties the matching finishedBy call to this sequence.
        int seq_nr = enc.serializeSequence();

        neList.serialize(enc);
        enc.serializeInteger(memThreshold);
        if(null != extendParams) {
            // The implicit tag (2,0) must precede the optional list so the reader can spot it.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            extendParams.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        neList.deserialize(dec);
        memThreshold = dec.deserializeInteger();
        // The list is created and filled only if isNextOptional reports false for tag (2,0); if
        // not, extendParams is not touched.
        if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
            extendParams = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            extendParams.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // Output format example: at indent 0 this prints the header line, "  neList = ..." and "
        // memThreshold = 80," style lines, then "}" without a trailing newline.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("neList = ");
        neList.print(os, indent+2);
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("memThreshold = ");
        os.print(memThreshold.toString());
        os.println(',');
        if(null != extendParams){
            for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("extendParams = ");
            extendParams.print(os, indent+2);
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os,0);
    }

    public String toString()
    {
        // Collects print output in memory; closing the PrintStream flushes it before the buffer is
        // converted to text.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
