/*
 * Holds a BigInteger id, a byte-string name and an error-code record, and writes or reads them as
 * one fstru sequence in that order, with an indented print form that toString captures.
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

public class QAsnuTQosMappingBase implements FStruct {
    
    public BigInteger iMapID = null;
    public byte[] strName = null;
    public QAsnSingleReturn errCode = new QAsnSingleReturn();

    public QAsnuTQosMappingBase() {
    }

    public QAsnuTQosMappingBase(QAsnuTQosMappingBase arg) {
	// BigInteger is immutable, so the id reference is shared, while the name bytes are copied into
	// a new array.
	iMapID = arg.iMapID;
	strName = new byte[arg.strName.length];
	System.arraycopy(arg.strName, 0, strName, 0, arg.strName.length);
	errCode = new QAsnSingleReturn(arg.errCode);
    }

    public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(iMapID);
	enc.serializeOctetString(strName);
	errCode.serialize(enc);
	enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();
	// iMapID keeps the decoded BigInteger as is, so ids wider than 32 bits survive without
	// narrowing.
	iMapID = dec.deserializeInteger();
	strName = dec.deserializeOctetString();
	errCode.deserialize(dec);
	dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0 the output is the header line, then each field on its own line after two
     * spaces and followed by a comma (except errCode), then a closing brace with no trailing
     * newline.
     */
    public void print(PrintStream os, int indent) {
	os.println("{ -- SEQUENCE --");
	for (int ii=0; ii < (indent + 2); ii++){
	    os.print(' ');
	}
	os.print("iMapID = ");
	os.print(iMapID.toString());
	os.println(',');
	for (int ii=0; ii < (indent + 2); ii++){
	    os.print(' ');
	}
	os.print("strName = ");
	os.print(FStruFormat.convertToString(strName));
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
	ps.close();
	return baos.toString();
    }

}
