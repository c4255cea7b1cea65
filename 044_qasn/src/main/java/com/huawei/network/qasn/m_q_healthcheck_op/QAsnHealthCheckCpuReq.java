/*
 * Holds a CPU check request made of an NE ID list, an integer threshold and an optional name-value
 * list, and converts it to and from an fstru Encoder or Decoder as one sequence. serialize and
 * deserialize visit the fields in one fixed order: neList, cpuTheshold, then extendParam under
 * implicit tag (2,0). The two methods must be edited together. print renders the same fields as
 * indented text, and toString captures that text.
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

public class QAsnHealthCheckCpuReq implements FStruct
{
    public QAsnNEIDList neList;
    public BigInteger cpuTheshold;
    public QAsnNVSList extendParam;

    public QAsnHealthCheckCpuReq()
    {
        // cpuTheshold is left null here, and serialize and print both use it directly, so a caller
        // must set it before either.
        neList = new QAsnNEIDList();
        extendParam = null;

    }

    public QAsnHealthCheckCpuReq(QAsnHealthCheckCpuReq arg)
    {
        neList = new QAsnNEIDList(arg.neList);
        // Sharing the BigInteger reference needs no copy because BigInteger is immutable;
        // extendParam stays null when the source has none.
        cpuTheshold = arg.cpuTheshold;
        if(null != arg.extendParam){
            extendParam = new QAsnNVSList(arg.extendParam);
        }
    }

    @Override
    public void serialize(Encoder enc)
        throws FStruException
    {
        // The number returned by opening the sequence is handed back to finishedBy so the close
        // matches this open.
        int seq_nr = enc.serializeSequence();

        neList.serialize(enc);
        enc.serializeInteger(cpuTheshold);
        if(null != extendParam) {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            extendParam.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        neList.deserialize(dec);
        cpuTheshold = dec.deserializeInteger();
        // Only when isNextOptional reports false for tag (2,0) is a new list built and read;
        // otherwise extendParam keeps what it held before.
        if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
            extendParam = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            extendParam.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // Each field goes on its own line at indent+2, and the closing brace goes at indent with
        // no newline so an enclosing print can append a comma; at indent 0 fields start after two
        // spaces.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("neList = ");
        neList.print(os, indent+2);
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("cpuTheshold = ");
        os.print(cpuTheshold.toString());
        os.println(',');
        if(null != extendParam){
            for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("extendParam = ");
            extendParam.print(os, indent+2);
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
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
