/*
 * Represents a sequence of two integers and a byte string, encoded and decoded field by field
 * through the Encoder and Decoder. A copying constructor and a text dump are built on the same
 * three fields.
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

public class QAsnCreatedNEByScript implements FStruct
{
	public BigInteger neID;
	public BigInteger scriptNEID;
	public byte[] fileName;

  public QAsnCreatedNEByScript()
  {
  }

  public QAsnCreatedNEByScript(QAsnCreatedNEByScript arg)
  {
    neID = arg.neID;
    scriptNEID = arg.scriptNEID;
    // Only fileName needs a fresh array; the two BigInteger references can be shared because
    // BigInteger is immutable.
    fileName = new byte[arg.fileName.length];
	System.arraycopy(arg.fileName, 0, fileName, 0, arg.fileName.length);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
	enc.serializeInteger(neID);
	enc.serializeInteger(scriptNEID);
	enc.serializeOctetString(fileName);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    // Reads neID, scriptNEID and fileName in exactly the order serialize writes them. The boolean
    // from finishedBy is not checked here, unlike in the list decoders.
    int seq_nr = dec.deserializeSequence();
	neID = dec.deserializeInteger();
	scriptNEID = dec.deserializeInteger();
	fileName = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    // For indent 0 the output is this header line, then three field lines indented by two spaces.
    // It ends with a closing brace at column 0 and no trailing newline.
    os.println("{ -- SEQUENCE --");

	for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
	os.print("neID = ");
	os.print(neID.toString());
	os.println(',');
	for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
	os.print("scriptNEID = ");
	os.print(scriptNEID.toString());
	os.println(',');
	for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
	os.print("fileName = ");
	os.print(FStruFormat.convertToString(fileName));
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
