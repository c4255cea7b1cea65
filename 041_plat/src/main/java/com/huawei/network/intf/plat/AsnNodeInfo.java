/*
 * Holds one node record made of mandatory identifiers, text fields, flags, a status structure and
 * layout integers, followed by five optional fields. serialize writes the mandatory fields in
 * declaration order and then each optional field only when it is non-null, under its own implicit
 * tag built from (2, 0) to (2, 4). deserialize reads the same order and, for each optional tag,
 * fills the field only when the decoder reports it present. print follows the same order, listing
 * optional fields only when set, and toString captures that output.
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
public class AsnNodeInfo implements FStruct
{
    public BigInteger iUserID;
    public byte[] strParentSubmapID;
    public byte[] strNodeID;
    public BigInteger iDevID;
    public byte[] strSymbolType;
    public byte[] strNodeType;
    public byte[] strLabel;
    public byte[] strDevIP;
    public BigInteger iDaemoniProcID;
    /**
     * The three nested structures are created with the object so deserialize can decode into them
     * in place; setting one to null makes serialize, deserialize and print throw
     * NullPointerException.
     */
    public AsnNodeInfoInt iHwDevFlag = new AsnNodeInfoInt();
    public AsnNodeInfoInt1 iFixFlag = new AsnNodeInfoInt1();
    public AsnTopoStatus oStatus = new AsnTopoStatus();
    public BigInteger iLevel;
    public BigInteger iPosX;
    public BigInteger iPosY;
    public BigInteger iDevTypeID;
    public BigInteger iDevVersionID;
    public byte[] strComment;
    /**
     * The five optional fields start as null, which serialize and print treat as absent.
     */
    public BigInteger iViewID = null;
    /**
     * iRoleType and oDevInfo are structures that encode themselves; the other three optional
     * fields go through the encoder's integer or octet-string calls.
     */
    public ASNULList iRoleType = null;
    public BigInteger iRoleDmProcID = null;
    public AsnDevInfoEx oDevInfo = null;
    public byte[] strNodeAlias = null;

    public AsnNodeInfo()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public AsnNodeInfo(AsnNodeInfo arg)
    {
        // BigInteger values, optional ones included, are shared rather than copied; BigInteger is
        // immutable.
        iUserID = arg.iUserID;
        strParentSubmapID = new byte[arg.strParentSubmapID.length];
        System.arraycopy(arg.strParentSubmapID, 0, strParentSubmapID, 0, arg.strParentSubmapID.length);
        strNodeID = new byte[arg.strNodeID.length];
        System.arraycopy(arg.strNodeID, 0, strNodeID, 0, arg.strNodeID.length);
        iDevID = arg.iDevID;
        strSymbolType = new byte[arg.strSymbolType.length];
        System.arraycopy(arg.strSymbolType, 0, strSymbolType, 0, arg.strSymbolType.length);
        strNodeType = new byte[arg.strNodeType.length];
        System.arraycopy(arg.strNodeType, 0, strNodeType, 0, arg.strNodeType.length);
        strLabel = new byte[arg.strLabel.length];
        System.arraycopy(arg.strLabel, 0, strLabel, 0, arg.strLabel.length);
        strDevIP = new byte[arg.strDevIP.length];
        System.arraycopy(arg.strDevIP, 0, strDevIP, 0, arg.strDevIP.length);
        iDaemoniProcID = arg.iDaemoniProcID;
        iHwDevFlag = new AsnNodeInfoInt(arg.iHwDevFlag);
        iFixFlag = new AsnNodeInfoInt1(arg.iFixFlag);
        oStatus = new AsnTopoStatus(arg.oStatus);
        iLevel = arg.iLevel;
        iPosX = arg.iPosX;
        iPosY = arg.iPosY;
        iDevTypeID = arg.iDevTypeID;
        iDevVersionID = arg.iDevVersionID;
        strComment = new byte[arg.strComment.length];
        System.arraycopy(arg.strComment, 0, strComment, 0, arg.strComment.length);
        iViewID = arg.iViewID;
        // Optional structures and arrays are copied only when arg has them; otherwise the field
        // keeps the null from its initializer.
        if (arg.iRoleType != null)
        {
            iRoleType = new ASNULList(arg.iRoleType);
        }
        iRoleDmProcID = arg.iRoleDmProcID;
        if (arg.oDevInfo != null)
        {
            oDevInfo = new AsnDevInfoEx(arg.oDevInfo);
        }
        if (arg.strNodeAlias != null)
        {
            strNodeAlias = new byte[arg.strNodeAlias.length];
            System.arraycopy(arg.strNodeAlias, 0, strNodeAlias, 0, arg.strNodeAlias.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // Mandatory fields go out in declaration order with their default tags, and deserialize
        // reads them back positionally, so the two methods must list them in the same order.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iUserID);
        enc.serializeOctetString(strParentSubmapID);
        enc.serializeOctetString(strNodeID);
        enc.serializeInteger(iDevID);
        enc.serializeOctetString(strSymbolType);
        enc.serializeOctetString(strNodeType);
        enc.serializeOctetString(strLabel);
        enc.serializeOctetString(strDevIP);
        enc.serializeInteger(iDaemoniProcID);
        // Nested structures write themselves at this point in the sequence, each with whatever
        // tagging its own serialize applies.
        iHwDevFlag.serialize(enc);
        iFixFlag.serialize(enc);
        oStatus.serialize(enc);
        enc.serializeInteger(iLevel);
        enc.serializeInteger(iPosX);
        enc.serializeInteger(iPosY);
        enc.serializeInteger(iDevTypeID);
        enc.serializeInteger(iDevVersionID);
        enc.serializeOctetString(strComment);
        // Each optional field is skipped entirely when null; when set, setNextImplicit comes
        // immediately before the value so the tag built from (2, n) applies to it, e.g. with only
        // iViewID and strNodeAlias set, tags (2, 0) and (2, 4) follow strComment.
        if (iViewID != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(iViewID);
        }
        if (iRoleType != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            // setNextImplicit must come right before this call so the tag applies to the nested
            // list's encoding and not to a later item.
            iRoleType.serialize(enc);
        }
        if (iRoleDmProcID != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(iRoleDmProcID);
        }
        if (oDevInfo != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            oDevInfo.serialize(enc);
        }
        if (strNodeAlias != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(strNodeAlias);
        }
        // Closes the SEQUENCE opened at the start, using the number serializeSequence returned.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // Mandatory fields and nested structures are overwritten in place; optional fields not
        // found in the input keep whatever they held before, so decode into a fresh instance when
        // they must reflect the input.
        int seq_nr = dec.deserializeSequence();
        iUserID = dec.deserializeInteger();
        strParentSubmapID = dec.deserializeOctetString();
        strNodeID = dec.deserializeOctetString();
        iDevID = dec.deserializeInteger();
        strSymbolType = dec.deserializeOctetString();
        strNodeType = dec.deserializeOctetString();
        strLabel = dec.deserializeOctetString();
        strDevIP = dec.deserializeOctetString();
        iDaemoniProcID = dec.deserializeInteger();
        iHwDevFlag.deserialize(dec);
        iFixFlag.deserialize(dec);
        oStatus.deserialize(dec);
        iLevel = dec.deserializeInteger();
        iPosX = dec.deserializeInteger();
        iPosY = dec.deserializeInteger();
        iDevTypeID = dec.deserializeInteger();
        iDevVersionID = dec.deserializeInteger();
        strComment = dec.deserializeOctetString();
        // A false result from isNextOptional for a tag is taken as the field being present; the
        // same tag is then set as implicit so the value is read under it. The checks run in the
        // same tag order serialize uses.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            iViewID = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            // A fresh list is created only when the field is present, so an absent field is left
            // untouched.
            iRoleType = new ASNULList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            iRoleType.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            iRoleDmProcID = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            // Created only when present; on a fresh instance the field is still null, so without
            // this line the call below would throw NullPointerException.
            oDevInfo = new AsnDevInfoEx();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            oDevInfo.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            strNodeAlias = dec.deserializeOctetString();
        }
        // The result of finishedBy is not used here, while the list types loop on it to find their
        // end.
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        // Cleared right after the header, so every mandatory field up to iDevVersionID prints
        // followed by ',' and a line break.
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
        if (!nonePrinted)
        {
            os.println(',');
        }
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
        os.print("strNodeID = ");
        os.print(FStruFormat.convertToString(strNodeID));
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
        os.print("strDevIP = ");
        os.print(FStruFormat.convertToString(strDevIP));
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
        // Nested structures are printed at indent + 2; iHwDevFlag's print ignores the indent and
        // writes only its value.
        iHwDevFlag.print(os, indent + 2);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iFixFlag = ");
        iFixFlag.print(os, indent + 2);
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
        os.print("iLevel = ");
        os.print(iLevel);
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
        os.print("iDevTypeID = ");
        os.print(iDevTypeID);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iDevVersionID = ");
        os.print(iDevVersionID);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        // strComment is the last mandatory field and prints no trailing comma; each optional field
        // that follows writes the separating ',' and line break itself before its own text.
        os.print("strComment = ");
        os.print(FStruFormat.convertToString(strComment));
        // Absent optional fields leave no trace, e.g. with only iViewID set to 5 at indent 0 the
        // tail reads strComment = ..., a line break, two spaces, iViewID = 5, a line break and
        // '}'.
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
        if (oDevInfo != null)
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
            os.print("oDevInfo = ");
            oDevInfo.print(os, indent + 2);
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
        // Always true here, since the flag was cleared after the header and never set back; it
        // ends the last field's line before the closing brace.
        if (!nonePrinted)
        {
            os.println();
        }
        // The closing brace goes at the caller's indent, while fields sit two spaces deeper.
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
        // print writes through a PrintStream into an in-memory buffer; closing it flushes
        // everything before the bytes become a String in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
