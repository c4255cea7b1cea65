/*
 * Serves a JPEG image of an OTDR curve file for a given NE. The client file name is checked with
 * TEFileUtil.isSafePath. Its content picks the image size and whether the name is converted
 * through TESLMOTDRDataMgr. TEOTDRGraphPrint then draws the curve into an in-memory image, which
 * is encoded to the response.
 */
package com.huawei.nglct.otdr.servlet;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.otdr.appletgraph.app.TEOTDRGraphPrint;
import com.huawei.nglct.otdr.appletgraph.common.TECommonUtil;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEventManager;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphModuleMgr;
import com.huawei.nglct.util.io.TEFileUtil;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;

/**
 * @Description 获取OTDR曲线图片Servlet
 */
public class TEOTDRGetImageServlet extends HttpServlet {

    private static final long serialVersionUID = -809645570930521072L;

    private static final Logger NORMAL_LOGGER = TELogFactory.getNormalLogger();

    private static final int IMG_WIDTH = 600;

    private static final int IMG_HEIGHT = 400;

    private static final int MID_IMG_WIDTH = 800;

    private static final int MID_IMG_HEIGHT = 600;

    /**
     * get方法
     */
    public void doGet(HttpServletRequest req, HttpServletResponse rsp) throws ServletException {
        doPost(req, rsp);
    }

    /**
     * post方法
     */
    public void doPost(HttpServletRequest req, HttpServletResponse response) {
        // "neId" is required; parseInt throws on a missing or non-numeric value.
        int neId = Integer.parseInt(req.getParameter("neId"));
        String fileNameClient = req.getParameter("fileName");
        // A rejected path is logged and the response is left empty.
        if (!TEFileUtil.isSafePath(fileNameClient)) {
            NORMAL_LOGGER.warn("get image failed");
            return;
        }
        int width;
        int height;
        String fileName;
        // "mid" anywhere in the name selects 800x600 and uses the name unchanged; otherwise
        // 600x400 with the name converted using neId.
        if (fileNameClient.contains("mid")) {
            width = MID_IMG_WIDTH;
            height = MID_IMG_HEIGHT;
            fileName = fileNameClient;
        }
        else {
            width = IMG_WIDTH;
            height = IMG_HEIGHT;
            fileName = TESLMOTDRDataMgr.convertAppletFileNameToNMUTCFileName(fileNameClient, neId);
        }
        // TYPE_3BYTE_BGR has no alpha channel, which suits the JPEG encoding below.
        BufferedImage bufferedImage = new BufferedImage(width, height, BufferedImage.TYPE_3BYTE_BGR);
        TEOTDRGraphPrint recordView = new TEOTDRGraphPrint(new TEOTDRGraphModuleMgr(), new TEOTDRGraphEventManager(),
                new TECommonUtil(), bufferedImage);
        // The curve is drawn into the buffer handed to the constructor; that same buffer is
        // encoded after this call.
        recordView.openFile(neId, fileName, width, height);
        response.setContentType("image/jpeg");
        // try-with-resources closes the stream; an I/O failure is only logged.
        try (OutputStream out = response.getOutputStream()) {
            ImageIO.write(bufferedImage, "jpg", out);
            out.flush();
        }
        catch (IOException e) {
            NORMAL_LOGGER.warn("get image failed");
        }
    }
}
