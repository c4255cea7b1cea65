/*
 * Pairs a mandatory key of type QAsnUniResID with two optional values, an integer under implicit
 * tag 0 and an octet string under tag 1. Instances are encoded to and decoded from an FStru
 * SEQUENCE, and they can be printed as indented text. serialize and deserialize handle the fields
 * in the same order, and a null optional field is neither written nor printed.
 */
package com.huawei.nglct.nemgr.q_interface.bfd;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

@Deprecated
public class QAsnBfdInfoEx implements FStruct
{
    /**
     * The key is mandatory, so it is created eagerly and is serialized, deserialized and printed
     * without a null check.
     */
    public  QAsnUniResID		oBfdKey = new QAsnUniResID ();     
    public  BigInteger 		poLocalID = null;  
    public  byte        		postrBfdName[] = null;  
    
    // default constructor
	public QAsnBfdInfoEx()
	{
	}

    // copy constructor
	public QAsnBfdInfoEx(QAsnBfdInfoEx arg)
	{
        // The copy gets its own key and its own name array. poLocalID is shared, which is harmless
        // because BigInteger is immutable.
        oBfdKey = new QAsnUniResID(arg.oBfdKey);
        if (arg.poLocalID != null) poLocalID = arg.poLocalID;
        if (arg.postrBfdName != null) {
            postrBfdName = new byte[arg.postrBfdName.length];
            System.arraycopy(arg.postrBfdName, 0, postrBfdName, 0, arg.postrBfdName.length);
        }
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr;		// SEQUENCE number
		seq_nr = enc.serializeSequence();
        oBfdKey.serialize(enc);
        // Tags 0 and 1 are numbered within this SEQUENCE only. They must match the tags tested in
        // deserialize.
        if (poLocalID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(poLocalID); 
        }
        if (postrBfdName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(postrBfdName); 
        }
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr;		// SEQUENCE number
		seq_nr = dec.deserializeSequence();
        oBfdKey.deserialize(dec);
        // A field is read only when isNextOptional returns false for its tag. Otherwise it keeps
        // its current value, which is null on a fresh instance.
        if ( ! dec.isNextOptional(Decoder.buildTag(2,0)) ) {
            dec.setNextImplicit(Decoder.buildTag(2,0));
            poLocalID = dec.deserializeInteger(); 
        }
        if ( ! dec.isNextOptional(Decoder.buildTag(2,1)) ) {
            dec.setNextImplicit(Decoder.buildTag(2,1));
            postrBfdName = dec.deserializeOctetString(); 
        }
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		int ii;

                for (ii=0; ii < indent+2; ii++) os.print(' ');
                os.print("oBfdKey = ");
        		oBfdKey.print(os, indent+2);
        		os.println(',');
                // Each optional line is printed only when the field is non-null. When postrBfdName
                // is present it is the last entry and ends without a comma.
                if (poLocalID != null ) {
                    for (ii=0; ii < indent+2; ii++) os.print(' ');
                    os.print("poLocalID = ");
                    os.print(poLocalID.toString());
                    os.println(',');
                }
                if (postrBfdName != null ) {
                    for (ii=0; ii < indent+2; ii++) os.print(' ');
                    os.print("postrBfdName = ");
                    os.print(FStruFormat.convertToString(postrBfdName));
                    os.println();
                }
		for (ii=0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os,0);
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
