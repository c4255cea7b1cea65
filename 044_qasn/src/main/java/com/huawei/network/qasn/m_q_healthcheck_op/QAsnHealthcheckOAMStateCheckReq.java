/*
 * Holds an OAM state check request: an NE ID list, a nested check-parameter structure of the same
 * package and an optional name-value list. serialize writes the three parts in that order as one
 * sequence, delegating each nested part to its own serialize. It writes the optional list under
 * implicit tag (2,0) only when non-null. deserialize reads them back in the identical order and
 * checks the tag before reading the optional list. print gives an indented dump, and toString
 * captures it as a String.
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

public class QAsnHealthcheckOAMStateCheckReq implements FStruct
{
		public QAsnNEIDList	neList;
		public QAsnHealthCheckOamCheckPara	oamFrameCheckPara;
		public QAsnNVSList extendParams;

    public QAsnHealthcheckOAMStateCheckReq()
    {
    		// The required members are built here so deserialize can decode into existing
    		// instances; extendParams starts null.
    		neList = new QAsnNEIDList();
    		oamFrameCheckPara = new QAsnHealthCheckOamCheckPara();
    		extendParams = null;

    }

    public QAsnHealthcheckOAMStateCheckReq(QAsnHealthcheckOAMStateCheckReq arg)
    {
	    	neList = new QAsnNEIDList(arg.neList);
		    // The nested parameter structure is copied through its own copy constructor rather
		    // than shared with arg.
		    oamFrameCheckPara = new QAsnHealthCheckOamCheckPara(arg.oamFrameCheckPara);
	    	if(null != arg.extendParams){
	    		extendParams = new QAsnNVSList(arg.extendParams);
        }

    }

    @Override
    public void serialize(Encoder enc)
        throws FStruException
    {
        // Keep this sequence number until finishedBy so the close matches this open.
        int seq_nr = enc.serializeSequence();

      	neList.serialize(enc);
      	oamFrameCheckPara.serialize(enc);
	      if(null != extendParams) {
            // The implicit tag (2,0) written here is the one deserialize tests for.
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
      	oamFrameCheckPara.deserialize(dec);
      	// The optional list is read only when isNextOptional reports false for tag (2,0);
      	// otherwise extendParams keeps its earlier value.
      	if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
            extendParams = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            extendParams.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // Each field prints on its own line at indent+2; nested structures receive indent+2 so
        // their contents go two spaces deeper.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("neList = ");
        neList.print(os, indent+2);
        os.println(',');
        
        for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("oamFrameCheckPara = ");
        oamFrameCheckPara.print(os, indent+2);
        os.println(',');
      
      	if(null != extendParams){
                for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
                os.print("extendParams = ");
                extendParams.print(os, indent+2);
                os.println();
        }
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');

        return;
    }

    public void print(PrintStream os)
    {
        print(os,0);

        return;
    }

    public String toString()
    {
        // close flushes the stream into the buffer before its bytes are turned into a String.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
