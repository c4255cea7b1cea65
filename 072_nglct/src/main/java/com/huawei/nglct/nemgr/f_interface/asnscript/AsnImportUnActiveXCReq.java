/*
 * Holds a request with a user ID, a list of integer import items, a list of network element IDs, a
 * directory name as raw bytes and a mission ID, and converts it to and from an encoded sequence.
 * serialize and deserialize walk the five members in one fixed order, and both sides of the
 * exchange rely on that order. The copy constructor gives the copy its own lists and its own byte
 * array. print dumps every member at a nested indent.
 */
package com.huawei.nglct.nemgr.f_interface.asnscript;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;

import net.quarania.fstru.FStruct;

/**
 *
 *NE脚本导入未激活交叉请求<br>
 *
 *AsnImportUnActiveXCReq,ASN1定义一个序列，其在Java映射的类名称。<br>
 *
 *子元素:<br>
 *(1) userID int 1 userID<br>
 *(2) importItemList AsnIntList 2 导入项列表
		参考TL9000定义TL9K_IMPORT_NORMAL_XC        1    导入普通交叉连接
		参考TL9000定义TL9K_IMPORT_EXCEPTION_XC      2    导入异常交叉连接
		参考TL9000定义TL9K_IMPORT_UNACTIVATE_XC     4    导入未激活交叉
		AsnIntList,ASN1定义整型列表<br>
 *(3) neList AsnNEIDList 3 neIDList<br>
 *(4) dirName  4 文件目录名称绝对路径<br>
 *(5) missionID int 5 missionID<br>
 *
 */
@Deprecated
public class AsnImportUnActiveXCReq implements FStruct {
	/**
	 *
	 * 1userID<br>
	 * AsnInt,ASN1定义整数类型<br>
	 * int,Java基本类型<br>
	 *
	 */
	public int userID;
	/**
	 *
	 * 2导入项列表
		参考TL9000定义TL9K_IMPORT_NORMAL_XC        1    导入普通交叉连接
		参考TL9000定义TL9K_IMPORT_EXCEPTION_XC      2    导入异常交叉连接
		参考TL9000定义TL9K_IMPORT_UNACTIVATE_XC     4    导入未激活交叉<br>
	 * AsnIntList,ASN1定义整型列表<br>
	 * AsnIntList,Java映射的类名称<br>
	 *
	 */
	public AsnIntList importItemList = new AsnIntList();
	/**
	 *
	 * 3neIDList<br>
	 * AsnNEIDList,ASN1定义字符串列表<br>
	 * AsnNEIDList,Java映射的类名称<br>
	 *
	 */
	public AsnNEIDList neList = new AsnNEIDList();
	/**
	 *
	 * 4文件目录名称绝对路径<br>
	 * OCTET STRING,ASN1定义OCTET STRING<br>
	 * byte[],Java基本类型<br>
	 *
	 */
        public byte[] dirName;
	/**
	 *
	 * 5missionID<br>
	 * AsnInt,ASN1定义整数类型<br>
	 * int,Java基本类型<br>
	 *
	 */
	public int missionID;
	/**
	 * 
	 * AsnImportUnActiveXCReq,顺序号空构造函数
	 * 
	 */
	public AsnImportUnActiveXCReq (){}
	/**
	 * 
	 * AsnImportUnActiveXCReq，顺序号拷贝构造函数。
	 * @param arg AsnImportUnActiveXCReq
	 * 
	 */
	public AsnImportUnActiveXCReq (AsnImportUnActiveXCReq arg){
		userID = arg.userID;
		importItemList = new AsnIntList(arg.importItemList);
		neList = new AsnNEIDList(arg.neList);
                // arg.dirName must be non-null here, since its length is read. The bytes go into a
                // fresh array of the same length, so later edits to either object's array do not
                // reach the other.
                dirName = new byte[arg.dirName.length];
                System.arraycopy(arg.dirName,0,dirName,0,arg.dirName.length);
		missionID = arg.missionID;
	}
	/**
	 * 
	 * 序列化对象AsnImportUnActiveXCReq。
	 * @param enc Encoder
	 * @exception FStruException
	 * 
	 */
	public void serialize(net.quarania.fstru.Encoder enc)
			throws net.quarania.fstru.FStruException {
		// The order userID, importItemList, neList, dirName, missionID must match deserialize
		// exactly. If only one side were reordered, the decoder would read members into the wrong
		// fields.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(userID);
		importItemList.serialize(enc);
		neList.serialize(enc);
                enc.serializeOctetString(dirName);
		enc.serializeInteger(missionID);
		enc.finishedBy(seq_nr);
	}
	/**
	 * 
	 * 反序列化对象AsnImportUnActiveXCReq。
	 * @param dec Decoder
	 * @exception FStruException
	 * 
	 */
	public void deserialize(net.quarania.fstru.Decoder dec)
			throws net.quarania.fstru.FStruException {
		int seq_nr = dec.deserializeSequence();
		userID = dec.deserializeIntegerAsInt();
		importItemList.deserialize(dec); 
		neList.deserialize(dec); 
                // The decoder supplies the dirName array, which replaces any earlier one.
                dirName = dec.deserializeOctetString();
		missionID = dec.deserializeIntegerAsInt();
		dec.finishedBy(seq_nr);
	}
	/**
	 * 
	 * 打印对象AsnImportUnActiveXCReq。
	 * @param os java.io.PrintStream
	 * @param indent 缩进的空格数
	 * 
	 */
	public void print(java.io.PrintStream os, int indent) {
		int ii;
		os.println("-- asn file name: AsnImportUnActiveXCReq --");
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("importItemList = ");
		importItemList.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("neList = ");
		neList.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("dirName = ");
		// The bytes are written through a FormatedOutputStream that wraps os. If that write throws
		// IOException, a placeholder is printed instead, so print itself never throws a checked
		// exception.
		try {
			net.quarania.util.FormatedOutputStream out
					= new net.quarania.util.FormatedOutputStream(os);
			out.write(dirName);
		} catch (java.io.IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("missionID = ");
		os.print(missionID);
		os.println();
		for (ii = 0; ii < indent; ++ii)
			os.print(' ');
		// The closing brace is printed at the caller's indent with no newline after it.
		os.print('}');
	}
	/**
	 * 
	 * 打印对象AsnImportUnActiveXCReq。
	 * @param os java.io.PrintStream
	 * 
	 */
	public void print(java.io.PrintStream os) {
		print(os, 0);
	}
}
