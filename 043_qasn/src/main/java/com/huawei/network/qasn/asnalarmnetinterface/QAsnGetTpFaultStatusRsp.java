/*
 * Carries a response made of an error code and a nested list of fault entries, encoded and decoded
 * as one sequence in that order. The list handles its own encoding, decoding and printing, and
 * this class wraps those steps with the sequence start and finishedBy.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetTpFaultStatusRsp implements FStruct
{
	public int errCode;
    public QAsnNETPFaultInfoList tpFaultStatus;

    public QAsnGetTpFaultStatusRsp(){
        this.errCode = -1;
        // errCode defaults to -1, and the list is never null after construction, because
        // serialize, deserialize and print use it directly.
        this.tpFaultStatus = new QAsnNETPFaultInfoList();
    }

    public QAsnGetTpFaultStatusRsp(QAsnGetTpFaultStatusRsp v){
        this.errCode = v.errCode;
        this.tpFaultStatus = new QAsnNETPFaultInfoList(v.tpFaultStatus);
    }
    
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(errCode));
        tpFaultStatus.serialize(enc);
        enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
    {
            BigInteger big = dec.deserializeInteger();
            if (null!=big) {
                this.errCode = big.intValue();
            }
        }
        // The list must be read after errCode, the same order serialize writes them in.
        tpFaultStatus.deserialize(dec);
        dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int i;
		os.println("{ -- SEQUENCE --");
		for (i=indent+2; i>0; --i)
			os.print(' ');
		os.print("errCode = ");
		os.print(errCode);
		os.println(',');
		for (i=indent+2; i>0; --i)
			os.print(' ');
		// The nested list prints at indent+2, nesting its contents two spaces under this record's
		// fields.
		os.print("tpFaultStatus = ");
        tpFaultStatus.print(os, indent+2);
		os.println();
		for (i=indent; i>0; --i)
			os.print(' ');
		os.print('}');
	}
	
	public void print(PrintStream os) {
        print(os, 0);
    }
    
    public String toString() {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        PrintStream   ps = new PrintStream(os);
        print(ps);
        ps.close();
        return os.toString();
    }
}
