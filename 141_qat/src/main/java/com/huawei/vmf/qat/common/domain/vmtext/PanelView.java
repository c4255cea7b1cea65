/*
 * Mutable bean that groups a url string with a front and a back panel view. Every field starts
 * null until its setter runs, and nothing checks or links the three values.
 */
package com.huawei.vmf.qat.common.domain.vmtext;

public class PanelView {
    /**
     * Kept as a plain string; no format or check is applied when it is set.
     */
    private String url;

    private FrontPanelView frontPanelView;

    private BackPanelView backPanelView;

    public String getUrl() {
        return this.url;
    }

    public FrontPanelView getFrontPanelView() {
        return this.frontPanelView;
    }

    public BackPanelView getBackPanelView() {
        return this.backPanelView;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFrontPanelView(FrontPanelView frontPanelView) {
        this.frontPanelView = frontPanelView;
    }

    public void setBackPanelView(BackPanelView backPanelView) {
        this.backPanelView = backPanelView;
    }
}
