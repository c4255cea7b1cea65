/*
 * Describes one hop as a fixed set of keys, integers and byte strings for its east and west sides,
 * plus an optional QAsnNVSList of extra attributes. It converts the hop to and from the fstru
 * encoding as a SEQUENCE. serialize writes and deserialize reads the fields in one fixed order:
 * the hop key, three integers, the two port keys, ten octet strings, six integers, then the list
 * under implicit tag [0] when it is present. The wire form carries no field names, so both methods
 * and the field list must change together. print renders a labelled text form, and toString
 * captures it in memory.
 */
package com.huawei.network.qasn.m_q_ip_servdiagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnTPRingHopBase implements FStruct
{
    /**
     * The three key fields are created here so they are never null, and deserialize fills these
     * objects in place rather than replacing them.
     */
    public QAsnUniResID oHopKey = new QAsnUniResID();                    
    /**
     * The integers stay null until they are set or decoded; print calls toString on each one, so
     * all must be non-null before printing.
     */
    public BigInteger iHopType;    
    public BigInteger iRingID;                  
    public BigInteger iNodeID;                    
    public QAsnUniResID oEastPortKey = new QAsnUniResID();                    
    public QAsnUniResID oWestPortKey = new QAsnUniResID();                    
    /**
     * The ten byte arrays also start null; the copy constructor reads each one's length, so
     * copying an object whose arrays are unset throws NullPointerException.
     */
    public byte[] strEastPortIP;                     
    public byte[] strWestPortIP;         
    public byte[] strEastNextHop;                   
    public byte[] strWestNextHop;                    
    public byte[] cir;                                  
    public byte[] pir;                                  
    public byte[] cbs;                                   
    public byte[] pbs;                                   
    public byte[] eastRemainCir;                     
    public byte[] westRemainCir;
    public BigInteger mtu;
    public BigInteger eastWorkExp;               
    public BigInteger westWorkExp;                
    public BigInteger eastProtectExp;           	
    public BigInteger westProtectExp;
    public BigInteger iNodeSerialNum;
    /**
     * Null marks the optional list as absent, and an absent list is neither encoded nor printed.
     */
    public QAsnNVSList poExAttrList = null;
        
    public QAsnTPRingHopBase()
    {                
    }
    
    public QAsnTPRingHopBase(QAsnTPRingHopBase arg)
    {
        // Keys are rebuilt through QAsnUniResID's copy constructor rather than shared with the
        // source.
        oHopKey = new QAsnUniResID(arg.oHopKey);                    
        // BigInteger values are immutable, so sharing these references does not tie the copy to
        // the source.
        iHopType = arg.iHopType;    
	    iRingID = arg.iRingID;                  
        iNodeID = arg.iNodeID;                    
	    oEastPortKey = new QAsnUniResID(arg.oEastPortKey);                    
        oWestPortKey = new QAsnUniResID(arg.oWestPortKey);                    
	    
	    // Each byte array gets a fresh array of the same length and a full copy, so later writes
	    // into the source's arrays do not reach this object; an empty source array gives an empty
	    // copy.
	    strEastPortIP = new byte[arg.strEastPortIP.length];                     
	    System.arraycopy(arg.strEastPortIP, 0, strEastPortIP, 0, arg.strEastPortIP.length);
	    
	    strWestPortIP = new byte[arg.strWestPortIP.length];             
        System.arraycopy(arg.strWestPortIP, 0, strWestPortIP, 0, arg.strWestPortIP.length);
        
        strEastNextHop = new byte[arg.strEastNextHop.length];                   
        System.arraycopy(arg.strEastNextHop, 0, strEastNextHop, 0, arg.strEastNextHop.length);
        
        strWestNextHop = new byte[arg.strWestNextHop.length];                    
        System.arraycopy(arg.strWestNextHop, 0, strWestNextHop, 0, arg.strWestNextHop.length);
        
        cir = new byte[arg.cir.length];                                  
        System.arraycopy(arg.cir, 0, cir, 0, arg.cir.length);
        
        pir = new byte[arg.pir.length];                                  
        System.arraycopy(arg.pir, 0, pir, 0, arg.pir.length);
        
        cbs = new byte[arg.cbs.length];                                   
        System.arraycopy(arg.cbs, 0, cbs, 0, arg.cbs.length);
        
        pbs = new byte[arg.pbs.length];                                   
        System.arraycopy(arg.pbs, 0, pbs, 0, arg.pbs.length);
        
        eastRemainCir = new byte[arg.eastRemainCir.length];                     
        System.arraycopy(arg.eastRemainCir, 0, eastRemainCir, 0, arg.eastRemainCir.length);
        
        westRemainCir = new byte[arg.westRemainCir.length];
        System.arraycopy(arg.westRemainCir, 0, westRemainCir, 0, arg.westRemainCir.length);
        
        // The six trailing integers are shared by reference like the earlier ones, which is safe
        // because BigInteger is immutable.
        mtu = arg.mtu;
        eastWorkExp = arg.eastWorkExp;               
        westWorkExp = arg.westWorkExp;                
       
	    eastProtectExp = arg.eastProtectExp;           	
        westProtectExp = arg.westProtectExp;
        iNodeSerialNum = arg.iNodeSerialNum;
        
        // An absent list stays null in the copy.
        if (arg.poExAttrList != null)
        {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        // The number from serializeSequence marks this sequence, and finishedBy must receive it
        // after the last field.
        int seq_nr = enc.serializeSequence();        
        
        // The write order here is the wire layout; deserialize reads in exactly the same order,
        // and moving a line in only one of the two methods would misread every field after it.
        oHopKey.serialize(enc);                    
        enc.serializeInteger(iHopType);    
	    enc.serializeInteger(iRingID);                  
        enc.serializeInteger(iNodeID);                    
	    oEastPortKey.serialize(enc);                    
	    oWestPortKey.serialize(enc);                    
	    // The byte arrays are written as raw octet strings, with no text conversion on the way
	    // out.
	    enc.serializeOctetString(strEastPortIP);                     
	    enc.serializeOctetString(strWestPortIP);             
	    enc.serializeOctetString(strEastNextHop);                   
	    enc.serializeOctetString(strWestNextHop);                    
	    enc.serializeOctetString(cir);                                  
	    enc.serializeOctetString(pir);                                  
	    enc.serializeOctetString(cbs);                                   
	    enc.serializeOctetString(pbs);                                   
	    enc.serializeOctetString(eastRemainCir);                     
	    enc.serializeOctetString(westRemainCir);
	    enc.serializeInteger(mtu);                     
        enc.serializeInteger(eastWorkExp);               
        enc.serializeInteger(westWorkExp);                
       
	    enc.serializeInteger(eastProtectExp);           	
        enc.serializeInteger(westProtectExp);
        enc.serializeInteger(iNodeSerialNum);
                
        // optional field, implicitly tagged [0]
        if (poExAttrList != null)
        {
            // This tag must match the one deserialize tests with isNextOptional.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
    
            poExAttrList.serialize(enc);            
        }                
        
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();        
        
        // Reads go into the key objects already held, so their contents are replaced but the
        // objects stay the same instances.
        oHopKey.deserialize(dec);                    
	    iHopType = dec.deserializeInteger();    
	    iRingID = dec.deserializeInteger();                  
        iNodeID = dec.deserializeInteger();                    
	    oEastPortKey.deserialize(dec);                    
	    oWestPortKey.deserialize(dec);                    
	    // Each octet string replaces the whole array reference with the decoded bytes instead of
	    // writing into the old array.
	    strEastPortIP = dec.deserializeOctetString();                     
	    strWestPortIP = dec.deserializeOctetString();             
	    strEastNextHop = dec.deserializeOctetString();                   
	    strWestNextHop = dec.deserializeOctetString();                    
	    cir = dec.deserializeOctetString();                                  
	    pir = dec.deserializeOctetString();                                  
	    cbs = dec.deserializeOctetString();                                   
	    pbs = dec.deserializeOctetString();                                   
	    eastRemainCir = dec.deserializeOctetString();                     
	    westRemainCir = dec.deserializeOctetString();
	    mtu = dec.deserializeInteger();                     
        eastWorkExp = dec.deserializeInteger();               
        westWorkExp = dec.deserializeInteger();                
       
	    eastProtectExp = dec.deserializeInteger();           	
        westProtectExp = dec.deserializeInteger();                
        iNodeSerialNum = dec.deserializeInteger();
                
        // The list is decoded only when isNextOptional returns false for tag [0]; otherwise
        // poExAttrList keeps whatever it held before, which is null on a fresh object.
        if (! dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            poExAttrList = new QAsnNVSList();
            
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            
            poExAttrList.deserialize(dec);
        }
        
        // Closes the sequence opened at the start of the method; every field read must come before
        // it.
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent)
    {
        // Each field goes on its own line, indented two spaces past the braces and ended by a
        // comma; at indent 0 the first lines read "{ -- SEQUENCE --" and then "  oHopKey = "
        // followed by the key's own output.
        os.println("{ -- SEQUENCE --");
        
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("oHopKey = ");
        // Nested keys get indent + 2, so their closing brace lines up under this field's label.
        this.oHopKey.print(os, indent + 2);
        
        os.println(','); 
        
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("iHopType = ");
        os.print(this.iHopType.toString());
        
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("iRingID = ");
        os.print(this.iRingID.toString());
        
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("iNodeID = ");
        os.print(this.iNodeID.toString());
        
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("oEastPortKey = ");
        this.oEastPortKey.print(os, indent + 2);
        
        os.println(','); 
        
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("oWestPortKey = ");
        this.oWestPortKey.print(os, indent + 2);
        
        os.println(','); 
        
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("strEastPortIP = ");
        // Byte fields are turned into text by FStruFormat.convertToString instead of being printed
        // as array references.
        os.print(FStruFormat.convertToString(this.strEastPortIP));
        
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("strWestPortIP = ");
        os.print(FStruFormat.convertToString(this.strWestPortIP));
        
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("strEastNextHop = ");
        os.print(FStruFormat.convertToString(this.strEastNextHop));
        
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("strWestNextHop = ");
        os.print(FStruFormat.convertToString(this.strWestNextHop));
        
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("cir = ");
        os.print(FStruFormat.convertToString(this.cir));
        
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("pir = ");
        os.print(FStruFormat.convertToString(this.pir));
        
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("cbs = ");
        os.print(FStruFormat.convertToString(this.cbs));
        
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("pbs = ");
        os.print(FStruFormat.convertToString(this.pbs));
        
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("eastRemainCir = ");
        os.print(FStruFormat.convertToString(this.eastRemainCir));
        
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("westRemainCir = ");
        os.print(FStruFormat.convertToString(this.westRemainCir));
        
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("mtu = ");
        // From here on the integer fields print in BigInteger's decimal form; for example, an mtu
        // of 1500 prints as "  mtu = 1500," at indent 0.
        os.print(this.mtu.toString());
        
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("eastWorkExp = ");
        os.print(this.eastWorkExp.toString());
        
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("westWorkExp = ");
        os.print(this.westWorkExp.toString());
        
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("eastProtectExp = ");
        os.print(this.eastProtectExp.toString());
        
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("westProtectExp = ");
        os.print(this.westProtectExp.toString());
        
        os.println(',');
        
        for(int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("iNodeSerialNum = ");
        os.print(this.iNodeSerialNum.toString());
        
        // The comma after iNodeSerialNum is printed whether or not the optional list follows.
        os.println(',');
        
        // When the list is absent, the field lines end with iNodeSerialNum.
        if (poExAttrList != null)
        {
            for(int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poExAttrList = ");            
            poExAttrList.print(os, indent + 2);            
            os.println();
        }
                        
        for(int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        }
        // No newline follows the closing brace, so the caller decides what comes after it.
        os.print('}');
    }

    public void print(PrintStream os)
    {
        this.print(os, 0);
    }
   
    public String toString()
    {
        // The print output is collected in memory, and ByteArrayOutputStream.toString decodes it
        // with the platform default charset.
        ByteArrayOutputStream  baos = new ByteArrayOutputStream();

        PrintStream ps = new PrintStream(baos);
        
        this.print(ps);
        
        ps.close();
        
        return baos.toString();
    }
}
