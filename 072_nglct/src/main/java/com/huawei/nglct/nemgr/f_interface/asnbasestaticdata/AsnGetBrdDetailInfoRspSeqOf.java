/*
 * Keeps an ordered Vector of AsnBrdDetailInfo and moves it as one SEQUENCE OF. Encoding writes the
 * elements in index order between the opening marker and finishedBy. Decoding creates and appends
 * one element per entry until the decoder reports the marker finished. print lists the elements
 * with comma separators under a header.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetBrdDetailInfoRspSeqOf
    extends Vector
    implements FStruct
{
    public AsnGetBrdDetailInfoRspSeqOf()
        {}

    /**
     * Shallow: the new list holds the same AsnBrdDetailInfo objects as _arg, so a change to an
     * element is seen through both lists.
     */
    public AsnGetBrdDetailInfoRspSeqOf(AsnGetBrdDetailInfoRspSeqOf _arg)
    {
        for (Enumeration e = _arg.elements(); e.hasMoreElements(); )
            addElement((AsnBrdDetailInfo)e.nextElement());
    }

    public void serialize(Encoder _enc)
        throws FStruException
    {
        int _seq_of_nr = _enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();)
            ((AsnBrdDetailInfo)e.nextElement()).serialize(_enc);

        _enc.finishedBy(_seq_of_nr);
    }

    public void deserialize(Decoder _dec)
        throws FStruException
    {
        // An empty sequence skips the loop and leaves the list unchanged; any entries already
        // present are not cleared first.
        int _seq_of_nr = _dec.deserializeSequenceOf();
        while(!_dec.finishedBy(_seq_of_nr))
        {
            AsnBrdDetailInfo tmp = new AsnBrdDetailInfo();
            tmp.deserialize(_dec);
            addElement(tmp);
        }
    }

    /**
     * Separators come before every element except the first, and a newline follows only the last
     * one; for an empty list the output is the two header lines, ind spaces and "}".
     */
    public void print(PrintStream _os, int ind)
    {
        _os.println("-- asn file name: AsnGetBrdDetailInfoRspSeqOf --");
        boolean first = true;
        _os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            if (!first)
                _os.println(',');
            first = false;
            for(int ii = 0; ii < ind + 2; ii++)
                _os.print(' ');
            ((AsnBrdDetailInfo)e.nextElement()).print(_os, ind + 2);
            if (!e.hasMoreElements())
                _os.println();
        }

        for(int ii = 0; ii < ind; ii++)
            _os.print(' ');
        _os.print('}');
    }

    public void print(PrintStream _os)
    {
        print(_os, 0);
    }

}
