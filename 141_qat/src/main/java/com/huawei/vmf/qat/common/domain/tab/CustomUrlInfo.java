/*
 * Holds a url path with its resource key, plus the height, width and title key of the dialog that
 * shows it, all as strings.
 */
package com.huawei.vmf.qat.common.domain.tab;

/**
 *
 * <Description>
 * CustomUrlInfo is a domain object for resolving custom url<br>
 *
 */
public class CustomUrlInfo {
    private String urlPath;

    private String dialogHeight;

    private String dialogWeith;

    private String dialogTitleKey;

    private String urlResKey;

    /**
     * Argument order differs from field order: height, width, url xpath, url resource key, title
     * key; the third argument becomes urlPath, and since all five are strings, swapped arguments
     * still compile.
     */
    public CustomUrlInfo(String dialogHeight, String dialogWeith, String urlXpath, String urlResKey,
            String dialogTitleKey) {
        this.urlPath = urlXpath;
        this.urlResKey = urlResKey;
        this.dialogHeight = dialogHeight;
        this.dialogWeith = dialogWeith;
        this.dialogTitleKey = dialogTitleKey;
    }

    /**
     * Leaves every field null for filling through setters.
     */
    public CustomUrlInfo() {
    }

    public String getDialogHeight() {
        return dialogHeight;
    }

    public String getDialogTitleKey() {
        return dialogTitleKey;
    }

    public String getDialogWeith() {
        return dialogWeith;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public String getUrlResKey() {
        return urlResKey;
    }

    public void setDialogHeight(String dialogHeight) {
        this.dialogHeight = dialogHeight;
    }

    public void setDialogTitleKey(String dialogTitleKey) {
        this.dialogTitleKey = dialogTitleKey;
    }

    public void setDialogWeith(String dialogWeith) {
        this.dialogWeith = dialogWeith;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }

    public void setUrlResKey(String urlResKey) {
        this.urlResKey = urlResKey;
    }
}
