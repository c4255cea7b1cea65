package com.huawei.network.qasn.m_q_ip_diagnose_model;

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

/**
 * The class implements the structure
 */
public class QAsnSetTestInfo implements FStruct
{
   /**
    * component
    */
   public int neID = -1;
   
   /**
    * component
    */
   public int iSuiteResID = -1;
   
   /**
    * component
    */
   public int iCaseResID = -1;
   
   /**
    * component
    */
   public byte[] destIp;
   
   /**
    * component
    */
   public byte[] destMask;
   
   /**
    * component
    */
   public int packetCount = -1;
   
   /**
    * component
    */
   public int interval = -1;
   
   /**
    * component
    */
   public int packetSize = -1;
   
   /**
    * component
    */
   public int replyTimeOut = -1;
   
   /**
    * component
    */
   public int iFrequency = -1;
   
   /**
    * component
    */
   public int failPercent = -1;
   
   /**
    * component
    */
   public int ttl = -1;
   
   /**
    * component
    */
   public byte[] postrVrfName = null;
   
   /**
    * component
    */
   public byte[] postrSourceIp = null;
   
   /**
    * component
    */
   public Integer poiOutIfType = null;
   
   /**
    * component
    */
   public QAsnUniResID postrOutIf = null;
   
   /**
    * component
    */
   public Integer poTos = null;
   
   /**
    * component
    */
   public QAsnSingleReturn poResult = null;
   
   /**
    * component
    */
   public QAsnNVSList poExAttrList = null;
   
   /**
    * component
    */
   public byte[] strCaseName;
   
   /**
    * component
    */
   public QAsnUniResID testObjFdn = new QAsnUniResID();
   
   /**
    * component
    */
   public int poOperMask = -1;
   
   /**
    * component
    */
   public int iCaseStatus = -1;
   
   /**
    * component
    */
   public byte[] postrDevName = null;
   
   /**
    * Construct empty function
    */
   public QAsnSetTestInfo()
   {
   }
   
   /**
    * copy constructor
    * @param arg argument
    */
   public QAsnSetTestInfo(QAsnSetTestInfo arg)
   {
      // The copy constructor copies the mandatory fields unconditionally, so arg must be non-null
      // and arg.destIp, arg.destMask and arg.strCaseName must be set, or a NullPointerException is
      // thrown.
      neID = arg.neID;
      iSuiteResID = arg.iSuiteResID;
      iCaseResID = arg.iCaseResID;
      // Byte arrays are copied into fresh arrays so that the copy and the source never share a
      // mutable buffer.
      destIp = new byte[arg.destIp.length];
      System.arraycopy(arg.destIp,0,destIp,0,arg.destIp.length);
      destMask = new byte[arg.destMask.length];
      System.arraycopy(arg.destMask,0,destMask,0,arg.destMask.length);
      packetCount = arg.packetCount;
      interval = arg.interval;
      packetSize = arg.packetSize;
      replyTimeOut = arg.replyTimeOut;
      iFrequency = arg.iFrequency;
      failPercent = arg.failPercent;
      ttl = arg.ttl;
      if (arg.postrVrfName != null)
      {
         postrVrfName = new byte[arg.postrVrfName.length];
         System.arraycopy(arg.postrVrfName,0,postrVrfName,0,arg.postrVrfName.length);
      }
      if (arg.postrSourceIp != null)
      {
         postrSourceIp = new byte[arg.postrSourceIp.length];
         System.arraycopy(arg.postrSourceIp,0,postrSourceIp,0,arg.postrSourceIp.length);
      }
      // Integer values are immutable, so the optional numeric fields can share the reference; a
      // null source leaves the copy's field null.
      if (arg.poiOutIfType != null)
      {
         poiOutIfType = arg.poiOutIfType;
      }
      if (arg.postrOutIf != null)
      {
         // Nested structures are copied through their own copy constructors, not by sharing the
         // reference.
         postrOutIf = new QAsnUniResID(arg.postrOutIf);
      }
      if (arg.poTos != null)
      {
         poTos = arg.poTos;
      }
      if (arg.poResult != null)
      {
         poResult = new QAsnSingleReturn(arg.poResult);
      }
      if (arg.poExAttrList != null)
      {
         poExAttrList = new QAsnNVSList(arg.poExAttrList);
      }
      strCaseName = new byte[arg.strCaseName.length];
      System.arraycopy(arg.strCaseName,0,strCaseName,0,arg.strCaseName.length);
      // testObjFdn is copied without a null check, so it must be non-null in arg.
      testObjFdn = new QAsnUniResID(arg.testObjFdn);
      poOperMask = arg.poOperMask;
      iCaseStatus = arg.iCaseStatus;
      if (arg.postrDevName != null)
      {
         postrDevName = new byte[arg.postrDevName.length];
         System.arraycopy(arg.postrDevName,0,postrDevName,0,arg.postrDevName.length);
      }
   }
   
