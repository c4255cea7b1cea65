/*
 * Holds a port performance check request: an NE ID list, a list of range entries and an optional
 * name-value list. serialize emits them in that order inside one sequence, adding the optional
 * list under implicit tag (2,0) only when it is non-null. deserialize mirrors the order and uses
 * that tag to decide whether the optional list follows. print writes a nested indented dump,
 * toString wraps it as a String, and the copy constructor duplicates each list.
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

public class QAsnHealthCheckPortPerfReq implements FStruct
{
    public QAsnNEIDList neList;
    public QAsnInterZoneFieldList interZoneLst;

    public QAsnNVSList extendParams;

    public QAsnHealthCheckPortPerfReq()
    {
    	// neList and interZoneLst are created empty so deserialize can decode into them directly;
    	// extendParams null means the optional part is absent.
    	neList = new QAsnNEIDList();
    	interZoneLst = new QAsnInterZoneFieldList();
    	extendParams = null;
    }

    public QAsnHealthCheckPortPerfReq(QAsnHealthCheckPortPerfReq arg)
    {
        neList = 
        		new QAsnNEIDList(arg.neList);
        // Each list is copied through its copy constructor; extendParams stays null when the
        // source lacks it.
        interZoneLst = new QAsnInterZoneFieldList(arg.interZoneLst);
        if(null != arg.extendParams){
            extendParams = new QAsnNVSList(arg.extendParams);
        }

    }

    @Override
    public void serialize(Encoder enc)
        throws FStruException
    {
        // seq_nr is passed back to finishedBy to close this sequence after all three parts.
        int seq_nr = enc.serializeSequence();

        neList.serialize(enc);
        interZoneLst.serialize(enc);
        if(null != extendParams) {
            // The implicit tag (2,0) identifies the optional list on the wire and must match
            // deserialize.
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
        interZoneLst.deserialize(dec);
        // Only a false result from isNextOptional for tag (2,0) leads to building and decoding the
        // optional list; otherwise extendParams keeps its prior value.
        if(!dec.isNextOptional(Decoder.buildTag(2,0))){
        	extendParams = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,0));
        	extendParams.deserialize(dec);
	    }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // At indent 0 the fields print after two spaces each and the closing brace prints with no
        // newline, letting an enclosing print add its separator.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("neList = ");
        neList.print(os, indent+2);
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("interZoneLst = ");
        interZoneLst.print(os, indent+2);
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
        // close flushes the stream into the buffer, which is then converted using the platform
        // default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
