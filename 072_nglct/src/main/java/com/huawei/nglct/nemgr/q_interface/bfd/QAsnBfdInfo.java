/*
 * Holds one record's settings and state as public fields, writes it to an FStru Encoder as a
 * SEQUENCE, reads it back from a Decoder, and dumps it as indented text. serialize writes fifteen
 * mandatory values, then seven optional ones each under its own implicit tag (0 to 6), then four
 * more mandatory values, and finally a last optional one under tag 7. deserialize reads in exactly
 * that order, so a field added or moved in one method must be mirrored in the other. A null
 * optional field means absent: it is not encoded, not printed and not copied. toString reuses
 * print.
 */
package com.huawei.nglct.nemgr.q_interface.bfd;

import com.huawei.nglct.nemgr.q_interface.common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

@Deprecated
public class QAsnBfdInfo implements FStruct
{
    public  BigInteger	iLocalID;     
    public  BigInteger	iRemoteID;       
    public  byte        strDescription[];     
    public  BigInteger	iAdminStatus;     
    public  BigInteger	iSessionType;     
    public  BigInteger	iMinTxInterval;     
    public  BigInteger	iMinRxInterval;     
    public  BigInteger	iDetectMult;     
    public  BigInteger	iTosExp;     
    public  BigInteger	iWtr;     
    /**
     * Despite its flag-like name this is encoded as an INTEGER, unlike isProcessPst and isCommit,
     * which go through serializeBoolean.
     */
    public  BigInteger	isProcessIf;     
    public  boolean		isProcessPst;     
    public  BigInteger	iServiceType;     
    public  boolean		isCommit;     
    public  BigInteger	iSessionStatus;     
    /**
     * Fields initialised to null are the optional members: null marks them absent, so serialize
     * omits them and print skips them.
     */
    public  QAsnSingleReturn poOperResult = null;  
    public  BigInteger poOperMask = null;  
    public  BigInteger poSessionID = null;  
    public  byte        poSrcPort[] = null;  
    public  QAsnUniResID     poSrcPortFdn = null;  
    public  byte        poSnkPortIP[] = null;  
    public  QAsnBfdBindService poBfdBindService = null; 
    public  BigInteger	iBfdDeployStatus;     
    public BigInteger neID;
    /**
     * Created eagerly because serialize, deserialize and print use it without a null check;
     * deserialize fills this instance in place.
     */
    public QAsnUniResID  bfdFdn = new QAsnUniResID();
    public byte[] strName;
    
    public  BigInteger poAutoNegotiate = null; 
    
    
    // default constructor
	public QAsnBfdInfo()
	{
	}

