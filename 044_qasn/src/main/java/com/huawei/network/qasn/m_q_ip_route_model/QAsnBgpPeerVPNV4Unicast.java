/*
 * Carries the settings of one BGP peer in the VPNv4 unicast address family, with three untagged
 * ints, one further untagged int, and twelve optional fields. Through FStruct it is written to an
 * Encoder and read back from a Decoder, and the two methods must walk the fields in the same
 * order. Each optional field carries a tag built from (2, n), with n running 0 to 11 once each.
 * print turns the same fields into indented text, and toString captures that text, while the copy
 * constructor duplicates arrays and nested structures.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnRoutePolicy;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Peer information of BGP
 **/
public class QAsnBgpPeerVPNV4Unicast implements FStruct {

  // FStruct interface
  public void serialize(Encoder enc) throws FStruException {
    // seq_nr ties this opening to finishedBy at the end; everything written in between forms one
    // sequence, in the order deserialize reads it.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(upe));
    enc.serializeInteger(BigInteger.valueOf(reflectClient));
    enc.serializeInteger(BigInteger.valueOf(nextHopLocal));
    // Each optional field is emitted only when non-null, after setNextImplicit marks it with its
    // own tag; null fields leave no trace in the output.
    if (poOperMask != null){
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
    }
    if (poPreferedVal != null){
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(BigInteger.valueOf(poPreferedVal.intValue()));
    }
    if (poImportPolicy != null){
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      poImportPolicy.serialize(enc);
    }
    if (poExportPolicy != null){
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      poExportPolicy.serialize(enc);
    }
    if (poImportRoutePolicy != null){
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      // The byte arrays are written as octet strings exactly as held.
      enc.serializeOctetString(poImportRoutePolicy);
    }
    if (poExportRoutePolicy != null){
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      enc.serializeOctetString(poExportRoutePolicy);
    }
    if (poPeerGrpName != null){
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      enc.serializeOctetString(poPeerGrpName);
    }
    // poAdvCommunity has no tag and no null check, so the decoder finds it by position alone,
    // after tag (2, 6) and before tag (2, 7); moving this line in either method without the other
    // misreads every later field.
    enc.serializeInteger(BigInteger.valueOf(poAdvCommunity));
    if (poExAttrList != null){
      enc.setNextImplicit(Encoder.buildTag(2, 7));
      poExAttrList.serialize(enc);
    }
    if (poNextHopInvariable != null){
      enc.setNextImplicit(Encoder.buildTag(2, 8));
      enc.serializeInteger(BigInteger.valueOf(poNextHopInvariable.intValue()));
    }
    if (poOperResult != null){
      enc.setNextImplicit(Encoder.buildTag(2, 9));
      poOperResult.serialize(enc);
    }

    // Tags 10 and 11 come last, and deserialize tests for them in the same order after tag 9.
    if (poAddPathAdvertise != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 10));
      enc.serializeInteger(BigInteger.valueOf(poAddPathAdvertise.intValue()));
    }
    if (poAddPathNumber != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 11));
      enc.serializeInteger(BigInteger.valueOf(poAddPathNumber.intValue()));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    // A null result leaves the field unchanged, so a new object keeps -1 when the decoder yields
    // no value.
    BigInteger upeVal = dec.deserializeInteger();
    if (null != upeVal) {
      upe = upeVal.intValue();
    }

    BigInteger reflectClientVal = dec.deserializeInteger();
    if (null != reflectClientVal) {
      reflectClient = reflectClientVal.intValue();
    }

    BigInteger nextHopLocalVal = dec.deserializeInteger();
    if (null != nextHopLocalVal) {
      nextHopLocal = nextHopLocalVal.intValue();
    }

    // The field is read only when isNextOptional returns false for its tag; otherwise it keeps its
    // previous value, null on a fresh object. The implicit tag must be set before the read so it
    // matches what serialize wrote.
    if (false == dec.isNextOptional(Decoder.buildTag(2, 0))) {
      // Starting at 0 means a present tag whose integer decodes to null still yields a non-null 0
      // rather than null.
      poOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger poOperMaskVal = dec.deserializeInteger();
      if (null != poOperMaskVal){
        poOperMask = poOperMaskVal.intValue();
      }
    }

    if (false == dec.isNextOptional(Decoder.buildTag(2, 1))) {
      poPreferedVal = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      BigInteger poPreferedValVal = dec.deserializeInteger();
      if (null != poPreferedValVal){
        poPreferedVal = poPreferedValVal.intValue();
      }
    }

    if (false == dec.isNextOptional(Decoder.buildTag(2, 2))) {
      poImportPolicy = new QAsnRoutePolicy();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      poImportPolicy.deserialize(dec);
    }

    if (false == dec.isNextOptional(Decoder.buildTag(2, 3))) {
      poExportPolicy = new QAsnRoutePolicy();
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      poExportPolicy.deserialize(dec);
    }

    // Octet strings are assigned as the decoder returns them, with no preset value.
    if (false == dec.isNextOptional(Decoder.buildTag(2, 4))) {
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      poImportRoutePolicy = dec.deserializeOctetString();
    }

    if (false == dec.isNextOptional(Decoder.buildTag(2, 5))) {
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      poExportRoutePolicy = dec.deserializeOctetString();
    }

    if (false == dec.isNextOptional(Decoder.buildTag(2, 6))) {
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      poPeerGrpName = dec.deserializeOctetString();
    }

    // Read unconditionally at this exact position, mirroring the untagged write in serialize.
    BigInteger poAdvCommunityVal = dec.deserializeInteger();
    if (null != poAdvCommunityVal) {
      poAdvCommunity = poAdvCommunityVal.intValue();
    }

    if (false == dec.isNextOptional(Decoder.buildTag(2, 7))) {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 7));
      poExAttrList.deserialize(dec);
    }

    if (false == dec.isNextOptional(Decoder.buildTag(2, 8))) {
      poNextHopInvariable = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 8));
      BigInteger poNextHopInvariableVal = dec.deserializeInteger();
      if (null != poNextHopInvariableVal){
        poNextHopInvariable = poNextHopInvariableVal.intValue();
      }
    }

    // Nested structures are created empty and then fill themselves from the same decoder,
    // consuming their own content before the next tag test.
    if (false == dec.isNextOptional(Decoder.buildTag(2, 9))) {
      poOperResult = new QAsnSingleReturn();
      dec.setNextImplicit(Decoder.buildTag(2, 9));
      poOperResult.deserialize(dec);
    }

    if (false == dec.isNextOptional(Decoder.buildTag(2, 10)))
    {
      poAddPathAdvertise = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 10));
      BigInteger poAddPathAdvertiseVal = dec.deserializeInteger();
      if (null != poAddPathAdvertiseVal) {
        poAddPathAdvertise = poAddPathAdvertiseVal.intValue();
      }
    }

    if (false == dec.isNextOptional(Decoder.buildTag(2, 11)))
    {
      poAddPathNumber = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 11));
      BigInteger poAddPathNumberVal = dec.deserializeInteger();
      if (null != poAddPathNumberVal) {
        poAddPathNumber = poAddPathNumberVal.intValue();
      }
    }
    // Closes the sequence opened by deserializeSequence, using the same seq_nr.
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    // Each field is printed on its own line at indent+2, and nested structures receive indent+2 so
    // their fields sit one level deeper.
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
    os.print("upe");
    os.print(" = ");
    os.print(upe);
    os.println(',');

    for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
    os.print("reflectClient");
    os.print(" = ");
    os.print(reflectClient);
    os.println(',');

    for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
    os.print("nextHopLocal");
    os.print(" = ");
    os.print(nextHopLocal);
    os.println(',');

    if (poOperMask != null){
      for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
      os.print("poOperMask");
      os.print(" = ");
      os.print(poOperMask.toString());
      os.println(',');
    }

    if (poPreferedVal != null){
      for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
      os.print("poPreferedVal");
      os.print(" = ");
      os.print(poPreferedVal.toString());
      os.println(',');
    }

    if (poImportPolicy != null){
      for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
      os.print("poImportPolicy");
      os.print(" = ");
      poImportPolicy.print(os, indent+2);
      os.println(',');
    }

    if (poExportPolicy != null){
      for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
      os.print("poExportPolicy");
      os.print(" = ");
      poExportPolicy.print(os, indent+2);
      os.println(',');
    }

    // Byte arrays are turned into text by FStruFormat.convertToString rather than printed as raw
    // bytes.
    if (poImportRoutePolicy != null){
      for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
      os.print("poImportRoutePolicy");
      os.print(" = ");
      os.print(FStruFormat.convertToString(poImportRoutePolicy));
      os.println(',');
    }

    if (poExportRoutePolicy != null){
      for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
      os.print("poExportRoutePolicy");
      os.print(" = ");
      os.print(FStruFormat.convertToString(poExportRoutePolicy));
      os.println(',');
    }

    if (poPeerGrpName != null){
      for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
      os.print("poPeerGrpName");
      os.print(" = ");
      os.print(FStruFormat.convertToString(poPeerGrpName));
      os.println(',');
    }

    // Always printed, because this int field has no absent state.
    for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
    os.print("poAdvCommunity");
    os.print(" = ");
    os.print(poAdvCommunity);
    os.println(',');

    if (poExAttrList != null){
      for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
      os.print("poExAttrList");
      os.print(" = ");
      poExAttrList.print(os, indent+2);
      os.println(',');
    }

    if (poNextHopInvariable != null){
      for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
      os.print("poNextHopInvariable");
      os.print(" = ");
      os.print(poNextHopInvariable.toString());
      os.println(',');
    }

    if (poOperResult != null){
      for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
      os.print("poOperResult");
      os.print(" = ");
      poOperResult.print(os, indent+2);
      os.println(',');
    }

    if (poAddPathAdvertise != null)
    {
      for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
      os.print("poAddPathAdvertise");
      os.print(" = ");
      os.print(poAddPathAdvertise.toString());
      os.println(',');
    }

    // Only this final line ends without a comma; when poAddPathNumber is null, the output ends
    // with the comma left by the last field that was printed.
    if (poAddPathNumber != null)
    {
      for (int ii = 0; ii < (indent+2); ++ii) os.print(' ');
      os.print("poAddPathNumber");
      os.print(" = ");
      os.print(poAddPathNumber.toString());
      os.println();
    }
    // The brace is indented to the caller's level and no newline follows, so a caller such as a
    // parent print finishes the line.
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream            ps  = new PrintStream(baos);
    print(ps);
    ps.close();
    // ps.close flushes the text into baos, and toString then decodes the bytes with the platform
    // default charset.
    return baos.toString();
  }

  public QAsnBgpPeerVPNV4Unicast() {
    // The four int fields cannot be null, so -1 marks them as unset, and the reference fields
    // start null, meaning absent.
    upe = -1;
    reflectClient = -1;
    nextHopLocal = -1;
    poOperMask = null;
    poPreferedVal = null;
    poImportPolicy = null;
    poExportPolicy = null;
    poImportRoutePolicy = null;
    poExportRoutePolicy = null;
    poPeerGrpName = null;
    poAdvCommunity = -1;
    poExAttrList = null;
    poNextHopInvariable = null;

    poOperResult = null;
    poAddPathAdvertise = null;
    poAddPathNumber = null;
  }

  public QAsnBgpPeerVPNV4Unicast(QAsnBgpPeerVPNV4Unicast arg) {
    upe = arg.upe;
    reflectClient = arg.reflectClient;
    nextHopLocal = arg.nextHopLocal;

    // Integer is immutable, so sharing the reference does not link the two objects.
    if (arg.poOperMask != null) {
      poOperMask = arg.poOperMask;
    }

    if (arg.poPreferedVal != null) {
      poPreferedVal = arg.poPreferedVal;
    }

    if (arg.poImportPolicy != null) {
      poImportPolicy = new QAsnRoutePolicy(arg.poImportPolicy);
    }

    if (arg.poExportPolicy != null) {
      poExportPolicy = new QAsnRoutePolicy(arg.poExportPolicy);
    }

    if (arg.poImportRoutePolicy != null) {
      // The arrays are copied into new arrays so that later changes to arg's bytes do not show up
      // in this object.
      poImportRoutePolicy = new byte[arg.poImportRoutePolicy.length];
      System.arraycopy(arg.poImportRoutePolicy, 0, poImportRoutePolicy, 0, arg.poImportRoutePolicy.length);
    }

    if (arg.poExportRoutePolicy != null) {
      poExportRoutePolicy = new byte[arg.poExportRoutePolicy.length];
      System.arraycopy(arg.poExportRoutePolicy, 0, poExportRoutePolicy, 0, arg.poExportRoutePolicy.length);
    }

    if (arg.poPeerGrpName != null) {
      poPeerGrpName = new byte[arg.poPeerGrpName.length];
      System.arraycopy(arg.poPeerGrpName, 0, poPeerGrpName, 0, arg.poPeerGrpName.length);
    }

    poAdvCommunity = arg.poAdvCommunity;

    if (arg.poExAttrList != null) {
      poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }

    if (arg.poNextHopInvariable != null) {
      poNextHopInvariable = arg.poNextHopInvariable;
    }

    if (arg.poOperResult != null) {
      // Nested structures are rebuilt through their own copy constructors instead of sharing arg's
      // instances.
      poOperResult = new QAsnSingleReturn(arg.poOperResult);
    }

    if (arg.poAddPathAdvertise != null)
    {
      poAddPathAdvertise = arg.poAddPathAdvertise;
    }

    if (arg.poAddPathNumber != null)
    {
      poAddPathNumber = arg.poAddPathNumber;
    }
  }

  public int upe;
  public int reflectClient;
  public int nextHopLocal;
  public Integer poOperMask;
  public Integer poPreferedVal;
  public QAsnRoutePolicy poImportPolicy;
  public QAsnRoutePolicy poExportPolicy;
  public byte[] poImportRoutePolicy;
  public byte[] poExportRoutePolicy;
  public byte[] poPeerGrpName;
  /**
   * Unlike the other po-prefixed fields, this one is a plain int, so it is always encoded and
   * printed.
   */
  public int poAdvCommunity;
  public QAsnNVSList poExAttrList;
  public Integer poNextHopInvariable;
  public QAsnSingleReturn poOperResult;
  public Integer poAddPathAdvertise;
  public Integer poAddPathNumber;
}


/* End of file */
