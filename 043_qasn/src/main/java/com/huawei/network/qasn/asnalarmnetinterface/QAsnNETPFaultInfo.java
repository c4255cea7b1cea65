/*
 * Reports fault results for one network element: its id, a required list of results, an error code
 * and an optional related list, encoded as one sequence in that order. The error code sits between
 * the two lists, so serialize and deserialize must walk the fields in exactly that order. The
 * optional list shares one tag between both methods and is skipped on output and in print when
 * null.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNETPFaultInfo implements FStruct
{
	public int neID;
    public QAsnTPFaultInfoList tpFaultStatus;
    public int errCode;
    public QAsnTPFaultInfoList relateTpFaultStatus;

    public QAsnNETPFaultInfo(){
        this.neID = -1;
        this.tpFaultStatus = new QAsnTPFaultInfoList();
        this.errCode = -1;
        // A null relateTpFaultStatus means absent, and errCode, like neID, starts at -1 until a
        // decoded integer replaces it.
        this.relateTpFaultStatus = null;
    }

    public QAsnNETPFaultInfo(QAsnNETPFaultInfo v){
        this.neID = v.neID;
        // The copy gets a new required list, and a new related list only when the source has one.
        this.tpFaultStatus = new QAsnTPFaultInfoList(v.tpFaultStatus);
        this.errCode = v.errCode;
        if (v.relateTpFaultStatus != null) {
            this.relateTpFaultStatus = new QAsnTPFaultInfoList(v.relateTpFaultStatus);
        } else {
            this.relateTpFaultStatus = null;
        }
    }
    
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        tpFaultStatus.serialize(enc);
        // errCode is written after the first list, so the decoder must also read it only after
        // tpFaultStatus.
        enc.serializeInteger(BigInteger.valueOf(errCode));
        if (relateTpFaultStatus!=null) {
            // The related list is written under the implicit tag built from (2, 0), the same tag
            // deserialize checks for.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
    		relateTpFaultStatus.serialize(enc);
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
        tpFaultStatus.deserialize(dec);
    {
            BigInteger big = dec.deserializeInteger();
            if (null!=big) {
                this.errCode = big.intValue();
            }
        }
        // The related list is created and decoded only when isNextOptional returns false for the
        // tag; otherwise the field keeps its current value, which is null on a fresh instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            relateTpFaultStatus = new QAsnTPFaultInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
    		relateTpFaultStatus.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
	}

	/**
	 * Each nested list prints itself at indent+2, so with indent 0 the field lines start with two
	 * spaces and the list contents sit two spaces deeper; the closing brace gets indent spaces and
	 * no newline.
	 */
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
		os.print("tpFaultStatus = ");
        tpFaultStatus.print(os, indent+2);
		os.println(',');
		for (i=indent+2; i>0; --i)
			os.print(' ');
		os.print("errCode = ");
		os.print(errCode);
		os.println(',');
        if (relateTpFaultStatus != null) {
            for (i=indent+2; i>0; --i)
                os.print(' ');
            os.print("relateTpFaultStatus = ");
            relateTpFaultStatus.print(os, indent+2);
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
