/*
 * Describes one TTP attribute: integer attrId and attrAccess, a raw byte value and a per-attribute
 * QAsnSingleReturn, encoded as an ASN.1 SEQUENCE in that order. serialize stands in an empty OCTET
 * STRING when attrValue is null, and deserialize replaces attrValue with the decoded bytes. print
 * writes the bytes through a FormatedOutputStream wrapped around the output stream.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_ttp;

import com.huawei.nglct.nemgr.q_interface.common.QAsnSingleReturn;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class QAsnTTPAttrValue implements FStruct
{
    public QAsnTTPAttrValue() {
    }
    public QAsnTTPAttrValue(QAsnTTPAttrValue arg)
    {
        attrId = arg.attrId;
        attrAccess = arg.attrAccess;
        // The byte array is duplicated rather than shared, so changing the copy's bytes leaves
        // arg's bytes untouched.
        attrValue = new byte[arg.attrValue.length];
        System.arraycopy(arg.attrValue, 0, attrValue, 0, arg.attrValue.length);
        // errCode is rebuilt through QAsnSingleReturn's copy constructor instead of sharing arg's
        // object.
        errCode = new QAsnSingleReturn(arg.errCode);
    }
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(attrId);
        enc.serializeInteger(attrAccess);
        // When attrValue is null an empty OCTET STRING is encoded in its place.
        if(attrValue != null) {
            enc.serializeOctetString(attrValue);
        } else {
            enc.serializeOctetString(new byte[0]);
        }
        errCode.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        attrId = dec.deserializeIntegerAsInt();
        attrAccess = dec.deserializeIntegerAsInt();
        // attrValue is replaced by the array the decoder returns, while errCode is then filled in
        // place in the existing QAsnSingleReturn.
        attrValue = dec.deserializeOctetString();
        errCode.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("-- asn file name: QAsnTTPAttrValue --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii)
        {
            os.print(' ');
        }
        os.print("attrId = ");
        os.print(attrId);
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii)
        {
            os.print(' ');
        }
        os.print("attrAccess = ");
        os.print(attrAccess);
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii)
        {
            os.print(' ');
        }
        os.print("attrValue = ");
        // If writing the bytes throws IOException, a fixed placeholder text is printed instead, so
        // print does not pass that exception on.
        try {
            new FormatedOutputStream(os).write(attrValue);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent+2; ++ii)
        {
            os.print(' ');
        }
        os.print("errCode = ");
        errCode.print(os, indent+2);
        os.println();
        for (int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
    public int attrId;
    public int attrAccess;
    /**
     * No array is allocated by default, so attrValue is null until it is set or decoded.
     */
    public byte []attrValue;
    public QAsnSingleReturn errCode = new QAsnSingleReturn();
}
