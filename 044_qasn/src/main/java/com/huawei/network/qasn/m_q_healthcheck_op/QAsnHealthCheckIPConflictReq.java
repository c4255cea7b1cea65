/*
 * Holds an IP conflict check request: a list of NE IDs, a list of address-range entries and an
 * optional name-value list. It encodes and decodes the request as a single sequence through the
 * fstru Encoder and Decoder. Both directions handle neList first, ipRange second and extendParams
 * last, the last only under implicit tag (2,0), so field order and tag must stay identical in
 * serialize and deserialize. print writes a nested, indented text form that toString turns into a
 * String.
 */
package com.huawei.network.qasn.m_q_healthcheck_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_healthcheck_model.QAsnInterZoneFieldList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnHealthCheckIPConflictReq implements FStruct
{
    public QAsnNEIDList neList;
    public QAsnInterZoneFieldList ipRange;
    public QAsnNVSList extendParams;

    public QAsnHealthCheckIPConflictReq()
    {
        // Both required lists exist from construction so deserialize can fill them in place; only
        // extendParams starts null, meaning absent.
        neList = new QAsnNEIDList();
        ipRange = new QAsnInterZoneFieldList();
        extendParams = null;
    }

    public QAsnHealthCheckIPConflictReq(QAsnHealthCheckIPConflictReq arg)
    {
        // Every present list is copied through its own copy constructor rather than shared.
        neList = new QAsnNEIDList(arg.neList);
        ipRange = new QAsnInterZoneFieldList(arg.ipRange);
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
        ipRange.serialize(enc);
        if(null != extendParams) {
            // Setting the implicit tag right before the optional list marks it on the wire;
            // deserialize tests for the same tag (2,0) to decide whether to read it.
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
        ipRange.deserialize(dec);
        // When isNextOptional reports false for tag (2,0) the optional list is created and
        // decoded; otherwise the field is left untouched.
        if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
            extendParams = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            extendParams.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // Nested lists print at indent+2 so their own fields indent further, e.g. 4 spaces when
        // this object prints at indent 0.
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("neList = ");
        neList.print(os, indent+2);
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("ipRange = ");
        ipRange.print(os, indent+2);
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
        // close flushes the PrintStream into the buffer before it is read; the bytes become text
        // with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
