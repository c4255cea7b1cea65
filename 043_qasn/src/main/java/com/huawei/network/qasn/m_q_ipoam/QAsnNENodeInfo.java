/*
 * Combines a network element's identifiers, four integer fields, a nested QAsnSingleReturn and a
 * nested QAsnNodeInfoList into one fstru sequence. serialize writes the six integers and then
 * delegates to the two nested objects; deserialize reads back in exactly that order, so both
 * methods must stay aligned. print nests each child's text one level deeper, and toString returns
 * the whole tree as a string.
 */
package com.huawei.network.qasn.m_q_ipoam;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

public class QAsnNENodeInfo implements FStruct
{
	public int neID;
	public int slotID;
	public int issuportLT;
	public int issuportPing;
	public int issuportPFMtest;
	public int issuportTboard;
	public QAsnSingleReturn result;
	public QAsnNodeInfoList nodeInfoList;
	/**
	 * The six integers start at -1, and both nested objects are created here, so a default record
	 * can be serialized or printed without null checks.
	 */
	public QAsnNENodeInfo() {
		this.neID = -1;
		this.slotID = -1;
		this.issuportLT = -1;
		this.issuportPing = -1;
		this.issuportPFMtest = -1;
		this.issuportTboard = -1;
		this.result = new QAsnSingleReturn ();
		this.nodeInfoList = new QAsnNodeInfoList ();
  }
  


	/**
	 * The integers are copied directly, while the nested objects are rebuilt through their own
	 * copy constructors instead of sharing arg's references.
	 */
	public QAsnNENodeInfo(QAsnNENodeInfo arg) {
		this.neID = arg.neID;
		this.slotID = arg.slotID;
		this.issuportLT = arg.issuportLT;
		this.issuportPing = arg.issuportPing;
		this.issuportPFMtest = arg.issuportPFMtest;
		this.issuportTboard = arg.issuportTboard;
		this.result = new  QAsnSingleReturn (arg.result);
		this.nodeInfoList = new  QAsnNodeInfoList (arg.nodeInfoList);
  }
  


	public void serialize(Encoder enc)
	throws net.quarania.fstru.FStruException{

    // The sequence opened here encloses both the six integers and the nested objects' own
    // encodings, and is closed by finishedBy at the end.
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(java.math.BigInteger.valueOf(this.neID));
    enc.serializeInteger(java.math.BigInteger.valueOf(this.slotID));
    enc.serializeInteger(java.math.BigInteger.valueOf(this.issuportLT));
    enc.serializeInteger(java.math.BigInteger.valueOf(this.issuportPing));
    enc.serializeInteger(java.math.BigInteger.valueOf(this.issuportPFMtest));
    enc.serializeInteger(java.math.BigInteger.valueOf(this.issuportTboard));
    // The public fields result and nodeInfoList must not be null here, since each is called
    // directly.
    this.result.serialize(enc);
    this.nodeInfoList.serialize(enc);

    enc.finishedBy(seq_nr);
  }


	public void deserialize(Decoder dec)
	throws net.quarania.fstru.FStruException{

    int seq_nr = dec.deserializeSequence();

    java.math.BigInteger tmpneID = dec.deserializeInteger();
    // A null integer from the decoder leaves the field unchanged, and intValue keeps only the low
    // 32 bits of a larger value.
    if (null != tmpneID)
      this.neID = tmpneID.intValue();
    java.math.BigInteger tmpslotID = dec.deserializeInteger();
    if (null != tmpslotID)
      this.slotID = tmpslotID.intValue();
    java.math.BigInteger tmpissuportLT = dec.deserializeInteger();
    if (null != tmpissuportLT)
      this.issuportLT = tmpissuportLT.intValue();
    java.math.BigInteger tmpissuportPing = dec.deserializeInteger();
    if (null != tmpissuportPing)
      this.issuportPing = tmpissuportPing.intValue();
    java.math.BigInteger tmpissuportPFMtest = dec.deserializeInteger();
    if (null != tmpissuportPFMtest)
      this.issuportPFMtest = tmpissuportPFMtest.intValue();
    java.math.BigInteger tmpissuportTboard = dec.deserializeInteger();
    if (null != tmpissuportTboard)
      this.issuportTboard = tmpissuportTboard.intValue();
    // The nested objects are decoded in place, not replaced, so they must exist first. If a nested
    // decode throws, the integer fields already hold their new values.
    this.result.deserialize(dec);
    this.nodeInfoList.deserialize(dec);

    dec.finishedBy(seq_nr);
  }


	public void print(PrintStream os, int indent){
    os.println("{ -- SEQUENCE --");
    {for (int ii=0; ii<indent+2; ii++) os.print(' ');}
    os.print("neID = ");
    os.print(this.neID);
    os.println(',');
    {for (int ii=0; ii<indent+2; ii++) os.print(' ');}
    os.print("slotID = ");
    os.print(this.slotID);
    os.println(',');
    {for (int ii=0; ii<indent+2; ii++) os.print(' ');}
    os.print("issuportLT = ");
    os.print(this.issuportLT);
    os.println(',');
    {for (int ii=0; ii<indent+2; ii++) os.print(' ');}
    os.print("issuportPing = ");
    os.print(this.issuportPing);
    os.println(',');
    {for (int ii=0; ii<indent+2; ii++) os.print(' ');}
    os.print("issuportPFMtest = ");
    os.print(this.issuportPFMtest);
    os.println(',');
    {for (int ii=0; ii<indent+2; ii++) os.print(' ');}
    os.print("issuportTboard = ");
    os.print(this.issuportTboard);
    os.println(',');
    {for (int ii=0; ii<indent+2; ii++) os.print(' ');}
    // The label goes first, then the child prints its own header on the same line and its body
    // with indent+2, so its lines sit one level deeper.
    os.print("result = ");
      this.result.print(os, indent+2);
    os.println(',');
    {for (int ii=0; ii<indent+2; ii++) os.print(' ');}
    os.print("nodeInfoList = ");
      this.nodeInfoList.print(os, indent+2);
    // The last member ends with a plain newline instead of a comma, and the closing brace follows
    // at indent.
    os.println();
    {for (int ii=0; ii<indent; ii++) os.print(' ');}
    os.print('}');
  }


	public void print(PrintStream os){
    print(os, 0);
  }


	/**
	 * Renders the record through print into an in-memory buffer and returns it decoded with the
	 * platform default charset.
	 */
	public String toString(){
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
