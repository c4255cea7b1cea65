package com.huawei.network.qasn.m_q_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnSDHPortAttrTemplate field SEQUENCE structure.
 * <pre>
 * QAsnSDHPortAttrTemplate ::= SEQUENCE
 * {
 *  laserStatus [0] QAsnColumn OPTIONAL,
 *  loopBackMode [1] QAsnColumn OPTIONAL,
 *  signalType [2] QAsnColumn OPTIONAL,
 *  portReg [3] QAsnColumn OPTIONAL,
 *  laserAutoShut [4] QAsnColumn OPTIONAL,
 *  serviceLoadFlag [5] QAsnColumn OPTIONAL,
 *  exAttribList [6] QAsnColumn OPTIONAL,
 * }</pre>
 */
public class QAsnSDHPortAttrTemplate implements FStruct 
{
	// Data Fields.
		 /** laserStatus field */
	  public QAsnColumn laserStatus = null;
		 /** loopBackMode field */
	  public QAsnColumn loopBackMode = null;
		 /** signalType field */
	  public QAsnColumn signalType = null;
		 /** portReg field */
	  public QAsnColumn portReg = null;
		 /** laserAutoShut field */
	  public QAsnColumn laserAutoShut = null;
		 /** serviceLoadFlag field */
	  public QAsnColumn serviceLoadFlag = null;
		 /** exAttribList field */
	  public QAsnColumn exAttribList = null;

	/**
	 * Default constructor.
	 */
	public QAsnSDHPortAttrTemplate() 
	{
	}

	/**
	 * Copy constructor. Copies all set fields through their copy constructors.
	 *
	 * @param o Source object, which shall be copied
	 */
	public QAsnSDHPortAttrTemplate(QAsnSDHPortAttrTemplate o) 
	{
		// Each column is copied through its copy constructor, so the copy does not share
		// QAsnColumn instances with the source.
		if (o.laserStatus!=null)
			laserStatus = new QAsnColumn(o.laserStatus);
		if (o.loopBackMode!=null)
			loopBackMode = new QAsnColumn(o.loopBackMode);
		if (o.signalType!=null)
			signalType = new QAsnColumn(o.signalType);
		if (o.portReg!=null)
			portReg = new QAsnColumn(o.portReg);
		if (o.laserAutoShut!=null)
			laserAutoShut = new QAsnColumn(o.laserAutoShut);
		if (o.serviceLoadFlag!=null)
			serviceLoadFlag = new QAsnColumn(o.serviceLoadFlag);
		if (o.exAttribList!=null)
			exAttribList = new QAsnColumn(o.exAttribList);
	}

