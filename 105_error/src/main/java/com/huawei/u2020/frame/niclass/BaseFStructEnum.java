/*
 * Reads and writes the enumeration number through the int field named value, which is located once
 * per concrete class by reflection and cached. serialize, deserialize and copy all go through
 * getValue and setValue.
 */
package com.huawei.u2020.frame.niclass;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * An ASN.1 ENUMERATED held in the {@code int value} field that each subclass declares.
 */
public abstract class BaseFStructEnum implements FStruct, Serializable {

	private static final long serialVersionUID = 1L;

	private static final ClassValue<Field> VALUE_FIELDS = new ClassValue<Field>() {
		@Override
		protected Field computeValue(Class<?> type) {
			// Walks from the concrete class up to just below BaseFStructEnum, so the nearest
			// non-static int value field wins, and one declared further up is still found.
			for (Class<?> c = type; c != BaseFStructEnum.class; c = c.getSuperclass()) {
				try {
					Field field = c.getDeclaredField("value");
					if (field.getType() == int.class && !Modifier.isStatic(field.getModifiers())) {
						field.setAccessible(true);
						return field;
					}
				} catch (NoSuchFieldException e) {
					// look in the superclass
				}
			}
			// Thrown from get when no class in the chain qualifies; every serialize, deserialize
			// or copy on that class then fails.
			throw new IllegalStateException(type.getName() + " declares no int value field");
		}
	};

	public void serialize(Encoder enc) throws FStruException {
		enc.serializeEnumeration(getValue());
	}

	public void deserialize(Decoder dec) throws FStruException {
		setValue(dec.deserializeEnumeration());
	}

	public void copy(BaseFStructEnum other) {
		setValue(other.getValue());
	}

	private int getValue() {
		try {
			return VALUE_FIELDS.get(getClass()).getInt(this);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private void setValue(int value) {
		try {
			VALUE_FIELDS.get(getClass()).setInt(this, value);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
