/*
 * Describes one half of a component-service PW: a key structure, a byte-string site name and four
 * integer status codes, encoded as an fstru sequence with every field mandatory. serialize and
 * deserialize walk the key, siteName, then the deploy, enable, run and alarm statuses in one fixed
 * order, which a peer must share. The status codes are stored as plain ints whose values this code
 * does not interpret. print lays the same fields out as indented lines, and toString captures
 * them.
 */
package com.huawei.network.qasn.m_q_compositeservice_model;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/*部件服务半PW信息*/
public class QAsnComponentServiceHalfPWInfo implements FStruct
{
	public QAsnComponentServiceHalfPWKey oComponetServiceHalfPWKey; // 部件服务半PW关键字结构
	public byte[] siteName;
	public int iDeployStatus;
	public int iEnableStatus;
	public int iRunStatus;
	public int iAlarmStatus;

	public QAsnComponentServiceHalfPWInfo()
	{
		oComponetServiceHalfPWKey = new QAsnComponentServiceHalfPWKey();
		siteName = null;
		// -1 marks a status that was not set, and it survives deserialize when the decoder returns
		// no integer.
		iDeployStatus = -1;
		iEnableStatus = -1;
		iRunStatus = -1;
		iAlarmStatus = -1;
	}
	@SuppressWarnings("unused")
	public QAsnComponentServiceHalfPWInfo (QAsnComponentServiceHalfPWInfo arg)
	{
		oComponetServiceHalfPWKey = new QAsnComponentServiceHalfPWKey(arg.oComponetServiceHalfPWKey);
		// siteName gets its own array, so the copy and arg do not share bytes.
		siteName = new byte[arg.siteName.length];
		System.arraycopy(arg.siteName, 0, this.siteName, 0, arg.siteName.length);
		iDeployStatus = arg.iDeployStatus;
		iEnableStatus = arg.iEnableStatus;
		iRunStatus = arg.iRunStatus;
		iAlarmStatus = arg.iAlarmStatus;
	}

	public void serialize(Encoder enc) throws FStruException 
	{ 
      int seq_nr = enc.serializeSequence(); 
      oComponetServiceHalfPWKey.serialize(enc);
      // siteName is written without a null check, so it should hold a value before serialize runs.
      enc.serializeOctetString(siteName);
      enc.serializeInteger(BigInteger.valueOf(iDeployStatus));
      enc.serializeInteger(BigInteger.valueOf(iEnableStatus));
      enc.serializeInteger(BigInteger.valueOf(iRunStatus));
      enc.serializeInteger(BigInteger.valueOf(iAlarmStatus));
      enc.finishedBy(seq_nr); 
    } 

	public void deserialize(Decoder dec) throws FStruException 
	{
      int seq_nr = dec.deserializeSequence(); 
      // The key is decoded into the instance built by the constructor rather than into a new one.
      oComponetServiceHalfPWKey.deserialize(dec);
      siteName = dec.deserializeOctetString(); 
      {
         // Each status is read into a local BigInteger and narrowed with intValue: a decoded -1
         // gives -1, and a value beyond int range keeps only its low 32 bits.
         BigInteger b = dec.deserializeInteger(); 
         if (null != b)
		    iDeployStatus = b.intValue();
      }
      {
         BigInteger b = dec.deserializeInteger(); 
         if (null != b)
		    iEnableStatus = b.intValue();
      }
      {
         BigInteger b = dec.deserializeInteger(); 
         if (null != b)
		    iRunStatus = b.intValue();
      }
      {
         BigInteger b = dec.deserializeInteger(); 
         if (null != b)
		    iAlarmStatus = b.intValue();
      }
      dec.finishedBy(seq_nr); 
    } 

	public void print(java.io.PrintStream os, int indent) {
      os.println("{ -- SEQUENCE --");
      int ii;
      for (ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("oComponetServiceHalfPWKey = ");
      oComponetServiceHalfPWKey.print(os, indent + 2);
      os.println(',');
      for (ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("siteName = ");
      // convertToString turns the raw siteName bytes into printable text.
      os.print(FStruFormat.convertToString(siteName));
      os.println(',');
      for (ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("iDeployStatus = ");
      os.print(iDeployStatus);
      os.println(',');
      for (ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("iEnableStatus = ");
      os.print(iEnableStatus);
      os.println(',');
      for (ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("iRunStatus = ");
      os.print(iRunStatus);
      os.println(',');
      for (ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("iAlarmStatus = ");
      os.print(iAlarmStatus);
      // The last field ends with a bare newline, not a comma, before the closing brace.
      os.println();
      for (ii = 0; ii < indent; ii++) os.print(' ');
      os.print('}');
    }

    public void print(java.io.PrintStream os) {
		print(os, 0);
    }

    public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
