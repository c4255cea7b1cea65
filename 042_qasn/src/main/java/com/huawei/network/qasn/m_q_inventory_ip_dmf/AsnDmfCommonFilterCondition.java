/*
 * Holds one filter condition as an ASN.1 SEQUENCE of three parts: an attribute name as raw bytes,
 * an operator enumeration and a list of choice values. serialize and deserialize handle the parts
 * in the same fixed order. Each method opens the sequence, then handles the parts, then closes it
 * with finishedBy and the number the open call returned, so the two methods must be changed
 * together. print nests the operator and the value list two spaces deeper, and toString captures
 * print at indent zero.
 */
package com.huawei.network.qasn.m_q_inventory_ip_dmf;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
* ASN.1 sequence AsnDmfCommonFilterCondition
*
*/
public class AsnDmfCommonFilterCondition implements FStruct
{

    /** Attribute name */
    public byte[] strField;

    /** Operator */
    public AsnDmfOperConditon iOper;

    /** Attribute value*/
    public AsnDmfUnionParaValueList plstValue;



    /** Creates a new AsnDmfCommonFilterCondition */
    public AsnDmfCommonFilterCondition()
    {
        // strField stays null until it is assigned or deserialized; the copy constructor needs it
        // non-null because it reads its length.
        iOper = new AsnDmfOperConditon();
        plstValue = new AsnDmfUnionParaValueList();
    }



    /** Copy constructor */
    public AsnDmfCommonFilterCondition(AsnDmfCommonFilterCondition a)
    {
        // The name bytes go into a fresh array, but the value-list copy constructor adds the same
        // element objects, so changing an element through the copy also changes it in the source.
        strField = new byte [ a.strField.length ];
        System.arraycopy( a.strField, 0, strField, 0, a.strField.length);
        iOper = new AsnDmfOperConditon(a.iOper);
        plstValue = new AsnDmfUnionParaValueList(a.plstValue);
    }



    /** Serialize */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeOctetString(strField);

        iOper.serialize(enc);

        plstValue.serialize(enc);

        enc.finishedBy(seq_nr);
    }



    /** Deserialize */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        strField = dec.deserializeOctetString();

        // deserialize fills the iOper and plstValue objects made by the constructor; the list only
        // appends, so deserializing twice into one object accumulates values.
        iOper.deserialize(dec);

        plstValue.deserialize(dec);

        dec.finishedBy(seq_nr);
    }



    /** Print */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        // Field lines start at indent+2 spaces, so with indent 0 the fields sit two columns in and
        // the closing brace sits at column zero; no newline follows the brace, which leaves the
        // separator to the caller.
        for(int ii=0; ii<(indent+2); ++ii) os.print(' ');
        os.print("strField = ");
        os.print(FStruFormat.convertToString(strField));
        os.println(',');

        for(int ii=0; ii<(indent+2); ++ii) os.print(' ');
        os.print("iOper = ");
        iOper.print(os,indent+2);
        os.println(',');

        for(int ii=0; ii<(indent+2); ++ii) os.print(' ');
        os.print("plstValue = ");
        plstValue.print(os,indent+2);
        os.println();

        for(int ii=0; ii<indent; ++ii) os.print(' ');
        os.print('}');
    }



    /** Print */
    public void print(PrintStream os)
    {
        print(os,0);
    }



    /** Print */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }




} // end class
