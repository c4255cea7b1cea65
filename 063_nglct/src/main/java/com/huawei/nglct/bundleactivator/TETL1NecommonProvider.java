/*
 * Empty IFileProvider implementation; the activator registers an instance of it as a service.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.nglct.util.xml.IFileProvider;

public class TETL1NecommonProvider implements IFileProvider{
}
