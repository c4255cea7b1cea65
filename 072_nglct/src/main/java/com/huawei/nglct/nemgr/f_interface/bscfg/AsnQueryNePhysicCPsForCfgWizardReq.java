/*
 * Carries a request for physical slot data used by a configuration wizard: user, network element,
 * board type, an extended-shelf flag and a shelf type. The four numeric fields are BigInteger, and
 * the default constructor leaves them null, so they must be set before serialize or print runs.
 * The copy constructor shares the BigInteger references, which is enough because BigInteger is
 * immutable. serialize writes the five fields in declaration order inside one sequence, and
 * deserialize reads them back in that same order.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 查询设备物理槽位信息配置向导使用请求.<br>
 * 
 * 
 */
@Deprecated
public class AsnQueryNePhysicCPsForCfgWizardReq implements FStruct {
	/**
	 * 用户ID.
	 */
	public BigInteger userID;

	/**
	 * 设备ID.
	 */
	public BigInteger neID;

	/**
	 * 单板类型.
	 */
	public BigInteger type;

	/**
	 * 是否用于扩展子架.
	 */
	public boolean usedAsExtendedShelf;

	/**
	 * 设备主框类型.
	 */
	public BigInteger neShelfType;

	/**
	 * 缺省构造函数.
	 */
	public AsnQueryNePhysicCPsForCfgWizardReq() {

	}

	/**
	 * 拷贝构造函数.
	 * 
	 * @param arg AsnQueryNePhysicCPsForCfgWizardReq
	 *            原对象
	 */
	public AsnQueryNePhysicCPsForCfgWizardReq(
			final AsnQueryNePhysicCPsForCfgWizardReq arg) {
		userID = arg.userID;
		neID = arg.neID;
		type = arg.type;
		usedAsExtendedShelf = arg.usedAsExtendedShelf;
		neShelfType = arg.neShelfType;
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

		// The order of these five writes is the wire order, and deserialize reads them in the same
		// sequence. A field that is added or moved must change both methods in the same way.
		enc.serializeInteger(userID);
		enc.serializeInteger(neID);
		enc.serializeInteger(type);
		enc.serializeBoolean(usedAsExtendedShelf);
		enc.serializeInteger(neShelfType);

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

		userID = dec.deserializeInteger();
		neID = dec.deserializeInteger();
		type = dec.deserializeInteger();
		usedAsExtendedShelf = dec.deserializeBoolean();
		neShelfType = dec.deserializeInteger();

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

		// With indent 0, each field line starts with two spaces, for example "  userID = 5,". The
		// last field, neShelfType, ends with a bare newline instead of a comma.
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("userID = ");
		os.print(userID.toString());
		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("neID = ");
		os.print(neID.toString());
		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("type = ");
		os.print(type.toString());
		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("usedAsExtendedShelf = ");
		os.print(usedAsExtendedShelf);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("neShelfType = ");
		os.print(neShelfType.toString());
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
