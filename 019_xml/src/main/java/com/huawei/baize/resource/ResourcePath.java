package com.huawei.baize.resource;

/**
 * Path of a value inside a resource, keys separated by dots, e.g. "a.b[0].@id"
 */
public class ResourcePath {
    private final String path;

    /**
     * constructor
     *
     * @param path dotted path
     */
    public ResourcePath(String path) {
        // The path is stored as given; null and empty are not rejected.
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return path;
    }
}
