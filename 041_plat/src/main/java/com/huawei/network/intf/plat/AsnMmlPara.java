/*
 * Holds three integers, three byte strings and an optional integer, and writes them to an Encoder,
 * reads them from a Decoder and prints them in that same order. The six leading fields have no
 * presence check. iSecurityProtocol is written under tag [2,2] only when non-null, and read only
 * when isNextOptional returns false for that tag. A new field needs matching lines in serialize,
 * deserialize, print and the copy constructor.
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
public class AsnMmlPara implements FStruct
{
    public BigInteger iMPort;
    public BigInteger iAPort;
    public BigInteger iSPort;
    public byte[] strUserName;
    public byte[] strUserPwd;
    public byte[] strOfficeName;
    /**
     * Defaults to null, so a newly built object encodes without the optional field until a caller
     * sets it.
     */
    public BigInteger iSecurityProtocol = null;

    public AsnMmlPara()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public AsnMmlPara(AsnMmlPara arg)
    {
        // The three port integers and iSecurityProtocol are shared by reference, which is harmless
        // for immutable BigInteger values. The byte arrays below get fresh copies, so later writes
        // to arg's arrays do not reach this object.
        iMPort = arg.iMPort;
        iAPort = arg.iAPort;
        iSPort = arg.iSPort;
        strUserName = new byte[arg.strUserName.length];
        System.arraycopy(arg.strUserName, 0, strUserName, 0, arg.strUserName.length);
        strUserPwd = new byte[arg.strUserPwd.length];
        System.arraycopy(arg.strUserPwd, 0, strUserPwd, 0, arg.strUserPwd.length);
        strOfficeName = new byte[arg.strOfficeName.length];
        System.arraycopy(arg.strOfficeName, 0, strOfficeName, 0, arg.strOfficeName.length);
        iSecurityProtocol = arg.iSecurityProtocol;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // Field order here is the wire order and must match deserialize exactly, since the
        // mandatory fields get no tag of their own and are read back purely by position.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iMPort);
        enc.serializeInteger(iAPort);
        enc.serializeInteger(iSPort);
        enc.serializeOctetString(strUserName);
        enc.serializeOctetString(strUserPwd);
        enc.serializeOctetString(strOfficeName);
        if (iSecurityProtocol != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(iSecurityProtocol);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        iMPort = dec.deserializeInteger();
        iAPort = dec.deserializeInteger();
        iSPort = dec.deserializeInteger();
        strUserName = dec.deserializeOctetString();
        strUserPwd = dec.deserializeOctetString();
        strOfficeName = dec.deserializeOctetString();
        // When the tag check finds the field absent, iSecurityProtocol keeps its previous value,
        // which is null on a new object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            iSecurityProtocol = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
        // With the flag cleared here, each later !nonePrinted test is true, so every field from
        // iAPort on starts after a comma and newline.
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iMPort = ");
        os.print(iMPort);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iAPort = ");
        os.print(iAPort);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("iSPort = ");
        os.print(iSPort);
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strUserName = ");
        os.print(FStruFormat.convertToString(strUserName));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strUserPwd = ");
        os.print(FStruFormat.convertToString(strUserPwd));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strOfficeName = ");
        os.print(FStruFormat.convertToString(strOfficeName));
        // Only the trailing optional field is conditional; when it is null, the printed sequence
        // ends after strOfficeName.
        if (iSecurityProtocol != null)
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
            os.print("iSecurityProtocol = ");
            os.print(iSecurityProtocol);
        }
        // This is always true at this point because the first field was printed, so the last field
        // line is ended before the closing brace is indented to indent.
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
        ps.close();
        return baos.toString();
    }
}
