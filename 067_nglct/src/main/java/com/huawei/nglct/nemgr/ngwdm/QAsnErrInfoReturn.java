/*
 * Carries an integer result and an optional error list, encoded and decoded as one sequence and
 * printed as text. Serialize and deserialize must keep the same field order and the same implicit
 * tag on the list, or encoded data will not read back.
 */
package com.huawei.nglct.nemgr.ngwdm;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnErrInfoReturn implements FStruct {
	
    public int result; 
    public QAsnErrInfoList errList = null; 

    public QAsnErrInfoReturn() {

    }
    /**
     * Builds a new list from the source's list instead of sharing the reference.
     */
    public QAsnErrInfoReturn(QAsnErrInfoReturn arg) {
        result=arg.result;
        errList=new QAsnErrInfoList(arg.errList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();

        enc.serializeInteger(result);

        // A null list is left out, so the sequence then holds only result.
        if(errList!=null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            errList.serialize(enc);
        }

        enc.finishedBy(seq_nr);

    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;

        seq_nr = dec.deserializeSequence();

        result=(int)dec.deserializeIntegerAsInt();
        // The list is read only when isNextOptional reports false for that tag; otherwise errList
        // keeps its prior value, null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            errList=new QAsnErrInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            errList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;

        os.println("-- asn file name: QAsnErrInfoReturn --");

        os.println("{ -- SEQUENCE --");

        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("result = ");
        os.print(this. result);
        os.println(',');
        	
        // A null list prints nothing, matching its absence from the encoding.
        if (this.errList == null) {
            ;
        } else {
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("errList = ");
            this.errList.print(os, indent+2);
        }

        os.println();

        for (ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');

    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
