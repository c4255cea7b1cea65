/*
 * Serves a JPEG chart of a bit-error test. It maps the "neip" request parameter to a network
 * element ID and parses slot, port, VC-4 and VC-12 numbers from the other parameters. It turns all
 * of these into a cache key with TEBitTestUtility.getHashValue, has TEDrawBitTestPic draw the
 * picture for that key, and streams the image back through emitJPEG.
 */
package com.huawei.trans.ptn.vmtcustom.bittest.draw;

import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.trans.ptn.vmtcustom.bittest.servlet.PrbsTestServletInterface;
import com.huawei.trans.ptn.vmtcustom.bittest.utils.TEBitTestUtility;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 位测试模块获取图报文图片
 */
public class TEGetBitTestGraph implements PrbsTestServletInterface {

    private static final Logger logger = LoggerFactory.getLogger(TEGetBitTestGraph.class);

    private static int count = 0;

    @Override
    public void performBussinessProcess(HttpServletRequest request, HttpServletResponse response) {

        logger.info("performBussinessProcess request");
        // neid stays 0 when no queried element's IP matches neip, and the key is then built with
        // that 0.
        int neid = 0;
        String neipstr = request.getParameter("neip");
        List<Integer> neIDList = new ArrayList<Integer>();
        Collection<DevSysInfo> neMos = TEDaoUtility.doQueryNEsInfo(neIDList);
        for (DevSysInfo devSysInfo : neMos) {
            // equals is called on the device IP, so a null neip never matches; the first matching
            // element wins and ends the scan.
            if (devSysInfo.getDevIP().equals(neipstr)) {
                neid = Integer.valueOf(devSysInfo.getDevID());
                break;
            }
        }

        // Only indexes 1 and 3 of the "/"-split value are read, e.g. "a/3/b/7" gives slot 3 and
        // port 7; fewer than four parts throws ArrayIndexOutOfBoundsException, and non-numeric
        // parts throw NumberFormatException.
        String[] idInfos = request.getParameter("idInfos").split("/");
        int slotid = Integer.parseInt(idInfos[1]);
        int portid = Integer.parseInt(idInfos[3]);
        int vc4id = Integer.parseInt(request.getParameter("vc4id"));
        int vc12id = Integer.parseInt(request.getParameter("vc12id"));

        String hashvalue = TEBitTestUtility.getHashValue(neid, slotid, portid, vc4id, vc12id);

        BufferedImage spectWaveimage = TEDrawBitTestPic.getInstance().drawBitTestPic(neid, hashvalue);

        emitJPEG(request, response, spectWaveimage);
    }

    /**
     * The content type is set before any body is written, because headers must precede the body;
     * an IOException from getting the stream or encoding the image is logged and not rethrown.
     */
    public void emitJPEG(HttpServletRequest request, HttpServletResponse response, BufferedImage image) {
        response.setContentType("image/jpeg");
        try {
            OutputStream out = response.getOutputStream();
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            logger.error("TEGetBitTestGraph.emitJPEG() fail!", e);
        }
    }

}
