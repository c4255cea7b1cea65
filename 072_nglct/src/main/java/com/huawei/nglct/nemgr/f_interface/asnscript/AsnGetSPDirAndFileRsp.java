/*
 * Holds a response with an integer error code, a directory list and a file list, and converts it
 * to and from an encoded sequence through the fstru Encoder and Decoder. serialize and deserialize
 * handle the three members in the same fixed order, and the wire format depends on that order. The
 * copy constructor builds new list objects from the source's lists. print writes a readable nested
 * dump and hands each list to its own print.
 */
package com.huawei.nglct.nemgr.f_interface.asnscript;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnStrList;

import net.quarania.fstru.FStruct;

/**
 *
 *NE脚本获取目录和文件列表应答<br>
 *
 *AsnGetSPDirAndFileRsp,ASN1定义一个序列，其在Java映射的类名称。<br>
 *
 *子元素:<br>
 *(1) errorCode int 1 error code<br>
 *(2) dirList AsnStrList 2 dirlist<br>
 *(3) fileList AsnStrList 3 filelist<br>
 *
 */
@Deprecated
public class AsnGetSPDirAndFileRsp implements FStruct {
	/**
	 *
	 * 1error code<br>
	 * AsnInt,ASN1定义整数类型<br>
	 * int,Java基本类型<br>
	 *
	 */
	public int errorCode;
	/**
	 *
	 * 2dirlist<br>
	 * AsnStrList,ASN1定义字符串列表<br>
	 * AsnStrList,Java映射的类名称<br>
	 *
	 */
	public AsnStrList dirList = new AsnStrList();
	/**
	 *
	 * 3filelist<br>
	 * AsnStrList,ASN1定义字符串列表<br>
	 * AsnStrList,Java映射的类名称<br>
	 *
	 */
	public AsnStrList fileList = new AsnStrList();
	/**
	 * 
	 * AsnGetSPDirAndFileRsp,顺序号空构造函数
	 * 
	 */
	public AsnGetSPDirAndFileRsp (){}
	/**
	 * 
	 * AsnGetSPDirAndFileRsp，顺序号拷贝构造函数。
	 * @param arg AsnGetSPDirAndFileRsp
	 * 
	 */
	public AsnGetSPDirAndFileRsp (AsnGetSPDirAndFileRsp arg){
		// arg must be non-null. The int is copied by value, and each list is rebuilt through its
		// own copy constructor, so the copy does not share the source's list objects.
		errorCode = arg.errorCode;
		dirList = new AsnStrList(arg.dirList);
		fileList = new AsnStrList(arg.fileList);
	}
	/**
	 * 
	 * 序列化对象AsnGetSPDirAndFileRsp。
	 * @param enc Encoder
	 * @exception FStruException
	 * 
	 */
	public void serialize(net.quarania.fstru.Encoder enc)
			throws net.quarania.fstru.FStruException {
		// serializeSequence opens the sequence and returns a handle, which finishedBy must receive
		// once every member is written. Members go out in the same order that deserialize reads
		// them.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(errorCode);
		dirList.serialize(enc);
		fileList.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	/**
	 * 
	 * 反序列化对象AsnGetSPDirAndFileRsp。
	 * @param dec Decoder
	 * @exception FStruException
	 * 
	 */
	public void deserialize(net.quarania.fstru.Decoder dec)
			throws net.quarania.fstru.FStruException {
		int seq_nr = dec.deserializeSequence();
		errorCode = dec.deserializeIntegerAsInt();
		dirList.deserialize(dec); 
		fileList.deserialize(dec); 
		dec.finishedBy(seq_nr);
	}
	/**
	 * 
	 * 打印对象AsnGetSPDirAndFileRsp。
	 * @param os java.io.PrintStream
	 * @param indent 缩进的空格数
	 * 
	 */
	public void print(java.io.PrintStream os, int indent) {
		int ii;
		// The header and the opening brace start at column zero whatever the indent is. Members
		// sit at indent+2 and the closing brace at indent, with no newline after it, so a caller
		// such as a list printer can follow it with a comma.
		os.println("-- asn file name: AsnGetSPDirAndFileRsp --");
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("errorCode = ");
		os.print(errorCode);
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("dirList = ");
		dirList.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("fileList = ");
		fileList.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}
	/**
	 * 
	 * 打印对象AsnGetSPDirAndFileRsp。
	 * @param os java.io.PrintStream
	 * 
	 */
	public void print(java.io.PrintStream os) {
		print(os, 0);
	}
}
