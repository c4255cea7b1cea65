/*
 * Holds the parameters of a ping request and converts them to and from the fstru encoding through
 * the FStruct methods serialize and deserialize. serialize writes one sequence: three octet
 * strings and five integers that are always present, then each non-null optional field under an
 * implicit tag built from class 2 and the number in its field comment, from 0 to 17 in order.
 * deserialize reads that same order back and uses isNextOptional to decide whether each tagged
 * field is present. The copy constructor gives a copy with its own arrays and nested structures.
 * print renders a brace-delimited text form, and toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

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

/**
 * The fields are public and are read and written directly by callers, by serialize and by
 * deserialize. A null optional field means absent: it is neither encoded nor printed.
 */
public class QAsnPingParam  implements FStruct
{
	/**
	 * These three octet strings are mandatory. serialize always writes them, and the copy
	 * constructor reads their length, so they must be non-null before the object is copied.
	 */
	public byte[] sourceIp;
	public byte[] destination;
	public byte[] destMask;
	/**
	 * The five int fields default to -1 and are always encoded. If a caller never sets one, -1
	 * goes on the wire as a negative integer.
	 */
	public int    echoRequest = -1;     /*INTEGER*/ 
	public int    ttl = -1;             /*INTEGER*/
	public int    sendDistant = -1;     /*INTEGER*/
	public int    sendMessagelen = -1;  /*INTEGER*/
	public int    replyTimeOut = -1;    /*INTEGER */
    /**
     * The optional integers are boxed so that null can mark absence. The bracketed number in each
     * trailing comment is the tag number that serialize and deserialize use for that field.
     */
    public Integer replyType= null;  /*INTEGER [0] */
    public Integer poEXP = null;  /*INTEGER [1] */
    public Integer poLspVersion = null;  /*INTEGER [2] */
    public Integer poLossRatioThreshold = null;  /* INTEGER [3] */
    public Integer poDSDomain = null;  /*INTEGER [4] */
    public Integer poRTDThreshold = null;  /*INTEGER [5] */
    public Integer poUniType = null;  /*INTEGER [6] */
    /**
     * A nested structure carried under tag 7. It serializes, deserializes and prints itself
     * through its own methods.
     */
    public QAsnUniResID poUniKey = null;  /*QAsnUniResID [7] */
    public Integer poTos = null;  /*INTEGER [8] */
    public QAsnNVSList poExAttrList = null;  /*QAsnNVSList [9] */
    public Integer poPathType = null;  /*INTEGER [10] */
    /**
     * Optional octet strings are held as raw byte arrays. Null means the tag is left out of the
     * encoding.
     */
    public byte[] poRemoteAddr = null;  /*OCTET STRING [11] */
    public byte[] poFragmentFlag = null;  /* OCTET STRING [12] */
    public byte[] destIpv6 = null;  /*OCTET STRING [13] */
    public Integer poDscp = null;  /*INTEGER [14] */
    public Integer poAddrType = null;  /*INTEGER [15] */
    public byte[] poEndOp = null;  /*OCTET STRING [16] */
    public byte[] poPeerAddr = null;  /*OCTET STRING [17] */
    
