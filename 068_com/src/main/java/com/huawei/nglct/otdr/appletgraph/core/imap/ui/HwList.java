package com.huawei.nglct.otdr.appletgraph.core.imap.ui;

import java.util.Vector;

import javax.swing.JList;
import javax.swing.ListModel;

/**
 * <p>Title: HwList.java</p>
 * <pre>
 * <b>description：</b> 列表组件定义<br>
 * </pre>
 */
public class HwList extends JList<Object> {

    /**
     * 序列号
     */
    private static final long serialVersionUID = 1071671098513411620L;

    /**
     * 初始化construct
     */
    public HwList() {
        // Empty list with an empty model; data must be supplied through a model later.
        super();
    }

    /**
     * 初始化construct
     * 
     * @param dataModel 实际的数据列表模型
     */
    public HwList(ListModel<Object> dataModel) {
        super(dataModel);
    }

    /**
     * 初始化construct
     * 
     * @param listData 列表对象
     */
    public HwList(Object[] listData) {
        // The list is built over the given array and order is kept as given.
        super(listData);
    }

    /**
     * 初始化construct
     * 
     * @param listData 列表对象
     */
    public HwList(Vector<Object> listData) {
        super(listData);
    }
}
