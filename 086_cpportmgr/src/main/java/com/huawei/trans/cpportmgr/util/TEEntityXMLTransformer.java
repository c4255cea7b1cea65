/*
 * Renders one NE's chassis and boards as an XML string wrapped in an OperResult. Subracks, sorted
 * by numeric ID, become chassis elements under frames. Boards from the MO service, sorted by slot,
 * become card elements under cards, and both groups sit inside a data element. An unknown NE or a
 * failed board query gives OPER_NOK with error code 2 and no content.
 */
package com.huawei.trans.cpportmgr.util;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEEntityXMLTransformer {
    /**
     * Every card element reports this fixed alarm level.
     */
    private static final int NORMAL_ALARM_LEVEL = 7;
    private static final Logger logger = LoggerFactory.getLogger(TEEntityXMLTransformer.class);
    private static volatile TEEntityXMLTransformer instance;

    public static TEEntityXMLTransformer getInstance() {
        if (null == instance) {
            instance = new TEEntityXMLTransformer();
        }
        return instance;
    }

    /**
     * The chassis XML is built before the board query, so it is thrown away if that query fails.
     * The NE's own subrack Vector and the returned board list are both sorted in place.
     */
    public OperResult<String> getNeEntityXmlInfo(int neID) {
        logger.info("get NeEntityXmlInfo,neID=" + neID);

        OperResult<String> operResult = new OperResult<String>();
        StringBuffer buffer = new StringBuffer();
        StringBuffer chassisBuffer = new StringBuffer();
        StringBuffer cardsBuffer = new StringBuffer();
        TENE ne = TENEListMgr.getInstance().getNE(neID);

        if (null != ne) {
            Vector<TESubrack> subracks = ne.getSubrackList();

            // sort by chassis id
            Collections.sort(subracks, new Comparator<TESubrack>() {
                @Override
                public int compare(TESubrack sb0, TESubrack sb1) {
                    // Subrack IDs are compared as integers, so "10" sorts after "9". A non-numeric
                    // ID throws NumberFormatException.
                    return Integer.parseInt(sb0.getSubrackID()) - Integer.parseInt(sb1.getSubrackID());
                }
            });
            Iterator<TESubrack> itr = subracks.iterator();

            // build chassis part of xml
            while (itr.hasNext()) {
                chassisBuffer.append(buildChassisXML(itr.next()));
            }

            Result<List<TETransBoard>> result = TEServiceFactory.getTEMOService().getBoardByNe(neID);

            // A failed or empty board query is reported with the same code and message as a
            // missing NE.
            if (result.isFailed() || null == result.getResultObj()) {
                operResult.setResultType(ResultType.OPER_NOK);
                operResult.addErrorInfo(new ErrorInfo(2, "NE object is null for neID = " + neID));
                return operResult;
            }

            List<TETransBoard> boardList = result.getResultObj();

            // sort by slot id
            Collections.sort(boardList, new Comparator<TETransBoard>() {
                @Override
                public int compare(TETransBoard bd0, TETransBoard bd1) {
                    // Boards are ordered by slot id alone, so boards from different chassis
                    // interleave by slot.
                    return bd0.getSlotid() - bd1.getSlotid();
                }
            });
            Iterator<TETransBoard> itr1 = boardList.iterator();

            // build cards part of xml
            while (itr1.hasNext()) {
                cardsBuffer.append(buildCardXML(ne, itr1.next()));
            }

            // build all part of xml
            buffer.append("<data>").append('\n');
            buffer.append("<frames>").append('\n');
            buffer.append(chassisBuffer.toString());
            buffer.append("</frames>").append('\n');
            buffer.append("<cards>").append('\n');
            buffer.append(cardsBuffer.toString());
            buffer.append("</cards>").append('\n');
            buffer.append("</data>").append('\n');
            // query succeeded
            operResult.setResultType(ResultType.OPER_OK);
            operResult.setRspContent(buffer.toString());

        } else {
            operResult.setResultType(ResultType.OPER_NOK);
            operResult.addErrorInfo(new ErrorInfo(2, "NE object is null for neID = " + neID));
        }

        return operResult;
    }

    /**
     * build chassis part of xml
     * 
     * @param subrack
     */
    private String buildChassisXML(TESubrack subrack) {
        StringBuilder sb = new StringBuilder();

        if (null != subrack) {

            String chassisName = subrack.getSubrackName();
            if (null != chassisName) {
                try {
                    // Spaces are replaced before URL encoding, so the inserted "20%" is itself
                    // encoded: "Rack A" becomes "Rack20%A" and then "Rack20%25A". Quotes are
                    // percent-encoded too, so they cannot end the attribute. A null name is
                    // appended as the text "null".
                    chassisName = chassisName.replaceAll(" ", "20%");
                    chassisName = URLEncoder.encode(chassisName, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    logger.error("Unsupported encoding type");
                }
            }
            sb.append("<chassis");
            sb.append(' ').append("chassisID=\"").append(subrack.getSubrackID()).append("\"");
            sb.append(' ').append("chassisName=\"").append(chassisName).append("\"");
            sb.append(' ').append("chassisType=\"").append(subrack.getShelfType()).append("\"");
            sb.append(' ').append("chassisState=\"").append(subrack.getSubrackState()).append("\"");
            sb.append("/>").append('\n');
        }
        return sb.toString();
    }

    /**
     * build cards part of xml
     * 
     * @param ne
     * @param board
     */
    private String buildCardXML(TENE ne, TETransBoard board) {
        // A null board yields an empty string. cardID uses the NM slot number, not the raw slot
        // id. The type name is looked up per NE from the configuration data.
        StringBuilder sb = new StringBuilder();

        if (null != board) {
            int chassisID = board.getSubrackid();
            sb.append("<card");
            sb.append(' ').append("chassisID=\"").append(chassisID).append("\"");
            sb.append(' ').append("cardID=\"").append(board.getNMSlot()).append("\"");
            sb.append(' ').append("cardName=\"").append(board.getName()).append("\"");
            sb.append(' ').append("cardType=\"").append(board.getType()).append("\"");
            sb.append(' ').append("cardTypeName=\"").append(TEConfigurationDataMgr.getInstance().getBoardTypeName(ne.getNEID(), board.getType())).append("\"");
            sb.append(' ').append("cardEntClass=\"").append(board.getEntityClass()).append("\"");
            sb.append(' ').append("operStatus=\"").append(board.getCpOpState()).append("\"");
            sb.append(' ').append("alarmLevel=\"").append(NORMAL_ALARM_LEVEL).append("\"");
            sb.append("/>").append('\n');
        }
        return sb.toString();
    }

}
