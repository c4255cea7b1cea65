/*
 * Links one pseudowire uuid to the resource identifiers of the cross-connects at its A and Z ends,
 * and encodes them as a three-field sequence with no optional parts. serialize, deserialize and
 * print all handle the fields in the same order: uuid, A end, Z end.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** 
 PW的UUID与两端PW_XC的关系。
 
*/ 
public class QAsnSdnPwUUIDAndPwXCFdn implements FStruct
{
	/**
	 * 构造函数
	 */
	public QAsnSdnPwUUIDAndPwXCFdn() 
	{
		// Both identifiers exist from construction so deserialize can fill them in place;
		// strPwUUID stays null until it is set or decoded.
		oAPwXcFdn = new QAsnUniResID();
		oZPwXcFdn = new QAsnUniResID();
	}

	/**
	 * 构造函数
	 * @param arg 源
	 */
	public QAsnSdnPwUUIDAndPwXCFdn(QAsnSdnPwUUIDAndPwXCFdn arg)
	{
		// The uuid bytes are copied into a new array, so arg.strPwUUID must be non-null; both
		// identifiers go through the QAsnUniResID copy constructor.
		strPwUUID = new byte[arg.strPwUUID.length];
		System.arraycopy(arg.strPwUUID, 0, strPwUUID, 0, arg.strPwUUID.length);

		oAPwXcFdn = new QAsnUniResID(arg.oAPwXcFdn);
		oZPwXcFdn = new QAsnUniResID(arg.oZPwXcFdn);
	}

	/**
	 编码
	 @param enc   编码类
	 @exception FStruException
	*/
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeOctetString(strPwUUID);
		
		oAPwXcFdn.serialize(enc);
		
		oZPwXcFdn.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	/**
	 解码
	 @param dec   解码类
	 @exception FStruException
	*/
	public void deserialize(Decoder dec) throws FStruException        
	{
		int seq_nr = dec.deserializeSequence();
		
		strPwUUID = dec.deserializeOctetString();
		
		// The A end must be read before the Z end, as serialize writes them; reversing either
		// side's order would give each end the other's identifier.
		oAPwXcFdn.deserialize(dec);
		
		oZPwXcFdn.deserialize(dec);

		dec.finishedBy(seq_nr);
    }
	
	/**
	 打印
	 @param os   流
	 @param indent 缩进
	*/
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		
		os.print("strPwUUID = ");
		os.print(FStruFormat.convertToString(strPwUUID));
		
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		
		os.print("oAPwXcFdn = ");
		oAPwXcFdn.print(os, indent + 2);
		
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		
		os.print("oZPwXcFdn = ");
		oZPwXcFdn.print(os, indent + 2);
		
		// The last field ends with a bare newline rather than a comma.
		os.println();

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
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();		
		return baos.toString();
	}



	// PW实例的UUID。
	public byte[] strPwUUID;
	
	// A端PW_XC资源标识。
	public QAsnUniResID oAPwXcFdn;
	
	// Z端PW_XC资源标识。
	public QAsnUniResID oZPwXcFdn;
}
