/*
 * Holds one ping request record and moves it between object form and an encoded sequence through
 * the Encoder and Decoder passed in. serialize writes the fields in declaration order, and
 * deserialize reads them back in that same order, so the two methods must change together. neId
 * and uuid are always written. The twelve other fields are written only when they are non-null,
 * each preceded by a tag built from (2, n), where n is unique to that field. print renders the
 * same fields as indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnVccvPingInfo implements FStruct
{
  /**
   * Always encoded. It keeps the -1 default after deserialize if the decoder yields a null integer
   * for it.
   */
  public int neId = -1;
  /**
   * For this and every other nullable field below, null means absent: serialize and print skip it,
   * and deserialize assigns it only when its tag is found.
   */
  public Integer poPwtype = null;
  /**
   * Mandatory and has no default. serialize always writes it, and the copy constructor
   * dereferences it, so it must be non-null before either is called.
   */
  public byte[] uuid;
  public byte[] poPeerIP = null;
  public byte[] poRemotePwUuID = null;
  public byte[] poRemoteIP = null;
  public Integer poExp = null;
  public Integer poReplyMode = null;
  public Integer poPacketCount = null;
  public Integer poPacketSize = null;
  public Integer poInterval = null;
  public Integer poTimeout = null;
  public Integer poTtl = null;
  public byte[] poPwifId = null;

  public QAsnSdnVccvPingInfo()
  {
  }

  /**
   * Arrays are duplicated so the copy and the source never share a buffer, while Integer objects
   * are shared because they are immutable. A null copyMe.uuid throws NullPointerException at the
   * first length access.
   */
  public QAsnSdnVccvPingInfo(QAsnSdnVccvPingInfo copyMe)
  {
    this.neId = copyMe.neId;

    if (copyMe.poPwtype != null) {
      this.poPwtype = copyMe.poPwtype;
    }

    this.uuid = new byte[copyMe.uuid.length];
    System.arraycopy(copyMe.uuid, 0, this.uuid, 0, copyMe.uuid.length);

    if (copyMe.poPeerIP != null) {
      this.poPeerIP = new byte[copyMe.poPeerIP.length];
      System.arraycopy(copyMe.poPeerIP, 0, this.poPeerIP, 0, copyMe.poPeerIP.length);
    }

    if (copyMe.poRemotePwUuID != null) {
      this.poRemotePwUuID = new byte[copyMe.poRemotePwUuID.length];
      System.arraycopy(copyMe.poRemotePwUuID, 0, this.poRemotePwUuID, 0, copyMe.poRemotePwUuID.length);
    }

    if (copyMe.poRemoteIP != null) {
      this.poRemoteIP = new byte[copyMe.poRemoteIP.length];
      System.arraycopy(copyMe.poRemoteIP, 0, this.poRemoteIP, 0, copyMe.poRemoteIP.length);
    }

    if (copyMe.poExp != null) {
      this.poExp = copyMe.poExp;
    }

    if (copyMe.poReplyMode != null) {
      this.poReplyMode = copyMe.poReplyMode;
    }

    if (copyMe.poPacketCount != null) {
      this.poPacketCount = copyMe.poPacketCount;
    }

    if (copyMe.poPacketSize != null) {
      this.poPacketSize = copyMe.poPacketSize;
    }

    if (copyMe.poInterval != null) {
      this.poInterval = copyMe.poInterval;
    }

    if (copyMe.poTimeout != null) {
      this.poTimeout = copyMe.poTimeout;
    }

    if (copyMe.poTtl != null) {
      this.poTtl = copyMe.poTtl;
    }

    if (copyMe.poPwifId != null) {
      this.poPwifId = new byte[copyMe.poPwifId.length];
      System.arraycopy(copyMe.poPwifId, 0, this.poPwifId, 0, copyMe.poPwifId.length);
    }
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    // seq identifies the sequence opened here. It is handed back to finishedBy at the end, so
    // every field must be written between the two calls.
    int seq = enc.serializeSequence();

    enc.serializeInteger(BigInteger.valueOf(this.neId));

    // Each optional field first registers its own implicit tag through setNextImplicit, with the
    // second argument running 0 to 11 in declaration order. That tag is what deserialize later
    // matches with isNextOptional, so renumbering one side alone breaks decoding.
    if (this.poPwtype != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(this.poPwtype.intValue()));
    }

    // Written with no tag and no null check, so its position between the optional poPwtype and
    // poPeerIP is fixed.
    enc.serializeOctetString(this.uuid);

    if (this.poPeerIP != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeOctetString(this.poPeerIP);
    }

    if (this.poRemotePwUuID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeOctetString(this.poRemotePwUuID);
    }

    if (this.poRemoteIP != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeOctetString(this.poRemoteIP);
    }

    if (this.poExp != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      enc.serializeInteger(BigInteger.valueOf(this.poExp.intValue()));
    }

    if (this.poReplyMode != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      enc.serializeInteger(BigInteger.valueOf(this.poReplyMode.intValue()));
    }

    if (this.poPacketCount != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      enc.serializeInteger(BigInteger.valueOf(this.poPacketCount.intValue()));
    }

    if (this.poPacketSize != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 7));
      enc.serializeInteger(BigInteger.valueOf(this.poPacketSize.intValue()));
    }

    if (this.poInterval != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 8));
      enc.serializeInteger(BigInteger.valueOf(this.poInterval.intValue()));
    }

    if (this.poTimeout != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 9));
      enc.serializeInteger(BigInteger.valueOf(this.poTimeout.intValue()));
    }

    if (this.poTtl != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 10));
      enc.serializeInteger(BigInteger.valueOf(this.poTtl.intValue()));
    }

    if (this.poPwifId != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 11));
      enc.serializeOctetString(this.poPwifId);
    }

    // Closes the sequence opened above using its handle.
    enc.finishedBy(seq);
  }

  /**
   * Reads fields strictly in the order serialize wrote them. A field absent from the input is left
   * untouched, so on a reused object it keeps whatever value it held before.
   */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq = dec.deserializeSequence();

    BigInteger bigInt = dec.deserializeInteger();
    // BigInteger.intValue keeps only the low 32 bits. For example, a decoded 4294967301 (2^32 + 5)
    // becomes 5 without any error.
    if (null != bigInt) this.neId = (bigInt.intValue());

    // The field is decoded only when isNextOptional reports false for tag (2, 0). The implicit tag
    // is then set again just before the read.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      // 0 is stored before the read. If deserializeInteger returns null, poPwtype therefore ends
      // as 0 rather than null, so print shows "poPwtype = 0" and a later serialize emits the
      // field.
      this.poPwtype = new Integer(0); dec.setNextImplicit(Decoder.buildTag(2, 0)); bigInt = dec.deserializeInteger();
      if (null != bigInt) this.poPwtype = (bigInt.intValue());

    }

    // Read with no tag check, matching the unconditional write in serialize.
    this.uuid = dec.deserializeOctetString();

    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      dec.setNextImplicit(Decoder.buildTag(2, 1)); this.poPeerIP = dec.deserializeOctetString();
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      dec.setNextImplicit(Decoder.buildTag(2, 2)); this.poRemotePwUuID = dec.deserializeOctetString();
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      dec.setNextImplicit(Decoder.buildTag(2, 3)); this.poRemoteIP = dec.deserializeOctetString();
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      // Same placeholder pattern as poPwtype. This holds for every optional Integer from here
      // through poTtl.
      this.poExp = new Integer(0); dec.setNextImplicit(Decoder.buildTag(2, 4)); bigInt = dec.deserializeInteger();
      if (null != bigInt) this.poExp = (bigInt.intValue());

    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
      this.poReplyMode = new Integer(0); dec.setNextImplicit(Decoder.buildTag(2, 5)); bigInt = dec.deserializeInteger();
      if (null != bigInt) this.poReplyMode = (bigInt.intValue());

    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
      this.poPacketCount = new Integer(0); dec.setNextImplicit(Decoder.buildTag(2, 6)); bigInt = dec.deserializeInteger();
      if (null != bigInt) this.poPacketCount = (bigInt.intValue());

    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
      this.poPacketSize = new Integer(0); dec.setNextImplicit(Decoder.buildTag(2, 7)); bigInt = dec.deserializeInteger();
      if (null != bigInt) this.poPacketSize = (bigInt.intValue());

    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
      this.poInterval = new Integer(0); dec.setNextImplicit(Decoder.buildTag(2, 8)); bigInt = dec.deserializeInteger();
      if (null != bigInt) this.poInterval = (bigInt.intValue());

    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
      this.poTimeout = new Integer(0); dec.setNextImplicit(Decoder.buildTag(2, 9)); bigInt = dec.deserializeInteger();
      if (null != bigInt) this.poTimeout = (bigInt.intValue());

    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
      this.poTtl = new Integer(0); dec.setNextImplicit(Decoder.buildTag(2, 10)); bigInt = dec.deserializeInteger();
      if (null != bigInt) this.poTtl = (bigInt.intValue());

    }

    // The last optional field. Octet-string fields take the decoder result directly, with no
    // placeholder.
    if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
      dec.setNextImplicit(Decoder.buildTag(2, 11)); this.poPwifId = dec.deserializeOctetString();
    }

    // Ends the sequence begun by deserializeSequence using its handle.
    dec.finishedBy(seq);
  }

  /**
   * Fields appear at indentCnt + 2 spaces and the closing brace at indentCnt. For example, with
   * indentCnt 2, each field line starts with 4 spaces and the brace with 2.
   */
  public void print(PrintStream st, int indentCnt)
  {
    // Printed without leading spaces, because the caller has already placed the cursor, for
    // example after "name = " or after a list's indent.
    st.println("{ -- SEQUENCE --");

    for (int i = 0; i < indentCnt + 2; ++i) {
      st.print(' ');
    }
    st.print("neId = ");
    st.print(this.neId);
    st.println(',');

    if (this.poPwtype != null) {
      for (int i = 0; i < indentCnt + 2; ++i) {
        st.print(' ');
      }
      st.print("poPwtype = ");
      st.print(this.poPwtype.toString());
      st.println(',');
    }

    for (int i = 0; i < indentCnt + 2; ++i) {
      st.print(' ');
    }
    st.print("uuid = ");
    // FStruFormat.convertToString renders byte arrays. Integers go through toString or print(int)
    // instead.
    st.print(FStruFormat.convertToString(this.uuid));
    st.println(',');

    if (this.poPeerIP != null) {
      for (int i = 0; i < indentCnt + 2; ++i) {
        st.print(' ');
      }
      st.print("poPeerIP = ");
      st.print(FStruFormat.convertToString(this.poPeerIP));
      st.println(',');
    }

    if (this.poRemotePwUuID != null) {
      for (int i = 0; i < indentCnt + 2; ++i) {
        st.print(' ');
      }
      st.print("poRemotePwUuID = ");
      st.print(FStruFormat.convertToString(this.poRemotePwUuID));
      st.println(',');
    }

    if (this.poRemoteIP != null) {
      for (int i = 0; i < indentCnt + 2; ++i) {
        st.print(' ');
      }
      st.print("poRemoteIP = ");
      st.print(FStruFormat.convertToString(this.poRemoteIP));
      st.println(',');
    }

    if (this.poExp != null) {
      for (int i = 0; i < indentCnt + 2; ++i) {
        st.print(' ');
      }
      st.print("poExp = ");
      st.print(this.poExp.toString());
      st.println(',');
    }

    if (this.poReplyMode != null) {
      for (int i = 0; i < indentCnt + 2; ++i) {
        st.print(' ');
      }
      st.print("poReplyMode = ");
      st.print(this.poReplyMode.toString());
      st.println(',');
    }

    if (this.poPacketCount != null) {
      for (int i = 0; i < indentCnt + 2; ++i) {
        st.print(' ');
      }
      st.print("poPacketCount = ");
      st.print(this.poPacketCount.toString());
      st.println(',');
    }

    if (this.poPacketSize != null) {
      for (int i = 0; i < indentCnt + 2; ++i) {
        st.print(' ');
      }
      st.print("poPacketSize = ");
      st.print(this.poPacketSize.toString());
      st.println(',');
    }

    if (this.poInterval != null) {
      for (int i = 0; i < indentCnt + 2; ++i) {
        st.print(' ');
      }
      st.print("poInterval = ");
      st.print(this.poInterval.toString());
      st.println(',');
    }

    if (this.poTimeout != null) {
      for (int i = 0; i < indentCnt + 2; ++i) {
        st.print(' ');
      }
      st.print("poTimeout = ");
      st.print(this.poTimeout.toString());
      st.println(',');
    }

    if (this.poTtl != null) {
      for (int i = 0; i < indentCnt + 2; ++i) {
        st.print(' ');
      }
      st.print("poTtl = ");
      st.print(this.poTtl.toString());
      st.println(',');
    }

    if (this.poPwifId != null) {
      for (int i = 0; i < indentCnt + 2; ++i) {
        st.print(' ');
      }
      st.print("poPwifId = ");
      st.print(FStruFormat.convertToString(this.poPwifId));
      // This line ends with a bare newline rather than a comma. When poPwifId is null, the
      // previous field's line keeps its trailing comma.
      st.println();
    }

    for (int i = 0; i < indentCnt; ++i) {
      st.print(' ');
    }
    // No newline after the brace, so the enclosing printer decides how the line ends.
    st.print('}');
  }

  public void print(PrintStream st)
  {
    print(st, 0);
  }

  /**
   * Closing the PrintStream flushes it into the buffer. The bytes are then decoded with the
   * platform default charset.
   */
  public String toString()
  {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    PrintStream str = new PrintStream(b);
    print(str);
    str.close();
    return b.toString();
  }
}
