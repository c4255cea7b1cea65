/*
 * Holds one fiber record as public fields and converts it to and from an ASN.1 sequence through
 * the given Encoder and Decoder. The seven required fields are written first without tags. Each
 * non-null optional field follows with its own implicit tag, numbered 0x00 to 0x0f in declaration
 * order. deserialize reads in exactly that order, so the two methods must change together. The
 * copy constructor gives every byte array a separate copy, and print renders the fields as
 * indented text that toString captures.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Fiber information.
 */
public class QAsnFiberInfo
    implements FStruct
{
    /**
     * Starts null with no default, like name, so an object built with the no-arg constructor must
     * have both set or decoded before it is copied, because the copy constructor reads their
     * length.
     */
    public byte[] fiberUniqueID; //REQUIRED
    /**
     * The -1 defaults on the int fields stay in place when deserialize gets a null integer from
     * the decoder, so a fresh object that decodes a null integer here still reports -1.
     */
    public int fiberPhyID=-1; //REQUIRED
    public byte[] name; //REQUIRED
    public int type=-1; //REQUIRED
    public int direction=-1; //REQUIRED
    /**
     * Both ports are created up front because serialize, deserialize and print call into them
     * without a null check; deserialize fills these existing objects rather than replacing them.
     */
    public QAsnPortIndex srcPort=new QAsnPortIndex(); //REQUIRED
    public QAsnPortIndex snkPort=new QAsnPortIndex(); //REQUIRED
    /**
     * From here on null means absent: serialize writes nothing for a null field and print skips
     * its line.
     */
    public Integer level=null; //OPTIONAL
    public Integer state=null; //OPTIONAL
    public byte[] length=null; //OPTIONAL
    public byte[] wane=null; //OPTIONAL
    public byte[] builder=null; //OPTIONAL
    public byte[] maintain=null; //OPTIONAL
    public byte[] uniqueid=null; //OPTIONAL
    public byte[] userLabel=null; //OPTIONAL
    public byte[] owner=null; //OPTIONAL
    public QAsnNVSList exAttribList=null; //OPTIONAL
    public Integer mediumType=null; //OPTIONAL
    public byte[] usrMarker=null; //OPTIONAL
    public byte[] poSpeed=null; //OPTIONAL
    public QAsnUniResID poSrcPortFDN=null; //OPTIONAL
    public QAsnUniResID poSnkPortFDN=null; //OPTIONAL
    public Integer weight=null; //OPTIONAL

    /**
     * Leaves the required byte arrays null and every optional field absent; the list's deserialize
     * creates each element this way before decoding into it.
     */
    public QAsnFiberInfo()
    {
    }

    /**
     * Copies field by field: byte arrays into new arrays, Integer values by reference since
     * Integer is immutable, and nested structures through their own copy constructors, so how deep
     * those copies go depends on those classes.
     */
    public QAsnFiberInfo(QAsnFiberInfo arg)
    {
        // Throws NullPointerException when the source's fiberUniqueID is null, and the same holds
        // for name below, since neither required array is checked.
        this.fiberUniqueID=new byte[arg.fiberUniqueID.length];
        System.arraycopy(arg.fiberUniqueID, 0, this.fiberUniqueID, 0, arg.fiberUniqueID.length);
        this.fiberPhyID=arg.fiberPhyID;
        this.name=new byte[arg.name.length];
        System.arraycopy(arg.name, 0, this.name, 0, arg.name.length);
        this.type=arg.type;
        this.direction=arg.direction;
        this.srcPort=new QAsnPortIndex(arg.srcPort);
        this.snkPort=new QAsnPortIndex(arg.snkPort);
        // Optional fields that are null in the source stay null here because the field
        // initializers already set them to null.
        if (arg.level!=null)
        {
            this.level=arg.level;
        }
        if (arg.state!=null)
        {
            this.state=arg.state;
        }
        if (arg.length!=null)
        {
            // A fresh array means later writes into the bytes of one record's length do not show
            // up in the other.
            this.length=new byte[arg.length.length];
            System.arraycopy(arg.length, 0, this.length, 0, arg.length.length);
        }
        if (arg.wane!=null)
        {
            this.wane=new byte[arg.wane.length];
            System.arraycopy(arg.wane, 0, this.wane, 0, arg.wane.length);
        }
        if (arg.builder!=null)
        {
            this.builder=new byte[arg.builder.length];
            System.arraycopy(arg.builder, 0, this.builder, 0, arg.builder.length);
        }
        if (arg.maintain!=null)
        {
            this.maintain=new byte[arg.maintain.length];
            System.arraycopy(arg.maintain, 0, this.maintain, 0, arg.maintain.length);
        }
        if (arg.uniqueid!=null)
        {
            this.uniqueid=new byte[arg.uniqueid.length];
            System.arraycopy(arg.uniqueid, 0, this.uniqueid, 0, arg.uniqueid.length);
        }
        if (arg.userLabel!=null)
        {
            this.userLabel=new byte[arg.userLabel.length];
            System.arraycopy(arg.userLabel, 0, this.userLabel, 0, arg.userLabel.length);
        }
        if (arg.owner!=null)
        {
            this.owner=new byte[arg.owner.length];
            System.arraycopy(arg.owner, 0, this.owner, 0, arg.owner.length);
        }
        if (arg.exAttribList!=null)
        {
            // The extra attribute list is duplicated through QAsnNVSList's own copy constructor.
            this.exAttribList=new QAsnNVSList(arg.exAttribList);
        }
        if (arg.mediumType!=null)
        {
            this.mediumType=arg.mediumType;
        }
        if (arg.usrMarker!=null)
        {
            this.usrMarker=new byte[arg.usrMarker.length];
            System.arraycopy(arg.usrMarker, 0, this.usrMarker, 0, arg.usrMarker.length);
        }
        if (arg.poSpeed!=null)
        {
            this.poSpeed=new byte[arg.poSpeed.length];
            System.arraycopy(arg.poSpeed, 0, this.poSpeed, 0, arg.poSpeed.length);
        }
        if (arg.poSrcPortFDN!=null)
        {
            this.poSrcPortFDN=new QAsnUniResID(arg.poSrcPortFDN);
        }
        if (arg.poSnkPortFDN!=null)
        {
            this.poSnkPortFDN=new QAsnUniResID(arg.poSnkPortFDN);
        }
        if (arg.weight!=null)
        {
            this.weight=arg.weight;
        }
    }

    //Serialize ASN1 Type QAsnFiberInfo from type QAsnFiberInfo
    public void serialize(Encoder enc) throws FStruException
    {
        // The returned number is handed back to finishedBy after the last field, pairing the start
        // and end of this sequence.
        int seqNr=enc.serializeSequence();
//start 0 fiberUniqueID
        enc.serializeOctetString(this.fiberUniqueID);
//start 0 fiberPhyID
        enc.serializeInteger(BigInteger.valueOf(this.fiberPhyID));
//start 0 name
        enc.serializeOctetString(this.name);
//start 0 type
        enc.serializeInteger(BigInteger.valueOf(this.type));
//start 0 direction
        enc.serializeInteger(BigInteger.valueOf(this.direction));
//start 0 srcPort
        this.srcPort.serialize(enc);
//start 0 snkPort
        this.snkPort.serialize(enc);
//start 0 level
        if (this.level!=null)
        {
            // The tag is set right before the value it belongs to; deserialize checks and sets the
            // same buildTag(2, 0x00) for level, so each field's tag number must stay identical on
            // both sides.
            enc.setNextImplicit(Encoder.buildTag(2, 0x00));
            // BigInteger.valueOf keeps the full int range, so a negative level such as -3 is
            // written as -3.
            enc.serializeInteger(BigInteger.valueOf(this.level.intValue()));
        }
//start 0 state
        if (this.state!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0x01));
            enc.serializeInteger(BigInteger.valueOf(this.state.intValue()));
        }
