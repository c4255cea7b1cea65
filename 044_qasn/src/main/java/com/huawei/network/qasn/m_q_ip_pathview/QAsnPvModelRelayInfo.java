/*
 * Holds one relay record as a sequence of octet strings, integers and a flag, and turns it to and
 * from encoded form through the Encoder and Decoder it is given. serialize always writes
 * strRelayOid first without a tag, then each optional field that is set, each under an implicit
 * tag built from (2, n), with n rising from 0 to 9 in declaration order. deserialize walks the
 * same tags in the same order, so the two methods must change together. print renders the set
 * fields as indented text, and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_pathview;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * QAsnPvModelRelayInfoList holds elements of this type; while decoding it creates a fresh instance
 * per element and calls deserialize on it.
 */
public class QAsnPvModelRelayInfo implements FStruct {

    /**
     * The one field that is always encoded and printed and is written without a tag; the copy
     * constructor reads its length directly, so it must be set before copying.
     */
    public byte[] strRelayOid;
    /**
     * The optional fields below use null to mean absent: null skips the field in serialize and
     * print, and on a fresh object they stay null until deserialize finds their tags.
     */
    public Integer poiRelayType = null;
    public byte[] postrTunnelIfName = null;
    public byte[] postrFec = null;
    public BigInteger poiFecMask = null;
    public BigInteger poiOutLabel = null;
    public byte[] postrOutInterfaceName = null;
    public byte[] postrNextHop = null;
    /**
     * A primitive cannot be null, so whether this value is present is carried by _poisMain; with
     * _poisMain false the value is neither encoded nor printed, whatever it holds.
     */
    public boolean poisMain;
    /**
     * deserialize sets this to true when tag (2, 7) is read; code that sets poisMain by hand must
     * also set this flag, or the value is left out on encode.
     */
    public boolean _poisMain = false;
    public byte[] postrIpPrefix = null;
    public BigInteger poiMask = null;

	/**
	 * Constructor for decoding, the members have to be set by hand.
	 */
	public QAsnPvModelRelayInfo() {
		super();
	}

	/**
	 * Copy constructor
	 * @param arg the object text be cloned.
	 */
	public QAsnPvModelRelayInfo(QAsnPvModelRelayInfo arg) {
		super();
		// Byte arrays are copied into new arrays so the copy and the source can be changed apart;
		// the Integer and BigInteger fields below are shared, which keeps them apart too because
		// both types are immutable.
		this.strRelayOid = new byte[arg.strRelayOid.length];
		System.arraycopy(arg.strRelayOid, 0, this.strRelayOid, 0,
			         arg.strRelayOid.length);
    if(arg.poiRelayType != null) {
      this.poiRelayType = arg.poiRelayType;
    }
    if(arg.postrTunnelIfName != null) {
      this.postrTunnelIfName = new byte[arg.postrTunnelIfName.length];
      System.arraycopy(arg.postrTunnelIfName, 0, this.postrTunnelIfName, 0,
			           arg.postrTunnelIfName.length);
    }
    if(arg.postrFec != null) {
      this.postrFec = new byte[arg.postrFec.length];
      System.arraycopy(arg.postrFec, 0, this.postrFec, 0,
			           arg.postrFec.length);
    }
    if(arg.poiFecMask != null) {
      this.poiFecMask = arg.poiFecMask;
    }
    if(arg.poiOutLabel != null) {
      this.poiOutLabel = arg.poiOutLabel;
    }
    if(arg.postrOutInterfaceName != null) {
      this.postrOutInterfaceName = new byte[arg.postrOutInterfaceName.length];
      System.arraycopy(arg.postrOutInterfaceName, 0, this.postrOutInterfaceName, 0,
			           arg.postrOutInterfaceName.length);
    }
    if(arg.postrNextHop != null) {
      this.postrNextHop = new byte[arg.postrNextHop.length];
      System.arraycopy(arg.postrNextHop, 0, this.postrNextHop, 0,
			           arg.postrNextHop.length);
    }
		// The flag pair is copied together so presence and value stay matched.
		this._poisMain = arg._poisMain;
    this.poisMain = arg.poisMain;
    if(arg.postrIpPrefix  != null) {
      this.postrIpPrefix  = new byte[arg.postrIpPrefix .length];
      System.arraycopy(arg.postrIpPrefix , 0, this.postrIpPrefix , 0,
			           arg.postrIpPrefix .length);
    }
    if(arg.poiMask != null) {
      this.poiMask = arg.poiMask;
    }
	}

	/**
	 * Serializes an object, using a (encoder) instance of Encoder
	 * @param enc instance of Encoder to be used
	 * @exception FStruException if serializing fails
	 */
	public void serialize(Encoder enc) throws FStruException {
		// The returned number identifies the sequence just opened and is passed to finishedBy
		// after the last field to close it.
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(this.strRelayOid);
    if(this.poiRelayType != null) {
      // Each tagged write sets its tag right before the one value call it belongs to; the int is
      // widened to BigInteger because serializeInteger takes that type.
      enc.setNextImplicit(Encoder.buildTag(2,0));
      enc.serializeInteger(BigInteger.valueOf(this.poiRelayType.intValue()));
    }
    if(this.postrTunnelIfName != null) {
      enc.setNextImplicit(Encoder.buildTag(2,1));
      enc.serializeOctetString(this.postrTunnelIfName);
    }

    if(this.postrFec != null) {
      enc.setNextImplicit(Encoder.buildTag(2,2));
      enc.serializeOctetString(this.postrFec);
    }

    if(this.poiFecMask != null) {
      enc.setNextImplicit(Encoder.buildTag(2,3));
      enc.serializeInteger(this.poiFecMask);
    }
    if(this.poiOutLabel != null) {
      enc.setNextImplicit(Encoder.buildTag(2,4));
      enc.serializeInteger(this.poiOutLabel);
    }
    if(this.postrOutInterfaceName != null) {
      enc.setNextImplicit(Encoder.buildTag(2,5));
      enc.serializeOctetString(this.postrOutInterfaceName);
    }
    if(this.postrNextHop != null) {
      enc.setNextImplicit(Encoder.buildTag(2,6));
      enc.serializeOctetString(this.postrNextHop);
    }
    // The gate is the presence flag, not the value, so a false poisMain with _poisMain true is
    // still written.
    if(this._poisMain) {
      enc.setNextImplicit(Encoder.buildTag(2,7));
      enc.serializeBoolean(this.poisMain);
    }

    if(this.postrIpPrefix  != null) {
      enc.setNextImplicit(Encoder.buildTag(2,8));
      enc.serializeOctetString(this.postrIpPrefix );
    }
    if(this.poiMask != null) {
      enc.setNextImplicit(Encoder.buildTag(2,9));
      enc.serializeInteger(this.poiMask);
    }

		enc.finishedBy(seq_nr);
	}

