/*
 * Holds one monitored-object record of six mandatory integers and eight optional fields. It
 * converts the record to and from an encoded SEQUENCE through the fstru Encoder and Decoder, or
 * renders it as indented text. Mandatory integers are written untagged. Each optional field, when
 * non-null, is written under its own implicit tag built from (2, 0) to (2, 7), placed between the
 * mandatory ones. serialize, deserialize and print walk the fields in the same fixed order, so a
 * field added or moved must change in all three.
 */
package com.huawei.network.qasn.m_q_performance;

import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPathList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnExPfmMonObj
        implements FStruct
{
    /**
     * Every mandatory int starts at -1 and every optional field at null, meaning absent. No nested
     * object is created up front, so monObj and oPathIDList exist only when set or decoded.
     */
    public QAsnExPfmMonObj()
    {
        fbType = -1;
        location1 = -1;
        location2 = null;
        location3 = null;
        location4 = null;
        mod2Type = null;
        monObj = null;
        neID = -1;
        oneID = -1;
        oPathIDList = null;
        portID = -1;
        shelfID = null;
        slotID = -1;
        subSlotID = null;
    }
    /**
     * Integer fields share arg's immutable objects, while monObj and oPathIDList are copied
     * through their own copy constructors. Null optional fields in arg stay null because of the
     * defaults set first.
     */
    public QAsnExPfmMonObj(QAsnExPfmMonObj arg)
    {
        fbType = -1;
        location1 = -1;
        location2 = null;
        location3 = null;
        location4 = null;
        mod2Type = null;
        monObj = null;
        neID = -1;
        oneID = -1;
        oPathIDList = null;
        portID = -1;
        shelfID = null;
        slotID = -1;
        subSlotID = null;
        this.oneID = arg.oneID;
        this.neID = arg.neID;
        if(arg.shelfID != null)
            this.shelfID = arg.shelfID;
        this.slotID = arg.slotID;
        if(arg.subSlotID != null)
            this.subSlotID = arg.subSlotID;
        this.portID = arg.portID;
        this.fbType = arg.fbType;
        if(arg.mod2Type != null)
            this.mod2Type = arg.mod2Type;
        this.location1 = arg.location1;
        if(arg.location2 != null)
            this.location2 = arg.location2;
        if(arg.location3 != null)
            this.location3 = arg.location3;
        if(arg.location4 != null)
            this.location4 = arg.location4;
        if(arg.monObj != null)
        {
            this.monObj = new QAsnUniResID(arg.monObj);
        }
        if(arg.oPathIDList != null)
            this.oPathIDList = new QAsnOTNLevelPathList(arg.oPathIDList);
    }
    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned by serializeSequence must be passed to finishedBy at the end. The
        // write order is oneID, neID, shelfID, slotID, subSlotID, portID, fbType, mod2Type,
        // location1, location2, location3, location4, monObj, oPathIDList. Of these, shelfID,
        // subSlotID, mod2Type, location2, location3, location4, monObj and oPathIDList are written
        // only when non-null.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(oneID));
        enc.serializeInteger(BigInteger.valueOf(neID));
        if(shelfID != null)
        {
            // An optional value sits between untagged mandatory integers, so its tag is what lets
            // the decoder tell whether shelfID was written before it reads slotID.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(shelfID.intValue()));
        }
        enc.serializeInteger(BigInteger.valueOf(slotID));
        if(subSlotID != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(subSlotID.intValue()));
        }
        enc.serializeInteger(BigInteger.valueOf(portID));
        enc.serializeInteger(BigInteger.valueOf(fbType));
        if(mod2Type != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(mod2Type.intValue()));
        }
        enc.serializeInteger(BigInteger.valueOf(location1));
        if(location2 != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(location2.intValue()));
        }
        if(location3 != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(location3.intValue()));
        }
        if(location4 != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(BigInteger.valueOf(location4.intValue()));
        }
        if(monObj != null)
        {
            // monObj and oPathIDList write themselves after their tags (2, 6) and (2, 7) are set.
            // deserialize sets the same tags before calling their deserialize.
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            monObj.serialize(enc);
        }
        if(oPathIDList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            oPathIDList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }
        public void deserialize(Decoder dec) throws FStruException
    {
        // Reads in the same order as serialize. A null integer from the decoder leaves a mandatory
        // field at its previous value, which is -1 on a fresh instance. intValue keeps only the
        // low 32 bits of larger numbers.
        int seq_nr = dec.deserializeSequence();
        BigInteger tbi1 = dec.deserializeInteger();
        if(null != tbi1)
            this.oneID = tbi1.intValue();
        
        BigInteger tbi2 = dec.deserializeInteger();
        if(null != tbi2)
            this.neID = tbi2.intValue();
        {
        	// shelfID is decoded only when isNextOptional returns false for tag (2, 0). Otherwise
        	// it stays null on a fresh instance and the next integer is read as slotID.
        	if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
	        {
	            // Preset to 0 so that a present field whose integer decodes as null ends up 0
	            // rather than null. The same pattern repeats for each optional integer below.
	            shelfID = new Integer(0);
	            dec.setNextImplicit(Decoder.buildTag(2, 0));
	            BigInteger bi = dec.deserializeInteger();
	            if(null != bi)
	                shelfID = bi.intValue();
	        }
        }
        // tbi2 is reused for each remaining mandatory integer: slotID, portID, fbType and
        // location1.
        tbi2 = dec.deserializeInteger();
        if(null != tbi2)
            this.slotID = tbi2.intValue();
        {
        	if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
	        {
	            subSlotID = new Integer(0);
	            dec.setNextImplicit(Decoder.buildTag(2, 1));
	            BigInteger bi = dec.deserializeInteger();
	            if(null != bi)
	                subSlotID = bi.intValue();
	        }
        }
        tbi2 = dec.deserializeInteger();
        if(null != tbi2)
            this.portID = tbi2.intValue();
        tbi2 = dec.deserializeInteger();
        if(null != tbi2)
            this.fbType = tbi2.intValue();
        {
        	if(!dec.isNextOptional(Decoder.buildTag(2, 2)))
	        {
	            mod2Type = new Integer(0);
	            dec.setNextImplicit(Decoder.buildTag(2, 2));
	            BigInteger bi = dec.deserializeInteger();
	            if(null != bi)
	                mod2Type = bi.intValue();
	        }
        }
        tbi2 = dec.deserializeInteger();
        if(null != tbi2)
            this.location1 = tbi2.intValue();
        {
        	if(!dec.isNextOptional(Decoder.buildTag(2, 3)))
	        {
	            location2 = new Integer(0);
	            dec.setNextImplicit(Decoder.buildTag(2, 3));
	            BigInteger bi = dec.deserializeInteger();
	            if(null != bi)
	                location2 = bi.intValue();
	        }
        }
        {
        	if(!dec.isNextOptional(Decoder.buildTag(2, 4)))
	        {
	            location3 = new Integer(0);
	            dec.setNextImplicit(Decoder.buildTag(2, 4));
	            BigInteger bi = dec.deserializeInteger();
	            if(null != bi)
	                location3 = bi.intValue();
	        }
        }
        {
        	if(!dec.isNextOptional(Decoder.buildTag(2, 5)))
	        {
	            location4 = new Integer(0);
	            dec.setNextImplicit(Decoder.buildTag(2, 5));
	            BigInteger bi = dec.deserializeInteger();
	            if(null != bi)
	                location4 = bi.intValue();
	        }
        }
        {
        	if(!dec.isNextOptional(Decoder.buildTag(2, 6)))
	        {
	            // The nested object is created only when its tag says it is present, so an absent
	            // monObj stays null and is skipped by serialize and print.
	            monObj = new QAsnUniResID();
	            dec.setNextImplicit(Decoder.buildTag(2, 6));
	            monObj.deserialize(dec);
	        }
        }
        {
        	if(!dec.isNextOptional(Decoder.buildTag(2, 7)))
	        {
	            oPathIDList = new QAsnOTNLevelPathList();
	            dec.setNextImplicit(Decoder.buildTag(2, 7));
	            oPathIDList.deserialize(dec);
	        }
        }
        dec.finishedBy(seq_nr);
    }
        /**
         * Prints each mandatory field and each present optional field as "name = value," on its
         * own line at indent + 2 spaces, in encoding order. monObj and oPathIDList print nested at
         * indent + 2. The closing brace sits at indent spaces with no newline after it, so the
         * enclosing list can finish the line. For indent 2, fields get 4 spaces and the brace gets
         * 2.
         */
        public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for(int tmp_i = 0; tmp_i < indent + 2; tmp_i++)
            os.print(' ');

        os.print("oneID = ");
        os.print(oneID);
        os.println(',');
        for(int tmp_i = 0; tmp_i < indent + 2; tmp_i++)
            os.print(' ');

        os.print("neID = ");
        os.print(neID);
        os.println(',');
        if(shelfID != null)
        {
            for(int tmp_i = 0; tmp_i < indent + 2; tmp_i++)
                os.print(' ');

            os.print("shelfID = ");
            os.print(shelfID.toString());
            os.println(',');
        }
        for(int tmp_i = 0; tmp_i < indent + 2; tmp_i++)
            os.print(' ');

        os.print("slotID = ");
        os.print(slotID);
        os.println(',');
        if(subSlotID != null)
        {
            for(int tmp_i = 0; tmp_i < indent + 2; tmp_i++)
                os.print(' ');

            os.print("subSlotID = ");
            os.print(subSlotID.toString());
            os.println(',');
        }
        for(int tmp_i = 0; tmp_i < indent + 2; tmp_i++)
            os.print(' ');

        os.print("portID = ");
        os.print(portID);
        os.println(',');
        for(int tmp_i = 0; tmp_i < indent + 2; tmp_i++)
            os.print(' ');

        os.print("fbType = ");
        os.print(fbType);
        os.println(',');
        if(mod2Type != null)
        {
            for(int tmp_i = 0; tmp_i < indent + 2; tmp_i++)
                os.print(' ');

            os.print("mod2Type = ");
            os.print(mod2Type.toString());
            os.println(',');
        }
        for(int tmp_i = 0; tmp_i < indent + 2; tmp_i++)
            os.print(' ');

        os.print("location1 = ");
        os.print(location1);
        os.println(',');
        if(location2 != null)
        {
            for(int tmp_i = 0; tmp_i < indent + 2; tmp_i++)
                os.print(' ');

            os.print("location2 = ");
            os.print(location2.toString());
            os.println(',');
        }
        if(location3 != null)
        {
            for(int tmp_i = 0; tmp_i < indent + 2; tmp_i++)
                os.print(' ');

            os.print("location3 = ");
            os.print(location3.toString());
            os.println(',');
        }
        if(location4 != null)
        {
            for(int tmp_i = 0; tmp_i < indent + 2; tmp_i++)
                os.print(' ');

            os.print("location4 = ");
            os.print(location4.toString());
            os.println(',');
        }
        if(monObj != null)
        {
            for(int tmp_i = 0; tmp_i < indent + 2; tmp_i++)
                os.print(' ');

            os.print("monObj = ");
            monObj.print(os, indent + 2);
            os.println(',');
        }
        if(oPathIDList != null)
        {
            for(int tmp_i = 0; tmp_i < indent + 2; tmp_i++)
                os.print(' ');

            os.print("oPathIDList = ");
            oPathIDList.print(os, indent + 2);
            // oPathIDList is the one field followed by a bare newline instead of a comma.
            os.println();
        }
        for(int tmp_i = 0; tmp_i < indent; tmp_i++)
            os.print(' ');

        os.print('}');
    }
        public void print(PrintStream os)
    {
        print(os, 0);
    }
        /**
         * Renders through print into a memory buffer. Closing the PrintStream flushes it before
         * the bytes become a String in the platform default charset.
         */
        public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

        /**
         * The int fields are mandatory and always encoded. The Integer and object fields are
         * optional, with null meaning absent.
         */
        public int oneID;
        public int neID;
        public Integer shelfID;
        public int slotID;
        public Integer subSlotID;
        public int portID;
        public int fbType;
        public Integer mod2Type;
        public int location1;
        public Integer location2;
        public Integer location3;
        public Integer location4;
        public QAsnUniResID monObj;
        public QAsnOTNLevelPathList oPathIDList;

}
