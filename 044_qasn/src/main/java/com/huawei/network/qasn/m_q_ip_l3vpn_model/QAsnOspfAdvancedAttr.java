/*
 * Holds the advanced OSPF settings of one L3VPN as a mutable structure, converts it to and from
 * the fstru encoding through an Encoder and Decoder, and renders it as indented text. Four members
 * are always present and start as -1 or as fresh instances; the other twenty are optional, and
 * null means absent. serialize writes all members inside one sequence in a fixed order and gives
 * each present optional member its own implicit tag. deserialize must read them back in exactly
 * that order, checking for each optional tag before reading it. The copy constructor, print and
 * toString walk the members in that same order.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBFDInfoAttr;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnRouteFilterList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** The set of advanced OSPF attributes of an L3VPN. Optional members use context-specific implicit tags. */
public class QAsnOspfAdvancedAttr implements FStruct {

    /**
     * Mandatory integer, so it is always encoded, even at its starting value of -1. Decoding
     * overwrites it only when the decoder returns a non-null integer; otherwise the previous value
     * stays.
     */
    public int      maxLoadBalancing                   =-1;
   /**
    * The mandatory nested members start as non-null instances because serialize, deserialize and
    * print call them without a null check. Assigning null to any of them makes those calls throw
    * NullPointerException.
    */
   public QAsnOspfVpnExt                         ospfVpnExt                         = new QAsnOspfVpnExt();
   public QAsnOspfRouteOptimization              ospfRouteOptimization              = new QAsnOspfRouteOptimization();
   /**
    * From here on every field prefixed po is optional: null means not encoded and not printed.
    * Each one is bound to its own implicit tag number, from 0 for this field up to 19 for
    * poOspfPreferenceList, in declaration order, skipping the mandatory ospfRouteFilterList.
    */
   public QAsnOspfDefaultAdv                     poOspfDefaultAdv                   = null;
   public QAsnRouteFilterList                    ospfRouteFilterList                = new QAsnRouteFilterList();
   public Integer                                poOperMask                         = null;
   public QAsnNVSList                            poExAttrList                       = null;
   public QAsnOspfPreference                     poOspfPreference                   = null;
   public QAsnOspfPreference                     poOspfAsePreference                = null;
   public Integer                                poFRR                              = null;
   public Integer                                poOspfImportLimit                  = null;
   /**
    * Optional octet strings are held as raw byte arrays. The copy constructor copies their
    * contents, and decoding stores whatever array the decoder returns.
    */
   public byte[]                                 poOspfImportLimitCount             = null;
   public Integer                                poOspfUplimitThreshold             = null;
   public Integer                                poOspfLowlimitThreshold            = null;
   public Integer                                poMaxLoadBalancing                 = null;
   public Integer                                poLsaOriginateInterval             = null;
   public Integer                                poStubRouter                       = null;
   public Integer                                poStubRouterOnStartupInterval      = null;
   public byte[]                                 poBandwidthReference               = null;
   public QAsnBFDInfoAttr                        poDynamicBfd                       = null;
   public QAsnTimeInterval                       poSpfScheduleTimeInterval          = null;
   public QAsnTimeInterval                       poLsaOriginateTimeInterval         = null;
   public QAsnTimeInterval                       poLsaArrivalTimeInterval           = null;
   public QAsnOspfPreferenceList                 poOspfPreferenceList               = null;

   /**
    * Leaves the mandatory members at their initial values and every optional member null, ready to
    * be filled in or passed to deserialize.
    */
   public QAsnOspfAdvancedAttr() {
   }

