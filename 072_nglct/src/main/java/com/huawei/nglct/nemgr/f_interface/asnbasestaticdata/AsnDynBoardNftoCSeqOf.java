/*
 * A raw Vector of AsnDynBoardNEInfo entries that encodes as a SEQUENCE OF in index order. It
 * decodes by appending one new entry per element until the decoder closes the sequence. The layout
 * matches the board-level list one level down, and print separates entries with comma lines.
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
 * 上报的单板信息列表
 */
@Deprecated
public class AsnDynBoardNftoCSeqOf extends Vector implements FStruct
{
    /**
     * 构造函数
     */
    public AsnDynBoardNftoCSeqOf ()
    {

    }

    /**
     * 构造函数
     */
    public AsnDynBoardNftoCSeqOf (AsnDynBoardNftoCSeqOf arg)
    {
        // Copying shares the AsnDynBoardNEInfo entries with arg instead of cloning them, so
        // changing an entry's neID through either list shows in both. An element of any other type
        // fails the cast.
        Enumeration e = arg.elements ();
        while (e.hasMoreElements ())
            addElement ( (AsnDynBoardNEInfo) e.nextElement ());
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
            ( (AsnDynBoardNEInfo) e.nextElement ()).serialize (enc);
        enc.finishedBy (seq_of_nr);
    }

    /**
     * 反序列化函数
     */
    public void deserialize (Decoder dec)
    throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf ();
        // Each pass builds a fresh entry, whose constructor already provides an empty cpList for
        // the entry's own deserialize to fill, so no entry is reused across elements.
        while (!dec.finishedBy (seq_of_nr))
        {
            AsnDynBoardNEInfo tmp = new AsnDynBoardNEInfo ();
            tmp.deserialize (dec);
            addElement (tmp);
        }
    }

    /**
     * 打印函数
     */
    public void print (PrintStream os, int indent)
    {
        os.println ("-- asn file name: AsnDynBoardNftoCSeqOf --");
        boolean nonePrinted = true;
        os.println ("{ -- SEQUENCE OF --");
        Enumeration e = elements ();
        while (e.hasMoreElements ())
        {
            // A comma line comes before every entry after the first, and a newline after the last.
            // One entry gives the header, the entry, a newline, then the closing brace.
            if ( !nonePrinted ) os.println (',');
            nonePrinted = false;
            for ( int ii = 0; ii < indent + 2; ++ii ) os.print (' ');
            ( (AsnDynBoardNEInfo) e.nextElement ()).print (os, indent + 2);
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
