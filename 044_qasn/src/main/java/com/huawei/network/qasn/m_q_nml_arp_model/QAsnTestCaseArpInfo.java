/*
 * Holds one ARP entry record and converts it to and from a tagged sequence through the Encoder and
 * Decoder, and prints it as indented text. The first five fields are always written and read in a
 * fixed order. The remaining fields are optional: null means absent, and each present one is
 * written with a context tag built from its TAG_ constant. serialize and deserialize must walk the
 * fields in the same order, because the decoder matches optional elements by tag in stream order.
 * print, and toString on top of it, render the same field order.
 */
package com.huawei.network.qasn.m_q_nml_arp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnTestCaseArpInfo implements FStruct {
   /**
    * Both keys are allocated at construction and never null-checked, so serialize and deserialize
    * call into them directly.
    */
   public QAsnUniResID oCaseKey = new QAsnUniResID();      /* tag: 0x30                                 */
   public QAsnUniResID oArpFdnKey = new QAsnUniResID();      /* tag: 0x30                                 */
   public byte[] ipAddr;               /* tag: 0x04                                 */
   public byte[] macAddr;              /* tag: 0x04, Value of mac                   */
   /**
    * Starts at -1, and deserialize leaves it unchanged when the decoder yields no integer, so a
    * fresh object read that way still shows -1.
    */
   public int type = -1;                    /* tag: 0x02, Value of arp type              */
   /**
    * From here on every field is optional: null means the element is absent from the encoding and
    * from print output.
    */
   public QAsnUniResID poOutIf = null;        /* tag: 0xA0                                 */
   public byte[] poOutIfName = null;       /* tag: 0x81, Outgoing interface name for non-VRF ARP */
                                       /* entries                                   */
   public Integer poPVlan = null;           /* tag: 0x82, Layer 2 physical information vlan id    */
                                       /* value in VLAN ID value                    */
   public Integer poCVlan = null;           /* tag: 0x83, Layer 2 physical information vlan id    */
                                       /* value in QinQ ID value                    */
   public QAsnUniResID poVrfKey = null;       /* tag: 0xA4                                 */
   public byte[] poVrfName = null;         /* tag: 0x85, VRF name for this entry on the VRF ARP */
                                       /* table                                     */
   public Integer poStatus = null;          /* tag: 0x86, ARP entry state                 */
   public QAsnSingleReturn poResult = null;     /* tag: 0xA7                                 */
   public QAsnNVSList poExAttrList = null;    /* tag: 0xA8                                 */

   public QAsnTestCaseArpInfo() {
   }

   /**
    * The byte arrays get fresh copies, so later edits to arg's arrays do not show here. arg.ipAddr
    * and arg.macAddr must be non-null, or the length read throws NullPointerException. Optional
    * fields that are null in arg stay null here, and boxed Integers are shared because they are
    * immutable.
    */
   public QAsnTestCaseArpInfo(QAsnTestCaseArpInfo arg) {
      oCaseKey = new QAsnUniResID(arg.oCaseKey);
      oArpFdnKey = new QAsnUniResID(arg.oArpFdnKey);
      ipAddr = new byte[arg.ipAddr.length];
      System.arraycopy(arg.ipAddr, 0, ipAddr, 0, arg.ipAddr.length);
      macAddr = new byte[arg.macAddr.length];
      System.arraycopy(arg.macAddr, 0, macAddr, 0, arg.macAddr.length);
      type = arg.type;
      if (arg.poOutIf != null) {
         poOutIf = new QAsnUniResID(arg.poOutIf);
      }
      if (arg.poOutIfName != null) {
         poOutIfName = new byte[arg.poOutIfName.length];
         System.arraycopy(arg.poOutIfName, 0, poOutIfName, 0, arg.poOutIfName.length);
      }
      if (arg.poPVlan != null) {
         poPVlan = arg.poPVlan;
      }
      if (arg.poCVlan != null) {
         poCVlan = arg.poCVlan;
      }
      if (arg.poVrfKey != null) {
         poVrfKey = new QAsnUniResID(arg.poVrfKey);
      }
      if (arg.poVrfName != null) {
         poVrfName = new byte[arg.poVrfName.length];
         System.arraycopy(arg.poVrfName, 0, poVrfName, 0, arg.poVrfName.length);
      }
      if (arg.poStatus != null) {
         poStatus = arg.poStatus;
      }
      if (arg.poResult != null) {
         poResult = new QAsnSingleReturn(arg.poResult);
      }
      if (arg.poExAttrList != null) {
         poExAttrList = new QAsnNVSList(arg.poExAttrList);
      }
   }

   public void serialize(Encoder enc)
      throws	FStruException {
      // The number returned here must be passed to finishedBy at the end to close the sequence.
      // The write order below is the layout deserialize expects.
      int	seq_nr = enc.serializeSequence();
      oCaseKey.serialize(enc);
      oArpFdnKey.serialize(enc);
      enc.serializeOctetString(ipAddr);
      enc.serializeOctetString(macAddr);
      enc.serializeInteger(BigInteger.valueOf(type));
      if (poOutIf != null) {
         // The implicit tag is set directly before the write it applies to, so that write carries
         // the context tag instead of its default one.
         enc.setNextImplicit(Encoder.buildTag(
       		 2,
			 TAG_poOutIf));
         poOutIf.serialize(enc);
      }
      if (poOutIfName != null) {
         enc.setNextImplicit(Encoder.buildTag(
       		 2,
			 TAG_poOutIfName));
         enc.serializeOctetString(poOutIfName);
      }
      if (poPVlan != null) {
         enc.setNextImplicit(Encoder.buildTag(
       		 2,
			 TAG_poPVlan));
         enc.serializeInteger(BigInteger.valueOf(poPVlan));
      }
      if (poCVlan != null) {
         enc.setNextImplicit(Encoder.buildTag(
       		 2,
			 TAG_poCVlan));
         enc.serializeInteger(BigInteger.valueOf(poCVlan));
      }
      if (poVrfKey != null) {
         enc.setNextImplicit(Encoder.buildTag(
       		 2,
			 TAG_poVrfKey));
         poVrfKey.serialize(enc);
      }
      if (poVrfName != null) {
         enc.setNextImplicit(Encoder.buildTag(
       		 2,
			 TAG_poVrfName));
         enc.serializeOctetString(poVrfName);
      }
      if (poStatus != null) {
         enc.setNextImplicit(Encoder.buildTag(
       		 2,
			 TAG_poStatus));
         enc.serializeInteger(BigInteger.valueOf(poStatus));
      }
      if (poResult != null) {
         enc.setNextImplicit(Encoder.buildTag(
       		 2,
			 TAG_poResult));
         poResult.serialize(enc);
      }
      if (poExAttrList != null) {
         enc.setNextImplicit(Encoder.buildTag(
       		 2,
			 TAG_poExAttrList));
         poExAttrList.serialize(enc);
      }
      enc.finishedBy(seq_nr);
   }

   /**
    * The tag numbers 0 to 8 follow the order in which the optional fields are written and read.
    * The field comments give the resulting tags, for example 0xA0 for poOutIf with number 0.
    */
   public static final int TAG_poOutIf = 0;
   public static final int TAG_poOutIfName = 1;
   public static final int TAG_poPVlan = 2;
   public static final int TAG_poCVlan = 3;
   public static final int TAG_poVrfKey = 4;
   public static final int TAG_poVrfName = 5;
   public static final int TAG_poStatus = 6;
   public static final int TAG_poResult = 7;
   public static final int TAG_poExAttrList = 8;

   public void deserialize(Decoder dec)
      throws	FStruException {
      // Optional fields not found in the input keep their current values, so reusing an object for
      // a second decode can keep stale optional data from the first.
      int	seq_nr = dec.deserializeSequence();
      oCaseKey.deserialize(dec);
      oArpFdnKey.deserialize(dec);
      ipAddr = dec.deserializeOctetString();
      macAddr = dec.deserializeOctetString();
      // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
         type = bi.intValue();
      }
      // Each optional field is read only when isNextOptional reports false for its tag. The checks
      // run in tag order 0 to 8, which is the same order serialize writes them in.
      if (!dec.isNextOptional(Decoder.buildTag(
       		 2,
			 TAG_poOutIf))) {
         poOutIf = new QAsnUniResID();
         dec.setNextImplicit(Decoder.buildTag(
          		 2,
   			 TAG_poOutIf));
         poOutIf.deserialize(dec);
      }
      if (!dec.isNextOptional(Decoder.buildTag(
       		 2,
			 TAG_poOutIfName))) {
         dec.setNextImplicit(Decoder.buildTag(
          		 2,
   			 TAG_poOutIfName));
         poOutIfName = dec.deserializeOctetString();
      }
      if (!dec.isNextOptional(Decoder.buildTag(
       		 2,
			 TAG_poPVlan))) {
         // Preset to 0 so that a present element whose integer decodes as null leaves 0 rather
         // than null. poCVlan and poStatus follow the same pattern.
         poPVlan = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(
          		 2,
   			 TAG_poPVlan));
         BigInteger bi2 = dec.deserializeInteger();
         if (null != bi2) {
            poPVlan = bi2.intValue();
         }
      }
      if (!dec.isNextOptional(Decoder.buildTag(
       		 2,
			 TAG_poCVlan))) {
         poCVlan = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(
          		 2,
   			 TAG_poCVlan));
         BigInteger bi2 = dec.deserializeInteger();
         if (null != bi2) {
            poCVlan = bi2.intValue();
         }
      }
      if (!dec.isNextOptional(Decoder.buildTag(
       		 2,
			 TAG_poVrfKey))) {
         poVrfKey = new QAsnUniResID();
         dec.setNextImplicit(Decoder.buildTag(
          		 2,
   			 TAG_poVrfKey));
         poVrfKey.deserialize(dec);
      }
      if (!dec.isNextOptional(Decoder.buildTag(
       		 2,
			 TAG_poVrfName))) {
         dec.setNextImplicit(Decoder.buildTag(
          		 2,
   			 TAG_poVrfName));
         poVrfName = dec.deserializeOctetString();
      }
      if (!dec.isNextOptional(Decoder.buildTag(
       		 2,
			 TAG_poStatus))) {
         poStatus = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(
          		 2,
   			 TAG_poStatus));
         BigInteger bi2 = dec.deserializeInteger();
         if (null != bi2) {
            poStatus = bi2.intValue();
         }
      }
      if (!dec.isNextOptional(Decoder.buildTag(
       		 2,
			 TAG_poResult))) {
         poResult = new QAsnSingleReturn();
         dec.setNextImplicit(Decoder.buildTag(
          		 2,
   			 TAG_poResult));
         poResult.deserialize(dec);
      }
      if (!dec.isNextOptional(Decoder.buildTag(
       		 2,
			 TAG_poExAttrList))) {
         poExAttrList = new QAsnNVSList();
         dec.setNextImplicit(Decoder.buildTag(
          		 2,
   			 TAG_poExAttrList));
         poExAttrList.deserialize(dec);
      }
      // The number from deserializeSequence is handed back here to close the sequence.
      dec.finishedBy(seq_nr);
   }

   /**
    * Opens with "{ -- SEQUENCE --" and prints each field on its own line, indented by indent + 2
    * and followed by a comma. Nested values are printed at indent + 2. No newline follows the
    * closing brace, so the caller can append a comma.
    */
   public void print(PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");
      int		ii;
      for (ii = 0; ii < indent + 2; ii++)
	      os.print(' ');
      os.print("oCaseKey = ");
      oCaseKey.print(os,indent + 2);
      os.println(',');
      for (ii = 0; ii < indent + 2; ii++)
	      os.print(' ');
      os.print("oArpFdnKey = ");
      oArpFdnKey.print(os,indent + 2);
      os.println(',');
      for (ii = 0; ii < indent + 2; ii++)
	      os.print(' ');
      os.print("ipAddr = ");
      os.print(FStruFormat.convertToString(ipAddr));
      os.println(',');
      for (ii = 0; ii < indent + 2; ii++)
	      os.print(' ');
      os.print("macAddr = ");
      os.print(FStruFormat.convertToString(macAddr));
      os.println(',');
      for (ii = 0; ii < indent + 2; ii++)
		  os.print(' ');
      os.print("type = ");
      os.print(type);
      os.println(',');
      if (poOutIf != null) {
	      for (ii = 0; ii < indent + 2; ii++) {
			  os.print(' ');
		  }
	      os.print("poOutIf = ");
	      poOutIf.print(os,indent + 2);
	      os.println(',');
      }
      if (poOutIfName != null) {
	      for (ii = 0; ii < indent + 2; ii++) {
			  os.print(' ');
		  }
	      os.print("poOutIfName = ");
	      os.print(FStruFormat.convertToString(poOutIfName));
	      os.println(',');
      }
      if (poPVlan != null) {
	      for (ii = 0; ii < indent + 2; ii++) {
			  os.print(' ');
		  }
	      os.print("poPVlan = ");
	      os.print(poPVlan.toString());
	      os.println(',');
      }
      if (poCVlan != null) {
	      for (ii = 0; ii < indent + 2; ii++) {
			  os.print(' ');
		  }
	      os.print("poCVlan = ");
	      os.print(poCVlan.toString());
	      os.println(',');
      }
      if (poVrfKey != null) {
	      for (ii = 0; ii < indent + 2; ii++) {
			  os.print(' ');
		  }
	      os.print("poVrfKey = ");
	      poVrfKey.print(os,indent + 2);
	      os.println(',');
      }
      if (poVrfName != null) {
	      for (ii = 0; ii < indent + 2; ii++) {
			  os.print(' ');
		  }
	      os.print("poVrfName = ");
	      os.print(FStruFormat.convertToString(poVrfName));
	      os.println(',');
      }
      if (poStatus != null) {
	      for (ii = 0; ii < indent + 2; ii++) {
			  os.print(' ');
		  }
	      os.print("poStatus = ");
	      os.print(poStatus.toString());
	      os.println(',');
      }
      if (poResult != null) {
	      for (ii = 0; ii < indent + 2; ii++) {
			  os.print(' ');
		  }
	      os.print("poResult = ");
	      poResult.print(os,indent + 2);
	      os.println(',');
      }
      if (poExAttrList != null) {
	      for (ii = 0; ii < indent + 2; ii++) {
			  os.print(' ');
		  }
	      os.print("poExAttrList = ");
	      poExAttrList.print(os,indent + 2);
	      // The last possible field ends its line with a newline instead of a comma.
	      os.println();
      }
      for (ii = 0; ii < indent; ii++)
		  os.print(' ');
      os.print('}');
   }

   public void print(PrintStream os) {
      print(os, 0);
   }

   /**
    * Renders print(os, 0) into memory. ByteArrayOutputStream.toString decodes the bytes with the
    * platform default charset.
    */
   public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream	ps = new PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }
}
