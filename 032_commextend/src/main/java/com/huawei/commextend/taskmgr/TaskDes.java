/*
 * Runtime-retained method annotation binding a method to a task manager ID and command code; task
 * ID and server command default to zero.
 */
package com.huawei.commextend.taskmgr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <b>功能：</b>注解类<br>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface TaskDes {
    public abstract int taskmgrID();

    public abstract int taskID() default 0;

    public abstract int cmdCode();

    public abstract int cmdForServer() default 0;

}
