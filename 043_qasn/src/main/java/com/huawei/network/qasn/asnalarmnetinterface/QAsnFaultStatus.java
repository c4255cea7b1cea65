/*
 * Holds one alarm record of three integers and an optional byte-array name, and converts it to and
 * from one encoded sequence through the Encoder or Decoder it is handed. serialize writes the
 * integers in declaration order and then the name, and deserialize reads them back in that same
 * order, so the two methods must be changed together. print and toString render the same fields as
 * indented text.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnFaultStatus implements FStruct
{
	public int almEventID;
    public int almLevel;
    public int almStatus;
    public byte[] almName;

    public QAsnFaultStatus(){
        this.almEventID = -1;
        this.almLevel = -1;
        this.almStatus = -1;
        this.almName = null;
    }

    public QAsnFaultStatus(QAsnFaultStatus v){
        this.almEventID = v.almEventID;
        this.almLevel = v.almLevel;
        this.almStatus = v.almStatus;
        // Copies the name bytes into a new array, so the copy and the source never share it; a
        // null name stays null.
        if (v.almName != null) {
            this.almName = new byte[v.almName.length];
            System.arraycopy(v.almName, 0, this.almName, 0, v.almName.length);
        } else {
            this.almName = null;
        }
    }
    
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(almEventID));
        enc.serializeInteger(BigInteger.valueOf(almLevel));
        enc.serializeInteger(BigInteger.valueOf(almStatus));
        // The name is written only when non-null, under the implicit tag built from (2, 0);
        // deserialize checks for that same tag, so the two tags must keep matching.
        if (almName!=null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
    		enc.serializeOctetString(almName);
        }
        enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
    {
            BigInteger big = dec.deserializeInteger();
            if (null!=big) {
                // intValue keeps only the low 32 bits, so a decoded value outside the int range
                // wraps instead of failing; a null result leaves the -1 default.
                this.almEventID = big.intValue();
            }
        }
    {
            BigInteger big = dec.deserializeInteger();
            if (null!=big) {
                this.almLevel = big.intValue();
            }
        }
    {
            BigInteger big = dec.deserializeInteger();
            if (null!=big) {
                this.almStatus = big.intValue();
            }
        }
        // The name is read only when isNextOptional returns false for the tag; otherwise almName
        // keeps what it held, which is null on a fresh instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
    		this.almName = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
	}

	/**
	 * Each field goes on its own line, indented by indent+2 spaces, and the closing brace is
	 * indented by indent spaces with no newline after it; with indent 0 and almLevel 3 the line
	 * reads "  almLevel = 3,".
	 */
	public void print(PrintStream os, int indent) {
		int i;
		os.println("{ -- SEQUENCE --");
		for (i=indent+2; i>0; --i)
			os.print(' ');
		os.print("almEventID = ");
		os.print(almEventID);
		os.println(',');
		for (i=indent+2; i>0; --i)
			os.print(' ');
		os.print("almLevel = ");
		os.print(almLevel);
		os.println(',');
		for (i=indent+2; i>0; --i)
			os.print(' ');
		os.print("almStatus = ");
		os.print(almStatus);
		os.println(',');
        if (almName != null) {
            for (i=indent+2; i>0; --i)
                os.print(' ');
            os.print("almName = ");
            os.print(FStruFormat.convertToString(almName));
            os.println();
        }
        for (i=indent; i>0; --i)
            os.print(' ');
        os.print('}');
	}
	
	public void print(PrintStream os) {
        print(os, 0);
    }
    
    /**
     * Closing the PrintStream flushes it into the buffer, and the bytes become a String in the
     * platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        PrintStream   ps = new PrintStream(os);
        print(ps);
        ps.close();
        return os.toString();
    }
}
