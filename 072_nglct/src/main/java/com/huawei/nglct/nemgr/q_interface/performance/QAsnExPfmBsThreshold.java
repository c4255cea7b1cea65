/*
 * Holds one management threshold entry: an evtID integer and four optional byte arrays, thr15mLow,
 * thr15mHigh, thr24h and thrCSES. It encodes them as one sequence through the fstru Encoder and
 * Decoder. evtID comes first, then each non-null array as an octet string under the tags built
 * from (2, 0) through (2, 3), in declaration order. deserialize tests each tag in that same order
 * to decide which arrays were sent. print writes each present array through FormatedOutputStream
 * and falls back to a placeholder text if writing fails.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 管理门限专用结构
 */


@Deprecated public class QAsnExPfmBsThreshold implements FStruct
{
	public int	                evtID							;	
	/**
	 * A null array is left out of the encoding and shows as an empty slot in the printed text.
	 */
	public byte[]	            thr15mLow						= null;	
	public byte[]	            thr15mHigh						= null;	
	public byte[]	            thr24h							= null;	
	public byte[]	            thrCSES							= null;	
	public QAsnExPfmBsThreshold()
	{
	}

	public QAsnExPfmBsThreshold(QAsnExPfmBsThreshold arg)
	{
		evtID = arg.evtID;
		// Each array is copied into a new array of the same length, so the copy never shares byte
		// storage with arg. All four arrays of arg must be non-null, because their lengths are
		// read here.
		thr15mLow = new byte[ arg.thr15mLow.length ];
			System.arraycopy( arg.thr15mLow , 0, thr15mLow, 0, arg.thr15mLow.length );
		thr15mHigh = new byte[ arg.thr15mHigh.length ];
			System.arraycopy( arg.thr15mHigh , 0, thr15mHigh, 0, arg.thr15mHigh.length );
		thr24h = new byte[ arg.thr24h.length ];
			System.arraycopy( arg.thr24h , 0, thr24h, 0, arg.thr24h.length );
		thrCSES = new byte[ arg.thrCSES.length ];
			System.arraycopy( arg.thrCSES , 0, thrCSES, 0, arg.thrCSES.length );
	}


	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(evtID);	

		// An array is encoded only when it is non-null, under its own implicit tag: (2, 0) for
		// thr15mLow, (2, 1) for thr15mHigh, (2, 2) for thr24h and (2, 3) for thrCSES.
		if( thr15mLow != null )
		
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0)); 
			
			enc.serializeOctetString(thr15mLow);
		
		}

		if( thr15mHigh != null )
		
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1)); 
			
			enc.serializeOctetString(thr15mHigh);
		
		}

		if( thr24h != null )
		
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2)); 
			
			enc.serializeOctetString(thr24h);
		
		}

		if( thrCSES != null )
		
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3)); 
			
			enc.serializeOctetString(thrCSES);
		
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		evtID = dec.deserializeIntegerAsInt();	

		// An array is decoded only when isNextOptional returns false for its tag; otherwise the
		// field keeps its current value. The checks run in the same tag order the encoder uses.
		if ( ! dec.isNextOptional(Decoder.buildTag(2, 0)) ) 
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0)); 
			thr15mLow = dec.deserializeOctetString();
	

		}

		if ( ! dec.isNextOptional(Decoder.buildTag(2, 1)) ) 
		{
			dec.setNextImplicit(Decoder.buildTag(2, 1)); 
			thr15mHigh = dec.deserializeOctetString();
	

		}

		if ( ! dec.isNextOptional(Decoder.buildTag(2, 2)) ) 
		{
			dec.setNextImplicit(Decoder.buildTag(2, 2)); 
			thr24h = dec.deserializeOctetString();
	

		}

		if ( ! dec.isNextOptional(Decoder.buildTag(2, 3)) ) 
		{
			dec.setNextImplicit(Decoder.buildTag(2, 3)); 
			thrCSES = dec.deserializeOctetString();
	

		}

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os,int indent)
	{
		int ii;

		os.println("-- asn file name: QAsnExPfmBsThreshold --");

		os.println("{ -- SEQUENCE --");

		for (ii=0; ii<indent+2; ii++) { os.print(' '); }
		os.print("evtID = "); os.print(evtID); os.println(',');


		if (thr15mLow!=null)
		{
			for (ii=0; ii<indent+2; ii++) { os.print(' '); }
			os.print("thr15mLow = ");
			// FormatedOutputStream renders the raw bytes on the same stream. If it throws an
			// IOException, a placeholder text is printed in place of the value, so print never
			// passes the exception on.
			try {
				(new FormatedOutputStream(os)).write(thr15mLow);
			} catch (IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}

		// This separator is printed whether or not the array above was present, and the same holds
		// for the next two arrays.
		os.println(',');


		if (thr15mHigh!=null)
		{
			for (ii=0; ii<indent+2; ii++) { os.print(' '); }
			os.print("thr15mHigh = ");
			try {
				(new FormatedOutputStream(os)).write(thr15mHigh);
			} catch (IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}

		os.println(',');


		if (thr24h!=null)
		{
			for (ii=0; ii<indent+2; ii++) { os.print(' '); }
			os.print("thr24h = ");
			try {
				(new FormatedOutputStream(os)).write(thr24h);
			} catch (IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}

		os.println(',');


		if (thrCSES!=null)
		{
			for (ii=0; ii<indent+2; ii++) { os.print(' '); }
			os.print("thrCSES = ");
			try {
				(new FormatedOutputStream(os)).write(thrCSES);
			} catch (IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}

		// thrCSES is the last field, so it ends with a newline instead of a comma.
		os.println();

		for (ii=0; ii<indent; ii++) { os.print(' '); } os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os,0);
	}
}
