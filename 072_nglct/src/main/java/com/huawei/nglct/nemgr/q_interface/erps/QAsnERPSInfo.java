/*
 * Holds one ERPS record as public fields and converts it to and from a sequence through the fstru
 * Encoder and Decoder, and can also print it as indented text. serialize and deserialize walk the
 * fields in the same fixed order. Mandatory values come first, in declared order, and each
 * optional value sits behind its own tag number, 0 through 15, so the two methods have to be
 * changed together. Optional objects and arrays count as absent when null, and optional ints when
 * -1; absent values are left out of the encoding, and print follows the same order and skips them.
 */
package com.huawei.nglct.nemgr.q_interface.erps;

import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSDetail;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;
import com.huawei.nglct.nemgr.q_interface.common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * Callers read and write the public fields directly, with no accessors. The null and -1 defaults
 * below are therefore the only marker that an optional value is unset.
 */
@Deprecated
public class QAsnERPSInfo implements FStruct
{
    /**
     * Mandatory nested keys start as empty instances, so serialize and print call them without
     * null checks. deserialize fills these same instances in place rather than replacing them.
     */
    public QAsnUniResID erpsKey = new QAsnUniResID();
    public int neID;
    public int slotID;
    public int erpsID;
    public QAsnUniResID eastPortIndex = new QAsnUniResID();
    public QAsnUniResID westPortIndex = new QAsnUniResID();
    public QAsnUniResID rplPort = new QAsnUniResID();   
    public int rplNodeFlag;
    public int controlVlan;
    /**
     * Optional octet strings: null means not present, and they are encoded under tags 0 and 1 when
     * set.
     */
    public byte[] destinationNode = null;
    public byte[] currentNode = null;
    public int revertiveMode;
    public int compatibleVersion;
    public int virChannelSatus;
    /**
     * Unlike the other arrays, this one is encoded and printed without a null check, always in the
     * fixed part of the sequence.
     */
    public byte[] virChannelVlans;
	public int majorERPSRingID;
	/**
	 * Optional, under tags 2 and 3; deserialize creates a fresh instance only when its tag is
	 * present.
	 */
	public QAsnUniResID majorERPSKey = null;
	public QAsnERPSDetail erpsdetailInfo = null;

    /**
     * Optional po values take tags 4 to 15 in declaration order. For the int ones -1 means unset:
     * a field holding -1 is never encoded. On decode an absent tag leaves the field at whatever it
     * already held, which is -1 on a new object.
     */
    public int poProtectID = -1;
    public byte[] poServiceVlan = null;
    public int poERPSVersion = -1;
    public int poIsSubRing = -1;
    public int poSubRingVirChannel = -1;
    public int poRevertive = -1;
    public byte[] poErpsNotify = null;
    public int poTrackCfm = -1;
    public QAsnNVSList poExAttrList = null;
    public int poEthType = -1;
    public int poLoopDetect = -1;
    public QAsnErrInfoReturn poResult = null;



    public QAsnERPSInfo()
    {
    }


