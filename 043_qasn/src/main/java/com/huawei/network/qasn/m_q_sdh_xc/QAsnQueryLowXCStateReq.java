/*
 * Encodes six int members, neID through xcLevelQuery, as a sequence of encoded integers and
 * decodes them in the same order. Each int passes through BigInteger on the way in and on the way
 * out. print writes one "name = value" line per member, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_sdh_xc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryLowXCStateReq implements FStruct {
    public int neID;

    public int snkSlotID;

    public int snkPortID;

    public int snkHPathNo;

    public int snkLPathNo;

    public int xcLevelQuery;

    /**
     * Every member starts at -1, and that is the value encoded for any member not set before
     * serialize.
     */
    public QAsnQueryLowXCStateReq() {
      neID = -1;
      snkSlotID = -1;
      snkPortID = -1;
      snkHPathNo = -1;
      snkLPathNo = -1;
      xcLevelQuery = -1;
    }

    /**
     * All members are primitives, so copying them field by field gives a fully independent copy.
     */
    public QAsnQueryLowXCStateReq(QAsnQueryLowXCStateReq arg) {
      this.neID = arg.neID;
      this.snkSlotID = arg.snkSlotID;
      this.snkPortID = arg.snkPortID;
      this.snkHPathNo = arg.snkHPathNo;
      this.snkLPathNo = arg.snkLPathNo;
      this.xcLevelQuery = arg.xcLevelQuery;
    }

    public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();

      // The six integers have no tags, so the decoder tells them apart only by position; serialize
      // and deserialize must list them in the same order.
      enc.serializeInteger(BigInteger.valueOf(neID));

      enc.serializeInteger(BigInteger.valueOf(snkSlotID));

      enc.serializeInteger(BigInteger.valueOf(snkPortID));

      enc.serializeInteger(BigInteger.valueOf(snkHPathNo));

      enc.serializeInteger(BigInteger.valueOf(snkLPathNo));

      enc.serializeInteger(BigInteger.valueOf(xcLevelQuery));

      enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
      BigInteger neIDValue;
      BigInteger snkSlotIDValue;
      BigInteger snkPortIDValue;
      BigInteger snkHPathNoValue;
      BigInteger snkLPathNoValue;
      BigInteger xcLevelQueryValue;
      int seq_nr = dec.deserializeSequence();

      // A null result leaves neID unchanged, which is -1 on a fresh object; a value outside int
      // range is cut to its low 32 bits by intValue, so 4294967301 (2^32 + 5) becomes 5.
      neIDValue = dec.deserializeInteger();
      if (null != neIDValue) {
        this.neID = neIDValue.intValue();
      }

      // The remaining members follow the same rule: each is overwritten only when the decoder
      // returns a non-null value.
      snkSlotIDValue = dec.deserializeInteger();
      if (null != snkSlotIDValue) {
        this.snkSlotID = snkSlotIDValue.intValue();
      }

      snkPortIDValue = dec.deserializeInteger();
      if (null != snkPortIDValue) {
        this.snkPortID = snkPortIDValue.intValue();
      }

      snkHPathNoValue = dec.deserializeInteger();
      if (null != snkHPathNoValue) {
        this.snkHPathNo = snkHPathNoValue.intValue();
      }

      snkLPathNoValue = dec.deserializeInteger();
      if (null != snkLPathNoValue) {
        this.snkLPathNo = snkLPathNoValue.intValue();
      }

      xcLevelQueryValue = dec.deserializeInteger();
      if (null != xcLevelQueryValue) {
        this.xcLevelQuery = xcLevelQueryValue.intValue();
      }

      dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
      int ii;
      os.println("{ -- SEQUENCE --");

      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("neID = ");
      os.print(neID);
      os.println(',');

      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("snkSlotID = ");
      os.print(snkSlotID);
      os.println(',');

      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("snkPortID = ");
      os.print(snkPortID);
      os.println(',');

      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("snkHPathNo = ");
      os.print(snkHPathNo);
      os.println(',');

      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("snkLPathNo = ");
      os.print(snkLPathNo);
      os.println(',');

      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("xcLevelQuery = ");
      os.print(xcLevelQuery);
      // xcLevelQuery is the last member, so its line ends without a comma before the closing
      // brace.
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
