/*
 * Holds one topology node record and moves it to and from an encoded SEQUENCE through the FStruct
 * serialize and deserialize methods. Both methods walk the fields in the same fixed order:
 * mandatory integers and octet strings, then three nested FStruct values, then more integers, and
 * last five optional tagged fields. Each optional field has an in-memory marker for absence: -1
 * for the two int fields and null for the reference fields. serialize writes an optional field
 * only when it differs from its marker. print renders the same field order as indented text, and
 * the copy constructor builds its own arrays and nested objects.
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
public class AsnNodeInfo implements FStruct
{
    public int iUserID;
    public byte[] strParentSubmapID;
    public byte[] strNodeID;
    public int iDevID;
    public byte[] strSymbolType;
    public byte[] strNodeType;
    public byte[] strLabel;
    public byte[] strDevIP;
    public int iDaemoniProcID;
    /**
     * The three nested values are created up front because deserialize fills them in place instead
     * of allocating them. Setting one to null makes serialize, deserialize and print throw a
     * NullPointerException.
     */
    public AsnNodeInfoInt iHwDevFlag = new AsnNodeInfoInt();
    public AsnNodeInfoInt1 iFixFlag = new AsnNodeInfoInt1();
    public AsnTopoStatus oStatus = new AsnTopoStatus();
    public int iLevel;
    public int iPosX;
    public int iPosY;
    public int iDevTypeID;
    public int iDevVersionID;
    public byte[] strComment;
    /**
     * -1 marks iViewID as absent, so serialize skips it and print leaves it out. A real value of
     * -1 therefore cannot be sent. iRoleDmProcID below uses the same marker.
     */
    public int iViewID = -1;
    /**
     * null marks this field and the other reference-typed optional fields as absent, and only
     * non-null values are encoded.
     */
    public ASNULList iRoleType = null;
    public int iRoleDmProcID = -1;
    public AsnDevInfoEx oDevInfo = null;
    public byte[] strNodeAlias = null;

    //  Construktors
    public AsnNodeInfo () {}
    /**
     * Copy constructor that makes new arrays and nested objects. Every mandatory byte array
     * must be non-null in arg, or the length read fails; absent optional fields stay null.
     */
    public AsnNodeInfo (AsnNodeInfo arg)
    {
        this.iUserID=arg.iUserID;
        this.strParentSubmapID=new byte[arg.strParentSubmapID.length];
        System.arraycopy (arg.strParentSubmapID,0,this.strParentSubmapID,0,arg.strParentSubmapID.length);
        this.strNodeID=new byte[arg.strNodeID.length];
        System.arraycopy (arg.strNodeID,0,this.strNodeID,0,arg.strNodeID.length);
        this.iDevID=arg.iDevID;
        this.strSymbolType=new byte[arg.strSymbolType.length];
        System.arraycopy (arg.strSymbolType,0,this.strSymbolType,0,arg.strSymbolType.length);
        this.strNodeType=new byte[arg.strNodeType.length];
        System.arraycopy (arg.strNodeType,0,this.strNodeType,0,arg.strNodeType.length);
        this.strLabel=new byte[arg.strLabel.length];
        System.arraycopy (arg.strLabel,0,this.strLabel,0,arg.strLabel.length);
        this.strDevIP=new byte[arg.strDevIP.length];
        System.arraycopy (arg.strDevIP,0,this.strDevIP,0,arg.strDevIP.length);
        this.iDaemoniProcID=arg.iDaemoniProcID;
        // Nested values are rebuilt through their own copy constructors rather than assigned by
        // reference.
        this.iHwDevFlag= new AsnNodeInfoInt (arg.iHwDevFlag);
        this.iFixFlag= new AsnNodeInfoInt1 (arg.iFixFlag);
        this.oStatus= new AsnTopoStatus (arg.oStatus);
        this.iLevel=arg.iLevel;
        this.iPosX=arg.iPosX;
        this.iPosY=arg.iPosY;
        this.iDevTypeID=arg.iDevTypeID;
        this.iDevVersionID=arg.iDevVersionID;
        this.strComment=new byte[arg.strComment.length];
        System.arraycopy (arg.strComment,0,this.strComment,0,arg.strComment.length);
        this.iViewID=arg.iViewID;
        // Optional references keep their absent state: null in arg stays null here, and anything
        // else is rebuilt through its copy constructor.
        this.iRoleType= arg.iRoleType==null ? null : new ASNULList(arg.iRoleType);
        this.iRoleDmProcID=arg.iRoleDmProcID;
        this.oDevInfo= arg.oDevInfo==null ? null : new AsnDevInfoEx(arg.oDevInfo);
        if (arg.strNodeAlias!=null)
        {
            this.strNodeAlias=new byte[arg.strNodeAlias.length];
            System.arraycopy (arg.strNodeAlias,0,this.strNodeAlias,0,arg.strNodeAlias.length);
        }
    }

    //  Sequential
    public void serialize (Encoder enc) throws FStruException
    {
        // serializeSequence opens the SEQUENCE and returns a number that finishedBy later uses to
        // close it. Every field written in between belongs to this record.
        int seq_nr = enc.serializeSequence ();
        enc.serializeInteger (iUserID);
        enc.serializeOctetString (strParentSubmapID);
        enc.serializeOctetString (strNodeID);
        enc.serializeInteger (iDevID);
        enc.serializeOctetString (strSymbolType);
        enc.serializeOctetString (strNodeType);
        enc.serializeOctetString (strLabel);
        enc.serializeOctetString (strDevIP);
        enc.serializeInteger (iDaemoniProcID);
        iHwDevFlag.serialize (enc);
        iFixFlag.serialize (enc);
        oStatus.serialize (enc);
        enc.serializeInteger (iLevel);
        enc.serializeInteger (iPosX);
        enc.serializeInteger (iPosY);
        enc.serializeInteger (iDevTypeID);
        enc.serializeInteger (iDevVersionID);
        enc.serializeOctetString (strComment);
        // Each optional field gets its own implicit tag, (2, 0) through (2, 4) in field order, so
        // the decoder can tell which optionals are present. Example: with iViewID 5 and every
        // other optional at its marker, only tag (2, 0) carrying 5 follows strComment.
        if (iViewID!=-1)
        {
          // setNextImplicit applies to the next value written, so it must come immediately before
          // that value's serialize call.
          enc.setNextImplicit (Encoder.buildTag (2, 0));
          enc.serializeInteger (iViewID);
        }
        if (iRoleType!=null)
        {
          enc.setNextImplicit (Encoder.buildTag (2, 1));
          iRoleType.serialize (enc);
        }
        if (iRoleDmProcID!=-1)
        {
          enc.setNextImplicit (Encoder.buildTag (2, 2));
          enc.serializeInteger (iRoleDmProcID);
        }
        if (oDevInfo!=null)
        {
          enc.setNextImplicit (Encoder.buildTag (2, 3));
          oDevInfo.serialize (enc);
        }
        if (strNodeAlias!=null)
        {
          enc.setNextImplicit (Encoder.buildTag (2, 4));
          enc.serializeOctetString (strNodeAlias);
        }
        // Closes the SEQUENCE opened at the top, so every optional field must be written before
        // this call.
        enc.finishedBy (seq_nr);
    }
    public void deserialize (Decoder dec) throws FStruException
    {
        // Reads fields in exactly the order serialize writes them. Reordering either method on its
        // own breaks the round trip.
        int seq_nr = dec.deserializeSequence ();
        iUserID = dec.deserializeIntegerAsInt ();
        strParentSubmapID = dec.deserializeOctetString ();
        strNodeID = dec.deserializeOctetString ();
        iDevID = dec.deserializeIntegerAsInt ();
        strSymbolType = dec.deserializeOctetString ();
        strNodeType = dec.deserializeOctetString ();
        strLabel = dec.deserializeOctetString ();
        strDevIP = dec.deserializeOctetString ();
        iDaemoniProcID = dec.deserializeIntegerAsInt ();
        iHwDevFlag.deserialize (dec);
        iFixFlag.deserialize (dec);
        oStatus.deserialize (dec);
        iLevel = dec.deserializeIntegerAsInt ();
        iPosX = dec.deserializeIntegerAsInt ();
        iPosY = dec.deserializeIntegerAsInt ();
        iDevTypeID = dec.deserializeIntegerAsInt ();
        iDevVersionID = dec.deserializeIntegerAsInt ();
        strComment = dec.deserializeOctetString ();
        // An optional field is read only when isNextOptional returns false for its tag. When it is
        // absent the field keeps its current value, so the -1 and null markers hold only on a
        // fresh or reset instance.
        if (!dec.isNextOptional (Decoder.buildTag (2, 0)))
        {
          dec.setNextImplicit (Decoder.buildTag (2, 0));
          iViewID = dec.deserializeIntegerAsInt ();
        }
        if (!dec.isNextOptional (Decoder.buildTag (2, 1)))
        {
          // A new list is created before reading because the field starts as null and deserialize
          // fills an existing object.
          iRoleType = new ASNULList ();
          dec.setNextImplicit (Decoder.buildTag (2, 1));
          iRoleType.deserialize (dec);
        }
        if (!dec.isNextOptional (Decoder.buildTag (2, 2)))
        {
          dec.setNextImplicit (Decoder.buildTag (2, 2));
          iRoleDmProcID = dec.deserializeIntegerAsInt ();
        }
        if (!dec.isNextOptional (Decoder.buildTag (2, 3)))
        {
          oDevInfo = new AsnDevInfoEx ();
          dec.setNextImplicit (Decoder.buildTag (2, 3));
          oDevInfo.deserialize (dec);
        }
        if (!dec.isNextOptional (Decoder.buildTag (2, 4)))
        {
          dec.setNextImplicit (Decoder.buildTag (2, 4));
          strNodeAlias = dec.deserializeOctetString ();
        }
        // Ends the SEQUENCE started by deserializeSequence, using the same number.
        dec.finishedBy (seq_nr);
    }
    /**
     * Prints a header line, then each field as "name = value" on its own line indented by indent+2
     * spaces, then a closing brace indented by indent. Nested values print with indent+2. Example:
     * print(os) uses indent 0, so fields start after two spaces and the brace sits at the start of
     * its line.
     */
    public void print (PrintStream os, int indent)
    {
        os.println ("-- asn file name: AsnNodeInfo --");
        os.println ("{ -- SEQUENCE --");
        for (int ii=0; ii <indent+2; ii++) os.print (' ');
        os.print ("iUserID = ");
        os.print (iUserID);
        os.println (',');
        for (int ii=0; ii <indent+2; ii++) os.print (' ');
        os.print ("strParentSubmapID = ");
        // FormatedOutputStream writes the octet string bytes through os. If it throws IOException,
        // a fixed placeholder is printed instead and printing continues.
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
        os.print ("iDevID = ");
        os.print (iDevID);
        os.println (',');
        for (int ii=0; ii <indent+2; ii++) os.print (' ');
        os.print ("strSymbolType = ");
        try
        {
            new FormatedOutputStream (os).write (strSymbolType); 
        }
        catch (IOException ex)
        {
            os.print ("( unprintable OCTET STRING value )");
        }
        os.println (',');
        for (int ii=0; ii <indent+2; ii++) os.print (' ');
        os.print ("strNodeType = ");
        try
        {
            new FormatedOutputStream (os).write (strNodeType); 
        }
        catch (IOException ex)
        {
            os.print ("( unprintable OCTET STRING value )");
        }
        os.println (',');
        for (int ii=0; ii <indent+2; ii++) os.print (' ');
        os.print ("strLabel = ");
        try
        {
            new FormatedOutputStream (os).write (strLabel); 
        }
        catch (IOException ex)
        {
            os.print ("( unprintable OCTET STRING value )");
        }
        os.println (',');
        for (int ii=0; ii <indent+2; ii++) os.print (' ');
        os.print ("strDevIP = ");
        try
        {
            new FormatedOutputStream (os).write (strDevIP); 
        }
        catch (IOException ex)
        {
            os.print ("( unprintable OCTET STRING value )");
        }
        os.println (',');
        for (int ii=0; ii <indent+2; ii++) os.print (' ');
        os.print ("iDaemoniProcID = ");
        os.print (iDaemoniProcID);
        os.println (',');
        for (int ii=0; ii <indent+2; ii++) os.print (' ');
        os.print ("iHwDevFlag = ");
        iHwDevFlag.print (os, indent+2);
        os.println (',');
        for (int ii=0; ii <indent+2; ii++) os.print (' ');
        os.print ("iFixFlag = ");
        iFixFlag.print (os, indent+2);
        os.println (',');
        for (int ii=0; ii <indent+2; ii++) os.print (' ');
        os.print ("oStatus = ");
        oStatus.print (os, indent+2);
        os.println (',');
        for (int ii=0; ii <indent+2; ii++) os.print (' ');
        os.print ("iLevel = ");
        os.print (iLevel);
        os.println (',');
        for (int ii=0; ii <indent+2; ii++) os.print (' ');
        os.print ("iPosX = ");
        os.print (iPosX);
        os.println (',');
        for (int ii=0; ii <indent+2; ii++) os.print (' ');
        os.print ("iPosY = ");
        os.print (iPosY);
        os.println (',');
        for (int ii=0; ii <indent+2; ii++) os.print (' ');
        os.print ("iDevTypeID = ");
        os.print (iDevTypeID);
        os.println (',');
        for (int ii=0; ii <indent+2; ii++) os.print (' ');
        os.print ("iDevVersionID = ");
        os.print (iDevVersionID);
        os.println (',');
        for (int ii=0; ii <indent+2; ii++) os.print (' ');
        os.print ("strComment = ");
        try
        {
            new FormatedOutputStream (os).write (strComment); 
        }
        catch (IOException ex)
        {
            os.print ("( unprintable OCTET STRING value )");
        }
        os.println (',');
        // Optional fields print only when they differ from their absent marker, but the comma
        // after each is written either way.
        if (iViewID!=-1)
        {
          for (int ii=0; ii <indent+2; ii++) os.print (' ');
          os.print ("iViewID = ");
          os.print (iViewID);
        }
        os.println (',');
        if (iRoleType!=null)
        {
          for (int ii=0; ii <indent+2; ii++) os.print (' ');
          os.print ("iRoleType = ");
          iRoleType.print (os, indent+2);
        }
        os.println (',');
        if (iRoleDmProcID!=-1)
        {
          for (int ii=0; ii <indent+2; ii++) os.print (' ');
          os.print ("iRoleDmProcID = ");
          os.print (iRoleDmProcID);
        }
        os.println (',');
        if (oDevInfo!=null)
        {
          for (int ii=0; ii <indent+2; ii++) os.print (' ');
          os.print ("oDevInfo = ");
          oDevInfo.print (os, indent+2);
        }
        os.println (',');
        if (strNodeAlias!=null)
        {
          for (int ii=0; ii <indent+2; ii++) os.print (' ');
          os.print ("strNodeAlias = ");
          try
          {
              new FormatedOutputStream (os).write (strNodeAlias); 
          }
          catch (IOException ex)
          {
              os.print ("( unprintable OCTET STRING value )");
          }
        }
        // Ends the last field line before the closing brace.
        os.println ();
        for (int ii=0; ii <indent; ii++) os.print (' ');
        os.print ('}');
    }
    /**
     * Prints at indent 0.
     */
    public void print (PrintStream os)
    {
        print (os, 0);
    }
}
