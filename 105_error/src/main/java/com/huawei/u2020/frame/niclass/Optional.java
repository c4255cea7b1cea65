package com.huawei.u2020.frame.niclass;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.quarania.fstru.Tags;

/**
 * Marks an OPTIONAL field of a {@link BaseFStruct}: it is sent only when present, under the tag
 * built from tagClass (context-specific by default) and value, which must be unique in the class.
 * An object field is absent when null; a primitive one when its "_name" boolean companion is
 * false, or, lacking a companion, when a number equals -1 (a boolean is then always sent).
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Optional {
	/**
	 * Tag number; an absent field writes nothing, so the decoder tells optional fields apart only
	 * by this tag.
	 */
	int value();

	/**
	 * Passed to Tags.buildTag together with value.
	 */
	int tagClass() default Tags.TAG_CLASS_CONTEXT;
}
