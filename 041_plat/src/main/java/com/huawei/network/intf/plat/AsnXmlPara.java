/*
 * Holds two byte strings, strUserName then strUserPwd, and encodes them as one SEQUENCE in that
 * order. deserialize reads them back in the same order and replaces both fields. print renders
 * both on indented lines, and toString returns that text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * A SEQUENCE written in field order.
 */
public class AsnXmlPara implements FStruct
{
    /**
     * Both arrays are null on a fresh instance until they are set or decoded.
     */
    public byte[] strUserName;
    public byte[] strUserPwd;

    public AsnXmlPara()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public AsnXmlPara(AsnXmlPara arg)
    {
        // Each array gets new storage of the source's length, so later edits to arg's bytes do not
        // reach the copy.
        strUserName = new byte[arg.strUserName.length];
        System.arraycopy(arg.strUserName, 0, strUserName, 0, arg.strUserName.length);
        strUserPwd = new byte[arg.strUserPwd.length];
        System.arraycopy(arg.strUserPwd, 0, strUserPwd, 0, arg.strUserPwd.length);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // deserialize takes the first octet string as the name and the second as the password, so
        // this order must match it.
        enc.serializeOctetString(strUserName);
        enc.serializeOctetString(strUserPwd);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        strUserName = dec.deserializeOctetString();
        strUserPwd = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE --");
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
        // strUserPwd is printed exactly like strUserName, so its contents appear in print and
        // toString output.
        os.print("strUserPwd = ");
        os.print(FStruFormat.convertToString(strUserPwd));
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
