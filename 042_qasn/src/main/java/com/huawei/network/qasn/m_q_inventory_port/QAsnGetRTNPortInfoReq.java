/*
 * Holds a request made of a user ID, a list of port indexes and an optional attribute template,
 * and converts it to and from an encoded sequence through the FStruct encoder and decoder.
 * serialize and deserialize walk the fields in the same fixed order. The template carries an
 * implicit tag built from (2, 0), so the reader can tell whether it follows the port list. print
 * renders the fields in that same order as indented text, and toString captures that text as a
 * string.
 */
package com.huawei.network.qasn.m_q_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetRTNPortInfoReq
    implements FStruct
{
    /**
     * Starts at -1, and deserialize keeps the current value when the decoder yields no integer, so
     * a fresh object decoded that way still reports -1.
     */
    public int                        userID       = -1;
    public QAsnPortIndexList          portIndexList = 
                                          new QAsnPortIndexList();
    public QAsnRTNPortAttrTemplate    attrTemplate = null;

    public QAsnGetRTNPortInfoReq()
    {
    }

    /**
     * The copy gets new list and template objects built from arg's instead of sharing arg's
     * references; the template is built only when arg has one.
     */
    public QAsnGetRTNPortInfoReq(final QAsnGetRTNPortInfoReq arg)
    {
        this.userID = arg.userID;
        this.portIndexList = new QAsnPortIndexList(arg.portIndexList);
        if (arg.attrTemplate != null)
            this.attrTemplate = new QAsnRTNPortAttrTemplate(
                                              arg.attrTemplate);
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
         // Written without a null check, so portIndexList must be non-null; it starts as an empty
         // list.
         this.portIndexList.serialize(enc);
        if(this.attrTemplate != null)
        {
        // The implicit tag is set immediately before the nested serialize so it applies to the
        // template's element; when the template is null nothing is written, and decoding then
        // leaves attrTemplate untouched.
        enc.setNextImplicit(Encoder.buildTag(2,
                               0));
        this.attrTemplate.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger value = dec.deserializeInteger();
        if (null != value) {
          this.userID = value.intValue();
        }
         this.portIndexList.deserialize(dec);
        // The template is read only when isNextOptional reports false for the same (2, 0) tag that
        // serialize uses; otherwise attrTemplate keeps whatever it held before.
        if(!dec.isNextOptional(Decoder.buildTag(2,
                               0)))
        {
          this.attrTemplate = new QAsnRTNPortAttrTemplate();
        dec.setNextImplicit(Decoder.buildTag(2,
                               0));
          this.attrTemplate.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * indent is the column of the closing brace; field lines sit two columns further in, and
     * nested values get indent + 2. For example, indent 0 puts each field at two spaces and the
     * brace at column 0.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("portIndexList = ");
        portIndexList.print(os, indent + 2);
        os.println(',');
        if (attrTemplate != null)
        {
        for(int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("attrTemplate = ");
        attrTemplate.print(os, indent + 2);
        os.println();
        }
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
    /**
     * Prints with indent 0 into an in-memory buffer and decodes the bytes with the platform
     * default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
