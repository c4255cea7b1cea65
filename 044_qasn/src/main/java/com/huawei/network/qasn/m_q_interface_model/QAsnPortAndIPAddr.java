/*
 * Holds a QAsnUniResID, an integer portType and a byte array, and maps them to a SEQUENCE. Its
 * components are, in order, the identifier's own nested encoding, an INTEGER and an OCTET STRING.
 * deserialize reads them back in the same order, filling the existing objectID instance in place,
 * so the two methods must list the fields identically. print hands the identifier's text to the
 * identifier's own print at two extra spaces, and toString captures the whole block.
 */
package com.huawei.network.qasn.m_q_interface_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPortAndIPAddr implements FStruct {
    // member declaration
    public QAsnUniResID objectID = new QAsnUniResID();
    /**
     * Stays -1 until it is set; it is kept when the decoder yields no integer.
     */
    public int portType= -1;
    public byte[] ipAddress;

    // constructors
    public QAsnPortAndIPAddr (){
        
    }

    /**
     * Deep copy: objectID goes through its copy constructor and the address bytes into a new
     * array. arg.ipAddress must be non-null.
     */
    public QAsnPortAndIPAddr ( QAsnPortAndIPAddr arg ){
        objectID = new QAsnUniResID( arg.objectID );
        portType = arg.portType;
        ipAddress = new byte[arg.ipAddress.length];
        System.arraycopy(arg.ipAddress,0,this.ipAddress,0,arg.ipAddress.length);
    }

    // ber coding functions
    public void serialize ( Encoder enc ) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The identifier opens and closes its own structure inside this SEQUENCE before portType
        // is written.
        objectID.serialize(enc);
        enc.serializeInteger( BigInteger.valueOf( portType ) );
        enc.serializeOctetString( ipAddress );
        enc.finishedBy( seq_nr );
    }

    public void deserialize ( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        objectID.deserialize(dec);
        BigInteger bi;
        bi = dec.deserializeInteger();
        // A null integer leaves portType unchanged, for example still -1 on a fresh instance.
        if( null != bi ) {
            portType = bi.intValue();
        }
        ipAddress = dec.deserializeOctetString();
        dec.finishedBy( seq_nr );
    }

    // print functions
    public void print (PrintStream os,int indent) 
    {
        // At indent 0 with portType 3 the lines are the header, "  objectID = " followed by the
        // identifier's block and a comma, "  portType = 3,", "  ipAddress = ..." and "}" with no
        // trailing newline.
        os.println("{ -- SEQUENCE --");
        for( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }
        os.print("objectID = ");
        objectID.print(os,indent+2);
        os.println(',');
        for( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }
        os.print("portType = ");
        os.print(this.portType);
        os.println(',');
        for( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }
        os.print("ipAddress = ");
        os.print( FStruFormat.convertToString( this.ipAddress ) );
        os.println();
        for( int ii = 0; ii < indent ; ii++) {
            os.print( ' ' );
        }
        os.print('}');
    }

    public void print ( PrintStream os ) {
        print( os,0 );
    }
    public String toString () {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
