/*
 * Implements IFileProvider while adding no fields or methods of its own.
 */
package com.huawei.nglct.nemgr.device.sdh;

import com.huawei.nglct.util.xml.IFileProvider;

public class TESDHDevFileProvider implements IFileProvider{
}
