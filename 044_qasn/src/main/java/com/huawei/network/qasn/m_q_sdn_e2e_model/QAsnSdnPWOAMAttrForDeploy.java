/*
 * Holds two octet strings and four integers, and converts them to and from an encoded SEQUENCE
 * through the fstru Encoder and Decoder; it can also print them as indented text. serialize and
 * deserialize walk the fields in one fixed order, so a change to one must be made in the other and
 * in the schema the peer decodes with. print(out, indent) builds the text, and print(out) and
 * toString reuse it with indent 0.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * <p>QAsnSdnPWOAMAttrForDeploy转化类</p>
 * 
 */
public class QAsnSdnPWOAMAttrForDeploy implements FStruct{
    /** 接收者标识 */
    public byte[]                strRecvLsrID = null;
    /** 发送伪线ID */
    public int                 iSendPwID = -1;
    /** 对端伪线ID */
    public int                 iPeerPWID = -1;
    /** 对端地址 */
    public byte[]                strPeerIP = null;
    /** 远端伪线类型 */
    public int                 iRemotePWType = -1;
    /** 兼容模式 */
	public int 			   iCompatibilityMode = -1;

	/**
	* <p>QAsnSdnPWOAMAttrForDeploy构造方法</p>
	* 
	*/
    public QAsnSdnPWOAMAttrForDeploy() {}

	/**
	* <p>QAsnSdnPWOAMAttrForDeploy构造方法</p>
	* @param source :QAsnSdnPWOAMAttrForDeploy类型参数
	* 
	*/
    public QAsnSdnPWOAMAttrForDeploy(QAsnSdnPWOAMAttrForDeploy source) {
    	// Deep copy: each byte array is copied into a new array, so later changes to source's
    	// arrays do not reach this object. Both source arrays must be non-null, or a
    	// NullPointerException is thrown here.
    	strRecvLsrID = new byte[source.strRecvLsrID.length];
        System.arraycopy(source.strRecvLsrID, 0, this.strRecvLsrID, 0, source.strRecvLsrID.length);
    	iSendPwID = source.iSendPwID;
    	iPeerPWID = source.iPeerPWID;
    	strPeerIP = new byte[source.strPeerIP.length];
        System.arraycopy(source.strPeerIP, 0, this.strPeerIP, 0, source.strPeerIP.length);
    	iRemotePWType = source.iRemotePWType;
    	iCompatibilityMode = source.iCompatibilityMode;
    }

    public void serialize(Encoder encoder) throws FStruException {
    // serializeSequence returns a number that finishedBy(seq_nr) takes to close the same SEQUENCE;
    // every field must be written between these two calls.
    int seq_nr = encoder.serializeSequence();
      encoder.serializeOctetString(strRecvLsrID);
      // Each int is widened to BigInteger for encoding, so the -1 defaults are written like any
      // other value.
      encoder.serializeInteger( BigInteger.valueOf( iSendPwID ) );
      encoder.serializeInteger( BigInteger.valueOf( iPeerPWID ) );
      encoder.serializeOctetString(strPeerIP);
      encoder.serializeInteger( BigInteger.valueOf( iRemotePWType ) );
      encoder.serializeInteger( BigInteger.valueOf( iCompatibilityMode ) );
      encoder.finishedBy( seq_nr );
    }

    public void deserialize(Decoder decoder) throws FStruException {
      int seq_nr = decoder.deserializeSequence();
        // Fields are read in exactly the order serialize writes them; reading in another order
        // would put values into the wrong fields.
        strRecvLsrID= decoder.deserializeOctetString();
        BigInteger integer;
        integer = decoder.deserializeInteger();
        // A null integer leaves the field unchanged, so a fresh object keeps -1. Otherwise
        // intValue keeps only the low 32 bits: a decoded 4294967301 (2^32+5) becomes 5.
        if (null != integer) {iSendPwID = integer .intValue();}
        integer = decoder.deserializeInteger();
        if (null != integer) {iPeerPWID = integer .intValue();}
        strPeerIP= decoder.deserializeOctetString();
        integer = decoder.deserializeInteger();
        if (null != integer) {iRemotePWType = integer .intValue();}
        integer = decoder.deserializeInteger();
        if (null != integer) {iCompatibilityMode = integer .intValue();}
      decoder.finishedBy( seq_nr );
    }

    /** 打印信息 */
    public void print(java.io.PrintStream out, int indent) {
        int ii;
        // With indent 0 each field line starts with two spaces and the closing brace with none. No
        // newline follows the brace, so a caller that nests this output adds its own separator.
        out.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2 ; ii++) out.print(' ');
        out.print("strRecvLsrID = ");
        out.print(FStruFormat.convertToString(strRecvLsrID));
        out.println(',');
        for (ii = 0; ii < indent + 2 ; ii++) out.print(' ');
        out.print("iSendPwID = ");
        out.print(iSendPwID);
        out.println(',');
        for (ii = 0; ii < indent + 2 ; ii++) out.print(' ');
        out.print("iPeerPWID = ");
        out.print(iPeerPWID);
        out.println(',');
        for (ii = 0; ii < indent + 2 ; ii++) out.print(' ');
        out.print("strPeerIP = ");
        out.print(FStruFormat.convertToString(strPeerIP));
        out.println(',');
        for (ii = 0; ii < indent + 2 ; ii++) out.print(' ');
        out.print("iRemotePWType = ");
        out.print(iRemotePWType);
        out.println(',');
        for (ii = 0; ii < indent + 2 ; ii++) out.print(' ');
        out.print("iCompatibilityMode = ");
        out.print(iCompatibilityMode);
        // The last field ends with a bare newline instead of a comma.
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
      // The text is rendered through print into memory; baos.toString() decodes it with the
      // platform default charset.
      java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
      java.io.PrintStream ps = new java.io.PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();

    }
}
