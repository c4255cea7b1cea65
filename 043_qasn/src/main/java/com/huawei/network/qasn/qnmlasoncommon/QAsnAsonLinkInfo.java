/*
 * Describes a link record with thirteen mandatory fields and three optional ones, and converts it
 * between object form, the encoded form and indented text. The mandatory fields are written and
 * read in one fixed order. Each optional field is written only when it is non-null, with an
 * implicit tag [0], [1] or [2], and the decoder probes for those tags. serialize, deserialize and
 * print all follow the same field order. The default constructor prepares the two port objects
 * that deserialize fills in place.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * <blockquote>
 *    SEQUENCE
 *    attribute-list:
 *      owner    OCTET STRING
 *      userLabel    OCTET STRING
 *      uniqueID    OCTET STRING
 *      protectType    INTEGER
 *      srcPort    QAsnPortIndex
 *      snkPort    QAsnPortIndex
 *      axLinkBw    INTEGER
 *      distance    INTEGER
 *      linkState    INTEGER
 *      srlgInfo    OCTET STRING
 *      domainID    INTEGER
 *      level    INTEGER
 *      payloadType    INTEGER
 *      addInfo [0] QAsnNVSList
 *       optional
 *      userCost [1] INTEGER
 *       optional
 *      poName [2] OCTET STRING
 *       optional
 * </blockquote>
 */
public class QAsnAsonLinkInfo implements FStruct
{
   public byte[] owner;
   public byte[] userLabel;
   public byte[] uniqueID;
   public BigInteger protectType;
   public QAsnPortIndex srcPort;
   public QAsnPortIndex snkPort;
   public BigInteger axLinkBw;
   public BigInteger distance;
   public BigInteger linkState;
   public byte[] srlgInfo;
   public BigInteger domainID;
   public BigInteger level;
   public BigInteger payloadType;
   /**
    * addInfo, userCost and poName are optional: null marks the field as absent when encoding and
    * printing.
    */
   public QAsnNVSList addInfo;
   public BigInteger userCost;
   public byte[] poName;

   public QAsnAsonLinkInfo()
   {
      // The port objects must exist before deserialize, which calls deserialize on them instead of
      // creating new ones. The optional fields start as null, which means absent.
      srcPort = new QAsnPortIndex();
      snkPort = new QAsnPortIndex();
      addInfo = null;
      userCost = null;
      poName = null;
   }

   /**
    * Byte arrays are duplicated, and the ports and addInfo are rebuilt through their own copy
    * constructors. BigInteger values are shared because they are immutable. The four mandatory
    * byte arrays must be non-null in arg. Optional fields are copied only when set, so absent ones
    * stay null in the copy.
    */
   public QAsnAsonLinkInfo(QAsnAsonLinkInfo arg)
   {
      owner = new byte[arg.owner.length];
      System.arraycopy(arg.owner, 0, owner, 0, arg.owner.length);
      userLabel = new byte[arg.userLabel.length];
      System.arraycopy(arg.userLabel, 0, userLabel, 0, arg.userLabel.length);
      uniqueID = new byte[arg.uniqueID.length];
      System.arraycopy(arg.uniqueID, 0, uniqueID, 0, arg.uniqueID.length);
      protectType = arg.protectType;
      srcPort = new QAsnPortIndex(arg.srcPort);
      snkPort = new QAsnPortIndex(arg.snkPort);
      axLinkBw = arg.axLinkBw;
      distance = arg.distance;
      linkState = arg.linkState;
      srlgInfo = new byte[arg.srlgInfo.length];
      System.arraycopy(arg.srlgInfo, 0, srlgInfo, 0, arg.srlgInfo.length);
      domainID = arg.domainID;
      level = arg.level;
      payloadType = arg.payloadType;
      if (arg.addInfo!=null) addInfo = new QAsnNVSList(arg.addInfo);
      if (arg.userCost!=null) userCost = arg.userCost;
      if (arg.poName!=null)
      {
         poName = new byte[arg.poName.length];
         System.arraycopy(arg.poName, 0, poName, 0, arg.poName.length);
      }
   }

