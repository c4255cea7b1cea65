/*
 * Attribute structure for one EthXC, made up of six integers and two nested QAsnEthXCTP endpoints.
 * The encoder writes the fields as one sequence in a fixed order, which deserialize reads back in
 * the same order, and print lists them as indented text. The constructors create only the two
 * endpoint objects, so every integer field must be set before serialize or print uses it.
 */
package com.huawei.nglct.nemgr.q_interface.eth;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * EthXC属性结构体。
 */
@Deprecated
public class QAsnEthXCAttr implements FStruct
{
	/**
	 * The eight fields are declared in the same order in which they are encoded, decoded and
	 * printed.
	 */
	public BigInteger direction;
	public BigInteger vbID;
	public BigInteger snkNodeNo;
	public QAsnEthXCTP srcEndTP;
	public QAsnEthXCTP snkEndTP;
	public BigInteger isActive;
	public BigInteger ringDir;
	public BigInteger serialID;
	
	/**
	 * srcEndTP and snkEndTP exist from construction so deserialize can fill them in place, while
	 * the six BigInteger fields start as null.
	 */
	public QAsnEthXCAttr()
    {
		srcEndTP = new QAsnEthXCTP();
		snkEndTP = new QAsnEthXCTP();
    }

	/**
	 * The six immutable BigInteger values are shared with arg, while both endpoints are rebuilt
	 * through QAsnEthXCTP's constructor taking arg.
	 */
	public QAsnEthXCAttr(QAsnEthXCAttr arg)
    {
		direction = arg.direction;
		vbID = arg.vbID;
		snkNodeNo = arg.snkNodeNo;
		srcEndTP = new QAsnEthXCTP(arg.srcEndTP);
		snkEndTP = new QAsnEthXCTP(arg.snkEndTP);
		isActive = arg.isActive;
		ringDir = arg.ringDir;
		serialID = arg.serialID;
    }
	
	/**
	 * The write order is direction, vbID, snkNodeNo, srcEndTP, snkEndTP, isActive, ringDir,
	 * serialID. Inserting or moving a field here without the same change in deserialize would
	 * misalign every later value.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr;

		seq_nr = enc.serializeSequence();
		
		enc.serializeInteger(direction);
		enc.serializeInteger(vbID);
		enc.serializeInteger(snkNodeNo);
		srcEndTP.serialize(enc);
		snkEndTP.serialize(enc);
		enc.serializeInteger(isActive);
		enc.serializeInteger(ringDir);
		enc.serializeInteger(serialID);
			
		enc.finishedBy(seq_nr);
	}
	
	/**
	 * Fields are read in exactly the order serialize writes them. The endpoints are filled in
	 * place, and each integer field gets a new value from the decoder.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr;

		seq_nr = dec.deserializeSequence();

		direction = dec.deserializeInteger();
		vbID = dec.deserializeInteger();
		snkNodeNo = dec.deserializeInteger();
		srcEndTP.deserialize(dec);
		snkEndTP.deserialize(dec);
		isActive = dec.deserializeInteger();
		ringDir = dec.deserializeInteger();
		serialID = dec.deserializeInteger();
		
		dec.finishedBy(seq_nr);
	}

	/**
	 * With indent 0, the eight fields appear one per line indented two spaces with commas after
	 * all but serialID, and both endpoints print their own text at indent 2.
	 */
	public void print(PrintStream os, int indent) {
		int ii;

		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("direction = ");
		os.print(direction.toString());
		os.println(',');
		
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("vbID = ");
		os.print(vbID.toString());
		os.println(',');
		
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("snkNodeNo = ");
		os.print(snkNodeNo.toString());
		os.println(',');
		
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("srcEndTP = ");
		srcEndTP.print(os, indent + 2);
		os.println(',');
		
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("snkEndTP = ");
		snkEndTP.print(os, indent + 2);
		os.println(',');
		
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("isActive = ");
		os.print(isActive.toString());
		os.println(',');
		
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("ringDir = ");
		os.print(ringDir.toString());
		os.println(',');
		
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("serialID = ");
		os.print(serialID.toString());

		// The last field gets a newline instead of a comma, and the closing brace is placed at
		// indent spaces without a newline.
		os.println();
		for (ii = 0; ii < indent; ii++) {
			os.print(' ');
		}

		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}
}
