/*
 * A raw Vector of AsnFBData records that encodes as a SEQUENCE OF in index order. It decodes by
 * appending one new record per encoded element until the decoder says the sequence is done. print
 * shows the records separated by comma lines, each at two extra spaces of indent.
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
 * 功能板信息列表
 */
@Deprecated
public class AsnFBDataList extends Vector implements FStruct
{
    /**
     * 构造函数
     */
    public AsnFBDataList ()
    {

    }

    /**
     * 构造函数
     */
    public AsnFBDataList (AsnFBDataList arg)
    {
        // Records are shared with arg, not cloned, so editing a record's name bytes through one
        // list is visible in the other.
        Enumeration e = arg.elements ();
        while (e.hasMoreElements ())
            addElement ( (AsnFBData) e.nextElement ());
    }

    /**
     * 序列化函数
     */
    @Override
    public void serialize (Encoder enc)
    throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf ();
        Enumeration e = elements ();
        while (e.hasMoreElements ())
            ( (AsnFBData) e.nextElement ()).serialize (enc);
        enc.finishedBy (seq_of_nr);
    }

    /**
     * 反序列化函数
     */
    @Override
    public void deserialize (Decoder dec)
    throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf ();
        // An empty encoded sequence leaves the list unchanged, and decoded records go after any
        // already present.
        while (!dec.finishedBy (seq_of_nr))
        {
            AsnFBData tmp = new AsnFBData ();
            tmp.deserialize (dec);
            addElement (tmp);
        }
    }

    /**
     * 打印函数
     */
    @Override
    public void print (PrintStream os, int indent)
    {
        os.println ("-- asn file name: AsnFBDataList --");
        boolean nonePrinted = true;
        os.println ("{ -- SEQUENCE OF --");
        Enumeration e = elements ();
        while (e.hasMoreElements ())
        {
            // nonePrinted only suppresses the comma before the first record. For three records the
            // output is r1, comma, r2, comma, r3, newline, then the closing brace.
            if ( !nonePrinted ) os.println (',');
            nonePrinted = false;
            for ( int ii = 0; ii < indent + 2; ++ii ) os.print (' ');
            ( (AsnFBData) e.nextElement ()).print (os, indent + 2);
            if ( !e.hasMoreElements ()) os.println ();
        }
        for ( int ii = 0; ii < indent; ++ii ) os.print (' ');
        os.print ('}');
    }

    /**
     * 打印函数
     */
    @Override
    public void print (PrintStream os)
    {
        print (os, 0);
    }
}