	/**
	 * With this constructor every optional field starts absent, and the three mandatory arrays
	 * start null until they are set.
	 */
	public QAsnPingParam(){
    }
	/**
	 * Builds an independent copy of arg. Each array is reallocated and filled with
	 * System.arraycopy. The nested structures are rebuilt through their own copy constructors. The
	 * Integer values are shared, which is harmless because Integer is immutable. Optional fields
	 * that are null in arg stay null here.
	 */
	public QAsnPingParam(QAsnPingParam arg){
    sourceIp = new byte[arg.sourceIp.length];
        // Each of these lines finishes copying one array and then allocates the next. A null
        // sourceIp, destination or destMask in arg throws NullPointerException at the length
        // access.
        System.arraycopy(arg.sourceIp,0,sourceIp,0,arg.sourceIp.length);    destination = new byte[arg.destination.length];
        System.arraycopy(arg.destination,0,destination,0,arg.destination.length);    destMask = new byte[arg.destMask.length];
        System.arraycopy(arg.destMask,0,destMask,0,arg.destMask.length);    echoRequest = arg.echoRequest;
    ttl = arg.ttl;
    sendDistant = arg.sendDistant;
    sendMessagelen = arg.sendMessagelen;
    replyTimeOut = arg.replyTimeOut;
        if(arg.replyType != null)
        	replyType = arg.replyType;
    if(arg.poEXP != null)
    	poEXP = arg.poEXP;
    if(arg.poLspVersion != null)
    	poLspVersion = arg.poLspVersion;
    if(arg.poLossRatioThreshold != null)
    poLossRatioThreshold = arg.poLossRatioThreshold;
    if(arg.poDSDomain != null)
    poDSDomain = arg.poDSDomain;
    if(arg.poRTDThreshold != null)
    poRTDThreshold = arg.poRTDThreshold;
    if(arg.poUniType != null)
    poUniType = arg.poUniType;
    // A new QAsnUniResID is built from arg's instance, so later changes to arg.poUniKey do not
    // reach this copy.
    if(arg.poUniKey != null)
    poUniKey = new QAsnUniResID(arg.poUniKey);
    if(arg.poTos != null)
    poTos = arg.poTos;
    if(arg.poExAttrList != null)
    poExAttrList = new QAsnNVSList(arg.poExAttrList);
    if(arg.poPathType != null)
    poPathType = arg.poPathType;
    if(arg.poRemoteAddr != null)
    {
        // The fresh array keeps arg's exact length, so an empty array is copied as empty and not
        // turned into null.
        poRemoteAddr = new byte[arg.poRemoteAddr.length];
        System.arraycopy(arg.poRemoteAddr,0,poRemoteAddr,0,arg.poRemoteAddr.length);
    }
    if(arg.poFragmentFlag != null)
    {
        poFragmentFlag = new byte[arg.poFragmentFlag.length];
        System.arraycopy(arg.poFragmentFlag,0,poFragmentFlag,0,arg.poFragmentFlag.length);
    }
    if(arg.destIpv6 != null)
    {
        destIpv6 = new byte[arg.destIpv6.length];
        System.arraycopy(arg.destIpv6,0,destIpv6,0,arg.destIpv6.length);
    }
    if(arg.poDscp != null)
    poDscp = arg.poDscp;
    if(arg.poAddrType != null)
    poAddrType = arg.poAddrType;
    if(arg.poEndOp != null)
    {
        poEndOp = new byte[arg.poEndOp.length];
        System.arraycopy(arg.poEndOp,0,poEndOp,0,arg.poEndOp.length);
    }
    if(arg.poPeerAddr != null)
    {
        poPeerAddr = new byte[arg.poPeerAddr.length];
        System.arraycopy(arg.poPeerAddr,0,poPeerAddr,0,arg.poPeerAddr.length);
    }
    
    }    
	/**
	 * The write order here must match deserialize step for step. The decoder reads the fields
	 * positionally, and it checks the optional tags in the same ascending order.
	 */
	public void serialize (Encoder enc)
        throws FStruException
    {
        int seq_nr;
        // serializeSequence returns a number that must later be handed to finishedBy to close this
        // same sequence.
        seq_nr = enc.serializeSequence();
		enc.serializeOctetString(sourceIp);
		enc.serializeOctetString(destination);
		enc.serializeOctetString(destMask);
		// Each int is widened to BigInteger with no loss. For example, an unset echoRequest of -1
		// is encoded as the integer -1.
		enc.serializeInteger(java.math.BigInteger.valueOf(echoRequest));
		enc.serializeInteger(java.math.BigInteger.valueOf(ttl));
		enc.serializeInteger(java.math.BigInteger.valueOf(sendDistant));
		enc.serializeInteger(java.math.BigInteger.valueOf(sendMessagelen));
		enc.serializeInteger(java.math.BigInteger.valueOf(replyTimeOut));
        if(replyType != null){
            // setNextImplicit must come right before the value it retags. If another serialize
            // call came between them, the tag would attach to the wrong element. For example,
            // replyType 5 is written as an integer 5 carrying tag (2, 0).
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(java.math.BigInteger.valueOf(replyType.intValue()));
        }
        if(poEXP != null){
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(java.math.BigInteger.valueOf(poEXP.intValue()));
        }
        if(poLspVersion != null){
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(java.math.BigInteger.valueOf(poLspVersion.intValue()));
        }
        if(poLossRatioThreshold != null){
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(java.math.BigInteger.valueOf(poLossRatioThreshold.intValue()));
        }
        if(poDSDomain != null){
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(java.math.BigInteger.valueOf(poDSDomain.intValue()));
        }
        if(poRTDThreshold != null){
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(java.math.BigInteger.valueOf(poRTDThreshold.intValue()));
        }
        if(poUniType != null){
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(java.math.BigInteger.valueOf(poUniType.intValue()));
        }
        if(poUniKey != null){
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            // The nested structure writes its own contents. The implicit tag set just before
            // replaces the tag of its outer element.
            poUniKey.serialize (enc);
        }
        if(poTos != null){
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeInteger(java.math.BigInteger.valueOf(poTos.intValue()));
        }
        if(poExAttrList != null){
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            poExAttrList.serialize (enc);
        }
        if(poPathType != null){
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            enc.serializeInteger(java.math.BigInteger.valueOf(poPathType.intValue()));
        }
        if(poRemoteAddr != null){
			// Octet-string options follow the same two-step pattern: set the tag, then write the
			// bytes.
			enc.setNextImplicit(Encoder.buildTag(2, 11));
			enc.serializeOctetString(poRemoteAddr);
        }
        if(poFragmentFlag != null){
			enc.setNextImplicit(Encoder.buildTag(2, 12));
			enc.serializeOctetString(poFragmentFlag);
        }
        if(destIpv6 != null){
			enc.setNextImplicit(Encoder.buildTag(2, 13));
			enc.serializeOctetString(destIpv6);
        }
        if(poDscp != null){
            enc.setNextImplicit(Encoder.buildTag(2, 14));
            enc.serializeInteger(java.math.BigInteger.valueOf(poDscp.intValue()));
        }
        if(poAddrType != null){
            enc.setNextImplicit(Encoder.buildTag(2, 15));
            enc.serializeInteger(java.math.BigInteger.valueOf(poAddrType.intValue()));
        }
        if(poEndOp != null){
			enc.setNextImplicit(Encoder.buildTag(2, 16));
			enc.serializeOctetString(poEndOp);
        }
        if(poPeerAddr != null){
			enc.setNextImplicit(Encoder.buildTag(2, 17));
			enc.serializeOctetString(poPeerAddr);
        }
        // Closes the sequence opened at the start, using the number returned by serializeSequence.
        enc.finishedBy(seq_nr);
        return;
    }
    
