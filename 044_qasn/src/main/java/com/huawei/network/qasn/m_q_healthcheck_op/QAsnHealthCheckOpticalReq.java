/*
 * Holds an optical check request: an NE ID list, a nested optical threshold structure and an
 * optional name-value list. serialize writes these as one sequence, delegating each nested part to
 * its own serialize so the threshold's inner layout stays inside that type. deserialize reads the
 * same three parts in the same order and fills the objects created by the constructor in place.
 * The optional list is written and detected with implicit tag (2,0). print and toString produce an
 * indented text dump.
 */
package com.huawei.network.qasn.m_q_healthcheck_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_healthcheck_model.QAsnHealthCheckWorkOpticalPara;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnHealthCheckOpticalReq implements FStruct
{
    public QAsnNEIDList neList;
    public QAsnHealthCheckWorkOpticalPara opticalThreshold;
    public QAsnNVSList extendParams;

    public QAsnHealthCheckOpticalReq()
    {
        neList = new QAsnNEIDList();
        
        // The threshold object is created up front because deserialize calls its deserialize on
        // the existing instance rather than making a new one.
        opticalThreshold = new QAsnHealthCheckWorkOpticalPara();
        extendParams = null;

    }

    public QAsnHealthCheckOpticalReq(QAsnHealthCheckOpticalReq arg)
    {
    	neList = new QAsnNEIDList(arg.neList);
        // Copies the nested threshold through its own copy constructor; extendParams remains null
        // unless the source has one.
        opticalThreshold = new QAsnHealthCheckWorkOpticalPara(arg.opticalThreshold);
        if(null != arg.extendParams){
            extendParams = new QAsnNVSList(arg.extendParams);
        }
    }

    @Override
    public void serialize(Encoder enc)
        throws FStruException
    {
        // The returned sequence number must be passed back to finishedBy once all fields are
        // written.
        int seq_nr = enc.serializeSequence();

        neList.serialize(enc);
        opticalThreshold.serialize(enc);
        if(null != extendParams) {
            // Marks the optional list with implicit tag (2,0), the same tag deserialize looks for.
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
        opticalThreshold.deserialize(dec);
        // isNextOptional reporting false for tag (2,0) means the optional list is read into a
        // fresh object; otherwise the field keeps its prior value.
        if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
            extendParams = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            extendParams.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // Nested structures receive indent+2, so each level of nesting adds two spaces before its
        // fields.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("neList = ");
        neList.print(os, indent+2);
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("opticalThreshold = ");
        opticalThreshold.print(os, indent+2);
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
        // The in-memory PrintStream is closed before reading so all buffered output reaches the
        // byte array.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
