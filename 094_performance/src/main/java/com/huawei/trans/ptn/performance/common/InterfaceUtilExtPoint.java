/*
 * Builds display names for PTN interfaces from inventory data. getPTNIFName loads an Interface
 * record by device ID and FDN. packInterfaceNameForPTN then classifies the raw interface name as
 * physical, Ethernet sub-interface or serial, and parses slot, subslot, port and channel numbers
 * from it. It looks up the board's vendor type and hands everything to packIfName, which
 * dispatches to one of three builders. The record's ifName is replaced only when a builder
 * produced a name, and DAO failures are logged at debug level and turn into null results instead
 * of exceptions.
 */
package com.huawei.trans.ptn.performance.common;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.PortUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.SerialResIDParser;
import com.huawei.vmf.adapter.common.fdn.SubInterfaceResIDParser;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCardType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Interface Util Ext Point
 * 
 */
public class InterfaceUtilExtPoint
{
    private final Logger logger = LoggerFactory.getLogger(InterfaceUtilExtPoint.class);
    private static final String BANK = "";

    private static final String BRACKET_LEFT = "(";

    private static final String BRACKET_RIGHT = ")";

    private static final String CMD_VC4 = "VC4";

    private static final String CMD_VC12 = "VC12";

    private static final String COLON = ":";

    private static final String LINE = "-";

    private static final String PORT = "PORT-";

    private static final String CMD_SERIAL = "Serial-";

    /**
     * Chassis number used for the subcard lookup; the board lookup passes the same value as a
     * literal 1.
     */
    private static final Integer SHELF = 1;

    /**
     * Get the PTN interface name
     * @param iDevID int
     * @param neName String
     * @param fdn String
     * @return name String
     */
    public String getPTNIFName(int iDevID, String neName, String fdn)
    {
        // The Interface acts as a query template: only devID and fdn are set, because those are
        // the two fields the DAO matches on.
        Interface index = new Interface();
        index.setDevID(iDevID);
        index.setFdn(fdn);
        Interface resIfm = this.queryInterfaceInfoByFdn(index);
        // BANK is returned both when no record matches and when the query threw, since
        // queryInterfaceInfoByFdn reports both as null.
        if (null == resIfm) {
            return BANK;
        }
        // Rewrites resIfm's name in place; if no packed name can be built, the stored ifName is
        // returned unchanged.
        this.packInterfaceNameForPTN(resIfm);
        return resIfm.getIfName();
    }

    /**
     * Query interface information
     * @param index Interface
     * @return Interface Mo
     */
    private Interface queryInterfaceInfoByFdn(Interface index)
    {
        List<Interface> ifmMos = new ArrayList<Interface>();
        ifmMos.add(index);
        Collection<Interface> resIfms = null;
        Interface returnData = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        Class<Interface> clazz = (Class<Interface>)ifmMos.iterator().next().getClass();
        String[] fieldNames = new String[] {"devID", "fdn"};

        try
        {
            // queryByFields matches the template's devID and fdn; only the first result is kept,
            // so if several records share them the collection's iteration order decides which one
            // wins.
            resIfms = dao.queryByFields(clazz, fieldNames, ifmMos, false);
            if (null != resIfms && !resIfms.isEmpty())
            {
                for (Interface ifm : resIfms)
                {
                    returnData = ifm;
                    break;
                }
            }
        }
        catch (VMFException e)
        {
            // The exception is swallowed, so the caller cannot tell a failed query from an empty
            // result.
            logger.debug("query interface by interfaceUtilExtPoint for queryInterfaceInfoByFdn is fail: " + e);
        }
        return returnData;
    }

    /**
     * Concatenate the interface name to the PTN
     * @param ifType int
     * @param ifName String
     * @param boardID int
     * @param boardType String
     * @param subCardId int
     * @param subCardType String
     * @param portID int
     * @param subPortID int
     * @param vc4 int
     * @param vc12 int
     * @param channelSet int
     * @param ifDes String
     * @return return String
     */
    public String packIfName(int ifType, String ifName, Integer boardID, String boardType, Integer subCardId,
        String subCardType, Integer portID, Integer subPortID, Integer vc4, Integer vc12, Integer channelSet,
        String ifDes)
    {
        // The checks run in order: first the physical type set, then type 65559, then the serial
        // case, which also fires for any name containing VC4 or VC12 whatever its type. ifName is
        // only read in that third test, so it must be non-null unless an earlier branch matches.
        // The result is null when no branch applies or when the chosen builder returns null; the
        // serial and sub-eth builders do that when boardType is null.
        StringBuffer packIfName = null;
        // phy_if
        if (U2KInterfaceTypeMapping.getPhysicalInterfaceType().contains(ifType))
        {
            packIfName = packPhysicalInterfaceName(boardID, boardType, subCardId, subCardType, portID, ifDes);
        }
        else if (65559 == ifType)
        {
            // 65559 represents eth_Sub
            packIfName = packSubEthName(boardID, boardType, subCardId, subCardType, portID, subPortID, ifDes);
        }
        else if (65543 == ifType || ifName.indexOf(CMD_VC4) >= 0 || ifName.indexOf(CMD_VC12) >= 0)
        {
            // 65543 represents Serial_if
            packIfName = packSerialName(boardID, boardType, subCardId, subCardType, portID, vc4, vc12, channelSet,
                ifDes);
        }
        else
        {
            logger.debug("pack packIfName :" + "no phy_if，eth_sub，Serial_if");
        }
        return packIfName == null ? null : packIfName.toString();
    }