   /**
    * Copies every member of arg; a null arg throws NullPointerException on the first field access.
    * Nested structures get new instances through their own copy constructors, byte arrays get new
    * arrays with the same bytes, and Integer fields share the immutable boxed value. Optional
    * members that are null in arg stay null here.
    */
   public QAsnOspfAdvancedAttr(QAsnOspfAdvancedAttr arg) {
      this.maxLoadBalancing = arg.maxLoadBalancing;
      this.ospfVpnExt = new QAsnOspfVpnExt(arg.ospfVpnExt);
      this.ospfRouteOptimization = new QAsnOspfRouteOptimization(arg.ospfRouteOptimization);
      // Each optional copy is guarded because calling a copy constructor or reading .length on a
      // null source would throw. The mandatory members above are copied unguarded, so arg must
      // have them non-null.
      if (arg.poOspfDefaultAdv != null) {
          this.poOspfDefaultAdv = new QAsnOspfDefaultAdv(arg.poOspfDefaultAdv);
      }
      this.ospfRouteFilterList = new QAsnRouteFilterList(arg.ospfRouteFilterList);
      // Boxed Integers are immutable, so sharing the reference is enough. The null check only
      // preserves the null that this object's field already holds.
      if (arg.poOperMask != null) {
          this.poOperMask = arg.poOperMask;
      }
      if (arg.poExAttrList != null) {
          this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
      }
      if (arg.poOspfPreference != null) {
          this.poOspfPreference = new QAsnOspfPreference(arg.poOspfPreference);
      }
      if (arg.poOspfAsePreference != null) {
          this.poOspfAsePreference = new QAsnOspfPreference(arg.poOspfAsePreference);
      }
      if (arg.poFRR != null) {
          this.poFRR = arg.poFRR;
      }
      if (arg.poOspfImportLimit != null) {
          this.poOspfImportLimit = arg.poOspfImportLimit;
      }
      // The new array has exactly the source length, so a zero-length array is copied as another
      // zero-length array rather than becoming null.
      if (arg.poOspfImportLimitCount != null) {
          this.poOspfImportLimitCount = new byte[arg.poOspfImportLimitCount.length];
          System.arraycopy(arg.poOspfImportLimitCount, 0, this.poOspfImportLimitCount, 0, arg.poOspfImportLimitCount.length);
      }
      if (arg.poOspfUplimitThreshold != null) {
          this.poOspfUplimitThreshold = arg.poOspfUplimitThreshold;
      }
      if (arg.poOspfLowlimitThreshold != null) {
          this.poOspfLowlimitThreshold = arg.poOspfLowlimitThreshold;
      }
      if (arg.poMaxLoadBalancing != null) {
          this.poMaxLoadBalancing = arg.poMaxLoadBalancing;
      }
      if (arg.poLsaOriginateInterval != null) {
          this.poLsaOriginateInterval = arg.poLsaOriginateInterval;
      }
      if (arg.poStubRouter != null) {
          this.poStubRouter = arg.poStubRouter;
      }
      if (arg.poStubRouterOnStartupInterval != null) {
          this.poStubRouterOnStartupInterval = arg.poStubRouterOnStartupInterval;
      }
      if (arg.poBandwidthReference != null) {
          this.poBandwidthReference = new byte[arg.poBandwidthReference.length];
          System.arraycopy(arg.poBandwidthReference, 0, this.poBandwidthReference, 0, arg.poBandwidthReference.length);
      }
      if (arg.poDynamicBfd != null) {
          this.poDynamicBfd = new QAsnBFDInfoAttr(arg.poDynamicBfd);
      }
      if (arg.poSpfScheduleTimeInterval != null) {
          this.poSpfScheduleTimeInterval = new QAsnTimeInterval(arg.poSpfScheduleTimeInterval);
      }
      if (arg.poLsaOriginateTimeInterval != null) {
          this.poLsaOriginateTimeInterval = new QAsnTimeInterval(arg.poLsaOriginateTimeInterval);
      }
      if (arg.poLsaArrivalTimeInterval != null) {
          this.poLsaArrivalTimeInterval = new QAsnTimeInterval(arg.poLsaArrivalTimeInterval);
      }
      if (arg.poOspfPreferenceList != null) {
          this.poOspfPreferenceList = new QAsnOspfPreferenceList(arg.poOspfPreferenceList);
      }
   }

