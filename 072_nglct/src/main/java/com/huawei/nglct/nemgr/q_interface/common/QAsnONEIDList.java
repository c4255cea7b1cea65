/*
 * A Trove TIntArrayList of primitive ints encoded as a sequence-of plain integers, one
 * serializeInteger call per entry in index order. deserialize reads integers as int and appends
 * them until the decoder reports the end. print writes each value on its own indented line.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import gnu.trove.list.array.TIntArrayList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ONE ID list.
 *
 */
@Deprecated
public class QAsnONEIDList extends TIntArrayList implements FStruct
{
    
    public QAsnONEIDList()
    {
    }
    
    public QAsnONEIDList(QAsnONEIDList s)
    {
        // Because the list holds primitive ints, copying the values gives a copy that is fully
        // independent of the source.
        final int j=s.size();
        for(int i=0;i<j;i++)
            add(s.get(i));
    }
    
    @Override
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        final int j=this.size();
        for(int i=0;i<j;i++)
            enc.serializeInteger(this.get(i));
        enc.finishedBy(seq_of_nr);
    }
    
    @Override
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while(!dec.finishedBy(seq_of_nr))
        {
            // deserializeIntegerAsInt gives an int for each entry; decoded values are appended
            // after any existing ones.
            int tmp = dec.deserializeIntegerAsInt();
            this.add(tmp);
        }
    }
    
    @Override
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("-- asn file name: QAsnONEIDList --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        final int j=this.size();
        for(int i=0;i<j;i++)
        {
            // For the list [3, 4] at indent 0 the body is "  3," then "  4", then a newline and
            // "}".
            if(!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for(int ii=0;ii<indent+2;ii++)
                os.print(' ');
            os.print(get(i));
            // The newline is written only after the last index; an empty list skips the loop, so
            // the brace follows the header.
            if(i == (this.size()-1))
                os.println();
        }
        for(int ii=0;ii<indent;ii++)
            os.print(' ');
        os.print('}');
    }
    
    @Override
    public void print(java.io.PrintStream os)
    {
        this.print(os,0);
    }

}
