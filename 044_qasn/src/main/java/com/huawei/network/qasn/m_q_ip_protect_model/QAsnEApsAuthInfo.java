/*
 * Holds two octet strings and an optional name-value attribute list and encodes them, in that
 * order, as one SEQUENCE, with the list marked by an implicit tag. deserialize reads the members
 * in the same order and reads the list only when that tag comes next. print and toString render
 * the members as indented text.
 */
package com.huawei.network.qasn.m_q_ip_protect_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEApsAuthInfo implements FStruct
{
    public byte userName[];
    public byte imtInfo[];
    /**
     * Null means absent: serialize then writes no tagged element and print skips the line.
     */
    public QAsnNVSList poExAttrList = null;


    public QAsnEApsAuthInfo()
    {
    }

    /**
     * Copies both byte arrays into new arrays of the same length, so arg must hold non-null arrays
     * in both; the list is copied through its own copy constructor when present.
     */
    public QAsnEApsAuthInfo(QAsnEApsAuthInfo arg)
    {
        userName = new byte[arg.userName.length];
        System.arraycopy(arg.userName,0,userName,0,arg.userName.length);
        imtInfo = new byte[arg.imtInfo.length];
        System.arraycopy(arg.imtInfo,0,imtInfo,0,arg.imtInfo.length);
        if( arg.poExAttrList != null ) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr;

        // The returned number identifies the open SEQUENCE and must be passed to finishedBy after
        // the last member.
        seq_nr = enc.serializeSequence();
        enc.serializeOctetString(userName);
        enc.serializeOctetString(imtInfo);
        if( poExAttrList != null ) {
            // The implicit tag applies to the next value written, so it must be set right before
            // the list serializes; deserialize looks for this same tag.
            enc.setNextImplicit(Encoder.buildTag(0x02,0x00));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr;

        seq_nr = dec.deserializeSequence();
        userName = dec.deserializeOctetString();
        imtInfo = dec.deserializeOctetString();
        // A false result from isNextOptional is treated as meaning the tagged list is present, and
        // then a fresh list is read under the same implicit tag; otherwise poExAttrList keeps its
        // earlier value.
        if( dec.isNextOptional(Decoder.buildTag(0x02,0x00)) == false ) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(0x02,0x00));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii=0; ii<(indent+2); ii++)
            os.print(' ');
        os.print("userName = ");
        // The byte array is turned into text by FStruFormat.convertToString rather than printed as
        // an array reference.
        os.print(FStruFormat.convertToString(userName));
        os.println(',');

        for (ii=0; ii<(indent+2); ii++)
            os.print(' ');
        os.print("imtInfo = ");
        os.print(FStruFormat.convertToString(imtInfo));
        os.println(',');

        if( poExAttrList != null ) {
            for (ii=0; ii<(indent+2); ii++)
                os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os,indent+2);
            os.println();
        }
        for (ii=0; ii<indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Runs print with indent 0 into an in-memory buffer; closing the PrintStream flushes it before
     * the bytes become a string in the platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos;
        PrintStream ps;
        String str;

        baos = new ByteArrayOutputStream();
        ps = new PrintStream(baos);
        print(ps);
        ps.close();
        str = baos.toString();

        return str;
    }
}
