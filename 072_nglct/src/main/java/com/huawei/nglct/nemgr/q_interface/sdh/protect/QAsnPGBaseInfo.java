/*
 * Holds one record of five integers, an always-present list w1, three optional lists and three
 * optional byte strings, and converts it to and from an encoded SEQUENCE through serialize and
 * deserialize. serialize writes the integers, then w1 with no tag, then each non-null optional
 * field under its own implicit tag (2, 0) to (2, 5). deserialize must read the same items in the
 * same order, and it uses those tags to find out which optional fields were sent. The copy
 * constructor builds a separate copy, and print renders the record as indented text.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * QAsnPGBaseInfo.
 *
 */
@Deprecated
public class QAsnPGBaseInfo implements FStruct {
    /**
     * The five integers are encoded first, in the order neID, serialNo, type, level, pgNO, and
     * read back in that order with deserializeIntegerAsInt.
     */
    public int neID;

    public int serialNo;
    
    public int type;
    
    public int level;
    
    public int pgNO;
    
    /**
     * Created non-null and written on every serialize, so deserialize fills this instance instead
     * of replacing it; the three lists below stay null when absent.
     */
    public QAsnCPMapInfoList w1 = new QAsnCPMapInfoList(); // default SEQUENCE OF object
    public QAsnCPMapInfoList e1 = null; // optional SEQUENCE OF object
    public QAsnCPMapInfoList w2 = null; // optional SEQUENCE OF object
    public QAsnCPMapInfoList e2 = null; // optional SEQUENCE OF object
    
    /**
     * Null means absent, so serialize skips it; an empty but non-null array is still written under
     * its tag.
     */
    public byte[] pgName = null; // optional OCTET STRING object
    public byte[] pgOwner = null; // optional OCTET STRING object
    public byte[] pgUserLabel = null; // optional OCTET STRING object
    
    /**
     * Constructor
     */
    public QAsnPGBaseInfo() {
    }
    
    /**
     * Constructor
     * @param  asn asn
     */
    public QAsnPGBaseInfo(QAsnPGBaseInfo asn) {
        // The integers are assigned directly, each list gets a new object from the list copy
        // constructor, and each byte array is copied with System.arraycopy, so editing the copy's
        // arrays leaves asn unchanged; null optional fields stay null.
        neID = asn.neID;
        serialNo = asn.serialNo;
        type = asn.type;
        level = asn.level;
        pgNO = asn.pgNO;
        w1 = new QAsnCPMapInfoList(asn.w1);
        e1 = asn.e1 == null ? null : new QAsnCPMapInfoList(asn.e1);
        w2 = asn.w2 == null ? null : new QAsnCPMapInfoList(asn.w2);
        e2 = asn.e2 == null ? null : new QAsnCPMapInfoList(asn.e2);
        if (asn.pgName != null) {
            pgName = new byte[asn.pgName.length];
            System.arraycopy(asn.pgName, 0, pgName, 0, asn.pgName.length);
        }
        if (asn.pgOwner != null) {
            pgOwner = new byte[asn.pgOwner.length];
            System.arraycopy(asn.pgOwner, 0, pgOwner, 0, asn.pgOwner.length);
        }
        if (asn.pgUserLabel != null) {
            pgUserLabel = new byte[asn.pgUserLabel.length];
            System.arraycopy(asn.pgUserLabel, 0, pgUserLabel, 0, asn.pgUserLabel.length);
        }
    }
    
    /**
     * serialize.
     * @param  e Encoder
     * @throws FStruException
     */
    public void serialize(Encoder e) throws FStruException {        
        // The handle returned here must be passed to finishedBy after the last member to close
        // this SEQUENCE.
        int seq_nr = e.serializeSequence();
        e.serializeInteger(neID);
        e.serializeInteger(serialNo);
        e.serializeInteger(type);
        e.serializeInteger(level);
        e.serializeInteger(pgNO);
        
        // w1 carries no tag, so it must come before every optional field for the decoder's fixed
        // read order to line up.
        w1.serialize(e);
        if (e1 != null)
        {
	        // Any optional field may be missing, so each one gets its own tag, numbered 0 to 5 in
	        // field order; a lone w2 arrives under tag 1 and a lone e1 under tag 0, so the decoder
	        // can tell them apart.
	        e.setNextImplicit(Encoder.buildTag((byte) 2, (byte) 0));
	        e1.serialize(e);
	    }
        if (w2 != null)
        {
	        e.setNextImplicit(Encoder.buildTag((byte) 2, (byte) 1));
	        w2.serialize(e);
	    }
        if (e2 != null)
        {
	        e.setNextImplicit(Encoder.buildTag((byte) 2, (byte) 2));
	        e2.serialize(e);
	    }
        if (pgName != null)
        {
            e.setNextImplicit(Encoder.buildTag((byte) 2, (byte) 3));
            e.serializeOctetString(pgName);
        }
        if (pgOwner != null)
        {
            e.setNextImplicit(Encoder.buildTag((byte) 2, (byte) 4));
            e.serializeOctetString(pgOwner);
        }
        if (pgUserLabel != null)
        {
            e.setNextImplicit(Encoder.buildTag((byte) 2, (byte) 5));
            e.serializeOctetString(pgUserLabel);
        }
        
        e.finishedBy(seq_nr);
    }
        
