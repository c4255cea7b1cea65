/*
 * Holds the optional settings of a test case, thirteen fields of three kinds: two nested lists,
 * four octet strings and seven Integers. Each field is null when absent. serialize writes each
 * present field under its own implicit tag built from (2, n), with n running from 0 to 12 in field
 * order. deserialize tests those tags in the same order, filling only the fields it finds and
 * leaving the rest as they were. print lists the present fields one per line, and toString returns
 * that text.
 */
package com.huawei.network.qasn.m_q_nml_y1564_model;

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

public class QAsnY1564TestCasePara
    implements FStruct
{

    /**
     * Every field starts as null, meaning absent, so a fresh object encodes as an empty SEQUENCE.
     */
    public QAsnY1564TestCasePara()
    {
        poDataLengthList = null;
        poConfigDurationTime = null;
        poPerfDurationTime = null;
        poAgeTime = null;
        poShareMode = null;
        poOutBound = null;
        poOutWard = null;
        poMIX = null;
        poExchangePort = null;
        poOperMask = null;
        poExAttrList = null;
        poFullRef = null;
        poDisorder = null;
    }

    /**
     * Fields start null and are filled only where arg has a value, so an absent field in arg stays
     * absent in the copy.
     */
    public QAsnY1564TestCasePara(QAsnY1564TestCasePara arg)
    {
        poDataLengthList = null;
        poConfigDurationTime = null;
        poPerfDurationTime = null;
        poAgeTime = null;
        poShareMode = null;
        poOutBound = null;
        poOutWard = null;
        poMIX = null;
        poExchangePort = null;
        poOperMask = null;
        poExAttrList = null;
        poFullRef = null;
        poDisorder = null;
        // Nested lists are copied through their own copy constructors, and octet strings go into
        // new arrays of the same length, so changing the copy's bytes leaves arg's untouched.
        if (arg.poDataLengthList != null) {
            poDataLengthList = new QAsnTinyIntList(arg.poDataLengthList);
        }
        if (arg.poConfigDurationTime != null) {
            poConfigDurationTime = new byte[arg.poConfigDurationTime.length];
            System.arraycopy(arg.poConfigDurationTime, 0,
                poConfigDurationTime, 0, arg.poConfigDurationTime.length);
        }
        if (arg.poPerfDurationTime != null) {
            poPerfDurationTime = new byte[arg.poPerfDurationTime.length];
            System.arraycopy(arg.poPerfDurationTime, 0, poPerfDurationTime, 0,
                arg.poPerfDurationTime.length);
        }
        if (arg.poAgeTime != null) {
            poAgeTime = new byte[arg.poAgeTime.length];
            System.arraycopy(arg.poAgeTime, 0, poAgeTime, 0,
                arg.poAgeTime.length);
        }
        // Integer objects are immutable, so sharing the reference has the same effect as copying
        // the value.
        if (arg.poShareMode != null) {
            poShareMode = arg.poShareMode;
        }
        if (arg.poOutBound != null) {
            poOutBound = new byte[arg.poOutBound.length];
            System.arraycopy(arg.poOutBound, 0, poOutBound, 0,
                arg.poOutBound.length);
        }
        if (arg.poOutWard != null) {
            poOutWard = arg.poOutWard;
        }
        if (arg.poMIX != null) {
            poMIX = arg.poMIX;
        }
        if (arg.poExchangePort != null) {
            poExchangePort = arg.poExchangePort;
        }
        if (arg.poOperMask != null) {
            poOperMask = arg.poOperMask;
        }
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        if (arg.poFullRef != null) {
            poFullRef = arg.poFullRef;
        }
        if (arg.poDisorder != null) {
            poDisorder = arg.poDisorder;
        }
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // Present fields are written in ascending tag order, from 0 to 12, with each tag set
        // immediately before its value. deserialize expects the same order, so a block moved here
        // without moving its counterpart in deserialize would break decoding.
        int seq_nr = enc.serializeSequence();
        if (poDataLengthList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poDataLengthList.serialize(enc);
        }
        if (poConfigDurationTime != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(poConfigDurationTime);
        }
        if (poPerfDurationTime != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(poPerfDurationTime);
        }
        if (poAgeTime != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(poAgeTime);
        }
        if (poShareMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            // Each Integer field is converted to a BigInteger before encoding; for example,
            // poShareMode = 3 is written as the integer 3 under tag (2, 4).
            enc.serializeInteger(BigInteger.valueOf(poShareMode.intValue()));
        }
        if (poOutBound != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeOctetString(poOutBound);
        }
        if (poOutWard != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(BigInteger.valueOf(poOutWard.intValue()));
        }
        if (poMIX != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(BigInteger.valueOf(poMIX.intValue()));
        }
        if (poExchangePort != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeInteger(BigInteger.valueOf(poExchangePort.intValue()));
        }
        if (poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            // The nested list writes its own elements after the implicit tag is set for it.
            poExAttrList.serialize(enc);
        }
        if (poFullRef != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            enc.serializeInteger(BigInteger.valueOf(poFullRef.intValue()));
        }
        if (poDisorder != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            enc.serializeInteger(BigInteger.valueOf(poDisorder.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Each field is read only when isNextOptional reports false for its tag. A field found
        // absent keeps its earlier value, which is null on a fresh object, so reusing an object
        // can keep stale values.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poDataLengthList = new QAsnTinyIntList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poDataLengthList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poConfigDurationTime = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poPerfDurationTime = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poAgeTime = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            // The field is preset to 0, so it is non-null and counted as present even if
            // deserializeInteger returns null. Otherwise it takes intValue, which keeps only the
            // low 32 bits; for example, a decoded value of 2^32 + 5 becomes 5.
            poShareMode = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poShareMode = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            poOutBound = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            // Same pattern as poShareMode, here for tag (2, 6): present but undecodable becomes 0,
            // and large values wrap to 32 bits.
            poOutWard = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poOutWard = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            poMIX = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poMIX = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            poExchangePort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poExchangePort = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poOperMask = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
            // The extension list is created only when its tag is present and then decodes its own
            // entries.
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            poExAttrList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
            poFullRef = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poFullRef = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
            poDisorder = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poDisorder = bi.intValue();
            }
        }
        // Closes the SEQUENCE opened at the top with the same number, after all thirteen optional
        // checks.
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        // Each present field prints one line indented by indent + 2 spaces, showing the name, the
        // value and a comma; an absent field prints nothing. Octet strings are shown through
        // FStruFormat.convertToString, and Integers through toString.
        if (poDataLengthList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poDataLengthList = ");
            // The nested list gets indent + 2, so its closing brace lines up under this field's
            // name.
            poDataLengthList.print(os, indent + 2);
            os.println(',');
        }
        if (poConfigDurationTime != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poConfigDurationTime = ");
            os.print(FStruFormat.convertToString(poConfigDurationTime));
            os.println(',');
        }
        if (poPerfDurationTime != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poPerfDurationTime = ");
            os.print(FStruFormat.convertToString(poPerfDurationTime));
            os.println(',');
        }
        if (poAgeTime != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poAgeTime = ");
            os.print(FStruFormat.convertToString(poAgeTime));
            os.println(',');
        }
        if (poShareMode != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poShareMode = ");
            os.print(poShareMode.toString());
            os.println(',');
        }
        if (poOutBound != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOutBound = ");
            os.print(FStruFormat.convertToString(poOutBound));
            os.println(',');
        }
        if (poOutWard != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOutWard = ");
            os.print(poOutWard.toString());
            os.println(',');
        }
        if (poMIX != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poMIX = ");
            os.print(poMIX.toString());
            os.println(',');
        }
        if (poExchangePort != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExchangePort = ");
            os.print(poExchangePort.toString());
            os.println(',');
        }
        if (poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        if (poFullRef != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poFullRef = ");
            os.print(poFullRef.toString());
            os.println(',');
        }
        // poDisorder, the last tag, ends its line with a plain newline instead of a comma.
        if (poDisorder != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poDisorder = ");
            os.print(poDisorder.toString());
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        // No newline follows the closing brace, so an enclosing printer decides what comes after
        // it.
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Prints into a byte buffer and closes the PrintStream to flush it, then reads the buffer as a
     * String in the platform default charset.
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
     * Tag (2, 0); a list that encodes and prints itself.
     */
    public QAsnTinyIntList poDataLengthList;
    /**
     * Tag (2, 1); raw octets, copied as a new array by the copy constructor.
     */
    public byte poConfigDurationTime[];
    /**
     * Tag (2, 2); raw octets.
     */
    public byte poPerfDurationTime[];
    /**
     * Tag (2, 3); raw octets.
     */
    public byte poAgeTime[];
    /**
     * Tag (2, 4); encoded as an integer, and decoded as 0 when present but unreadable.
     */
    public Integer poShareMode;
    /**
     * Tag (2, 5); raw octets.
     */
    public byte poOutBound[];
    /**
     * Tag (2, 6); integer.
     */
    public Integer poOutWard;
    /**
     * Tag (2, 7); integer.
     */
    public Integer poMIX;
    /**
     * Tag (2, 8); integer.
     */
    public Integer poExchangePort;
    /**
     * Tag (2, 9); integer.
     */
    public Integer poOperMask;
    /**
     * Tag (2, 10); a nested list copied through its own copy constructor.
     */
    public QAsnNVSList poExAttrList;
    /**
     * Tag (2, 11); integer.
     */
    public Integer poFullRef;
    /**
     * Tag (2, 12); integer, and the last field in every order the class uses.
     */
    public Integer poDisorder;
}