   /**
    * Serialize this instance.
    *
    * @param enc encoder to use for serialization
    * @throws FStruException if serialization of any included component fails
    */
   public void serialize(Encoder enc) throws FStruException
   {
      // The components are written in declaration order, and deserialize must read them in exactly
      // the same order, because the sequence carries no field names.
      int seq_nr = enc.serializeSequence();
      // serialize component: neID
      // TYPE 'INTEGER' not subtyped
      enc.serializeInteger(BigInteger.valueOf(neID));
      
      // serialize component: iSuiteResID
      // TYPE 'INTEGER' not subtyped
      enc.serializeInteger(BigInteger.valueOf(iSuiteResID));
      
      // serialize component: iCaseResID
      // TYPE 'INTEGER' not subtyped
      enc.serializeInteger(BigInteger.valueOf(iCaseResID));
      
      // serialize component: destIp
      // TYPE 'OCTET STRING' not subtyped
      enc.serializeOctetString(destIp);
      
      // serialize component: destMask
      // TYPE 'OCTET STRING' not subtyped
      enc.serializeOctetString(destMask);
      
      // serialize component: packetCount
      // TYPE 'INTEGER' not subtyped
      enc.serializeInteger(BigInteger.valueOf(packetCount));
      
      // serialize component: interval
      // TYPE 'INTEGER' not subtyped
      enc.serializeInteger(BigInteger.valueOf(interval));
      
      // serialize component: packetSize
      // TYPE 'INTEGER' not subtyped
      enc.serializeInteger(BigInteger.valueOf(packetSize));
      
      // serialize component: replyTimeOut
      // TYPE 'INTEGER' not subtyped
      enc.serializeInteger(BigInteger.valueOf(replyTimeOut));
      
      // serialize component: iFrequency
      // TYPE 'INTEGER' not subtyped
      enc.serializeInteger(BigInteger.valueOf(iFrequency));
      
      // serialize component: failPercent
      // TYPE 'INTEGER' not subtyped
      enc.serializeInteger(BigInteger.valueOf(failPercent));
      
      // serialize component: ttl
      // TYPE 'INTEGER' not subtyped
      enc.serializeInteger(BigInteger.valueOf(ttl));
      
      // Optional components are written only when non-null, each with its own implicit context tag
      // (2, 0) to (2, 7), so that the decoder can tell which ones are present. The tag numbers
      // must stay the same as those used in deserialize.
      if (postrVrfName != null)
      {
         // set tag and serialize component: postrVrfName
         enc.setNextImplicit(Encoder.buildTag(2, 0));
         // TYPE 'OCTET STRING' not subtyped
         enc.serializeOctetString(postrVrfName);
      }
      if (postrSourceIp != null)
      {
         // set tag and serialize component: postrSourceIp
         enc.setNextImplicit(Encoder.buildTag(2, 1));
         // TYPE 'OCTET STRING' not subtyped
         enc.serializeOctetString(postrSourceIp);
      }
      if (poiOutIfType != null)
      {
         // set tag and serialize component: poiOutIfType
         enc.setNextImplicit(Encoder.buildTag(2, 2));
         // TYPE 'INTEGER' not subtyped
         enc.serializeInteger(BigInteger.valueOf(poiOutIfType.intValue()));
      }
      if (postrOutIf != null)
      {
         // set tag and serialize component: postrOutIf
         enc.setNextImplicit(Encoder.buildTag(2, 3));
         // The tag set on the line above applies to the next element the nested serialize writes.
         postrOutIf.serialize(enc);
      }
      if (poTos != null)
      {
         // set tag and serialize component: poTos
         enc.setNextImplicit(Encoder.buildTag(2, 4));
         // TYPE 'INTEGER' not subtyped
         enc.serializeInteger(BigInteger.valueOf(poTos.intValue()));
      }
      if (poResult != null)
      {
         // set tag and serialize component: poResult
         enc.setNextImplicit(Encoder.buildTag(2, 5));
         // TYPE 'INTERNAL_M_Q_COMMON_SingleReturn' not subtyped
         poResult.serialize(enc);
      }
      if (poExAttrList != null)
      {
         // set tag and serialize component: poExAttrList
         enc.setNextImplicit(Encoder.buildTag(2, 6));
         // TYPE 'INTERNAL_M_Q_COMMON_NVSList' not subtyped
         poExAttrList.serialize(enc);
      }
      // serialize component: strCaseName
      // TYPE 'OCTET STRING' not subtyped
      enc.serializeOctetString(strCaseName);
      
      // serialize component: testObjFdn
      testObjFdn.serialize(enc);
      
      // serialize component: poOperMask
      // TYPE 'INTEGER' not subtyped
      enc.serializeInteger(BigInteger.valueOf(poOperMask));
      
      // serialize component: iCaseStatus
      // TYPE 'INTEGER' not subtyped
      enc.serializeInteger(BigInteger.valueOf(iCaseStatus));
      
      // postrDevName comes after the mandatory trailing fields and uses tag (2, 7). It is the only
      // optional component that is not in the middle block.
      if (postrDevName != null)
      {
         // set tag and serialize component: postrDevName
         enc.setNextImplicit(Encoder.buildTag(2, 7));
         // TYPE 'OCTET STRING' not subtyped
         enc.serializeOctetString(postrDevName);
      }
      // This closes the sequence opened above, using the number returned when it was opened.
      enc.finishedBy(seq_nr);
   }
   
