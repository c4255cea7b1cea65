/*
 * Pairs a cross-connect entry with an integer modify type as one encoded sequence, and is the
 * element type of the modify list. The nested pair is written first and the integer second.
 * deserialize reads them in that order and fills the existing xc object in place rather than
 * replacing it.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnModifyOTNXCInfo implements FStruct{
    // QAsnOTNXCPair
    public QAsnOTNXCPair xc = new QAsnOTNXCPair();
    // INTEGER
    public int modifyType = -1;

    public QAsnModifyOTNXCInfo(){
    }

    /**
     * xc is copied through its own copy constructor, so the copy does not share the pair object
     * with arg.
     */
    public QAsnModifyOTNXCInfo(QAsnModifyOTNXCInfo arg){
        xc = new QAsnOTNXCPair(arg.xc);
        modifyType = arg.modifyType;
    }

    public void serialize(Encoder enc) throws FStruException{
        int seq_nr = enc.serializeSequence();
        xc.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(modifyType));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException{
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        xc.deserialize(dec);
        bi = dec.deserializeInteger();
        // A null integer leaves modifyType at its prior value, -1 on a new object, so decoding
        // into a reused object can keep an old value.
        if (null != bi) modifyType = bi.intValue();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent){
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < (indent+2); ++ii)
            os.print(' ');
        os.print("xc = ");
        xc.print(os, indent+2);
        os.println(',');
        for(int ii = 0; ii < (indent+2); ++ii)
            os.print(' ');
        os.print("modifyType = ");
        os.print(modifyType);
        os.println();
        for(int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os){
        print(os, 0);
    }

    public String toString(){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
