/*
 * Carries a request of a user id followed by a list of entries to query, encoded and decoded as
 * one sequence in that order. The list encodes, decodes and prints itself, while this class adds
 * the sequence start and close around it.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetUpDownTPReq implements FStruct
{
	public int userID;
    public QAsnQueryUpDownTpList tpList;

    public QAsnGetUpDownTPReq(){
        this.userID = -1;
        // The list starts empty and non-null, because serialize, deserialize and print call it
        // with no null check.
        this.tpList = new QAsnQueryUpDownTpList();
    }

    public QAsnGetUpDownTPReq(QAsnGetUpDownTPReq v){
        this.userID = v.userID;
        // The copy receives a separate list object from the list's copy constructor.
        this.tpList = new QAsnQueryUpDownTpList(v.tpList);
    }
    
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        tpList.serialize(enc);
        enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
    {
            BigInteger big = dec.deserializeInteger();
            if (null!=big) {
                this.userID = big.intValue();
            }
        }
        // The list is decoded into the existing instance after userID, matching the order
        // serialize writes them in.
        tpList.deserialize(dec);
        dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int i;
		os.println("{ -- SEQUENCE --");
		for (i=indent+2; i>0; --i)
			os.print(' ');
		os.print("userID = ");
		os.print(userID);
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