    /**
     * deserialze 
     * @param  d Decoder
     * @throws FStruException
     */
    public void deserialize(Decoder d) throws FStruException {    
        // Reads follow the exact order serialize wrote them in: five integers, then w1, then the
        // tagged fields 0 to 5.
        int seq_nr = d.deserializeSequence();
        neID = d.deserializeIntegerAsInt();
        serialNo = d.deserializeIntegerAsInt();
        type = d.deserializeIntegerAsInt();
        level = d.deserializeIntegerAsInt();
        pgNO = d.deserializeIntegerAsInt();
  
        w1.deserialize(d);
        // A false result from isNextOptional for tag (2, 0) means e1 is present, so a new list is
        // created, told to expect the implicit tag, and filled. If e1 is absent it keeps the value
        // it held before this call, which is null on a new instance.
        if (!d.isNextOptional(Decoder.buildTag((byte) 2, (byte) 0))) {
            e1 = new QAsnCPMapInfoList();
            d.setNextImplicit(Decoder.buildTag((byte) 2, (byte) 0));
            e1.deserialize(d);
       }
        if (!d.isNextOptional(Decoder.buildTag((byte) 2, (byte) 1))) {
            w2 = new QAsnCPMapInfoList();
            d.setNextImplicit(Decoder.buildTag((byte) 2, (byte) 1));
            w2.deserialize(d);
       }
        if (!d.isNextOptional(Decoder.buildTag((byte) 2, (byte) 2))) {
            e2 = new QAsnCPMapInfoList();
            d.setNextImplicit(Decoder.buildTag((byte) 2, (byte) 2));
            e2.deserialize(d);
       }
        // The byte strings use the same presence test with tags 3 to 5 and store the array
        // returned by deserializeOctetString.
        if (!d.isNextOptional(Decoder.buildTag((byte) 2, (byte) 3))) {
            d.setNextImplicit(Decoder.buildTag((byte) 2, (byte) 3));
            pgName = d.deserializeOctetString();
       }
        if (!d.isNextOptional(Decoder.buildTag((byte) 2, (byte) 4))) {
            d.setNextImplicit(Decoder.buildTag((byte) 2, (byte) 4));
            pgOwner = d.deserializeOctetString();
       }
        if (!d.isNextOptional(Decoder.buildTag((byte) 2, (byte) 5))) {
            d.setNextImplicit(Decoder.buildTag((byte) 2, (byte) 5));
            pgUserLabel = d.deserializeOctetString();
       }
        
        
        d.finishedBy(seq_nr);
    }

    /**
     * print the structure on an output stream
     * @param  os PrintStream
     * @param  indent indent
     */

    public void print(PrintStream os, int indent) {
        // The header and opening brace start at column zero and each member starts after indent +
        // 2 spaces; with indent 0, neID prints as two spaces then "neID = 5," and the closing
        // brace is printed at column 0 with no newline after it.
        os.println("-- asn file name: QAsnPGBaseInfo --");
        os.println("{ -- SEQUENCE --");
    
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("serialNo = ");
        os.print(serialNo);
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("type = ");
        os.print(type);
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("level = ");
        os.print(level);
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pgNO = ");
        os.print(pgNO);
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
    
        os.print("w1 = ");
        // Nested structures get indent + 2, so their members sit two spaces deeper than this
        // record's.
        w1.print(os, indent + 2);
        os.println(',');
        
        if (e1 != null)
        {
	        for (int ii = 0; ii < indent + 2; ii++) {
	            os.print(' ');
	        }
	        os.print("e1 = ");
	        e1.print(os, indent + 2);
        }
        os.println(',');
       
        if (w2 != null)
        {
	        for (int ii = 0; ii < indent + 2; ii++) {
	            os.print(' ');
	        }
	        os.print("w2 = ");
	        w2.print(os, indent + 2);
        }
        os.println(',');
       
        if (e2 != null)
        {
	        for (int ii = 0; ii < indent + 2; ii++) {
	            os.print(' ');
	        }
	        os.print("e2 = ");
	        e2.print(os, indent + 2);
        }
        os.println(',');
    
        if (pgName != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("pgName = ");
            // If FormatedOutputStream throws IOException, a fixed placeholder text is printed in
            // place of the bytes.
            try {
                (new FormatedOutputStream(os)).write(pgName);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
    
        if (pgOwner != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("pgOwner = ");
            try {
                (new FormatedOutputStream(os)).write(pgOwner);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
    
        if (pgUserLabel != null)
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("pgUserLabel = ");
            try {
                (new FormatedOutputStream(os)).write(pgUserLabel);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        // The last field ends with a plain newline, not a comma, before the closing brace.
        os.println();
        
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * print on the given stream without indenting 
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

}
