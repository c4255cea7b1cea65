package com.huawei.trans.basemoadapter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.V8Trans;
import com.huawei.core.basemo.model.BaseMO;
import com.huawei.core.basemo.service.ICoreMOService;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.core.util.event.NemgrEventManagerIF;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.service.IMOService;
import com.huawei.trans.basemoadapter.service.IMOTypeService;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.uflight.event.client.MapEvent;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The part's activator in the nemgr_v8trans app's start (its integrated deployment) registers the NE list, MO and
 * MO type services, its NE visitor with the core MO service and its add-board-type handler with the event manager. The NEs
 * are those kept in the database (MariaDB, the framework DAO on 113's Hibernate template, BaseMo.hbm.xml); a board
 * type added by the event is what the MO type service answers from then on. An NE deleted through the NE list service
 * (as 088's NE delete does) goes with its rows, which the NE, chassis and board delete listeners remove: attribute,
 * chassis, global-parameter, subrack, board, port rows; another NE's rows stay. A board the MO service loads saves
 * a change on its own row, that of its entity index (not its slot).
 */
@Tag("nemgr_v8trans")
class BasemoAdapterActivatorTest {
    private static final String DB_URL = "jdbc:mysql://127.0.0.1:3306/tempdb?useSSL=false";

    private static final String ADD_BOARD_TYPE = "com.huawei.nglct.cbb.xmlinterpreter.ADD_NEW_BOARD_TYPE";

    private static final int BOARD_TYPE = 90817;

    /** An NE's board in slot 3, its entity index 2, at the position the program gives it. */
    private static final String BOARD_ROW =
        "T_InvBoard (devID, entIndex, chassisID, slotID, entPosition) values (%d, 2, 0, 3, 'shelf0/3')";

    /** The tables of an NE's rows that its delete removes. */
    private static final String[] NE_TABLES = {"T_DevSysInfo", "T_NEAttr", "T_InvChassis", "T_InvDevGlobalPara",
        "T_TESubrackAttr", "T_InvBoard", "T_InvLogicBoard", "T_TECircuitPackAttr", "T_Port", "T_InvLogicPort"};

    /** An NE's rows in those tables: the NE, its attribute, chassis 0, its global parameters, the subrack's
     * attribute, the board in slot 3 with its logic board, the board's attribute, its port and logic port. */
    private static final String[] NE_ROWS = {
        "T_DevSysInfo (devID, devName, devIP, devTypeID, devVersionID, operStatus) values (%d, 'ne', '', 1992, 0, 1)",
        "T_NEAttr (devID, name, value) values (%d, 'gneType', '1')",
        "T_InvChassis (devID, entIndex, chassisID) values (%d, 1, 0)",
        "T_InvDevGlobalPara (devID, devVersion) values (%d, 'V100')",
        "T_TESubrackAttr (devID, chassisID, name, value) values (%d, 0, 'fanSpeed', '2')",
        BOARD_ROW,
        "T_InvLogicBoard (devID, entIndex, chassisID, slotID) values (%d, 3, 0, 3)",
        "T_TECircuitPackAttr (devID, chassisID, slotID, name, value) values (%d, 0, 3, 'laser', 'on')",
        "T_Port (devID, name, chassisID, slotID) values (%d, 'GE0/3/1', 0, 3)",
        "T_InvLogicPort (devID, entIndex, chassisID, slotID) values (%d, 4, 0, 3)"};

    @BeforeAll
    static void start() throws Exception {
        V8Trans.start();
        clear();
        // what the device manager keeps of two NEs
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            PreparedStatement insert = db.prepareStatement("insert into T_DevSysInfo (devID, devPhyID, devName,"
                + " devIP, devTypeID, devVersionID, devProductName, devProductVersion, operStatus)"
                + " values (?, ?, ?, ?, ?, 0, ?, ?, 1)")) {
            addNe(insert, 202, 9002, "ne-east", "10.0.0.2", "OSN 1800");
            addNe(insert, 203, 9003, "ne-west", "10.0.0.3", "OSN 8800");
        }
    }

    /** The two NEs' rows, their boards and the board type, as an earlier run may have left them. */
    @AfterAll
    static void clear() throws Exception {
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            Statement sql = db.createStatement()) {
            sql.executeUpdate("delete from T_DevSysInfo where devID in (202, 203)");
            sql.executeUpdate("delete from T_InvBoard where devID in (202, 203)");
            sql.executeUpdate("delete from T_BoardType where boardTypeID = " + BOARD_TYPE);
        }
    }

    private static void addNe(PreparedStatement insert, int devID, int phyID, String name, String ip, String product)
        throws Exception {
        insert.setInt(1, devID);
        insert.setInt(2, phyID);
        insert.setString(3, name);
        insert.setString(4, ip);
        insert.setInt(5, 1992);
        insert.setString(6, product);
        insert.setString(7, "V100R019C00");
        insert.executeUpdate();
    }

    @Test
    void neListServiceAnswersTheNesKeptInTheDatabase() {
        INEListService service = TEServiceManager.getInstance().getService(INEListService.class);
        TETransNE ne = service.getNE(203);
        assertEquals("ne-west@10.0.0.3/OSN 8800", ne.getName() + "@" + ne.getDevIP() + "/" + ne.getProductTypeName());
        assertEquals(202, service.getNEByPhyID(9002).getNEID());
        assertNull(service.getNE(204));
    }

    @Test
    void neVisitorFindsAnNeByItsLink() throws Exception {
        ICoreMOService moService = TEServiceManager.getInstance().getService(ICoreMOService.class);
        List<BaseMO> found = moService.getMO("NE=203").getResultObj();
        assertEquals(1, found.size());
        assertEquals("ne-west", ((TETransNE) found.get(0)).getName());
    }

    @Test
    void addBoardTypeEventAddsTheTypeTheMoTypeServiceAnswers() {
        IMOTypeService types = TEServiceManager.getInstance().getService(IMOTypeService.class);
        assertNull(types.getBoardType(BOARD_TYPE).getResultObj());

        addBoardType("XCS");
        assertEquals("TNXCS", types.getBoardType(BOARD_TYPE).getResultObj().getBoardTypeName());

        // a type known already keeps its name
        addBoardType("OTHER");
        assertEquals("TNXCS", types.getBoardTypeByBoardTypeID(List.of(BOARD_TYPE)).getResultObj().get(0)
            .getBoardTypeName());
    }

    @Test
    void boardFromTheMoServiceSavesItsChangeOnItsOwnRow() throws Exception {
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            Statement sql = db.createStatement()) {
            sql.executeUpdate("insert into " + String.format(BOARD_ROW, 202));
        }
        IMOService moService = TEServiceManager.getInstance().getService(IMOService.class);
        TETransBoard board = moService.getBoardBySlotWithoutFilter(new TETransBoard(202, 0, 3)).getResultObj();
        board.startModify();
        board.setDescroption("spare");
        assertTrue(board.save().isSucess());

        List<String> rows = new ArrayList<>();
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            Statement sql = db.createStatement();
            ResultSet row = sql.executeQuery("select entIndex, description from T_InvBoard where devID = 202")) {
            while (row.next()) {
                rows.add(row.getInt(1) + ":" + row.getString(2));
            }
        }
        assertEquals(List.of("2:spare"), rows, "the NE's board rows (entity index:description)");
    }

    @Test
    void deletingAnNeRemovesItsRows() throws Exception {
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            Statement sql = db.createStatement()) {
            for (int devID : new int[] {217, 218}) {
                for (String table : NE_TABLES) {
                    sql.executeUpdate("delete from " + table + " where devID = " + devID);
                }
                for (String row : NE_ROWS) {
                    sql.executeUpdate("insert into " + String.format(row, devID));
                }
            }
        }
        try {
            INEListService service = TEServiceManager.getInstance().getService(INEListService.class);
            assertTrue(service.deleteNE(217).isSucess());

            // the listeners get the changes asynchronously
            long end = System.currentTimeMillis() + 10000;
            while (countRows(217) > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(100);
            }
            assertEquals(0, countRows(217), "rows of the deleted NE");
            assertEquals(NE_TABLES.length, countRows(218), "rows of the other NE");
            assertNull(service.getNE(217));
        } finally {
            try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
                Statement sql = db.createStatement()) {
                for (String table : NE_TABLES) {
                    sql.executeUpdate("delete from " + table + " where devID = 218");
                }
            }
        }
    }

    private static int countRows(int devID) throws Exception {
        int rows = 0;
        try (Connection db = DriverManager.getConnection(DB_URL, "netmgr", "netmgr");
            Statement sql = db.createStatement()) {
            for (String table : NE_TABLES) {
                try (ResultSet count = sql.executeQuery("select count(*) from " + table + " where devID = " + devID)) {
                    count.next();
                    rows += count.getInt(1);
                }
            }
        }
        return rows;
    }

    private static void addBoardType(String name) {
        MapEvent event = new MapEvent(ADD_BOARD_TYPE);
        event.setObject("cp_type_name", name);
        event.setObject("macro_value", BOARD_TYPE);
        TEServiceManager.getInstance().getService(NemgrEventManagerIF.class).sendSyncEvent(event);
    }
}
