/*
 * Encodes a record of source and sink descriptors, optional names, a trail name and ID, two
 * integers, an optional name-value list and a return code as one sequence, and decodes it back in
 * the same member order. The three optional members srcPsnName, snkPsnName and nvList are written
 * only when non-null, each under its own implicit tag, and read only when the decoder finds that
 * tag next; every other member is always written and read. The copy constructor, print and
 * toString follow the same member order.
 */
package com.huawei.network.qasn.m_q_sdh_xc;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNameAndLockSateInfo implements FStruct {
    /**
     * The TsMultiStru members and errCode are created up front so deserialize can fill them in
     * place without null checks.
     */
    public QAsnTsMultiStru srcTs;

    public byte[] srcPsnName;

    public QAsnTsMultiStru snkTs;

    public byte[] snkPsnName;

    public byte[] trailName;

    public BigInteger level;

    public byte[] trailID;

    public BigInteger lockType;

    public QAsnNVSList nvList;

    public QAsnSingleReturn errCode;

    /**
     * level and lockType start as null and must be set before print, which calls toString on both;
     * the optional members may stay null so they are left out.
     */
    public QAsnNameAndLockSateInfo() {
      srcTs = new QAsnTsMultiStru();
      srcPsnName = null;

      snkTs = new QAsnTsMultiStru();
      snkPsnName = null;

      trailName = null;
      level = null;
      trailID = null;
      lockType = null;
      nvList = null;

      errCode = new QAsnSingleReturn();
    }

    /**
     * Copies byte arrays and nested structures, while level and lockType are shared because
     * BigInteger is immutable; trailName and trailID are copied without a null check, so arg must
     * have both set.
     */
    public QAsnNameAndLockSateInfo(QAsnNameAndLockSateInfo arg) {
      srcTs = new QAsnTsMultiStru(arg.srcTs);

      if(arg.srcPsnName != null) {
        srcPsnName = new byte[arg.srcPsnName.length];
        System.arraycopy(arg.srcPsnName, 0, this.srcPsnName, 0, arg.srcPsnName.length);
      }

      snkTs = new QAsnTsMultiStru(arg.snkTs);

      if(arg.snkPsnName != null) {
        snkPsnName = new byte[arg.snkPsnName.length];
        System.arraycopy(arg.snkPsnName, 0, this.snkPsnName, 0, arg.snkPsnName.length);
      }

      trailName = new byte[arg.trailName.length];
      System.arraycopy(arg.trailName, 0, this.trailName, 0, arg.trailName.length);

      level = arg.level;

      trailID = new byte[arg.trailID.length];
      System.arraycopy(arg.trailID, 0, this.trailID, 0, arg.trailID.length);

      lockType = arg.lockType;

      if(arg.nvList != null) {
        nvList = new QAsnNVSList(arg.nvList);
      }

      errCode = new QAsnSingleReturn(arg.errCode);
    }

    public void serialize(Encoder enc) throws FStruException {
      int seq_nr = enc.serializeSequence();

      srcTs.serialize(enc);

      // Tag (2, 0) marks srcPsnName, (2, 1) marks snkPsnName and (2, 2) marks nvList; deserialize
      // must use the same pairs, or the optional members will be missed or misread.
      if(srcPsnName != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 0));
        enc.serializeOctetString(this.srcPsnName);
      }

      snkTs.serialize(enc);

      if(snkPsnName != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 1));
        enc.serializeOctetString(this.snkPsnName);
      }

      // The members from here through lockType carry no tag, so the decoder tells them apart only
      // by position and must read them in this exact order.
      enc.serializeOctetString(trailName);

      enc.serializeInteger(level);

      enc.serializeOctetString(trailID);

      enc.serializeInteger(lockType);

      if(nvList != null) {
        enc.setNextImplicit(Encoder.buildTag(2, 2));
        nvList.serialize(enc);
      }

      errCode.serialize(enc);

      enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();

      srcTs.deserialize(dec);

      // The optional name is read only when isNextOptional returns false for its tag; otherwise
      // srcPsnName keeps its current value, which is null on a fresh object.
      if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
        dec.setNextImplicit(Decoder.buildTag(2, 0));
        srcPsnName = dec.deserializeOctetString();
      }

      snkTs.deserialize(dec);

      if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
        dec.setNextImplicit(Decoder.buildTag(2, 1));
        snkPsnName = dec.deserializeOctetString();
      }

      trailName = dec.deserializeOctetString();

      level = dec.deserializeInteger();

      trailID = dec.deserializeOctetString();

      lockType = dec.deserializeInteger();

      if(!dec.isNextOptional(Decoder.buildTag(2, 2))) {
        // nvList is created only when its tagged value is present, so on a fresh object a null
        // nvList after decoding means the list was absent from the input.
        nvList = new QAsnNVSList();
        dec.setNextImplicit(Decoder.buildTag(2, 2));
        nvList.deserialize(dec);
      }

      errCode.deserialize(dec);

      dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
      int ii;
      os.println("{ -- SEQUENCE --");

      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("srcTs = ");
      srcTs.print(os, indent + 2);
      os.println(',');

      // Absent optional members are left out of the text entirely rather than printed as null.
      if(srcPsnName != null) {
        for (ii = 0; ii < indent + 2; ii++) {
          os.print(' ');
        }
        os.print("srcPsnName = ");
        os.print(FStruFormat.convertToString(srcPsnName));
        os.println(',');
      }

      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("snkTs = ");
      snkTs.print(os, indent + 2);
      os.println(',');

      if(snkPsnName != null) {
        for (ii = 0; ii < indent + 2; ii++) {
          os.print(' ');
        }
        os.print("snkPsnName = ");
        os.print(FStruFormat.convertToString(snkPsnName));
        os.println(',');
      }

      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("trailName = ");
      os.print(FStruFormat.convertToString(trailName));
      os.println(',');

      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("level = ");
      // Throws NullPointerException if level is still null; the same holds for lockType below.
      os.print(level.toString());
      os.println(',');

      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("trailID = ");
      os.print(FStruFormat.convertToString(trailID));
      os.println(',');

      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("lockType = ");
      os.print(lockType.toString());
      os.println(',');

      if(nvList != null) {
        for (ii = 0; ii < indent + 2; ii++) {
          os.print(' ');
        }
        os.print("nvList = ");
        nvList.print(os, indent + 2);
        os.println(',');
      }

      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("errCode = ");
      errCode.print(os, indent + 2);
      // errCode is the last member, so its line ends with a newline instead of a comma.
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
