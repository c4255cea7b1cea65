/*
 * Holds a QAsnUniResID, a label byte array and two BigInteger values, and encodes them as a
 * SEQUENCE. The order is the identifier, an OCTET STRING and then two INTEGERs. deserialize reads
 * the same four components back in the same order, filling resFDN in place. The two integers are
 * assigned straight from the decoder without the null check the int fields elsewhere use. print
 * writes each field on its own indented line, and toString captures that text.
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

public class QAsnPortDistinguishedRes implements FStruct {
    public QAsnUniResID	resFDN = new QAsnUniResID();
    public byte[]	label;
    /**
     * A BigInteger holds values of any size and is passed to the encoder unchanged, so it has no
     * int range limit.
     */
    public BigInteger	maintype;
    public BigInteger	subtype;
	
    // constructors
    public QAsnPortDistinguishedRes(){
        
    }

    /**
     * label gets its own array, while maintype and subtype share references. BigInteger is
     * immutable, so sharing cannot let one copy change the other. arg.label must be non-null.
     */
    public QAsnPortDistinguishedRes(QAsnPortDistinguishedRes arg){
        resFDN = new QAsnUniResID( arg.resFDN );
        label = new byte[arg.label.length];
        System.arraycopy(arg.label,0,this.label,0,arg.label.length);
        maintype = arg.maintype;
        subtype = arg.subtype;
    }

    // ber coding functions
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        resFDN.serialize(enc);
        enc.serializeOctetString( label );
        enc.serializeInteger( maintype );
        enc.serializeInteger( subtype );
        enc.finishedBy( seq_nr );
    }

    public void deserialize ( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        resFDN.deserialize(dec);
        label = dec.deserializeOctetString();
        // Both integers take the decoder's results as they are, replacing any earlier values.
        maintype = dec.deserializeInteger();
        subtype = dec.deserializeInteger();
        dec.finishedBy( seq_nr );
    }

    // print functions
    public void print ( PrintStream os,int indent ) 
    {
        // maintype and subtype must be non-null here because toString is called on them. With
        // maintype 7 and subtype 2 at indent 0, the tail reads "  maintype = 7,", "  subtype = 2",
        // then "}".
        os.println("{ -- SEQUENCE --");
        for( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }
        os.print("resFDN = ");
        resFDN.print(os,indent+2);
        os.println(',');
        for( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }
        os.print("label = ");
        os.print( FStruFormat.convertToString( label ) );
        os.println(',');
        for( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }
        os.print("maintype = ");
        os.print(maintype.toString());
        os.println(',');
        for( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }
        os.print("subtype = ");
        os.print(subtype.toString());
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
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
