/*
 * Keeps a second, separate ordered list of OperateAuthorityID elements in a Vector and encodes,
 * decodes and prints it as a sequence-of, each element encoding or decoding itself in turn.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class GetUserAttrRspSeqOf4 extends Vector
    implements FStruct
{
    public  GetUserAttrRspSeqOf4(){

    }

    /**
     * The new vector holds the same OperateAuthorityID objects as the source, not copies, so an
     * edit to one element shows in both; any other element type throws ClassCastException.
     */
    public  GetUserAttrRspSeqOf4(GetUserAttrRspSeqOf4 that){
        Enumeration e = that.elements();
        while (e.hasMoreElements())
        {
        this.addElement((OperateAuthorityID)e.nextElement());

        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements())
        {
            ((OperateAuthorityID)e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Decoding stops once finishedBy reports the sequence consumed, so an empty sequence
        // yields no elements; each element read is appended after any already present.
        while (!dec.finishedBy(seq_of_nr))
        {
            OperateAuthorityID tmp;
            tmp = new OperateAuthorityID();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print( PrintStream os, int indent ) {

        os.println("-- asn file name: GetUserAttrRspSeqOf4 --");
        // Commas go between elements only, never after the last, which is followed by a newline
        // before the brace at indent spaces.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
        if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for( int ii=0; ii< indent+2; ii++ ) os.print( ' ' );
            ((OperateAuthorityID) e.nextElement()) .print(os, indent + 2);
        if (!e.hasMoreElements()) os.println();
        }
        for( int ii=0; ii< indent; ii++ ) os.print( ' ' );
        os.print('}');
    }

    public void print( PrintStream os ) {
        print(os,0);
    }
}
