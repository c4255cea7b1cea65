package com.huawei.vmf.common.mediation;

/**
 * E2e Resource Information.
 */
public class E2eResInfo implements IAdaptable {

    /**
     * E2e Resource File Path.
     */
    private String filePath;

    /**
     * The path is kept as given, with no check for null or existence.
     */
    public E2eResInfo(final String path) {
        filePath = path;
    }

    public String getFilePath() {
        return filePath;
    }
}
