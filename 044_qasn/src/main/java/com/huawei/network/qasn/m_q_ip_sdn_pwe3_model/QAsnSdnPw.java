/*
 * Holds one pseudowire record and converts it to and from the encoder's sequence form, along with
 * a readable text dump. The default constructor sets the five mandatory integers to -1 and the
 * optional fields to null. serialize writes the octet string and the mandatory integers untagged,
 * then writes each non-null optional under its own implicit tag, (2, 0) to (2, 6), with the tunnel
 * list placed between the third and fourth optionals. deserialize must read in exactly that order,
 * and print and toString follow the same layout, listing an optional field only when it is
 * non-null.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** 
  Pw信息。
  
*/ 
public class QAsnSdnPw implements FStruct
{
	/**
	 * 构造函数
	 */
	public QAsnSdnPw() 
	{
		encaplateType = -1;
		vcid = -1;
		ingressNeId = -1;
		egressNeId = -1;
		ctrlWordSupport = -1;
		poSnSupport = null;
		poVcvType = null;
		poConnAckType = null;
		tunnels = new QAsnStrList();
		poAdditionalInfo = null;
		poJitterBufferDepth = null;
		poTdmEncapsulationNum = null;
		poOperMask = null;
	}

	/**
	 * 构造函数
	 * @param arg 源
	 */
	public QAsnSdnPw(QAsnSdnPw arg)
	{
		// The uuid bytes are copied into a new array, so the two objects do not share it; arg.uuid
		// must be non-null or this line throws NullPointerException.
		uuid = new byte[arg.uuid.length];
		System.arraycopy(arg.uuid, 0, uuid, 0, arg.uuid.length);

		encaplateType = arg.encaplateType;
		vcid = arg.vcid;
		ingressNeId = arg.ingressNeId;
		egressNeId = arg.egressNeId;
		ctrlWordSupport = arg.ctrlWordSupport;
		// Integer values are immutable, so sharing the reference with the source is enough; a null
		// source field leaves this one at its default null.
		if (arg.poSnSupport != null)
		{
			poSnSupport = arg.poSnSupport;
		}

		if (arg.poVcvType != null)
		{
			poVcvType = arg.poVcvType;
		}

		if (arg.poConnAckType != null)
		{
			poConnAckType = arg.poConnAckType;
		}

		// tunnels is copied through the QAsnStrList copy constructor without a null check, whereas
		// poAdditionalInfo below is copied only when present.
		tunnels = new QAsnStrList(arg.tunnels);
		if (arg.poAdditionalInfo != null)
		{
			poAdditionalInfo = new QAsnNVSList(arg.poAdditionalInfo);
		}

		if (arg.poJitterBufferDepth != null)
		{
			poJitterBufferDepth = arg.poJitterBufferDepth;
		}

		if (arg.poTdmEncapsulationNum != null)
		{
			poTdmEncapsulationNum = arg.poTdmEncapsulationNum;
		}

		if (arg.poOperMask != null)
		{
			poOperMask = arg.poOperMask;
		}

	}

	/**
	 编码
	 @param enc   编码类
	 @exception FStruException
	*/
	public void serialize(Encoder enc) throws FStruException
	{
		// The number returned here identifies the open sequence and must be handed to finishedBy
		// at the end so the encoder can close it; every field written in between belongs to this
		// sequence.
		int seq_nr = enc.serializeSequence();

		enc.serializeOctetString(uuid);
		
		// BigInteger.valueOf keeps the sign, so a field still at its unset value of -1 is written
		// as -1 rather than being left out.
		enc.serializeInteger(BigInteger.valueOf(encaplateType));
		
		enc.serializeInteger(BigInteger.valueOf(vcid));
		
		enc.serializeInteger(BigInteger.valueOf(ingressNeId));
		
		enc.serializeInteger(BigInteger.valueOf(egressNeId));
		
		enc.serializeInteger(BigInteger.valueOf(ctrlWordSupport));
		
		// Optional fields are written only when non-null, and setNextImplicit tags just the next
		// value, so each optional carries its own tag and the decoder can tell which ones are
		// present. Tag numbers 0 to 6 must stay in step with deserialize.
		if (poSnSupport != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));

