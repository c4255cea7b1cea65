/*
 * Pairs two QAsnUniResID values with an optional QAsnNVSList and encodes them as a SEQUENCE. The
 * two identifiers are always written, and the list is written only when it is non-null, under an
 * implicit tag built from (2,0). deserialize reads the two identifiers into the existing
 * instances, then asks the decoder whether that tagged component is absent. It creates and reads
 * the list only when the component is present. serialize, deserialize and print all treat a null
 * poExAttrList as an absent component.
 */
package com.huawei.network.qasn.m_q_interface_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortAndRes implements FStruct {
    // member declaration
    public QAsnUniResID resFdn=new QAsnUniResID();
    public QAsnUniResID portFdn=new QAsnUniResID();
    /**
     * null marks the optional component as absent: serialize omits it and print skips its line.
     */
    public QAsnNVSList poExAttrList   = null;

    // constructors
    public QAsnPortAndRes() {
        
    }

    /**
     * Both identifiers are copied through their copy constructors, and the attribute list is
     * copied only when present, so a null source list leaves this copy's list null.
     */
    public QAsnPortAndRes( QAsnPortAndRes arg ){
        resFdn = new QAsnUniResID( arg.resFdn );
        portFdn = new QAsnUniResID( arg.portFdn );
        if( arg.poExAttrList != null ) {
            poExAttrList = new QAsnNVSList( arg.poExAttrList );
        }
    }

    // ber coding functions
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        resFdn.serialize(enc);
        portFdn.serialize(enc);
        if( this.poExAttrList != null ) {   // optional component
            // The implicit tag applies to the next encoded value, the list. deserialize sets the
            // identical tag before reading, so changing the tag on one side only breaks round
            // trips.
            enc.setNextImplicit( Encoder.buildTag( 2,0 ) );
            poExAttrList.serialize(enc);
        }
        enc.finishedBy( seq_nr );
    }


    public void deserialize ( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        resFdn.deserialize(dec);
        portFdn.deserialize(dec);
        // The presence check uses the same (2,0) tag that serialize wrote. When the component is
        // missing, poExAttrList keeps its earlier value, which is null on a new instance.
        if( ! dec.isNextOptional( Decoder.buildTag( 2,0 ))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit( Decoder.buildTag( 2,0 ) );
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy( seq_nr );
    }

    // print functions
    public void print (PrintStream os,int indent) {
        // The portFdn line always ends with a comma; the poExAttrList block and its newline follow
        // only when the list is present, and then "}" closes the block.
        os.println("{ -- SEQUENCE --");
        for( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }
        os.print("resFdn = ");
        resFdn.print(os,indent+2);
        os.println(',');
        for( int ii = 0; ii < indent + 2; ii++ ) {
            os.print( ' ' );
        }
        os.print("portFdn = ");
        portFdn.print(os,indent+2);
        os.println(',');
        if( this.poExAttrList != null ) {   // optional component
            for( int ii = 0; ii < indent + 2; ii++ ) {
                os.print( ' ' );
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os,indent + 2);
            os.println();
        }
        for( int ii = 0; ii < indent ; ii++) {
            os.print( ' ' );
        }
        os.print('}');
    }

    public void print (PrintStream os) {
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
