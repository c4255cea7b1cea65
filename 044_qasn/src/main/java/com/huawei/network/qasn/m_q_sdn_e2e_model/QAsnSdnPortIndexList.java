/*
 * Holds a list of QAsnSdnPortIndex elements in a raw Vector and encodes it as a SEQUENCE OF
 * through the fstru Encoder and Decoder, with each element encoding itself in list order. Every
 * element must be a QAsnSdnPortIndex, because the copy constructor, serialize and print cast to
 * that type.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>QAsnSdnPortIndexList转化类</p>
 * 
 */
public class QAsnSdnPortIndexList extends java.util.Vector implements FStruct{

	/**
	* <p>QAsnSdnPortIndexList构造方法</p>
	* 
	*/
    public QAsnSdnPortIndexList() {
    }

	/**
	* <p>QAsnSdnPortIndexList构造方法</p>
	* @param source :QAsnSdnPortIndexList类型参数
	* 
	*/
    public QAsnSdnPortIndexList(QAsnSdnPortIndexList source) {
      // Copies only the list: each element reference is shared with source, so changing an element
      // changes it in both lists.
      java.util.Enumeration e = source.elements();
      while (e.hasMoreElements())
	addElement( (QAsnSdnPortIndex) e.nextElement() );
    }

	/**
	* <p>编码</p>
	* @param encoder :Encoder类型参数
	* 
	*/
    public void serialize(Encoder encoder) throws FStruException {
      // An empty list writes a SEQUENCE OF that is opened and closed with no elements.
      int seq_of_nr = encoder.serializeSequenceOf();
      java.util.Enumeration e = elements();
      while (e.hasMoreElements()) {
      	 ( (QAsnSdnPortIndex) (e.nextElement()) ).serialize(encoder);
      }
      encoder.finishedBy( seq_of_nr );
    }

	/**
	* <p>解码</p>
	* @param decoder :Decoder类型参数
	* 
	*/
    public void deserialize(Decoder decoder) throws FStruException {
	int seq_of_nr = decoder.deserializeSequenceOf();
	// finishedBy serves as the loop test and ends the loop once it returns true. Decoded elements
	// are appended, so any contents already in the list are kept.
	while (!decoder.finishedBy( seq_of_nr ))
	{
	  QAsnSdnPortIndex tmp = new QAsnSdnPortIndex();
	  tmp.deserialize(decoder);
	  addElement( tmp );
	}
    }

    /** 打印信息 */
    public void print(java.io.PrintStream out, int indent) {
      int ii;
      boolean nonePrinted = true;
      out.println("{ -- SEQUENCE OF --");
      java.util.Enumeration e = elements();
      while (e.hasMoreElements()) {
		// A comma goes before every element except the first, and a newline follows the last. An
		// empty list prints only the header line and then the brace.
		if (!nonePrinted) out.println(',');
		nonePrinted = false;
		for (ii = 0; ii < indent + 2 ; ii++) out.print(' ');
		( (QAsnSdnPortIndex) (e.nextElement()) ).print(out,indent + 2);
		if (!e.hasMoreElements()) out.println();
      }
      for (ii = 0; ii < indent ; ii++) out.print(' ');
      out.print('}');
    }

	/**
	* <p>打印类信息</p>
	* @param out :PrintStream类型参数
	* 
	*/
    public void print(java.io.PrintStream out) {
      this.print(out, 0);
    }
    
	/**
	* <p>类信息</p>
	* 
	*/
    public String toString() {
      java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
      java.io.PrintStream ps = new java.io.PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();

    }
}
