/*
 * Holds a response with an integer error code and a list of per-line results, and encodes or
 * decodes it as a two-member sequence through the fstru Encoder and Decoder. The list member
 * encodes each contained line result in turn, so a response nests results inside it. print
 * produces an indented dump and prints the list two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.asnscript;

import net.quarania.fstru.FStruct;

/**
 *
 *NE脚本导入未激活交叉应答<br>
 *
 *AsnImportUnActiveXCRsp,ASN1定义一个序列，其在Java映射的类名称。<br>
 *
 *子元素:<br>
 *(1) errorCode int 1 error code<br>
 *(2) importResultList AsnLineResultList 2 importResultList<br>
 *
 */
@Deprecated
public class AsnImportUnActiveXCRsp implements FStruct {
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
	 * 2importResultList<br>
	 * AsnLineResultList,ASN1定义importResultList<br>
	 * AsnLineResultList,Java映射的类名称<br>
	 *
	 */
	public AsnLineResultList importResultList = new AsnLineResultList();
	/**
	 * 
	 * AsnImportUnActiveXCRsp,顺序号空构造函数
	 * 
	 */
	public AsnImportUnActiveXCRsp (){}
	/**
	 * 
	 * AsnImportUnActiveXCRsp，顺序号拷贝构造函数。
	 * @param arg AsnImportUnActiveXCRsp
	 * 
	 */
	public AsnImportUnActiveXCRsp (AsnImportUnActiveXCRsp arg){
		errorCode = arg.errorCode;
		// The list is rebuilt through its copy constructor, which puts the same line result
		// objects into a new list rather than copying them.
		importResultList = new AsnLineResultList(arg.importResultList);
	}
	/**
	 * 
	 * 序列化对象AsnImportUnActiveXCRsp。
	 * @param enc Encoder
	 * @exception FStruException
	 * 
	 */
	public void serialize(net.quarania.fstru.Encoder enc)
			throws net.quarania.fstru.FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(errorCode);
		importResultList.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	/**
	 * 
	 * 反序列化对象AsnImportUnActiveXCRsp。
	 * @param dec Decoder
	 * @exception FStruException
	 * 
	 */
	public void deserialize(net.quarania.fstru.Decoder dec)
			throws net.quarania.fstru.FStruException {
		int seq_nr = dec.deserializeSequence();
		errorCode = dec.deserializeIntegerAsInt();
		// deserialize on the list appends decoded entries to whatever the list already holds. On a
		// freshly constructed response the list starts empty.
		importResultList.deserialize(dec); 
		dec.finishedBy(seq_nr);
	}
	/**
	 * 
	 * 打印对象AsnImportUnActiveXCRsp。
	 * @param os java.io.PrintStream
	 * @param indent 缩进的空格数
	 * 
	 */
	public void print(java.io.PrintStream os, int indent) {
		int ii;
		os.println("-- asn file name: AsnImportUnActiveXCRsp --");
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("errorCode = ");
		os.print(errorCode);
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("importResultList = ");
		importResultList.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}
	/**
	 * 
	 * 打印对象AsnImportUnActiveXCRsp。
	 * @param os java.io.PrintStream
	 * 
	 */
	public void print(java.io.PrintStream os) {
		print(os, 0);
	}
}
