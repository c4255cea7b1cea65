/*
 * Holds AsnReloadErrInfo entries and encodes them as a SEQUENCE OF, with each element encoding,
 * decoding and printing itself in turn. AsnReloadRsp holds one of these as its reloadErrList. Only
 * AsnReloadErrInfo objects may be added, because the casts in serialize and print throw on
 * anything else.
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
 * AsnReloadErrInfoList
 *
 */
@Deprecated
public class AsnReloadErrInfoList extends Vector implements FStruct
{
    public AsnReloadErrInfoList()
    {
    }
    /**
     * The new list refers to the same AsnReloadErrInfo objects as arg; the elements themselves are
     * not copied.
     */
    public AsnReloadErrInfoList(AsnReloadErrInfoList arg)
    {
        Enumeration     e=arg.elements();
        while (e.hasMoreElements())
        {
            addElement((AsnReloadErrInfo) (AsnReloadErrInfo)e.nextElement());
        }
    }
    public void serialize(Encoder enc) throws FStruException   
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration     e=elements();
        while (e.hasMoreElements())
        {
            ((AsnReloadErrInfo)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec) throws FStruException 
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while(!dec.finishedBy(seq_of_nr))
        {
            // A fresh element is created on each pass, so every decoded entry is a distinct
            // object.
            AsnReloadErrInfo tmp=new AsnReloadErrInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    public void print(PrintStream os, int indent)
    {
        int i;
        os.println("-- asn file name: AsnReloadErrInfoList --");
        boolean none_printed=true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration     e=elements();
        while (e.hasMoreElements())
        {
            // Each element after the first is preceded by a comma that ends the previous line.
            // With two elements at indent 0, the output is the header lines, then two spaces and
            // the first element, then ",", two spaces and the second element, a newline, and "}".
            if (!none_printed)
            {
                os.println(',');
            }
            none_printed=false;
            for (i=0;i<indent+2;i++)
                os.print(' ');
            ((AsnReloadErrInfo)e.nextElement()).print(os,indent+2);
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
  end of AsnReloadErrInfoList
*/
