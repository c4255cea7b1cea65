/*
 * Looks up the boards and subcards of one chassis on one device through the default VMF DAO. Each
 * method builds a probe object carrying only the device and chassis IDs and passes it as the value
 * list for a field-based query. Board results become a map from slot ID text to vendor type, and
 * subcard results are copied into a list. An empty result means nothing matched, while null means
 * the DAO raised a VMFException, which is logged.
 */
package com.huawei.vmf.qat.nms.entity;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.qat.extendpoint.entity.IEntityService;
import com.huawei.vmf.qat.nms.ifm.IfmServiceImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EntityServiceImpl implements IEntityService {
  
  private static final Logger logger = LoggerFactory.getLogger(IfmServiceImpl.class.getName());
  
  @Override
  public Map<String, String> queryEntVendorTypeByChassisId(int devID, int chassisID) {
      
    // Only devID and chassisID are set because those are the only field names listed in the query
    // below, so the other fields of the probe play no part in matching.
    Board mo = new Board();
    mo.setDevID(devID);
    mo.setChassisID(chassisID);
    List<Board> boardMos = new ArrayList<Board>();
    boardMos.add(mo);
    Collection<Board> boards = null;
    IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
    Map<String, String> slotAndBoardType = new HashMap<String, String>();
    try {
        boards = dao.queryByFields(Board.class, new String[] {"devID", "chassisID"}, boardMos, true);
        if (null != boards && !boards.isEmpty()) {
            for (Board board : boards) {
              // The slot ID becomes the map key as text, so slot 3 with vendor type "X" gives the
              // entry "3" -> "X"; a second board on the same slot overwrites the first.
              slotAndBoardType.put(board.getSlotID().toString(), board.getVendorType());
            }
        }
        return slotAndBoardType;
    } catch (VMFException e) {
        logger.error("IfNameValueComposeCustomProcessor.queryEntVendorTypeByDevId is fail: ", e);
        // Null rather than an empty map lets callers tell a failed query apart from a chassis with
        // no boards.
        return null;
    }
}
@Override
public ArrayList<SubCard> querySubCardTypeByDevId(int devID, int chassisID){
	SubCard mo = new SubCard();
    mo.setDevID(devID);
    mo.setChassisID(chassisID);
    List<SubCard> subCardMos = new ArrayList<SubCard>();
    subCardMos.add(mo);
    Collection<SubCard> subCards = null;
    IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
    ArrayList<SubCard> subCardList = new ArrayList<SubCard>();
    try {
        subCards = dao.queryByFields(SubCard.class, new String[] {"devID", "chassisID"}, subCardMos, true);
        if (null != subCards && !subCards.isEmpty()) {
            // The DAO returns a Collection, so the matches are copied into an ArrayList to fit the
            // declared return type.
            subCardList.addAll(subCards);
        }
        return subCardList;
    } catch (VMFException e) {
        logger.error("IfNameValueComposeCustomProcessor.querySubCardTypeByDevId is fail: ", e);
        return null;
    }
}
}
