package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.operResult;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.otdr.appletgraph.common.TECommonUtil;
import com.huawei.nglct.otdr.appletgraph.common.TEMarineResourceUtil;
import com.huawei.nglct.otdr.appletgraph.common.TESystemMgr;

import java.awt.Component;
import java.awt.Frame;
import java.io.File;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Variant of InmOperationShowMgr that reads its text from a per-language resource file and always
 * owns the dialog by the top-level frame.
 */
public class TEOperationShowMessage {
    /**
     * The resource path includes the current language, so strings are fixed by the language known
     * when the class is first loaded.
     */
    private static TEMarineResourceUtil strResUtil = TEMarineResourceUtil.getInstance("res" + File.separator + "imap12" + File.separator + "operresource_" + TESystemMgr.getInstance().getLanguage() + ".ini");

    /**
     * 公共方法：显示操作结果的对话框。
     *
     * @param parentComponent 父窗口
     * @param info            提示信息
     * @param data            操作数据结构
     * @param isModal         是否为模态对话框
     */
    public static void showOperationDlg(Component parentComponent, String info, InmOperResultVector data, boolean isModal) {
        showOperationDlg(parentComponent, info, data, isModal, JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * 公共方法：显示操作结果的对话框，父窗口会被替换为其顶层窗口。
     *
     * @param parentComponent 父窗口
     * @param info            提示信息
     * @param data            操作数据结构
     * @param isModal         是否为模态对话框
     * @param messageType     消息类型
     */

    public static void showOperationDlg(Component parentComponent, String info, InmOperResultVector data, boolean isModal, int messageType) {
        parentComponent = TECommonUtil.getTopFrame(parentComponent);
        Component parentCmp = parentComponent;
        boolean isM = isModal;
        String tmpInfoStr;
        if (info == null) {
            tmpInfoStr = strResUtil.getString("OPER_OVER");
        } else {
            tmpInfoStr = info;
        }
        Vector tmpData = operResultVectorToCommonVector(data);
        try {
            createOperResultDlg(parentCmp, tmpInfoStr, tmpData, isM, messageType);
        } catch (Exception ex) {
            TELogFactory.getNEAdapterLogger().info(ex.toString());
        }
    }

    /**
     * 公共方法：显示操作结果的对话框。
     *
     * @param parentComponent 父窗口
     * @param info            提示信息
     * @param data            操作数据结构
     * @param isModal         是否为模态对话框
     * @see InmOperResultStruct
     */

    public static void showOperationDlg(Component parentComponent, String info, InmOperResultStruct[] data, boolean isModal) {
        showOperationDlg(parentComponent, info, data, isModal, JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * 公共方法：显示操作结果的对话框。
     *
     * @param parentComponent 父窗口
     * @param info            提示信息
     * @param data            操作数据结构
     * @param isModal         是否为模态对话框
     * @param messageType     消息类型
     * @see InmOperResultStruct
     */

    public static void showOperationDlg(Component parentComponent, String info, InmOperResultStruct[] data, boolean isModal, int messageType) {
        InmOperResultVector operData = new InmOperResultVector();
        if (null != data) {
            for (int i = 0; i < data.length; i++) {
                operData.addElement(data[i]);
            }
        }
        showOperationDlg(parentComponent, info, operData, isModal, messageType);
    }

    /**
     * 公共方法：显示操作结果的对话框。
     * 显示的对话框为非模态对话框。
     *
     * @param parentComponent 父窗口
     * @param info            提示信息
     * @param data            操作数据结构
     */

    public static void showOperationDlg(Component parentComponent, String info, InmOperResultVector data) {
        showOperationDlg(parentComponent, info, data, JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * 公共方法：显示操作结果的对话框。
     * 显示的对话框为非模态对话框。
     *
     * @param parentComponent 父窗口
     * @param info            提示信息
     * @param data            操作数据结构
     * @param messageType     消息类型
     */

    public static void showOperationDlg(Component parentComponent, String info, InmOperResultVector data, int messageType) {
        showOperationDlg(parentComponent, info, data, false, messageType);
    }

    /**
     * 公共方法：显示操作结果的对话框。
     * 显示的对话框为非模态对话框。
     *
     * @param parentComponent 父窗口
     * @param info            提示信息
     * @param data            操作数据结构
     * @see InmOperResultStruct
     */

    public static void showOperationDlg(Component parentComponent, String info, InmOperResultStruct[] data) {
        showOperationDlg(parentComponent, info, data, JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * 公共方法：显示操作结果的对话框。
     * 显示的对话框为非模态对话框。
     *
     * @param parentComponent 父窗口
     * @param info            提示信息
     * @param data            操作数据结构
     * @param messageType     消息类型
     * @see InmOperResultStruct
     */

    public static void showOperationDlg(Component parentComponent, String info, InmOperResultStruct[] data, int messageType) {
        showOperationDlg(parentComponent, info, data, false, messageType);
    }

    /**
     * 公共方法：显示不带操作数据的操作结果对话框。
     *
     * @param parentComponent 父窗口
     * @param info            提示信息
     * @param isModal         是否为模态对话框
     */

    public static void showOperationDlg(Component parentComponent, String info, boolean isModal) {
        showOperationDlg(parentComponent, info, (InmOperResultVector) null, isModal, JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * 公共方法：显示不带操作数据的操作结果对话框。
     *
     * @param parentComponent 父窗口
     * @param info            提示信息
     * @param isModal         是否为模态对话框
     * @param messageType     消息类型
     */

    public static void showOperationDlg(Component parentComponent, String info, boolean isModal, int messageType) {
        showOperationDlg(parentComponent, info, (InmOperResultVector) null, isModal, messageType);
    }

    /**
     * 实现方法，将操作结果转入一个Vector。
     * @param struct    操作数据结构
     * @return 返回Vector
     */
    public static Vector operResultToVector(InmOperResultStruct struct) {
        Vector rowData = new Vector(3);
        if (struct.operObj != null) {
            rowData.addElement(struct.operObj);
        } else {
            rowData.addElement("");
        }
        if (struct.operResult != null) {
            rowData.addElement(struct.operResult);
        } else {
            rowData.addElement("");
        }
        if (struct.operReason != null) {
            rowData.addElement(struct.operReason);
        } else {
            rowData.addElement("");
        }
        return rowData;
    }

    /**
     * 实现方法，将操作的数据结构转入一个CommonVector。
     * @param data 操作数据结构对象Vector
     * @return 返回数据的CommonVector
     */
    public static Vector operResultVectorToCommonVector(InmOperResultVector data) {
        Vector vc = new Vector();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                InmOperResultStruct objStruct = (InmOperResultStruct) data.elementAt(i);
                vc.addElement(operResultToVector(objStruct));
            }
        }
        return vc;
    }

    /**
     * 实现方法：显示操作结果的对话框的内部实现方法，不在事件分发线程时交由事件分发线程异步显示。
     *
     * @param parentComponent 父窗口
     * @param info            提示信息
     * @param data            操作数据结构
     * @param isModal         是否为模态对话框
     * @param messageType     消息类型
     */
    private static void createOperResultDlg(Component parentComponent, String info, Vector data, boolean isModal, int messageType) {
        // The parent is expected to be null or a Frame, which holds after getTopFrame in the
        // public entry.
        final Frame parentFrame = (Frame) parentComponent;
        final String titleStr = strResUtil.getString("OPER_OVER");
        try {
            // Dialogs are created on the event dispatch thread. Off that thread, creation is
            // queued and this method returns before the dialog appears, even when it is modal.
            if (SwingUtilities.isEventDispatchThread()) {
                TELogFactory.getNEAdapterLogger().info("TEOperationShowMessage: isEventDispatchThread");
                final InmOperationShowDlg dialog = new InmOperationShowDlg(parentFrame, titleStr, info, data, isModal, messageType);
                dialog.setLocationRelativeTo(parentFrame);
                dialog.show();
            } else {
                TELogFactory.getNEAdapterLogger().info("TEOperationShowMessage: isEventDispatchThread");
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        final InmOperationShowDlg dialog = new InmOperationShowDlg(parentFrame, titleStr, info, data, isModal, messageType);
                        // Positioned relative to the same component as the direct branch, because
                        // parentComponent was already reduced to the frame before this call.
                        dialog.setLocationRelativeTo(parentComponent);
                        dialog.show();
                    }
                });
            }
        } catch (Exception e) {
            TELogFactory.getNEAdapterLogger().info("Failed showing InmOperationShowDlg: " + e.toString());
        }
    }
}
