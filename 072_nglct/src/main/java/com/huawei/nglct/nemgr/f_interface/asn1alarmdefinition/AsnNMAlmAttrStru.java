package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnAEID;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 网管发送的告警属性结构
 */
@Deprecated
public class AsnNMAlmAttrStru implements FStruct
{
	
	/**
	 * component almEventID;.
	 */
	public AsnAEID almEventID = new AsnAEID();
	
	/**
	 * component severity;.
	 */
	public int severity;
	
	/**
	 * component suppress;.
	 */
	public int suppress;
	
	/**
	 * Constructor for Asn1 Sequence;.
	 */
	public AsnNMAlmAttrStru()
	{
	}
	
	/**
	 * Constructor for Asn1 Sequence;.
	 * @param arg an AsnNMAlmAttrStru object to get the attribute value
	 *            of the instance
	 */
	public AsnNMAlmAttrStru(AsnNMAlmAttrStru arg)
	{
		// almEventID is copied through its copy constructor; severity and suppress are ints, so
		// they are copied by value.
		this.almEventID = new AsnAEID(arg.almEventID);
		this.severity = arg.severity;
		this.suppress = arg.suppress;
	}
	
	/**
	 * Serializes the actual to Encoder.
	 * @param enc the encoder
	 * @exception FStruException conversion error
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		
		// almEventID is encoded first, followed by severity and suppress; deserialize reads them
		// back in that same order.
		almEventID.serialize(enc);
		
		enc.serializeInteger(severity);
		
		enc.serializeInteger(suppress);
		
		enc.finishedBy(seq_nr);
	}
	
	/**
	 * Deserializes the actual.
	 * @param dec the decoder which delivers the information to convert
	 * @exception FStruException conversion error
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr;
		
		seq_nr = dec.deserializeSequence();
		
		almEventID.deserialize(dec);
		
		// severity and suppress are read as Java int, so decoded values are limited to int range.
		severity = dec.deserializeIntegerAsInt();
		
		suppress = dec.deserializeIntegerAsInt();
		
		dec.finishedBy(seq_nr);
	}
	
	/**
	 * Writes all elements to the stream.
	 * @param os the output stream
	 * @param indent the column offset of the text
	 */
	public void print(PrintStream os, final int indent)
	{
		// print writes the file-name header first; the fields then follow at indent + 2.
		os.println("-- asn file name: AsnNMAlmAttrStru --");
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < (indent + 2); ii++)
		{
			os.print(' ');
		}
		os.print("almEventID = ");
		almEventID.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++)
		{
			os.print(' ');
		}
		os.print("severity = ");
		os.print(severity);
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++)
		{
			os.print(' ');
		}
		os.print("suppress = ");
		os.print(suppress);
		os.println();
		for (int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}
	
	/**
	 * Writes all elements to the stream.
	 * @param os the output stream
	 */
	public void print(PrintStream os)
	{
		print(os, 0);
	}
}