    // copy constructor
	public QAsnBfdInfo(QAsnBfdInfo arg)
	{
        // BigInteger values are shared by reference, which is harmless because BigInteger is
        // immutable. Byte arrays and nested structures get fresh copies, so later changes to one
        // object do not show in the other.
        iLocalID = arg.iLocalID;
        iRemoteID = arg.iRemoteID;
        // strDescription and strName are copied without a null check, so arg must carry both or a
        // NullPointerException is thrown.
        strDescription = new byte[arg.strDescription.length];
        System.arraycopy(arg.strDescription, 0, strDescription, 0, arg.strDescription.length);
        iAdminStatus = arg.iAdminStatus;
        iSessionType = arg.iSessionType;
        iMinTxInterval = arg.iMinTxInterval;
        iMinRxInterval = arg.iMinRxInterval;
        iDetectMult = arg.iDetectMult;
        iTosExp = arg.iTosExp;
        iWtr = arg.iWtr;
        isProcessIf = arg.isProcessIf;
        isProcessPst = arg.isProcessPst;
        iServiceType = arg.iServiceType;
        isCommit = arg.isCommit;
        iSessionStatus = arg.iSessionStatus;
        // Optional members are copied only when present, so an absent one stays null in the copy,
        // just as in arg.
        if (arg.poOperResult != null) poOperResult = new QAsnSingleReturn(arg.poOperResult);
        if (arg.poOperMask != null) poOperMask = arg.poOperMask;
        if (arg.poSessionID != null) poSessionID = arg.poSessionID;
        if (arg.poSrcPort != null) {
            poSrcPort = new byte[arg.poSrcPort.length];
            System.arraycopy(arg.poSrcPort, 0, poSrcPort, 0, arg.poSrcPort.length);
        }
        if (arg.poSrcPortFdn != null) poSrcPortFdn = new QAsnUniResID(arg.poSrcPortFdn);
        if (arg.poSnkPortIP != null) {
            poSnkPortIP = new byte[arg.poSnkPortIP.length];
            System.arraycopy(arg.poSnkPortIP, 0, poSnkPortIP, 0, arg.poSnkPortIP.length);
        }
        if (arg.poBfdBindService != null) poBfdBindService = new QAsnBfdBindService(arg.poBfdBindService);
        iBfdDeployStatus = arg.iBfdDeployStatus;
        neID = arg.neID;
        // The copy gets its own QAsnUniResID instead of sharing arg's, so it can be changed
        // independently.
        bfdFdn = new QAsnUniResID(arg.bfdFdn);
        strName = new byte[arg.strName.length];
        System.arraycopy(arg.strName, 0, strName, 0, arg.strName.length);
        if (arg.poAutoNegotiate != null)
            poAutoNegotiate = arg.poAutoNegotiate;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr;		// SEQUENCE number
		// serializeSequence opens the SEQUENCE and returns the number that finishedBy uses at the
		// end to close it, so every field must be written between these two calls.
		seq_nr = enc.serializeSequence();
        enc.serializeInteger(iLocalID); 
        enc.serializeInteger(iRemoteID); 
        enc.serializeOctetString(strDescription); 
        enc.serializeInteger(iAdminStatus); 
        enc.serializeInteger(iSessionType); 
        enc.serializeInteger(iMinTxInterval); 
        enc.serializeInteger(iMinRxInterval); 
        enc.serializeInteger(iDetectMult); 
        enc.serializeInteger(iTosExp); 
        enc.serializeInteger(iWtr); 
        enc.serializeInteger(isProcessIf); 
        enc.serializeBoolean(isProcessPst);
        enc.serializeInteger(iServiceType); 
        enc.serializeBoolean(isCommit);
        enc.serializeInteger(iSessionStatus); 
        // Each optional field is written only when it is non-null. It is preceded by
        // setNextImplicit with its own tag number, which is how deserialize tells which optional
        // field follows, so the numbers here must match the ones read there.
        if (poOperResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poOperResult.serialize(enc);
        }
        if (poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(poOperMask); 
        }
        if (poSessionID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(poSessionID); 
        }
        if (poSrcPort != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(poSrcPort); 
        }
        if (poSrcPortFdn != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            poSrcPortFdn.serialize(enc);
        }
        if (poSnkPortIP != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeOctetString(poSnkPortIP); 
        }
        if (poBfdBindService != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            poBfdBindService.serialize(enc);
        }
        // These four mandatory fields carry no tag, so the decoder finds them only by their
        // position after the optional block.
        enc.serializeInteger(iBfdDeployStatus); 
        enc.serializeInteger(neID); 
        bfdFdn.serialize(enc);
        enc.serializeOctetString(strName);
        // Tag 7 comes after the trailing mandatory fields, so deserialize checks for it only after
        // reading strName.
        if (poAutoNegotiate != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(poAutoNegotiate); 
            }
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr;		// SEQUENCE number
		// The returned number is handed to finishedBy at the end to close this SEQUENCE.
		seq_nr = dec.deserializeSequence();
        iLocalID = dec.deserializeInteger(); 
        iRemoteID = dec.deserializeInteger(); 
        strDescription	= dec.deserializeOctetString(); 
        iAdminStatus = dec.deserializeInteger(); 
        iSessionType = dec.deserializeInteger(); 
        iMinTxInterval = dec.deserializeInteger(); 
        iMinRxInterval = dec.deserializeInteger(); 
        iDetectMult = dec.deserializeInteger(); 
        iTosExp = dec.deserializeInteger(); 
        iWtr = dec.deserializeInteger(); 
        isProcessIf = dec.deserializeInteger(); 
        isProcessPst = dec.deserializeBoolean(); 
        iServiceType = dec.deserializeInteger(); 
        isCommit = dec.deserializeBoolean(); 
        iSessionStatus = dec.deserializeInteger(); 
        // The member is built and read under tag 0 only when isNextOptional returns false for that
        // tag. Otherwise it keeps its current value, which is null on a fresh instance. The same
        // pattern repeats for tags 1 to 7.
        if ( ! dec.isNextOptional(Decoder.buildTag(2,0)) ) {
            poOperResult = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            poOperResult.deserialize(dec);
        }
        if ( ! dec.isNextOptional(Decoder.buildTag(2,1)) ) {
            dec.setNextImplicit(Decoder.buildTag(2,1));
            poOperMask = dec.deserializeInteger(); 
        }
        if ( ! dec.isNextOptional(Decoder.buildTag(2,2)) ) {
            dec.setNextImplicit(Decoder.buildTag(2,2));
            poSessionID = dec.deserializeInteger(); 
        }
        if ( ! dec.isNextOptional(Decoder.buildTag(2,3)) ) {
            dec.setNextImplicit(Decoder.buildTag(2,3));
            poSrcPort = dec.deserializeOctetString(); 
        }
        if ( ! dec.isNextOptional(Decoder.buildTag(2,4)) ) {
            poSrcPortFdn = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2,4));
            poSrcPortFdn.deserialize(dec);
        }
        if ( ! dec.isNextOptional(Decoder.buildTag(2,5)) ) {
            dec.setNextImplicit(Decoder.buildTag(2,5));
            poSnkPortIP = dec.deserializeOctetString(); 
        }
        if ( ! dec.isNextOptional(Decoder.buildTag(2,6)) ) {
            poBfdBindService = new QAsnBfdBindService();
            dec.setNextImplicit(Decoder.buildTag(2,6));
            poBfdBindService.deserialize(dec);
        }
        iBfdDeployStatus = dec.deserializeInteger(); 
        neID = dec.deserializeInteger();
        // This reads into the QAsnUniResID created at field initialisation, not into a new object.
        bfdFdn.deserialize(dec);
        strName= dec.deserializeOctetString();
        if ( ! dec.isNextOptional(Decoder.buildTag(2,7)) ) {
            dec.setNextImplicit(Decoder.buildTag(2,7));
            poAutoNegotiate = dec.deserializeInteger(); 
        }
		// The return value is ignored here; in the list classes the same call serves as the loop
		// test.
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		// The header line is followed by one line per field, indented indent+2 spaces. For
		// example, print(os, 0) gives "  iLocalID = 5,", and a nested structure is printed at
		// indent 2, so its own fields sit at 4 spaces and its closing brace at 2.
		os.println("{ -- SEQUENCE --");
		int ii;

                for (ii=0; ii < indent+2; ii++) os.print(' ');
                os.print("iLocalID = ");
                os.print(iLocalID.toString());
                os.println(',');
                for (ii=0; ii < indent+2; ii++) os.print(' ');
                os.print("iRemoteID = ");
                os.print(iRemoteID.toString());
                os.println(',');
                for (ii=0; ii < indent+2; ii++) os.print(' ');
                os.print("strDescription = ");
                os.print(FStruFormat.convertToString(strDescription));
                os.println(',');
                for (ii=0; ii < indent+2; ii++) os.print(' ');
                os.print("iAdminStatus = ");
                os.print(iAdminStatus.toString());
                os.println(',');
                for (ii=0; ii < indent+2; ii++) os.print(' ');
                os.print("iSessionType = ");
                os.print(iSessionType.toString());
                os.println(',');
                for (ii=0; ii < indent+2; ii++) os.print(' ');
                os.print("iMinTxInterval = ");
                os.print(iMinTxInterval.toString());
                os.println(',');
                for (ii=0; ii < indent+2; ii++) os.print(' ');
                os.print("iMinRxInterval = ");
                os.print(iMinRxInterval.toString());
                os.println(',');
                for (ii=0; ii < indent+2; ii++) os.print(' ');
                os.print("iDetectMult = ");
                os.print(iDetectMult.toString());
                os.println(',');
                for (ii=0; ii < indent+2; ii++) os.print(' ');
                os.print("iTosExp = ");
                os.print(iTosExp.toString());
                os.println(',');
                for (ii=0; ii < indent+2; ii++) os.print(' ');
                os.print("iWtr = ");
                os.print(iWtr.toString());
                os.println(',');
                for (ii=0; ii < indent+2; ii++) os.print(' ');
                os.print("isProcessIf = ");
                os.print(isProcessIf.toString());
                os.println(',');
                for (ii=0; ii < indent+2; ii++) os.print(' ');
                os.print("isProcessPst = ");
                os.print(isProcessPst);
                os.println(',');
                for (ii=0; ii < indent+2; ii++) os.print(' ');
                os.print("iServiceType = ");
                os.print(iServiceType.toString());
                os.println(',');
                for (ii=0; ii < indent+2; ii++) os.print(' ');
                os.print("isCommit = ");
                os.print(isCommit);
                os.println(',');
                for (ii=0; ii < indent+2; ii++) os.print(' ');
                os.print("iSessionStatus = ");
                os.print(iSessionStatus.toString());
                os.println(',');
            // Optional members appear only when non-null. The nested print leaves the cursor after
            // its '}', and the ',' is appended here.
            if (poOperResult != null ) {
                for (ii=0; ii < indent+2; ii++) os.print(' ');
                os.print("poOperResult = ");
			
                poOperResult.print(os, indent+2);
			
                os.println(',');
            }
            if (poOperMask != null ) {
                for (ii=0; ii < indent+2; ii++) os.print(' ');
                os.print("poOperMask = ");
                os.print(poOperMask.toString());
                os.println(',');
            }
            if (poSessionID != null ) {
                for (ii=0; ii < indent+2; ii++) os.print(' ');
                os.print("poSessionID = ");
                os.print(poSessionID.toString());
                os.println(',');
            }
            if (poSrcPort != null ) {
                for (ii=0; ii < indent+2; ii++) os.print(' ');
                os.print("poSrcPort = ");
                os.print(FStruFormat.convertToString(poSrcPort));
                os.println(',');
            }
            if (poSrcPortFdn != null ) {
                for (ii=0; ii < indent+2; ii++) os.print(' ');
                os.print("poSrcPortFdn = ");
                poSrcPortFdn.print(os, indent+2);
                os.println(',');
            }
            if (poSnkPortIP != null ) {
                for (ii=0; ii < indent+2; ii++) os.print(' ');
                os.print("poSnkPortIP = ");
                os.print(FStruFormat.convertToString(poSnkPortIP));
                os.println(',');
            }
            if (poBfdBindService != null ) {
                for (ii=0; ii < indent+2; ii++) os.print(' ');
                os.print("poBfdBindService = ");
			
                poBfdBindService.print(os, indent+2);
			
                os.println(',');
            }
                for (ii=0; ii < indent+2; ii++) os.print(' ');
                os.print("iBfdDeployStatus = ");
                os.print(iBfdDeployStatus.toString());
                os.println(',');
                for (ii=0; ii < indent+2; ii++) os.print(' ');
                os.print("neID = ");
                os.print(neID.toString());
                os.println(',');
                for (ii=0; ii < indent+2; ii++) os.print(' ');
                os.print("bfdFdn = ");
        		bfdFdn.print(os, indent+2);
        		os.println(',');
        		for (ii=0; ii < indent+2; ii++) os.print(' ');
                os.print("strName = ");
                os.print(FStruFormat.convertToString(strName));
                os.println(',');
                // poAutoNegotiate is the only entry that ends with a plain newline. Every entry
                // before it ends with a comma, even when poAutoNegotiate is absent.
                if (poAutoNegotiate != null ){
	                for (ii=0; ii < indent+2; ii++) os.print(' ');
	                os.print("poAutoNegotiate = ");
	                os.print(poAutoNegotiate.toString());
	                os.println();
                }
		// The closing brace is printed at the caller's indent with no newline, so an enclosing
		// print can add ',' directly after it.
		for (ii=0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os,0);
	}

	public String toString()
	{
		// print writes into a byte buffer. Closing the PrintStream flushes it, and the bytes are
		// then turned into a String using the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
