/*
 * Holds a pair of values, a service type number and a big-integer identifier, and converts them to
 * and from one encoded sequence through the FStruct Encoder and Decoder. It can also print them as
 * indented text. serialize and deserialize must visit the two fields in the same order, because
 * the sequence is read back by position.
 */
package com.huawei.network.qasn.m_q_diagnose_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnResServiceKey implements FStruct {

    public int iServiceType;
    public BigInteger iServiceOID;

    /**
     * The type starts at -1 so that a decoded object whose type integer comes back null still
     * shows that marker; iServiceOID starts null.
     */
    public QAsnResServiceKey() {
      iServiceType = -1;
    }

    /**
     * The identifier is shared as the same BigInteger reference, not rebuilt.
     */
    public QAsnResServiceKey(QAsnResServiceKey arg) {
      iServiceType = arg.iServiceType;
      iServiceOID = arg.iServiceOID;
    }

    public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();

    	enc.serializeInteger(BigInteger.valueOf(iServiceType));

    	enc.serializeInteger(iServiceOID);

	    enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();

    	// A null result leaves iServiceType unchanged. A value outside int range keeps only its
    	// low 32 bits, for example 2^32 + 7 becomes 7.
    	BigInteger serviceType = dec.deserializeInteger();
    	if (null != serviceType) {
    		iServiceType = serviceType.intValue();
    	}

    	iServiceOID = dec.deserializeInteger();

      dec.finishedBy(seq_nr);
    }


    /**
     * Needs iServiceOID set, since its toString is called. Fields go on lines indented by indent +
     * 2 and the closing brace by indent, with no newline after it so a parent can append a comma.
     */
    public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");

      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }

      os.print("iServiceType = ");
      os.print(iServiceType);
      os.println(',');


      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }

      os.print("iServiceOID = ");
      os.print(iServiceOID.toString());
      os.println();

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

        return( baos.toString() );
    }
}
