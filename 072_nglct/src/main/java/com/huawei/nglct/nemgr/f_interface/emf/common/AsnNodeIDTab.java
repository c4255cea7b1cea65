/*
 * Holds two octet strings, a parent submap ID and a node ID, and converts them to and from an
 * encoded SEQUENCE through the fstru Encoder and Decoder. Both methods handle the fields in the
 * same fixed order. print renders the same fields as indented text, and the one-argument overload
 * starts at indent 0.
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
public class AsnNodeIDTab
    implements FStruct
{

    public byte strParentSubmapID[];
    public byte strNodeID[];

    public AsnNodeIDTab()
    {
    }

    /**
     * Deep-copies both byte arrays, so later changes to arg's arrays do not reach this copy. Both
     * arrays in arg must be non-null, or reading their length throws NullPointerException.
     */
    public AsnNodeIDTab(AsnNodeIDTab arg)
    {
        strParentSubmapID = new byte[arg.strParentSubmapID.length];
        System.arraycopy(arg.strParentSubmapID, 0, strParentSubmapID, 0, arg.strParentSubmapID.length);
        strNodeID = new byte[arg.strNodeID.length];
        System.arraycopy(arg.strNodeID, 0, strNodeID, 0, arg.strNodeID.length);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The number returned by serializeSequence marks the open SEQUENCE and must be passed to
        // finishedBy after the last field to close it. deserialize must read the fields in this
        // same order.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strParentSubmapID);
        enc.serializeOctetString(strNodeID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        strParentSubmapID = dec.deserializeOctetString();
        strNodeID = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // The header and opening brace start at the caller's current column. Field lines are
        // indented by indent + 2 and the closing brace by indent, with no newline after it; for
        // example, indent 0 puts the fields at two spaces and the brace at column 0.
        os.println((new StringBuilder("-- asn file name: ")).append("AsnNodeIDTab").append(" --").toString());
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("strParentSubmapID = ");
        try
        {
            (new FormatedOutputStream(os)).write(strParentSubmapID);
        }
        catch(IOException ex)
        {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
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