//start 0 length
        if (this.length!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0x02));
            enc.serializeOctetString(this.length);
        }
//start 0 wane
        if (this.wane!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0x03));
            enc.serializeOctetString(this.wane);
        }
//start 0 builder
        if (this.builder!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0x04));
            enc.serializeOctetString(this.builder);
        }
//start 0 maintain
        if (this.maintain!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0x05));
            enc.serializeOctetString(this.maintain);
        }
//start 0 uniqueid
        if (this.uniqueid!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0x06));
            enc.serializeOctetString(this.uniqueid);
        }
//start 0 userLabel
        if (this.userLabel!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0x07));
            enc.serializeOctetString(this.userLabel);
        }
//start 0 owner
        if (this.owner!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0x08));
            enc.serializeOctetString(this.owner);
        }
//start 0 exAttribList
        if (this.exAttribList!=null)
        {
            // Here the tag is set before a nested structure, whose own serialize then writes under
            // it; deserialize mirrors this with tag 0x09.
            enc.setNextImplicit(Encoder.buildTag(2, 0x09));
            this.exAttribList.serialize(enc);
        }
//start 0 mediumType
        if (this.mediumType!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0x0a));
            enc.serializeInteger(BigInteger.valueOf(this.mediumType.intValue()));
        }
//start 0 usrMarker
        if (this.usrMarker!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0x0b));
            enc.serializeOctetString(this.usrMarker);
        }
