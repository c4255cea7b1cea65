/*
 * Holds one static group record, encodes it to a sequence and decodes it back through the FStruct
 * encoder and decoder, and renders it as indented text. serialize writes the mandatory
 * staticGrpAddr first. It then writes each non-null optional field under its own implicit tag,
 * numbered 0x00 to 0x06 in declaration order. deserialize reads the fields back in that same order
 * and leaves absent ones null. The copy constructor gives a new instance with its own arrays and
 * nested objects, and toString reuses print, so both show the same text.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Instances are mutable structures with public fields. A null optional field is left out of both
 * the encoding and the printed text.
 */
public class QAsnCtpStaticGroup implements  FStruct{
    /* mandatory elements and options */
    public byte[] staticGrpAddr;

    /* optional elements - for those initialized to null means the entity are not encoded */
    public byte[] poSourceAddr = null;
    /**
     * poSourceAddr takes tag 0x00, and each optional field below takes the next number, ending
     * with 0x06 for poAttrNVSList. serialize and deserialize both depend on this mapping, so
     * moving a field without changing its tag in both methods breaks decoding.
     */
    public byte[] poIncStepGrpMask = null;
    public Integer poMaskLen = null;
    public Integer poTotalNum = null;
    public Integer poOperMask = null;
    public QAsnSingleReturn poOperResult = null;
    public QAsnNVSList poAttrNVSList = null;

    public QAsnCtpStaticGroup() {

    }

    /**
     * Makes a deep copy: byte arrays go into new arrays and nested structures through their own
     * copy constructors, while Integer values are shared because they are immutable.
     * arg.staticGrpAddr must be non-null, or reading its length throws NullPointerException; null
     * optional fields stay null.
     */
    public QAsnCtpStaticGroup(QAsnCtpStaticGroup arg){
        staticGrpAddr =  new byte[arg.staticGrpAddr.length];
        System.arraycopy( arg.staticGrpAddr, 0,  staticGrpAddr, 0, arg.staticGrpAddr.length);
        if(arg.poSourceAddr != null){
            poSourceAddr =  new byte[arg.poSourceAddr.length];
            System.arraycopy( arg.poSourceAddr, 0,  poSourceAddr, 0, arg.poSourceAddr.length);
        }
        if(arg.poIncStepGrpMask != null){
            poIncStepGrpMask =  new byte[arg.poIncStepGrpMask.length];
            System.arraycopy( arg.poIncStepGrpMask, 0,  poIncStepGrpMask, 0, arg.poIncStepGrpMask.length);
        }
        if(arg.poMaskLen != null){
            poMaskLen = arg.poMaskLen;
        }
        if(arg.poTotalNum != null){
            poTotalNum = arg.poTotalNum;
        }
        if(arg.poOperMask != null){
            poOperMask = arg.poOperMask;
        }
        if(arg.poOperResult != null){
            poOperResult  = new  QAsnSingleReturn(arg.poOperResult);
        }
        if(arg.poAttrNVSList != null){
            poAttrNVSList  = new  QAsnNVSList(arg.poAttrNVSList);
        }
    }