   /**
    * Encodes this object as one sequence whose member order and tags must match deserialize
    * exactly. The mandatory members must be non-null. Any failure from the encoder propagates as
    * FStruException, and the sequence is then left unfinished.
    */
   public void serialize(Encoder enc) throws FStruException {
      // The number returned here identifies the open sequence and must be handed back to
      // finishedBy after the last member so the encoder can close it.
      int seq_nr = enc.serializeSequence();
      // The primitive is widened to BigInteger for the encoder. For example, the initial -1 is
      // written as the integer -1, not skipped.
      enc.serializeInteger(BigInteger.valueOf(this.maxLoadBalancing));
      ospfVpnExt.serialize(enc);
      ospfRouteOptimization.serialize(enc);
      if (poOspfDefaultAdv != null) {
         // The implicit tag has to be set immediately before the member is written, so that it
         // replaces that member's own tag. Any other write in between would receive the tag
         // instead.
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         poOspfDefaultAdv.serialize(enc);
      }
      // This mandatory member sits between optional tags 0 and 1. Moving it would break decoding,
      // because deserialize reads it at this exact position.
      ospfRouteFilterList.serialize(enc);
      if (poOperMask != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 1));
         enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
      }
      if (poExAttrList != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 2));
         poExAttrList.serialize(enc);
      }
      if (poOspfPreference != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 3));
         poOspfPreference.serialize(enc);
      }
      if (poOspfAsePreference != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 4));
         poOspfAsePreference.serialize(enc);
      }
      if (poFRR != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 5));
         enc.serializeInteger(BigInteger.valueOf(poFRR.intValue()));
      }
      if (poOspfImportLimit != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 6));
         enc.serializeInteger(BigInteger.valueOf(poOspfImportLimit.intValue()));
      }
      // Octet strings are written as given. A zero-length array is still present and gets its tag
      // with empty contents, unlike null, which omits the member.
      if (poOspfImportLimitCount != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 7));
         enc.serializeOctetString(poOspfImportLimitCount);
      }
      if (poOspfUplimitThreshold != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 8));
         enc.serializeInteger(BigInteger.valueOf(poOspfUplimitThreshold.intValue()));
      }
      if (poOspfLowlimitThreshold != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 9));
         enc.serializeInteger(BigInteger.valueOf(poOspfLowlimitThreshold.intValue()));
      }
      if (poMaxLoadBalancing != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 10));
         enc.serializeInteger(BigInteger.valueOf(poMaxLoadBalancing.intValue()));
      }
      if (poLsaOriginateInterval != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 11));
         enc.serializeInteger(BigInteger.valueOf(poLsaOriginateInterval.intValue()));
      }
      if (poStubRouter != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 12));
         enc.serializeInteger(BigInteger.valueOf(poStubRouter.intValue()));
      }
      if (poStubRouterOnStartupInterval != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 13));
         enc.serializeInteger(BigInteger.valueOf(poStubRouterOnStartupInterval.intValue()));
      }
      if (poBandwidthReference != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 14));
         enc.serializeOctetString(poBandwidthReference);
      }
      if (poDynamicBfd != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 15));
         poDynamicBfd.serialize(enc);
      }
      if (poSpfScheduleTimeInterval != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 16));
         poSpfScheduleTimeInterval.serialize(enc);
      }
      if (poLsaOriginateTimeInterval != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 17));
         poLsaOriginateTimeInterval.serialize(enc);
      }
      if (poLsaArrivalTimeInterval != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 18));
         poLsaArrivalTimeInterval.serialize(enc);
      }
      // The last optional member carries tag 19, and the tag numbers rise in the same order as the
      // writes. Inserting a new member in the middle would require renumbering the tags on both
      // the encode and decode sides.
      if (poOspfPreferenceList != null) {
         enc.setNextImplicit(Encoder.buildTag(2, 19));
         poOspfPreferenceList.serialize(enc);
      }
      // Closes the sequence opened at the start, using its number so the encoder can complete that
      // sequence.
      enc.finishedBy(seq_nr);
   }

   /**
    * Fills this object from the decoder in the same order serialize writes. Optional members
    * missing from the input are never reset to null, so decoding into a reused object keeps values
    * from earlier use. Decoder errors propagate as FStruException.
    */
   public void deserialize(Decoder dec) throws FStruException {
      int seq_nr = dec.deserializeSequence();
      // intValue keeps only the low 32 bits of the decoded integer. For example, a value of
      // 4294967301 (2^32 + 5) ends up as 5.
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
         this.maxLoadBalancing = bi.intValue();
      }
      // The mandatory nested members are decoded into the existing instances in place, which is
      // why they must be non-null beforehand.
      this.ospfVpnExt.deserialize(dec);
      this.ospfRouteOptimization.deserialize(dec);
      // The optional member is decoded only when isNextOptional returns false for its tag. The tag
      // is then set as the implicit tag just before reading, mirroring serialize.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
         // A fresh instance is created before decoding, so the object filled in here never shares
         // state with a previous value of the field.
         this.poOspfDefaultAdv = new QAsnOspfDefaultAdv(); 
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         this.poOspfDefaultAdv.deserialize(dec);
      }
      // Read unconditionally at the same position serialize wrote it, between the checks for
      // optional tags 0 and 1.
      this.ospfRouteFilterList.deserialize(dec);
      if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
         // Preset to 0 so that the member reads as present even if the decoder returns a null
         // integer. In that case the field stays 0 instead of null.
         this.poOperMask = new Integer(0); 
         dec.setNextImplicit(Decoder.buildTag(2, 1));
         BigInteger bi1 = dec.deserializeInteger();
         if (null != bi1) {
            this.poOperMask = bi1.intValue();
         }
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
         this.poExAttrList = new QAsnNVSList(); 
         dec.setNextImplicit(Decoder.buildTag(2, 2));
         this.poExAttrList.deserialize(dec);
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
         this.poOspfPreference = new QAsnOspfPreference(); 
         dec.setNextImplicit(Decoder.buildTag(2, 3));
         this.poOspfPreference.deserialize(dec);
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
         this.poOspfAsePreference = new QAsnOspfPreference(); 
         dec.setNextImplicit(Decoder.buildTag(2, 4));
         this.poOspfAsePreference.deserialize(dec);
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
         // Same pattern as the other optional integers: 0 when the decoder yields null, otherwise
         // the low 32 bits of the decoded value.
         this.poFRR = new Integer(0); 
         dec.setNextImplicit(Decoder.buildTag(2, 5));
         BigInteger bi1 = dec.deserializeInteger();
         if (null != bi1) {
            this.poFRR = bi1.intValue();
         }
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
         this.poOspfImportLimit = new Integer(0); 
         dec.setNextImplicit(Decoder.buildTag(2, 6));
         BigInteger bi1 = dec.deserializeInteger();
         if (null != bi1) {
            this.poOspfImportLimit = bi1.intValue();
         }
      }
      // Octet strings get no preset value; the field takes exactly what deserializeOctetString
      // returns.
      if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
         dec.setNextImplicit(Decoder.buildTag(2, 7));
         this.poOspfImportLimitCount = dec.deserializeOctetString();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
         this.poOspfUplimitThreshold = new Integer(0); 
         dec.setNextImplicit(Decoder.buildTag(2, 8));
         BigInteger bi1 = dec.deserializeInteger();
         if (null != bi1) {
            this.poOspfUplimitThreshold = bi1.intValue();
         }
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
         this.poOspfLowlimitThreshold = new Integer(0); 
         dec.setNextImplicit(Decoder.buildTag(2, 9));
         BigInteger bi1 = dec.deserializeInteger();
         if (null != bi1) {
            this.poOspfLowlimitThreshold = bi1.intValue();
         }
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
         this.poMaxLoadBalancing = new Integer(0); 
         dec.setNextImplicit(Decoder.buildTag(2, 10));
         BigInteger bi1 = dec.deserializeInteger();
         if (null != bi1) {
            this.poMaxLoadBalancing = bi1.intValue();
         }
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
         this.poLsaOriginateInterval = new Integer(0); 
         dec.setNextImplicit(Decoder.buildTag(2, 11));
         BigInteger bi1 = dec.deserializeInteger();
         if (null != bi1) {
            this.poLsaOriginateInterval = bi1.intValue();
         }
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
         this.poStubRouter = new Integer(0); 
         dec.setNextImplicit(Decoder.buildTag(2, 12));
         BigInteger bi1 = dec.deserializeInteger();
         if (null != bi1) {
            this.poStubRouter = bi1.intValue();
         }
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
         this.poStubRouterOnStartupInterval = new Integer(0); 
         dec.setNextImplicit(Decoder.buildTag(2, 13));
         BigInteger bi1 = dec.deserializeInteger();
         if (null != bi1) {
            this.poStubRouterOnStartupInterval = bi1.intValue();
         }
      }
      // Like the earlier octet string, this is assigned directly from the decoder with no copy or
      // preset value.
      if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {
         dec.setNextImplicit(Decoder.buildTag(2, 14));
         this.poBandwidthReference = dec.deserializeOctetString();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 15))) {
         this.poDynamicBfd = new QAsnBFDInfoAttr(); 
         dec.setNextImplicit(Decoder.buildTag(2, 15));
         this.poDynamicBfd.deserialize(dec);
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 16))) {
         this.poSpfScheduleTimeInterval = new QAsnTimeInterval(); 
         dec.setNextImplicit(Decoder.buildTag(2, 16));
         this.poSpfScheduleTimeInterval.deserialize(dec);
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 17))) {
         this.poLsaOriginateTimeInterval = new QAsnTimeInterval(); 
         dec.setNextImplicit(Decoder.buildTag(2, 17));
         this.poLsaOriginateTimeInterval.deserialize(dec);
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 18))) {
         this.poLsaArrivalTimeInterval = new QAsnTimeInterval(); 
         dec.setNextImplicit(Decoder.buildTag(2, 18));
         this.poLsaArrivalTimeInterval.deserialize(dec);
      }
      // The last optional check before the sequence closes. If new optional members were added,
      // their checks would go after this one, in the same tag order serialize uses.
      if (!dec.isNextOptional(Decoder.buildTag(2, 19))) {
         this.poOspfPreferenceList = new QAsnOspfPreferenceList(); 
         dec.setNextImplicit(Decoder.buildTag(2, 19));
         this.poOspfPreferenceList.deserialize(dec);
      }
      // Closes the sequence opened at the start, passing the number deserializeSequence returned.
      dec.finishedBy(seq_nr);
   }

   /**
    * Writes a readable dump that starts on the current line. Each member line is indented indent +
    * 2 spaces and followed by a comma. Nested structures print themselves with the deeper indent,
    * and the closing brace is indented by indent with no trailing newline.
    */
   public void print(PrintStream os, int indent) {
      int ii;
      os.println("{ -- SEQUENCE --");
      // With indent 0, each member name starts after two spaces; a nested structure at that level
      // receives indent 2, so its own members start after four.
      for (ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("maxLoadBalancing = ");
      os.print(this.maxLoadBalancing);
      os.println(',');
      for (ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("ospfVpnExt = ");
      this.ospfVpnExt.print(os, indent + 2);
      os.println(',');
      for (ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("ospfRouteOptimization = ");
      this.ospfRouteOptimization.print(os, indent + 2);
      os.println(',');
      // Optional members print only when non-null, so absent values are left out of the dump
      // rather than shown as null.
      if (this.poOspfDefaultAdv != null) {
         for (ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("poOspfDefaultAdv = ");
         this.poOspfDefaultAdv.print(os, indent + 2);
         os.println(',');
      }
      for (ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("ospfRouteFilterList = ");
      this.ospfRouteFilterList.print(os, indent + 2);
      os.println(',');
      if (this.poOperMask != null) {
         for (ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("poOperMask = ");
         // The boxed Integer is printed through toString, giving its decimal form, for example 0
         // for a value decoded from a null integer.
         os.print(this.poOperMask.toString());
         os.println(',');
      }
      if (this.poExAttrList != null) {
         for (ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("poExAttrList = ");
         this.poExAttrList.print(os, indent + 2);
         os.println(',');
      }
      if (this.poOspfPreference != null) {
         for (ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("poOspfPreference = ");
         this.poOspfPreference.print(os, indent + 2);
         os.println(',');
      }
      if (this.poOspfAsePreference != null) {
         for (ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("poOspfAsePreference = ");
         this.poOspfAsePreference.print(os, indent + 2);
         os.println(',');
      }
      if (this.poFRR != null) {
         for (ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("poFRR = ");
         os.print(this.poFRR.toString());
         os.println(',');
      }
      if (this.poOspfImportLimit != null) {
         for (ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("poOspfImportLimit = ");
         os.print(this.poOspfImportLimit.toString());
         os.println(',');
      }
      if (this.poOspfImportLimitCount != null) {
         for (ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("poOspfImportLimitCount = ");
         // Byte arrays are shown through FStruFormat.convertToString rather than Java's default
         // array text, which would only show the array's type and identity hash.
         os.print(FStruFormat.convertToString(this.poOspfImportLimitCount));
         os.println(',');
      }
      if (this.poOspfUplimitThreshold != null) {
         for (ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("poOspfUplimitThreshold = ");
         os.print(this.poOspfUplimitThreshold.toString());
         os.println(',');
      }
      if (this.poOspfLowlimitThreshold != null) {
         for (ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("poOspfLowlimitThreshold = ");
         os.print(this.poOspfLowlimitThreshold.toString());
         os.println(',');
      }
      if (this.poMaxLoadBalancing != null) {
         for (ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("poMaxLoadBalancing = ");
         os.print(this.poMaxLoadBalancing.toString());
         os.println(',');
      }
      if (this.poLsaOriginateInterval != null) {
         for (ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("poLsaOriginateInterval = ");
         os.print(this.poLsaOriginateInterval.toString());
         os.println(',');
      }
      if (this.poStubRouter != null) {
         for (ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("poStubRouter = ");
         os.print(this.poStubRouter.toString());
         os.println(',');
      }
      if (this.poStubRouterOnStartupInterval != null) {
         for (ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("poStubRouterOnStartupInterval = ");
         os.print(this.poStubRouterOnStartupInterval.toString());
         os.println(',');
      }
      if (this.poBandwidthReference != null) {
         for (ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("poBandwidthReference = ");
         os.print(FStruFormat.convertToString(this.poBandwidthReference));
         os.println(',');
      }
      if (this.poDynamicBfd != null) {
         for (ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("poDynamicBfd = ");
         this.poDynamicBfd.print(os, indent + 2);
         os.println(',');
      }
      if (this.poSpfScheduleTimeInterval != null) {
         for (ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("poSpfScheduleTimeInterval = ");
         this.poSpfScheduleTimeInterval.print(os, indent + 2);
         os.println(',');
      }
      if (this.poLsaOriginateTimeInterval != null) {
         for (ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("poLsaOriginateTimeInterval = ");
         this.poLsaOriginateTimeInterval.print(os, indent + 2);
         os.println(',');
      }
      if (this.poLsaArrivalTimeInterval != null) {
         for (ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("poLsaArrivalTimeInterval = ");
         this.poLsaArrivalTimeInterval.print(os, indent + 2);
         os.println(',');
      }
      if (this.poOspfPreferenceList != null) {
         for (ii=0; ii<indent+2; ii++) os.print(' ');
         os.print("poOspfPreferenceList = ");
         this.poOspfPreferenceList.print(os, indent + 2);
         // This member alone ends with a plain newline instead of a comma. When it is null, the
         // line printed before the closing brace still ends with its comma.
         os.println();
      }
      // The closing brace goes back to the caller's indent, and no newline follows, so the caller
      // decides what comes after it.
      for (ii=0; ii<indent; ii++) os.print(' ');
      os.print('}');
   }

   /**
    * Prints at indent 0, so member lines are indented by two spaces.
    */
   public void print(PrintStream os) {
      this.print(os, 0);
   }

   @Override
   public String toString() {
      // Captures the print output in memory and returns it as a String, decoded with the platform
      // default charset.
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      // Closing the PrintStream flushes any buffered output into the byte buffer before it is
      // read.
      ps.close();
      return baos.toString();
   }

}
