/*
 * Models a route as three required lists followed by four optional ones, and encodes, decodes and
 * prints them in the same fixed order. A null reference marks an optional field as absent:
 * serialize skips it, deserialize creates it only when its tag is found, and print omits it. Each
 * optional field is written with setNextImplicit and a tag whose second argument matches its [n]
 * number in the definition above, so serialize and deserialize must use the same numbers.
 */
package com.huawei.network.qasn.m_u2000_mds6630;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 网络连接
 * QAsnNetTrailRoute ::= SEQUENCE 
 *	{
 *		srcTPList QAsnTrailTPList, 
 *		snkTPList QAsnTrailTPList, 
 *		positiveWork QAsnNetTrailConnectionList, 
 *		oppositeWork [0] QAsnNetTrailConnectionList OPTIONAL, 
 *		positiveProtect [1] QAsnNetTrailConnectionListList OPTIONAL,
 *		oppositeProtect [2] QAsnNetTrailConnectionListList OPTIONAL,
 *		exAttribList   [3] QAsnNVSList OPTIONAL
 *	} 
 */
public class QAsnNetTrailRoute implements FStruct {

	/**
	 * source TP list
	 * "component" QAsnTrailTP SEQUENCE
	 */ 
	public QAsnTrailTPList	srcTPList;	

	/**
	 * sink TP List
	 * "component" QAsnTrailTP SEQUENCE
	 */ 
	public QAsnTrailTPList	snkTPList;

	/**
	 * positive direction transmit actual route
	 * "component" QAsnNetTrailConnection SEQUENCE
	 */ 
	public QAsnNetTrailConnectionList	positiveWork;		// 数据正向实际走线

	/**
	 * opposite direction transmit actual route
	 * "component" QAsnNetTrailConnection SEQUENCE
	 */ 
	public QAsnNetTrailConnectionList	oppositeWork;		// 数据反向实际走线
	
	/**
	 * positive direction protect route
	 */ 
	public QAsnNetTrailConnectionListList	positiveProtect;	// 主用电路的保护走线(正向)
	
	/**
	 * opposite direction protect route
	 */ 
	public QAsnNetTrailConnectionListList	oppositeProtect;	// 主用电路的保护走线（反向）
	
	/**
	 * extend attribute information
	 * "component" QAsnNVS SEQUENCE
	 */ 
	public QAsnNVSList exAttribList;			// 扩展属性

	/**
	 * default constructor
	 */
	public QAsnNetTrailRoute() {
		// The three required lists start empty rather than null because serialize, deserialize and
		// print call them without a null check.
		srcTPList = new QAsnTrailTPList();
		snkTPList = new QAsnTrailTPList();
		positiveWork = new QAsnNetTrailConnectionList();

		// Null means the optional field is absent, and it stays null after deserialize unless its
		// tag appears.
		oppositeWork = null;
		positiveProtect = null;
		oppositeProtect = null;	
		exAttribList = null;
	}

	/**
	 * copy constructor
	 */
	public QAsnNetTrailRoute(QAsnNetTrailRoute arg) {
		// Every list is rebuilt through its copy constructor, and the optional ones are copied
		// only when present, so absence in the copy matches arg.
		srcTPList = new QAsnTrailTPList(arg.srcTPList);
		snkTPList = new QAsnTrailTPList(arg.snkTPList);
		positiveWork = new QAsnNetTrailConnectionList(arg.positiveWork);

		if(arg.oppositeWork != null) {
			oppositeWork = new QAsnNetTrailConnectionList(arg.oppositeWork);
		}
		else {
			oppositeWork = null;
		}
		
		if(arg.positiveProtect != null) {
			positiveProtect = new QAsnNetTrailConnectionListList(arg.positiveProtect);
		}
		else {
			positiveProtect = null;
		}

		if(arg.oppositeProtect != null) {
			oppositeProtect = new QAsnNetTrailConnectionListList(arg.oppositeProtect);
		}
		else {
			oppositeProtect = null;	
		}

		if(arg.exAttribList != null){
			exAttribList = new QAsnNVSList(arg.exAttribList);
		}
		else {
			exAttribList = null;
		}
		
	}

