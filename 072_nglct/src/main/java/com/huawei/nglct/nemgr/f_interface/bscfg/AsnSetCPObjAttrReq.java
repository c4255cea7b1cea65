/*
 * Carries a request to set a board's object attributes: user, network element, slot and an
 * attribute object. The default constructor creates only objInfo, and the three ints keep their
 * default of 0. The copy constructor builds a separate AsnCPObjInfo from the source's. serialize
 * writes the three ints and then objInfo in one sequence, and deserialize reads them back in that
 * order. print has no header line and starts directly with the opening brace.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 配置单板对象属性请求.<br>
 * 
 * 
 */
@Deprecated
public class AsnSetCPObjAttrReq implements FStruct {
	/**
	 * 用户ID.
	 */
	public int userID;

	/**
	 * 设备ID.
	 */
	public int neID;

	/**
	 * 单板的插槽ID.
	 */
	public int slotID;

	/**
	 * 配置单板对象信息.
	 */
	public AsnCPObjInfo objInfo;

	/**
	 * 缺省构造函数.
	 */
	public AsnSetCPObjAttrReq() {
		objInfo = new AsnCPObjInfo();
	}

	/**
	 * 拷贝构造函数.
	 * 
	 * @param arg AsnSetCPObjAttrReq
	 *            原对象
	 */
	public AsnSetCPObjAttrReq(final AsnSetCPObjAttrReq arg) {
		userID = arg.userID;
		neID = arg.neID;
		slotID = arg.slotID;
		objInfo = new AsnCPObjInfo(arg.objInfo);
	}

	/**
	 * 序列化.
	 * 
	 * @param enc Encoder
	 * @exception FStruException
	 *                异常
	 */
	public void serialize(final Encoder enc) throws FStruException {
		final int seq_nr = enc.serializeSequence();

		enc.serializeInteger(userID);
		enc.serializeInteger(neID);
		enc.serializeInteger(slotID);
		// objInfo is written last, after the three ints, so the decoder finds it after slotID.
		// Moving it would break deserialize unless that method changes too.
		objInfo.serialize(enc);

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

		userID = dec.deserializeIntegerAsInt();
		neID = dec.deserializeIntegerAsInt();
		slotID = dec.deserializeIntegerAsInt();
		// objInfo is filled in place, so it must already exist; both constructors create it.
		objInfo.deserialize(dec);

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

		os.print("userID = ");
		os.print(userID);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("neID = ");
		os.print(neID);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("slotID = ");
		os.print(slotID);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("objInfo = ");
		// The nested object prints at indent + 2. With indent 0, its own fields sit at 4 spaces.
		objInfo.print(os, indent + 2);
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
