/*
 * Wraps a single BigInteger, rptType, in a one-field SEQUENCE. It can be encoded with the FStruct
 * Encoder, decoded with the Decoder, copied, or printed as indented text that toString collects
 * into a String.
 */
package com.huawei.network.qasn.m_q_nmlasonsdh_notify;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsonSynAllRpt implements FStruct
{
	// attributes
	public java.math.BigInteger rptType;
	
			// constructors
                        public QAsonSynAllRpt() {}
                        public QAsonSynAllRpt(QAsonSynAllRpt arg)
                        {
                                // BigInteger is immutable, so sharing the reference with arg is
                                // enough for a copy.
                                this.rptType = arg.rptType;
                        }

                        // serialise and de-serialise functions
                        public void serialize(Encoder enc) throws FStruException
                        {
                                int seq_nr = enc.serializeSequence();
                                // rptType is passed to the encoder unchanged, whether or not it
                                // was ever set.
                                enc.serializeInteger(rptType);                  // rptType
                                enc.finishedBy(seq_nr);
                        }
                        public void deserialize(Decoder dec) throws FStruException
                        {
                                int seq_nr = dec.deserializeSequence();
                                // Whatever the decoder returns replaces rptType, including null,
                                // because this field has no null check, unlike userID in the
                                // request types.
                                rptType = dec.deserializeInteger();                     // rptType
                                dec.finishedBy(seq_nr);
                        }

                        // print functions
                        public void print(java.io.PrintStream os, int indent)
                        {
                                os.println("{ -- SEQUENCE --");
                                for (int ii=0; ii<indent+2; ++ii) { os.print(' '); }
                                // rptType is the only field, so the line ends without the comma
                                // that the other types put after each field but the last.
                                os.print("rptType = "); os.print(this.rptType.toString()); os.println();
                                for (int ii=0; ii<indent; ++ii) { os.print(' '); }
                                // The brace is indented by the caller's indent, so at indent 0 the
                                // output is the header line, "  rptType = n" and "}".
                                os.print('}');
                        }
                        public void print(java.io.PrintStream os)
                        {
                                this.print(os, 0);
                        }

                        @Override
                        public String toString()
                        {
                                java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
                                java.io.PrintStream ps = new java.io.PrintStream(baos);
                                this.print(ps);
                                ps.close();
                                // The text is decoded with the platform default charset after
                                // close has flushed the PrintStream.
                                return baos.toString();
                        }

}
