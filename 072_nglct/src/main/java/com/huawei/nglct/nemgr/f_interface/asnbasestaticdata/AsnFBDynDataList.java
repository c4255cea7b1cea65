/*
 * Keeps a growable list of AsnFBDynData entries and moves it as one SEQUENCE OF through the fstru
 * Encoder and Decoder. serialize writes each element in Vector order between serializeSequenceOf
 * and finishedBy. deserialize creates and appends elements until the decoder reports that same
 * marker finished. print renders the list as an indented text block.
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
public class AsnFBDynDataList
    extends Vector
    implements FStruct
{
    public AsnFBDynDataList()
        {}

    /**
     * Copies element references only, so both lists share the same AsnFBDynData objects; an
     * element of any other type makes the cast throw ClassCastException.
     */
    public AsnFBDynDataList(AsnFBDynDataList _arg)
    {
        for (Enumeration e = _arg.elements(); e.hasMoreElements(); )
            addElement((AsnFBDynData)e.nextElement());
    }

    public void serialize(Encoder _enc)
        throws FStruException
    {
        int _seq_of_nr = _enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();)
            ((AsnFBDynData)e.nextElement()).serialize(_enc);

        _enc.finishedBy(_seq_of_nr);
    }

    public void deserialize(Decoder _dec)
        throws FStruException
    {
        int _seq_of_nr = _dec.deserializeSequenceOf();
        // New items go after any existing contents, so a list reused without clear() keeps its old
        // entries.
        while(!_dec.finishedBy(_seq_of_nr))
        {
            AsnFBDynData tmp = new AsnFBDynData();
            tmp.deserialize(_dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream _os, int ind)
    {
        _os.println("-- asn file name: AsnFBDynDataList --");
        boolean first = true;
        _os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();)
        {
            // With ind 0 and two elements, the output is the two header lines, two spaces and
            // element one followed by ",", two spaces and element two followed by a newline, then
            // "}" with no newline; an empty list prints only the headers and "}".
            if (!first)
                _os.println(',');
            first = false;
            for(int ii = 0; ii < ind + 2; ii++)
                _os.print(' ');
            ((AsnFBDynData)e.nextElement()).print(_os, ind + 2);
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
