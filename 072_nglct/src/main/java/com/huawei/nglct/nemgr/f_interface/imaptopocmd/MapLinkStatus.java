/*
 * Holds eight optional integer status fields and encodes them as a sequence in which each present
 * field carries its own implicit tag, built from 2 and the field's position 0 to 7. serialize
 * writes only non-null fields. deserialize checks the next tag before each field and leaves absent
 * ones unassigned, so a record written with gaps reads back with the same gaps. print writes the
 * set fields in the same order.
 */
package com.huawei.nglct.nemgr.f_interface.imaptopocmd;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class MapLinkStatus
    implements FStruct
{
    /**
     * Every field starts null, meaning absent. Null is the only thing serialize uses to skip a
     * field, so a value of zero is still encoded.
     */
    public BigInteger unconfirmedWarning = null;
    public BigInteger unclearedWarning = null;
    public BigInteger commuState = null;
    public BigInteger funcState = null;
    public BigInteger reserved0 = null;
    public BigInteger reserved1 = null;
    public BigInteger reserved2 = null;
    public BigInteger reserved3 = null;

    /**
     * This default constructor leaves all optional attributes as <code>null</code>.
     * If some attributes are required, they should to be set manualy.
     */
    public MapLinkStatus()
    {
    }

    /**
     * This is a 'copy' constructor building this class using the values from 'arg' record.
     * @param arg source record
     */
    public MapLinkStatus(MapLinkStatus arg)
    {
        // Copies references only. BigInteger is immutable, so the copy and arg cannot change each
        // other's values through them, and a null field stays null.
        this.unconfirmedWarning = arg.unconfirmedWarning;
        this.unclearedWarning = arg.unclearedWarning;
        this.commuState = arg.commuState;
        this.funcState = arg.funcState;
        this.reserved0 = arg.reserved0;
        this.reserved1 = arg.reserved1;
        this.reserved2 = arg.reserved2;
        this.reserved3 = arg.reserved3;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // Each setNextImplicit sits right before its serializeInteger so that the tag applies to
        // that integer. The tag numbers must match those deserialize expects for the same field.
        // For example, with only commuState set, the sequence holds a single integer tagged
        // buildTag(2, 2) and nothing else.
        int seq_nr = enc.serializeSequence();
        // A null field writes nothing at all, neither its tag nor a value.
        if (this.unconfirmedWarning != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.unconfirmedWarning);
        }
        if (this.unclearedWarning != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(this.unclearedWarning);
        }
        if (this.commuState != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(this.commuState);
        }
        if (this.funcState != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(this.funcState);
        }
        if (this.reserved0 != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(this.reserved0);
        }
        if (this.reserved1 != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(this.reserved1);
        }
        if (this.reserved2 != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(this.reserved2);
        }
        if (this.reserved3 != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(this.reserved3);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Fields are checked in ascending tag order, the order serialize writes them. A field is
        // read only when isNextOptional returns false for its tag. Otherwise it is not assigned,
        // so on a reused instance it keeps its earlier value.
        int seq_nr = dec.deserializeSequence();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // The implicit tag is set just before deserializeInteger so the decoder expects that
            // tag in place of a plain integer tag, matching what serialize wrote.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.unconfirmedWarning = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.unclearedWarning = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.commuState = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.funcState = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.reserved0 = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            this.reserved1 = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            this.reserved2 = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            this.reserved3 = dec.deserializeInteger();
        }
        // The number from deserializeSequence closes this same sequence, after all eight optional
        // checks.
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        boolean nonePrinted = true;
        int ii;
        nonePrinted = false;
        // A field is written only when it is non-null, on a line padded by indent plus two spaces
        // in the form name = value.
        if (this.unconfirmedWarning != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("unconfirmedWarning = ");
            os.print(this.unconfirmedWarning.toString());
        }
        if (!nonePrinted)
            os.println(',');
        nonePrinted = false;
        if (this.unclearedWarning != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("unclearedWarning = ");
            os.print(this.unclearedWarning.toString());
        }
        if (!nonePrinted)
            os.println(',');
        nonePrinted = false;
        if (this.commuState != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("commuState = ");
            os.print(this.commuState.toString());
        }
        if (!nonePrinted)
            os.println(',');
        nonePrinted = false;
        if (this.funcState != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("funcState = ");
            os.print(this.funcState.toString());
        }
        if (!nonePrinted)
            os.println(',');
        nonePrinted = false;
        if (this.reserved0 != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("reserved0 = ");
            os.print(this.reserved0.toString());
        }
        if (!nonePrinted)
            os.println(',');
        nonePrinted = false;
        if (this.reserved1 != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("reserved1 = ");
            os.print(this.reserved1.toString());
        }
        if (!nonePrinted)
            os.println(',');
        nonePrinted = false;
        if (this.reserved2 != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("reserved2 = ");
            os.print(this.reserved2.toString());
        }
        if (!nonePrinted)
            os.println(',');
        nonePrinted = false;
        if (this.reserved3 != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("reserved3 = ");
            os.print(this.reserved3.toString());
        }
        // After reserved3 come a newline and indent spaces, then a closing brace with no newline
        // after it. A caller nesting this output decides what follows the brace.
        os.println();
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /**
     * Prints at the outermost level, with no extra indent before the fields' two-space padding.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
