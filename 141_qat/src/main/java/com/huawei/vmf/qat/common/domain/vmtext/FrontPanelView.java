package com.huawei.vmf.qat.common.domain.vmtext;

/**
 * The front view of a panel: the url of its page, null until set.
 */
public class FrontPanelView {
    private String url;

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        // No check: null or any string is kept as given.
        this.url = url;
    }
}