	/**
	 * Deserializes an object, using a (decoder) instance of Decoder
	 * @param dec instance of Decoder to be used
	 * @exception FStruException if deserializing fails
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// The untagged field is read first to match the order in which serialize writes it.
		this.strRelayOid = dec.deserializeOctetString();
    // A field is read only when isNextOptional reports false for its tag; otherwise it is skipped
    // and keeps its current value, so decoding into a reused object can leave fields from earlier
    // data in place.
    if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      // Starts at 0 so that a null from deserializeInteger still leaves the field present. A
      // decoded value outside the int range keeps only its low 32 bits through longValue then
      // intValue; for example, 2^32 + 5 becomes 5.
      this.poiRelayType =new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger bi = dec.deserializeInteger();
      if(null!=bi) {
        this.poiRelayType = this.poiRelayType
            = ((Long)bi.longValue()).intValue();
      }
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.postrTunnelIfName  = dec.deserializeOctetString();
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      this.postrFec  = dec.deserializeOctetString();
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      this.poiFecMask  = dec.deserializeInteger();
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      this.poiOutLabel  = dec.deserializeInteger();
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 5))) {
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      this.postrOutInterfaceName  = dec.deserializeOctetString();
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 6))) {
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      this.postrNextHop  = dec.deserializeOctetString();
    }


    // Reading the value and setting _poisMain together keeps the pair consistent, so a decoded
    // false is still re-encoded and printed.
    if(!dec.isNextOptional(Decoder.buildTag(2, 7))) {
      dec.setNextImplicit(Decoder.buildTag(2, 7));
      this.poisMain  = dec.deserializeBoolean();
      this._poisMain = true;
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 8))) {
      dec.setNextImplicit(Decoder.buildTag(2, 8));
      this.postrIpPrefix   = dec.deserializeOctetString();
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 9))) {
      dec.setNextImplicit(Decoder.buildTag(2, 9));
      this.poiMask = dec.deserializeInteger();
    }

		dec.finishedBy(seq_nr);
	}

	/**
	 * Writes one field per line, indented by indent+2 spaces, then the closing brace at indent
	 * spaces. The opening line gets no leading spaces, so the caller positions it, as the list
	 * print does by indenting before each element.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
    for(ii=0;ii<indent+2;ii++)
      os.print(' ');
    // Byte arrays go through FStruFormat.convertToString rather than printing the array reference.
    os.print("strRelayOid = ");
		os.print(FStruFormat.convertToString(this.strRelayOid));
		os.println(',');
    if(this.poiRelayType != null) {
      for(ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("poiRelayType = ");
      os.print(this.poiRelayType.toString());
      os.println(',');
    }
    if(this.postrTunnelIfName != null) {
      for(ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("postrTunnelIfName = ");
      os.print(FStruFormat.convertToString(this.postrTunnelIfName));
      os.println(',');
    }

    if(this.postrFec != null) {
      for(ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("postrFec = ");
      os.print(FStruFormat.convertToString(this.postrFec));
      os.println(',');
    }
    if(this.poiFecMask != null) {
      for(ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("poiFecMask = ");
      os.print(this.poiFecMask.toString());
      os.println(',');
    }
    if(this.poiOutLabel != null) {
      for(ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("poiOutLabel = ");
      os.print(this.poiOutLabel.toString());
      os.println(',');
    }
    if(this.postrOutInterfaceName != null) {
      for(ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("postrOutInterfaceName = ");
      os.print(FStruFormat.convertToString(this.postrOutInterfaceName));
      os.println(',');
    }
    if(this.postrNextHop != null) {
      for(ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("postrNextHop = ");
      os.print(FStruFormat.convertToString(this.postrNextHop));
      os.println(',');
    }
    // Printed only when flagged present, matching serialize.
    if(this._poisMain) {
      for(ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("poisMain = ");
      os.print(this.poisMain);
      os.println(',');
    }
    if(this.postrIpPrefix  != null) {
      for(ii=0;ii<indent+2;ii++)
        os.print(' ');
      os.print("postrIpPrefix = ");
      os.print(FStruFormat.convertToString(this.postrIpPrefix ));
      os.println(',');
    }
    if(this.poiMask != null) {
      for(ii=0;ii<indent+2;ii++)
        os.print(' ');
      // Every field line ends with a comma except this last one; if poiMask is null, the field
      // printed before it keeps its trailing comma.
      os.print("poiMask = ");
      os.print(this.poiMask.toString());
      os.println();
    }
		for(ii=0;ii<indent;ii++)
      os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	/**
	 * Renders through print into an in-memory buffer; closing the PrintStream flushes it before
	 * the bytes become a String in the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