    /**
     * PTN interface name
     * @param mo Interface mo
     */
    public void packInterfaceNameForPTN(Interface mo)
    {
        Integer boardID = null;
        String boardType = BANK;
        Integer subCardId = null;
        Integer portID = null;
        Integer subPortID = null;
        String ifDes = mo.getIfDescr();
        Integer vc4 = null;
        Integer vc12 = null;
        Integer channelSet = null;
        int devID = mo.getDevID();
        String packIfName = null;
        // Without a name there is nothing to parse, so mo is left untouched.
        if (null == mo.getIfName())
        {
            logger.debug("pack packInterfaceNameForPTN " + "IfName is null");
            return;
        }
        // The type is derived from the text of the name itself, not from any stored type field on
        // the record.
        int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName());
        if (U2KInterfaceTypeMapping.getPhysicalInterfaceType().contains(type))
        {
            // phy_if ，portuni
            PortUniResIDParser physicalParser = new PortUniResIDParser(mo.getDevID(), mo.getIfName());
            boardID = physicalParser.getSlotID();
            subCardId = physicalParser.getSubSlotID();
            portID = physicalParser.getPortID();
        }
        else if (65559 == type)
        {
            // eth_Sub，SubInterfaceResIDParser
            SubInterfaceResIDParser subIfmParser = new SubInterfaceResIDParser(mo.getDevID(), mo.getVrID(),
                mo.getIfName());
            // When the sub-interface parser yields no port parser, board, subcard and port stay
            // null, but the sub-interface number is still read below.
            if (null != subIfmParser.getPpUniResParser())
            {
                PortUniResIDParser  physicalParser = subIfmParser.getPpUniResParser();
                boardID = physicalParser.getSlotID();
                subCardId = physicalParser.getSubSlotID();
                portID = physicalParser.getPortID();
            }
            subPortID = subIfmParser.getSubIfNum();
        }
        else if (65543 == type || mo.getIfName().indexOf(CMD_VC4) >= 0 || mo.getIfName().indexOf(CMD_VC12) >= 0)
        {
            // Serial_if，serialparser
            SerialResIDParser serialParser = new SerialResIDParser(mo.getDevID(), mo.getIfName());
            if (null != serialParser.getPpUniResParser())
            {
                PortUniResIDParser physicalParser = serialParser.getPpUniResParser();
                boardID = physicalParser.getSlotID();
                subCardId = physicalParser.getSubSlotID();
                portID = physicalParser.getPortID();
            }
            vc4 = serialParser.getiVc4();
            vc12 = serialParser.getiVc12();
            channelSet = serialParser.getiChannelSet();
        }
        else
        {
            logger.debug("pack packInterfaceNameForPTN :" + "no phy_if，eth_sub，Serial_if ");
            return;
        }
        // boardType comes back null when boardID is null or the board lookup fails or finds no
        // vendor type. The physical builder then uses its no-board-type form, while the serial and
        // sub-eth builders return null and the original name is kept.
        boardType = this.queryBoardTypeByInterface(devID, boardID);
        // subCardType is always passed as null here, so the builders' subcard branches are never
        // reached from this path; the subcard type has its own public lookup method.
        packIfName = this.packIfName(type, mo.getIfName(), boardID, boardType, subCardId, null, portID, subPortID, vc4,
            vc12, channelSet, ifDes);
        if (null != packIfName)
        {
            // A null result means the original ifName on mo is preserved rather than cleared.
            mo.setIfName(packIfName);
        }
    }

    /**
     * Physical interface
     * @param boardID int
     * @param boardType String
     * @param subCardId int
     * @param subCardType String
     * @param portID int
     * @param ifDes String
     * @return return String
     */
    public StringBuffer packPhysicalInterfaceName(Integer boardID, String boardType, Integer subCardId,
        String subCardType, Integer portID, String ifDes)
    {
        StringBuffer packIfName = null;
        if (null == ifDes || ifDes.isEmpty())
        {
            // A missing or empty description is replaced with the port label, so portID 2 gives
            // "PORT-2".
            ifDes = PORT + portID;
        }
        // Example: boardID 3, boardType "X", no subcard type, portID 2 and a null ifDes give
        // "3-X-2(PORT-2)".
        if (null != boardType && null == subCardType)
        {
            // no subcard
            packIfName = new StringBuffer();
            packIfName.append(boardID).append(LINE).append(boardType).append(LINE).append(portID)
                .append(BRACKET_LEFT).append(ifDes).append(BRACKET_RIGHT);
        }
        else if (null != boardType && null != subCardType)
        {
            // subcard
            packIfName = new StringBuffer();
            packIfName.append(boardID).append(LINE).append(boardType).append(LINE).append(subCardId).append(LINE)
                .append(subCardType).append(LINE).append(portID).append(BRACKET_LEFT).append(ifDes).append(BRACKET_RIGHT);
        }
        else
        {
            // no board type
            packIfName = new StringBuffer();
            packIfName.append(boardID);
            // A null or negative subcard ID is left out of the name: with boardID 3 and portID 2,
            // subCardId 0 gives "3-0-2(PORT-2)", while null or -1 gives "3-2(PORT-2)".
            if (null != subCardId && subCardId >= 0)
            {
                packIfName.append(LINE).append(subCardId);
            }
            packIfName.append(LINE).append(portID).append(BRACKET_LEFT).append(ifDes).append(BRACKET_RIGHT);
        }
        return packIfName;
    }

    /**
     * SerialInterface
     * @param boardID int
     * @param boardType String
     * @param subCardId int
     * @param subCardType String
     * @param portID int
     * @param vc4 int
     * @param vc12 int
     * @param channelSet int
     * @param ifDes String
     * @return packIfName StringBuffer
     */
    public StringBuffer packSerialName(Integer boardID, String boardType, Integer subCardId, String subCardType,
        Integer portID, Integer vc4, Integer vc12, Integer channelSet, String ifDes)
    {
        StringBuffer packIfName = null;
        if (null != ifDes && !ifDes.isEmpty())
        {
            // Unlike the physical builder, a present description gets the Serial- prefix and
            // brackets, so "a" becomes "(Serial-a)"; an absent one adds nothing.
            ifDes = BRACKET_LEFT + CMD_SERIAL + ifDes + BRACKET_RIGHT;
        }
        else
        {
            ifDes = BANK;
        }
        if (null != boardType && null == subCardType)
        {
            packIfName = new StringBuffer();
            packIfName.append(boardID).append(LINE).append(boardType).append(LINE).append(portID);
        }
        else if (null != boardType && null != subCardType)
        {
            packIfName = new StringBuffer();
            packIfName.append(boardID).append(LINE).append(boardType).append(LINE).append(subCardId).append(LINE)
                .append(subCardType).append(LINE).append(portID);
        }
        // Without a board type neither branch runs, and null is returned for packIfName to pass
        // on.
        if (null != packIfName)
        {
            // Each channel part is optional and appended in the fixed order VC4, VC12, channel
            // set. For example, boardID 3, type "X", port 1, vc4 1, vc12 5, channelSet 2 and ifDes
            // "a" give "3-X-1-VC4:1-VC12:5-2(Serial-a)".
            if (null != vc4)
            {
                packIfName.append(LINE).append(CMD_VC4).append(COLON).append(vc4);
            }
            if (null != vc12)
            {
                packIfName.append(LINE).append(CMD_VC12).append(COLON).append(vc12);
            }
            if (null != channelSet)
            {
                packIfName.append(LINE).append(channelSet);
            }
            packIfName.append(ifDes);
        }
        return packIfName;
    }

    /**
     * Sub–interface
     * @param boardID int
     * @param boardType String
     * @param subCardId int
     * @param subCardType String
     * @param portID int
     * @param subPortID int
     * @param ifDes String
     * @return return
     */
    public StringBuffer packSubEthName(Integer boardID, String boardType, Integer subCardId, String subCardType,
        Integer portID, Integer subPortID, String ifDes)
    {
        StringBuffer packIfName = null;
        if (null != ifDes && !ifDes.isEmpty())
        {
            // The description is bracketed here without a prefix; an absent one contributes
            // nothing.
            ifDes = BRACKET_LEFT + ifDes + BRACKET_RIGHT;
        }
        else
        {
            ifDes = BANK;
        }
        if (null != boardType && null == subCardType)
        {
            // no subcard
            packIfName = new StringBuffer();
            // Example: boardID 3, type "X", port 2, subPortID 100 and ifDes "d" give
            // "3-X-2:100(d)".
            packIfName.append(boardID).append(LINE).append(boardType).append(LINE).append(portID).append(COLON)
                .append(subPortID).append(ifDes);
        }
        else if (null != boardType && null != subCardType)
        {
            // subcard
            packIfName = new StringBuffer();
            packIfName.append(boardID).append(LINE).append(boardType).append(LINE).append(subCardId).append(LINE)
                .append(subCardType).append(LINE).append(portID).append(COLON).append(subPortID).append(ifDes);
        }
        // Null when boardType is null, because no branch builds a name without a board type.
        return packIfName;
    }

    /**
     * Query board type by board
     * @param devID int
     * @param boardID Integer
     * @return String
     */
    public String queryBoardTypeByInterface(int devID, Integer boardID)
    {
        String BoardType = null;
        // Without a slot there is no board key to look up.
        if (null == boardID)
        {
            return null;
        }
        Board mo = new Board();
        mo.setDevID(devID);
        mo.setChassisID(1);
        mo.setSlotID(boardID);
        List<Board> boardMos = new ArrayList<Board>();
        boardMos.add(mo);
        
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Class<Board> boardClazz = (Class<Board>)boardMos.iterator().next().getClass();
        Collection<Board> resBoards = null;
        try
        {
            // queryByKey finds the board by its key fields, here device, chassis 1 and slot.
            resBoards = dao.queryByKey(boardClazz, boardMos, false);
        }
        catch (VMFException e)
        {
            logger.debug("query queryBoardTypeByInterface query board fail: " + e);
            return BoardType;
        }
        if (null != resBoards && !resBoards.isEmpty())
        {
            for (Board board : resBoards)
            {
                // Only the first returned board is used.
                mo = board;
                break;
            }
            // An empty vendor type counts as missing, so callers only ever receive a non-empty
            // string or null.
            if (null != mo.getVendorType() && !mo.getVendorType().isEmpty())
            {
                return mo.getVendorType();
            }
            logger.debug("query queryBoardTypeByInterface :donot query board Type " + "data ");
            return BoardType;
        }
        logger.debug("query queryBoardTypeByInterface :donot query " + "board data ");
        return BoardType;
    }

    /**
     * Query subcard type by subcard
     * @param devID int
     * @param BoardID Integer
     * @param subCardID Integer
     * @return String
     */
    public String querySubCardTypeByInterface(int devID, Integer BoardID, Integer subCardID)
    {
        String subCardType = null;
        // Both IDs are needed to form the subcard key; if either is null the result is null.
        if (null == BoardID || null == subCardID)
        {
            return subCardType;
        }
        SubCard mo = new SubCard();
        mo.setDevID(devID);
        mo.setChassisID(SHELF);
        mo.setSlotID(BoardID);
        mo.setSubSlotID(subCardID);
        List<SubCard> boardMos = new ArrayList<SubCard>();
        boardMos.add(mo);        
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Class<SubCard> subCardClazz = (Class<SubCard>)boardMos.iterator().next().getClass();
        Collection<SubCard> resSubCards = null;
        try
        {
            // This is the first of two lookups: the subcard by key to learn its type ID, then the
            // subcard type by that ID to get its name.
            resSubCards = dao.queryByKey(subCardClazz, boardMos, false);
        }
        catch (VMFException e)
        {
            logger.debug("query querySubCardTypeByInterface " + "query card fail: " + e);
            return subCardType;
        }
        if (null != resSubCards && !resSubCards.isEmpty())
        {
            for (SubCard card : resSubCards)
            {
                mo = card;
                break;
            }
            // query subcard type
            List<SubCardType> subCardTypeMos = new ArrayList<SubCardType>();
            // A subcard with no type ID yields null without attempting the second query.
            if (null == mo.getSubCardType())
            {
                return subCardType;
            }
            SubCardType moType = new SubCardType();
            moType.setSubCardTypeID(mo.getSubCardType());
            subCardTypeMos.add(moType);

            Class<SubCardType> subCardTypeClazz =
                (Class<SubCardType>)subCardTypeMos.iterator().next().getClass();
            Collection<SubCardType> ressubCardTypes = null;
            try
            {
                ressubCardTypes = dao.queryByKey(subCardTypeClazz, subCardTypeMos, false);
            }
            catch (VMFException e)
            {
                logger.debug("query querySubCardTypeByInterface " + "query card fail: " + e);
                return subCardType;
            }
            if (null != ressubCardTypes && !ressubCardTypes.isEmpty())
            {
                for (SubCardType cardType : ressubCardTypes)
                {
                    // The name is taken from the first returned type record only.
                    subCardType = cardType.getSubCardTypeName();
                    break;
                }
                return subCardType;
            }
            logger.debug("query querySubCardTypeByInterface :donot query " + "oard Type data ");
            return subCardType;
        }
        logger.debug("query querySubCardTypeByInterface :donot query " + "card data ");
        return subCardType;
    }
}
