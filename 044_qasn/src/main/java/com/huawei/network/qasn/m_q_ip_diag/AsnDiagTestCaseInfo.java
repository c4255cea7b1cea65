/*
 * Holds one test case as a base record plus an optional octet string, and converts it to and from
 * an encoded sequence and readable text. serialize opens a sequence, writes the base record,
 * writes the octet string under an implicit tag built from (2, 0) only when it is non-null, and
 * closes the sequence. deserialize reads the same order and reads the string only when the decoder
 * reports that tag present. toString goes through print, which nests the base record's own print
 * output.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnDiagTestCaseInfo implements FStruct {

    // ENFIELD BEGIN EN_FIELD_MEMBER
	public AsnDiagTestCaseBase pTestCaseBase = new AsnDiagTestCaseBase();
	/**
	 * Null means absent: no tag is written for it and print skips its line.
	 */
	public byte[] postrConfInfo = null;
    // ENFIELD END

    /// Does nothing
    public AsnDiagTestCaseInfo() {
    }

    /// Copy constructor
    public AsnDiagTestCaseInfo(AsnDiagTestCaseInfo arg) {

        // ENFIELD BEGIN EN_FIELD_CONSTRUCTOR
		pTestCaseBase = new AsnDiagTestCaseBase(arg.pTestCaseBase);
		// The copy gets its own array, so changing one byte buffer does not change the other; a
		// null source leaves this field null.
		if ( arg.postrConfInfo!= null ) {
			postrConfInfo = new byte[arg.postrConfInfo.length];
			System.arraycopy( arg.postrConfInfo, 0, postrConfInfo, 0, arg.postrConfInfo.length );
		}
        // ENFIELD END
    }

    public void serialize(Encoder enc) throws FStruException {
        // ENFIELD BEGIN EN_FIELD_SERIALIZE

        int seq_nr = enc.serializeSequence();

		pTestCaseBase.serialize( enc );

		if(postrConfInfo != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(postrConfInfo);
		}

        enc.finishedBy( seq_nr );
    // ENFIELD END
    }

    public void deserialize(Decoder dec) throws FStruException {
        // ENFIELD BEGIN EN_FIELD_DESERIALIZE

        int seq_nr = dec.deserializeSequence();

		pTestCaseBase.deserialize( dec );

		// When the tag is absent the field keeps whatever it held before, which is null for a
		// freshly constructed object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			postrConfInfo = dec.deserializeOctetString();
		}

        dec.finishedBy( seq_nr );
    // ENFIELD END
    }

    public void print( PrintStream os, int indent ) {
        // ENFIELD BEGIN EN_FIELD_PRINT

        os.println( "{ -- SEQUENCE --" );
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print( "pTestCaseBase = " );
        pTestCaseBase.print( os, indent+2 );
        os.println( ',' );
		if( postrConfInfo != null ) {
        	for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        	os.print( "postrConfInfo = " );
        	os.print(FStruFormat.convertToString( postrConfInfo ));
        	os.println();
		}
		for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print( '}' );
    // ENFIELD END
    }

    public void print( PrintStream os) {
        print( os, 0 );
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print( ps );
        ps.close();
        return baos.toString();
    }
}
