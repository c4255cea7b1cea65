/*
 * Singleton front end for script export. It delegates handler lookup to TEScriptHandlerMgr and
 * writing to TEScriptWriterUtil. Before writing, commands for the items in needCheckItemSet are
 * filtered by the board named in their "board" parameter: boards that are missing or whose type is
 * in notSupportBoardSet are skipped.
 */
package com.huawei.nglct.cbb.script;

import com.huawei.nglct.core.startup.TEWNEMgrJniLogFactory;
import com.huawei.nglct.jni.struct.TEMMLParaStruct;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

public class TEScriptOperationMgr
{
	/**
	 * One of the board types excluded from script export; it is added to notSupportBoardSet in the
	 * constructor.
	 */
	private final static int BOARD_SLOT_CHANNEL_MAP_TYPE = 0x83E;

	private static TEScriptOperationMgr instance = new TEScriptOperationMgr();

    private TEScriptHandlerMgr handlerMgr = null;

    private TEScriptWriterUtil writer = null;

    private TEScriptEnumMgr scriptEnum = TEScriptEnumMgr.instance();

    private Logger embededWnemgrLogger = TEWNEMgrJniLogFactory.getLogger(TEScriptOperationMgr.class.getName());

    /**
     * 不支持脚本导出的单板类型
     */
    private Set<Integer> notSupportBoardSet = new HashSet<Integer>();
    /**
     * item需要检查是否支持的集合
     */
    private Set<Integer> needCheckItemSet = new HashSet<Integer>();

    /**
     * The first access to TEScriptHandlerMgr parses the handler mapping XML, so handler
     * configuration is loaded when this singleton is built.
     */
    private void initData()
    {
        embededWnemgrLogger.info("begin to init script data");
        embededWnemgrLogger.info("begin to init script handle conf ......");
        this.handlerMgr = TEScriptHandlerMgr.getInstance();
        embededWnemgrLogger.info("end to init script handle conf ......");

        embededWnemgrLogger.info("begin to init script enum data");
        scriptEnum.init();
        embededWnemgrLogger.info("end to init script enum data");

        this.writer = TEScriptWriterUtil.getInstance();
        embededWnemgrLogger.info("end to init script data");
    }

    private TEScriptOperationMgr()
    {
        // initData runs first; the two sets are filled afterwards and not changed later in this
        // class.
        initData();
		notSupportBoardSet.add(2292);
		notSupportBoardSet.add(BOARD_SLOT_CHANNEL_MAP_TYPE);
		notSupportBoardSet.add(1067);
		notSupportBoardSet.add(2109);
		notSupportBoardSet.add(927);
		needCheckItemSet.add(720926);
		needCheckItemSet.add(720927);
		needCheckItemSet.add(720928);
		needCheckItemSet.add(720942);
		needCheckItemSet.add(720943);
		needCheckItemSet.add(720944);
		needCheckItemSet.add(720933);
		needCheckItemSet.add(720934);
		needCheckItemSet.add(720932);
		needCheckItemSet.add(720937);
		needCheckItemSet.add(720938);
		needCheckItemSet.add(720939);
		needCheckItemSet.add(720941);
		needCheckItemSet.add(720935);
		needCheckItemSet.add(720936);
		needCheckItemSet.add(720964);
		needCheckItemSet.add(720950);
		needCheckItemSet.add(720949);
		needCheckItemSet.add(720948);
		needCheckItemSet.add(720929);
		needCheckItemSet.add(720930);
		needCheckItemSet.add(720961);
		needCheckItemSet.add(720963);
		needCheckItemSet.add(720947);
		needCheckItemSet.add(720945);
		needCheckItemSet.add(720966);
    }

    public static TEScriptOperationMgr getInstance()
    {
        return instance;
    }

    /**
     * Has no body; calling it triggers class initialization, which constructs the singleton and
     * loads the configuration.
     */
    public static void init()
    {

    }

    public TEScriptHandler getHandler(int neID, int item)
    {
        return handlerMgr.getHandler(neID, item);
    }
    
    public boolean isRestoreNeDataItem(int item)
    {
    	return handlerMgr.isRestoreNeDataItem(item);
    }

    public int writeCommand(int neID, int item, TEScriptCmd cs)
    {
        // The board filter applies only to listed items whose "board" parameter has at least one
        // value.
        TEMMLParaStruct boardPara = cs.getMMLPara("board");
        if (needCheckItemSet.contains(item) && boardPara != null && !boardPara.values.isEmpty())
        {
            int slot = getSlot(boardPara);
            TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neID, slot);
            // A true result means the board is excluded: 0 is returned without writing.
            if (isSupportBoard(board))
            {
                return 0;
            }
        }
        return this.writer.writeCommand(neID, item, cs);
    }
    
    public boolean isSupportBoard(int neID, int item, TEScriptCmd cs, Map<String,TEBoard> map)
    {
        TEMMLParaStruct boardPara = cs.getMMLPara("board");
        if (needCheckItemSet.contains(item) && boardPara != null && !boardPara.values.isEmpty())
        {
            int slot = getSlot(boardPara);
            
            // The map key is neID followed by the slot digits; for example, neID 5 and slot 12
            // give "512".
            TEBoard board = map.get(neID+String.valueOf(slot));
            if (isSupportBoard(board))
            {
                return true;
            }
        }
        return false;
    }
    /**
     * Reads the first board value. If it contains "-" after position 0, the part before the first
     * "-" is taken without its first character: "a12-3" gives 12. Otherwise the whole value is
     * parsed: "7" gives 7.
     */
    private int getSlot(TEMMLParaStruct boardPara)
    {
        int slot;
        String bdStr = boardPara.values.get(0);
        if (bdStr.indexOf("-")>0)
        {                
            slot = Integer.parseInt(bdStr.split("-")[0].substring(1));
        }
        else
        {
            slot = Integer.parseInt(bdStr);
        }
        return slot;
    }
    /**
     * Returns true when the board is null or its type is listed, meaning the command is skipped.
     */
    private boolean isSupportBoard(TEBoard board)
    {
        if (board == null)
        {
            return true;
        }
        if (this.notSupportBoardSet.contains(board.getBoardType()))
        {
            return true;
        }
        return false;
    }
    
    public int writeComment(int neID, int item, String comment)
    {
        // Adds a trailing newline to non-empty text that lacks one: "abc" becomes "abc\n"; null
        // and "" pass through unchanged.
        if (comment != null && !comment.isEmpty() && comment.lastIndexOf("\n") != comment.length() - 1)
        {
            comment = comment + "\n";
        }
        return this.writer.writeComment(neID, item, comment);
    }
    
    public Set<Integer> getNotSupportSet()
    {
        // Returns the live set, not a copy.
        return notSupportBoardSet;
    }
    
    /**
     * Opposite sense to isSupportBoard: a missing board gives false, and a listed type gives
     * false.
     */
    public boolean isSupportExport(int neID,int slotID)
    {
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neID, slotID);
        if (null == board)
        {
            return false;
        }
        return !this.notSupportBoardSet.contains(board.getBoardType());
    }
	/**
	 * Delegates directly, without the board filter that writeCommand applies.
	 */
	public int writeCommandList(int neID, int item, List<TEScriptCmd> list) {
		return this.writer.writeCommandList(neID, item, list);
	}

}
