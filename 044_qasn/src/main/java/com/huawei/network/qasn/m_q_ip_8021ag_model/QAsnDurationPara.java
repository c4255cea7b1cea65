/*
 * Holds duration parameters for one resource key: a required QAsnUniResID, four required ints
 * (minimum rate, maximum rate, interval, and a row count named iRowLine) and an optional
 * QAsnNVSList of extra attributes. It converts them to and from a sequence through the fstru
 * Encoder and Decoder. The key is written and read first through its own serialize and
 * deserialize. The four ints follow in a fixed order, and the attribute list is written only when
 * it is non-null, under an implicit tag with index 0. print walks the fields in that same order.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDurationPara implements FStruct
{
    public QAsnUniResID oSapKey;
    public int iMinRate;
    public int iMaxRate;
    public int iInterval;
    public int iRowLine;
    public QAsnNVSList poExAttrList;

    public QAsnDurationPara()
    {
        // The key object is created here so that serialize, deserialize and print can call it
        // directly without a null check; the ints start at -1 as an unset marker.
        oSapKey = new QAsnUniResID();
        iMinRate = -1;
        iMaxRate = -1;
        iInterval = -1;
        iRowLine = -1;
        poExAttrList = null;
    }

    public QAsnDurationPara(QAsnDurationPara arg)
    {
        // QAsnUniResID's copy constructor gives the copy its own key object, so later changes to
        // arg.oSapKey do not reach this instance.
        oSapKey = new QAsnUniResID(arg.oSapKey);
        iMinRate = arg.iMinRate;
        iMaxRate = arg.iMaxRate;
        iInterval = arg.iInterval;
        iRowLine = arg.iRowLine;
        if (arg.poExAttrList == null) {      //optional element
        } else {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    //serialize class instance
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc . serializeSequence();

        //normal element
        oSapKey . serialize(enc);

        //normal element
        enc . serializeInteger(BigInteger.valueOf(iMinRate));

        //normal element
        enc . serializeInteger(BigInteger.valueOf(iMaxRate));

        //normal element
        enc . serializeInteger(BigInteger.valueOf(iInterval));

        //normal element
        enc . serializeInteger(BigInteger.valueOf(iRowLine));

        //optional element
        if (poExAttrList == null) {
        } else {
            // The implicit tag applies only to the list serialized next. A null list writes
            // nothing, and the decoder then finds no element under tag index 0.
            enc . setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList . serialize(enc);
        }

        enc . finishedBy(seq_nr);
    }

    //deserialize class instance
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec . deserializeSequence();

        //normal element
        oSapKey . deserialize(dec);

        //normal element
        BigInteger bi1 = dec . deserializeInteger();
        // If the decoder yields no integer, iMinRate keeps its earlier value, such as -1; intValue
        // keeps only the low 32 bits of larger values.
        if (null != bi1) {
            iMinRate = bi1.intValue();
        }

        //normal element
        BigInteger bi2 = dec . deserializeInteger();
        if (null != bi2) {
            iMaxRate = bi2.intValue();
        }

        //normal element
        BigInteger bi3 = dec . deserializeInteger();
        if (null != bi3) {
            iInterval = bi3.intValue();
        }

        //normal element
        BigInteger bi4 = dec . deserializeInteger();
        if (null != bi4) {
            iRowLine = bi4.intValue();
        }

        //optional element
        if (!dec . isNextOptional(Decoder.buildTag(2, 0))) {
            poExAttrList = new QAsnNVSList();
            dec . setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }

        dec . finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        int ii;
        os . println("{ -- SEQUENCE --");

        //normal element
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os . print("oSapKey = ");
        // The key prints its own braces at indent+2 and leaves the cursor after its closing brace,
        // so the comma ends that line.
        oSapKey . print(os, indent+2);
        os . println(',');

        //normal element
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os . print("iMinRate = ");
        os . print(iMinRate);
        os . println(',');

        //normal element
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os . print("iMaxRate = ");
        os . print(iMaxRate);
        os . println(',');

        //normal element
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os . print("iInterval = ");
        os . print(iInterval);
        os . println(',');

        //normal element
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os . print("iRowLine = ");
        os . print(iRowLine);
        os . println(',');

        //optional element
        if (poExAttrList != null) {
            // The optional list is printed only when present; it ends with a plain newline instead
            // of a comma because it is always the last field.
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os . print("poExAttrList = ");
            poExAttrList . print(os, indent+2);
            os . println();
        }

        // The closing brace is left without a newline so an enclosing printer can add a comma or
        // line break after it.
        for (ii=0; ii<indent; ii++) os.print(' ');
        os . print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // Captures print(os) output in memory; close flushes the PrintStream before the bytes
        // become a String in the default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();

        return baos.toString();
    }

} //class QAsnDurationPara
