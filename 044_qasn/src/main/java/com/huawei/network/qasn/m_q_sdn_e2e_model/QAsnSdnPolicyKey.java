/*
 * Holds a policy key made of three octet strings and one integer, and encodes it as a SEQUENCE
 * through the fstru Encoder and Decoder, with a text dump. All four members are written without a
 * presence check. serialize writes them in a fixed order and deserialize reads them back in the
 * same order, so the two lists must change together. print(out, indent) produces the text that
 * print(out) and toString reuse.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/******************************************************************************************
 * 下发策略对象
 *******************************************************************************************/

/**
 * <p>下发策略对象类</p>
 * 
 */
public class QAsnSdnPolicyKey implements FStruct{
	 /** 全局策略ID */
     public byte[]                 strGlobalPcyID = null;
     /** 策略ID */
     public byte[]                  strPcyID = null;
     /** 策略名称 */
     public byte[]                 strPcyName =  null;
     /** 策略类型 */
     public int                  iPcyType = -1;

	/**
	* <p>构造方法</p>
	* 
	*/
    public QAsnSdnPolicyKey() {}

	/**
	* <p>构造方法</p>
	* @param source :QAsnSdnPolicyKey类型参数
	* 
	*/
    public QAsnSdnPolicyKey(QAsnSdnPolicyKey source) 
    {
    	// Each array is copied into a new one of equal length. All three source arrays must be
    	// non-null, or a NullPointerException is thrown.
    	strGlobalPcyID=new byte[source.strGlobalPcyID.length];
    	System.arraycopy(source.strGlobalPcyID, 0, strGlobalPcyID, 0, source.strGlobalPcyID.length);
    	strPcyID=new byte[source.strPcyID.length];
    	System.arraycopy(source.strPcyID, 0, strPcyID, 0, source.strPcyID.length);
    	strPcyName=new byte[source.strPcyName.length];
    	System.arraycopy(source.strPcyName, 0, strPcyName, 0, source.strPcyName.length);
    	iPcyType=source.iPcyType;
    }

	/**
	* <p>编码</p>
	* @param encoder :Encoder类型参数
	* 
	*/
    public void serialize(Encoder encoder) throws FStruException {
   	 int seq_nr = encoder.serializeSequence();
   	
   		// No member has a null check or an optional tag here, unlike optional members that are
   		// written only when set.
   		encoder.serializeOctetString(strGlobalPcyID);
   		encoder.serializeOctetString(strPcyID);
   		encoder.serializeOctetString(strPcyName);
   		// iPcyType is written last, after the three strings, which matches the read order in
   		// deserialize.
   		encoder.serializeInteger( BigInteger.valueOf( iPcyType ) );
      
      encoder.finishedBy( seq_nr );
    }

	/**
	* <p>解码</p>
	* @param decoder :Decoder类型参数
	* 
	*/
    public void deserialize(Decoder decoder) throws FStruException {
      int seq_nr = decoder.deserializeSequence();
      	
      		// Decoded arrays replace the fields outright, so any arrays set before this call are
      		// dropped.
      		strGlobalPcyID= decoder.deserializeOctetString();
      		strPcyID= decoder.deserializeOctetString();
      		strPcyName= decoder.deserializeOctetString();
      		BigInteger integer;
	        integer = decoder.deserializeInteger();
	        // A null integer leaves iPcyType as it was. Otherwise intValue keeps the low 32 bits,
	        // so 4294967297 (2^32+1) becomes 1.
	        if (null != integer) {iPcyType = integer .intValue();}
     	 decoder.finishedBy( seq_nr );
    }

    /** 打印信息 */
    public void print(java.io.PrintStream out, int indent) {
        int ii;
        out.println("{ -- SEQUENCE --");
        
        // Each field line is indented by indent + 2; with indent 4 that is six spaces.
        for (ii = 0; ii < indent + 2 ; ii++) out.print(' ');
        out.print("strGlobalPcyID = ");
        out.print(FStruFormat.convertToString(strGlobalPcyID));
        out.println(',');
        
        for (ii = 0; ii < indent + 2 ; ii++) out.print(' ');
        out.print("strPcyID = ");
        out.print(FStruFormat.convertToString(strPcyID));
        out.println(',');
        
        for (ii = 0; ii < indent + 2 ; ii++) out.print(' ');
        out.print("strPcyName = ");
        out.print(FStruFormat.convertToString(strPcyName));
        out.println(',');
        
        for (ii = 0; ii < indent + 2 ; ii++) out.print(' ');
        out.print("iPcyType = ");
        out.print(iPcyType);
        // The last field ends with a newline rather than a comma, and the closing brace is printed
        // without one.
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
