/*
 * Describes one network element by id, with a required list of fault entries and an optional
 * related list, and encodes it as one sequence in that order. The optional list is written only
 * when non-null and read only when the decoder reports it present. Both sides use the same tag, so
 * serialize and deserialize must keep the tag and the field order matched.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNETPFault implements FStruct
{
	public int neID;
    public QAsnTPFaultList queryTpLst;
    public QAsnTPFaultList relateTpLst;

    public QAsnNETPFault(){
        this.neID = -1;
        this.queryTpLst = new QAsnTPFaultList();
        // A null relateTpLst means absent: serialize and print then skip it, and the copy
        // constructor keeps it null.
        this.relateTpLst = null;
    }

    public QAsnNETPFault(QAsnNETPFault v){
        this.neID = v.neID;
        this.queryTpLst = new QAsnTPFaultList(v.queryTpLst);
        if (v.relateTpLst != null) {
            this.relateTpLst = new QAsnTPFaultList(v.relateTpLst);
        } else {
            this.relateTpLst = null;
        }
    }
    
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        queryTpLst.serialize(enc);
        if (relateTpLst!=null) {
            // The related list goes out under the implicit tag built from (2, 0), which
            // deserialize checks for to tell whether it is present.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
    		relateTpLst.serialize(enc);
        }
        enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
    {
            BigInteger big = dec.deserializeInteger();
            if (null!=big) {
                this.neID = big.intValue();
            }
        }
        queryTpLst.deserialize(dec);
        // A new related list is created only when isNextOptional returns false; otherwise
        // relateTpLst keeps its current value, which is null on a fresh instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            relateTpLst = new QAsnTPFaultList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
    		relateTpLst.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int i;
		os.println("{ -- SEQUENCE --");
		for (i=indent+2; i>0; --i)
			os.print(' ');
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		for (i=indent+2; i>0; --i)
			os.print(' ');
		os.print("queryTpLst = ");
        queryTpLst.print(os, indent+2);
		// The comma after queryTpLst is printed whether or not relateTpLst follows.
		os.println(',');
        if (relateTpLst != null) {
            for (i=indent+2; i>0; --i)
                os.print(' ');
            os.print("relateTpLst = ");
            relateTpLst.print(os, indent+2);
            os.println();
        }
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
