package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.operResult;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.otdr.appletgraph.common.TEAppletLogMgr;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmResourceManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * 显示InmOperationShow的管理类
 */
public class InmOperationShowMgr {
    /**
     * Relative resource path built with the platform separator; both the default prompt and the
     * dialog title are read from this file.
     */
    static String resourceFile = "imap12" + File.separator + "util" + File.separator + "resources" + File.separator + "operresource.ini";

    /**
     * 公开方法，显示一次批量操作的结果。
     * @param parentComponent  父窗口
     * @param info 提示信息
     * @param data 操作数据结构
     * @param isModal    是否为模态对话框
     */
    public static synchronized void showOperationDlg(Component parentComponent, String info, InmOperResultVector data, boolean isModal) {
        showOperationDlg(parentComponent, info, data, isModal, JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * 公开方法，显示一次批量操作的结果。
     * @param parentComponent 父窗口
     * @param info 提示信息
     * @param data 操作数据结构
     * @param isModal    是否为模态对话框
     * @param isSaveToFile   是否需要保存到文件
     */
    public static synchronized void showOperationDlg(Component parentComponent, String info, InmOperResultVector data, boolean isModal, boolean isSaveToFile) {
        showOperationDlg(parentComponent, info, data, isModal, JOptionPane.INFORMATION_MESSAGE, isSaveToFile);
    }

    /**
     * 公开方法，显示一次批量操作的结果。
     * @param parentComponent  父窗口
     * @param info 提示信息
     * @param data 操作数据结构
     * @param isModal    是否为模态对话框
     * @param messageType 消息类型
     */
    public static synchronized void showOperationDlg(Component parentComponent, String info, InmOperResultVector data, boolean isModal, int messageType) {
        Component parentCmp = parentComponent;
        boolean isM = isModal;
        String tmpInfoStr;
        if (info == null) {
            tmpInfoStr = InmResourceManager.getString(resourceFile, "OPER_OVER");
        }
        else {
            tmpInfoStr = info;
        }
        // Each result struct becomes a three-column row (object, result, reason) before it reaches
        // the dialog.
        Vector tmpData = operResultVectorToCommonVector(data);
        // Exceptions raised inside createOperResultDlg outside that method's own try surface here
        // and are only logged.
        try {
            createOperResultDlg(parentCmp, tmpInfoStr, tmpData, isM, messageType);
        }
        catch (Exception ex) {
            TELogFactory.getNEAdapterLogger().info(ex.toString());
        }
    }

    /**
     * 公开方法，显示一次批量操作的结果。
     * @param parentComponent 父窗口
     * @param info 提示信息
     * @param data 操作数据结构
     * @param isModal    是否为模态对话框
     * @param messageType 消息类型
     * @param isSaveToFile   是否需要保存到文件
     */
    public static synchronized void showOperationDlg(Component parentComponent, String info, InmOperResultVector data, boolean isModal, int messageType, boolean isSaveToFile) {
        Component parentCmp = parentComponent;
        boolean isM = isModal;
        String tmpInfoStr;
        if (info == null) {
            tmpInfoStr = InmResourceManager.getString(resourceFile, "OPER_OVER");
        }
        else {
            tmpInfoStr = info;
        }
        Vector tmpData = operResultVectorToCommonVector(data);
        try {
            createOperResultDlg(parentCmp, tmpInfoStr, tmpData, isM, messageType, isSaveToFile);
        }
        catch (Exception ex) {
            TELogFactory.getNEAdapterLogger().info(ex.toString());
        }
    }

    /**
     * 公开方法，显示一次批量操作的结果。
     * @param parentComponent 父窗口
     * @param info 提示信息
     * @param data 操作数据结构
     * @param isModal    是否为模态对话框
     */
    public static synchronized void showOperationDlg(Component parentComponent, String info, InmOperResultStruct[] data, boolean isModal) {
        showOperationDlg(parentComponent, info, data, isModal, JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * 公开方法，显示一次批量操作的结果。
     * @param parentComponent  父窗口
     * @param info 提示信息
     * @param data 操作数据结构
     * @param isModal    是否为模态对话框
     * @param isSaveToFile   是否需要保存到文件
     */
    public static synchronized void showOperationDlg(Component parentComponent, String info, InmOperResultStruct[] data, boolean isModal, boolean isSaveToFile) {
        showOperationDlg(parentComponent, info, data, isModal, JOptionPane.INFORMATION_MESSAGE, isSaveToFile);
    }

    /**
     * 公开方法，显示一次批量操作的结果。
     * @param parentComponent    父窗口
     * @param info             提示信息
     * @param data             操作数据结构
     * @param isModal    是否为模态对话框
     * @param messageType 消息类型
     */
    public static synchronized void showOperationDlg(Component parentComponent, String info, InmOperResultStruct[] data, boolean isModal, int messageType) {
        InmOperResultVector operData = new InmOperResultVector();
        if (null != data) {
            for (int i = 0; i < data.length; i++) {
                operData.addElement(data[i]);
            }
        }
        showOperationDlg(parentComponent, info, operData, isModal, messageType);
    }

    /**
     * 公开方法，显示一次批量操作的结果。
     * @param parentComponent  父窗口
     * @param info 提示信息
     * @param data 操作数据结构
     * @param isModal    是否为模态对话框
     * @param messageType 消息类型
     * @param isSaveToFile   是否需要保存到文件
     */
    public static synchronized void showOperationDlg(Component parentComponent, String info, InmOperResultStruct[] data, boolean isModal, int messageType, boolean isSaveToFile) {
        InmOperResultVector operData = new InmOperResultVector();
        if (null != data) {
            for (int i = 0; i < data.length; i++) {
                operData.addElement(data[i]);
            }
        }
        showOperationDlg(parentComponent, info, operData, isModal, messageType, isSaveToFile);
    }

    /**
     * 公开方法，显示一次批量操作的结果。
     * @param parentComponent 父窗口
     * @param info 提示信息
     * @param data 操作数据结构
     */
    public static synchronized void showOperationDlg(Component parentComponent, String info, InmOperResultVector data) {
        showOperationDlg(parentComponent, info, data, JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * 公开方法，显示一次批量操作的结果。
     * @param parentComponent 父窗口
     * @param info 提示信息
     * @param data 操作数据结构
     * @param messageType 消息类型
     */
    public static synchronized void showOperationDlg(Component parentComponent, String info, InmOperResultVector data, int messageType) {
        showOperationDlg(parentComponent, info, data, false, messageType);
    }

    /**
     * 公开方法，显示一次批量操作的结果。
     * @param parentComponent 父窗口
     * @param info 提示信息
     * @param data 操作数据结构
     * @param messageType 消息类型
     * @param isSaveToFile   是否需要保存到文件
     */
    public static synchronized void showOperationDlg(Component parentComponent, String info, InmOperResultVector data, int messageType, boolean isSaveToFile) {
        showOperationDlg(parentComponent, info, data, false, messageType, isSaveToFile);
    }

    /**
     * 公开方法，显示一次批量操作的结果。
     * @param parentComponent 父窗口
     * @param info 提示信息
     * @param data 操作数据结构
     */
    public static synchronized void showOperationDlg(Component parentComponent, String info, InmOperResultStruct[] data) {
        showOperationDlg(parentComponent, info, data, JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * 公开方法，显示一次批量操作的结果。
     * @param parentComponent  父窗口
     * @param info 提示信息
     * @param data 操作数据结构
     * @param messageType 消息类型
     */
    public static synchronized void showOperationDlg(Component parentComponent, String info, InmOperResultStruct[] data, int messageType) {
        showOperationDlg(parentComponent, info, data, false, messageType);
    }

    /**
     * 公开方法，显示一次批量操作的结果。
     * @param parentComponent  父窗口
     * @param info 提示信息
     * @param isModal    是否为模态对话框
     */
    public static synchronized void showOperationDlg(Component parentComponent, String info, boolean isModal) {
        showOperationDlg(parentComponent, info, (InmOperResultVector) null, isModal, JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * 公开方法，显示一次批量操作的结果。
     * @param parentComponent 父窗口
     * @param info   提示信息
     * @param isModal    是否为模态对话框
     * @param messageType 消息类型
     */
    public static synchronized void showOperationDlg(Component parentComponent, String info, boolean isModal, int messageType) {
        showOperationDlg(parentComponent, info, (InmOperResultVector) null, isModal, messageType);
    }

    /**
     * 公开方法，将操作结果转入一个Vector
     * @param struct    操作数据结构
     * @return 返回Vector
     */
    public static Vector operResultToVector(InmOperResultStruct struct){
        Vector rowData = new Vector(3);
        if (struct.operObj != null) {
            rowData.addElement(struct.operObj);
        }
        else {
            rowData.addElement("");
        }
        if (struct.operResult != null) {
            rowData.addElement(struct.operResult);
        }
        else {
            rowData.addElement("");
        }
        if (struct.operReason != null) {
            rowData.addElement(struct.operReason);
        }
        else {
            rowData.addElement("");
        }

        return rowData;
    }

    /**
     * 公开静态方法，将操作的数据结构转入一个CommonVector
     * @param data 操作数据结构对象Vector
     * @return 返回数据的CommonVector
     */
    public static Vector operResultVectorToCommonVector(InmOperResultVector data) {
        Vector vc = new Vector();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                InmOperResultStruct objStruct = (InmOperResultStruct)data.elementAt(i);
                vc.addElement(operResultToVector(objStruct));
            }
        }
        return vc;
    }

    /**
     * 返回包含此组件的第一个 Window。如果此组件没有父窗口，该方法将返回 null。
     * @param aComponent 组件
     * @return 返回包含此组件的第一个 Window，如果此组件没有父窗口，该方法将返回 null
     */
    public static Window windowForComponent(Component aComponent) {
        if (aComponent instanceof Window) {
            return (Window) aComponent;
        }
        for (Container p = aComponent == null ? null : aComponent.getParent(); p != null; p = p.getParent()) {
            if (p instanceof Window) {
                return (Window)p;
            }
        }
        return null;
    }

    /**
     * 公开方法，显示一次批量操作的结果的内部实现方法
     * @param parentComponent  父窗口
     * @param info         提示信息
     * @param data           操作数据结构
     * @param isModal        是否为模态对话框
     * @param messageType 消息类型
     */
    private static void createOperResultDlg(Component parentComponent, String info, Vector data, boolean isModal, int messageType) {
        // A parent that is not a Frame is not used directly as the dialog owner.
        Frame parentFrame = parentComponent instanceof Frame ? (Frame) parentComponent : null;
        // When the enclosing window is a Frame, it replaces the given component as the dialog
        // owner.
        Window window = windowForComponent(parentComponent);
        if (window instanceof Frame) {
            parentFrame = (Frame) window;
        }
        // Copied into final locals so the anonymous Runnable below can capture them.
        final Frame frame = parentFrame;
        final String titleStr = InmResourceManager.getString(resourceFile, "OPER_RES");
        try {
            // Swing components must be created and shown on the event dispatch thread. On that
            // thread the dialog is built and shown directly, and a modal dialog blocks here until
            // it closes.
            if (SwingUtilities.isEventDispatchThread()) {
                final InmOperationShowDlg dialog = new InmOperationShowDlg(frame, titleStr, info, data, isModal, messageType);
                dialog.setLocationRelativeTo(parentComponent);
                dialog.show();
            }
            else {
                // Off the event dispatch thread, building and showing are queued, so this call
                // returns at once even for a modal dialog. Exceptions thrown later inside run()
                // are not caught by the surrounding try.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        final InmOperationShowDlg dialog = new InmOperationShowDlg(frame, titleStr, info, data, isModal, messageType);
                        dialog.setLocationRelativeTo(parentComponent);
                        dialog.show();
                    }
                });
            }
        }
        catch (Exception e) {
            TELogFactory.getNEAdapterLogger().info("Failed showing InmOperationShowDlg: " + e.toString());
            TEAppletLogMgr.error("InmOperationShowMgr.createOperResultDlg() fail!", e);
        }
    }

    /**
     * 公开方法，显示一次批量操作的结果的内部实现方法
     * @param parentComponent 父窗口
     * @param info         提示信息
     * @param data           操作数据结构
     * @param isModal        是否为模态对话框
     * @param messageType 消息类型
     * @param isSaveToFile   是否需要保存到文件
     */
    private static void createOperResultDlg(Component parentComponent, String info, Vector data, boolean isModal, int messageType, boolean isSaveToFile) {
        // Unlike the overload above, this variant does not resolve the enclosing window; a
        // parent that is not a Frame leaves the dialog without an owner frame.
        Frame parentFrame = parentComponent instanceof Frame ? (Frame) parentComponent : null;
        final String titleStr = InmResourceManager.getString(resourceFile, "OPER_RES");
        // Here the dialog is constructed on the calling thread, and only show() is handed to the
        // event dispatch thread.
        final InmOperationShowDlg dialog = new InmOperationShowDlg(parentFrame, titleStr, info, data, isModal, messageType, isSaveToFile);
        dialog.setLocationRelativeTo(parentComponent);
        try {
            if (SwingUtilities.isEventDispatchThread()) {
                dialog.show();
            }
            else {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        dialog.show();
                    }
                });
            }
        }
        catch (Exception e) {
            TELogFactory.getNEAdapterLogger().info("Failed showing InmOperationShowDlg: " + e.toString());
            TEAppletLogMgr.error("InmOperationShowMgr.createOperResultDlg() fail!", e);
        }
    }
}
