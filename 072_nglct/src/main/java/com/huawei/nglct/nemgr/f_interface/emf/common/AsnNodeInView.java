/*
 * Pairs a node ID octet string with an optional list of integer view IDs and converts the pair to
 * and from an encoded SEQUENCE. lstViewID is null when the list is absent: serialize then omits
 * it, deserialize leaves it unset unless the decoder finds the tagged element, and print skips its
 * line. The copy constructor copies both the byte array and the list.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnNodeInView
    implements FStruct
{

    public byte strNodeID[];
    public AsnNodeInViewSeqOf lstViewID;

    public AsnNodeInView()
    {
        lstViewID = null;
    }

    public AsnNodeInView(AsnNodeInView arg)
    {
        lstViewID = null;
        // arg.strNodeID must be non-null; the array is copied rather than shared.
        strNodeID = new byte[arg.strNodeID.length];
        System.arraycopy(arg.strNodeID, 0, strNodeID, 0, arg.strNodeID.length);
        // AsnNodeInViewSeqOf's copy constructor treats null as empty, so an absent list in arg
        // is kept absent here.
        lstViewID = arg.lstViewID == null ? null : new AsnNodeInViewSeqOf(arg.lstViewID);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strNodeID);
        // optional field, implicitly tagged as context-specific [0]
        if(lstViewID != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            lstViewID.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        strNodeID = dec.deserializeOctetString();
        // The same implicit tag that serialize sets must be set here before reading the list. When
        // isNextOptional reports true for that tag, the field is treated as absent and lstViewID
        // keeps the null from the no-argument constructor.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            lstViewID = new AsnNodeInViewSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            lstViewID.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println((new StringBuilder("-- asn file name: ")).append("AsnNodeInView").append(" --").toString());
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("strNodeID = ");
        try
        {
            (new FormatedOutputStream(os)).write(strNodeID);
        }
        catch(IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        if(lstViewID != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("lstViewID = ");
            // The nested list is printed at indent + 2, so its elements land at indent + 4 and its
            // closing brace lines up with this field's name.
            lstViewID.print(os, indent + 2);
        }
        os.println();
        for(int ii = 0; ii < indent; ii++)
            os.print(' ');

        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
