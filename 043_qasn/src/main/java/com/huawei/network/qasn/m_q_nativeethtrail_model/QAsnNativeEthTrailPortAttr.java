/*
 * Holds one record of port settings as two required integers and ten optional fields, and converts
 * it to and from the encoded form through the library's Encoder and Decoder. In serialize, the two
 * integers are always written inside a sequence. Each optional field is written only when
 * non-null, under its own tag (2, 0) to (2, 9) in declaration order. Deserialize reads the fields
 * back in exactly that order and checks each tag, so both methods must change together. The print
 * methods render the same fields as indented text, and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_nativeethtrail_model;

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
 * Sequence QAsnNativeEthTrailPortAttr
 */
public class QAsnNativeEthTrailPortAttr implements FStruct {
    
    
    /*
     * 封装类型
     */
    public int encapType;

    
    /*
     * TAG类型
     */
    public int tagType;

    
    /*
     * MTU
     */
    public BigInteger mtu;	//Optional

    
    /*
     * 端口TAG角色
     */
    public Integer tagrole;	//Optional
    
    /*
     * 端口是否激活
     */
    public Integer portEnable;	//Optional

    
    /*
     * 协商模式
     */
    public Integer workmode;	//Optional

    
    /*
     * 最大帧长度
     */
    public BigInteger maxframeLen;	//Optional

    
    /**
     * Optional value written under tag (2, 5); null means the field is left out of the encoding
     * and out of the printed text.
     */
    public BigInteger aNAbility;	//Optional

    
    /*
     * 管理标识
     */
    public byte[] userLabel;	//Optional

    
    /*
     * 拥有者
     */
    public byte[] owner;	//Optional

    
    /*
     * 扩展属性
     */
    public QAsnNVSList poExAttrList;	//Optional

    
    /*
     * 端口属性的操作位图
     */
    public BigInteger poOperMask;	//Optional
    

    
    /**
     * Constructs a QAsnNativeEthTrailPortAttr instance with default fields.
     */
    public QAsnNativeEthTrailPortAttr () {
        // The two required integers start at -1, and serialize always writes them, so a record
        // whose values were never set is encoded with -1 for both.
        this.encapType                                                   = -1;
        this.tagType                                                     = -1;
        // Every optional field starts as null, which serialize, deserialize and print all treat as
        // absent.
        this.mtu                                                         = null;
        this.tagrole                                                     = null;
        this.portEnable                                                     = null;
        this.workmode                                               = null;
        this.maxframeLen                                               = null;
        this.aNAbility                                               = null;
        this.userLabel                                              = null;
        this.owner                                                                  = null;
        this.poExAttrList                                                                  = null;
        this.poOperMask                                                  = null;
    }

    
    
    /**
     * Constructs a copy of the passed QAsnNativeEthTrailPortAttr.
     * 
     */
    public QAsnNativeEthTrailPortAttr (QAsnNativeEthTrailPortAttr arg) {
        // A null argument throws NullPointerException here. This constructor does not call the
        // default one, so any optional field left unassigned below stays at the Java default of
        // null rather than being given a fresh value.
        this.encapType                                                   = arg.encapType;
        this.tagType                                                     = arg.tagType;
        // BigInteger and Integer values are immutable, so the copy shares the same objects as the
        // source without either copy being able to change the other's value.
        if (arg.mtu != null) {
            this.mtu                                                     = arg.mtu;
        }

        if (arg.tagrole != null) {
            this.tagrole                                                 = arg.tagrole;
        }

        if (arg.portEnable != null) {
            this.portEnable                                              = arg.portEnable;
        }

        if (arg.workmode != null) {
            this.workmode                                                = arg.workmode;
        }

        if (arg.maxframeLen != null) {
            this.maxframeLen                                             = arg.maxframeLen;
        }

        if (arg.aNAbility != null) {
            this.aNAbility                                               = arg.aNAbility;
        }

        // Byte arrays get a new array of the same length, so later writes into the copy's bytes do
        // not reach the source, and the reverse.
        if (arg.userLabel != null) {
            this.userLabel                                               = new byte[arg.userLabel.length];
            System.arraycopy(arg.userLabel, 0, this.userLabel, 0, arg.userLabel.length);
        }

        if (arg.owner != null) {
            this.owner                                                   = new byte[arg.owner.length];
            System.arraycopy(arg.owner, 0, this.owner, 0, arg.owner.length);
        }

        // The attribute list is copied through its own copy constructor instead of sharing the
        // source's reference.
        if (arg.poExAttrList != null) {
            this.poExAttrList                                            = new QAsnNVSList(arg.poExAttrList);
        }

        if (arg.poOperMask != null) {
            this.poOperMask                                              = arg.poOperMask;
        }

    }
    
    
    