			enc.serializeInteger(BigInteger.valueOf(poSnSupport.intValue()));
		}
		
		if (poVcvType != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));

			enc.serializeInteger(BigInteger.valueOf(poVcvType.intValue()));
		}
		
		if (poConnAckType != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));

			enc.serializeInteger(BigInteger.valueOf(poConnAckType.intValue()));
		}
		
		// tunnels is written untagged and unconditionally in a fixed slot after tag (2, 2); moving
		// it would shift what deserialize expects at this point.
		tunnels.serialize(enc);
		
		if (poAdditionalInfo != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));

			poAdditionalInfo.serialize(enc);
		}
		
		if (poJitterBufferDepth != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 4));

			enc.serializeInteger(BigInteger.valueOf(poJitterBufferDepth.intValue()));
		}
		
		if (poTdmEncapsulationNum != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 5));

			enc.serializeInteger(BigInteger.valueOf(poTdmEncapsulationNum.intValue()));
		}
		
		if (poOperMask != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 6));

			enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
		}

		enc.finishedBy(seq_nr);
	}

	/**
	 解码
	 @param dec   解码类
	 @exception FStruException
	*/
	public void deserialize(Decoder dec) throws FStruException        
	{
		// Fields are read strictly in the order serialize wrote them.
		int seq_nr = dec.deserializeSequence();
		
		uuid = dec.deserializeOctetString();
		
		// A null from the decoder leaves the field unchanged, so on a fresh object it stays -1.
		// intValue keeps only the low 32 bits: a decoded 4294967301 (2^32 + 5) becomes 5.
		BigInteger encaplateTypeValue = dec.deserializeInteger();
		if (null != encaplateTypeValue)
		{
			encaplateType = encaplateTypeValue.intValue();
		}
		
		BigInteger vcidValue = dec.deserializeInteger();
		if (null != vcidValue)
		{
			vcid = vcidValue.intValue();
		}
		
		BigInteger ingressNeIdValue = dec.deserializeInteger();
		if (null != ingressNeIdValue)
		{
			ingressNeId = ingressNeIdValue.intValue();
		}
		
		BigInteger egressNeIdValue = dec.deserializeInteger();
		if (null != egressNeIdValue)
		{
			egressNeId = egressNeIdValue.intValue();
		}
		
		BigInteger ctrlWordSupportValue = dec.deserializeInteger();
		if (null != ctrlWordSupportValue)
		{
			ctrlWordSupport = ctrlWordSupportValue.intValue();
		}
		
		// When isNextOptional reports false for this tag, the element is taken as present and
		// decoded. The field is set to 0 first, so a null from deserializeInteger leaves 0 rather
		// than null. An absent optional keeps its previous value, which is null only on an object
		// made by the default constructor.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			poSnSupport = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));

			BigInteger poSnSupportValue = dec.deserializeInteger();
			if (null != poSnSupportValue)
			{
				poSnSupport = poSnSupportValue.intValue();
			}
		}
		
		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			poVcvType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));

			BigInteger poVcvTypeValue = dec.deserializeInteger();
			if (null != poVcvTypeValue)
			{
				poVcvType = poVcvTypeValue.intValue();
			}
		}
		
		if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			poConnAckType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));

			BigInteger poConnAckTypeValue = dec.deserializeInteger();
			if (null != poConnAckTypeValue)
			{
				poConnAckType = poConnAckTypeValue.intValue();
			}
		}
		
		// tunnels is read from its fixed, untagged slot between tag (2, 2) and tag (2, 3),
		// matching serialize.
		tunnels.deserialize(dec);
		
		// A new list is built each time this field is present, so entries from an earlier decode
		// into this object are replaced rather than merged.
		if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
		{
			poAdditionalInfo = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 3));

			poAdditionalInfo.deserialize(dec);
		}
		
		if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
		{
			poJitterBufferDepth = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 4));

			BigInteger poJitterBufferDepthValue = dec.deserializeInteger();
			if (null != poJitterBufferDepthValue)
			{
				poJitterBufferDepth = poJitterBufferDepthValue.intValue();
			}
		}
		
		if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
		{
			poTdmEncapsulationNum = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 5));

			BigInteger poTdmEncapsulationNumValue = dec.deserializeInteger();
			if (null != poTdmEncapsulationNumValue)
			{
				poTdmEncapsulationNum = poTdmEncapsulationNumValue.intValue();
			}
		}
		
		if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
		{
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 6));

			BigInteger poOperMaskValue = dec.deserializeInteger();
			if (null != poOperMaskValue)
			{
				poOperMask = poOperMaskValue.intValue();
			}
		}

		dec.finishedBy(seq_nr);
    }
	
	/**
	 打印
	 @param os   流
	 @param indent 缩进
	*/
	public void print(PrintStream os, int indent)
	{
		// At indent 0 the output is the header line, then each field on its own line prefixed by
		// two spaces and ended by a comma, then '}' with no trailing newline. Nested lists print
		// at indent + 2 so their members sit two spaces deeper.
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		
		os.print("uuid = ");
		os.print(FStruFormat.convertToString(uuid));
		
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		
		os.print("encaplateType = ");
		os.print(encaplateType);
		
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		
		os.print("vcid = ");
		os.print(vcid);
		
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		
		os.print("ingressNeId = ");
		os.print(ingressNeId);
		
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		
		os.print("egressNeId = ");
		os.print(egressNeId);
		
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		
		os.print("ctrlWordSupport = ");
		os.print(ctrlWordSupport);
		
		os.println(',');
		// Null optionals are skipped entirely, matching the fields serialize leaves out.
		if (poSnSupport != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			
			os.print("poSnSupport = ");
			os.print(poSnSupport.toString());
			
			os.println(',');
		}
		
		if (poVcvType != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			
			os.print("poVcvType = ");
			os.print(poVcvType.toString());
			
			os.println(',');
		}
		
		if (poConnAckType != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			
			os.print("poConnAckType = ");
			os.print(poConnAckType.toString());
			
			os.println(',');
		}
		
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		
		os.print("tunnels = ");
		tunnels.print(os, indent + 2);
		
		os.println(',');
		if (poAdditionalInfo != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			
			os.print("poAdditionalInfo = ");
			poAdditionalInfo.print(os, indent + 2);
			
			os.println(',');
		}
		
		if (poJitterBufferDepth != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			
			os.print("poJitterBufferDepth = ");
			os.print(poJitterBufferDepth.toString());
			
			os.println(',');
		}
		
		if (poTdmEncapsulationNum != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			
			os.print("poTdmEncapsulationNum = ");
			os.print(poTdmEncapsulationNum.toString());
			
			os.println(',');
		}
		
		if (poOperMask != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			
			// Only poOperMask, the last field, ends with a bare newline instead of a comma.
			os.println();
		}

		// The closing brace is indented by indent alone, so it lines up with the line where the
		// caller printed the field name.
		for (int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		
		os.print('}');
	}

	/**
	 打印
	 @param os  流
	*/
	public void print(PrintStream os)
	{
		print(os, 0);
	}
	
	/**
	  @return 返回编码对象字符串
	*/
	public String toString()
	{
		// print writes through a PrintStream into a memory buffer. Closing the stream flushes
		// pending output, and the bytes are turned into text using the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();		
		return baos.toString();
	}



	// PW构造标识，填子接口的UUID。
	public byte[] uuid;
	
	// 封装类型（见QE_E_SDNPW_ENCAPLATE_TYPE）。
	public int encaplateType;
	
	// VC ID。
	public int vcid;
	
	// Ingress网元Id。
	public int ingressNeId;
	
	// Egress网元Id。
	public int egressNeId;
	
	// 控制字支持（见QE_E_SDNPW_CTRLWORD_SUPPORT）。
	public int ctrlWordSupport;
	
	// PW序列号支持，见QE_E_SDNPW_SN_SUPPORT。
	public Integer poSnSupport;
	
	// AAL1封装时使用，PW VCV类型，见QE_E_SDNPW_VCV_TYPE。
	public Integer poVcvType;
	
	// AAL1封装时使用，PW Connection ACK类型，见QE_E_SDNPW_CON_ACK_TYPE。
	public Integer poConnAckType;
	
	// PW绑定的隧道。
	public QAsnStrList tunnels;
	
	// 附加信息。	
	public QAsnNVSList poAdditionalInfo;
	
	// Jitter Buff长度（微秒）。
	public Integer poJitterBufferDepth;
	
	// 封装个数：TDM类型PW时有效。
	public Integer poTdmEncapsulationNum;
	
	// 操作掩码，指示该字段的哪些位需要被处理：bit1-sn支持，bit2-Vcv类型，bit3-connAck类型，bit4-附加信息，bit5-Jitter Buff长度，bit6-封装个数。
	public Integer poOperMask;
}
