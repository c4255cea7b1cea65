/*
 * Carries one configuration record: a resource key, a configuration, a deployment status and six
 * optional parts. It encodes the record as a tagged SEQUENCE, decodes it back and prints it as
 * text. The key, the configuration and the status are always written first, untagged, in that
 * order. Each optional part is written only when it is non-null, under tags (2,0) to (2,5).
 * deserialize must mirror this order exactly.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * TPOAM信息
 */
public class QAsnTPOamInfo implements FStruct {
    /**
     * The no-arg constructor creates oKey and oMeg. deserialize decodes into these existing
     * instances, so setting either one to null would make decoding throw a NullPointerException.
     */
    public QAsnTPOamResKey    oKey;
    public QAsnTPOamMegCfg    oMeg;
    /**
     * Mandatory status, -1 until it is set or decoded.
     */
    public int                iDeployStatus;
    /**
     * This field and the five fields after it are optional, and null means absent. In order, they
     * use tags (2,0) poOperType, (2,1) poOldMeg, (2,2) poTestRole, (2,3) oReturn, (2,4)
     * poExAttrList and (2,5) poCompOperMask.
     */
    public Integer            poOperType; 
    public QAsnTPOamMegCfg    poOldMeg;
    public Integer            poTestRole;
    public QAsnSingleReturn   oReturn;
    public QAsnNVSList        poExAttrList;
    public Integer            poCompOperMask;

    public QAsnTPOamInfo(){
	    oKey = new QAsnTPOamResKey();
	    oMeg = new QAsnTPOamMegCfg();
	    iDeployStatus = -1;
	    poOperType = null;
	    poOldMeg = null;
	    poTestRole = null;
	    oReturn = null;
	    poExAttrList = null;
	    poCompOperMask = null;
    }

