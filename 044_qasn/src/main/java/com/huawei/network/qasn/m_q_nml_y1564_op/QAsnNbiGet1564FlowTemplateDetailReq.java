/*
 * Wraps a single template ID integer in a one-field sequence for the Encoder and Decoder, and
 * print and toString give a readable form of it.
 */
package com.huawei.network.qasn.m_q_nml_y1564_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNbiGet1564FlowTemplateDetailReq
        implements FStruct
{
        public int iTemplateID;

        public QAsnNbiGet1564FlowTemplateDetailReq()
        {
                // -1 is what gets serialized when no ID has been assigned, and it also survives a
                // decode in which the decoder returns null for the integer.
                this.iTemplateID = -1;
        }

        public QAsnNbiGet1564FlowTemplateDetailReq(QAsnNbiGet1564FlowTemplateDetailReq arg)
        {
                this.iTemplateID = arg.iTemplateID;
        }

        public void serialize(Encoder enc)
                throws FStruException
        {
                int seq_nr = enc.serializeSequence();
                enc.serializeInteger(BigInteger.valueOf(this.iTemplateID));
                enc.finishedBy(seq_nr);
        }

        public void deserialize(Decoder dec)
                throws FStruException
        {
                int seq_nr = dec.deserializeSequence();
                BigInteger bi = dec.deserializeInteger();
                if (null != bi) {
                        // intValue keeps the low 32 bits, so a value outside the int range wraps
                        // around, e.g. 2^31 becomes -2147483648.
                        this.iTemplateID = bi.intValue();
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
                os.print("iTemplateID = ");
                // This is the only field, so it ends with a bare line break and no comma.
                os.print(this.iTemplateID);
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
