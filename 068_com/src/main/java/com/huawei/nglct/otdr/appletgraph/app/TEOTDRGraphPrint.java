/*
 * Renders an OTDR trace file into a caller-supplied image. openFile first resolves the file under
 * the network element's base directory and rejects names that escape it. It then interprets the
 * file and caches the resulting trace info in the shared TECommonUtil map and opened-file list.
 * Only after that does it build an offscreen panel, size it, open the same file in it and paint it
 * into the image.
 */
package com.huawei.nglct.otdr.appletgraph.app;

import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.otdr.appletgraph.chartinfo.TEOTDRGraphTraceInfo;
import com.huawei.nglct.otdr.appletgraph.common.TECommonUtil;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.Datainterface;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEventManager;
import com.huawei.nglct.otdr.appletgraph.graphics.TEOTDRGraphPanel;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphModuleMgr;
import com.huawei.nglct.otdr.sor.TEOTDRFileInterpreter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 打印曲线
 */
public class TEOTDRGraphPrint {
    private final TEOTDRGraphModuleMgr teOTDRGraphModuleMgr;

    private final TEOTDRGraphEventManager teOTDRGraphEventManager;

    private final TECommonUtil teCommonUtil;

    /**
     * Target that openFile paints the panel into through its Graphics.
     */
    private final BufferedImage bufferedImage;

    /**
     * 构造器
     * @param teOTDRGraphModuleMgr 模块管理器
     * @param teOTDRGraphEventManager 事件管理器
     * @param teCommonUtil 公共模块
     * @param bufferedImage 打印目标图像
     */
    public TEOTDRGraphPrint(TEOTDRGraphModuleMgr teOTDRGraphModuleMgr,
            TEOTDRGraphEventManager teOTDRGraphEventManager, TECommonUtil teCommonUtil,
            BufferedImage bufferedImage) {
        this.teOTDRGraphModuleMgr = teOTDRGraphModuleMgr;
        this.teOTDRGraphEventManager = teOTDRGraphEventManager;
        this.teCommonUtil = teCommonUtil;
        this.bufferedImage = bufferedImage;
    }

    /**
     *  获取打印内容
     * @param neId neId
     * @param fileName fileName
     * @param width width
     * @param height height
     */
    public void openFile(int neId, String fileName, int width, int height) {
        handleFileDataFromServlet(neId, fileName);
        TEOTDRGraphPanel graphPanel = new TEOTDRGraphPanel(teOTDRGraphModuleMgr, teOTDRGraphEventManager,
                teCommonUtil);
        graphPanel.setSize(width, height);
        graphPanel.setVisible(true);
        // Makes the panel displayable without placing it in a window, so it can lay out and paint
        // offscreen.
        graphPanel.addNotify();
        graphPanel.openFile(neId, fileName);
        graphPanel.printAll(bufferedImage.getGraphics());
    }

    /**
     *  文件数据
     * @param neId neId
     * @param fileName fileName
     */
    private void handleFileDataFromServlet(int neId, String fileName) {
        String basePath = TESLMOTDRDataMgr.getAbstractPath(TESLMOTDRDataMgr.getRealNEID(neId));
        String absFileName = basePath + fileName;
        // Names such as "../other" that resolve outside the base are rejected before any file is
        // read.
        if (!isInsideBase(basePath, absFileName)) {
            throw new IllegalArgumentException("Invalid file name: " + fileName);
        }
        Datainterface rsp = TEOTDRFileInterpreter.loadFileContentData(absFileName, neId);
        processGetFileFromServerRsp(fileName, rsp);
    }

    private static boolean isInsideBase(String basePath, String absFileName) {
        String prefix = (basePath == null) ? "" : basePath;
        // Appending "x" and taking the parent turns the base prefix into a directory, e.g.
        // "/data/ne1/" gives /data/ne1. A null base resolves to the working directory.
        File baseDir = new File(prefix + "x").getAbsoluteFile().getParentFile();
        try {
            File base = baseDir.getCanonicalFile();
            File target = new File(absFileName).getCanonicalFile();
            // Path.startsWith compares whole components, so /data/ne10/a is not inside /data/ne1.
            // The base directory itself is also refused.
            return target.toPath().startsWith(base.toPath()) && !target.equals(base);
        } catch (IOException e) {
            // A path that cannot be canonicalised is treated as outside the base.
            return false;
        }
    }

    private void processGetFileFromServerRsp(String fileName, Datainterface rsp) {
        TEOTDRGraphTraceInfo traceInfo = teCommonUtil.getTraceInfo(rsp);
        // Reopening a name replaces its cached trace info. The check below keeps the list free of
        // duplicate names.
        teCommonUtil.getOpendedFileContentMap().put(fileName, traceInfo);
        ArrayList<String> opendedFileList = teCommonUtil.getOpenedFileList();
        if (!opendedFileList.contains(fileName)) {
            teCommonUtil.getOpenedFileList().add(fileName);
        }
    }
}
