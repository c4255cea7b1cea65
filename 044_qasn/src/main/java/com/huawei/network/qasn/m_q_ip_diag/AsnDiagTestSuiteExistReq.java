/*
 * A request asking whether a test suite exists, carrying user info and the suite name as an octet
 * string. serialize writes a sequence of the user info and then the name, both required and
 * untagged. deserialize reads them back in that order, and print renders them as an indented block
 * that toString captures as a string.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnDiagTestSuiteExistReq implements FStruct {

    // ENFIELD BEGIN EN_FIELD_MEMBER
	public com.huawei.network.qasn.m_q_ip_dmf.AsnDmfUserInfo pUserInfo = new com.huawei.network.qasn.m_q_ip_dmf.AsnDmfUserInfo();
	/**
	 * Required: print and the copy constructor use it with no null check, so it must be set before
	 * either is called.
	 */
	public byte[] strTestSuiteName;
    // ENFIELD END

    /// Does nothing
    public AsnDiagTestSuiteExistReq() {
    }

    /// Copy constructor
    public AsnDiagTestSuiteExistReq(AsnDiagTestSuiteExistReq arg) {

        // ENFIELD BEGIN EN_FIELD_CONSTRUCTOR
		pUserInfo = new com.huawei.network.qasn.m_q_ip_dmf.AsnDmfUserInfo(arg.pUserInfo);
		// The name bytes are copied, so later changes to the source array do not reach the copy.
		strTestSuiteName = new byte[arg.strTestSuiteName.length];
		System.arraycopy( arg.strTestSuiteName, 0, strTestSuiteName, 0, arg.strTestSuiteName.length );
        // ENFIELD END
    }

    public void serialize(Encoder enc) throws FStruException {
        // ENFIELD BEGIN EN_FIELD_SERIALIZE

        int seq_nr = enc.serializeSequence();

		pUserInfo.serialize( enc );
		// Written untagged right after the user info; deserialize reads the two fields in the same
		// order, so both methods must change together.
		enc.serializeOctetString(strTestSuiteName);

        enc.finishedBy( seq_nr );
    // ENFIELD END
    }

    public void deserialize(Decoder dec) throws FStruException {
        // ENFIELD BEGIN EN_FIELD_DESERIALIZE

        int seq_nr = dec.deserializeSequence();

		pUserInfo.deserialize( dec );
		strTestSuiteName = dec.deserializeOctetString();

        dec.finishedBy( seq_nr );
    // ENFIELD END
    }

    public void print( PrintStream os, int indent ) {
        // ENFIELD BEGIN EN_FIELD_PRINT

        os.println( "{ -- SEQUENCE --" );
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print( "pUserInfo = " );
        pUserInfo.print( os, indent+2 );
        os.println( ',' );
		for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print( "strTestSuiteName = " );
        os.print(FStruFormat.convertToString( strTestSuiteName ));
        // As the last field, the name ends its line with a newline rather than a comma.
        os.println();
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
