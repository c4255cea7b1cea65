/*
 * Holds one default route record, encodes it to a sequence and decodes it back through the FStruct
 * encoder and decoder, and also renders it as indented text. The two integers defaultMode and
 * policyType are always written first, without implicit tags. After them, each non-null optional
 * field follows under an implicit tag numbered 0x00 to 0x06 in declaration order. deserialize must
 * read in that same order, and print and toString show the same fields, skipping null optional
 * ones.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * A null optional field is left out of both the encoding and the printed text, while the two int
 * fields are always encoded and printed.
 */
public class QAsnDefaultRoute implements FStruct {
    /* mandatory elements and options */
    public int defaultMode = -1;
    /**
     * Both ints start at -1, and deserialize leaves that value in place if the decoder yields a
     * null BigInteger for them.
     */
    public int policyType = -1;

    /* optional elements - for those initialized to null means the entity are not encoded */
    public byte[] routePolicyName=null;
    /**
     * Tag mapping: routePolicyName 0x00, cost 0x01, tag 0x02, levelType 0x03, avoidLearning 0x04,
     * poOperMask 0x05, poExAttrList 0x06. serialize and deserialize both depend on it, so the two
     * must change together.
     */
    public byte[] cost=null;
    public byte[] tag=null;
    public Integer levelType=null;
    public Integer avoidLearning=null;
    public Integer poOperMask=null;
    public QAsnNVSList poExAttrList=null;

    public QAsnDefaultRoute() {

    }

    /**
     * Copies the ints directly, byte arrays into new arrays and the attribute list through its
     * copy constructor; Integer objects are shared because they are immutable. Null optional
     * fields stay null.
     */
    public QAsnDefaultRoute(QAsnDefaultRoute arg){
        defaultMode = (int)(arg.defaultMode);
        policyType = (int)(arg.policyType);
        if(arg.routePolicyName != null){
            routePolicyName =  new byte[arg.routePolicyName.length];
            System.arraycopy( arg.routePolicyName, 0,  routePolicyName, 0, arg.routePolicyName.length);
        }
        if(arg.cost != null){
            cost =  new byte[arg.cost.length];
            System.arraycopy( arg.cost, 0,  cost, 0, arg.cost.length);
        }
        if(arg.tag != null){
            tag =  new byte[arg.tag.length];
            System.arraycopy( arg.tag, 0,  tag, 0, arg.tag.length);
        }
        if(arg.levelType != null){
            levelType =  arg.levelType;
        }
        if(arg.avoidLearning != null){
            avoidLearning =  arg.avoidLearning;
        }
        if(arg.poOperMask != null){
            poOperMask =  arg.poOperMask;
        }
        if(arg.poExAttrList != null){
            poExAttrList =  new QAsnNVSList(arg.poExAttrList);
        }
    }

