/*
 * Carries two octet strings as one sequence, written and read in the same order through the
 * Encoder and Decoder. It also has a copying constructor and an indented text dump.
 */
package com.huawei.network.qasn.m_asn_script;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDevTypePara implements FStruct
{
	public byte[] devType;
	public byte[] devIPAddress;

  public QAsnDevTypePara()
  {
  }

  public QAsnDevTypePara(QAsnDevTypePara arg)
  {
    // Both arrays are copied so the new object owns its bytes; a null array in the source throws
    // NullPointerException.
    devType = new byte[arg.devType.length];
	System.arraycopy(arg.devType, 0, devType, 0, arg.devType.length);
    devIPAddress = new byte[arg.devIPAddress.length];
	System.arraycopy(arg.devIPAddress, 0, devIPAddress, 0, arg.devIPAddress.length);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    // The marker from serializeSequence must be passed to finishedBy to close this sequence, and
    // devType must come before devIPAddress to match deserialize.
    int seq_nr = enc.serializeSequence();
	enc.serializeOctetString(devType);
	enc.serializeOctetString(devIPAddress);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
	devType = dec.deserializeOctetString();
	devIPAddress = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");

	for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
	os.print("devType = ");
	// Both byte arrays are shown through FStruFormat.convertToString rather than as raw arrays.
	// The last field line ends without a comma before the closing brace.
	os.print(FStruFormat.convertToString(devType));
	os.println(',');
	for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
	os.print("devIPAddress = ");
	os.print(FStruFormat.convertToString(devIPAddress));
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
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    	
    print(ps);
    	
    ps.close();
    return baos.toString();
  }
}
