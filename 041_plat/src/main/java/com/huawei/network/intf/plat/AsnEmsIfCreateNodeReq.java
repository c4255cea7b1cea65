/*
 * Carries a record of twelve mandatory fields (six octet strings, four integers and two nested
 * records) plus five optional ones, and moves it through an FStru Encoder or Decoder as one
 * SEQUENCE. Mandatory fields go out and come back in declaration order with their default tags.
 * Each optional field that is present follows under its own implicit tag, built from (2, 0)
 * through (2, 4) in the same order. serialize and deserialize must change in step, since
 * deserialize reads by position and by those tags. print renders every mandatory field and each
 * present optional one as indented text, and toString returns that text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * A SEQUENCE written in field order; the optional fields (null when absent) carry context tags [2,n].
 */
public class AsnEmsIfCreateNodeReq implements FStruct
{
    /**
     * Mandatory fields run from here through strComment; each is written and read in this exact
     * order with no tag override.
     */
    public byte[] strParentSubmapID;
    public BigInteger iDevID;
    /**
     * Pre-built, like oStatus, so deserialize fills it in place; serialize and print call into it
     * without checking for null.
     */
    public AsnDistinguishedResource oResIDList = new AsnDistinguishedResource();
    public byte[] strNodeType;
    public byte[] strSymbolType;
    public byte[] strLabel;
    public byte[] strDevIPAddr;
    public BigInteger iHwDevFlag;
    public AsnTopoStatus oStatus = new AsnTopoStatus();
    public BigInteger iPosX;
    public BigInteger iPosY;
    public byte[] strComment;
    /**
     * Optional fields start here: null means absent, and their tags (2, 0) to (2, 4) follow
     * declaration order, so a new optional needs the next free tag in both serialize and
     * deserialize.
     */
    public BigInteger iViewID = null;
    public ASNULList iRoleType = null;
    public BigInteger iDaemoniProcID = null;
    public BigInteger iRoleDmProcID = null;
    public byte[] strNodeAlias = null;

