/*
 * Implements TEOTDRGraphToolbarInterface by forwarding each of its four operations to one
 * TEOTDRGraphToolbar, with no logic of its own. The class is package-private, so only code in this
 * package can create it.
 */
package com.huawei.nglct.otdr.appletgraph.component.toolbar;

import com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphToolbarInterface;

/**
 * 图形工具条接口实现类，仅供内部使用
 * 
 * 
 */
class TEOTDRGraphToolbarInteractor implements TEOTDRGraphToolbarInterface
{
    /**
     * Set once by the constructor and never checked afterwards, so every forwarding method needs a
     * non-null toolbar.
     */
    private TEOTDRGraphToolbar toolbar = null;
    
    /**
     * 构造函数
     * 
     * @param graphToolbar
     *            TEOTDRGraphToolbar 图形工具条
     * 
     */
    public TEOTDRGraphToolbarInteractor(TEOTDRGraphToolbar graphToolbar)
    {
        this.toolbar = graphToolbar;
    }
    
    /**
     * @see com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphToolbarInterface#closeCompareStatus()
     */
    public void closeCompareStatus()
    {
        toolbar.closeCompareStatus();
    }
    
    /**
     * @see com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphToolbarInterface#doStartPartZoom()
     */
    public void doStartPartZoom()
    {
        // Forwards to the toolbar's doStartPartZoom2 variant; the stop call below likewise uses
        // doStopPartZoom2.
        toolbar.doStartPartZoom2();
    }
    
    /**
     * @see com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphToolbarInterface#doStopPartZoom()
     */
    public void doStopPartZoom()
    {
        toolbar.doStopPartZoom2();
    }
    
    /**
     * @see com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphToolbarInterface#removeMask()
     */
    public void removeMask()
    {
        toolbar.removeMask();
    }
    
}
