/*
 * Holds a request to export user scripts: user ID, mission ID, a list of network element IDs, a
 * script type and a target directory as raw bytes. serialize and deserialize walk these five
 * members in one fixed order, and the integers are encoded as plain ints. The copy constructor
 * gives the copy its own list and its own byte array. print writes an indented dump of every
 * member.
 */
package com.huawei.nglct.nemgr.f_interface.asnscript;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import net.quarania.fstru.FStruct;

/**
 *
 *生成并导出用户脚本请求<br>
 *
 *AsnNMScriptExportReq,ASN1定义一个序列，其在Java映射的类名称。<br>
 *
 *子元素:<br>
 *(1) userID int 1 用户ID<br>
 *(2) missionID int 2 给实例分配一个likeID标识<br>
 *(3) neList AsnNEIDList 3 要操作的网元列表，为空代表整个域<br>
 *(4) scriptType int 4 要导出的用户脚本种类<br>
 *(5) dirName  5 存放导出用户脚本的目录路径<br>
 *
 */
@Deprecated
public class AsnNMScriptExportReq implements FStruct {
	/**
	 *
	 * 1用户ID<br>
	 * AsnInt,ASN1定义整数类型<br>
	 * int,Java基本类型<br>
	 *
	 */
	public int userID;
	/**
	 *
	 * 2给实例分配一个likeID标识<br>
	 * AsnInt,ASN1定义整数类型<br>
	 * int,Java基本类型<br>
	 *
	 */
	public int missionID;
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
	 * int,Java基本类型<br>
	 *
	 */
	public int scriptType;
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
	 * AsnNMScriptExportReq,顺序号空构造函数
	 * 
	 */
	public AsnNMScriptExportReq (){}
	/**
	 * 
	 * AsnNMScriptExportReq，顺序号拷贝构造函数。
	 * @param arg AsnNMScriptExportReq
	 * 
	 */
	public AsnNMScriptExportReq (AsnNMScriptExportReq arg){
		// arg.dirName must be non-null, since its length is read below. The ints are copied by
		// value, and neList is rebuilt through its copy constructor.
		userID = arg.userID;
		missionID = arg.missionID;
		neList = new AsnNEIDList(arg.neList);
		scriptType = arg.scriptType;
                dirName = new byte[arg.dirName.length];
                System.arraycopy(arg.dirName,0,dirName,0,arg.dirName.length);
	}
	/**
	 * 
	 * 序列化对象AsnNMScriptExportReq。
	 * @param enc Encoder
	 * @exception FStruException
	 * 
	 */
	public void serialize(net.quarania.fstru.Encoder enc)
			throws net.quarania.fstru.FStruException {
		// The member order userID, missionID, neList, scriptType, dirName must stay identical in
		// deserialize, which reads each integer back as an int with deserializeIntegerAsInt.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);
		enc.serializeInteger(missionID);
		neList.serialize(enc);
		enc.serializeInteger(scriptType);
                enc.serializeOctetString(dirName);
		enc.finishedBy(seq_nr);
	}
	/**
	 * 
	 * 反序列化对象AsnNMScriptExportReq。
	 * @param dec Decoder
	 * @exception FStruException
	 * 
	 */
	public void deserialize(net.quarania.fstru.Decoder dec)
			throws net.quarania.fstru.FStruException {
		int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeIntegerAsInt();
		missionID = dec.deserializeIntegerAsInt();
		neList.deserialize(dec); 
		scriptType = dec.deserializeIntegerAsInt();
                dirName = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}
	/**
	 * 
	 * 打印对象AsnNMScriptExportReq。
	 * @param os java.io.PrintStream
	 * @param indent 缩进的空格数
	 * 
	 */
	public void print(java.io.PrintStream os, int indent) {
		int ii;
		os.println("-- asn file name: AsnNMScriptExportReq --");
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("missionID = ");
		os.print(missionID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("neList = ");
		neList.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("scriptType = ");
		os.print(scriptType);
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("dirName = ");
		// If writing the bytes through FormatedOutputStream raises IOException, placeholder text
		// replaces the value and printing continues with the closing brace.
		try {
			net.quarania.util.FormatedOutputStream out
					= new net.quarania.util.FormatedOutputStream(os);
			out.write(dirName);
		} catch (java.io.IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		// dirName is the last member, so it ends with a bare newline instead of a comma.
		os.println();
		for (ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}
	/**
	 * 
	 * 打印对象AsnNMScriptExportReq。
	 * @param os java.io.PrintStream
	 * 
	 */
	public void print(java.io.PrintStream os) {
		print(os, 0);
	}
}
