/*
 * Holds a minimal check request with just an NE ID list and an optional name-value list. serialize
 * writes both inside one sequence, putting the optional list under implicit tag (2,0) only when it
 * is set. deserialize reads the required list and then reads the optional list only if the tag
 * check calls for it. print and toString give an indented text view.
 */
package com.huawei.network.qasn.m_q_healthcheck_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnHealthCheckTaskItemReq implements FStruct
{
    public QAsnNEIDList neList;
    public QAsnNVSList   extendParams;

    public QAsnHealthCheckTaskItemReq()
    {
        // Only neList is required; extendParams null stands for the absent optional part.
        neList = new QAsnNEIDList();
        extendParams = null;

    }

    public QAsnHealthCheckTaskItemReq(QAsnHealthCheckTaskItemReq arg)
    {
        // The source list is copied, not shared; a null extendParams in arg leaves this one null
        // as well.
        neList = new QAsnNEIDList(arg.neList);
        if(null != arg.extendParams){
            extendParams = new QAsnNVSList(arg.extendParams);
        }
        
    }

    @Override
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        neList.serialize(enc);
        if(null != extendParams) {
            // Setting implicit tag (2,0) before the optional list is what lets deserialize
            // recognise it.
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
        // When isNextOptional reports false for tag (2,0), a new list is decoded; otherwise
        // extendParams is left as it was.
        if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
            extendParams =  new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            extendParams.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // neList is followed by a comma whether or not extendParams prints, and nested output is
        // indented two spaces deeper than this level.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');

        os.print("neList = ");
        neList.print(os, indent + 2);
        os.println(',');

        if (null != extendParams) {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');

            os.print("extendParams = ");
            extendParams.print(os, indent + 2);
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
        // Captures print output in memory; closing the stream flushes it before conversion with
        // the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
