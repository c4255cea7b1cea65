package com.huawei.network.qasn.m_q_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnSDHPortAttr field SEQUENCE structure.
 * <pre>
 * QAsnSDHPortAttr ::= SEQUENCE
 * {
 *  laserStatus [0] INTEGER OPTIONAL,
 *  loopBackMode [1] INTEGER OPTIONAL,
 *  signalType [2] INTEGER OPTIONAL,
 *  portReg [3] INTEGER OPTIONAL,
 *  laserAutoShut [4] INTEGER OPTIONAL,
 *  serviceLoadFlag [5] INTEGER OPTIONAL,
 *  exAttribList [6] QAsnNVSList OPTIONAL,
 * }</pre>
 */
public class QAsnSDHPortAttr implements FStruct 
{
	// Data Fields.
		 /** laserStatus field */
	  public Integer laserStatus = null;
		 /** loopBackMode field */
	  public Integer loopBackMode = null;
		 /** signalType field */
	  public Integer signalType = null;
		 /** portReg field */
	  public Integer portReg = null;
		 /** laserAutoShut field */
	  public Integer laserAutoShut = null;
		 /** serviceLoadFlag field */
	  public Integer serviceLoadFlag = null;
		 /** exAttribList field */
	  public QAsnNVSList exAttribList = null;

	/**
	 * Default constructor.
	 */
	public QAsnSDHPortAttr() 
	{
	}

