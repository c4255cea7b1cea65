/*
 * Carries a reply made of a WdmPortLst port list and an optional single operation result. The port
 * list is always encoded first. poOperResult follows only when it is non-null, under an implicit
 * tag built from (2, 0), and the decoder creates it only when that tagged element comes next.
 * Copy, encode, decode and print all treat null as absent.
 */
package com.huawei.network.qasn.m_q_ip_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetWDMPortByResRsp implements FStruct{
    public WdmPortLst portInfoLst = new WdmPortLst();
    /**
     * null means no result was set or received, so callers must check it before reading.
     */
    public QAsnSingleReturn poOperResult = null;

    /* QAsnGetWDMPortByResRsp Constructors */
    public QAsnGetWDMPortByResRsp() {

    }

    /** copy constructor */
    public QAsnGetWDMPortByResRsp(QAsnGetWDMPortByResRsp arg) {
        portInfoLst = new WdmPortLst(arg.portInfoLst);
        // The result is copied through its copy constructor only when present, so a copy of a
        // reply without one stays null.
        if(arg.poOperResult != null)
        	poOperResult = new QAsnSingleReturn(arg.poOperResult);
    }

    /* QAsnGetWDMPortByResRsp Serialize */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        portInfoLst.serialize(enc);
        if (poOperResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poOperResult.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /* QAsnGetWDMPortByResRsp Deserialize */
    public void deserialize(Decoder dec)  throws FStruException {
        int seq_nr = dec.deserializeSequence();
        portInfoLst.deserialize(dec);
        // When the decoder reports the tagged element as an absent optional, this branch is
        // skipped and poOperResult keeps its prior value, which is null on a fresh reply.
        if (!(dec.isNextOptional(Decoder.buildTag(2, 0)))) {
        	poOperResult=new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poOperResult.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /* QAsnGetWDMPortByResRsp Print */
    public void print(PrintStream os, int ind) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii=0;ii<ind+2;++ii) os.print(' ');
        os.print("portInfoLst = ");
        portInfoLst.print(os,ind+2);
        os.println(',');
        if (poOperResult != null) {
            for (ii=0;ii<ind+2;++ii) os.print(' ');
            os.print("poOperResult = ");
            poOperResult.print(os,ind+2);
            os.println();
        }
        for (ii=0;ii<ind;++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os,0);
    }

    public String toString() {
        //- Print into an in-memory stream
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