	public void serialize(Encoder enc)
		throws FStruException {
		int seq_nr = enc.serializeSequence();
		
		srcTPList.serialize(enc);
		snkTPList.serialize(enc);
		positiveWork.serialize(enc);

		if (oppositeWork != null) {
			// The tag is set just before the list writes itself so it applies to that list:
			// oppositeWork goes under [0], positiveProtect under [1], oppositeProtect under [2]
			// and exAttribList under [3].
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			oppositeWork.serialize(enc);
		}
		
		if(positiveProtect != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			positiveProtect.serialize(enc);
		}

		if(oppositeProtect != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			oppositeProtect.serialize(enc);
		}

		if(exAttribList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			exAttribList.serialize(enc);
		}
		
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException {
		int seq_nr = dec.deserializeSequence();
		
		srcTPList.deserialize(dec);
		snkTPList.deserialize(dec);
		positiveWork.deserialize(dec);

		// A field counts as present when isNextOptional returns false for its tag, and the same
		// tag is then set as implicit before the list reads itself.
		if(!dec.isNextOptional(Decoder.buildTag(2, 0))){
			oppositeWork = new QAsnNetTrailConnectionList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			oppositeWork.deserialize(dec);
		}
		
		if(!dec.isNextOptional(Decoder.buildTag(2, 1))){
			positiveProtect = new QAsnNetTrailConnectionListList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			positiveProtect.deserialize(dec);
		}

		if(!dec.isNextOptional(Decoder.buildTag(2, 2))){
			oppositeProtect = new QAsnNetTrailConnectionListList();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			oppositeProtect.deserialize(dec);
		}

		// An absent tag leaves the field as it was, so only an object from the default constructor
		// reads absent fields as null.
		if(!dec.isNextOptional(Decoder.buildTag(2, 3))){
			exAttribList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			exAttribList.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
	// Prints one "name = value" line per field at indent+2, with nested values indented two more.
	// For indent 0, each field line starts with two spaces and the closing brace has none.
	os.println("{ -- SEQUENCE --");
		
		for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}
		os.print("srcTPList = ");
		srcTPList.print(os, indent+2);
		os.println(',');

		for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}
		os.print("snkTPList = ");
		snkTPList.print(os, indent+2);
		os.println(',');
		
		for (int ii=0; ii<indent+2; ii++) {
			os.print(' ');
		}
		os.print("positiveWork = ");
		positiveWork.print(os, indent+2);
		os.println(',');
		
		if (oppositeWork != null) {
			for (int ii=0; ii<indent+2; ii++) {
				os.print(' ');
			}
			os.print("oppositeWork = ");
			oppositeWork.print(os, indent+2);
			os.println(',');
		}

		if(positiveProtect != null) {
			for (int ii=0; ii<indent+2; ii++) {
				os.print(' ');
			}
			os.print("positiveProtect = ");
			positiveProtect.print(os, indent+2);
			os.println(',');
		}

		if(oppositeProtect != null) {
			for (int ii=0; ii<indent+2; ii++) {
				os.print(' ');
			}
			os.print("oppositeProtect = ");
			oppositeProtect.print(os, indent+2);
			os.println(',');
		}

		if(exAttribList != null) {
			for (int ii=0; ii<indent+2; ii++) {
				os.print(' ');
			}
			os.print("exAttribList = ");
			exAttribList.print(os, indent+2);
			// exAttribList is the last possible field, so it ends with a plain newline instead of
			// a comma.
			os.println();
		}

		for (int ii=0; ii<indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Renders through print into an in-memory stream, which uses the platform default charset both
	 * for writing and for toString.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
