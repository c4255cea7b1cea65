/*
 * Pairs one integer id with a QAsnSingleReturn and encodes the pair as a SEQUENCE, neID first and
 * result second, reading them back in the same order. QAsnChangeDCUserRetList creates one of these
 * for each entry it decodes. The copy constructor rebuilds result through its own copy
 * constructor, so the copy owns its own result. print nests result's dump two spaces deeper than
 * the field lines.
 */
package com.huawei.network.qasn.m_q_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *
 * begin:
 * QAsnChangeDCUserRet SEQUENCE
 * neID INTEGER   # ,
 * result QAsnSingleReturn
 *
 * end
 */
public class QAsnChangeDCUserRet implements FStruct
{
    public int neID;
    public QAsnSingleReturn result;

    public QAsnChangeDCUserRet()
    {
        // neID -1 marks an id that has not been set; result starts as a new QAsnSingleReturn so
        // serialize can run on a fresh instance.
        neID = -1;
        result = new QAsnSingleReturn();
    }

    public QAsnChangeDCUserRet(QAsnChangeDCUserRet arg)
    {
        neID = arg.neID;
        result = new QAsnSingleReturn(arg.result);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // The int is wrapped in a BigInteger because serializeInteger takes that type.
        enc.serializeInteger(BigInteger.valueOf(this.neID));
        this.result.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        BigInteger neIdValue = null;

        int seq_nr = dec.deserializeSequence();
        neIdValue = dec.deserializeInteger();

        // A null from the decoder leaves neID at its earlier value; intValue keeps the low 32
        // bits, so an encoded 2147483648 reads back as -2147483648.
        if (null != neIdValue)
        {
            this.neID = neIdValue.intValue();
        }

        // result is filled in place, after neID, in the order serialize wrote it.
        this.result.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("neID = ");
        os.print(this.neID);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }

        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }

        os.print('}');
    }

    /**
       * print debug content to the given stream
       */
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
