/*
 * Holds one error entry: a mandatory errInfo followed by two optional integers, each written under
 * its own implicit tag so the decoder can tell which are present. serialize writes the members in
 * the order errInfo, nmID, neID, and deserialize reads them in that same order, testing each tag
 * before reading. neID is kept as an Integer but travels as a BigInteger, so it is widened on
 * write and narrowed on read.
 */
package com.huawei.network.qasn.m_q_u2100_rpt_alm;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryAlmRet implements FStruct {
        public QAsnSingleReturn errInfo = new QAsnSingleReturn();
        /**
         * Optional members use null for absent; a null field is left out of the encoding entirely.
         */
        public BigInteger nmID = null;
        /* OPTIONAL */
        public Integer neID = null;
        /* OPTIONAL */

        public QAsnQueryAlmRet() {
        }

        /**
         * errInfo is copied through its copy constructor, while the two numbers share the
         * reference, which is enough because BigInteger and Integer are immutable.
         */
        public QAsnQueryAlmRet(QAsnQueryAlmRet arg) {
            errInfo = new QAsnSingleReturn(arg.errInfo);
            if (arg.nmID != null) {
                nmID = arg.nmID;
            }
            ;
            if (arg.neID != null) {
                neID = arg.neID;
            }
            ;
        }

        public void serialize(Encoder enc) throws FStruException {
            int seq_nr = enc.serializeSequence();
            errInfo.serialize(enc);
            if (nmID != null) {
                enc.setNextImplicit(Encoder.buildTag(
                        2,0x00));
                enc.serializeInteger(nmID);
            }
            if (neID != null) {
                enc.setNextImplicit(Encoder.buildTag(
                        2,0x01));
                // Unboxing relies on the null check above; BigInteger.valueOf turns the int into
                // the form serializeInteger takes.
                int i = neID;
                BigInteger big = BigInteger.valueOf(i);
                enc.serializeInteger(big);
            }
            enc.finishedBy(seq_nr);
        }

        public void deserialize(Decoder dec) throws FStruException {
            int seq_nr = dec.deserializeSequence();
            errInfo.deserialize(dec);
            if (!(dec.isNextOptional(Decoder.buildTag(
                    2,0x00)))) {
                dec.setNextImplicit(Decoder.buildTag(
                        2,0x00));
                nmID = dec.deserializeInteger();
            }
            if (!(dec.isNextOptional(Decoder.buildTag(
                    2,0x01)))) {
               // neID starts at 0, so a present element whose decoded value comes back null still
               // reads as present with value 0 rather than staying null.
               neID = new Integer(0);
                dec.setNextImplicit(Decoder.buildTag(
                        2,0x01));
                BigInteger bi = dec.deserializeInteger();
                if( null != bi)
                {
                	// intValue keeps only the low 32 bits, so a wire value of 2^32 + 5 becomes 5.
                	neID  = bi.intValue();
                }
            }
            dec.finishedBy(seq_nr);
        }

        public void print(PrintStream os, int indent) {
            os.println("{ -- SEQUENCE --");
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("errInfo = ");
            errInfo.print(os, indent + 2);
            os.println(',');
            if (nmID != null) {
                for (int ii = 0; ii < indent + 2; ii++) {
                    os.print(' ');
                }
                os.print("nmID = ");
                os.print(nmID.toString());
                os.println(',');
            }
            ;
            if (neID != null) {
                for (int ii = 0; ii < indent + 2; ii++) {
                    os.print(' ');
                }
                os.print("neID = ");
                os.print(neID.toString());
                os.println();
            }
            ;
            for (int ii = 0; ii < indent; ii++) {
                os.print(' ');
            }
            os.print('}');
        }

        public void print(PrintStream os) {
            print(os, 0);
        }

        public String toString() {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PrintStream ps = new PrintStream(baos);
            print(ps);
            ps.close();
            return baos.toString();
        }

}