    /**
     * Serializes this instance using the specified encoding.
     * @param enc The encoder used
     * @exception FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // seq_nr identifies the open sequence and is handed to finishedBy at the end.
        int seq_nr = enc.serializeSequence();

        // The two mandatory integers go first with no implicit tag, so the decoder reads them by
        // position.
        enc.serializeInteger( BigInteger.valueOf( defaultMode ));
        enc.serializeInteger( BigInteger.valueOf( policyType ));
        //ENC-OPT | routePolicyName
        if( routePolicyName != null )
        {
            // Setting the implicit tag right before the value marks which optional field follows,
            // so the decoder can detect its presence.
            enc.setNextImplicit(Encoder.buildTag(2, 0x00));
            enc.serializeOctetString( routePolicyName );
        }
        //ENC-OPT | cost
        if( cost != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0x01));
            enc.serializeOctetString( cost );
        }
        //ENC-OPT | tag
        if( tag != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0x02));
            enc.serializeOctetString( tag );
        }

        //ENC-OPT | levelType
        if( levelType != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0x03));
            // levelType is widened to BigInteger because the encoder takes integers in that form;
            // the next two fields work the same way.
            enc.serializeInteger( BigInteger.valueOf( levelType.intValue() ));
        }

        //ENC-OPT | avoidLearning
        if( avoidLearning != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0x04));
            enc.serializeInteger( BigInteger.valueOf( avoidLearning.intValue() ));
        }

        //ENC-OPT | poOperMask
        if( poOperMask != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0x05));
            enc.serializeInteger( BigInteger.valueOf( poOperMask.intValue() ));
        }

        //ENC-OPT | poExAttrList
        if( poExAttrList != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0x06));
            // The nested list writes itself under the tag set just before.
            poExAttrList.serialize( enc );
        }


        // Closes the sequence; every field must be written before this call.
        enc.finishedBy( seq_nr );
    }

    /**
     * Deserializes this instance using the specified decoding.
     * @param dec The decoder to use
     * @exception FStruException
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        // Reads in exactly the order serialize writes: two positional integers, then the tagged
        // optional fields.
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        // A null result leaves defaultMode unchanged, which is -1 on a new instance; the same
        // holds for policyType below.
        bi = dec.deserializeInteger( );
        if(null !=bi){
            // intValue keeps only the low 32 bits, so an encoded 4294967297 (2^32 + 1) becomes 1.
            defaultMode = bi.intValue();
        }
        bi = dec.deserializeInteger( );
        if(null !=bi){
            policyType = bi.intValue();
        }
        //DEC-OPT | routePolicyName
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0x00 ) ) )
        {
            // Reached only when isNextOptional reports false for tag 0x00. Absent fields keep
            // their current value, which is null on a new instance.
            dec.setNextImplicit( Decoder.buildTag( 2, 0x00 ) );
            routePolicyName = dec.deserializeOctetString(  );
        }

        //DEC-OPT | cost
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0x01 ) ) )
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0x01 ) );
            cost = dec.deserializeOctetString(  );
        }

        //DEC-OPT | tag
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0x02 ) ) )
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0x02 ) );
            tag = dec.deserializeOctetString(  );
        }

        //DEC-OPT | levelType
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0x03 ) ) )
        {
            // Starts at 0 so that a present field stays non-null even when the decoder returns a
            // null BigInteger.
            levelType = new Integer( 0 );
            dec.setNextImplicit( Decoder.buildTag( 2, 0x03 ) );
            BigInteger bi2;
            bi2 = dec.deserializeInteger( );
            if(null !=bi2){
                levelType = bi2.intValue();
            }
        }

        //DEC-OPT | avoidLearning
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0x04 ) ) )
        {
            avoidLearning = new Integer( 0 );
            dec.setNextImplicit( Decoder.buildTag( 2, 0x04 ) );
            BigInteger bi2;
            bi2 = dec.deserializeInteger( );
            if(null !=bi2){
                avoidLearning = bi2.intValue();
            }
        }

        //DEC-OPT | poOperMask
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0x05 ) ) )
        {
            poOperMask = new Integer( 0 );
            dec.setNextImplicit( Decoder.buildTag( 2, 0x05 ) );
            BigInteger bi2;
            bi2 = dec.deserializeInteger( );
            if(null !=bi2){
                poOperMask = bi2.intValue(  );
            }

        }

        //DEC-OPT | poExAttrList
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0x06 ) ) )
        {
            // Created empty, then filled by its own deserialize under the tag set just after.
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit( Decoder.buildTag( 2, 0x06 ) );
            poExAttrList.deserialize( dec );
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
        // With indent 0 and only the mandatory fields at their defaults, output is "{ -- SEQUENCE
        // --", "  defaultMode = -1,", "  policyType = -1," and "}", with no newline after the
        // brace.
        os.println( "{ -- SEQUENCE --" );

        {for(int ii = 0; ii < (indent+2); ii++){os.print(' ');}}
        os.print( "defaultMode = " );
        os.print( defaultMode );
        os.println( ',' );

        {for(int ii = 0; ii < (indent+2); ii++){os.print(' ');}}
        os.print( "policyType = " );
        os.print( policyType );
        os.println( ',' );

        if (routePolicyName != null)
        {
            {for(int ii = 0; ii < (indent+2); ii++){os.print(' ');}}
            os.print("routePolicyName = ");
            os.print(FStruFormat.convertToString(routePolicyName));
            os.println(',');
        }

        if (cost != null)
        {
            {for(int ii = 0; ii < (indent+2); ii++){os.print(' ');}}
            os.print("cost = ");
            os.print(FStruFormat.convertToString(cost));
            os.println(',');
        }

        if (tag != null)
        {
            {for(int ii = 0; ii < (indent+2); ii++){os.print(' ');}}
            os.print("tag = ");
            os.print(FStruFormat.convertToString(tag));
            os.println(',');
        }

        if (levelType != null)
        {
            {for(int ii = 0; ii < (indent+2); ii++){os.print(' ');}}
            os.print("levelType = ");
            os.print(levelType.toString());
            os.println(',');
        }

        if (avoidLearning != null)
        {
            {for(int ii = 0; ii < (indent+2); ii++){os.print(' ');}}
            os.print("avoidLearning = ");
            os.print(avoidLearning.toString());
            os.println(',');
        }

        if (poOperMask != null)
        {
            {for(int ii = 0; ii < (indent+2); ii++){os.print(' ');}}
            os.print("poOperMask = ");
            os.print(poOperMask.toString() );
            os.println(',');
        }

        if (poExAttrList != null)
        {
            {for(int ii = 0; ii < (indent+2); ii++){os.print(' ');}}
            os.print("poExAttrList = ");
            // The nested list is indented by indent + 2, so its entries sit two spaces deeper than
            // this level.
            poExAttrList.print( os, indent+2 );
            // The last field ends with a plain line break instead of a comma.
            os.println();
        }

        {for(int ii = 0; ii < (indent+0); ii++){os.print(' ');}}
        // No newline follows the brace; an enclosing printer such as QAsnDefaultRouteList adds its
        // own.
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
        // Renders through print into a byte buffer, decoded with the platform default charset;
        // closing the PrintStream flushes it first.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
