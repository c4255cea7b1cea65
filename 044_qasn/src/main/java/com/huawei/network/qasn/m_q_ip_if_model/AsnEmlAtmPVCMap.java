/*
 * Holds three optional nested values, each present only when non-null, and encodes them as a
 * sequence in which each present value carries its own numbered tag, 0, 1 or 2. Decoding checks
 * those tags in the same order and builds only the members that appear, so an absent member stays
 * null. The copy constructor and print follow the same null checks and recurse into the nested
 * types.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

public class AsnEmlAtmPVCMap implements net.quarania.fstru.FStruct {

  public com.huawei.network.qasn.m_q_ip_if_model.AsnEmlNeIfAtmPVCMapIPList polstPVCMapIP = null;
  public com.huawei.network.qasn.m_q_ip_if_model.AsnEmlAtmPVCMapDefault poPVCMapDefault = null;
  public com.huawei.network.qasn.m_q_ip_if_model.AsnEmlAtmPVCMapInarp poPVCMapInarp = null;

  public AsnEmlAtmPVCMap() {
  }

  /**
   * Each member is deep-copied through its own type's copy constructor; members that are null in
   * arg stay null here.
   */
  public AsnEmlAtmPVCMap(AsnEmlAtmPVCMap arg) {
    if (arg.polstPVCMapIP != null)
      this.polstPVCMapIP = new com.huawei.network.qasn.m_q_ip_if_model.AsnEmlNeIfAtmPVCMapIPList(arg.polstPVCMapIP);
    if (arg.poPVCMapDefault != null)
      this.poPVCMapDefault = new com.huawei.network.qasn.m_q_ip_if_model.AsnEmlAtmPVCMapDefault(arg.poPVCMapDefault);
    if (arg.poPVCMapInarp != null)
      this.poPVCMapInarp = new com.huawei.network.qasn.m_q_ip_if_model.AsnEmlAtmPVCMapInarp(arg.poPVCMapInarp);
  }

  public void serialize(net.quarania.fstru.Encoder enc)
  throws net.quarania.fstru.FStruException {
    int seq_nr = enc.serializeSequence();
    // setNextImplicit must come right before the nested serialize so that value goes out under tag
    // (2, 0) instead of its own; decoding sets the same tag before reading it back.
    if (this.polstPVCMapIP != null) {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
      this.polstPVCMapIP.serialize(enc);
    }
    if (this.poPVCMapDefault != null) {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 1));
      this.poPVCMapDefault.serialize(enc);
    }
    if (this.poPVCMapInarp != null) {
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 2));
      this.poPVCMapInarp.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(net.quarania.fstru.Decoder dec)
  throws net.quarania.fstru.FStruException {
    int seq_nr = dec.deserializeSequence();
    // A member is built only when isNextOptional reports false for its tag; the checks run in tag
    // order 0, 1, 2, matching serialize.
    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
      this.polstPVCMapIP = new com.huawei.network.qasn.m_q_ip_if_model.AsnEmlNeIfAtmPVCMapIPList();
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
      this.polstPVCMapIP.deserialize(dec);
    }
    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 1))) {
      this.poPVCMapDefault = new com.huawei.network.qasn.m_q_ip_if_model.AsnEmlAtmPVCMapDefault();
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 1));
      this.poPVCMapDefault.deserialize(dec);
    }
    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 2))) {
      this.poPVCMapInarp = new com.huawei.network.qasn.m_q_ip_if_model.AsnEmlAtmPVCMapInarp();
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 2));
      this.poPVCMapInarp.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Each present member is indented two more spaces and rendered by its own print, and a null
   * member prints nothing at all.
   */
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    if (this.polstPVCMapIP!=null) {
      for (int ii=0; ii < indent+2; ii++) os.print(' ');
      os.print("polstPVCMapIP = ");this.polstPVCMapIP.print(os, indent+2);os.println(',');
    }
    if (this.poPVCMapDefault!=null) {
      for (int ii=0; ii < indent+2; ii++) os.print(' ');
      os.print("poPVCMapDefault = ");this.poPVCMapDefault.print(os, indent+2);os.println(',');
    }
    if (this.poPVCMapInarp!=null) {
      for (int ii=0; ii < indent+2; ii++) os.print(' ');
      os.print("poPVCMapInarp = ");this.poPVCMapInarp.print(os, indent+2);os.println();
    }

    for (int ii=0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  /**
   * print writes into an in-memory stream; closing it flushes the text before the bytes become a
   * String.
   */
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
