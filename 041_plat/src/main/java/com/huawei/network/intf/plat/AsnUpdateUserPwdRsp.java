/*
 * Wraps a single required integer, result, encoded as a one-field sequence and decoded in the same
 * shape. print shows it as an indented block, and toString returns that block as a string.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnUpdateUserPwdRsp implements FStruct
{

    public java.math.BigInteger result;

    public AsnUpdateUserPwdRsp()
    {
    }

    /**
     * Sharing result gives an independent copy, because BigInteger values cannot change.
     */
    public AsnUpdateUserPwdRsp(AsnUpdateUserPwdRsp arg)
    {
        result = arg.result;
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        // The number from serializeSequence must be passed back to finishedBy to close the
        // sequence after the integer is written.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(result);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * result must be non-null, since its toString is called. At indent 0 the output is the header
     * line, two spaces and "result = " with the value, a line break, then a closing brace with no
     * newline.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ii++)
            {os.print(' ');}
        os.print("result = ");
        os.print(result.toString());
        os.println();
        for (int ii = 0; ii < indent; ii++)
            {os.print(' ');}
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
