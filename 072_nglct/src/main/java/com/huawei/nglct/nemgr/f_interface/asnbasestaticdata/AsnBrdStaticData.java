/*
 * Holds one SEQUENCE record of eight components and converts it to and from encoded form through
 * the fstru Encoder and Decoder; it can also print it as text. brdType, occupiedSlotNum,
 * addibleType and fbList are written and read on every call. The last four components are
 * optional: each is written only when non-null and read only when the decoder reports its tag as
 * present. serialize and deserialize walk the components in the same fixed order with matching
 * tags, so a change to one must be mirrored in the other. The copy constructor passes each present
 * component to that type's copy constructor instead of sharing the component objects with arg.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnPortInfoExtList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// ASN.1 STRUCTURE: AsnBrdStaticData
// ASN.1 SIGNATURE: SEQUENCE
@Deprecated
public class AsnBrdStaticData implements FStruct
{
    /**
     * Required component that starts as an empty instance so deserialize can fill it in place;
     * serialize and print call it without a null check, so it must never be set to null.
     */
    public AsnBrdType brdType = new AsnBrdType ();

    public int occupiedSlotNum;

    public int addibleType;

    /**
     * Required list, kept non-null for the same reason as brdType; an empty list is still written,
     * with no elements between its start and finish calls.
     */
    public AsnConFBList fbList = new AsnConFBList ();

    /**
     * The four optional components start as null, meaning absent; serialize skips a null one and
     * print leaves out its name and value.
     */
    public AsnBrdPortDataList brdPortList = null;

    public AsnTTPDataList ttpList = null;

    public AsnPortInfoExtList dynPortList = null;

    public AsnDisplayPortList displayPortList = null;

    public AsnBrdStaticData ()
    {
    }

    /**
     * arg and its brdType and fbList must be non-null; every present component is rebuilt through
     * its own copy constructor, so the new object holds different component objects from arg.
     */
    public AsnBrdStaticData (final AsnBrdStaticData arg)
    {
        this.brdType = new AsnBrdType (arg.brdType);
        this.occupiedSlotNum = arg.occupiedSlotNum;
        this.addibleType = arg.addibleType;
        this.fbList = new AsnConFBList (arg.fbList);
        // optional components stay absent when absent in the source
        this.brdPortList = arg.brdPortList == null ? null : new AsnBrdPortDataList (arg.brdPortList);
        this.ttpList = arg.ttpList == null ? null : new AsnTTPDataList (arg.ttpList);
        this.dynPortList = arg.dynPortList == null ? null : new AsnPortInfoExtList (arg.dynPortList);
        this.displayPortList = arg.displayPortList == null ? null : new AsnDisplayPortList (arg.displayPortList);

    }

    /* ********************************* SERIALIZE ******************************* */

    public void serialize (final Encoder enc)
            throws FStruException
    {
        //------ SEQUENCE ------
        final int seq_nr = enc.serializeSequence ();

        // The number from serializeSequence is kept until finishedBy at the end; the required
        // components are written in declaration order, and deserialize reads them back in exactly
        // this order.
        brdType.serialize (enc);	// serialize component

        enc.serializeInteger (occupiedSlotNum);

        enc.serializeInteger (addibleType);

        fbList.serialize (enc);	// serialize component

        // Each optional component is written only when non-null, after setNextImplicit gives it
        // its own tag, numbered 0 to 3 in field order; deserialize probes these same tags, so
        // renumbering one side alone breaks decoding.
        if (brdPortList != null)	// check for optional-ness
        {
            //--- optional component ---
            enc.setNextImplicit (Encoder.buildTag (2, 0));
            brdPortList.serialize (enc);	// serialize component
        }

        if (ttpList != null)	// check for optional-ness
        {
            //--- optional component ---
            enc.setNextImplicit (Encoder.buildTag (2, 1));
            ttpList.serialize (enc);	// serialize component
        }

        if (dynPortList != null)	// check for optional-ness
        {
            //--- optional component ---
            enc.setNextImplicit (Encoder.buildTag (2, 2));
            dynPortList.serialize (enc);	// serialize component
        }

        if (displayPortList != null)	// check for optional-ness
        {
            //--- optional component ---
            enc.setNextImplicit (Encoder.buildTag (2, 3));
            displayPortList.serialize (enc);	// serialize component
        }

        // Closes the sequence opened as seq_nr, after the last optional component that is present.
        enc.finishedBy (seq_nr);
        //------ endof SEQUENCE ------
    }	// end of serialize()


    /* ******************************** DESERIALIZE **************************** */

    public void deserialize (final Decoder dec)
            throws FStruException
    {
        //------ SEQUENCE ------
        final int seq_nr = dec.deserializeSequence ();

        brdType.deserialize (dec);	// deserialize component

        occupiedSlotNum = dec.deserializeIntegerAsInt ();

        addibleType = dec.deserializeIntegerAsInt ();

        fbList.deserialize (dec);	// deserialize component

        // A false answer from isNextOptional for tag (2, 0) is taken as brdPortList being present,
        // so a fresh list is built, given the same implicit tag and read. Otherwise the field is
        // left untouched: null on a new object, but a stale value if this object is reused.
        if (!dec.isNextOptional (Decoder.buildTag (2, 0)))
        {
            //--- optional component ---
            brdPortList = new AsnBrdPortDataList ();
            dec.setNextImplicit (Decoder.buildTag (2, 0));
            brdPortList.deserialize (dec);	// deserialize component
        }

        if (!dec.isNextOptional (Decoder.buildTag (2, 1)))
        {
            //--- optional component ---
            ttpList = new AsnTTPDataList ();
            dec.setNextImplicit (Decoder.buildTag (2, 1));
            ttpList.deserialize (dec);	// deserialize component
        }

        if (!dec.isNextOptional (Decoder.buildTag (2, 2)))
        {
            //--- optional component ---
            dynPortList = new AsnPortInfoExtList ();
            dec.setNextImplicit (Decoder.buildTag (2, 2));
            dynPortList.deserialize (dec);	// deserialize component
        }

        // The last optional component follows the same pattern with tag (2, 3); the tags are
        // probed in the order serialize writes them.
        if (!dec.isNextOptional (Decoder.buildTag (2, 3)))
        {
            //--- optional component ---
            displayPortList = new AsnDisplayPortList ();
            dec.setNextImplicit (Decoder.buildTag (2, 3));
            displayPortList.deserialize (dec);	// deserialize component
        }

        // Ends the sequence; the result of finishedBy is ignored here, unlike the SEQUENCE OF
        // readers, which loop on it.
        dec.finishedBy (seq_nr);
        //------ endof SEQUENCE ------
    }	// end of deserialize()

    /**
     * Prints a header line, then each component on its own line indented by indent + 2 spaces,
     * then a closing brace indented by indent with no newline after it, so the caller can follow
     * it with a comma. Nested components receive indent + 2, so at indent 0 the fields sit two
     * spaces in and a nested list's items sit four spaces in.
     */
    public void print (final PrintStream os,
                       final int indent)
    {
        os.println ("-- asn file name: AsnBrdStaticData --");

        os.println ("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print (' ');
        }
        os.print ("brdType = ");
        // The nested print begins with its own header println, so the header lands on the same
        // line as "brdType = " and the nested body starts on the next line.
        brdType.print (os, indent + 2);
        os.println (',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print (' ');
        }
        os.print ("occupiedSlotNum = ");
        os.print (occupiedSlotNum);
        os.println (',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print (' ');
        }
        os.print ("addibleType = ");
        os.print (addibleType);
        os.println (',');

        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print (' ');
        }
        os.print ("fbList = ");
        fbList.print (os, indent + 2);
        os.println (',');

        // Optional components are printed only when non-null.
        if (brdPortList != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print (' ');
            }
            os.print ("brdPortList = ");
            brdPortList.print (os, indent + 2);
        }
        os.println (',');

        if (ttpList != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print (' ');
            }
            os.print ("ttpList = ");
            ttpList.print (os, indent + 2);
        }
        os.println (',');

        if (dynPortList != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print (' ');
            }
            os.print ("dynPortList = ");
            dynPortList.print (os, indent + 2);
        }
        os.println (',');

        if (displayPortList != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print (' ');
            }
            os.print ("displayPortList = ");
            displayPortList.print (os, indent + 2);
        }
        os.println ();

        for (int ii = 0; ii < indent; ii++)
        {
            os.print (' ');
        }
        os.print ('}');
    }

    public void print (final PrintStream os)
    {
        // Prints starting at indent 0.
        print (os, 0);
    }	// end of print AsnBrdStaticData

}	// end of class AsnBrdStaticData