//start 0 poSpeed
        if (this.poSpeed!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0x0c));
            enc.serializeOctetString(this.poSpeed);
        }
//start 0 poSrcPortFDN
        if (this.poSrcPortFDN!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0x0d));
            this.poSrcPortFDN.serialize(enc);
        }
//start 0 poSnkPortFDN
        if (this.poSnkPortFDN!=null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0x0e));
            this.poSnkPortFDN.serialize(enc);
        }
//start 0 weight
        if (this.weight!=null)
        {
            // weight carries the highest tag, 0x0f, and comes last here, in deserialize and in
            // print.
            enc.setNextImplicit(Encoder.buildTag(2, 0x0f));
            enc.serializeInteger(BigInteger.valueOf(this.weight.intValue()));
        }
        // Ends the sequence begun with serializeSequence, using its returned number; it must come
        // after every optional field.
        enc.finishedBy(seqNr);
    }

    //Deserialize ASN1 Type QAsnFiberInfo from type QAsnFiberInfo
    public void deserialize(Decoder dec) throws FStruException
    {
        // Reads the required fields in the same untagged order serialize wrote them, then the
        // optional ones by tag.
        int seqNr = dec.deserializeSequence();
//start 1 fiberUniqueID
        this.fiberUniqueID = dec.deserializeOctetString();
//start 1 fiberPhyID
        BigInteger tmpfiberPhyID = dec.deserializeInteger();
        // If the decoder yields null, the field keeps its current value, so a fresh object stays
        // at -1.
        if (null!=tmpfiberPhyID)
        {
            // BigInteger.intValue keeps only the low 32 bits: a decoded 4294967301 (2^32 + 5)
            // becomes 5, while -1 arrives as -1.
            this.fiberPhyID = tmpfiberPhyID.intValue();
        }

//start 1 name
        this.name = dec.deserializeOctetString();
//start 1 type
        BigInteger tmptype = dec.deserializeInteger();
        if (null!=tmptype)
        {
            this.type = tmptype.intValue();
        }

//start 1 direction
        BigInteger tmpdirection = dec.deserializeInteger();
        if (null!=tmpdirection)
        {
            this.direction = tmpdirection.intValue();
        }

//start 1 srcPort
        this.srcPort.deserialize(dec);
//start 1 snkPort
        this.snkPort.deserialize(dec);
//start 1 level
        if (!dec.isNextOptional(Decoder.buildTag(2, 0x00)))
        {
            // Set to 0 before decoding so that a present field whose integer comes back null is
            // still non-null, and is then printed and re-serialized as 0.
            this.level=new Integer(0);
            // Must use the same tag number serialize used for level, 0x00.
            dec.setNextImplicit(Decoder.buildTag(2, 0x00));
            BigInteger tmplevel = dec.deserializeInteger();
            if (null!=tmplevel)
            {
                this.level = tmplevel.intValue();
            }

        }
//start 1 state
        if (!dec.isNextOptional(Decoder.buildTag(2, 0x01)))
        {
            this.state=new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0x01));
            BigInteger tmpstate = dec.deserializeInteger();
            if (null!=tmpstate)
            {
                this.state = tmpstate.intValue();
            }

        }
//start 1 length
        if (!dec.isNextOptional(Decoder.buildTag(2, 0x02)))
        {
            // A skipped byte-array field is not reset: a reused object keeps its earlier value,
            // while a fresh object keeps null.
            dec.setNextImplicit(Decoder.buildTag(2, 0x02));
            this.length = dec.deserializeOctetString();
        }
//start 1 wane
        if (!dec.isNextOptional(Decoder.buildTag(2, 0x03)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0x03));
            this.wane = dec.deserializeOctetString();
        }
//start 1 builder
        if (!dec.isNextOptional(Decoder.buildTag(2, 0x04)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0x04));
            this.builder = dec.deserializeOctetString();
        }
//start 1 maintain
        if (!dec.isNextOptional(Decoder.buildTag(2, 0x05)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0x05));
            this.maintain = dec.deserializeOctetString();
        }
//start 1 uniqueid
        if (!dec.isNextOptional(Decoder.buildTag(2, 0x06)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0x06));
            this.uniqueid = dec.deserializeOctetString();
        }
//start 1 userLabel
        if (!dec.isNextOptional(Decoder.buildTag(2, 0x07)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0x07));
            this.userLabel = dec.deserializeOctetString();
        }
