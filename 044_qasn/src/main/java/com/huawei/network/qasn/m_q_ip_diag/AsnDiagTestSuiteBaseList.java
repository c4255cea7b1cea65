/*
 * Keeps test suite records in a Vector and encodes them as a sequence-of in list order, each
 * element writing its own sequence. deserialize appends to the existing contents and builds a
 * fresh record for each element until the decoder reports the sequence-of done. print renders the
 * elements comma-separated at indent+2 inside braces.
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

public class AsnDiagTestSuiteBaseList extends Vector implements FStruct {
    /// Does nothing
    public AsnDiagTestSuiteBaseList() {
    }

    /// Copy constructor (the elements are shared, not copied)
    public AsnDiagTestSuiteBaseList(AsnDiagTestSuiteBaseList arg) {
        java.util.Enumeration e = arg.elements();
        while (e.hasMoreElements())
            addElement((AsnDiagTestSuiteBase) e.nextElement());
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = elements();
        while (e.hasMoreElements())
            ((AsnDiagTestSuiteBase)e.nextElement()).serialize( enc );

        enc.finishedBy( seq_of_nr );
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // This is checked before each element, so an empty encoded list leaves the vector
        // unchanged, and a list of two suites adds two entries.
        while( !dec.finishedBy( seq_of_nr ) ) {
            AsnDiagTestSuiteBase tmp = new AsnDiagTestSuiteBase();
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
            if (!nonePrinted)
                os.println( ',' );
            nonePrinted = false;

            for ( int ii = 0; ii < indent + 2; ++ii )
                os.print( ' ' );

            ((AsnDiagTestSuiteBase)e.nextElement()).print( os, indent+2 );

            // Ending the last element's line lets the closing brace start a new line; between
            // elements, the comma's println does that job.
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