    public AsnEmsIfCreateNodeReq()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public AsnEmsIfCreateNodeReq(AsnEmsIfCreateNodeReq arg)
    {
        strParentSubmapID = new byte[arg.strParentSubmapID.length];
        System.arraycopy(arg.strParentSubmapID, 0, strParentSubmapID, 0, arg.strParentSubmapID.length);
        // BigInteger fields are shared, not copied, which is enough because BigInteger is
        // immutable.
        iDevID = arg.iDevID;
        oResIDList = new AsnDistinguishedResource(arg.oResIDList);
        strNodeType = new byte[arg.strNodeType.length];
        System.arraycopy(arg.strNodeType, 0, strNodeType, 0, arg.strNodeType.length);
        strSymbolType = new byte[arg.strSymbolType.length];
        System.arraycopy(arg.strSymbolType, 0, strSymbolType, 0, arg.strSymbolType.length);
        strLabel = new byte[arg.strLabel.length];
        System.arraycopy(arg.strLabel, 0, strLabel, 0, arg.strLabel.length);
        strDevIPAddr = new byte[arg.strDevIPAddr.length];
        System.arraycopy(arg.strDevIPAddr, 0, strDevIPAddr, 0, arg.strDevIPAddr.length);
        iHwDevFlag = arg.iHwDevFlag;
        oStatus = new AsnTopoStatus(arg.oStatus);
        iPosX = arg.iPosX;
        iPosY = arg.iPosY;
        strComment = new byte[arg.strComment.length];
        System.arraycopy(arg.strComment, 0, strComment, 0, arg.strComment.length);
        // Optional integers are copied by reference, so a null source stays null with no check
        // needed.
        iViewID = arg.iViewID;
        // The role list is rebuilt through ASNULList's copy constructor, but only when the source
        // has one.
        if (arg.iRoleType != null)
        {
            iRoleType = new ASNULList(arg.iRoleType);
        }
        iDaemoniProcID = arg.iDaemoniProcID;
        iRoleDmProcID = arg.iRoleDmProcID;
        // A present alias gets its own byte array; an absent one leaves the field null.
        if (arg.strNodeAlias != null)
        {
            strNodeAlias = new byte[arg.strNodeAlias.length];
            System.arraycopy(arg.strNodeAlias, 0, strNodeAlias, 0, arg.strNodeAlias.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // These are twelve mandatory writes in declaration order; deserialize reads them back in
        // exactly this sequence.
        enc.serializeOctetString(strParentSubmapID);
        enc.serializeInteger(iDevID);
        oResIDList.serialize(enc);
        enc.serializeOctetString(strNodeType);
        enc.serializeOctetString(strSymbolType);
        enc.serializeOctetString(strLabel);
        enc.serializeOctetString(strDevIPAddr);
        enc.serializeInteger(iHwDevFlag);
        oStatus.serialize(enc);
        enc.serializeInteger(iPosX);
        enc.serializeInteger(iPosY);
        enc.serializeOctetString(strComment);
        // For each present optional, setNextImplicit comes immediately before that field's write
        // so the override tags that one element; the two calls must stay adjacent.
        if (iViewID != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(iViewID);
        }
        if (iRoleType != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            iRoleType.serialize(enc);
        }
        if (iDaemoniProcID != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(iDaemoniProcID);
        }
        if (iRoleDmProcID != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(iRoleDmProcID);
        }
        if (strNodeAlias != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(strNodeAlias);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        strParentSubmapID = dec.deserializeOctetString();
        iDevID = dec.deserializeInteger();
        // Nested records decode themselves at their position in the sequence, between the
        // surrounding integer and octet-string reads.
        oResIDList.deserialize(dec);
        strNodeType = dec.deserializeOctetString();
        strSymbolType = dec.deserializeOctetString();
        strLabel = dec.deserializeOctetString();
        strDevIPAddr = dec.deserializeOctetString();
        iHwDevFlag = dec.deserializeInteger();
        oStatus.deserialize(dec);
        iPosX = dec.deserializeInteger();
        iPosY = dec.deserializeInteger();
        strComment = dec.deserializeOctetString();
        // Optionals are checked in ascending tag order, and each is read only when isNextOptional
        // returns false for its tag. For example, if that happens only for (2, 1) and (2, 4), just
        // iRoleType and strNodeAlias are assigned, while iViewID, iDaemoniProcID and iRoleDmProcID
        // keep whatever they held before the call.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // The same tag is set as the implicit override so the integer is read under (2, 0)
            // rather than its default tag.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            iViewID = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            // A fresh list is created before reading, so a list from an earlier decode is replaced
            // rather than added to.
            iRoleType = new ASNULList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            iRoleType.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            iDaemoniProcID = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            iRoleDmProcID = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            strNodeAlias = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        // Because nonePrinted is false from the start, every mandatory field line ends in a comma
        // before the next one begins.
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strParentSubmapID = ");
        os.print(FStruFormat.convertToString(strParentSubmapID));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iDevID = ");
        os.print(iDevID);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("oResIDList = ");
        oResIDList.print(os, indent + 2);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strNodeType = ");
        os.print(FStruFormat.convertToString(strNodeType));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strSymbolType = ");
        os.print(FStruFormat.convertToString(strSymbolType));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strLabel = ");
        os.print(FStruFormat.convertToString(strLabel));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strDevIPAddr = ");
        os.print(FStruFormat.convertToString(strDevIPAddr));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iHwDevFlag = ");
        os.print(iHwDevFlag);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("oStatus = ");
        // Nested records print starting on the field's own line, with indent + 2 so their inner
        // lines and closing brace align under the field.
        oStatus.print(os, indent + 2);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iPosX = ");
        os.print(iPosX);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iPosY = ");
        os.print(iPosY);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strComment = ");
        os.print(FStruFormat.convertToString(strComment));
        // Each optional block prints the comma for the line before it, so strComment's line ends
        // in a comma only when at least one optional follows. For example, with only strNodeAlias
        // set, output runs '  strComment = …,' then '  strNodeAlias = …'.
        if (iViewID != null)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("iViewID = ");
            os.print(iViewID);
        }
        if (iRoleType != null)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("iRoleType = ");
            iRoleType.print(os, indent + 2);
        }
        if (iDaemoniProcID != null)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("iDaemoniProcID = ");
            os.print(iDaemoniProcID);
        }
        if (iRoleDmProcID != null)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("iRoleDmProcID = ");
            os.print(iRoleDmProcID);
        }
        if (strNodeAlias != null)
        {
            if (!nonePrinted)
            {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("strNodeAlias = ");
            os.print(FStruFormat.convertToString(strNodeAlias));
        }
        // nonePrinted is false on every path here, so the last field line always gets a newline
        // before the closing brace is indented to indent.
        if (!nonePrinted)
        {
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        // Closing flushes the PrintStream; the bytes then become a String in the platform default
        // charset.
        ps.close();
        return baos.toString();
    }
}
