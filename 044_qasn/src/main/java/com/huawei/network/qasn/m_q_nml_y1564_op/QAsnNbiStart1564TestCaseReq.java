/*
 * Carries a list of test case keys and a byte-string flag, and converts them to and from a
 * two-field sequence through the Encoder and Decoder. Both fields are required and untagged, so
 * they are matched by position alone, and serialize and deserialize must keep lstTestCaseKey
 * first. print and toString render the same content as text.
 */
package com.huawei.network.qasn.m_q_nml_y1564_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNbiStart1564TestCaseReq
        implements FStruct
{
        public QAsnUniResIDList lstTestCaseKey;
        /**
         * Null until it is assigned or decoded, because the default constructor sets only the key
         * list.
         */
        public byte[] strTaskFlag;

        public QAsnNbiStart1564TestCaseReq()
        {
                this.lstTestCaseKey = new QAsnUniResIDList();
        }

        public QAsnNbiStart1564TestCaseReq(QAsnNbiStart1564TestCaseReq arg)
        {
                this.lstTestCaseKey = new QAsnUniResIDList(arg.lstTestCaseKey);
                // A new array of the same length receives the bytes, so the copy does not share
                // storage with arg.
                this.strTaskFlag = new byte[arg.strTaskFlag.length];
                System.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag, 0, arg.strTaskFlag.length);
        }

        public void serialize(Encoder enc)
                throws FStruException
        {
                int seq_nr = enc.serializeSequence();
                this.lstTestCaseKey.serialize(enc);
                enc.serializeOctetString(this.strTaskFlag);
                enc.finishedBy(seq_nr);
        }

        public void deserialize(Decoder dec)
                throws FStruException
        {
                int seq_nr = dec.deserializeSequence();
                // The key list decodes into the existing object instead of a new one, while
                // strTaskFlag is replaced by the array the decoder returns.
                this.lstTestCaseKey.deserialize(dec);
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
                os.print("lstTestCaseKey = ");
                this.lstTestCaseKey.print(os, indent + 2);
                // A comma follows every field but the last, which ends with a bare line break.
                os.println(',');
                for (ii = 0; ii < indent + 2; ii++) {
                        os.print(' ');
                }
                os.print("strTaskFlag = ");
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
