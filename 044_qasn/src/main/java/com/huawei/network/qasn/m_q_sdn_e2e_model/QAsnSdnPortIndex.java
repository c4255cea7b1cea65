/*
 * Identifies a port by a nested QAsnSdnIPPortKey, two integers and an octet string, and encodes
 * these as one SEQUENCE through the fstru Encoder and Decoder. The nested key serializes,
 * deserializes and prints itself at the first position inside this SEQUENCE, so its encoding
 * becomes part of this one. The field order in serialize and deserialize must match.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * <p>QAsnSdnPortIndex转化类</p>
 * 
 */
public class QAsnSdnPortIndex implements FStruct{
    /** IP-Port主键扩展 */
    public QAsnSdnIPPortKey          oPortKeyEx = new QAsnSdnIPPortKey();
    /** 跳ID */
    public int                 iHopOID = -1;
    /** 输入输出标志 */
    public int                 iInOutFlag = -1;
    /** 端口地址 */
    public byte[]                strPortIP = null;

	/**
	* <p>QAsnSdnPortIndex构造方法</p>
	* 
	*/
    public QAsnSdnPortIndex() {}

	/**
	* <p>QAsnSdnPortIndex构造方法</p>
	* @param source :QAsnSdnPortIndex类型参数
	* 
	*/
    public QAsnSdnPortIndex(QAsnSdnPortIndex source) {
    	// The nested key is copied through its own copy constructor. strPortIP must be non-null,
    	// or the array copy throws a NullPointerException.
    	oPortKeyEx = new QAsnSdnIPPortKey(source.oPortKeyEx);
    	iHopOID = source.iHopOID;
    	iInOutFlag = source.iInOutFlag;
    	strPortIP = new byte[source.strPortIP.length];
    	System.arraycopy(source.strPortIP, 0, this.strPortIP, 0, source.strPortIP.length);
    }

	/**
	* <p>编码</p>
	* @param encoder :Encoder类型参数
	* 
	*/
    public void serialize(Encoder encoder) throws FStruException {
      int seq_nr = encoder.serializeSequence();
        // The nested key writes its own encoding inside this SEQUENCE, before the integers, so
        // oPortKeyEx must not be null.
        oPortKeyEx.serialize(encoder);
        encoder.serializeInteger( BigInteger.valueOf( iHopOID ) );
        encoder.serializeInteger( BigInteger.valueOf( iInOutFlag ) );
        encoder.serializeOctetString(strPortIP);
      encoder.finishedBy( seq_nr );
    }

	/**
	* <p>解码</p>
	* @param decoder :Decoder类型参数
	* 
	*/
    public void deserialize(Decoder decoder) throws FStruException {
      int seq_nr = decoder.deserializeSequence();
        // Decodes into the existing oPortKeyEx instance created by the field initializer, rather
        // than into a new object.
        oPortKeyEx.deserialize(decoder);
        BigInteger integer;
        integer = decoder.deserializeInteger();
        if (null != integer) {iHopOID = integer .intValue();}
        integer = decoder.deserializeInteger();
        if (null != integer) {iInOutFlag = integer .intValue();}
        // strPortIP is replaced by the decoded array.
        strPortIP= decoder.deserializeOctetString();
      decoder.finishedBy( seq_nr );
    }

    /** 打印信息 */
    public void print(java.io.PrintStream out, int indent) {
        int ii;
        out.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2 ; ii++) out.print(' ');
        out.print("oPortKeyEx = ");
        // The nested key prints at indent + 2 and ends on its closing brace without a newline, so
        // the comma that follows sits right after that brace.
        oPortKeyEx.print(out, indent + 2);
        out.println(',');
        for (ii = 0; ii < indent + 2 ; ii++) out.print(' ');
        out.print("iHopOID = ");
        out.print(iHopOID);
        out.println(',');
        for (ii = 0; ii < indent + 2 ; ii++) out.print(' ');
        out.print("iInOutFlag = ");
        out.print(iInOutFlag);
        out.println(',');
        for (ii = 0; ii < indent + 2 ; ii++) out.print(' ');
        out.print("strPortIP = ");
        out.print(FStruFormat.convertToString(strPortIP));
        out.println();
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
