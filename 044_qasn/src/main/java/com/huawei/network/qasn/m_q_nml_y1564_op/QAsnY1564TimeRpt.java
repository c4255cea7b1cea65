/*
 * Reports timing for one test case: a case key, three byte-string time values, a percentage
 * integer and an optional list of extra attributes, all encoded as one sequence through the
 * Encoder and Decoder. The first five fields are required and matched by position. Only
 * poExAttrList is optional, and it carries an implicit tag so the decoder can detect it at the
 * end. serialize, deserialize and print keep the same field order, and toString returns the
 * printed text.
 */
package com.huawei.network.qasn.m_q_nml_y1564_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnY1564TimeRpt
        implements FStruct
{
        public QAsnUniResID oCaseKey;
        /**
         * The three time fields are raw byte strings that the default constructor leaves null
         * until they are assigned or decoded.
         */
        public byte[] strTestTime;
        public byte[] strTestRemainingTime;
        public byte[] strTestTotalTime;
        /**
         * -1 until it is set, and it is encoded as given with no range check on the value.
         */
        public int iPercentage;
        /**
         * Optional; when it is null, serialize writes nothing for it and print omits its line.
         */
        public QAsnNVSList poExAttrList;

        public QAsnY1564TimeRpt()
        {
                this.oCaseKey = new QAsnUniResID();

                this.iPercentage = -1;
                this.poExAttrList = null;
        }

        public QAsnY1564TimeRpt(QAsnY1564TimeRpt arg)
        {
                this.oCaseKey = new QAsnUniResID(arg.oCaseKey);
                // Each byte array is copied into a new array of the same length, so the two
                // objects never share time storage; a null optional list stays null.
                this.strTestTime = new byte[arg.strTestTime.length];
                System.arraycopy(arg.strTestTime, 0, this.strTestTime, 0, arg.strTestTime.length);
                this.strTestRemainingTime = new byte[arg.strTestRemainingTime.length];
                System.arraycopy(arg.strTestRemainingTime, 0, this.strTestRemainingTime, 0, arg.strTestRemainingTime.length);
                this.strTestTotalTime = new byte[arg.strTestTotalTime.length];
                System.arraycopy(arg.strTestTotalTime, 0, this.strTestTotalTime, 0, arg.strTestTotalTime.length);
                this.iPercentage = arg.iPercentage;
                if (arg.poExAttrList != null) {
                        this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
                }
        }

        public void serialize(Encoder enc)
                throws FStruException
        {
                int seq_nr = enc.serializeSequence();
                this.oCaseKey.serialize(enc);
                enc.serializeOctetString(this.strTestTime);
                enc.serializeOctetString(this.strTestRemainingTime);
                enc.serializeOctetString(this.strTestTotalTime);

                // Written after the three byte strings and before the optional list, which is the
                // order deserialize reads them back in.
                enc.serializeInteger(BigInteger.valueOf(this.iPercentage));

                if (this.poExAttrList != null)
                {
                        // The implicit tag from (2, 0) applies only to the next value encoded, so
                        // it must be set immediately before the list's own serialize call.
                        enc.setNextImplicit(Encoder.buildTag(2, 0));
                        this.poExAttrList.serialize(enc);
                }
                enc.finishedBy(seq_nr);
        }

        public void deserialize(Decoder dec)
                throws FStruException
        {
                int seq_nr = dec.deserializeSequence();
                this.oCaseKey.deserialize(dec);
                this.strTestTime = dec.deserializeOctetString();
                this.strTestRemainingTime = dec.deserializeOctetString();
                this.strTestTotalTime = dec.deserializeOctetString();
                // A null result from the decoder leaves iPercentage unchanged; otherwise intValue
                // keeps the low 32 bits of the decoded number.
                BigInteger bi = dec.deserializeInteger();
                if (null != bi) {
                        this.iPercentage = bi.intValue();
                }
                // The list is read only when isNextOptional reports false for the tag. Because it
                // is the last field, an absent list leads straight to finishedBy, and poExAttrList
                // keeps its earlier value, which is null on a fresh object.
                if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
                {
                        this.poExAttrList = new QAsnNVSList();
                        dec.setNextImplicit(Decoder.buildTag(2, 0));
                        this.poExAttrList.deserialize(dec);
                }
                dec.finishedBy(seq_nr);
        }

        public void print(PrintStream os, int indent)
        {
                os.println("{ -- SEQUENCE --");
                int ii;
                for (ii = 0; ii < indent + 2; ii++) {
                        os.print(' ');
                }
                os.print("oCaseKey = ");
                this.oCaseKey.print(os, indent + 2);
                os.println(',');
                for (ii = 0; ii < indent + 2; ii++) {
                        os.print(' ');
                }
                os.print("strTestTime = ");
                os.print(FStruFormat.convertToString(this.strTestTime));
                os.println(',');
                for (ii = 0; ii < indent + 2; ii++) {
                        os.print(' ');
                }
                os.print("strTestRemainingTime = ");
                os.print(FStruFormat.convertToString(this.strTestRemainingTime));
                os.println(',');
                for (ii = 0; ii < indent + 2; ii++) {
                        os.print(' ');
                }
                os.print("strTestTotalTime = ");
                os.print(FStruFormat.convertToString(this.strTestTotalTime));
                os.println(',');
                for (ii = 0; ii < indent + 2; ii++) {
                        os.print(' ');
                }
                os.print("iPercentage = ");
                os.print(this.iPercentage);
                // iPercentage ends with a comma because poExAttrList may follow it.
                os.println(',');
                if (this.poExAttrList != null)
                {
                        for (ii = 0; ii < indent + 2; ii++) {
                                os.print(' ');
                        }
                        os.print("poExAttrList = ");
                        this.poExAttrList.print(os, indent + 2);
                        os.println();
                }
                // The closing brace sits at the caller's indent with no line break after it, which
                // leaves the line end to the enclosing printer or the caller.
                for (ii = 0; ii < indent; ii++) {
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
}
