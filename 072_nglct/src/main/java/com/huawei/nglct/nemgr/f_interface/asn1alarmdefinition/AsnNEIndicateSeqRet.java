package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 每个网元的返回信息.
 */
@Deprecated
public class AsnNEIndicateSeqRet implements FStruct
{
	
	/**
	 * component neID;.
	 */
	public int neID;
	
	/**
	 * component soundSwitch;.
	 */
	public boolean soundSwitch;
	
	/**
	 * component ligthSwitch;.
	 */
	public boolean ligthSwitch;
	
	/**
	 * component retStru;.
	 */
	public AsnSingleReturn retStru = new AsnSingleReturn();
	
	/**
	 * Constructor for Asn1 Sequence;.
	 */
	public AsnNEIndicateSeqRet()
	{
	}
	
	/**
	 * Constructor for Asn1 Sequence;.
	 * @param arg an AsnNEIndicateSeqRet object to get the attribute
	 *            value of the instance
	 */
	public AsnNEIndicateSeqRet(AsnNEIndicateSeqRet arg)
	{
		this.neID = arg.neID;
		this.soundSwitch = arg.soundSwitch;
		this.ligthSwitch = arg.ligthSwitch;
		// retStru is copied through its own copy constructor, so the copy does not share it with
		// arg.
		this.retStru = new AsnSingleReturn(arg.retStru);
	}
	
	/**
	 * Serializes the actual to Encoder.
	 * @param enc the encoder
	 * @exception FStruException conversion error
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		
		// The field order here must match deserialize exactly: neID, soundSwitch, ligthSwitch,
		// retStru. The fields are read back by position.
		enc.serializeInteger(neID);
		
		enc.serializeBoolean(soundSwitch);
		
		enc.serializeBoolean(ligthSwitch);
		
		retStru.serialize(enc);
		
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
		
		// deserializeIntegerAsInt yields a Java int, so neID is limited to int range on decode.
		neID = dec.deserializeIntegerAsInt();
		
		soundSwitch = dec.deserializeBoolean();
		
		ligthSwitch = dec.deserializeBoolean();
		
		// retStru is decoded into the instance that already exists rather than a new one.
		retStru.deserialize(dec);
		
		dec.finishedBy(seq_nr);
	}
	
	/**
	 * Writes all elements to the stream.
	 * @param os the output stream
	 * @param indent the column offset of the text
	 */
	public void print(PrintStream os, final int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < (indent + 2); ii++)
		{
			os.print(' ');
		}
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++)
		{
			os.print(' ');
		}
		os.print("soundSwitch = ");
		os.print(soundSwitch);
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++)
		{
			os.print(' ');
		}
		os.print("ligthSwitch = ");
		os.print(ligthSwitch);
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++)
		{
			os.print(' ');
		}
		os.print("retStru = ");
		retStru.print(os, indent + 2);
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
