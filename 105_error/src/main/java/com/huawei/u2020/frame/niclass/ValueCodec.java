/*
 * Maps a Java value to one encoder call by testing its runtime class, and maps a declared field or
 * element type to one decoder call, so BaseFStruct and BaseFStructList share one set of type
 * rules. copyOf builds deep copies and creates instances through each class's no-argument
 * constructor. newInstance is the checked form of that construction and is used while decoding.
 */
package com.huawei.u2020.frame.niclass;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruDecoder;
import net.quarania.fstru.FStruEncoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Writes, reads and copies one value of a niclass field or list element, by its Java type:
 * BigInteger and the int, long and short kinds as INTEGER, boolean as BOOLEAN, byte[] as OCTET
 * STRING, and any FStruct through its own serialize and deserialize.
 */
final class ValueCodec {

	private ValueCodec() {
	}

	static void encode(Encoder enc, Object value) throws FStruException {
		// FStruct is tested first, so BaseFStruct, BaseFStructList and BaseFStructEnum values use
		// their own serialize.
		if (value instanceof FStruct) {
			((FStruct) value).serialize(enc);
		} else if (value instanceof BigInteger) {
			enc.serializeInteger((BigInteger) value);
		} else if (value instanceof byte[]) {
			enc.serializeOctetString((byte[]) value);
		} else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
			enc.serializeInteger(((Number) value).intValue());
		} else if (value instanceof Long) {
			enc.serializeInteger(((Long) value).longValue());
		} else if (value instanceof Boolean) {
			enc.serializeBoolean(((Boolean) value).booleanValue());
		} else {
			// Any other type, String included, ends encoding with an FStruException.
			throw new FStruException("Cannot encode a value of " + value.getClass().getName());
		}
	}

	static Object decode(Decoder dec, Class<?> type) throws FStruException {
		// type is the declared type, so a primitive and its wrapper decode alike; an FStruct is
		// built empty and then fills itself from the decoder.
		if (FStruct.class.isAssignableFrom(type)) {
			FStruct value = (FStruct) newInstance(type);
			value.deserialize(dec);
			return value;
		}
		if (type == BigInteger.class) {
			return dec.deserializeInteger();
		}
		if (type == byte[].class) {
			return dec.deserializeOctetString();
		}
		if (type == int.class || type == Integer.class) {
			return dec.deserializeIntegerAsInt();
		}
		if (type == long.class || type == Long.class) {
			return dec.deserializeIntegerAsLong();
		}
		if (type == short.class || type == Short.class) {
			return (short) dec.deserializeIntegerAsInt();
		}
		// short and byte are read as int and narrowed by a cast that keeps only the low bits: a
		// wire value of 300 becomes byte 44.
		if (type == byte.class || type == Byte.class) {
			return (byte) dec.deserializeIntegerAsInt();
		}
		if (type == boolean.class || type == Boolean.class) {
			return dec.deserializeBoolean();
		}
		throw new FStruException("Cannot decode a value of " + type.getName());
	}

	/**
	 * Deep copy: niclass values through their copy, other FStructs through their copy constructor
	 * (else an encode and decode), byte arrays cloned; numbers, booleans and strings are shared.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	static Object copyOf(Object value) {
		if (value == null) {
			return null;
		}
		if (value instanceof byte[]) {
			return ((byte[]) value).clone();
		}
		// The three niclass bases are tested before the general FStruct case, so they copy field
		// by field and need only a no-argument constructor.
		if (value instanceof BaseFStruct) {
			BaseFStruct copy = (BaseFStruct) newInstanceUnchecked(value.getClass());
			copy.copy((BaseFStruct) value);
			return copy;
		}
		if (value instanceof BaseFStructList) {
			BaseFStructList copy = (BaseFStructList) newInstanceUnchecked(value.getClass());
			copy.copy((BaseFStructList) value);
			return copy;
		}
		if (value instanceof BaseFStructEnum) {
			BaseFStructEnum copy = (BaseFStructEnum) newInstanceUnchecked(value.getClass());
			copy.copy((BaseFStructEnum) value);
			return copy;
		}
		if (value instanceof FStruct) {
			return copyStruct((FStruct) value);
		}
		return value;
	}

	/**
	 * Prefers a constructor that takes the struct's own class; without one, it encodes the value
	 * and decodes the bytes into a fresh instance, which then needs a no-argument constructor.
	 */
	private static Object copyStruct(FStruct value) {
		Class<?> type = value.getClass();
		try {
			Constructor<?> ctor = type.getDeclaredConstructor(type);
			ctor.setAccessible(true);
			return ctor.newInstance(value);
		} catch (NoSuchMethodException e) {
			try {
				FStruEncoder enc = new FStruEncoder();
				value.serialize(enc);
				FStruct copy = (FStruct) newInstance(type);
				copy.deserialize(new FStruDecoder(enc.toByteArray()));
				return copy;
			} catch (FStruException ex) {
				throw new IllegalStateException("Cannot copy " + type.getName(), ex);
			}
		} catch (InvocationTargetException e) {
			throw new IllegalStateException("Cannot copy " + type.getName(), e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot copy " + type.getName(), e);
		}
	}

	static Object newInstance(Class<?> type) throws FStruException {
		try {
			return newInstanceUnchecked(type);
		} catch (IllegalStateException e) {
			throw new FStruException(e.getMessage());
		}
	}

	private static Object newInstanceUnchecked(Class<?> type) {
		try {
			// The no-argument constructor is made accessible, so private and package-private ones
			// also work.
			Constructor<?> ctor = type.getDeclaredConstructor();
			ctor.setAccessible(true);
			return ctor.newInstance();
		} catch (InvocationTargetException e) {
			throw new IllegalStateException("Cannot create " + type.getName(), e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create " + type.getName() + ": " + e, e);
		}
	}
}
