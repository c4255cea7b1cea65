/*
 * Holds an integer neID and a byte array, and converts them to and from a SEQUENCE through the
 * Encoder and Decoder. Both methods handle the two fields in the same order: the INTEGER first,
 * then the OCTET STRING. A field added to serialize must be added to deserialize at the same
 * position, or decoding falls out of step. print renders the fields as an indented text block, and
 * toString captures that block as a string.
 */
package com.huawei.network.qasn.m_q_interface_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNEAndPortString implements FStruct {
    // member declaration
    public int neID = -1;
    public byte[] portInfoStr;

    // constructors
    public QAsnNEAndPortString(){
        
    }

    /**
     * neID is copied by value and the bytes go into a new array, so later writes to arg's array do
     * not show here; arg.portInfoStr must be non-null or reading its length throws.
     */
    public QAsnNEAndPortString(QAsnNEAndPortString arg ){
        neID = arg.neID;
        portInfoStr = new byte[arg.portInfoStr.length];
        System.arraycopy(arg.portInfoStr, 0, this.portInfoStr, 0, arg.portInfoStr.length );
    }

    // ber coding functions
    public void serialize(Encoder enc) throws FStruException {
        // The number returned when the SEQUENCE is opened is handed back to finishedBy to close
        // that same SEQUENCE.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf( neID ) );
        enc.serializeOctetString( portInfoStr );
        enc.finishedBy( seq_nr );
    }

    public void deserialize (Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        // A null result leaves neID at its previous value rather than resetting it.
        if( null != bi ) {
            neID = bi.intValue();
        }
        portInfoStr = dec.deserializeOctetString();
        dec.finishedBy( seq_nr );
    }

    // print functions
    public void print(PrintStream os,int indent) 
    {
        // At indent 0 with neID 5 the output is "{ -- SEQUENCE --", "  neID = 5,", "  portInfoStr
        // = ..." and then "}" with no newline after it, so the enclosing printer decides what
        // follows.
        os.println("{ -- SEQUENCE --");
        for( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
        for( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }
        os.print("portInfoStr = ");
        os.print( FStruFormat.convertToString( this.portInfoStr ) );
        os.println();
        for( int ii = 0; ii < indent ; ii++) {
            os.print( ' ' );
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print( os,0 );
    }
    public String toString() {
        // Prints at indent 0 into an in-memory buffer and decodes the bytes with the platform
        // default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