    /**
     * Serialize the structure instance with passed encoder.
     * 
     * @param enc The en-coder used for serialization.
     * @exception FStruException
     */
    public void serialize(Encoder enc) throws FStruException {
        // Sequence Tag
        int seq_nr = enc.serializeSequence();

        // ---------------------------------------------------
        // Encoding field encapType:
        // ---------------------------------------------------

        enc.serializeInteger(BigInteger.valueOf(encapType));
    
        
        // ---------------------------------------------------
        // Encoding field tagType:
        // ---------------------------------------------------

        enc.serializeInteger(BigInteger.valueOf(tagType));
    
        
        // ---------------------------------------------------
        // Encoding optional field mtu:
        // ---------------------------------------------------

        if (null != mtu) {
            // Marks the next value with tag (2, 0) in place of its usual integer tag. Deserialize
            // checks for this same tag to tell that mtu is present, so the tag number must match
            // on both sides.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(mtu);
        }
    
        
        // ---------------------------------------------------
        // Encoding optional field tagrole:
        // ---------------------------------------------------

        if (null != tagrole) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            // serializeInteger takes a BigInteger, so the boxed Integer is widened through
            // intValue; for example, tagrole 3 is written as BigInteger 3 under tag (2, 1).
            enc.serializeInteger(BigInteger.valueOf(tagrole.intValue()));
        }
    
        
        // ---------------------------------------------------
        // Encoding optional field portEnable:
        // ---------------------------------------------------

