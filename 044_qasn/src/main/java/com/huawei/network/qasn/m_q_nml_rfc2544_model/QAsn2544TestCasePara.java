/*
 * Carries a record of nineteen optional test-case parameters and converts it to and from a tagged
 * sequence through the Encoder and Decoder. A null field means the value is absent: serialize
 * skips it, deserialize sets it only when its tag is found, and print leaves it out. Each field
 * has a fixed implicit tag number from 0 to 18. serialize and deserialize walk the fields in that
 * same ascending order, so the two methods must change together. Byte-array fields travel as octet
 * strings, Integer fields as integers, and the two list fields encode themselves.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsn2544TestCasePara
    implements FStruct
{

    /**
     * Starts with every field null, so serializing a fresh instance emits an empty sequence and
     * printing it shows only the header and the closing brace.
     */
    public QAsn2544TestCasePara()
    {
        poDataLengthList = null;
        poDurationTime = null;
        poAutoCalTime = null;
        poRate = null;
        poMinRate = null;
        poMaxRate = null;
        poPrecision = null;
        poFailPercent = null;
        poShareMode = null;
        poInterval = null;
        poAgeTime = null;
        poDiscardPri = null;
        poLayer2Rate = null;
        poLossPrec = null;
        poOperMask = null;
        poExAttrList = null;
        poTMThreshold = null;
        poDelayThreshold = null;
        poLossThreshold = null;
    }

    /**
     * Copies another instance, and arg must not be null because its fields are read directly. Byte
     * arrays are duplicated into new arrays, so later changes to either object's array contents
     * stay separate. The two lists are rebuilt through their own copy constructors. Integer fields
     * share the reference, which is harmless because Integer is immutable.
     */
    public QAsn2544TestCasePara(QAsn2544TestCasePara arg)
    {
        // Everything is reset first so any field absent in arg stays null; the checks below assign
        // only the present ones.
        poDataLengthList = null;
        poDurationTime = null;
        poAutoCalTime = null;
        poRate = null;
        poMinRate = null;
        poMaxRate = null;
        poPrecision = null;
        poFailPercent = null;
        poShareMode = null;
        poInterval = null;
        poAgeTime = null;
        poDiscardPri = null;
        poLayer2Rate = null;
        poLossPrec = null;
        poOperMask = null;
        poExAttrList = null;
        poTMThreshold = null;
        poDelayThreshold = null;
        poLossThreshold = null;
        if(arg.poDataLengthList != null)
            poDataLengthList = new QAsnTinyIntList(arg.poDataLengthList);
        if(arg.poDurationTime != null)
        {
            poDurationTime = new byte[arg.poDurationTime.length];
            System.arraycopy(arg.poDurationTime, 0, poDurationTime, 0, arg.poDurationTime.length);
        }
        if(arg.poAutoCalTime != null)
        {
            poAutoCalTime = new byte[arg.poAutoCalTime.length];
            System.arraycopy(arg.poAutoCalTime, 0, poAutoCalTime, 0, arg.poAutoCalTime.length);
        }
        if(arg.poRate != null)
        {
            poRate = new byte[arg.poRate.length];
            System.arraycopy(arg.poRate, 0, poRate, 0, arg.poRate.length);
        }
        if(arg.poMinRate != null)
        {
            poMinRate = new byte[arg.poMinRate.length];
            System.arraycopy(arg.poMinRate, 0, poMinRate, 0, arg.poMinRate.length);
        }
        if(arg.poMaxRate != null)
        {
            poMaxRate = new byte[arg.poMaxRate.length];
            System.arraycopy(arg.poMaxRate, 0, poMaxRate, 0, arg.poMaxRate.length);
        }
        if(arg.poPrecision != null)
        {
            poPrecision = new byte[arg.poPrecision.length];
            System.arraycopy(arg.poPrecision, 0, poPrecision, 0, arg.poPrecision.length);
        }
        if(arg.poFailPercent != null)
            poFailPercent = arg.poFailPercent;
        if(arg.poShareMode != null)
            poShareMode = arg.poShareMode;
        if(arg.poInterval != null)
        {
            poInterval = new byte[arg.poInterval.length];
            System.arraycopy(arg.poInterval, 0, poInterval, 0, arg.poInterval.length);
        }
        if(arg.poAgeTime != null)
        {
            poAgeTime = new byte[arg.poAgeTime.length];
            System.arraycopy(arg.poAgeTime, 0, poAgeTime, 0, arg.poAgeTime.length);
        }
        if(arg.poDiscardPri != null)
            poDiscardPri = arg.poDiscardPri;
        if(arg.poLayer2Rate != null)
        {
            poLayer2Rate = new byte[arg.poLayer2Rate.length];
            System.arraycopy(arg.poLayer2Rate, 0, poLayer2Rate, 0, arg.poLayer2Rate.length);
        }
        if(arg.poLossPrec != null)
        {
            poLossPrec = new byte[arg.poLossPrec.length];
            System.arraycopy(arg.poLossPrec, 0, poLossPrec, 0, arg.poLossPrec.length);
        }
        if(arg.poOperMask != null)
            poOperMask = arg.poOperMask;
        if(arg.poExAttrList != null)
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        if(arg.poTMThreshold != null)
        {
            poTMThreshold = new byte[arg.poTMThreshold.length];
            System.arraycopy(arg.poTMThreshold, 0, poTMThreshold, 0, arg.poTMThreshold.length);
        }
        if(arg.poDelayThreshold != null)
        {
            poDelayThreshold = new byte[arg.poDelayThreshold.length];
            System.arraycopy(arg.poDelayThreshold, 0, poDelayThreshold, 0, arg.poDelayThreshold.length);
        }
        if(arg.poLossThreshold != null)
            poLossThreshold = arg.poLossThreshold;
    }

    /**
     * Writes the fields as one sequence. serializeSequence opens it and returns a handle that
     * finishedBy must receive once every present field is written. Each present field is preceded
     * by setNextImplicit, so the value that follows is written under that field's own tag number.
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // Absent fields are skipped entirely, so the output holds only the present tags, still in
        // ascending order from 0 to 18.
        if(poDataLengthList != null)
        {
            // The list writes its own structure after the tag is set, just as poExAttrList does
            // under tag 15.
            enc.setNextImplicit(Encoder.buildTag((byte)2, 0));
            poDataLengthList.serialize(enc);
        }
        if(poDurationTime != null)
        {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 1));
            enc.serializeOctetString(poDurationTime);
        }
        if(poAutoCalTime != null)
        {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 2));
            enc.serializeOctetString(poAutoCalTime);
        }
        if(poRate != null)
        {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 3));
            enc.serializeOctetString(poRate);
        }
        if(poMinRate != null)
        {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 4));
            enc.serializeOctetString(poMinRate);
        }
        if(poMaxRate != null)
        {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 5));
            enc.serializeOctetString(poMaxRate);
        }
        if(poPrecision != null)
        {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 6));
            enc.serializeOctetString(poPrecision);
        }
        if(poFailPercent != null)
        {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 7));
            // Integers go through BigInteger. For example, poFailPercent = 5 is written as the
            // integer 5 under tag 7.
            enc.serializeInteger(BigInteger.valueOf(poFailPercent.intValue()));
        }
        if(poShareMode != null)
        {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 8));
            enc.serializeInteger(BigInteger.valueOf(poShareMode.intValue()));
        }
        if(poInterval != null)
        {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 9));
            enc.serializeOctetString(poInterval);
        }
        if(poAgeTime != null)
        {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 10));
            enc.serializeOctetString(poAgeTime);
        }
        if(poDiscardPri != null)
        {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 11));
            enc.serializeInteger(BigInteger.valueOf(poDiscardPri.intValue()));
        }
        if(poLayer2Rate != null)
        {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 12));
            enc.serializeOctetString(poLayer2Rate);
        }
        if(poLossPrec != null)
        {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 13));
            enc.serializeOctetString(poLossPrec);
        }
        if(poOperMask != null)
        {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 14));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }
        if(poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 15));
            poExAttrList.serialize(enc);
        }
        // Tags 16 and 17 are octet strings and tag 18 is an integer. A new field would need the
        // next free tag added in serialize, deserialize and print alike.
        if(poTMThreshold != null)
        {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 16));
            enc.serializeOctetString(poTMThreshold);
        }
        if(poDelayThreshold != null)
        {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 17));
            enc.serializeOctetString(poDelayThreshold);
        }
        if(poLossThreshold != null)
        {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 18));
            enc.serializeInteger(BigInteger.valueOf(poLossThreshold.intValue()));
        }
        // Closes the sequence opened at the top, using the handle returned by serializeSequence.
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads a sequence in the same field order as serialize. For each tag in turn, the field is
     * read only when isNextOptional returns false for that tag. Otherwise the field is left as it
     * was, so fields missing from the input are not reset to null when an instance is reused.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        if(!dec.isNextOptional(Decoder.buildTag((byte)2, 0)))
        {
            // The list is created fresh before reading, so its own deserialize fills an empty
            // instance.
            poDataLengthList = new QAsnTinyIntList();
            dec.setNextImplicit(Decoder.buildTag((byte)2, 0));
            poDataLengthList.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag((byte)2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag((byte)2, 1));
            poDurationTime = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag((byte)2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag((byte)2, 2));
            poAutoCalTime = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag((byte)2, 3)))
        {
            dec.setNextImplicit(Decoder.buildTag((byte)2, 3));
            poRate = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag((byte)2, 4)))
        {
            dec.setNextImplicit(Decoder.buildTag((byte)2, 4));
            poMinRate = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag((byte)2, 5)))
        {
            dec.setNextImplicit(Decoder.buildTag((byte)2, 5));
            poMaxRate = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag((byte)2, 6)))
        {
            dec.setNextImplicit(Decoder.buildTag((byte)2, 6));
            poPrecision = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag((byte)2, 7)))
        {
            // Preset to 0 so the field ends up non-null even if deserializeInteger returns null. A
            // value outside int range is cut to its low 32 bits by intValue: for example,
            // 4294967299 (2^32 + 3) becomes 3.
            poFailPercent = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag((byte)2, 7));
            BigInteger bi = dec.deserializeInteger();
            if(null != bi)
                poFailPercent = Integer.valueOf(bi.intValue());
        }
        if(!dec.isNextOptional(Decoder.buildTag((byte)2, 8)))
        {
            poShareMode = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag((byte)2, 8));
            BigInteger bi = dec.deserializeInteger();
            if(null != bi)
                poShareMode = Integer.valueOf(bi.intValue());
        }
        if(!dec.isNextOptional(Decoder.buildTag((byte)2, 9)))
        {
            dec.setNextImplicit(Decoder.buildTag((byte)2, 9));
            poInterval = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag((byte)2, 10)))
        {
            dec.setNextImplicit(Decoder.buildTag((byte)2, 10));
            poAgeTime = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag((byte)2, 11)))
        {
            // Same pattern as tags 7 and 8: 0 first, then the decoded value narrowed to int.
            poDiscardPri = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag((byte)2, 11));
            BigInteger bi = dec.deserializeInteger();
            if(null != bi)
                poDiscardPri = Integer.valueOf(bi.intValue());
        }
        if(!dec.isNextOptional(Decoder.buildTag((byte)2, 12)))
        {
            dec.setNextImplicit(Decoder.buildTag((byte)2, 12));
            poLayer2Rate = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag((byte)2, 13)))
        {
            dec.setNextImplicit(Decoder.buildTag((byte)2, 13));
            poLossPrec = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag((byte)2, 14)))
        {
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag((byte)2, 14));
            BigInteger bi = dec.deserializeInteger();
            if(null != bi)
                poOperMask = Integer.valueOf(bi.intValue());
        }
        if(!dec.isNextOptional(Decoder.buildTag((byte)2, 15)))
        {
            // Created empty and filled by its own deserialize under tag 15, as the tag 0 list is.
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag((byte)2, 15));
            poExAttrList.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag((byte)2, 16)))
        {
            dec.setNextImplicit(Decoder.buildTag((byte)2, 16));
            poTMThreshold = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag((byte)2, 17)))
        {
            dec.setNextImplicit(Decoder.buildTag((byte)2, 17));
            poDelayThreshold = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag((byte)2, 18)))
        {
            // As with the other integer fields, a null result leaves 0 in place rather than null.
            poLossThreshold = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag((byte)2, 18));
            BigInteger bi = dec.deserializeInteger();
            if(null != bi)
                poLossThreshold = Integer.valueOf(bi.intValue());
        }
        // Ends the sequence with the handle from deserializeSequence, after the last optional tag
        // 18 has been checked.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes a readable dump: a header line, then each present field on its own line, indented by
     * indent + 2 spaces and ended with a comma. The closing brace comes last, indented by indent
     * and with no newline after it. With indent 4, fields start after 6 spaces and the brace after
     * 4. Nested lists are passed indent + 2 as their base indent.
     */
    public void print(PrintStream os, int indent)
    {
        // No leading spaces are written here, which matches how this method prints nested lists
        // right after a field label on the same line.
        os.println("{ -- SEQUENCE --");
        if(poDataLengthList != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poDataLengthList = ");
            poDataLengthList.print(os, indent + 2);
            os.println(',');
        }
        if(poDurationTime != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poDurationTime = ");
            // Byte arrays are rendered through FStruFormat.convertToString rather than printed as
            // raw bytes.
            os.print(FStruFormat.convertToString(poDurationTime));
            os.println(',');
        }
        if(poAutoCalTime != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poAutoCalTime = ");
            os.print(FStruFormat.convertToString(poAutoCalTime));
            os.println(',');
        }
        if(poRate != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poRate = ");
            os.print(FStruFormat.convertToString(poRate));
            os.println(',');
        }
        if(poMinRate != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poMinRate = ");
            os.print(FStruFormat.convertToString(poMinRate));
            os.println(',');
        }
        if(poMaxRate != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poMaxRate = ");
            os.print(FStruFormat.convertToString(poMaxRate));
            os.println(',');
        }
        if(poPrecision != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poPrecision = ");
            os.print(FStruFormat.convertToString(poPrecision));
            os.println(',');
        }
        if(poFailPercent != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poFailPercent = ");
            os.print(poFailPercent.toString());
            os.println(',');
        }
        if(poShareMode != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poShareMode = ");
            os.print(poShareMode.toString());
            os.println(',');
        }
        if(poInterval != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poInterval = ");
            os.print(FStruFormat.convertToString(poInterval));
            os.println(',');
        }
        if(poAgeTime != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poAgeTime = ");
            os.print(FStruFormat.convertToString(poAgeTime));
            os.println(',');
        }
        if(poDiscardPri != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poDiscardPri = ");
            os.print(poDiscardPri.toString());
            os.println(',');
        }
        if(poLayer2Rate != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poLayer2Rate = ");
            os.print(FStruFormat.convertToString(poLayer2Rate));
            os.println(',');
        }
        if(poLossPrec != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poLossPrec = ");
            os.print(FStruFormat.convertToString(poLossPrec));
            os.println(',');
        }
        if(poOperMask != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        if(poExAttrList != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        if(poTMThreshold != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poTMThreshold = ");
            os.print(FStruFormat.convertToString(poTMThreshold));
            os.println(',');
        }
        if(poDelayThreshold != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poDelayThreshold = ");
            os.print(FStruFormat.convertToString(poDelayThreshold));
            os.println(',');
        }
        if(poLossThreshold != null)
        {
            for(int ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poLossThreshold = ");
            os.print(poLossThreshold.toString());
            // The last field ends its line without a comma. If it is null, the comma after the
            // previous present field remains.
            os.println();
        }
        // The closing brace is indented to the caller's level and has no newline after it, so a
        // parent print can append its comma directly.
        for(int ii = 0; ii < indent; ii++)
            os.print(' ');

        os.print('}');
    }

    /**
     * Prints at the top level with no indent.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Builds the dump in memory. Closing the PrintStream flushes it before the bytes are turned
     * into a String with the platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    /**
     * All fields are public and nullable, and null means the field is absent from the encoding.
     * Declaration order matches tag order: poDataLengthList is tag 0 and poLossThreshold is tag
     * 18.
     */
    public QAsnTinyIntList poDataLengthList;
    public byte poDurationTime[];
    public byte poAutoCalTime[];
    public byte poRate[];
    public byte poMinRate[];
    public byte poMaxRate[];
    public byte poPrecision[];
    public Integer poFailPercent;
    public Integer poShareMode;
    public byte poInterval[];
    public byte poAgeTime[];
    public Integer poDiscardPri;
    public byte poLayer2Rate[];
    public byte poLossPrec[];
    public Integer poOperMask;
    public QAsnNVSList poExAttrList;
    public byte poTMThreshold[];
    public byte poDelayThreshold[];
    public Integer poLossThreshold;
}
