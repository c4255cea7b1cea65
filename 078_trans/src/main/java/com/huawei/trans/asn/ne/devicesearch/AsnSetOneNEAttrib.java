/*
 * Encodes one network element's attributes as a sequence: neID is always written first, and the
 * next eight members are written only when set. Integer fields use -1 and object fields use null
 * to mean "not set". serialize skips such fields, deserialize leaves them untouched when their tag
 * is absent, and print leaves a bare comma line for them. Each member after neID carries an
 * implicit class-2 tag numbered 0 to 8 in field order, which decoding must follow. nExAttribList,
 * with tag 8, is always written and read.
 */
package com.huawei.trans.asn.ne.devicesearch;

import com.huawei.trans.asn.base.data.configuration.AsnGateWaySetting;
import com.huawei.trans.asn.common.AsnNVSList;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.fstru.Tags;
import net.quarania.util.FormatedOutputStream;

/**
 * Implements FStruct directly instead of extending BaseFStruct like the other types here, so
 * encoding, decoding, printing and copying are all written by hand below.
 */
public class AsnSetOneNEAttrib implements FStruct
{
    /** 网元id*/
    public int neID;
    
    /**
     * Stays at -1 when not set; serialize skips the field whenever it holds -1, so -1 itself can
     * never be sent.
     */
    public int type = -1;
    
    public byte[] name = null;
    
    public byte[] memo = null;
    
    public AsnGateWaySetting gateWaySetting = null;
    
    public int isPreConfig = -1;
    
    public int usedAsExtendedShelf = -1;
    
    public int neShelfType = -1;
    
    public long neVersion = -1;
    
    /** 与此网元关联的用户自定义属性列表*/
    public AsnNVSList nExAttribList = new AsnNVSList();
    
