/*
 * Holds an ordered list of AsnFaultDmToNmsSetSnmpDevNm entries, moves it to and from an encoded
 * SEQUENCE OF through the fstru Encoder and Decoder, and prints it as text. serialize and
 * deserialize both open the sequence, hand each element to that element's own serialize or
 * deserialize, and close with finishedBy on the number the open call returned. Elements live in
 * the inherited Vector, so anything added to it must be an AsnFaultDmToNmsSetSnmpDevNm or the
 * casts below throw ClassCastException.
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
@SuppressWarnings("serial")
public class AsnFaultDmToNmsSetSnmpDevNmLst
        extends Vector implements FStruct
{
    public AsnFaultDmToNmsSetSnmpDevNmLst()
    {
        super();
    }

    /**
     * The copy holds the same element objects as arg, not new ones, so a change to an element
     * through one list shows in the other.
     */
    public AsnFaultDmToNmsSetSnmpDevNmLst(AsnFaultDmToNmsSetSnmpDevNmLst arg)
    {
        super();
        for (Enumeration e = arg.elements(); e.hasMoreElements(); )
            addElement((AsnFaultDmToNmsSetSnmpDevNm)(
                    (AsnFaultDmToNmsSetSnmpDevNm)e.nextElement()));
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int             seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = elements(); e.hasMoreElements(); )
            ((AsnFaultDmToNmsSetSnmpDevNm)
                    (AsnFaultDmToNmsSetSnmpDevNm)e.nextElement()).serialize
                            (enc);
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int             seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy is checked before each read, so an empty encoded sequence adds nothing;
        // decoded elements are appended after any already in the list.
        while (! dec.finishedBy(seq_of_nr))
        {
            AsnFaultDmToNmsSetSnmpDevNm tmp = new
                    AsnFaultDmToNmsSetSnmpDevNm();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream 		os,
                      int       		indent
    )
    {
        int     ii = 0;
        os.println("-- asn file name: AsnFaultDmToNmsSetSnmpDevNmLst --");

        boolean bNone = true;
        os.println("{ -- SEQUENCE OF --");
        // bNone turns false after the first pass, so a comma line comes before every element but
        // the first; two elements print as header, first, comma, second, newline, brace.
        for (Enumeration e = elements(); e.hasMoreElements(); bNone = false)
        {
            if (!bNone) os.println(',');
            for (ii = 0; ii < indent+2; ++ii) os.print(' ');
            ((AsnFaultDmToNmsSetSnmpDevNm)
                    (AsnFaultDmToNmsSetSnmpDevNm)e.nextElement()).print(os,
                    indent+2);
            if (! e.hasMoreElements()) os.println(); // 没有下一个元素时,换行
        }
        for (ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

}
