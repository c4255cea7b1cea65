/*
 * A raw Vector of AsnDynBoardInfo records that encodes itself as a SEQUENCE OF, writing each
 * element in index order. It decodes by appending records until the decoder reports the end of
 * that sequence. print lists the elements with comma separators, each at two extra spaces of
 * indent.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 上报单板信息
 */
@Deprecated
public class AsnDynBoardNEInfoSeqOf extends Vector implements FStruct
{
    /**
     * 构造函数
     */
    public AsnDynBoardNEInfoSeqOf ()
    {

    }

    /**
     * 构造函数
     */
    public AsnDynBoardNEInfoSeqOf (AsnDynBoardNEInfoSeqOf arg)
    {
        // Elements are added by reference, so the copy and arg hold the same board objects. Any
        // element that is not an AsnDynBoardInfo makes the cast throw ClassCastException.
        Enumeration e = arg.elements ();
        while (e.hasMoreElements ())
            addElement ( (AsnDynBoardInfo) e.nextElement ());
    }

    /**
     * 序列化函数
     */
    public void serialize (Encoder enc)
    throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf ();
        Enumeration e = elements ();
        while (e.hasMoreElements ())
            ( (AsnDynBoardInfo) e.nextElement ()).serialize (enc);
        enc.finishedBy (seq_of_nr);
    }

    /**
     * 反序列化函数
     */
    public void deserialize (Decoder dec)
    throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf ();
        // The decoder's finishedBy is the loop test here, so an empty encoded sequence adds
        // nothing. Decoding into a non-empty list appends after its current elements.
        while (!dec.finishedBy (seq_of_nr))
        {
            AsnDynBoardInfo tmp = new AsnDynBoardInfo ();
            tmp.deserialize (dec);
            addElement (tmp);
        }
    }

    /**
     * 打印函数
     */
    public void print (PrintStream os, int indent)
    {
        os.println ("-- asn file name: AsnDynBoardNEInfoSeqOf --");
        boolean nonePrinted = true;
        os.println ("{ -- SEQUENCE OF --");
        Enumeration e = elements ();
        while (e.hasMoreElements ())
        {
            // A comma line comes before each element but the first, and a bare newline after the
            // last. With two elements the output is first, comma, second, newline. An empty list
            // goes straight from the header to the closing brace.
            if ( !nonePrinted ) os.println (',');
            nonePrinted = false;
            for ( int ii = 0; ii < indent + 2; ++ii ) os.print (' ');
            ( (AsnDynBoardInfo) e.nextElement ()).print (os, indent + 2);
            if ( !e.hasMoreElements ()) os.println ();
        }
        for ( int ii = 0; ii < indent; ++ii ) os.print (' ');
        os.print ('}');
    }

    /**
     * 打印函数
     */
    public void print (PrintStream os)
    {
        print (os, 0);
    }
}
