/*
 * Adapts the main-frame menu interface to a parameter view. Only printing and showing or hiding
 * the parameter panel are forwarded to that view. Delete, save, reference-line, event-tab and
 * file-tree requests are accepted and do nothing, and their file lists are never read. The view
 * given to the constructor is the only state and is kept for the object's lifetime.
 */
package com.huawei.nglct.otdr.appletgraph.app;

import com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphMainFrameInterface;

import java.util.List;

/**
 * 
 * <p>
 * OTDR Graph主界面与主界面托管类之间的交互类
 * 主界面可认为有多个菜单，把该菜单的响应式交给了主界面
 * 在主界面中编写每个菜单的逻辑，而把真正功能的执行放置在主界面相关的界面
 * 但这需要通过该交互类来跟主界面托管类来交互的
 * </p>
 * 
 */
public final class TEOTDRGraphCurrTestFrameInteractor implements TEOTDRGraphMainFrameInterface{
    /**
     * OTDR Graph主界面托管对象 主界面的相关动作都交给此类来管理
     */
    private TEOTDRGraphParamView mgrView = null;  
    
    /**
     * 构造方法，用于构造与OTDR Graph主面的交互类
     * @param graphMgrView OTDR Graph主界面托管对象
     */    
    public TEOTDRGraphCurrTestFrameInteractor(TEOTDRGraphParamView graphMgrView){
        // Must be non-null, because the forwarding methods call it directly.
        mgrView = graphMgrView;
    }
    
    /**
     * 主界面提供的删除文件的处理方法，请主托管界面根据上下文逻辑进行处理
     * @param fileNameList 要删除的文件名列表
     */
    @Override
    public void doDeleteFile(List<String> fileNameList){
        
    }

    /**
     * 主界面提供的保存文件的处理方法，请主托管界面根据上下文逻辑进行处理
     * @param fileNameList 要保存的文件名列表
     */    
    @Override
    public void doSaveFile(List<String> fileNameList){
        
    }

    /**
     * 主界面提供的设置参考线的处理方法，请主托管界面根据上下文逻辑进行处理
     * @param fileNameList 要设置参考线的文件名列表
     */    
    @Override
    public void doSetRefLine(List<String> fileNameList){
        
    }

    /**
     * 主界面提供的打印处理方法，请主托管界面根据上下文逻辑进行处理
     */    
    @Override
    public void doPrint(){
        // Passed straight to the view. Printing is one of the three actions this interactor acts
        // on.
        mgrView.doPrint();
    }
    
    /**
     * 主界面提供的隐藏事件列表处理方法，请主托管界面根据上下文逻辑进行处理
     */    
    @Override
    public void doHideEventTab(){
        
    }
    
    /**
     * 主界面提供的隐藏文件列表处理方法，请主托管界面根据上下文逻辑进行处理
     */
    @Override
    public void doHideFileTree(){
        
    }

    /**
     * 主界面提供的显示事件列表处理方法，请主托管界面根据上下文逻辑进行处理
     */    
    @Override
    public void doShowEventTab(){
        
    }
    
    /**
     * 主界面提供的显示文件列表处理方法，请主托管界面根据上下文逻辑进行处理
     */
    @Override
    public void doShowFileTree(){
        
    }
    
    /**
     * 主界面提供的显示参数面板处理方法，请主托管界面根据上下文逻辑进行处理
     * 这个方法会在相关界面中进行进行页面的显示
     */
    @Override
    public void doShowParamPanel(){
        // Showing and hiding both delegate, so the parameter view alone decides whether the panel
        // is visible.
        mgrView.doShowParamPanel();
    }
    
    /**
     * 主界面提供的隐藏参数面板处理方法，请主托管界面根据上下文逻辑进行处理
     * 这个方法会在相关界面中进行进行页面的隐藏
     */
    @Override
    public void doHideParamPanel(){
        mgrView.doHideParamPanel();
    }    
}
