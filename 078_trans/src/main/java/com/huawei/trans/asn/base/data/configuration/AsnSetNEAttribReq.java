/*
 * Holds a request to set NE attributes and implements FStruct directly, writing and reading its
 * own tagged sequence through the fstru Encoder and Decoder. userID and neID come first and carry
 * no tag. Every later member gets an implicit tag of class 2, numbered 0 to 11 in field order, and
 * is written only when present, except nExAttribList, which is always written. Presence means
 * non-null for object fields and a separate flag for the two booleans. serialize and deserialize
 * must visit the tags in the same order; print and toString render the same members as text.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.trans.asn.common.AsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 网元属性设置
 */
public class AsnSetNEAttribReq implements FStruct
{
    /**
     * serialize and print use userID and neID without a null test, so both must be set before
     * either method is called.
     */
    public BigInteger userID ;// 用户ID
    public BigInteger neID    ;//网元ID
    public BigInteger type = null ;//0取值网元类型
    public byte[] name = null ;//null :网元名称
    public byte[] memo = null ;//null : 网元描述
    public AsnGateWaySetting    gateWaySetting = null ;   // 网关设置
    /**
     * A primitive boolean cannot be absent, so the underscore flag next to each boolean decides
     * whether the value is encoded and printed. Setting isPreConfig without _isPreConfig leaves it
     * out of both.
     */
    public boolean isPreConfig    ;   // 是否预配置
    public boolean _isPreConfig = false    ;   // isPreConfig是否已设置
    public boolean usedAsExtendedShelf    ; // 是否用作扩展子架
    public boolean _usedAsExtendedShelf = false    ; // usedAsExtendedShelf是否已设置
   
    public BigInteger neShelfType = null ;//网元子架类型
    public BigInteger neVersion = null ;//网元版本
    public BigInteger rackType = null ;//机架类型
    /**
     * This is the only member after neID that serialize and print always handle. It starts as an
     * empty list rather than null.
     */
    public AsnNVSList nExAttribList = new AsnNVSList()    ;
    public byte[] physicalLocation = null ;//null 网元物理位置
    public BigInteger domainFlag = null ;//域标识
           
    public AsnSetNEAttribReq()
    {
    }
    
    /**
     * BigInteger values are shared by reference, as BigInteger is immutable. Each byte array is
     * copied into a new array of the same length, so changing one object's bytes does not change
     * the other's. Null source members leave the new object's fields at their null defaults.
     */
    public AsnSetNEAttribReq(AsnSetNEAttribReq other)
    {
        userID = other.userID;
        neID = other.neID;
        if (other.type != null)
            this.type = other.type;
        
        if (other.name != null)
        {
            this.name = new byte[other.name.length];
            System.arraycopy(other.name, 0, this.name, 0, other.name.length);
        }
        
        if (other.memo != null)
        {
            this.memo = new byte[other.memo.length];
            System.arraycopy(other.memo, 0, this.memo, 0, other.memo.length);
        }
        
        if (other.gateWaySetting != null)
        {
            // The gateway setting is rebuilt through its own copy constructor rather than shared.
            this.gateWaySetting = new AsnGateWaySetting(other.gateWaySetting);
        }
        
        // Each boolean is copied together with its presence flag; copying the value alone would
        // leave it out of encoding and printing.
        this._isPreConfig = other._isPreConfig;
        this.isPreConfig = other.isPreConfig;
        
        this._usedAsExtendedShelf = other._usedAsExtendedShelf;
        this.usedAsExtendedShelf = other.usedAsExtendedShelf;
        if (other.neShelfType != null)
            this.neShelfType = other.neShelfType;
        
        if (other.neVersion != null)
            this.neVersion = other.neVersion;
        
        if (other.rackType != null)
            this.rackType = other.rackType;
        
       // Copied without a null test, replacing the empty list made by the field initializer.
       this.nExAttribList = new AsnNVSList(other.nExAttribList);
        
       if (other.physicalLocation != null)
       {
           this.physicalLocation = new byte[other.physicalLocation.length];
           System.arraycopy(other.physicalLocation, 0, this.physicalLocation, 0, other.physicalLocation.length);
       }
        
        if (other.domainFlag != null)
            this.domainFlag = other.domainFlag;
    }
    
