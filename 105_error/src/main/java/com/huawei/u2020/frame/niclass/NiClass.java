package com.huawei.u2020.frame.niclass;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an ASN.1 message class whose fields {@link BaseFStruct} encodes; it names the tagging
 * mode of the class's optional fields.
 */
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NiClass {
	/**
	 * Inherited, so subclasses keep the same mode; a class without the annotation is treated as
	 * IMPLICIT.
	 */
	TaggingMode taggingMode() default TaggingMode.IMPLICIT;
}
