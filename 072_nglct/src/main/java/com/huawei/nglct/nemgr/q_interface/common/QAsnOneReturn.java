/*
 * Pairs an integer id with a nested QAsnSingleReturn and encodes them as one sequence, id first
 * and then the nested return. deserialize decodes in the same order into the existing ret object.
 * print writes the id line and then hands ret an indent two deeper.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A single return with input param ID.
 *
 */
@Deprecated
public class QAsnOneReturn implements FStruct
{
    
    public QAsnOneReturn()
    {
    }
    
    public QAsnOneReturn(QAsnOneReturn s)
    {
        id = s.id;
        // A new QAsnSingleReturn is built from the source's ret, so the copy does not hold the
        // same ret instance.
        ret = new QAsnSingleReturn(s.ret);
    }
    
    @Override
    public void serialize(Encoder enc) throws FStruException
    {
        // The sequence number ties this opening to the finishedBy call, which closes it after ret
        // is written.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.id);
        ret.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    @Override
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.id = dec.deserializeIntegerAsInt();
        // ret decodes in place, so it must not be null when this runs.
        ret.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    @Override
    public void print(java.io.PrintStream os,int indent)
    {
        os.println("-- asn file name: QAsnOneReturn --");
        os.println("{ -- SEQUENCE --");
        for(int ii=0;ii<indent+2;ii++)
            os.print(' ');
        os.print("id = ");
        os.print(this.id);
        os.println(',');
        for(int ii=0;ii<indent+2;ii++)
            os.print(' ');
        os.print("ret = ");
        ret.print(os,indent+2);        
        os.println();        
        for(int ii=0;ii<indent;ii++)
            os.print(' ');
        os.print('}');
    }
    
    @Override
    public void print(java.io.PrintStream os)
    {
        this.print(os,0);
    }
    
    public int id;
    /**
     * Starts as a fresh QAsnSingleReturn, so a new object can be decoded without any setup.
     */
    public QAsnSingleReturn ret = new QAsnSingleReturn();
}
