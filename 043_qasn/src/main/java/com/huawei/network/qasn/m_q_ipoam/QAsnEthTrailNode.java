package com.huawei.network.qasn.m_q_ipoam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * One SEQUENCE record whose fields go on the wire in declaration order; serialize, deserialize and
 * print must keep that same order, since fields are matched by position, not by name.
 */
public class QAsnEthTrailNode implements FStruct 
{

	/* -- SEQUENCE -- */
	public int neID= -1; /* INTEGER */
	/**
	 * Every INTEGER field starts at -1, and deserialize leaves a field unchanged when the decoder
	 * hands back null, so -1 survives for any value not supplied.
	 */
	public int slotID= -1; /* INTEGER */
	public int subSlotID= -1; /* INTEGER */
	public int portID= -1; /* INTEGER */
	public int portType= -1; /* INTEGER */
	public int dir= -1; /* INTEGER */
	public int vbID= -1; /* INTEGER */
	public int tpDir= -1; /* INTEGER */
	public int vlanID= -1; /* INTEGER */
	public QAsnMPIDList mpIDlist= new QAsnMPIDList(); /* conformant struct */

	public QAsnEthTrailNode() {
	}

	// copycat constructor
	public QAsnEthTrailNode(QAsnEthTrailNode arg) {
		this.neID= arg.neID; // INTEGER natiu
		this.slotID= arg.slotID; // INTEGER natiu
		this.subSlotID= arg.subSlotID; // INTEGER natiu
		this.portID= arg.portID; // INTEGER natiu
		this.portType= arg.portType; // INTEGER natiu
		this.dir= arg.dir; // INTEGER natiu
		this.vbID= arg.vbID; // INTEGER natiu
		this.tpDir= arg.tpDir; // INTEGER natiu
		this.vlanID= arg.vlanID; // INTEGER natiu
		// The nested list is rebuilt through its own copy constructor rather than shared, so
		// editing it on the copy does not reach through this reference to the source's list.
		this.mpIDlist= new QAsnMPIDList(arg.mpIDlist); // conformant struct 
	}

	// -- FStruct methods -----------------------------------------------------

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;
		// The returned number marks this sequence; finishedBy with the same number closes it, so
		// every field written in between belongs to this record.
		seq_nr= enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(neID)); // INTEGER natiu
		enc.serializeInteger(BigInteger.valueOf(slotID)); // INTEGER natiu
		enc.serializeInteger(BigInteger.valueOf(subSlotID)); // INTEGER natiu
		enc.serializeInteger(BigInteger.valueOf(portID)); // INTEGER natiu
		enc.serializeInteger(BigInteger.valueOf(portType)); // INTEGER natiu
		enc.serializeInteger(BigInteger.valueOf(dir)); // INTEGER natiu
		enc.serializeInteger(BigInteger.valueOf(vbID)); // INTEGER natiu
		enc.serializeInteger(BigInteger.valueOf(tpDir)); // INTEGER natiu
		enc.serializeInteger(BigInteger.valueOf(vlanID)); // INTEGER natiu
		// The nested list goes last, after vlanID, and deserialize reads it at the same point.
		mpIDlist.serialize(enc); // conformant struct 
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr;
		BigInteger tmp;
		seq_nr= dec.deserializeSequence();
		tmp= dec.deserializeInteger();
		// intValue keeps only the low 32 bits, so a decoded integer outside the int range arrives
		// wrapped, e.g. 2^32 + 5 becomes 5.
		if (null != tmp) neID= tmp.intValue(); // INTEGER natiu
		tmp= dec.deserializeInteger();
		if (null != tmp) slotID= tmp.intValue(); // INTEGER natiu
		tmp= dec.deserializeInteger();
		if (null != tmp) subSlotID= tmp.intValue(); // INTEGER natiu
		tmp= dec.deserializeInteger();
		if (null != tmp) portID= tmp.intValue(); // INTEGER natiu
		tmp= dec.deserializeInteger();
		if (null != tmp) portType= tmp.intValue(); // INTEGER natiu
		tmp= dec.deserializeInteger();
		if (null != tmp) dir= tmp.intValue(); // INTEGER natiu
		tmp= dec.deserializeInteger();
		if (null != tmp) vbID= tmp.intValue(); // INTEGER natiu
		tmp= dec.deserializeInteger();
		if (null != tmp) tpDir= tmp.intValue(); // INTEGER natiu
		tmp= dec.deserializeInteger();
		if (null != tmp) vlanID= tmp.intValue(); // INTEGER natiu
		// Deserializes into the existing list, so items already in mpIDlist stay in front of the
		// decoded ones unless the caller starts from a fresh object.
		mpIDlist.deserialize(dec); // conformant struct 
		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints a nested block: fields are indented indent+2 spaces, the closing brace is indented
	 * indent, and no newline follows it, so the caller decides what comes after.
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii= 0;  ii < indent+2; ii++) { os.print(' '); }
		os.print("neID = ");
		os.print(neID); // INTEGER natiu
		os.println(','); 
		for (ii= 0;  ii < indent+2; ii++) { os.print(' '); }
		os.print("slotID = ");
		os.print(slotID); // INTEGER natiu
		os.println(','); 
		for (ii= 0;  ii < indent+2; ii++) { os.print(' '); }
		os.print("subSlotID = ");
		os.print(subSlotID); // INTEGER natiu
		os.println(','); 
		for (ii= 0;  ii < indent+2; ii++) { os.print(' '); }
		os.print("portID = ");
		os.print(portID); // INTEGER natiu
		os.println(','); 
		for (ii= 0;  ii < indent+2; ii++) { os.print(' '); }
		os.print("portType = ");
		os.print(portType); // INTEGER natiu
		os.println(','); 
		for (ii= 0;  ii < indent+2; ii++) { os.print(' '); }
		os.print("dir = ");
		os.print(dir); // INTEGER natiu
		os.println(','); 
		for (ii= 0;  ii < indent+2; ii++) { os.print(' '); }
		os.print("vbID = ");
		os.print(vbID); // INTEGER natiu
		os.println(','); 
		for (ii= 0;  ii < indent+2; ii++) { os.print(' '); }
		os.print("tpDir = ");
		os.print(tpDir); // INTEGER natiu
		os.println(','); 
		for (ii= 0;  ii < indent+2; ii++) { os.print(' '); }
		os.print("vlanID = ");
		os.print(vlanID); // INTEGER natiu
		os.println(','); 
		for (ii= 0;  ii < indent+2; ii++) { os.print(' '); }
		os.print("mpIDlist = ");
		mpIDlist.print(os, indent+2); // conformant struct 
		os.println(); 
		for (ii= 0;  ii < indent; ii++) { os.print(' '); }
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Builds the text from print(os, 0), so it spans several lines and has no trailing newline.
	 */
	public String toString() {
		ByteArrayOutputStream baos= new ByteArrayOutputStream();
		PrintStream ps= new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
