/*
 * Holds one board port's wavelength and frequency attributes as an FStruct record. It converts the
 * record to and from the encoder's sequence format and can also print it as indented text.
 * serialize and deserialize must walk the fields in the same order, which is not the declaration
 * order: recvBand and recvWaveNo go after the first two optional frequency fields. The four
 * optional frequency fields are written only when non-null, each under its own implicit tag, and
 * are read back only when isNextOptional returns false for that tag.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnPortTipInfo implements FStruct{

	public AsnPortTipInfo() {
	}
	/**
	 * Copies every field from arg, and monWavelength gets a fresh array of the same length.
	 * arg.monWavelength must therefore be non-null, or this throws NullPointerException. Optional
	 * fields are assigned only when non-null in arg and otherwise stay null, so the copy keeps the
	 * same set of present optional elements. BigInteger values are shared references to immutable
	 * objects.
	 */
	public AsnPortTipInfo( final AsnPortTipInfo arg ) {
		this.portID=arg.portID;
		this.recvBand=arg.recvBand;//接收区波段
		this.recvWaveNo=arg.recvWaveNo;//接收波长编号
		this.parity=arg.parity;
		this.isfixedband=arg.isfixedband;//是否当前板卡端口波段固定
		this.workband=arg.workband;
		this.gnlwaveno=arg.gnlwaveno;
		this.nvList=new AsnNVSList(arg.nvList);
		this.isshowinboard=arg.isshowinboard;
		this.monWavelength = new byte[arg.monWavelength.length];
		System.arraycopy(arg.monWavelength,0,this.monWavelength,0,arg.monWavelength.length);
		if(arg.midFreq!=null)
		{
		    this.midFreq=arg.midFreq;
		}
		if (arg.freqWidth!=null)
		{
		    this.freqWidth=arg.freqWidth;
		}
		if(arg.recvMidFreq!=null)
		{
		    this.recvMidFreq=arg.recvMidFreq;
		}
		if (arg.recvFreqWidth!=null)
		{
		    this.recvFreqWidth=arg.recvFreqWidth;
		} 
		
		if (arg.isSupportFollow != null)
		{
		    this.isSupportFollow =arg.isSupportFollow;
		}
	
		
}
	// mandatory element
	public BigInteger portID;
	// mandatory element
	public BigInteger recvBand;
	// mandatory element
    public BigInteger recvWaveNo;
	// mandatory element
	public BigInteger parity;
	// mandatory element
	public BigInteger isfixedband; //是否当前板卡端口波段固定
	// mandatory element
	
	
	public BigInteger workband;
	// mandatory element
	public BigInteger gnlwaveno;
	// mandatory element
	public AsnNVSList nvList=new AsnNVSList();
	// mandatory element
	public BigInteger isshowinboard;
	// mandatory element
	public byte [] monWavelength;
	// optional element
	public BigInteger midFreq;
	// optional element
	public BigInteger freqWidth;
	// optional element 接收区中心频率
	public BigInteger recvMidFreq;
	// optional element
	public BigInteger recvFreqWidth;
	/**
	 * Written and read unconditionally as the last element of the sequence, unlike the optional
	 * fields above it. print passes it to print(Object), which writes "null" instead of throwing.
	 */
	public BigInteger isSupportFollow;
	/**
	 * Writes, in order: the mandatory integers, nvList and monWavelength; then midFreq and
	 * freqWidth when set; then recvBand and recvWaveNo; then recvMidFreq and recvFreqWidth when
	 * set; then isSupportFollow. Each optional field is preceded by setNextImplicit with its own
	 * tag, (2, 0) through (2, 3). For example, with only freqWidth and recvMidFreq set, the stream
	 * carries tags (2, 1) and (2, 2) and nothing for the other two. Reordering any step breaks
	 * deserialize, which reads in the same sequence.
	 */
	public void serialize(final Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.portID);
		enc.serializeInteger(this.parity);
		enc.serializeInteger(this.isfixedband);
		
		
		enc.serializeInteger(this.workband);
		enc.serializeInteger(this.gnlwaveno);
		this.nvList.serialize(enc);
		enc.serializeInteger(this.isshowinboard);
		enc.serializeOctetString( this.monWavelength );
		
		
		
		if ((this.midFreq) != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(this.midFreq);
		}
		if ((this.freqWidth) != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(this.freqWidth);
		}
		enc.serializeInteger(this.recvBand);
        enc.serializeInteger(this.recvWaveNo);
		if ((this.recvMidFreq) != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(this.recvMidFreq);
		}
		if ((this.recvFreqWidth) != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(this.recvFreqWidth);
		}
		enc.serializeInteger(this.isSupportFollow);
		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads elements in exactly the order serialize writes them and closes the sequence with
	 * finishedBy. An optional field that isNextOptional reports as absent is not reset, so a
	 * reused instance keeps its earlier midFreq or similar value.
	 */
	public void deserialize(final Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.portID=dec.deserializeInteger();
		this.parity=dec.deserializeInteger();
		this.isfixedband=dec.deserializeInteger();
		this.workband=dec.deserializeInteger();
		this.gnlwaveno=dec.deserializeInteger();
		this.nvList.deserialize(dec);
		this.isshowinboard=dec.deserializeInteger();
		this.monWavelength=dec.deserializeOctetString();
		if ( ! dec.isNextOptional( Decoder.buildTag(2, 0) ) ) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.midFreq = dec.deserializeInteger();
		}
		if ( ! dec.isNextOptional( Decoder.buildTag(2, 1) ) ) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			this.freqWidth = dec.deserializeInteger();
		}
		
		this.recvBand= dec.deserializeInteger();
        this.recvWaveNo=dec.deserializeInteger();
		if ( ! dec.isNextOptional( Decoder.buildTag(2, 2) ) ) {
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			this.recvMidFreq= dec.deserializeInteger();
		}
		if ( ! dec.isNextOptional( Decoder.buildTag(2, 3) ) ) {
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			this.recvFreqWidth= dec.deserializeInteger();
		}
		
		this.isSupportFollow= dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints fields in declaration order rather than wire order, one per line indented by indent
	 * plus two; the closing brace is indented by indent alone. Mandatory fields go through
	 * toString, so a null one throws NullPointerException, while unset optional fields are left
	 * out.
	 */
	public void print(final PrintStream os, final int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("portID = ");
		os.print(this.portID.toString());
		os.println(',');
		

		
		

		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("recvBand = ");
		os.print(this.recvBand.toString());
		os.println(',');
		
		
		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("recvWaveNo = ");
		os.print(this.recvWaveNo.toString());
		os.println(',');
		
		
		
		
		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("parity = ");
		os.print(this.parity.toString());
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("isfixedband = ");
		os.print(this.isfixedband.toString());
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("workband = ");
		os.print(this.workband.toString());
		os.println(',');
		
		
		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("gnlwaveno = ");
		os.print(this.gnlwaveno.toString());
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("nvList = ");
		this.nvList.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("isshowinboard = ");
		os.print(this.isshowinboard.toString());
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("monWavelength = ");
		os.print(FStruFormat.convertToString( this.monWavelength ));
		os.println(',');
		
		if(this.midFreq!=null)
		{
		    for (int ii = 0; ii < (indent + 2); ii++) {
		        os.print(' ');
		    }
		    os.print("midFreq = ");
		    os.print(this.midFreq.toString());
		    os.println(',');
		}
		if(this.freqWidth!=null)
		{
		    for (int ii = 0; ii < (indent + 2); ii++) {
		        os.print(' ');
		    }
		    os.print("freqWidth = ");
		    os.print(this.freqWidth.toString());
		    os.println();
		}
		
		
		
		
		
		if(this.recvMidFreq!=null)
        {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("recvMidFreq = ");
            os.print(this.recvMidFreq.toString());
            os.println(',');
        }
		
		
		if(this.recvFreqWidth!=null)
        {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("recvFreqWidth = ");
            os.print(this.recvFreqWidth.toString());
            os.println();
        }
		
		for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("isSupportFollow = ");
        os.print(this.isSupportFollow);
        os.println();
		
		
		
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(final PrintStream os) {
		print(os, 0);
	}
	/**
	 * Renders print(os, 0) into a byte buffer; closing the PrintStream flushes it before the bytes
	 * become a String in the platform default charset.
	 */
	public String toString() {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