    /**
     * Serializes this instance using the specified encoding.
     * @param enc The encoder used
     * @exception FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned identifies the open sequence and must be passed to finishedBy at the
        // end so the encoder can close it.
        int seq_nr = enc.serializeSequence();

        //ENC-MAN | staticGrpAddr
        enc.serializeOctetString( staticGrpAddr );
        if(poSourceAddr != null) {
            // The implicit tag is set immediately before the value it applies to, so the decoder
            // can tell which optional fields are present.
            enc.setNextImplicit(Encoder.buildTag(2, 0x00));
            enc.serializeOctetString(poSourceAddr);
        }
        if(poIncStepGrpMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0x01));
            enc.serializeOctetString(poIncStepGrpMask);
        }
        if(poMaskLen != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0x02));
            // Integer fields are widened to BigInteger because the encoder takes integers in that
            // form.
            enc.serializeInteger(BigInteger.valueOf(poMaskLen.intValue()));
        }
        if(poTotalNum != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0x03));
            enc.serializeInteger(BigInteger.valueOf(poTotalNum.intValue()));
        }
        if(poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0x04));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }
        if(poOperResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0x05));
            poOperResult.serialize(enc);
        }
        if(poAttrNVSList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0x06));
            poAttrNVSList.serialize(enc);
        }

        // Closes the sequence opened at the start; every field must be written between these two
        // calls.
        enc.finishedBy( seq_nr );
    }

    /**
     * Deserializes this instance using the specified decoding.
     * @param dec The decoder to use
     * @exception FStruException
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        // Fields must be read in the same order serialize writes them; the mandatory address comes
        // first, with no tag check.
        int seq_nr = dec.deserializeSequence();

        //DEC-MAN | staticGrpAddr
        staticGrpAddr = dec.deserializeOctetString(  );

        // The field is decoded only when isNextOptional reports false for its tag. Otherwise it
        // keeps its current value, which is null on an instance fresh from the no-argument
        // constructor.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0x00))){
            dec.setNextImplicit(Decoder.buildTag(2, 0x00));
            poSourceAddr = dec.deserializeOctetString();
        }

        if(!dec.isNextOptional(Decoder.buildTag(2, 0x01))){
            dec.setNextImplicit(Decoder.buildTag(2, 0x01));
            poIncStepGrpMask = dec.deserializeOctetString();
        }

        if(!dec.isNextOptional(Decoder.buildTag(2, 0x02))){
            // Set to 0 first so that a present field stays non-null even if the decoder yields a
            // null BigInteger.
            poMaskLen = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0x02));
            BigInteger bi;
            bi = dec.deserializeInteger();
            if(null !=bi){
                // intValue keeps only the low 32 bits, so an encoded 4294967301 (2^32 + 5) becomes
                // 5.
                poMaskLen = bi.intValue();
            }
        }

        if(!dec.isNextOptional(Decoder.buildTag(2, 0x03))){
            poTotalNum = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0x03));
            BigInteger bi;
            bi = dec.deserializeInteger();
            if(null !=bi){
                poTotalNum = bi.intValue();
            }
        }

        if(!dec.isNextOptional(Decoder.buildTag(2, 0x04))){
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0x04));
            BigInteger bi;
            bi = dec.deserializeInteger();
            if(null !=bi){
                poOperMask = bi.intValue();
            }
        }

        if(!dec.isNextOptional(Decoder.buildTag(2, 0x05))){
            // The nested object is created empty, then filled by its own deserialize under the tag
            // set just before.
            poOperResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 0x05));
            poOperResult.deserialize(dec);
        }

        if(!dec.isNextOptional(Decoder.buildTag(2, 0x06))){
            poAttrNVSList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0x06));
            poAttrNVSList.deserialize(dec);
        }

        // Ends the sequence; all fields must have been read before this call.
        dec.finishedBy( seq_nr );
    }

    /**
     * Print this instance to the specified stream.
     * @param os The print stream
     * @param indent How many spaces should the data be indented
     */
    public void print(PrintStream os, int indent)
    {
        // Output starts with a brace line, then each present field on its own line, indented by
        // indent + 2 spaces and ending in a comma, then the closing brace indented by indent. For
        // indent 0 with only the address set, that gives "{ -- SEQUENCE --", "  staticGrpAddr =
        // ...," and "}".
        os.println( "{ -- SEQUENCE --" );

        {for(int ii = 0; ii < (indent+2); ii++){os.print(' ');}}
        os.print( "staticGrpAddr = " );
        os.print( FStruFormat.convertToString(staticGrpAddr) );
        os.println( ',' );
        if(poSourceAddr != null) {
            {for(int ii = 0; ii < (indent+2); ii++){os.print(' ');}}
            os.print("poSourceAddr = ");
            os.print(FStruFormat.convertToString(poSourceAddr));
            os.println(',');
        }
        if(poIncStepGrpMask != null) {
            {for(int ii = 0; ii < (indent+2); ii++){os.print(' ');}}
            os.print("poIncStepGrpMask = ");
            os.print(FStruFormat.convertToString(poIncStepGrpMask));
            os.println(',');
        }
        if(poMaskLen != null) {
            {for(int ii = 0; ii < (indent+2); ii++){os.print(' ');}}
            os.print("poMaskLen = ");
            os.print(poMaskLen.toString());
            os.println(',');
        }
        if(poTotalNum != null) {
            {for(int ii = 0; ii < (indent+2); ii++){os.print(' ');}}
            os.print("poTotalNum = ");
            os.print(poTotalNum.toString());
            os.println(',');
        }
        if(poOperMask != null) {
            {for(int ii = 0; ii < (indent+2); ii++){os.print(' ');}}
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        if(poOperResult != null) {
            {for(int ii = 0; ii < (indent+2); ii++){os.print(' ');}}
            os.print("poOperResult = ");
            // Nested structures get indent + 2, so their own fields sit two spaces deeper than
            // this level.
            poOperResult.print(os, indent+2);
            os.println(',');
        }
        if(poAttrNVSList != null) {
            {for(int ii = 0; ii < (indent+2); ii++){os.print(' ');}}
            os.print("poAttrNVSList = ");
            poAttrNVSList.print(os, indent+2);
            // The last field ends with a plain line break instead of a comma.
            os.println();
        }

        {for(int ii = 0; ii < (indent+0); ii++){os.print(' ');}}
        // No newline follows the brace, so an enclosing printer adds its own separator, as the
        // println calls after nested prints above do.
        os.print('}');
    }

    /**
     * Print this instance to the specified stream.
     * Note: This wrapper function calls print(PrintStream, int);
     * @param os The print stream
     */
    public void print(PrintStream os) { print(os, 0); }


    /**
     * Get a string representation of this instance.
     * Note: This wrapper function calls print(PrintStream);
     * @return The string representation
     */
    @Override
    public String toString()
    {
        // Prints into a byte buffer and converts it with the platform default charset; closing the
        // PrintStream flushes it first.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
