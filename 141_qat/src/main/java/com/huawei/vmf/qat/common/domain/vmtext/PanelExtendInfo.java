/*
 * Mutable holder pairing a PanelView with a CutLineView; both start null and are set and read only
 * through the plain accessors below.
 */
package com.huawei.vmf.qat.common.domain.vmtext;

public class PanelExtendInfo {
    private PanelView panelView;

    private CutLineView cutLineView;

    public PanelView getPanelView() {
        return this.panelView;
    }

    public CutLineView getCutLineView() {
        return this.cutLineView;
    }

    public void setPanelView(PanelView panelView) {
        this.panelView = panelView;
    }

    public void setCutLineView(CutLineView cutLineView) {
        this.cutLineView = cutLineView;
    }
}
