/*
 * Carries a user ID, an optional template and a list of QAsnCPInfo records as one fstru sequence.
 * serialize writes userID, then the template under tag (2, 0) only when it is non-null, then the
 * list. deserialize reads them back in the same order and appends the decoded records to the
 * existing list.
 */
package com.huawei.network.qasn.m_q_inventory_cp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCPInfoChgRpt implements FStruct
{
    /**
     * Left at -1 when the decoded integer is null.
     */
    public int                       userID = -1;
    public QAsnCPInfoTemplate        attrTemplate = null;
    /**
     * Always present in the encoding, so it starts non-null. serialize and print use it without a
     * check.
     */
    public QAsnCPInfoList            cpInfoList = new QAsnCPInfoList();

    public QAsnCPInfoChgRpt()
    {
    }

    public QAsnCPInfoChgRpt(QAsnCPInfoChgRpt arg)
    {
        userID = arg.userID;
        if ( arg.attrTemplate != null )
            attrTemplate = new QAsnCPInfoTemplate(arg.attrTemplate);
        // The list copy constructor adds the same QAsnCPInfo objects, so this copy shares its
        // records with arg. Only the template is copied separately.
        cpInfoList = new QAsnCPInfoList(arg.cpInfoList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        if ( attrTemplate != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            attrTemplate.serialize(enc);
        }
        cpInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if ( null != bi )
        {
            userID = bi.intValue();
        }
        // The template is built and read only when tag 0 is next. Otherwise attrTemplate keeps its
        // current value.
        if ( ! dec.isNextOptional(Decoder.buildTag(2, 0)) )
        {
            attrTemplate = new QAsnCPInfoTemplate();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            attrTemplate.deserialize(dec);
        }
        // Appends to whatever cpInfoList already holds, so reusing an instance for a second decode
        // accumulates records.
        cpInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ii = ii+1)
        {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        if ( attrTemplate != null )
        {
            for (int ii = 0; ii < indent+2; ii = ii+1)
            {
                os.print(' ');
            }
            os.print("attrTemplate = ");
            attrTemplate.print(os, indent+2);
            os.println(',');
        }
        for (int ii = 0; ii < indent+2; ii = ii+1)
        {
            os.print(' ');
        }
        os.print("cpInfoList = ");
        cpInfoList.print(os, indent+2);
        os.println();
        for (int ii = 0; ii < indent; ii = ii+1)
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

} // end Class QAsnCPInfoChgRpt