	/** 
	 * Class serialization routine<br>
	 * This function encodes the object to pass object data to remote peer.<br>
	 *
	 * @param enc Reference to current Encoder object
	 * @throws FStruException if object can not be serialized successfully
	 * for any reason, FStruException will be thrown
	 */
	public void serialize(Encoder enc) throws FStruException 
	{
		// This has the same tag layout as QAsnSDHPortAttr, but each field carries a QAsnColumn
		// instead of the value itself.
		int seq_nr = enc.serializeSequence();	// serialize sequence header

		// serialize field laserStatus.
		if (laserStatus!=null) 
		{
			// An implicit [n] tag replaces the outer tag of the column's encoding; the numbers 0
			// to 6 must stay the same in deserialize.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			laserStatus.serialize(enc);
		}
		// serialize field loopBackMode.
		if (loopBackMode!=null) 
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			loopBackMode.serialize(enc);
		}
		// serialize field signalType.
		if (signalType!=null) 
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			signalType.serialize(enc);
		}
		// serialize field portReg.
		if (portReg!=null) 
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			portReg.serialize(enc);
		}
		// serialize field laserAutoShut.
		if (laserAutoShut!=null) 
		{
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			laserAutoShut.serialize(enc);
		}
		// serialize field serviceLoadFlag.
		if (serviceLoadFlag!=null) 
		{
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			serviceLoadFlag.serialize(enc);
		}
		// serialize field exAttribList.
		if (exAttribList!=null) 
		{
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			exAttribList.serialize(enc);
		}

		// This closes the SEQUENCE opened above and checks its length.
		enc.finishedBy(seq_nr);	// check overall length if returning from sequence
	}

	/** 
	 * Class deserialization routine<br>
	 * This function decodes the object data to internal format for further proceeding.
	 *
	 * @param dec Reference to current Decoder object
	 * @throws FStruException if object can not be read successfully
	 * for any reason, FStruException will be thrown
	 */
	public void deserialize(Decoder dec) throws FStruException 
	{
		// A field missing on the wire leaves that member unchanged, so reusing an instance can
		// keep stale columns.
		int seq_nr = dec.deserializeSequence();	// start sequence decoding

		// deserialize field laserStatus.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) 
			{
			// A new column is created before the decoder reads into it, so nothing decoded is
			// shared with an earlier value.
			laserStatus = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			laserStatus.deserialize(dec);
		}
		// deserialize field loopBackMode.
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) 
			{
			loopBackMode = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			loopBackMode.deserialize(dec);
		}
		// deserialize field signalType.
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) 
			{
			signalType = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			signalType.deserialize(dec);
		}
		// deserialize field portReg.
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) 
			{
			portReg = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			portReg.deserialize(dec);
		}
		// deserialize field laserAutoShut.
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) 
			{
			laserAutoShut = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			laserAutoShut.deserialize(dec);
		}
		// deserialize field serviceLoadFlag.
		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) 
			{
			serviceLoadFlag = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			serviceLoadFlag.deserialize(dec);
		}
		// deserialize field exAttribList.
		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) 
			{
			exAttribList = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			exAttribList.deserialize(dec);
		}

		// Decoding fails here if bytes are left over inside the sequence or too few were read.
		dec.finishedBy(seq_nr);	// check overall length if returning from sequence
	}

	/**
	 * Print members of object to specified stream. Initial indent will be <CODE>0</CODE>.
	 *
	 * @param os Stream to print to
	 */
	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Print members of object to specified stream.<br>
	 * Using the <code>indent</code>-parameter, this function can additionally adjust
	 * the preceding indent.
	 *
	 * @param os Stream to print to
	 * @param indent Initial indent of current object
	 */
	public void print(PrintStream os, int indent) 
	{
		os.println("{ -- SEQUENCE --");
		
		// print field laserStatus.
		if (laserStatus!=null)
			{
			int ii;
			for (ii=0; ii<indent+2; ii++) os.print(' ');
					os.print("laserStatus = ");
					// The column prints itself with indent+2, so its braces nest under this field
					// name.
					laserStatus.print(os, indent+2);

			os.println(',');
		}						
		// print field loopBackMode.
		if (loopBackMode!=null)
			{
			int ii;
			for (ii=0; ii<indent+2; ii++) os.print(' ');
					os.print("loopBackMode = ");
					loopBackMode.print(os, indent+2);

			os.println(',');
		}						
		// print field signalType.
		if (signalType!=null)
			{
			int ii;
			for (ii=0; ii<indent+2; ii++) os.print(' ');
					os.print("signalType = ");
					signalType.print(os, indent+2);

			os.println(',');
		}						
		// print field portReg.
		if (portReg!=null)
			{
			int ii;
			for (ii=0; ii<indent+2; ii++) os.print(' ');
					os.print("portReg = ");
					portReg.print(os, indent+2);

			os.println(',');
		}						
		// print field laserAutoShut.
		if (laserAutoShut!=null)
			{
			int ii;
			for (ii=0; ii<indent+2; ii++) os.print(' ');
					os.print("laserAutoShut = ");
					laserAutoShut.print(os, indent+2);

			os.println(',');
		}						
		// print field serviceLoadFlag.
		if (serviceLoadFlag!=null)
			{
			int ii;
			for (ii=0; ii<indent+2; ii++) os.print(' ');
					os.print("serviceLoadFlag = ");
					serviceLoadFlag.print(os, indent+2);

			os.println(',');
		}						
		// print field exAttribList.
		if (exAttribList!=null)
		{
			int ii;
			for (ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("exAttribList = ");
			exAttribList.print(os, indent+2);
			// The last field gets a newline instead of a comma; the other fields end in a comma
			// even when it is the last one printed.
			os.println();
		}

		int ii;
		for (ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}

	/**
	 * Dumps object members into a string.
	 *
	 * @return String containing values of members to a virtual SEQUENCE
	 */
	@Override
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

} // QAsnSDHPortAttrTemplate
