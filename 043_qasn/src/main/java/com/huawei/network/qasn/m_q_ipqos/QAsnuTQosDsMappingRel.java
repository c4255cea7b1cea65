/*
 * Holds a record of one integer, five byte strings and an error-code record, and writes or reads
 * it through the fstru encoder and decoder as a single sequence in one fixed field order. print
 * renders an indented text form that toString captures, and QAsnuTQosDsMappingRelList calls these
 * methods for each of its elements.
 */
package com.huawei.network.qasn.m_q_ipqos;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnuTQosDsMappingRel implements FStruct {
    
    //对应的PHBID
    public int iPHB = -1;
    //对应的CVLAN
    public byte[] strCVLAN = null;
    //对应的SVLAN
    public byte[] strSVLAN = null;
    //对应的DEI
    public byte[] strDEISVLAN = null;
    //对应的DSCP
    public byte[] strDSCP = null;
    //对应的EXP
    public byte[] strEXP = null;
    //错误码
    public QAsnSingleReturn errCode = new QAsnSingleReturn();

    public QAsnuTQosDsMappingRel() {
    }

    public QAsnuTQosDsMappingRel(QAsnuTQosDsMappingRel arg) {
	iPHB = arg.iPHB;
	// Each byte array gets a fresh copy of equal length, so edits to the source's bytes do not
	// reach this object; every array in arg must be non-null.
	strCVLAN = new byte[arg.strCVLAN.length];
	System.arraycopy(arg.strCVLAN, 0, strCVLAN, 0, arg.strCVLAN.length);
	strSVLAN = new byte[arg.strSVLAN.length];
	System.arraycopy(arg.strSVLAN, 0, strSVLAN, 0, arg.strSVLAN.length);
	strDEISVLAN = new byte[arg.strDEISVLAN.length];
	System.arraycopy(arg.strDEISVLAN, 0, strDEISVLAN, 0, arg.strDEISVLAN.length);
	strDSCP = new byte[arg.strDSCP.length];
	System.arraycopy(arg.strDSCP, 0, strDSCP, 0, arg.strDSCP.length);
	strEXP = new byte[arg.strEXP.length];
	System.arraycopy(arg.strEXP, 0, strEXP, 0, arg.strEXP.length);
	errCode = new QAsnSingleReturn(arg.errCode);
    }

    public void serialize(Encoder enc) throws FStruException {
	// The number returned on opening the sequence is passed to finishedBy at the end to close that
	// same sequence, so every field written in between, including errCode, falls inside it.
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(BigInteger.valueOf(iPHB));
	enc.serializeOctetString(strCVLAN);
	enc.serializeOctetString(strSVLAN);
	enc.serializeOctetString(strDEISVLAN);
	enc.serializeOctetString(strDSCP);
	enc.serializeOctetString(strEXP);
	errCode.serialize(enc);
	enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();
	BigInteger bi = dec.deserializeInteger();
	// A null integer leaves iPHB as it was, -1 in a fresh object; otherwise intValue keeps only
	// the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
	if ((null != bi)){
	    iPHB = bi.intValue();
	}
	// Fields are read in exactly the order serialize writes them; changing the order in one method
	// alone breaks round-tripping.
	strCVLAN = dec.deserializeOctetString();
	strSVLAN = dec.deserializeOctetString();
	strDEISVLAN = dec.deserializeOctetString();
	strDSCP = dec.deserializeOctetString();
	strEXP = dec.deserializeOctetString();
	errCode.deserialize(dec);
	dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
	os.println("{ -- SEQUENCE --");
	for (int ii=0; ii < (indent + 2); ii++){
	    os.print(' ');
	}
	os.print("iPHB = ");
	os.print(iPHB);
	os.println(',');
	for (int ii=0; ii < (indent + 2); ii++){
	    os.print(' ');
	}
	os.print("strCVLAN = ");
	os.print(FStruFormat.convertToString(strCVLAN));
	os.println(',');
	for (int ii=0; ii < (indent + 2); ii++){
	    os.print(' ');
	}
	os.print("strSVLAN = ");
	os.print(FStruFormat.convertToString(strSVLAN));
	os.println(',');
	for (int ii=0; ii < (indent + 2); ii++){
	    os.print(' ');
	}
	os.print("strDEISVLAN = ");
	os.print(FStruFormat.convertToString(strDEISVLAN));
	os.println(',');
	for (int ii=0; ii < (indent + 2); ii++){
	    os.print(' ');
	}
	os.print("strDSCP = ");
	os.print(FStruFormat.convertToString(strDSCP));
	os.println(',');
	for (int ii=0; ii < (indent + 2); ii++){
	    os.print(' ');
	}
	os.print("strEXP = ");
	os.print(FStruFormat.convertToString(strEXP));
	os.println(',');
	for (int ii=0; ii < (indent + 2); ii++){
	    os.print(' ');
	}
	os.print("errCode = ");
	errCode.print(os, indent + 2);
	os.println();
	for (int ii=0; ii < indent; ii++){
	    os.print(' ');
	}
	os.print('}');
    }

    public void print(PrintStream os){
	print(os, 0);
    }

    public String toString(){
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream(baos);
	print(ps);
	// Closing the PrintStream flushes it before the buffered bytes become a string in the
	// platform's default charset.
	ps.close();
	return baos.toString();
    }

}
