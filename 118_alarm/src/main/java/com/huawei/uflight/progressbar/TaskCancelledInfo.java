package com.huawei.uflight.progressbar;

/**
 * The cancellation a {@link TaskCanceledListener} is told of. It carries no fields, as no listener
 * reads any.
 */
public class TaskCancelledInfo
{
}
