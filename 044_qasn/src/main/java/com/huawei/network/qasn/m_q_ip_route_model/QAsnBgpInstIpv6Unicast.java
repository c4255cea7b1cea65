/*
 * Holds one record made of a nested import-route list and twenty-two optional fields, and converts
 * it to and from an encoded sequence, to indented text, and to a deep copy. The record is shared
 * through public fields that callers set directly. A null field means the field is absent: it is
 * not encoded, not printed and not copied. serialize writes the list first and then each present
 * field under an implicit tag built from 2 and the field's index, 0 through 21, in declaration
 * order. deserialize must read in exactly that order for the tags to line up. print and toString
 * only read the fields.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnBgpInstIpv6Unicast implements FStruct
{
  /**
   * Starts non-null and is never null-checked: serialize, print and the copy constructor all
   * dereference it, so it must stay set. It is encoded first and without a tag of its own.
   */
  public QAsnImportRouteList importRouteList = new QAsnImportRouteList();
  /**
   * From here to the end of the field list, each field is optional and null means absent. Each
   * field's position, counting from 0 here, is the index used in its tag, ending at 21 for
   * poDisableEvpnReoriginate.
   */
  public Integer poOperMask = null;
  public QAsnNVSList poExAttrList = null;
  public QAsnNetworkList poNetworkList = null;
  public QAsnRouteAggrList poRouteAggrList = null;
  public Integer poLoadBalancingNumbe = null;
  /**
   * Byte-array fields such as this one and poAsNumber are encoded as octet strings and printed
   * through FStruFormat.convertToString rather than toString.
   */
  public byte[] poDefaultLocalPreference = null;
  public Integer poCompareDifferentAsMed = null;
  public Integer poEnableAutoFrr = null;
  public Integer poEnableSynchronization = null;
  public Integer poBestRouteBitErrorDetection = null;
  public QAsnBgpMaxLoadBalance poBgpMaxLoadBalance = null;
  public Integer poNextHopDelay = null;
  public Integer poRouterLable = null;
  public byte[] poAsNumber = null;
  public Integer poRouteSelectDelay = null;
  public QAsnBgpInstSegmentRoutingV6 poSegmentRoutingV6 = null;
  public QAsnBgpPreference poBgpPreference = null;
  public Integer poDefaultRouteEnable = null;
  public Integer poAdvProtocol = null;
  public QAsnBgpInstSegmentRoutingV6 poSRv6Evpn = null;
  public Integer poBestRouteNextHopPriority = null;
  public Integer poDisableEvpnReoriginate = null;
  
  public QAsnBgpInstIpv6Unicast() {}
  
  /**
   * Deep-copies arg. Integer fields share the same boxed objects, since Integer is immutable. Byte
   * arrays are copied into new arrays, and nested structures are rebuilt through their own copy
   * constructors. Fields that are null in arg stay null here. A null arg throws
   * NullPointerException at the first dereference.
   */
  public QAsnBgpInstIpv6Unicast(QAsnBgpInstIpv6Unicast arg)
  {
    // Replaces the default list created by the field initializer, so the copy never shares its
    // list with arg.
    importRouteList = new QAsnImportRouteList(arg.importRouteList);
    if (arg.poOperMask != null) {
      poOperMask = arg.poOperMask;
    }
    if (arg.poExAttrList != null) {
      poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
    if (arg.poNetworkList != null) {
      poNetworkList = new QAsnNetworkList(arg.poNetworkList);
    }
    if (arg.poRouteAggrList != null) {
      poRouteAggrList = new QAsnRouteAggrList(arg.poRouteAggrList);
    }
    if (arg.poLoadBalancingNumbe != null) {
      poLoadBalancingNumbe = arg.poLoadBalancingNumbe;
    }
    if (arg.poDefaultLocalPreference != null)
    {
      // A fresh array of the same length, so writes to either object's bytes do not show up in the
      // other.
      poDefaultLocalPreference = new byte[arg.poDefaultLocalPreference.length];
      System.arraycopy(arg.poDefaultLocalPreference, 0, poDefaultLocalPreference, 0, arg.poDefaultLocalPreference.length);
    }
    if (arg.poCompareDifferentAsMed != null) {
      poCompareDifferentAsMed = arg.poCompareDifferentAsMed;
    }
    if (arg.poEnableAutoFrr != null) {
      poEnableAutoFrr = arg.poEnableAutoFrr;
    }
    if (arg.poEnableSynchronization != null) {
      poEnableSynchronization = arg.poEnableSynchronization;
    }
    if (arg.poBestRouteBitErrorDetection != null) {
      poBestRouteBitErrorDetection = arg.poBestRouteBitErrorDetection;
    }
    if (arg.poBgpMaxLoadBalance != null) {
      poBgpMaxLoadBalance = new QAsnBgpMaxLoadBalance(arg.poBgpMaxLoadBalance);
    }
    if (arg.poNextHopDelay != null) {
      poNextHopDelay = arg.poNextHopDelay;
    }
    if (arg.poRouterLable != null) {
      poRouterLable = arg.poRouterLable;
    }
    if (arg.poAsNumber != null)
    {
      poAsNumber = new byte[arg.poAsNumber.length];
      System.arraycopy(arg.poAsNumber, 0, poAsNumber, 0, arg.poAsNumber.length);
    }
    if (arg.poRouteSelectDelay != null) {
      poRouteSelectDelay = arg.poRouteSelectDelay;
    }
    if (arg.poSegmentRoutingV6 != null) {
      poSegmentRoutingV6 = new QAsnBgpInstSegmentRoutingV6(arg.poSegmentRoutingV6);
    }
    if (arg.poBgpPreference != null) {
      poBgpPreference = new QAsnBgpPreference(arg.poBgpPreference);
    }
    if (arg.poDefaultRouteEnable != null) {
      poDefaultRouteEnable = arg.poDefaultRouteEnable;
    }
    if (arg.poAdvProtocol != null) {
      poAdvProtocol = arg.poAdvProtocol;
    }
    if (arg.poSRv6Evpn != null) {
      poSRv6Evpn = new QAsnBgpInstSegmentRoutingV6(arg.poSRv6Evpn);
    }
    if (arg.poBestRouteNextHopPriority != null) {
      poBestRouteNextHopPriority = arg.poBestRouteNextHopPriority;
    }
    if (arg.poDisableEvpnReoriginate != null) {
      poDisableEvpnReoriginate = arg.poDisableEvpnReoriginate;
    }
  }
  
  /**
   * Emits fields in declaration order. Present optional fields get their tag index and absent ones
   * are skipped entirely, so the output contains no placeholder for missing fields.
   */
  public void serialize(Encoder enc)
    throws FStruException
  {
    // seq_nr is the handle for the open sequence and must be passed to finishedBy once every
    // element has been written.
    int seq_nr = enc.serializeSequence();
    // Written with no preceding setNextImplicit call, so it carries no implicit tag; deserialize
    // relies on it being the first element.
    importRouteList.serialize(enc);
    if (poOperMask != null)
    {
      // The implicit tag applies only to the next value written, so it must come immediately
      // before that value's serialize call. The second argument here is 0 and rises by one per
      // field, down to 21.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      // The boxed value is widened to a BigInteger through intValue; for example, -1 is written as
      // the integer -1 and 65536 as 65536.
      enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
    }
    if (poExAttrList != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      // The nested structure encodes itself, and its outer element takes the implicit tag set just
      // above.
      poExAttrList.serialize(enc);
    }
    if (poNetworkList != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      poNetworkList.serialize(enc);
    }
    if (poRouteAggrList != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      poRouteAggrList.serialize(enc);
    }
    if (poLoadBalancingNumbe != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      enc.serializeInteger(BigInteger.valueOf(poLoadBalancingNumbe.intValue()));
    }
    if (poDefaultLocalPreference != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      enc.serializeOctetString(poDefaultLocalPreference);
    }
    if (poCompareDifferentAsMed != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      enc.serializeInteger(BigInteger.valueOf(poCompareDifferentAsMed.intValue()));
    }
    if (poEnableAutoFrr != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 7));
      enc.serializeInteger(BigInteger.valueOf(poEnableAutoFrr.intValue()));
    }
    if (poEnableSynchronization != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 8));
      enc.serializeInteger(BigInteger.valueOf(poEnableSynchronization.intValue()));
    }
    if (poBestRouteBitErrorDetection != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 9));
      enc.serializeInteger(BigInteger.valueOf(poBestRouteBitErrorDetection.intValue()));
    }
    if (poBgpMaxLoadBalance != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 10));
      poBgpMaxLoadBalance.serialize(enc);
    }
    if (poNextHopDelay != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 11));
      enc.serializeInteger(BigInteger.valueOf(poNextHopDelay.intValue()));
    }
    if (poRouterLable != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 12));
      enc.serializeInteger(BigInteger.valueOf(poRouterLable.intValue()));
    }
    if (poAsNumber != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 13));
      enc.serializeOctetString(poAsNumber);
    }
    if (poRouteSelectDelay != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 14));
      enc.serializeInteger(BigInteger.valueOf(poRouteSelectDelay.intValue()));
    }
    if (poSegmentRoutingV6 != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 15));
      poSegmentRoutingV6.serialize(enc);
    }
    if (poBgpPreference != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 16));
      poBgpPreference.serialize(enc);
    }
    if (poDefaultRouteEnable != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 17));
      enc.serializeInteger(BigInteger.valueOf(poDefaultRouteEnable.intValue()));
    }
    if (poAdvProtocol != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 18));
      enc.serializeInteger(BigInteger.valueOf(poAdvProtocol.intValue()));
    }
    if (poSRv6Evpn != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 19));
      poSRv6Evpn.serialize(enc);
    }
    if (poBestRouteNextHopPriority != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 20));
      enc.serializeInteger(BigInteger.valueOf(poBestRouteNextHopPriority.intValue()));
    }
    if (poDisableEvpnReoriginate != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 21));
      enc.serializeInteger(BigInteger.valueOf(poDisableEvpnReoriginate.intValue()));
    }
    // Closes the sequence opened at the top. Every element must already be written.
    enc.finishedBy(seq_nr);
  }
  
  /**
   * Reads the encoding that serialize produces, in the same order. For each optional field it
   * calls isNextOptional with that field's tag and reads the element only when the call returns
   * false. Fields that are not read keep whatever value they had before, so reusing an object can
   * leave earlier values in place.
   */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // Decoded into the existing list instance with no optional check, so the input must begin with
    // this element.
    importRouteList.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // Preset to 0 so the field counts as present and holds 0 if deserializeInteger returns null.
      // intValue keeps only the low 32 bits: a decoded 4294967301, which is 2^32 + 5, becomes 5.
      poOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        poOperMask = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      // A fresh instance is created before decoding, so none of the previous list's contents
      // survive.
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      poExAttrList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
    {
      poNetworkList = new QAsnNetworkList();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      poNetworkList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
    {
      poRouteAggrList = new QAsnRouteAggrList();
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      poRouteAggrList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
    {
      poLoadBalancingNumbe = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        poLoadBalancingNumbe = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      // Assigned straight from the decoder without a preset default, unlike the Integer fields.
      poDefaultLocalPreference = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
    {
      poCompareDifferentAsMed = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        poCompareDifferentAsMed = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
    {
      poEnableAutoFrr = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 7));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        poEnableAutoFrr = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 8)))
    {
      poEnableSynchronization = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 8));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        poEnableSynchronization = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 9)))
    {
      poBestRouteBitErrorDetection = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 9));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        poBestRouteBitErrorDetection = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 10)))
    {
      // Nested structures follow the same pattern: allocate a new instance, set the implicit tag,
      // then let the instance decode itself.
      poBgpMaxLoadBalance = new QAsnBgpMaxLoadBalance();
      dec.setNextImplicit(Decoder.buildTag(2, 10));
      poBgpMaxLoadBalance.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 11)))
    {
      poNextHopDelay = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 11));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        poNextHopDelay = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 12)))
    {
      poRouterLable = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 12));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        poRouterLable = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 13)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 13));
      poAsNumber = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 14)))
    {
      poRouteSelectDelay = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 14));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        poRouteSelectDelay = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 15)))
    {
      poSegmentRoutingV6 = new QAsnBgpInstSegmentRoutingV6();
      dec.setNextImplicit(Decoder.buildTag(2, 15));
      poSegmentRoutingV6.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 16)))
    {
      poBgpPreference = new QAsnBgpPreference();
      dec.setNextImplicit(Decoder.buildTag(2, 16));
      poBgpPreference.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 17)))
    {
      poDefaultRouteEnable = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 17));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        poDefaultRouteEnable = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 18)))
    {
      poAdvProtocol = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 18));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        poAdvProtocol = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 19)))
    {
      poSRv6Evpn = new QAsnBgpInstSegmentRoutingV6();
      dec.setNextImplicit(Decoder.buildTag(2, 19));
      poSRv6Evpn.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 20)))
    {
      poBestRouteNextHopPriority = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 20));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        poBestRouteNextHopPriority = bi.intValue();
      }
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 21)))
    {
      poDisableEvpnReoriginate = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 21));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        poDisableEvpnReoriginate = bi.intValue();
      }
    }
    // Closes the sequence opened by deserializeSequence, using the handle returned at the start.
    dec.finishedBy(seq_nr);
  }
  
  /**
   * Writes a header line, then one line per present field indented by indent + 2 spaces. Nested
   * structures print themselves one level deeper. The closing brace is indented by indent and has
   * no trailing newline. With indent 0, each field line starts with two spaces.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("importRouteList = ");
    // The nested list prints itself at indent + 2, so its own closing brace lines up with this
    // entry's name.
    importRouteList.print(os, indent + 2);
    // Every entry except poDisableEvpnReoriginate ends with a comma and newline. When that last
    // field is null, the final printed entry keeps its trailing comma.
    os.println(',');
    if (poOperMask != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poOperMask = ");
      os.print(poOperMask.toString());
      os.println(',');
    }
    if (poExAttrList != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poExAttrList = ");
      poExAttrList.print(os, indent + 2);
      os.println(',');
    }
    if (poNetworkList != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poNetworkList = ");
      poNetworkList.print(os, indent + 2);
      os.println(',');
    }
    if (poRouteAggrList != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poRouteAggrList = ");
      poRouteAggrList.print(os, indent + 2);
      os.println(',');
    }
    if (poLoadBalancingNumbe != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poLoadBalancingNumbe = ");
      os.print(poLoadBalancingNumbe.toString());
      os.println(',');
    }
    if (poDefaultLocalPreference != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poDefaultLocalPreference = ");
      // The raw bytes are rendered through FStruFormat rather than printed directly.
      os.print(FStruFormat.convertToString(poDefaultLocalPreference));
      os.println(',');
    }
    if (poCompareDifferentAsMed != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poCompareDifferentAsMed = ");
      os.print(poCompareDifferentAsMed.toString());
      os.println(',');
    }
    if (poEnableAutoFrr != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poEnableAutoFrr = ");
      os.print(poEnableAutoFrr.toString());
      os.println(',');
    }
    if (poEnableSynchronization != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poEnableSynchronization = ");
      os.print(poEnableSynchronization.toString());
      os.println(',');
    }
    if (poBestRouteBitErrorDetection != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poBestRouteBitErrorDetection = ");
      os.print(poBestRouteBitErrorDetection.toString());
      os.println(',');
    }
    if (poBgpMaxLoadBalance != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poBgpMaxLoadBalance = ");
      poBgpMaxLoadBalance.print(os, indent + 2);
      os.println(',');
    }
    if (poNextHopDelay != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poNextHopDelay = ");
      os.print(poNextHopDelay.toString());
      os.println(',');
    }
    if (poRouterLable != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poRouterLable = ");
      os.print(poRouterLable.toString());
      os.println(',');
    }
    if (poAsNumber != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poAsNumber = ");
      os.print(FStruFormat.convertToString(poAsNumber));
      os.println(',');
    }
    if (poRouteSelectDelay != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poRouteSelectDelay = ");
      os.print(poRouteSelectDelay.toString());
      os.println(',');
    }
    if (poSegmentRoutingV6 != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poSegmentRoutingV6 = ");
      poSegmentRoutingV6.print(os, indent + 2);
      os.println(',');
    }
    if (poBgpPreference != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poBgpPreference = ");
      poBgpPreference.print(os, indent + 2);
      os.println(',');
    }
    if (poDefaultRouteEnable != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poDefaultRouteEnable = ");
      os.print(poDefaultRouteEnable.toString());
      os.println(',');
    }
    if (poAdvProtocol != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poAdvProtocol = ");
      os.print(poAdvProtocol.toString());
      os.println(',');
    }
    if (poSRv6Evpn != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poSRv6Evpn = ");
      poSRv6Evpn.print(os, indent + 2);
      os.println(',');
    }
    if (poBestRouteNextHopPriority != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poBestRouteNextHopPriority = ");
      os.print(poBestRouteNextHopPriority.toString());
      os.println(',');
    }
    if (poDisableEvpnReoriginate != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poDisableEvpnReoriginate = ");
      os.print(poDisableEvpnReoriginate.toString());
      // The last field ends its line without a comma.
      os.println();
    }
    // The brace gets no newline after it, so the enclosing printer can add a comma or a line break
    // of its own.
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  
  /**
   * Same as print(os, 0): fields indented two spaces, closing brace in column zero.
   */
  public void print(PrintStream os)
  {
    print(os, 0);
  }
  
  /**
   * Captures print output in memory. Closing the PrintStream flushes it into the byte buffer.
   * ByteArrayOutputStream.toString then decodes the bytes with the platform default charset. The
   * result has no trailing newline.
   */
  public String toString()
  {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
