package com.huawei.nglct.core.taskmgr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime so it can be read by reflection on task methods.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface TETaskDes
{
    // Task Belong to Which TaskMgr.
    int taskmgrID();

    // The Type and ID of The Task.
    int taskID() default 0;

    // Msg Command Code, Task Will Receive This Msg.
    int cmdCode();

    /**
     * Required; it has no default, unlike taskID.
     */
    int detailMsgFlag();
}