    /**
     * Deep copy: array and nested object fields of arg that are null stay null in the copy.
     * That includes the optional ones, which default to null.
     */
    public QAsnERPSInfo(QAsnERPSInfo arg)
    {
        erpsKey = new QAsnUniResID(arg.erpsKey);
        neID = arg.neID;
        slotID = arg.slotID;
        erpsID = arg.erpsID;
        eastPortIndex = new QAsnUniResID(arg.eastPortIndex);
        westPortIndex = new QAsnUniResID(arg.westPortIndex);
        rplPort = new QAsnUniResID(arg.rplPort);
        rplNodeFlag = arg.rplNodeFlag;
        controlVlan = arg.controlVlan;
        // Arrays are cloned, so later writes to arg's bytes do not reach this copy.
        destinationNode = arg.destinationNode == null ? null : arg.destinationNode.clone();
        currentNode = arg.currentNode == null ? null : arg.currentNode.clone();
        revertiveMode = arg.revertiveMode;
        compatibleVersion = arg.compatibleVersion;
        virChannelSatus = arg.virChannelSatus;
        virChannelVlans = arg.virChannelVlans == null ? null : arg.virChannelVlans.clone();
        majorERPSRingID = arg.majorERPSRingID;
        majorERPSKey = arg.majorERPSKey == null ? null : new QAsnUniResID(arg.majorERPSKey);
        erpsdetailInfo = arg.erpsdetailInfo == null ? null : new QAsnERPSDetail(arg.erpsdetailInfo);
        // po ints are copied as they are, so a field that is unset (-1) in arg stays unset here.
        poProtectID = arg.poProtectID;
        poServiceVlan = arg.poServiceVlan == null ? null : arg.poServiceVlan.clone();
        poERPSVersion = arg.poERPSVersion;
        poIsSubRing = arg.poIsSubRing;
        poSubRingVirChannel = arg.poSubRingVirChannel;
        poRevertive = arg.poRevertive;
        poErpsNotify = arg.poErpsNotify == null ? null : arg.poErpsNotify.clone();
        poTrackCfm = arg.poTrackCfm;
        poExAttrList = arg.poExAttrList == null ? null : new QAsnNVSList(arg.poExAttrList);
        poEthType = arg.poEthType;
        poLoopDetect = arg.poLoopDetect;
        poResult = arg.poResult;

    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        // The handle returned here is passed back to finishedBy at the end to close this sequence.
        int seq_nr = enc.serializeSequence();
        erpsKey.serialize(enc);
        enc.serializeInteger(neID);
        enc.serializeInteger(slotID);
        enc.serializeInteger(erpsID);
        eastPortIndex.serialize(enc);
        westPortIndex.serialize(enc);
        rplPort.serialize(enc);        
        enc.serializeInteger(rplNodeFlag);
        enc.serializeInteger(controlVlan);
        //the field marked optional
        if(destinationNode!=null)
        {
        	// Each optional value is preceded by setNextImplicit with its tag number. deserialize
        	// tests for the same number at the same point, so both methods need the same number
        	// and position for each field.
        	enc.setNextImplicit(Encoder.buildTag(2,0));
        	enc.serializeOctetString(destinationNode);
        }
        if(currentNode!=null)
        {
        	enc.setNextImplicit(Encoder.buildTag(2,1));
        	enc.serializeOctetString(currentNode);
        }
        // Mandatory untagged values sit between the two optional groups, and deserialize reads
        // them at exactly this position.
        enc.serializeInteger(revertiveMode);
        enc.serializeInteger(compatibleVersion);
        enc.serializeInteger(virChannelSatus);
        enc.serializeOctetString(virChannelVlans);
        enc.serializeInteger(majorERPSRingID);
        if(majorERPSKey!=null)
        {
        	enc.setNextImplicit(Encoder.buildTag(2,2));
        	majorERPSKey.serialize(enc);
        }
        if(erpsdetailInfo!=null)
        {
        	enc.setNextImplicit(Encoder.buildTag(2,3));
        	erpsdetailInfo.serialize(enc);
        }
        //the filed marked poXXX
        if(poProtectID!=-1)
        {
        	// Example: poProtectID = 7 is written under tag 4; if it is left at -1, nothing at all
        	// is written for tag 4.
        	enc.setNextImplicit(Encoder.buildTag(2,4));
        	enc.serializeInteger(poProtectID);
        }
        if(poServiceVlan!=null)
        {
        	enc.setNextImplicit(Encoder.buildTag(2,5));
        	enc.serializeOctetString(poServiceVlan);
        }
        if(poERPSVersion!=-1)
        {
        	enc.setNextImplicit(Encoder.buildTag(2,6));
        	enc.serializeInteger(poERPSVersion);
        }
        if(poIsSubRing!=-1)
        {
        	enc.setNextImplicit(Encoder.buildTag(2,7));
        	enc.serializeInteger(poIsSubRing);
        }
        if(poSubRingVirChannel!=-1)
        {
        	enc.setNextImplicit(Encoder.buildTag(2,8));
        	enc.serializeInteger(poSubRingVirChannel);
        }
        if(poRevertive!=-1)
        {
        	enc.setNextImplicit(Encoder.buildTag(2,9));
        	enc.serializeInteger(poRevertive);
        }
        if(poErpsNotify!=null)
        {
        	enc.setNextImplicit(Encoder.buildTag(2,10));
        	enc.serializeOctetString(poErpsNotify);
        }
        if(poTrackCfm!=-1)
        {
        	enc.setNextImplicit(Encoder.buildTag(2,11));
        	enc.serializeInteger(poTrackCfm);
        }
        if(poExAttrList!=null)
        {
        	enc.setNextImplicit(Encoder.buildTag(2,12));
        	poExAttrList.serialize(enc);
        }
        if(poEthType!=-1)
        {
        	enc.setNextImplicit(Encoder.buildTag(2,13));
        	enc.serializeInteger(poEthType);
        }
        if(poLoopDetect!=-1)
        {
        	enc.setNextImplicit(Encoder.buildTag(2,14));
        	enc.serializeInteger(poLoopDetect);
        }
        if(poResult!=null)
        {
        	enc.setNextImplicit(Encoder.buildTag(2,15));
        	poResult.serialize(enc);
        }
        // Closes the sequence opened at the start, using the saved handle.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        // Reads fields in exactly the order serialize writes them; mandatory nested keys are
        // decoded straight into the existing objects.
        int seq_nr = dec.deserializeSequence();
        erpsKey.deserialize(dec);
        neID = dec.deserializeIntegerAsInt();
        slotID = dec.deserializeIntegerAsInt();
        erpsID = dec.deserializeIntegerAsInt();
        eastPortIndex.deserialize(dec);
        westPortIndex.deserialize(dec);
        rplPort.deserialize(dec);       
        rplNodeFlag = dec.deserializeIntegerAsInt();
        controlVlan = dec.deserializeIntegerAsInt();
        //deserialize optional field  
        if(!dec.isNextOptional(Decoder.buildTag(2,0)))
        {
        	// The isNextOptional test is negated, so this body runs only when the tagged value is
        	// there. The tag is then set as implicit before reading, mirroring serialize.
        	dec.setNextImplicit(Decoder.buildTag(2,0));
        	destinationNode = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,1)))
        {
        	dec.setNextImplicit(Decoder.buildTag(2,1));
        	currentNode = dec.deserializeOctetString();
        }
        // These fixed values are read only after tags 0 and 1 have been checked, matching where
        // serialize placed them.
        revertiveMode = dec.deserializeIntegerAsInt();
        compatibleVersion = dec.deserializeIntegerAsInt();
        virChannelSatus = dec.deserializeIntegerAsInt();
        virChannelVlans = dec.deserializeOctetString();
        majorERPSRingID = dec.deserializeIntegerAsInt();
        if(!dec.isNextOptional(Decoder.buildTag(2,2)))
        {
        	// Object fields are allocated only when their tag is present; an absent tag keeps the
        	// prior value, which is null on a new instance.
        	majorERPSKey = new QAsnUniResID();
        	dec.setNextImplicit(Decoder.buildTag(2,2));
        	majorERPSKey.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,3)))
        {
        	erpsdetailInfo = new QAsnERPSDetail();
        	dec.setNextImplicit(Decoder.buildTag(2,3));
        	erpsdetailInfo.deserialize(dec);
        }
        //deserialize po field
        if(!dec.isNextOptional(Decoder.buildTag(2,4)))
        {
        	dec.setNextImplicit(Decoder.buildTag(2,4));
        	// Example: if the input carries tag 4 with 7, poProtectID becomes 7; if tag 4 is
        	// absent, the field keeps its current value (-1 by default).
        	poProtectID = dec.deserializeIntegerAsInt();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,5)))
        {
        	dec.setNextImplicit(Decoder.buildTag(2,5));
        	poServiceVlan = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,6)))
        {
        	dec.setNextImplicit(Decoder.buildTag(2,6));
        	poERPSVersion = dec.deserializeIntegerAsInt();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,7)))
        {
        	dec.setNextImplicit(Decoder.buildTag(2,7));
        	poIsSubRing = dec.deserializeIntegerAsInt();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,8)))
        {
        	dec.setNextImplicit(Decoder.buildTag(2,8));
        	poSubRingVirChannel = dec.deserializeIntegerAsInt();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,9)))
        {
        	dec.setNextImplicit(Decoder.buildTag(2,9));
        	poRevertive = dec.deserializeIntegerAsInt();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,10)))
        {
        	dec.setNextImplicit(Decoder.buildTag(2,10));
        	poErpsNotify = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,11)))
        {
        	dec.setNextImplicit(Decoder.buildTag(2,11));
        	poTrackCfm = dec.deserializeIntegerAsInt();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,12)))
        {
        	poExAttrList = new QAsnNVSList();
        	dec.setNextImplicit(Decoder.buildTag(2,12));
        	poExAttrList.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,13)))
        {
        	dec.setNextImplicit(Decoder.buildTag(2,13));
        	poEthType = dec.deserializeIntegerAsInt();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,14)))
        {
        	dec.setNextImplicit(Decoder.buildTag(2,14));
        	poLoopDetect = dec.deserializeIntegerAsInt();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2,15)))
        {
        	// A new result object is allocated only when tag 15 is present, as with the other
        	// optional objects.
        	poResult = new QAsnErrInfoReturn();
        	dec.setNextImplicit(Decoder.buildTag(2,15));
        	poResult.deserialize(dec);
        }
        // Closes this sequence with the handle from deserializeSequence.
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // A header line comes first, then each field on its own line, indented by indent + 2
        // spaces. Nested structures get indent + 2, so their fields sit two spaces deeper.
        // Example: print(os) passes 0, so fields start at column 2 and a nested key's fields at
        // column 4.
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("erpsKey = ");
        erpsKey.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("slotID = ");
        os.print(slotID);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("erpsID = ");
        os.print(erpsID);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("eastPortIndex = ");
        eastPortIndex.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("westPortIndex = ");
        westPortIndex.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("rplPort = ");
        rplPort.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("rplNodeFlag = ");
        os.print(rplNodeFlag);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("controlVlan = ");
        os.print(controlVlan);
        os.println(',');
        // Optional values are printed only when set: non-null for objects and arrays, not -1 for
        // ints.
        if(destinationNode!=null)
        {
        	for(int ii = 0; ii < indent + 2; ii++)
        		os.print(' ');
        	os.print("destinationNode = ");
        	try
        	{
        		// Octet strings are written through a FormatedOutputStream over os. If that throws
        		// IOException, placeholder text is printed instead and the rest of the dump still
        		// runs.
        		FormatedOutputStream fos =
        				new FormatedOutputStream(os);
        		fos.write(destinationNode);
        	}
        	catch(IOException ex)
        	{
        		os.print("( unprintable OCTET STRING value )");
        	}
        }
        os.println(',');
        if(currentNode!=null)
        {
        	for(int ii = 0; ii < indent + 2; ii++)
        		os.print(' ');
        	os.print("currentNode = ");
        	try
        	{
        		FormatedOutputStream fos =
        				new FormatedOutputStream(os);
        		fos.write(currentNode);
        	}
        	catch(IOException ex)
        	{
        		os.print("( unprintable OCTET STRING value )");
        	}
        }
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("revertiveMode = ");
        os.print(revertiveMode);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("compatibleVersion = ");
        os.print(compatibleVersion);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("virChannelSatus = ");
        os.print(virChannelSatus);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("virChannelVlans = ");
        try
        {
            FormatedOutputStream fos =
                    new FormatedOutputStream(os);
            // Printed without a null check, as in serialize.
            fos.write(virChannelVlans);
        }
        catch(IOException ex)
        {
        	os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("majorERPSRingID = ");
        os.print(majorERPSRingID);
        os.println(',');
        if(majorERPSKey != null)
        {
        	for(int ii = 0; ii < indent + 2; ii++)
        		os.print(' ');
        	os.print("majorERPSKey = ");
        	majorERPSKey.print(os, indent + 2);
        }
        os.println(',');
        if(erpsdetailInfo!=null)
        {
        	for(int ii = 0; ii < indent + 2; ii++)
        		os.print(' ');
        	os.print("erpsdetailInfo = ");
        	erpsdetailInfo.print(os, indent + 2);
        }
        os.println(',');
        // The -1 check matches serialize, so the dump shows exactly the po ints that would be
        // encoded.
        if(poProtectID!=-1)
        {
        	for(int ii = 0; ii < indent + 2; ii++)
        		os.print(' ');
        	os.print("poProtectID = ");
        	os.print(poProtectID);
        }
        os.println(',');
        if(poServiceVlan!=null)
        {
        	for(int ii = 0; ii < indent + 2; ii++)
        		os.print(' ');
        	os.print("poServiceVlan = ");
        	try
        	{
        		FormatedOutputStream fos =
        				new FormatedOutputStream(os);
        		fos.write(poServiceVlan);
        	}
        	catch(IOException ex)
        	{
        		os.print("( unprintable OCTET STRING value )");
        	}
        }
        os.println(',');
        if(poERPSVersion!=-1)
        {
        	for(int ii = 0; ii < indent + 2; ii++)
        		os.print(' ');
        	os.print("poERPSVersion = ");
        	os.print(poERPSVersion);
        }
        os.println(',');
        if(poIsSubRing!=-1)
        {
        	for(int ii = 0; ii < indent + 2; ii++)
        		os.print(' ');
        	os.print("poIsSubRing = ");
        	os.print(poIsSubRing);
        }
        os.println(',');
        if(poSubRingVirChannel!=-1)
        {
        	for(int ii = 0; ii < indent + 2; ii++)
        		os.print(' ');
        	os.print("poSubRingVirChannel = ");
        	os.print(poSubRingVirChannel);
        }
        os.println(',');
        if(poRevertive!=-1)
        {
        	for(int ii = 0; ii < indent + 2; ii++)
        		os.print(' ');
        	os.print("poRevertive = ");
        	os.print(poRevertive);
        }
        os.println(',');
        if(poErpsNotify!=null)
        {
        	for(int ii = 0; ii < indent + 2; ii++)
        		os.print(' ');
        	os.print("poErpsNotify = ");
        	try
        	{
        		FormatedOutputStream fos =
        				new FormatedOutputStream(os);
        		fos.write(poErpsNotify);
        	}
        	catch(IOException ex)
        	{
        		os.print("( unprintable OCTET STRING value )");
        	}
        }
        os.println(',');
        if(poTrackCfm!=-1)
        {
        	for(int ii = 0; ii < indent + 2; ii++)
        		os.print(' ');
        	os.print("poTrackCfm = ");
        	os.print(poTrackCfm);
        }
        os.println(',');
        if(poExAttrList!=null)
        {
        	for(int ii = 0; ii < indent + 2; ii++)
        		os.print(' ');
        	os.print("poExAttrList = ");
        	poExAttrList.print(os, indent + 2);
        }
        os.println(',');
        if(poEthType!=-1)
        {
        	for(int ii = 0; ii < indent + 2; ii++)
        		os.print(' ');
        	os.print("poEthType = ");
        	os.print(poEthType);
        }
        os.println(',');
        if(poLoopDetect!=-1)
        {
        	for(int ii = 0; ii < indent + 2; ii++)
        		os.print(' ');
        	os.print("poLoopDetect = ");
        	os.print(poLoopDetect);
        }
        os.println(',');
        if(poResult!=null)
        {
        	for(int ii = 0; ii < indent + 2; ii++)
        		os.print(' ');
        	os.print("poResult = ");
        	poResult.print(os, indent + 2);
        }
        // The last field ends with a plain newline, then the closing brace goes at the caller's
        // indent with no trailing newline. An enclosing print can then put its comma right after
        // the brace.
        os.println();
        for(int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /**
     * Top-level dump with no indentation.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }


}
