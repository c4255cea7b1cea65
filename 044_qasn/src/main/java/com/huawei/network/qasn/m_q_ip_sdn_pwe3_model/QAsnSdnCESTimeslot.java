/*
 * Holds a SEQUENCE of two optional elements, an Integer timeslot and a nested
 * QAsnSdnCESChannelized, and moves it through an Encoder or Decoder in a fixed order. A null field
 * means the element is absent: serialize skips it, deserialize leaves it null unless the element
 * is present, and print omits it. serialize and deserialize must pair tag (2, 0) with the first
 * element and (2, 1) with the second, and keep that order.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnCESTimeslot implements FStruct {

  public QAsnSdnCESTimeslot() {
  }

  /**
   * Integers are immutable, so the timeslot reference is shared, while the nested element goes
   * through its own copy constructor instead of sharing the reference.
   */
  public QAsnSdnCESTimeslot(QAsnSdnCESTimeslot arg) {
    if (arg.poLowOrderTimeslot != null) {
      poLowOrderTimeslot = arg.poLowOrderTimeslot;
    }

    if (arg.poChannelizedParam != null) {
      poChannelizedParam = new QAsnSdnCESChannelized(arg.poChannelizedParam);
    }

  }

  public void serialize(Encoder enc) throws FStruException {
    //! This class is a SEQUENCE
    int seq_nr = enc.serializeSequence();
    //! Optional element poLowOrderTimeslot
    //!     Asn Type:     INTEGER
    if (poLowOrderTimeslot != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      // Widening int to long is exact, so the encoded value equals the field.
      enc.serializeInteger(BigInteger.valueOf((long) poLowOrderTimeslot.intValue()));
    }
    //! Optional element poChannelizedParam
    //!     Asn Type:     CESChannelized
    if (poChannelizedParam != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      poChannelizedParam.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    //! This class is a SEQUENCE
    int seq_nr = dec.deserializeSequence();
     //! Optional element poLowOrderTimeslot
     //!     Asn Type:     INTEGER
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      // Preset to 0 so that a present element whose integer decodes as null still reads as
      // present, with value 0, rather than absent.
      poLowOrderTimeslot = new Integer( 0 );
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger bi=dec.deserializeInteger();
      if( null!=bi ) {
          // intValue keeps only the low 32 bits, so a wire value of 4294967301 (2^32 + 5) is
          // stored as 5.
          poLowOrderTimeslot = bi.intValue();
      }
      
    }

     //! Optional element poChannelizedParam
     //!     Asn Type:     CESChannelized
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      poChannelizedParam = new QAsnSdnCESChannelized( );
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      poChannelizedParam.deserialize(dec);
    }

    dec.finishedBy(seq_nr);
  }

  /**
   * Members are indented by indent + 2, and the nested element is printed at that same deeper
   * indent so its closing brace lines up. The final brace has no newline after it, which leaves
   * the caller to end the line or add a comma.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    if (poLowOrderTimeslot != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poLowOrderTimeslot = ");
      os.print(poLowOrderTimeslot.toString());
      os.println(',');
    }

    if (poChannelizedParam != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poChannelizedParam = ");
      poChannelizedParam.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Renders print output into an in-memory buffer; ByteArrayOutputStream.toString decodes it with
   * the platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();

    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

  public Integer poLowOrderTimeslot = null;

  public QAsnSdnCESChannelized poChannelizedParam = null;
}