    /**
     * Nested structures are rebuilt through their own copy constructors. Integer fields are
     * immutable, so they are shared. Optional fields that are null in arg stay null here.
     */
    public QAsnTPOamInfo(final QAsnTPOamInfo arg){
        oKey = new QAsnTPOamResKey( arg.oKey );
        oMeg = new QAsnTPOamMegCfg( arg.oMeg );
        iDeployStatus = arg.iDeployStatus;

        if (arg.poOperType != null){
            poOperType = arg.poOperType;
        }
        if (arg.poOldMeg != null){
            poOldMeg = new QAsnTPOamMegCfg( arg.poOldMeg );
        }
        if (arg.poTestRole != null){
            poTestRole = arg.poTestRole;
        }
        if (arg.oReturn != null){
            oReturn = new QAsnSingleReturn( arg.oReturn );
        }
        if (arg.poExAttrList != null){
            poExAttrList = new QAsnNVSList( arg.poExAttrList );
        }
        if (arg.poCompOperMask != null){
            poCompOperMask = arg.poCompOperMask;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // The three mandatory parts go first and untagged. The decoder reads them back
        // positionally in this order.
        oKey.serialize( enc );

        oMeg.serialize( enc );

        enc.serializeInteger(BigInteger.valueOf(iDeployStatus));

        if (poOperType != null ){
            enc.setNextImplicit(Encoder.buildTag( 2,0 ));
            enc.serializeInteger(BigInteger.valueOf(poOperType.intValue()));
        }
        if (poOldMeg != null ){
            // The tag set here replaces the outer tag of the nested structure that
            // poOldMeg.serialize writes next.
            enc.setNextImplicit(Encoder.buildTag( 2,1 ));
            poOldMeg.serialize( enc );
        }
        if (poTestRole != null ){
            enc.setNextImplicit(Encoder.buildTag( 2,2 ));
            enc.serializeInteger(BigInteger.valueOf(poTestRole.intValue()));
        }
        if (oReturn != null ){
            enc.setNextImplicit(Encoder.buildTag( 2,3 ));
            oReturn.serialize( enc );
        }
        if (poExAttrList != null ){
            enc.setNextImplicit(Encoder.buildTag( 2,4 ));
            poExAttrList.serialize( enc );
        }
        if (poCompOperMask != null ){
            enc.setNextImplicit(Encoder.buildTag( 2,5 ));
            enc.serializeInteger(BigInteger.valueOf(poCompOperMask.intValue()));
        }

        enc.finishedBy( seq_nr );
    }

    public void deserialize(Decoder dec) throws FStruException {
        BigInteger bi;

        int seq_nr = dec.deserializeSequence();

        // Decodes in place into the objects made by the constructor, in the same order serialize
        // used.
        oKey.deserialize( dec );
        oMeg.deserialize( dec );

        bi = dec.deserializeInteger();
        // If the decoder yields null, iDeployStatus keeps its previous value.
        if(null != bi ){
            iDeployStatus = bi.intValue();
        }

        if (!dec.isNextOptional(Decoder.buildTag( 2,0 ))){
            // The 0 placeholder marks the field present even if the decoder yields null. intValue
            // keeps only the low 32 bits of the decoded integer.
            poOperType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag( 2,0 ));
            bi = dec.deserializeInteger();
            if ( null != bi){
                poOperType =   bi.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag( 2,1 ))){
            // A new object is built for each decode. Any old poOldMeg, oReturn or poExAttrList is
            // replaced, not merged.
            poOldMeg = new QAsnTPOamMegCfg();
            dec.setNextImplicit(Decoder.buildTag( 2,1 ));
            poOldMeg.deserialize( dec );
        }

        if (!dec.isNextOptional(Decoder.buildTag( 2,2 ))){
            poTestRole = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag( 2,2 ));
            bi = dec.deserializeInteger();
            if ( null != bi){
                poTestRole =   bi.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag( 2,3 ))){
            oReturn = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag( 2,3 ));
            oReturn.deserialize( dec );
        }

        if (!dec.isNextOptional(Decoder.buildTag( 2,4 ))){
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag( 2,4 ));
            poExAttrList.deserialize( dec );
        }

        if (!dec.isNextOptional(Decoder.buildTag( 2,5 ))){
            poCompOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag( 2,5 ));
            bi = dec.deserializeInteger();
            if ( null != bi){
                poCompOperMask =   bi.intValue();
            }
        }

        // Ends the SEQUENCE using the handle from deserializeSequence.
        dec.finishedBy( seq_nr );
    }

    /**
     * Each field prints on its own indented line. Nested structures print at indent+2, and lines
     * end with ",". poCompOperMask is the exception: a bare newline follows it. When it is absent,
     * the last printed line still ends with ",".
     */
    public void print(PrintStream os, int indent)
    {

        os.println( "{ -- SEQUENCE --" );

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print( "oKey = ");
        oKey.print( os, indent + 2   );
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print( "oMeg = ");
        oMeg.print( os, indent + 2   );
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print( "iDeployStatus = ");
        os.print(iDeployStatus);
        os.println(',');
        if ( poOperType != null){
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print( "poOperType = ");
            os.print( poOperType.toString() );
            os.println(',');
        }
        if (poOldMeg != null){
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print( "poOldMeg = ");
            poOldMeg.print( os, indent + 2   );
            os.println(',');
        }
        if ( poTestRole != null){
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print( "poTestRole = ");
            os.print( poTestRole.toString() );
            os.println(',');
        }
        if (oReturn != null){
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print( "oReturn = ");
            oReturn.print( os, indent + 2   );
            os.println(',');
        }
        if (poExAttrList != null){
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print( "poExAttrList = ");
            poExAttrList.print( os, indent + 2   );
            os.println(',');
        }
        if ( poCompOperMask != null){
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print( "poCompOperMask = ");
            os.print( poCompOperMask.toString() );
            os.println();
        }
        // The closing brace gets no newline, so a list printer can add "," after it.
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print( '}' );


    }
    public void print(PrintStream os)
    {
        print( os, 0   );
    }

    /**
     * Renders print output into a String using the platform default charset.
     */
    public String toString()
    {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos  );
        print( ps  );
        ps.close();
        return baos.toString();

    }

}
