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
public class AsnDefaultSnmpPara implements FStruct
{
    public byte[] szProfileName;
    public AsnSnmpPara oSnmpPara = new AsnSnmpPara();

    public AsnDefaultSnmpPara()
    {
    }

    /**
     * Byte arrays and nested structures are copied; a null mandatory array or structure in arg throws
     * NullPointerException.
     */
    public AsnDefaultSnmpPara(AsnDefaultSnmpPara arg)
    {
        // The profile name gets its own array, and the nested parameters go through AsnSnmpPara's
        // copy constructor.
        szProfileName = new byte[arg.szProfileName.length];
        System.arraycopy(arg.szProfileName, 0, szProfileName, 0, arg.szProfileName.length);
        oSnmpPara = new AsnSnmpPara(arg.oSnmpPara);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The profile name is encoded before the nested parameters, and deserialize must read them
        // in the same order.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(szProfileName);
        oSnmpPara.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        szProfileName = dec.deserializeOctetString();
        // This decodes into the existing oSnmpPara object rather than creating a new one.
        oSnmpPara.deserialize(dec);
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
        os.print("szProfileName = ");
        // The name is printed through FStruFormat because printing the array itself would show
        // only its type and identity hash.
        os.print(FStruFormat.convertToString(szProfileName));
        if (!nonePrinted)
        {
            os.println(',');
        }
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("oSnmpPara = ");
        oSnmpPara.print(os, indent + 2);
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
