/*
 * Carries a success flag with an optional numeric code and an optional byte-string reason, encoded
 * as one fstru SEQUENCE and printable as text. isSuccess is always written; retCode uses -1 and
 * reason uses null to mean absent, and each present member goes under its implicit tag, built from
 * (2, 0) and (2, 1). serialize, deserialize and print keep the same order.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class QAsnSingleReturn implements FStruct{

	public boolean isSuccess;
	/**
	 * -1 means no code: it is neither encoded nor printed, so a real code of -1 cannot be sent.
	 */
	public int retCode = -1;
	public byte[] reason = null;

	public QAsnSingleReturn(){
	}

	public QAsnSingleReturn(QAsnSingleReturn other){
		this.isSuccess = other.isSuccess;
		this.retCode = other.retCode;
		// reason is copied into a new array so the two objects never share bytes.
		if ( other.reason != null ){
			this.reason = new byte[other.reason.length];
			System.arraycopy(other.reason, 0, this.reason, 0, other.reason.length);
			}
	}

	public void serialize( Encoder enc ) throws FStruException{
		int seq_nr = enc.serializeSequence();
		enc.serializeBoolean(isSuccess);
		if ( retCode != -1 ){
			enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
			enc.serializeInteger(retCode);
			}
		if ( reason != null ){
			enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
			enc.serializeOctetString(reason);
			}
		enc.finishedBy(seq_nr);
	}

	public void deserialize( Decoder dec ) throws FStruException{
		int seq_nr = dec.deserializeSequence();
		isSuccess = dec.deserializeBoolean();
		// Read only when isNextOptional reports false for tag (2, 0); otherwise retCode keeps its
		// current value, -1 on a fresh object.
		if ( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) ){
			dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
			retCode = dec.deserializeIntegerAsInt();
			}
		// When the tagged member is absent reason stays as it was, null on a fresh object.
		if ( !dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) ){
			dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
			reason = dec.deserializeOctetString();
			}
		dec.finishedBy(seq_nr);
	}


	public void print( PrintStream os, int indent ){
		os.println("-- asn file name: QAsnSingleReturn --");
		os.println("{ -- SEQUENCE --");
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print("isSuccess = ");
		os.print( isSuccess);
		os.println(',');
		if ( retCode != -1 ){
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print("retCode = ");
			os.print( retCode);
			}
		os.println(',');
		if ( reason != null ){
			for ( int ii = 0; ii < indent + 2; ii++ )
				os.print( ' ' );
			os.print("reason = ");
			// If the formatter throws IOException, a placeholder text is printed in place of the
			// bytes, so print itself never throws it.
			try
				{
				new FormatedOutputStream( os ).write( reason );
				}
			catch ( IOException ex )
				{
				os.print( "( unprintable OCTET STRING value )" );
				}
			}
		os.println();
		for ( int ii = 0; ii < indent; ii++ )
			os.print( ' ' );
		os.print( '}' );
	}

	public void print( PrintStream os ){
		print( os, 0 );
	}


}
