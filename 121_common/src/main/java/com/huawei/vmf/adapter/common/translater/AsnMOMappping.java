package com.huawei.vmf.adapter.common.translater;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an MO field that AsnMOTranslater copies to and from the ASN struct field asnFieldName.
 * When isNeeded is true, a null value is replaced by defaultValue before it is copied.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AsnMOMappping
{
    String asnFieldName();

    /**
     * When false (the default), a null MO value stays null and defaultValue is ignored.
     */
    boolean isNeeded() default false;

    /**
     * Given as text. It is empty unless set on the field.
     */
    String defaultValue() default "";
}
