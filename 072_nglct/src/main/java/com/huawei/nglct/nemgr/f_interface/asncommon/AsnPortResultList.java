/*
 * Holds an ordered list of AsnPortResult elements and moves it to and from an encoded SEQUENCE OF
 * through the Encoder and Decoder. Each element serializes, deserializes and prints itself in
 * turn. Because the class extends the raw Vector, any object can be added, but serialize and print
 * cast every element to AsnPortResult and throw on anything else.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *
 * AsnPortResultList
 *
 */
@Deprecated
public class AsnPortResultList
    extends Vector
    implements FStruct
{
    public AsnPortResultList()
    {
    }
    /**
     * Copies element references only, so both lists share the same AsnPortResult objects.
     */
    public AsnPortResultList(AsnPortResultList arg)
    {
        Enumeration     e=arg.elements();
        while (e.hasMoreElements())
        {
            addElement((AsnPortResult) (AsnPortResult)e.nextElement());
        }
    }
    public void serialize(Encoder enc) throws FStruException   
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration     e=elements();
        while (e.hasMoreElements())
        {
            ((AsnPortResult)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec) throws FStruException 
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoded entries are appended to whatever the list already holds, and the loop ends when
        // the decoder reports that the sequence-of opened above is finished.
        while(!dec.finishedBy(seq_of_nr))
        {
            AsnPortResult tmp=new AsnPortResult();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    public void print(PrintStream os, int indent)
    {
        int i;
        boolean none_printed=true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration     e=elements();
        while (e.hasMoreElements())
        {
            if (!none_printed)
            {
                os.println(',');
            }
            none_printed=false;
            for (i=0;i<indent+2;i++)
                os.print(' ');
            ((AsnPortResult)e.nextElement()).print(os,indent+2);
           // A newline is written only after the last element. For an empty list the closing brace
           // therefore follows the SEQUENCE OF header line directly.
           if (!e.hasMoreElements()) os.println();
        }
        for (i=0;i<indent;i++)
            os.print(' ');
        os.print('}');
    }
    public void print( PrintStream os)
    {
        print(os,0);
    }
}
/*
  end of AsnPortResultList
*/
