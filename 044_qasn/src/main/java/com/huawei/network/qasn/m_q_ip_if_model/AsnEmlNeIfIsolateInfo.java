/*
 * Wraps a single integer in a one-member SEQUENCE, encodes and decodes it through the given
 * Encoder or Decoder, and prints it as indented text.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

	public class AsnEmlNeIfIsolateInfo implements FStruct { 

		public BigInteger iIsolateEnable;

		public AsnEmlNeIfIsolateInfo() { 
		}

		public AsnEmlNeIfIsolateInfo(AsnEmlNeIfIsolateInfo arg) { 
			// Shares the same BigInteger reference; BigInteger is immutable, so giving either
			// object a new value does not change the other.
			this.iIsolateEnable = arg.iIsolateEnable;
		}

		public void serialize(Encoder enc) throws FStruException { 
			int seq_nr = enc.serializeSequence();
			enc.serializeInteger(this.iIsolateEnable);
			enc.finishedBy(seq_nr);
		}

		public void deserialize(Decoder dec) throws FStruException { 
			// Reads the only member between opening and closing the sequence, and replaces any
			// value held before.
			int seq_nr = dec.deserializeSequence();
			this.iIsolateEnable = dec.deserializeInteger();
			dec.finishedBy(seq_nr);
		}

		public void print(PrintStream os, int indent) { 
			int ii;
			// Example at indent 2 with value 1: the header, then four spaces and "iIsolateEnable =
			// 1", then two spaces and "}".
			os.println("{ -- SEQUENCE --");
			for(ii = 0; ii < indent + 2; ii++) { 
				os.print(' ');
			}
			os.print("iIsolateEnable = ");
			os.print(this.iIsolateEnable.toString());
			os.println();
			for(ii = 0; ii < indent; ii++) { 
				os.print(' ');
			}
			os.print('}');
		}

		public void print(PrintStream os) { 
			print(os, 0);
		}

		public String toString() { 
			ByteArrayOutputStream baos;
			baos = new ByteArrayOutputStream();
			PrintStream ps;
			ps = new PrintStream(baos);
			this.print(ps);
			ps.close();
			return baos.toString();
		}

	}
