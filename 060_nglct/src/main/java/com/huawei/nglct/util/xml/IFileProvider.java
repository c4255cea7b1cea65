/*
 * Empty marker interface: it declares no methods for implementors.
 */
package com.huawei.nglct.util.xml;

public interface IFileProvider {
}
