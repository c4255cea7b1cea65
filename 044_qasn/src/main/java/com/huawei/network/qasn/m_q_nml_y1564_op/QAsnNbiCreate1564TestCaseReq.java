/*
 * Carries a list of test case entries and a byte-string flag, and moves them through the Encoder
 * and Decoder as one sequence. Both fields are required and untagged, so serialize and deserialize
 * must keep lstTestCaseEx first. print lays the fields out for reading, and toString captures that
 * text.
 */
package com.huawei.network.qasn.m_q_nml_y1564_op;

import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564CreateTestCaseExList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNbiCreate1564TestCaseReq
        implements FStruct
{
        public QAsnY1564CreateTestCaseExList lstTestCaseEx;
        /**
         * Not set by the default constructor, so it stays null until it is assigned or decoded.
         */
        public byte[] strTaskFlag;

        public QAsnNbiCreate1564TestCaseReq()
        {
                this.lstTestCaseEx = new QAsnY1564CreateTestCaseExList();
        }

        public QAsnNbiCreate1564TestCaseReq(QAsnNbiCreate1564TestCaseReq arg)
        {
                this.lstTestCaseEx = new QAsnY1564CreateTestCaseExList(arg.lstTestCaseEx);
                // The bytes go into a new array of equal length, so later edits to either object's
                // array do not affect the other; the list is rebuilt through its own copy
                // constructor.
                this.strTaskFlag = new byte[arg.strTaskFlag.length];
                System.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag, 0, arg.strTaskFlag.length);
        }

        public void serialize(Encoder enc)
                throws FStruException
        {
                int seq_nr = enc.serializeSequence();
                this.lstTestCaseEx.serialize(enc);
                enc.serializeOctetString(this.strTaskFlag);
                enc.finishedBy(seq_nr);
        }

        public void deserialize(Decoder dec)
                throws FStruException
        {
                int seq_nr = dec.deserializeSequence();
                // The list decodes into the existing instance, but the byte array below is
                // replaced by the decoder's result.
                this.lstTestCaseEx.deserialize(dec);
                this.strTaskFlag = dec.deserializeOctetString();
                dec.finishedBy(seq_nr);
        }

        public void print(PrintStream os, int indent)
        {
                os.println("{ -- SEQUENCE --");
                int ii;
                for (ii = 0; ii < indent + 2; ii++) {
                        os.print(' ');
                }
                os.print("lstTestCaseEx = ");
                this.lstTestCaseEx.print(os, indent + 2);
                os.println(',');
                for (ii = 0; ii < indent + 2; ii++) {
                        os.print(' ');
                }
                os.print("strTaskFlag = ");
                // The bytes are printed through FStruFormat.convertToString, because an array's
                // default toString would show only its type and identity hash.
                os.print(FStruFormat.convertToString(this.strTaskFlag));
                os.println();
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
