/*
 * Holds three integer values that together key a pseudowire entry. It encodes them as a sequence
 * of three integers, decodes them in the same fixed order, or prints them as indented text.
 * serialize and deserialize must list the fields in the same order, because the decoder reads them
 * by position.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.pw;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPwKey implements FStruct
{
    public BigInteger pwMplsID;
    public BigInteger pwMplsType;
    public BigInteger pwMplsExtendID;

    public AsnPwKey()
    {
        // Every field starts at -1, so all three are non-null. A fresh key prints as pwMplsID =
        // -1, pwMplsType = -1, pwMplsExtendID = -1.
        pwMplsID = BigInteger.valueOf((new Integer("-1")).intValue());
        pwMplsType = BigInteger.valueOf((new Integer("-1")).intValue());
        pwMplsExtendID = BigInteger.valueOf((new Integer("-1")).intValue());
    }

    public AsnPwKey(AsnPwKey arg)
    {
        // References are shared, but BigInteger is immutable, so neither key can change the
        // other's numbers.
        pwMplsID = arg.pwMplsID;
        pwMplsType = arg.pwMplsType;
        pwMplsExtendID = arg.pwMplsExtendID;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(pwMplsID);
        enc.serializeInteger(pwMplsType);
        enc.serializeInteger(pwMplsExtendID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        pwMplsID = dec.deserializeInteger();
        pwMplsType = dec.deserializeInteger();
        pwMplsExtendID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // Each field goes on its own line at indent + 2, with a comma after each field except the
        // last. The closing brace sits at indent with no trailing newline.
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("pwMplsID = ");
        os.print(pwMplsID.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("pwMplsType = ");
        os.print(pwMplsType.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("pwMplsExtendID = ");
        os.print(pwMplsExtendID.toString());
        os.println();
        for(int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
