/*
 * Stores link-ID records in a Vector and encodes them as one sequence-of. The records are written
 * in vector order and decoded one by one by appending new records until the decoder reports the
 * end. print lists the records separated by commas, and toString captures that text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public  class AsnConfigDataForViewReqSeqOf extends Vector implements FStruct
{
    public AsnConfigDataForViewReqSeqOf()
    {
    }
    /**
     * The new vector holds the same AsnLinkID objects as the source. The elements are shared, not
     * copied.
     */
    public AsnConfigDataForViewReqSeqOf(AsnConfigDataForViewReqSeqOf arg)
    {
        Enumeration e = arg.elements();
        while(e.hasMoreElements())
            addElement((AsnLinkID)e.nextElement());
    }
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while(e.hasMoreElements())
            ((AsnLinkID)e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The end check runs before each record, so an empty encoded list adds nothing. Records
        // are appended after any the vector already holds.
        while(!dec.finishedBy(seq_of_nr))
        {
            AsnLinkID tmp = new AsnLinkID();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    public void print(PrintStream os,int indent)
    {
        // Puts a comma and line break between records and only a line break after the last. With
        // no records, the header is followed straight by "}".
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while(e.hasMoreElements())
        {
            if(!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for(int ii=0;ii<indent+2;++ii)
            {
              os.print(' ');
            }
            ((AsnLinkID)e.nextElement()).print(os,indent+2);
            if(!e.hasMoreElements())
                os.println();
        }
        for(int ii=0;ii<indent;++ii)
        {
          os.print(' ');
        }
        os.print('}');
    }
    public void print(PrintStream os)
    {
        print(os,0);
    }
    /**
     * Prints with indent 0 into a memory buffer and decodes the buffer with the platform default
     * charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
