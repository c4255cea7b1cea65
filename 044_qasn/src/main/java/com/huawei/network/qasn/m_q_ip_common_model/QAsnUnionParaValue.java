/*
 * Encodes, decodes and prints a record that holds an integer, a double, a boolean, a byte string
 * and an integer named intChoiceId side by side. serialize writes all five on every call, in a
 * fixed order and without tags. deserialize reads them back in that same order, so the order is
 * part of the wire format. print lists all five as an indented block, and toString returns that
 * block as a string.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

@SuppressWarnings("serial")
public class QAsnUnionParaValue implements FStruct
{
    /**
     * -1 is what gets encoded when the field is never set. On decoding it is also what stays when
     * the decoder returns a null integer. intChoiceId follows the same rule.
     */
    public int intVal = -1;
    public double realVal;
    public boolean boolVal;
    public byte[] strIVal;
    public int intChoiceId = -1;

    public QAsnUnionParaValue()
    { }

    public QAsnUnionParaValue(QAsnUnionParaValue arg)
    {
        this.intVal = arg.intVal;
        this.realVal = arg.realVal;
        this.boolVal = arg.boolVal;
        // strIVal is copied into a new array, so the copy and arg do not share bytes. The other
        // fields are primitives and are copied by value.
        this.strIVal = new byte[arg.strIVal.length];
        System.arraycopy(arg.strIVal, 0, this.strIVal, 0, arg.strIVal.length);
        this.intChoiceId = arg.intChoiceId;

    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // All five fields are written whatever the value of intChoiceId, so every encoded record
        // carries every member.
        enc.serializeInteger(BigInteger.valueOf(intVal));
        enc.serializeDouble(realVal);

        enc.serializeBoolean(boolVal);
        enc.serializeOctetString(strIVal);
        enc.serializeInteger(BigInteger.valueOf(intChoiceId));

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        BigInteger intValue;
        int seq_nr = dec.deserializeSequence();
        // A null integer leaves intVal at its current value, -1 on a fresh object. A wire value
        // outside int range keeps only its low-order 32 bits.
        intValue = dec.deserializeInteger();
        if (null != intValue)
        {
            this.intVal = intValue.intValue();
        }

        // realVal, boolVal and strIVal are assigned straight from the decoder. Only the two
        // integers are guarded against a null result.
        realVal = dec.deserializeDouble();

        boolVal = dec.deserializeBoolean();
        strIVal = dec.deserializeOctetString();
        intValue = dec.deserializeInteger();
        if (null != intValue)
        {
            this.intChoiceId = intValue.intValue();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os,int indent)
    {
        // With intVal 4, realVal 1.5, boolVal true and intChoiceId 2 at indent 0, the lines read "
        // intVal = 4,", "  realVal = 1.5,", "  boolVal = true,", the formatted strIVal, and then "
        // intChoiceId = 2" before "}".
        os.println("{ -- SEQUENCE --");

        for (int ii=0; ii<indent + 2; ii++)
            os.print(' ');
        os.print("intVal = ");
        os.print(intVal);
        os.println(',');

        for (int ii=0; ii<indent + 2; ii++)
            os.print(' ');
        os.print("realVal = ");
        os.print(realVal);
        os.println(',');

        for (int ii=0; ii<indent + 2; ii++)
            os.print(' ');
        os.print("boolVal = ");
        os.print(boolVal);
        os.println(',');

        for (int ii=0; ii<indent + 2; ii++)
            os.print(' ');
        os.print("strIVal = ");
        os.print(FStruFormat.convertToString(this.strIVal));
        os.println(',');

        for (int ii=0; ii<indent + 2; ii++)
            os.print(' ');
        os.print("intChoiceId = ");
        os.print(this.intChoiceId);
        os.println();

        for (int ii=0; ii<indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os,0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
