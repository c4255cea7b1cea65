/*
 * Holds a key and a value as raw byte arrays and encodes them as a sequence of two octet strings,
 * key first. deserialize takes the decoder's arrays in that order. print renders each array
 * through FStruFormat.convertToString.
 */
package com.huawei.network.qasn.m_q_inventory_pms_oam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * OAM属性项(键值对)
 */
public class QAsnOAMAttributeItem implements FStruct
{

    /**
     * Null on a new object until deserialize or the copy constructor fills it; the same holds for
     * strValue.
     */
    public byte[] strKey;


    public byte[] strValue;



    public QAsnOAMAttributeItem()
    {
    }


    public QAsnOAMAttributeItem(QAsnOAMAttributeItem arg)
    {
        // Allocates new arrays and copies the bytes, so later changes to the source arrays do not
        // reach the copy; both arrays in arg must be non-null, or this throws
        // NullPointerException.
        this.strKey = new byte[arg.strKey.length];
        System.arraycopy(arg.strKey, 0, this.strKey, 0, arg.strKey.length);


        this.strValue = new byte[arg.strValue.length];
        System.arraycopy(arg.strValue, 0, this.strValue, 0, arg.strValue.length);

    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeOctetString(strKey);


        enc.serializeOctetString(strValue);




        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // The key is read before the value to match the write order in serialize; swapping them
        // would assign each string to the wrong field.
        this.strKey = dec.deserializeOctetString();



        this.strValue = dec.deserializeOctetString();




        dec.finishedBy(seq_nr);
    }


    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strKey = ");

        // Both arrays must be set before printing, since each is passed straight to the formatter.
        os.print(FStruFormat.convertToString(this.strKey));
        os.println(',');


        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("strValue = ");

        os.print(FStruFormat.convertToString(this.strValue));
        os.println();




        for (ii = 0; ii < indent; ii++)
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
