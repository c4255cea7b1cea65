/*
 * Holds a node's parent submap ID, node ID and X/Y position, encoded as a SEQUENCE in that field
 * order. serialize and deserialize must list the fields in the same order for a round trip to
 * work. print shows the fields as indented "name = value" lines, and the copy constructor gives
 * the copy its own byte arrays.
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
public class AsnNodePos implements FStruct
{
    public byte[] strParentSubmapID;
    public byte[] strNodeID;
    public int iPosX;
    public int iPosY;

    //  Construktors
    public AsnNodePos () {}
    /**
     * Both byte arrays in arg must be non-null, because their lengths are read to size the new
     * arrays.
     */
    public AsnNodePos (AsnNodePos arg)
    {
        this.strParentSubmapID=new byte[arg.strParentSubmapID.length];
        System.arraycopy (arg.strParentSubmapID,0,this.strParentSubmapID,0,arg.strParentSubmapID.length);
        this.strNodeID=new byte[arg.strNodeID.length];
        System.arraycopy (arg.strNodeID,0,this.strNodeID,0,arg.strNodeID.length);
        this.iPosX=arg.iPosX;
        this.iPosY=arg.iPosY;
    }

    //  Sequential
    public void serialize (Encoder enc) throws FStruException
    {
        // serializeSequence returns a number that finishedBy uses to close the same SEQUENCE.
        int seq_nr = enc.serializeSequence ();
        enc.serializeOctetString (strParentSubmapID);
        enc.serializeOctetString (strNodeID);
        enc.serializeInteger (iPosX);
        enc.serializeInteger (iPosY);
        enc.finishedBy (seq_nr);
    }
    public void deserialize (Decoder dec) throws FStruException
    {
        // Reads the fields in the order serialize writes them, so any change must be made in both
        // methods.
        int seq_nr = dec.deserializeSequence ();
        strParentSubmapID = dec.deserializeOctetString ();
        strNodeID = dec.deserializeOctetString ();
        iPosX = dec.deserializeIntegerAsInt ();
        iPosY = dec.deserializeIntegerAsInt ();
        dec.finishedBy (seq_nr);
    }
    /**
     * Fields print after indent+2 spaces and the closing brace after indent spaces, and the last
     * field gets no comma. Example: indent 4 puts each field after 6 spaces and the brace after 4.
     */
    public void print (PrintStream os, int indent)
    {
        os.println ("-- asn file name: AsnNodePos --");
        os.println ("{ -- SEQUENCE --");
        for (int ii=0; ii <indent+2; ii++) os.print (' ');
        os.print ("strParentSubmapID = ");
        // If the formatting stream throws IOException, a placeholder is printed instead of the
        // bytes.
        try
        {
            new FormatedOutputStream (os).write (strParentSubmapID); 
        }
        catch (IOException ex)
        {
            os.print ("( unprintable OCTET STRING value )");
        }
        os.println (',');
        for (int ii=0; ii <indent+2; ii++) os.print (' ');
        os.print ("strNodeID = ");
        try
        {
            new FormatedOutputStream (os).write (strNodeID); 
        }
        catch (IOException ex)
        {
            os.print ("( unprintable OCTET STRING value )");
        }
        os.println (',');
        for (int ii=0; ii <indent+2; ii++) os.print (' ');
        os.print ("iPosX = ");
        os.print (iPosX);
        os.println (',');
        for (int ii=0; ii <indent+2; ii++) os.print (' ');
        os.print ("iPosY = ");
        os.print (iPosY);
        os.println ();
        for (int ii=0; ii <indent; ii++) os.print (' ');
        os.print ('}');
    }
    public void print (PrintStream os)
    {
        print (os, 0);
    }
}
