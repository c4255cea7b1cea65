package com.huawei.u2020.frame.niclass;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * An ASN.1 SEQUENCE OF the list's elements, in list order. The element type is the type argument
 * a subclass gives, e.g. {@code extends BaseFStructList<BigInteger>}; elements are encoded as
 * ValueCodec describes and must not be null.
 */
public abstract class BaseFStructList<T> extends ArrayList<T> implements FStruct {

	private static final long serialVersionUID = 1L;

	private static final ClassValue<Class<?>> ELEMENT_TYPES = new ClassValue<Class<?>>() {
		@Override
		protected Class<?> computeValue(Class<?> type) {
			return elementType(type);
		}
	};

	public void serialize(Encoder enc) throws FStruException {
		int seqOfNr = enc.serializeSequenceOf();
		for (int i = 0; i < size(); i++) {
			T element = get(i);
			if (element == null) {
				// Fails at the first null, naming its index, e.g. 2 for the third element.
				throw new FStruException(getClass().getName() + " holds a null element at " + i);
			}
			ValueCodec.encode(enc, element);
		}
		enc.finishedBy(seqOfNr);
	}

	/**
	 * Replaces the contents with the decoded elements.
	 */
	@SuppressWarnings("unchecked")
	public void deserialize(Decoder dec) throws FStruException {
		Class<?> type = ELEMENT_TYPES.get(getClass());
		// Null when the subclass gives no usable type argument, such as a raw extends
		// BaseFStructList or a type variable.
		if (type == null) {
			throw new FStruException("No element type for " + getClass().getName());
		}
		// Old elements are dropped first; if decoding then fails, the list holds only the elements
		// read so far.
		clear();
		int seqOfNr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seqOfNr)) {
			add((T) ValueCodec.decode(dec, type));
		}
	}

	/**
	 * Replaces the contents with deep copies of other's elements.
	 */
	@SuppressWarnings("unchecked")
	public void copy(BaseFStructList<? extends T> other) {
		// Required because clear() on this would empty other before it is read.
		if (other == this) {
			return;
		}
		clear();
		for (T element : other) {
			add((T) ValueCodec.copyOf(element));
		}
	}

	/** The type argument given to BaseFStructList in the class's superclass chain. */
	private static Class<?> elementType(Class<?> type) {
		Class<?> c = type;
		// Walks up to the class that extends BaseFStructList directly, as only that class carries
		// the type argument.
		while (c.getSuperclass() != BaseFStructList.class) {
			c = c.getSuperclass();
		}
		Type superType = c.getGenericSuperclass();
		if (!(superType instanceof ParameterizedType)) {
			return null;
		}
		Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
		if (arg instanceof Class) {
			return (Class<?>) arg;
		}
		if (arg instanceof ParameterizedType) {
			return (Class<?>) ((ParameterizedType) arg).getRawType();
		}
		// byte[] can be reported as a generic array of byte; that form also yields byte[].class.
		if (arg instanceof GenericArrayType
				&& ((GenericArrayType) arg).getGenericComponentType() == byte.class) {
			return byte[].class;
		}
		return null;
	}
}
