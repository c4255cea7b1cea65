/*
 * Holds a multicast VLAN attribute record as fifteen optional fields and converts it to and from
 * an encoded SEQUENCE through the fstru Encoder and Decoder. serialize writes each non-null field
 * under its own implicit tag (2, n), with n running from 0 to 14 in declaration order, and
 * deserialize reads them back in that same order. The two nested lists delegate to their own
 * serialize, deserialize and print methods. print renders a readable block, and toString captures
 * that output as a String. The copy constructor duplicates another instance field by field.
 */
package com.huawei.network.qasn.m_q_ip_vlan_op;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;

/** Multicast VLAN Attribute. */
public class VLANMulticastAttr implements FStruct {
  /**
   * Every field starts as null, and null means absent: serialize writes nothing for it, print
   * skips it and the copy constructor leaves it null. The integer fields travel as INTEGER values
   * under tags (2, 0) to (2, 8) and (2, 10) to (2, 13).
   */
  public Integer operBit = null;
  public Integer igmpVersion = null;
  public Integer igmpMode = null;
  public Integer igmpSnoopingReport = null;
  public Integer igmpSnoopingLeave = null;
  public Integer igmpReportPriority = null;
  public Integer igmpReportInterval = null;
  public Integer programMatchMode = null;
  public Integer multicastState = null;
  /**
   * Encoded under tag (2, 9), between multicastState and igmpSonnpingState, so its position in the
   * tag order must stay the same in both serialize and deserialize.
   */
  public QAsnTinyIntList multicastVlanList = null;

  /**
   * Encoded under tag (2, 10).
   */
  public Integer igmpSonnpingState = null;
  public Integer igmpQuerierState = null;
  public Integer innerVlanID = null;
  public Integer videoMode = null;
  /** Program Attribute. */
  public QAsnProgramList programList = null;

  /**
   * Leaves every field null, which is the state deserialize expects before it fills in whatever is
   * present.
   */
  public VLANMulticastAttr() {}

  /**
   * Integer values are immutable, so they are shared with arg as references. The two list fields
   * are rebuilt through their own copy constructors instead of sharing arg's instances. Passing a
   * null arg throws NullPointerException at the first field check.
   */
  public VLANMulticastAttr(VLANMulticastAttr arg) {
    if (arg.operBit != null) {
      operBit = arg.operBit;
    }
    if (arg.igmpVersion != null) {
      igmpVersion = arg.igmpVersion;
    }
    if (arg.igmpMode != null) {
      igmpMode = arg.igmpMode;
    }
    if (arg.igmpSnoopingReport != null) {
      igmpSnoopingReport = arg.igmpSnoopingReport;
    }
    if (arg.igmpSnoopingLeave != null) {
      igmpSnoopingLeave = arg.igmpSnoopingLeave;
    }
    if (arg.igmpReportPriority != null) {
      igmpReportPriority = arg.igmpReportPriority;
    }
    if (arg.igmpReportInterval != null) {
      igmpReportInterval = arg.igmpReportInterval;
    }
    if (arg.programMatchMode != null) {
      programMatchMode = arg.programMatchMode;
    }
    if (arg.multicastState != null) {
      multicastState = arg.multicastState;
    }
    if (arg.multicastVlanList != null) {
      multicastVlanList = new QAsnTinyIntList(arg.multicastVlanList);
    }
    if (arg.igmpSonnpingState != null) {
      igmpSonnpingState = arg.igmpSonnpingState;
    }
    if (arg.igmpQuerierState != null) {
      igmpQuerierState = arg.igmpQuerierState;
    }
    if (arg.innerVlanID != null) {
      innerVlanID = arg.innerVlanID;
    }
    if (arg.videoMode != null) {
      videoMode = arg.videoMode;
    }
    if (arg.programList != null) {
      programList = new QAsnProgramList(arg.programList);
    }
  }

  @Override
  public void serialize(final net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
    // The number returned here is passed to finishedBy at the end, pairing the close of this
    // sequence with its opening.
    int seq_nr = enc.serializeSequence();

    // Each block tags the next value with (2, n) before writing it. The order 0 through 14 must
    // match deserialize exactly, because the decoder checks for the tags one after another in that
    // sequence.
    if (operBit != null) {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(operBit));
    }

