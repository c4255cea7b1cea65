/*
 * Keeps an ordered Vector of AsnSetMaParaInfo entries and encodes it as one sequence-of, writing
 * one entry after another. deserialize appends entries until the decoder reports the end of the
 * sequence. print lists the entries inside braces, separated by commas.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSetMaParaInfoList extends Vector implements FStruct
{
    public AsnSetMaParaInfoList()
    {
    }

   public AsnSetMaParaInfoList(final AsnSetMaParaInfoList arg)
    {
        Enumeration e = arg.elements();
        while(e.hasMoreElements()) {
            // The copy holds the same entry objects as the source rather than new ones, so a
            // change made to an entry through one list shows in the other.
            this.addElement( (AsnSetMaParaInfo) e.nextElement() );
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while(e.hasMoreElements()) {
            ((AsnSetMaParaInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy( seq_of_nr );
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy serves as the loop test. An empty sequence ends the loop at once and leaves
        // the list unchanged, and decoded entries are added after any the list already holds.
        while (!dec.finishedBy( seq_of_nr )) {
             AsnSetMaParaInfo tmp = new AsnSetMaParaInfo();
             tmp.deserialize(dec);
             this.addElement(tmp);
        }
    }

    public void print(PrintStream os,int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while(e.hasMoreElements()) {
            // A comma line goes before every entry except the first; for two entries the output is
            // entry, comma line, entry, newline, then the brace.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
            ((AsnSetMaParaInfo) e.nextElement()).print(os,indent+2);
            if (!e.hasMoreElements()) os.println();
        }
        for(int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print( '}' );
    }

   public void print(PrintStream os)
    {
        this.print(os,0);
    }

}
