/*
 * One attribute result, made of an id, an access code, a raw byte value and a QAsnSingleReturn
 * status, encoded as a SEQUENCE in that order. serialize and deserialize walk the four fields the
 * same way: the two numbers as integers, the bytes as an octet string, and the status through its
 * own methods. print renders the bytes with FStruFormat.convertToString and the status with its
 * own print, and toString captures that output.
 */
package com.huawei.network.qasn.m_q_inventory_ttp;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnTTPAttrValue implements FStruct
{
    public int attrId = -1;
    public int attrAccess = -1;
    /**
     * Has no default, so it stays null until it is assigned or decoded.
     */
    public byte [] attrValue;
    public QAsnSingleReturn errCode = new QAsnSingleReturn();

    public QAsnTTPAttrValue()
    {
    }

    /**
     * arg.attrValue must not be null, since its length sizes the copy; the bytes are duplicated,
     * so later writes to either array do not reach the other.
     */
    public QAsnTTPAttrValue(QAsnTTPAttrValue arg)
    {
        this.attrId = arg.attrId;
        this.attrAccess = arg.attrAccess;
        this.attrValue = new byte[arg.attrValue.length];
        System.arraycopy(arg.attrValue, 0, this.attrValue, 0, arg.attrValue.length);
        // errCode is rebuilt through its own copy constructor, not shared with arg.
        this.errCode = new QAsnSingleReturn(arg.errCode);
    }

    @Override
	public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(java.math.BigInteger.valueOf(this.attrId));
        enc.serializeInteger(java.math.BigInteger.valueOf(this.attrAccess));
        enc.serializeOctetString(this.attrValue);
        this.errCode.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    @Override
	public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // A null result keeps the current value, which is -1 on a fresh object; intValue wraps any
        // value outside int range.
        java.math.BigInteger attrIdValue = dec.deserializeInteger();
        if (null != attrIdValue)
        {
            this.attrId = attrIdValue.intValue();
        }

        java.math.BigInteger attrAccessValue = dec.deserializeInteger();
        if (null != attrAccessValue)
        {
            this.attrAccess = attrAccessValue.intValue();
        }

        // The field is replaced by the array the decoder returns, not filled in place.
        this.attrValue = dec.deserializeOctetString();
        this.errCode.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for(int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }

        os.print("attrId = ");
        os.print(this.attrId);
        os.println(',');

        for(int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }

        os.print("attrAccess = ");
        os.print(this.attrAccess);
        os.println(',');

        for(int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }

        os.print("attrValue = ");
        os.print(FStruFormat.convertToString(this.attrValue));
        os.println(',');

        for(int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }

        os.print("errCode = ");
        // errCode prints its own braces at indent+2, and being last it ends with a bare newline
        // instead of a comma.
        this.errCode.print(os,indent+2);
        os.println();

        for(int ii=0; ii<indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    @Override
	public String toString()
    {
        // The text goes into a byte buffer and is read back with the platform default charset
        // after ps is closed and flushed.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);

        print(ps);
        ps.close();

        return baos.toString();
    }
}
