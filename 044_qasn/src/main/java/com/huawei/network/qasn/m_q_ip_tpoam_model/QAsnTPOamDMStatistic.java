/*
 * Holds one set of delay-measurement statistics and converts it to and from the encoder's tagged
 * SEQUENCE form, and to a readable text dump. The int result is mandatory and is written first
 * without a tag. Each of the other nine fields is optional. A null value means the field is
 * absent. A present field is written under its own context tag, (2,0) through (2,8), in
 * declaration order. serialize and deserialize must visit the fields in that same order with the
 * same tags. print and toString only read the fields.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * TPOAM DM统计结果
 */
public class QAsnTPOamDMStatistic implements FStruct {

    /**
     * Mandatory field. It stays -1 from the no-arg constructor until it is assigned or decoded.
     */
    public int    result;
    /**
     * This field and the seven Integer fields after it are optional. Null means the field is
     * absent and is not encoded. A non-null field gets tag (2,k), where k counts from 0 in
     * declaration order.
     */
    public Integer poSentPacketNum;
    public Integer poRecPacketNum;
    public Integer poMaxDelayTime;
    public Integer poMaxDelayVariation;
    public Integer poAvDelayTime;
    public Integer poAvDelayVariation;
    public Integer poMinDelayTime;
    public Integer poMinDelayVariation;
    /**
     * The last optional field, encoded as a nested list under tag (2,8).
     */
    public QAsnNVSList poExAttrList;

    /**
     * Starts with every optional field absent, which is the state deserialize expects for a fresh
     * target.
     */
    public QAsnTPOamDMStatistic(){
	    result = -1;
	    poSentPacketNum = null;
	    poRecPacketNum = null;
	    poMaxDelayTime = null;
	    poMaxDelayVariation = null;
	    poAvDelayTime = null;
	    poAvDelayVariation = null;
	    poMinDelayTime = null;
	    poMinDelayVariation = null;
	    poExAttrList = null;
    }

