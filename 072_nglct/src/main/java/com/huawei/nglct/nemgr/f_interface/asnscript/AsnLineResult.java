/*
 * Describes the outcome of a single script command: the file name as raw bytes, the command's line
 * number as a BigInteger, and a nested return record. serialize and deserialize handle the three
 * members in one fixed order, and AsnLineResultList encodes instances one after another as its
 * elements. The copy constructor duplicates the byte array and the return record but keeps the
 * same line number object.
 */
package com.huawei.nglct.nemgr.f_interface.asnscript;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;

/**
 *
 *脚本中单条命令的执行结果<br>
 *
 *AsnLineResult,ASN1定义一个序列，其在Java映射的类名称。<br>
 *
 *子元素:<br>
 *(1) fileName  1 文件名称，该文件必定只包含一条命令<br>
 *(2) lineNo BigInteger 2 命令所在的行号<br>
 *(3) errorCode AsnSingleReturn 3 recode<br>
 *
 */
@Deprecated
public class AsnLineResult implements FStruct {
	/**
	 *
	 * 1文件名称，该文件必定只包含一条命令<br>
	 * OCTET STRING,ASN1定义OCTET STRING<br>
	 * byte[],Java基本类型<br>
	 *
	 */
        public byte[] fileName;
	/**
	 *
	 * 2命令所在的行号<br>
	 * AsnInt,ASN1定义整数类型<br>
	 * BigInteger,Java映射的类名称<br>
	 *
	 */
	public BigInteger lineNo;
	/**
	 *
	 * 3recode<br>
	 * AsnSingleReturn,ASN1定义序列<br>
	 * AsnSingleReturn,Java映射的类名称<br>
	 *
	 */
	public AsnSingleReturn errorCode = new AsnSingleReturn();
	/**
	 * 
	 * AsnLineResult,顺序号空构造函数
	 * 
	 */
	public AsnLineResult (){}
	/**
	 * 
	 * AsnLineResult，顺序号拷贝构造函数。
	 * @param arg AsnLineResult
	 * 
	 */
	public AsnLineResult (AsnLineResult arg){
		// arg.fileName must be non-null. lineNo is shared rather than duplicated, which is
		// harmless because BigInteger is immutable.
		fileName = new byte[arg.fileName.length];
                System.arraycopy(arg.fileName,0,fileName,0,arg.fileName.length);
		lineNo = arg.lineNo;
		errorCode = new AsnSingleReturn(arg.errorCode);
	}
	/**
	 * 
	 * 序列化对象AsnLineResult。
	 * @param enc Encoder
	 * @exception FStruException
	 * 
	 */
	public void serialize(net.quarania.fstru.Encoder enc)
			throws net.quarania.fstru.FStruException {
		int seq_nr = enc.serializeSequence();
                enc.serializeOctetString(fileName);
		// lineNo uses the BigInteger overload, so values outside int range round-trip unchanged.
		// deserialize reads it back with deserializeInteger rather than the int variant.
		enc.serializeInteger(lineNo);
		errorCode.serialize(enc); 
		enc.finishedBy(seq_nr);
	}
	/**
	 * 
	 * 反序列化对象AsnLineResult。
	 * @param dec Decoder
	 * @exception FStruException
	 * 
	 */
	public void deserialize(net.quarania.fstru.Decoder dec)
			throws net.quarania.fstru.FStruException {
		int seq_nr = dec.deserializeSequence();
		fileName = dec.deserializeOctetString();
		lineNo = dec.deserializeInteger();
		errorCode.deserialize(dec); 
		dec.finishedBy(seq_nr);
	}
	/**
	 * 
	 * 打印对象AsnLineResult。
	 * @param os java.io.PrintStream
	 * @param indent 缩进的空格数
	 * 
	 */
	public void print(java.io.PrintStream os, int indent) {
		int ii;
		// Unlike most of its neighbours, this print emits no file-name header line, only the
		// brace. A list dump therefore shows one header for the whole list.
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("fileName = ");
		try {
			net.quarania.util.FormatedOutputStream out
					= new net.quarania.util.FormatedOutputStream(os);
			out.write(fileName);
		} catch (java.io.IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("lineNo = ");
		// lineNo must be non-null here. A default-constructed instance leaves it unset until
		// deserialize or a caller fills it.
		os.print(lineNo.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("errorCode = ");
		errorCode.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}
	/**
	 * 
	 * 打印对象AsnLineResult。
	 * @param os java.io.PrintStream
	 * 
	 */
	public void print(java.io.PrintStream os) {
		print(os, 0);
	}
}
