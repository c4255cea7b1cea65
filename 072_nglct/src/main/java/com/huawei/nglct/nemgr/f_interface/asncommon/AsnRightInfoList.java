/*
 * Holds AsnRightInfo entries and encodes them as a SEQUENCE OF, with each element serializing,
 * deserializing and printing itself in order. Only AsnRightInfo objects may be added, since
 * serialize and print cast each element.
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
 * 用户操作权限表
 *
 */
@Deprecated
public class AsnRightInfoList
    extends Vector
    implements FStruct
{
    public AsnRightInfoList()
    {
    }
    /**
     * Shallow copy: the new list holds the same AsnRightInfo objects as arg.
     */
    public AsnRightInfoList(AsnRightInfoList arg)
    {
        Enumeration     e=arg.elements();
        while (e.hasMoreElements())
        {
            addElement((AsnRightInfo) (AsnRightInfo)e.nextElement());
        }
    }
    public void serialize(Encoder enc) throws FStruException   
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration     e=elements();
        while (e.hasMoreElements())
        {
            ((AsnRightInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec) throws FStruException 
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads entries until the decoder reports the sequence-of finished and appends them after
        // any already present, so a reused list keeps its old entries.
        while(!dec.finishedBy(seq_of_nr))
        {
            AsnRightInfo tmp=new AsnRightInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    public void print(PrintStream os, int indent)
    {
        int i;
        os.println("-- asn file name: AsnRightInfoList --");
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
            ((AsnRightInfo)e.nextElement()).print(os,indent+2);
           if (!e.hasMoreElements()) os.println();
        }
        // For an empty list no element line is printed, and the closing brace sits on the line
        // after the SEQUENCE OF header at the caller's indent.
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
  end of AsnRightInfoList
*/
