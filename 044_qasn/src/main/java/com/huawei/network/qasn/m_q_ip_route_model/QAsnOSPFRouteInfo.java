/*
 * Holds one route entry made of five required fields and seven optional ones, and turns it into an
 * encoded sequence and back through the Encoder and Decoder it is given. serialize writes the
 * required fields in a fixed order, then writes each non-null optional field under its own
 * implicit tag, from (2,0) to (2,6) in field order. deserialize reads the same order and the same
 * tags, so a change to one of the two methods must be made in the other as well. print writes the
 * same fields as indented text, and toString returns the text that print produces.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOSPFRouteInfo implements FStruct {
    /**
     * The five fields from here through iOSPFIfCost are required: serialize writes them without
     * checking, and print calls toString or FStruFormat on them, so they must be set before either
     * method is called.
     */
    public java.math.BigInteger  iOSPFID;
    public java.math.BigInteger  iOSPFArea;
    public byte[] iOSPFNetworkAddress;
    public byte[] iOSPFNetworkWildcardMask;
    public java.math.BigInteger  iOSPFIfCost;

    /**
     * Every optional field starts as null, and null means the field is absent: serialize leaves
     * its element out and print skips its line.
     */
    public QAsnNVSList poExAttrList = null;
    public Integer poNetworkType = null;
    public Integer poBfdEnable = null;
    public Integer poMinTxInterval = null;
    public Integer poMinRxInterval = null;
    public Integer poDetectMultiplier = null;
    public Integer poFrrBinding = null;

    public QAsnOSPFRouteInfo() {
    }
    /**
     * The two byte arrays are copied into new arrays, so the copy can change its bytes without
     * touching arg. The BigInteger and Integer values are shared, which does no harm because both
     * types are immutable. Both arrays in arg must be non-null, because their lengths are read.
     * poExAttrList is copied through the QAsnNVSList copy constructor.
     */
    public QAsnOSPFRouteInfo(QAsnOSPFRouteInfo arg) {
        this.iOSPFID = arg.iOSPFID;
        this.iOSPFArea = arg.iOSPFArea;
        this.iOSPFNetworkAddress = new byte[arg.iOSPFNetworkAddress.length];
        System.arraycopy(arg.iOSPFNetworkAddress, 0, this.iOSPFNetworkAddress, 0, arg.iOSPFNetworkAddress.length);
        this.iOSPFNetworkWildcardMask = new byte[arg.iOSPFNetworkWildcardMask.length];
        System.arraycopy(arg.iOSPFNetworkWildcardMask, 0, this.iOSPFNetworkWildcardMask, 0, arg.iOSPFNetworkWildcardMask.length);
        this.iOSPFIfCost = arg.iOSPFIfCost;
        if(null!=arg.poExAttrList) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
        if(null!=arg.poNetworkType) {
            this.poNetworkType = arg.poNetworkType;
        }
        if(null!=arg.poBfdEnable) {
            this.poBfdEnable = arg.poBfdEnable;
        }
        if(null!=arg.poMinTxInterval) {
            this.poMinTxInterval = arg.poMinTxInterval;
        }
        if(null!=arg.poMinRxInterval) {
            this.poMinRxInterval = arg.poMinRxInterval;
        }
        if(null!=arg.poDetectMultiplier) {
            this.poDetectMultiplier = arg.poDetectMultiplier;
        }
        if(null!=arg.poFrrBinding) {
            this.poFrrBinding = arg.poFrrBinding;
        }
    }
    public void serialize(Encoder enc) throws FStruException {
        // The number that serializeSequence returns is passed back to finishedBy at the end to
        // close this sequence; every element written between the two calls belongs to it.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.iOSPFID);
        enc.serializeInteger(this.iOSPFArea);
        enc.serializeOctetString(this.iOSPFNetworkAddress);
        enc.serializeOctetString(this.iOSPFNetworkWildcardMask);
        enc.serializeInteger(this.iOSPFIfCost);

        // setNextImplicit has to come immediately before the element it tags. Each optional field
        // is written only when it is non-null, so the receiver tells which fields are present by
        // their tags alone.
        if(null!=this.poExAttrList) {
            enc.setNextImplicit(Encoder.buildTag( 2, 0 ));

            this.poExAttrList.serialize(enc);
        }
        if(null!=this.poNetworkType) {
            enc.setNextImplicit(Encoder.buildTag( 2, 1 ));
            // The Integer is widened to a BigInteger because serializeInteger takes a BigInteger
            // here, as it does for the required fields.
            enc.serializeInteger(java.math.BigInteger.valueOf(this.poNetworkType.intValue()));
        }
        if(null!=this.poBfdEnable) {
            enc.setNextImplicit(Encoder.buildTag( 2, 2 ));
            enc.serializeInteger(java.math.BigInteger.valueOf(this.poBfdEnable.intValue()));
        }
        if(null!=this.poMinTxInterval) {
            enc.setNextImplicit(Encoder.buildTag( 2, 3 ));
            enc.serializeInteger(java.math.BigInteger.valueOf(this.poMinTxInterval.intValue()));
        }
        if(null!=this.poMinRxInterval) {
            enc.setNextImplicit(Encoder.buildTag( 2, 4 ));
            enc.serializeInteger(java.math.BigInteger.valueOf(this.poMinRxInterval.intValue()));
        }
        if(null!=this.poDetectMultiplier) {
            enc.setNextImplicit(Encoder.buildTag( 2, 5 ));
            enc.serializeInteger(java.math.BigInteger.valueOf(this.poDetectMultiplier.intValue()));
        }
        if(null!=this.poFrrBinding) {
            enc.setNextImplicit(Encoder.buildTag( 2, 6 ));
            enc.serializeInteger(java.math.BigInteger.valueOf(this.poFrrBinding.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        // The required fields are read in the order serialize writes them; if either side were
        // reordered, values would land in the wrong fields.
        int seq_nr = dec.deserializeSequence();
        this.iOSPFID = dec.deserializeInteger();
        this.iOSPFArea = dec.deserializeInteger();
        this.iOSPFNetworkAddress = dec.deserializeOctetString();
        this.iOSPFNetworkWildcardMask = dec.deserializeOctetString();
        this.iOSPFIfCost = dec.deserializeInteger();

        // An optional field is read only when isNextOptional returns false for its tag. Otherwise
        // the field is left untouched, so it stays null on a new object but keeps any earlier
        // value on an object that is being reused.
        if( !dec.isNextOptional(Decoder.buildTag( 2, 0 ))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag( 2, 0 ));

            this.poExAttrList.deserialize(dec);
        }
        if( !dec.isNextOptional(Decoder.buildTag( 2, 1 ))) {
            // The field is set to 0 first, so if deserializeInteger returns null the field still
            // counts as present, with the value 0. intValue keeps only the low 32 bits, so a
            // decoded 4294967301 (2^32 + 5) becomes 5.
            this.poNetworkType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag( 2, 1 ));

            BigInteger bi =  dec.deserializeInteger();
            if (null != bi ) {
                this.poNetworkType = bi.intValue();
            }
        }
        if( !dec.isNextOptional(Decoder.buildTag( 2, 2 ))) {
            this.poBfdEnable = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag( 2, 2 ));

            BigInteger bi =  dec.deserializeInteger();
            if (null != bi ) {
                this.poBfdEnable = bi.intValue();
            }

        }
        if( !dec.isNextOptional(Decoder.buildTag( 2, 3 ))) {
            this.poMinTxInterval = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag( 2, 3 ));


            BigInteger bi =  dec.deserializeInteger();
            if (null != bi ) {
                this.poMinTxInterval = bi.intValue();
            }
        }
        if( !dec.isNextOptional(Decoder.buildTag( 2, 4 ))) {
            this.poMinRxInterval = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag( 2, 4 ));

            BigInteger bi =  dec.deserializeInteger();
            if (null != bi ) {
                this.poMinRxInterval = bi.intValue();
            }
        }
        if( !dec.isNextOptional(Decoder.buildTag( 2, 5 ))) {
            this.poDetectMultiplier = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag( 2, 5 ));

            BigInteger bi =  dec.deserializeInteger();
            if (null != bi ) {
                this.poDetectMultiplier = bi.intValue();
            }
        }
        if( !dec.isNextOptional(Decoder.buildTag( 2, 6 ))) {
            this.poFrrBinding = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag( 2, 6 ));

            BigInteger bi =  dec.deserializeInteger();
            if (null != bi ) {
                this.poFrrBinding = bi.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * The opening brace is printed at the current cursor position with no indent, because callers
     * such as the list printer have already written the indent. Each field goes on its own line at
     * indent + 2, and the closing brace goes at indent with no newline after it. For example,
     * indent 0 indents the fields by two spaces.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for ( int ii = 0; ii < indent + 2; ii++ )
            os.print(' ');
        os.print("iOSPFID = ");
        os.print(this.iOSPFID.toString());
        os.println(',');

        for ( int ii = 0; ii < indent + 2; ii++ )
            os.print(' ');
        os.print("iOSPFArea = ");
        os.print(this.iOSPFArea.toString());
        os.println(',');

        for ( int ii = 0; ii < indent + 2; ii++ )
            os.print(' ');
        os.print("iOSPFNetworkAddress = ");
        os.print(FStruFormat.convertToString(this.iOSPFNetworkAddress));
        os.println(',');

        for ( int ii = 0; ii < indent + 2; ii++ )
            os.print(' ');
        os.print("iOSPFNetworkWildcardMask = ");
        os.print(FStruFormat.convertToString(this.iOSPFNetworkWildcardMask));
        os.println(',');

        for ( int ii = 0; ii < indent + 2; ii++ )
            os.print(' ');
        os.print("iOSPFIfCost = ");
        os.print(this.iOSPFIfCost.toString());
        os.println(',');


        if(this.poExAttrList != null) {
            for ( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poExAttrList = ");
            // The nested list is printed at indent + 2 so that its closing brace lines up with
            // this field's name.
            this.poExAttrList.print(os ,indent + 2 );
            os.println(',');
        }
        if(this.poNetworkType != null) {
            for ( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poNetworkType = ");
            os.print(this.poNetworkType.toString());
            os.println(',');
        }
        if(this.poBfdEnable != null) {
            for ( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poBfdEnable = ");
            os.print(this.poBfdEnable.toString());
            os.println(',');
        }
        if(this.poMinTxInterval != null) {
            for ( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poMinTxInterval = ");
            os.print(this.poMinTxInterval.toString());
            os.println(',');
        }
        if(this.poMinRxInterval != null) {
            for ( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poMinRxInterval = ");
            os.print(this.poMinRxInterval.toString());
            os.println(',');
        }
        if(this.poDetectMultiplier != null) {
            for ( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poDetectMultiplier = ");
            os.print(this.poDetectMultiplier.toString());
            os.println(',');
        }
        if(this.poFrrBinding != null) {
            for ( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poFrrBinding = ");
            os.print(this.poFrrBinding.toString());
            // poFrrBinding ends its line with no comma because it is the last possible field; when
            // it is null, the line printed before it keeps its trailing comma.
            os.println();
        }

        for ( int ii = 0; ii < indent; ii++ )
            os.print(' ');
        os.print('}');
    }
    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        // print writes into an in-memory byte stream. Closing ps flushes it before the bytes are
        // turned into a String with the platform's default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);

        print(ps);

        ps.close();
        return baos.toString();
    }
}
