/*
 * Wraps a cross-connection pair list and an octet string into one encoded sequence, and can read
 * it back, copy it and render it as indented text. serialize and deserialize both handle xclist
 * before attempNo, so the two orders must stay the same for a round trip to work. print writes the
 * nested list through the list's own print at two more spaces of indent, and toString captures
 * that output as a string.
 */
package com.huawei.network.qasn.m_q_sdh_xc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNEXCAttemptNo implements FStruct {
    public QAsnXCInfoPairList xclist;

    public byte[] attempNo;

    public QAsnNEXCAttemptNo() {
      xclist = new QAsnXCInfoPairList();
      attempNo = null;
    }

    /**
     * Deep copy: the pair list is rebuilt through its own copy constructor and the byte array is
     * duplicated, so arg.attempNo must not be null here.
     */
    public QAsnNEXCAttemptNo(QAsnNEXCAttemptNo arg) {
      xclist = new QAsnXCInfoPairList(arg.xclist);

      attempNo = new byte[arg.attempNo.length];
      System.arraycopy(arg.attempNo, 0, this.attempNo, 0, arg.attempNo.length);
    }

    public void serialize(Encoder enc) throws FStruException {
      // The number returned by serializeSequence is passed back to finishedBy to close this same
      // sequence.
      int seq_nr = enc.serializeSequence();

      xclist.serialize(enc);

      enc.serializeOctetString(attempNo);

      enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();

      xclist.deserialize(dec);

      attempNo = dec.deserializeOctetString();

      dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
      int ii;
      os.println("{ -- SEQUENCE --");

      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("xclist = ");
      xclist.print(os, indent + 2);
      os.println(',');

      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("attempNo = ");
      os.print(FStruFormat.convertToString(attempNo));
      os.println();

      for (ii = 0; ii < indent; ii++) {
        os.print(' ');
      }
      os.print('}');
    }

    public void print(PrintStream os) {
      print(os, 0);
    }

    /** Method for getting string representation. It uses print method to get it. */
    public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
    }
}
