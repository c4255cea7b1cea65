/*
 * Holds one sort instruction as an ASN.1 SEQUENCE of an attribute name in raw bytes and a
 * sort-direction enumeration. serialize and deserialize walk the two parts in the same order,
 * inside a sequence that is opened first and closed by finishedBy with the returned number. print
 * lays out each part on its own line, and toString captures that output at indent zero.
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
* ASN.1 sequence AsnDmfSortCondition
*
*/
public class AsnDmfSortCondition implements FStruct
{

    /** Attribute of name */
    public byte[] attributeName;

    /** Sort */
    public AsnDmfSortType sortType;



    /** Creates a new AsnDmfSortCondition */
    public AsnDmfSortCondition()
    {
        // attributeName stays null here and must be set before the copy constructor runs, since
        // that constructor reads its length.
        sortType = new AsnDmfSortType();
    }



    /** Copy constructor */
    public AsnDmfSortCondition(AsnDmfSortCondition a)
    {
        // The name is copied into a new array and the direction into a new enumeration object, so
        // the copy shares no state with the source.
        attributeName = new byte [ a.attributeName.length ];
        System.arraycopy( a.attributeName, 0, attributeName, 0, a.attributeName.length);
        sortType = new AsnDmfSortType(a.sortType);
    }



    /** Serialize */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeOctetString(attributeName);

        sortType.serialize(enc);

        enc.finishedBy(seq_nr);
    }



    /** Deserialize */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // The fields are read in the same order serialize writes them; reordering either method
        // alone would pair the bytes with the wrong decoder call.
        attributeName = dec.deserializeOctetString();

        sortType.deserialize(dec);

        dec.finishedBy(seq_nr);
    }



    /** Print */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        // With indent 0 the fields are printed two spaces in, and the brace closes at column zero
        // without a trailing newline.
        for(int ii=0; ii<(indent+2); ++ii) os.print(' ');
        os.print("attributeName = ");
        os.print(FStruFormat.convertToString(attributeName));
        os.println(',');

        for(int ii=0; ii<(indent+2); ++ii) os.print(' ');
        os.print("sortType = ");
        sortType.print(os,indent+2);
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