	/**
	 * Copy constructor. Copies all set fields; the nested list is copied
	 * through its copy constructor.
	 *
	 * @param o Source object, which shall be copied
	 */
	public QAsnSDHPortAttr(QAsnSDHPortAttr o) 
	{
		// Integer values are immutable, so sharing the reference with the source is as good as a
		// copy.
		if (o.laserStatus!=null)
			laserStatus = o.laserStatus;
		if (o.loopBackMode!=null)
			loopBackMode = o.loopBackMode;
		if (o.signalType!=null)
			signalType = o.signalType;
		if (o.portReg!=null)
			portReg = o.portReg;
		if (o.laserAutoShut!=null)
			laserAutoShut = o.laserAutoShut;
		if (o.serviceLoadFlag!=null)
			serviceLoadFlag = o.serviceLoadFlag;
		// The nested list is duplicated so that changes to its membership in the copy do not reach
		// the source.
		if (o.exAttribList!=null)
			exAttribList = new QAsnNVSList(o.exAttribList);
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
		// The sequence number returned here must be passed to finishedBy at the end, so that the
		// encoder can close this SEQUENCE and check its length.
		int seq_nr = enc.serializeSequence();	// serialize sequence header

		// serialize field laserStatus.
		if (laserStatus!=null) 
		{
			// Context-specific tag [0] replaces the universal INTEGER tag; the tag number must
			// match the ASN.1 definition and the deserialize side.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			// BigInteger.valueOf widens the int to a long, so every Integer value, negative ones
			// included, encodes without loss.
			enc.serializeInteger(BigInteger.valueOf(laserStatus));
		}
		// serialize field loopBackMode.
		if (loopBackMode!=null) 
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(loopBackMode));
		}
		// serialize field signalType.
		if (signalType!=null) 
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(BigInteger.valueOf(signalType));
		}
		// serialize field portReg.
		if (portReg!=null) 
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger.valueOf(portReg));
		}
		// serialize field laserAutoShut.
		if (laserAutoShut!=null) 
		{
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeInteger(BigInteger.valueOf(laserAutoShut));
		}
		// serialize field serviceLoadFlag.
		if (serviceLoadFlag!=null) 
		{
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeInteger(BigInteger.valueOf(serviceLoadFlag));
		}
		// serialize field exAttribList.
		if (exAttribList!=null) 
		{
			// Fields are written in tag order 0 to 6, because deserialize checks for them in that
			// same order.
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			exAttribList.serialize(enc);
		}

		// This closes the sequence opened at the top; any field written after this call would fall
		// outside the SEQUENCE.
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
		// Each optional field is tested in tag order; a field that is absent on the wire keeps its
		// current value, which is null on a new object.
		int seq_nr = dec.deserializeSequence();	// start sequence decoding

		// deserialize field laserStatus.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) 
			{
			// A present field starts at 0, so it stays 0 and not null when the decoder returns no
			// integer.
			laserStatus = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
					{BigInteger bi = dec.deserializeInteger();
					if (null != bi)
						 laserStatus = bi.intValue(); 
					}

		}
		// deserialize field loopBackMode.
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) 
			{
			loopBackMode = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
					{BigInteger bi = dec.deserializeInteger();
					if (null != bi)
						 loopBackMode = bi.intValue(); 
					}

		}
		// deserialize field signalType.
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) 
			{
			signalType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));
					{BigInteger bi = dec.deserializeInteger();
					if (null != bi)
						 signalType = bi.intValue(); 
					}

		}
		// deserialize field portReg.
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) 
			{
			portReg = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
					{BigInteger bi = dec.deserializeInteger();
					if (null != bi)
						 portReg = bi.intValue(); 
					}

		}
		// deserialize field laserAutoShut.
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) 
			{
			laserAutoShut = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 4));
					{BigInteger bi = dec.deserializeInteger();
					if (null != bi)
						 laserAutoShut = bi.intValue(); 
					}

		}
		// deserialize field serviceLoadFlag.
		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) 
			{
			serviceLoadFlag = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 5));
					{BigInteger bi = dec.deserializeInteger();
					if (null != bi)
						 serviceLoadFlag = bi.intValue(); 
					}

		}
		// deserialize field exAttribList.
		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) 
			{
			exAttribList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			// The list is created fresh, so any earlier exAttribList value on this object is
			// dropped, not merged.
			exAttribList.deserialize(dec);
		}

		// This checks that the decoded fields have used exactly the sequence length, and fails on
		// trailing or short data.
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
		// The caller is expected to have written the indent before the opening brace; only the
		// inner fields and the closing brace get indentation here.
		os.println("{ -- SEQUENCE --");
		
		// print field laserStatus.
		if (laserStatus!=null)
			{
			int ii;
			for (ii=0; ii<indent+2; ii++) os.print(' ');
					os.print("laserStatus = ");
					os.print(laserStatus.toString());

			// Every printed field ends with a comma except exAttribList, so output can end with "x
			// = 1," when the list is absent.
			os.println(',');
		}						
		// print field loopBackMode.
		if (loopBackMode!=null)
			{
			int ii;
			for (ii=0; ii<indent+2; ii++) os.print(' ');
					os.print("loopBackMode = ");
					os.print(loopBackMode.toString());

			os.println(',');
		}						
		// print field signalType.
		if (signalType!=null)
			{
			int ii;
			for (ii=0; ii<indent+2; ii++) os.print(' ');
					os.print("signalType = ");
					os.print(signalType.toString());

			os.println(',');
		}						
		// print field portReg.
		if (portReg!=null)
			{
			int ii;
			for (ii=0; ii<indent+2; ii++) os.print(' ');
					os.print("portReg = ");
					os.print(portReg.toString());

			os.println(',');
		}						
		// print field laserAutoShut.
		if (laserAutoShut!=null)
			{
			int ii;
			for (ii=0; ii<indent+2; ii++) os.print(' ');
					os.print("laserAutoShut = ");
					os.print(laserAutoShut.toString());

			os.println(',');
		}						
		// print field serviceLoadFlag.
		if (serviceLoadFlag!=null)
			{
			int ii;
			for (ii=0; ii<indent+2; ii++) os.print(' ');
					os.print("serviceLoadFlag = ");
					os.print(serviceLoadFlag.toString());

			os.println(',');
		}						
		// print field exAttribList.
		if (exAttribList!=null)
		{
			int ii;
			for (ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("exAttribList = ");
			// The nested print gets indent+2, so its closing brace lines up with this field's
			// name.
			exAttribList.print(os, indent+2);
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
		// The bytes use the platform default charset, the same one the PrintStream encoded with.
		return baos.toString();
	}

} // QAsnSDHPortAttr
