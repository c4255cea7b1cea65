/*
 * Holds a request to import user scripts and put them into effect: user ID, mission ID, a list of
 * network element IDs, a script type, a file name and a directory name, the last two as raw bytes.
 * serialize and deserialize process the six members in one fixed order. The copy constructor gives
 * the copy its own list and separate byte arrays for both names. print dumps each member at a
 * nested indent.
 */
package com.huawei.nglct.nemgr.f_interface.asnscript;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import net.quarania.fstru.FStruct;

/**
 *
 *用户脚本导入并生效请求<br>
 *
 *AsnNMScriptImportReq,ASN1定义一个序列，其在Java映射的类名称。<br>
 *
 *子元素:<br>
 *(1) userID int 1 用户ID<br>
 *(2) missionID int 2 给实例分配一个likeID标识<br>
 *(3) neList AsnNEIDList 3 要操作的网元列表，为空代表整个域<br>
 *(4) scriptType int 4 要导入的用户脚本种类<br>
 *(5) fileName  5 要导入的用户脚本名称,具体实现的时候也可以是脚本名称集合文件名
 *例如：所有未激活的交叉用户脚本可以选择指定目录下，所包含的所有未激活的命令文
 *件，图一个文件名TL9KAUTO_ACTIVATEALLUNACTIVATEXC.HBT即可<br>
 *(6) dirName  6 存放当前脚本的目录路径<br>
 *
 */
@Deprecated
public class AsnNMScriptImportReq implements FStruct {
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
	 * 4要导入的用户脚本种类<br>
	 * AsnInt,ASN1定义整数类型<br>
	 * int,Java基本类型<br>
	 *
	 */
	public int scriptType;
	/**
	 *
	 * 5要导入的用户脚本名称,具体实现的时候也可以是脚本名称集合文件名
 例如：所有未激活的交叉用户脚本可以选择指定目录下，所包含的所有未激活的命令文
 件，图一个文件名TL9KAUTO_ACTIVATEALLUNACTIVATEXC.HBT即可<br>
	 * OCTET STRING,ASN1定义OCTET STRING<br>
	 * byte[],Java基本类型<br>
	 *
	 */
        public byte[] fileName;
	/**
	 *
	 * 6存放当前脚本的目录路径<br>
	 * OCTET STRING,ASN1定义OCTET STRING<br>
	 * byte[],Java基本类型<br>
	 *
	 */
        public byte[] dirName;
	/**
	 * 
	 * AsnNMScriptImportReq,顺序号空构造函数
	 * 
	 */
	public AsnNMScriptImportReq (){}
	/**
	 * 
	 * AsnNMScriptImportReq，顺序号拷贝构造函数。
	 * @param arg AsnNMScriptImportReq
	 * 
	 */
	public AsnNMScriptImportReq (AsnNMScriptImportReq arg){
		userID = arg.userID;
		missionID = arg.missionID;
		neList = new AsnNEIDList(arg.neList);
		scriptType = arg.scriptType;
                // Both arg.fileName and arg.dirName must be non-null, because their lengths are
                // read. Each is copied into a new array, so the copy and the source never share
                // name bytes.
                fileName = new byte[arg.fileName.length];
                System.arraycopy(arg.fileName,0,fileName,0,arg.fileName.length);
                dirName = new byte[arg.dirName.length];
                System.arraycopy(arg.dirName,0,dirName,0,arg.dirName.length);
	}
	/**
	 * 
	 * 序列化对象AsnNMScriptImportReq。
	 * @param enc Encoder
	 * @exception FStruException
	 * 
	 */
	public void serialize(net.quarania.fstru.Encoder enc)
			throws net.quarania.fstru.FStruException {
		// fileName is written before dirName. The two octet strings must keep the same relative
		// order in deserialize, as must every other member.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);
		enc.serializeInteger(missionID);
		neList.serialize(enc);
		enc.serializeInteger(scriptType);
                enc.serializeOctetString(fileName);
                enc.serializeOctetString(dirName);
		enc.finishedBy(seq_nr);
	}
	/**
	 * 
	 * 反序列化对象AsnNMScriptImportReq。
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
                // The decoder supplies fresh arrays for fileName and dirName, which replace any
                // earlier ones.
                fileName = dec.deserializeOctetString();
                dirName = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}
	/**
	 * 
	 * 打印对象AsnNMScriptImportReq。
	 * @param os java.io.PrintStream
	 * @param indent 缩进的空格数
	 * 
	 */
	public void print(java.io.PrintStream os, int indent) {
		int ii;
		os.println("-- asn file name: AsnNMScriptImportReq --");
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
		os.print("fileName = ");
		// Each byte field gets its own FormatedOutputStream over os. An IOException prints a
		// placeholder for that field only, and printing continues with the next member.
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
		os.print("dirName = ");
		try {
			net.quarania.util.FormatedOutputStream out
					= new net.quarania.util.FormatedOutputStream(os);
			out.write(dirName);
		} catch (java.io.IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		// dirName is the last member, so a bare newline comes after it, before the closing brace
		// at the caller's indent.
		os.println();
		for (ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}
	/**
	 * 
	 * 打印对象AsnNMScriptImportReq。
	 * @param os java.io.PrintStream
	 * 
	 */
	public void print(java.io.PrintStream os) {
		print(os, 0);
	}
}
