/*
 * Carries a response of an error code followed by a list of the same type the matching request
 * uses, encoded and decoded as one sequence in that order. The list handles its own encoding,
 * decoding and printing, and this class supplies the sequence start and close.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetUpDownTPRsp implements FStruct
{
	public int errCode;
    public QAsnQueryUpDownTpList tpList;

    public QAsnGetUpDownTPRsp(){
        this.errCode = -1;
        // The list starts empty and non-null, since every method here calls it without a null
        // check.
        this.tpList = new QAsnQueryUpDownTpList();
    }

    public QAsnGetUpDownTPRsp(QAsnGetUpDownTPRsp v){
        this.errCode = v.errCode;
        // The copy gets a separate list object from the list's copy constructor.
        this.tpList = new QAsnQueryUpDownTpList(v.tpList);
    }
    
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(errCode));
        tpList.serialize(enc);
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
        // The list is read after errCode, the same order serialize writes them in.
        tpList.deserialize(dec);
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
		os.print("tpList = ");
        tpList.print(os, indent+2);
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
