/*
 * A Vector of Integer values that encodes, decodes and prints as a SEQUENCE OF plain integers
 * instead of nested structures.
 */
package com.huawei.network.qasn.m_q_ipservice;

import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEthXCTypeList extends Vector implements FStruct
{
public QAsnEthXCTypeList() 
  {
      super();
  }
/**
 * Copies the Integer references from arg; any element that is not an Integer makes the cast throw.
 */
public QAsnEthXCTypeList(QAsnEthXCTypeList arg) 
    {
      Enumeration e = arg.elements();
      while (e.hasMoreElements())
      {
        addElement((Integer) e.nextElement());
      }
    }

public void serialize(Encoder enc) throws FStruException {
      int seq_of_nr = enc.serializeSequenceOf();
      Enumeration e = elements();
      while (e.hasMoreElements())
      {
        // Each element is unboxed and widened to a BigInteger, so a null element throws
        // NullPointerException.
        enc.serializeInteger(BigInteger.valueOf(((Integer) e.nextElement()).intValue()));
      }
      enc.finishedBy(seq_of_nr);
    }

/**
 * Reads integers until finishedBy reports the end of the SEQUENCE OF. When the decoder returns
 * null the entry is stored as -1, so the list length always matches the number of encoded items.
 */
public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();
      while (! dec.finishedBy(seq_of_nr))
      {
        Integer tmp = -1;
        BigInteger value = dec.deserializeInteger();
        if (null != value) {tmp = value.intValue();}
        addElement(tmp);
      }
    }

/**
 * Prints one value per line at indent + 2, with commas between values and no trailing comma. For
 * example [3, 4] at indent 0 gives "  3," and "  4" between the header and "}".
 */
public void print(PrintStream os, int indent) {
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      Enumeration e = elements();
      while (e.hasMoreElements())
      {
        if (!nonePrinted) {
			os.println(',');
		}
        nonePrinted = false;
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
           os.print(' ');
        os.print(((Integer) e.nextElement()).toString());
        if (! e.hasMoreElements()) {
			os.println();
		}
      }
      int ii;
      for (ii = 0; ii < indent; ii++)
         os.print(' ');
      os.print('}');
    }

public void print(PrintStream os) {
      print(os, 0);
    }
public String toString()
{
  java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
  java.io.PrintStream ps = new java.io.PrintStream(baos);
  print(ps);
  ps.close();
  return baos.toString();
}

}