   /**
    *
    * Deserialize this instance.
    *
    * @param dec decoder to use for deserialization
    * @throws FStruException if deserialization of any included component fails
    */
   public void deserialize(Decoder dec) throws FStruException
   {
      // Reads must follow the same order as serialize. Reading a component out of place would move
      // every later field onto the wrong value.
      int seq_nr = dec.deserializeSequence();
      
      // decode component: neID
      BigInteger neIDValue = dec.deserializeInteger();
      // A null integer from the decoder leaves the field at its previous value, which is the
      // default -1 on a new instance. Values are narrowed to int with intValue, so anything
      // outside the int range is truncated silently.
      if (null != neIDValue)
      {
         neID = neIDValue.intValue();
      }
      
      // decode component: iSuiteResID
      BigInteger iSuiteResIDValue = dec.deserializeInteger();
      if (null != iSuiteResIDValue)
      {
         iSuiteResID = iSuiteResIDValue.intValue();
      }
      
      // decode component: iCaseResID
      BigInteger iCaseResIDValue = dec.deserializeInteger();
      if (null != iCaseResIDValue)
      {
         iCaseResID = iCaseResIDValue.intValue();
      }
      
      // decode component: destIp
      destIp = dec.deserializeOctetString();
      
      // decode component: destMask
      destMask = dec.deserializeOctetString();
      
      // decode component: packetCount
      BigInteger packetCountValue = dec.deserializeInteger();
      if (null != packetCountValue)
      {
         packetCount = packetCountValue.intValue();
      }
      
      // decode component: interval
      BigInteger intervalValue = dec.deserializeInteger();
      if (null != intervalValue)
      {
         interval = intervalValue.intValue();
      }
      
      // decode component: packetSize
      BigInteger packetSizeValue = dec.deserializeInteger();
      if (null != packetSizeValue)
      {
         packetSize = packetSizeValue.intValue();
      }
      
      // decode component: replyTimeOut
      BigInteger replyTimeOutValue = dec.deserializeInteger();
      if (null != replyTimeOutValue)
      {
         replyTimeOut = replyTimeOutValue.intValue();
      }
      
      // decode component: iFrequency
      BigInteger iFrequencyValue = dec.deserializeInteger();
      if (null != iFrequencyValue)
      {
         iFrequency = iFrequencyValue.intValue();
      }
      
      // decode component: failPercent
      BigInteger failPercentValue = dec.deserializeInteger();
      if (null != failPercentValue)
      {
         failPercent = failPercentValue.intValue();
      }
      
      // decode component: ttl
      BigInteger ttlValue = dec.deserializeInteger();
      if (null != ttlValue)
      {
         ttl = ttlValue.intValue();
      }
      
      // isNextOptional returning false means the next element carries this tag, so the component
      // is present and can be read. Otherwise the field keeps its current value, which is null on
      // a fresh instance.
      if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
      {
         // set tag and decode component: postrVrfName
         dec.setNextImplicit(Decoder.buildTag(2, 0));
         postrVrfName = dec.deserializeOctetString();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
      {
         // set tag and decode component: postrSourceIp
         dec.setNextImplicit(Decoder.buildTag(2, 1));
         postrSourceIp = dec.deserializeOctetString();
      }
      // poiOutIfType is first set to 0, so a present element whose integer decodes as null ends up
      // as 0 and not null.
      if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
      {
         // set tag and decode component: poiOutIfType
         poiOutIfType = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 2));
         BigInteger poiOutIfTypeValue = dec.deserializeInteger();
         if (null != poiOutIfTypeValue)
         {
            poiOutIfType = poiOutIfTypeValue.intValue();
         }
      }
      // A new nested object is created before the tag is set and its deserialize method reads the
      // tagged element.
      if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
      {
         // set tag and decode component: postrOutIf
         postrOutIf = new QAsnUniResID();
         dec.setNextImplicit(Decoder.buildTag(2, 3));
         postrOutIf.deserialize(dec);
      }
      // poTos uses the same pattern as poiOutIfType: a present element with a null integer yields
      // 0.
      if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
      {
         // set tag and decode component: poTos
         poTos = new Integer(0);
         dec.setNextImplicit(Decoder.buildTag(2, 4));
         BigInteger poTosValue = dec.deserializeInteger();
         if (null != poTosValue)
         {
            poTos = poTosValue.intValue();
         }
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
      {
         // set tag and decode component: poResult
         poResult = new QAsnSingleReturn();
         dec.setNextImplicit(Decoder.buildTag(2, 5));
         poResult.deserialize(dec);
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
      {
         // set tag and decode component: poExAttrList
         poExAttrList = new QAsnNVSList();
         dec.setNextImplicit(Decoder.buildTag(2, 6));
         poExAttrList.deserialize(dec);
      }
      // decode component: strCaseName
      strCaseName = dec.deserializeOctetString();
      
      // decode component: testObjFdn
      testObjFdn.deserialize(dec);
      
      // decode component: poOperMask
      BigInteger poOperMaskValue = dec.deserializeInteger();
      if (null != poOperMaskValue)
      {
         poOperMask = poOperMaskValue.intValue();
      }
      
      // decode component: iCaseStatus
      BigInteger iCaseStatusValue = dec.deserializeInteger();
      if (null != iCaseStatusValue)
      {
         iCaseStatus = iCaseStatusValue.intValue();
      }
      
      // postrDevName is checked only after iCaseStatus, which matches its position in serialize.
      if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
      {
         // set tag and decode component: postrDevName
         dec.setNextImplicit(Decoder.buildTag(2, 7));
         postrDevName = dec.deserializeOctetString();
      }
      // Closing the sequence here makes the decoder move past the end of this structure before a
      // caller reads the next element.
      dec.finishedBy(seq_nr);
   }
   
   /**
    * prints a structured representation of this structure
    * @param os print stream used for printing
    * @param indent indention level
    */
   public void print(PrintStream os, int indent)
   {
      // Every field except postrDevName is followed by a comma and a newline. postrDevName ends
      // with a newline only, and when it is absent the closing brace follows the last comma.
      os.println("{ -- SEQUENCE --");
      // print component: neID
      for( int ii = 0 ; ii < (indent+2) ; ii++ )
         os.print(' ');
      os.print("neID = ");
      os.print(neID);
      os.println(',');
      
      // print component: iSuiteResID
      for( int ii = 0 ; ii < (indent+2) ; ii++ )
         os.print(' ');
      os.print("iSuiteResID = ");
      os.print(iSuiteResID);
      os.println(',');
      
      // print component: iCaseResID
      for( int ii = 0 ; ii < (indent+2) ; ii++ )
         os.print(' ');
      os.print("iCaseResID = ");
      os.print(iCaseResID);
      os.println(',');
      
      // print component: destIp
      for( int ii = 0 ; ii < (indent+2) ; ii++ )
         os.print(' ');
      os.print("destIp = ");
      os.print(FStruFormat.convertToString(destIp));
      os.println(',');
      
      // print component: destMask
      for( int ii = 0 ; ii < (indent+2) ; ii++ )
         os.print(' ');
      os.print("destMask = ");
      os.print(FStruFormat.convertToString(destMask));
      os.println(',');
      
      // print component: packetCount
      for( int ii = 0 ; ii < (indent+2) ; ii++ )
         os.print(' ');
      os.print("packetCount = ");
      os.print(packetCount);
      os.println(',');
      
      // print component: interval
      for( int ii = 0 ; ii < (indent+2) ; ii++ )
         os.print(' ');
      os.print("interval = ");
      os.print(interval);
      os.println(',');
      
      // print component: packetSize
      for( int ii = 0 ; ii < (indent+2) ; ii++ )
         os.print(' ');
      os.print("packetSize = ");
      os.print(packetSize);
      os.println(',');
      
      // print component: replyTimeOut
      for( int ii = 0 ; ii < (indent+2) ; ii++ )
         os.print(' ');
      os.print("replyTimeOut = ");
      os.print(replyTimeOut);
      os.println(',');
      
      // print component: iFrequency
      for( int ii = 0 ; ii < (indent+2) ; ii++ )
         os.print(' ');
      os.print("iFrequency = ");
      os.print(iFrequency);
      os.println(',');
      
      // print component: failPercent
      for( int ii = 0 ; ii < (indent+2) ; ii++ )
         os.print(' ');
      os.print("failPercent = ");
      os.print(failPercent);
      os.println(',');
      
      // print component: ttl
      for( int ii = 0 ; ii < (indent+2) ; ii++ )
         os.print(' ');
      os.print("ttl = ");
      os.print(ttl);
      os.println(',');
      
      // Optional components are printed only when present, so the printed output matches what
      // serialize would send.
      if (postrVrfName != null)
      {
         // print component: postrVrfName
         for( int ii = 0 ; ii < (indent+2) ; ii++ )
            os.print(' ');
         os.print("postrVrfName = ");
         os.print(FStruFormat.convertToString(postrVrfName));
         os.println(',');
      }
      if (postrSourceIp != null)
      {
         // print component: postrSourceIp
         for( int ii = 0 ; ii < (indent+2) ; ii++ )
            os.print(' ');
         os.print("postrSourceIp = ");
         os.print(FStruFormat.convertToString(postrSourceIp));
         os.println(',');
      }
      if (poiOutIfType != null)
      {
         // print component: poiOutIfType
         for( int ii = 0 ; ii < (indent+2) ; ii++ )
            os.print(' ');
         os.print("poiOutIfType = ");
         os.print(poiOutIfType.toString());
         os.println(',');
      }
      if (postrOutIf != null)
      {
         // print component: postrOutIf
         for( int ii = 0 ; ii < (indent+2) ; ii++ )
            os.print(' ');
         os.print("postrOutIf = ");
         postrOutIf.print(os,indent+2);
         os.println(',');
      }
      if (poTos != null)
      {
         // print component: poTos
         for( int ii = 0 ; ii < (indent+2) ; ii++ )
            os.print(' ');
         os.print("poTos = ");
         os.print(poTos.toString());
         os.println(',');
      }
      if (poResult != null)
      {
         // print component: poResult
         for( int ii = 0 ; ii < (indent+2) ; ii++ )
            os.print(' ');
         os.print("poResult = ");
         poResult.print(os,indent+2);
         os.println(',');
      }
      if (poExAttrList != null)
      {
         // print component: poExAttrList
         for( int ii = 0 ; ii < (indent+2) ; ii++ )
            os.print(' ');
         os.print("poExAttrList = ");
         poExAttrList.print(os,indent+2);
         os.println(',');
      }
      // print component: strCaseName
      for( int ii = 0 ; ii < (indent+2) ; ii++ )
         os.print(' ');
      os.print("strCaseName = ");
      os.print(FStruFormat.convertToString(strCaseName));
      os.println(',');
      
      // print component: testObjFdn
      for( int ii = 0 ; ii < (indent+2) ; ii++ )
         os.print(' ');
      os.print("testObjFdn = ");
      testObjFdn.print(os,indent+2);
      os.println(',');
      
      // print component: poOperMask
      for( int ii = 0 ; ii < (indent+2) ; ii++ )
         os.print(' ');
      os.print("poOperMask = ");
      os.print(poOperMask);
      os.println(',');
      
      // print component: iCaseStatus
      for( int ii = 0 ; ii < (indent+2) ; ii++ )
         os.print(' ');
      os.print("iCaseStatus = ");
      os.print(iCaseStatus);
      os.println(',');
      
      if (postrDevName != null)
      {
         // print component: postrDevName
         for( int ii = 0 ; ii < (indent+2) ; ii++ )
            os.print(' ');
         os.print("postrDevName = ");
         os.print(FStruFormat.convertToString(postrDevName));
         os.println();
      }
      // The closing brace is indented to the caller's level and has no trailing newline, so that a
      // container can add its own separator.
      for( int ii = 0 ; ii < indent ; ii++ )
         os.print(' ');
      os.print('}');
   }
   
   /**
    * convenience method. Calls <code>print(PrintStream,int)</code>
    *
    * @param os print stream used for printing
    * @see #print(PrintStream, int)
    */
   public void print(PrintStream os)
   {
      print(os, 0);
   }
   
   /**
    * returns a string representation of this instance
    *
    * @return string which has the same output as {@link #print(PrintStream) print(...)}
    */
   @Override
   public String toString()
   {
      // The stream collects print(os) output in memory and converts it with the platform default
      // charset.
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      print(ps);
      ps.close();
      return baos.toString();
   }
}
