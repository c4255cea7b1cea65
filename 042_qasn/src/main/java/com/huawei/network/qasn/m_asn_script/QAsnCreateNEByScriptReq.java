/*
 * Holds five values as one encoded sequence: two integers, an octet string, a nested string list
 * and a final integer. serialize writes them through the Encoder, and deserialize reads them back
 * through the Decoder in the same field order. The copy constructor, print and toString all work
 * on those same fields.
 */
package com.huawei.network.qasn.m_asn_script;

import com.huawei.network.qasn.asnutil.AsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateNEByScriptReq implements FStruct
{
	public BigInteger userID;
	public BigInteger scriptScene;
	public byte[] dirName;
	public AsnStrList fileList = new AsnStrList();
	public BigInteger missionID;

  public QAsnCreateNEByScriptReq()
  {
  }

  public QAsnCreateNEByScriptReq(QAsnCreateNEByScriptReq arg)
  {
    // BigInteger is immutable, so sharing its references with the source is enough. dirName gets a
    // fresh array so later edits to either object's bytes stay separate. A null dirName in the
    // source throws NullPointerException here.
    userID = arg.userID;
    scriptScene = arg.scriptScene;
    dirName = new byte[arg.dirName.length];
	System.arraycopy(arg.dirName, 0, dirName, 0, arg.dirName.length);
    fileList = new AsnStrList(arg.fileList);
    missionID = arg.missionID;
  }

  public void serialize(Encoder enc) throws FStruException
  {
    // The marker returned here must be handed to finishedBy to close the sequence. The fields must
    // be written in the order deserialize reads them, or decoded values land in the wrong fields.
    int seq_nr = enc.serializeSequence();
	enc.serializeInteger(userID);
	enc.serializeInteger(scriptScene);
	enc.serializeOctetString(dirName);
	fileList.serialize(enc);
	enc.serializeInteger(missionID);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
	userID = dec.deserializeInteger();
	scriptScene = dec.deserializeInteger();
	dirName = dec.deserializeOctetString();
	fileList.deserialize(dec);
	missionID = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    // The header line carries no indentation of its own, because the caller places it. Fields go
    // at indent + 2 and the closing brace at indent, with no trailing newline. Every field must be
    // non-null first, since each one's toString or print is called.
    os.println("{ -- SEQUENCE --");

	for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
	os.print("userID = ");
	os.print(userID.toString());
	os.println(',');
	for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
	os.print("scriptScene = ");
	os.print(scriptScene.toString());
	os.println(',');
	for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
	os.print("dirName = ");
	os.print(FStruFormat.convertToString(dirName));
	os.println(',');
	for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
	os.print("fileList = ");
	fileList.print(os, indent + 2);
	os.println(',');
	for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
	os.print("missionID = ");
	os.print(missionID.toString());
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
