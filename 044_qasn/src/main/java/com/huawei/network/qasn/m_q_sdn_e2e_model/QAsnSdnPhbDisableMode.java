/*
 * Holds three integers and an optional octet string, and encodes them as a SEQUENCE through the
 * fstru Encoder and Decoder, with a text dump. The octet string is the only optional member. It is
 * written only when non-null, under the implicit tag from buildTag(2, 0), and it is read only when
 * the decoder reports that tag as present. serialize, deserialize and print must keep the same
 * member order.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * <p>PHB停用模式类</p>
 * 
 */
public class QAsnSdnPhbDisableMode implements FStruct{
		/** PHB停用标志 */
	public	int			iPHBDisable = -1;
		/** PHB类型 */
	public	int			iPHBType;
		/** 操作掩码 */
	public	int			iOperMask = -1;
		/** 区分服务域名（可选） */
    public	byte[]			postrDsName;
 
	/**
	* <p>QAsnSdnPhbDisableMode构造方法</p>
	* 
	*/
    public QAsnSdnPhbDisableMode() {
	
	// iPHBType has no field initializer, so it gets -1 here, like the other integers.
	iPHBDisable = -1;
	iPHBType = -1;
	iOperMask = -1;
	postrDsName = null;
    }

	/**
	* <p>QAsnSdnPhbDisableMode构造方法</p>
	* @param source :QAsnSdnPhbDisableMode类型参数
	* 
	*/
    public QAsnSdnPhbDisableMode(QAsnSdnPhbDisableMode source) {
		
	iPHBDisable = source.iPHBDisable;
	iPHBType = source.iPHBType;
	iOperMask = source.iOperMask;
	// The optional array is copied only when present, so a null source value is allowed and stays
	// null.
	if (source.postrDsName != null) {
	    postrDsName = new byte[source.postrDsName.length];
	    System.arraycopy(source.postrDsName, 0, this.postrDsName, 0, source.postrDsName.length);
	} else {
	    postrDsName = null;
	}
    }

    public void serialize(Encoder encoder) throws FStruException {
	int seq_nr = encoder.serializeSequence();
			encoder.serializeInteger( BigInteger.valueOf( iPHBDisable ) );
			encoder.serializeInteger( BigInteger.valueOf( iPHBType ) );
			encoder.serializeInteger( BigInteger.valueOf( iOperMask ) );
		
		if (postrDsName != null) {
		// setNextImplicit sets the tag for the next write, so it must come directly before
		// serializeOctetString. deserialize must use the same buildTag(2, 0) value.
		encoder.setNextImplicit(Encoder.buildTag(2, 0));
		encoder.serializeOctetString(postrDsName);
		}
	
	encoder.finishedBy( seq_nr );
    }

    public void deserialize(Decoder decoder) throws FStruException {
	int seq_nr = decoder.deserializeSequence();
			BigInteger integer;
			integer = decoder.deserializeInteger();
			if (null != integer) {iPHBDisable = integer .intValue();}
			integer = decoder.deserializeInteger();
			if (null != integer) {iPHBType = integer .intValue();}
			integer = decoder.deserializeInteger();
			if (null != integer) {iOperMask = integer .intValue();}
		
			// When isNextOptional reports the tagged element absent, nothing is read and
			// postrDsName keeps the value it had before this call.
			if (!decoder.isNextOptional(Decoder.buildTag(2, 0))) {
			    decoder.setNextImplicit(Decoder.buildTag(2, 0));
			    postrDsName= decoder.deserializeOctetString();
			} 
				
	decoder.finishedBy( seq_nr );
    }

    /** 打印信息 */
    public void print(java.io.PrintStream out, int indent) {
	int ii;
	out.println("{ -- SEQUENCE --");
			for (ii = 0; ii < indent + 2 ; ii++) out.print(' ');
			out.print("iPHBDisable = ");
			out.print(iPHBDisable);
			out.println(',');
			for (ii = 0; ii < indent + 2 ; ii++) out.print(' ');
			out.print("iPHBType = ");
			out.print(iPHBType);
			out.println(',');
			for (ii = 0; ii < indent + 2 ; ii++) out.print(' ');
			out.print("iOperMask = ");
			out.print(iOperMask);
			out.println(',');
	// The optional line is printed only when the array is set.
	if (postrDsName != null) {
			for (ii = 0; ii < indent + 2 ; ii++) out.print(' ');
			out.print("postrDsName = ");
			out.print(FStruFormat.convertToString(postrDsName));
			out.println();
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
