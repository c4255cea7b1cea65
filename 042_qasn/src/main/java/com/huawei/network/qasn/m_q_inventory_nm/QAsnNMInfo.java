/*
 * Holds one network-manager record, encodes it as a sequence through the given Encoder, decodes it
 * back, and renders it as indented text. The required fields are name, nmID, type, isLocalNM and
 * ipAddress. The seven optional ones are marked by implicit tags numbered 0 to 6 in field order,
 * and null means absent. serialize, deserialize and print all walk the fields in the same order,
 * so a new field must go at the matching position in all three.
 */
package com.huawei.network.qasn.m_q_inventory_nm;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNMInfo implements FStruct{
	
		
		public byte name[];

		/**
		 * nmID and type start at -1 and keep it until set. deserialize overwrites them only when
		 * the decoder returns a non-null integer.
		 */
		public int nmID = -1;

		
		public int type = -1;

		
		public boolean isLocalNM;

		
		public byte memo[] = null;

		
		public byte userLabel[] = null;

		
		public byte owner[] = null;

		
		public java.math.BigInteger ipAddress;

		
		public byte room[] = null;

		
		public byte subNet[] = null;

		
		public java.math.BigInteger posX = null;

		
		public java.math.BigInteger posY = null;

		public QAsnNMInfo() {
			// empty constructor
		}

		/**
		 * Byte arrays are copied into new arrays, and the BigInteger fields are shared because
		 * BigInteger is immutable. Optional fields that are null in ref stay null here. ref.name
		 * must be non-null, since its length is read unconditionally.
		 */
		public QAsnNMInfo(QAsnNMInfo ref) {
			name = new byte[ref.name.length];
			System.arraycopy(ref.name, 0, name, 0, ref.name.length);
			nmID = ref.nmID;
			type = ref.type;
			isLocalNM = ref.isLocalNM;
			if (ref.memo != null) {
				memo = new byte[ref.memo.length];
				System.arraycopy(ref.memo, 0, memo, 0, ref.memo.length);
			}
			if (ref.userLabel != null) {
				userLabel = new byte[ref.userLabel.length];
				System.arraycopy(ref.userLabel, 0, userLabel, 0,
						ref.userLabel.length);
			}
			if (ref.owner != null) {
				owner = new byte[ref.owner.length];
				System.arraycopy(ref.owner, 0, owner, 0, ref.owner.length);
			}
			ipAddress = ref.ipAddress;
			if (ref.room != null) {
				room = new byte[ref.room.length];
				System.arraycopy(ref.room, 0, room, 0, ref.room.length);
			}
			if (ref.subNet != null) {
				subNet = new byte[ref.subNet.length];
				System.arraycopy(ref.subNet, 0, subNet, 0, ref.subNet.length);
			}
			if (ref.posX != null) {
				posX = ref.posX;
			}
			if (ref.posY != null) {
				posY = ref.posY;
			}
		}

		public void serialize(Encoder enc) throws FStruException {
			int seq_nr = enc.serializeSequence();
			enc.serializeOctetString(name);
			// nmID and type are converted to BigInteger for serializeInteger. A value of -1 is
			// encoded as a negative integer, not treated as absent.
			enc.serializeInteger(java.math.BigInteger.valueOf(nmID));
			enc.serializeInteger(java.math.BigInteger.valueOf(type));
			enc.serializeBoolean(isLocalNM);
			if (memo != null) {
				enc.setNextImplicit(Encoder.buildTag(2, 0));
				enc.serializeOctetString(memo);
			}
			if (userLabel != null) {
				enc.setNextImplicit(Encoder.buildTag(2, 1));
				enc.serializeOctetString(userLabel);
			}
			if (owner != null) {
				enc.setNextImplicit(Encoder.buildTag(2, 2));
				enc.serializeOctetString(owner);
			}
			// ipAddress is required and sits between optional tags 2 and 3, so it is written
			// whether or not the optional fields around it are present.
			enc.serializeInteger(ipAddress);
			if (room != null) {
				enc.setNextImplicit(Encoder.buildTag(2, 3));
				enc.serializeOctetString(room);
			}
			if (subNet != null) {
				enc.setNextImplicit(Encoder.buildTag(2, 4));
				enc.serializeOctetString(subNet);
			}
			if (posX != null) {
				enc.setNextImplicit(Encoder.buildTag(2, 5));
				enc.serializeInteger(posX);
			}
			if (posY != null) {
				enc.setNextImplicit(Encoder.buildTag(2, 6));
				enc.serializeInteger(posY);
			}
			enc.finishedBy(seq_nr);
		}

		public void deserialize(Decoder dec) throws FStruException {
			int seq_nr = dec.deserializeSequence();
			name = dec.deserializeOctetString();
			// intValue keeps only the low 32 bits, so a decoded value of 4294967301 (2^32 + 5)
			// becomes 5.
			java.math.BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				nmID = bi.intValue();
			}			
			java.math.BigInteger biType = dec.deserializeInteger();
			if (null != biType) {
				type = biType.intValue();
			}
			isLocalNM = dec.deserializeBoolean();
			// Each optional field is read only when isNextOptional reports false for its tag, and
			// that tag is set as implicit just before the read. An absent field keeps its previous
			// value, which is null on a fresh object.
			if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
				dec.setNextImplicit(Decoder
						.buildTag(2, 0));
				memo = dec.deserializeOctetString();
			}
			if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
				dec.setNextImplicit(Decoder
						.buildTag(2, 1));
				userLabel = dec.deserializeOctetString();
			}
			if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
				dec.setNextImplicit(Decoder
						.buildTag(2, 2));
				owner = dec.deserializeOctetString();
			}
			// ipAddress is read unconditionally, at the same position where serialize writes it.
			ipAddress = dec.deserializeInteger();
			if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
				dec.setNextImplicit(Decoder
						.buildTag(2, 3));
				room = dec.deserializeOctetString();
			}
			if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
				dec.setNextImplicit(Decoder
						.buildTag(2, 4));
				subNet = dec.deserializeOctetString();
			}
			if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
				dec.setNextImplicit(Decoder
						.buildTag(2, 5));
				posX = dec.deserializeInteger();
			}
			if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
				dec.setNextImplicit(Decoder
						.buildTag(2, 6));
				posY = dec.deserializeInteger();
			}
			dec.finishedBy(seq_nr);
		}

		/**
		 * Optional fields print only when non-null. Every field line is indented indent + 2
		 * spaces, and the closing brace sits at indent with no trailing newline.
		 */
		public void print(java.io.PrintStream os, int indent) {
			int ii;
			os.println("{ -- SEQUENCE --");
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("name = ");
			os.print(FStruFormat.convertToString(name));
			os.println(',');
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("nmID = ");
			os.print(nmID);
			os.println(',');
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("type = ");
			os.print(type);
			os.println(',');
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("isLocalNM = ");
			os.print(isLocalNM);
			os.println(',');
			if (memo != null) {
				for (ii = 0; ii < indent + 2; ii++)
					os.print(' ');
				os.print("memo = ");
				os.print(FStruFormat.convertToString(memo));
				os.println(',');
			}
			if (userLabel != null) {
				for (ii = 0; ii < indent + 2; ii++)
					os.print(' ');
				os.print("userLabel = ");
				os.print(FStruFormat.convertToString(userLabel));
				os.println(',');
			}
			if (owner != null) {
				for (ii = 0; ii < indent + 2; ii++)
					os.print(' ');
				os.print("owner = ");
				os.print(FStruFormat.convertToString(owner));
				os.println(',');
			}
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("ipAddress = ");
			os.print(ipAddress.toString());
			os.println(',');
			if (room != null) {
				for (ii = 0; ii < indent + 2; ii++)
					os.print(' ');
				os.print("room = ");
				os.print(FStruFormat.convertToString(room));
				os.println(',');
			}
			if (subNet != null) {
				for (ii = 0; ii < indent + 2; ii++)
					os.print(' ');
				os.print("subNet = ");
				os.print(FStruFormat.convertToString(subNet));
				os.println(',');
			}
			if (posX != null) {
				for (ii = 0; ii < indent + 2; ii++)
					os.print(' ');
				os.print("posX = ");
				os.print(posX.toString());
				os.println(',');
			}
			if (posY != null) {
				for (ii = 0; ii < indent + 2; ii++)
					os.print(' ');
				os.print("posY = ");
				os.print(posY.toString());
				os.println();
			}
			for (ii = 0; ii < indent; ii++)
				os.print(' ');
			os.print('}');
		}

		public void print(java.io.PrintStream os) {
			print(os, 0);
		}

		/**
		 * Runs print at indent 0 into a byte buffer and turns the bytes into a string using the
		 * platform default charset.
		 */
		public String toString() {
			java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
			java.io.PrintStream ps = new java.io.PrintStream(baos);
			print(ps);
			ps.close();
			return baos.toString();
		}

}
