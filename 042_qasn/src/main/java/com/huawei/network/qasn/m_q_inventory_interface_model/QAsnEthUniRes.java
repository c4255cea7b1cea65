/*
 * Holds one record of two integers and two optional fields, converts it to and from the encoder's
 * sequence form, and prints it as readable text. serialize writes vlanID and then vlanType. It
 * then writes each optional field only when it is non-null, each under its own implicit tag.
 * deserialize reads the fields back in that same order and checks each optional tag before reading
 * its field. print lays the fields out one per line at a given indent, and toString captures that
 * output as a string.
 */
package com.huawei.network.qasn.m_q_inventory_interface_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEthUniRes implements FStruct
{

    /**
     * -1 in both integers and null in both optional fields is the unset state. A null optional
     * field is left out by both serialize and print.
     */
    public QAsnEthUniRes()
    {
        vlanID = -1;
        vlanType = -1;
        poStrBusinessInfo = null;
        poSVlanID = null;
    }

    /**
     * The defaults are assigned first and then overwritten from arg. poStrBusinessInfo goes into a
     * new array, so changing the copy's bytes leaves arg untouched. poSVlanID is shared, and an
     * Integer cannot change.
     */
    public QAsnEthUniRes(QAsnEthUniRes arg)
    {
        vlanID = -1;
        vlanType = -1;
        poStrBusinessInfo = null;
        poSVlanID = null;
        vlanID = arg.vlanID;
        vlanType = arg.vlanType;
        if(arg.poStrBusinessInfo != null)
        {
            poStrBusinessInfo = new byte[arg.poStrBusinessInfo.length];
            System.arraycopy(arg.poStrBusinessInfo, 0, poStrBusinessInfo, 0, arg.poStrBusinessInfo.length);
        }
        if(arg.poSVlanID != null)
            poSVlanID = arg.poSVlanID;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // seq_nr identifies the open sequence, and finishedBy(seq_nr) closes it. Every field must
        // be written between the two calls, in the order deserialize reads them.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(vlanID));
        enc.serializeInteger(BigInteger.valueOf(vlanType));
        if(poStrBusinessInfo != null)
        {
            // The tag is set directly before the value it labels. deserialize expects the same tag
            // built from (2, 0) in front of this field.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poStrBusinessInfo);
        }
        if(poSVlanID != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poSVlanID.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // A null result leaves vlanID at its earlier value, which is -1 on a fresh object.
        // Otherwise intValue keeps only the low 32 bits, so a decoded 2^32 + 5 becomes 5.
        BigInteger vlanIDBigInteger = dec.deserializeInteger();
        if(null != vlanIDBigInteger)
            vlanID = vlanIDBigInteger.intValue();
        BigInteger vlanTypeBigInteger = dec.deserializeInteger();
        if(null != vlanTypeBigInteger)
            vlanType = vlanTypeBigInteger.intValue();
        // The field is read only when isNextOptional returns false for its tag. Otherwise
        // poStrBusinessInfo keeps what it held: null on a fresh object, or an older value if the
        // object is reused.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poStrBusinessInfo = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            // Preset to 0 so that a null decode result still leaves poSVlanID non-null. In that
            // case it is later written and printed as 0.
            poSVlanID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger poSVlanIDBigInteger = dec.deserializeInteger();
            if(null != poSVlanIDBigInteger)
                poSVlanID = Integer.valueOf(poSVlanIDBigInteger.intValue());
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * The caller prints any indent and label before the opening brace. Field lines sit at indent +
     * 2, and the closing brace sits at indent with no newline, so an enclosing print can append
     * its own separator.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("vlanID = ");
        os.print(vlanID);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("vlanType = ");
        os.print(vlanType);
        os.println(',');
        if(poStrBusinessInfo != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poStrBusinessInfo = ");
            os.print(FStruFormat.convertToString(poStrBusinessInfo));
            os.println(',');
        }
        if(poSVlanID != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poSVlanID = ");
            os.print(poSVlanID.toString());
            os.println();
        }
        for(int ii = 0; ii < indent; ii++)
            os.print(' ');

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

    public int vlanID;
    public int vlanType;
    public byte poStrBusinessInfo[];
    public Integer poSVlanID;
}
