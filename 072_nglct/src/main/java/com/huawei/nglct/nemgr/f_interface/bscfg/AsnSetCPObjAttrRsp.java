package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 配置单板对象属性响应.<br>
 * 
 * 
 */
@Deprecated
public class AsnSetCPObjAttrRsp implements FStruct {
	/**
	 * 响应结果.
	 */
	public AsnSingleReturn result;

	/**
	 * 缺省构造函数.
	 */
	public AsnSetCPObjAttrRsp() {
		result = new AsnSingleReturn();
	}

	/**
	 * 拷贝构造函数.
	 * 
	 * @param arg AsnSetCPObjAttrRsp
	 *            原对象
	 */
	public AsnSetCPObjAttrRsp(final AsnSetCPObjAttrRsp arg) {
		// Deep copy through AsnSingleReturn's copy constructor.
		result = new AsnSingleReturn(arg.result);
	}

	/**
	 * 序列化.
	 * 
	 * @param enc Encoder
	 * @exception FStruException
	 *                异常
	 */
	public void serialize(final Encoder enc) throws FStruException {
		// The only member is result, wrapped in its own sequence; serialize and deserialize must
		// stay symmetric.
		final int seq_nr = enc.serializeSequence();
		result.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	/**
	 * 反序列化.
	 * 
	 * @param dec Decoder
	 * @exception FStruException
	 *                异常
	 */
	public void deserialize(final Decoder dec) throws FStruException {
		final int seq_nr = dec.deserializeSequence();
		result.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * 打印.
	 * 
	 * @param os PrintStream
	 * @param indent int
	 */
	public void print(final PrintStream os, int indent) {
		os.println('{' + " -- " + "SEQUENCE" + " --");

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		// result is the only field, so it prints without a trailing comma.
		os.print("result = ");
		result.print(os, indent + 2);
		os.println();

		for (int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}

		os.print('}');
	}

	/**
	 * 打印.
	 * 
	 * @param os PrintStream
	 */
	public void print(final PrintStream os) {
		print(os, 0);
	}
}
