/*
 * Holds a request with one required NE ID list and three optional fields, and converts it to and
 * from a sequence through the Encoder and Decoder. An optional field is null when absent:
 * serialize writes it only when it is non-null, marking it with its own implicit tag, and
 * deserialize creates it only when the decoder reports that tag present. Fields are matched by
 * position inside the sequence, so serialize and deserialize must keep the same order and the same
 * tag for each field.
 */
package com.huawei.network.qasn.m_q_nml_y1564_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetY1564TestCaseInfoReq
        implements FStruct
{
        /**
         * Optional; null means it is neither encoded nor printed, and when present it is encoded
         * under the tag built from (2, 0).
         */
        public Integer poTestNo;
        public QAsnNEIDList lstNEID;
        public QAsnUniResIDList poLstSapKey;
        public QAsnTinyIntList poLstStatus;

        public QAsnGetY1564TestCaseInfoReq()
        {
                this.poTestNo = null;
                // Created up front, so serialize, deserialize and print never meet null here on a
                // fresh object.
                this.lstNEID = new QAsnNEIDList();
                this.poLstSapKey = null;
                this.poLstStatus = null;
        }

        /**
         * Lists are rebuilt through their own copy constructors, the Integer is shared because it
         * is immutable, and optional fields that are null in arg stay null here.
         */
        public QAsnGetY1564TestCaseInfoReq(QAsnGetY1564TestCaseInfoReq arg)
        {
                if (arg.poTestNo != null) {
                        this.poTestNo = arg.poTestNo;
                }
                this.lstNEID = new QAsnNEIDList(arg.lstNEID);
                if (arg.poLstSapKey != null) {
                        this.poLstSapKey = new QAsnUniResIDList(arg.poLstSapKey);
                }
                if (arg.poLstStatus != null) {
                        this.poLstStatus = new QAsnTinyIntList(arg.poLstStatus);
                }
        }

        public void serialize(Encoder enc)
                throws FStruException
        {
                // seq_nr identifies the open sequence and must reach finishedBy after the last
                // field, so every field below lands inside it.
                int seq_nr = enc.serializeSequence();
                if (this.poTestNo != null)
                {
                        // setNextImplicit affects only the next value written, so it must come
                        // right before that value; the distinct tags let the decoder tell the
                        // optional fields apart.
                        enc.setNextImplicit(Encoder.buildTag(2, 0));
                        enc.serializeInteger(BigInteger.valueOf(this.poTestNo.intValue()));
                }
                this.lstNEID.serialize(enc);
                if (this.poLstSapKey != null)
                {
                        enc.setNextImplicit(Encoder.buildTag(2, 1));
                        this.poLstSapKey.serialize(enc);
                }
                if (this.poLstStatus != null)
                {
                        enc.setNextImplicit(Encoder.buildTag(2, 2));
                        this.poLstStatus.serialize(enc);
                }
                enc.finishedBy(seq_nr);
        }

        public void deserialize(Decoder dec)
                throws FStruException
        {
                int seq_nr = dec.deserializeSequence();
                // The value is read only when isNextOptional reports false for this tag; otherwise
                // poTestNo keeps what it held before, which is null on a fresh object.
                if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
                {
                        // Preset to 0 so that a null integer from the decoder still leaves the
                        // present field non-null; a decoded value outside the int range keeps only
                        // its low 32 bits, e.g. 2^32 + 5 becomes 5.
                        this.poTestNo = new Integer(0);
                        dec.setNextImplicit(Decoder.buildTag(2, 0));
                        BigInteger bi = dec.deserializeInteger();
                        if (null != bi) {
                                this.poTestNo = Integer.valueOf(bi.intValue());
                        }
                }
                // Read with no tag check because it is required, and it must sit between poTestNo
                // and poLstSapKey to match serialize.
                this.lstNEID.deserialize(dec);
                if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
                {
                        this.poLstSapKey = new QAsnUniResIDList();
                        dec.setNextImplicit(Decoder.buildTag(2, 1));
                        this.poLstSapKey.deserialize(dec);
                }
                if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
                {
                        this.poLstStatus = new QAsnTinyIntList();
                        dec.setNextImplicit(Decoder.buildTag(2, 2));
                        this.poLstStatus.deserialize(dec);
                }
                dec.finishedBy(seq_nr);
        }

        /**
         * Each field goes on its own line at indent + 2 and the closing brace at indent, with no
         * newline after it; absent optional fields are skipped entirely.
         */
        public void print(PrintStream os, int indent)
        {
                os.println("{ -- SEQUENCE --");
                int ii;
                if (this.poTestNo != null)
                {
                        for (ii = 0; ii < indent + 2; ii++) {
                                os.print(' ');
                        }
                        os.print("poTestNo = ");
                        os.print(this.poTestNo.toString());
                        os.println(',');
                }
                for (ii = 0; ii < indent + 2; ii++) {
                        os.print(' ');
                }
                os.print("lstNEID = ");
                this.lstNEID.print(os, indent + 2);
                os.println(',');
                if (this.poLstSapKey != null)
                {
                        for (ii = 0; ii < indent + 2; ii++) {
                                os.print(' ');
                        }
                        os.print("poLstSapKey = ");
                        this.poLstSapKey.print(os, indent + 2);
                        os.println(',');
                }
                if (this.poLstStatus != null)
                {
                        for (ii = 0; ii < indent + 2; ii++) {
                                os.print(' ');
                        }
                        os.print("poLstStatus = ");
                        this.poLstStatus.print(os, indent + 2);
                        os.println();
                }
                for (ii = 0; ii < indent; ii++) {
                        os.print(' ');
                }
                os.print('}');
        }

        public void print(PrintStream os)
        {
                print(os, 0);
        }

        /**
         * Prints at indent 0 into memory, and closing the PrintStream flushes it before the bytes
         * become a String in the platform default charset.
         */
        public String toString()
        {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                PrintStream ps = new PrintStream(baos);

                print(ps);
                ps.close();
                return baos.toString();
        }
}
