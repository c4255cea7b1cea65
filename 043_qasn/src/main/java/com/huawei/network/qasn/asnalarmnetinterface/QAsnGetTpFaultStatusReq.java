/*
 * Carries a request made of three integers followed by a nested list, and encodes, decodes and
 * prints it as one sequence. serialize and deserialize handle the fields in one fixed order:
 * userID, bQueryAlarmName, queryAlarmFlag, then queryTpLst. The list encodes and decodes itself,
 * so the two methods must keep that order in step.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetTpFaultStatusReq implements FStruct
{
	/**
	 * Each int field starts at -1, and deserialize keeps that value whenever the decoder yields no
	 * integer.
	 */
	public int userID;
    public int bQueryAlarmName;
    public int queryAlarmFlag;
    public QAsnNETPFaultList queryTpLst;

    public QAsnGetTpFaultStatusReq(){
        this.userID = -1;
        this.bQueryAlarmName = -1;
        this.queryAlarmFlag = -1;
        // Both constructors leave queryTpLst non-null, and serialize, deserialize and print all
        // call it without a null check.
        this.queryTpLst = new QAsnNETPFaultList();
    }

    public QAsnGetTpFaultStatusReq(QAsnGetTpFaultStatusReq v){
        this.userID = v.userID;
        this.bQueryAlarmName = v.bQueryAlarmName;
        this.queryAlarmFlag = v.queryAlarmFlag;
        // The copy gets a separate list object from the list's own copy constructor rather than
        // the source's reference.
        this.queryTpLst = new QAsnNETPFaultList(v.queryTpLst);
    }
    
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(bQueryAlarmName));
        enc.serializeInteger(BigInteger.valueOf(queryAlarmFlag));
        queryTpLst.serialize(enc);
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
    {
            BigInteger big = dec.deserializeInteger();
            if (null!=big) {
                this.bQueryAlarmName = big.intValue();
            }
        }
    {
            BigInteger big = dec.deserializeInteger();
            if (null!=big) {
                this.queryAlarmFlag = big.intValue();
            }
        }
        // The list is decoded into the instance already held, as the last element before the
        // sequence is closed.
        queryTpLst.deserialize(dec);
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
		os.print("bQueryAlarmName = ");
		os.print(bQueryAlarmName);
		os.println(',');
		for (i=indent+2; i>0; --i)
			os.print(' ');
		os.print("queryAlarmFlag = ");
		os.print(queryAlarmFlag);
		os.println(',');
		for (i=indent+2; i>0; --i)
			os.print(' ');
		// The nested list prints itself at indent+2, so its lines sit two spaces deeper than this
		// record's field lines.
		os.print("queryTpLst = ");
        queryTpLst.print(os, indent+2);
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