    @Override
    public void serialize(Encoder enc)
        throws FStruException
    {
        // Opens the sequence and keeps its marker, which finishedBy needs at the end to close it.
        int seq_nr = enc.serializeSequence();
        // neID has no tag and no sentinel, so it is written first in every encoding, even when it
        // is 0.
        enc.serializeInteger(neID);
        
        // Each optional member is written only when it differs from its not-set value, and
        // setNextImplicit comes just before it so that the next item is written with tag (2, n).
        if (type != -1)
        {
            enc.setNextImplicit(Tags.buildTag(2, 0x0));
            enc.serializeInteger(type);
        }
        
        if (name != null)
        {
            enc.setNextImplicit(Tags.buildTag(2, 0x1));
            enc.serializeOctetString(name);
        }
        
        if (memo != null)
        {
            enc.setNextImplicit(Tags.buildTag(2, 0x2));
            enc.serializeOctetString(memo);
        }
        
        if (gateWaySetting != null)
        {
            enc.setNextImplicit(Tags.buildTag(2, 0x3));
            gateWaySetting.serialize(enc);
        }
        
        if (isPreConfig != -1)
        {
            enc.setNextImplicit(Tags.buildTag(2, 0x4));
            enc.serializeInteger(isPreConfig);
        }
        
        if (usedAsExtendedShelf != -1)
        {
            enc.setNextImplicit(Tags.buildTag(2, 0x5));
            enc.serializeInteger(usedAsExtendedShelf);
        }
        
        if (neShelfType != -1)
        {
            enc.setNextImplicit(Tags.buildTag(2, 0x6));
            enc.serializeInteger(neShelfType);
        }
        
        if (neVersion != -1)
        {
            enc.setNextImplicit(Tags.buildTag(2, 0x7));
            enc.serializeInteger(neVersion);
        }
        
        // Always written, even when empty, and never null-checked, so a null nExAttribList makes
        // this call throw NullPointerException.
        enc.setNextImplicit(Tags.buildTag(2, 0x8));
        nExAttribList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    @Override
    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Reads in exactly the order and with the tags that serialize writes; changing either side
        // alone breaks decoding.
        int seq_nr = dec.deserializeSequence();
        neID = dec.deserializeIntegerAsInt();
        
        // When isNextOptional reports false the field is read; otherwise it keeps its current
        // value, which is -1 or null after the plain constructor but may be an earlier value on a
        // reused object.
        if (!dec.isNextOptional(Tags.buildTag(2, 0x0)))
        {
            dec.setNextImplicit(Tags.buildTag(2, 0x0));
            type = dec.deserializeIntegerAsInt();
        }
        
        if (!dec.isNextOptional(Tags.buildTag(2, 0x1)))
        {
            dec.setNextImplicit(Tags.buildTag(2, 0x1));
            name = dec.deserializeOctetString();
        }
        
        if (!dec.isNextOptional(Tags.buildTag(2, 0x2)))
        {
            dec.setNextImplicit(Tags.buildTag(2, 0x2));
            memo = dec.deserializeOctetString();
        }
        
        if (!dec.isNextOptional(Tags.buildTag(2, 0x3)))
        {
            // A fresh AsnGateWaySetting is created before decoding into it, so a present tag
            // always replaces any earlier object.
            gateWaySetting = new AsnGateWaySetting();
            dec.setNextImplicit(Tags.buildTag(2, 0x3));
            gateWaySetting.deserialize(dec);
        }
        
        if (!dec.isNextOptional(Tags.buildTag(2, 0x4)))
        {
            dec.setNextImplicit(Tags.buildTag(2, 0x4));
            isPreConfig = dec.deserializeIntegerAsInt();
        }
        
        if (!dec.isNextOptional(Tags.buildTag(2, 0x5)))
        {
            dec.setNextImplicit(Tags.buildTag(2, 0x5));
            usedAsExtendedShelf = dec.deserializeIntegerAsInt();
        }
        
        if (!dec.isNextOptional(Tags.buildTag(2, 0x6)))
        {
            dec.setNextImplicit(Tags.buildTag(2, 0x6));
            neShelfType = dec.deserializeIntegerAsInt();
        }
        
        if (!dec.isNextOptional(Tags.buildTag(2, 0x7)))
        {
            dec.setNextImplicit(Tags.buildTag(2, 0x7));
            // Read as a long to match the field, so values beyond the int range, such as
            // 4294967296, are kept whole.
            neVersion = dec.deserializeIntegerAsLong();
        }
        
        dec.setNextImplicit(Tags.buildTag(2, 0x8));
        nExAttribList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
    /**
     * Writes a multi-line dump: each member goes on its own line at indent + 2 spaces, and the
     * closing brace goes at indent with no trailing newline.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        int ii;
        
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        
        if (type != -1)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            
            os.print("type = ");
            os.print(type);
        }
        
        // The comma line is printed whether or not type was, so with type at -1 the output after
        // "neID = 5," is a line holding just ",".
        os.println(',');
        
        if (name != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            
            os.print("name = ");
            
            // If FormatedOutputStream throws IOException, the placeholder text is printed instead
            // and printing goes on with the next member.
            try
            {
                (new FormatedOutputStream(os)).write(name);
            }
            catch (IOException ex)
            {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        
        os.println(',');
        
        if (memo != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            
            os.print("memo = ");
            
            try
            {
                (new FormatedOutputStream(os)).write(memo);
            }
            catch (IOException ex)
            {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        
        os.println(',');
        
        if (gateWaySetting != null)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            
            os.print("gateWaySetting = ");
            gateWaySetting.print(os, indent + 2);
        }
        
        os.println(',');
        
        if (isPreConfig != -1)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            
            os.print("isPreConfig = ");
            os.print(isPreConfig);
        }
        
        os.println(',');
        
        if (usedAsExtendedShelf != -1)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            
            os.print("usedAsExtendedShelf = ");
            os.print(usedAsExtendedShelf);
        }
        
        os.println(',');
        
        if (neShelfType != -1)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            
            os.print("neShelfType = ");
            os.print(neShelfType);
        }
        
        os.println(',');
        
        if (neVersion != -1)
        {
            for (ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            
            os.print("neVersion = ");
            os.print(neVersion);
        }
        
        os.println(',');
        
        for (ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        
        os.print("nExAttribList = ");
        nExAttribList.print(os, indent + 2);
        // Ends the last member's line without a comma, unlike the lines before it.
        os.println();
        
        for (ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        
        os.print('}');
    }
    
    /**
     * Leaves every optional member unset (-1 or null) and nExAttribList empty, so serializing it
     * at once writes only neID and the empty list.
     */
    public AsnSetOneNEAttrib()
    {
    }
    
    /**
     * Copies member by member: primitives are assigned, the byte arrays are duplicated with
     * arraycopy so they are not shared, and gateWaySetting and nExAttribList go through their own
     * copy constructors; a null orig throws NullPointerException.
     */
    public AsnSetOneNEAttrib(AsnSetOneNEAttrib orig)
    {
        this.neID = orig.neID;
        this.type = orig.type;
        // optional members may be absent (null)
        if (orig.name != null)
        {
            this.name = new byte[orig.name.length];
            System.arraycopy(orig.name, 0, this.name, 0, orig.name.length);
        }
        if (orig.memo != null)
        {
            this.memo = new byte[orig.memo.length];
            System.arraycopy(orig.memo, 0, this.memo, 0, orig.memo.length);
        }
        if (orig.gateWaySetting != null)
        {
            this.gateWaySetting = new AsnGateWaySetting(orig.gateWaySetting);
        }
        this.isPreConfig = orig.isPreConfig;
        this.usedAsExtendedShelf = orig.usedAsExtendedShelf;
        this.neShelfType = orig.neShelfType;
        this.neVersion = orig.neVersion;
        this.nExAttribList = new AsnNVSList(orig.nExAttribList);
    }
    
}