//start 1 owner
        if (!dec.isNextOptional(Decoder.buildTag(2, 0x08)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0x08));
            this.owner = dec.deserializeOctetString();
        }
//start 1 exAttribList
        if (!dec.isNextOptional(Decoder.buildTag(2, 0x09)))
        {
            // A new list is created each time the field is present, so decoding into a reused
            // object replaces any earlier list rather than adding to it.
            this.exAttribList=new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0x09));
            this.exAttribList.deserialize(dec);
        }
//start 1 mediumType
        if (!dec.isNextOptional(Decoder.buildTag(2, 0x0a)))
        {
            this.mediumType=new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0x0a));
            BigInteger tmpmediumType = dec.deserializeInteger();
            if (null!=tmpmediumType)
            {
                this.mediumType = tmpmediumType.intValue();
            }

        }
//start 1 usrMarker
        if (!dec.isNextOptional(Decoder.buildTag(2, 0x0b)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0x0b));
            this.usrMarker = dec.deserializeOctetString();
        }
//start 1 poSpeed
        if (!dec.isNextOptional(Decoder.buildTag(2, 0x0c)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0x0c));
            this.poSpeed = dec.deserializeOctetString();
        }
//start 1 poSrcPortFDN
        if (!dec.isNextOptional(Decoder.buildTag(2, 0x0d)))
        {
            // As with exAttribList, a new QAsnUniResID is made before decoding into it, and the
            // same is done for poSnkPortFDN.
            this.poSrcPortFDN=new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 0x0d));
            this.poSrcPortFDN.deserialize(dec);
        }
//start 1 poSnkPortFDN
        if (!dec.isNextOptional(Decoder.buildTag(2, 0x0e)))
        {
            this.poSnkPortFDN=new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 0x0e));
            this.poSnkPortFDN.deserialize(dec);
        }
