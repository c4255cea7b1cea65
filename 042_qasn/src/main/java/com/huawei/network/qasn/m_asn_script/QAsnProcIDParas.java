/*
 * Holds two octet strings and two integers as one sequence. serialize and deserialize walk the
 * fields in the same order: devType, devIPAddress, procID, procHandleID. The copy constructor,
 * print and toString reuse that field layout.
 */
package com.huawei.network.qasn.m_asn_script;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnProcIDParas implements FStruct
{
	public byte[] devType;
	public byte[] devIPAddress;
	public BigInteger procID;
	public BigInteger procHandleID;

  public QAsnProcIDParas()
  {
  }

  public QAsnProcIDParas(QAsnProcIDParas arg)
  {
    // The byte arrays are duplicated while the immutable BigInteger references are shared. If
    // either array is null in the source, this constructor throws NullPointerException.
    devType = new byte[arg.devType.length];
	System.arraycopy(arg.devType, 0, devType, 0, arg.devType.length);
    devIPAddress = new byte[arg.devIPAddress.length];
	System.arraycopy(arg.devIPAddress, 0, devIPAddress, 0, arg.devIPAddress.length);
    procID = arg.procID;
    procHandleID = arg.procHandleID;
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
	enc.serializeOctetString(devType);
	enc.serializeOctetString(devIPAddress);
	enc.serializeInteger(procID);
	enc.serializeInteger(procHandleID);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    // Reordering these reads without changing serialize to match would assign the decoded values
    // to the wrong fields.
    int seq_nr = dec.deserializeSequence();
	devType = dec.deserializeOctetString();
	devIPAddress = dec.deserializeOctetString();
	procID = dec.deserializeInteger();
	procHandleID = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");

	for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
	os.print("devType = ");
	os.print(FStruFormat.convertToString(devType));
	os.println(',');
	for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
	os.print("devIPAddress = ");
	os.print(FStruFormat.convertToString(devIPAddress));
	os.println(',');
	for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
	os.print("procID = ");
	// procID and procHandleID are printed through BigInteger.toString, so they must be set before
	// printing; on a freshly constructed object this throws NullPointerException.
	os.print(procID.toString());
	os.println(',');
	for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
	os.print("procHandleID = ");
	os.print(procHandleID.toString());
	os.println();	for (int ii = 0; ii < indent; ii++) os.print(' ');
	os.print('}');
  }

  public void print(PrintStream os)
  {
	  print(os, 0);
  }

  @Override
  public String toString()
  {
    // Closing the PrintStream flushes it into the buffer before the text is read out in the
    // platform's default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    	
    print(ps);
    	
    ps.close();
    return baos.toString();
  }
}