    /**
     * Fills this object from the decoder. Fields are only ever assigned, never reset. If the
     * instance is reused, an optional field missing from the input keeps whatever value it held
     * before, and an int field keeps its old value if the decoder returns null.
     */
    public void deserialize (Decoder dec)
        throws FStruException
    {
        int seq_nr;
        BigInteger bi;
        // Opens the sequence. The number returned is checked off by finishedBy at the end.
        seq_nr = dec.deserializeSequence();
		sourceIp = dec.deserializeOctetString();
		destination = dec.deserializeOctetString();
		destMask = dec.deserializeOctetString();
		// BigInteger.intValue keeps only the low 32 bits. A value outside the int range therefore
		// wraps, while small values such as 64 come through unchanged.
		bi = dec.deserializeInteger();
        if( null != bi ){
			echoRequest = bi.intValue();
        }
		bi = dec.deserializeInteger();
        if( null != bi ){
			ttl = bi.intValue();
        }
		bi = dec.deserializeInteger();
        if( null != bi ){
			sendDistant = bi.intValue();
        }
		bi = dec.deserializeInteger();
        if( null != bi ){
			sendMessagelen = bi.intValue();
        }
		bi = dec.deserializeInteger();
        if( null != bi ){
			replyTimeOut = bi.intValue();
        }
        // The block runs only when isNextOptional returns false for tag (2, 0), the case in which
        // this field is read. Otherwise replyType is left untouched and decoding moves on to the
        // next tag.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))){
			// The placeholder 0 marks the field present even if the decoder then returns null. In
			// that case replyType ends up as 0 rather than null.
			replyType = new Integer(0);
			// Tells the decoder to expect tag (2, 0) in place of the usual integer tag. This
			// mirrors setNextImplicit in serialize.
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			bi = dec.deserializeInteger();
			if( null != bi ){
				replyType =  bi.intValue();
			}
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 1))){
			poEXP = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			bi = dec.deserializeInteger();
			if( null != bi ){
				poEXP =  bi.intValue();
			}
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 2))){
			poLspVersion = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			bi = dec.deserializeInteger();
			if( null != bi ){
				poLspVersion =  bi.intValue();
			}
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 3))){
			poLossRatioThreshold = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			bi = dec.deserializeInteger();
			if( null != bi ){
				poLossRatioThreshold =  bi.intValue();
			}
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 4))){
			poDSDomain = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			bi = dec.deserializeInteger();
			if( null != bi ){
				poDSDomain =  bi.intValue();
			}
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 5))){
			poRTDThreshold = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			bi = dec.deserializeInteger();
			if( null != bi ){
				poRTDThreshold =  bi.intValue();
			}
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 6))){
			poUniType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			bi = dec.deserializeInteger();
			if( null != bi ){
				poUniType =  bi.intValue();
			}
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 7))){
			// The structure is created before it is filled, so it is non-null whenever tag 7 was
			// seen, whatever the nested decode produces.
			poUniKey = new QAsnUniResID();
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			poUniKey.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 8))){
			poTos = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 8));
			bi = dec.deserializeInteger();
			if( null != bi ){
				poTos =  bi.intValue();
			}
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 9))){
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 9));
			poExAttrList.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 10))){
			poPathType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 10));
			bi = dec.deserializeInteger();
			if( null != bi ){
				poPathType =  bi.intValue();
			}
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 11))){
			// Octet-string options take no placeholder. The field takes whatever
			// deserializeOctetString returns.
			dec.setNextImplicit(Decoder.buildTag(2, 11));
			poRemoteAddr = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 12))){
			dec.setNextImplicit(Decoder.buildTag(2, 12));
			poFragmentFlag = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 13))){
			dec.setNextImplicit(Decoder.buildTag(2, 13));
			destIpv6 = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 14))){
			poDscp = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 14));
			bi = dec.deserializeInteger();
			if( null != bi ){
				poDscp =  bi.intValue();
			}
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 15))){
			poAddrType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 15));
			bi = dec.deserializeInteger();
			if( null != bi ){
				poAddrType =  bi.intValue();
			}
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 16))){
			dec.setNextImplicit(Decoder.buildTag(2, 16));
			poEndOp = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 17))){
			dec.setNextImplicit(Decoder.buildTag(2, 17));
			poPeerAddr = dec.deserializeOctetString();
        }
        // Closes the sequence opened by deserializeSequence. How unread trailing elements are
        // handled is left to the decoder.
        dec.finishedBy(seq_nr);
        return;
    }
    
    /**
     * Prints the opening brace at the current cursor position with no indent. Each field then goes
     * on its own line indented by indent plus 2 spaces, as name = value. Mandatory fields are
     * always printed; optional fields only when non-null. The closing brace is indented by indent
     * spaces and no newline follows it.
     */
    public void print(java.io.PrintStream os, int indent){
        os.println("{ -- SEQUENCE --"); 
        for(int ii = 0; ii < indent + 2; ii++) 
            os.print(' ');
        // FStruFormat.convertToString turns the byte array into text, so binary addresses are not
        // printed as raw bytes.
        os.print("sourceIp = ");os.print(FStruFormat.convertToString(sourceIp));
        os.println(','); 
        for(int ii = 0; ii < indent + 2; ii++) 
            os.print(' ');
        os.print("destination = ");os.print(FStruFormat.convertToString(destination));
        os.println(','); 
        for(int ii = 0; ii < indent + 2; ii++) 
            os.print(' ');
        os.print("destMask = ");os.print(FStruFormat.convertToString(destMask));
        os.println(','); 
        for(int ii = 0; ii < indent + 2; ii++) 
            os.print(' ');
        // The ints print their current values, so an unset field shows as -1.
        os.print("echoRequest = ");os.print(echoRequest);
        os.println(','); 
        for(int ii = 0; ii < indent + 2; ii++) 
            os.print(' ');
        os.print("ttl = ");os.print(ttl);
        os.println(','); 
        for(int ii = 0; ii < indent + 2; ii++) 
            os.print(' ');
        os.print("sendDistant = ");os.print(sendDistant);
        os.println(','); 
        for(int ii = 0; ii < indent + 2; ii++) 
            os.print(' ');
        os.print("sendMessagelen = ");os.print(sendMessagelen);
        os.println(','); 
        for(int ii = 0; ii < indent + 2; ii++) 
            os.print(' ');
        os.print("replyTimeOut = ");os.print(replyTimeOut);
        os.println(','); 
        if(replyType != null){
            for(int ii = 0; ii < indent + 2; ii++) 
                os.print(' ');
            os.print("replyType = ");os.print(replyType.toString());
            os.println(','); 
        }
        if(poEXP != null){
            for(int ii = 0; ii < indent + 2; ii++) 
                os.print(' ');
            os.print("poEXP = ");os.print(poEXP.toString());
            os.println(','); 
        }
        if(poLspVersion != null){
            for(int ii = 0; ii < indent + 2; ii++) 
                os.print(' ');
            os.print("poLspVersion = ");os.print(poLspVersion.toString());
            os.println(','); 
        }
        if(poLossRatioThreshold != null){
            for(int ii = 0; ii < indent + 2; ii++) 
                os.print(' ');
            os.print("poLossRatioThreshold = ");os.print(poLossRatioThreshold.toString());
            os.println(','); 
        }
        if(poDSDomain != null){
            for(int ii = 0; ii < indent + 2; ii++) 
                os.print(' ');
            os.print("poDSDomain = ");os.print(poDSDomain.toString());
            os.println(','); 
        }
        if(poRTDThreshold != null){
            for(int ii = 0; ii < indent + 2; ii++) 
                os.print(' ');
            os.print("poRTDThreshold = ");os.print(poRTDThreshold.toString());
            os.println(','); 
        }
        if(poUniType != null){
            for(int ii = 0; ii < indent + 2; ii++) 
                os.print(' ');
            os.print("poUniType = ");os.print(poUniType.toString());
            os.println(','); 
        }
        if(poUniKey != null){
            for(int ii = 0; ii < indent + 2; ii++) 
                os.print(' ');
            // The nested print receives indent plus 2, so its own field lines sit two spaces
            // deeper and its closing brace lines up with this field's name.
            os.print("poUniKey = ");poUniKey.print(os,indent + 2);
            os.println(','); 
        }
        if(poTos != null){
            for(int ii = 0; ii < indent + 2; ii++) 
                os.print(' ');
            os.print("poTos = ");os.print(poTos.toString());
            os.println(','); 
        }
        if(poExAttrList != null){
            for(int ii = 0; ii < indent + 2; ii++) 
                os.print(' ');
            os.print("poExAttrList = ");poExAttrList.print(os,indent + 2);
            os.println(','); 
        }
        if(poPathType != null){
            for(int ii = 0; ii < indent + 2; ii++) 
                os.print(' ');
            os.print("poPathType = ");os.print(poPathType.toString());
            os.println(','); 
        }
        if(poRemoteAddr != null){
            for(int ii = 0; ii < indent + 2; ii++) 
                os.print(' ');
            os.print("poRemoteAddr = ");os.print(FStruFormat.convertToString(poRemoteAddr));
            os.println(','); 
        }
        if(poFragmentFlag != null){
            for(int ii = 0; ii < indent + 2; ii++) 
                os.print(' ');
            os.print("poFragmentFlag = ");os.print(FStruFormat.convertToString(poFragmentFlag));
            os.println(','); 
        }
        if(destIpv6 != null){
            for(int ii = 0; ii < indent + 2; ii++) 
                os.print(' ');
            os.print("destIpv6 = ");os.print(FStruFormat.convertToString(destIpv6));
            os.println(','); 
        }
        if(poDscp != null){
            for(int ii = 0; ii < indent + 2; ii++) 
                os.print(' ');
            os.print("poDscp = ");os.print(poDscp.toString());
            os.println(','); 
        }
        if(poAddrType != null){
            for(int ii = 0; ii < indent + 2; ii++) 
                os.print(' ');
            os.print("poAddrType = ");os.print(poAddrType.toString());
            os.println(','); 
        }
        if(poEndOp != null){
            for(int ii = 0; ii < indent + 2; ii++) 
                os.print(' ');
            os.print("poEndOp = ");os.print(FStruFormat.convertToString(poEndOp));
            os.println(','); 
        }
        if(poPeerAddr != null){
            for(int ii = 0; ii < indent + 2; ii++) 
                os.print(' ');
            os.print("poPeerAddr = ");os.print(FStruFormat.convertToString(poPeerAddr));
            // poPeerAddr is the last field and ends its line without a comma; every other printed
            // field ends with one.
            os.println(); 
        }
        // Indents the closing brace by the caller's indent, so nested output closes in line with
        // the field that opened it.
        for(int ii = 0; ii < indent; ii++) 
            os.print(' ');
        os.print('}');
    }
    
    /**
     * Prints at the outermost level with zero indent.
     */
    public void print(java.io.PrintStream os){
        int indent = 0;
        print(os, indent);
    }
    
    @Override
    public String toString(){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
    
}
