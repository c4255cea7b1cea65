/*
 * Holds one multicast port entry, made of a type, two resource keys, a source address list, a
 * group address, an operation type and two optional members, and converts it to and from an
 * encoded SEQUENCE through the Encoder and Decoder. serialize and deserialize handle the required
 * fields in the same fixed order, then the optional ones under implicit tags 0 and 1, so any
 * change to order or tag numbers must be made in both methods. print renders the same fields as
 * indented text, which toString captures as a String.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnIPAddress;
import com.huawei.network.qasn.m_q_common.QAsnIPAddressList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVplsIgmpSnpMulCastPort
implements FStruct
{
   public int                     iType        = -1;
   public QAsnUniResID            oCtpKey      = new QAsnUniResID();
   public QAsnUniResID            oPwKey       = new QAsnUniResID();
   public QAsnIPAddressList       lstSourceIp  = new QAsnIPAddressList();
   public QAsnIPAddress           groupIP      = new QAsnIPAddress();
   public int                     iOperType    = -1;
   /**
    * Optional members: null means absent, serialize and print skip them, and deserialize creates
    * them only when their tag is present.
    */
   public QAsnTinyIntList         polstVlanID       = null;
   public Integer                 poCompOperMask    = null;
   
   public QAsnVplsIgmpSnpMulCastPort()
   {
      // nothing
   }
   
   /**
    * The mask Integer is shared rather than copied, which is harmless since Integer is immutable.
    */
   public QAsnVplsIgmpSnpMulCastPort(QAsnVplsIgmpSnpMulCastPort arg)
   {
      iType        = arg.iType;
      oCtpKey      = new QAsnUniResID(arg.oCtpKey);
      oPwKey       = new QAsnUniResID(arg.oPwKey);
      lstSourceIp  = new QAsnIPAddressList(arg.lstSourceIp);
      groupIP      = new QAsnIPAddress(arg.groupIP);
      iOperType    = arg.iOperType;
		if(arg.polstVlanID != null)
			polstVlanID = new QAsnTinyIntList(arg.polstVlanID);
		if(arg.poCompOperMask != null)
			poCompOperMask = arg.poCompOperMask;
   }
   
   public void serialize(Encoder enc)
   throws FStruException
   {
      // The number returned here is handed back to finishedBy to close this SEQUENCE.
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(BigInteger.valueOf(iType));
      oCtpKey.serialize(enc);
      oPwKey.serialize(enc);
      lstSourceIp.serialize(enc);
      groupIP.serialize(enc);
      enc.serializeInteger(BigInteger.valueOf(iOperType));
      if (polstVlanID != null)
      {
         // The implicit tag stands in for the list's own tag so the decoder can tell which
         // optional member follows.
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         polstVlanID.serialize(enc);
      }
      if (poCompOperMask != null)
      {
         enc.setNextImplicit(Encoder.buildTag(2, 1));
         enc.serializeInteger(BigInteger.valueOf(poCompOperMask.intValue()));
      }
      
      enc.finishedBy(seq_nr);
   }
   
   public void deserialize(Decoder dec)
   throws FStruException
   {
      int seq_nr = dec.deserializeSequence();
      BigInteger type = dec.deserializeInteger();
      if (null != type)
         iType = type.intValue();
      oCtpKey.deserialize(dec);
      oPwKey.deserialize(dec);
      lstSourceIp.deserialize(dec);
      groupIP.deserialize(dec);
      BigInteger operType = dec.deserializeInteger();
      if (null != operType)
         iOperType = operType.intValue();
      // This block runs when isNextOptional returns false for tag 0; the tag is then set as
      // implicit so the list is read under it.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
      {
         polstVlanID = new QAsnTinyIntList();
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         polstVlanID.deserialize(dec);
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
      {
         // Priming with 0 means a null decode result still leaves the mask present as 0, so it
         // will print and re-encode instead of staying null.
         poCompOperMask = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 1));
         BigInteger _poCompOperMask = dec.deserializeInteger();
         if (null != _poCompOperMask)
            poCompOperMask = _poCompOperMask.intValue();
      }
      
      dec.finishedBy(seq_nr);
   }
   
   public void print(PrintStream os, int indent)
   {
      // Lines are indented indent+2 and nested members print at that depth; when the mask is
      // absent, the last line (iOperType's) keeps its trailing comma, and the closing brace gets
      // no newline.
      os.println("{ -- SEQUENCE --");
      for(int ii = 0; ii < indent + 2; ii++)
         os.print(' ');
      os.print("iType = ");
      os.print(iType);
      os.println(',');
      for(int ii = 0; ii < indent + 2; ii++)
         os.print(' ');
      os.print("oCtpKey = ");
      oCtpKey.print(os, indent + 2);
      os.println(',');
      for(int ii = 0; ii < indent + 2; ii++)
         os.print(' ');
      os.print("oPwKey = ");
      oPwKey.print(os, indent + 2);
      os.println(',');
      for(int ii = 0; ii < indent + 2; ii++)
         os.print(' ');
      os.print("lstSourceIp = ");
      lstSourceIp.print(os, indent + 2);
      os.println(',');
      for(int ii = 0; ii < indent + 2; ii++)
         os.print(' ');
      os.print("groupIP = ");
      groupIP.print(os, indent + 2);
      os.println(',');
      for(int ii = 0; ii < indent + 2; ii++)
         os.print(' ');
      os.print("iOperType = ");
      os.print(iOperType);
      os.println(',');
      if (polstVlanID != null)
      {
         for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         os.print("polstVlanID = ");
         polstVlanID.print(os, indent + 2);
         os.println(',');
      }
      if (poCompOperMask != null)
      {
         for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
         os.print("poCompOperMask = ");
         os.print(poCompOperMask.toString());
         os.println();
      }
      for(int ii = 0; ii < indent; ii++)
         os.print(' ');
      os.print('}');
   }
   
   public void print(PrintStream os)
   {
      print(os, 0);
   }
   
   public String toString()
   {
      // Closing the PrintStream pushes its text into the buffer before the bytes are turned into a
      // String with the default charset.
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }
   
}
