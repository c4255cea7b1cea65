/*
 * Holds one record of two integer IDs, three byte-string fields and two nested QAsnPerfabPair
 * values, and converts it to and from an Encoder/Decoder stream as a single SEQUENCE. serialize,
 * deserialize, the copy constructor and print all visit the fields in the same order, and the
 * encoded order must stay the same on both sides. The two pair fields are created with the object,
 * so decoding fills them in place rather than replacing them. toString returns the text that print
 * produces.
 */
package com.huawei.network.qasn.m_q_ip_circuitcut_model;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSeviceSpliceGroup
implements FStruct{

	//标识业务倒换组的唯一性
	public BigInteger seviceSpliceGroupID;
	
	//标识业务倒换计划
	public BigInteger seviceSplicePlanID;

	public byte[] name;

    public byte[] userLabel;

    public byte[] owner;

    /**
     * Created at construction because deserialize calls deserialize on these objects instead of
     * assigning them, and serialize and print call methods on them.
     */
    public QAsnPerfabPair beforeSplicePerfabPair = new QAsnPerfabPair();

    public QAsnPerfabPair afterSpliceperfabPair = new QAsnPerfabPair();




	public QAsnSeviceSpliceGroup(){}

	//copy the values of the referenced argument
	//into this object
	public QAsnSeviceSpliceGroup(QAsnSeviceSpliceGroup arg)
	{
		// The byte arrays get fresh copies and must be non-null, since their .length is read. The
		// pairs are rebuilt through the QAsnPerfabPair copy constructor, while the immutable
		// BigInteger IDs are shared.
		this.seviceSpliceGroupID = arg.seviceSpliceGroupID;
		this.seviceSplicePlanID = arg.seviceSplicePlanID;
		this.name = new byte[arg.name.length];
        System.arraycopy(arg.name, 0, this.name, 0, arg.name.length);
		this.userLabel = new byte[arg.userLabel.length];
        System.arraycopy(arg.userLabel, 0, this.userLabel, 0, arg.userLabel.length);
		this.owner = new byte[arg.owner.length];
        System.arraycopy(arg.owner, 0, this.owner, 0, arg.owner.length);
		this.beforeSplicePerfabPair = new QAsnPerfabPair(arg.beforeSplicePerfabPair);
		this.afterSpliceperfabPair = new QAsnPerfabPair(arg.afterSpliceperfabPair);
	}

	public void serialize(Encoder enc)
	throws FStruException{
		// Writes the IDs, then the three octet strings, then the before pair and the after pair;
		// deserialize reads back in this same order, and finishedBy closes the SEQUENCE opened
		// here.
		int seqNr = enc.serializeSequence();
		enc.serializeInteger(this.seviceSpliceGroupID);
		enc.serializeInteger(this.seviceSplicePlanID);
		enc.serializeOctetString(this.name);

		enc.serializeOctetString(this.userLabel);

		enc.serializeOctetString(this.owner);

		this.beforeSplicePerfabPair.serialize(enc);

		this.afterSpliceperfabPair.serialize(enc);

		enc.finishedBy(seqNr);
	}

	public void deserialize(Decoder dec)
	throws FStruException{
		// There are no optional fields, so every field must be present in the input, in the order
		// serialize writes them.
		int seqNr = dec.deserializeSequence();
		this.seviceSpliceGroupID = dec.deserializeInteger();
		this.seviceSplicePlanID = dec.deserializeInteger();
		this.name = dec.deserializeOctetString();
		this.userLabel = dec.deserializeOctetString();
		this.owner = dec.deserializeOctetString();
		// Decodes into the existing pair objects, so those objects must not have been set to null.
		this.beforeSplicePerfabPair.deserialize(dec);
		this.afterSpliceperfabPair.deserialize(dec);
		dec.finishedBy(seqNr);
	}


	public void print(PrintStream os, int indent)
	{
		// Every field is printed unconditionally, so a null ID or byte array throws before the
		// closing brace is written.
		os.println("{ -- SEQUENCE --");
		for(int i=0; i<indent+2; i++) os.print(' ');
		os.print("seviceSpliceGroupID = ");
		os.print(this.seviceSpliceGroupID.toString());
		os.println(',');
		for(int i=0; i<indent+2; i++) os.print(' ');
		os.print("seviceSplicePlanID = ");
		os.print(this.seviceSplicePlanID.toString());
		os.println(',');
		for(int i=0; i<indent+2; i++) os.print(' ');
		os.print("name = ");
		os.print(FStruFormat.convertToString(this.name));
		os.println(',');
		for(int i=0; i<indent+2; i++) os.print(' ');
		os.print("userLabel = ");
		os.print(FStruFormat.convertToString(this.userLabel));
		os.println(',');
		for(int i=0; i<indent+2; i++) os.print(' ');
		os.print("owner = ");
		os.print(FStruFormat.convertToString(this.owner));
		os.println(',');
		for(int i=0; i<indent+2; i++) os.print(' ');
		os.print("beforeSplicePerfabPair = ");
		// The nested pair is printed two spaces deeper, and the comma after it ends that pair's
		// last line.
		this.beforeSplicePerfabPair.print(os, indent+2);
		os.println(',');
		for(int i=0; i<indent+2; i++) os.print(' ');
		os.print("afterSpliceperfabPair = ");
		this.afterSpliceperfabPair.print(os, indent+2);
		os.println();
		for(int i=0; i<indent; i++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os,0);
	}

	public String toString()
	{
		java.io.ByteArrayOutputStream baos =
			new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
