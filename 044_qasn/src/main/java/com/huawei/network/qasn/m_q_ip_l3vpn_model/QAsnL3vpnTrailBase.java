/*
 * Carries the flat attributes of one trail and moves them through the encoder as one sequence: a
 * key, byte-string fields, int fields and four optional values. The mandatory fields are written
 * and read strictly by position, so serialize and deserialize must list them in the same order.
 * The optional values follow under implicit tags (2, 0) to (2, 3) and are written only when
 * non-null. print lists the fields as indented text, rendering byte strings through FStruFormat,
 * and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnL3vpnTrailBase implements FStruct
{
	/**
	 * trailKey is created up front so deserialize can fill it in place; the byte arrays below
	 * start null.
	 */
	public QAsnUniResID trailKey = new QAsnUniResID();
	public byte [] trailName;
	public byte [] customer;
	/**
	 * The int fields start at -1 and keep that value on a fresh object when the decoder returns
	 * null for them.
	 */
	public int iCustomerID = -1;
	public byte [] strCreator;
	public int iCreateTime = -1;
	public int iModifyTime = -1;
	public int iDeployTime = -1;
	public byte [] strDesc;
	public byte [] strMemo;
	public int iEnableStatus = -1;
	public int iRunStatus = -1;
	public int iDeployStatus = -1;
	public int iAlarmStatus = -1;
	public byte [] strUserAttr1;
	public byte [] strUserAttr2;
	public int iCompositeID = -1;
	public int iNetworkType = -1;
	public int iTemplateID = -1;
	/**
	 * Reference types mark the optional fields: null means the element is left out when encoding
	 * and skipped when printing.
	 */
	public Integer poOperMask = null;
	public Integer signalType = null;
	public byte [] userLabel = null;
	public QAsnNVSList	poExAttrList = null;

	public QAsnL3vpnTrailBase()
	{}

	/**
	 * Deep-copies arg, giving each byte array a new array of equal length filled by
	 * System.arraycopy. arg's trailName, customer, strCreator, strDesc, strMemo, strUserAttr1 and
	 * strUserAttr2 must be non-null, or a NullPointerException is thrown. The optional fields stay
	 * null when arg's are null.
	 */
	public QAsnL3vpnTrailBase(QAsnL3vpnTrailBase arg)
	{
		trailKey = new QAsnUniResID(arg.trailKey);
	
		trailName = new byte[arg.trailName.length];
		System.arraycopy(
		arg.trailName, 
		0, 
		trailName, 
		0, 
		arg.trailName.length);
		customer = new byte[arg.customer.length];
		System.arraycopy(
		arg.customer, 
		0, 
		customer, 
		0, 
		arg.customer.length);
		iCustomerID = arg.iCustomerID;
		strCreator = new byte[arg.strCreator.length];
		System.arraycopy(
		arg.strCreator, 
		0, 
		strCreator, 
		0, 
		arg.strCreator.length);
		iCreateTime = arg.iCreateTime;
		iModifyTime = arg.iModifyTime;
		iDeployTime = arg.iDeployTime;
		strDesc = new byte[arg.strDesc.length];
		System.arraycopy(
		arg.strDesc, 
		0, 
		strDesc, 
		0, 
		arg.strDesc.length);
		strMemo = new byte[arg.strMemo.length];
		System.arraycopy(
		arg.strMemo, 
		0, 
		strMemo, 
		0, 
		arg.strMemo.length);
		iEnableStatus = arg.iEnableStatus;
		iRunStatus = arg.iRunStatus;
		iDeployStatus = arg.iDeployStatus;
		iAlarmStatus = arg.iAlarmStatus;
		strUserAttr1 = new byte[arg.strUserAttr1.length];
		System.arraycopy(
		arg.strUserAttr1, 
		0, 
		strUserAttr1, 
		0, 
		arg.strUserAttr1.length);
		strUserAttr2 = new byte[arg.strUserAttr2.length];
		System.arraycopy(
		arg.strUserAttr2, 
		0, 
		strUserAttr2, 
		0, 
		arg.strUserAttr2.length);
		iCompositeID = arg.iCompositeID;
		iNetworkType = arg.iNetworkType;
		iTemplateID = arg.iTemplateID;
		if(arg.poOperMask != null)
		{
			// Integer is immutable, so sharing the reference is enough here.
			poOperMask = arg.poOperMask;
		}
		if(arg.signalType != null)
		{
			signalType = arg.signalType;
		}
		if(arg.userLabel != null)
		{
			userLabel = new byte[arg.userLabel.length];
			System.arraycopy(arg.userLabel, 0, userLabel, 0, arg.userLabel.length);
		}
		if(arg.poExAttrList != null)
		{
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int	seq_nr = enc.serializeSequence();
		
		trailKey.serialize(enc);
	
		enc.serializeOctetString(trailName);
		enc.serializeOctetString(customer);
		// Each int goes through its decimal string into a BigInteger for the encoder; the default
		// -1 becomes "-1" and then BigInteger -1.
		enc.serializeInteger(new BigInteger(String.valueOf(iCustomerID)));
		enc.serializeOctetString(strCreator);
		enc.serializeInteger(new BigInteger(String.valueOf(iCreateTime)));
		enc.serializeInteger(new BigInteger(String.valueOf(iModifyTime)));
		enc.serializeInteger(new BigInteger(String.valueOf(iDeployTime)));
		enc.serializeOctetString(strDesc);
		enc.serializeOctetString(strMemo);
		enc.serializeInteger(new BigInteger(String.valueOf(iEnableStatus)));
		enc.serializeInteger(new BigInteger(String.valueOf(iRunStatus)));
		enc.serializeInteger(new BigInteger(String.valueOf(iDeployStatus)));
		enc.serializeInteger(new BigInteger(String.valueOf(iAlarmStatus)));
		enc.serializeOctetString(strUserAttr1);
		enc.serializeOctetString(strUserAttr2);
		enc.serializeInteger(new BigInteger(String.valueOf(iCompositeID)));
		enc.serializeInteger(new BigInteger(String.valueOf(iNetworkType)));
		enc.serializeInteger(new BigInteger(String.valueOf(iTemplateID)));
	
		// The tag applies only to the next element written, so the decoder can pick out poOperMask
		// by its tag.
		if(poOperMask != null)
		{
			enc.setNextImplicit(
					Encoder.buildTag(
							2,
							0));
			enc.serializeInteger(new BigInteger(String.valueOf(poOperMask)));
		}
	
		if(signalType != null)
		{
			enc.setNextImplicit(
					Encoder.buildTag(
							2,
							1));
			enc.serializeInteger(new BigInteger(String.valueOf(signalType)));
		}
	
		if(userLabel != null)
		{
			enc.setNextImplicit(
					Encoder.buildTag(
							2,
							2));
			enc.serializeOctetString(userLabel);
		}
	
		if(poExAttrList != null)
		{
			enc.setNextImplicit(
					Encoder.buildTag(
							2,
							3));
			poExAttrList.serialize(enc);
		}
	
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int	seq_nr = dec.deserializeSequence();
		trailKey.deserialize(dec);
	
		trailName = dec.deserializeOctetString();
		customer = dec.deserializeOctetString();
		// A null result leaves the field at its current value, which is -1 on a fresh object.
		// intValue keeps only the low 32 bits, so a decoded 2^32 + 5 becomes 5.
		BigInteger customerId = dec.deserializeInteger();
		if (null != customerId)
		{
			iCustomerID = customerId.intValue();
		}
		strCreator = dec.deserializeOctetString();
		BigInteger createTime = dec.deserializeInteger();
		if (null != createTime)
		{
			iCreateTime = createTime.intValue();
		}
		BigInteger modifyTime = dec.deserializeInteger();
		if (null != modifyTime)
		{
			iModifyTime = modifyTime.intValue();
		}
		BigInteger deployTime = dec.deserializeInteger();
		if (null != deployTime)
		{
			iDeployTime = deployTime.intValue();
		}
		strDesc = dec.deserializeOctetString();
		strMemo = dec.deserializeOctetString();
		BigInteger enableStatus = dec.deserializeInteger();
		if (null != enableStatus)
		{
			iEnableStatus = enableStatus.intValue();
		}
		BigInteger runStatus = dec.deserializeInteger();
		if (null != runStatus)
		{
			iRunStatus = runStatus.intValue();
		}
		BigInteger deployStatus = dec.deserializeInteger();
		if (null != deployStatus)
		{
			iDeployStatus = deployStatus.intValue();
		}
		BigInteger alarmStatus = dec.deserializeInteger();
		if (null != alarmStatus)
		{
			iAlarmStatus = alarmStatus.intValue();
		}
		strUserAttr1 = dec.deserializeOctetString();
		strUserAttr2 = dec.deserializeOctetString();
		BigInteger compositeId = dec.deserializeInteger();
		if (null != compositeId)
		{
			iCompositeID = compositeId.intValue();
		}
		BigInteger networkType = dec.deserializeInteger();
		if (null != networkType)
		{
			iNetworkType = networkType.intValue();
		}
		BigInteger templateId = dec.deserializeInteger();
		if (null != templateId)
		{
			iTemplateID = templateId.intValue();
		}
	
		// A false result means tag (2, 0) is next. The field is set to 0 before decoding to record
		// presence, so a null integer from the decoder leaves poOperMask at 0 rather than null.
		if(!dec.isNextOptional(
				Decoder.buildTag(
						2,
						0)))
		{
			poOperMask = new Integer(0);
			dec.setNextImplicit(
					Decoder.buildTag(
							2,
							0));
			BigInteger poOperMaskValue = dec.deserializeInteger();
			if (null != poOperMaskValue)
			{
				poOperMask = poOperMaskValue.intValue();
			}
		}
	
		if(!dec.isNextOptional(
				Decoder.buildTag(
						2,
						1)))
		{
			signalType = new Integer(0);
			dec.setNextImplicit(
					Decoder.buildTag(
							2,
							1));
			BigInteger signalTypeValue = dec.deserializeInteger();
			if (null != signalTypeValue)
			{
				signalType = signalTypeValue.intValue();
			}
		}
	
		// Unlike the two Integer fields, userLabel gets no placeholder; it takes the decoder's
		// result directly.
		if(!dec.isNextOptional(
				Decoder.buildTag(
						2,
						2)))
		{
	
			dec.setNextImplicit(
					Decoder.buildTag(
							2,
							2));
			userLabel = dec.deserializeOctetString();
		}
	
		// A present list is decoded into a new QAsnNVSList; when absent, the field keeps its prior
		// value.
		if(!dec.isNextOptional(
				Decoder.buildTag(
						2,
						3)))
		{
	
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(
					Decoder.buildTag(
							2,
							3));
	
			poExAttrList.deserialize(dec);
		}
	
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os,
	          int indent)
	{
		// Mandatory fields always print. The optional ones print only when non-null, each on its
		// own line indented by indent + 2 and ending in a comma, except poExAttrList, which ends
		// with a bare newline.
		os.println("{ -- SEQUENCE --");
	
		for(int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("trailKey = ");
		trailKey.print(os, indent + 2);
		os.println(',');
	
		for(int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("trailName = ");
		os.print(FStruFormat.convertToString(trailName));
		// Here and below, the indent loop for the next field shares a line with the previous
		// field's closing comma.
		os.println(',');for(int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("customer = ");
		os.print(FStruFormat.convertToString(customer));
		os.println(',');for(int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iCustomerID = ");
		os.print(iCustomerID);
		os.println(',');for(int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("strCreator = ");
		os.print(FStruFormat.convertToString(strCreator));
		os.println(',');for(int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iCreateTime = ");
		os.print(iCreateTime);
		os.println(',');for(int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iModifyTime = ");
		os.print(iModifyTime);
		os.println(',');for(int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iDeployTime = ");
		os.print(iDeployTime);
		os.println(',');for(int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("strDesc = ");
		os.print(FStruFormat.convertToString(strDesc));
		os.println(',');for(int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("strMemo = ");
		os.print(FStruFormat.convertToString(strMemo));
		os.println(',');for(int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iEnableStatus = ");
		os.print(iEnableStatus);
		os.println(',');for(int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iRunStatus = ");
		os.print(iRunStatus);
		os.println(',');for(int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iDeployStatus = ");
		os.print(iDeployStatus);
		os.println(',');for(int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iAlarmStatus = ");
		os.print(iAlarmStatus);
		os.println(',');for(int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("strUserAttr1 = ");
		os.print(FStruFormat.convertToString(strUserAttr1));
		os.println(',');for(int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("strUserAttr2 = ");
		os.print(FStruFormat.convertToString(strUserAttr2));
		os.println(',');for(int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iCompositeID = ");
		os.print(iCompositeID);
		os.println(',');for(int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iNetworkType = ");
		os.print(iNetworkType);
		os.println(',');for(int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iTemplateID = ");
		os.print(iTemplateID);
		os.println(',');
		if(poOperMask != null)
		{
			for(int ii = 0; ii < indent + 2; ii++)
			{
			os.print(' ');
			}
			os.print("poOperMask = ");
			// The boxed value prints through toString; for example, an element decoded with a null
			// integer shows 0.
			os.print(poOperMask.toString());
			os.println(',');
		}
		if(signalType != null)
		{
			for(int ii = 0; ii < indent + 2; ii++)
			{
			os.print(' ');
			}
			os.print("signalType = ");
			os.print(signalType.toString());
			os.println(',');
		}
		if(userLabel != null)
		{
			for(int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("userLabel = ");
			os.print(FStruFormat.convertToString(userLabel));
			os.println(',');
		}
		if(poExAttrList != null)
		{
			for(int ii = 0; ii < indent + 2; ii++)
			{	
				os.print(' ');
			}
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println();
		}
		
		// The closing brace is indented to the caller's level and has no newline, so an enclosing
		// print can add its own comma or line break.
		for(int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}
	public String toString()
	{
		// Collects print output in a byte buffer and decodes it with the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