//start 1 weight
        if (!dec.isNextOptional(Decoder.buildTag(2, 0x0f)))
        {
            // As with level, pre-set to 0 so a null integer still leaves weight marked present.
            this.weight=new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0x0f));
            BigInteger tmpweight = dec.deserializeInteger();
            if (null!=tmpweight)
            {
                this.weight = tmpweight.intValue();
            }

        }
        // Ends the sequence begun by deserializeSequence, after all sixteen optional checks.
        dec.finishedBy(seqNr);
    }

    /**
     * Writes the header, then one line per required field and per non-null optional field, each
     * indented includeIdentation + 2 spaces. The closing brace is indented includeIdentation
     * spaces with no newline after it, so the caller decides what follows. With includeIdentation
     * 0, each field line starts with two spaces and the brace sits at column 0.
     */
    public void print(PrintStream os, int includeIdentation)
    {
        // The header follows whatever label the caller already printed on the current line.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii<includeIdentation+2; ii++)
        {
            os.print(' ');
        }
        os.print("fiberUniqueID = ");
        os.print(FStruFormat.convertToString(this.fiberUniqueID));
        os.println(',');
        for (int ii = 0; ii<includeIdentation+2; ii++)
        {
            os.print(' ');
        }
        os.print("fiberPhyID = ");
        os.print(this.fiberPhyID);
        os.println(',');
        for (int ii = 0; ii<includeIdentation+2; ii++)
        {
            os.print(' ');
        }
        os.print("name = ");
        os.print(FStruFormat.convertToString(this.name));
        os.println(',');
        for (int ii = 0; ii<includeIdentation+2; ii++)
        {
            os.print(' ');
        }
        os.print("type = ");
        os.print(this.type);
        os.println(',');
        for (int ii = 0; ii<includeIdentation+2; ii++)
        {
            os.print(' ');
        }
        os.print("direction = ");
        os.print(this.direction);
        os.println(',');
        for (int ii = 0; ii<includeIdentation+2; ii++)
        {
            os.print(' ');
        }
        os.print("srcPort = ");
        // Passes includeIdentation + 2, the indentation of this field line, as the nested value's
        // base indentation, and the comma is printed right after whatever the nested print leaves
        // on the line.
        this.srcPort.print(os, includeIdentation+2);
        os.println(',');
        for (int ii = 0; ii<includeIdentation+2; ii++)
        {
            os.print(' ');
        }
        os.print("snkPort = ");
        this.snkPort.print(os, includeIdentation+2);
        os.println(',');
        // Optional fields print only when non-null, so absent fields leave no line at all.
        if (this.level!=null)
        {
            for (int ii = 0; ii<includeIdentation+2; ii++)
            {
                os.print(' ');
            }
            os.print("level = ");
            os.print(this.level.toString());
            os.println(',');
        }
        if (this.state!=null)
        {
            for (int ii = 0; ii<includeIdentation+2; ii++)
            {
                os.print(' ');
            }
            os.print("state = ");
            os.print(this.state.toString());
            os.println(',');
        }
        if (this.length!=null)
        {
            for (int ii = 0; ii<includeIdentation+2; ii++)
            {
                os.print(' ');
            }
            os.print("length = ");
            os.print(FStruFormat.convertToString(this.length));
            os.println(',');
        }
        if (this.wane!=null)
        {
            for (int ii = 0; ii<includeIdentation+2; ii++)
            {
                os.print(' ');
            }
            os.print("wane = ");
            os.print(FStruFormat.convertToString(this.wane));
            os.println(',');
        }
        if (this.builder!=null)
        {
            for (int ii = 0; ii<includeIdentation+2; ii++)
            {
                os.print(' ');
            }
            os.print("builder = ");
            os.print(FStruFormat.convertToString(this.builder));
            os.println(',');
        }
        if (this.maintain!=null)
        {
            for (int ii = 0; ii<includeIdentation+2; ii++)
            {
                os.print(' ');
            }
            os.print("maintain = ");
            os.print(FStruFormat.convertToString(this.maintain));
            os.println(',');
        }
        if (this.uniqueid!=null)
        {
            for (int ii = 0; ii<includeIdentation+2; ii++)
            {
                os.print(' ');
            }
            os.print("uniqueid = ");
            os.print(FStruFormat.convertToString(this.uniqueid));
            os.println(',');
        }
        if (this.userLabel!=null)
        {
            for (int ii = 0; ii<includeIdentation+2; ii++)
            {
                os.print(' ');
            }
            os.print("userLabel = ");
            os.print(FStruFormat.convertToString(this.userLabel));
            os.println(',');
        }
        if (this.owner!=null)
        {
            for (int ii = 0; ii<includeIdentation+2; ii++)
            {
                os.print(' ');
            }
            os.print("owner = ");
            os.print(FStruFormat.convertToString(this.owner));
            os.println(',');
        }
        if (this.exAttribList!=null)
        {
            for (int ii = 0; ii<includeIdentation+2; ii++)
            {
                os.print(' ');
            }
            os.print("exAttribList = ");
            this.exAttribList.print(os, includeIdentation+2);
            os.println(',');
        }
        if (this.mediumType!=null)
        {
            for (int ii = 0; ii<includeIdentation+2; ii++)
            {
                os.print(' ');
            }
            os.print("mediumType = ");
            os.print(this.mediumType.toString());
            os.println(',');
        }
        if (this.usrMarker!=null)
        {
            for (int ii = 0; ii<includeIdentation+2; ii++)
            {
                os.print(' ');
            }
            os.print("usrMarker = ");
            os.print(FStruFormat.convertToString(this.usrMarker));
            os.println(',');
        }
        if (this.poSpeed!=null)
        {
            for (int ii = 0; ii<includeIdentation+2; ii++)
            {
                os.print(' ');
            }
            os.print("poSpeed = ");
            os.print(FStruFormat.convertToString(this.poSpeed));
            os.println(',');
        }
        if (this.poSrcPortFDN!=null)
        {
            for (int ii = 0; ii<includeIdentation+2; ii++)
            {
                os.print(' ');
            }
            os.print("poSrcPortFDN = ");
            this.poSrcPortFDN.print(os, includeIdentation+2);
            os.println(',');
        }
        if (this.poSnkPortFDN!=null)
        {
            for (int ii = 0; ii<includeIdentation+2; ii++)
            {
                os.print(' ');
            }
            os.print("poSnkPortFDN = ");
            this.poSnkPortFDN.print(os, includeIdentation+2);
            os.println(',');
        }
        if (this.weight!=null)
        {
            for (int ii = 0; ii<includeIdentation+2; ii++)
            {
                os.print(' ');
            }
            os.print("weight = ");
            os.print(this.weight.toString());
            // weight is the last field and the only one ending with a bare line break instead of a
            // comma.
            os.println();
        }
        for (int ii = 0; ii<includeIdentation; ii++)
        {
            os.print(' ');
        }
        // No newline after the brace; a list or outer structure adds its own comma or line break.
        os.print('}');
    }

    /**
     * Top-level form, starting at indentation 0.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString()
    {
        // Captures print's output in memory instead of on a console stream.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        // Closing flushes the PrintStream into the buffer before it is read.
        ps.close();
        // ByteArrayOutputStream.toString() decodes the bytes with the platform default charset.
        return(baos.toString());
    }

}
