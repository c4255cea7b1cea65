/*
 * A list of primitive ints, kept in a TIntArrayList, that encodes as a sequence-of integers,
 * decodes by appending, and prints one value per line.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class ManagableAuthorityIDSeqOf extends TIntArrayList
    implements FStruct
{
    public ManagableAuthorityIDSeqOf()
    {
    }
    
    /**
     * A null arg gives an empty list, because the size is then taken as 0. A list with values such
     * as 5 and 9 is copied value by value into this list.
     */
    public ManagableAuthorityIDSeqOf(ManagableAuthorityIDSeqOf arg)
    {
        int j = arg == null ? 0 : arg.size();
        for (int i = 0; i < j; i++)
            this.add((arg.get(i)));
    }
    
    @Override
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        int j = this.size();
        for (int i = 0; i < j; i++)
        {
            enc.serializeInteger(this.get(i));
        }
        enc.finishedBy(seq_of_nr);
    }
    
    /**
     * Reads integers until finishedBy reports the end of the sequence and appends each one;
     * entries already in the list are kept ahead of the decoded ones.
     */
    @Override
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr))
        {
            int tmp;
            tmp = dec.deserializeIntegerAsInt();
            this.add(tmp);
        }
    }
    
    /**
     * For values 3 and 7 at indent 0, prints a line holding 3 and a comma, then a line holding 7,
     * then the closing brace. An empty list prints only the header and the brace.
     */
    @Override
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: ManagableAuthorityIDSeqOf --");
        
        boolean nonePrinted = true;
        
        os.println("{ -- SEQUENCE OF --");
        
        int j = this.size();
        for (int i = 0; i < j; i++)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            
            os.print(this.get(i));
            
            // True only for the last value, which ends with a newline instead of the comma that
            // the next pass would print.
            if (i == this.size() - 1)
            {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }
    
    @Override
    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
