/*
 * Holds an ordered list of AsnFaultToEmsSynDevAlarmStrc requests and moves it to and from an
 * encoded SEQUENCE OF, with a text dump. serialize hands each element to its own serialize between
 * serializeSequenceOf and finishedBy. deserialize builds a fresh element for each entry until
 * finishedBy reports the sequence is consumed. Elements live in the inherited Vector, so anything
 * added must be an AsnFaultToEmsSynDevAlarmStrc or the casts throw ClassCastException.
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
public class AsnFaultToEmsSynDevAlarmLst
        extends Vector implements FStruct
{
    public AsnFaultToEmsSynDevAlarmLst()
    {
        super();
    }

    /**
     * The copy holds the same element objects as arg, not new ones, so changes to an element show
     * through both lists.
     */
    public AsnFaultToEmsSynDevAlarmLst(AsnFaultToEmsSynDevAlarmLst arg)
    {
        super();
        for (Enumeration e = arg.elements(); e.hasMoreElements(); )
            addElement((AsnFaultToEmsSynDevAlarmStrc)(
                    (AsnFaultToEmsSynDevAlarmStrc)e.nextElement()));
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int             seq_of_nr = enc.serializeSequenceOf();

        for (Enumeration e = elements(); e.hasMoreElements(); )
            ((AsnFaultToEmsSynDevAlarmStrc)
                    (AsnFaultToEmsSynDevAlarmStrc)e.nextElement()).serialize
                            (enc);
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int             seq_of_nr = dec.deserializeSequenceOf();

        // An empty encoded sequence adds nothing; new elements are appended after any already
        // held, since the list is not cleared first.
        while (! dec.finishedBy(seq_of_nr))
        {
            AsnFaultToEmsSynDevAlarmStrc tmp = new AsnFaultToEmsSynDevAlarmStrc();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream 		os,
                      int       		indent
    )
    {
        int     ii = 0;
        os.println("-- asn file name: AsnFaultToEmsSynDevAlarmLst --");

        boolean bNone = true;
        os.println("{ -- SEQUENCE OF --");
        // bNone turns false after the first pass, so commas separate elements and none precedes
        // the first.
        for (Enumeration e = elements(); e.hasMoreElements(); bNone = false)
        {
            if (!bNone) os.println(',');
            for (ii = 0; ii < indent+2; ++ii) os.print(' ');
            ((AsnFaultToEmsSynDevAlarmStrc)
                    (AsnFaultToEmsSynDevAlarmStrc)e.nextElement()).print(os,
                    indent+2);
            if (! e.hasMoreElements()) os.println(); //没有下一个元素时,换行
        }
        for (ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

}