   public void serialize(Encoder enc) throws FStruException
   {
      int seq_nr = enc.serializeSequence();
      enc.serializeOctetString(owner);
      enc.serializeOctetString(userLabel);
      enc.serializeOctetString(uniqueID);
      enc.serializeInteger(protectType);
      srcPort.serialize(enc);
      snkPort.serialize(enc);
      enc.serializeInteger(axLinkBw);
      enc.serializeInteger(distance);
      enc.serializeInteger(linkState);
      enc.serializeOctetString(srlgInfo);
      enc.serializeInteger(domainID);
      enc.serializeInteger(level);
      enc.serializeInteger(payloadType);
      if (addInfo!=null)
      {
         // setNextImplicit applies tag [0] to the value written right after it, so this call must
         // stay directly before addInfo.serialize.
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         addInfo.serialize(enc);
      }
     
      // Optional fields are written in the order [0], [1], [2], and deserialize probes for them in
      // that same order.
      if (userCost!=null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 1));
         enc.serializeInteger(userCost);
      }
      if (poName!=null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 2));
         enc.serializeOctetString(poName);
      }

      enc.finishedBy(seq_nr);
   }

   public void deserialize(Decoder dec) throws FStruException
   {
      int seq_nr = dec.deserializeSequence();
      owner = dec.deserializeOctetString();
      userLabel = dec.deserializeOctetString();
      uniqueID = dec.deserializeOctetString();
      protectType = dec.deserializeInteger();
      srcPort.deserialize(dec);
      snkPort.deserialize(dec);
      axLinkBw = dec.deserializeInteger();
      distance = dec.deserializeInteger();
      linkState = dec.deserializeInteger();
      srlgInfo = dec.deserializeOctetString();
      domainID = dec.deserializeInteger();
      level = dec.deserializeInteger();
      payloadType = dec.deserializeInteger();
      // Each optional field is decoded only when isNextOptional returns false for its tag. The
      // same implicit tag is set again right before the read, which mirrors serialize.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
      {
         // A new list is made only when the field is present, so an absent addInfo keeps its
         // earlier value, which is null on a fresh instance.
         addInfo = new QAsnNVSList();
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         addInfo.deserialize(dec);
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
      {
         // Absent userCost or poName likewise keep their earlier values, which are null on a fresh
         // instance.
         dec.setNextImplicit(Decoder.buildTag(2, 1));
         userCost = dec.deserializeInteger();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
      {
         dec.setNextImplicit(Decoder.buildTag(2, 2));
         poName = dec.deserializeOctetString();
      }
      dec.finishedBy(seq_nr);
   }

   public void print(PrintStream os, int indent)
   {
      os.println("{ -- SEQUENCE --");
      for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');} os.print("owner = ");
      os.print(FStruFormat.convertToString(owner));
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');} os.print("userLabel = ");
      os.print(FStruFormat.convertToString(userLabel));
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');} os.print("uniqueID = ");
      os.print(FStruFormat.convertToString(uniqueID));
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');} os.print("protectType = ");
      // print needs every mandatory field to be non-null, because the BigInteger fields are
      // printed through toString and the ports through their own print.
      os.print(protectType.toString());
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');} os.print("srcPort = ");
      srcPort.print(os, indent + 2);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');} os.print("snkPort = ");
      snkPort.print(os, indent + 2);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');} os.print("axLinkBw = ");
      os.print(axLinkBw.toString());
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');} os.print("distance = ");
      os.print(distance.toString());
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');} os.print("linkState = ");
      os.print(linkState.toString());
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');} os.print("srlgInfo = ");
      os.print(FStruFormat.convertToString(srlgInfo));
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');} os.print("domainID = ");
      os.print(domainID.toString());
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');} os.print("level = ");
      os.print(level.toString());
      os.println(',');
      for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');} os.print("payloadType = ");
      os.print(payloadType.toString());
      os.println(',');
      // Optional fields are printed only when present. Each is followed by a comma except poName,
      // which ends its line with a bare newline.
      if (addInfo!=null)
      {
         for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');} os.print("addInfo = ");
         addInfo.print(os, indent + 2);
         os.println(',');
      }
      if (userCost!=null)
      {
         for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');} os.print("userCost = ");
         os.print(userCost.toString());
         os.println(',');
      }
      if (poName!=null)
      {
         for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');} os.print("poName = ");
         os.print(FStruFormat.convertToString(poName));
         os.println();
      }
      // The closing brace gets no newline, so the caller adds a comma or a line end after it, as
      // the list printers do.
      for (int ii = 0; ii < indent; ii++) {os.print(' ');} os.print('}');
   }

   public void print(PrintStream os)
   {
      print(os, 0);
   }

    public String toString() 
    {
	// toString prints at indent zero into an in-memory buffer. Closing the PrintStream flushes it
	// before the bytes are turned into a String using the platform default charset.
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream(baos);
	print(ps);
	ps.close();
	return baos.toString();
    }
}
