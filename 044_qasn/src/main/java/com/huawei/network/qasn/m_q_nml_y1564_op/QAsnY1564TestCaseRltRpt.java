/*
 * Reports a test case result as a status integer, a result object and a return object, encoded as
 * one sequence in that fixed order through the Encoder and Decoder. None of the three fields is
 * optional or tagged, so the decoder relies on position alone and deserialize must read them in
 * the order serialize writes them. The nested objects do their own encoding, decoding and printing
 * inside this sequence.
 */
package com.huawei.network.qasn.m_q_nml_y1564_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564TestCaseRlt;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnY1564TestCaseRltRpt
        implements FStruct
{
        public int iStatus;
        public QAsnY1564TestCaseRlt oTestCaseRlt;
        public QAsnSingleReturn oReturn;

        public QAsnY1564TestCaseRltRpt()
        {
                // -1 is the status of an instance that was never set, and the two nested objects
                // are created up front so that serialize, deserialize and print never meet null on
                // a fresh instance.
                this.iStatus = -1;
                this.oTestCaseRlt = new QAsnY1564TestCaseRlt();
                this.oReturn = new QAsnSingleReturn();
        }

        public QAsnY1564TestCaseRltRpt(QAsnY1564TestCaseRltRpt arg)
        {
                this.iStatus = arg.iStatus;
                this.oTestCaseRlt = new QAsnY1564TestCaseRlt(arg.oTestCaseRlt);
                // The nested objects are rebuilt through their copy constructors rather than
                // shared with arg.
                this.oReturn = new QAsnSingleReturn(arg.oReturn);
        }

        public void serialize(Encoder enc)
                throws FStruException
        {
                int seq_nr = enc.serializeSequence();

                enc.serializeInteger(BigInteger.valueOf(this.iStatus));

                this.oTestCaseRlt.serialize(enc);

                this.oReturn.serialize(enc);
                enc.finishedBy(seq_nr);
        }

        public void deserialize(Decoder dec)
                throws FStruException
        {
                int seq_nr = dec.deserializeSequence();
                // When the decoder yields null, the previous iStatus is kept, which is -1 on a
                // fresh object; otherwise a value beyond the int range keeps only its low 32 bits.
                BigInteger bi = dec.deserializeInteger();
                if (null != bi) {
                        this.iStatus = bi.intValue();
                }
                // Both nested objects decode in place into the instances the constructor created.
                this.oTestCaseRlt.deserialize(dec);
                this.oReturn.deserialize(dec);
                dec.finishedBy(seq_nr);
        }

        public void print(PrintStream os, int indent)
        {
                os.println("{ -- SEQUENCE --");
                int ii;
                for (ii = 0; ii < indent + 2; ii++) {
                        os.print(' ');
                }
                os.print("iStatus = ");
                os.print(this.iStatus);
                os.println(',');

                for (ii = 0; ii < indent + 2; ii++) {
                        os.print(' ');
                }
                os.print("oTestCaseRlt = ");
                this.oTestCaseRlt.print(os, indent + 2);
                os.println(',');

                for (ii = 0; ii < indent + 2; ii++) {
                        os.print(' ');
                }
                os.print("oReturn = ");
                // The last field ends with a bare line break instead of a comma.
                this.oReturn.print(os, indent + 2);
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