        if (null != portEnable) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            // Same widening as tagrole, under tag (2, 2); deserialize checks for this tag in the
            // same position.
            enc.serializeInteger(BigInteger.valueOf(portEnable.intValue()));
        }
    
        
        // ---------------------------------------------------
        // Encoding optional field workmode:
        // ---------------------------------------------------

        if (null != workmode) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            // Same widening as tagrole, under tag (2, 3).
            enc.serializeInteger(BigInteger.valueOf(workmode.intValue()));
        }
    
        
        // ---------------------------------------------------
        // Encoding optional field maxframeLen:
        // ---------------------------------------------------

        if (null != maxframeLen) {
            // Tags go up by one per optional field in declaration order, so adding a field in the
            // middle shifts every later tag. That breaks reading data written with the old
            // numbering.
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(maxframeLen);
        }
    
        
        // ---------------------------------------------------
        // Encoding optional field aNAbility:
        // ---------------------------------------------------

        if (null != aNAbility) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(aNAbility);
        }
    
        
        // ---------------------------------------------------
        // Encoding optional field userLabel:
        // ---------------------------------------------------

        if (null != userLabel) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeOctetString(userLabel);
        }
    
        
        // ---------------------------------------------------
        // Encoding optional field owner:
        // ---------------------------------------------------

        if (null != owner) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeOctetString(owner);
        }
    
        
        // ---------------------------------------------------
        // Encoding optional field poExAttrList:
        // ---------------------------------------------------

        if (null != poExAttrList) {
            // The list encodes itself; the tag set just before this call applies to the list's own
            // outer element.
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            poExAttrList.serialize(enc);
        }
    
        
        // ---------------------------------------------------
        // Encoding optional field poOperMask:
        // ---------------------------------------------------

        if (null != poOperMask) {
            // The last optional field, tag (2, 9); the closing finishedBy call below ends the
            // sequence opened at the start of serialize.
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeInteger(poOperMask);
        }
    
        
        // End of Sequence
        enc.finishedBy(seq_nr);
    }


    /**
     * Deserialize sets the field values of this structure by decoding the
     * serialized data with passed decoder.
     * 
     * @param dec The de-coder used for deserialization.
     * @exception FStruException
     */
    public void deserialize(Decoder dec) throws FStruException {
        // Sequence Tag
        int seq_nr = dec.deserializeSequence();

        // ---------------------------------------------------
        // Decoding field encapType:
        // ---------------------------------------------------
    
        BigInteger encapTypeBigInteger = dec.deserializeInteger();
        // If the decoder returns null, encapType keeps its earlier value, which is -1 on a freshly
        // built object. intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5)
        // becomes 5.
        if (null != encapTypeBigInteger) {
            encapType                                                        = encapTypeBigInteger.intValue();
        }
    

        // ---------------------------------------------------
        // Decoding field tagType:
        // ---------------------------------------------------
    
        BigInteger tagTypeBigInteger = dec.deserializeInteger();
        // Same rule as encapType: null leaves the earlier value, and values outside the int range
        // are cut to their low 32 bits.
        if (null != tagTypeBigInteger) {
            tagType                                                          = tagTypeBigInteger.intValue();
        }
    

        // ---------------------------------------------------
        // Decoding optional field mtu:
        // ---------------------------------------------------
    
        if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Decoding runs only when isNextOptional reports false for tag (2, 0). If mtu is
            // absent, it keeps whatever value it held before this call instead of being reset to
            // null, so reusing an object can carry old optional values over.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            mtu                                                          = dec.deserializeInteger();
        }
        

        // ---------------------------------------------------
        // Decoding optional field tagrole:
        // ---------------------------------------------------
    
        if (! dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // tagrole is set to 0 before the value is read, so a present field whose decoded
            // integer comes back null still ends up non-null, with value 0, rather than looking
            // absent.
            tagrole                                                      = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger tagrolevalBigInteger = dec.deserializeInteger();
            if (null != tagrolevalBigInteger) {
                // The int from intValue is boxed back into an Integer; values beyond 32 bits are
                // truncated as for the required fields.
                tagrole                                                      = tagrolevalBigInteger.intValue();
            }
        }
        

        // ---------------------------------------------------
        // Decoding optional field portEnable:
        // ---------------------------------------------------
    
        if (! dec.isNextOptional(Decoder.buildTag(2, 2))) {
            // As with tagrole, a present field is first set to 0 so that a null decode result
            // still leaves it marked present.
            portEnable                                                      = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger portEnablevalBigInteger = dec.deserializeInteger();
            if (null != portEnablevalBigInteger) {
            	portEnable                                                      = portEnablevalBigInteger.intValue();
            }
        }
        

        // ---------------------------------------------------
        // Decoding optional field workmode:
        // ---------------------------------------------------
    
        if (! dec.isNextOptional(Decoder.buildTag(2, 3))) {
            // Same presence rule: a present workmode is 0 unless the decoder returns a value to
            // replace it.
            workmode                                                      = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            BigInteger workmodevalBigInteger = dec.deserializeInteger();
            if (null != workmodevalBigInteger) {
            	workmode                                                      = workmodevalBigInteger.intValue();
            }
        }
        

        // ---------------------------------------------------
        // Decoding optional field maxframeLen:
        // ---------------------------------------------------
    
        if (! dec.isNextOptional(Decoder.buildTag(2, 4))) {
            // maxframeLen keeps the full BigInteger with no int truncation; if the field is
            // absent, the earlier value is left in place.
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            maxframeLen                                                  = dec.deserializeInteger();
        }
        

        // ---------------------------------------------------
        // Decoding optional field aNAbility:
        // ---------------------------------------------------
    
        if (! dec.isNextOptional(Decoder.buildTag(2, 5))) {
            // Same handling as maxframeLen, under tag (2, 5).
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            aNAbility                                                    = dec.deserializeInteger();
        }
        

        // ---------------------------------------------------
        // Decoding optional field userLabel:
        // ---------------------------------------------------
    
        if (! dec.isNextOptional(Decoder.buildTag(2, 6))) {
            // Byte fields are assigned the array the decoder returns; an absent field keeps its
            // previous array.
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            userLabel                                                    = dec.deserializeOctetString();
        }
        

        // ---------------------------------------------------
        // Decoding optional field owner:
        // ---------------------------------------------------
    
        if (! dec.isNextOptional(Decoder.buildTag(2, 7))) {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            owner                                                        = dec.deserializeOctetString();
        }
        

        // ---------------------------------------------------
        // Decoding optional field poExAttrList:
        // ---------------------------------------------------
    
        if (! dec.isNextOptional(Decoder.buildTag(2, 8))) {
            // A new list replaces any earlier one before decoding, so the elements read here are
            // not added to a list left from a previous call.
            poExAttrList                                                 = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            poExAttrList.deserialize(dec);
        }
        

        // ---------------------------------------------------
        // Decoding optional field poOperMask:
        // ---------------------------------------------------
    
        if (! dec.isNextOptional(Decoder.buildTag(2, 9))) {
            // Last optional tag checked. finishedBy then closes the sequence, so the number of
            // optional checks here must match the fields that serialize may write.
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            poOperMask                                                   = dec.deserializeInteger();
        }
        

        // End of Sequence
        dec.finishedBy(seq_nr);
    }


    /**
     * Prints the field names and values of the structure. This is done by
     * calling println for each field.
     * 
     * @param os The PrintStream used for printing.
     * @param indent The indent level used for pretty printing.
     */
    public void print(PrintStream os, int indent) {
        // The header goes on its own line; each field line below is indented by indent + 2 spaces,
        // and the closing brace by indent spaces.
        os.println("{ -- SEQUENCE --");

        // print field encapType=
        for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }
        // Required fields are always printed, even at their -1 default.
        os.print("encapType = ");
        os.print(encapType);
        os.println(',');

        // print field tagType=
        for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("tagType = ");
        os.print(tagType);
        os.println(',');

        // print optional field mtu=
        if (mtu != null) {
            // Optional fields are printed only when non-null, in the same order they are encoded.
            for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("mtu = ");
            os.print(mtu.toString());
            os.println(',');
        }

        // print optional field tagrole=
        if (tagrole != null) {
            for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("tagrole = ");
            os.print(tagrole.toString());
            os.println(',');
        }

        // print optional field portEnable=
        if (portEnable != null) {
            for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("portEnable = ");
            os.print(portEnable.toString());
            os.println(',');
        }

        // print optional field workmode=
        if (workmode != null) {
            for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("workmode = ");
            os.print(workmode.toString());
            os.println(',');
        }

        // print optional field maxframeLen=
        if (maxframeLen != null) {
            for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("maxframeLen = ");
            os.print(maxframeLen.toString());
            os.println(',');
        }

        // print optional field aNAbility=
        if (aNAbility != null) {
            for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("aNAbility = ");
            os.print(aNAbility.toString());
            os.println(',');
        }

        // print optional field userLabel=
        if (userLabel != null) {
            for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("userLabel = ");
            // Byte arrays are printed through FStruFormat.convertToString rather than as Java's
            // array identity text.
            os.print(FStruFormat.convertToString(userLabel));
            os.println(',');
        }

        // print optional field owner=
        if (owner != null) {
            for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("owner = ");
            os.print(FStruFormat.convertToString(owner));
            os.println(',');
        }

        // print optional field poExAttrList=
        if (poExAttrList != null) {
            for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("poExAttrList = ");
            // Passes indent + 2 so the list's own nested lines are indented deeper than this
            // record's field lines.
            poExAttrList.print(os, indent + 2);
            
        os.println(',');
        }

        // print optional field poOperMask=
        if (poOperMask != null) {
            for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }
        // poOperMask's line ends with a newline and no comma. Every other field line ends with a
        // comma, so if poOperMask is null, the last printed line keeps its trailing comma.
        os.print("poOperMask = ");
            os.print(poOperMask.toString());
            
        os.println();
        }

        // The closing brace is printed with no newline after it, so the caller decides what
        // follows. With indent 0 and only the required fields set, the output is "{ -- SEQUENCE
        // --", then "  encapType = -1,", then "  tagType = -1,", then "}".
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
    os.print('}');
    }


    /**
     * Prints the field names and values of the structure. This is done by
     * calling println for each field.
     * 
     * @param os The PrintStream used for printing.
     */
    public void print(PrintStream os) {
        // Top-level printing starts at indent 0.
        print(os, 0);
    }


    /**
     * Returns the string representation of the structure instance calling
     * print.
     * 
     * @return the string representation of the object
     * @see #print
     */
    public String toString() {
        // The printed text is collected in memory; ps.close() flushes the PrintStream before the
        // buffer is read. The bytes are then turned back into a String with the platform default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        java.io.PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
