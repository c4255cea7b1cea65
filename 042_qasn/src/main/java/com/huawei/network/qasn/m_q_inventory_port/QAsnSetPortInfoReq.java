package com.huawei.network.qasn.m_q_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnSetPortInfoReq field SEQUENCE structure.
 * <pre>
 * QAsnSetPortInfoReq ::= SEQUENCE
 * {
 *  userID INTEGER,
 *  portInfoList QAsnPortInfoList,
 *  attrTemplate [0] QAsnPortInfoTemplate OPTIONAL,
 * }</pre>
 */
public class QAsnSetPortInfoReq implements FStruct 
{
	// Data Fields.
		 /** userID field */
	  public int userID = -1;
		 /** portInfoList field */
	  public QAsnPortInfoList portInfoList = new QAsnPortInfoList();
		 /** attrTemplate field */
	  public QAsnPortInfoTemplate attrTemplate = null;

	/**
	 * Default constructor.
	 */
	public QAsnSetPortInfoReq() 
	{
	}

	/**
	 * Copy constructor. Copies all fields; nested structures are copied
	 * through their copy constructors.
	 *
	 * @param o Source object, which shall be copied
	 */
	public QAsnSetPortInfoReq(QAsnSetPortInfoReq o) 
	{
		// userID is a plain int and is always copied; the default -1 marks a value that was never
		// set.
		userID = o.userID;
		// portInfoList is never null after construction, so it is copied without a null check.
		portInfoList = new QAsnPortInfoList(o.portInfoList);
		if (o.attrTemplate!=null)
			attrTemplate = new QAsnPortInfoTemplate(o.attrTemplate);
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
		// userID and portInfoList are mandatory and untagged, so they must always be written first
		// and in this order.
		int seq_nr = enc.serializeSequence();	// serialize sequence header

		// serialize field userID.
		enc.serializeInteger(BigInteger.valueOf(userID));
		// serialize field portInfoList.
		portInfoList.serialize(enc);
		// serialize field attrTemplate.
		if (attrTemplate!=null) 
		{
			// Only the optional attrTemplate uses a context tag [0], which lets the decoder tell
			// it apart from the end of the sequence.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			attrTemplate.serialize(enc);
		}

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
		int seq_nr = dec.deserializeSequence();	// start sequence decoding

		// deserialize field userID.
											{BigInteger bi = dec.deserializeInteger();
					// When the decoder returns no integer, userID keeps its earlier value, which
					// is -1 on a new object.
					if (null != bi)
						userID = bi.intValue(); 
					}
		// deserialize field portInfoList.
				portInfoList.deserialize(dec);
		// deserialize field attrTemplate.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) 
			{
			// attrTemplate is read only when tag [0] comes next; otherwise it keeps its previous
			// value.
			attrTemplate = new QAsnPortInfoTemplate();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			attrTemplate.deserialize(dec);
		}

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
		
		// print field userID.
					{
			int ii;
			for (ii=0; ii<indent+2; ii++) os.print(' ');
					os.print("userID = ");
					os.print(userID);

			os.println(',');
		}
		// print field portInfoList.
					{
			int ii;
			for (ii=0; ii<indent+2; ii++) os.print(' ');
					os.print("portInfoList = ");
					// portInfoList is always printed, even when it is empty.
					portInfoList.print(os, indent+2);

			os.println(',');
		}
		// print field attrTemplate.
		if (attrTemplate!=null)
		{
			int ii;
			for (ii=0; ii<indent+2; ii++) os.print(' ');
			os.print("attrTemplate = ");
			attrTemplate.print(os, indent+2);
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

} // QAsnSetPortInfoReq
