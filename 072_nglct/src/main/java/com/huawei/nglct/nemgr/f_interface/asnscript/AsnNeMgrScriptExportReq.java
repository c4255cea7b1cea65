/*
 * Holds an export request shaped like the int-based one, but with user ID, mission ID and script
 * type held as BigInteger. It also carries a list of network element IDs and a directory name as
 * raw bytes. serialize and deserialize walk the five members in a fixed order and use the
 * BigInteger overloads for all three integers. The copy constructor shares the BigInteger values
 * and duplicates the list and the byte array. print writes an indented dump with no header line.
 */
package com.huawei.nglct.nemgr.f_interface.asnscript;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;

/**
 *
 *生成并导出用户脚本请求<br>
 *
 *AsnNeMgrScriptExportReq,ASN1定义一个序列，其在Java映射的类名称。<br>
 *
 *子元素:<br>
 *(1) userID BigInteger 1 userID<br>
 *(2) missionID BigInteger 2 给实例分配一个likeID标识<br>
 *(3) neList AsnNEIDList 3 要操作的网元列表，为空代表整个域<br>
 *(4) scriptType BigInteger 4 要导出的用户脚本种类<br>
 *(5) dirName  5 存放导出用户脚本的目录路径<br>
 *
 */
@Deprecated
public class AsnNeMgrScriptExportReq implements FStruct {
	/**
	 *
	 * 1userID<br>
	 * AsnInt,ASN1定义整数类型<br>
	 * BigInteger,Java映射的类名称<br>
	 *
	 */
	public BigInteger userID;
	/**
	 *
	 * 2给实例分配一个likeID标识<br>
	 * AsnInt,ASN1定义整数类型<br>
	 * BigInteger,Java映射的类名称<br>
	 *
	 */
	public BigInteger missionID;
	/**
	 *
	 * 3要操作的网元列表，为空代表整个域<br>
	 * AsnNEIDList,ASN1定义字符串列表<br>
	 * AsnNEIDList,Java映射的类名称<br>
	 *
	 */
	public AsnNEIDList neList = new AsnNEIDList();
	/**
	 *
	 * 4要导出的用户脚本种类<br>
	 * AsnInt,ASN1定义整数类型<br>
	 * BigInteger,Java映射的类名称<br>
	 *
	 */
	public BigInteger scriptType;
	/**
	 *
	 * 5存放导出用户脚本的目录路径<br>
	 * OCTET STRING,ASN1定义OCTET STRING<br>
	 * byte[],Java基本类型<br>
	 *
	 */
        public byte[] dirName;
	/**
	 * 
	 * AsnNeMgrScriptExportReq,顺序号空构造函数
	 * 
	 */
	public AsnNeMgrScriptExportReq (){}
	/**
	 * 
	 * AsnNeMgrScriptExportReq，顺序号拷贝构造函数。
	 * @param arg AsnNeMgrScriptExportReq
	 * 
	 */
	public AsnNeMgrScriptExportReq (AsnNeMgrScriptExportReq arg){
		// The BigInteger fields are shared with arg, which is harmless because BigInteger is
		// immutable. arg.dirName must be non-null, because its length is read.
		userID = arg.userID;
		missionID = arg.missionID;
		neList = new AsnNEIDList(arg.neList);
		scriptType = arg.scriptType;
                dirName = new byte[arg.dirName.length];
                System.arraycopy(arg.dirName,0,dirName,0,arg.dirName.length);
	}
	/**
	 * 
	 * 序列化对象AsnNeMgrScriptExportReq。
	 * @param enc Encoder
	 * @exception FStruException
	 * 
	 */
	public void serialize(net.quarania.fstru.Encoder enc)
			throws net.quarania.fstru.FStruException {
		int seq_nr = enc.serializeSequence();
		// All three integers use the BigInteger form, so values beyond int range encode unchanged.
		// The order must match deserialize, which reads them back with deserializeInteger.
		enc.serializeInteger(userID);
		enc.serializeInteger(missionID);
		neList.serialize(enc);
		enc.serializeInteger(scriptType);
                enc.serializeOctetString(dirName);
		enc.finishedBy(seq_nr);
	}
	/**
	 * 
	 * 反序列化对象AsnNeMgrScriptExportReq。
	 * @param dec Decoder
	 * @exception FStruException
	 * 
	 */
	public void deserialize(net.quarania.fstru.Decoder dec)
			throws net.quarania.fstru.FStruException {
		int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeInteger();
		missionID = dec.deserializeInteger();
		neList.deserialize(dec); 
		scriptType = dec.deserializeInteger();
                dirName = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}
	/**
	 * 
	 * 打印对象AsnNeMgrScriptExportReq。
	 * @param os java.io.PrintStream
	 * @param indent 缩进的空格数
	 * 
	 */
	public void print(java.io.PrintStream os, int indent) {
		int ii;
		// Only the opening brace is printed, with no file-name header line before it.
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("userID = ");
		// userID, missionID and scriptType must be non-null here. A default-constructed instance
		// leaves all three unset until deserialize or a caller assigns them.
		os.print(userID.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("missionID = ");
		os.print(missionID.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("neList = ");
		neList.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("scriptType = ");
		os.print(scriptType.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("dirName = ");
		try {
			net.quarania.util.FormatedOutputStream out
					= new net.quarania.util.FormatedOutputStream(os);
			out.write(dirName);
		} catch (java.io.IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println();
		for (ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}
	/**
	 * 
	 * 打印对象AsnNeMgrScriptExportReq。
	 * @param os java.io.PrintStream
	 * 
	 */
	public void print(java.io.PrintStream os) {
		print(os, 0);
	}
}
