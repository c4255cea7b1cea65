/*
 * Keeps test case records in a Vector and encodes them as a sequence-of, one record after another
 * in list order. deserialize appends to the existing contents rather than clearing them. It
 * creates a fresh record for each element until the decoder reports the sequence-of finished.
 * print lists each element inside braces, indented two more spaces than the braces and separated
 * by commas.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDiagTestCaseInfoList extends Vector implements FStruct {
    /// Does nothing
    public AsnDiagTestCaseInfoList() {
    }

    /// Copy constructor (the elements are shared, not copied)
    public AsnDiagTestCaseInfoList(AsnDiagTestCaseInfoList arg) {
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((AsnDiagTestCaseInfo) e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements())
			((AsnDiagTestCaseInfo)e.nextElement()).serialize( enc );

        enc.finishedBy( seq_of_nr );
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // finishedBy is checked before each element, so an empty sequence-of adds nothing to the
        // list.
        while( !dec.finishedBy( seq_of_nr ) ) {
            AsnDiagTestCaseInfo tmp = new AsnDiagTestCaseInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print( PrintStream os, int indent ) {
        // ENFIELD BEGIN EN_FIELD_PRINT
        boolean nonePrinted = true;
        os.println( "{ -- SEQUENCE OF --" );

        Enumeration e = elements();
        while (e.hasMoreElements()) {
            // The comma goes before every element but the first, so with elements A and B the
            // output is "{ -- SEQUENCE OF --", then "  A,", then "  B", then "}".
            if (!nonePrinted)
                os.println( ',' );
            nonePrinted = false;

            for ( int ii = 0; ii < indent + 2; ++ii )
                os.print( ' ' );

            ((AsnDiagTestCaseInfo)e.nextElement()).print( os, indent+2 );

            // Only the last element gets a plain newline, so the closing brace starts its own
            // line.
            if (!e.hasMoreElements())
                os.println();
        }

		for ( int ii = 0; ii < indent; ++ii )
            os.print( ' ' );
        os.print( '}' );
        // ENFIELD END
    }

    public void print( PrintStream os ) {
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
