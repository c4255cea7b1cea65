package com.huawei.nglct.util.string;

/**
 * A bundle that owns resource files (registered with TEFileRegisterer) and tells whether a file
 * path is one of them; TEResourceManager looks a file up in the bundle that owns it.
 */
public interface IFileRegisterer
{
    /**
     * @param filePath the file path, relative to the bundle, '/' separated
     * @return true when the file is one of this bundle's
     */
    boolean containsResFile(String filePath);
}