    /**
     * Integer values are immutable, so sharing them with arg is harmless. poExAttrList is rebuilt
     * through its own copy constructor, so the two objects do not share one list. Fields that are
     * null in arg stay null here.
     */
    public QAsnTPOamDMStatistic(final QAsnTPOamDMStatistic arg){
        result = arg.result;

        if (arg.poSentPacketNum != null){
            poSentPacketNum = arg.poSentPacketNum;
        }
        if (arg.poRecPacketNum != null){
            poRecPacketNum = arg.poRecPacketNum;
        }
        if (arg.poMaxDelayTime != null){
            poMaxDelayTime = arg.poMaxDelayTime;
        }
        if (arg.poMaxDelayVariation != null){
            poMaxDelayVariation = arg.poMaxDelayVariation;
        }
        if (arg.poAvDelayTime != null){
            poAvDelayTime = arg.poAvDelayTime;
        }
        if (arg.poAvDelayVariation != null){
            poAvDelayVariation = arg.poAvDelayVariation;
        }
        if (arg.poMinDelayTime != null){
            poMinDelayTime = arg.poMinDelayTime;
        }
        if (arg.poMinDelayVariation != null){
            poMinDelayVariation = arg.poMinDelayVariation;
        }
        if (arg.poExAttrList != null){
            poExAttrList = new QAsnNVSList( arg.poExAttrList );
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // The handle returned here must be passed to finishedBy once all fields, including the
        // nested list, have been written.
        int seq_nr = enc.serializeSequence();

        // No setNextImplicit call comes first, so result is written under the default integer tag.
        enc.serializeInteger(BigInteger.valueOf(result));

        if (poSentPacketNum != null ){
            // The implicit tag applies only to the next item written, so it must come right before
            // the value it tags. Each tag number must match the one used in deserialize.
            enc.setNextImplicit(Encoder.buildTag( 2,0 ));
            enc.serializeInteger(BigInteger.valueOf(poSentPacketNum.intValue()));
        }
        if (poRecPacketNum != null ){
            enc.setNextImplicit(Encoder.buildTag( 2,1 ));
            enc.serializeInteger(BigInteger.valueOf(poRecPacketNum.intValue()));
        }
        if (poMaxDelayTime != null ){
            enc.setNextImplicit(Encoder.buildTag( 2,2 ));
            enc.serializeInteger(BigInteger.valueOf(poMaxDelayTime.intValue()));
        }
        if (poMaxDelayVariation != null ){
            enc.setNextImplicit(Encoder.buildTag( 2,3 ));
            enc.serializeInteger(BigInteger.valueOf(poMaxDelayVariation.intValue()));
        }
        if (poAvDelayTime != null ){
            enc.setNextImplicit(Encoder.buildTag( 2,4 ));
            enc.serializeInteger(BigInteger.valueOf(poAvDelayTime.intValue()));
        }
        if (poAvDelayVariation != null ){
            enc.setNextImplicit(Encoder.buildTag( 2,5 ));
            enc.serializeInteger(BigInteger.valueOf(poAvDelayVariation.intValue()));
        }
        if (poMinDelayTime != null ){
            enc.setNextImplicit(Encoder.buildTag( 2,6 ));
            enc.serializeInteger(BigInteger.valueOf(poMinDelayTime.intValue()));
        }
        if (poMinDelayVariation != null ){
            enc.setNextImplicit(Encoder.buildTag( 2,7 ));
            enc.serializeInteger(BigInteger.valueOf(poMinDelayVariation.intValue()));
        }
        if (poExAttrList != null ){
            enc.setNextImplicit(Encoder.buildTag( 2,8 ));
            poExAttrList.serialize( enc );
        }

        // Closes the SEQUENCE opened by serializeSequence, using its handle.
        enc.finishedBy( seq_nr );
    }

    public void deserialize(Decoder dec) throws FStruException {
        BigInteger bi;

        // Fields are read in the same order they were written. An optional field is read only when
        // isNextOptional returns false for its tag.
        int seq_nr = dec.deserializeSequence();

        bi = dec.deserializeInteger();
        // If the decoder yields null, result keeps its previous value, which is -1 on a new
        // object.
        if(null != bi ){
            result = bi.intValue();
        }

        if (!dec.isNextOptional(Decoder.buildTag( 2,0 ))){
            // The 0 placeholder marks the field as present. It remains the value if the decoder
            // yields null. intValue keeps only the low 32 bits, so a decoded 4294967303 (2^32+7)
            // becomes 7.
            poSentPacketNum = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag( 2,0 ));
            bi = dec.deserializeInteger();
            if ( null != bi){
                poSentPacketNum =   bi.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag( 2,1 ))){
            poRecPacketNum = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag( 2,1 ));
            bi = dec.deserializeInteger();
            if ( null != bi){
                poRecPacketNum =   bi.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag( 2,2 ))){
            poMaxDelayTime = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag( 2,2 ));
            bi = dec.deserializeInteger();
            if ( null != bi){
                poMaxDelayTime =   bi.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag( 2,3 ))){
            poMaxDelayVariation = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag( 2,3 ));
            bi = dec.deserializeInteger();
            if ( null != bi){
                poMaxDelayVariation =   bi.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag( 2,4 ))){
            poAvDelayTime = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag( 2,4 ));
            bi = dec.deserializeInteger();
            if ( null != bi){
                poAvDelayTime =   bi.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag( 2,5 ))){
            poAvDelayVariation = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag( 2,5 ));
            bi = dec.deserializeInteger();
            if ( null != bi){
                poAvDelayVariation =   bi.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag( 2,6 ))){
            poMinDelayTime = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag( 2,6 ));
            bi = dec.deserializeInteger();
            if ( null != bi){
                poMinDelayTime =   bi.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag( 2,7 ))){
            poMinDelayVariation = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag( 2,7 ));
            bi = dec.deserializeInteger();
            if ( null != bi){
                poMinDelayVariation =   bi.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag( 2,8 ))){
            // A new list replaces any earlier one, so decoding into a reused object does not merge
            // old entries.
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag( 2,8 ));
            poExAttrList.deserialize( dec );
        }

        // Must use the handle from deserializeSequence so the decoder ends this SEQUENCE at the
        // right place.
        dec.finishedBy( seq_nr );
    }

    /**
     * Writes the header line, then one indented line per present field, each ended by ",". For
     * example, with indent 0, result 3 and only poSentPacketNum = 10 set, the output is the header
     * line, then "  result = 3,", then "  poSentPacketNum = 10,", then "}".
     */
    public void print(PrintStream os, int indent)
    {
        os.println( "{ -- SEQUENCE --" );
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print( "result = ");
        os.print(result);
        os.println(',');
        if ( poSentPacketNum != null){
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print( "poSentPacketNum = ");
            os.print( poSentPacketNum.toString() );
            os.println(',');
        }
        if ( poRecPacketNum != null){
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print( "poRecPacketNum = ");
            os.print( poRecPacketNum.toString() );
            os.println(',');
        }
        if ( poMaxDelayTime != null){
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print( "poMaxDelayTime = ");
            os.print( poMaxDelayTime.toString() );
            os.println(',');
        }
        if ( poMaxDelayVariation != null){
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print( "poMaxDelayVariation = ");
            os.print( poMaxDelayVariation.toString() );
            os.println(',');
        }
        if ( poAvDelayTime != null){
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print( "poAvDelayTime = ");
            os.print( poAvDelayTime.toString() );
            os.println(',');
        }
        if ( poAvDelayVariation != null){
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print( "poAvDelayVariation = ");
            os.print( poAvDelayVariation.toString() );
            os.println(',');
        }
        if ( poMinDelayTime != null){
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print( "poMinDelayTime = ");
            os.print( poMinDelayTime.toString() );
            os.println(',');
        }
        if ( poMinDelayVariation != null){
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print( "poMinDelayVariation = ");
            os.print( poMinDelayVariation.toString() );
            os.println(',');
        }
        if (poExAttrList != null){
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print( "poExAttrList = ");
            // The nested list prints with indent+2. It is followed by a bare newline rather than a
            // comma.
            poExAttrList.print( os, indent + 2   );
            os.println();
        }
        // No newline follows the closing brace, so an enclosing printer can append "," or a
        // newline itself.
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print( '}' );
    }
    public void print(PrintStream os)
    {
        print( os, 0   );
    }

    /**
     * Captures print output in memory. PrintStream and ByteArrayOutputStream.toString both use the
     * platform default charset, so the text round-trips without loss.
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
