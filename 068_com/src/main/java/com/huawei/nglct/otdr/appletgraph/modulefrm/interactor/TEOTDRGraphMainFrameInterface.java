package com.huawei.nglct.otdr.appletgraph.modulefrm.interactor;

import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphInteractor;

import java.util.List;

/**
 * 图形界面主框架类<br/>
 */
public interface TEOTDRGraphMainFrameInterface extends TEOTDRGraphInteractor {
    /**
     * 删除指定文件<br/>
     * 
     * @param logicFileName 要删除的文件
     */
    public void doDeleteFile(List<String> logicFileName);
    
    /**
     * 保存指定文件<br/>
     * 
     * @param pFiles 要保存的文件名路径
     */
    public void doSaveFile(List<String> pFiles);
    
    /**
     * 设置基线<br/>
     * 
     * @param pFiles 基线文件名路径
     */
    public void doSetRefLine(List<String> pFiles);
    
    /**
     * 打印图形<br/>
     */
    public void doPrint();
    
    /**
     * 显示参数面板<br/>
     */
    public void doShowParamPanel();
    
    /**
     * 隐藏文件树<br/>
     */
    public void doHideFileTree();
    
    /**
     * 显示文件树<br/>
     */
    public void doShowFileTree();
    
    /**
     * 隐藏事件列表<br/>
     */
    public void doHideEventTab();
    
    /**
     * 显示事件列表<br/>
     */
    public void doShowEventTab();
    
    /**
     * 隐藏参数面板<br/>
     */
    public void doHideParamPanel();
}
