package com.huawei.u2020.frame.niclass;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.fstru.Tags;

/**
 * An ASN.1 SEQUENCE made of the instance fields of its subclasses, in declaration order, the
 * fields of a superclass first. A field marked {@link Optional} is written only when present, under
 * its tag (implicit or explicit after the class's {@link NiClass} tagging mode); every other field
 * is mandatory and must not be null. Field values are encoded as ValueCodec describes.
 */
public abstract class BaseFStruct implements FStruct, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Member lists are built by reflection once per concrete class and then reused; a bad Optional
	 * tag fails here, on the class's first encode or decode.
	 */
	private static final ClassValue<List<Member>> MEMBERS = new ClassValue<List<Member>>() {
		@Override
		protected List<Member> computeValue(Class<?> type) {
			return members(type);
		}
	};

	public void serialize(Encoder enc) throws FStruException {
		boolean explicit = isExplicit();
		int seqNr = enc.serializeSequence();
		// Fields are written in member order, and deserialize reads them in the same order, so
		// reordering or adding fields changes the wire format.
		for (Member member : MEMBERS.get(getClass())) {
			Object value = member.get(this);
			// A mandatory field must not be null; a primitive one comes back boxed from the
			// reflective get, so it is never null here.
			if (member.optional == null) {
				if (value == null) {
					throw new FStruException(member.name() + " is mandatory but null");
				}
				ValueCodec.encode(enc, value);
			} else if (member.isPresent(this, value)) {
				if (explicit) {
					int tagNr = enc.serializeExplicit(member.tag);
					ValueCodec.encode(enc, value);
					enc.finishedBy(tagNr);
				} else {
					enc.setNextImplicit(member.tag);
					ValueCodec.encode(enc, value);
				}
			}
		}
		enc.finishedBy(seqNr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		boolean explicit = isExplicit();
		int seqNr = dec.deserializeSequence();
		for (Member member : MEMBERS.get(getClass())) {
			Class<?> type = member.field.getType();
			if (member.optional == null) {
				member.set(this, ValueCodec.decode(dec, type));
			} else if (!dec.isNextOptional(member.tag)) {
				if (explicit) {
					int tagNr = dec.deserializeExplicit(member.tag);
					member.set(this, ValueCodec.decode(dec, type));
					dec.finishedBy(tagNr);
				} else {
					dec.setNextImplicit(member.tag);
					member.set(this, ValueCodec.decode(dec, type));
				}
				member.setPresent(this, true);
			} else {
				member.setPresent(this, false);
			}
		}
		dec.finishedBy(seqNr);
	}

	/**
	 * Makes this a deep copy of other: every instance field that other also has (presence flags
	 * included) takes a copy of other's value.
	 */
	public void copy(BaseFStruct other) {
		// Copying onto itself would only replace each value with an equal copy.
		if (other == this) {
			return;
		}
		for (Field field : instanceFields(getClass())) {
			// Fields of classes that other is not an instance of, such as a subclass's own fields,
			// keep their current values.
			if (field.getDeclaringClass().isInstance(other)) {
				try {
					field.set(this, ValueCodec.copyOf(field.get(other)));
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	private boolean isExplicit() {
		NiClass niClass = getClass().getAnnotation(NiClass.class);
		return niClass != null && niClass.taggingMode() == TaggingMode.EXPLICIT;
	}

	/** Non-static, non-transient fields below BaseFStruct, the topmost class's first. */
	private static List<Field> instanceFields(Class<?> type) {
		List<Class<?>> chain = new ArrayList<Class<?>>();
		// Walking up stops at BaseFStruct, and inserting at 0 puts the topmost class first: for B
		// extends A, A's fields come before B's.
		for (Class<?> c = type; c != null && c != BaseFStruct.class; c = c.getSuperclass()) {
			chain.add(0, c);
		}
		List<Field> fields = new ArrayList<Field>();
		for (Class<?> c : chain) {
			for (Field field : c.getDeclaredFields()) {
				int mod = field.getModifiers();
				// Static and transient fields are neither encoded nor copied; synthetic ones, such
				// as an inner class's outer reference, are skipped as well.
				if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !field.isSynthetic()) {
					// Lets get and set reach the private fields of subclasses.
					field.setAccessible(true);
					fields.add(field);
				}
			}
		}
		return fields;
	}

	/** The fields on the wire; a "_name" boolean companion of an optional primitive is not one. */
	private static List<Member> members(Class<?> type) {
		List<Field> fields = instanceFields(type);
		Map<String, Field> byName = new HashMap<String, Field>();
		for (Field field : fields) {
			byName.put(field.getName(), field);
		}
		List<Member> members = new ArrayList<Member>();
		for (Field field : fields) {
			// For @Optional(1) int count with boolean _count, only count becomes a member, and
			// _count holds its presence.
			if (isCompanion(field, byName)) {
				continue;
			}
			Optional optional = field.getAnnotation(Optional.class);
			Field companion = null;
			if (optional != null && field.getType().isPrimitive()) {
				Field candidate = byName.get("_" + field.getName());
				// A same-named field that is not boolean is not a companion and becomes a member
				// of its own.
				if (candidate != null && candidate.getType() == boolean.class) {
					companion = candidate;
				}
			}
			members.add(new Member(field, optional, companion));
		}
		return members;
	}

	private static boolean isCompanion(Field field, Map<String, Field> byName) {
		if (field.getType() != boolean.class || !field.getName().startsWith("_")) {
			return false;
		}
		Field owner = byName.get(field.getName().substring(1));
		return owner != null && owner.getType().isPrimitive() && owner.isAnnotationPresent(Optional.class);
	}

	/** One field on the wire, with its optional tag and presence flag. */
	private static final class Member {
		private final Field field;
		private final Optional optional;
		private final Field companion;
		private final int tag;

		private Member(Field field, Optional optional, Field companion) {
			this.field = field;
			this.optional = optional;
			this.companion = companion;
			try {
				// Mandatory fields carry no tag; the 0 only fills the field.
				this.tag = optional == null ? 0 : Tags.buildTag(optional.tagClass(), optional.value());
			} catch (FStruException e) {
				throw new IllegalArgumentException(name() + ": " + e.getMessage(), e);
			}
		}

		private String name() {
			return field.getDeclaringClass().getName() + "." + field.getName();
		}

		private Object get(Object target) {
			try {
				return field.get(target);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}

		private void set(Object target, Object value) {
			try {
				field.set(target, value);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}

		private boolean isPresent(Object target, Object value) {
			if (companion != null) {
				try {
					return companion.getBoolean(target);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
			// Without a companion, -1 in a primitive number field means absent, so an optional int
			// cannot send the value -1; a primitive boolean is always sent.
			if (value instanceof Number && field.getType().isPrimitive()) {
				return ((Number) value).longValue() != -1L;
			}
			return value != null;
		}

		/** Records presence after decoding: the companion flag, else null or -1 for absence. */
		private void setPresent(Object target, boolean present) {
			try {
				if (companion != null) {
					companion.setBoolean(target, present);
				} else if (!present) {
					Class<?> type = field.getType();
					if (!type.isPrimitive()) {
						field.set(target, null);
					} else if (type == int.class) {
						field.setInt(target, -1);
					} else if (type == long.class) {
						field.setLong(target, -1L);
					} else if (type == short.class) {
						field.setShort(target, (short) -1);
					} else if (type == byte.class) {
						field.setByte(target, (byte) -1);
					}
				}
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