    /**
     * Opens a sequence, writes the members in tag order, and closes it with the number
     * serializeSequence returned. Example: if type is the only optional member set, the output
     * holds userID, neID, type under tag 0, and nExAttribList under tag 9.
     */
    public void serialize (Encoder enc) throws FStruException 
    {
        int seq_nr = enc.serializeSequence ();
        enc.serializeInteger (userID);
        enc.serializeInteger (neID);
        
        if (type != null)
        {
            // Each tagged write is preceded by its own setNextImplicit call, with numbers rising
            // by one per member in the order deserialize checks them.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeInteger (type);
        }
        
        if (name != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            enc.serializeOctetString (name);
        }
        
        if (memo != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,2));
            enc.serializeOctetString (memo);
        }
        
        if (gateWaySetting != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,3));
            gateWaySetting.serialize (enc);
        }
        
        // Presence comes from the flag, not the value, so isPreConfig is still sent when it is
        // false, as long as _isPreConfig is true.
        if (_isPreConfig)
        {
            enc.setNextImplicit(Encoder.buildTag(2,4));
            enc.serializeBoolean (isPreConfig);
        }
        
        if (_usedAsExtendedShelf)
        {
            enc.setNextImplicit(Encoder.buildTag(2,5));
            enc.serializeBoolean (usedAsExtendedShelf);
        }
        
        if (neShelfType != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,6));
            enc.serializeInteger (neShelfType);
        }
        
        if (neVersion != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,7));
            enc.serializeInteger (neVersion);
        }
        
        if (rackType != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,8));
            enc.serializeInteger (rackType);
        }
        
        // Written without a presence test, even when the list is empty, and deserialize reads tag
        // 9 at this position in the same way.
        enc.setNextImplicit(Encoder.buildTag(2,9));
        nExAttribList.serialize (enc);
        
        if (physicalLocation != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,10));
            enc.serializeOctetString (physicalLocation);
        }
        
        if (domainFlag != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,11));
            enc.serializeInteger (domainFlag);
        }
        
        // Closes the sequence opened at the top, using the number it returned.
        enc.finishedBy (seq_nr);
    }

    /**
     * Reads the members in the order serialize wrote them. Each optional member is read only when
     * isNextOptional returns false for its tag. A member whose tag is not read keeps whatever
     * value it held before the call.
     */
    public void deserialize (Decoder dec) throws FStruException 
    {
        int seq_nr = dec.deserializeSequence ();
        userID = dec.deserializeInteger ();
        neID = dec.deserializeInteger ();
        if (!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,0));
            type = dec.deserializeInteger ();
        }
        
        if (!dec.isNextOptional(Decoder.buildTag(2,1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,1));
            name = dec.deserializeOctetString ();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2,2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,2));
            memo = dec.deserializeOctetString ();
        }
        
        if (!dec.isNextOptional(Decoder.buildTag(2,3)))
        {
            // A new gateway object is created before decoding, replacing any earlier one, because
            // its deserialize fills an existing instance.
            gateWaySetting = new AsnGateWaySetting ();
            dec.setNextImplicit(Decoder.buildTag(2,3));
            gateWaySetting.deserialize (dec);
        }
        
        // Fills isPreConfig and sets _isPreConfig, so a decoded value is re-encoded and printed.
        if (!dec.isNextOptional(Decoder.buildTag(2,4)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,4));
            isPreConfig = dec.deserializeBoolean ();
            _isPreConfig = true;
        }
        
       if (!dec.isNextOptional(Decoder.buildTag(2,5)))
       {
            dec.setNextImplicit(Decoder.buildTag(2,5));
            usedAsExtendedShelf = dec.deserializeBoolean ();
            _usedAsExtendedShelf = true;
        }
       
       if (!dec.isNextOptional(Decoder.buildTag(2,6)))
       {
            dec.setNextImplicit(Decoder.buildTag(2,6));
            neShelfType = dec.deserializeInteger ();
        }
       
       if (!dec.isNextOptional(Decoder.buildTag(2,7)))
       {
            dec.setNextImplicit(Decoder.buildTag(2,7));
            neVersion = dec.deserializeInteger ();
        }
       
       if (!dec.isNextOptional(Decoder.buildTag(2,8)))
       {
            dec.setNextImplicit(Decoder.buildTag(2,8));
            rackType = dec.deserializeInteger ();
        }
       
        // Read without a presence test, mirroring serialize, into the list object this instance
        // already holds.
        dec.setNextImplicit(Decoder.buildTag(2,9));
        nExAttribList.deserialize (dec);
        
        if (!dec.isNextOptional(Decoder.buildTag(2,10)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,10));
            physicalLocation = dec.deserializeOctetString ();
        }
        
        if (!dec.isNextOptional(Decoder.buildTag(2,11)))
        {
            dec.setNextImplicit(Decoder.buildTag(2,11));
            domainFlag = dec.deserializeInteger ();
        }
                
        // Here the boolean returned by finishedBy is ignored; AsnSlotIDList uses the same call as
        // its read-loop condition.
        dec.finishedBy (seq_nr);
     }

    /**
     * Prints an opening line, then one line per present member, indented by indent plus 2 and
     * ending in a comma, then a closing brace indented by indent with no final newline. Example:
     * with indent 4, member lines start with six spaces and the brace with four. Nested values are
     * printed with indent plus 2.
     */
    public void print (PrintStream os, int indent) 
    {
        os.println ("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii ++) os.print (' ');
        os.print ("userID = ");
        os.print (userID.toString());
        os.println (',');
        for (int ii = 0; ii < (indent + 2); ii ++) os.print (' ');
        os.print ("neID = ");
        os.print (neID.toString());
        os.println (',');
     
        // Optional members are printed under the same presence tests that serialize uses.
        if (type != null)
        {
            for (int ii = 0; ii < (indent + 2); ii ++) os.print (' ');
            os.print ("type = ");
            os.print (type.toString());
            os.println (',');
        }
        
        if (name != null)
        {
            for (int ii = 0; ii < (indent + 2); ii ++) os.print (' ');
            os.print ("name = ");
            os.print (FStruFormat.convertToString (name));
            os.println(',');
        }
        
        if (memo != null)
        {
            for (int ii = 0; ii < (indent + 2); ii ++) os.print (' ');
            os.print ("memo = ");
            os.print (FStruFormat.convertToString (memo));
            os.println(',');
        }
        
        if (gateWaySetting != null)
        {
            for (int ii = 0; ii < (indent + 2); ii ++) os.print (' ');
            os.print ("gateWaySetting = ");
            gateWaySetting.print (os, indent + 2);
            os.println(',');
        }
        
        // Boolean members appear only when their presence flag is set, matching serialize.
        if (_isPreConfig)
        {
            for (int ii = 0; ii < (indent + 2); ii ++) os.print (' ');
            os.print ("isPreConfig = ");
            os.print (isPreConfig);
            os.println (',');
        }
        
        if (_usedAsExtendedShelf)
        {
            for (int ii = 0; ii < (indent + 2); ii ++) os.print (' ');
            os.print ("usedAsExtendedShelf = ");
            os.print (usedAsExtendedShelf);
            os.println (',');
        }
        
        if (neShelfType != null)
        {
            for (int ii = 0; ii < (indent + 2); ii ++) os.print (' ');
            os.print ("neShelfType = ");
            os.print (neShelfType.toString());
            os.println (',');
        }
        
        if (neVersion != null)
        {
            for (int ii = 0; ii < (indent + 2); ii ++) os.print (' ');
            os.print ("neVersion = ");
            os.print (neVersion.toString());
            os.println (',');
        }
        
        if (rackType != null)
        {
            for (int ii = 0; ii < (indent + 2); ii ++) os.print (' ');
            os.print ("rackType = ");
            os.print (rackType.toString());
            os.println (',');
        }
        
        for (int ii = 0; ii < (indent + 2); ii ++) os.print (' ');
        os.print ("nExAttribList = ");
        nExAttribList.print (os, indent + 2);
        os.println (',');
        
        if (physicalLocation != null)
        {
            for (int ii = 0; ii < (indent + 2); ii ++) os.print (' ');
            os.print ("physicalLocation = ");
            os.print (FStruFormat.convertToString (physicalLocation));
            os.println ();
        }
        
        if (domainFlag != null)
        {
            for (int ii = 0; ii < (indent + 2); ii ++) os.print (' ');
            os.print ("domainFlag = ");
            os.print (domainFlag.toString());
            os.println (',');
        }
        
        // The brace ends without a newline, so whoever printed the opening text can add a comma
        // right after it.
        for (int ii = 0; ii < indent; ii ++) os.print (' ');
        os.print ('}');
    }

    public void print (PrintStream os)
    {
        print (os, 0);
    }
    
    /**
     * Renders the print output into an in-memory stream. Closing the PrintStream flushes it, and
     * then the bytes become a String using the platform default charset.
     */
    public String toString() 
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream ();
        PrintStream ps = new PrintStream (baos);
        print (ps);
        ps.close ();
        return baos.toString ();
    }
    
}
