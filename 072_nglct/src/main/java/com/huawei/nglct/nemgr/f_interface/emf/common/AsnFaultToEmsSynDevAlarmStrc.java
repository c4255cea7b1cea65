/*
 * Describes a device alarm sync request: a list of device IDs, two integer settings and an
 * optional time range, encoded as a SEQUENCE in that order. The list and both integers are always
 * written; synTimeRange is written behind implicit tag 0 only when non-null, and deserialize
 * checks for that tag before creating and decoding one. AsnFaultToEmsSynDevAlarmLst builds one of
 * these through the default constructor for each decoded entry.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnFaultToEmsSynDevAlarmStrc
        implements FStruct
{
    public ASNULList    ulDevIDLst;
    public int          ucSynType;
    public int          ucSynKind;
    public ASNTimeRange synTimeRange;

    /**
     * ulDevIDLst is created here because deserialize decodes into it in place; ucSynType and
     * ucSynKind default to 0 and synTimeRange starts absent.
     */
    public AsnFaultToEmsSynDevAlarmStrc()
    {
        super();
        this.ulDevIDLst = new ASNULList();
        this.synTimeRange = null;
    }

    public AsnFaultToEmsSynDevAlarmStrc(AsnFaultToEmsSynDevAlarmStrc arg)
    {
        super();
        // The device list goes through ASNULList's copy constructor, so arg.ulDevIDLst must be
        // non-null.
        this.ulDevIDLst = new ASNULList(arg.ulDevIDLst);
        this.ucSynType = arg.ucSynType;
        this.ucSynKind = arg.ucSynKind;
        // A null synTimeRange in arg leaves the copy's synTimeRange null.
        this.synTimeRange = (arg.synTimeRange != null) ? new ASNTimeRange(arg.synTimeRange) : null;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int             seq_nr = enc.serializeSequence();

        this.ulDevIDLst.serialize(enc);
        enc.serializeInteger(this.ucSynType);
        enc.serializeInteger(this.ucSynKind);
        // Setting synTimeRange to null is how it is left out of the encoding.
        if (this.synTimeRange != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.synTimeRange.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int     seq_nr = dec.deserializeSequence();

        this.ulDevIDLst.deserialize(dec);
        this.ucSynType = dec.deserializeIntegerAsInt();
        this.ucSynKind = dec.deserializeIntegerAsInt();

        // A fresh ASNTimeRange is built only when the tag is found; otherwise synTimeRange keeps
        // its earlier value, null after the default constructor.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            this.synTimeRange = new ASNTimeRange();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.synTimeRange.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream 		os,
                      int       		indent
    )
    {
        int     ii = 0;
        os.println("-- asn file name: AsnFaultToEmsSynDevAlarmStrc --");

        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("ulDevIDLst = ");
        this.ulDevIDLst.print(os, indent+2);
        os.println(',');
        for (ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("ucSynType = ");
        os.print(this.ucSynType);
        os.println(',');
        for (ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("ucSynKind = ");
        os.print(this.ucSynKind);
        os.println(',');
        // The ucSynKind line already ended with a comma, so one shows even without a time range,
        // and the newline below prints in both cases.
        if (this.synTimeRange != null)
        {
            for (ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("synTimeRange = ");
            this.synTimeRange.print(os, indent+2);
        }
        os.println();
        for (ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

}