    if (igmpVersion != null) {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 1));
      enc.serializeInteger(BigInteger.valueOf(igmpVersion));
    }

    if (igmpMode != null) {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 2));
      enc.serializeInteger(BigInteger.valueOf(igmpMode));
    }

    if (igmpSnoopingReport != null) {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 3));
      enc.serializeInteger(BigInteger.valueOf(igmpSnoopingReport));
    }

    if (igmpSnoopingLeave != null) {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 4));
      enc.serializeInteger(BigInteger.valueOf(igmpSnoopingLeave));
    }

    if (igmpReportPriority != null) {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 5));
      enc.serializeInteger(BigInteger.valueOf(igmpReportPriority));
    }

    if (igmpReportInterval != null) {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 6));
      enc.serializeInteger(BigInteger.valueOf(igmpReportInterval));
    }

    if (programMatchMode != null) {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 7));
      enc.serializeInteger(BigInteger.valueOf(programMatchMode));
    }

    if (multicastState != null) {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 8));
      enc.serializeInteger(BigInteger.valueOf(multicastState));
    }

    // The list writes its own contents, and the implicit tag set just before it is applied to that
    // element.
    if (multicastVlanList != null) {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 9));
      multicastVlanList.serialize(enc);
    }

    if (igmpSonnpingState != null) {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 10));
      enc.serializeInteger(BigInteger.valueOf(igmpSonnpingState));
    }

    if (igmpQuerierState != null) {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 11));
      enc.serializeInteger(BigInteger.valueOf(igmpQuerierState));
    }

    if (innerVlanID != null) {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 12));
      enc.serializeInteger(BigInteger.valueOf(innerVlanID));
    }

    if (videoMode != null) {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 13));
      enc.serializeInteger(BigInteger.valueOf(videoMode));
    }

    if (programList != null) {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 14));
      programList.serialize(enc);
    }

    // Closes the sequence opened by serializeSequence, and runs even when every field was null,
    // which produces an empty sequence.
    enc.finishedBy(seq_nr);
  }

  @Override
  public void deserialize(final net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
    // Fields are only ever assigned here, never cleared. Any field whose tag is absent from the
    // input keeps whatever value it already had, so a reused instance can carry stale values from
    // an earlier decode.
    int seq_nr = dec.deserializeSequence();

    // isNextOptional returning false means the element with this tag is present, so the value is
    // decoded. Otherwise the field is skipped entirely.
    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
      // The field is preset to 0, so it ends up as 0 rather than null if deserializeInteger
      // returns null.
      operBit = new Integer(0);
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        // intValue keeps only the low 32 bits of the BigInteger. For example, 4294967301, which is
        // 2^32 + 5, would be stored as 5, with no error raised.
        operBit = bi.intValue();
      }
    }

    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 1))) {
      igmpVersion = new Integer(0);
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 1));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        igmpVersion = bi.intValue();
      }
    }

    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 2))) {
      igmpMode = new Integer(0);
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 2));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        igmpMode = bi.intValue();
      }
    }

    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 3))) {
      igmpSnoopingReport = new Integer(0);
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 3));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        igmpSnoopingReport = bi.intValue();
      }
    }

    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 4))) {
      igmpSnoopingLeave = new Integer(0);
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 4));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        igmpSnoopingLeave = bi.intValue();
      }
    }

    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 5))) {
      igmpReportPriority = new Integer(0);
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 5));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        igmpReportPriority = bi.intValue();
      }
    }

    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 6))) {
      igmpReportInterval = new Integer(0);
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 6));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        igmpReportInterval = bi.intValue();
      }
    }

    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 7))) {
      programMatchMode = new Integer(0);
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 7));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        programMatchMode = bi.intValue();
      }
    }

    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 8))) {
      multicastState = new Integer(0);
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 8));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        multicastState = bi.intValue();
      }
    }

    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 9))) {
      // A fresh empty list is created and then filled by the list's own deserialize, replacing any
      // list the field held before.
      multicastVlanList = new QAsnTinyIntList();
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 9));
      multicastVlanList.deserialize(dec);
    }

    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 10))) {
      igmpSonnpingState = new Integer(0);
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 10));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        igmpSonnpingState = bi.intValue();
      }
    }

    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 11))) {
      igmpQuerierState = new Integer(0);
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 11));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        igmpQuerierState = bi.intValue();
      }
    }

    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 12))) {
      innerVlanID = new Integer(0);
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 12));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        innerVlanID = bi.intValue();
      }
    }

    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 13))) {
      videoMode = new Integer(0);
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 13));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        videoMode = bi.intValue();
      }
    }

    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 14))) {
      // As with multicastVlanList, a new list replaces the old one and is then populated from the
      // decoder.
      programList = new QAsnProgramList();
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 14));
      programList.deserialize(dec);
    }

    // Must pair with the deserializeSequence call above, using its returned number, so the decoder
    // closes the same sequence it opened.
    dec.finishedBy(seq_nr);
  }

  /**
   * The opening brace prints at the current cursor position with no indent, on the assumption that
   * the caller has already written a prefix such as "name = ". Each present field goes on its own
   * line, indented by indent + 2 spaces. The closing brace is indented by indent and has no
   * newline after it.
   */
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    if (operBit != null) {
      for (int ii = 0; ii < (indent + 2); ++ii) {
        os.print(' ');
      }
      os.print("operBit");
      os.print(" = ");
      os.print(operBit.toString());
      os.println(',');
    }

    if (igmpVersion != null) {
      for (int ii = 0; ii < (indent + 2); ++ii) {
        os.print(' ');
      }
      os.print("igmpVersion");
      os.print(" = ");
      os.print(igmpVersion.toString());
      os.println(',');
    }

    if (igmpMode != null) {
      for (int ii = 0; ii < (indent + 2); ++ii) {
        os.print(' ');
      }
      os.print("igmpMode");
      os.print(" = ");
      os.print(igmpMode.toString());
      os.println(',');
    }

    if (igmpSnoopingReport != null) {
      for (int ii = 0; ii < (indent + 2); ++ii) {
        os.print(' ');
      }
      os.print("igmpSnoopingReport");
      os.print(" = ");
      os.print(igmpSnoopingReport.toString());
      os.println(',');
    }

    if (igmpSnoopingLeave != null) {
      for (int ii = 0; ii < (indent + 2); ++ii) {
        os.print(' ');
      }
      os.print("igmpSnoopingLeave");
      os.print(" = ");
      os.print(igmpSnoopingLeave.toString());
      os.println(',');
    }

    if (igmpReportPriority != null) {
      for (int ii = 0; ii < (indent + 2); ++ii) {
        os.print(' ');
      }
      os.print("igmpReportPriority");
      os.print(" = ");
      os.print(igmpReportPriority.toString());
      os.println(',');
    }

    if (igmpReportInterval != null) {
      for (int ii = 0; ii < (indent + 2); ++ii) {
        os.print(' ');
      }
      os.print("igmpReportInterval");
      os.print(" = ");
      os.print(igmpReportInterval.toString());
      os.println(',');
    }

    if (programMatchMode != null) {
      for (int ii = 0; ii < (indent + 2); ++ii) {
        os.print(' ');
      }
      os.print("programMatchMode");
      os.print(" = ");
      os.print(programMatchMode.toString());
      os.println(',');
    }

    if (multicastState != null) {
      for (int ii = 0; ii < (indent + 2); ++ii) {
        os.print(' ');
      }
      os.print("multicastState");
      os.print(" = ");
      os.print(multicastState.toString());
      os.println(',');
    }

    if (multicastVlanList != null) {
      for (int ii = 0; ii < (indent + 2); ++ii) {
        os.print(' ');
      }
      os.print("multicastVlanList");
      os.print(" = ");
      // The nested list is given indent + 2, so its own closing brace lines up with this field's
      // name. For example, with indent 0 the field name sits at column 2 and the list's closing
      // brace is also at column 2.
      multicastVlanList.print(os, indent + 2);
      os.println(',');
    }

    if (igmpSonnpingState != null) {
      for (int ii = 0; ii < (indent + 2); ++ii) {
        os.print(' ');
      }
      os.print("igmpSonnpingState");
      os.print(" = ");
      os.print(igmpSonnpingState.toString());
      os.println(',');
    }

    if (igmpQuerierState != null) {
      for (int ii = 0; ii < (indent + 2); ++ii) {
        os.print(' ');
      }
      os.print("igmpQuerierState");
      os.print(" = ");
      os.print(igmpQuerierState.toString());
      os.println(',');
    }

    if (innerVlanID != null) {
      for (int ii = 0; ii < (indent + 2); ++ii) {
        os.print(' ');
      }
      os.print("innerVlanID");
      os.print(" = ");
      os.print(innerVlanID.toString());
      os.println(',');
    }

    if (videoMode != null) {
      for (int ii = 0; ii < (indent + 2); ++ii) {
        os.print(' ');
      }
      os.print("videoMode");
      os.print(" = ");
      os.print(videoMode.toString());
      os.println(',');
    }

    if (programList != null) {
      for (int ii = 0; ii < (indent + 2); ++ii) {
        os.print(' ');
      }
      os.print("programList");
      os.print(" = ");
      programList.print(os, indent + 2);
      // programList is followed only by a newline, not a comma. Any field printed before it ends
      // with a comma, and so does the last field shown when programList is null.
      os.println();
    }

    // Indents the closing brace to the caller's level, so nested blocks close in line with the
    // field that introduced them.
    for (int ii = 0; ii < indent; ++ii) {
      os.print(' ');
    }
    os.print('}');
  }

  /**
   * Uses indent 0, so nested fields start at two spaces and the closing brace sits at column 0.
   */
  public void print(java.io.PrintStream os) {
    this.print(os, 0);
  }

  @Override
  public String toString() {
    // Prints into an in-memory buffer rather than to a console stream, so the text can be returned
    // as a String.
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    // Closing the PrintStream flushes any buffered output into baos before it is read.
    ps.close();
    // Converts the bytes with the platform default charset, which matches the encoding the
    // PrintStream used to write them.
    return baos.toString();
  }
}
